/*
 * Represents the flow vertex for synthesized attribute attrName on a production's left-hand side.
 * It mirrors the inherited-attribute vertex except for its key prefix and two stricter checks.
 * getType forces the child and unifies its runtime type with String before answering. reify
 * compares annotation names exactly and reports them by name. The comparison key, the only
 * synthesized attribute assigned here, sits in a static table shared by all instances and is
 * filled by initProductionAttributeDefinitions.
 */
package silver.compiler.definition.flow.ast;

/**
 * The vertex of synthesized attribute attrName on the left-hand side of a production.
 */
public final class PlhsSynVertex extends silver.compiler.definition.flow.ast.NFlowVertex {
  /**
   * Position of the single child; the key equation reads it as the literal 0, so it must stay 0.
   */
  public static final int i_attrName = 0;
  public static final String[] childTypes = { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_lhsSynVertex;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.flow.ast.NFlowVertex.num_inh_attrs];
  /**
   * Static and shared by every instance; only the comparison-key slot is assigned below, and all
   * other slots remain null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.flow.ast.NFlowVertex.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Replaced by the forced StringCatter the first time getChild_attrName runs.
   */
  private Object attrName; // child of type String
  public PlhsSynVertex(final silver.core.NOriginInfo origin, final Object attrName) {
    super();
    this.attrName = attrName;
  }
  public PlhsSynVertex(final Object attrName) {
    this(null, attrName);
  }
  public final common.StringCatter getChild_attrName() {
    // Forces the child and caches the result, so later reads skip evaluation; a value that is not
    // a StringCatter fails the cast.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(attrName);
    attrName = result;
    return result;
  }
  /**
   * Only index 0 is valid; any other index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_attrName();

    }
    return null;
  }
  /**
   * Returns the stored value without forcing it, so it is lazy until getChild_attrName has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.attrName;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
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
  /**
   * Always false; evalForward throws an internal error if it is reached anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:lhsSynVertex erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:ast:lhsSynVertex";
  }
  /**
   * Unlike getType on the inherited-attribute vertex, this forces attrName so it can check the
   * child's runtime type before returning.
   */
  public final common.TypeRep getType() {
    try {
      // Unifies String with the reflected type of the forced child; on failure it throws an
      // internal error, which the catch below wraps.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_attrName()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      // Wraps any error from forcing or unifying with the child and production names, so a type
      // failure names the child attrName.
      throw new common.exceptions.TraceException("While constructing type of child 'attrName' of production 'silver:compiler:definition:flow:ast:lhsSynVertex'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
  }
  /**
   * Assigns the comparison-key slot; until this runs, every instance reads null there.
   */
  static void initProductionAttributeDefinitions() {
    // vertices are ordered by this key
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Forces child 0, the attrName, and prefixes its text with lhs.syn:, so "env" gives
        // "lhs.syn:env" and stays distinct from the lhs.inh:env key of the inherited vertex.
        return new common.StringCatter("lhs.syn:" + context.childAsIs(0).toString());
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PlhsSynVertex> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlhsSynVertex>{
    /**
     * Reads only children[0]; the annotations argument is never consulted.
     */
    public PlhsSynVertex constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object attrName = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PlhsSynVertex ( attrName );
      }
    }
    public PlhsSynVertex reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled; otherwise arrays of unequal length
      // pass this line.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
      // The requested result type must unify with FlowVertex before any child is reified.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:flow:ast:lhsSynVertex AST.");
      }
      // This check counts the children only; annotations are checked separately below.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:lhsSynVertex expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // Any annotation name at all makes Arrays.equals against the empty array fail, and the error
      // lists the names received.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:lhsSynVertex expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object attrName = null;
      try {
        // Reifies the single child as a String from the first child AST.
        attrName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        // The trace labels the failing child by its name attrName, along with the child count of
        // one and index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:lhsSynVertex", "attrName", 1, 0, e);
      }
      // Calls the one-argument constructor directly, as constructDirect also does.
      return new PlhsSynVertex(attrName);
    }
    public String getName() {
      return "silver:compiler:definition:flow:ast:lhsSynVertex";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.flow.ast.NFlowVertex> getNonterminalton() {
      return silver.compiler.definition.flow.ast.NFlowVertex.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::FlowVertex ::= attrName::String ";
    }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PlhsSynVertex> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>{
    public final silver.compiler.definition.flow.ast.NFlowVertex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the vertex from children[0] only; originCtx and annotations are not used.
      return new PlhsSynVertex(children[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried constructor type: a one-argument function applied to String, yielding FlowVertex.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
}
    public final String toString() {
      return "silver:compiler:definition:flow:ast:lhsSynVertex";
    }
  }
}
