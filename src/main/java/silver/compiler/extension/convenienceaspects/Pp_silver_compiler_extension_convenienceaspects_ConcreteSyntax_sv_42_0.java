/*
 * Represents a convenience-aspect left-hand side written as a name, a '::' token and a type
 * expression, and defines how such a node is built, checked and evaluated. The three children are
 * held as possibly unevaluated values and are forced on first access through the typed getters.
 * The static attribute tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions; until that runs, a lookup in them finds null. The
 * synthesized attributes hand back the bare name and type children and rebuild the source text as
 * name, '::', type. Nodes come from the constructor, rtConstruct, the Factory's children array, or
 * reify, which rebuilds one from an AST after checking its shape.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 extends NConvAspectLHS {



	/**
	 * Child indices follow the order used by getChild, getChildLazy, the Factory's children array
	 * and reify's childASTs.
	 */
	public static final int i_name = 0;
	public static final int i__G_1 = 1;
	public static final int i_ty = 2;
	/**
	 * Class of each child in index order; index 1 is a terminal token, not a nonterminal.
	 */
	public static final Class<?> [] childTypes;
	static {
		childTypes = new Class<?> [] {NName.class, TColonColon_t.class, NTypeExpr.class};
	}
	/**
	 * Number of local attribute slots, taken from Init; it sizes occurs_local and both local
	 * attribute tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Inherited-attribute definitions have one row per child index. Index 1 gets no row and stays
	 * null, so only the name and type children have tables, each sized by that child's own
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Stored as Object so that a child may stay unevaluated until one of the getters forces it.
	 */
	private Object child_name;
	private Object child__G_1;
	private Object child_ty;
	/**
	 * Children are kept exactly as given; nothing is forced or checked here.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0(final Object c_name, final Object c__G_1, final Object c_ty) {
		super();
		this.child_name = c_name;
		this.child__G_1 = c__G_1;
		this.child_ty = c_ty;
	}

	/**
	 * Construct method for <code>p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0</code>.
	 * @param origin  Origin information; not used by this production.
	 * @param c_name  Initialization value for the <code>name</code> child
	 * @param c__G_1  Initialization value for the <code>_G_1</code> child
	 * @param c_ty  Initialization value for the <code>ty</code> child
	 * @return a new instance of this production with the specified children.
	 */
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 rtConstruct(NOriginInfo origin, final Object c_name, final Object c__G_1, final Object c_ty) {
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0(c_name, c__G_1, c_ty);
	}

	public final NName getChild_name() {
		// The result of Util.demand is written back to the field, so later calls reuse the stored
		// value instead of forcing again.
		return (NName) (this.child_name = Util.demand(this.child_name));
	}

	public final TColonColon_t getChild__G_1() {
		return (TColonColon_t) (this.child__G_1 = Util.demand(this.child__G_1));
	}

	public final NTypeExpr getChild_ty() {
		return (NTypeExpr) (this.child_ty = Util.demand(this.child_ty));
	}
	@Override
	public Object getChild(final int index) {
		// Forcing access by index; any index outside 0 to 2 yields null rather than an exception.
		switch (index) {
			case 0: return this.getChild_name();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_ty();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Same index mapping as getChild but without forcing, so the caller may receive the child
		// still unevaluated.
		switch (index) {
			case 0: return this.child_name;
			case 1: return this.child__G_1;
			case 2: return this.child_ty;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table; a slot that initProductionAttributeDefinitions never
		// filled returns null.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		// Reports no forward, so evalForward is not meant to be reached; it throws if it is.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0";
	}

	@Override
	public final TypeRep getType() {
		// Each child is checked in its own try block, so the TraceException names the child that
		// failed.
		try {
			/* Child: name */ {
				// Forces the child and unifies its runtime type with Name; a false result becomes
				// a SilverInternalError, which is caught below and wrapped.
				if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_name())))
					throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'name' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0'", e);
		}
		try {
			/* Child: _G_1 */ {
				if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_1())))
					throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0'", e);
		}
		try {
			/* Child: ty */ {
				if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty())))
					throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0'", e);
		}
			// Reached only when all three children unify; the node's own type is always
			// ConvAspectLHS.
			return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
	}

	public static final class Factory extends NodeFactory<NConvAspectLHS> {
		public Factory() { super(); }
		@Override
		public final NConvAspectLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects at least three entries in children, in index order; originCtx and
			// annotations are ignored.
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0(children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type built from the inside out: a three-argument function type applied to
			// Name, then ColonColon_t, then TypeExpr, then the ConvAspectLHS result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0"; }
	}
	public static final NodeFactory<NConvAspectLHS> factory = new Factory();

	static void initProductionAttributeDefinitions() {
		// aspectType is the type child with its decoration stripped.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return (NTypeExpr) context.childDecorated(2).undecorate();
		}};
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return (NName) context.childDecorated(0).undecorate();
		}};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Appends the name's unparse to the tail built in the thunk below. For a name that
			// unparses to "x" and a type that unparses to "Expr", the result is "x::Expr". The
			// '::' child itself is never read; the separator is a literal.
			return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
				context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
				new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
						new StringCatter("::"),
						context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)
					}, null);
				}}),
			}, null);
		}};
	}
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and annotation ASTs are parallel arrays.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
		// The requested result type must unify with ConvAspectLHS before any child is touched.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 AST.");
		// Exactly three child ASTs are accepted; with two, the message reads "expected 3
		// child(ren), but got 2."
		if (childASTs.length != 3)
			throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 expected 3 child(ren), but got " + childASTs.length + ".");

		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any annotation at all is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object c_name = null;
		// Each child is reified against its own expected type. A failure is rethrown with the
		// production name, the child name, the child count and the index (here 0).
		try {
			c_name = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0", "name", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0", "_G_1", 3, 1, e);
		}
		Object c_ty = null;
		try {
			c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0", "ty", 3, 2, e);
		}

		// The reified children go into the same constructor that the Factory uses.
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0(c_name, c__G_1, c_ty);
	}
}
