/*
 * Represents the expression production for the literal `true` as a tree node with one child, the
 * true keyword token, and one location annotation. The child is held lazily and forced on first
 * access by getChild__G_0, which caches the result back into the field. Attribute tables are
 * static arrays shared by every instance. initProductionAttributeDefinitions fills the unparse and
 * typerep slots, and getSynthesized returns null for a slot until it has run. Prodleton rebuilds a
 * node from an AST after checking its type, child count and annotation names, Factory builds one
 * from positional arrays, and the node never forwards.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtrueConst extends NExpr {
	/**
	 * Index of the only child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_trueConst;
	/**
	 * getNameOfLocalAttr and getLocal index these arrays directly, so a key at or beyond
	 * num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Sized for exactly one child, so only key 0, the keyword, is a valid index for
	 * getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry, -1, for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unforced value or, after getChild__G_0 has run once, the demanded TTrue_kwd.
	 */
	private Object trueKwd;

	public PtrueConst(final NOriginInfo origin, Object a0, final Object _location) {
		super(_location);

		this.trueKwd = a0;
	}
	/**
	 * Delegates with a null origin, so both constructors store only the child and the location.
	 */
	public PtrueConst(Object a0, final Object _location) { this(null, a0, _location); }
	public final TTrue_kwd getChild__G_0() {
		// Writing the forced value back means later calls, and getChildLazy, see the evaluated
		// token instead of forcing it again.
		final TTrue_kwd result = (TTrue_kwd) Util.demand(this.trueKwd);
		this.trueKwd = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild__G_0();
			// Any index other than 0 yields null rather than an exception.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored value without forcing it, which may be unevaluated or already the
			// forced token.
			case 0: return this.trueKwd;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so this is reached only if a caller ignores that answer.
		throw new SilverInternalError("Production silver:compiler:definition:core:trueConst erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:definition:core:trueConst"; }
	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and requires its runtime type to unify with True_kwd. A failure is
			// rethrown as a TraceException that names the child and production.
			boolean unifyTest0 = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:True_kwd"), Reflection.getType(this.getChild__G_0()));
			if(!unifyTest0) {throw new SilverInternalError("Unification failed.");}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:trueConst'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// Unparsing this production always yields the text "true".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				return new common.StringCatter("true");
			}
		};

		// The type of this expression is always the boolean type, independent of the child.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PboolType();
			}
		};
	}

	public final static RTTIManager.Prodleton<PtrueConst> prodleton = new Prodleton();
	public final static class Prodleton extends RTTIManager.Prodleton<PtrueConst> {

		@Override
		public PtrueConst reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert is checked only when the JVM runs with assertions enabled.
			assert(annotationNames.length == annotationASTs.length);

			// Check this is valid.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// resultType must unify with Expr. For example, a requested Expr passes, while any
			// other base type raises the SilverError below.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:trueConst AST.");
			}

			// Check the right number of children...
			if (childASTs.length != 1) {
				throw new SilverError("" + "Production silver:compiler:definition:core:trueConst expected 1 child(ren), but got " + childASTs.length + ".");
			}

			// Check the right (named) annotations...
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// The names must match the one-element array exactly, so an empty array fails with a
			// message ending "but got none.", and extra names also fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("" + "Production silver:compiler:definition:core:trueConst expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object location;
			Object trueKwd;

			try {
				// The child is reified before the annotation, so a bad child is reported first,
				// wrapped with the production and child name.
				trueKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:True_kwd"), childASTs[0]);
			} catch (final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:trueConst", "_G_0", 1, 0, e);
			}

			try {
				// annotationASTs[0] is safe here because the name check above guarantees exactly
				// one annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:trueConst", "silver:core:location", e);
			}

			return new PtrueConst(trueKwd, location);
		}

		@Override
		public PtrueConst constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object trueKwd = children[counter];
			counter++;
			// Children and annotations are indexed separately, so the counter restarts at 0 for
			// annos.
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PtrueConst(trueKwd, location);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:trueConst"; }

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::Expr ::= 'true' "; }

		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}

	@Override
	public RTTIManager.Prodleton<PtrueConst> getProdleton() { return prodleton; }

	public final static NodeFactory<NExpr> factory = new Factory();
	public final static class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads children[0] as the keyword and annotations[0] as the location, without
			// checking array lengths. originCtx is not used.
			return new PtrueConst(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Nests the applications so the constructor's type reads as True_kwd, then the named
			// location of type Location, producing Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:True_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:trueConst"; }
	}

	/**
	 * The single entry, for child index 0, is null, and getChildTypes returns this same array.
	 */
	public static final String[] childTypes = {null/*child index 0*/};
}
