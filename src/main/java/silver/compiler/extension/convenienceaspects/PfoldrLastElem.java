/*
 * Right fold over a non-empty list in which i turns the last element into the starting value
 * instead of a separate seed being folded onto, so [x1, x2, x3] gives f(x1, f(x2, i(x3))). invoke
 * decorates a function node holding the three lazy children and matches the list as cons or nil.
 * It then matches the tail: an empty tail applies i to the head, and a non-empty tail applies f to
 * the head and to a recursive call on the tail. An empty list raises an error. Factory exposes the
 * function as a polymorphic three-argument function value.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

/**
 * Function node with three children, f, i and l, kept lazily and read back through the decorated
 * context in invoke.
 */
public final class PfoldrLastElem extends FunctionNode {

  /**
   * Child indices match both the constructor's argument order and the order of the Factory's
   * children array.
   */
  public static final int i_f = 0;
  public static final int i_i = 1;
  public static final int i_l = 2;
  public static final Class<?>[] childTypes= {
      NodeFactory.class,
      NodeFactory.class,
      ConsCell.class};






  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_foldrLastElem;
  public static final String[] occurs_local = new String[num_local_attrs];



  /**
   * One slot per child, left null since no inherited attributes are supplied to any child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];









  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];


  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


  /**
   * Each child field holds a thunk until its getter forces it and stores the forced value back.
   */
  private Object f;
  private Object i;
  private Object l;


  public PfoldrLastElem(final Object f, final Object i, final Object l) {
    
    this.f = f;
    this.i = i;
    this.l = l;
  }

  public final NodeFactory<Object> getChild_f() {
    // Unchecked cast: the function value's result type is left as Object, matching the fold's
    // polymorphic result b.
    return (NodeFactory<Object>) (f = Util.demand(f));
  }

  public final NodeFactory<Object> getChild_i() {
    return (NodeFactory<Object>) (i = Util.demand(i));
  }

  public final ConsCell getChild_l() {
    return (ConsCell) (l = Util.demand(l));
  }


  
  @Override
  public Object getChild(final int index) {
    // Indices outside 0 to 2 return null.
    switch (index) {
    case i_f: return getChild_f();
    case i_i: return getChild_i();
    case i_l: return getChild_l();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_f: return f;
    case i_i: return i;
    case i_l: return l;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }



    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) {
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
    return "silver:compiler:extension:convenienceaspects:foldrLastElem";
  }
  /**
   * The outer thunk is evaluated at once, so the match runs eagerly; only the recursive call on
   * the tail and i's argument stay deferred.
   */
  public static Object invoke(final OriginContext originCtx, final Object f, final Object i, final Object l) {
    try {
      final DecoratedNode context = (new PfoldrLastElem(f, i, l)).decorate(originCtx);
      return new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          final Thunk<ConsCell> currMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
              return (ConsCell) context.childAsIs(PfoldrLastElem.i_l);
            }
          });
          return new PatternLazy<ConsCell, Object>() {
            @Override
            public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
              // An empty input has no last element to give to i, so it is rejected with this
              // message through Perror.
              if (scrutineeIter.nil()) {
                return Perror.invoke(originCtx, new StringCatter("You can't call foldrLastElem with an empty list"));
              } else if (!scrutineeIter.nil()) {
                // Head and tail are bound as thunks so that neither is computed until a branch
                // below needs it.
                final Thunk<Object> elem = new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return scrutinee.head();
                  }
                });
                final Thunk<ConsCell> tmp = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return scrutinee.tail();
                  }
                });
                return (Object) new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // more than one element left: f(head, foldrLastElem(f, i, rest))
                    final Thunk<Object> fail = new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return (Object) new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // This error thunk is constructed but not evaluated, so execution
                            // continues to the fold step below.
                            new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:62:9\n"));
                              }
                            });
                            return new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                final Thunk<ConsCell> rest = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return ((ConsCell) tmp.eval());
                                  }
                                });
                                return new Thunk<>(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          final Thunk<Object> head = new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              return ((Object) elem.eval());
                                            }
                                          });
                                          // f receives the head and the rest of the fold as
                                          // thunks, so if f never demands its second argument the
                                          // rest of the list is not traversed. For f as addition,
                                          // i as multiply by 10 and l = [1, 2, 3], the result is 1
                                          // + (2 + 3 * 10) = 33.
                                          return ((NodeFactory<Object>) context.childAsIs(PfoldrLastElem.i_f)).invoke(originCtx, new Object[] {head, new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                          public final Object eval() {
                                            // The recursive call passes f and i in their stored,
                                            // unforced form and the tail as rest, so each level
                                            // removes one element until the one-element case is
                                            // reached.
                                            return PfoldrLastElem.invoke(originCtx, context.childAsIsLazy(PfoldrLastElem.i_f), context.childAsIsLazy(PfoldrLastElem.i_i), rest);
                                          }
                                        })}, null);
                                        }
                                      }).
                                  eval();
                              }
                            }).eval();
                          }
                        }).
                        eval();
                      }
                    });
                    return (Object) new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // A second match on the tail decides between the last-element case and the
                        // fold step.
                        final Thunk<ConsCell> tailMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return ((ConsCell) tmp.eval());
                          }
                        });
                        return new PatternLazy<ConsCell, Object>() {
                          @Override
                          public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                            final ConsCell scrutinee = scrutineeIter;
                            if (scrutineeIter.nil()) {
                              // last element: apply i
                              return (Object) new Thunk<>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  final Thunk<Object> value = new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((Object) elem.eval());
                                    }
                                  });
                                  // For a one-element list the result is i(x); for [3] with i
                                  // multiplying by 10 that gives 30.
                                  return ((NodeFactory<Object>) context.childAsIs(PfoldrLastElem.i_i)).invoke(originCtx, new Object[] {value}, null);
                                }
                              }).eval();
                            } else {
                              // The tail still has elements, so control falls through to the fold
                              // step defined in fail.
                              return ((Object) fail.eval());
                            }
                          }
                        }.eval(context, ((ConsCell) tailMatch.eval()));
                      }
                    }).
                    eval();
                  }
                }).eval();
              } else {
                return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:62:9\n"));
              }
            }
          }.eval(context, ((ConsCell) currMatch.eval()));
        }
      }).
      eval();
    } catch (Throwable t) {
      // Errors raised while invoke runs, including the empty-list error, are rethrown with this
      // function's name attached.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:foldrLastElem", t);
    }
  }


  /**
   * Shared factory for using foldrLastElem as a function value.
   */
  public static final NodeFactory<? extends Object> factory = new Factory();
  public static final class Factory extends NodeFactory<Object> {
    public Factory() {}

    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are passed positionally as f, i and l, without being forced.
      return PfoldrLastElem.invoke(originCtx, children[0], children[1], children[2]);
    }
  
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep a = new VarTypeRep();
      final VarTypeRep b = new VarTypeRep();
      // Declared type: ((a, b) -> b, (a) -> b, [a]) -> b, with fresh type variables made on each
      // call of getType.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), a), b), b)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), a), b)), new AppTypeRep(new BaseTypeRep("[]"), a)), b);
    }
  
    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:foldrLastElem";
    }
  }
}
