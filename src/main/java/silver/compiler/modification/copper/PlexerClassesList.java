/*
 * Represents a LexerClasses tree node written as a braced list: an opening curly-brace token, a
 * LexerClassList child, a closing curly-brace token and a location annotation. Children arrive as
 * possibly unevaluated values and are forced and cached by their getters. The node defines no
 * attribute equations of its own; instead it forwards to a PlexerClasses node built from the
 * undecorated list child and a location read back through the decorated context. The nested
 * Prodleton rebuilds nodes from AST values after checking type, child count and annotation names,
 * while the Factory builds them from argument arrays and describes the production's curried
 * function type.
 */
package silver.compiler.modification.copper;

import common.Lazy;
import common.Node;

import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NOriginInfo;

/**
 * A LexerClasses consisting of a braced list of lexer classes [production silver:compiler:modification:copper:lexerClassesList]
 */
public final class PlexerClassesList extends NLexerClasses {
  /**
   * Child positions in constructor order; they index getChild, getChildLazy, childTypes,
   * childInheritedAttributes and the childASTs array during reify.
   */
  public static final int i__G_2 = 0;
  public static final int i_cls = 1;
  public static final int i__G_0 = 2;

  /**
   * Type name per child position; the two brace tokens have null entries, matching the
   * childInheritedAttributes slots left unallocated below.
   */
  public static final String[] childTypes = 
    new String[] {
      null, // _G_2
      "silver:compiler:modification:copper:LexerClassList", // cls
      null, // _G_0
    };

  /**
   * Shadows the inherited local-attribute count with this production's own count, which sizes
   * every per-local table declared below.
   */
  @SuppressWarnings("hiding")
  public static final int    num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassesList;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These attribute tables are static, so all instances of this production share one set of
   * equations indexed by attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
    // Only the LexerClassList child gets a table of inherited-attribute equations; slots 0 and 2
    // for the brace tokens stay null, so getChildInheritedAttributes returns null for them.
    childInheritedAttributes = new Lazy[3][];
    childInheritedAttributes[i_cls] = new Lazy[NLexerClassList.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk,
   * and is overwritten with the forced value on first access through its getter.
   */
  private Object child_open;
  private Object child_cls;
  private Object child_close;
  
  /**
   * Passes only the location to the superclass as the node's annotation; the origin value is not
   * kept by this node.
   */
  public PlexerClassesList(final NOriginInfo origin, final Object c_open, final Object c_cls, final Object c_close, final Object ia_location) {
    super(ia_location);
    this.child_open = c_open;
    this.child_cls = c_cls;
    this.child_close = c_close;
  }
  
  // Constructor without origin information.
  public PlexerClassesList(final Object c_open, final Object c_cls, final Object c_close, final Object ia_location) {
    this(null, c_open, c_cls, c_close, ia_location);
  }
  
  /**
   * Forces the stored value with common.Util.demand, casts it to the token type and writes it
   * back, so later calls skip evaluation; a value of another type fails here with
   * ClassCastException.
   */
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t leftmost = (TLCurly_t)(common.Util.demand(this.child_open));
    this.child_open = leftmost;
    return leftmost;
  }
			
