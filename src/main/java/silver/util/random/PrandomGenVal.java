/*
 * A RandomVal production that wraps one RandomGen child g and runs it against the random state
 * supplied by the inherited attribute randomIn. The local result holds the pair produced by that
 * run, and the two synthesized attributes read it back: randomValue takes the first component and
 * randomOut the second. Besides direct construction and the factory, the Prodleton can rebuild the
 * node from an AST through reify, which first checks the result type, the child count and the
 * annotations.
 */
package silver.util.random;

public final class PrandomGenVal extends NRandomVal {
  /**
   * Index of the only child; it matches the single case in getChild and getChildLazy.
   */
  public static final int i_g = 0;
  
  /**
   * Holds either an unevaluated thunk or, once getChild_g has run, the forced RandomGen.
   */
  private Object child_g;
  public PrandomGenVal(final silver.core.NOriginInfo origin, final Object c_g) {
    super();
    this.child_g = c_g;
  }
  public PrandomGenVal(final Object c_g) {
    this(null, c_g);
  }
  
  /**
   * Forces the child on the first call and stores the result back in child_g, so later calls and
   * getChildLazy reuse the forced value.
   */
  public final silver.core.NRandomGen getChild_g() {
    final silver.core.NRandomGen result = (silver.core.NRandomGen) common.Util.demand(child_g);
    child_g = result;
    return result;
  }
  /**
   * Any index other than 0 returns null rather than raising an error.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
    return getChild_g();
    default:
    return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
    return child_g;
    default:
    return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  
  
  public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomGenVal;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child; the row for g is sized by the RandomGen inherited-attribute count in the
   * static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  static {
    childInheritedAttributes[0] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs];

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
  /**
   * This production does not forward, so evalForward throws if it is ever called.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:util:random:randomGenVal erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:util:random:randomGenVal";
  }  

  /**
   * Derives the node type from the child. A fresh variable a is unified with the element type of
   * g, so a child of type RandomGen<Integer> gives RandomVal<Integer>. A unification failure, or
   * any error while getting the child type, is rethrown with a trace that names child g.
   */
  public final common.TypeRep getType() {
    final common.VarTypeRep freshTypeVar_98 = new common.VarTypeRep();
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_98), common.Reflection.getType(getChild_g()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:util:random:randomGenVal'", e);
    }
    return new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_98);
  }
  
  /**
   * Fills the shared static tables with the local and synthesized definitions; until this runs,
   * those entries are null and lookups through getLocal or getSynthesized return null.
   */
  static void initProductionAttributeDefinitions() {
    // Set local attributes
    // Runs the generator g on the incoming random state, giving a (value, next state) pair
    localAttributes[Init.silver_util_random_result__ON__silver_util_random_randomGenVal] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      
      common.OriginContext originCtx = context.originCtx;
      
      // randomIn is passed lazily and child g is passed undecorated, so the generator runs as a
      // plain RandomGen value.
      return silver.util.random.PrunTokenRandomGen.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)));
    }};
    
    // Set synthesized attribute definitions
    synthesizedAttributes[Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      
      // randomValue is the first component of the result pair, copied through attrAccessCopyPoly
      // with an origin context built from this node.
      return (new common.OriginContext(context.undecorate(), null)).attrAccessCopyPoly(context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomGenVal).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
    }};
    synthesizedAttributes[Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      
      // randomOut reads the second component, the next state, from the same local result without
      // the copy step used for randomValue.
      return context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomGenVal).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
    }};
    
  }
  
  public static final int[] childInhContextTypeVars = new int[] {
    -1 // child 0
    };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final common.RTTIManager.Prodleton<PrandomGenVal> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrandomGenVal> {
    /**
     * Rebuilds the node from an AST. The requested resultType must unify with RandomVal<a>, and
     * only one child AST and no annotations are accepted. The child is then reified as
     * RandomGen<a> with the same a, so the requested type fixes the element type of the child.
     */
    public final PrandomGenVal reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.VarTypeRep freshTypeVar_98 = new common.VarTypeRep();
      final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_98);
      // Example: requesting RandomVal<Integer> binds a to Integer before the child is reified as
      // RandomGen<Integer>.
      if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:randomGenVal AST.");
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:util:random:randomGenVal expected 1 child(ren), but got " + childASTs.length + '.');
      final String[] expectedAnnotationNames = new String[]{
      };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:util:random:randomGenVal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');
      }
      
      Object c_g = null;
      try {
        // A failure while reifying the child is wrapped with the production name, child name g,
        // child count 1 and index 0.
        c_g = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_98), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:random:randomGenVal", "g", 1, 0, e);
      }
      return new PrandomGenVal(c_g);
    }
    /**
     * Takes g from children[0] and ignores annos; counter only steps through the array.
     */
    public final PrandomGenVal constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_g = children[counter++];
      counter = 0;
      return new PrandomGenVal(c_g);
    }
    public String getName() { return "silver:util:random:randomGenVal"; }
    public common.RTTIManager.Nonterminalton<NRandomVal> getNonterminalton() { return nonterminalton; }
    public String getTypeUnparse() { return "top::RandomVal<a> ::= g::RandomGen<a> "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PrandomGenVal> getProdleton() {
    return prodleton;
  }
  
  public static final String[] childTypes = new String[]{
  null /* 'g' of type 'silver:core:RandomGen' */

    };
  
  /**
   * Shared factory that builds a node from children[0]; originCtx and annotations are not used.
   */
  public static final common.NodeFactory<silver.util.random.NRandomVal> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.util.random.NRandomVal> {
    public final silver.util.random.NRandomVal invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
      return new PrandomGenVal(children[0]);
    }
    /**
     * Reports the constructor type RandomGen<a> -> RandomVal<a>, with a fresh a on each call.
     */
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar_98 = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_98)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_98));
    }
    public final String toString() {
      return "silver:util:random:randomGenVal";
    }
  }
  
}
