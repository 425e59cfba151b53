/*
 * Decides whether a set of list patterns leaves any case unmatched, returning a Maybe that holds
 * either the result of a deeper check or a row of patterns describing an unmatched input. invoke
 * builds a node from four lazily supplied children, decorates it, and reads boolean locals in a
 * fixed order: variable found, then nil found, then cons found. When a variable, or both nil and
 * cons, are present, it hands back the decorated subcall result. Otherwise it builds a
 * just-wrapped list whose head is the missing list pattern and whose tail comes from
 * PgenerateWildcards. The child getters, local tables and Factory let the runtime reach children
 * and attributes by index.
 */
package silver.compiler.extension.patternmatching;

import common.DecoratedNode;
import common.FunctionNode;

import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NMaybe;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pjust;

/**
 * Checks list patterns for completeness. If a variable pattern is found, or both nil and cons
 * patterns are found, the result of the sub-call is returned; otherwise a missing pattern row
 * is returned, starting with the uncovered list pattern followed by wildcards.
 */
public final class PcheckListCompleteness extends FunctionNode {
/**
 * Child indices; getChild, getChildLazy and Factory.invoke all depend on this 0 to 3 order
 * matching the constructor argument order.
 */
public static final int i_conPatts = 0;
public static final int i_varPatts = 1;
public static final int i_env = 2;
public static final int i_flowEnv = 3;
  /**
   * Local attribute tables are sized from a count kept in Init, so occurs_local, localAttributes
   * and the two related arrays share one length and are indexed by the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness;
  public static final String[] occurs_local = new String[PcheckListCompleteness.num_local_attrs];
  /**
   * One row per child; only the flowEnv row gets an array in the static block below, so the other
   * rows stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PcheckListCompleteness.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PcheckListCompleteness.num_local_attrs][];
  /**
   * Every child is marked -1, one entry per child in index order.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PcheckListCompleteness.num_local_attrs];
  static {
    // Sized to the inherited attribute count of NFlowEnv, the type that getChild_flowEnv casts
    // that child to.
    PcheckListCompleteness.childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
  }
  /**
   * Each child field first holds whatever was passed in, which may be an unevaluated thunk, and is
   * replaced by its demanded value the first time its getter runs.
   */
  private Object child_conPatts;
  private Object child_varPatts;
  private Object child_env;
  private Object child_flowEnv;
  public PcheckListCompleteness(final Object c_conPatts, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
    super();
    this.child_conPatts = c_conPatts;
    this.child_varPatts = c_varPatts;
    this.child_env = c_env;
    this.child_flowEnv = c_flowEnv;
  }
  public final common.ConsCell getChild_conPatts() {
    // Demands the value and writes it back, so repeated calls do not evaluate the thunk again; a
    // wrong runtime type fails here with a ClassCastException.
    common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_conPatts);
    this.child_conPatts = result;
    return result;
  }
  public final common.ConsCell getChild_varPatts() {
    common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_varPatts);
    this.child_varPatts = result;
    return result;
  }
  public final common.DecoratedNode getChild_env() {
    common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(this.child_env);
    this.child_env = result;
    return result;
  }
  public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
    silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(this.child_flowEnv);
    this.child_flowEnv = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Out-of-range indices return null rather than throwing, so callers must stay within
    // getNumberOfChildren.
    switch(index) {
      case i_conPatts:
        return this.getChild_conPatts();
      case i_varPatts:
        return this.getChild_varPatts();
      case i_env:
        return this.getChild_env();
      case i_flowEnv:
        return this.getChild_flowEnv();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_conPatts:
        return this.child_conPatts;
      case i_varPatts:
        return this.child_varPatts;
      case i_env:
        return this.child_env;
      case i_flowEnv:
        return this.child_flowEnv;
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * key is used directly as an array index with no bounds check; it must be below num_local_attrs.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PcheckListCompleteness.localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PcheckListCompleteness.childInheritedAttributes[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return PcheckListCompleteness.localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PcheckListCompleteness.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PcheckListCompleteness.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:checkListCompleteness";
  }
  public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();
  /**
   * Lets the function be called generically with an argument array; annotations are not used.
   */
  public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
    public Factory() {}
    @Override
    public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold at least four entries, in the index order declared at the top of the
      // class.
      return PcheckListCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes a four-argument function: two lists of lists of decorated Pattern, a decorated
      // Env and a FlowEnv, returning a Maybe of a Pattern list.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:checkListCompleteness";
    }
  }
  public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_conPatts, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
    try {
      // Decorating the node gives access to its locals; each local read below is evaluated through
      // this context.
      final DecoratedNode context = new PcheckListCompleteness(c_conPatts, c_varPatts, c_env, c_flowEnv).decorate(originCtx);
      // The variable check comes first, so once a variable pattern is found the nil and cons flags
      // are never read.
      if((boolean)((Boolean)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness))) {
        return (NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness).undecorate();
      }
      else if((boolean)((Boolean)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_842_2_foundNil__ON__silver_compiler_extension_patternmatching_checkListCompleteness))) {
        // Reached only when nil is covered; both constructors covered means this level is
        // complete, so the deeper result decides.
        if((boolean)((Boolean)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_843_2_foundCons__ON__silver_compiler_extension_patternmatching_checkListCompleteness))) {
          return (NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness).undecorate();
        }
        else {
          // Nil is covered but cons is not: report _::_ followed by wildcards
          return new Pjust(new common.Thunk(new common.Thunk.Evaluable<Object>() {
            // The whole row is built inside nested thunks, so no pattern node, location or
            // numPatts lookup is evaluated until the list is forced.
            public final Object eval() {
              return Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The cons pattern is assembled from a wildcard head, a "::" token and a
                  // wildcard tail, each carrying a bogus location because it has no source text.
                  return new PconsListPattern(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PwildcPattern(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), PbogusLoc.invoke(originCtx));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return PbogusLoc.invoke(originCtx);
                        }
                      }));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), PbogusLoc.invoke(originCtx));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PwildcPattern(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), PbogusLoc.invoke(originCtx));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return PbogusLoc.invoke(originCtx);
                        }
                      }));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return PbogusLoc.invoke(originCtx);
                    }
                  }));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return PgenerateWildcards.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The wildcard count is one less than numPatts, because the list pattern
                      // fills the first place; with numPatts of 3 the row is _::_ followed by two
                      // wildcards.
                      return ((java.lang.Integer)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness)).intValue() - 1;
                    }
                  }));
                }
              }));
            }
          }));
        }
      }
      else {
        // Nil is not covered: report [] followed by wildcards
        return new Pjust(new common.Thunk(new common.Thunk.Evaluable<Object>() {
          // This branch is taken whenever nil is not found, whether or not cons was found, because
          // foundCons is only checked inside the nil branch.
          public final Object eval() {
            return Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The nil pattern is built from "[" and "]" tokens plus a bogus location for the
                // pattern itself.
                return new PnilListPattern(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TLSqr_t(new common.StringCatter("["), PbogusLoc.invoke(originCtx));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TRSqr_t(new common.StringCatter("]"), PbogusLoc.invoke(originCtx));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PbogusLoc.invoke(originCtx);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgenerateWildcards.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Same count as the cons branch; with numPatts of 1 it passes 0, so the row
                    // holds only [] and whatever PgenerateWildcards yields for zero.
                    return ((java.lang.Integer)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness)).intValue() - 1;
                  }
                }));
              }
            }));
          }
        }));
      }
    }
    catch (final Throwable t) {
      // Any failure, including a bad cast while reading a local, is rethrown wrapped with this
      // function's name so the trace shows where evaluation failed.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkListCompleteness", t);
    }
  }
}
