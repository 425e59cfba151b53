/*
 * Defines the expression node for s1 <* s2, which stores the operator token as its middle child.
 * Rather than giving the operator its own meaning, the node forwards to a call of the function
 * named silver:rewrite:sequence with the two operand expressions as its arguments, using the
 * location of a new copy of this node. Only unparse is defined locally, and it prints the operands
 * around a literal <*. The static attribute tables, Prodleton and Factory follow the same pattern
 * as the other productions: tables indexed by attribute number, reification with validation, and
 * construction from positional arrays.
 */
package silver.compiler.extension.rewriting;

public final class PsequenceOperator extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions: left operand 0, token 1, right operand 2; the token's index constant takes
	 * its name from the generated child name _G_1.
	 */
	public static final int i_s1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s2 = 2;
	/**
	 * The middle slot is null because the token is a terminal rather than a nonterminal, so only
	 * the two operands carry a type name here.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_sequenceOperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	/**
	 * One row per child; rows 0 and 2 are allocated in the static blocks below, while row 1 stays
	 * null because the token takes no inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static { childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	static { childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }

	private Object child_s1;
	/**
	 * Holds the <* token; it is exposed through getChild__G_1, not a getter named after op.
	 */
	private Object child_op;
	private Object child_s2;
	public PsequenceOperator(final silver.core.NOriginInfo origin, final Object child_s1, final Object child_op, final Object child_s2, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.child_s1 = child_s1;
		this.child_op = child_op;
		this.child_s2 = child_s2;
	}
	public PsequenceOperator(final Object child_s1, final Object child_op, final Object child_s2, final Object anno_silver_core_location) { this(null, child_s1, child_op, child_s2, anno_silver_core_location); }
	public final silver.compiler.definition.core.NExpr getChild_s1() { silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_s1); child_s1 = result; return result; }
	/**
	 * Demands the token and caches it; it must be a TSequence_t or the cast fails.
	 */
	public final TSequence_t getChild__G_1() { TSequence_t result = (TSequence_t)common.Util.demand(child_op); child_op = result; return result; }
	public final silver.compiler.definition.core.NExpr getChild_s2() { silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_s2); child_s2 = result; return result; }
	/**
	 * getChild forces children 0 to 2, getChildLazy returns them as stored, and any other index
	 * yields null.
	 */
	public Object getChild(final int i) { switch(i) { case 0: return getChild_s1(); case 1: return getChild__G_1(); case 2: return getChild_s2(); default: return null; } }
	public Object getChildLazy(final int i) { switch(i) { case 0: return child_s1; case 1: return child_op; case 2: return child_s2; default: return null; } }
	public final int getNumberOfChildren() { return 3; }
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	@Override public boolean hasForward() { return true; }
	/**
	 * Builds silver:rewrite:sequence(s1, s2); for a <* b, the forward is a call with the argument
	 * list [a, b], and the token is not passed. The location comes from the result of Pnew on this
	 * context, cast to Alocation.
	 */
	@Override public common.Node evalForward(final common.DecoratedNode context) { return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
		public final Object eval() {
			return ((silver.core.Alocation)(Object)silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
		}
	}), new common.StringCatter("silver:rewrite:sequence"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
		public final Object eval() {
			// transformUndecorate wraps each lazily decorated operand so that it yields the
			// undecorated tree only when the argument list is demanded; the list is built as
			// cons(s1, cons(s2, nil)).
			return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.ConsCell.nil);
				}
			}));
		}
	})); }

	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	public String getName() { return "silver:compiler:extension:rewriting:sequenceOperator"; }
	@SuppressWarnings("fallthrough")
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_s1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:rewriting:sequenceOperator'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:rewriting:Sequence_t"), common.Reflection.getType(getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:sequenceOperator'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_s2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:rewriting:sequenceOperator'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Always adds parentheses and writes a literal <* instead of reading the token;
				// for operands that unparse to a and b, the result is (a <* b).
				return new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" <* "), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(")")))));
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PsequenceOperator> {
		@SuppressWarnings({"cast", "unchecked"})
		public PsequenceOperator reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] inputChildASTs, final String[] inputAnnotationNames, final silver.core.NAST[] inputAnnotationASTs) {
			assert(inputAnnotationNames.length == inputAnnotationASTs.length);
			final int ia_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:sequenceOperator AST.");
			}

			if (inputChildASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:sequenceOperator expected 3 child(ren), but got " + inputChildASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!java.util.Arrays.equals(inputAnnotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:sequenceOperator expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(inputAnnotationNames, "none") + ".");
			}

			Object child_s1 = null;
			try {
				child_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), inputChildASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "s1", 3, 0, e);
			}

			Object child_op = null;
			try {
				// The token is reified as a Sequence_t; on failure the error names it by its
				// generated child name _G_1 at position 1.
				child_op = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:rewriting:Sequence_t"), inputChildASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "_G_1", 3, 1, e);
			}

			Object child_s2 = null;
			try {
				child_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), inputChildASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "s2", 3, 2, e);
			}

			Object anno_silver_core_location = null;
			try {
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), inputAnnotationASTs[ia_location]);
			} catch (common.exceptions.SilverException silver_reify_annotation_e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "silver:core:location", silver_reify_annotation_e);
			}

			return new PsequenceOperator(child_s1, child_op, child_s2, anno_silver_core_location);
		}
		/**
		 * Copies the three children in order, then resets the counter because the location is read
		 * from the separate annotations array.
		 */
		public PsequenceOperator constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object child_s1 = children[counter];
			counter++;
			final Object child_op = children[counter];
			counter++;
			final Object child_s2 = children[counter];
			counter++;
			counter = 0;
			final Object anno_silver_core_location = annotations[counter];
			counter++;
			return new PsequenceOperator(child_s1, child_op, child_s2, anno_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:rewriting:sequenceOperator"; }
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		/**
		 * The signature shows the token as its literal '<*' between the two named operands.
		 */
		public String getTypeUnparse() { return "top::Expr ::= s1::Expr '<*' s2::Expr "; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final common.RTTIManager.Prodleton<PsequenceOperator> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<PsequenceOperator> getProdleton() { return prodleton; }

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * originCtx is ignored; children must be s1, token and s2 in that order, and the location
		 * is annotations[0].
		 */
		@SuppressWarnings("cast")public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsequenceOperator(children[0], children[1], children[2], annotations[0]);
		}
		@SuppressWarnings("cast")public final common.AppTypeRep getType() {
			// Curried type: a 3-argument function with a named location parameter is applied to
			// Expr, Sequence_t, Expr and Location in turn, producing Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:extension:rewriting:Sequence_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:rewriting:sequenceOperator";
		}
	}
}
