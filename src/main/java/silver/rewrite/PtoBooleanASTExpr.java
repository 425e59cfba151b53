/*
 * Defines the Silver production for an ASTExpr node with one ASTExpr child 'a' that converts the
 * child's value to a boolean. Its pretty-print attribute wraps the child's document as
 * toBoolean(...). Its value attribute decorates the child's value AST and matches it against
 * boolean, float, integer and string AST nodes, following forwards between tries. On the first
 * match it wraps that type's toBoolean result in a new booleanAST, and otherwise it raises
 * "Invalid values". The attribute tables are static and shared by every instance, so
 * initProductionAttributeDefinitions must fill them before any attribute is demanded.
 */
package silver.rewrite;

import common.NodeFactory;

// Production
public final class PtoBooleanASTExpr extends NASTExpr {

  /**
   * Index of the only child. getChild, getChildLazy and both attribute equations use it to reach
   * 'a'.
   */
  public static final int i_a = 0;
  /**
   * One entry per child, giving the nonterminal type of 'a'. Prodleton.getChildTypes returns this
   * array.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr"};
  /**
   * The local attribute count comes from Init and sizes the three local tables below, so all of
   * them share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toBooleanASTExpr;
  public static final String[] occurs_local = new String[PtoBooleanASTExpr.num_local_attrs];
  /**
   * Sized by the inherited-attribute count of ASTExpr and read by index in
   * getForwardInheritedAttributes. Nothing in this class assigns entries, and hasForward returns
   * false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
  /**
   * Indexed by the Init slot numbers of ASTExpr synthesized attributes. Only the pp and value
   * slots get equations here, so every other slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  /**
   * Has one row per child. Row 0 is allocated in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PtoBooleanASTExpr.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtoBooleanASTExpr.num_local_attrs][];
  /**
   * Holds -1 for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PtoBooleanASTExpr.num_local_attrs];
  static {
    // Gives child 'a' a slot for every inherited attribute of ASTExpr, so
    // getChildInheritedAttributes(0) returns a non-null array. Any key other than 0 falls outside
    // the one-row table and throws.
    childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
  }

  /**
   * The origin argument is not stored. c_a is kept as given and may be an unevaluated thunk, which
   * getChild_a forces on first use.
   */
  public PtoBooleanASTExpr(final silver.core.NOriginInfo origin, final Object c_a) {
    super();
    this.child_a = c_a;
  }

  public PtoBooleanASTExpr(final Object c_a) {
    this(null, c_a);
  }

