/*
 * Represents the concrete-syntax form 'fail' of a StrategyExpr_c as a tree node. The node holds
 * one child, the TFail_t keyword token, and a location annotation passed to the superclass. The
 * child starts out unevaluated and is forced on first access, with the forced value cached in
 * place of the original. Static tables shared by every instance hold the attribute equations, and
 * initProductionAttributeDefinitions sets unparse to the text "fail" and ast to a Pfail node. The
 * nested Prodleton reconstructs a node from a generic AST after checking type, arity and
 * annotations, and Factory creates one straight from argument arrays.
 */
package silver.compiler.extension.strategyattr;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 extends NStrategyExpr_c {
	public static final int i__G_0 = 0;
	public static final String[] childTypes = new String[1];
	/**
	 * Sizes every per-local table below, so local keys are valid from 0 up to this count minus
	 * one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so every instance of this production shares one lazy equation per slot; slot
	 * positions are the index constants in Init, and num_inh_attrs and num_syn_attrs come from the
	 * superclass chain.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child position, and only position 0 exists for this single-child production.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Constructors and child decorated accessors
	private Object childFail;
	/**
	 * Only the child and the location are kept; the origin argument is dropped, and the location
	 * is forwarded to the superclass constructor.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(final silver.core.NOriginInfo origin, final Object childFail, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.childFail = childFail;
	}
	/**
	 * Delegates with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(final Object childFail, final Object anno_silver_core_location) {
		this(null, childFail,anno_silver_core_location);
	}
	/**
	 * Demands the child and stores the result back into childFail, so the thunk runs at most once
	 * and later getChildLazy calls return the token itself; a child that is not a TFail_t makes
	 * the cast throw ClassCastException.
	 */
	public final silver.compiler.extension.strategyattr.TFail_t getChild__G_0() {
		silver.compiler.extension.strategyattr.TFail_t result = (silver.compiler.extension.strategyattr.TFail_t)common.Util.demand(childFail);
		childFail = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Hands back the raw stored value, forced or not, without evaluating it; any index other than
	 * 0 yields null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return childFail;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public boolean hasForward() { return false; }
	/**
	 * This production never forwards, as hasForward reports, so any call here always throws.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0"; }
	/**
	 * Forcing the child and unifying its type with Fail_t guards the result; a failed unification,
	 * or a Silver exception while forcing, becomes a TraceException naming child _G_0, and
	 * otherwise StrategyExpr_c is returned.
	 */
	public final common.TypeRep getType() {
		try {
		{
			final common.TypeRep given = new common.BaseTypeRep("silver:compiler:extension:strategyattr:Fail_t");
			final common.TypeRep expected = common.Reflection.getType(getChild__G_0());
			if(!common.TypeRep.unify(given, expected))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production '" +
				"silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0" +
				"'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	/**
	 * Fills the shared synthesizedAttributes slots for unparse and ast; until this runs those
	 * slots remain null, so it has to run before decoration.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =  new common.Lazy() { public final Object eval (final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Always unparses to "fail", independent of the child token's text.
			return new common.StringCatter("fail");
		}};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =  new common.Lazy() { public final Object eval (final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Builds a Pfail from the lazily referenced inherited givenGenName, which is not
			// forced here, and from a location thunk. When demanded, the thunk applies
			// silver.core.Pnew to the decorated context, using an origin made from the undecorated
			// node, casts the result to Alocation and reads its location annotation.
			return new silver.compiler.extension.strategyattr.Pfail(context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(),  null ), context))).getAnno_silver_core_location();
			}}));
		}};
	}
	public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0> {
	/**
	 * Checks run before anything is reified: resultType must unify with StrategyExpr_c, there must
	 * be exactly one child AST, and annotationNames must exactly match ["silver:core:location"].
	 * For instance, an empty annotationNames array fails with a message reporting "none". The
	 * child is then reified as Fail_t and the annotation as Location, and errors are wrapped with
	 * the production and the child or annotation name.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final Object childFail;
		int iaLocation = 0;
		final common.TypeRep given = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
		if(!common.TypeRep.unify(resultType, given))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + given.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 AST.");
		if(childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedNames = new String[] {"silver:core:location"};
		if(!java.util.Arrays.equals(annotationNames, expectedNames))
			throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 expected "+common.Util.namesToString(expectedNames, "no")+" annotation(s), but got "+common.Util.namesToString(annotationNames, "none")+".");
		Object anno_silver_core_location = null;
		try { childFail = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Fail_t"), childASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0", "_G_0", 1, 0, e); }
		try {
			anno_silver_core_location = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0", "silver:core:location", e);
		}
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(childFail, anno_silver_core_location);
	}
	/**
	 * Reads children and annotations from separate arrays, resetting counter to 0 between them;
	 * only each array's first entry is taken.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 constructDirect(final Object[] children, final Object[] anno) {
		int counter = 0;
		final Object childFail = children[counter];counter++;
		counter = 0;
		final Object anno_silver_core_location = anno[counter];counter++;
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(childFail, anno_silver_core_location);
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0";
	}
	public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
		return NStrategyExpr_c.nonterminalton;
	}
	/**
	 * Signature text for this production: StrategyExpr_c derived from the keyword 'fail'.
	 */
	public String getTypeUnparse() {
		return " => top::StrategyExpr_c ::= 'fail' ";
	}
	public int getChildCount() {
		return 1;
	}
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return occurs_inh;
	}
	public String[] getChildTypes() {
		return childTypes;
	}
	public common.Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
	}
	public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory that builds nodes from positional argument arrays.
	 */
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
	/**
	 * Ignores originCtx and takes children[0] as the child and anno[0] as the location; shorter
	 * arrays throw ArrayIndexOutOfBoundsException.
	 */
	public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(children[0], anno[0]);
	}
	/**
	 * Nested applications describe a function of one positional argument with a named location
	 * annotation, applied to Fail_t, then Location, and yielding StrategyExpr_c.
	 */
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:Fail_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
	}
	public final String toString() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0";
	}
	}
}
