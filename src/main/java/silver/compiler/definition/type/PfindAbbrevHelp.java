/*
 * Chooses a display name for the type variable tv, given the list bv of variables still to be
 * named, the list vn of spare names, and the list assigned of names already taken. invoke walks bv
 * and vn together, one element per step, and recurses with shorter lists. A bound variable that
 * carries its own name (PtyVarNamed) keeps that name if it is free. Otherwise it takes the next
 * free name from vn, and each name passed over is pushed onto assigned. When bv runs out or no
 * name fits, the result falls back to "a" plus tv's position in bv, and finally to "V_" plus tv's
 * rep.
 */
package silver.compiler.definition.type;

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
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.PpositionOf;

/**
 * Holds the four children of one findAbbrevHelp call as possibly unforced values; the instance
 * exists only so invoke can decorate it and read the children through the resulting DecoratedNode
 * context.
 */
public final class PfindAbbrevHelp extends FunctionNode {
  /**
   * Child indices: tv 0, bv 1, vn 2, assigned 3. They must match the constructor argument order,
   * the getChild and getChildLazy switches, and every context.childAsIs/childDecorated lookup in
   * invoke.
   */
  public static final int i_tv = 0;
  public static final int i_bv = 1;
  public static final int i_vn = 2;
  public static final int i_assigned = 3;
  /**
   * The local attribute count comes from Init, and the local arrays below are sized by it; all of
   * these arrays are static, so every instance shares them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_findAbbrevHelp;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, four in all; only row 0 is filled, in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One -1 entry per child, four entries to match getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Stored as Object because a child may still be an unforced thunk; the typed getters below
   * replace it with the forced value.
   */
  private Object child_tv; /* NTyVar */
  private Object child_bv; /* [TyVar] */
  private Object child_vn; /* [String] */
  private Object child_assigned; /* [String] */

  static {
    // Only tv, the NTyVar child, gets an inherited-attribute array, sized by NTyVar.num_inh_attrs;
    // the three list children keep a null row.
    childInheritedAttributes[0] = new Lazy[NTyVar.num_inh_attrs];
  }

  /**
   * Stores the arguments as given without forcing them, so lazy arguments passed by recursive
   * calls stay unevaluated until a getter or the context demands them.
   */
  public PfindAbbrevHelp(Object c_tv, Object c_bv, Object c_vn, Object c_assigned) {
    super();
    this.child_tv = c_tv;
    this.child_bv = c_bv;
    this.child_vn = c_vn;
    this.child_assigned = c_assigned;
  }

  /**
   * Forces tv through Util.demand and writes the result back into the field, so later calls and
   * getChildLazy return the value instead of the thunk; the cast fails with ClassCastException if
   * the forced value is not an NTyVar.
   */
  public final NTyVar getChild_tv() {
    NTyVar undecChild = (NTyVar) Util.demand(this.child_tv);
    this.child_tv = undecChild;
    return undecChild;
  }

  /**
   * Same force-and-cache step as getChild_tv, for the bv list of type variables.
   */
  public final ConsCell getChild_bv() {
    ConsCell undecChild = (ConsCell) Util.demand(this.child_bv);
    this.child_bv = undecChild;
    return undecChild;
  }

  /**
   * Same force-and-cache step, for the vn list of candidate names.
   */
  public final ConsCell getChild_vn() {
    ConsCell undecChild = (ConsCell) Util.demand(this.child_vn);
    this.child_vn = undecChild;
    return undecChild;
  }

  /**
   * Same force-and-cache step, for the assigned list of names already in use.
   */
  public final ConsCell getChild_assigned() {
    ConsCell undecChild = (ConsCell) Util.demand(this.child_assigned);
    this.child_assigned = undecChild;
    return undecChild;
  }

