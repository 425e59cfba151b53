/*
 * Builds, on demand, a Silver expression tree equivalent to `let res :: T =
 * silver:core:error("Total result demanded when partial strategy failed") in
 * silver:core:fromMaybe(res, E) end`, where T and E are the two children. The static `invoke`
 * first decorates a fresh node holding the type and expression so it can read them back as
 * decorated children. It then returns a `Pletp_c` whose every piece is wrapped in a `Thunk`, so
 * nothing below the top node is built until something demands it. `Factory` exposes the same
 * function through the generic `NodeFactory` interface with its function type.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.Alocation;
import silver.core.Ploc;
import silver.core.Pnew;

/**
 * Function node with two children, a Type at index 0 and an Expr at index 1. All attribute tables
 * are static and shared by every instance, while the child slots are per instance and may hold
 * either thunks or values.
 */
public final class PasTotal extends FunctionNode {
/**
 * Index of the Type child, matching the `case 0` branches in `getChild` and `getChildLazy`.
 */
public static final int i_t = 0;
/**
 * Index of the Expr child. `invoke` reads it twice through `context.childDecoratedLazy(1)`: once
 * for a location and once as the argument passed to `fromMaybe`.
 */
public static final int i_e = 1;
  /**
   * The count comes from the shared `Init` registry, so every per-local array below is sized from
   * this one value and must stay in step with it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_asTotal;
  
  
  /**
   * Names of the local attributes, indexed like `localAttributes`. `getNameOfLocalAttr` reads from
   * it directly, so an index at or past `num_local_attrs` throws `ArrayIndexOutOfBoundsException`.
   */
  public static final String[] occurs_local = new String[PasTotal.num_local_attrs];
  
  
  /**
   * One inherited-attribute table per child. The outer length 2 matches `getNumberOfChildren`, and
   * the inner arrays are allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  
  /**
   * Equations for local attributes, shared by all instances and looked up by index in `getLocal`.
   */
  public static final Lazy[] localAttributes = new Lazy[PasTotal.num_local_attrs];
  
  /**
   * Inherited-attribute tables for each local. The outer array is allocated here, but no inner
   * array is set in this class, so `getLocalInheritedAttributes` returns whatever other code has
   * stored, or null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PasTotal.num_local_attrs][];
  
  /**
   * One entry per child. -1 is used for both the Type and the Expr child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  
  /**
   * Per-local counterpart of `childInhContextTypeVars`. It is sized from `num_local_attrs` and
   * left at Java's default of zero here.
   */
  public static final int[] localInhContextTypeVars = new int[PasTotal.num_local_attrs];
  static {
    
    // Each child's table is sized by its own nonterminal's inherited-attribute count: `NType` for
    // child 0 and `NExpr` for child 1. A slot therefore exists for every inherited attribute that
    // nonterminal can receive.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
  }
  /**
   * Holds either an unevaluated thunk or an already demanded `NType`. `getChild_t` replaces the
   * thunk with its value the first time it is read.
   */
  private Object child_t;
  private Object child_e;
  
  /**
   * Stores both arguments as given, without forcing them, so building the node never evaluates its
   * children.
   */
  public PasTotal(final Object l_t, final Object l_e) {
    super();
    
    this.child_t = l_t;
    this.child_e = l_e;
    
  }
  /**
   * Forces the stored value through `Util.demand`, casts it to `NType` and writes it back into the
   * field. Later calls then skip re-evaluation, and `getChildLazy(0)` returns the forced value
   * instead of the thunk. A value that is not an `NType` fails here with `ClassCastException`.
   */
  public final NType getChild_t() {
    NType undecT = (NType)common.Util.demand(this.child_t);
    this.child_t = undecT;
    return undecT;
  }
  
  /**
   * Same demand-cast-cache step as `getChild_t`, applied to the Expr child.
   */
  public final NExpr getChild_e() {
    NExpr undecT = (NExpr)common.Util.demand(this.child_e);
    this.child_e = undecT;
    return undecT;
  }
  
