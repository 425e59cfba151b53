/*
 * Represents a parenthesised strategy expression, '(' s ')', as a tree node with three children: a
 * left-paren token, an inner StrategyExpr_c and a right-paren token. Children arrive possibly
 * unevaluated and are forced and cached the first time a getChild_ accessor runs. All instances
 * share static attribute tables that initProductionAttributeDefinitions fills in. In those tables
 * unparse wraps the inner child's unparse in parentheses, ast returns the inner child's ast
 * unchanged, and givenGenName is copied down to the inner child. Prodleton rebuilds nodes from
 * reflective ASTs or raw arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 extends silver.compiler.extension.strategyattr.NStrategyExpr_c {
	/**
	 * Child positions: 0 is the left paren, 1 the inner expression, 2 the right paren; getChild,
	 * getChildLazy and Factory.invoke all index by these constants.
	 */
	public static final int i__G_2 = 0;
	public static final int i_s = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only position 1 names a nonterminal; the two token positions are null because tokens take no
	 * inherited attributes.
	 */
	public static final String[] childTypes = { null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null };
	/**
	 * The local-attribute count comes from a shared counter in Init, so occurs_local,
	 * localAttributes and localInheritedAttributes are all sized to it.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NStrategyExpr_c's inherited-attribute numbers; nothing is stored here because
	 * hasForward is false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
	/**
	 * Indexed by NStrategyExpr_c's synthesized-attribute numbers;
	 * initProductionAttributeDefinitions sets only the unparse and ast slots, and the other slots
	 * stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_syn_attrs];
	/**
	 * One slot per child, but only slot 1 gets an inner table, so getChildInheritedAttributes(0)
	 * and getChildInheritedAttributes(2) return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * -1 for every child.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever value the constructor received, which may be
	 * unevaluated; the matching getChild_ method overwrites it with the forced value.
	 */
	private Object leftParen;
	private Object inner;
	private Object rightParen;

	/**
	 * The origin argument is accepted but not stored; only location goes to the superclass.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(final NOriginInfo origin, final Object undecorated_leftParen, final Object undecorated_inner, final Object undecorated_rightParen, final Object undecorated_location) {
		super(undecorated_location);
		this.leftParen = undecorated_leftParen;
		this.inner = undecorated_inner;
		this.rightParen = undecorated_rightParen;
	}
	/**
	 * Same as the full constructor, with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(final Object undecorated_leftParen, final Object undecorated_inner, final Object undecorated_rightParen, final Object undecorated_location) {
		this(null, undecorated_leftParen, undecorated_inner, undecorated_rightParen, undecorated_location);
	}

	/**
	 * Util.demand forces the stored value and the result is written back, so later calls return
	 * the cached token without forcing again; a value that is not an LParen_t fails at the cast.
	 */
	public final silver.compiler.definition.core.TLParen_t getChild__G_2() {
		final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) common.Util.demand(this.leftParen);
		this.leftParen = result;
		return result;
	}

	/**
	 * Forces and caches the inner expression the same way; attribute code reaches it through
	 * childDecorated(1).
	 */
	public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_s() {
		final silver.compiler.extension.strategyattr.NStrategyExpr_c result = (silver.compiler.extension.strategyattr.NStrategyExpr_c) common.Util.demand(this.inner);
		this.inner = result;
		return result;
	}

	/**
	 * Forces and caches the right-paren token, mirroring getChild__G_2.
	 */
	public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
		final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) common.Util.demand(this.rightParen);
		this.rightParen = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i__G_2: return this.getChild__G_2();
