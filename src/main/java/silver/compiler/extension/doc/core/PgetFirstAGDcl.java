/*
 * Finds the leftmost declaration in a tree of appended attribute-grammar declarations. `invoke`
 * decorates a node holding the given decorated declaration and matches it against `PappendAGDcl`,
 * following forwards. On an append it recurses into the first child. Any other node returns the
 * declaration as originally passed. For example, append(append(a, b), c) descends twice and
 * returns a.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.PappendAGDcl;
import silver.core.Perror;

public final class PgetFirstAGDcl extends FunctionNode {
  public static final int i_a = 0;
  /**
   * The local attribute count comes from `Init`. Each per-local array below has one slot per index
   * under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFirstAGDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The single child `a` gets no inherited attributes here, hence one null entry and a context
   * type var of -1.
   */
  public static final Lazy[][] childInheritedAttributes = {null};
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the passed declaration, possibly still lazy, until `getChild_a` forces it and stores the
   * result back.
   */
  private Object agDcl;
  public PgetFirstAGDcl(final Object agDcl) {
    super();
    this.agDcl = agDcl;
  }
  /**
   * `Util.demand` forces the stored value, and the result overwrites `agDcl` so it is evaluated at
   * most once through this accessor.
   */
  public final DecoratedNode getChild_a() {
    final DecoratedNode result = (DecoratedNode)Util.demand(agDcl);
    agDcl = result;
    return result;
  }

  public Object getChild(final int i) {
    switch (i) {
      case i_a: return this.getChild_a();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_a: return agDcl;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int i) { return this.localInheritedAttributes[i]; }
  public Lazy[] getChildInheritedAttributes(final int i) { return this.childInheritedAttributes[i]; }
  public Lazy getLocal(final int i) { return this.localAttributes[i]; }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  public String getName() { return "silver:compiler:extension:doc:core:getFirstAGDcl"; }

  /**
   * Each call builds and decorates a new node around its argument. Each append level costs one
   * nested call, so depth follows the left spine of the append tree.
   */
  public static DecoratedNode invoke(final OriginContext originCtx, final Object app1) {
    try {
      final DecoratedNode context = new PgetFirstAGDcl(app1).decorate(originCtx);
      return (DecoratedNode)new Thunk(new Thunk.Evaluable<DecoratedNode>() {
        public final DecoratedNode eval() {
          Thunk<DecoratedNode> matchExpr =new Thunk(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              // The child is already a decorated declaration, so it is read as is rather than
              // re-decorated.
              return ((DecoratedNode)(context.childAsIs(0)));
            }
          });
          ;
          return ((DecoratedNode)new Thunk(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              // Anything that is not an append is itself the first declaration
              Thunk<DecoratedNode> matchFail =new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                // On a failed match, the result is `matchExpr` itself: the node as passed in, not
                // any node reached by following forwards.
                public final DecoratedNode eval() {
                  return ((DecoratedNode)new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                    public final DecoratedNode eval() {
                      new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return ((DecoratedNode)(Util.<DecoratedNode>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocumentedAGDcl.sv:38:11\n")))));
                        }
                      });
                      return ((DecoratedNode)new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          Thunk<DecoratedNode> x =new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return ((DecoratedNode)matchExpr.eval());
                            }
                          });
                          ;
                          return ((DecoratedNode)x.eval());
                        }
                      }).eval());
                    }
                  }).eval());
                }
              });
              ;
              return new PatternLazy<DecoratedNode, DecoratedNode>() {
                public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // The loop follows forwards, so a declaration that forwards to an append is
                  // still split into its parts.
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.undecorate();
                    if (scrutineeNode instanceof PappendAGDcl) {
                      Thunk<DecoratedNode> first =new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          // The first child of an append is taken already decorated, and it
                          // becomes the argument of the recursive call below.
                          return ((DecoratedNode)scrutinee.childDecorated(0));
                        }
                      });
                      ;
                      new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return ((DecoratedNode)scrutinee.childDecorated(1));
                        }
                      });
                      return ((DecoratedNode)new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          Thunk<DecoratedNode> matchFailAppend =new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return ((DecoratedNode)matchFail.eval());
                            }
                          });
                          ;
                          return ((DecoratedNode)new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                public final DecoratedNode eval() {
                                  return (DecoratedNode)matchFailAppend.eval();
                                }
                              });
                              return ((DecoratedNode)new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                public final DecoratedNode eval() {
                                  Thunk<DecoratedNode> x =new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return ((DecoratedNode)first.eval());
                                    }
                                  });
                                  ;
                                  // Recursion on the left operand: for append(x, y), this returns
                                  // the result for x, and y is never examined.
                                  return PgetFirstAGDcl.invoke(originCtx, x);
                                }
                              }).eval());
                            }
                          }).eval());
                        }
                      }).eval());
                    } else if (scrutineeIter.undecorate().hasForward()) {
                      // This node is not an append but forwards, so the match retries on what it
                      // forwards to.
                      scrutineeIter = scrutineeIter.forward();
                    } else {
                      // There is no append and no further forward, so the original input is
                      // returned as the first declaration.
                      return ((DecoratedNode)matchFail.eval());
                    }
                  }
                }
              }.eval(context, ((DecoratedNode)matchExpr.eval()));
            }
          }).eval());
        }
      }).eval();
    } catch (Throwable t) {
      // Any failure is wrapped with this function's name, once per recursion level.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFirstAGDcl", t);
    }
  }

  /**
   * A shared factory through which generic code can apply this function to a child array.
   */
  public static final NodeFactory<DecoratedNode> factory = new Factory();

  public static final class Factory extends NodeFactory<DecoratedNode> {
    public Factory() { super(); }
    public final DecoratedNode invoke(final OriginContext originCtx, final Object[] children, final Object[] named) {
      // Only `children[0]` is passed on, and named arguments are ignored.
      return PgetFirstAGDcl.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes the function type: a decorated `AGDcl` in, a decorated `AGDcl` out.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:doc:core:getFirstAGDcl"; }
  }
}
