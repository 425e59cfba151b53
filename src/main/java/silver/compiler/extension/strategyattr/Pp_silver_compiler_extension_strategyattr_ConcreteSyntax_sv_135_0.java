/*
 * Represents one parsed `downUp(s1, s2)` strategy expression: six children (the keyword, the
 * parentheses, the comma and the two sub-expressions) plus a location annotation. Children are
 * stored unevaluated and forced on first access by the typed getters, which cache the forced value
 * back into the field. All instances share the static attribute tables, which
 * `initProductionAttributeDefinitions` fills with the `unparse`, `ast` and child `givenGenName`
 * equations; the runtime reads those tables through `getSynthesized` and
 * `getChildInheritedAttributes`. The nested `Prodleton` rebuilds instances from reflective ASTs
 * with type and arity checks, while `Factory` builds them from plain argument arrays.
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
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
	Represents the 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0' production:
	<pre>top::StrategyExpr_c ::= 'downUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')'</pre>
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 extends NStrategyExpr_c {

	// child indices
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	/**
	 * `s1` and `s2` sit at positions 2 and 4. These constants fix the order used by the
	 * constructors, `getChild`, `getChildLazy`, `reify` and `constructDirect`, so renumbering one
	 * means updating all of them.
	 */
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;

	/**
	 * Entries are parallel to the child indices: terminal children get null, and only the two
	 * nonterminal slots name their type.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null };

	/**
	 * The local-attribute count comes from `Init`, and `occurs_local`, `localAttributes`,
	 * `localInheritedAttributes` and `localInhContextTypeVars` are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the nonterminal's inherited-attribute count; `hasForward` returns false, so
	 * forwarding never consults these entries.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One slot per child, but the static block allocates arrays only for slots 2 and 4, so
	 * `getChildInheritedAttributes` returns null for the four terminal positions.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds -1 for each of the six children, one entry per child index.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// child storage
	private Object child__G_5;
	/**
	 * Each child field starts as whatever the caller passed (possibly an unevaluated thunk) and is
	 * overwritten with the forced value the first time its getter runs.
	 */
	private Object child__G_4;
	private Object child_s1;
	private Object child__G_2;
	private Object child_s2;
	private Object child__G_0;

	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0> prodleton;

	public static final NodeFactory<NStrategyExpr_c> factory;

	static {
		// only the nonterminal children s1 and s2 receive inherited attributes
		childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		// These run after the inherited-attribute arrays above are allocated, so both singletons
		// see the complete table layout.
		prodleton = new Prodleton();
		factory = new Factory();
	}

	/**
	 * Stores the six children exactly as given, without forcing them, and passes only the location
	 * annotation to the superclass constructor.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(final NOriginInfo origin, final Object c__G_5, final Object c__G_4, final Object c_s1, final Object c__G_2, final Object c_s2, final Object c__G_0, final Object a_silver_core_location) {
		super( a_silver_core_location );
		child__G_5 = c__G_5;
		child__G_4 = c__G_4;
		child_s1 = c_s1;
		child__G_2 = c__G_2;
		child_s2 = c_s2;
		child__G_0 = c__G_0;
	}

	/**
	 * Convenience form that supplies a null origin and keeps the same child and annotation order.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(final Object c__G_5, final Object c__G_4, final Object c_s1, final Object c__G_2, final Object c_s2, final Object c__G_0, final Object a_silver_core_location) {
		this( null, c__G_5, c__G_4, c_s1, c__G_2, c_s2, c__G_0, a_silver_core_location );
	}

	/**
	 * `Util.demand` forces the stored value, the cast checks its runtime class, and storing the
	 * result back means later calls and `getChildLazy` see the evaluated terminal rather than the
	 * thunk.
	 */
	public final TDownUp_t getChild__G_5() {
		final TDownUp_t result = (TDownUp_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}

	public final TLParen_t getChild__G_4() {
		final TLParen_t result = (TLParen_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern; a child of the wrong class fails here with a
	 * `ClassCastException` rather than at construction.
	 */
	public final NStrategyExpr_c getChild_s1() {
		final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	public final TComma_t getChild__G_2() {
		final TComma_t result = (TComma_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}

	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its typed getter; any index outside 0 to 5 yields
		// null instead of throwing.
		switch(index) {
		case i__G_5: return getChild__G_5();
		case i__G_4: return getChild__G_4();
		case i_s1: return getChild_s1();
		case i__G_2: return getChild__G_2();
		case i_s2: return getChild_s2();
		case i__G_0: return getChild__G_0();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it, so the result is a thunk until the matching
		// getter has run once, and the evaluated value afterwards.
		switch(index) {
		case i__G_5: return child__G_5;
		case i__G_4: return child__G_4;
		case i_s1: return child_s1;
		case i__G_2: return child__G_2;
		case i_s2: return child_s2;
		case i__G_0: return child__G_0;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Indexed by the `Init` attribute numbers for `StrategyExpr_c`; the result is null for any
		// synthesized attribute that `initProductionAttributeDefinitions` gives no equation here.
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
		// Because this is false, the runtime should never call `evalForward`, which throws if it
		// does.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and unifies its runtime type with the expected base type, checking in
		// child-index order. The first mismatch or runtime failure is rethrown as a
		// `TraceException` naming that child, so later children are not checked.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:DownUp_t"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		// The result type does not depend on the children, so after all six checks pass it is
		// always `StrategyExpr_c`.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Populates the shared static tables, and each equation is stored as a `Lazy` evaluated
	 * against the `DecoratedNode` it is asked for. Until this runs, the corresponding entries are
	 * null, so it must complete before any instance is decorated and its attributes demanded.
	 */
	static void initProductionAttributeDefinitions() {

		// unparse = "downUp(" ++ s1.unparse ++ ", " ++ s2.unparse ++ ")"
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a right-nested chain of `StringCatter`s from the literals and both
				// children's decorated `unparse` values. For example, if `s1` unparses to `id` and
				// `s2` to `fail`, the result is `downUp(id, fail)`.
				return new StringCatter(new StringCatter("downUp("),
						new StringCatter((StringCatter)context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						new StringCatter(new StringCatter(", "),
						new StringCatter((StringCatter)context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						new StringCatter(")")))));
			}
		};

		// ast = downUp(s1.ast, s2.ast, genName=top.givenGenName, location=top.location)
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes `s1.ast`, `s2.ast` and the inherited `givenGenName` to `PdownUp` as lazy
				// references, so none of them is computed until the new node demands it.
				return new PdownUp(context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Deferred in a `Thunk`: when demanded, it calls `Pnew.invoke` on
								// this decorated context and reads the location annotation from
								// the resulting node.
								return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}));
			}
		};

		// s1.givenGenName = top.givenGenName ++ "_downUp_arg1"
		childInheritedAttributes[i_s1][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends the suffix through the `String` semigroup instance, with the parent's
				// `givenGenName` passed lazily as the left operand. For example, a parent name of
				// `foo` gives `foo_downUp_arg1` here and `foo_downUp_arg2` for `s2`, so the two
				// sub-expressions always receive different names.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),
						new Object[] { context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_downUp_arg1") }, null);
			}
		};

		// s2.givenGenName = top.givenGenName ++ "_downUp_arg2"
		childInheritedAttributes[i_s2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),
						new Object[] { context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_downUp_arg2") }, null);
			}
		};
	}

	/**
	 * Runtime descriptor for this production. It is used to rebuild instances from reflective ASTs
	 * and to report arity, annotations, child types and the printable signature.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when Java assertions are enabled; the index used below assumes
			// the two arrays line up.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Unification may bind type variables inside `resultType`, and it fails when the
			// requested type is not `StrategyExpr_c`.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 AST.");
			}
			// Arity is checked before any child is reified, so a wrong count is reported without
			// touching the child ASTs.
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 expected 6 child(ren), but got " + childASTs.length + ".");
			}

			// Order of the annotation names matters for this check
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// `Arrays.equals` requires exactly the single name `silver:core:location`; a missing,
			// extra or reordered annotation fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reify children
			Object c__G_5;
			// Each child is reified against its expected type in index order, and a failure is
			// wrapped with the child's name, the total count of 6 and its index. The terminal
			// children use the same `Reflection.reify` path as the sub-expressions.
			try {
				c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:DownUp_t"), childASTs[i__G_5]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_5", 6, i__G_5, e);
			}
			Object c__G_4;
			try {
				c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_4", 6, i__G_4, e);
			}
			Object c_s1;
			try {
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[i_s1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "s1", 6, i_s1, e);
			}
			Object c__G_2;
			try {
				c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[i__G_2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_2", 6, i__G_2, e);
			}
			Object c_s2;
			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[i_s2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "s2", 6, i_s2, e);
			}
			Object c__G_0;
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_0", 6, i__G_0, e);
			}

			// Reify annotations
			Object a_silver_core_location;
			try {
				// Index 0 is valid because the name check above guarantees exactly one annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "silver:core:location", e);
			}

			// Builds the instance through the constructor that supplies a null origin.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(c__G_5, c__G_4, c_s1, c__G_2, c_s2, c__G_0, a_silver_core_location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children positionally with a running counter and does no length check, so
			// an array shorter than six throws `ArrayIndexOutOfBoundsException`; the counter is
			// reset to 0 before reading annotations.
			int counter = 0;
			final Object c__G_5 = children[counter];
			counter++;
			final Object c__G_4 = children[counter];
			counter++;
			final Object c_s1 = children[counter];
			counter++;
			final Object c__G_2 = children[counter];
			counter++;
			final Object c_s2 = children[counter];
			counter++;
			final Object c__G_0 = children[counter];
			counter++;

			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(c__G_5, c__G_4, c_s1, c__G_2, c_s2, c__G_0, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production, matching the child order of the index
			// constants.
			return " => top::StrategyExpr_c ::= 'downUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' ";
		}

		@Override
		public int getChildCount() {
			return 6;
		}

		@Override
		public int getAnnoCount() {
			// Matches the single location annotation expected by `reify` and read by both
			// construction paths.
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

	/**
	 * Returns the shared static descriptor, so every instance reports the same `Prodleton`.
	 */
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps the argument arrays straight onto constructor positions 0 to 5 and annotation
			// 0, with the same ordering rules and lack of length checks as `constructDirect`.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes the constructor as a curried type: a six-argument function carrying one
			// `location` annotation, applied in turn to the six child types in index order and
			// then to `Location`, with `StrategyExpr_c` as the final result type.
			return
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(6, new String[] { "location" }),
					new BaseTypeRep("silver:compiler:extension:strategyattr:DownUp_t")
					),
					new BaseTypeRep("silver:compiler:definition:core:LParen_t")
					),
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
					),
					new BaseTypeRep("silver:compiler:definition:core:Comma_t")
					),
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
					),
					new BaseTypeRep("silver:compiler:definition:core:RParen_t")
					),
					new BaseTypeRep("silver:core:Location")
					),
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
					);
		}

		@Override
		public final String toString() {
			// Prints the full production name, the same string returned by `getName` on the
			// instance and on the `Prodleton`.
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0";
		}
	}
}
