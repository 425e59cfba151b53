/*
 * Defines the runtime node for a production of NamedASTs_c that holds exactly one NamedAST_c child
 * named h. Instances keep only that child; every attribute equation sits in static tables shared
 * by all instances, and the accessor overrides just index into those tables. Factory builds nodes
 * from plain child arrays, while Prodleton serves the runtime type registry, including reify from
 * an AST with its type, arity and annotation checks. initProductionAttributeDefinitions fills the
 * synthesized table, so getSynthesized yields null for every slot until it has run.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

@SuppressWarnings("unused")
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 extends NNamedASTs_c {

	/**
	 * Position of child h, matching case 0 in getChild and childASTs[0] in reify.
	 */
	public static final int i_h = 0;
	public static final String[] childTypes
		= new String[] { "silver:reflect:concretesyntax:NamedAST_c" };
	/**
	 * The local-attribute tables are sized from the Init counts for this production and are
	 * static, so every instance reads the same equations.
	 */
	public static final String[] occurs_local = new String[Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0];
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0;
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTs_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTs_c.num_syn_attrs];
	/**
	 * One row per child; the static block below gives row 0 one slot per inherited attribute of
	 * NamedAST_c.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0];
	static { childInheritedAttributes[0] = new Lazy[NNamedAST_c.num_inh_attrs]; }

	/**
	 * Holds either the unevaluated child or, after getChild_h has run once, the demanded
	 * NamedAST_c itself.
	 */
	private Object child_h;

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(final NOriginInfo origin, final Object h) {
		super();
		this.child_h = h;
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(final Object h) {
		this(null, h);
	}
	/**
	 * Util.demand forces the stored value, and writing the result back means later calls and
	 * getChildLazy see the evaluated node instead of evaluating again.
	 */
	public final NNamedAST_c getChild_h() {
		final NNamedAST_c undecChild = (NNamedAST_c) Util.demand(child_h);
		child_h = undecChild;
		return undecChild;
	}
	@Override
	public Object getChild(final int index) {
		// Any index other than 0 yields null rather than an exception, since the production has a
		// single child.
		switch (index) {
		case 0: return this.getChild_h();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_h;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The slot is null for any attribute with no equation here, and for all of them before
	 * initProductionAttributeDefinitions has run.
	 */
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
		return false;
	}
	/**
	 * hasForward returns false, so reaching this method means the caller ignored that answer.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0";
	}
	/**
	 * Forces child h and checks that its runtime type unifies with NamedAST_c; a failed
	 * unification or any other SilverException is rethrown as a TraceException naming child h, and
	 * on success the result is always NamedASTs_c.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), Reflection.getType(this.getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
	}

	public static final class Factory extends NodeFactory<NNamedASTs_c> {
		@Override
		public final NNamedASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from NamedAST_c to NamedASTs_c, with the empty
			// name array meaning it takes no annotations.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"));
		}
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0";
		}
	}
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0> {
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Comparing against an empty array passes only when no annotations were supplied at
			// all.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object h = null;
			// A failure while reifying the child is wrapped with the production name, the child
			// name h, the child count 1 and the child index 0.
			try { h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0", "h", 1, 0, e); }
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(h);
		}
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object h = children[counter];
			counter++;
			counter = 0;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(h);
		}
		@Override
		public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0"; }
		@Override
		public RTTIManager.Nonterminalton<NNamedASTs_c> getNonterminalton() { return NNamedASTs_c.nonterminalton; }
		@Override
		public String getTypeUnparse() { return " => top::NamedASTs_c ::= h::NamedAST_c "; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * Single shared instances; getProdleton hands out this same object for every node.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0> prodleton = new Prodleton();
	public static final NodeFactory<NNamedASTs_c> factory = new Factory();
	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0> getProdleton() { return prodleton; }

	/**
	 * Installs the equations into the shared synthesizedAttributes table.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// unparse is passed straight through from the child's unparse, demanded when this
				// equation is evaluated.
				return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c);
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// ast becomes a one-element list: the child's ast is consed onto nil as a lazy
				// value, so it is not computed until the list head is read, and the new cell's
				// origin is the undecorated node.
				return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c), ConsCell.nil);
			}
		};
		// errors is a collection attribute, so the CAerrors holder is created only when the slot
		// is still empty, which keeps any holder that is already registered there.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
			}
		});
	}
}
