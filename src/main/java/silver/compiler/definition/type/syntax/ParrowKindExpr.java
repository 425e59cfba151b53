/*
 * Models an arrow kind expression `k1 -> k2` with three children: two kind expressions and the
 * arrow token between them. Children are stored as received, possibly unevaluated, and forced on
 * first access through the getters, which write the forced value back into the field. Attribute
 * behaviour lives in static tables shared by every instance and indexed by Init constants.
 * initProductionAttributeDefinitions fills the unparse and kindrep entries, which read children 0
 * and 2 through a DecoratedNode. The nested Prodleton rebuilds a node from an AST after checking
 * the result type, child count and annotation names, while Factory builds one from positional
 * arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.ParrowKind;
import silver.core.NAST;
import silver.core.NOriginInfo;

 @SuppressWarnings("unused")
 final public class ParrowKindExpr extends NKindExpr {

  /**
   * Child positions used by getChild, getChildLazy and the child inherited tables; the arrow token
   * sits at index 1 between the two kinds.
   */
  public static final int i_k1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_k2 = 2;
  /**
   * Type names per child index; the arrow slot at index 1 has no nonterminal type name, so it
   * holds null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:KindExpr", null, "silver:compiler:definition:type:syntax:KindExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_arrowKindExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NKindExpr.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NKindExpr.num_syn_attrs];
  /**
   * Only the two kind children get inherited-attribute tables; slot i__G_1 stays null, so
   * getChildInheritedAttributes(1) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  static {
    childInheritedAttributes[i_k1] = new Lazy[NKindExpr.num_inh_attrs];
    childInheritedAttributes[i_k2] = new Lazy[NKindExpr.num_inh_attrs];
  }
 public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
 /**
  * Each child field first holds whatever the constructor received and is overwritten with the
  * forced value once its getter runs.
  */
 private Object child_k1;
 private Object child__G_1;
 private Object child_k2;

  /**
   * Children are stored unforced; the location annotation is handed to the NKindExpr constructor.
   */
  public ParrowKindExpr(final NOriginInfo origin, final Object c_k1, final Object c__G_1, final Object c_k2, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_k1 = c_k1;
    this.child__G_1 = c__G_1;
    this.child_k2 = c_k2;
  }

  /**
   * Form with a null origin; reify, constructDirect and Factory all build nodes through this
   * constructor.
   */
  public ParrowKindExpr(final Object c_k1, final Object c__G_1, final Object c_k2, final Object a_silver_core_location) {
    this(null, c_k1, c__G_1, c_k2, a_silver_core_location);
  }

  /**
   * Util.demand forces a possibly lazy child; storing the result back means later calls skip the
   * forcing and return the same object.
   */
  public final NKindExpr getChild_k1() {
    NKindExpr result = (NKindExpr)Util.demand(child_k1);
    child_k1 = result;
    return result;
  }



  /**
   * Same caching as getChild_k1, but the forced value is cast to the arrow token type.
   */
  public final TArrow_t getChild__G_1() {
    TArrow_t result = (TArrow_t)Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }



  public final NKindExpr getChild_k2() {
    NKindExpr result = (NKindExpr)Util.demand(child_k2);
    child_k2 = result;
    return result;
  }







  
  /**
   * Forces the requested child; any index outside 0 to 2 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_k1();
      case 1: return getChild__G_1();
      case 2: return getChild_k2();
      default: return null;
    }
  }
  
  /**
   * Returns the stored field without forcing it, so the result is still unevaluated if no getter
   * has run yet.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_k1;
      case 1: return child__G_1;
      case 2: return child_k2;
      default: return null;
    }
  }

  
  @Override
  public final int getNumberOfChildren() {
    return 3; 
  }

  
  /**
   * Reads the shared static table, so an index of NKindExpr.num_syn_attrs or more throws
   * ArrayIndexOutOfBoundsException, and a slot not filled by initProductionAttributeDefinitions
   * returns null.
   */
  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int x) {
	  return localInheritedAttributes[x];
  }
  
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int x) {
	  return childInheritedAttributes[x];
  }
  
  
  

  
  
  @Override
  public boolean hasForward() {
    return false;
  }

  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only when a caller ignores hasForward returning false.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:arrowKindExpr erroneously claimed to forward");
  }

  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  
  
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
  	return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
  	return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:type:syntax:arrowKindExpr";
  }

  /**
   * Unifies each child's runtime type with its expected base type in order: k1, then the arrow,
   * then k2. A mismatch raises SilverInternalError, which is a SilverException and is therefore
   * rewrapped in a TraceException naming that child. Reading each child through its getter forces
   * it.
   */
  @Override
  public final TypeRep getType() {try {
    
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), Reflection.getType(this.getChild_k1()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'k1' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
  }
    try {
    
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Arrow_t"), Reflection.getType(this.getChild__G_1()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
  }
    try {
    
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), Reflection.getType(this.getChild_k2()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'k2' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
  }

    
    return new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
  }

  /**
   * Must run before any decorated node of this production asks for unparse or kindrep, because
   * those table slots stay null until then.
   */
  static void initProductionAttributeDefinitions() {
    

    

    

    

    

    

    

    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds the text as k1 followed by " -> " and then k2; for example, children unparsing to
        // "a" and "b" give "a -> b". The arrow child at index 1 is not consulted.
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr), new StringCatter(new StringCatter(" -> "), (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr)));
      }
    };

    

    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Combines the kindrep of children 0 and 2, obtained through
        // childDecoratedSynthesizedLazy, into a ParrowKind; the arrow token at index 1 takes no
        // part.
        return new ParrowKind(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr));
      }
    };

    

    

    

    

    

  }


 
   /**
    * Shared instance that the runtime uses to reify or construct this production by name.
    */
   public static final RTTIManager.Prodleton<ParrowKindExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<ParrowKindExpr> {
     
    @Override
    public ParrowKindExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled; otherwise mismatched lengths are caught later,
      // if at all, by the name check or the array access.
      assert(annotationNames.length == annotationASTs.length);

      int ia_silver_core_location = 0;

      // type checking
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
      // reify stops here if the requested type cannot unify with KindExpr.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:arrowKindExpr AST.");
      }

      // Exactly three child ASTs are required, one of them for the arrow token.
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:arrowKindExpr expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands the exact list in order, so only the single silver:core:location
      // annotation passes; an empty list or an extra name fails.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:arrowKindExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // construct the reified production

      Object c_k1 = null;
      // Each child is reified against its declared type; a failure is rewrapped with the child's
      // name, the child count of 3 and its position.
      try {
        c_k1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "k1", 3, 0, e);
      }

      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Arrow_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "_G_1", 3, 1, e);
      }

      Object c_k2 = null;
      try {
        c_k2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "k2", 3, 2, e);
      }

      Object a_silver_core_location = null;
      try {
        // Index 0 lines up with the single annotation name accepted above.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "silver:core:location", e);
      }

      return new ParrowKindExpr(c_k1, c__G_1, c_k2, a_silver_core_location);
    }
    
    @Override
    public ParrowKindExpr constructDirect(final Object[] children, final Object[] annos) {
      // children must be ordered k1, arrow, k2; counter restarts at 0 below because annos is a
      // separate array with location at index 0.
      int counter = 0;
      Object c_k1 = children[counter];
      counter++;
      Object c__G_1 = children[counter];
      counter++;
      Object c_k2 = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new ParrowKindExpr(c_k1, c__G_1, c_k2, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:arrowKindExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NKindExpr> getNonterminalton() {
      return NKindExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature; the arrow appears as a quoted literal between the two kind
      // children.
      return "top::KindExpr ::= k1::KindExpr '->' k2::KindExpr ";
    }

    
    @Override
    public int getChildCount() {
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    @Override
    public String[] getOccursInh() {
      return ParrowKindExpr.occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return ParrowKindExpr.childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return ParrowKindExpr.childInheritedAttributes;
    }
    
  }

  
  @Override
  public RTTIManager.Prodleton<ParrowKindExpr> getProdleton() {
    return prodleton;
  }
  
 public static final NodeFactory<NKindExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NKindExpr> {
     public Factory() {}
     @Override
    public final NKindExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional layout as constructDirect: children[0..2] become k1, the arrow and k2, and
      // annotations[0] becomes the location.
      return new ParrowKindExpr(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: a FunctionTypeRep with 3 positional parameters and the annotation
      // named location is applied in turn to KindExpr, Arrow_t, KindExpr and Location, then to the
      // KindExpr result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:Arrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:arrowKindExpr";
    }
  }
}
