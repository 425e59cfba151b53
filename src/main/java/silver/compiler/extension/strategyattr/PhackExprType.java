/*
 * Represents one Expr tree node whose single child is a Type, as used by the strategy-attribute
 * extension. The typerep synthesized attribute is defined directly as the undecorated child. Every
 * other Expr attribute comes from forwarding to an error expression with an empty message list, so
 * the node reads as an expression carrying that type without producing code of its own. The
 * Factory and Prodleton build instances either from evaluated arguments or from reflected AST
 * values. initProductionAttributeDefinitions must run before instances are decorated, since it
 * fills the shared synthesizedAttributes table those instances read.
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.type.NType;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PhackExprType extends NExpr {
	// Attributes setup
	public static final int i_t = 0;
	public static final String[] childTypes = {"silver:compiler:definition:type:Type", };
	/**
	 * The count comes from the package Init class; occurs_local and both local tables are sized
	 * from it, so all three stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_hackExprType;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static and shared by every instance of this production; the lookups below
	 * index them directly, so an out-of-range index throws rather than returning null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One row per child; the static block sizes row 0 to the number of inherited attributes of
	 * Type.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, with -1 for the only child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}

	/**
	 * Holds whatever was passed to the constructor until getChild_t first runs, then holds the
	 * demanded NType.
	 */
	private Object child_t;

	public PhackExprType(final NOriginInfo origin, final Object c_t, final Object a_silver_core_location) {
		super(a_silver_core_location);

		child_t = c_t;
	}

	public PhackExprType(final Object c_t, final Object a_silver_core_location) {
		this(null, c_t, a_silver_core_location);
	}

	public final NType getChild_t() {
		// The demanded value is written back, so getChildLazy afterwards returns the NType itself
		// rather than the original argument.
		final NType result = (NType) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_t:
			return getChild_t();
		default:
			// Any index other than i_t, including negatives, yields null instead of throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_t:
			return child_t;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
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
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The location is wrapped in a Thunk, so Pnew.invoke runs only if the error expression's
		// location is actually demanded; the message list is the empty ConsCell.nil.
		return (Node) new PerrorExpr(((ConsCell) (ConsCell.nil)), new Thunk(new Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				// Reads the location annotation off whatever Pnew.invoke returns for this
				// decorated node, cast to Alocation.
				return ((Alocation) (Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
			}
		}));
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:hackExprType";
	}

	@Override
	public final TypeRep getType() {
		// Checks that the child's runtime type unifies with Type before reporting Expr; any
		// SilverException raised here, including one from demanding the child, is rethrown as a
		// TraceException naming child 't'.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:strategyattr:hackExprType'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {

		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.strategyattr.PhackExprType(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: one positional argument of type Type, then the named location argument
			// of type Location, giving an Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location", }), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:hackExprType";
		}
	}

	public static final RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PhackExprType> prodleton = new silver.compiler.extension.strategyattr.PhackExprType.Prodleton();

	@Override
	public RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PhackExprType> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PhackExprType> {
		@Override
		public silver.compiler.extension.strategyattr.PhackExprType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			final int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Rejects the call when the requested result type cannot unify with Expr, before any
			// child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:hackExprType AST.");
			}

			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:hackExprType expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {
				"silver:core:location",
			};
			// Arrays.equals demands the exact names in the exact order, so an extra, missing or
			// renamed annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:hackExprType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_t = null;
			Object a_silver_core_location;
			try {
				// A child failure is wrapped with the production name, child name 't', child count
				// 1 and index 0.
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
				a_silver_core_location = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:hackExprType", "t", 1, 0, e);
			}

			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:hackExprType", "silver:core:location", e);
			}

			return new silver.compiler.extension.strategyattr.PhackExprType(c_t, a_silver_core_location);
		}

		@Override
		public silver.compiler.extension.strategyattr.PhackExprType constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			final Object c_t = children[counter];
			counter++;

			// Annotations are numbered from zero independently of children, so the counter is
			// reset between the two arrays.
			counter = 0;

			final Object a_silver_core_location = annos[counter];
			counter++;

			return new silver.compiler.extension.strategyattr.PhackExprType(c_t, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:hackExprType";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= t::Type ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	static void initProductionAttributeDefinitions() {
		// Sets the typerep equation: the node's type is the child Type node, undecorated, with no
		// further computation.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NType) (context.childDecorated(silver.compiler.extension.strategyattr.PhackExprType.i_t).undecorate()));
			}
		};
	}

}