case i_s: return this.getChild_s();
case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i__G_2: return this.leftParen;
case i_s: return this.inner;
case i__G_0: return this.rightParen;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Fixed at 3, matching the childInheritedAttributes outer length and
		// Prodleton.getChildCount.
		return 3;
	}

	/**
	 * Fills exactly three table entries; until it runs they are null, and getSynthesized or
	 * getChildInheritedAttributes(1) return null for them.
	 */
	static void initProductionAttributeDefinitions()	{
		silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// Builds "(" + inner + ")" as nested StringCatter pieces; for an inner unparse of "a <* b"
		// the result reads "(a <* b)".
		return new common.StringCatter(new common.StringCatter("("), new common.StringCatter(
				(common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
				new common.StringCatter(")"))
		);
	}
};
		silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// Parentheses leave no mark in the abstract syntax: the node's ast is exactly the inner
		// child's ast.
		return context.childDecorated(1).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
	}
};
		// Gives child 1 the same givenGenName this node inherited, so names generated inside
		// parentheses match those outside.
		silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.childInheritedAttributes[1][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
	}
};

	}

	/**
	 * A single shared Prodleton instance, returned by getProdleton for runtime type and reflection
	 * work.
	 */
	public static final RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0> {
		public Prodleton() { /* Empty */ }

		@Override
		public silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 reify(final NAST _origAST, final common.ConsCell _rules, final common.TypeRep _resultType, final NAST[] _childASTs, final String[] _annoNames, final NAST[] _annoASTs) {
			// This is checked only when JVM assertions are enabled; the lookup of _annoASTs[0]
			// below relies on the two arrays lining up.
			assert _annoNames.length == _annoASTs.length;
			int locationIndex = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			if (!common.TypeRep.unify(_resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + _resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 AST.");
			}
			if (_childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 expected " + 3 + " child(ren), but got " + _childASTs.length + ".");
			}
			final String[] _expectedAnnoNames = new String[] {"silver:core:location"};
			// Arrays.equals requires exactly one name, "silver:core:location", in that order; an
			// empty or extra annotation list is rejected here.
			if (!java.util.Arrays.equals(_annoNames, _expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 expected " + common.Util.namesToString(_expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(_annoNames, "none") + ".");
			}
			Object leftParen = null;
			try {
				leftParen = common.Reflection.reify(_rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), _childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "_G_2", 3, 0, e);
			}
			Object inner = null;
			try {
				inner = common.Reflection.reify(_rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), _childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "s", 3, 1, e);
			}
			Object rightParen = null;
			try {
				rightParen = common.Reflection.reify(_rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), _childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "_G_0", 3, 2, e);
			}
			Object location = null;
			try {
				// Position 0 is the location annotation because the name check above passed.
				location = common.Reflection.reify(_rules, new common.BaseTypeRep("silver:core:Location"), _annoASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "silver:core:location", e);
			}
			return new silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(leftParen, inner, rightParen, location);
		}

		@Override
		public silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object leftParen = children[counter]; counter++;
			final Object inner = children[counter]; counter++;
			final Object rightParen = children[counter]; counter++;
			counter = 0;
			final Object location = annos[counter]; counter++;
			return new silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(leftParen, inner, rightParen, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr_c> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The production's signature as shown to users: two tokens around one StrategyExpr_c
			// child.
			return " => top::StrategyExpr_c ::= '(' s::StrategyExpr_c ')' ";
		}

		@Override
		public int getChildCount() {
			// Agrees with getNumberOfChildren and with the arity check in reify.
			return 3;
		}

		@Override
		public int getAnnoCount() {
			// The one annotation is location, matching _expectedAnnoNames in reify.
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.childInheritedAttributes;
		}
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		// The table is never filled, so every index returns null.
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.forwardInheritedAttributes[i];
	}

	@Override
	public common.Lazy getSynthesized(final int i)	{
		// Lookups go to the static table, so every instance shares the same attribute definitions;
		// an index outside num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.synthesizedAttributes[i];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		// Returns null for positions 0 and 2 and the shared table for position 1.
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.childInheritedAttributes[i];
	}

	@Override
	public common.Lazy getLocal(final int i) {
		// Indexes a table sized by num_local_attrs; no entries are set in this class, so lookups
		// return null.
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.localAttributes[i];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.localInheritedAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		// The name array is sized but not filled here, so entries are null.
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0";
	}

	// Checks each child's runtime type against the declared child type before reporting the result type.
	public final common.TypeRep getType() {
		// Calling the getChild_ accessors forces and caches each child as a side effect. Each
		// child is unified with its declared type in turn, and any SilverException is rewrapped in
		// a TraceException naming the child that failed.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0'", e);
		}
		// The result type is fixed: all three children must pass before it is returned.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	public RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0> getProdleton() {
		return prodleton;
	}

	/**
	 * A shared factory that builds this production from argument arrays, with the child order
	 * fixed by the index constants.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() { /* Empty */ }

		@Override
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The expression (new int[]{0})[0] is just 0, so the location annotation is
			// annotations[0]; originCtx is not passed to the node.
			return new silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(children[silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.i__G_2], children[silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.i_s], children[silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.i__G_0], annotations[(new int[]{0})[0]]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A curried type: a function taking three positional arguments plus the named location
			// argument, applied to LParen_t, StrategyExpr_c, RParen_t and Location in order, and
			// returning StrategyExpr_c.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0";
		}
	}
}
