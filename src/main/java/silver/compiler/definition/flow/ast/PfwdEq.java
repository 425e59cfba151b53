/*
 * Represents a flow definition saying that production prod forwards, to a tree that depends on the
 * flow vertices in deps. Both children are stored possibly unevaluated, and the getChild_
 * accessors force each one and cache the result. All behaviour lives in static tables that every
 * instance shares. initProductionAttributeDefinitions fills three synthesized-attribute slots, and
 * getSynthesized reads them by index, so it must run before any of those attributes is demanded.
 * The nested Prodleton rebuilds a node from a reflected AST, and Factory builds one from a child
 * array and reports its curried constructor type.
 */
package silver.compiler.definition.flow.ast;

/**
 * Production prod forwards, to a tree that depends on deps.
 */
public final class PfwdEq extends NFlowDef {
  /**
   * Child positions that the attribute equations below use to fetch prod and deps from the
   * decorated context; they match the constructor order and the cases of getChild.
   */
  public static final int i_prod = 0;
  public static final int i_deps = 1;
  public static final String[] childTypes = { null, null };
  /**
   * Init supplies the size of the local-attribute tables, so occurs_local, localAttributes and
   * localInheritedAttributes are sized by Init's count for this production rather than fixed here.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_fwdEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and shared by every PfwdEq instance; each slot stays null until
   * something assigns it, and the getters below hand those nulls back unchanged.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NFlowDef.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFlowDef.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the value passed to the constructor or, once getChild_prod has run, the forced
   * StringCatter that replaced it.
   */
  private Object prod;
  private Object deps;
  public PfwdEq(final silver.core.NOriginInfo origin, final Object prod, final Object deps) {
    super();
    this.prod = prod;
    this.deps = deps;
  }
  public PfwdEq(final Object prod, final Object deps) {
    this(null, prod, deps);
  }
  public final common.StringCatter getChild_prod() {
    // Forces the stored value and writes it back, so later calls and getChildLazy see the
    // evaluated string and do not demand it again; a value that is not a StringCatter fails the
    // cast.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(prod);
    prod = result;
    return result;
  }
  public final common.ConsCell getChild_deps() {
    // Same force-and-cache step for deps; the forced value must be a list cell, or the cast
    // throws.
    final common.ConsCell result = (common.ConsCell)common.Util.demand(deps);
    deps = result;
    return result;
  }
  /**
   * Indexes 0 and 1 force the matching child; any other index falls through and returns null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_prod();
      case 1: return this.getChild_deps();
    }
    return null;
  }
  /**
   * Returns the field without forcing it, so callers get the original value before the typed
   * getter has run and the evaluated one after it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.prod;
      case 1: return this.deps;
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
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
   * Always false, so evalForward should never be reached; if it is, it throws an internal error.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:fwdEq erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:ast:fwdEq";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }
  /**
   * Assigns this production's entries in the shared synthesized table; every instance sees null in
   * these slots until this has run.
   */
  static void initProductionAttributeDefinitions() {
    // found under prod
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Builds a one-element list pairing the unforced prod child with this node undecorated;
        // for example, prod "foo" yields a single pair of "foo" with this fwdEq node.
        return new common.ConsCell(new silver.core.Ppair(context.childAsIsLazy(i_prod), context.undecorate()), common.ConsCell.nil);
      }
    };
    // part of the production's graph
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Same pair as the tree contribution, keyed by prod, but stored under the production-graph
        // attribute.
        return new common.ConsCell(new silver.core.Ppair(context.childAsIsLazy(i_prod), context.undecorate()), common.ConsCell.nil);
      }
    };
    // the forward depends on each of deps
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Unlike the two equations above, this forces deps and casts it to a list, then passes
        // Init.edgesFrom a fresh forward-equation vertex followed by that list.
        return Init.edgesFrom(new PforwardEqVertex(), (common.ConsCell)context.childAsIs(i_deps));
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PfwdEq> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfwdEq> {
    public PfwdEq constructDirect(final Object[] children, final Object[] annotations) {
      return new PfwdEq(children[0], children[1]);
    }
    public PfwdEq reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Rejects the AST unless the requested result type unifies with FlowDef, so reflection
      // cannot build this node where a value of another type is expected.
      if (!common.TypeRep.unify(resultType, new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:flow:ast:FlowDef production silver:compiler:definition:flow:ast:fwdEq AST.");
      }
      // Both conditions must hold: exactly two children and no annotation names.
      if (childASTs.length != 2 || annotationNames.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:fwdEq expected 2 child(ren) and no annotations, but got " + childASTs.length + ".");
      }
      final Object[] children = new Object[2];
      // Expected child types in constructor order: String for prod, then a list of FlowVertex for
      // deps.
      final common.TypeRep[] types = { new common.BaseTypeRep("String"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")) };
      for (int i = 0; i < 2; i++) {
        try {
          children[i] = common.Reflection.reify(rules, types[i], childASTs[i]);
        } catch (final common.exceptions.SilverException e) {
          // Rethrows any failure for one child wrapped with the production name, the child count
          // and the failing index i, so the error shows which child broke.
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:fwdEq", "child", 2, i, e);
        }
      }
      // Passes null for the annotations; constructDirect never reads that argument.
      return constructDirect(children, null);
    }
    public String getName() {
      return "silver:compiler:definition:flow:ast:fwdEq";
    }
    public common.RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::FlowDef ::= prod::String deps::[FlowVertex] ";
    }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PfwdEq> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NFlowDef> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NFlowDef> {
    public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfwdEq(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried constructor type: a two-argument function applied first to String, then to a list
      // of FlowVertex, with FlowDef as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:ast:fwdEq";
    }
  }
}
