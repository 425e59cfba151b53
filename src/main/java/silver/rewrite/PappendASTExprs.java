/*
 * Appends two ASTExprs lists lazily, with the list walked by pattern matching on child a and list
 * b placed after it. invoke decorates a fresh node holding both children, then inspects child a.
 * For a cons node it builds a new cons with the same head, and its tail is a deferred recursive
 * invoke on a's tail and b. For a nil node it returns b undecorated. For any other node it follows
 * forwards until one of those two matches, and it fails through Perror once a node with no forward
 * is reached.
 */
package silver.rewrite;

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
import common.exceptions.TraceException;

import silver.core.Perror;

public final class PappendASTExprs extends FunctionNode {

  /**
   * Child indices used by getChild, getChildLazy, the static block and invoke; a is the list that
   * gets walked and b the list placed after it.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Sizes the four per-local arrays below, which start out holding only nulls or zeros.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTExprs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot array per child, each sized by NASTExprs.num_inh_attrs in the static block; the slots
   * themselves are left null here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {

    childInheritedAttributes[i_a] = new Lazy[NASTExprs.num_inh_attrs];
    childInheritedAttributes[i_b] = new Lazy[NASTExprs.num_inh_attrs];

  }

  /**
   * Single shared factory through which callers invoke the function with an array of children.
   */
  public static final NodeFactory<NASTExprs> factory = new Factory();

  /**
   * Children are held as Object so each can be either an unforced value or a forced NASTExprs; the
   * getters below overwrite the field with the forced node.
   */
  private Object child_a;
  private Object child_b;

  public PappendASTExprs(Object c_a, Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }
  
  public final NASTExprs getChild_a() {
    // Writing the demanded node back means a later call returns the cached node without demanding
    // again.
    NASTExprs child = (NASTExprs) common.Util.demand(this.child_a);
    this.child_a = child;
    return child;
  }
  
  public final NASTExprs getChild_b() {
    NASTExprs child = (NASTExprs) common.Util.demand(this.child_b);
    this.child_b = child;
    return child;
  }

  

