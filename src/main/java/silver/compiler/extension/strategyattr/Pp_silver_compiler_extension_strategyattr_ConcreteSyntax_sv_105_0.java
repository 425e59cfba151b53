/*
 * Builds the syntax-tree node for a strategy expression written as `try ( s )`, holding its four
 * children and a location annotation. Children are stored possibly unevaluated and forced on first
 * access by the typed getters, which cache the forced value. Attribute definitions live in static
 * tables shared by every instance of this production, and initProductionAttributeDefinitions fills
 * them. That method defines unparse as the text `try(...)` around the child's unparse, defines ast
 * as a Ptry built from the child's ast, and passes the child a givenGenName extended with
 * "_try_arg". The Prodleton rebuilds a node from a generic AST after checking its type, child
 * count and annotation names, while constructDirect and Factory build one straight from arrays.
 */
package silver.compiler.extension.strategyattr;

import common.NodeFactory;
import common.RTTIManager;
import common.StringCatter;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production signature: silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0
 *********************************
 * => top::StrategyExpr_c ::= _G_3::Try_t _G_2::LParen_t s::StrategyExpr_c _G_0::RParen_t 
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 extends NStrategyExpr_c {
	// Enumerate the children
	public static final int i__G_3 = 0;
	/**
	 * Child indices 0 to 3 follow the source order try, `(`, s, `)`. getChild, getChildLazy,
	 * reify's childASTs and Factory's children array all rely on this same order.
	 */
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	// Type signatures
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null,
	};
	/**
	 * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so they hold one set of attribute definitions per production, not
	 * per node. Every entry is null until initProductionAttributeDefinitions assigns it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * There is one slot per child, but the static block below gives an array only to slot i_s. For
	 * the terminal children 0, 1 and 3, getChildInheritedAttributes returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.num_local_attrs][];
	/**
	 * Each of the four children carries -1 here.
	 */
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1,
		-1,
	};
	public static final int[] localInhContextTypeVars = new int[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.num_local_attrs];
	static {
		// Only s is a nonterminal that can receive inherited attributes, so only it gets an array,
		// sized by the StrategyExpr_c inherited-attribute count.
		childInheritedAttributes[i_s] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	// Child Storage
	private Object child_try;
	/**
	 * Each child field holds whatever was passed in, possibly a thunk, until its getter runs and
	 * overwrites it with the demanded value.
	 */
	private Object child_lparen;
	private Object child_s;
	private Object child_rparen;
	
	// Constructor
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(final NOriginInfo origin, final Object c_try, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
		// The location annotation goes to the superclass. The four children are kept in this
		// class's fields.
		super(a_silver_core_location);
		this.child_try = c_try;
		this.child_lparen = c_lparen;
		this.child_s = c_s;
		this.child_rparen = c_rparen;
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(final Object c_try, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
		// Delegates with a null origin.
		this(null, c_try, c_lparen, c_s, c_rparen, a_silver_core_location);
	}
	// Child Access
	public final TTry_t getChild__G_3() {
		// Util.demand forces a lazy child, and the result is written back so later calls return it
		// without re-evaluating. If the forced value is not a TTry_t, the cast throws
		// ClassCastException.
		final TTry_t result = (TTry_t) common.Util.demand(child_try);
		child_try = result;
		return result;
	}
	public final TLParen_t getChild__G_2() {
		final TLParen_t result = (TLParen_t) common.Util.demand(child_lparen);
		child_lparen = result;
		return result;
	}
	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c result = (NStrategyExpr_c) common.Util.demand(child_s);
		child_s = result;
		return result;
	}
	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) common.Util.demand(child_rparen);
		child_rparen = result;
		return result;
	}
	/**
	 * Forces the requested child through its typed getter. Any index outside 0 to 3, for example
	 * 4, yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i__G_3:
			return getChild__G_3();
		case i__G_2:
			return getChild__G_2();
		case i_s:
			return getChild_s();
		case i__G_0:
			return getChild__G_0();
		default: 
			return null;
		}
	}
	/**
	 * Returns the stored field without forcing it. The result is a thunk or an already demanded
	 * value, depending on whether the typed getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_3:
			return child_try;
		case i__G_2:
			return child_lparen;
		case i_s:
			return child_s;
		case i__G_0:
			return child_rparen;
		default: 
			return null;
		}
	}
	public final int getNumberOfChildren() {
		// The count 4 agrees with childTypes, the arity check in reify and getChildCount.
		return 4;
	}
	public common.Lazy getSynthesized(final int index) {
		// The index selects a slot in the shared table. An index beyond num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		// Because hasForward is false, evalForward is not expected to run, and it throws an
		// internal error if it is reached.
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0";
	}
	public final common.TypeRep getType() {
		try {
			// Forces each child in turn and unifies its runtime type with the declared one. A
			// failure raises an internal error, which is wrapped in a TraceException naming the
			// child, so an error on `s` reports child 's'.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Try_t"), common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", __se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", __se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", __se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", __se);
		}
		// Once all four checks pass, the node's type is always StrategyExpr_c.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	static void initProductionAttributeDefinitions() {
		// Builds the text from nested StringCatters around the child's unparse. For example, a
		// child that unparses to "id" gives "try(id)". The cast requires the child's unparse to be
		// a StringCatter.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("try("), new StringCatter(((StringCatter)(context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c))), new StringCatter(")")));
			}
		}
		;
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Ptry receives the child's ast lazily and this node's inherited givenGenName
				// lazily. Its location is a Thunk that applies Pnew to this decorated node and
				// reads the location annotation of the result, so that work happens only if the
				// Thunk is demanded.
				return new Ptry(context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); } }));
			}
		}
		;
		// The child s inherits this node's givenGenName with "_try_arg" appended through the
		// String Semigroup append. For example, an inherited name "foo" gives the child
		// "foo_try_arg", and nesting try twice gives "foo_try_arg_try_arg".
		childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_try_arg")}, null);
			}
		}
		;
	}
	/**
	 * Prodleton for silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert only runs when Java assertions are enabled, and it checks that the two
			// annotation arrays line up.
			assert(annotationNames.length == annotationASTs.length);
			// Annotations
			int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Is the result type of the AST correct?
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 AST.");
			}
			// Now on to children.
			if(childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// Check for annotations
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals requires exactly one name, "silver:core:location". An AST with no
			// annotations or with extra annotations fails here.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Reify child nodes, in case we have to pass them
			Object c_try = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// production name, the child's name, the total of 4 and its position, here 0.
				c_try = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Try_t"), childASTs[0]);
			} catch(common.exceptions.SilverException __se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_3", 4, 0, __se);
			}
			Object c_lparen = null;
			try {
				c_lparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(common.exceptions.SilverException __se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_2", 4, 1, __se);
			}
			Object c_s = null;
			try {
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch(common.exceptions.SilverException __se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "s", 4, 2, __se);
			}
			Object c_rparen = null;
			try {
				c_rparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(common.exceptions.SilverException __se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_0", 4, 3, __se);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 is the location annotation, because the name check above allowed only
				// that single name.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException __se) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "silver:core:location", __se);
			}
			// Uses the constructor without an origin, so the rebuilt node gets a null origin.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(c_try, c_lparen, c_s, c_rparen, a_silver_core_location);
		}
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads the four children by position, then resets the counter to 0 to read the single
			// annotation. No length check is made, so shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			// Get children
			final Object c_try = children[counter];
			counter++;
			final Object c_lparen = children[counter];
			counter++;
			final Object c_s = children[counter];
			counter++;
			final Object c_rparen = children[counter];
			counter++;
			// Get annotations
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(c_try, c_lparen, c_s, c_rparen, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0"; }
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return nonterminalton; }
		/**
		 * The readable signature shows the terminal children as their literal tokens 'try', '('
		 * and ')'.
		 */
		public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'try' '(' s::StrategyExpr_c ')' "; }
		public int getChildCount() { return 4; }
		/**
		 * The single annotation is location, matching expectedAnnotationNames in reify.
		 */
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Exposes the same shared static table that instances read through
		 * getChildInheritedAttributes.
		 */
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0> getProdleton() {
		return prodleton;
	}
	/**
	 * A single Prodleton instance serves every node of this production, and getProdleton returns
	 * it.
	 */
	public final static RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0> prodleton = new Prodleton();
	public final static NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the children positionally in the same index order as the constants above, with
			// annotations[0] as location.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a curried function type: FunctionTypeRep(4, {"location"}) is applied to
			// the four child types, then to Location for the named argument, and finally to the
			// result type StrategyExpr_c.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:Try_t")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")); 
		}
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0"; } 
	}
}
