/*
 * Names the flow vertex for attribute attrName on the right-hand-side child sigName, as a
 * non-forwarding FlowVertex node with two String children. The only synthesized attribute defined
 * here, vertexComparisonKey, joins both children into a single string key. Each child is converted
 * to a StringCatter on first access through its getter and cached in its field, while getChildLazy
 * returns whatever the field holds at that moment. Instances come from the Factory or from the
 * Prodleton's reify, which checks the expected type and requires exactly two children before
 * reifying each one as a String.
 */
package silver.compiler.definition.flow.ast;

/**
 * The vertex of attribute attrName on the child sigName of a production.
 */
public final class PrhsVertex extends NFlowVertex {
  /**
   * These child indices must match the constructor argument order, both getChild switches, and the
   * types array in reify.
   */
  public static final int i_sigName = 0;
  public static final int i_attrName = 1;
  public static final String[] childTypes = { null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_rhsVertex;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NFlowVertex.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFlowVertex.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the constructor argument until getChild_sigName replaces it with the demanded
   * StringCatter.
   */
  private Object sigName;
  private Object attrName;
  public PrhsVertex(final silver.core.NOriginInfo origin, final Object sigName, final Object attrName) {
    super();
    this.sigName = sigName;
    this.attrName = attrName;
  }
  public PrhsVertex(final Object sigName, final Object attrName) {
    this(null, sigName, attrName);
  }
  public final common.StringCatter getChild_sigName() {
    // Storing the result back means later calls see the already-converted value. The cast throws
    // ClassCastException if the child is not a StringCatter.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(sigName);
    sigName = result;
    return result;
  }
  public final common.StringCatter getChild_attrName() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(attrName);
    attrName = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_sigName();
      case 1: return this.getChild_attrName();
    }
    return null;
  }
  /**
   * Returns the field as stored, so the value may not have been converted yet.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.sigName;
      case 1: return this.attrName;
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Only the vertexComparisonKey slot is filled by this class. Any other index within range
   * returns null.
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
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward is false, so this always throws instead of producing a forward node.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:rhsVertex erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:ast:rhsVertex";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
  }
  static void initProductionAttributeDefinitions() {
    // vertices are ordered by this key
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // childAsIs gives the child's current value, and its toString text is spliced into the
        // key. For sigName "e" and attrName "value" the key is "rhs:e.value". Because of the
        // shared "rhs:" prefix, all such keys form one contiguous block in string order.
        return new common.StringCatter("rhs:" + context.childAsIs(i_sigName).toString() + "." + context.childAsIs(i_attrName).toString());
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PrhsVertex> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrhsVertex> {
    public PrhsVertex constructDirect(final Object[] children, final Object[] annotations) {
      // children[0] becomes sigName and children[1] becomes attrName. Annotations are ignored.
      return new PrhsVertex(children[0], children[1]);
    }
    public PrhsVertex reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      if (!common.TypeRep.unify(resultType, new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:flow:ast:FlowVertex production silver:compiler:definition:flow:ast:rhsVertex AST.");
      }
      // Any other child count, or any annotation, fails here. The message reports only the child
      // count.
      if (childASTs.length != 2 || annotationNames.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:rhsVertex expected 2 child(ren) and no annotations, but got " + childASTs.length + ".");
      }
      final Object[] children = new Object[2];
      final common.TypeRep[] types = { new common.BaseTypeRep("String"), new common.BaseTypeRep("String") };
      for (int i = 0; i < 2; i++) {
        try {
          // Each child is reified as String. A failure is rethrown with its index i, so a bad
          // attrName reports index 1.
          children[i] = common.Reflection.reify(rules, types[i], childASTs[i]);
        } catch (final common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:rhsVertex", "child", 2, i, e);
        }
      }
      return constructDirect(children, null);
    }
    public String getName() {
      return "silver:compiler:definition:flow:ast:rhsVertex";
    }
    public common.RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() {
      // Links this production back to the FlowVertex nonterminal's shared descriptor.
      return NFlowVertex.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::FlowVertex ::= sigName::String attrName::String ";
    }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PrhsVertex> getProdleton() {
    return prodleton;
  }
  /**
   * The shared Factory builds a new PrhsVertex from the first two entries of children and ignores
   * the origin context and annotations.
   */
  public static final common.NodeFactory<NFlowVertex> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NFlowVertex> {
    public final NFlowVertex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrhsVertex(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Describes the curried type String -> String -> FlowVertex, with sigName first and attrName
      // second.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:ast:rhsVertex";
    }
  }
}
