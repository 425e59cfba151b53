/*
 * Computes a pair for a type argument: an optional sorted list of inherited-attribute names, and a
 * list of type variables. `invoke` decorates the node with three children (seen, t, e) and pattern
 * matches the decorated child t. An `inhSetType` yields its own names, a `varType` yields an empty
 * present list, and a skolem whose variable is in seen yields an absent list. Any other type, and
 * any skolem not in seen, takes the default branch. That branch combines the pairs in the local
 * `recurse` attribute by intersecting every present name list and collecting free variables.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Alt_silver_core_Maybe;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Plus_silver_core_Maybe;
import silver.core.NMaybe;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Pfst;
import silver.core.Pintersect;
import silver.core.Pjust;
import silver.core.Plift2;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Psnd;
import silver.core.Psort;
import silver.core.Punions;

/**
 * Function node whose children are held lazily and are forced on first access; the static tables
 * describe which attributes each child and local carries.
 */
public final class PgetMaxInhSetMembers extends FunctionNode {
  /**
   * Child indices in the order the constructor, `getChild` and `Factory.invoke` all use: seen,
   * then t, then e.
   */
  public static final int i_seen = 0;
  public static final int i_t = 1;
  public static final int i_e = 2;
  /**
   * Local-attribute count and tables are sized from `Init`, so `occurs_local`, `localAttributes`
   * and `localInheritedAttributes` share one index space with keys such as the `recurse` local.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, but only index 1 (t) gets an array, in the static block below, because t
   * is the child this function decorates itself.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * -1 for each of the three children, meaning no child takes its inherited context from a type
   * variable.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever was passed in, possibly a thunk, and is replaced by the
   * demanded value on first `getChild_*` call.
   */
  private Object child_seen;
  private Object child_t;
  private Object child_e;
  /**
   * Shared factory so the function can be passed as a value; it forwards to `invoke` with
   * positional children.
   */
  public static final NodeFactory<NPair> factory = new Factory();