  /**
   * Same force, cast and cache pattern as the token getters, yielding the LexerClassList child.
   */
  public final NLexerClassList getChild_cls() {
    final NLexerClassList leftmost = (NLexerClassList)(common.Util.demand(this.child_cls));
    this.child_cls = leftmost;
    return leftmost;
  }
			
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t leftmost = (TRCurly_t)(common.Util.demand(this.child_close));
    this.child_close = leftmost;
    return leftmost;
  }
  
  

  /**
   * Indices 0 to 2 force the matching child through its getter; any other index yields null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild__G_2();
    case 1:
      return this.getChild_cls();
    case 2:
      return this.getChild__G_0();
    default:
      return null;
    }
  }
  
  /**
   * Unlike getChild, returns the stored field without forcing it, so the result is still a thunk
   * until some getter has cached the evaluated child.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_open;
    case 1:
      return this.child_cls;
    case 2:
      return this.child_close;
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * These lookups read the static shared tables directly, so an index beyond a table's size throws
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public boolean hasForward() { return true; }
  /**
   * Builds the forward as a PlexerClasses node whose first argument is the cls child taken from
   * the decorated context and undecorated lazily. Its location is a thunk computed only when
   * demanded: Pnew is invoked on the context with an origin pointing at the undecorated node, and
   * the location annotation of the result is read.
   */
  public Node evalForward(final common.DecoratedNode context) {
    return new PlexerClasses(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_cls)),new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null),context))).
                    getAnno_silver_core_location();
          }
        }));
  }
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:modification:copper:lexerClassesList";
  }
  
  /**
   * Forces each child and unifies its runtime type with the expected one in order; the first
   * mismatch or type error is rethrown as a TraceException naming that child, and only when all
   * three agree is LexerClasses returned.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:lexerClassesList'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), common.Reflection.getType(this.getChild_cls()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cls' of production 'silver:compiler:modification:copper:lexerClassesList'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:lexerClassesList'", e);
    }
    
    return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
  }
  
  
  /**
   * Singleton reflection descriptor for this production, shared by all instances and returned from
   * getProdleton.
   */
  public final static common.RTTIManager.Prodleton<PlexerClassesList> prodleton = new Prodleton();
  public final static class Prodleton extends common.RTTIManager.Prodleton<PlexerClassesList> {
    
    /**
     * Rebuilds a node from AST values, checking in turn that the requested type unifies with
     * LexerClasses, that exactly three child ASTs are given and that the annotation names equal
     * exactly the single location name; each failure raises SilverError before any child is
     * reified.
     */
    @Override
    public PlexerClassesList reify(final silver.core.NAST origAST, final common.ConsCell rules,
        final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames,
        final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_location = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
      if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassesList AST.");
      
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassesList expected 3 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames =
          new String[] {
            "silver:core:location",
          };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassesList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      Object c_open = null;
      Object c_cls = null;
      Object c_close = null;
      Object a_location;
      
      // Children are reified in position order against their expected types; a failure is wrapped
      // with the production name, child name, child count 3 and the failing index.
      try {
        c_open =
          common.Reflection.reify(
            rules,
            new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"),
            childASTs[i__G_2]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "_G_2", 3, 0, e);
      }
                
      try {
        c_cls =
          common.Reflection.reify(
            rules,
            new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"),
            childASTs[i_cls]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "cls", 3, 1, e);
      }
                
      try {
        c_close =
          common.Reflection.reify(
            rules,
            new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"),
            childASTs[i__G_0]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "_G_0", 3, 2, e);
      }
                
      // The location comes from annotationASTs[0], which the name check above guarantees is the
      // location annotation.
      try {
        a_location =
          common.Reflection.reify(
            rules,
            new common.BaseTypeRep("silver:core:Location"),
            annotationASTs[0] // location
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "silver:core:location", e);
      }
      
      // Uses the constructor without origin, so the rebuilt node carries only its children and
      // location.
      return new PlexerClassesList(c_open, c_cls, c_close, a_location);
    }
    
    @SuppressWarnings("unused")
    @Override
    public PlexerClassesList constructDirect(final Object[] children, final Object[] annotations) {
      // The counter walks children in order 0, 1, 2, then is reset to read the location from
      // annotations[0]; extra array elements are ignored and a short array throws
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_open = children[counter]; counter++;
      final Object c_cls = children[counter]; counter++;
      final Object c_close = children[counter]; counter++;
      
      counter = 0;
      final Object ia_location = annotations[counter]; counter++;
      
      return new PlexerClassesList(c_open, c_cls, c_close, ia_location);
    }

    public String getName() { return "silver:compiler:modification:copper:lexerClassesList"; }
    public common.RTTIManager.Nonterminalton<NLexerClasses> getNonterminalton() { return NLexerClasses.nonterminalton; }
    public String getTypeUnparse() { return "top::LexerClasses ::= '{' cls::LexerClassList '}' "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PlexerClassesList.occurs_inh; }
    public String[] getChildTypes() { return PlexerClassesList.childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return PlexerClassesList.childInheritedAttributes; }
  }
  
  public common.RTTIManager.Prodleton<PlexerClassesList> getProdleton() { return prodleton; }
  
  public final static common.NodeFactory<NLexerClasses> factory = new Factory();
  public final static class Factory extends common.NodeFactory<NLexerClasses> {
    @SuppressWarnings("unused")
    @Override
    public final NLexerClasses invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from positional arguments without using originCtx; children[0] to
      // children[2] must be the brace, list and brace values and annotations[0] the location.
      return new PlexerClassesList(children[0], children[1], children[2], annotations[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a three-child function with a named location annotation, applied in turn to
      // the opening brace, list and closing brace types, then Location, with LexerClasses as the
      // result.
      return new common.AppTypeRep(
      new common.AppTypeRep(
      new common.AppTypeRep(
      new common.AppTypeRep(
      new common.AppTypeRep(
      new common.FunctionTypeRep(3, new String[] {
        "location",
      }),
      new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")),
      new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList")),
      new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")),
      new common.BaseTypeRep("silver:core:Location")),
      new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses"));
    }
    
    @Override
    public final String toString() { return "silver:compiler:modification:copper:lexerClassesList"; }
  }
  
  
  /**
   * Adds nothing to the shared attribute tables, so this production's attribute values come
   * through the forward built by evalForward.
   */
  static void initProductionAttributeDefinitions() {
    { }
  }
}
