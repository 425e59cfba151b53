/*
 * Represents the concrete-syntax form 'id' of a StrategyExpr_c as a tree node. The node holds one
 * child, the TId_t keyword token, and a location annotation that is handed to the superclass. The
 * child is stored unevaluated and forced on first access, after which the forced value replaces
 * the stored one. Attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills the unparse slot with the text "id" and the ast slot
 * with a Pid node. The nested Prodleton rebuilds a node from a generic AST with arity, annotation
 * and type checks, while Factory builds one directly from argument arrays.
 */
package silver.compiler.extension.strategyattr;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 extends NStrategyExpr_c {
	public static final int i__G_0 = 0;
	public static final String[] childTypes = new String[1];
	/**
	 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
	 * so getLocal and getNameOfLocalAttr accept keys from 0 to this count minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so each slot holds one lazy equation shared by all instances of
	 * this production; slots are addressed by index constants in Init, and num_inh_attrs and
	 * num_syn_attrs come from the superclass chain.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by child position; with a single child only index 0 exists.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Constructors and child decorated accessors
	private Object childId;
	/**
	 * The origin argument is not stored; only the child and the location, which goes to the
	 * superclass constructor, are kept.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(final silver.core.NOriginInfo origin, final Object childId, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.childId = childId;
	}
	/**
	 * Supplies a null origin and delegates to the full constructor.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(final Object childId, final Object anno_silver_core_location) {
		this(null, childId,anno_silver_core_location);
	}
	/**
	 * Forces the lazy child with common.Util.demand and writes the result back into childId, so
	 * later calls and getChildLazy see the evaluated token instead of re-running the thunk; the
	 * cast throws ClassCastException if the child is not a TId_t.
	 */
	public final silver.compiler.extension.strategyattr.TId_t getChild__G_0() {
		silver.compiler.extension.strategyattr.TId_t result = (silver.compiler.extension.strategyattr.TId_t)common.Util.demand(childId);
		childId = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, returns the stored value without forcing it, which may be a thunk or, after
	 * getChild__G_0 has run, the token itself; any index other than 0 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return childId;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public boolean hasForward() { return false; }
	/**
	 * Because hasForward returns false, reaching this method means a caller ignored that answer,
	 * so it always throws.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0"; }
	/**
	 * Forces the child and unifies its runtime type with Id_t; a unification failure, or any
	 * Silver exception raised while forcing, is rethrown as a TraceException naming child _G_0.
	 * Only when the check passes is the fixed result type StrategyExpr_c returned.
	 */
	public final common.TypeRep getType() {
		try {
		{
			final common.TypeRep given = new common.BaseTypeRep("silver:compiler:extension:strategyattr:Id_t");
			final common.TypeRep expected = common.Reflection.getType(getChild__G_0());
			if(!common.TypeRep.unify(given, expected))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production '" +
				"silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0" +
				"'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	/**
	 * Installs lazy equations into the shared synthesizedAttributes table; these slots stay null
	 * until it runs, so it must run before any instance is decorated.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =  new common.Lazy() { public final Object eval (final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The unparse is the constant "id"; the token's own text is never read.
			return new common.StringCatter("id");
		}};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =  new common.Lazy() { public final Object eval (final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Builds a Pid from the inherited givenGenName, passed as a lazy reference so it is
			// not evaluated here, and from a thunk that computes the location only when demanded.
			// The thunk calls silver.core.Pnew on the decorated context with an origin built from
			// the undecorated node, casts the result to Alocation and reads its location
			// annotation.
			return new silver.compiler.extension.strategyattr.Pid(context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(),  null ), context))).getAnno_silver_core_location();
			}}));
		}};
	}
	public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0> {
	/**
	 * Checks run in a fixed order before any child is rebuilt: resultType must unify with
	 * StrategyExpr_c, childASTs must hold exactly one entry, and annotationNames must equal
	 * ["silver:core:location"] element by element. For example, two child ASTs give "expected 1
	 * child(ren), but got 2." The child is then reified as Id_t and the annotation as Location,
	 * and each failure is rethrown with the production and the child or annotation name.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final Object childId;
		int iaLocation = 0;
		final common.TypeRep given = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
		if(!common.TypeRep.unify(resultType, given))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + given.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 AST.");
		if(childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedNames = new String[] {"silver:core:location"};
		if(!java.util.Arrays.equals(annotationNames, expectedNames))
			throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 expected "+common.Util.namesToString(expectedNames, "no")+" annotation(s), but got "+common.Util.namesToString(annotationNames, "none")+".");
		Object anno_silver_core_location = null;
		try { childId = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Id_t"), childASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0", "_G_0", 1, 0, e); }
		try {
			anno_silver_core_location = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0", "silver:core:location", e);
		}
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(childId, anno_silver_core_location);
	}
	/**
	 * Children and annotations come from separate arrays, which is why counter is reset to 0
	 * before reading anno; only the first entry of each is used.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 constructDirect(final Object[] children, final Object[] anno) {
		int counter = 0;
		final Object childId = children[counter];counter++;
		counter = 0;
		final Object anno_silver_core_location = anno[counter];counter++;
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(childId, anno_silver_core_location);
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0";
	}
	public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
		return NStrategyExpr_c.nonterminalton;
	}
	/**
	 * Returns the production's signature as text, showing that it derives StrategyExpr_c from the
	 * single keyword 'id'.
	 */
	public String getTypeUnparse() {
		return " => top::StrategyExpr_c ::= 'id' ";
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
	public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory that builds nodes from positional argument arrays.
	 */
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
	/**
	 * The origin context is not used; children[0] becomes the child and anno[0] the location, and
	 * neither array's length is checked.
	 */
	public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(children[0], anno[0]);
	}
	/**
	 * Describes the constructor type as nested applications: a function of one positional argument
	 * and one named annotation, location, applied to Id_t, then Location, and yielding
	 * StrategyExpr_c.
	 */
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:Id_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
	}
	public final String toString() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0";
	}
	}
}
