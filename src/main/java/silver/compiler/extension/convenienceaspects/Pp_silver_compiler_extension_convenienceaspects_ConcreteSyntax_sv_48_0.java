/*
 * Represents a convenience-aspect left-hand side given only as a type expression, with no name
 * written in the source, and defines how such a node is built, checked and evaluated. Its single
 * child is held possibly unevaluated and is forced on first access through getChild_ty. Because no
 * name is present, aspectName makes one from the text "__generatedTop_" and a number from PgenInt,
 * placed at the location of the type child. aspectType and unparse come straight from that child.
 * The static attribute tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions; nodes come from the constructor, rtConstruct, the Factory or
 * reify.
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

import silver.compiler.definition.core.Pname;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgenInt;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 extends NConvAspectLHS {



	/**
	 * The only child index, used by getChild, getChildLazy, the Factory's children[0] and reify's
	 * childASTs[0].
	 */
	public static final int i_ty = 0;
	public static final Class<?> [] childTypes;
	static {
		childTypes = new Class<?> [] {NTypeExpr.class};
	}
	/**
	 * Number of local attribute slots, taken from Init; it sizes occurs_local and both local
	 * attribute tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row for the type child, sized by TypeExpr's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Held as Object so the child can stay unevaluated until it is forced.
	 */
	private Object child_ty;
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0(final Object c_ty) {
		super();
		this.child_ty = c_ty;
	}

	/**
	 * Construct method for <code>p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0</code>.
	 * @param origin  Origin information; not used by this production.
	 * @param c_ty  Initialization value for the <code>ty</code> child
	 * @return a new instance of this production with the specified child.
	 */
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 rtConstruct(NOriginInfo origin, final Object c_ty) {
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0(c_ty);
	}

	public final NTypeExpr getChild_ty() {
		// The forced value is written back to the field, so later calls reuse it.
		return (NTypeExpr) (this.child_ty = Util.demand(this.child_ty));
	}
	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index returns null.
		switch (index) {
			case 0: return this.getChild_ty();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it.
		switch (index) {
			case 0: return this.child_ty;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table; a slot that was never filled returns null.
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
		// Reports no forward; evalForward throws if it is called anyway.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 erroneously claimed to forward");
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
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0";
	}

	@Override
	public final TypeRep getType() {
		// A unification failure is wrapped in a TraceException that names the child 'ty'.
		try {
			/* Child: ty */ {
				if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty())))
					throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0'", e);
		}
			// Returned only after the child unifies with TypeExpr.
			return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
	}

	public static final class Factory extends NodeFactory<NConvAspectLHS> {
		public Factory() { super(); }
		@Override
		public final NConvAspectLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads only children[0]; any extra entries, annotations and originCtx are ignored.
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-argument function type applied to TypeExpr, giving a function from TypeExpr to
			// ConvAspectLHS.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0"; }
	}
	public static final NodeFactory<NConvAspectLHS> factory = new Factory();

	static void initProductionAttributeDefinitions() {
		// aspectType is the type child with its decoration stripped.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return (NTypeExpr) context.childDecorated(0).undecorate();
		}};
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Builds a Name from two thunks: its text and its location. The text is
			// "__generatedTop_" followed by the decimal form of PgenInt's result, so a result of 7
			// gives "__generatedTop_7". The number is taken only when the text thunk is forced.
			return Pname.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
					new StringCatter("__generatedTop_"),
					new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return new StringCatter(String.valueOf(PgenInt.invoke(new OriginContext(context.undecorate(), null))));
					}}),
				}, null);
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// The location is the location annotation of the TypeExpr that Pnew returns for
				// the lazily decorated type child, so the made-up name points at the type's place
				// in the source.
				return ((NTypeExpr) Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))).getAnno_silver_core_location();
			}}));
		}};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Unparse is the type's unparse alone, since there is no name or '::' to print; a type
			// that unparses to "Expr" gives "Expr".
			return (StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}};
	}
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and annotation ASTs are parallel arrays.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
		// The requested result type must unify with ConvAspectLHS before the child is touched.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 AST.");
		// Exactly one child AST is accepted; with three, the message reads "expected 1 child(ren),
		// but got 3."
		if (childASTs.length != 1)
			throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 expected 1 child(ren), but got " + childASTs.length + ".");

		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any annotation is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object c_ty = null;
		// A failure is rethrown with the production name, the child name 'ty', the count 1 and the
		// index 0.
		try {
			c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0", "ty", 1, 0, e);
		}

		// The reified child goes into the same constructor that the Factory uses.
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0(c_ty);
	}
}
