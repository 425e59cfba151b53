/*
 * A Strategy node with two Strategy children, h and t, stored lazily; it defines two synthesized
 * attributes, pp and result. pp renders the node as "traverse (" + h + " :: " + t + ")". result
 * decorates a local copy of the inherited term with headStrategy and tailStrategy set to the two
 * children, then reads consListCongruenceResult from that decorated copy. The static attribute
 * tables stay empty until initProductionAttributeDefinitions fills them. The nested Prodleton
 * rebuilds nodes from AST values, and Factory builds them from a two-element child array.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsListCongruence extends silver.rewrite.NStrategy {
	/**
	 * Child indices used for the child arrays, getChild and the context.childDecorated* calls; h
	 * is 0 and t is 1.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Type names of the children in index order, returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] { "silver:rewrite:Strategy", "silver:rewrite:Strategy"};
	/**
	 * Local-attribute count taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListCongruence;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Equations indexed by Init's synthesized-attribute numbers;
	 * initProductionAttributeDefinitions fills the pp and result slots, and every other slot stays
	 * null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, allocated in the static block below and sized by the child's
	 * inherited-attribute count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * Outer slots start null; initProductionAttributeDefinitions assigns into the row for the term
	 * local, so that row must exist beforehand or the assignment throws NullPointerException.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Both children are Strategy, so both rows take the same inherited count num_inh_attrs.
		childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or the already-forced Strategy; getChild_h and getChild_t
	 * overwrite the field with the forced result.
	 */
	private Object child_h;
	private Object child_t;
	/**
	 * Children are stored without being forced, so building a node never evaluates h or t.
	 */
	public PconsListCongruence(final NOriginInfo origin, final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsListCongruence(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}
	/**
	 * Util.demand forces the stored object, and writing the result back means later calls skip
	 * evaluation; the cast throws ClassCastException if the forced value is not an NStrategy.
	 */
	public final silver.rewrite.NStrategy getChild_h() { silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(this.child_h); this.child_h = result; return result; }
	public final silver.rewrite.NStrategy getChild_t() { silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(this.child_t); this.child_t = result; return result; }
	/**
	 * Forces the requested child; an index other than 0 or 1 yields null rather than an exception.
	 */
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}
	/**
	 * Returns the field as stored, which is still unevaluated if no getter has forced it yet.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_h;
		case 1: return child_t;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final common.Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }
	public final common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public final common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
	
	
	
	public final boolean hasForward() { return false; }
	/**
	 * Because hasForward returns false, callers should never reach this; reaching it raises an
	 * internal error.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:consListCongruence erroneously claimed to forward");
	}
	public final common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public final common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "silver:rewrite:consListCongruence"; }
	/**
	 * Forces both children and unifies each one's runtime type with Strategy; a failed unification
	 * is rethrown as a TraceException naming the offending child, and on success the node type
	 * Strategy is returned.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_h()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListCongruence'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_t()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consListCongruence'", e); }
		return new common.BaseTypeRep("silver:rewrite:Strategy");
	}
	static void initProductionAttributeDefinitions() {
		// Builds Pcat(Pcat("traverse (", pp h), Pcat(Pcat(" :: ", pp t), ")")), with every part
		// wrapped in a thunk so it is evaluated only when the document is rendered; for example,
		// children printing as a and b give "traverse (a :: b)".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return
					new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.langutil.pp.Ptext(new common.StringCatter("traverse ("));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// Applies the pp member of the Document Show instance to the
									// child's pp attribute, fetched lazily, so a child's document
									// is computed only when this part is demanded.
									return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {
											
											context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.langutil.pp.Ptext(new common.StringCatter(" :: "));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {
												
												context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.langutil.pp.Ptext(new common.StringCatter(")"));}}));}}));}
		};
		// Defines the term local as an attrAccessCopy of the inherited term attribute, made under
		// an origin context pointing at this node, so the result equation can decorate the copy
		// with its own inherited attributes.
		localAttributes[Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				
				return new common.OriginContext(context.undecorate(),null).attrAccessCopy((common.Tracked) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));}
		};
		// Supplies headStrategy to the term local as the undecorated h child; the result equation
		// depends on this through the decorated local.
		localInheritedAttributes[Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence][Init.silver_rewrite_headStrategy__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return (NStrategy) context.childDecorated(i_h).undecorate();}
		};
		// Supplies tailStrategy to the term local as the undecorated t child, in the same way as
		// headStrategy.
		localInheritedAttributes[Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence][Init.silver_rewrite_tailStrategy__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return (NStrategy) context.childDecorated(i_t).undecorate();}
		};
		// result is whatever consListCongruenceResult yields on the decorated term local, so it
		// depends on the term, headStrategy and tailStrategy definitions above.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return
					context.localDecorated(Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence).synthesized(Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST);}
		};
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PconsListCongruence> {
		/**
		 * Rejects the AST unless resultType unifies with Strategy, there are exactly 2 children
		 * and the annotation list equals the empty one; each child is then reified as a Strategy,
		 * and a failure is wrapped with the child's name, the child count 2 and its position.
		 */
		public final PconsListCongruence reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListCongruence AST."); }
			if (childASTs.length != 2) { throw new common.exceptions.SilverError("Production silver:rewrite:consListCongruence expected 2 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:rewrite:consListCongruence expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
			
			final Object c_h; try { c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]); } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListCongruence", "h", 2, 0, e); }
			final Object c_t; try { c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]); } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListCongruence", "t", 2, 1, e); }
			return new PconsListCongruence(c_h, c_t);
		}
		/**
		 * Takes children[0] as h and children[1] as t; the array must hold at least two entries or
		 * indexing throws.
		 */
		public final PconsListCongruence constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			return new PconsListCongruence(c_h, c_t);
		}
		public final String getName() { return "silver:rewrite:consListCongruence"; }
		public final common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
		/**
		 * Signature text describing the result type and the two named children.
		 */
		public final String getTypeUnparse() { return "top::Strategy ::= h::Strategy t::Strategy "; }
		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return NStrategy.occurs_inh; }
		public final String[] getChildTypes() { return PconsListCongruence.childTypes; }
		public final common.Lazy[][] getChildInheritedAttributes() { return PconsListCongruence.childInheritedAttributes; }
	}
	/**
	 * Single shared Prodleton, returned by getProdleton on every node of this class.
	 */
	public static final common.RTTIManager.Prodleton<PconsListCongruence> prodleton = new Prodleton();
	public final common.RTTIManager.Prodleton<PconsListCongruence> getProdleton() { return prodleton; }
	public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
		public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node directly from the first two array entries without forcing them.
			return new PconsListCongruence(children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type representation: a two-argument function type applied to Strategy, then
			// Strategy, then the Strategy result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() { return "silver:rewrite:consListCongruence"; }
	}
	public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();
}
