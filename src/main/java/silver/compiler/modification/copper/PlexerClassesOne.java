/*
 * Represents a LexerClasses node written as a single qualified name, with one QName child and a
 * location annotation. The child is stored as given, possibly lazy, and forced and cached on first
 * access. Rather than defining attribute equations itself, the node forwards to a PlexerClasses
 * node holding a one-element class list: PlexerClassListMain over the name with an empty
 * PlexerClassListNull tail. The Prodleton reconstructs nodes from AST values after type, arity and
 * annotation checks, and the Factory builds them from argument arrays.
 */
package silver.compiler.modification.copper;

import common.Lazy;
import common.Node;

import silver.compiler.definition.core.NQName;
import silver.core.NOriginInfo;

/**
 * A LexerClasses with a single lexer class [production silver:compiler:modification:copper:lexerClassesOne]
 */
public final class PlexerClassesOne extends NLexerClasses {
  /**
   * Sole child position, used by getChild, getChildLazy, childTypes, childInheritedAttributes and
   * the childASTs array during reify.
   */
  public static final int i_n = 0;

  /**
   * Type name of the single child, returned by the Prodleton's getChildTypes.
   */
  public static final String[] childTypes = 
    new String[] {
      "silver:compiler:definition:core:QName", // n
    };

  @SuppressWarnings("hiding")
  public static final int    num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassesOne;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Forwarded, synthesized and local attribute tables are static and sized from counts on the
   * nonterminal or this production, so every node of this production reads the same equations.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
    // One slot, sized by QName's inherited-attribute count, holds the equations for the name
    // child; being static, it is shared by every instance.
    childInheritedAttributes = new Lazy[1][];
    childInheritedAttributes[i_n] = new Lazy[NQName.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds the constructor argument until getChild_n forces it, then holds the evaluated QName.
   */
  private Object child_n;
  
  public PlexerClassesOne(final NOriginInfo origin, final Object c_n, final Object ia_location) {
    super(ia_location);
    this.child_n = c_n;
  }
  
  // Constructor without origin information.
  public PlexerClassesOne(final Object c_n, final Object ia_location) {
    this(null, c_n, ia_location);
  }
  
  /**
   * Forces the child, casts it to NQName and caches it back in the field, so evaluation happens
   * once per node; a value of another type fails with ClassCastException.
   */
  public final NQName getChild_n() {
    final NQName leftmost = (NQName)(common.Util.demand(this.child_n));
    this.child_n = leftmost;
    return leftmost;
  }
			
  

  /**
   * Only index 0 is valid; any other index returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_n();
    default:
      return null;
    }
  }
  
  /**
   * Returns the stored field unforced, which may still be a thunk if getChild_n has not yet run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_n;
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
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
   * Wraps the single name into a list, producing PlexerClasses(PlexerClassListMain(n,
   * PlexerClassListNull(loc), loc), loc), where n is the undecorated name child. Each layer is a
   * separate thunk, so the inner list is built only when the forward's child is demanded. Each loc
   * is recomputed independently by invoking Pnew on the context and reading the location
   * annotation of the result.
   */
  public Node evalForward(final common.DecoratedNode context) {
    return new PlexerClasses(new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PlexerClassListMain(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_n)),new
                    common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new PlexerClassListNull(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null),context))).
                                    getAnno_silver_core_location();
                          }
                        }));
              }
            }),new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null),context))).
                        getAnno_silver_core_location();
              }
            }));
          }
        }),new common.Thunk(new common.Thunk.Evaluable<Object>() {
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
    return "silver:compiler:modification:copper:lexerClassesOne";
  }
  
  /**
   * Forces the name child and unifies its runtime type with QName; a failure is rethrown as a
   * TraceException naming child 'n', otherwise the result is LexerClasses.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:modification:copper:lexerClassesOne'", e);
    }
    
    return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
  }
  
  
  /**
   * Singleton reflection descriptor shared by all instances and returned from getProdleton.
   */
  public final static common.RTTIManager.Prodleton<PlexerClassesOne> prodleton = new Prodleton();
  public final static class Prodleton extends common.RTTIManager.Prodleton<PlexerClassesOne> {
    
    /**
     * Checks that the requested type unifies with LexerClasses, that exactly one child AST is
     * supplied and that the only annotation is the location one, raising SilverError otherwise. It
     * then reifies the name as a QName and the location, wrapping any failure with the production
     * name and the child or annotation name.
     */
    @Override
    public PlexerClassesOne reify(final silver.core.NAST origAST, final common.ConsCell rules,
        final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames,
        final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_location = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
      if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassesOne AST.");
      
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassesOne expected 1 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames =
          new String[] {
            "silver:core:location",
          };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassesOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      Object c_n = null;
      Object a_location;
      
      try {
        c_n =
          common.Reflection.reify(
            rules,
            new common.BaseTypeRep("silver:compiler:definition:core:QName"),
            childASTs[i_n]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassesOne", "n", 1, 0, e);
      }
                
      try {
        a_location =
          common.Reflection.reify(
            rules,
            new common.BaseTypeRep("silver:core:Location"),
            annotationASTs[0] // location
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassesOne", "silver:core:location", e);
      }
      
      // The no-origin constructor is used, so the rebuilt node holds only its name child and
      // location.
      return new PlexerClassesOne(c_n, a_location);
    }
    
    @SuppressWarnings("unused")
    @Override
    public PlexerClassesOne constructDirect(final Object[] children, final Object[] annotations) {
      // Reads children[0] as the name and, after resetting the counter, annotations[0] as the
      // location; entries beyond these are ignored, and empty arrays throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_n = children[counter]; counter++;
      
      counter = 0;
      final Object ia_location = annotations[counter]; counter++;
      
      return new PlexerClassesOne(c_n, ia_location);
    }

    public String getName() { return "silver:compiler:modification:copper:lexerClassesOne"; }
    public common.RTTIManager.Nonterminalton<NLexerClasses> getNonterminalton() { return NLexerClasses.nonterminalton; }
    public String getTypeUnparse() { return "top::LexerClasses ::= n::QName "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PlexerClassesOne.occurs_inh; }
    public String[] getChildTypes() { return PlexerClassesOne.childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return PlexerClassesOne.childInheritedAttributes; }
  }
  
  public common.RTTIManager.Prodleton<PlexerClassesOne> getProdleton() { return prodleton; }
  
  public final static common.NodeFactory<NLexerClasses> factory = new Factory();
  public final static class Factory extends common.NodeFactory<NLexerClasses> {
    @SuppressWarnings("unused")
    @Override
    public final NLexerClasses invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the name from children[0] and the location from annotations[0]; originCtx is not
      // used.
      return new PlexerClassesOne(children[0], annotations[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a one-child function with a named location annotation, applied to QName,
      // then Location, yielding LexerClasses.
      return new common.AppTypeRep(
      new common.AppTypeRep(
      new common.AppTypeRep(
      new common.FunctionTypeRep(1, new String[] {
        "location",
      }),
      new common.BaseTypeRep("silver:compiler:definition:core:QName")),
      new common.BaseTypeRep("silver:core:Location")),
      new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses"));
    }
    
    @Override
    public final String toString() { return "silver:compiler:modification:copper:lexerClassesOne"; }
  }
  
  
  /**
   * Adds nothing to the shared attribute tables, so attribute values for this production come
   * through the forward built by evalForward.
   */
  static void initProductionAttributeDefinitions() {
    { }
  }
}
