/*
 * Represents the `*` choice of the NameOrBOperator nonterminal as a tree node with one lazily held
 * Multiply_t terminal child, and passes its location annotation to the superclass. Attribute
 * behaviour lives in static per-production tables that initProductionAttributeDefinitions fills,
 * and getSynthesized, getLocal and the related accessors only index into them, so lookups find
 * these entries only after that method has run. It gives unparse "*", operation a fresh
 * PmulOperation, and an errors contribution that rejects any collection type other than Integer.
 * Prodleton rebuilds nodes from AST data with arity and annotation checks, while Factory builds
 * them directly from argument arrays.
 */
package silver.compiler.modification.collection;

import silver.compiler.definition.core.TMultiply_t;

public final class PmulOperator extends NNameOrBOperator {
	/**
	 * Child index 0 names the Multiply_t terminal, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;

	public static final String[] childTypes = {null}; 
	/**
	 * The Init count sizes all four local tables below, so occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars share one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_mulOperator;
	public static final String[] occurs_local = new String[PmulOperator.num_local_attrs];
	/**
	 * These arrays are sized by the nonterminal's inherited and synthesized attribute counts, so
	 * Init indices for NameOrBOperator attributes index them directly.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNameOrBOperator.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNameOrBOperator.num_syn_attrs];
	/**
	 * There is one row per child, so the outer length matches getNumberOfChildren.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PmulOperator.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PmulOperator.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[PmulOperator.num_local_attrs];
	/**
	 * Holds either a thunk or the already demanded terminal; getChild__G_0 replaces the thunk with
	 * its value on first access.
	 */
	private Object multiply;
	/**
	 * The location goes to the NNameOrBOperator constructor, and the origin argument is not kept
	 * by this class.
	 */
	public PmulOperator(final silver.core.NOriginInfo origin, Object multiply, Object location) {
		super(location);
		this.multiply = multiply;
	}
	public PmulOperator(Object multiply, Object location) {
		this(null, multiply, location);
	}
	/**
	 * Demands the child and writes the result back into the field, so later calls skip
	 * re-evaluation; the cast throws ClassCastException if the demanded value is not a Multiply_t.
	 */
	public final TMultiply_t getChild__G_0() {
		TMultiply_t c = (TMultiply_t) common.Util.demand(multiply);
		multiply = c;
		return c;
	}
	@Override
	public Object getChild(final int i) {
		// Any index other than 0 yields null instead of throwing.
		switch(i) {
			case 0: return getChild__G_0();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return multiply;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getSynthesized(int attrIndex) {
		return synthesizedAttributes[attrIndex];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int prodIndex) {
		return localInheritedAttributes[prodIndex];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(int childIndex) {
		return childInheritedAttributes[childIndex];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:mulOperator erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(int inhIndex) {
		return forwardInheritedAttributes[inhIndex];
	}
	@Override
	public common.Lazy getLocal(int dclIndex) {
		return localAttributes[dclIndex];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:modification:collection:mulOperator";
	}
	@Override
	public final common.TypeRep getType() {
		// Checks the demanded child against Multiply_t by unification; a SilverException raised
		// during the check is rewrapped with the child and production names, so the trace shows
		// where typing failed.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Multiply_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:mulOperator'", e);
		}
		return new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");	}
	/**
	 * Registers this production's equations in the static tables, keyed by the Init indices for
	 * attributes on NameOrBOperator.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is the constant "*".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("*"); }};
		// operation yields a new PmulOperation on every evaluation and does not read the child.
		synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new PmulOperation(); }};
		// errors is a collection attribute, so the slot is created only while it is still empty
		// and is otherwise reused; setBase then installs this production's base value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
					// The scrutinee is the inherited operatorForType, wrapped in a thunk so it is
					// fetched only when the match runs.
					final common.Thunk<silver.compiler.definition.type.NType> matchExpr = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType eval() {
						return (silver.compiler.definition.type.NType) context.inherited(Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator); }});
					return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
						// This is the fallback for a non-Integer type: a one-element list holding
						// an error at this node's location with the Integer-only message.
						final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
							return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
								new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
									return (common.ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection Collection.sv:109:16\n"))); }});
								return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}), new common.StringCatter("* operator will only work for collections of type Integer")); }}), common.ConsCell.nil); }}).eval(); }});
						// Walks the forwarding chain of the decorated type. An intType node at any
						// step gives an empty list, and a node that is not intType and has no
						// forward gives the fallback. For example, a type forwarding once to
						// intType matches on the second pass, while a non-intType with no forward
						// fails on the first.
						return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() { public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
								while (true) {
									common.DecoratedNode scrutinee = scrutineeIter;
									common.Node scrutineeNode = scrutinee.undecorate();
									if (scrutineeNode instanceof silver.compiler.definition.type.PintType) {
										return common.ConsCell.nil;
									}
									else {
										if (!scrutineeIter.undecorate().hasForward()) {
											return (common.ConsCell) matchFail.eval();
										}
										// retry
										scrutineeIter = (common.DecoratedNode) scrutineeIter.forward();
									}
								}
							}}.eval(context, ((silver.compiler.definition.type.NType) matchExpr.eval()).decorate(context, (common.Lazy[]) null)); }}).eval();
				}}).eval(); }});
	}
	/**
	 * A single shared instance is used for runtime reflection on this production.
	 */
	public static final common.RTTIManager.Prodleton<PmulOperator> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PmulOperator> {

		/**
		 * Rebuilds a node from AST data after checking three things: the requested type unifies
		 * with NameOrBOperator, exactly one child is given, and the annotation list is exactly
		 * silver:core:location. Each failure throws SilverError naming the production.
		 */
		@Override
		public PmulOperator reify(final silver.core.NAST origAST, final common.ConsCell rules,
				final common.TypeRep resultType, final silver.core.NAST[] childASTs,
				final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This length check runs only with Java assertions enabled; the annotation-name
			// comparison below always applies.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
			if (!common.TypeRep.unify(resultType,givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:compiler:modification:collection:mulOperator" + " AST.");
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:mulOperator expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:mulOperator expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object multiply;
			try {
				// The child AST must reify to a Multiply_t; failures are rewrapped with the
				// production and child names.
				multiply = common.Reflection.reify(rules,new common.BaseTypeRep("silver:compiler:definition:core:Multiply_t"),childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:mulOperator", "_G_0", 1, 0, e);
			}
			Object location = null;
			try {
				// annotationASTs[0] is the location, since the name check above allows only that
				// single annotation.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:mulOperator", "silver:core:location", e);
			}
			return new PmulOperator(multiply, location);
		}

		@Override
		public PmulOperator constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object multiply = children[counter];
			counter++;
			counter = 0;
			Object location = annos[counter];
			counter++;
			return new PmulOperator(multiply, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:collection:mulOperator";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.collection.NNameOrBOperator> getNonterminalton() {
			return NNameOrBOperator.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NameOrBOperator ::= '*' ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * This resolves through the superclass, since this class declares no occurs_inh field.
		 */
		@Override
		public String[] getOccursInh() {
			return PmulOperator.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PmulOperator.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PmulOperator.childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<PmulOperator> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NNameOrBOperator> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NNameOrBOperator> {
		@Override
		public final NNameOrBOperator invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmulOperator(children[0], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes the constructor as a function from a Multiply_t child plus a location
			// annotation to NameOrBOperator.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Multiply_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:collection:mulOperator";
		}

	}

}