  static {
    // Sized by the number of inherited attributes on `NType`, so inherited values for t can be
    // stored by attribute index when the node decorates it.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }

  /**
   * Stores the children without evaluating them; nothing is forced until a getter or the match
   * needs it.
   */
  public PgetMaxInhSetMembers(final Object c_seen, final Object c_t, final Object c_e) {
    super();
    this.child_seen = c_seen;
    this.child_t = c_t;
    this.child_e = c_e;

  }
  /**
   * Forces the seen list once and overwrites the field, so later calls return the cached
   * `ConsCell` instead of re-demanding.
   */
  public final ConsCell getChild_seen() {
    ConsCell undecorated_seen = (ConsCell) Util.demand(this.child_seen);
    this.child_seen = undecorated_seen;
    return undecorated_seen;
  }
  /**
   * Forces t as an undecorated `NType` and caches it; decoration of this child happens through
   * `context.childDecorated(1)`, not here.
   */
  public final NType getChild_t() {
    NType undecorated_t = (NType) Util.demand(this.child_t);
    this.child_t = undecorated_t;
    return undecorated_t;
  }
  /**
   * Unlike seen and t, e is expected to arrive already decorated, so the cast is to
   * `DecoratedNode`.
   */
  public final DecoratedNode getChild_e() {
    DecoratedNode decorated_e = (DecoratedNode) Util.demand(this.child_e);
    this.child_e = decorated_e;
    return decorated_e;
  }
  /**
   * Index outside 0 to 2 returns null rather than throwing.
   */
  @Override
  public Object getChild(int index) {
    switch(index) {
      case 0:
      return getChild_seen();
      case 1:
      return getChild_t();
      case 2:
      return getChild_e();
    }
    return null;
  }
  /**
   * Returns the stored child without forcing it, which is a thunk if the getter has not run yet or
   * the cached value if it has.
   */
  @Override
  public Object getChildLazy(int index) {
    switch(index) {
      case 0:
      return this.child_seen;
      case 1:
      return this.child_t;
      case 2:
      return this.child_e;
    }
    return null;
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * All three lookups read static tables, so every instance of this function shares the same
   * attribute metadata.
   */
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PgetMaxInhSetMembers.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(int key) {
    return PgetMaxInhSetMembers.childInheritedAttributes[key];
  }
  public Lazy getLocal(int key) {
    return PgetMaxInhSetMembers.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:env:getMaxInhSetMembers";
  }
  /**
   * Entry point used by callers and by `Factory`; the whole body is wrapped so any failure
   * surfaces as a `TraceException` naming this function.
   */
  public static NPair invoke(final OriginContext originCtx, final Object c_seen, final Object c_t, final Object c_e) {
    try {
      // Decorating creates the context from which children and the `recurse` local are read below.
      final DecoratedNode context = new PgetMaxInhSetMembers(c_seen, c_t, c_e).decorate(originCtx);
      return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
        @Override
        public final NPair eval() {
          {
            // The scrutinee is the decorated t (child 1), computed lazily and handed to the
            // matcher at the end.
            Thunk<DecoratedNode> __SV_LOCAL_6990___match_expr_6991 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return context.childDecorated(1);
              }
            });
            
            return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
              @Override
              public final NPair eval() {
                {
                  
                  // Default result shared by every branch that does not match, including skolems
                  // not in seen and non-forwarding types that match no case; it is a thunk, so it
                  // runs only when a branch calls `eval` on it.
                  Thunk<NPair> __SV_LOCAL_6989___match_fail_6988 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                    @Override
                    public final NPair eval() {
                      return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
                        @Override
                        public final NPair eval() {
                          {
                            
                            new Thunk(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env Env.sv:345:4\n")));
                              }
                            });
                            // First component: sorted, intersected name lists from `recurse`;
                            // second component: all type variables gathered from t and from
                            // `recurse`.
                            return new Ppair(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // Mapping `sort` over the Maybe sorts the names only when a list
                                // is present; an absent result stays absent.
                                return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[]{Psort.getFactory(new Isilver_core_Ord_String()), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // Right fold over the first components of `recurse`, starting
                                    // from the empty Maybe (absent). Example with just[a,b],
                                    // nothing, just[b,c]: acc goes nothing, then just[b,c], then
                                    // just[b,c], then just(intersect([a,b],[b,c])) = just[b].
                                    return Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<NMaybe>() {
                                      @Override
                                      public final NMaybe invoke(final OriginContext originCtx, final Object[] lambda_77191_args, final Object[] namedArgs) {
                                        // Prefers the intersection when both sides are present;
                                        // otherwise falls back to whichever side is present, so
                                        // absent entries do not erase known names.
                                        return (NMaybe) new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // `lift2` over Maybe gives a present intersection only
                                            // when both the element and the accumulator are
                                            // present.
                                            return Util.uncheckedCast(Plift2.invoke(originCtx, new Isilver_core_Apply_silver_core_Maybe(), Pintersect.getFactory(new Isilver_core_Eq_String()), Util.demandIndex(lambda_77191_args, 0), Util.demandIndex(lambda_77191_args, 1)));
                                          }
                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Reached when at least one side is absent; returns
                                            // the present side, or absent if neither is.
                                            return new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(originCtx, new Object[]{Util.demandIndex(lambda_77191_args, 0), Util.demandIndex(lambda_77191_args, 1)}, null);
                                          }
                                        })}, null);
                                      }
                                    
                                      @Override
                                      public final TypeRep getType() {
                                        // Runtime type of the folding lambda: two `Maybe [String]`
                                        // arguments to a `Maybe [String]` result.
                                        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
                                      }
                                    
                                      @Override
                                      public final String toString() {
                                        return "lambda at silver:compiler:definition:env:Env.sv:350:8";
                                      }
                                    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Seed of the fold; if `recurse` is empty or all its first
                                        // components are absent, the result is absent.
                                        return new Isilver_core_Plus_silver_core_Maybe().getMember_empty();
                                      }
                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Takes the first component (the Maybe name list) of each
                                        // pair in the `recurse` local.
                                        return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{Pfst.factory, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_339_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers)}, null);
                                      }
                                    })));
                                  }
                                })}, null);
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // `unions` merges the lists using `TyVar` equality, so a variable
                                // found in several places appears once.
                                return Punions.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // t's own free variables head the list, followed by the second
                                    // component of each pair in `recurse`.
                                    return Pcons.invoke(originCtx, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{Psnd.factory, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_339_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers)}, null);
                                      }
                                    }));
                                  }
                                }));
                              }
                            }));
                          }
                        }
                      }).eval();
                    }
                  });
                  // Matcher over the decorated scrutinee; it tests the current node against each
                  // constructor, then retries on the forward.
                  return new PatternLazy<DecoratedNode, NPair>() {
                    
                    @Override
                    public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      // Each pass checks one node; the loop ends only by returning a branch result
                      // or the default.
                      while(true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.undecorate();
                        
                        // Inherited-set type: its name list child is returned as present, with no
                        // type variables.
                        if (scrutineeNode instanceof PinhSetType) {
                            Thunk<ConsCell> __SV_LOCAL___pv7005___sv_pv_7006_inhs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell) scrutinee.childAsIs(0);
                              }
                            });
                            
                            return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                {
                                  new Thunk(new Thunk.Evaluable<NPair>() {
                                    @Override
                                    public final NPair eval() {
                                      return (NPair) __SV_LOCAL_6989___match_fail_6988.eval();
                                    }
                                  });
                                  return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
                                    @Override
                                    public final NPair eval() {
                                      {
                                        
                                        Thunk<ConsCell> __SV_LOCAL_7002_inhs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                            return (ConsCell) __SV_LOCAL___pv7005___sv_pv_7006_inhs.eval();
                                          }
                                        });
                                        return new Ppair(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Wraps the node's own list unchanged; unlike the
                                            // default branch, it is not sorted here.
                                            return new Pjust(__SV_LOCAL_7002_inhs);
                                          }
                                        }), ConsCell.nil);
                                      }
                                    }
                                  }).eval();
                                }
                              }
                            }).eval();
                        }
                          
                        // Skolem type: the outcome depends on whether its variable was already
                        // seen.
                        if (scrutineeNode instanceof PskolemType) {
                            Thunk<DecoratedNode> __SV_LOCAL___pv6999___sv_pv_7000_tv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return scrutinee.childDecorated(0);
                              }
                            });
                            
                            return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                {
                                  
                                  Thunk<NPair> __SV_LOCAL_6997___match_fail_6996 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                    @Override
                                    public final NPair eval() {
                                      return (NPair) __SV_LOCAL_6989___match_fail_6988.eval();
                                    }
                                  });
                                  // Guard: if the variable is in seen, the result is absent with
                                  // no variables; otherwise control goes to the default branch via
                                  // the nested failure thunk.
                                  return ((Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      Thunk<DecoratedNode> __SV_LOCAL_7001_tv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                        @Override
                                        public final DecoratedNode eval() {
                                          return (DecoratedNode) __SV_LOCAL___pv6999___sv_pv_7000_tv.eval();
                                        }
                                      });
                                      // Compares the undecorated variable against the seen list
                                      // (child 0) using `TyVar` equality.
                                      return Pcontains.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), Thunk.<common.DecoratedNode>transformUndecorate(__SV_LOCAL_7001_tv), context.childAsIsLazy(0));
                                    }
                                  }).eval()).booleanValue()?
                                    (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        {
                                          new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                            @Override
                                            public final DecoratedNode eval() {
                                              return __SV_LOCAL___pv6999___sv_pv_7000_tv.eval();
                                            }
                                          });
                                          // Absent name list and empty variable list for an
                                          // already-seen skolem.
                                          return new Ppair(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              return new Pnothing();
                                            }
                                          }), ConsCell.nil);
                                        }
                                      }
                                    }).eval():
                                    ((NPair) __SV_LOCAL_6997___match_fail_6996.eval());
                                }
                              }
                            }).eval();
                        }
                        
                        // Type variable: produces a present but empty name list, which as a fold
                        // element intersects any other present list down to empty.
                        if (scrutineeNode instanceof PvarType) {
                            new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return scrutinee.childDecorated(0);
                              }
                            });
                            return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                {
                                  new Thunk(new Thunk.Evaluable<NPair>() {
                                    @Override
                                    public final NPair eval() {
                                      return (NPair) __SV_LOCAL_6989___match_fail_6988.eval();
                                    }
                                  });
                                  return new Ppair(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // Empty list rather than absent, so this result counts as
                                      // known names when combined.
                                      return new Pjust(ConsCell.nil);
                                    }
                                  }), ConsCell.nil);
                                }
                              }
                            }).eval();
                        }
                        
                        // With no matching constructor and no forward, the default branch computes
                        // the result.
                        if (!scrutineeIter.undecorate().hasForward()) {
                          return (NPair) __SV_LOCAL_6989___match_fail_6988.eval();
                        }
                        // Follows the forward so forwarding types are matched by what they forward
                        // to.
                        scrutineeIter = scrutineeIter.forward();
                      } // end while (true)
                    }
                  }.eval(context, (DecoratedNode) __SV_LOCAL_6990___match_expr_6991.eval());
                }
              }
            }).eval();
          }
        }
      }).eval();
    } catch (Throwable t) {
      // Wraps any `Throwable`, including errors from lazily evaluated parts, with this function's
      // name for tracing.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getMaxInhSetMembers", t);
    }
  }
  /**
   * Adapts the positional-children calling convention to `invoke`.
   */
  public static final class Factory extends NodeFactory<NPair> {
    @Override
    public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // `children` must hold at least three entries in the order seen, t, e.
      return PgetMaxInhSetMembers.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Declares the type `[TyVar] -> Type -> Decorated Env -> Pair<Maybe<[String]>, [TyVar]>`,
      // built as nested applications of a three-argument function type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:env:getMaxInhSetMembers";
    }
  }
}
