/*
 * Swaps the inner argument of a monadic type: given a type mty and a type newInner, it returns an
 * application type whose constructor part comes from mty and whose argument is newInner. invoke
 * decorates a node holding both children and strips decoration from mty with dropDecorated. It
 * then matches the result against appType, following forwards until it finds a match or runs out.
 * For example, mty = appType(M, Integer) with newInner = String yields appType(M, String). When no
 * appType is reached, the result is an error that shows mty pretty-printed.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PmonadOfType extends FunctionNode {
  public static final int i_mty = 0;
  public static final int i_newInner = 1;
  /**
   * The local attribute count is read from Init, so the three per-local arrays below are sized to
   * match whatever Init records for this function.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadOfType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, mty and newInner; each inner array is sized to the inherited attributes of
   * Type so it can be indexed by attribute number.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  private Object mty;
  private Object newInner;
  public PmonadOfType(final Object mty, final Object newInner) {
    super();
    this.mty = mty;
    this.newInner = newInner;
  }
  public final silver.compiler.definition.type.NType getChild_mty() {
    // Util.demand forces a thunk or returns a plain value as is; writing the result back into the
    // field means later calls skip the evaluation, and getChildLazy then returns the forced value.
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(mty);
    mty = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_newInner() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(newInner);
    newInner = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case i_mty: return getChild_mty();
      case i_newInner: return getChild_newInner();
      // Any index other than 0 or 1 gives null rather than throwing, so callers must stay within
      // getNumberOfChildren.
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns whatever the field currently holds, either the original unevaluated object or the
      // value cached by getChild_mty.
      case i_mty: return this.mty;
      case i_newInner: return this.newInner;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:implicit_monads:monadOfType";
  }
  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
  public static silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object mty, final Object newInner) {
    try {
      // Decorating the node lets the code below reach both arguments as decorated children through
      // context.childDecoratedLazy(0) and (1).
      final DecoratedNode context = new PmonadOfType(mty, newInner).decorate(originCtx);
      return new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
        public final silver.compiler.definition.type.NType eval() {
          final Thunk<silver.compiler.definition.type.NType> matchExpr = new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
            public final silver.compiler.definition.type.NType eval() {
              // The scrutinee is mty with decoration removed, so a decorated monadic type is
              // matched as its plain form.
              return PdropDecorated.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)));
            }
          });
          return new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
            public final silver.compiler.definition.type.NType eval() {
              // The failure branch is kept lazy and is evaluated only when the match loop finds no
              // appType.
              final Thunk<silver.compiler.definition.type.NType> matchFailOuter = new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                public final silver.compiler.definition.type.NType eval() {
                  return new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                    public final silver.compiler.definition.type.NType eval() {
                      new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                        public final silver.compiler.definition.type.NType eval() {
                          return (silver.compiler.definition.type.NType) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:130:9\n")));
                        }
                      });
                      // The message is built with two String Semigroup appends, "Tried to take a
                      // monad out of a non-monadic type (" ++ (pretty ++ ") to apply"), and then
                      // raised through Perror.
                      return (silver.compiler.definition.type.NType) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Tried to take a monad out of a non-monadic type ("), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // Pretty-prints child 0 as passed in, not the dropDecorated form
                                  // that was actually matched.
                                  return silver.compiler.definition.type.PprettyType.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)));
                                }
                              }), new StringCatter(") to apply")}, null);
                            }
                          })}, null);
                        }
                      })));
                    }
                  }).eval();
                }
              });
              // Match appType(c, _) on the monadic type and rebuild it as appType(c, newInner)
              return new PatternLazy<DecoratedNode, silver.compiler.definition.type.NType>() {
                // Each pass tests the current node; a miss on a forwarding node moves to its
                // forward and retries, so an appType reached through any chain of forwards still
                // matches.
                public final silver.compiler.definition.type.NType eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while(true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.undecorate();
                    // Only the appType production matches; any other node falls through to the
                    // forward check below.
                    if (scrutineeNode instanceof silver.compiler.definition.type.PappType) {
                      // The first child of the matched appType is the part that is kept; it is
                      // taken from the matched node, which may be a forward of the original.
                      final Thunk<DecoratedNode> pappFirst = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(1);
                        }
                      });
                      return new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                        public final silver.compiler.definition.type.NType eval() {
                          // Both failure thunks inside the match lead back to matchFailOuter, so
                          // every failure path ends in the same error.
                          final Thunk<silver.compiler.definition.type.NType> matchFailInner = new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                            public final silver.compiler.definition.type.NType eval() {
                              return matchFailOuter.eval();
                            }
                          });
                          return new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                            public final silver.compiler.definition.type.NType eval() {
                              new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                                public final silver.compiler.definition.type.NType eval() {
                                  return matchFailInner.eval();
                                }
                              });
                              return new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                                public final silver.compiler.definition.type.NType eval() {
                                  final Thunk<DecoratedNode> inner = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return pappFirst.eval();
                                    }
                                  });
                                  // Rebuilds the type from the matched node's first child and this
                                  // function's second argument, with decoration removed from both;
                                  // the matched node's second child is discarded.
                                  return new silver.compiler.definition.type.PappType(Thunk.transformUndecorate(inner), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // A non-appType node with no forward ends the search and produces the error.
                    if (!scrutineeIter.undecorate().hasForward()) {
                      return matchFailOuter.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, matchExpr.eval().decorate(context, (Lazy[]) null));
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Any failure while building the result, including the Perror error, is wrapped with this
      // function's name for the trace.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadOfType", t);
    }
  }
  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    @Override
    public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the two positional children are used; the named-argument array is ignored.
      return PmonadOfType.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes a two-argument function Type -> Type -> Type, matching invoke's parameters and
      // result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadOfType";
    }
  }
}
