/*
 * Decides whether two patterns are of the same kind, using lazy thunks throughout. The left
 * pattern is decorated first and classified as a named production application, a variable pattern
 * or a wildcard; only then is the right pattern decorated and checked for that same kind. Either
 * side that matches none of these kinds is followed through its forwards until one matches or no
 * forward remains, which gives false. Two named applications are equal only if their production
 * names are equal strings. Two variables or two wildcards are always equal, whatever the variable
 * names.
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PprodAppPattern_named;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.Isilver_core_Eq_String;
import silver.core.Perror;

/**
 * A function node with two Pattern children; all real work happens in the static invoke, and
 * instances exist only to be decorated there.
 */
public final class PeqKindPattern extends FunctionNode {
  /**
   * Child indices used by childDecorated and by the child arrays below: 0 is the left pattern and
   * 1 is the right.
   */
  public static final int i_l = 0;
  public static final int i_r = 1;
  public static final Class<?>[] childTypes = {NPattern.class,NPattern.class};

  /**
   * The local-attribute count comes from the shared Init class; occurs_local, localAttributes and
   * localInheritedAttributes are all sized from it, so indexes into them must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_eqKindPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Each child gets one slot per inherited attribute of NPattern; the slots are static and
    // shared by every instance of this node.
    childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NPattern.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  
  /**
   * Children are stored as given, possibly as unevaluated thunks; nothing is forced when the node
   * is built.
   */
  public PeqKindPattern(final Object l, final Object r) {
    super();
    this.child_l = l;
    this.child_r = r;
  }
  
  private Object child_l;
  
  public final NPattern getChild_l() {
    // Util.demand forces the stored value and writes the result back into the field, so later
    // calls return the cached value without re-running the thunk.
    return (NPattern)(this.child_l = Util.demand(this.child_l));
  }
  private Object child_r;
  
  public final NPattern getChild_r() {
    return (NPattern)(this.child_r = Util.demand(this.child_r));
  }
  
  /**
   * Forces the child; any index other than 0 or 1 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_l();
    case 1: return this.getChild_r();
    default: return null;
    }
  }

  /**
   * Returns the child exactly as stored, without forcing it, for callers that must stay lazy.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_l;
    case 1: return this.child_r;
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
    return "silver:compiler:extension:convenienceaspects:eqKindPattern";
  }
  /**
   * Shared factory for calling this function through the generic NodeFactory interface.
   */
  public static final NodeFactory<? extends Boolean> factory = new Factory();
  
