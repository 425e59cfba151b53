/*
 * A parsed `'reduce' '(' s ')'` is modelled as a StrategyExpr_c node with four children, of which
 * only the inner strategy `s` is a decorable nonterminal. The static attribute tables describe
 * that node. initProductionAttributeDefinitions fills them with three lazy equations: one rebuilds
 * the text, one builds a Preduce abstract tree, and one passes a derived generated name down to
 * `s`. Instances keep their children as possibly-unevaluated values and force them on first
 * access. The nested Prodleton and Factory create instances from reflected ASTs or from positional
 * arrays, always in the order reduce, lParen, s, rParen, followed by the location annotation.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

@SuppressWarnings("unchecked")
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 extends NStrategyExpr_c {

	/**
	 * Child positions in constructor order; the reflection error messages in reify use the same
	 * child names, so these indices must stay aligned with `getChild` and `getChildLazy`.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only position 2 names a nonterminal type; the null entries are the three terminal children,
	 * which carry no attributes.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};

	/**
	 * The local attribute count comes from the shared Init registry. The arrays below are sized by
	 * it, so they stay consistent with the indices Init hands out.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0;
	public static final String[] occurs_local = new String [num_local_attrs];

	/**
	 * Tables shared by every instance of this production, indexed by the attribute numbers in
	 * Init; a slot with no equation here stays null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy [NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy [NStrategyExpr_c.num_syn_attrs];
	/**
	 * One row per child; a row is allocated only for children that receive inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Every child is marked with -1 here, so no child is tied to a context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
	// Only `s` (child 2) gets an inherited-attribute row, so `getChildInheritedAttributes` returns
	// null for the three terminal children.
	childInheritedAttributes[2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  }
	/**
	 * Must run before any instance is decorated, since the getters below only read these tables.
	 * Each equation receives the decorated node as `context` and is evaluated on demand.
	 */
	static void initProductionAttributeDefinitions() {
		
		// top.unparse = "reduce(" ++ s.unparse ++ ")"
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// Concatenates three pieces around the child's own unparse; for example, if `s.unparse` is
		// "id", the result is "reduce(id)".
		return 
		((StringCatter)(new StringCatter(
		new StringCatter("reduce("), 
		new StringCatter(
		(StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), 
		new StringCatter(")")
		))));};}; 
		
		// top.ast = reduce(s.ast, top.givenGenName, top.location)
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// The child's ast and the inherited givenGenName are passed as lazy values, so Preduce
		// receives them unevaluated rather than forcing them here.
		return 
		(new Preduce(
		context.childDecoratedSynthesizedLazy(2,Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
		context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
		new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
		// The location is read from the location annotation of the value Pnew returns for this
		// context. It sits inside a Thunk, so it is computed only if something demands it.
		return 
		((Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(),null), context))).getAnno_silver_core_location();};}
		)
		));};}; 
		
		// s.givenGenName = top.givenGenName ++ "_reduce_arg"
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// Appends through the String semigroup instance; if this node's givenGenName is "top",
		// child `s` receives "top_reduce_arg". This gives the nested strategy a name distinct from
		// its parent's.
		return 
		((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {
		context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
		new StringCatter("_reduce_arg")
		}, null);};};
		
	}
	