  @Override
  public Object getChild(final int index) {
    // Maps each child index to its forcing getter; any index outside 0..3 yields null rather than
    // throwing.
    switch (index) {
      case 0: return this.getChild_tv();
      case 1: return this.getChild_bv();
      case 2: return this.getChild_vn();
      case 3: return this.getChild_assigned();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child without forcing it, which after a getter call is the cached value;
    // out-of-range indices yield null.
    switch (index) {
      case 0: return this.child_tv;
      case 1: return this.child_bv;
      case 2: return this.child_vn;
      case 3: return this.child_assigned;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must stay equal to the number of i_ constants and the row count of childInheritedAttributes.
    return 4;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Direct array lookup with no bounds check; a key outside 0..num_local_attrs-1 throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Returns row key of the shared table: an array for key 0 (tv), null for keys 1 to 3.
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Indexes the shared localAttributes table, so any entry set there applies to every instance.
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Reads the shared occurs_local table, whose entries are set outside this class if at all.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // The same qualified name appears in the TraceException message in invoke and in
    // Factory.toString.
    return "silver:compiler:definition:type:findAbbrevHelp";
  }

  /**
   * Returns the chosen name as a StringCatter, tried in this order. (1) If bv's head is
   * PtyVarNamed, its name is free, and it equals tv, return that name. (2) Otherwise, if vn's head
   * is free and bv's head equals tv, return vn's head. (3) Otherwise recurse with shorter lists.
   * (4) When bv or vn is empty, fall back to an "a" name by position, else a "V_" name. Every
   * recursive call drops at least one element of bv or vn.
   */
  public static StringCatter invoke(final OriginContext originCtx, final Object c_tv, final Object c_bv, final Object c_vn, final Object c_assigned) {
    try {
      // Decorating the fresh node gives the context through which every later step reads tv, bv,
      // vn and assigned, including the decorated form of tv that comparisons and extractTyVarRep
      // need.
      final DecoratedNode context = (new PfindAbbrevHelp(c_tv, c_bv, c_vn, c_assigned)).decorate(originCtx);
      return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
          @Override
          public final StringCatter eval() {
            // bv is read as-is, not decorated, because it is a plain list that is pattern-matched
            // below.
            final Thunk<ConsCell> bvList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  return (ConsCell) context.childAsIs(i_bv);
                }
              });
            return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
              @Override
              public final StringCatter eval() {
                // vn is likewise read as-is, for the list match inside failNamed.
                final Thunk<ConsCell> vnList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    @Override
                    public final ConsCell eval() {
                      return (ConsCell) context.childAsIs(i_vn);
                    }
                  });
                return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                  @Override
                  public final StringCatter eval() {
                    // Fallback once no bound variable name applies: "a<i>" by position in bv, else "V_<rep>"
                    final Thunk<StringCatter> failBv = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                        @Override
                        public final StringCatter eval() {
                          return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                            @Override
                            public final StringCatter eval() {
                              final Thunk<StringCatter> patternError = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                  @Override
                                  public final StringCatter eval() {
                                    return (StringCatter) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:type PrettyPrinting.sv:270:4\n")));
                                  }
                                });
                              return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                @Override
                                public final StringCatter eval() {
                                  new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                      @Override
                                      public final StringCatter eval() {
                                        return (StringCatter) patternError.eval();
                                      }
                                    });
                                  return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                      // Index of tv within the current bv, found with an Eq
                                      // instance built from Init's TyVar compareTo and isEqual; tv
                                      // is undecorated first so the comparison sees the plain
                                      // node.
                                      final Thunk<Integer> position = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                          @Override
                                          public final Integer eval() {
                                            return PpositionOf.invoke(originCtx, new Isilver_core_Eq_a0(Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), context.childAsIsLazy(i_bv));
                                          }
                                        });
                                      return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                        @Override
                                        public final StringCatter eval() {
                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:type PrettyPrinting.sv:278:6\n"));
                                              }
                                            });
                                          // The "a" name is used only when the position is greater
                                          // than zero and "a" followed by that number is not
                                          // already in assigned. For example, a position of 2 with
                                          // assigned = ["a2"] falls through to the "V_" branch.
                                          return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                final Thunk<Integer> index = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                                    @Override
                                                    public final Integer eval() {
                                                      return position.eval();
                                                    }
                                                  });
                                                return (Boolean) ((new Isilver_core_Ord_Integer()).getMember_gt()).invoke(originCtx, new Object[] {
                                                   index, 
                                                   0}, null) && !Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // Builds the same candidate string that the true
                                                      // branch returns, so the membership test and the
                                                      // returned name always agree.
                                                      return ((new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[] {
                                                         (new StringCatter("a")), 
                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return ((new Isilver_core_ConvertiblePrim_Integer()).getMember_toString()).invoke(originCtx, new Object[] {
                                                               index}, null);
                                                          }
                                                        })}, null);
                                                    }
                                                  }), context.childAsIsLazy(i_assigned));
                                              }
                                            }).eval()).booleanValue()
                                            ? new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                @Override
                                                public final StringCatter eval() {
                                                  final Thunk<Integer> abbrevIndex = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                                      @Override
                                                      public final Integer eval() {
                                                        return position.eval();
                                                      }
                                                    });
                                                  // Returns "a" concatenated with the position, e.g.
                                                  // "a2" when the position is 2.
                                                  return (StringCatter) ((new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[] {
                                                     (new StringCatter("a")), 
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return ((new Isilver_core_ConvertiblePrim_Integer()).getMember_toString()).invoke(originCtx, new Object[] {
                                                           abbrevIndex}, null);
                                                      }
                                                    })}, null);
                                                }
                                              }).eval()
                                            : (StringCatter) ((new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[] {
                                               (new StringCatter("V_")), 
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  // Last resort: "V_" followed by the Integer from
                                                  // tv's extractTyVarRep synthesized attribute, e.g.
                                                  // "V_17" for a rep of 17. It needs the decorated tv,
                                                  // hence childDecoratedSynthesizedLazy.
                                                  return ((new Isilver_core_ConvertiblePrim_Integer()).getMember_toString()).invoke(originCtx, new Object[] {
                                                     context.childDecoratedSynthesizedLazy(i_tv, Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)}, null);
                                                }
                                              })}, null);
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      });
                    // Case on bv. A cons cell goes to the named or vn handling for its head; nil
                    // skips straight to failBv at the end of this match.
                    return new PatternLazy<ConsCell, StringCatter>() {
                        @Override
                        public final StringCatter eval(DecoratedNode context, ConsCell scrutineeIter) {
                          ConsCell scrutinee = scrutineeIter;
                          if (!scrutineeIter.nil()) 
                          {
                          // Head and tail of bv stay lazy; the head is forced only when it is
                          // decorated for the PtyVarNamed match below.
                          final Thunk<NTyVar> bvHead = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                            @Override
                            public final NTyVar eval() {
                              return (NTyVar) scrutinee.head();
                            }
                          });
                          final Thunk<ConsCell> tbv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            @Override
                            public final ConsCell eval() {
                              return scrutinee.tail();
                            }
                          });
                          return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                            @Override
                            public final StringCatter eval() {
                              // Bound variable without a usable name: take the next name from vn
                              final Thunk<StringCatter> failNamed = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                  @Override
                                  public final StringCatter eval() {
                                    return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                      @Override
                                      public final StringCatter eval() {
                                        // This chain of fail thunks leads to failBv, so an empty
                                        // vn sends the head of bv to the positional or "V_"
                                        // fallback.
                                        final Thunk<StringCatter> failNamedOuter = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                            @Override
                                            public final StringCatter eval() {
                                              return (StringCatter) failBv.eval();
                                            }
                                          });
                                        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          @Override
                                          public final StringCatter eval() {
                                            final Thunk<StringCatter> failNamedInner = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                @Override
                                                public final StringCatter eval() {
                                                  return (StringCatter) failNamedOuter.eval();
                                                }
                                              });
                                            return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                              @Override
                                              public final StringCatter eval() {
                                                final Thunk<StringCatter> failVn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                      return (StringCatter) failNamedInner.eval();
                                                    }
                                                  });
                                                // Case on vn. A cons cell takes its head as the
                                                // candidate name; nil goes to failVn at the bottom
                                                // of this match.
                                                return new PatternLazy<ConsCell, StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval(DecoratedNode context, ConsCell scrutineeIter) {
                                                      ConsCell scrutinee = scrutineeIter;
                                                      if (!scrutineeIter.nil()) 
                                                      {
                                                      // Candidate name hvn and remaining names tvn, both
                                                      // still unforced.
                                                      final Thunk<StringCatter> hvn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                        @Override
                                                        public final StringCatter eval() {
                                                          return (StringCatter) scrutinee.head();
                                                        }
                                                      });
                                                      final Thunk<ConsCell> tvn = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                        @Override
                                                        public final ConsCell eval() {
                                                          return scrutinee.tail();
                                                        }
                                                      });
                                                      return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                        @Override
                                                        public final StringCatter eval() {
                                                          final Thunk<StringCatter> failVnLeaf = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                              @Override
                                                              public final StringCatter eval() {
                                                                return (StringCatter) failVn.eval();
                                                              }
                                                            });
                                                          return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                            @Override
                                                            public final StringCatter eval() {
                                                              new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                  @Override
                                                                  public final StringCatter eval() {
                                                                    return (StringCatter) failVnLeaf.eval();
                                                                  }
                                                                });
                                                              return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                @Override
                                                                public final StringCatter eval() {
                                                                  final Thunk<ConsCell> tvnCopy = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                      @Override
                                                                      public final ConsCell eval() {
                                                                        return (ConsCell) tvn.eval();
                                                                      }
                                                                    });
                                                                  return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                    @Override
                                                                    public final StringCatter eval() {
                                                                      final Thunk<StringCatter> hvnCopy = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                          @Override
                                                                          public final StringCatter eval() {
                                                                            return (StringCatter) hvn.eval();
                                                                          }
                                                                        });
                                                                      return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                        @Override
                                                                        public final StringCatter eval() {
                                                                          final Thunk<ConsCell> tbvCopy = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                              @Override
                                                                              public final ConsCell eval() {
                                                                                return (ConsCell) tbv.eval();
                                                                              }
                                                                            });
                                                                          return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                            @Override
                                                                            public final StringCatter eval() {
                                                                              final Thunk<NTyVar> hbv = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                                  @Override
                                                                                  public final NTyVar eval() {
                                                                                    return bvHead.eval();
                                                                                  }
                                                                                });
                                                                              // First, if hvn is already in assigned, it is
                                                                              // skipped by recursing with the same bv and vn's
                                                                              // tail. Second, if tv equals bv's head, hvn is the
                                                                              // answer. Third, hvn goes to that head instead:
                                                                              // recurse on both tails with hvn added to assigned.
                                                                              // Example: tv = t, bv = [s, t], vn = ["a","b"],
                                                                              // assigned = [], neither variable named. Step one
                                                                              // gives recursion (t, [t], ["b"], ["a"]), which
                                                                              // returns "b".
                                                                              return (Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), hvnCopy, context.childAsIsLazy(i_assigned))).booleanValue() ? PfindAbbrevHelp.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), context.childAsIsLazy(i_bv), tvnCopy, context.childAsIsLazy(i_assigned)) : ((Boolean) ((NodeFactory) Util.uncheckedCast((new Isilver_core_Eq_a0(Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar)).getMember_eq())).invoke(originCtx, new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), hbv}, null)).booleanValue() ? hvnCopy.eval() : PfindAbbrevHelp.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), tbvCopy, tvnCopy, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // Lazy cons of hvn onto assigned, so later steps in
                                                                                    // the recursion never reuse it.
                                                                                    return Pcons.invoke(originCtx, hvnCopy, context.childAsIsLazy(i_assigned));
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
                                                          }).eval();
                                                        }
                                                      }).eval();
                                                      }
                                                      // vn is empty, so no candidate remains and control
                                                      // passes through failVn to failBv.
                                                      return (StringCatter) failVn.eval();
                                                    }
                                                  }.eval(context, vnList.eval());
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                });
                              // Matches the decorated head of bv, decorated with this call's
                              // context and no inherited attributes. A PtyVarNamed node is handled
                              // at once. Any other node is replaced by its forward and tested
                              // again, until a node has no forward.
                              return new PatternLazy<DecoratedNode, StringCatter>() {
                                  @Override
                                  public final StringCatter eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                    while (true) {
                                      DecoratedNode scrutinee = scrutineeIter;
                                      // The production test is done on the undecorated node; the
                                      // decorated scrutinee is kept for reading children.
                                      Node scrutineeNode = scrutinee.undecorate();
                                      if (scrutineeNode instanceof PtyVarNamed) {
                                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                            @Override
                                            public final DecoratedNode eval() {
                                              return scrutinee.childDecorated(0);
                                            }
                                          });
                                        new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                            @Override
                                            public final Integer eval() {
                                              return (Integer) scrutinee.childAsIs(1);
                                            }
                                          });
                                        // Only child 2 of PtyVarNamed, the variable's own name, is
                                        // used in the decision.
                                        final Thunk<StringCatter> name = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                            @Override
                                            public final StringCatter eval() {
                                              return (StringCatter) scrutinee.childAsIs(2);
                                            }
                                          });
                                        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          @Override
                                          public final StringCatter eval() {
                                            // failCase1 to failCase5 all end in failNamed, so a
                                            // named variable whose name is taken is treated like
                                            // an unnamed one and gets a name from vn.
                                            final Thunk<StringCatter> failCase1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                @Override
                                                public final StringCatter eval() {
                                                  return (StringCatter) failNamed.eval();
                                                }
                                              });
                                            return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                              @Override
                                              public final StringCatter eval() {
                                                final Thunk<StringCatter> failCase2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                      return (StringCatter) failCase1.eval();
                                                    }
                                                  });
                                                return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                  @Override
                                                  public final StringCatter eval() {
                                                    final Thunk<StringCatter> failCase3 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                        @Override
                                                        public final StringCatter eval() {
                                                          return (StringCatter) failCase2.eval();
                                                        }
                                                      });
                                                    return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                      @Override
                                                      public final StringCatter eval() {
                                                        final Thunk<StringCatter> failCase4 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                            @Override
                                                            public final StringCatter eval() {
                                                              return (StringCatter) failCase3.eval();
                                                            }
                                                          });
                                                        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            final Thunk<StringCatter> failCase5 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                @Override
                                                                public final StringCatter eval() {
                                                                  return (StringCatter) failCase4.eval();
                                                                }
                                                              });
                                                            return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                @Override
                                                                public final Boolean eval() {
                                                                  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                      @Override
                                                                      public final ConsCell eval() {
                                                                        return (ConsCell) tbv.eval();
                                                                      }
                                                                    });
                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      final Thunk<StringCatter> nameCopy = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                          @Override
                                                                          public final StringCatter eval() {
                                                                            return (StringCatter) name.eval();
                                                                          }
                                                                        });
                                                                      // The variable's own name is usable only when it is
                                                                      // not in assigned; otherwise failCase5 sends the
                                                                      // head through the vn path.
                                                                      return !Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), nameCopy, context.childAsIsLazy(i_assigned));
                                                                    }
                                                                  }).eval();
                                                                }
                                                              }).eval()).booleanValue()
                                                              ? new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                  @Override
                                                                  public final StringCatter eval() {
                                                                    final Thunk<ConsCell> tbvLocal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval() {
                                                                          return (ConsCell) tbv.eval();
                                                                        }
                                                                      });
                                                                    return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                      @Override
                                                                      public final StringCatter eval() {
                                                                        final Thunk<StringCatter> nameLocal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                            @Override
                                                                            public final StringCatter eval() {
                                                                              return (StringCatter) name.eval();
                                                                            }
                                                                          });
                                                                        // With the name free, tv is compared with bv's head.
                                                                        // If they match, the own name is returned. If not,
                                                                        // the name is reserved for that head: recurse on
                                                                        // bv's tail with the same vn and the name pushed
                                                                        // onto assigned. Example: bv = [x named "k", t], tv
                                                                        // = t gives recursion (t, [t], vn, ["k"]).
                                                                        return ((Boolean) ((NodeFactory) Util.uncheckedCast((new Isilver_core_Eq_a0(Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar)).getMember_eq())).invoke(originCtx, new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // head of the full bv child; this branch is reached
                                                                              // only after the cons match, so the list is
                                                                              // non-empty here and this is the same element as
                                                                              // bvHead.
                                                                              return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_bv)));
                                                                            }
                                                                          })}, null)).booleanValue() ? nameLocal.eval() : PfindAbbrevHelp.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), tbvLocal, context.childAsIsLazy(i_vn), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return Pcons.invoke(originCtx, nameLocal, context.childAsIsLazy(i_assigned));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }).eval();
                                                                  }
                                                                }).eval()
                                                              : (StringCatter) failCase5.eval();
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                      // Not PtyVarNamed and nothing left to forward to, so the
                                      // head has no usable own name and the vn path decides.
                                      if (!scrutineeIter.undecorate().hasForward()) {
                                        return (StringCatter) failNamed.eval();
                                      }
                                      // Moves to the forwarded node and repeats the PtyVarNamed
                                      // test on it.
                                      scrutineeIter = scrutineeIter.forward();
                                    }
                                  }
                                }.eval(context, ((NTyVar) bvHead.eval()).decorate(context, (Lazy[]) null));
                            }
                          }).eval();
                          }
                          // bv is empty, so there is no head to name and only the positional or
                          // "V_" fallback remains.
                          return (StringCatter) failBv.eval();
                        }
                      }.eval(context, bvList.eval());
                  }
                }).eval();
              }
            }).eval();
          }
        }).eval();
    } catch (Throwable t) {
      // Every failure, including ones from nested recursive calls, is wrapped with this function's
      // name; since each recursion level has its own try, a deep failure carries one wrapper per
      // level.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:findAbbrevHelp", t);
    }
  }

  /**
   * Lets callers invoke findAbbrevHelp through the generic NodeFactory interface with an argument
   * array.
   */
  public static final class Factory extends NodeFactory<StringCatter> {
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold tv, bv, vn, assigned in that order, matching the i_ constants; the
      // named-argument array is ignored.
      return PfindAbbrevHelp.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the function type as four positional parameters and no named ones: TyVar,
      // [TyVar], [String], [String], returning String.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      // Matches getName, so the factory and the node report the same qualified name.
      return "silver:compiler:definition:type:findAbbrevHelp";
    }
  }

  /**
   * A single shared, stateless factory instance, reusable for every call.
   */
  public static final NodeFactory<StringCatter> factory = new Factory();
}
