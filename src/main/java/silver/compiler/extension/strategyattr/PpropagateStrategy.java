/*
 * Defines a production statement with one child, a decorated QName naming an attribute, which
 * forwards to an equation for that attribute on the left-hand side followed by propagate
 * statements for the strategy names lifted from it. The constructor stores the child unevaluated,
 * and getChild_attr forces and caches it. Attribute equations live in static Lazy tables shared by
 * all instances; initProductionAttributeDefinitions fills them and the getters read them by index.
 * The attribute's declaration supplies a strategy expression (local e), which is decorated with
 * the statement's inherited context, optimized into local e2 and translated into the forward. The
 * forward's errors are reported only when checks on the declaration and the attributes it refers
 * to pass, and Prodleton and Factory build instances from reflected ASTs or raw argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;

import silver.compiler.definition.core.NProductionStmt;
import silver.core.NOriginInfo;

/**
 * Every instance holds only its child and location; all equations are read from the static tables
 * below, so changing a table entry changes behaviour for every instance at once.
 */
public final class PpropagateStrategy extends NProductionStmt {
  /**
   * Index of the only child, used by getChild, getChildLazy and as the row index into
   * childInheritedAttributes.
   */
  public static final int i_attr = 0;

  /**
   * One entry per child, so its length must stay equal to getNumberOfChildren.
   */
  public static final String[] childTypes = new String[] {null};
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * every local index taken from Init must be below this count.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy;

  /**
   * Read by getNameOfLocalAttr by local index; its length matches the local count.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by ProductionStmt inherited-attribute index and read by getForwardInheritedAttributes;
   * initProductionAttributeDefinitions assigns none of its entries.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Indexed by ProductionStmt synthesized-attribute index; initProductionAttributeDefinitions
   * fills the unparse entry and the errors collection, and any index it does not fill reads back
   * as null from getSynthesized.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child; the static block sizes row 0 to the QName inherited-attribute count.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  static { childInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs]; }

  /**
   * Indexed by local key; holds the equations for isTotal, e, e2 and the forward local once
   * initProductionAttributeDefinitions has run.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Row per local holding the inherited equations used when that local is decorated;
   * initProductionAttributeDefinitions writes into the rows for e and e2, so those rows must
   * already be allocated before it runs.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * The -1 entry marks the single child.
   */
  public static final int[] childInhContextTypeVars = {-1};
  /**
   * Zero-filled, one entry per local.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the child as passed in, possibly an unevaluated thunk, until getChild_attr replaces it
   * with the forced DecoratedNode.
   */
  private Object child_attr;

  /**
   * The origin argument is accepted but not stored; only the child and location are kept.
   */
  public PpropagateStrategy(final NOriginInfo origin, final Object c_attr, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_attr = c_attr;
  }
  /**
   * Delegates with a null origin; reify, constructDirect and Factory all use this form.
   */
  public PpropagateStrategy(final Object c_attr, final Object a_silver_core_location) {
    this(null, c_attr, a_silver_core_location);
  }

