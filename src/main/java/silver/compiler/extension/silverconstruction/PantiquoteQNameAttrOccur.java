/*
 * Implements the Silver production `antiquoteQNameAttrOccur`: a `QNameAttrOccur` node built from
 * four children, an antiquote token, `{`, an `Expr` and `}`. Children are stored unevaluated and
 * forced on first access through the typed getters. The only attribute defined here is `unparse`;
 * all other behaviour comes from forwarding to a `qNameAttrOccur` that wraps a `qNameError`
 * holding a single error message. `Prodleton` and `Factory` rebuild the node from ASTs or
 * positional arrays, and the attribute tables are static, so every instance shares them.
 */
package silver.compiler.extension.silverconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameError;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.Perr;

/**
 * Production silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur
 *
 **/
public final class PantiquoteQNameAttrOccur extends NQNameAttrOccur {
  /** Numbers of each child  for attribute access. **/
  public static final int i__G_3 = 0;
  /**
   * Child positions match the `switch` cases in `getChild` and `getChildLazy`, the `children`
   * array order used by `constructDirect` and `Factory`, and the order of the `childTypes`
   * entries.
   */
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /** Children types. **/
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null, };
  /** Number of local attributes. **/
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQNameAttrOccur;
  /** Local attribute names. **/
  public static final String[] occurs_local = new String[num_local_attrs];
   /**forward inherited attributes. **/
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
  /** synthesized attribute values. **/
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQNameAttrOccur.num_syn_attrs];
  /** Inherited attribute values for each child. **/
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		// Only child 2, the `Expr`, gets a slot array sized to `NExpr`'s inherited-attribute
		// count; the entries for the token children at 0, 1 and 3 stay null.
		childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
	}
  /** Local attribute values. **/
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /** Inherited attribute values for local attributes. **/
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public final static int[] childInhContextTypeVars = {-1, -1, -1, -1, };

  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field starts as whatever the constructor received, possibly an unevaluated value, and is
   * overwritten with the forced result the first time its getter runs.
   */
  private Object childAntiquote;
  private Object childLCurly;
  private Object child_e;
  private Object childRCurly;
  /**
   * Forces the stored child with `Util.demand` and writes the result back, so later calls reuse it
   * instead of evaluating again; a child of another type fails here with a `ClassCastException`.
   */
  public final TAntiquoteQNameAttrOccur_t getChild__G_3() {
    TAntiquoteQNameAttrOccur_t result = (TAntiquoteQNameAttrOccur_t)common.Util.demand(childAntiquote);
    childAntiquote = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t)common.Util.demand(childLCurly);
    childLCurly = result;
    return result;
  }

  public final NExpr getChild_e() {
    NExpr result = (NExpr)common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t)common.Util.demand(childRCurly);
    childRCurly = result;
    return result;
  }

  /**
   * Returns forced children by index; any index outside 0 to 3 yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
	switch(index) {
		case 0:
			return getChild__G_3();
		case 1:
			return getChild__G_2();
		case 2:
			return getChild_e();
		case 3:
			return getChild__G_0();
		default:
			return null;
	}
  }

  /**
   * Returns the stored value without forcing it, so the result may be unevaluated or already
   * forced depending on whether a typed getter has run for that child.
   */
  @Override
  public Object getChildLazy(final int index) {
	switch(index) {
		case 0:
			return childAntiquote;
		case 1:
			return childLCurly;
		case 2:
			return child_e;
		case 3:
			return childRCurly;
		default:
			return null;
	}
  }

  @Override
  public final int getNumberOfChildren() {
	  // Must agree with the four `switch` cases, the `childTypes` entries and the size of
	  // `childInheritedAttributes`.
	  return 4;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}

  @Override
  public boolean hasForward() {return true;}

  @Override
  public Node evalForward(final DecoratedNode context) {
		return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new PqNameError(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Consing onto `ConsCell.nil` produces a one-element list holding the
						// single error.
						return Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Each of the three location thunks separately calls
										// `Pnew.invoke` on the context and reads the `location`
										// annotation from the result; the error, the `qNameError`
										// and the outer node each get their own computation.
										return ((Alocation)common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
									}
								}), new StringCatter("$QNameAttrOccur should not occur outside of quoted Silver literal"));
							}
						}), common.ConsCell.nil);
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Alocation)common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return ((Alocation)common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

  public common.Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}

  public common.Lazy getLocal(final int key) {return localAttributes[key];}

  public final int getNumberOfLocalAttrs() {return num_local_attrs;}

  public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}

  @Override
  public String getName() {return "silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur";}

  /**
   * Children are stored exactly as passed, without forcing or type checks; only the location
   * annotation goes to the superclass constructor.
   */
  public PantiquoteQNameAttrOccur(final NOriginInfo origin, final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.childAntiquote = c_antiquote;
    this.childLCurly = c_lCurly;
    this.child_e = c_e;
    this.childRCurly = c_rCurly;
  }

  /**
   * Convenience form that supplies null for the origin.
   */
  public PantiquoteQNameAttrOccur(final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
  }

  /**
   * Forces all four children and unifies each one's runtime type with its declared type, in child
   * order. The first mismatch raises `SilverInternalError`, which is wrapped in a `TraceException`
   * naming that child. If every check passes, the node's type is `QNameAttrOccur`.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t"), Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
  }

  /**
   * Fills the shared `unparse` slot of `synthesizedAttributes`; until this runs, `getSynthesized`
   * returns null for that index on every instance.
   */
  static void initProductionAttributeDefinitions() {
    // Define functions for each attribute that we define.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // Decorates child 2 and wraps its unparse text; for example, an expression that unparses
        // as `x.y` yields `$QNameAttrOccur{x.y}`.
        return new StringCatter(new StringCatter("$QNameAttrOccur{"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("}")));
      }
    };

  }

  /** Reification and direct construction of this production. **/
  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteQNameAttrOccur> {
    /**
     * Checks run in this order: result type, child count, exact annotation names. Then each child
     * is reified against its declared type in positions 0 to 3, and the location annotation last.
     * A child failure is wrapped with the child's name, the total of 4 and its index, so the error
     * points at the exact position.
     */
    @Override
    public PantiquoteQNameAttrOccur reify(
      final NAST origAST,
      final common.ConsCell rules, final TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise mismatched array lengths reach
      // the later checks unguarded.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;

      {
        TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
        // Unification lets a `resultType` with type variables match, while a different concrete
        // nonterminal fails with a `SilverError`.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur AST.");
        }
      }

      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur expected 4 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // `Arrays.equals` demands the same length and order, so an empty, extra or renamed
      // annotation list is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_antiquote = null;
      try {
        c_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_3", 4, 0, e);
      }

      Object c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_2", 4, 1, e);
      }

      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "e", 4, 2, e);
      }

      Object c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_0", 4, 3, e);
      }

      Object a_silver_core_location = null;
      try {
        // Index 0 is valid here because the name check above guarantees exactly one annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "silver:core:location", e);
      }

      return new PantiquoteQNameAttrOccur(c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
    }

    /**
     * Takes children strictly by position 0 to 3 and the single annotation from `annos[0]`, with
     * no length or type checks. Arrays that are too short throw `ArrayIndexOutOfBoundsException`,
     * and wrong types surface only when a getter forces the child.
     */
    @Override
    public PantiquoteQNameAttrOccur constructDirect(
      final Object[] children, final Object[] annos) {
      // Initialize counters and values to use for numbering children and annotations.
      int counter;
      counter = 0;

      // Initialize children
      final Object c_antiquote;
      c_antiquote = children[counter];
      counter = counter + 1;
      final Object c_lCurly;
      c_lCurly = children[counter];
      counter = counter + 1;
      final Object c_e;
      c_e = children[counter];
      counter = counter + 1;
      final Object c_rCurly;
      c_rCurly = children[counter];
      counter = counter + 1;

      // Initialize annotations
      counter = 0;
      final Object a_silver_core_location;
      a_silver_core_location = annos[counter];
      counter = counter + 1;

      return new PantiquoteQNameAttrOccur(c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur";
    }

    @Override
    public RTTIManager.Nonterminalton<NQNameAttrOccur> getNonterminalton() {
      return NQNameAttrOccur.nonterminalton;
    }


    @Override
    public String getTypeUnparse() {
        // Human-readable signature listing the production's four children in the same order as the
        // child indices.
        return "top::QNameAttrOccur ::= '$QNameAttrOccur' '{' e::Expr '}' ";
      }

    @Override
    public int getChildCount() {
      // Must match the four children accepted by `reify` and `constructDirect`.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // The single annotation is `location`, matching `expectedAnnotationNames`.
      return 1;
    }

    @Override
    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() {return childTypes;}

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes;}
  }
  @Override
  public RTTIManager.Prodleton<PantiquoteQNameAttrOccur> getProdleton() { return prodleton; }


  /** ProdletonBase to use for reification. **/
  public static final RTTIManager.Prodleton<PantiquoteQNameAttrOccur> prodleton = new Prodleton();
  /** Factory for PantiquoteQNameAttrOccur. **/
  public static final NodeFactory<NQNameAttrOccur> factory = new Factory();

  /**
   * Builds the node from positional arrays in the same order as `constructDirect`; the `originCtx`
   * argument is not passed on to the constructor.
   */
  public static final class Factory extends NodeFactory<NQNameAttrOccur> {
    @Override
    public final NQNameAttrOccur invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PantiquoteQNameAttrOccur(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a curried function with four positional parameters and one
      // named `location` parameter. Parameters are applied innermost first: antiquote token,
      // `LCurly_t`, `Expr`, `RCurly_t`, then `Location`, with `QNameAttrOccur` as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur";
    }
  }
}