  /**
   * Forces the child; any index other than 0 or 1 yields null instead of an exception.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_a: return getChild_a();
      case i_b: return getChild_b();
      default: return null;
    }
  }

  /**
   * Returns the stored child as is, which stays unforced unless the matching getter has already
   * run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_a: return child_a;
      case i_b: return child_b;
      default: return null;
    }
  }

  

  @Override
  public final int getNumberOfChildren()   {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:rewrite:appendASTExprs";
  }

  /**
   * Example with a = [x, y] and b = [z]: the result is cons(x, T1). Forcing T1 calls invoke([y],
   * [z]), which gives cons(y, T2). Forcing T2 calls invoke([], [z]), which returns [z]. The full
   * result is therefore [x, y, z].
   */
  public static NASTExprs invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
    try {
      // This decorated node is captured by every closure below, including the recursive call,
      // which reads child b from it.
      final DecoratedNode context = new PappendASTExprs(c_a, c_b).decorate(originCtx);
      return (NASTExprs)new Thunk(new Thunk.Evaluable<NASTExprs>() {
        public final NASTExprs eval() {
          final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              return context.childDecorated(PappendASTExprs.i_a);
            }
          });
          return (NASTExprs)new Thunk(new Thunk.Evaluable<NASTExprs>() {
            public final NASTExprs eval() {
              // Built here but evaluated only when no case matches, at which point Perror is
              // invoked with the fixed message.
              final Thunk<NASTExprs> matchFail = new Thunk(new Thunk.Evaluable<NASTExprs>() {
                public final NASTExprs eval() {
                  return (NASTExprs)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:481:4\n")));
                }
              });
              return new PatternLazy<DecoratedNode, NASTExprs>() {
                public final NASTExprs eval(final DecoratedNode context, DecoratedNode s) {
                  // follow forwards until a production matches or none is left
                  for (;;) { 
                    final DecoratedNode scrutinee = s;
                    final Node scrutineeNode = scrutinee.undecorate();
                    if (scrutineeNode instanceof PconsASTExpr) {
                      // The head and tail thunks defer decorating children 0 and 1 of the matched
                      // cons until the built result needs them.
                      final Thunk<DecoratedNode> headPattern = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return (DecoratedNode)scrutinee.childDecorated(0);
                        }
                      });
                      final Thunk<DecoratedNode> tailPattern = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return (DecoratedNode)scrutinee.childDecorated(1);
                        }
                      });
                      
                      return (NASTExprs)new Thunk(new Thunk.Evaluable<NASTExprs>() {
                        public final NASTExprs eval() {
                          final Thunk<NASTExprs> matchFailInner = new Thunk(new Thunk.Evaluable<NASTExprs>() {
                            public final NASTExprs eval() {
                              return (NASTExprs)matchFail.eval();
                            }
                          });
                          return (NASTExprs)new Thunk(new Thunk.Evaluable<NASTExprs>() {
                            public final NASTExprs eval() {
                              new Thunk(new Thunk.Evaluable<NASTExprs>() {
                                public final NASTExprs eval() {
                                  return (NASTExprs)matchFailInner.eval();
                                }
                              });
                              return (NASTExprs)new Thunk(new Thunk.Evaluable<NASTExprs>() {
                                public final NASTExprs eval() {
                                  final Thunk<DecoratedNode> tailDecorated = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return (DecoratedNode)tailPattern.eval();
                                    }
                                  });
                                  return (NASTExprs)new Thunk(new Thunk.Evaluable<NASTExprs>() {
                                    public final NASTExprs eval() {
                                      final Thunk<DecoratedNode> headDecorated = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                        public final DecoratedNode eval() {
                                          return (DecoratedNode)headPattern.eval();
                                        }
                                      });
                                      // The head is reused undecorated, and the tail is a thunk,
                                      // so each further recursive call happens only when that tail
                                      // is forced.
                                      return new PconsASTExpr(Thunk.transformUndecorate(headDecorated), new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // b is taken through childDecoratedLazy and undecorated
                                          // lazily, so this level passes it on without forcing it.
                                          return PappendASTExprs.invoke(originCtx, Thunk.transformUndecorate(tailDecorated), Thunk.transformUndecorate(context.childDecoratedLazy(i_b)));
                                        }
                                      }));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    
                    // Base case: an empty a yields b itself, undecorated, so appending to nil
                    // returns b unchanged.
                    if (scrutineeNode instanceof PnilASTExpr) { 
                      return (NASTExprs)context.childDecorated(i_b).undecorate();
                    }
                    
                    // A node that is neither cons nor nil and has nothing to forward to ends the
                    // match as a failure.
                    if (!s.undecorate().hasForward()) { 
                      return (NASTExprs)matchFail.eval();
                    }
                    // Replaces the scrutinee with its forward and retries both cases on the next
                    // pass of the loop.
                    s = s.forward();
                  } 
                } 
              }.eval(context, (DecoratedNode)matchExpr.eval());
            }
          }).eval();
        }
      }).eval();

    } catch(Throwable t) {
      // Any Throwable from decorating, matching or the failure branch is wrapped with the
      // function's name, so a trace shows which function it came from.
      throw new TraceException("Error while evaluating function silver:rewrite:appendASTExprs", t);
    }
  }

  /**
   * Adapts the array calling convention: children[0] becomes a and children[1] becomes b, and the
   * named arguments are ignored.
   */
  public static final class Factory extends NodeFactory<NASTExprs> {

      public Factory(){
        super();
      }

      @Override
      public final NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        return PappendASTExprs.invoke(originCtx, children[0], children[1]);
      }

      @Override
      public final AppTypeRep getType() {
        // Nested applications of a two-argument function constructor with no named parameters: it
        // is applied to ASTExprs, then ASTExprs, then the ASTExprs result type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs"));
      }

      @Override
      public final String toString() {
        return "silver:rewrite:appendASTExprs";
      }

  }
  
}
