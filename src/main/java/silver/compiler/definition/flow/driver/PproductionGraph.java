/*
 * Represents one production's flow graph as a node with three children: the production name, its
 * left-hand nonterminal name and a list of vertex pairs. Children are stored as given, and each
 * getter forces its child on first access and caches the value. The node never forwards and has no
 * annotations, and its attribute, local and inherited tables are static arrays shared by all
 * instances. Instances come from the constructors, Factory.invoke, or Prodleton's constructDirect
 * and reify; reify first checks an AST against the expected types.
 */
package silver.compiler.definition.flow.driver;

/**
 * The flow graph of production prod on nonterminal lhsNt: each edge says the first vertex depends on the second.
 */
public final class PproductionGraph extends silver.compiler.definition.flow.driver.NProductionGraph {
  /**
   * These are the child positions, matching getChild, getChildLazy and the array order read by
   * Factory and Prodleton.
   */
  public static final int i_prod = 0;
  public static final int i_lhsNt = 1;
  public static final int i_edges = 2;
  /**
   * The array has one entry per child, each left null.
   */
  public static final String[] childTypes = { null, null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_productionGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are sized from NProductionGraph's counts, so they follow the nonterminal's
   * attribute numbering rather than anything specific to this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each of the three fields may hold a thunk until its getter stores the demanded value in its
   * place.
   */
  private Object prod; // child of type String
  private Object lhsNt; // child of type String
  private Object edges; // child of type [Pair<FlowVertex FlowVertex>]
  public PproductionGraph(final silver.core.NOriginInfo origin, final Object prod, final Object lhsNt, final Object edges) {
    super();
    this.prod = prod;
    this.lhsNt = lhsNt;
    this.edges = edges;
  }
  /**
   * Passes a null origin to the four-argument constructor.
   */
  public PproductionGraph(final Object prod, final Object lhsNt, final Object edges) {
    this(null, prod, lhsNt, edges);
  }
  public final common.StringCatter getChild_prod() {
    // Demanding and then storing replaces the thunk with its value, so later calls and
    // getChildLazy see the forced StringCatter. The cast fails if the value has another type.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(prod);
    prod = result;
    return result;
  }
  public final common.StringCatter getChild_lhsNt() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(lhsNt);
    lhsNt = result;
    return result;
  }
  public final common.ConsCell getChild_edges() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(edges);
    edges = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Any index other than 0, 1 or 2 falls out of the switch and returns null.
    switch(index) {
      case 0:
        return this.getChild_prod();
      case 1:
        return this.getChild_lhsNt();
      case 2:
        return this.getChild_edges();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, which may still be an unforced thunk.
    switch(index) {
      case 0:
        return this.prod;
      case 1:
        return this.lhsNt;
      case 2:
        return this.edges;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the synthesized definition for this index from the shared table; a slot is null until
    // something is stored there.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    // Returns false for every instance; evalForward throws if it is called anyway.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:driver:productionGraph erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:driver:productionGraph";
  }
  public final common.TypeRep getType() {
    try {
      // Checks the three children in order (prod, then lhsNt, then edges), forcing each one. The
      // first child whose runtime type fails to unify ends the method with an exception.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_prod()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      // A SilverException raised while checking this child is rewrapped with the child and
      // production names, so the trace shows which child did not match.
      throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:driver:productionGraph'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_lhsNt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lhsNt' of production 'silver:compiler:definition:flow:driver:productionGraph'", e);
    }
    try {
      // The expected type is a list of Pair values whose two type arguments are both FlowVertex.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), common.Reflection.getType(this.getChild_edges()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'edges' of production 'silver:compiler:definition:flow:driver:productionGraph'", e);
    }
    // This line is reached only when all three checks pass, and the result names the nonterminal
    // rather than the production.
    return new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
  }
  static void initProductionAttributeDefinitions() {
  }
 // close method
  public static final common.RTTIManager.Prodleton<PproductionGraph> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionGraph>{
    public PproductionGraph constructDirect ( Object [] children, Object [] annotations ) {
      {
          // Reads children by position through counter, so the array must hold prod, lhsNt and
          // edges in that order. Extra entries and the annotations array are ignored.
          int counter= 0 ;
	      final Object prod = children [ counter ];
	      counter++ ;
	      final Object lhsNt = children [ counter ];
	      counter++ ;
	      final Object edges = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PproductionGraph ( prod, lhsNt, edges );
      }
    }
    public PproductionGraph reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // This is checked only when assertions are enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
      // Unification fails when resultType names some other type; the error message then gives both
      // types.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:flow:driver:productionGraph AST.");
      }
      // For example, an AST with two children stops here with "expected 3 child(ren), but got 2."
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected 3 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name at all is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object prod = null;
      Object lhsNt = null;
      Object edges = null;
      try {
        // Each child is reified against its declared type in order. A failure is wrapped in a
        // ChildReifyTraceException carrying the child's name, the total child count 3 and the
        // child's index.
        prod = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "prod", 3, 0, e);
      }
      try {
        lhsNt = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "lhsNt", 3, 1, e);
      }
      try {
        edges = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), childASTs[2]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "edges", 3, 2, e);
      }
      // The reified values go through the three-argument constructor, so the origin is null.
      return new PproductionGraph(prod, lhsNt, edges);
    }
    public String getName() {
      return "silver:compiler:definition:flow:driver:productionGraph";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.flow.driver.NProductionGraph> getNonterminalton() {
      return silver.compiler.definition.flow.driver.NProductionGraph.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ProductionGraph ::= prod::String lhsNt::String edges::[Pair<FlowVertex FlowVertex>] ";
    }
    /**
     * These counts must agree with the three-child check in reify and with its empty annotation
     * list.
     */
    @Override public int getChildCount() { return 3; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PproductionGraph> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph>{
    public final silver.compiler.definition.flow.driver.NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children by position and ignores originCtx and the annotations array.
      return new PproductionGraph(children[0], children[1], children[2]);
    }
    public final common.AppTypeRep getType() {
      // Describes a three-argument function from String, String and a list of FlowVertex pairs to
      // ProductionGraph.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")))), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));
}
    public final String toString() {
      return "silver:compiler:definition:flow:driver:productionGraph";
    }
  }
}
