package silver.compiler.definition.core;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Prod: silver:compiler:definition:core:or
 * 
 * p: top::Expr ::= e1::Expr '||' e2::Expr 
 * 
 * 
 */
public final class Por extends NExpr {
	/*
	 * Syn: silver:langutil:unparse, silver:compiler:definition:type:typerep
	 * Inh: silver:compiler:definition:core:isRoot (on e1 and e2)
	 * Forward: false
	 */
	public static final int i_e1 = 0;
	/**
	 * Index 1 is the '||' terminal. It sits between the two expressions, so the operands use
	 * indices 0 and 2, not 0 and 1.
	 */
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	/**
	 * The terminal slot is null because a terminal carries no nonterminal type. The length of this
	 * array is what getChildCount reports.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_or;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * There is one row per child, but only rows 0 and 2 are filled below. Row 1 stays null because
	 * a terminal child takes no inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// This row is sized by NExpr's inherited-attribute count because each slot is indexed by
		// an attribute's position on Expr.
		childInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_e2] = new common.Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Construct a new silver:compiler:definition:core:or node. Used primarily by Silver through reflection, but may be used in Java directly to optimize performance.
	 *
	 * @param origin The origin information for the node
	 * @param c_e1 Child e1 :: NExpr 
	 * @param c__G_1 Child _G_1 :: TOr_t 
	 * @param c_e2 Child e2 :: NExpr 
	 * @param a_silver_core_location Annotation location :: Location 
	 */
	public Por(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
		// The location annotation goes to the superclass. The children are kept undemanded as
		// given and are only forced by their getters.
		super(a_silver_core_location);
		child_e1 = c_e1;
		child__G_1 = c__G_1;
		child_e2 = c_e2;
	}
	/**
	 * Construct a new silver:compiler:definition:core:or node. Used primarily by Silver through reflection, but may be used in Java directly to optimize performance.
	 *
	 * @param c_e1 Child e1 :: NExpr 
	 * @param c__G_1 Child _G_1 :: TOr_t 
	 * @param c_e2 Child e2 :: NExpr 
	 * @param a_silver_core_location Annotation location :: Location 
	 */
	public Por(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
		// This overload passes null origin information.
		this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
	}
	private Object child_e1;
	public final NExpr getChild_e1() {
		// Forcing the child may run a thunk, so the forced value is written back over the field;
		// later calls then return it without evaluating again.
		final NExpr undec = (NExpr)common.Util.demand(child_e1);
		child_e1 = undec;
		return undec;
	}
	private Object child__G_1;
	public final TOr_t getChild__G_1() {
		final TOr_t undec = (TOr_t)common.Util.demand(child__G_1);
		child__G_1 = undec;
		return undec;
	}
	private Object child_e2;
	public final NExpr getChild_e2() {
		final NExpr undec = (NExpr)common.Util.demand(child_e2);
		child_e2 = undec;
		return undec;
	}
	/**
	 * Reflection method to retrieve a child of this node.
	 *
	 * @param i The index of the child requested.
	 * @return The child at the specified index.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_e1: return getChild_e1();
			case i__G_1: return getChild__G_1();
			case i_e2: return getChild_e2();
			// An index outside 0 to 2 returns null rather than throwing.
			default: return null;
		}
	}
	/**
	 * Reflection method to retrieve a lazy copy of a child of this node.
	 *
	 * @param i The index of the child requested.
	 * @return The lazy-wrapped child at the specified index.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			// Unlike getChild, this returns the stored field as it is, which may still be an
			// unevaluated thunk. It only holds the forced value after the matching getter has run
			// once.
			case i_e1: return child_e1;
			case i__G_1: return child__G_1;
			case i_e2: return child_e2;
			default: return null;
		}
	}
	/**
	 * The count includes the terminal child, so it is 3, not 2.
	 */
	public final int getNumberOfChildren() { return 3; }
	/**
	 * Reflection method to retrieve a synthesized attribute from this node.
	 *
	 * @param i The index of the attribute requested.
	 * @return The lazy-wrapped attribute's value at the specified index.
	 */
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override
	public boolean hasForward() { return false; }
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward returns false, so this is only reached if a caller ignores that answer.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:or erroneously claimed to forward");
	}
	/**
	 * Supports a method to retrieve the lazy-wrapped equations used to instantiate forward inherited attributes from this node.
	 *
	 * @param i The index of the inherited attribute requested.
	 * @return The lazy-wrapped equation, used for lateral inheritance, at the specified index.
	 */
	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	/**
	 * Reflection method to retrieve a local attribute from this node.
	 *
	 * @param i The index of the local attribute requested.
	 * @return The lazy-wrapped local attribute's value at the specified index.
	 */
	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * Reflection method to retrieve the name of a local attribute on this node.
	 *
	 * @param i The index of the local attribute requested.
	 * @return The name of the attribute at the specified index.
	 */
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:definition:core:or"; }
	
	public final common.TypeRep getType() {
		try {
			// Every child is unified against its declared type before Expr is returned. A mismatch
			// is wrapped with the name of the child, so the error points to which child went
			// wrong.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e1()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:or'", se);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Or_t"), common.Reflection.getType(getChild__G_1()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:or'", se);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:or'", se);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	/**
	 * Holds the logic relevant to interpreting and creating <code>Por</code> nodes from abstract syntax trees rooted at them.
	 * 
	 * @see Por
	 * @see silver.compiler.definition.core.NExpr
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Por> {
		/**
		 * Implements <code>silver.core.reify</code> for <code>silver.compiler.definition.core:or</code>.
		 *
		 * @param origAST The AST to reify, used for error messages.
		 * @param provenance The reification rules.
		 * @param resultType The result type of this reify request, which the production type of <code>or</code> must conform to.
		 * @param c The child AST nodes of <code>origAST</code>.
		 * @param an The annotation names of <code>origAST</code>, in the same order as <code>ai</code>.
		 * @param ai The annotation AST nodes of <code>origAST</code>, in the same order as <code>an</code>.
		 * @throws SilverError If <code>resultType</code> is unsatisfiable, does not have an equivalent number of children/annotations, or any type conversion fails during reification.
		 * @return A reified Por node
		 */
		public Por reify(final NAST origAST, final common.ConsCell provenance, final common.TypeRep resultType, final NAST[] c, final String[] an, final NAST[] ai) {
			// This is only a Java assert, so when assertions are off, a length mismatch is not
			// caught here.
			assert(an.length == ai.length); // The AST node should have specified names and their counts must match.
			final int i_anno_silver_core_location = 0;
			Object a_silver_core_location = null;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unification happens before the child count is checked, so asking for the wrong
			// result type is reported ahead of any arity error.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:or AST.");
			if (c.length != 3)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:or expected 3 child(ren), but got " + c.length + ".");
			final String[] expectedAnnotationNames = new String[1];
			expectedAnnotationNames[i_anno_silver_core_location] = "silver:core:location";
			// The names must match exactly and in order. An empty or extra annotation list is
			// rejected.
			if (!java.util.Arrays.equals(an, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:or expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(an, "none") + ".");
			Object c_e1 = null;
			try {
				// The children are reified in declaration order, and the first failure stops the
				// rest. The trace records the child's position out of childTypes.length, for
				// example child 2 of 3 for e2.
				c_e1 = common.Reflection.reify(provenance, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), c[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:or", "e1", childTypes.length, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = common.Reflection.reify(provenance, new common.BaseTypeRep("silver:compiler:definition:core:Or_t"), c[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:or", "_G_1", childTypes.length, 1, e);
			}
			Object c_e2 = null;
			try {
				c_e2 = common.Reflection.reify(provenance, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), c[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:or", "e2", childTypes.length, 2, e);
			}
			try {
				// Because the names were already checked above, ai holds exactly one entry, at
				// index 0.
				a_silver_core_location = common.Reflection.reify(provenance, new common.BaseTypeRep("silver:core:Location"), ai[i_anno_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:or", "silver:core:location", e);
			}
			return new Por(c_e1, c__G_1, c_e2, a_silver_core_location);
		}
		/**
		 * Implements a way to obtain an instance of 'the class' without reflection.
		 *
		 * @param c Children provided in silver declaration order.
		 * @param a Annotations provided in alphabetical order.
		 * @return An instance of or
		 */
		public Por constructDirect(Object[] c, Object[] a) {
			// The index is reset to 0 between the children and the annotations because the two
			// arrays are read independently. The only annotation is read as a[0].
			int index = 0;
			Object c_e1 = c[index];
			index++;
			Object c__G_1 = c[index];
			index++;
			Object c_e2 = c[index];
			index++;
			index = 0;
			Object a_silver_core_location = a[index];
			index++;
			return new Por(c_e1, c__G_1, c_e2, a_silver_core_location);
		}
		/**
		 * @return silver:compiler:definition:core:or
		 */
		public String getName() { return "silver:compiler:definition:core:or"; }
		/**
		 * @return Expr
		 */
		public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * @return top::Expr ::= e1::Expr '||' e2::Expr 
		 */
		public String getTypeUnparse() { return "top::Expr ::= e1::Expr '||' e2::Expr "; }
		/**
		 * @return 3
		 */
		public int getChildCount() { return childTypes.length; }
		/**
		 * @return 1
		 */
		public int getAnnoCount() { return 1; }
		/**
		 * @return silver:compiler:definition:core:or's inherited attributes that occur on silver:compiler:definition:core:Expr, represented by fully qualified name on 'occurs on' declarations.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		/**
		 * @return The nonterminal types of silver:compiler:definition:core:or's children, represented by their fully qualified names.
		 */
		public String[] getChildTypes() { return childTypes; }
		/**
		 * @return silver:compiler:definition:core:or's childInheritedAttributes component.
		 */
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * Provides a common identifier for silver:compiler:definition:core:or as an object without an instance.
	 */
	public static final common.RTTIManager.Prodleton<Por> prodleton = new Prodleton();
	/**
	 * Provides the factory used to construct silver:compiler:definition:core:or nodes.
	 */
	public static final common.NodeFactory<NExpr> factory = new Factory();
	/**
	 * @see #prodleton
	 * @return silver:compiler:definition:core:or's prodleton
	 */
	public common.RTTIManager.Prodleton<Por> getProdleton() { return prodleton; }
	/**
	 * Holds methods to construct nodes of the given type.
	 * 
	 */
	public final static class Factory extends common.NodeFactory<NExpr> {
		/**
		 * Make a new instance of type <code>silver:compiler:definition:core:Expr</code> without any reflection.
		 *
		 * @param origin The origin context
		 * @param children A sequence of the production's children, in the same order defined in the silver specification.
		 * @param annotations A sequence of the production's annotations, alphabetically ordered by their unqualified name.
		 * @return A new instance of the given type.
		 */
		public final NExpr invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
			// This relies on the same child order as constructDirect. The origin context is not
			// passed on.
			return new Por(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Obtain the type of this production.
		 *
		 * @return The type Expr ::= Expr Or_t Expr location::Location
		 */
		public final common.AppTypeRep getType() {
			// The nesting applies the function type, with 3 positional parameters and the named
			// "location", to Expr, Or_t, Expr and Location in that order, and then to the Expr
			// result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Or_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		/**
		 * @return silver:compiler:definition:core:or
		 */
		public final String toString() { return "silver:compiler:definition:core:or"; }
		
	}
	/**
	 * Used internally by Silver to help build an index of attribute definitions.
	 *
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The unparse is e1, then " || ", then e2. The right part is wrapped in a Thunk so
				// it is only built when append demands it, and each child's unparse is taken
				// lazily from its decorated child.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new common.StringCatter(" || "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
					} } )
				 }, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The result type is always bool. Nothing here checks the types of the operands.
				return new silver.compiler.definition.type.PboolType();
			}
		};
		// Operands of '||' are never root expressions, so both children receive isRoot = false.
		childInheritedAttributes[i_e1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		childInheritedAttributes[i_e2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		};
	}
}
