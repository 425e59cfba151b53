/*
 * Decides whether two pattern trees have the same outermost form: two named production
 * applications with the same production name, two variable patterns, or two wildcards. invoke puts
 * both arguments into a node of this class and decorates it. It then runs a lazy match on the
 * decorated left child; for each form it recognises, a second match checks the decorated right
 * child for that same form. Each match follows its pattern's forwarding chain until a recognised
 * form turns up or no forward remains, and then a failure thunk yields false. The nested Factory
 * exposes the same function through a children array and reports its type as Pattern, Pattern to
 * Boolean.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NPattern;
import silver.core.Isilver_core_Eq_String;
import silver.core.Perror;

/**
 * A node with two children at indexes i_l and i_r; its static tables hold per-child and per-local
 * attribute slots that the accessor overrides below return by key.
 */
public final class PeqProdNamePattern extends FunctionNode {
  /**
   * Index of the left pattern; used for the row in childInheritedAttributes, for getChild case 0
   * and for context.childDecorated in invoke.
   */
  public static final int i_l = 0;
  /**
   * Index of the right pattern; it plays the same three roles as i_l, at position 1.
   */
  public static final int i_r = 1;
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * all four accept the same key range 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_eqProdNamePattern;
  /**
   * Names of local attributes by index, read by getNameOfLocalAttr; entries stay null unless
   * filled elsewhere.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per child, indexed by i_l and i_r; the static block gives each row its own
   * array.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Shared across all instances because it is static; getLocal returns entries from it by key.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * One row per local attribute, returned by getLocalInheritedAttributes; rows not assigned
   * elsewhere stay null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in i_l then i_r order; both entries are -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  /**
   * Created with one zero entry per local attribute.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds whatever the constructor received until getChild_l first demands it; after that it holds
   * the NPattern result.
   */
  private Object child_l;
  private Object child_r;
  static  {
    // Both children are NPattern values, so each row gets one slot per NPattern inherited
    // attribute; the slots start null.
    childInheritedAttributes[PeqProdNamePattern.i_l] = new Lazy[NPattern.num_inh_attrs];
    childInheritedAttributes[PeqProdNamePattern.i_r] = new Lazy[NPattern.num_inh_attrs];
  }
  /**
   * Stores both arguments as given, without evaluating them; invoke passes its l and r straight
   * through here.
   */
  public PeqProdNamePattern(final Object l, final Object r) {
    super();
    this.child_l = l;
    this.child_r = r;
  }
  /**
   * Returns the left child as an NPattern, demanding the stored object on the first call.
   */
  public final NPattern getChild_l() {
    final NPattern undecCh = (NPattern)Util.demand(this.child_l);
    // Writing the demanded value back means later calls, and getChildLazy(0), see the NPattern
    // itself rather than the object passed to the constructor.
    this.child_l = undecCh;
    return undecCh;
  }
  /**
   * Mirrors getChild_l for the right child, with the same write-back of the demanded value.
   */
  public final NPattern getChild_r() {
    final NPattern undecCh = (NPattern)Util.demand(this.child_r);
    this.child_r = undecCh;
    return undecCh;
  }
  @Override()
  public Object getChild(final int index) {
    // Only indexes 0 and 1 are children; the cases here must stay in step with getChildLazy and
    // getNumberOfChildren.
    switch (index){
    case 0:
      return this.getChild_l();
    case 1:
      return this.getChild_r();
    default:
      // An out-of-range index gives null rather than throwing.
      return null;
    }
  }
  @Override()
  public Object getChildLazy(final int index) {
    switch (index){
    case 0:
      return this.child_l;
    case 1:
      return this.child_r;
    default:
      return null;
    }
  }
  @Override()
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override()
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override()
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override()
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override()
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override()
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override()
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:eqProdNamePattern";
  }
  /**
   * Returns true only when both patterns reach the same recognised form, with equal production
   * names in the named case; l and r may be unevaluated and are demanded only when a child is
   * decorated.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object l, final Object r) {
    try {
      final DecoratedNode context;
      // Decorating the wrapper node makes context.childDecorated available for both children; the
      // match expressions below read the children only through this context.
      context = new PeqProdNamePattern(l, r).decorate(originCtx);
      // Named production patterns compare by production name; variable and wildcard patterns match only their own kind; any other left pattern compares unequal.
      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
        public final Boolean eval() {
          // Decorates the left child lazily; it is forced only when the outer pattern match starts
          // on it.
          final Thunk<common.DecoratedNode> matchExpr0 = new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
            public final common.DecoratedNode eval() {
              return context.childDecorated(PeqProdNamePattern.i_l);
            }
          });
          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
            public final Boolean eval() {
              // Decorates the right child lazily; each left-side branch forces it again as the
              // start of its own right-side match, so the right pattern is always examined from
              // its first node.
              final Thunk<common.DecoratedNode> matchExpr1 = new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                public final common.DecoratedNode eval() {
                  return context.childDecorated(PeqProdNamePattern.i_r);
                }
              });
              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                public final Boolean eval() {
                  // Outer fallback for the whole match; it evaluates to false, and the failure
                  // thunks of every left-side branch end in it.
                  final Thunk<Boolean> matchFail0 = new Thunk(new Thunk.Evaluable<Boolean>(){
                    public final Boolean eval() {
                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                        public final Boolean eval() {
                          // Holds the error for a pattern-match failure at the listed source
                          // location.
                          final Thunk<Boolean> matchFail1 = new Thunk(new Thunk.Evaluable<Boolean>(){
                            public final Boolean eval() {
                              // The case's own failure, which its catch-all rule below never forces.
                              return (Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:435:9\n")));
                            }
                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                            public final Boolean eval() {
                              // This thunk is built but never evaluated, so the error branch is
                              // never forced from here and the enclosing block simply yields false.
                              new Thunk(new Thunk.Evaluable<Boolean>(){
                                public final Boolean eval() {
                                  return matchFail1.<Boolean>eval();
                                }
                              });
                              // Reached when the left pattern matches none of the handled kinds;
                              // such a pattern is unequal to any right pattern.
                              return false;
                            }
                          }).<Boolean>eval();
                        }
                      }).<Boolean>eval();
                    }
                  });
                  // First pattern match, applied to the decorated left child passed at the end of
                  // this expression; the scrutinee variable names the node at the current step of
                  // its forwarding chain.
                  return (new PatternLazy<common.DecoratedNode,Boolean>(){
                    public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                      // One pass per node on the forwarding chain; each pass either returns from a
                      // recognised case, returns false at the end of the chain, or steps to the
                      // forward and tries again.
                      while (true){
                        final common.DecoratedNode scrutinee;
                        scrutinee = scrutineeIter;
                        // The instanceof tests need the undecorated node, since only it has the
                        // concrete production class.
                        final common.Node scrutineeNode = scrutinee.undecorate();
                        // Left named-production case; child 0 supplies the production name, and
                        // children 1 to 5 are the parenthesis, comma and argument children, which
                        // are wrapped in thunks that nothing here evaluates.
                        if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) {
                          // The left production's name child, decorated only when the string
                          // comparison finally needs it, which is after the right pattern has also
                          // matched as a named production.
                          final Thunk<common.DecoratedNode> patNameL = new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(0);
                            }
                          });
                          new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TLParen_t>(){
                            public final silver.compiler.definition.core.TLParen_t eval() {
                              return (silver.compiler.definition.core.TLParen_t)scrutinee.childAsIs(1);
                            }
                          });
                          new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(2);
                            }
                          });
                          new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TComma_t>(){
                            public final silver.compiler.definition.core.TComma_t eval() {
                              return (silver.compiler.definition.core.TComma_t)scrutinee.childAsIs(3);
                            }
                          });
                          new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(4);
                            }
                          });
                          new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TRParen_t>(){
                            public final silver.compiler.definition.core.TRParen_t eval() {
                              return (silver.compiler.definition.core.TRParen_t)scrutinee.childAsIs(5);
                            }
                          });
                          // Each level of this nesting adds one failure thunk that delegates to
                          // the previous one and then evaluates the next level; the value of the
                          // whole nesting is what the right-side match returns.
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                            public final Boolean eval() {
                              // matchFail2 to matchFail7 each forward to the one before, so
                              // forcing any of them lands on matchFail0 and yields false.
                              final Thunk<Boolean> matchFail2 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                public final Boolean eval() {
                                  return matchFail0.<Boolean>eval();
                                }
                              });
                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                public final Boolean eval() {
                                  final Thunk<Boolean> matchFail3 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                    public final Boolean eval() {
                                      return matchFail2.<Boolean>eval();
                                    }
                                  });
                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                    public final Boolean eval() {
                                      final Thunk<Boolean> matchFail4 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                        public final Boolean eval() {
                                          return matchFail3.<Boolean>eval();
                                        }
                                      });
                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                        public final Boolean eval() {
                                          final Thunk<Boolean> matchFail5 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                            public final Boolean eval() {
                                              return matchFail4.<Boolean>eval();
                                            }
                                          });
                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                            public final Boolean eval() {
                                              final Thunk<Boolean> matchFail6 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                public final Boolean eval() {
                                                  return matchFail5.<Boolean>eval();
                                                }
                                              });
                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                public final Boolean eval() {
                                                  final Thunk<Boolean> matchFail7 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                    public final Boolean eval() {
                                                      return matchFail6.<Boolean>eval();
                                                    }
                                                  });
                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                    public final Boolean eval() {
                                                      // Right-side fallback for the named case; it returns
                                                      // false directly, so a right pattern with no
                                                      // named-production node on its forwarding chain
                                                      // compares unequal.
                                                      final Thunk<Boolean> matchFail8 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                        public final Boolean eval() {
                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                            public final Boolean eval() {
                                                              new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                public final Boolean eval() {
                                                                  return matchFail7.<Boolean>eval();
                                                                }
                                                              });
                                                              return false;
                                                            }
                                                          }).<Boolean>eval();
                                                        }
                                                      });
                                                      // Second pattern match, applied to the decorated
                                                      // right child; it runs only when the left side
                                                      // matched as a named production, so patNameL is in
                                                      // scope.
                                                      return (new PatternLazy<common.DecoratedNode,Boolean>(){
                                                        public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                                          while (true){
                                                            final common.DecoratedNode scrutinee;
                                                            scrutinee = scrutineeIter;
                                                            final common.Node scrutineeNode = scrutinee.undecorate();
                                                            // Right named-production case; as on the left, only
                                                            // child 0 is used, and the argument children stay
                                                            // unevaluated.
                                                            if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) {
                                                              // The right production's name child, used only by
                                                              // the comparison below.
                                                              final Thunk<common.DecoratedNode> patNameR = new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                                                                public final common.DecoratedNode eval() {
                                                                  return scrutinee.childDecorated(0);
                                                                }
                                                              });
                                                              new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TLParen_t>(){
                                                                public final silver.compiler.definition.core.TLParen_t eval() {
                                                                  return (silver.compiler.definition.core.TLParen_t)scrutinee.childAsIs(1);
                                                                }
                                                              });
                                                              new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                                                                public final common.DecoratedNode eval() {
                                                                  return scrutinee.childDecorated(2);
                                                                }
                                                              });
                                                              new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TComma_t>(){
                                                                public final silver.compiler.definition.core.TComma_t eval() {
                                                                  return (silver.compiler.definition.core.TComma_t)scrutinee.childAsIs(3);
                                                                }
                                                              });
                                                              new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                                                                public final common.DecoratedNode eval() {
                                                                  return scrutinee.childDecorated(4);
                                                                }
                                                              });
                                                              new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TRParen_t>(){
                                                                public final silver.compiler.definition.core.TRParen_t eval() {
                                                                  return (silver.compiler.definition.core.TRParen_t)scrutinee.childAsIs(5);
                                                                }
                                                              });
                                                              // matchFail9 to matchFail13 chain back to
                                                              // matchFail8, so any failure inside the right named
                                                              // case yields false.
                                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                public final Boolean eval() {
                                                                  final Thunk<Boolean> matchFail9 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                    public final Boolean eval() {
                                                                      return matchFail8.<Boolean>eval();
                                                                    }
                                                                  });
                                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                    public final Boolean eval() {
                                                                      final Thunk<Boolean> matchFail10 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                        public final Boolean eval() {
                                                                          return matchFail9.<Boolean>eval();
                                                                        }
                                                                      });
                                                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                        public final Boolean eval() {
                                                                          final Thunk<Boolean> matchFail11 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                            public final Boolean eval() {
                                                                              return matchFail10.<Boolean>eval();
                                                                            }
                                                                          });
                                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                            public final Boolean eval() {
                                                                              final Thunk<Boolean> matchFail12 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                                public final Boolean eval() {
                                                                                  return matchFail11.<Boolean>eval();
                                                                                }
                                                                              });
                                                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                                public final Boolean eval() {
                                                                                  final Thunk<Boolean> matchFail13 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                                    public final Boolean eval() {
                                                                                      return matchFail12.<Boolean>eval();
                                                                                    }
                                                                                  });
                                                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                                    public final Boolean eval() {
                                                                                      new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                                        public final Boolean eval() {
                                                                                          return matchFail13.<Boolean>eval();
                                                                                        }
                                                                                      });
                                                                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                                        public final Boolean eval() {
                                                                                          // Alias for the right name child; forcing it forces
                                                                                          // patNameR.
                                                                                          final Thunk<common.DecoratedNode> nameR = new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                                                                                            public final common.DecoratedNode eval() {
                                                                                              return patNameR.<common.DecoratedNode>eval();
                                                                                            }
                                                                                          });
                                                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                                                                            public final Boolean eval() {
                                                                                              // Alias for the left name child; forcing it forces
                                                                                              // patNameL.
                                                                                              final Thunk<common.DecoratedNode> nameL = new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                                                                                                public final common.DecoratedNode eval() {
                                                                                                  return patNameL.<common.DecoratedNode>eval();
                                                                                                }
                                                                                              });
                                                                                              // Compares the two production names with the String
                                                                                              // Eq instance. Because string equality is symmetric,
                                                                                              // passing the right name first does not change the
                                                                                              // result. For example, left foo(x, _) and right
                                                                                              // foo(_, y) give "foo" and "foo", so the result is
                                                                                              // true; left foo(x, _) and right bar(z) give false,
                                                                                              // whatever their argument patterns.
                                                                                              return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>(){
                                                                                                public final Object eval() {
                                                                                                  // Reads the synthesized name attribute of the right
                                                                                                  // QName child; the Init constant selects that
                                                                                                  // attribute.
                                                                                                  return ((common.DecoratedNode)nameR.<common.DecoratedNode>eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
                                                                                                }
                                                                                              }), new Thunk(new Thunk.Evaluable<Object>(){
                                                                                                public final Object eval() {
                                                                                                  // The same name attribute, read from the left QName
                                                                                                  // child.
                                                                                                  return ((common.DecoratedNode)nameL.<common.DecoratedNode>eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
                                                                                                }
                                                                                              })}, null);
                                                                                            }
                                                                                          }).<Boolean>eval();
                                                                                        }
                                                                                      }).<Boolean>eval();
                                                                                    }
                                                                                  }).<Boolean>eval();
                                                                                }
                                                                              }).<Boolean>eval();
                                                                            }
                                                                          }).<Boolean>eval();
                                                                        }
                                                                      }).<Boolean>eval();
                                                                    }
                                                                  }).<Boolean>eval();
                                                                }
                                                              }).<Boolean>eval();
                                                            }
                                                            // Reached only when the right node at this step is
                                                            // not a named production; with no forward left, the
                                                            // right-side fallback gives false.
                                                            if (!scrutineeIter.undecorate().hasForward()) {
                                                              return matchFail8.<Boolean>eval();
                                                            }
                                                            // Stepping to the forward lets a right pattern that
                                                            // forwards to a named production still be compared
                                                            // by name.
                                                            scrutineeIter = scrutineeIter.forward();
                                                            continue;
                                                          }
                                                        }
                                                      }).eval(context, matchExpr1.<common.DecoratedNode>eval());
                                                    }
                                                  }).<Boolean>eval();
                                                }
                                              }).<Boolean>eval();
                                            }
                                          }).<Boolean>eval();
                                        }
                                      }).<Boolean>eval();
                                    }
                                  }).<Boolean>eval();
                                }
                              }).<Boolean>eval();
                            }
                          }).<Boolean>eval();
                        }
                        // Left variable case; the variable's name child is wrapped in a thunk but
                        // never compared, so the variable names play no part in the result.
                        if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PvarPattern) {
                          new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(0);
                            }
                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                            public final Boolean eval() {
                              // Failure thunk for this branch; it delegates to matchFail0 and so
                              // also yields false.
                              final Thunk<Boolean> matchFail14 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                public final Boolean eval() {
                                  return matchFail0.<Boolean>eval();
                                }
                              });
                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                public final Boolean eval() {
                                  // Right-side fallback for the variable case; it gives false
                                  // directly when the right pattern never reaches a variable
                                  // pattern.
                                  final Thunk<Boolean> matchFail15 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                    public final Boolean eval() {
                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                        public final Boolean eval() {
                                          new Thunk(new Thunk.Evaluable<Boolean>(){
                                            public final Boolean eval() {
                                              return matchFail14.<Boolean>eval();
                                            }
                                          });
                                          return false;
                                        }
                                      }).<Boolean>eval();
                                    }
                                  });
                                  // Right-side match for a left variable pattern, started from the
                                  // right child's first node.
                                  return (new PatternLazy<common.DecoratedNode,Boolean>(){
                                    public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                      while (true){
                                        final common.DecoratedNode scrutinee;
                                        scrutinee = scrutineeIter;
                                        final common.Node scrutineeNode = scrutinee.undecorate();
                                        // Right variable case; both sides are variables, so the
                                        // result is true.
                                        if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PvarPattern) {
                                          new Thunk(new Thunk.Evaluable<common.DecoratedNode>(){
                                            public final common.DecoratedNode eval() {
                                              return scrutinee.childDecorated(0);
                                            }
                                          });
                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                            public final Boolean eval() {
                                              new Thunk(new Thunk.Evaluable<Boolean>(){
                                                public final Boolean eval() {
                                                  return matchFail15.<Boolean>eval();
                                                }
                                              });
                                              // True without looking at either name, so left x and
                                              // right y compare equal.
                                              return true;
                                            }
                                          }).<Boolean>eval();
                                        }
                                        // The right node at this step is not a variable and has no
                                        // forward, so matchFail15 gives false; for example, left x
                                        // and right _ give false.
                                        if (!scrutineeIter.undecorate().hasForward()) {
                                          return matchFail15.<Boolean>eval();
                                        }
                                        // Follows the right pattern's forward so that a form
                                        // forwarding to a variable pattern still matches here.
                                        scrutineeIter = scrutineeIter.forward();
                                        continue;
                                      }
                                    }
                                  }).eval(context, matchExpr1.<common.DecoratedNode>eval());
                                }
                              }).<Boolean>eval();
                            }
                          }).<Boolean>eval();
                        }
                        // Left wildcard case; the underscore token child is wrapped in a thunk and
                        // never read.
                        if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PwildcPattern) {
                          new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>(){
                            public final silver.compiler.definition.core.TUnderScore_t eval() {
                              return (silver.compiler.definition.core.TUnderScore_t)scrutinee.childAsIs(0);
                            }
                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                            public final Boolean eval() {
                              // Failure thunk for this branch; it delegates to matchFail0, giving
                              // false.
                              final Thunk<Boolean> matchFail16 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                public final Boolean eval() {
                                  return matchFail0.<Boolean>eval();
                                }
                              });
                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                public final Boolean eval() {
                                  // Right-side fallback for the wildcard case; it gives false
                                  // directly.
                                  final Thunk<Boolean> matchFail17 = new Thunk(new Thunk.Evaluable<Boolean>(){
                                    public final Boolean eval() {
                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                        public final Boolean eval() {
                                          new Thunk(new Thunk.Evaluable<Boolean>(){
                                            public final Boolean eval() {
                                              return matchFail16.<Boolean>eval();
                                            }
                                          });
                                          return false;
                                        }
                                      }).<Boolean>eval();
                                    }
                                  });
                                  // Right-side match for a left wildcard, again started from the
                                  // right child's first node.
                                  return (new PatternLazy<common.DecoratedNode,Boolean>(){
                                    public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                      while (true){
                                        final common.DecoratedNode scrutinee;
                                        scrutinee = scrutineeIter;
                                        final common.Node scrutineeNode = scrutinee.undecorate();
                                        // Right wildcard case; two wildcards give true.
                                        if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PwildcPattern) {
                                          new Thunk(new Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>(){
                                            public final silver.compiler.definition.core.TUnderScore_t eval() {
                                              return (silver.compiler.definition.core.TUnderScore_t)scrutinee.childAsIs(0);
                                            }
                                          });
                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>(){
                                            public final Boolean eval() {
                                              new Thunk(new Thunk.Evaluable<Boolean>(){
                                                public final Boolean eval() {
                                                  return matchFail17.<Boolean>eval();
                                                }
                                              });
                                              // Wildcards carry no data to compare, so any two
                                              // give true.
                                              return true;
                                            }
                                          }).<Boolean>eval();
                                        }
                                        // No wildcard on the right pattern's forwarding chain
                                        // means unequal; for example, left _ and right x give
                                        // false.
                                        if (!scrutineeIter.undecorate().hasForward()) {
                                          return matchFail17.<Boolean>eval();
                                        }
                                        // Continue along the right pattern's forwarding chain.
                                        scrutineeIter = scrutineeIter.forward();
                                        continue;
                                      }
                                    }
                                  }).eval(context, matchExpr1.<common.DecoratedNode>eval());
                                }
                              }).<Boolean>eval();
                            }
                          }).<Boolean>eval();
                        }
                        // The left pattern is not a named production, variable or wildcard at this
                        // level; if it cannot forward further, the match-failure thunk yields
                        // false.
                        if (!scrutineeIter.undecorate().hasForward()) {
                          return matchFail0.<Boolean>eval();
                        }
                        // Stepping the left pattern to its forward lets a form that forwards to a
                        // named production, variable or wildcard be compared as that form. Each
                        // right-side match still starts from the right child itself, not from any
                        // earlier step.
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }).eval(context, matchExpr0.<common.DecoratedNode>eval());
                }
              }).<Boolean>eval();
            }
          }).<Boolean>eval();
        }
      }).<Boolean>eval();
    } catch (Throwable t) {
      // Every Throwable raised while building, decorating or matching is rethrown inside a
      // TraceException that names this function, with the original as its cause.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:eqProdNamePattern", t);
    }
  }
  /**
   * Lets callers apply the function to a children array instead of calling invoke with separate
   * arguments.
   */
  public static final class Factory extends NodeFactory<Boolean> {
    /**
     * Reads only children[0] and children[1] and ignores annotations; a shorter array throws
     * before invoke's exception wrapping is reached.
     */
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PeqProdNamePattern.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Builds the two-argument function type by applying it in turn to Pattern, Pattern and
      // Boolean, which matches invoke's two pattern arguments and Boolean result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:eqProdNamePattern";
    }
  }
  /**
   * A single shared Factory instance, created once when the class is initialised.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
}
