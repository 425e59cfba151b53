/*
 * Defines a strategy-expression node with one child strategy s and two annotations (genName and
 * location), and it rewrites itself into other strategy nodes rather than computing results
 * directly. Nodes come from the public constructors, from the Factory (positional arrays), or from
 * the Prodleton (reified from ASTs or built from arrays); all of these end in the three-argument
 * constructor. When decorated, evalForward builds a recursive combinator whose body is a try
 * around a sequence of s followed by a reference back to the combinator's own bound name. That
 * name is a local attribute, "repeat_" plus a generated integer, installed by
 * initProductionAttributeDefinitions into a static table that every instance shares.
 * Per-production attribute tables are static arrays sized from NStrategyExpr and Init counts, so
 * they are shared state rather than per node.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrepeatS extends silver.compiler.extension.strategyattr.NStrategyExpr {

	/**
	 * Index of the only child; getChild, getChildLazy and reify all use it to address s, so it
	 * must stay in step with childTypes and the child count of 1.
	 */
	public static final int i_s = 0;
	/**
	 * One entry per child, in child order, naming the nonterminal that s must have.
	 */
	public static final String childTypes[] = {"silver:compiler:extension:strategyattr:StrategyExpr"};
	/**
	 * Local attribute count comes from Init, which also supplies the index of the recVarName local
	 * used below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_repeatS;
	public static final String[] occurs_local = new String[PrepeatS.num_local_attrs];
	/**
	 * These attribute tables are static and shared by every PrepeatS node; per-node state lives
	 * only in child_s and the annotations held by the superclass.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * Outer length 1 matches the single child; the static block fills slot 0 with a table sized to
	 * the inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static { PrepeatS.childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs]; }

	public static final Lazy[] localAttributes = new Lazy[PrepeatS.num_local_attrs];
	/**
	 * Rows stay null unless filled elsewhere, so getLocalInheritedAttributes can return null for a
	 * local with no inherited equations.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PrepeatS.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[PrepeatS.num_local_attrs];

	/**
	 * The originInfo argument is accepted but not stored here; annotations go to the superclass
	 * and the child is kept as given, possibly unevaluated.
	 */
	public PrepeatS(final NOriginInfo originInfo, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_core_location) {
		super(anno_silver_compiler_extension_strategyattr_genName, anno_core_location);

		this.child_s = child_s;
	}

	public PrepeatS(final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_core_location) {
		this(null, child_s, anno_silver_compiler_extension_strategyattr_genName, anno_core_location);
	}

	/**
	 * Holds either an unevaluated thunk or, once getChild_s has run, the forced NStrategyExpr
	 * itself.
	 */
	private Object child_s;

	public final NStrategyExpr getChild_s() {
		// demand forces the thunk; writing the result back into child_s means later calls and
		// getChildLazy see the evaluated node and do not evaluate it again.
		final NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Only index 0 (i_s) is valid; any other index yields null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case PrepeatS.i_s:
			return getChild_s();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this does not force the child, so callers can receive a thunk or a node
	 * depending on whether getChild_s ran first.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case PrepeatS.i_s:
			return child_s;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Array lookups into the shared static tables; an index outside the table size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int i) {
		return PrepeatS.synthesizedAttributes[i];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return PrepeatS.localInheritedAttributes[i];
	}

	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return PrepeatS.childInheritedAttributes[i];
	}

	/**
	 * Always true, so this production has no equations of its own beyond the local; its behaviour
	 * comes from the tree evalForward returns.
	 */
	public boolean hasForward() {
		return true;
	}

	// Forwards to a recursive combinator over try(sequence(s, <recursive reference>)).
	public common.Node evalForward(final common.DecoratedNode context) {
		// Each argument is a thunk, so the name, body, genName and location are built only when
		// the combinator reads them, and each read goes through context.
		return new PrecComb(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// The binder name comes from the recVarName local; the reference built further down
			// reads the same local, so the recursion points back at this combinator.
			return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_37_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(40), Integer.valueOf(10), Integer.valueOf(40), Integer.valueOf(27), Integer.valueOf(998), Integer.valueOf(1015));
			}}));
		}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new Ptry(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The child is passed undecorated, so the forward tree re-decorates s in its own
				// context rather than reusing this node's decoration of it.
				return new Psequence(common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.strategyattr.PrepeatS.i_s)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Reference back to the recursive name; it gets its own genName so generated
					// names do not collide, e.g. genName "g" gives "g_try_arg_snd" here.
					return new PnameRef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_37_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(40), Integer.valueOf(55), Integer.valueOf(40), Integer.valueOf(81), Integer.valueOf(1043), Integer.valueOf(1069));
						}}));
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							// Pnew on context yields an undecorated copy of this node, from which
							// the genName annotation is read; the same read repeats for each
							// derived name.
							return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
						}}), new common.StringCatter("_try_arg_snd")}, null);
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(40), Integer.valueOf(55), Integer.valueOf(40), Integer.valueOf(81), Integer.valueOf(1043), Integer.valueOf(1069));
					}}));
				}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// The try node's genName is genName plus "_try_arg", e.g. "g" becomes
					// "g_try_arg".
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
					}}), new common.StringCatter("_try_arg")}, null);
				}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(40), Integer.valueOf(35), Integer.valueOf(40), Integer.valueOf(81), Integer.valueOf(1023), Integer.valueOf(1069));
				}}));
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
				}}), new common.StringCatter("")}, null);
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(40), Integer.valueOf(31), Integer.valueOf(40), Integer.valueOf(82), Integer.valueOf(1019), Integer.valueOf(1070));
			}}));
		}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// Appending the empty string leaves genName unchanged, so the combinator (and the try
			// body above) both carry the plain genName, e.g. "g".
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
			}}), new common.StringCatter("")}, null);
		}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(40), Integer.valueOf(6), Integer.valueOf(40), Integer.valueOf(82), Integer.valueOf(994), Integer.valueOf(1070));
		}}));
	}

	public common.Lazy getForwardInheritedAttributes(final int i) {
		return PrepeatS.forwardInheritedAttributes[i];
	}

	public common.Lazy getLocal(final int i) {
		return PrepeatS.localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PrepeatS.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return PrepeatS.occurs_local[i];
	}

	/**
	 * Fills the recVarName slot of the shared localAttributes table; evalForward reads that slot
	 * through localAsIsLazy, so the slot must be set before any node forwards.
	 */
	static void initProductionAttributeDefinitions() {
		PrepeatS.localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_37_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// Result is "repeat_" followed by the decimal form of genInt's value; for example, if
			// genInt returns 7 the local is "repeat_7".
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("repeat_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.core.PgenInt.invoke(new common.OriginContext(context.undecorate(), null));
				}})}, null);
			}})}, null);
		}};
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:repeatS";
	}

	/**
	 * Forces the child and checks its runtime type unifies with StrategyExpr before reporting the
	 * node's own type, which is always StrategyExpr.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch (common.exceptions.SilverException e) {
			// Any unification failure or other SilverException is rewrapped with the child and
			// production names, so the trace shows where type construction broke.
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:repeatS'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	public final static class Prodleton extends common.RTTIManager.Prodleton<PrepeatS> {
		public Prodleton() { }

		/**
		 * Rebuilds a node from a generic AST: it checks the expected result type, the child count
		 * and the exact annotation list, then reifies each piece in turn.
		 */
		public silver.compiler.extension.strategyattr.PrepeatS reify(NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final int ia_genName = 0;
			final int ia_location = 1;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Fails if the caller asked for a type that does not unify with StrategyExpr, before
			// any child is examined.
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:repeatS AST."); }
			// Requires exactly one child AST; for example two children give "expected 1
			// child(ren), but got 2."
			if (childASTs.length != 1) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:repeatS expected 1 child(ren), but got " + childASTs.length + "."); }
			// Arrays.equals is order-sensitive, so the annotations must come as genName then
			// location; the ia_ indices below rely on that order.
			if (!Arrays.equals(annotationNames, new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"})) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:repeatS expected " + common.Util.namesToString(new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
			Object child_s = null;
			Object anno_silver_compiler_extension_strategyattr_genName = null;
			Object anno_core_location = null;
			try {
				child_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[silver.compiler.extension.strategyattr.PrepeatS.i_s]);
			} catch (common.exceptions.SilverException e) {
				// Child reify failures are rewrapped with the production name, child name "s",
				// child count 1 and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:repeatS", "s", 1, 0, e);
			}
			try {
				// genName is reified as a String and location as silver:core:Location; each
				// failure is reported against its own annotation name.
				anno_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_genName]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:repeatS", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				anno_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:repeatS", "silver:core:location", e);
			}
			return new PrepeatS(child_s, anno_silver_compiler_extension_strategyattr_genName, anno_core_location);
		}

		/**
		 * Takes children and annotations positionally: children[0] is s, annotations[0] genName,
		 * annotations[1] location; no length or type checks are made here.
		 */
		public silver.compiler.extension.strategyattr.PrepeatS constructDirect(final Object[] children, final Object[] annotations) {
			final int ia_genName = 0;
			final int ia_location = 1;
			int c = 0;
			final Object child_s = children[c];
			++c;
			c = 0;
			final Object anno_silver_compiler_extension_strategyattr_genName = annotations[ia_genName];
			++c;
			final Object anno_core_location = annotations[ia_location];
			++c;
			return new PrepeatS(child_s, anno_silver_compiler_extension_strategyattr_genName, anno_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:strategyattr:repeatS";
		}

		public common.RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 2;
		}

		/**
		 * Returns the inherited-attribute occurrence names through this class, since PrepeatS
		 * declares no such field of its own.
		 */
		public String[] getOccursInh() {
			return PrepeatS.occurs_inh;
		}

		public String[] getChildTypes() {
			return PrepeatS.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PrepeatS.childInheritedAttributes;
		}
	}

	/**
	 * Every instance returns the one static Prodleton.
	 */
	public common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PrepeatS> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PrepeatS> prodleton = new silver.compiler.extension.strategyattr.PrepeatS.Prodleton();

	public static final class Factory extends NodeFactory<NStrategyExpr> {

		public Factory() {}

		/**
		 * originCtx is not used; the node is built from the same positional layout as
		 * constructDirect, genName first, then location.
		 */
		public final silver.compiler.extension.strategyattr.NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrepeatS(children[0], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// A curried function type: one positional StrategyExpr argument, the annotations
			// genName (String) and location (Location) in that order, returning StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		public final String toString() {
			return "silver:compiler:extension:strategyattr:repeatS";
		}

	}

	/**
	 * Shared Factory instance for building these nodes through the generic NodeFactory interface.
	 */
	public static final NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> factory = new Factory();
}
