/*
 * Defines an expression node that pairs a string key with an inner expression and forwards to that
 * inner expression with the key dropped. The static attribute tables are filled by
 * initProductionAttributeDefinitions and read through the index-based getters. Only two attributes
 * are defined here: an unparse string of the form key(k, e), and decRuleExprs, a one-element list
 * pairing the key with the forwarded tree. Prodleton rebuilds nodes from reflected ASTs,
 * validating type, child count and annotation names before reifying each child, while Factory
 * builds nodes straight from positional arrays.
 */
package silver.compiler.extension.rewriting;

public final class PhackWrapKey extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions used by getChild and childDecorated: the key is child 0 and the wrapped
	 * expression is child 1.
	 */
	public static final int i_key = 0;
	public static final int i_e = 1;
	/**
	 * Slot 0 is null because the key is a String rather than a nonterminal; only child 1 names a
	 * nonterminal type.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_hackWrapKey;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NExpr's inherited attribute numbers and returned by
	 * getForwardInheritedAttributes; an empty slot means this production supplies no value for
	 * that attribute to the forward.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	/**
	 * One row per child; only row 1 is allocated in the static block below, so row 0 stays null
	 * because the String key takes no inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static { childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }

	/**
	 * Children are held as Object so that each can be either an unevaluated value or the
	 * already-demanded result; the typed getters overwrite the field with the demanded value.
	 */
	private Object child_key;
	private Object child_e;
	public PhackWrapKey(final silver.core.NOriginInfo origin, final Object child_key, final Object child_e, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.child_key = child_key;
		this.child_e = child_e;
	}
	public PhackWrapKey(final Object child_key, final Object child_e, final Object anno_silver_core_location) { this(null, child_key, child_e, anno_silver_core_location); }
	/**
	 * Demands the key and caches the result in the field, so later calls skip evaluation; a value
	 * that is not a StringCatter fails at the cast.
	 */
	public final common.StringCatter getChild_key() { common.StringCatter result = (common.StringCatter)common.Util.demand(child_key); child_key = result; return result; }
	public final silver.compiler.definition.core.NExpr getChild_e() { silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_e); child_e = result; return result; }
	/**
	 * getChild forces the child, whereas getChildLazy returns whatever is stored; any index other
	 * than 0 or 1 yields null from both.
	 */
	public Object getChild(final int i) { switch(i) { case 0: return getChild_key(); case 1: return getChild_e(); default: return null; } }
	public Object getChildLazy(final int i) { switch(i) { case 0: return child_key; case 1: return child_e; default: return null; } }
	public final int getNumberOfChildren() { return 2; }
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	@Override public boolean hasForward() { return true; }
	/**
	 * The forward is child 1 undecorated, so a lookup that falls through to the forward sees the
	 * inner expression without the key.
	 */
	@Override public common.Node evalForward(final common.DecoratedNode context) { return (silver.compiler.definition.core.NExpr)context.childDecorated(1).undecorate(); }

	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	public String getName() { return "silver:compiler:extension:rewriting:hackWrapKey"; }
	@SuppressWarnings("fallthrough")
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_key())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'key' of production 'silver:compiler:extension:rewriting:hackWrapKey'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:rewriting:hackWrapKey'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// The key is read as-is because a String child is not decorated, while e contributes its
		// own unparse; for key "k" and an e that unparses to "x", the result is key(k, x).
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter(new common.StringCatter("key("), new common.StringCatter((common.StringCatter)context.childAsIs(0), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(")")))));
			}
		};
		// Builds cons(pair(key, forward), nil), so the list always has exactly one entry; both
		// halves of the pair are lazy, so the forward is only computed when the pair's second
		// element is read.
		synthesizedAttributes[Init.silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@SuppressWarnings({"unchecked", "cast"})
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ppair(context.childAsIsLazy(0), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return context.forward();
							}
						}));
					}
				}), common.ConsCell.nil);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PhackWrapKey> {
		@SuppressWarnings({"cast", "unchecked"})
		public PhackWrapKey reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] inputChildASTs, final String[] inputAnnotationNames, final silver.core.NAST[] inputAnnotationASTs) {
			assert(inputAnnotationNames.length == inputAnnotationASTs.length);
			// Location is the only annotation, so its AST sits at position 0 of
			// inputAnnotationASTs.
			final int ia_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:hackWrapKey AST.");
			}

			if (inputChildASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:hackWrapKey expected 2 child(ren), but got " + inputChildASTs.length + ".");
			}
			// Arrays.equals demands exactly this one name in this order, so a missing or extra
			// annotation is rejected.
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!java.util.Arrays.equals(inputAnnotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:hackWrapKey expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(inputAnnotationNames, "none") + ".");
			}

			Object child_key = null;
			try {
				child_key = common.Reflection.reify(rules, new common.BaseTypeRep("String"), inputChildASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// Wraps the failure with the production name, child name, child count and the
				// child's position, here 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:hackWrapKey", "key", 2, 0, e);
			}

			Object child_e = null;
			try {
				child_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), inputChildASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:hackWrapKey", "e", 2, 1, e);
			}

			Object anno_silver_core_location = null;
			try {
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), inputAnnotationASTs[ia_location]);
			} catch (common.exceptions.SilverException silver_reify_annotation_e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:hackWrapKey", "silver:core:location", silver_reify_annotation_e);
			}

			return new PhackWrapKey(child_key, child_e, anno_silver_core_location);
		}
		/**
		 * Reads children in declaration order, then resets the counter to 0 because annotations
		 * arrive in a separate array.
		 */
		public PhackWrapKey constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object child_key = children[counter];
			counter++;
			final Object child_e = children[counter];
			counter++;
			counter = 0;
			final Object anno_silver_core_location = annotations[counter];
			counter++;
			return new PhackWrapKey(child_key, child_e, anno_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:rewriting:hackWrapKey"; }
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		/**
		 * Human-readable signature that shows only the named children.
		 */
		public String getTypeUnparse() { return "top::Expr ::= key::String e::Expr "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * One shared Prodleton instance serves every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PhackWrapKey> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<PhackWrapKey> getProdleton() { return prodleton; }

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * originCtx is not used; children must hold key then e, and annotations must hold the
		 * location at index 0.
		 */
		@SuppressWarnings("cast")public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PhackWrapKey(children[0], children[1], annotations[0]);
		}
		@SuppressWarnings("cast")public final common.AppTypeRep getType() {
			// Curried type built inside out: a 2-argument function with a named location parameter
			// is applied to String, Expr and Location in turn, yielding Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "location" }), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:rewriting:hackWrapKey";
		}
	}
}