  /**
   * Strict access by index. Indices 0 and 1 force and cache their child, and any other index
   * returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_t();
      case 1: return this.getChild_e();
      default: return null;
    }
  }
  /**
   * Returns the raw slot without forcing it, so the caller may get a thunk or an evaluated value
   * depending on whether `getChild` ran earlier. Out-of-range indices give null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_t;
      case 1: return this.child_e;
      default: return null;
    }
  }
  
  /**
   * Fixed at two, agreeing with the outer length of `childInheritedAttributes` and the switch
   * cases above.
   */
  public final int getNumberOfChildren() { return 2; }
  
  /**
   * Direct array lookup. A negative index or one at or past `num_local_attrs` throws, and an unset
   * slot yields null.
   */
  public Lazy[] getLocalInheritedAttributes(final int localIndex) {
    return localInheritedAttributes[localIndex];
  }
  
  /**
   * Only indices 0 and 1 are valid. Both inner arrays were created in the static block, so neither
   * returns null.
   */
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  
  /**
   * Returns the shared equation for a local, not a value computed for this instance.
   */
  public Lazy getLocal(int localIndex) {
    return localAttributes[localIndex];
  }
  
  /**
   * Reads the static count through `this`. The result is the same for every instance.
   */
  public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
  
  public final String getNameOfLocalAttr(final int localIndex) { return occurs_local[localIndex]; }
  
  /**
   * The fully qualified function name. The same string appears in the `TraceException` message and
   * in `Factory.toString`, so a rename must change all three.
   */
  public String getName() {
    return "silver:compiler:extension:strategyattr:asTotal";
  }
  
