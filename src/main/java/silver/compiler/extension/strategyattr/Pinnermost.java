/*
 * Defines the Silver production `innermost` as a StrategyExpr node with one child strategy `s` and
 * two annotations, genName and location. It does not define its own result. It forwards to a
 * generated tree, PrecComb(name, PbottomUp(Ptry(Psequence(s, PnameRef(name))))), so the child is
 * tried bottom-up and, after each success, the whole named strategy runs again at that point. The
 * name comes from the local attribute installed by initProductionAttributeDefinitions. That local
 * is the text "innermost_" joined to a generated integer. Each generated node gets a genName built
 * from this node's genName plus a fixed suffix. Prodleton rebuilds the node from a reflected AST
 * after checking it, and Factory builds it directly from child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgenInt;
import silver.core.Ploc;
import silver.core.Pnew;

public final class Pinnermost extends NStrategyExpr {
  /**
   * Index of the only child `s`, used by getChild, getChildLazy and childInheritedAttributes.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = new String[] { "silver:compiler:extension:strategyattr:StrategyExpr" };
  /**
   * Number of local attribute slots for this production, taken from Init. It sizes occurs_local,
   * localAttributes, localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_innermost;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Per-production tables indexed by attribute number. The getters below return entries straight
   * from these arrays with no bounds or null check.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The outer array has one row per child. The row for `s` is sized by the inherited-attribute
   * count of StrategyExpr, since the child is that nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_inh_attrs];

  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child. The child's type is the fixed StrategyExpr, so no type variable is linked
   * to it and the entry is -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the child value or an unevaluated thunk until getChild_s demands it.
   */
  private Object child_s;

  public Pinnermost(final NOriginInfo origin, Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_s = c_s;
  }
  public Pinnermost(Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Forces the child, casts it to NStrategyExpr and stores the forced value back. Later calls and
   * getChildLazy then see the evaluated node, not the thunk.
   */
  public final NStrategyExpr getChild_s() {
    final NStrategyExpr tmp = (NStrategyExpr) Util.demand(child_s);
    child_s = tmp;
    return tmp;
  }

  /**
   * Only index 0 names a child. Any other index returns null and does not throw.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_s: return getChild_s();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it, so the result may be a thunk or, after getChild_s
   * has run, the node itself.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_s: return child_s;
      default: return null;
    }
  }

  public final int getNumberOfChildren() { return 1; }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  /**
   * Always true: attributes this production does not define are taken from the tree built by
   * evalForward.
   */
  public boolean hasForward() { return true; }

  /**
   * Builds the forward lazily. Each argument is a Thunk that closes over the decorated context, so
   * nothing is computed until the forward tree asks for it.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PrecComb(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The binding name of the recursive combinator is made from the recVarName local with
        // PmakeName.
        return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_177_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(180), Integer.valueOf(10), Integer.valueOf(180), Integer.valueOf(27), Integer.valueOf(5130), Integer.valueOf(5147));
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The body is PbottomUp over Ptry over Psequence. Because of Ptry, a failing child at a
        // node still leaves the traversal going.
        return new PbottomUp(new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ptry(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The first step is the undecorated child `s`. The second step refers back to the
                // enclosing PrecComb by name, which makes the rewrite repeat.
                return new Psequence(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PnameRef(new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_177_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(180), Integer.valueOf(64), Integer.valueOf(180), Integer.valueOf(90), Integer.valueOf(5184), Integer.valueOf(5210));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The PnameRef's genName is this node's genName plus
                        // "_bottomUp_arg_try_arg_snd". Pnew is applied to the context and the
                        // result is cast to AgenName to read the annotation.
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                          }
                        }), new StringCatter("_bottomUp_arg_try_arg_snd")},null);
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(180), Integer.valueOf(64), Integer.valueOf(180), Integer.valueOf(90), Integer.valueOf(5184), Integer.valueOf(5210));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The Psequence is named with the "_bottomUp_arg_try_arg" suffix. Each layer
                    // gets a distinct suffix, so generated names under one innermost node do not
                    // clash.
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                      }
                    }), new StringCatter("_bottomUp_arg_try_arg")},null);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(180), Integer.valueOf(44), Integer.valueOf(180), Integer.valueOf(90), Integer.valueOf(5164), Integer.valueOf(5210));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The Ptry layer gets the "_bottomUp_arg" suffix.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                  }
                }), new StringCatter("_bottomUp_arg")},null);
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(180), Integer.valueOf(40), Integer.valueOf(180), Integer.valueOf(91), Integer.valueOf(5160), Integer.valueOf(5211));
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
              }
            }), new StringCatter("")},null);
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(180), Integer.valueOf(31), Integer.valueOf(180), Integer.valueOf(92), Integer.valueOf(5151), Integer.valueOf(5212));
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
          }
        }), new StringCatter("")},null);
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(180), Integer.valueOf(6), Integer.valueOf(180), Integer.valueOf(92), Integer.valueOf(5126), Integer.valueOf(5212));
      }
    }));
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index];
  }

  public String getName() { return "silver:compiler:extension:strategyattr:innermost"; }

  /**
   * Checks that the forced child unifies with StrategyExpr before reporting the node's own type. A
   * mismatch raises SilverInternalError. Any SilverException from forcing or unifying is wrapped
   * in a TraceException that names child 's'.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:innermost'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Installs the equation for the recVarName local, which the forward's name thunks read through
   * the context. For example, if PgenInt yields 42, the local is "innermost_42". Different nodes
   * generally get different integers and so different recursion variable names.
   */
  static void initProductionAttributeDefinitions() {
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_177_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost] = new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        // originCtx is read here but the calls below build a fresh OriginContext from the
        // undecorated node.
        final OriginContext originCtx = context.originCtx;
        
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("innermost_"), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgenInt.invoke(new OriginContext(context.undecorate(), null));
              }
            })},null);
          }
        })},null);
      }};

  }

  /**
   * Rebuilds an innermost node from a reflected AST during reification, and reports this
   * production's arity and annotations for runtime type use.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pinnermost> {
    public Pinnermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Both arrays must line up: annotationASTs[i] is the value for annotationNames[i].
      assert annotationNames.length == annotationASTs.length;
      // Calculate child annotations ordering
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // The requested result type must unify with StrategyExpr. Otherwise reify fails with a
      // message naming both types.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:innermost AST.");
      if(childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:strategyattr:innermost expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName","silver:core:location"};
      // Names must match exactly and in order, genName first and location second. A missing, extra
      // or reordered annotation is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:strategyattr:innermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_s = null;
      Object a_silver_compiler_extension_strategyattr_genName;
      Object a_silver_core_location;
      try {
        // The child is reified as a StrategyExpr. A failure is rethrown as
        // ChildReifyTraceException naming child "s" at position 0 of 1.
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
        a_silver_compiler_extension_strategyattr_genName = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:innermost", "s", 1, 0, e);
      }
      try {
        // Each annotation has its own try block, so the error names the annotation that failed:
        // genName is reified as String, and location as silver:core:Location.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
        a_silver_core_location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:innermost", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:innermost", "silver:core:location", e);
      }
      final Pinnermost result = new Pinnermost(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
      return result;
    }

    /**
     * Takes children and annotations positionally with no length check. An array that is too short
     * throws ArrayIndexOutOfBoundsException.
     */
    public Pinnermost constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object c_s = children[counter]; counter++;
      // The counter is reset because annotations are indexed from 0 in their own array, separate
      // from children.
      counter = 0;
      Object a_silver_compiler_extension_strategyattr_genName = annotations[counter]; counter++;
      Object a_silver_core_location = annotations[counter]; counter++;
      return new Pinnermost(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:extension:strategyattr:innermost"; }

    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      // The production's signature as text, used for display.
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }

    public int getChildCount() { return 1; }
    /**
     * The two annotations counted here are genName and location, in the order reify requires.
     */
    public int getAnnoCount() { return 2; }

    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<Pinnermost> getProdleton() { return prodleton; }
  /**
   * A single shared Prodleton instance, returned by getProdleton for every node of this
   * production.
   */
  public static final RTTIManager.Prodleton<Pinnermost> prodleton = new Prodleton();
  public static final NodeFactory<NStrategyExpr> factory = new Pinnermost.Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}
    /**
     * Same positional layout as constructDirect: children[0] is `s`, then annotations[0] is
     * genName and annotations[1] is location. The origin context is not used.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pinnermost(children[0], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
        // Curried function type: one positional StrategyExpr argument plus the named annotations
        // genName (String) and location (Location), giving a StrategyExpr.
        return new AppTypeRep (new AppTypeRep (new AppTypeRep (new AppTypeRep (new FunctionTypeRep (1, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    public final String toString() { return "silver:compiler:extension:strategyattr:innermost"; }
  }
}