  public static Boolean invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
    try {
    // Decorating the new node gives the DecoratedNode whose childDecorated calls below reach the
    // two patterns.
    final DecoratedNode context = new PeqKindPattern(c_l, c_r).decorate(originCtx);
    // The outer thunk is forced at once, so the Boolean is computed during this call; laziness
    // only defers the inner steps.
    return new Thunk<Boolean>(
      new Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          // Fallback for a left pattern that, after every forward, is none of the three recognised
          // kinds; it is reached only from the final else of the left-hand loop. Such a pattern is
          // unequal to any right pattern: the catch-all yields false and never forces the error.
          final Thunk<Boolean> fail = new Thunk<Boolean>(
            new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                return new Thunk<Boolean>(
                  new Thunk.Evaluable<Boolean>() {
                    public final Boolean eval() {
                      final Thunk<Boolean> valError = new Thunk<Boolean>(
                        new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final StringCatter msg = new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:377:9\n");
                            return (Boolean) Perror.invoke(originCtx, msg);
                          }
                        }
                      );
                      return false;
                    }
                  }
                ).eval();
              }
            }
          );
          // first child match
          final Thunk<DecoratedNode> leftMatch = new Thunk<DecoratedNode>(
            new Thunk.Evaluable<DecoratedNode>() {
              // Forces decoration of the left child only when the matcher below needs its
              // scrutinee.
              public final DecoratedNode eval() {
                return context.childDecorated(0);
              }
            }
          );
          
          // Each pass tests the current node's production in a fixed order (named, variable,
          // wildcard) and returns on the first hit; on a miss it moves to the node's forward and
          // tests again.
          return new PatternLazy<DecoratedNode,Boolean>() {
            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.undecorate();
                // A named production application: its child 0 is the production name, child 2 the
                // argument patterns, the rest are punctuation tokens.
                if(scrutineeNode instanceof PprodAppPattern_named) {
                  // The left name is held in a thunk and is decorated only if the right side also
                  // turns out to be a named application.
                  final Thunk<DecoratedNode> leftPv = new Thunk<DecoratedNode>(
                    new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                    }
                  );
                  new Thunk<TLParen_t>(
                    new Thunk.Evaluable<TLParen_t>() {
                      public final TLParen_t eval() {
                        return (TLParen_t)scrutinee.childAsIs(1);
                      }
                    }
                  );
                  final Thunk<DecoratedNode> leftPattern = new Thunk<DecoratedNode>(
                    new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(2);
                      }
                    }
                  );
                  new Thunk<TComma_t>(
                    new Thunk.Evaluable<TComma_t>() {
                      public final TComma_t eval() {
                        return (TComma_t)scrutinee.childAsIs(3);
                      }
                    }
                  );
                  new Thunk<DecoratedNode>(
                    new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(4);
                      }
                    }
                  );
                  new Thunk<TRParen_t>(
                    new Thunk.Evaluable<TRParen_t>() {
                      public final TRParen_t eval() {
                        return (TRParen_t)scrutinee.childAsIs(5);
                      }
                    }
                  );
                  return new Thunk<Boolean>(
                    new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        // Reached when the right pattern, after all its forwards, is not a named
                        // application; the result is then false.
                        final Thunk<Boolean> failNamed = new Thunk<Boolean>(
                          new Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              return new Thunk<Boolean>(
                                new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    new Thunk<Boolean>(
                                      new Thunk.Evaluable<Boolean>() {
                                        public final Boolean eval() {
                                          return fail.eval();
                                        }
                                      }
                                    );
                                    return false;
                                  }
                                }
                              ).eval();
                            }
                          }
                        );
                        // second child match
                        final Thunk<DecoratedNode> rightMatch = new Thunk<DecoratedNode>(
                          new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              // The right child is decorated only here, after the left has been
                              // classified, so a right side is never forced if the left falls
                              // through to fail.
                              return context.childDecorated(1);
                            }
                          }
                        );
                        
                        // Same forward-following loop as for the left side, but it only accepts a
                        // named application.
                        return new PatternLazy<DecoratedNode,Boolean>() {
                          public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            while(true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.undecorate();
                              if(scrutineeNode instanceof PprodAppPattern_named) {
                                final Thunk<DecoratedNode> rightPv = new Thunk<DecoratedNode>(
                                  new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  }
                                );
                                new Thunk<TLParen_t>(
                                  new Thunk.Evaluable<TLParen_t>() {
                                    public final TLParen_t eval() {
                                      return (TLParen_t)scrutinee.childAsIs(1);
                                    }
                                  }
                                );
                                final Thunk<DecoratedNode> rightPattern = new Thunk<DecoratedNode>(
                                  new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(2);
                                    }
                                  }
                                );
                                new Thunk<TComma_t>(
                                  new Thunk.Evaluable<TComma_t>() {
                                    public final TComma_t eval() {
                                      return (TComma_t)scrutinee.childAsIs(3);
                                    }
                                  }
                                );
                                new Thunk<DecoratedNode>(
                                  new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(4);
                                    }
                                  }
                                );
                                new Thunk<TRParen_t>(
                                  new Thunk.Evaluable<TRParen_t>() {
                                    public final TRParen_t eval() {
                                      return (TRParen_t)scrutinee.childAsIs(5);
                                    }
                                  }
                                );
                                return new Thunk<Boolean>(
                                  new Thunk.Evaluable<Boolean>() {
                                    public final Boolean eval() {
                                      // Both names are wrapped again so the string comparison
                                      // forces each one only when it reads it.
                                      final Thunk<DecoratedNode> rightName = new Thunk<DecoratedNode>(
                                        new Thunk.Evaluable<DecoratedNode>() {
                                          public final DecoratedNode eval() {
                                            return rightPv.eval();
                                          }
                                        }
                                      );
                                      
                                      return new Thunk<Boolean>(
                                        new Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            final Thunk<DecoratedNode> leftName = new Thunk<DecoratedNode>(
                                              new Thunk.Evaluable<DecoratedNode>() {
                                                public final DecoratedNode eval() {
                                                  return leftPv.eval();
                                                }
                                              }
                                            );
                                            
                                            // Compares the name strings with the String Eq
                                            // instance. For example, left f(x) and right f(_) give
                                            // "f" equals "f", so true; left f(x) and right g(x)
                                            // give false. Arguments and their sub-patterns are not
                                            // inspected.
                                            return
                                              (Boolean)
                                                new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new Thunk<StringCatter>(
                                                  new Thunk.Evaluable<StringCatter>() {
                                                    public final StringCatter eval() {
                                                      // Reads the name attribute synthesized by the right
                                                      // production's QName child.
                                                      return
                                                        (StringCatter)
                                                          rightName.eval()
                                                            .synthesized(
                                                              silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName
                                                            );
                                                    }
                                                  }
                                                ),new Thunk<StringCatter>(
                                                  new Thunk.Evaluable<StringCatter>() {
                                                    public final StringCatter eval() {
                                                      return
                                                        (StringCatter)
                                                          leftName.eval()
                                                            .synthesized(
                                                              silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName
                                                            );
                                                    }
                                                  }
                                                )}, null);
                                          }
                                        }
                                      ).eval();
                                    }
                                  }
                                ).eval();
                              }
                              // The right node is no named application: follow its forward if it
                              // has one, otherwise give up with false.
                              if(scrutineeIter.undecorate().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                              else { return failNamed.eval(); }
                            }
                          }
                        }.eval(context, rightMatch.eval());
                      }
                    }
                  ).eval();
                }
                // Variable pattern on the left: the variable's own name is not used, only its
                // kind.
                if(scrutineeNode instanceof PvarPattern) {
                  new Thunk<DecoratedNode>(
                    new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                    }
                  );
                  return new Thunk<Boolean>(
                    new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        final Thunk<Boolean> failVar = new Thunk<Boolean>(
                          new Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              return new Thunk<Boolean>(
                                new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    new Thunk<Boolean>(
                                      new Thunk.Evaluable<Boolean>() {
                                        public final Boolean eval() {
                                          return fail.eval();
                                        }
                                      }
                                    );
                                    return false;
                                  }
                                }
                              ).eval();
                            }
                          }
                        );
                        // second child match
                        final Thunk<DecoratedNode> rightMatchVar = new Thunk<DecoratedNode>(
                          new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return context.childDecorated(1);
                            }
                          }
                        );
                        
                        return new PatternLazy<DecoratedNode,Boolean>() {
                          public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            while(true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.undecorate();
                              // Any right variable pattern matches, so left x and right y give
                              // true.
                              if(scrutineeNode instanceof PvarPattern) {
                                new Thunk<DecoratedNode>(
                                  new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  }
                                );
                                return true;
                              }
                              // If the right side is not a variable and has no forward, the result
                              // is false, for example left x and right _.
                              if(scrutineeIter.undecorate().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                              else { return failVar.eval(); }
                            }
                          }
                        }.eval(context, rightMatchVar.eval());
                      }
                    }
                  ).eval();
                }
                // Wildcard on the left: its underscore token is not compared, only the pattern
                // kind.
                if(scrutineeNode instanceof PwildcPattern) {
                  final Thunk<TUnderScore_t> leftWild = new Thunk<TUnderScore_t>(
                    new Thunk.Evaluable<TUnderScore_t>() {
                      public final TUnderScore_t eval() {
                        return (TUnderScore_t)scrutinee.childAsIs(0);
                      }
                    }
                  );
                  return new Thunk<Boolean>(
                    new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        final Thunk<Boolean> failWild = new Thunk<Boolean>(
                          new Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              return new Thunk<Boolean>(
                                new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    new Thunk<Boolean>(
                                      new Thunk.Evaluable<Boolean>() {
                                        public final Boolean eval() {
                                          return fail.eval();
                                        }
                                      }
                                    );
                                    return false;
                                  }
                                }
                              ).eval();
                            }
                          }
                        );
                        // second child match
                        final Thunk<DecoratedNode> rightMatchWild = new Thunk<DecoratedNode>(
                          new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return context.childDecorated(1);
                            }
                          }
                        );
                        
                        return new PatternLazy<DecoratedNode,Boolean>() {
                          public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            while(true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.undecorate();
                              // Two wildcards always match, giving true.
                              if(scrutineeNode instanceof PwildcPattern) {
                                new Thunk<TUnderScore_t>(
                                  new Thunk.Evaluable<TUnderScore_t>() {
                                    public final TUnderScore_t eval() {
                                      return (TUnderScore_t)scrutinee.childAsIs(0);
                                    }
                                  }
                                );
                                return true;
                              }
                              // A right side that is not a wildcard and cannot forward gives
                              // false, for example left _ and right x.
                              if(scrutineeIter.undecorate().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                              else { return failWild.eval(); }
                            }
                          }
                        }.eval(context, rightMatchWild.eval());
                      }
                    }
                  ).eval();
                }
                // The left node matched no kind: retry with its forward, or fall back to fail,
                // which yields false.
                if(scrutineeIter.undecorate().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                else { return fail.eval(); }
              }
            }
          }.eval(context, leftMatch.eval());
        }
      }
    ).eval();
    }
    catch (Throwable t) {
      // Any failure during evaluation is wrapped with this function's name so the trace shows
      // where it happened.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:eqKindPattern", t);
    }
  }
  
 
  /**
   * Adapts the generic array-based call to invoke.
   */
  public static final class Factory extends NodeFactory<Boolean> {
    
    public final Boolean invoke(final OriginContext originCtx, final Object[] c, final Object[] annos) {
      // Only the first two entries of c are used; annos is ignored.
      return PeqKindPattern.invoke(originCtx, c[0], c[1]);
    }
    
    public final AppTypeRep getType() {
      // The curried type Pattern -> Pattern -> Boolean, built from nested applications of a
      // two-argument function type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("Boolean"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:eqKindPattern";
    }
    

  } // end of class Factory
  

} // end of function PeqKindPattern
