/*
 * Flattens the sub-patterns of a pattern list into one new pattern list. A pattern that is a
 * production application pattern, after following any forwards, contributes the patterns gathered
 * from its parenthesised argument list, and any other pattern contributes nothing. invoke
 * decorates a function node around the lazy pl child and collects pl's patterns with
 * PcollectPatternsFromPatternList. It then maps the matching lambda over those patterns, folds the
 * resulting lists together with list append, and passes the flat list to
 * PmakePatternListFromListofPatterns along with pl's location annotation. Factory exposes invoke
 * as a one-argument function value from PatternList to PatternList.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Isilver_core_Alt_silver_core_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a_b;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Pnew;

/**
 * Function node whose single child is the PatternList argument; the node is decorated only so that
 * invoke has a context from which to read that child lazily.
 */
public final class PextractSubPatternListsFromPatterns extends FunctionNode {

  /**
   * Child index of pl, used by getChild, getChildLazy and by invoke when it reads the child back
   * from the decorated context.
   */
  public static final int i_pl = 0;
  public static final Class<?>[] childTypes= {
      NPatternList.class};






  /**
   * The local attribute count comes from the Init registry, and occurs_local, localAttributes and
   * localInheritedAttributes are all sized from it and indexed by local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];



  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  static {
    // pl's slot holds one entry per inherited attribute of NPatternList, so inherited equations
    // for pl are looked up by that attribute's index.
    childInheritedAttributes[i_pl] = new Lazy[NPatternList.num_inh_attrs];
  }









  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];


  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


  /**
   * Holds either an unevaluated thunk or, once getChild_pl has run, the forced NPatternList.
   */
  private Object pl;




  public PextractSubPatternListsFromPatterns(final Object pl) {
    
    this.pl = pl;
  }

