/*
 * Represents a multiplication node over two ASTExpr operands and defines how its attributes are
 * computed. The constructor stores each child as given, possibly unevaluated, and the child
 * getters force and cache them. initProductionAttributeDefinitions fills the shared
 * synthesized-attribute table with two entries. The first is a pretty-printed document of the form
 * (a * b). The second is a value that multiplies two floatAST or two integerAST results and gives
 * an error for any other pairing. The nested Prodleton rebuilds the node from NAST children during
 * reification, and Factory builds it from a plain children array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Production attribute evaluation functions for 'silver:rewrite:multiplyASTExpr'
 */
public final class PmultiplyASTExpr extends NASTExpr {

  /**
   * Child a is index 0 and child b is index 1. These indexes match the switch in getChild, the
   * rows of childInheritedAttributes and the childDecorated calls in the attribute definitions.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Listed in the same order as i_a and i_b, and returned as-is by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr","silver:rewrite:ASTExpr",};
  /**
   * Count of local attributes taken from Init. It sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so all four always have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_multiplyASTExpr;
  public static final String[] occurs_local = new String[PmultiplyASTExpr.num_local_attrs];
  /**
   * These tables are static, so every instance of this production shares them. They are indexed by
   * attribute numbers from Init rather than filled per node.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * One row per child, each row sized to hold every inherited attribute of ASTExpr; until entries
   * are assigned, every slot is null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PmultiplyASTExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmultiplyASTExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,};
  public static final int[] localInhContextTypeVars = new int[PmultiplyASTExpr.num_local_attrs];
  /**
   * Each child field holds whatever the constructor received, which may be an unevaluated thunk.
   * After the matching getter runs, it holds the forced NASTExpr.
   */
  private Object child_a;
  private Object child_b;

