/*
 * Combines two Either values, preferring the first one that is a right. invoke wraps both
 * arguments in a decorated PmplusEither node, then runs two nested pattern matches over its
 * children. The first match tests e1, and on a miss its failure thunk tests e2, whose own failure
 * thunk hands back e1 undecorated. Each match follows forwarding links before giving up, and a hit
 * rebuilds a fresh right around the unforced payload. Factory exposes the same entry point through
 * the NodeFactory interface, along with its polymorphic type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmplusEither extends FunctionNode {

  /**
   * Child slot indices; they match the cases of getChild and getChildLazy and the rows of
   * childInheritedAttributes.
   */
  public static final int i_e1 = 0;
  public static final int i_e2 = 1;

  public static final Class<?>[] childTypes = new Class<?>[] {
    NEither.class, NEither.class
  };

  /**
   * Size of the per-node local attribute tables below; occurs_local, localAttributes and
   * localInheritedAttributes are all allocated at this length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_mplusEither;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One row per child; the static block sizes both rows to NEither's inherited attribute count,
   * since both children are Either values.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NEither.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NEither.num_inh_attrs];

  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Held as passed in, possibly not yet evaluated; the getters replace each one with its demanded
   * value.
   */
  private Object child_e1;
  private Object child_e2;

  public PmplusEither(final Object c_e1, final Object c_e2) {
    super();
    this.child_e1 = c_e1;
    this.child_e2 = c_e2;
    
  }

  public final NEither getChild_e1() {
    // The demanded value is written back to the field, so later calls and getChildLazy see the
    // already-demanded object rather than the original argument.
    this.child_e1 = Util.demand(this.child_e1);
    return (NEither) this.child_e1;
  }

  public final NEither getChild_e2() {
    this.child_e2 = Util.demand(this.child_e2);
    return (NEither) this.child_e2;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_e1();
    case 1:
      return this.getChild_e2();
    default:
      // Indices other than 0 and 1 yield null rather than throwing.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      // Returns the field as stored, without demanding it, so the caller decides when the argument
      // is evaluated.
      return this.child_e1;
    case 1:
      return this.child_e2;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // key indexes the static table directly, so a key outside 0..num_local_attrs-1 throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:mplusEither";
  }

  public static NEither invoke(final OriginContext originCtx, final Object c_e1, final Object c_e2) {
    try {
      // Decorating first gives the match code access to childDecorated(0) and childDecorated(1);
      // every read of e1 and e2 below goes through this context.
      final DecoratedNode context = new PmplusEither(c_e1, c_e2).decorate(originCtx);
      // e1 if it is a right, otherwise e2 if it is a right, otherwise e1
      return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
        @Override
        public final NEither eval() {
          // Fallback used when e1 is not a right: it matches e2 and, if that also misses, returns
          // e1 itself. It is evaluated only on that miss path.
          final Thunk<NEither> __SV_LOCAL_8132___fail_8129 = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
            @Override
            public final NEither eval() {
              return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                @Override
                public final NEither eval() {
                  final Thunk<NEither> __SV_LOCAL_8109___fail_8108 = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                    @Override
                    public final NEither eval() {
                      return (NEither) Perror.invoke(originCtx,
                          new StringCatter("Error: pattern match failed at silver:core EitherMonad.sv:29:9\n"));
                    }
                  });
                  return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                    @Override
                    public final NEither eval() {
                      // Fallback for the e2 match: it returns the first argument as a plain
                      // undecorated Either, so mplusEither(left(a), left(c)) yields left(a).
                      final Thunk<NEither> __SV_LOCAL_8112___fail_8113 = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                        @Override
                        public final NEither eval() {
                          return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                            @Override
                            public final NEither eval() {
                              new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                                @Override
                                public final NEither eval() {
                                  return (NEither) __SV_LOCAL_8109___fail_8108.eval();
                                }
                              });
                              return (NEither) context.childDecorated(0).undecorate();
                            }
                          }).eval();
                        }
                      });
                      return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                        @Override
                        public final NEither eval() {
                          // Deferred lookup of e2's decorated form; it is forced at once as the
                          // scrutinee passed to the pattern evaluator.
                          final Thunk<DecoratedNode> __SV_LOCAL_8115___curr_match_8114 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                            @Override
                            public final DecoratedNode eval() {
                              return context.childDecorated(1);
                            }
                          });
                          return new PatternLazy<DecoratedNode, NEither>() {
                            @Override
                            public final NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // Tests the current node, and on a miss steps to its forward and
                              // retries; the loop ends with a match or when a node has no forward.
                              while (true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = scrutinee.undecorate();
                                // Only the right constructor is matched; a left, or any node that
                                // does not forward to a right, falls through to the forwarding
                                // check.
                                if (scrutineeNode instanceof Pright) {
                                  final Thunk<Object> __SV_LOCAL___pv8127___sv_pv_8126_x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // childAsIs takes the payload without forcing it, so the
                                      // value inside the right stays unevaluated.
                                      return scrutinee.childAsIs(0);
                                    }
                                  });
                                  return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                                    @Override
                                    public final NEither eval() {
                                      final Thunk<Object> __SV_LOCAL_8128_x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return __SV_LOCAL___pv8127___sv_pv_8126_x.eval();
                                        }
                                      });
                                      // A new right node is built around the deferred payload
                                      // instead of handing back the decorated scrutinee.
                                      return new Pright(__SV_LOCAL_8128_x);
                                    }
                                  }).eval();
                                }
                                if (!scrutineeIter.undecorate().hasForward()) {
                                  return (NEither) __SV_LOCAL_8112___fail_8113.eval();
                                }
                                // Example: if e2 is a production that forwards to a right, the
                                // first pass misses, this step moves to the forward, and the
                                // second pass matches it.
                                scrutineeIter = scrutineeIter.forward();
                              }
                            }
                          }.eval(context, (DecoratedNode) __SV_LOCAL_8115___curr_match_8114.eval());
                        }
                      }).eval();
                    }
                  }).eval();
                }
              }).eval();
            }
          });
          // Primary match on e1; it runs first, and the e2 match above runs only when this loop
          // exhausts e1's forwards without finding a right.
          return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
            @Override
            public final NEither eval() {
              final Thunk<DecoratedNode> __SV_LOCAL_8130___curr_match_8131 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                @Override
                public final DecoratedNode eval() {
                  return context.childDecorated(0);
                }
              });
              return new PatternLazy<DecoratedNode, NEither>() {
                @Override
                public final NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.undecorate();
                    if (scrutineeNode instanceof Pright) {
                      final Thunk<Object> __SV_LOCAL___pv8136___sv_pv_8137_x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return scrutinee.childAsIs(0);
                        }
                      });
                      return (NEither) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                        @Override
                        public final NEither eval() {
                          final Thunk<Object> __SV_LOCAL_8135_x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return __SV_LOCAL___pv8136___sv_pv_8137_x.eval();
                            }
                          });
                          return new Pright(__SV_LOCAL_8135_x);
                        }
                      }).eval();
                    }
                    if (!scrutineeIter.undecorate().hasForward()) {
                      // A miss on e1 hands control to the e2 fallback.
                      return (NEither) __SV_LOCAL_8132___fail_8129.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode) __SV_LOCAL_8130___curr_match_8131.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable t) {
      // Any Throwable raised while the matches run is rethrown with the function's name; payload
      // thunks forced later by a caller are outside this try.
      throw new TraceException("Error while evaluating function silver:core:mplusEither", t);
    }
  }

  public static final class Factory extends NodeFactory<NEither> {

    public Factory() {
      super();
    }

    @Override
    public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Positional children map to e1 and e2 in order; the named-argument array is ignored.
      return PmplusEither.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Shared type variables make both arguments and the result the same Either a b. The curried
      // shape applies a two-argument function type to e1, then e2, then the result.
      VarTypeRep typeA = new VarTypeRep();
      VarTypeRep typeB = new VarTypeRep();
      return new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(2, /*named=*/new String[]{}),
              new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB) /* e1 */),
            new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB) /* e2 */),
          new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB) /* result */);
      }

    @Override
    public final String toString() {
      return "silver:core:mplusEither";
    }
  }
  /**
   * Single shared factory instance for callers that go through NodeFactory rather than the static
   * invoke.
   */
  public static final NodeFactory<? extends NEither> factory = new Factory();

}
