/*
 * Defines the someDownUp strategy expression node, which has two child strategies s1 and s2 and
 * the annotations genName and location. All of its behaviour comes from forwarding: evalForward
 * rebuilds it as a PrecComb. The PrecComb's body is a Pchoice whose first branch is another
 * Pchoice of s1 and a PsomeTraversal over a PnameRef back to the PrecComb's own name, and whose
 * second branch is s2. The recVarName local, filled in by initProductionAttributeDefinitions,
 * supplies the name shared by binder and reference, and genName gives each generated node a
 * suffixed name. Prodleton and Factory let reflection and generic code build instances from ASTs
 * or from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsomeDownUp extends NStrategyExpr {


	/**
	 * Only genName and location are handed to the NStrategyExpr constructor; the children are kept
	 * exactly as given, thunk or value, until a getter demands them.
	 */
	public PsomeDownUp(final NOriginInfo origin, final Object _s1, final Object _s2, final Object genName, final Object location) {super(genName, location);
	
		child_s1 = _s1;
		child_s2 = _s2;
	}
	/**
	 * Form without an origin; reify, constructDirect and Factory.invoke all build nodes through
	 * it.
	 */
	public PsomeDownUp(final Object _s1, final Object _s2, final Object genName, final Object location) {
		this(null, _s1, _s2, genName, location);
	}


	/**
	 * Child positions used by getChild, getChildLazy and childInheritedAttributes; s1 must stay 0
	 * and s2 1 to match childTypes and the positional children arrays in constructDirect and
	 * Factory.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	private Object child_s1;
	public final NStrategyExpr getChild_s1() {
		final Object globalTreeThunk = child_s1;
		final NStrategyExpr result = common.Util.<silver.compiler.extension.strategyattr.NStrategyExpr>demand(globalTreeThunk);
		// Writing the forced result back means later calls skip demand, and getChildLazy then
		// returns the value instead of the original thunk.
		child_s1 = result;
		return result;
	}
	private Object child_s2;
	public final NStrategyExpr getChild_s2() {
		final Object globalTreeThunk = child_s2;
		final NStrategyExpr result = common.Util.<silver.compiler.extension.strategyattr.NStrategyExpr>demand(globalTreeThunk);
		// Same force-and-cache step as getChild_s1, for the second child.
		child_s2 = result;
		return result;
	}
	/**
	 * An index outside 0..1 yields null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_s1();
			case 1: return getChild_s2();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which is still a thunk until the matching getter has run once.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_s1: return child_s1;
			case i_s2: return child_s2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someDownUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static blocks below size each row to num_inh_attrs, and
	 * getChildInheritedAttributes(p) hands back row p.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int p) {
		return childInheritedAttributes[p];
	}
	static { childInheritedAttributes[i_s1] = new Lazy[num_inh_attrs]; }
	static { childInheritedAttributes[i_s2] = new Lazy[num_inh_attrs]; }


	public boolean hasForward() {
		return true;
	}
	/**
	 * Each argument is wrapped in a Thunk, so this call allocates only the outer PrecComb and its
	 * subtrees are built when first demanded. The Ploc values point at fixed positions in
	 * StrategyUtils.sv, not at this node's own location annotation.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new silver.compiler.extension.strategyattr.PrecComb(new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
				// PmakeName turns the recVarName string into the Name bound by the PrecComb; it
				// receives the lazy local itself, not an already computed string.
				return silver.compiler.metatranslation.PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_137_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(140), Integer.valueOf(10), Integer.valueOf(140), Integer.valueOf(27), Integer.valueOf(3927), Integer.valueOf(3944));
				}
			}));
		}
	}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
				// Body shape is Pchoice(Pchoice(s1, PsomeTraversal(PnameRef(recVarName))), s2).
				// With genName "g", the names given are g for the outer choice and the PrecComb,
				// g_left for the inner choice, g_left_right for the traversal and
				// g_left_right_some_arg for the reference.
				return new silver.compiler.extension.strategyattr.Pchoice(new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				// s1 and s2 enter the forward as undecorated trees through transformUndecorate of
				// their lazy decorated forms, so the forward holds plain trees, not this node's
				// decorated children.
				return new silver.compiler.extension.strategyattr.Pchoice(common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.strategyattr.PsomeDownUp.i_s1)), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.compiler.extension.strategyattr.PsomeTraversal(new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.compiler.extension.strategyattr.PnameRef(new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				// PmakeQName reads the same recVarName local, on the same context, as the binder
				// built above, which gives the reference the same name string as the PrecComb.
				return silver.compiler.metatranslation.PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_137_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(140), Integer.valueOf(57), Integer.valueOf(140), Integer.valueOf(83), Integer.valueOf(3974), Integer.valueOf(4000));
				}
			}));
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				// genName is read by building an undecorated copy of this node with Pnew and
				// taking its annotation; the uncheckedCast assumes that copy carries the genName
				// annotation.
				return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
				}
			}), new common.StringCatter("_left_right_some_arg")}, null);
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(140), Integer.valueOf(57), Integer.valueOf(140), Integer.valueOf(83), Integer.valueOf(3974), Integer.valueOf(4000));
				}
			}));
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				// Suffix "_left_right" names the PsomeTraversal, one level below the inner choice.
				return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
				}
			}), new common.StringCatter("_left_right")}, null);
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(140), Integer.valueOf(52), Integer.valueOf(140), Integer.valueOf(84), Integer.valueOf(3969), Integer.valueOf(4001));
				}
			}));
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				// Suffix "_left" names the inner Pchoice that combines s1 with the traversal.
				return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
				}
			}), new common.StringCatter("_left")}, null);
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(140), Integer.valueOf(31), Integer.valueOf(140), Integer.valueOf(84), Integer.valueOf(3948), Integer.valueOf(4001));
				}
			}));
		}
	}), common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.strategyattr.PsomeDownUp.i_s2)), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				// An empty suffix leaves the outer Pchoice with the bare genName, the same name
				// the PrecComb gets below.
				return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
				}
			}), new common.StringCatter("")}, null);
		}
	}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(140), Integer.valueOf(31), Integer.valueOf(140), Integer.valueOf(105), Integer.valueOf(3948), Integer.valueOf(4022));
		}
	}));
		}
	}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
				}
			}), new common.StringCatter("")}, null);
		}
	}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(140), Integer.valueOf(6), Integer.valueOf(140), Integer.valueOf(105), Integer.valueOf(3923), Integer.valueOf(4022));
		}
	}));
	}

	/**
	 * Shared static table of inherited attributes supplied to the forward tree, indexed by
	 * inherited-attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	/**
	 * Static and shared by every instance; a slot holds a Lazy only once
	 * initProductionAttributeDefinitions has filled it.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public Lazy[] getLocalInheritedAttributes(final int p) {
		return localInheritedAttributes[p];
	}
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Fills the recVarName slot of localAttributes; until this static method runs, getLocal
	 * returns null for that index and evalForward cannot compute its name. The value is
	 * "someDownUp_" followed by the decimal text of an integer from genInt, e.g. "someDownUp_42"
	 * when genInt yields 42.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_137_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("someDownUp_"), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
				return silver.core.PgenInt.invoke(new OriginContext(context.undecorate(), null));
				}
			})}, null);
				}
			})}, null);
			}
		};
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:someDownUp";
	}
	public final common.TypeRep getType() {
		try { {
			// Reflection.getType is applied to the getter result, so computing this node's type
			// demands both children; a child that fails to unify with StrategyExpr raises an error
			// that names that child.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(this.getChild_s1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} } catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:someDownUp'", e);
		}
		try { {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(this.getChild_s2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} } catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:someDownUp'", e);
		}
		// The node's own type is always StrategyExpr once both children have unified.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	
	}
	public static final RTTIManager.Prodleton<PsomeDownUp> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsomeDownUp> {
		/**
		 * Rebuilds a node from reflected ASTs after checking, in order, the requested result type,
		 * the child count and the exact annotation names, before reifying any child.
		 */
		public silver.compiler.extension.strategyattr.PsomeDownUp reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_genName = 0;
			final int ia_location = 1;
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:someDownUp AST.");
				}
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someDownUp expected 2 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
				// Arrays.equals compares in order, so the annotations must arrive as genName then
				// location, matching annotationASTs[0] and [1] below.
				if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:extension:strategyattr:someDownUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object c_s1;
			Object c_s2;
			Object a_genName;
			Object a_location;
			{
				try {
					c_s1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
				} catch (common.exceptions.SilverException e) {
					// Wraps the failure with production name, child name, child count 2 and index
					// 0, so an error deep inside a nested reify can be traced back to this child.
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "s1", 2, 0, e);
				}
				try {
					c_s2 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "s2", 2, 1, e);
				}
				try {
					// The genName annotation is reified as a String and location as
					// silver:core:Location, the same types Factory.getType lists.
					a_genName = common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "silver:compiler:extension:strategyattr:genName", e);
				}
				try {
					a_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "silver:core:location", e);
				}
			}
			return new silver.compiler.extension.strategyattr.PsomeDownUp(c_s1, c_s2, a_genName, a_location);
		}
		/**
		 * Reads children and annos by position, with the counter reset to 0 before the
		 * annotations. Arrays are expected in the order s1, s2 and genName, location, and entries
		 * beyond those are ignored.
		 */
		public silver.compiler.extension.strategyattr.PsomeDownUp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
				final Object c_s1 = children[counter];
				counter++;
				final Object c_s2 = children[counter];
				counter++;
			counter = 0;
				final Object a_genName = annos[counter];
				counter++;
				final Object a_location = annos[counter];
				counter++;
			return new silver.compiler.extension.strategyattr.PsomeDownUp(c_s1, c_s2, a_genName, a_location);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:someDownUp";
		}
		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PsomeDownUp> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		/**
		 * Same positional layout as constructDirect, built through the constructor that takes no
		 * origin.
		 */
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsomeDownUp(children[0], children[1], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function type with 2 positional parameters and the named parameters
			// genName and location, applied in turn to StrategyExpr, StrategyExpr, String and
			// Location, with StrategyExpr last as the result. Children come first, then the
			// annotations in the order of the names array.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:someDownUp";
		}
	}

}
