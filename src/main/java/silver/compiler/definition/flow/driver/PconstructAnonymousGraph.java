/*
 * Builds the flow graph for an expression that belongs to no production. invoke decorates a fresh
 * node holding the four children and walks the defs list. It decorates each flow definition
 * against that node and gathers the edges each one synthesizes. It then wraps them in a
 * PproductionGraph whose production and nonterminal names are both "__anonymous". Children are
 * stored unevaluated and forced only when an accessor asks for them, and any failure on the way is
 * rethrown as a TraceException naming the function.
 */
package silver.compiler.definition.flow.driver;

// function constructAnonymousGraph
/**
 * The flow graph of an expression outside any production (a global or an instance member), built from its flow definitions defs.
 */
public final class PconstructAnonymousGraph extends common.FunctionNode {
  // Child indices
  public static final int i_defs = 0;
  /**
   * Each i_ constant gives a child's position, matching the cases in getChild and getChildLazy and
   * the argument order of the constructor and Factory.invoke.
   */
  public static final int i_realEnv = 1;
  public static final int i_prodEnv = 2;
  public static final int i_ntEnv = 3;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph;
  /**
   * These tables are sized by the Init local count and shared by every instance; the per-instance
   * accessors below only index into them.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, which may be an unevaluated thunk,
   * and its getter overwrites it with the demanded value.
   */
  private Object child_defs;
  private Object child_realEnv;
  private Object child_prodEnv;
  private Object child_ntEnv;

  public PconstructAnonymousGraph(final Object child_defs, final Object child_realEnv, final Object child_prodEnv, final Object child_ntEnv) {
    super();
    this.child_defs = child_defs;
    this.child_realEnv = child_realEnv;
    this.child_prodEnv = child_prodEnv;
    this.child_ntEnv = child_ntEnv;
  }

  public final common.ConsCell getChild_defs() {
    // The getter demands the value and then stores it, so after one successful call the field
    // holds the list itself and later calls skip the demand. The cast fails with
    // ClassCastException if the demanded value is not a ConsCell.
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_defs));
    this.child_defs = demanded_result;
    return demanded_result;
  }

  public final Object getChild_realEnv() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_realEnv));
    this.child_realEnv = demanded_result;
    return demanded_result;
  }

  public final Object getChild_prodEnv() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_prodEnv));
    this.child_prodEnv = demanded_result;
    return demanded_result;
  }

  public final Object getChild_ntEnv() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_ntEnv));
    this.child_ntEnv = demanded_result;
    return demanded_result;
  }

  /**
   * Forces the requested child through its getter. An index outside 0 to 3 yields null rather than
   * an error; for example, getChild(4) is null.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_defs();
    case 1: return getChild_realEnv();
    case 2: return getChild_prodEnv();
    case 3: return getChild_ntEnv();
    default: return null; }
  }

  /**
   * Unlike getChild, this returns the field as it stands, which is still a thunk if no getter has
   * run yet.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_defs;
    case 1: return this.child_realEnv;
    case 2: return this.child_prodEnv;
    case 3: return this.child_ntEnv;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PconstructAnonymousGraph.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PconstructAnonymousGraph.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PconstructAnonymousGraph.localAttributes[key];
  }
  // Local attributes count accessor
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  // Local attribute name accessor
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
  }

  public static final common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> {
    public Factory() { super(); }

    /**
     * Children are taken by position, so the array must hold defs, realEnv, prodEnv and ntEnv in
     * that order. The annotations array is not read.
     */
    public final silver.compiler.definition.flow.driver.NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PconstructAnonymousGraph.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    public final common.AppTypeRep getType() {
      // Encodes a four-argument function returning a ProductionGraph. Its arguments are a FlowDef
      // list, a decorated Env, a String-to-ProductionGraph map and a String-keyed map of any value
      // type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.VarTypeRep())), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));
    }

    public final String toString() {
      return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
    }

  }

  // child unwrapper
  public static silver.compiler.definition.flow.driver.NProductionGraph invoke(final common.OriginContext originCtx, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
    try {
      // Decorating with originCtx gives the flow definitions a parent node to be decorated against
      // in the loop below.
      final common.DecoratedNode context = new PconstructAnonymousGraph(c_defs, c_realEnv, c_prodEnv, c_ntEnv).decorate(originCtx);
      // the edges every flow definition of the expression contributes
      final java.util.ArrayList<Object> edges = new java.util.ArrayList<Object>();
      // childAsIs(0) reads the defs child. An empty list leaves edges empty and yields a graph
      // with no edges.
      for (common.ConsCell l = (common.ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
        // Each head is demanded before it is decorated, and no inherited attributes are supplied
        // to it.
        final common.DecoratedNode d = ((common.Node)common.Util.demand(l.head())).decorate(context, (common.Lazy[])null);
        // Edges are appended in list order, so edges from earlier definitions come before those
        // from later ones.
        for (common.ConsCell e = (common.ConsCell)common.Util.demand(d.synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef)); !e.nil(); e = e.tail()) {
          edges.add(e.head());
        }
      }
      common.ConsCell result = common.ConsCell.nil;
      // Walking the buffer backwards while consing keeps the original order. For buffered edges a,
      // b and c, the loop builds c, then b::c, then a::b::c.
      for (int i = edges.size() - 1; i >= 0; i--) {
        result = new common.ConsCell(edges.get(i), result);
      }
      // The same "__anonymous" text fills both the prod and lhsNt children.
      return new PproductionGraph(new common.StringCatter("__anonymous"), new common.StringCatter("__anonymous"), result);
    } catch(Throwable __t) {
      // Catching Throwable also wraps Java errors and ClassCastExceptions, adding the function
      // name to the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructAnonymousGraph", __t);
    }
  }

}
