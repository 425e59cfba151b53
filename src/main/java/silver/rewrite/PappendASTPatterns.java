/*
 * Concatenates two ASTPatterns lists by matching on the first list, child a, after decorating a
 * fresh node that holds both lists. A cons in a becomes a new cons with the same head, whose tail
 * is a thunk that calls invoke again on a's tail and b. A nil in a returns b undecorated. Other
 * nodes are followed through their forwards until cons or nil appears, and Perror is reached when
 * a node has no forward. The nested Factory exposes the same call through an array of children.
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

public final class PappendASTPatterns extends FunctionNode {

  /**
   * Positions of the two children. Child a is the list taken apart by the match, and child b is
   * appended after it.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Length of occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
   * whose entries stay null or zero here.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per child, filled in the static block with arrays of NASTPatterns.num_inh_attrs
   * null slots.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {

    childInheritedAttributes[i_a] = new Lazy[NASTPatterns.num_inh_attrs];
    childInheritedAttributes[i_b] = new Lazy[NASTPatterns.num_inh_attrs];

  }

  /**
   * Shared factory instance used to call this function generically with an array of children.
   */
  public static final NodeFactory<NASTPatterns> factory = new Factory();

  /**
   * Each child may be unforced or already a NASTPatterns; typing the field as Object allows the
   * getters to replace the stored value with its forced form.
   */
  private Object child_a;
  private Object child_b;

  public PappendASTPatterns(Object c_a, Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }
  
  public final NASTPatterns getChild_a() {
    // After demand the forced node is stored back, so repeated access skips re-forcing.
    NASTPatterns child = (NASTPatterns) common.Util.demand(this.child_a);
    this.child_a = child;
    return child;
  }
  
  public final NASTPatterns getChild_b() {
    NASTPatterns child = (NASTPatterns) common.Util.demand(this.child_b);
    this.child_b = child;
    return child;
  }

  

  /**
   * Indices 0 and 1 return the forced child, and anything else returns null.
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
   * Gives the raw stored child without forcing it. It is a forced node only once the matching
   * getter has been called.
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
    return "silver:rewrite:appendASTPatterns";
  }

  /**
   * Worked case with a = [p] and b = [q, r]: child a is a cons, so the result is cons(p, T).
   * Forcing T calls invoke([], [q, r]), which hits the nil case and returns [q, r], so the whole
   * list is [p, q, r].
   */
  public static NASTPatterns invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
    try {
      // All closures below, including the recursive step, share this decorated node and read child
      // b through it.
      final DecoratedNode context = new PappendASTPatterns(c_a, c_b).decorate(originCtx);
      return (NASTPatterns)new Thunk(new Thunk.Evaluable<NASTPatterns>() {
        public final NASTPatterns eval() {
          final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              return context.childDecorated(PappendASTPatterns.i_a);
            }
          });
          return (NASTPatterns)new Thunk(new Thunk.Evaluable<NASTPatterns>() {
            public final NASTPatterns eval() {
              // Deferred failure; the Perror call with the message below runs only if the loop
              // finds no match.
              final Thunk<NASTPatterns> matchFail = new Thunk(new Thunk.Evaluable<NASTPatterns>() {
                public final NASTPatterns eval() {
                  return (NASTPatterns)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:165:4\n")));
                }
              });
              return new PatternLazy<DecoratedNode, NASTPatterns>() {
                public final NASTPatterns eval(final DecoratedNode context, DecoratedNode s) {
                  // follow forwards until a production matches or none is left
                  for (;;) { 
                    final DecoratedNode scrutinee = s;
                    final Node scrutineeNode = scrutinee.undecorate();
                    if (scrutineeNode instanceof PconsASTPattern) {
                      // Children 0 and 1 of the cons are decorated only when these thunks are
                      // evaluated.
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
                      
                      return (NASTPatterns)new Thunk(new Thunk.Evaluable<NASTPatterns>() {
                        public final NASTPatterns eval() {
                          final Thunk<NASTPatterns> matchFailInner = new Thunk(new Thunk.Evaluable<NASTPatterns>() {
                            public final NASTPatterns eval() {
                              return (NASTPatterns)matchFail.eval();
                            }
                          });
                          return (NASTPatterns)new Thunk(new Thunk.Evaluable<NASTPatterns>() {
                            public final NASTPatterns eval() {
                              new Thunk(new Thunk.Evaluable<NASTPatterns>() {
                                public final NASTPatterns eval() {
                                  return (NASTPatterns)matchFailInner.eval();
                                }
                              });
                              return (NASTPatterns)new Thunk(new Thunk.Evaluable<NASTPatterns>() {
                                public final NASTPatterns eval() {
                                  final Thunk<DecoratedNode> tailDecorated = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return (DecoratedNode)tailPattern.eval();
                                    }
                                  });
                                  return (NASTPatterns)new Thunk(new Thunk.Evaluable<NASTPatterns>() {
                                    public final NASTPatterns eval() {
                                      final Thunk<DecoratedNode> headDecorated = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                        public final DecoratedNode eval() {
                                          return (DecoratedNode)headPattern.eval();
                                        }
                                      });
                                      // The new cons takes the existing head undecorated. Its tail
                                      // is a thunk, so deeper recursion happens one level at a
                                      // time as tails are forced.
                                      return new PconsASTPattern(Thunk.transformUndecorate(headDecorated), new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // Child b goes through childDecoratedLazy and
                                          // transformUndecorate, so it is handed on without being
                                          // forced at this level.
                                          return PappendASTPatterns.invoke(originCtx, Thunk.transformUndecorate(tailDecorated), Thunk.transformUndecorate(context.childDecoratedLazy(i_b)));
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
                    
                    // Empty a means the result is exactly b, undecorated.
                    if (scrutineeNode instanceof PnilASTPattern) { 
                      return (NASTPatterns)context.childDecorated(i_b).undecorate();
                    }
                    
                    // Neither constructor matched and there is no forward to try, so the match
                    // fails.
                    if (!s.undecorate().hasForward()) { 
                      return (NASTPatterns)matchFail.eval();
                    }
                    // Moves to the forwarded node and loops to test cons and nil again.
                    s = s.forward();
                  } 
                } 
              }.eval(context, (DecoratedNode)matchExpr.eval());
            }
          }).eval();
        }
      }).eval();

    } catch(Throwable t) {
      // Wraps any Throwable from this evaluation, including a match failure, with the function's
      // name for the trace.
      throw new TraceException("Error while evaluating function silver:rewrite:appendASTPatterns", t);
    }
  }

  /**
   * Bridges array-style invocation to invoke: element 0 is a, element 1 is b, and
   * namedNotApplicable is unused.
   */
  public static final class Factory extends NodeFactory<NASTPatterns> {

      public Factory(){
        super();
      }

      @Override
      public final NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        return PappendASTPatterns.invoke(originCtx, children[0], children[1]);
      }

      @Override
      public final AppTypeRep getType() {
        // Describes ASTPatterns -> ASTPatterns -> ASTPatterns. A two-argument function type with
        // no named parameters is applied in turn to the two argument types and then the result
        // type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns"));
      }

      @Override
      public final String toString() {
        return "silver:rewrite:appendASTPatterns";
      }

  }
  
}
