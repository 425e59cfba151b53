/*
 * A function that turns flow definitions into a flow environment. invoke decorates a node holding
 * the three arguments. It then passes fourteen thunks, in a fixed position order, to the PflowEnv
 * constructor. Twelve thunks read synthesized contribution lists from the decorated FlowDefs
 * child, and the other two take the raw specContribs and refContribs lists. Each thunk feeds its
 * list to PdirectBuildTree, so each environment component is a tree built only when that thunk is
 * demanded.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.flow.ast.NFlowDefs;

@SuppressWarnings("unused")
public final class PfromFlowDefs extends FunctionNode {

/**
 * Child positions: 0 and 1 are the two raw contribution lists, and 2 is the FlowDefs that invoke
 * decorates.
 */
public static final int i_specContribs = 0;
public static final int i_refContribs = 1;
public static final int i_d = 2;
public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_fromFlowDefs;
public static final String[] occurs_local = new String[PfromFlowDefs.num_local_attrs];
/**
 * One row per child; only row 2 is allocated, in the static block below.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[PfromFlowDefs.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PfromFlowDefs.num_local_attrs][];
/**
 * One entry per child, three in all.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[PfromFlowDefs.num_local_attrs];

static {
	// Only d is decorated, so only it needs an inherited-attribute array, sized by FlowDefs'
	// inherited-attribute count. Rows 0 and 1 stay null because those lists are read as-is.
	childInheritedAttributes[2] = new Lazy[silver.compiler.definition.flow.ast.NFlowDefs.num_inh_attrs];
}

  /**
   * Each child field holds the unevaluated argument until its getter demands it; the getter then
   * stores the result back so evaluation happens once.
   */
  private Object specContribs;
  private Object refContribs;
  private Object d;

  public PfromFlowDefs(final Object specContribs, final Object refContribs, final Object d) {
    this.specContribs = specContribs;
    this.refContribs = refContribs;
    this.d = d;
  }

  /**
   * Demands specContribs and caches it; a non-ConsCell result throws ClassCastException.
   */
  public final ConsCell getChild_specContribs() {
    ConsCell result = (ConsCell) common.Util.demand(this.specContribs);
    this.specContribs = result;
    return result;
  }

  public final ConsCell getChild_refContribs() {
    ConsCell result = (ConsCell) common.Util.demand(this.refContribs);
    this.refContribs = result;
    return result;
  }

  /**
   * Demands d and caches it; the value must be an NFlowDefs or the cast fails.
   */
  public final NFlowDefs getChild_d() {
    NFlowDefs result = (NFlowDefs) common.Util.demand(this.d);
    this.d = result;
    return result;
  }

  public Object getChild(final int index) {
    switch(index) {
      case 0 : return getChild_specContribs();
      case 1 : return getChild_refContribs();
      case 2 : return getChild_d();
      default: return null;
    }
  }

  /**
   * Returns the fields as they stand, without forcing them, unlike getChild.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 : return this.specContribs;
      case 1 : return this.refContribs;
      case 2 : return this.d;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PfromFlowDefs.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PfromFlowDefs.childInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return PfromFlowDefs.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PfromFlowDefs.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PfromFlowDefs.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:flow:env:fromFlowDefs";
  }

  /**
   * Decorating happens eagerly here, but every PflowEnv argument is a Thunk, so no tree is built
   * until that component is demanded. The try only covers building the node and thunks. A failure
   * inside a thunk's eval surfaces later, when that component is forced, not through this
   * TraceException. Argument order is positional: the twelve FlowDefs attributes in the order
   * shown, then refContribs, then specContribs, then synTreeContribs. Swapping any two thunks
   * would hand PflowEnv the wrong tree.
   */
  public static NFlowEnv invoke(final OriginContext originCtx, final Object specContribs, final Object refContribs, final Object d) {
    try {
      final DecoratedNode context = new PfromFlowDefs(specContribs, refContribs, d).decorate(originCtx);
      return new PflowEnv(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Reads defTreeContribs from decorated child 2 lazily, so the attribute is computed only
          // when this tree is demanded.
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // refContribs (child 1) goes in undecorated; per the factory type it is a [Pair<String,
          // [String]>].
          return PdirectBuildTree.invoke(originCtx, context.childAsIsLazy(1));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // specContribs (child 0) also goes in undecorated; per the factory type its elements are
          // Pair<String, Pair<String, Pair<[String], [String]>>>.
          return PdirectBuildTree.invoke(originCtx, context.childAsIsLazy(0));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // synTreeContribs comes last even though it is read from child 2 like the first eleven;
          // its position follows the PflowEnv argument order, not the child order.
          return PdirectBuildTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
        }
      }));
    } catch(final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:fromFlowDefs", t);
    }
  }

  public static final NodeFactory<NFlowEnv> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlowEnv> {

    public Factory() {}

    /**
     * Passes children[0..2] positionally as specContribs, refContribs and d; named arguments are
     * not applicable and are ignored.
     */
    public final NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PfromFlowDefs.invoke(originCtx, children[0], children[1], children[2]);
    }

    /**
     * Encodes the signature ([Pair<String, Pair<String, Pair<[String], [String]>>>], [Pair<String,
     * [String]>], FlowDefs) -> FlowEnv, built as a three-argument function type applied to each
     * parameter type in turn.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:env:fromFlowDefs";
    }

  }

}