  /**
   * Takes the Type and the Expr as possibly-lazy objects and returns the top `let` node at once.
   * Its children are thunks that build subtrees only when the caller's attribute evaluation
   * reaches them.
   */
  public static NExpr invoke(OriginContext originCtx, Object l_t, Object l_e) {
    // Only the decoration and the construction of the outer `Pletp_c` run inside this try. The
    // thunk bodies run later, when forced, so failures there are not wrapped by the handler below.
    try {
      // Decorating a throwaway `PasTotal` gives access to the arguments as decorated children.
      // Both `childDecoratedLazy(0)` and `childDecoratedLazy(1)` below depend on this node, which
      // the thunks capture.
      final DecoratedNode context = (new PasTotal(l_t, l_e)).decorate(originCtx);
      // The `Pletp_c` children are, in order: the `let` keyword, the single binding, the `in`
      // keyword, the body, the `end` keyword and the location of the whole expression.
      return new Pletp_c(new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return (new TLet_kwd(new StringCatter("let"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(6), Integer.valueOf(164), Integer.valueOf(9), Integer.valueOf(8540), Integer.valueOf(8543))));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        // The binding list holds exactly one assignment: `res` with an explicit type annotation
        // and an error-call value.
        public final Object eval() {
          return (new PassignListSingle(new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // `PassignExpr` takes, in order, the bound name, the `::` token, the type
              // expression, the `=` token, the value and the location.
              return (new PassignExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The name `res` must match the identifier read back in the body, built
                      // further down, or the body would refer to an unbound name.
                      return (new TIdLower_t(new StringCatter("res"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(10), Integer.valueOf(164), Integer.valueOf(13), Integer.valueOf(8544), Integer.valueOf(8547))));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(10), Integer.valueOf(164), Integer.valueOf(13), Integer.valueOf(8544), Integer.valueOf(8547)));
                    }
                  })));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                // Location 164:13–164:15 with offsets 8547–8549 covers two characters, matching
                // the `::` text.
                public final Object eval() {
                  return (new TColonColon_t(new StringCatter("::"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(13), Integer.valueOf(164), Integer.valueOf(15), Integer.valueOf(8547), Integer.valueOf(8549))));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                // The declared type of `res` is the caller's Type child, not a fixed type. It
                // therefore follows whatever type the caller passed.
                public final Object eval() {
                  // `transformUndecorate` turns the decorated lazy child 0 back into an
                  // undecorated `NType` for `PtyperepTypeExpr` to wrap. The second argument
                  // supplies a location for that type expression.
                  return (new PtyperepTypeExpr(common.Thunk.<NType>transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The type expression takes its location from the Expr child rather than
                      // from a fixed position. It runs `Pnew` on decorated child 1, casts the
                      // result to `Alocation` and reads its `silver:core:location` annotation. A
                      // child lacking that annotation would fail only when this thunk is forced.
                      return ((Alocation)common.Util.<Alocation>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(1)))).getAnno_silver_core_location();
                    }
                  })));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The `=` token spans columns 66 to 67 and offsets 8600 to 8601. It separates
                  // the annotated name from the bound value.
                  return (new TEqual_t(new StringCatter("="), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(66), Integer.valueOf(164), Integer.valueOf(67), Integer.valueOf(8600), Integer.valueOf(8601))));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                // The bound value is a call to `silver:core:error` with one string argument.
                public final Object eval() {
                  // `PapplicationExpr` takes the function expression, `(`, the argument list, `)`
                  // and the location, in that order.
                  return (new PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // The qualified name is a right-nested chain: `silver` `:` (`core` `:`
                          // `error`). `PqNameCons` links each segment, and `PqNameId` ends the
                          // chain.
                          return (new PqNameCons(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // Segment `silver` spans columns 10 to 16, six characters, and
                                  // offsets 8612 to 8618.
                                  return (new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(10), Integer.valueOf(165), Integer.valueOf(16), Integer.valueOf(8612), Integer.valueOf(8618))));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(10), Integer.valueOf(165), Integer.valueOf(16), Integer.valueOf(8612), Integer.valueOf(8618)));
                                }
                              })));
                            }
                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(16), Integer.valueOf(165), Integer.valueOf(17), Integer.valueOf(8618), Integer.valueOf(8619))));
                            }
                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The inner cons holds `core` followed by the final segment. Its own
                              // location, 165:17–165:27, covers `core:error`.
                              return (new PqNameCons(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return (new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(17), Integer.valueOf(165), Integer.valueOf(21), Integer.valueOf(8619), Integer.valueOf(8623))));
                                    }
                                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(17), Integer.valueOf(165), Integer.valueOf(21), Integer.valueOf(8619), Integer.valueOf(8623)));
                                    }
                                  })));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(21), Integer.valueOf(165), Integer.valueOf(22), Integer.valueOf(8623), Integer.valueOf(8624))));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // `PqNameId` ends the qualified-name chain with a single name.
                                  return (new PqNameId(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The function name `error` occupies columns 22 to 27,
                                          // and its offsets 8624–8629 follow straight after the
                                          // preceding colon.
                                          return (new TIdLower_t(new StringCatter("error"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(22), Integer.valueOf(165), Integer.valueOf(27), Integer.valueOf(8624), Integer.valueOf(8629))));
                                        }
                                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(22), Integer.valueOf(165), Integer.valueOf(27), Integer.valueOf(8624), Integer.valueOf(8629)));
                                        }
                                      })));
                                    }
                                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(22), Integer.valueOf(165), Integer.valueOf(27), Integer.valueOf(8624), Integer.valueOf(8629)));
                                    }
                                  })));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(17), Integer.valueOf(165), Integer.valueOf(27), Integer.valueOf(8619), Integer.valueOf(8629)));
                                }
                              })));
                            }
                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(10), Integer.valueOf(165), Integer.valueOf(27), Integer.valueOf(8612), Integer.valueOf(8629)));
                            }
                          })));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(10), Integer.valueOf(165), Integer.valueOf(27), Integer.valueOf(8612), Integer.valueOf(8629)));
                        }
                      })));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Opening parenthesis of the `error` call, one column wide at 165:27–165:28.
                      return (new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(27), Integer.valueOf(165), Integer.valueOf(28), Integer.valueOf(8629), Integer.valueOf(8630))));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // `PoneAppExprs` makes a one-element argument list, so `error` receives
                      // exactly one argument.
                      return (new PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new PstringConst(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The literal text includes its surrounding double quotes,
                                  // because a string-constant token keeps the quotes as written.
                                  // Its span of columns 28 to 80, 52 characters, counts those
                                  // quotes.
                                  return (new TString_t(new StringCatter("\"Total result demanded when partial strategy failed\""), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(28), Integer.valueOf(165), Integer.valueOf(80), Integer.valueOf(8630), Integer.valueOf(8682))));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(28), Integer.valueOf(165), Integer.valueOf(80), Integer.valueOf(8630), Integer.valueOf(8682)));
                                }
                              })));
                            }
                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(28), Integer.valueOf(165), Integer.valueOf(80), Integer.valueOf(8630), Integer.valueOf(8682)));
                            }
                          })));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(28), Integer.valueOf(165), Integer.valueOf(80), Integer.valueOf(8630), Integer.valueOf(8682)));
                        }
                      })));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Closing parenthesis at 165:80–165:81. The enclosing application's
                      // location, 165:10–165:81, runs from the start of `silver` through this
                      // token.
                      return (new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(80), Integer.valueOf(165), Integer.valueOf(81), Integer.valueOf(8682), Integer.valueOf(8683))));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(165), Integer.valueOf(10), Integer.valueOf(165), Integer.valueOf(81), Integer.valueOf(8612), Integer.valueOf(8683)));
                    }
                  })));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(10), Integer.valueOf(165), Integer.valueOf(81), Integer.valueOf(8544), Integer.valueOf(8683)));
                }
              })));
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(10), Integer.valueOf(165), Integer.valueOf(81), Integer.valueOf(8544), Integer.valueOf(8683)));
            }
          })));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The `in` keyword separates the single binding from the body.
          return (new TIn_kwd(new StringCatter("in"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(6), Integer.valueOf(166), Integer.valueOf(8), Integer.valueOf(8690), Integer.valueOf(8692))));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        // The body calls `silver:core:fromMaybe` with `res` as the first argument and the caller's
        // Expr as the second.
        public final Object eval() {
          return (new PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The same three-segment chain as the `error` name, spelling `silver`, `core`
                  // and `fromMaybe`.
                  return (new PqNameCons(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(9), Integer.valueOf(166), Integer.valueOf(15), Integer.valueOf(8693), Integer.valueOf(8699))));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(9), Integer.valueOf(166), Integer.valueOf(15), Integer.valueOf(8693), Integer.valueOf(8699)));
                        }
                      })));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(15), Integer.valueOf(166), Integer.valueOf(16), Integer.valueOf(8699), Integer.valueOf(8700))));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new PqNameCons(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(16), Integer.valueOf(166), Integer.valueOf(20), Integer.valueOf(8700), Integer.valueOf(8704))));
                            }
                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(16), Integer.valueOf(166), Integer.valueOf(20), Integer.valueOf(8700), Integer.valueOf(8704)));
                            }
                          })));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(20), Integer.valueOf(166), Integer.valueOf(21), Integer.valueOf(8704), Integer.valueOf(8705))));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new PqNameId(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // `fromMaybe` spans columns 21 to 30 and offsets 8705 to 8714,
                                  // nine characters each, matching its length.
                                  return (new TIdLower_t(new StringCatter("fromMaybe"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(21), Integer.valueOf(166), Integer.valueOf(30), Integer.valueOf(8705), Integer.valueOf(8714))));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(21), Integer.valueOf(166), Integer.valueOf(30), Integer.valueOf(8705), Integer.valueOf(8714)));
                                }
                              })));
                            }
                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(21), Integer.valueOf(166), Integer.valueOf(30), Integer.valueOf(8705), Integer.valueOf(8714)));
                            }
                          })));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(16), Integer.valueOf(166), Integer.valueOf(30), Integer.valueOf(8700), Integer.valueOf(8714)));
                        }
                      })));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(9), Integer.valueOf(166), Integer.valueOf(30), Integer.valueOf(8693), Integer.valueOf(8714)));
                    }
                  })));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(9), Integer.valueOf(166), Integer.valueOf(30), Integer.valueOf(8693), Integer.valueOf(8714)));
                }
              })));
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Opening parenthesis at 166:30–166:31, directly before the argument list.
              return (new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(30), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(8714), Integer.valueOf(8715))));
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Two arguments are built by appending: `PsnocAppExprs` adds the Expr child after a
              // one-element list holding `res`. The arguments therefore end up in the order `res`,
              // then E.
              return (new PsnocAppExprs(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The first argument, `res`, refers to the binding above by name.
                  return (new PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new PqNameId(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // This `res` token at 166:31–166:34 must keep the same text
                                      // as the bound name at 164:10–164:13 for the reference to
                                      // resolve.
                                      return (new TIdLower_t(new StringCatter("res"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(166), Integer.valueOf(34), Integer.valueOf(8715), Integer.valueOf(8718))));
                                    }
                                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(166), Integer.valueOf(34), Integer.valueOf(8715), Integer.valueOf(8718)));
                                    }
                                  })));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(166), Integer.valueOf(34), Integer.valueOf(8715), Integer.valueOf(8718)));
                                }
                              })));
                            }
                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(166), Integer.valueOf(34), Integer.valueOf(8715), Integer.valueOf(8718)));
                            }
                          })));
                        }
                      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(166), Integer.valueOf(34), Integer.valueOf(8715), Integer.valueOf(8718)));
                        }
                      })));
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(166), Integer.valueOf(34), Integer.valueOf(8715), Integer.valueOf(8718)));
                    }
                  })));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The comma between the two arguments, at 166:34–166:35.
                  return (new TComma_t(new StringCatter(","), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(34), Integer.valueOf(166), Integer.valueOf(35), Integer.valueOf(8718), Integer.valueOf(8719))));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                // The second argument is the caller's Expr itself, inserted as a subtree rather
                // than rebuilt from tokens.
                public final Object eval() {
                  // `transformUndecorate` turns decorated child 1 back into an undecorated
                  // `NExpr`. The same child is also the source of the type expression's location.
                  return (new PpresentAppExpr(common.Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(1)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The inserted expression gets a fixed location, 166:36–166:44 with offsets
                      // 8720–8728, not the location of the caller's expression.
                      return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(36), Integer.valueOf(166), Integer.valueOf(44), Integer.valueOf(8720), Integer.valueOf(8728)));
                    }
                  })));
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(31), Integer.valueOf(166), Integer.valueOf(44), Integer.valueOf(8715), Integer.valueOf(8728)));
                }
              })));
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The closing parenthesis at 166:44–166:45 ends the body. Accordingly, the body's
              // location, 166:9–166:45, stops at offset 8729.
              return (new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(44), Integer.valueOf(166), Integer.valueOf(45), Integer.valueOf(8728), Integer.valueOf(8729))));
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(166), Integer.valueOf(9), Integer.valueOf(166), Integer.valueOf(45), Integer.valueOf(8693), Integer.valueOf(8729)));
            }
          })));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The `end` keyword at 167:6–167:9 closes the let.
          return (new TEnd_kwd(new StringCatter("end"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(167), Integer.valueOf(6), Integer.valueOf(167), Integer.valueOf(9), Integer.valueOf(8736), Integer.valueOf(8739))));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The whole let spans from the `let` keyword at 164:6, offset 8540, to the end of `end`
          // at 167:9, offset 8739.
          return (new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(164), Integer.valueOf(6), Integer.valueOf(167), Integer.valueOf(9), Integer.valueOf(8540), Integer.valueOf(8739)));
        }
      }));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asTotal", t);
    }
  }
  
  /**
   * Adapter that lets generic code call this function with an array of positional children and
   * query its type.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Passes `children[0]` as the Type and `children[1]` as the Expr without forcing either. Named
     * arguments are ignored, and an array shorter than two throws
     * `ArrayIndexOutOfBoundsException`.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PasTotal.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Builds a fresh type representation on each call, so callers should not rely on getting the
     * same object back.
     */
    public final AppTypeRep getType() {
      // A two-parameter function constructor, with no named parameters, is applied in turn to
      // `Type`, `Expr` and `Expr`. This matches the two children and the `NExpr` returned by
      // `invoke`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    /**
     * Returns the same qualified name as `getName`.
     */
    public final String toString() { return "silver:compiler:extension:strategyattr:asTotal"; }
  }
  /**
   * A single shared factory instance, stateless, so sharing it needs no synchronisation.
   */
  public static final NodeFactory<NExpr> factory = new PasTotal.Factory();
  
}