  public PmultiplyASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }
  /**
   * Delegates to the three-argument constructor with a null origin.
   */
  public PmultiplyASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }

  /**
   * Forces the stored child through Util.demand and writes the result back to the field, so later
   * calls and getChildLazy see the evaluated node instead of the thunk. The cast throws
   * ClassCastException if the forced value is not an NASTExpr.
   */
  public final NASTExpr getChild_a() {
    NASTExpr result = (NASTExpr) Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }
  public final NASTExpr getChild_b() {
    NASTExpr result = (NASTExpr) Util.demand(this.child_b);
    this.child_b = result;
    return result;
  }
  /**
   * Any index other than 0 or 1 yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_a();
      case 1: return this.getChild_b();
      default: return null;
    }
  }
  /**
   * Returns the raw field without forcing it. Before getChild_a or getChild_b runs this may be a
   * thunk; afterwards it is the cached node.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_a;
      case 1: return this.child_b;
      default: return null;
    }
  }

  /**
   * Fixed at two, matching i_a, i_b, childTypes and the Prodleton's getChildCount.
   */
  @Override public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Reads the shared table by attribute index. Entries not set by
   * initProductionAttributeDefinitions are null, and an index at or beyond NASTExpr.num_syn_attrs
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return PmultiplyASTExpr.synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PmultiplyASTExpr.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmultiplyASTExpr.childInheritedAttributes[key];
  }

  /**
   * This production defines its attributes directly, so hasForward reports false and evalForward
   * throws SilverInternalError if it is still called.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production " + "silver:rewrite:multiplyASTExpr" + " erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PmultiplyASTExpr.forwardInheritedAttributes[index];
  }

  /**
   * Local-attribute lookups read the shared static tables sized by num_local_attrs; a key outside
   * that range throws ArrayIndexOutOfBoundsException.
   */
  @Override public Lazy getLocal(final int key) {
    return PmultiplyASTExpr.localAttributes[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return PmultiplyASTExpr.num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return PmultiplyASTExpr.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:rewrite:multiplyASTExpr";
  }
  /**
   * Forces both children and checks that each unifies with ASTExpr. A failure for a child is
   * wrapped in a TraceException that names that child. When both checks pass, the returned type is
   * ASTExpr.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException _unification_e_) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:multiplyASTExpr'", _unification_e_);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_b()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException _unification_e_) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:multiplyASTExpr'", _unification_e_);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Fills two entries of synthesizedAttributes, pp and value, each a Lazy that receives the
   * decorated node as context. getSynthesized only reads these entries, so they must be set before
   * either attribute is demanded.
   */
  @SuppressWarnings("serial")
  static void initProductionAttributeDefinitions() {
    // pp builds nested Pcat nodes in this order: text (, the pp of child 0, the text " * ", the pp
    // of child 1, then text ). For example, children printing 2 and 3.5 give (2 * 3.5). Each piece
    // sits in its own Thunk, so a child's pp is only demanded when that part of the document is
    // evaluated.
    PmultiplyASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {

              public final Object eval() {
                return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {

                      public final Object eval() {
                        return new Ptext(new StringCatter("("));
                      }
                    }
                  )
                  ,new Thunk(new Thunk.Evaluable<Object>() {

                      public final Object eval() {
                        // childDecoratedSynthesizedLazy passes the Show instance's pp member a
                        // lazy reference to child 0's pp attribute. The OriginContext for the call
                        // is built from this node.
                        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                      }
                    }
                  )
                );
              }
            }
          )
          ,new Thunk(new Thunk.Evaluable<Object>() {

              public final Object eval() {
                return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {

                      public final Object eval() {
                        return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {

                              public final Object eval() {
                                return new Ptext(new StringCatter(" * "));
                              }
                            }
                          )
                          ,new Thunk(new Thunk.Evaluable<Object>() {

                              public final Object eval() {
                                // Same as the left operand, but reads child 1, so the right
                                // operand follows the " * " text.
                                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                              }
                            }
                          )
                        );
                      }
                    }
                  )
                  ,new Thunk(new Thunk.Evaluable<Object>() {

                      public final Object eval() {
                        return new Ptext(new StringCatter(")"));
                      }
                    }
                  )
                );
              }
            }
          )
        );
      }
    }
    ;
    // value multiplies the two children's value attributes. The first value is matched against
    // floatAST and integerAST, and in each branch the second value must have the same production.
    // Mixed pairs and unknown productions fall through failure thunks to an Invalid values error.
    // Every step is wrapped in a Thunk that is evaluated at once, so nothing is computed until
    // this Lazy runs.
    PmultiplyASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk(new Thunk.Evaluable<NAST>() {

          public final NAST eval() {
            // aValue reads child 0's value attribute. At the end of this chain it is decorated
            // with a null inherited-attribute array and handed to the outer match as its
            // scrutinee; bValue is treated the same way for the inner matches.
            final Thunk<NAST> aValue = new Thunk(new Thunk.Evaluable<NAST>() {

              public final NAST eval() {
                // The child's attribute goes through attrAccessCopy on an OriginContext built from
                // this node, rather than being returned directly.
                return (NAST)new OriginContext(context.undecorate(), null).<Tracked>attrAccessCopy((Tracked)context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            }
            );
            return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                public final NAST eval() {
                  final Thunk<NAST> bValue = new Thunk(new Thunk.Evaluable<NAST>() {

                    public final NAST eval() {
                      return (NAST)new OriginContext(context.undecorate(), null).<Tracked>attrAccessCopy((Tracked)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                    }
                  }
                  );
                  return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                      public final NAST eval() {
                        // failOuter is the shared failure path for every mismatch. The outer match
                        // reaches it when the first value is neither production. The inner matches
                        // reach it through floatFailY then floatFailX, or intFailY then intFailX.
                        // Evaluating it ends in Perror with the message Invalid values. For
                        // example, integerAST(2) times floatAST(1.5) takes intFailY, then
                        // intFailX, then this thunk.
                        final Thunk<NAST> failOuter = new Thunk(new Thunk.Evaluable<NAST>() {

                          public final NAST eval() {
                            return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                public final NAST eval() {
                                  final Thunk<NAST> errorFail = new Thunk(new Thunk.Evaluable<NAST>() {

                                    public final NAST eval() {
                                      return Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:279:4\n")));
                                    }
                                  }
                                  );
                                  return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                      public final NAST eval() {
                                        final Thunk<NAST> rvDefault = new Thunk(new Thunk.Evaluable<NAST>() {

                                          public final NAST eval() {
                                            return (NAST)errorFail.eval();
                                          }
                                        }
                                        );
                                        return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                            public final NAST eval() {
                                              return Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Invalid values")));
                                            }
                                          }
                                        ).eval();
                                      }
                                    }
                                  ).eval();
                                }
                              }
                            ).eval();
                          }
                        }
                        );
                        // vvvv DecoratedNode ptrn
                        return new PatternLazy<DecoratedNode, NAST>() {public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while(true) {final DecoratedNode scrutinee = scrutineeIter;
                          // When the scrutinee is neither floatAST nor integerAST but forwards,
                          // the while loop replaces it with its forward and matches again. This
                          // way a value that forwards to a number still multiplies. Only when no
                          // forward remains does control reach failOuter.
                          final Node scrutineeNode = scrutinee.undecorate();
                          // vvvv float ptrn
                          if(scrutineeNode instanceof PfloatAST) {
                            // floatPatX reads child 0 of the matched floatAST node, its Float
                            // payload, inside a thunk. It is only forced once the second value has
                            // also matched floatAST and the product is demanded.
                            final Thunk<Float> floatPatX = new Thunk(new Thunk.Evaluable<Float>() {

                              public final Float eval() {
                                return (Float)scrutinee.childAsIs(0);
                              }
                            }
                            );
                            return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                public final NAST eval() {
                                  final Thunk<NAST> floatFailX = new Thunk(new Thunk.Evaluable<NAST>() {

                                    public final NAST eval() {
                                      return (NAST)failOuter.eval();
                                    }
                                  }
                                  );
                                  return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                      public final NAST eval() {
                                        final Thunk<NAST> floatFailY = new Thunk(new Thunk.Evaluable<NAST>() {

                                          public final NAST eval() {
                                            return (NAST)floatFailX.eval();
                                          }
                                        }
                                        );
                                        // vvvv float ptrn
                                        return new PatternLazy<DecoratedNode, NAST>() {public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while(true) {final DecoratedNode scrutinee = scrutineeIter;
                                          // The inner match decorates the second value and uses
                                          // the same forward-following loop, but accepts only
                                          // floatAST here. This keeps a float left operand from
                                          // pairing with an integer right operand.
                                          final Node scrutineeNode = scrutinee.undecorate();
                                          if(scrutineeNode instanceof PfloatAST) {
                                            final Thunk<Float> floatPatY = new Thunk(new Thunk.Evaluable<Float>() {

                                              public final Float eval() {
                                                return (Float)scrutinee.childAsIs(0);
                                              }
                                            }
                                            );
                                            return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                                public final NAST eval() {
                                                  new Thunk(new Thunk.Evaluable<NAST>() {

                                                    public final NAST eval() {
                                                      return (NAST)floatFailY.eval();
                                                    }
                                                  }
                                                  );
                                                  return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                                      public final NAST eval() {
                                                        final Thunk<Float> y = new Thunk(new Thunk.Evaluable<Float>() {

                                                          public final Float eval() {
                                                            return (Float)floatPatY.eval();
                                                          }
                                                        }
                                                        );
                                                        return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                                            public final NAST eval() {
                                                              final Thunk<Float> x = new Thunk(new Thunk.Evaluable<Float>() {

                                                                public final Float eval() {
                                                                  return (Float)floatPatX.eval();
                                                                }
                                                              }
                                                              );
                                                              // The product becomes a new floatAST whose
                                                              // construction origin is built from this node. The
                                                              // multiplication stays inside a Thunk, so x and y
                                                              // are forced only when the payload is read. Example:
                                                              // 2.5 and 4.0 give floatAST(10.0), computed in float
                                                              // precision.
                                                              return new PfloatAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {

                                                                  public final Object eval() {
                                                                    return Float.valueOf(((Float)x.eval()).floatValue() * ((Float)y.eval()).floatValue());
                                                                  }
                                                                }
                                                                )
                                                              );
                                                            }
                                                          }
                                                        ).eval();
                                                      }
                                                    }
                                                  ).eval();
                                                }
                                              }
                                            ).eval();
                                          }
                                          else if(scrutineeIter.undecorate().hasForward()) {scrutineeIter = scrutineeIter.forward();continue;}
                                          // Reached when the second value is not a floatAST and
                                          // has no forward left; the chain floatFailY, floatFailX,
                                          // failOuter ends in the Invalid values error.
                                          return (NAST)floatFailY.eval();
                                        }
                                      }
                                      }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null));
                                    }
                                  }
                                ).eval();
                              }
                            }
                          ).eval();
                        }
                        // ^^^^ float ptrn
                        // vvvv int ptrn
                        else if(scrutineeNode instanceof PintegerAST) {
                          // intPatX lazily reads the Integer payload of the matched integerAST,
                          // mirroring the float branch.
                          final Thunk<Integer> intPatX = new Thunk(new Thunk.Evaluable<Integer>() {

                            public final Integer eval() {
                              return (Integer)scrutinee.childAsIs(0);
                            }
                          }
                          );
                          return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                              public final NAST eval() {
                                final Thunk<NAST> intFailX = new Thunk(new Thunk.Evaluable<NAST>() {

                                  public final NAST eval() {
                                    return (NAST)failOuter.eval();
                                  }
                                }
                                );
                                return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                    public final NAST eval() {
                                      final Thunk<NAST> intFailY = new Thunk(new Thunk.Evaluable<NAST>() {

                                        public final NAST eval() {
                                          return (NAST)intFailX.eval();
                                        }
                                      }
                                      );
                                      // vvvv int ptrn
                                      return new PatternLazy<DecoratedNode, NAST>() {public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while(true) {final DecoratedNode scrutinee = scrutineeIter;
                                        final Node scrutineeNode = scrutinee.undecorate();
                                        // Only integerAST is accepted for the second value in this
                                        // branch, so integerAST(3) times floatAST(2.0) reaches
                                        // intFailY instead of producing a result.
                                        if(scrutineeNode instanceof PintegerAST) {
                                          final Thunk<Integer> intPatY = new Thunk(new Thunk.Evaluable<Integer>() {

                                            public final Integer eval() {
                                              return (Integer)scrutinee.childAsIs(0);
                                            }
                                          }
                                          );
                                          return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                              public final NAST eval() {
                                                new Thunk(new Thunk.Evaluable<NAST>() {

                                                  public final NAST eval() {
                                                    return (NAST)intFailY.eval();
                                                  }
                                                }
                                                );
                                                return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                                    public final NAST eval() {
                                                      final Thunk<Integer> y = new Thunk(new Thunk.Evaluable<Integer>() {

                                                        public final Integer eval() {
                                                          return (Integer)intPatY.eval();
                                                        }
                                                      }
                                                      );
                                                      return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {

                                                          public final NAST eval() {
                                                            final Thunk<Integer> x = new Thunk(new Thunk.Evaluable<Integer>() {

                                                              public final Integer eval() {
                                                                return (Integer)intPatX.eval();
                                                              }
                                                            }
                                                            );
                                                            // The integer product uses Java int arithmetic, so
                                                            // an overflowing product wraps around; for example
                                                            // 65536 * 65536 yields 0. In the ordinary case, 6
                                                            // and 7 give integerAST(42).
                                                            return new PintegerAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {

                                                                public final Object eval() {
                                                                  return Integer.valueOf(((Integer)x.eval()).intValue() * ((Integer)y.eval()).intValue());
                                                                }
                                                              }
                                                              )
                                                            );
                                                          }
                                                        }
                                                      ).eval();
                                                    }
                                                  }
                                                ).eval();
                                              }
                                            }
                                          ).eval();
                                        }
                                        else if(scrutineeIter.undecorate().hasForward()) {scrutineeIter = scrutineeIter.forward();continue;}
                                        // Reached when the second value is not an integerAST and
                                        // has no forward left; intFailY passes control through
                                        // intFailX to failOuter.
                                        return (NAST)intFailY.eval();
                                      }
                                    }
                                    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null));
                                  }
                                }
                              ).eval();
                            }
                          }
                        ).eval();
                      }
                      // ^^^^ int ptrn
                      else if(scrutineeIter.undecorate().hasForward()) {scrutineeIter = scrutineeIter.forward();continue;}
                      // Reached when the first value, after every forward has been followed, is
                      // neither floatAST nor integerAST.
                      return (NAST)failOuter.eval();
                    }
                  }
                  }.eval(context, ((NAST)aValue.eval()).decorate(context, (Lazy[])null));
                }
              }
            ).eval();
          }
        }
      ).eval();
          }
        }
        ).eval();
      }
    }
    ;
  }
