/*
 * Represents a ConvAspectLHS node built from three children: a Name, a `::` terminal and a
 * TypeExpr. Each child is stored as given, possibly unevaluated, and is forced on first typed
 * access; the forced value then replaces the stored one. Attribute equation tables are static and
 * shared by every instance, and initProductionAttributeDefinitions fills the aspectType,
 * aspectName and unparse slots from decorated children 0 and 2. Nodes come from the constructors,
 * from Factory using a positional child array, or from Prodleton.reify, which checks result type,
 * child count and annotations before reifying each child. The production never forwards.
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
import common.RTTIManager;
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

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 extends NConvAspectLHS {

	/**
	 * Child positions. They index getChild, getChildLazy and childInheritedAttributes, and the
	 * equations' childDecorated calls use 0 for name and 2 for ty; position 1 is the `::` token,
	 * exposed under the name _G_1.
	 */
	public static final int i_name = 0;
	public static final int i__G_1 = 1;
	public static final int i_ty = 2;


	/*
	 * Static attribute and child reference initialization.
	 * We also initialize local attribute permit/dispatch structures.
	 */

	public static final String[] childTypes = new String[]{"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * Local attribute count taken from Init. It sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvAspectLHS.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NConvAspectLHS.num_syn_attrs];
	/**
	 * Indexed by child position. Slot 1 is never assigned and stays null, matching the null entry
	 * for the token in childTypes, so only the Name and TypeExpr children get inherited-attribute
	 * tables.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/*
	 * Child access
	 */

	private Object child_name;
	/**
	 * Backing field for the child exposed as _G_1 / index 1.
	 */
	private Object child_colons;
	private Object child_ty;
	/**
	 * Util.demand forces the stored value if it is lazy. Writing the result back means later calls
	 * return the cached node without forcing again. A child of the wrong kind fails at the cast
	 * with ClassCastException.
	 */
	public final NName getChild_name() {
		NName result = (NName)Util.demand(child_name);
		child_name = result;
		return result;
	}
	public final TColonColon_t getChild__G_1() {
		TColonColon_t result = (TColonColon_t)Util.demand(child_colons);
		child_colons = result;
		return result;
	}
	public final NTypeExpr getChild_ty() {
		NTypeExpr result = (NTypeExpr)Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	/**
	 * getChild forces and caches through the typed getters, while getChildLazy below returns the
	 * stored value untouched. Either returns null, rather than throwing, for an index outside
	 * 0..2.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_name: return getChild_name();
		case i__G_1: return getChild__G_1();
		case i_ty: return getChild_ty();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_name: return child_name;
		case i__G_1: return child_colons;
		case i_ty: return child_ty;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * The index comes from an Init constant. A slot stays null until
	 * initProductionAttributeDefinitions assigns it, and an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Because this returns false, callers should never reach evalForward; that method only raises
	 * an internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/*
	 * Construction
	 */

	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(NOriginInfo ___origin, final Object c_name, final Object c_colons, final Object c_ty) {
		// The origin argument is not stored. The children are kept exactly as passed, so thunks
		// stay unevaluated until a getter demands them.
		super();
		this.child_name = c_name;
		this.child_colons = c_colons;
		this.child_ty = c_ty;
	}
	/**
	 * Delegates with a null origin.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final Object c_name, final Object c_colons, final Object c_ty) {
		this(null, c_name, c_colons, c_ty);
	}

	/*
	 * Attribute definitions
	 */

	static void initProductionAttributeDefinitions() {
		// aspectType yields the TypeExpr child itself: child 2 is decorated, then undecorate
		// returns the plain node.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;

			// top.aspectType = ty
			return (NTypeExpr)(context.childDecorated(2).undecorate());
		}
		};
		// aspectName does the same for child 0, yielding the plain Name node.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;

			// top.aspectName = name
			return (NName)(context.childDecorated(0).undecorate());
		}
		};
		// unparse is name.unparse appended to ("::" appended to ty.unparse), both through the
		// String Semigroup. The inner append is wrapped in a Thunk, so ty's unparse is not
		// computed until the outer append demands it. For example, name unparsing to "foo" and ty
		// to "Expr" gives "foo::Expr".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;

			// top.unparse = name.unparse ++ "::" ++ ty.unparse
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0,silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("::"), context.childDecoratedSynthesizedLazy(2,silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);}})}, null);
		}
		};
	}


	/*
	 * Trivial getters
	 */

	public final String getName() {
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
	}
	/**
	 * Forces all three children and checks that each child's runtime type unifies with its
	 * declared type. A failed unification, or any SilverException raised while checking, is
	 * rethrown as a TraceException naming the child. Only after all three checks pass is the fixed
	 * nonterminal type returned.
	 */
	public final TypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_name())))
{
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new TraceException("While constructing type of child 'name' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_1())))
{
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
{
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
}
	return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
	}
	/**
	 * One shared Prodleton serves every instance and is returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> {
		public Prodleton() {
		super();
		}
		/**
		 * Rebuilds a node from an AST. The checks run in order: result type, then child count,
		 * then annotation names, and only then is each child reified. A mismatch at any step
		 * raises a SilverError before any child is built.
		 */
		public final Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs){
			assert(annotationNames.length == annotationASTs.length);

		{
		// Verify the returned type is acceptable
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
		// The requested resultType must unify with ConvAspectLHS. Otherwise the error reports both
		// types.
		if(!TypeRep.unify(resultType, givenType))
		{
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 AST.");
		}
		}

		// Verify we have the correct number of inputs
		if(childASTs.length != 3)
		{
		throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 expected 3 child(ren), but got " + childASTs.length + ".");
		}
		{
		// Verify we have the correct names for the annotations
		final String[] expectedAnnotationNames = new String[]{};
		// The expected list is empty, so any annotation name at all makes Arrays.equals fail and
		// raises the error.
		if(! java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
		{
		throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		}

		// Child 0: name
		Object c_name = null;
		try {
		// Each child is reified against its declared type. A failure is wrapped in a
		// ChildReifyTraceException that carries the production name, the child name, the child
		// count 3 and the child's index (here 0), so the trace shows which child broke.
		c_name = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
		} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "name", 3, 0, e);
		}

		// Child 1: _G_1
		Object c_colons = null;
		try {
		// The token child is reified as ColonColon_t and reported under the name _G_1 at index 1.
		c_colons = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
		} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "_G_1", 3, 1, e);
		}

		// Child 2: ty
		Object c_ty = null;
		try {
		c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
		} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "ty", 3, 2, e);
		}
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(c_name, c_colons, c_ty);
		}


		/**
		 * Takes children positionally from slots 0, 1 and 2; annos is not read. An array shorter
		 * than three throws ArrayIndexOutOfBoundsException.
		 */
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_name = children[counter];
			counter++;
			Object c_colons = children[counter];
			counter++;
			Object c_ty = children[counter];
			counter++;
		 counter = 0;
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(c_name, c_colons, c_ty);
		}

		public final String getName() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0"; }
		public final RTTIManager.Nonterminalton<NConvAspectLHS> getNonterminalton() { return NConvAspectLHS.nonterminalton; }
		/**
		 * Human-readable signature of the production, used when describing it.
		 */
		public final String getTypeUnparse() { return " => top::ConvAspectLHS ::= name::Name '::' ty::TypeExpr "; }
		/**
		 * These counts agree with getNumberOfChildren and with the empty annotation list checked
		 * in reify.
		 */
		public final int getChildCount() { return 3; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}

	public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> getProdleton() { return prodleton; }
	/** Factory without location info */
	public final static NodeFactory<NConvAspectLHS> factory = new Factory();
	/**
	 * Builds a node from children[0..2]. originCtx and annotations are ignored, so the node has no
	 * location info, as the field comment says.
	 */
	public final static class Factory extends NodeFactory<NConvAspectLHS> {
		public final NConvAspectLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// A curried function type: FunctionTypeRep with arity 3 and no named parameters is
			// applied in turn to Name, ColonColon_t and TypeExpr, and the final application gives
			// the result type ConvAspectLHS.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"));
		}
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
		}
	}
}