// Start of Node methods and instance variables

	private Object childReduce;
	private Object childLParen;
	private Object childS;
	private Object childRParen;

	/**
	 * The location annotation is handed to the superclass; the four children are stored as given
	 * and may still be thunks at this point.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(final NOriginInfo origin, final Object reduce, final Object lParen, final Object s, final Object rParen, final Object location) {
		super(location);
		this.childReduce = reduce;
		this.childLParen = lParen;
		this.childS = s;
		this.childRParen = rParen;
	}

	/**
	 * Convenience form used by reify, constructDirect and the Factory, with no origin information.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(final Object reduce, final Object lParen, final Object s, final Object rParen, final Object location) {
		this((NOriginInfo)(null), reduce, lParen, s, rParen, location);
	}

	public final silver.compiler.extension.strategyattr.TReduce_t getChild__G_3() {
		// `demand` forces a possibly lazy child, and the forced value is written back into the
		// field. Later calls and `getChildLazy` then see the evaluated child instead of
		// re-evaluating it.
		final silver.compiler.extension.strategyattr.TReduce_t undecChild = (silver.compiler.extension.strategyattr.TReduce_t)common.Util.demand(this.childReduce);
		childReduce = undecChild;
		return undecChild;
	}

	public final silver.compiler.definition.core.TLParen_t getChild__G_2() {
		final silver.compiler.definition.core.TLParen_t undecChild = (silver.compiler.definition.core.TLParen_t)common.Util.demand(this.childLParen);
		childLParen = undecChild;
		return undecChild;
	}

	public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_s() {
		final silver.compiler.extension.strategyattr.NStrategyExpr_c undecChild = (silver.compiler.extension.strategyattr.NStrategyExpr_c)common.Util.demand(this.childS);
		childS = undecChild;
		return undecChild;
	}

	public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
		final silver.compiler.definition.core.TRParen_t undecChild = (silver.compiler.definition.core.TRParen_t)common.Util.demand(this.childRParen);
		childRParen = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int i) {
		// Maps positions 0 to 3 onto the typed getters, forcing the child; any other index yields
		// null rather than an exception.
		switch (i) {
		case 0: return getChild__G_3();
		case 1: return getChild__G_2();
		case 2: return getChild_s();
		case 3: return getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored field without forcing, so the result may be a thunk unless `getChild`
		// has already run for that position.
		switch (i) {
		case 0: return childReduce;
		case 1: return childLParen;
		case 2: return childS;
		case 3: return childRParen;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Indexed by Init's synthesized-attribute numbers; unparse and ast have equations here,
		// and every other slot returns null.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int prod) {
		// The argument indexes the per-local table directly.
		return localInheritedAttributes[prod];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		// Yields null for positions 0, 1 and 3, because the static block allocated only row 2.
		return childInheritedAttributes[childIndex];
	}

	@Override
	public boolean hasForward() {
		// The node defines its attributes directly and never forwards, so evalForward below is not
		// expected to be reached.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores `hasForward`.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int index) {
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0";
	}

	@Override
	public final common.TypeRep getType() {
		// Unify children with expected types, populating appropriate type variables in the process.
		try {
			// Each child is forced and its runtime type unified with the declared type. A mismatch
			// raises SilverInternalError, which the catch wraps with the child's name so the
			// failing child can be identified.
			if (! common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Reduce_t"),
				common.Reflection.getType(getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", e);
		}
		try {
			if (! common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"),
				common.Reflection.getType(getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", e);
		}
		try {
			if (! common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
				common.Reflection.getType(getChild_s())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", e);
		}
		try {
			if (! common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"),
				common.Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", e);
		}

		// Children's types are now accurate, except children that are type variables.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Runtime descriptor for this production, used to rebuild a node from an AST and to report its
	 * shape (children, annotations, signature).
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0> {
		public Prodleton() {
			super();
		}
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and AST values for annotations are parallel arrays and must have equal length.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// The requested result type must unify with StrategyExpr_c; otherwise reification
			// stops before any child is touched.
			if (!TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 AST."); }

			// Assert the number of children matches
			if (childASTs.length != 4) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 expected 4 child(ren), but got " + childASTs.length + "."); }

			// Expected annotations
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires exactly one annotation, named "silver:core:location"; a
			// missing, extra or differently named annotation fails here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }

			// Prepare the child values

			final Object c_reduce;
			try {
				// Each child AST is reified against its declared type in constructor order.
				// Terminals use their terminal types, and `s` uses StrategyExpr_c.
				c_reduce = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Reduce_t"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// The wrapper records the production, the child's name, the expected child count
				// (4) and the failing position. A failure in the first child, for example, reports
				// position 0 of 4.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_3", 4, 0, e);
			}
			final Object c_lParen;
			try {
				c_lParen = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_2", 4, 1, e);
			}
			final Object c_s;
			try {
				c_s = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "s", 4, 2, e);
			}
			final Object c_rParen;
			try {
				c_rParen = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch (final common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_0", 4, 3, e);
			}

			// Prepare the annotation values
			final Object a_location;
			try {
				a_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "silver:core:location", e);
			}

			// Children and the location are passed in the same order the public constructor
			// expects.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(
				c_reduce, c_lParen, c_s, c_rParen, 
				a_location
			);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 constructDirect(final Object[] c, final Object[] a) {
			// Reads children positionally from `c`; the array must hold at least four entries in
			// the order reduce, lParen, s, rParen.
			int child = 0;
			final Object c_reduce = c[child++];
			final Object c_lParen = c[child++];
			final Object c_s = c[child++];
			final Object c_rParen = c[child++];
			// The counter is reset so that it indexes the annotation array, where the location is
			// entry 0.
			child = 0;
			final Object location = a[child++];

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(
				c_reduce, c_lParen, c_s, c_rParen,

				location
			);
		}

		@Override public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return " => top::StrategyExpr_c ::= 'reduce' '(' s::StrategyExpr_c ')' ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0> getProdleton() {
			return prodleton;
		}

	/**
	 * Single shared descriptor instance returned by `getProdleton` for every node of this
	 * production.
	 */
	public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0> prodleton = new Prodleton();

	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

	// Factory to create instances of this production.
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		public Factory() {}
		/**
		 * `originCtx` is not used here. The children must be supplied in the order reduce, lParen,
		 * s, rParen, with the location as `annotations[0]`.
		 */
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(
			children[0], children[1], children[2], children[3],
			annotations[0]
);
		}
		public final AppTypeRep getType() {
			// Builds the constructor's type by applying a function type step by step. The
			// FunctionTypeRep has four positional parameters and a named "location" parameter. It
			// is then applied in turn to the four child types and to Location, and finally to the
			// result type StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}),
				new BaseTypeRep("silver:compiler:extension:strategyattr:Reduce_t")),
				new BaseTypeRep("silver:compiler:definition:core:LParen_t")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")),
				new BaseTypeRep("silver:compiler:definition:core:RParen_t")),
				new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0"; }
	}
}