  /**
   * Forces the stored child and writes the result back into child_attr, so later calls skip the
   * demand and getChildLazy then returns the decorated node rather than the original thunk.
   */
  public final common.DecoratedNode getChild_attr() {
    final common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public Object getChild(final int i) {
    // Only index 0 exists; any other index yields null rather than an exception.
    switch(i) {
      case i_attr: return getChild_attr();
      default: return null;
    }
  }
  @SuppressWarnings("unchecked")
  public Object getChildLazy(final int i) {
    // Returns the stored value without forcing it, which may be a thunk or, after getChild_attr,
    // the DecoratedNode.
    switch(i) {
      case i_attr: return child_attr;
      default: return null;
    }
  }
  /**
   * Fixed at one child, matching childTypes, childInheritedAttributes and the Prodleton counts.
   */
  public final int getNumberOfChildren() {
    return 1;
  }

  @SuppressWarnings("unchecked")
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Returns the shared row for the local, which callers use when decorating that local.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Returns the shared inherited row for the child at that index.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Every instance reports a forward, so attributes without their own equation here are answered
   * by the forward built in evalForward.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Reads the forward local decorated in this context and undecorates it, so the returned tree is
   * the bare ProductionStmt built by the forward local's equation.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (silver.compiler.definition.core.NProductionStmt) context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_154_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy).undecorate();
  }
  /**
   * Plain lookup into the shared table.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * Plain lookup into the shared local table; a key with no equation yields null.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  /**
   * Matches the length of every local table.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Plain lookup by local index.
   */
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  /**
   * Fully qualified production name, the same string Prodleton and Factory report.
   */
  public String getName() {
    return "silver:compiler:extension:strategyattr:propagateStrategy";
  }
  /**
   * Forces the child and unifies its runtime type with a decorated QName. A false result becomes
   * SilverInternalError, and that or any other SilverException raised here is wrapped in a
   * TraceException naming child 'attr'. On success it returns the ProductionStmt type.
   */
  public final common.TypeRep getType() {
    try {
      final boolean unifySuccess = common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName" )), Reflection.getType(getChild_attr()));
      if (!unifySuccess)
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:propagateStrategy'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt" );
  }

  /**
   * Fills the static tables shared by all instances; each Lazy receives the DecoratedNode of the
   * statement as context, so equations reach the child, locals and inherited values only through
   * it.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse prepends "propagate " to the child's unparse; a QName unparsing to "foo" gives
    // "propagate foo".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("propagate "), (common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
      }
    };
    // isTotal follows the child's lookupAttribute to its dcl, decorates that declaration in this
    // context with no inherited attributes, and reads its isTotal flag, which later picks the
    // translation used in the forward.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // e is the strategy expression stored on the looked-up attribute declaration, reached by the
    // same child, lookupAttribute and dcl path as isTotal.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // e receives the statement's own grammarName unchanged.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // e receives the statement's config unchanged.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // e receives the statement's frame unchanged.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // e receives the statement's env unchanged.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The recursion-variable name environment for e comes from the declaration's
    // givenRecVarNameEnv, not from the statement's context.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // Likewise the recursion-variable totality environment comes from the declaration's
    // givenRecVarTotalEnv.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // outerAttr is just(fullName) of the looked-up attribute; the name is wrapped in a thunk, so
    // the lookup runs only when e reads it.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pjust(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }}));
      }
    };
    // inlinedStrategies starts as a one-element list holding the attribute's full name, for
    // example [n] when the lookup resolves to n.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }}), common.ConsCell.nil);
      }
    };
    // e2 is e's optimize result, so e must be decorated, with the inherited equations above,
    // before e2 can be computed.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // Each inherited value for e2 is read back from the decorated e rather than recomputed, so e
    // and e2 see identical context and a change to an e equation flows into e2.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // config for e2 is read back from the decorated e.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // frame for e2 is read back from the decorated e.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // env for e2 is read back from the decorated e.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // recVarNameEnv for e2 is read back from e, so it also comes from the declaration.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // recVarTotalEnv for e2 is read back from e.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // outerAttr for e2 is read back from e, giving the same just(fullName).
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // inlinedStrategies for e2 is read back from e.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // flowEnv is the one e2 input taken straight from the statement, since no flowEnv equation for
    // e is defined here.
    localInheritedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][silver.compiler.extension.strategyattr.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The errors attribute is a collection; it is created only when absent, so an existing
    // collection with its contributions is kept and only its base is set below.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Returns the forward's errors only if all three checks hold, otherwise an empty list.
        // First, the declaration has no containsErrors. Second, no declaration found for its
        // partialRefs has containsErrors. Third, either the attribute has no occurs-declaration on
        // the left-hand side's type, or every name in totalRefs has one. Example: totalRefs [a, b]
        // where only a occurs on that type makes the third check fail, giving nil.
        return !((Boolean)((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() && !silver.core.Pany.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Maps each declaration found for the partialRefs names to its containsErrors flag; any
          // then reports whether one of them is true.
          return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext((context.undecorate()), null), new Object[]{new NodeFactory<Boolean>() {
            public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_79399_args, final Object[] namedArgs) {
              // Each AttributeDclInfo is decorated in this statement's context with no inherited
              // attributes before its containsErrors flag is read.
              return (Boolean)((common.Decorable)common.Util.demandIndex(lambda_79399_args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo);
            }
            // Typed as a one-argument function from AttributeDclInfo to Boolean.
            public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), new common.BaseTypeRep("Boolean"));
            }
            // Label for the lambda used when it is printed.
            public final String toString() {
              return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:147:14";
            }
          }, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // flatMap with the List Plus monoid concatenates the declaration lists found for each
            // name, so a name with no declaration adds nothing and a name with two adds both.
            return common.Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext((context.undecorate()), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // Partially applies getAttrDcl with argument 1 fixed to the statement's env, passed
              // lazily, leaving argument 0 for each name.
              return silver.compiler.definition.env.PgetAttrDcl.factory.invokePartial(new int[] {1}, new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)});
            }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // The names in the declaration's partialRefs are the inputs to that lookup.
              return ((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
            }})));
          }})}, null);
        }})).booleanValue() && (silver.core.Pnull.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Looks up occurs-declarations of the attribute's full name on the left-hand side's type
          // name; an empty result satisfies the third check on its own.
          return silver.compiler.definition.env.PgetOccursDcl.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return ((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The left-hand side's type name is reached through frame, then signature,
            // outputElement, typerep and typeName, each step decorated in this context.
            return ((common.Decorable)((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
          }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
        }})).booleanValue() || !silver.core.Pany.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Applies getOccursDcl to each totalRefs name and then null to each result; any is true
          // when some totalRefs name has no occurs-declaration on the left-hand side's type.
          return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext((context.undecorate()), null), new Object[]{silver.core.Pnull.factory, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext((context.undecorate()), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // Partial application fixes arguments 1 and 2, the type name and env, leaving
              // argument 0 for each totalRefs name.
              return silver.compiler.definition.env.PgetOccursDcl.factory.invokePartial(new int[] {1, 2}, new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return ((common.Decorable)((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
              }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)});
            }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // totalRefs is read from the same decorated declaration as the other checks.
              return ((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
            }})}, null);
          }})}, null);
        }})).booleanValue())?
          (common.ConsCell)context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt):
          common.ConsCell.nil;
      }
    });
    // The forward is foldr of productionStmtAppend over the propagate statements, seeded with the
    // attribute equation, so the equation ends up last. With lifted names [s1, s2] it builds
    // append(propagate s1, append(propagate s2, equation)), and with no lifted names it is the
    // equation alone.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_Strategy_sv_154_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Supplies the named argument at index 0, the location, from this node's own location,
          // leaving both positional statements for foldr to pass.
          return silver.compiler.definition.core.PproductionStmtAppend.factory.invokeNamedPartial(null, new int[] {0}, new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The location is read from a fresh undecorated copy of this node, which carries the
            // same location annotation.
            return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), context))).getAnno_silver_core_location();
          }})});
        }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Builds the equation lhs.attr = expr; with each token given its own node, taking its
          // position from this node's location.
          return new silver.compiler.definition.core.PattributeDef(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The defining target is a QName of the left-hand side's element name from the
            // enclosing signature.
            return new silver.compiler.definition.core.PconcreteDefLHS(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return silver.compiler.definition.core.PqName.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), context))).getAnno_silver_core_location();
              }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                // Follows frame, then signature, outputElement and elementName to get the
                // left-hand side's name.
                return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
              }}));
            }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), context))).getAnno_silver_core_location();
            }}));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // Punctuation tokens carry a bogus location rather than a source position.
            return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new common.OriginContext((context.undecorate()), null)));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The attribute occurrence wraps a fresh copy of the child QName, so the equation
            // names exactly the attribute written in this statement.
            return new silver.compiler.definition.core.PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), context.childDecoratedLazy(0)));
            }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), context))).getAnno_silver_core_location();
            }}));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), silver.core.PbogusLoc.invoke(new common.OriginContext((context.undecorate()), null)));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // isTotal selects e2's totalTranslation; otherwise its partialTranslation is used and
            // cast to an Expr.
            return ((Boolean)context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy)).booleanValue()?
              context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr):
              (silver.compiler.definition.core.NExpr)context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The terminating semicolon token also carries a bogus location.
            return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext((context.undecorate()), null)));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The equation as a whole takes this node's location.
            return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), context))).getAnno_silver_core_location();
          }}));
        }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Maps each lifted strategy name to a propagateOneAttr statement naming it.
          return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext((context.undecorate()), null), new Object[]{new NodeFactory<NProductionStmt>() {
            public final NProductionStmt invoke(final OriginContext originCtx, final Object[] lambda_79400_args, final Object[] namedArgs) {
              // Each name becomes a QName located at this node, and the propagate statement takes
              // the same location.
              return new silver.compiler.extension.autoattr.PpropagateOneAttr(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return silver.compiler.definition.core.PqName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                  return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
                }}), common.Util.demandIndex(lambda_79400_args, 0));
              }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
              }}));
            }
            // Typed as a one-argument function from String to ProductionStmt.
            public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
            }
            public final String toString() {
              // Label for the lambda used when it is printed.
              return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:166:8";
            }
          }, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The names come from the declaration's liftedStrategyNames, reached by the same
            // lookup and dcl path.
            return ((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
          }})}, null);
        }})));
      }
    };
  }

  /**
   * Runtime type information for this production, used to rebuild instances from AST values and to
   * report names, counts and child types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateStrategy> {
    /**
     * Checks, in order, that resultType unifies with ProductionStmt, that there is exactly one
     * child, and that the annotation names equal the expected list. It then reifies the child and
     * the location, wrapping each failure in a trace exception that names the part being rebuilt.
     */
    public PpropagateStrategy reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the index lookup below relies on the two
      // arrays lining up.
      assert(annotationNames.length == annotationASTs.length);
      // Position of the location annotation in annotationASTs, valid because the names check below
      // admits only that single name.
      final int ia_silver_core_location = 0;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt" );
      // A type that cannot unify raises SilverError naming both the expected and the found type.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:propagateStrategy AST.");

      // Any child count other than one is rejected, for example two children gives "expected 1
      // child(ren), but got 2".
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:propagateStrategy expected 1 child(ren), but got " + childASTs.length + ".");
      // Arrays.equals compares length and order, so a missing location or any extra annotation
      // fails; an empty list is reported as "none".
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:propagateStrategy expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object c_attr = null;
      Object a_silver_core_location = null;
      try {
        // The child is reified as a decorated QName; a failure is reported with the child name,
        // the count 1 and the index 0.
        c_attr = Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:propagateStrategy", "attr", 1, 0, e);
      }
      try {
        // The location is reified as a Location from the annotation AST found at the fixed index.
        a_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:propagateStrategy", "silver:core:location", e);
      }
      // Builds the instance through the constructor without an origin.
      return new PpropagateStrategy(c_attr, a_silver_core_location);
    }
    /**
     * Reads the child from children[0] and the location from annos[0], without checking the array
     * lengths.
     */
    public PpropagateStrategy constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_attr = children[counter];
      // counter goes back to 0 so annotations are read from the start of their own array.
      ++counter;counter = 0;
      final Object a_silver_core_location = annos[counter];
      ++counter;
      return new PpropagateStrategy(c_attr, a_silver_core_location);
    }

    /**
     * Same production name as getName on instances.
     */
    public String getName() {
      return "silver:compiler:extension:strategyattr:propagateStrategy";
    }
    /**
     * Links to the shared ProductionStmt nonterminal information.
     */
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text showing one partially decorated QName child named attr.
      return "top::ProductionStmt ::= attr::PartiallyDecorated QName " ;
    }
    
    /**
     * Matches getNumberOfChildren.
     */
    public int getChildCount() {
      return 1;
    }
    /**
     * Only the location annotation.
     */
    public int getAnnoCount() {
      return 1;
    }
    /**
     * Returns the inherited occurs list visible to this class.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }
    /**
     * Returns the shared childTypes array itself, not a copy.
     */
    public String[] getChildTypes() {
      return childTypes;
    }
    /**
     * Returns the shared table itself, so changes made through it affect every instance.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Every instance returns the same static Prodleton.
   */
  public common.RTTIManager.Prodleton<PpropagateStrategy> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared Prodleton for the production.
   */
  public static final common.RTTIManager.Prodleton<PpropagateStrategy> prodleton = new Prodleton();

  /**
   * Shared factory used to build this statement from argument arrays.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  /**
   * Builds instances from positional and named argument arrays.
   */
  @SuppressWarnings("unchecked")
  public static final class Factory extends NodeFactory<NProductionStmt> {
    /**
     * Takes children[0] as the QName and annotations[0] as the location; originCtx is not passed
     * to the constructor.
     */
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateStrategy(children[0], annotations[0]);
    }
    /**
     * Function type with one positional argument, a decorated QName, and one named argument,
     * location, of type Location, returning ProductionStmt.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      // Printed as the production's full name.
      return "silver:compiler:extension:strategyattr:propagateStrategy";
    }
  }

}