  /**
   * Holds the child either unevaluated or already evaluated. getChild_a replaces the unevaluated
   * form after forcing it.
   */
  private Object child_a;
  public final silver.rewrite.NASTExpr getChild_a() {
    // demand forces a pending thunk. Writing the result back means the child is evaluated at most
    // once. The cast throws ClassCastException if the child is not an ASTExpr.
    silver.rewrite.NASTExpr tmp_c_a = (silver.rewrite.NASTExpr) common.Util.demand(this.child_a);
    this.child_a = tmp_c_a;
    return tmp_c_a;
  }
  /**
   * Forces the child for index 0 and returns null for any other index.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_a: return this.getChild_a();
    default: return null;
    }
  }
  /**
   * Returns the child as stored, without forcing it, for callers that must keep evaluation lazy.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_a: return this.child_a;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Returns null for any attribute index whose slot initProductionAttributeDefinitions left empty.
   */
  public common.Lazy getSynthesized(final int index) {
    return PtoBooleanASTExpr.synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PtoBooleanASTExpr.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PtoBooleanASTExpr.childInheritedAttributes[key];
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward is false, so reaching this method means a caller skipped that check. It always
   * throws.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:toBooleanASTExpr erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PtoBooleanASTExpr.forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return PtoBooleanASTExpr.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PtoBooleanASTExpr.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PtoBooleanASTExpr.occurs_local[index];
  }
  public String getName() {
    return "silver:rewrite:toBooleanASTExpr";
  }
  /**
   * Forces the child and unifies its runtime type with ASTExpr. A unification failure or any
   * Silver error is rethrown as a TraceException that names child 'a'. On success the result is
   * always ASTExpr.
   */
  public final common.TypeRep getType() {
    // check children
    try {
      // unify myType (ignore return type) with expected type
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException up) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toBooleanASTExpr'", up);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Installs the two equations, pp and value, into the shared synthesized table. It must run
   * before nodes of this production are decorated, or getSynthesized returns null for these slots.
   */
  static void initProductionAttributeDefinitions() {
    // Builds cat(cat(text("toBoolean("), child pp), text(")")). A child that prints as x yields
    // toBoolean(x). Each piece is a thunk, so the child's document is computed only when that
    // thunk is forced.
    PtoBooleanASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Ptext(new common.StringCatter("toBoolean("));
              }
            }),new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Passes the child's pp lazily through childDecoratedSynthesizedLazy into the
                // Document instance of Show's pp member, which turns the child's document into a
                // nested document.
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(PtoBooleanASTExpr.i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
              }
            }));
          }
        }),new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
          }
        }));
      }
    };
    // The value equation returns a thunk. Forcing it computes the child's value AST, decorates it
    // and runs the pattern match below.
    PtoBooleanASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
          public final silver.core.NAST eval() {
            final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
              public final silver.core.NAST eval() {
                // Reads the child's value attribute and copies it through attrAccessCopy with a
                // fresh origin context for this node.
                return (silver.core.NAST) new common.OriginContext(context.undecorate(), null).attrAccessCopy((common.Tracked) context.childDecorated(PtoBooleanASTExpr.i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
              public final silver.core.NAST eval() {
                // matchFail is shared by every branch. It calls error with "Invalid values", and
                // only the final fall-through that runs out of forwards reaches it.
                final common.Thunk<silver.core.NAST> matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                  public final silver.core.NAST eval() {
                    return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                      public final silver.core.NAST eval() {
                        new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                          public final silver.core.NAST eval() {
                            return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:386:4\n")));
                          }
                        });
                        return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Invalid values")));
                      }
                    }).eval();
                  }
                });
                // Each loop pass tests the current scrutinee's undecorated production in this
                // order: booleanAST, floatAST, integerAST, stringAST. The first match returns.
                // With no match, a forwarding node is replaced by its forward and retested, and a
                // non-forwarding node ends in matchFail. For a child value of integerAST(0), the
                // boolean and float tests fail and the integer branch builds booleanAST(Integer
                // toBoolean of 0).
                return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>(){
                  public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {

                    while (true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      {
                        // Tests on the undecorated node, so only the production's class decides
                        // the branch and inherited attributes play no part.
                        common.Node scrutineeNode = scrutinee.undecorate();
                        if (scrutineeNode instanceof silver.core.PbooleanAST) {
                          final common.Thunk<Boolean> pvB = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              // childAsIs(0) reads the primitive payload stored in the node
                              // without decorating it.
                              return (scrutinee).<Boolean>childAsIs(0);
                            }
                          });
                          return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                            public final silver.core.NAST eval() {
                              new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  return (silver.core.NAST) matchFail.eval();
                                }
                              });
                              return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  final common.Thunk<Boolean> b = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                                    public final Boolean eval() {
                                      return (Boolean) pvB.eval();
                                    }
                                  });
                                  // Builds a new booleanAST with a construction origin taken from
                                  // this node's context. Its payload is a thunk, so the conversion
                                  // runs only when the payload is forced.
                                  return new silver.core.PbooleanAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // For a boolean payload, the Boolean instance of
                                      // ConvertiblePrim's toBoolean converts the value.
                                      return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toBoolean().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { b }, null);
                                    }
                                  }));
                                }
                              }).eval();
                            }
                          }).eval();
                        } if (scrutineeNode instanceof silver.core.PfloatAST) {
                          final common.Thunk<Float> pvF = new common.Thunk(new common.Thunk.Evaluable<Float>() {
                            public final Float eval() {
                              // The float payload is read the same way as the boolean one, as
                              // child 0 of the matched node.
                              return (scrutinee).<Float>childAsIs(0);
                            }
                          });
                          return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                            public final silver.core.NAST eval() {
                              new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  return (silver.core.NAST) matchFail.eval();
                                }
                              });
                              return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  final common.Thunk<Float> f = new common.Thunk(new common.Thunk.Evaluable<Float>() {
                                    public final Float eval() {
                                      return (Float) pvF.eval();
                                    }
                                  });
                                  return new silver.core.PbooleanAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The Float instance of ConvertiblePrim's toBoolean converts
                                      // the float payload. The resulting booleanAST is built like
                                      // the boolean case.
                                      return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toBoolean().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { f }, null);
                                    }
                                  }));
                                }
                              }).eval();
                            }
                          }).eval();
                        } if (scrutineeNode instanceof silver.core.PintegerAST) {
                          final common.Thunk<Integer> pvI = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
                            public final Integer eval() {
                              return (scrutinee).<Integer>childAsIs(0);
                            }
                          });
                          return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                            public final silver.core.NAST eval() {
                              new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  return (silver.core.NAST) matchFail.eval();
                                }
                              });
                              return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  final common.Thunk<Integer> i = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
                                    public final Integer eval() {
                                      return (Integer) pvI.eval();
                                    }
                                  });
                                  return new silver.core.PbooleanAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The Integer instance of toBoolean converts the integer
                                      // payload captured in thunk i.
                                      return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toBoolean().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { i }, null);
                                    }
                                  }));
                                }
                              }).eval();
                            }
                          }).eval();
                        } if (scrutineeNode instanceof silver.core.PstringAST) {
                          final common.Thunk<common.StringCatter> pvS = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                            public final common.StringCatter eval() {
                              return (scrutinee).<common.StringCatter>childAsIs(0);
                            }
                          });
                          return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                            public final silver.core.NAST eval() {
                              new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  return (silver.core.NAST) matchFail.eval();
                                }
                              });
                              return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  final common.Thunk<common.StringCatter> s = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                                    public final common.StringCatter eval() {
                                      return (common.StringCatter) pvS.eval();
                                    }
                                  });
                                  return new silver.core.PbooleanAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The String instance of toBoolean converts the StringCatter
                                      // payload captured in thunk s.
                                      return new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toBoolean().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { s }, null);
                                    }
                                  }));
                                }
                              }).eval();
                            }
                          }).eval();
                        } if(!scrutineeIter.undecorate().hasForward()) {
                          // This point is reached only when no case matched and the current node
                          // has no forward, so the match fails with the error above.
                          return (silver.core.NAST) matchFail.eval();
                        }
                        // Moves to the forward and loops, so a value AST that forwards to one of
                        // the four primitive productions still matches.
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }
                }.eval(context, ((silver.core.NAST) matchExpr.eval()).decorate(context, (common.Lazy[]) null));
              }
            }).eval();
          }
        }).eval();
      }
    };
  }
  // Reified
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PtoBooleanASTExpr> {

    /**
     * Rebuilds this production from an AST in a fixed order of checks: result type, child count,
     * annotations, and then reification of the child. The first failure throws a SilverError or a
     * trace exception.
     */
    public PtoBooleanASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled. It guards the pairing of annotation names
      // with their ASTs.
      assert annotationNames.length == annotationASTs.length;
      // construct the expected type of production
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // The caller's expected resultType must unify with ASTExpr, or reification stops before any
      // child is examined.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toBooleanASTExpr AST.");
      }
      // check children
      if(childASTs.length != 1) {
        // Exactly one child AST is required, so an array of length 0 or 2 fails here.
        throw new common.exceptions.SilverError("Production silver:rewrite:toBooleanASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // confirm there are exactly the annotations expected
      final String[] expectedAnnotationNames = new String[0];
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:toBooleanASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // apply child types
      Object c_a = null;
      try {
        // Reifies the single child against type ASTExpr, using the same rules passed to this
        // method.
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);

      } catch(final common.exceptions.SilverException e) {
        // Wraps the failure with the production name, child name 'a', child count 1 and index 0,
        // so the error points at the exact child.
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toBooleanASTExpr", "a", 1, 0, e);
      }
      // construct the AST
      return new PtoBooleanASTExpr(c_a);
    }
    /**
     * Takes children[0] as the child without any type check and ignores annos. The counter only
     * steps through the array.
     */
    public PtoBooleanASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter];
      counter++;
      counter = 0;
      return new PtoBooleanASTExpr(c_a);
    }
    public String getName() {
      return "silver:rewrite:toBooleanASTExpr";
    }
    public common.RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton() {
      return silver.rewrite.NASTExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // This signature string matches the one-child ASTExpr shape that childTypes and the Factory
      // type describe.
      return "top::ASTExpr ::= a::ASTExpr ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so the lookup resolves to the inherited static
      // field.
      return PtoBooleanASTExpr.occurs_inh;
    }
    public String[] getChildTypes() {
      return PtoBooleanASTExpr.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PtoBooleanASTExpr.childInheritedAttributes;
    }
  }
  /**
   * A single shared Prodleton instance, returned by getProdleton for every node of this
   * production.
   */
  public static final common.RTTIManager.Prodleton<silver.rewrite.PtoBooleanASTExpr> prodleton = new Prodleton();
  @Override
  public common.RTTIManager.Prodleton<silver.rewrite.PtoBooleanASTExpr> getProdleton() { return prodleton; }
  /**
   * A shared factory that builds nodes from a child array, for callers that hold a NodeFactory.
   */
  public static final NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<silver.rewrite.NASTExpr> {
    /**
     * Ignores originCtx and annotations and uses only children[0], so an empty children array
     * throws.
     */
    public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtoBooleanASTExpr(children[0]);
    }
    public final common.AppTypeRep getType() {
      // Encodes the production's signature as a one-parameter function type applied to ASTExpr for
      // the argument and ASTExpr for the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{} ), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:toBooleanASTExpr";
    }
  }
}
