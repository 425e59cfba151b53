/*
 * Defines a tree node with two strategy-expression children, s1 and s2, and two annotations,
 * genName and location; it computes nothing itself but forwards to a larger tree built from its
 * children. evalForward builds a PrecComb whose bound name comes from the local recVarName, with a
 * body made of nested Pchoice nodes around s1, a PallTraversal that refers back to that name, and
 * s2. initProductionAttributeDefinitions must install the recVarName definition before any forward
 * is evaluated, since the forward reads that local from its decorated context. The nested
 * Prodleton and Factory rebuild the node from an AST or from argument arrays, both with children
 * first and then genName and location.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PallDownUp extends NStrategyExpr {
  /**
   * Child indices used by getChild, getChildLazy and the childInheritedAttributes rows: s1 is slot
   * 0 and s2 is slot 1.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * The local attribute count comes from Init, so occurs_local, localAttributes and
   * localInheritedAttributes are all sized to it and indexed by Init's local keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allDownUp;
  /**
   * Its entries start as null; getNameOfLocalAttr returns whatever has been stored here by index.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child, so the row count must match getNumberOfChildren; each row is allocated in
   * the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Rows stay null unless some code assigns them; getLocalInheritedAttributes returns the row as
   * it is, which may be null.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each child's row has one slot per inherited attribute of NStrategyExpr, so the slot index is
    // the attribute's index on that nonterminal.
    childInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NStrategyExpr.num_inh_attrs];
  }
  public static final common.RTTIManager.Prodleton<PallDownUp> prodleton = new Prodleton();

  /**
   * Holds either a thunk or an already-evaluated NStrategyExpr; the getter below replaces the
   * thunk with its result the first time it is called.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * The origin argument is not passed to super and is not stored; only the children and the two
   * annotations are kept.
   */
  public PallDownUp(final NOriginInfo origin, Object c_s1, Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;

  }

  /**
   * Same as the constructor above with a null origin; reify, constructDirect and Factory.invoke
   * all create nodes through this one.
   */
  public PallDownUp(Object c_s1, Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {

    this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);

  }

  public final NStrategyExpr getChild_s1() {
    // Forces the child through common.Util.demand and writes the result back to the field, so
    // later calls and getChildLazy see the evaluated node instead of the thunk.
    NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s1);
    child_s1 = result;
    return result;
  }

  public final NStrategyExpr getChild_s2() {
    NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s2);
    child_s2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_s1();
    case 1: return this.getChild_s2();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_s1;
    case 1: return child_s2;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return new silver.compiler.extension.strategyattr.PrecComb (
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The bound name is built from the recVarName local. The PnameRef further down reads
              // the same local slot, so the binder and the reference always come from one local.
              return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.undecorate(),null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_107_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"),Integer.valueOf(110), Integer.valueOf(10), Integer.valueOf(110), Integer.valueOf(27), Integer.valueOf(3027), Integer.valueOf(3044));
                }
              }));
            }
          }),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.compiler.extension.strategyattr.Pchoice (
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.compiler.extension.strategyattr.Pchoice (
                              common.Thunk.transformUndecorate(context.childDecoratedLazy(0)),
                              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.compiler.extension.strategyattr.PallTraversal (
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new silver.compiler.extension.strategyattr.PnameRef (
                                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      // Builds a qualified name from the same recVarName
                                                      // local used for the PrecComb binder, which links
                                                      // this reference to the enclosing PrecComb.
                                                      return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.undecorate(),null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_107_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"),Integer.valueOf(110), Integer.valueOf(56), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(3073), Integer.valueOf(3099));
                                                        }
                                                      }));
                                                    }
                                                  }),
                                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          // Pnew undecorates the context, and the cast to
                                                          // AgenName exposes the genName annotation. This
                                                          // pattern repeats in every name thunk below, so each
                                                          // suffixed name starts from the same annotation
                                                          // value.
                                                          return ((AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(),null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                                                        }
                                                      }), new common.StringCatter("_left_right_all_arg")}, null);
                                                    }
                                                  }),
                                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"),Integer.valueOf(110), Integer.valueOf(56), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(3073), Integer.valueOf(3099));
                                                    }
                                                  })
                                            );
                                          }
                                        }),
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(),null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                                              }
                                            }), new common.StringCatter("_left_right")}, null);
                                          }
                                        }),
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"),Integer.valueOf(110), Integer.valueOf(52), Integer.valueOf(110), Integer.valueOf(83), Integer.valueOf(3069), Integer.valueOf(3100));
                                          }
                                        })
                                  );
                                }
                              }),
                              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return ((AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(),null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                                    }
                                  }), new common.StringCatter("_left")}, null);
                                }
                              }),
                              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"),Integer.valueOf(110), Integer.valueOf(31), Integer.valueOf(110), Integer.valueOf(83), Integer.valueOf(3048), Integer.valueOf(3100));
                                }
                              })
                        );
                      }
                    }),
                    common.Thunk.transformUndecorate(context.childDecoratedLazy(1)),
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Appending the empty string leaves genName unchanged, so the outer
                            // choice carries this node's own genName.
                            return ((AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(),null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                          }
                        }), new common.StringCatter("")}, null);
                      }
                    }),
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"),Integer.valueOf(110), Integer.valueOf(31), Integer.valueOf(110), Integer.valueOf(104), Integer.valueOf(3048), Integer.valueOf(3121));
                      }
                    })
              );
            }
          }),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The PrecComb also carries this node's genName unchanged, the same value as the
                  // outer choice.
                  return ((AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(),null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                }
              }), new common.StringCatter("")}, null);
            }
          }),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"),Integer.valueOf(110), Integer.valueOf(6), Integer.valueOf(110), Integer.valueOf(104), Integer.valueOf(3023), Integer.valueOf(3121));
            }
          })
    );
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:allDownUp";
  }

  @Override
  public final TypeRep getType() {
    {
      try {
        // A fresh BaseTypeRep is built for each check, so unify works on new type objects on every
        // call.
        TypeRep t0 = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");

        TypeRep t1 = Reflection.getType(getChild_s1());

        if (!TypeRep.unify(t0, t1)) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:allDownUp'", e);
      }

    }
    {
      try {
        TypeRep t0 = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");

        TypeRep t1 = Reflection.getType(getChild_s2());

        if (!TypeRep.unify(t0, t1)) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:allDownUp'", e);
      }

    }
    // Locals know their own type, no need to check them. Neat, eh?
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

 static void initProductionAttributeDefinitions() {
    // Installs the lazy definition of recVarName as "allDownUp_" followed by the decimal form of
    // the integer PgenInt returns; for example, 7 gives "allDownUp_7". It has to run before
    // evalForward reads this local, or the slot is still null. It is evaluated lazily against the
    // decorated node passed in as context.
    localAttributes[/* StrategyUtils:recVarName (occurs on allDownUp) */Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_107_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // originCtx is read but not used; each call below builds its own OriginContext from the
        // undecorated node.
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[]{new common.StringCatter("allDownUp_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgenInt.invoke(new common.OriginContext(context.undecorate(),null));
              }
            })}, null);
          }
        })}, null);
      }
    };
  }

  /**
   * Prodleton for silver:compiler:extension:strategyattr:allDownUp
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PallDownUp> {

    public Prodleton() {
      super();
    }

    @Override
    public PallDownUp reify(NAST origAST, common.ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
    	Object c_s1 = null, c_s2 = null, a_silver_compiler_extension_strategyattr_genName = null, a_silver_core_location = null;
      // This holds only when Java assertions are enabled; otherwise a shorter annotationASTs array
      // leads to an index exception further down.
      assert (annotationNames.length == annotationASTs.length);
      // Fixed positions in annotationASTs, valid only because the Arrays.equals check below
      // requires genName first and location second.
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allDownUp AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allDownUp expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location", }; 
      // Arrays.equals compares in order, so the same two names given as location and then genName
      // are rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); 
      }
      try {
        c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The arguments 2 and 0 give the production's child count and this child's position for
        // the error message.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "s1", 2, 0, e);
      }
      try {
        c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "s2", 2, 1, e);
      }
      try {
        // genName is reified as a String and location as silver:core:Location, which matches the
        // annotation types given in Factory.getType.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
          a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "silver:core:location", e);
      }
      return new PallDownUp(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    @Override
    public PallDownUp constructDirect(Object[] children, Object[] annos) {
      // Positional unpacking: children[0] is s1 and children[1] is s2, then the counter restarts
      // at 0 for annos, which must hold genName and then location. Neither array's length is
      // checked, so a short array throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object c_s1 = children[counter];
      counter += 1;
      Object c_s2 = children[counter];
      counter += 1;
      
      counter = 0;
      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter += 1;
      Object a_silver_core_location = annos[counter];
      counter += 1;
      return new PallDownUp(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
  
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:allDownUp";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    

    @Override
    public String getTypeUnparse() {
      // A display string for the production's signature; it lists only the two children and not
      // the annotations.
      return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      // Returns the inherited-attribute name table reached as PallDownUp.occurs_inh; no field of
      // that name is declared in this class body.
      return PallDownUp.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PallDownUp.childTypes;
    }


    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // Returns the shared static table itself, so changes made through it show up in every
      // PallDownUp node.
      return PallDownUp.childInheritedAttributes;
    }

  
  }

  @Override
  public common.RTTIManager.Prodleton<PallDownUp> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared factory instance; its invoke builds nodes positionally and takes no origin.
   */
  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PallDownUp(children[0], children[1], annotations[0], annotations[1]);
    }
  
    @Override
    public final common.AppTypeRep getType() {
      // Construct a type from all this.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"genName", "location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
  
    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:allDownUp";
    }
  }

}
