/*
 * Defines the topDown strategy expression as a node with one StrategyExpr child s and the
 * annotations genName and location. It computes nothing itself and forwards instead to an
 * expression built from PrecComb, Psequence, PallTraversal and PnameRef. A local attribute
 * supplies a variable name made from "topDown_" plus the integer from PgenInt. The forward reads
 * that one local both to bind the name in PrecComb and to refer to it through PnameRef, so the
 * binder and the reference carry the same string. Prodleton and Factory rebuild the node from an
 * AST or from raw arrays, with annotations in the order genName then location.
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

public final class PtopDown extends NStrategyExpr  {

	/**
	 * Position of child s, used by getChild and getChildLazy.
	 */
	public static final int i_s = 0;
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};
	/**
	 * The attribute tables below are static, so every PtopDown instance shares them, and they are
	 * indexed by the nonterminal's or this production's attribute numbers.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_topDown;
	public static final String[] occurs_local = new String[PtopDown.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * One row per child; the static block sizes row 0, the only child, to hold one slot per
	 * inherited attribute of StrategyExpr.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[PtopDown.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PtopDown.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PtopDown.num_local_attrs];

	/**
	 * Installs the Lazy for the recVarName local; until this runs, getLocal returns null for that
	 * slot, so it must run before any node's local is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_67_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown] = new Lazy() { public Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// Both operands sit inside thunks, so PgenInt runs only when the name is first demanded; if it
	// returns 3, the name is "topDown_3".
	return ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("topDown_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
		return (Object) ((Isilver_core_ConvertiblePrim_Integer)new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
		return (Object) PgenInt.invoke(new OriginContext(context.undecorate(), null));
	}
})}, null);
	}
	})}, null);
	}
};
	}

	/**
	 * Demands the stored value and writes the result back into child_s, so later calls reuse the
	 * evaluated child instead of demanding again.
	 */
	public final NStrategyExpr getChild_s() {
		NStrategyExpr demand_result;
		demand_result = (NStrategyExpr) Util.demand(child_s);
		child_s = demand_result;
		return demand_result;
	}
	/**
	 * Holds either the unevaluated value passed to the constructor or, after getChild_s, the
	 * demanded NStrategyExpr.
	 */
	private Object child_s;
	/**
	 * Stores s as given without evaluating it; genName and location are handed to the superclass
	 * constructor.
	 */
	public PtopDown(final NOriginInfo origin, final Object s, final Object a_genName, final Object a_location) {
		super(a_genName, a_location);
		this.child_s = s;
	}
	public PtopDown(final Object s, final Object a_genName, final Object a_location) {
		super(a_genName, a_location);
		this.child_s = s;
	}

	/**
	 * Index 0 yields the demanded child; any other index yields null, since there is only one
	 * child.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_s();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, returns child_s as stored, which may still be unevaluated.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_s;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds PrecComb(name, body, genName, location), where the body is Psequence(s,
	 * PallTraversal(PnameRef(name))); every argument is a thunk, so none of it is evaluated until
	 * demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PrecComb(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Reads the recVarName local unevaluated, so the binder and the later reference share one
	// value instead of calling PgenInt twice.
	return (Object) PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_67_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// These Ploc values are fixed constants naming StrategyUtils.sv; they are the same for every
	// node and do not come from this node's own location annotation.
	return (Object) new Ploc(new StringCatter("StrategyUtils.sv"), (Integer)70, (Integer)10, (Integer)70, (Integer)27, (Integer)1841, (Integer)1858);
}
}));
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// The first operand of Psequence is child 0 in undecorated form, so the original s runs before
	// the traversal.
	return (Object) new Psequence(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) new PallTraversal(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) new PnameRef(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Reads the same local as the binder above, so the reference resolves to the name PrecComb
	// binds.
	return (Object) PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_67_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) new Ploc(new StringCatter("StrategyUtils.sv"), (Integer)70, (Integer)55, (Integer)70, (Integer)81, (Integer)1886, (Integer)1912);
}
}));
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Derives a name from genName; with genName "g" this gives "g_snd_all_arg".
	return (Object) ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Gets an undecorated node through Pnew on the context and reads its genName annotation.
	return (Object) ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new StringCatter("_snd_all_arg")}, null);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) new Ploc(new StringCatter("StrategyUtils.sv"), (Integer)70, (Integer)55, (Integer)70, (Integer)81, (Integer)1886, (Integer)1912);
}
}));
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// With genName "g" this gives "g_snd", used for the PallTraversal.
	return (Object) ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new StringCatter("_snd")}, null);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) new Ploc(new StringCatter("StrategyUtils.sv"), (Integer)70, (Integer)51, (Integer)70, (Integer)82, (Integer)1882, (Integer)1913);
}
}));
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Appending "" leaves genName unchanged, so with genName "g" the Psequence gets "g".
	return (Object) ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new StringCatter("")}, null);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) new Ploc(new StringCatter("StrategyUtils.sv"), (Integer)70, (Integer)31, (Integer)70, (Integer)82, (Integer)1862, (Integer)1913);
}
}));
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Also genName unchanged, "g" in the same example, here used for the outer PrecComb.
	return (Object) ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new StringCatter("")}, null);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
	return (Object) new Ploc(new StringCatter("StrategyUtils.sv"), (Integer)70, (Integer)6, (Integer)70, (Integer)82, (Integer)1837, (Integer)1913);
}
}));
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:topDown";
	}
	/**
	 * Demands the child and unifies its runtime type with StrategyExpr; a failure is rethrown as a
	 * TraceException that names child 's'.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) { throw new SilverInternalError("Unification failed."); };
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child \'s\' of production \'silver:compiler:extension:strategyattr:topDown\'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	/**
	 * One shared Prodleton describes this production to the runtime type system, and getProdleton
	 * hands back that same instance.
	 */
	public static final RTTIManager.Prodleton<PtopDown> prodleton = new PtopDown.Prodleton();
	public RTTIManager.Prodleton<PtopDown> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PtopDown> {
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
		public String getName() { return "silver:compiler:extension:strategyattr:topDown"; }
		public String getTypeUnparse() { return "top::StrategyExpr ::= s::StrategyExpr "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return PtopDown.occurs_inh; }
		public String[] getChildTypes() { return PtopDown.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PtopDown.childInheritedAttributes; }

		/**
		 * Rebuilds a node from an AST: it checks the result type, the child count and the exact
		 * annotation names, then reifies the child and each annotation.
		 */
		public PtopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Java checks this assert only when assertions are enabled, so without them a length
			// mismatch passes here.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType;
			Object s = null;
			Object a_genName = null;
			Object a_location = null;
			final String annoNamesArray[] = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			final int i_s = 0;
			// Annotations have their own index space, so genName shares index 0 with child s.
			final int i_a_genName = 0;
			final int i_a_location = 1;
			givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Fails if the requested result type cannot unify with StrategyExpr, for example when
			// a caller asks for a String.
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:topDown AST."); }
			// Confirm number of children
			if(childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:strategyattr:topDown expected 1 child(ren), but got " +  childASTs.length + "."); }
			// Arrays.equals needs the same length and the same order, so a list with location
			// before genName is rejected.
			if(!Arrays.equals(annotationNames, annoNamesArray)) { throw new SilverError("Production silver:compiler:extension:strategyattr:topDown expected " + Util.namesToString(annoNamesArray, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			// Child reification
			try {
				s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i_s]);
			} catch (SilverException e) {
				// Wraps any reification failure of the child so the error names the production and
				// child 's'.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:topDown", "s", i_s + 1, i_s, e);
			}
			// Annotation reification
			try {
				a_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[i_a_genName]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:topDown", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[i_a_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:topDown", "silver:core:location", e);
			}
			// Builds the node through the constructor without origin info.
			return new PtopDown(s, a_genName, a_location);
		}
		
		/**
		 * Reads positions without checking lengths, so an annotations array shorter than two
		 * elements throws ArrayIndexOutOfBoundsException.
		 */
		public PtopDown constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			final Object s = children[i];
			i++;
			// annotations are indexed separately from children
			i = 0;
			final Object a_genName = annotations[i];
			i++;
			final Object a_location = annotations[i];
			i++;
			return new PtopDown(s, a_genName, a_location);
		}
	}

	/**
	 * Shared factory that builds the node from positional arrays, returned as the nonterminal
	 * type.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects children[0] to be s, annotations[0] to be genName and annotations[1] to be
			// location, the same order that reify enforces.
			return new PtopDown(children[0], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Nests AppTypeRep to apply a FunctionTypeRep, which carries the annotation names
			// genName and location, to StrategyExpr, String, Location and StrategyExpr in that
			// order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		/**
		 * Returns the same production name as getName.
		 */
		public final String toString() {
			return "silver:compiler:extension:strategyattr:topDown";
		}
	}
}
