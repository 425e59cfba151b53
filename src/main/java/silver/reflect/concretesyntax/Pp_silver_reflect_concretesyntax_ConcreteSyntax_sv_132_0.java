/*
 * Models one step of a left-recursive, comma-separated list of named ASTs: an existing list t, a
 * comma token, and one more named AST h added on the right. Nodes come from the constructors, from
 * the Factory given an argument array, or from the Prodleton, which rebuilds a node from a generic
 * AST after checking its type, arity and annotations. Children are stored possibly unevaluated and
 * are forced on first access by the getChild_ accessors, which cache the forced value back into
 * the field. The attribute tables are static and shared by every instance;
 * initProductionAttributeDefinitions fills in the unparse, ast and errors equations, and until it
 * runs getSynthesized returns null for those indices.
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 extends NNamedASTs_c {

	/**
	 * Child positions: 0 is the list t, 1 is the comma token, and 2 is the appended element h.
	 */
	public static final int i_t = 0;
	public static final int i__G_1 = 1;
	public static final int i_h = 2;
	/**
	 * The comma slot holds null, with its type name only in a comment; the two other slots name
	 * their nonterminal types.
	 */
	public static final String[] childTypes = {"silver:reflect:concretesyntax:NamedASTs_c", null/*silver:reflect:concretesyntax:Comma_t*/, "silver:reflect:concretesyntax:NamedAST_c"};
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 0 and 2 get arrays in the static block below, so slot 1 (the comma) stays null.
	 * Slot 0 is sized by this list's inherited-attribute count and slot 2 by NNamedAST_c's count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedAST_c.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field may first hold an unevaluated value; the matching getChild_ accessor
	 * replaces it with the forced result.
	 */
	private Object child_t;
	private Object child_comma;
	private Object child_h;
	/**
	 * Stores the three children as given without forcing them; the origin argument is not kept.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(final NOriginInfo origin, final Object c_t, final Object c_comma, final Object c_h) {
		super();
		this.child_t = c_t;
		this.child_comma = c_comma;
		this.child_h = c_h;
		
	}
	/**
	 * Delegates with a null origin, which the Prodleton and the Factory both reach through this
	 * three-argument form.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(final Object c_t, final Object c_comma, final Object c_h) {
		this(null, c_t, c_comma, c_h);
	}
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0> {
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			Object c_t = null;
			Object c_comma = null;
			Object c_h = null;
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
			// The requested result type must unify with NamedASTs_c, otherwise reifying fails
			// before any child is examined.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 expected 3 child(ren), but got " + (childASTs.length) + ".");
			}
			// This production takes no annotations, so any non-empty annotationNames array fails
			// the comparison and raises an error.
			String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type in index order. A failure is
			// rethrown with the child's name, the child count 3 and its index, so the trace shows
			// which position broke.
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "t", 3, 0, e);
			}
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "_G_1", 3, 1, e);
			}
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "h", 3, 2, e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(c_t, c_comma, c_h);
		}
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 constructDirect(final Object[] children, final Object[] annos) {
			int i=0;
			Object c_t = children[i];
			i++;
			Object c_comma = children[i];
			i++;
			Object c_h = children[i];
			i++;
			i=0;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(c_t, c_comma, c_h);
		}
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0";
		}
		@Override
		public RTTIManager.Nonterminalton<NNamedASTs_c> getNonterminalton() {
			return NNamedASTs_c.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return " => top::NamedASTs_c ::= t::NamedASTs_c ',' h::NamedAST_c ";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 0;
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
	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NNamedASTs_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NNamedASTs_c> {
		public Factory() {}
		@Override
		public final NNamedASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type: a three-argument function applied to NamedASTs_c, Comma_t and
			// NamedAST_c in child order, with the final NamedASTs_c as the result type.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3, new String[0]),
							new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")
						),
						new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")
					),
					new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c")
				),
				new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")
			);
		}
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0";
		}
	}
	@Override
	public Object getChild(final int i) {
		// Forces and returns the child at index i; any index other than 0 to 2 yields null instead
		// of throwing.
		switch(i) {
			case 0: return getChild_t();
			case 1: return getChild__G_1();
			case 2: return getChild_h();
			default: return null;

		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored child without forcing it, so callers may receive an unevaluated
		// value.
		switch(i) {
			case 0: return child_t;
			case 1: return child_comma;
			case 2: return child_h;
			default: return null;

		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	public final NNamedASTs_c getChild_t() {
		// Util.demand forces the stored value; writing the result back means later calls skip
		// evaluation. A value of the wrong type fails at this cast.
		final NNamedASTs_c result = (NNamedASTs_c)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t)Util.demand(child_comma);
		child_comma = result;
		return result;
	}
	public final NNamedAST_c getChild_h() {
		final NNamedAST_c result = (NNamedAST_c)Util.demand(child_h);
		child_h = result;
		return result;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0";
	}
	@Override
	public final TypeRep getType() {
		try {
			// Forcing each child through its accessor and unifying its runtime type with the
			// declared type; any mismatch or nested failure is rewrapped naming child t, _G_1 or
			// h. The returned type is fixed and does not depend on the children.
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), Reflection.getType(this.getChild_t()))) {
				// We should have already been able to unify this; it'd be an internal error if not.
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 't'"
					+ " of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
				// We should have already been able to unify this; it'd be an internal error if not.
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1'"
					+ " of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), Reflection.getType(this.getChild_h()))) {
				// We should have already been able to unify this; it'd be an internal error if not.
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h'"
					+ " of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
	}
	static void initProductionAttributeDefinitions() {
		// unparse joins t's text, a comma and a space, then h's text. For example, if t unparses
		// as "a=1" and h as "b=2", the result is "a=1, b=2". Because t is itself a list, a longer
		// list is built up one element at a time from the left.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c)), new StringCatter(new StringCatter(", "), (StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c))));
			}
		};
		// ast uses the list semigroup's append on t's AST list and a one-element list holding h's
		// AST. For example, if t gives [x, y] and h gives z, the result is [x, y, z]. The
		// one-element list is wrapped in a Thunk so it is built only when append demands it.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c), new Thunk(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c), ConsCell.nil);
					}
				})}, null);
			}
		};
		// errors is a collection attribute: the CAerrors container is created only when the slot
		// is still empty, so a container already placed there is kept. This equation then sets
		// only its base value.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base value puts h's errors first and t's errors second. For example, if h
				// reports [e1] and t reports [e2], the base is [e1, e2], so the order is the
				// reverse of the child order.
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c)}, null);
			}
		});
	}
}