/**
 * Registers this production with the runtime type registry. reify rebuilds a node from NAST
 * children, constructDirect builds one from an array, and the remaining methods report the name,
 * arity, signature and shared static tables.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PmultiplyASTExpr> {

  @Override
  public PmultiplyASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Only checked when Java assertions are enabled; it requires exactly one annotation AST per
    // annotation name.
    assert(annotationNames.length == annotationASTs.length);
    // reify checks three things in order, and any failure throws SilverError naming the
    // production. First, the requested result type must unify with ASTExpr. Second, exactly two
    // child ASTs must be given; for example, three give "expected 2 child(ren), but got 3". Third,
    // the annotation names must equal the empty list.
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production "+ "silver:rewrite:multiplyASTExpr" + " AST.");
    }
    if(childASTs.length != 2) {
      throw new common.exceptions.SilverError("Production "+ "silver:rewrite:multiplyASTExpr" + " expected 2 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {};
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production "+ "silver:rewrite:multiplyASTExpr" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_a = null;
    Object c_b = null;
    // Each child is reified as an ASTExpr from its NAST using the same rules. A failure is
    // rethrown as ChildReifyTraceException with the production name, child name, child count and
    // index; for the second child these are b, 2 and 1.
    try {
      c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
    }
    catch(common.exceptions.SilverException _unification_e_) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "a", 2, 0, _unification_e_);
    }
    try {
      c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
    }
    catch(common.exceptions.SilverException _unification_e_) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "b", 2, 1, _unification_e_);
    }
    // Built through the two-argument constructor, so the reified node gets a null origin.
    return new PmultiplyASTExpr(c_a, c_b);
  }

  /**
   * Reads children[0] then children[1] and never reads annos. An array shorter than two entries
   * causes ArrayIndexOutOfBoundsException.
   */
  @Override
  public PmultiplyASTExpr constructDirect(final Object[] children, final Object[] annos) {
    int counter;
    counter = 0;
    final Object c_a = children[counter];
    ++counter;
    final Object c_b = children[counter];
    ++counter;
    counter = 0;
    return new PmultiplyASTExpr(c_a, c_b);
  }

  @Override
  public String getName() {
    return "silver:rewrite:multiplyASTExpr";
  }

  /**
   * Links the production to the ASTExpr nonterminal descriptor held in NASTExpr.nonterminalton.
   */
  @Override
  public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
    return NASTExpr.nonterminalton;
  }

  /**
   * Signature text: an ASTExpr result built from two ASTExpr children named a and b.
   */
  @Override
  public String getTypeUnparse() {
    return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
  }

  @Override
  public int getChildCount() {
    return 2;
  }

  /**
   * Zero, matching the empty expectedAnnotationNames checked in reify.
   */
  @Override
  public int getAnnoCount() {
    return 0;
  }

  @Override
  public String[] getOccursInh() {
    return PmultiplyASTExpr.occurs_inh;
  }

  @Override
  public String[] getChildTypes() {
    return PmultiplyASTExpr.childTypes;
  }

  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return PmultiplyASTExpr.childInheritedAttributes;
  }

}public RTTIManager.Prodleton<PmultiplyASTExpr> getProdleton() { return prodleton; }

/**
 * Single shared descriptor instances; getProdleton returns this prodleton for every node of the
 * production.
 */
public static final RTTIManager.Prodleton<PmultiplyASTExpr> prodleton = new Prodleton();
public static final NodeFactory<NASTExpr> factory = new Factory();
/**
 * Builds the node from the first two entries of children and does not use originCtx or
 * annotations. getType describes a function over two ASTExpr arguments to an ASTExpr result, with
 * an empty name list.
 */
public static final class Factory extends NodeFactory<NASTExpr> {
  @Override
  public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PmultiplyASTExpr(children[0], children[1]);
  }
  @Override
  public final AppTypeRep getType() {
    // Nested AppTypeRep applies the two-argument FunctionTypeRep to ASTExpr, ASTExpr and then the
    // ASTExpr result, in that order.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
  }
  @Override
  public final String toString() {
    return "silver:rewrite:multiplyASTExpr";
  }
}
}
