/*
 * Represents one kind of expression node that refers to a global value through a single child q, a
 * name node. The child arrives unevaluated and is forced and cached on first access. Attribute
 * equations live in static tables that initProductionAttributeDefinitions fills, indexed by
 * numbers from Init, so all nodes of this class share them. The type equation reads the value's
 * type scheme looked up from the name, and the contexts local rewrites that scheme's contexts with
 * the final substitution. Prodleton and Factory rebuild nodes from reflected ASTs or from plain
 * argument arrays.
 */
package silver.compiler.definition.core;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PglobalValueReference extends NExpr {
	/**
	 * Position of q among the children; the child switches and every childDecorated call in the
	 * equations use it.
	 */
	public static final int i_q = 0;
	public static final String[] childTypes = {
		null	};
	/**
	 * Indexed by the attribute numbers of NExpr; a slot that stays null has no equation in this
	 * production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * One row per child; row i_q is sized by the inherited attribute count of NQName in the static
	 * block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	static {
		childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
	}
	/**
	 * The per-local tables below are all sized by this count and indexed by the local numbers from
	 * Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalValueReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the value as given until getChild_q forces it, then the resulting DecoratedNode;
	 * getChildLazy returns whichever is held at the time.
	 */
	private Object q__child;
	public static final common.RTTIManager.Prodleton<PglobalValueReference> prodleton = new Prodleton();
	public static final common.NodeFactory<NExpr> factory = new Factory();

	/**
	 * The origin argument is not stored; the location goes to NExpr.
	 */
	public PglobalValueReference(final NOriginInfo origin$BuiltUpByRewriting, final Object __q, final Object __location) {
		super(__location);
		this.q__child = __q;
	}
	public PglobalValueReference(final Object __q, final Object __location) {
		this(null, __q, __location);
	}

	/**
	 * Writing the forced value back means later calls skip demand; a forced value that is not a
	 * DecoratedNode fails the cast.
	 */
	public final common.DecoratedNode getChild_q() {
		common.DecoratedNode tmp = (common.DecoratedNode)common.Util.demand(q__child);
		q__child = tmp;
		return tmp;
	}

	@Override
	public final Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than an error.
		switch(index) {
			case 0: return getChild_q();
			default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
			case 0: return q__child;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * These getters read the shared static tables directly, so an index outside the table size
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final boolean hasForward() {
		// With no forward, evalForward should never be called; it throws if it is.
		return false;
	}
	@Override
	public final common.Node evalForward(final common.DecoratedNode context$decTree) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:globalValueReference erroneously claimed to forward");
	}

	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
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
	public final String getName() {
		return "silver:compiler:definition:core:globalValueReference";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces q and checks its runtime type unifies with a decorated QName; any failure is
		// rethrown with the child and production named, and the result is always Expr.
		try {
			if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_q()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:globalValueReference'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

/**
 * Must run before any attribute of such a node is demanded, since the table slots stay null until
 * then; a second run replaces the plain entries and sets the freeVars base again.
 */
static void initProductionAttributeDefinitions() {
		// Unparse is the child's unparse unchanged.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context$decTree) {
				common.OriginContext originCtx$decTree = context$decTree.originCtx;
				return context$decTree.childDecorated(silver.compiler.definition.core.PglobalValueReference.i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// The freeVars collection may already have been created by another production's
		// initialisation for Expr. So it is created only if absent, and this production then sets
		// its base.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context$decTree) {
				common.OriginContext originCtx$decTree = context$decTree.originCtx;
				return silver.util.treeset.PfromList.invoke(new common.OriginContext(context$decTree.undecorate(), null),  new silver.core.Isilver_core_Ord_String(),  new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.Pcons.invoke(new common.OriginContext(context$decTree.undecorate(), null),  context$decTree.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PglobalValueReference.i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),  common.ConsCell.nil);
					}
				}));
			}
		});
		// The local type scheme is the type scheme of the child's lookupValue result; both the
		// typerep and the contexts equations read it through localDecorated.
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context$decTree) {
				common.OriginContext originCtx$decTree = context$decTree.originCtx;
				common.DecoratedNode qn = (common.DecoratedNode)((common.DecoratedNode)context$decTree.childDecorated(silver.compiler.definition.core.PglobalValueReference.i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
				return qn.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		// The expression's type is the typerep of that PolyType scheme.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context$decTree) {
				common.OriginContext originCtx$decTree = context$decTree.originCtx;
				return context$decTree.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			}
		};
		localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context$decTree) {
				common.OriginContext originCtx$decTree = context$decTree.originCtx;
				// The argument array is built inside nested thunks, so the contexts are not mapped
				// until foldContexts demands them.
				return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new common.OriginContext(context$decTree.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context$decTree.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// invokePartial fills argument position 1 with the inherited
								// finalSubst and leaves position 0 open, so map applies it to each
								// context as the first argument; contexts [c1, c2] become
								// [performContextSubstitution(c1, finalSubst),
								// performContextSubstitution(c2, finalSubst)].
								return silver.compiler.definition.type.PperformContextSubstitution.factory.invokePartial(new int[]{1}, new Object[]{context$decTree.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr)});
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return context$decTree.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
							}
						})}, null);
					}
				})}, null);
			}
		};
		// The contexts local is decorated with the Expr node's own env; the row for this local
		// must already be allocated, or this store throws NullPointerException.
		localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context$decTree) {
				common.OriginContext originCtx$decTree = context$decTree.originCtx;
				return context$decTree.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
			}
		};
	}

	/**
	 * Reflection hooks that rebuild this production from ASTs and report its shape.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalValueReference> {

		@Override
		public final PglobalValueReference reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			Object q = null;
			Object location = null;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalValueReference AST.");
			}
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalValueReference expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals needs the same length and order, so a missing or extra annotation is
			// rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalValueReference expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			try {
				// The child is reified as a decorated QName; a failure is rethrown naming child q.
				q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueReference", "q", 1, 0, e);
			}
			try {
				// The annotation is reified as a Location; a failure is rethrown naming the
				// location annotation.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:globalValueReference", "silver:core:location", e);
			}
			return new PglobalValueReference(q, location);
		}
		@Override
		public final PglobalValueReference constructDirect(final Object[] children, final Object[] annos) {
			int childCounter = 0;
			final Object child__q = children[childCounter++];
			// Reset so the annotations are counted from 0 in their own array.
			childCounter = 0;
			final Object anno__location = annos[childCounter++];
			return new PglobalValueReference(child__q, anno__location);
		}

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:globalValueReference";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			// The child type shown here is PartiallyDecorated QName, matching the decorated QName
			// that reify and getType check for.
			return "top::Expr ::= q::PartiallyDecorated QName ";
		}

		@Override
		public final int getChildCount() {
			return 1;
		}
		@Override
		public final int getAnnoCount() {
			return 1;
		}
		/**
		 * occurs_inh is not declared in this class; it resolves through NExpr.
		 */
		@Override
		public final String[] getOccursInh() {
			return PglobalValueReference.occurs_inh;
		}
		@Override
		public final String[] getChildTypes() {
			return PglobalValueReference.childTypes;
		}
		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PglobalValueReference.childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PglobalValueReference> getProdleton() {
		return prodleton;
	}

	/**
	 * Factory builds nodes from argument arrays and reports the production's curried function
	 * type.
	 */
	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {
			return new PglobalValueReference(children[0], anno[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Read inside out: a function of one child, a decorated QName, with one named
			// annotation location of type Location, returning Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:globalValueReference";
		}
	}
}
