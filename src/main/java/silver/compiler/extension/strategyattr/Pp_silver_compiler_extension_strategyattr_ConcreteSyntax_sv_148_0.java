/*
 * Defines the concrete-syntax node for the form 'allTopDown' '(' s ')' in the strategy-expression
 * grammar, holding its four children as possibly deferred values that the getters demand and cache
 * in place. The attribute equations live in static Lazy arrays shared by every instance and filled
 * by initProductionAttributeDefinitions: unparse rebuilds the text from child s, ast builds a
 * PallTopDown from s's ast, the inherited givenGenName and the node's location, and child s
 * receives givenGenName with "_allTopDown_arg" appended. Until that method has run, getSynthesized
 * and getChildInheritedAttributes return null for those slots. The Prodleton rebuilds a node from
 * an AST after checking result type, child count and annotation names, while Factory and
 * constructDirect build one straight from positional arrays.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 extends NStrategyExpr_c {

	/**
	 * Child positions in production order: the 'allTopDown' token is 0, '(' is 1, s is 2 and ')'
	 * is 3; getChild, getChildLazy, childTypes and childInheritedAttributes all use these
	 * positions.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;


	/**
	 * Only position 2 names a nonterminal type; the three token children have null entries.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null };

  /**
   * The local-attribute count comes from Init, and it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0;
  /**
   * Nothing here fills these names, so getNameOfLocalAttr returns whatever Init or other code
   * stores, or null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

	// Initialize static variables of the Lazy arrays
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Indexed by the attribute indices held in Init; slots stay null until
   * initProductionAttributeDefinitions assigns the unparse and ast equations.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];


  /**
   * Only slot 2 gets an array, because only child s is decorated with inherited attributes here;
   * slots 0, 1 and 3 stay null, so getChildInheritedAttributes(0) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static { childInheritedAttributes[2] = new Lazy[num_inh_attrs]; }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// The origin info is accepted but not stored
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(final NOriginInfo origin, final Object __PALLTOPDOWN_c_1, final Object __POP_PAREN_c_2, final Object __Ps_3, final Object __PCL_PAREN_c_4, final Object __ploc) {
		// The location annotation goes to the NStrategyExpr_c constructor, while the four children
		// are stored exactly as passed, possibly still deferred.
		super(__ploc);
		this.allTopDownChild = __PALLTOPDOWN_c_1;
		this.lParenChild = __POP_PAREN_c_2;
		this.sChild = __Ps_3;
		this.rParenChild = __PCL_PAREN_c_4;
	}

		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(final Object __PALLTOPDOWN_c_1, final Object __POP_PAREN_c_2, final Object __Ps_3, final Object __PCL_PAREN_c_4, final Object __ploc) {
			// Used by reify, constructDirect and Factory, none of which has an origin to supply.
			this((NOriginInfo)null, __PALLTOPDOWN_c_1, __POP_PAREN_c_2, __Ps_3, __PCL_PAREN_c_4, __ploc);
	}

	private Object allTopDownChild;

	/**
	 * Demands the stored child and writes the result back into the field, so later calls and
	 * getChildLazy see the demanded value instead of the deferred one; a value of the wrong class
	 * fails here with a ClassCastException.
	 */
	public final TAllTopDown_t getChild__G_3() {
		TAllTopDown_t result = (TAllTopDown_t)Util.demand(allTopDownChild);
		allTopDownChild = result;
		return result;
	}
	private Object lParenChild;

	public final TLParen_t getChild__G_2() {
		TLParen_t result = (TLParen_t)Util.demand(lParenChild);
		lParenChild = result;
		return result;
	}
	private Object sChild;

	public final NStrategyExpr_c getChild_s() {
		NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(sChild);
		sChild = result;
		return result;
	}
	private Object rParenChild;

	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t)Util.demand(rParenChild);
		rParenChild = result;
		return result;
	}
	/**
	 * Maps the index constants to the typed getters, which demand the child; an index outside 0..3
	 * yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return getChild__G_3();
			case 1 : return getChild__G_2();
			case 2 : return getChild_s();
			case 3 : return getChild__G_0();
			default : return null;
		}
	}

	/**
	 * Returns the raw field without demanding it, so before the matching getChild call the result
	 * may still be a deferred value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return allTopDownChild;
			case 1 : return lParenChild;
			case 2 : return sChild;
			case 3 : return rParenChild;
			default : return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * The index is an attribute index from Init; a slot with no equation on this production
	 * returns null.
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
  @Override
	public boolean hasForward() {
		// This production defines its attributes directly, so evalForward below is only reached if
		// a caller ignores this answer.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 erroneously claimed to forward");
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
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0";
	}
	/**
	 * Demands all four children and unifies each one's runtime type with its declared type; a
	 * failed unification becomes a SilverInternalError, and any SilverException is wrapped in a
	 * TraceException naming the child, so errors point at the failing position.
	 */
	public final TypeRep getType() {
		// Type check the children.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:AllTopDown_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
		}
		// The result type is fixed, so the checks above only guard the children.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Writes into the static arrays shared by every instance, so it has to run before any node of
	 * this production is decorated.
	 */
	static void initProductionAttributeDefinitions() {
		final common.Lazy temp0;
		// from production attribute definition
		temp0 = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Concatenates the literal text around s's unparse, so an s that unparses to
				// "fail" yields "allTopDown(fail)"; the cast requires s's unparse to be a
				// StringCatter.
				return new StringCatter(new StringCatter("allTopDown("), new StringCatter((StringCatter)(context.childDecorated(2)).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
			}
		};
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = temp0;

		// from production attribute definition
		final common.Lazy temp3;
		// from production attribute definition
		temp3 = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Both s's ast and the inherited givenGenName are passed lazily, and the location
				// is wrapped in a Thunk that calls silver.core.Pnew on this context and reads its
				// location annotation, so none of them is computed unless PallTopDown demands it.
				return new PallTopDown(context.childDecoratedSynthesizedLazy(2, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}));
			}
		};
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = temp3;

		// Constructing inherited attribute map for child: s
		final common.Lazy temp6;
		// Constructing inherited attribute map for child: s
		temp6 = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Appends through the String Semigroup instance, e.g. a givenGenName of "rule3"
				// becomes "rule3_allTopDown_arg" for child s, which keeps its generated names
				// distinct from the parent's.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_allTopDown_arg")}, null);
			}
		};
		// Installed in slot 2, the array created in the static block above for child s.
		childInheritedAttributes[2][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = temp6;

	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0> {

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Only checked when the JVM runs with assertions enabled; otherwise a length mismatch
			// is not caught here.
			assert annotationNames.length == annotationASTs.length;
			int __loc = 0;
			// check that the expected type unifies
			final TypeRep __given = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Rejects the AST when the caller's expected type cannot unify with StrategyExpr_c,
			// before any child is reified.
			if(!TypeRep.unify(resultType, __given)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + __given.toString() + " production " + "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0" + " AST.");
			}
			// Checking the count first means the childASTs reads below stay within bounds.
			if(childASTs.length != 4) {
				throw new SilverError("Production " + "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0" + " expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}
			// Exactly one annotation is accepted; Arrays.equals compares length and order, so a
			// missing, extra or differently named annotation is rejected.
			String[] expectedAnnotationNames = new String[1];
			expectedAnnotationNames[__loc] = "silver:core:location"; ++__loc;
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0" + " expected " + Util.namesToString (expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// __loc is reset and reused as the child position, which each ChildReifyTraceException
			// reports along with the expected count of 4.
			__loc = 0;
			Object __child_1 = null;
			try {
				 __child_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:AllTopDown_t"), childASTs[__loc]);
			}
			catch(SilverException __e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_3", 4, __loc, __e);
			}
			++__loc;
			Object __child_2 = null;
			try {
				 __child_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[__loc]);
			}
			catch(SilverException __e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_2", 4, __loc, __e);
			}
			++__loc;
			Object __child_3 = null;
			try {
				 __child_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[__loc]);
			}
			catch(SilverException __e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "s", 4, __loc, __e);
			}
			++__loc;
			Object __child_4 = null;
			try {
				 __child_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[__loc]);
			}
			catch(SilverException __e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_0", 4, __loc, __e);
			}
			++__loc;
			Object __anno_1 = null;
			try {
				 // Index 0 corresponds to location, the only name the check above accepts.
				 __anno_1 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}
			catch(SilverException __e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "silver:core:location", __e);
			}
			// construct the node
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(__child_1, __child_2, __child_3, __child_4, __anno_1);
		}
		// Using the provided children and annotations, build a node
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 constructDirect(final Object[] __children, final Object[] __annotations) {
			// No lengths are checked: fewer than four children or no annotation throws
			// ArrayIndexOutOfBoundsException, and extra entries are ignored.
			int __childIndex = 0;
			final Object __PALLTOPDOWN_c_1 = __children[__childIndex]; __childIndex++;
			final Object __POP_PAREN_c_2 = __children[__childIndex]; __childIndex++;
			final Object __Ps_3 = __children[__childIndex]; __childIndex++;
			final Object __PCL_PAREN_c_4 = __children[__childIndex]; __childIndex++;
			// The counter restarts at 0 so it can index the separate annotations array.
			__childIndex = 0;
			final Object __ploc = __annotations[__childIndex]; __childIndex++;
			// Construct the node
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(__PALLTOPDOWN_c_1, __POP_PAREN_c_2, __Ps_3, __PCL_PAREN_c_4, __ploc);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0";
		}
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr_c.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature listing the production's children in order.
			return " => top::StrategyExpr_c ::= 'allTopDown' '(' s::StrategyExpr_c ')' ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Returns the occurs_inh array this class can see, shared with its nonterminal rather than
		 * copied.
		 */
		public String[] getOccursInh() {
			return silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.occurs_inh;
		}
		public String[] getChildTypes() {
			return silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.childInheritedAttributes;
		}
	}
	/**
	 * One Prodleton per production, shared by every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {

		@Override
		public final NStrategyExpr_c invoke(OriginContext ctx, final Object[] children, final Object[] anno) {
			// Reads children and annotations by position, in the same order as constructDirect;
			// the origin context is not used.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(children[0], children[1], children[2], children[3], anno[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried application: a FunctionTypeRep whose 4 matches the four positional children
			// and whose "location" names the annotation, applied in turn to the four child types,
			// Location, and finally the StrategyExpr_c result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:AllTopDown_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0";
		}
	}
	/**
	 * Shared factory instance; each invoke call creates a new node.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
}