  public final NPatternList getChild_pl() {
    // Util.demand forces the value and writes it back into the field, so later calls return the
    // cached pattern list without evaluating it again.
    return (NPatternList) (pl = Util.demand(pl));
  }


  
  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null rather than throwing.
    switch (index) {
    case i_pl: return getChild_pl();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the field as stored, which may still be unforced, unlike getChild.
    case i_pl: return pl;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromPatterns";
  }
  /**
   * Decorating first builds the context that the later thunks read pl from, so this step must come
   * before any of them is evaluated.
   */
  public static NPatternList invoke(final OriginContext originCtx, final Object pl) {
    try {
      final DecoratedNode context = (new PextractSubPatternListsFromPatterns(pl)).decorate(originCtx);
      return PmakePatternListFromListofPatterns.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<ConsCell>() {
          @Override
          public final ConsCell eval() {
            // Foldr with the List append member and nil as the start concatenates the per-pattern
            // lists; for example [[a, b], [c], []] becomes [a, b, c].
            return (ConsCell) Pfoldr.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return (new Isilver_core_Semigroup_a_b(new Isilver_core_Alt_silver_core_List()).getMember_append());
              }
            }), ConsCell.nil, new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                // Maps the lambda below over the patterns collected from pl, giving one list of
                // patterns per top-level pattern.
                return (ConsCell) (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {
                  new NodeFactory<ConsCell>() {
                    @Override
                    public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                      // pat may still be a thunk; it is forced only when currMatch is evaluated.
                      final Object pat = args[0];
                      return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          // Fallback for a pattern that is not a production application: the inner
                          // error thunk is only constructed and not evaluated, so this returns nil
                          // and the pattern adds nothing to the result.
                          final Thunk<ConsCell> fail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                            @Override
                            public final ConsCell eval() {
                              return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                @Override
                                public final ConsCell eval() {
                                  new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                    @Override
                                    public final ConsCell eval() {
                                      return (ConsCell) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:46:25\n"));
                                    }
                                  });
                                  return ConsCell.nil;
                                }
                              }).eval();
                            }
                          });
                          return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                            @Override
                            public final ConsCell eval() {
                              final Thunk<NPattern> currMatch = new Thunk<>(new Thunk.Evaluable<NPattern>() {
                                @Override
                                public final NPattern eval() {
                                  // The forced pattern is then decorated with this function's
                                  // context as the scrutinee, with no inherited attributes
                                  // supplied.
                                  return ((NPattern) Util.demand(pat));
                                }
                              });
                              return new PatternLazy<DecoratedNode, ConsCell>() {
                                @Override
                                public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                  // Walks the forwarding chain: when the current node is not a
                                  // PprodAppPattern but forwards, matching retries on its forward,
                                  // so a production that forwards to an application pattern still
                                  // matches.
                                  forward: while (true) {
                                      final DecoratedNode scrutinee = scrutineeIter;
                                      final Node scrutineeNode = scrutinee.undecorate();
                                      // Children of PprodAppPattern are read by position: 0 is the
                                      // name, 1 and 3 are the parenthesis terminals, and 2 is the
                                      // argument PatternList.
                                      if (scrutineeNode instanceof PprodAppPattern) {
                                        Thunk<DecoratedNode> qName = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            return scrutinee.childDecorated(0);
                                          }
                                        });
                                        Thunk<TLParen_t> lParen = new Thunk<>(new Thunk.Evaluable<TLParen_t>() {
                                          @Override
                                          public final TLParen_t eval() {
                                            return (TLParen_t) scrutinee.childAsIs(1);
                                          }
                                        });
                                        Thunk<DecoratedNode> ps = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            return scrutinee.childDecorated(2);
                                          }
                                        });
                                        Thunk<TRParen_t> rParen = new Thunk<>(new Thunk.Evaluable<TRParen_t>() {
                                          @Override
                                          public final TRParen_t eval() {
                                            return (TRParen_t) scrutinee.childAsIs(3);
                                          }
                                        });
                                        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                            final Thunk<DecoratedNode> innerPs = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                              @Override
                                              public final DecoratedNode eval() {
                                                return ((DecoratedNode) ps.eval());
                                              }
                                            });
                                            // The argument list at index 2 is undecorated again
                                            // before collecting, so
                                            // PcollectPatternsFromPatternList receives the plain
                                            // PatternList with an empty accumulator.
                                            return (ConsCell) PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(innerPs), ConsCell.nil);
                                          }
                                        }).eval();
                                      }
                                      if (scrutineeIter.undecorate().hasForward()) {
                                        scrutineeIter = scrutineeIter.forward();
                                        continue forward;
                                      } else {
                                        // Reached once the forwarding chain ends without finding
                                        // an application pattern.
                                        return (ConsCell) fail.eval();
                                      }
                                  }
                                }
                              }.eval(context, ((NPattern) currMatch.eval()).decorate(context, (Lazy[]) null));
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                
                    @Override
                    public final TypeRep getType() {
                      // Type of the lambda: a one-argument function from Pattern to a list of
                      // Pattern.
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
                    }
                
                    @Override
                    public final String toString() {
                      return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:46:8";
                    }
                  }
                , new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    // Source of the map: the patterns of pl itself, collected starting from an
                    // empty list.
                    return (ConsCell) PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(PextractSubPatternListsFromPatterns.i_pl)), ConsCell.nil);
                  }
                })}
                , null);
              }
            }));
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The result's location is pl's location annotation, read from the undecorated copy
            // that Pnew produces from the decorated child.
            return ((NPatternList) Pnew.invoke(originCtx, context.childDecoratedLazy(PextractSubPatternListsFromPatterns.i_pl))).getAnno_silver_core_location();
          }
        }));
    } catch (Throwable t) {
      // Failures raised while invoke runs, including those from the called functions, are rethrown
      // with this function's name so the trace shows where they occurred.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractSubPatternListsFromPatterns", t);
    }
  }


  public static final class Factory extends NodeFactory<NPatternList> {
    public Factory() {}

    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is passed through unforced as pl.
      return PextractSubPatternListsFromPatterns.invoke(originCtx, children[0]);
    }
  
    @Override
    public final AppTypeRep getType() {
      // Declared type: a function from PatternList to PatternList.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
  
    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromPatterns";
    }
  }


  /**
   * Shared factory instance for callers that need this function as a value.
   */
  public static final NodeFactory<? extends NPatternList> factory = new Factory();

}
