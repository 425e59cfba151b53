/*
 * Rewrites a Def that binds a local declaration into a one-element list holding a parserLocalDef,
 * and returns the empty list for any other Def. invoke decorates a node around the Def and matches
 * it against valueDef. It reads the item's dcl attribute and matches that ValueDclInfo against
 * localDcl. On success it builds parserLocalDef from the declaration's sourceGrammar and
 * sourceLocation annotations, the local's name and its undecorated type. Each match step follows
 * forwards before giving up, and every intermediate value is a Thunk, so nothing is computed until
 * the result needs it.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PlocalDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.core.NLocation;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * Function hackTransformLocals
 * 
 */
public final class PhackTransformLocals extends FunctionNode {

  public static final int i_d = 0;

  /**
   * Starts as the caller's unevaluated argument; getChild_d replaces it with the forced NDef on
   * first use.
   */
  private Object def;

  public final NDef getChild_d() {
    NDef result = (NDef)(Util.demand(def));;
    def = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_d();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return def;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public PhackTransformLocals(final Object a0) {
    this.def = a0;
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * The count comes from the shared Init registry, so occurs_local, localAttributes and
   * localInheritedAttributes are all sized to the same number.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_hackTransformLocals;

  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Gives the single Def child room for every inherited attribute an NDef can take, indexed by
    // NDef's attribute numbers; no slot is filled here, so decoration supplies none.
    childInheritedAttributes[0] = new Lazy[NDef.num_inh_attrs];
  }
  public String getName() {
    return "silver:compiler:modification:copper:hackTransformLocals";
  }
  /**
   * Builds a chain of thunks and forces only the outermost one, so the work happens inside this
   * call but each sub-value is computed at most once and only if it is reached.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object def) {
    try {
      final DecoratedNode context = new PhackTransformLocals(def).decorate(originCtx);
      return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          // The scrutinee of the outer match: the decorated Def child, obtained only when the
          // pattern loop starts.
          final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              return (DecoratedNode)(context.childDecorated(0));
            }
          });
          return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // Fallback for the outer match; it evaluates to ConsCell.nil, which makes the empty
              // list the result for any Def that is not a valueDef.
              final Thunk<ConsCell> matchFailOuter = new Thunk(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      new Thunk(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return (ConsCell)(Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:modification:copper ActionCode.sv:105:4\n"))));
                        }
                      });
                      return ConsCell.nil;
                    }
                  })).eval();
                }
              });
              // Matches the scrutinee against valueDef; the loop variable scrutineeIter moves
              // along the forward chain while scrutinee is a per-iteration final copy that the
              // nested thunks can capture.
              return (new PatternLazy<DecoratedNode, ConsCell>() {
                public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while(true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = (Node)(scrutinee.undecorate());
                    // Tested on the undecorated node, so only a production that is itself valueDef
                    // matches; a Def that forwards to one matches on a later pass of the loop.
                    if (scrutineeNode instanceof PvalueDef) {
                      // Binds the valueDef's first child, the decorated env item, lazily.
                      final Thunk<DecoratedNode> pvalueItem = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return (DecoratedNode)(scrutinee.childDecorated(0));
                        }
                      });
                      return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          // Failure inside the valueDef branch goes straight to the outer
                          // fallback, so a valueDef whose dcl is not a localDcl also yields the
                          // empty list.
                          final Thunk<ConsCell> matchFailPvalue = new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)(matchFailOuter.eval());
                            }
                          });
                          return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              // The dcl attribute synthesized on the env item; it feeds both the
                              // inner match and the location and grammar annotations, and the
                              // thunk makes sure it is computed only once.
                              final Thunk<NValueDclInfo> dclInfoExpr = new Thunk(new Thunk.Evaluable<NValueDclInfo>() {
                                public final NValueDclInfo eval() {
                                  return (NValueDclInfo)(new Thunk(new Thunk.Evaluable<NValueDclInfo>() {
                                    public final NValueDclInfo eval() {
                                      final Thunk<DecoratedNode> dclItem = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                        public final DecoratedNode eval() {
                                          return (DecoratedNode)(pvalueItem.eval());
                                        }
                                      });
                                      return (NValueDclInfo)((DecoratedNode)(dclItem.eval())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
                                    }
                                  })).eval();
                                }
                              });
                              return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  // Failure of the inner match; it delegates to matchFailPvalue
                                  // and from there to the outer fallback, giving the empty list.
                                  final Thunk<ConsCell> matchFailDcl = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          new Thunk(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              return (ConsCell)(Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Case.sv:314:21\n"))));
                                            }
                                          });
                                          return (ConsCell)(matchFailPvalue.eval());
                                        }
                                      })).eval();
                                    }
                                  });
                                  // Matches the ValueDclInfo against localDcl, following forwards
                                  // the same way as the outer loop.
                                  return (new PatternLazy<DecoratedNode, ConsCell>() {
                                    public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                      while(true) {
                                        final DecoratedNode scrutinee = scrutineeIter;
                                        final Node scrutineeNode = (Node)(scrutinee.undecorate());
                                        if (scrutineeNode instanceof PlocalDcl) {
                                          // The local's name, taken as-is from child 0 without
                                          // decorating it.
                                          final Thunk<StringCatter> localFn = new Thunk(new Thunk.Evaluable<StringCatter>() {
                                            public final StringCatter eval() {
                                              return (StringCatter)(scrutinee.childAsIs(0));
                                            }
                                          });
                                          // The local's type, taken as the decorated child 1; it
                                          // is undecorated again before it is passed on.
                                          final Thunk<DecoratedNode> localTy = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                            public final DecoratedNode eval() {
                                              return (DecoratedNode)(scrutinee.childDecorated(1));
                                            }
                                          });
                                          return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              // Each pattern-bound variable adds one fallback
                                              // layer; matchFailLocal3, 2 and 1 each just delegate
                                              // outward, so every failure ends in matchFailDcl.
                                              final Thunk<ConsCell> matchFailLocal1 = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  return (ConsCell)(matchFailDcl.eval());
                                                }
                                              });
                                              return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  final Thunk<ConsCell> matchFailLocal2 = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      return (ConsCell)(matchFailLocal1.eval());
                                                    }
                                                  });
                                                  return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      final Thunk<ConsCell> matchFailLocal3 = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                        public final ConsCell eval() {
                                                          return (ConsCell)(matchFailLocal2.eval());
                                                        }
                                                      });
                                                      return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                        public final ConsCell eval() {
                                                          new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                            public final ConsCell eval() {
                                                              return (ConsCell)(matchFailLocal3.eval());
                                                            }
                                                          });
                                                          return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                            public final ConsCell eval() {
                                                              // Read from the sourceLocation annotation on the
                                                              // undecorated ValueDclInfo, so the new definition
                                                              // keeps the original declaration's position.
                                                              final Thunk<NLocation> location = new Thunk(new Thunk.Evaluable<NLocation>() {
                                                                public final NLocation eval() {
                                                                  return (NLocation)(((NValueDclInfo)(dclInfoExpr.eval())).getAnno_silver_compiler_definition_env_sourceLocation());
                                                                }
                                                              });
                                                              return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                                public final ConsCell eval() {
                                                                  // Read from the sourceGrammar annotation of the same
                                                                  // ValueDclInfo.
                                                                  final Thunk<StringCatter> grammar = new Thunk(new Thunk.Evaluable<StringCatter>() {
                                                                    public final StringCatter eval() {
                                                                      return (StringCatter)(((NValueDclInfo)(dclInfoExpr.eval())).getAnno_silver_compiler_definition_env_sourceGrammar());
                                                                    }
                                                                  });
                                                                  return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                                    public final ConsCell eval() {
                                                                      final Thunk<DecoratedNode> ty = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                                                        public final DecoratedNode eval() {
                                                                          return (DecoratedNode)(localTy.eval());
                                                                        }
                                                                      });
                                                                      return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                                        public final ConsCell eval() {
                                                                          final Thunk<StringCatter> fn = new Thunk(new Thunk.Evaluable<StringCatter>() {
                                                                            public final StringCatter eval() {
                                                                              return (StringCatter)(localFn.eval());
                                                                            }
                                                                          });
                                                                          return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                                            public final ConsCell eval() {
                                                                              new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                                                                public final DecoratedNode eval() {
                                                                                  return (DecoratedNode)(pvalueItem.eval());
                                                                                }
                                                                              });
                                                                              // Builds a one-element list. For example, a valueDef
                                                                              // whose dcl is localDcl("x", t) in grammar g at
                                                                              // location l yields [parserLocalDef(g, l, "x", t)].
                                                                              return (ConsCell)(Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                public final Object eval() {
                                                                                  // Arguments are passed as thunks, so grammar,
                                                                                  // location, name and type are forced only if
                                                                                  // parserLocalDef uses them; transformUndecorate
                                                                                  // turns the decorated type into its undecorated
                                                                                  // term.
                                                                                  return (Object)(PparserLocalDef.invoke(originCtx, grammar, location, fn, Thunk.<DecoratedNode, Object>transformUndecorate(ty)));
                                                                                }
                                                                              }), ConsCell.nil));
                                                                            }
                                                                          })).eval();
                                                                        }
                                                                      })).eval();
                                                                    }
                                                                  })).eval();
                                                                }
                                                              })).eval();
                                                            }
                                                          })).eval();
                                                        }
                                                      })).eval();
                                                    }
                                                  })).eval();
                                                }
                                              })).eval();
                                            }
                                          })).eval();
                                        }
                                        // A localDcl node matched above returns from the loop, so
                                        // reaching here means the current node is not localDcl;
                                        // with no forward left, the match fails.
                                        if (!scrutineeIter.undecorate().hasForward()) {
                                          return (ConsCell)(matchFailDcl.eval());
                                        }
                                        // Replaces the scrutinee with its forward and retries the
                                        // localDcl test; the loop ends only on a match or when a
                                        // node has no forward.
                                        scrutineeIter = scrutineeIter.forward();
                                      }
                                    }
                                  }).eval(context, (DecoratedNode)(((NValueDclInfo)(dclInfoExpr.eval())).decorate(context, (Lazy[])null)));
                                }
                              })).eval();
                            }
                          })).eval();
                        }
                      })).eval();
                    }
                    // Reached when the current Def node is not valueDef; without a forward the
                    // outer fallback returns the empty list.
                    if (!scrutineeIter.undecorate().hasForward()) {
                      return (ConsCell)(matchFailOuter.eval());
                    }
                    // Retries the valueDef test on the forwarded Def; a chain of forwards is
                    // walked one step per pass.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }).eval(context, (DecoratedNode)(matchExpr.eval()));
            }
          })).eval();
        }
      })).eval();
    }
    catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:modification:copper:hackTransformLocals", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  // Factory class
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {}
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; annotations are ignored because the function takes none.
      return PhackTransformLocals.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // Encodes Def -> [Def]: the 1-argument function type applied to Def, then to the list-of-Def
      // result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
    }
    public final String toString() {
      return "silver:compiler:modification:copper:hackTransformLocals";
    }
  }
}
