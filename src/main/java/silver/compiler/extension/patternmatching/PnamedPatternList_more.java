/*
 * Represents one link of a named-pattern list: a named pattern, a comma token, and the rest of the
 * list. The three children are held lazily and forced and cached on first access. Attribute
 * definitions live in static Lazy tables that every instance shares;
 * initProductionAttributeDefinitions fills them, and decoration reads them through the getters.
 * Unparse, errors, patternVars and namedPatternList combine p's value with ps's. patternVarEnv
 * flows from the list into p, and ps sees p's environment extended with p's bound variables.
 * Prodleton rebuilds a node from an AST, and Factory builds one from positional arrays.
 */
package silver.compiler.extension.patternmatching;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PnamedPatternList_more extends NNamedPatternList {

	/**
	 * Child positions are 0 for p, 1 for the comma and 2 for ps. The getChild switches, the
	 * childInheritedAttributes rows and the reify index constants all use this same order.
	 */
	public static final int i_p = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;
	/**
	 * The comma slot at index 1 has no nonterminal type name. Matching that,
	 * childInheritedAttributes never gets a row for index 1.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:NamedPattern", null, "silver:compiler:extension:patternmatching:NamedPatternList"};
	/**
	 * This count from Init sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_more;
	public static final String[] occurs_local = new String[num_local_attrs];
	public final static Lazy[] forwardInheritedAttributes = new Lazy[NNamedPatternList.num_inh_attrs];
	/**
	 * These tables are indexed by the Init attribute constants and shared by all instances. An
	 * entry stays null until initProductionAttributeDefinitions assigns it.
	 */
	public final static Lazy[] synthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];
	/**
	 * Only rows 0 (p) and 2 (ps) are allocated below. Row 1 stays null because the comma child
	 * receives no inherited attributes.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[0] = new Lazy[NNamedPattern.num_inh_attrs];
	childInheritedAttributes[2] = new Lazy[NNamedPatternList.num_inh_attrs]; } 
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = { -1, -1, -1 };
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field starts as whatever the constructor received, which may be an unevaluated thunk.
	 * The matching getChild_ accessor overwrites it with the forced value.
	 */
	private Object p;
	private Object comma;
	private Object ps;
	/**
	 * The origin-info argument is accepted but not stored. Location goes to the superclass.
	 */
	public PnamedPatternList_more(final NOriginInfo oi, Object p, Object comma, Object ps, Object location) {
		super(location);
		this.p = p;
		this.comma = comma;
		this.ps = ps;
	}
	public PnamedPatternList_more(Object p, Object comma, Object ps, Object location) {
		this(null, p, comma, ps, location);
	}
	/**
	 * Util.demand forces the stored value, and the result is written back so later calls skip
	 * forcing. The cast fails with ClassCastException if the child is not a NamedPattern.
	 */
	public final NNamedPattern getChild_p() {
		final NNamedPattern u = (NNamedPattern)Util.demand(p);
		p = u;
		return u;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t u = (TComma_t)Util.demand(comma);
		comma = u;
		return u;
	}
	public final NNamedPatternList getChild_ps() {
		final NNamedPatternList u = (NNamedPatternList)Util.demand(ps);
		ps = u;
		return u;
	}
	/**
	 * Forces the requested child. An index outside 0 to 2 returns null rather than throwing.
	 */
	@Override
	public Object getChild(int index) {
		switch (index) {
			case i_p:
				return getChild_p();
			case i__G_1:
				return getChild__G_1();
			case i_ps:
				return getChild_ps();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case i_p:
				return p;
			case i__G_1:
				return comma;
			case i_ps:
				return ps;
			default:
				return null;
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
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}



	/**
	 * This production never forwards, so evalForward is reachable only through a caller that
	 * ignores this flag.
	 */
	@Override public boolean hasForward() {
		return false;
	}
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:namedPatternList_more erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:patternmatching:namedPatternList_more";
	}
	/**
	 * Forces all three children and unifies each child's runtime type with its declared type. Any
	 * failure is wrapped with the name of the offending child. The result type is always
	 * NamedPatternList.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"), Reflection.getType(getChild_p()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), Reflection.getType(getChild_ps()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'", e);
		}
		return new BaseTypeRep(
			"silver:compiler:extension:patternmatching:NamedPatternList"
		);
	}


	/**
	 * Must run before any node of this production is decorated, or the getters return null
	 * entries. Each Lazy is evaluated against the DecoratedNode context of one instance.
	 */
	static void initProductionAttributeDefinitions() {
		// The first named pattern sees the variables bound around the list.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList);
			}
		};
		// Original attribute definition for 'unparse' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Computes append(p.unparse, append(", ", ps.unparse)), with the inner append
				// delayed in a Thunk. For example, p unparsing to "a=x" and ps to "b=y" gives
				// "a=x, b=y".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList) }, null);
					}
				}
				) }, null);
		}
		};
		// Original attribute definition for 'errors' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList] == null) {
			((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		}

		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList]
		).setBase(new Lazy() {
			// Errors is a collection attribute. The null check above creates the CAerrors holder
			// only if none exists yet, so an existing holder is reused and only its base is set
			// here.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is list append of p's errors followed by ps's errors, using the
				// List instance of the Semigroup append.
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList) }, null);
			}
		});
		// Original attribute definition for 'patternVars' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Bound variables keep source order, p's first and then ps's. If p binds [x] and
				// ps binds [y, z], the result is [x, y, z].
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_p, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList) }, null);
			}
		};
		// Original attribute definition for 'patternVarEnv' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'
		childInheritedAttributes[2][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// ps's environment is p's inherited environment followed by the variables p binds.
				// If the list receives [a] and p binds [x], ps sees [a, x], and each later element
				// sees everything bound to its left.
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// This reads back the environment assigned to child 0 above, which is the
						// list's own inherited patternVarEnv.
						return context.childDecorated(i_p).inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern);
					}
				}
				), context.childDecoratedSynthesizedLazy(i_p, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern) }, null);
			}
		};
		// Original attribute definition for 'namedPatternList' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates p's namedPatternList with ps's, preserving element order.
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_p, Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList) }, null);
			}
		};
	}
	/**
	 * Runtime metadata for this production, used to rebuild nodes from AST values and to describe
	 * children and annotations.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PnamedPatternList_more> {
		@Override
		public PnamedPatternList_more reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final int P_INDEX = 0;
			final int COMMA_INDEX = 1;
			final int PS_INDEX = 2;
			// Indexes annotationASTs, which is separate from childASTs, so it restarts at 0.
			final int LOCATION_INDEX = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
			// The requested result type must unify with NamedPatternList. Otherwise reify fails
			// before any child is examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:namedPatternList_more AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_more expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must equal exactly the single location annotation. Both missing
			// and extra annotations raise a SilverError.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_more expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object p = null;
			Object comma = null;
			Object ps = null;
			Object location = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// child's name, the child count of 3 and its index, so the trace pinpoints which
				// child failed.
				p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"), childASTs[P_INDEX]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "p", 3, P_INDEX, e);
			}
			try {
				comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[COMMA_INDEX]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "_G_1", 3, COMMA_INDEX, e);
			}
			try {
				ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), childASTs[PS_INDEX]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "ps", 3, PS_INDEX, e);
			}
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[LOCATION_INDEX]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "silver:core:location", e);
			}
			// Uses the four-argument constructor, so no origin info is attached.
			return new PnamedPatternList_more(p, comma, ps, location);
		}
		@Override
		public final PnamedPatternList_more constructDirect(final Object[] children, final Object[] annos) {
			// Children are read in p, comma, ps order. The counter is then reset because
			// annotations come in their own array.
			int counter = 0;
			final Object p = children[counter];
			counter++;
			final Object comma = children[counter];
			counter++;
			final Object ps = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PnamedPatternList_more(p, comma, ps, location);
		}
		public final String getName() {
			return "silver:compiler:extension:patternmatching:namedPatternList_more";
		}
		/**
		 * Links this production to the NamedPatternList nonterminal it builds.
		 */
		public final RTTIManager.Nonterminalton<NNamedPatternList> getNonterminalton() {	return NNamedPatternList.nonterminalton;
		}
		public final String getTypeUnparse() {
			// Human-readable signature of the production, giving its child names, child types and
			// the literal comma.
			return "top::NamedPatternList ::= p::NamedPattern ',' ps::NamedPatternList ";
		}
		public final int getChildCount() {
			return 3;
		}
		public final int getAnnoCount() {
			return 1;
		}
		/**
		 * Returns occurs_inh, which is inherited from the nonterminal class rather than declared
		 * here.
		 */
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		/**
		 * Exposes the same shared table that initProductionAttributeDefinitions fills.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override public RTTIManager.Prodleton<PnamedPatternList_more> getProdleton() { return prodleton; }
	/**
	 * A single shared Prodleton instance is returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnamedPatternList_more> prodleton = new Prodleton();


	public static final class Factory extends NodeFactory<NNamedPatternList> {
		@Override
		public final NNamedPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored. Children must be ordered p, comma, ps, and
			// annotations[0] must be the location.
			return new PnamedPatternList_more(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type: a function taking three positional arguments plus the named
			// location annotation, applied in turn to NamedPattern, Comma_t, NamedPatternList and
			// Location, yielding NamedPatternList.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(3, new String[]{
									"location"
								}),
								new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern")
							),
							new BaseTypeRep("silver:compiler:definition:core:Comma_t")
						),
						new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList")
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep(
					"silver:compiler:extension:patternmatching:NamedPatternList"
				)
			);
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:namedPatternList_more";
		}
	}
	/**
	 * Shared factory instance that other code uses to construct this production by invoke.
	 */
	public static final NodeFactory<NNamedPatternList> factory = new Factory();
}
