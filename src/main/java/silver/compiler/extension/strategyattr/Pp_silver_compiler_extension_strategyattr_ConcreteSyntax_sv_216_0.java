/*
 * Represents one list step of concrete strategy-expression syntax, h ',' t, as a tree node whose
 * three children are held lazily and forced on first access. Attribute equations live in shared
 * static Lazy tables that initProductionAttributeDefinitions fills, and the runtime reads them
 * through getSynthesized and getChildInheritedAttributes, so that method must run before any node
 * is decorated. Decoration builds unparse by joining the children's text with ", " and builds the
 * abstract list with PconsStrategyExpr. It also gives each head a name made from givenGenName and
 * index, and passes the tail an index one higher. The Prodleton rebuilds nodes from reflected AST
 * values with type, arity and annotation checks, and the Factory builds them from plain argument
 * arrays.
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

import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node with children at fixed positions 0, 1 and 2; it never forwards, so every attribute it
 * answers comes from the static tables below.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 extends NStrategyExprs_c {
	// Child indices
	public static final int i_h = 0;
	/**
	 * Position 1 holds the comma terminal, which gets no inherited-attribute table (see the static
	 * block).
	 */
	public static final int i__G_1 = 1;
	public static final int i_t = 2;

	/**
	 * The null at position 1 stands for the comma child, which has no nonterminal type name;
	 * positions 0 and 2 name the head and tail types.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExprs_c" };

	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten with the forced value by its getter.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;

	/**
	 * Only location reaches the superclass; the children are stored as given, without forcing.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(final NOriginInfo origin, final Object a_h, final Object a__G_1, final Object a_t, final Object location) {
		super(location);
		this.child_h = a_h;
		this.child__G_1 = a__G_1;
		this.child_t = a_t;
	}

	/**
	 * Used by reify, constructDirect and the Factory, which all build nodes through this form with
	 * a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(final Object a_h, final Object a__G_1, final Object a_t, final Object location) {
		this(null, a_h, a__G_1, a_t, location);
	}

	/**
	 * Util.demand forces the value if it is still a thunk; writing the result back means later
	 * calls skip re-evaluation and getChildLazy then returns the forced value.
	 */
	public final NStrategyExpr_c getChild_h() {
		final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(this.child_h);
		child_h = result;
		return result;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t)Util.demand(this.child__G_1);
		child__G_1 = result;
		return result;
	}
	public final NStrategyExprs_c getChild_t() {
		final NStrategyExprs_c result = (NStrategyExprs_c)Util.demand(this.child_t);
		child_t = result;
		return result;
	}

	/**
	 * Forces the child at the given position; any index other than 0, 1 or 2 yields null rather
	 * than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_h: return this.getChild_h();
		case i__G_1: return this.getChild__G_1();
		case i_t: return this.getChild_t();
		default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so before the first getter call it may still be
	 * a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_h: return child_h;
		case i__G_1: return child__G_1;
		case i_t: return child_t;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

	/**
	 * Index i is an attribute number on StrategyExprs_c; slots that this production gives no
	 * equation stay null.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExprs_c.num_syn_attrs];



	/**
	 * The inherited attributes given to each child
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		// Only children 0 and 2 take inherited attributes, so slot 1 stays null and the comma
		// child has no table to write into; initProductionAttributeDefinitions relies on these two
		// arrays existing before it runs.
		childInheritedAttributes[0] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NStrategyExprs_c.num_inh_attrs];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Returning false means the runtime should not call evalForward, which throws if it is reached
	 * anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExprs_c.num_inh_attrs];

	/**
	 * Every local-attribute table below is sized by this count, so their indices line up with
	 * occurs_local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Call to get the equation of a local attribute of this production
	 * @param i the local attribute to fetch
	 * @return the equation defined for that local
	 */
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	/**
	 * The equations for the local attributes of this production
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	@Override
	public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0"; }

	/**
	 * Forces all three children and unifies each one's runtime type with its declared type, in the
	 * order h, _G_1, t. Any failure is rewrapped in a TraceException that names the child; on
	 * success the result is always StrategyExprs_c.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
	}


	/**
	 * Fills the shared tables that decoration reads. For example, with givenGenName "s" and index
	 * 0 on this node, the head gets "s_arg0" and the tail keeps "s" with index 1. If the tail is
	 * also this production, its own head is then named "s_arg1".
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is h's unparse, then ", ", then t's unparse. The tail part is wrapped in a
		// Thunk, so it is built only when the outer append demands it. Example: h unparsing to "a"
		// and t to "b, c" gives "a, b, c".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(", "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c) }, null);
					}}) }, null);
			}
		};


		// ast pairs h's ast with t's ast through PconsStrategyExpr; both are passed as lazy child
		// values, so neither child is decorated until the new node needs them.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PconsStrategyExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c));
			}
		};

		// The head's name is the parent's givenGenName, then "_arg", then the parent's index as a
		// string: givenGenName "s" with index 3 gives "s_arg3". Nested thunks defer the index
		// lookup until the append reaches it.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("_arg"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c) }, null);
							}}) }, null);
					}}) }, null);
			}
		};

		// The tail keeps the same givenGenName, so every head along the list shares one prefix and
		// differs only by index.
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
			}
		};

		// The tail's index is one more than this node's, so successive heads get successive
		// numbers. The inherited value must be an Integer for the cast and unboxing to succeed.
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Integer)context.inherited(Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c)).intValue() + 1;
			}
		};

	}

	/**
	 * Single shared Prodleton that runtime reflection uses for this production, also returned by
	 * getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;

			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " +"production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 expected 3 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object a_h = null;
			Object a__G_1 = null;
			Object a_t = null;
			Object location = null;

			// Children are reified in order 0, 1, 2, then the location; the first failure stops
			// the rest and is rethrown with the child's name, the arity 3 and its position.
			try {
				a_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "h", 3, 0, e);
			}

			try {
				a__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "_G_1", 3, 1, e);
			}

			try {
				a_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "t", 3, 2, e);
			}

			try {
				// The name check above fixed annotationNames at one entry, and the assert ties
				// annotationASTs to the same length, so position 0 is the location.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "silver:core:location", e);
			}


			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(a_h, a__G_1, a_t, location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 constructDirect(final Object[] c, final Object[] anno) {
			int counter = 0;
			final Object child_h = c[counter];
			counter++;

			final Object child__G_1 = c[counter];
			counter++;

			final Object child_t = c[counter];
			counter++;

			counter = 0;
			final Object child_location = anno[counter];
			counter++;


			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(child_h, child__G_1, child_t, child_location);
		}

		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0"; }

		@Override
		public RTTIManager.Nonterminalton<NStrategyExprs_c> getNonterminalton() {
			return NStrategyExprs_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return " => top::StrategyExprs_c ::= h::StrategyExpr_c ',' t::StrategyExprs_c ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0> getProdleton() { return prodleton; }

	public static final NodeFactory<NStrategyExprs_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExprs_c> {
		@Override
		public final NStrategyExprs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0"; }
	}
}
