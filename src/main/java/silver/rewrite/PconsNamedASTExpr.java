/*
 * A cons cell of a NamedASTExprs list, with a NamedASTExpr head h and a NamedASTExprs tail t, both
 * stored lazily. Each of its three synthesized attributes (pps, namedValues and namedAppValues) is
 * built the same way: the matching attribute of the head is consed onto the matching list
 * attribute of the tail. The static attribute tables stay empty until
 * initProductionAttributeDefinitions fills them. The nested Prodleton rebuilds a node from AST
 * values after checking its shape, and Factory builds one from a two-element child array.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsNamedASTExpr extends silver.rewrite.NNamedASTExprs {
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Child type names in index order; the head and tail types differ, unlike a node whose
	 * children share one type.
	 */
	public static final String[] childTypes = new String[] { "silver:rewrite:NamedASTExpr", "silver:rewrite:NamedASTExprs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Synthesized equations indexed by Init numbers; only pps, namedValues and namedAppValues get
	 * entries, in initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// The head row is sized by NNamedASTExpr's inherited count, while the tail, being a
		// NamedASTExprs itself, uses this class's num_inh_attrs.
		childInheritedAttributes[0] = new common.Lazy[NNamedASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or the forced child; the typed getters replace it with the
	 * forced value.
	 */
	private Object child_h;
	private Object child_t;
	/**
	 * Stores the children unforced.
	 */
	public PconsNamedASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsNamedASTExpr(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}
	/**
	 * Forces the head, caches it back in the field and casts it to NNamedASTExpr, which throws
	 * ClassCastException for any other type.
	 */
	public final silver.rewrite.NNamedASTExpr getChild_h() { silver.rewrite.NNamedASTExpr result = (silver.rewrite.NNamedASTExpr) common.Util.demand(this.child_h); this.child_h = result; return result; }
	/**
	 * Forces the tail the same way, cast to NNamedASTExprs.
	 */
	public final silver.rewrite.NNamedASTExprs getChild_t() { silver.rewrite.NNamedASTExprs result = (silver.rewrite.NNamedASTExprs) common.Util.demand(this.child_t); this.child_t = result; return result; }
	/**
	 * Forcing accessor; an index outside 0 to 1 returns null.
	 */
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}
	/**
	 * Returns the children as stored, possibly still unevaluated.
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
	 * Unreachable while hasForward returns false; it throws an internal error if called.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:consNamedASTExpr erroneously claimed to forward");
	}
	public final common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public final common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "silver:rewrite:consNamedASTExpr"; }
	/**
	 * Forces both children, unifies the head with NamedASTExpr and the tail with NamedASTExprs,
	 * wraps any failure with the child's name, and returns NamedASTExprs.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTExpr"), common.Reflection.getType(getChild_h()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTExpr'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTExprs"), common.Reflection.getType(getChild_t()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTExpr'", e); }
		return new common.BaseTypeRep("silver:rewrite:NamedASTExprs");
	}
	static void initProductionAttributeDefinitions() {
		// pps conses the head's pp onto the tail's pps list, with both arguments lazy; for
		// example, a head printing as d1 and a tail pps of [d2, d3] give [d1, d2, d3].
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return
					silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(),null), 
						
						context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr), 
						
						context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));}
		};
		// namedValues follows the same pattern, consing the head's namedValue onto the tail's
		// namedValues, so list order follows the order of the cons cells.
		synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return
					silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(),null), 
						
						context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr), 
						
						context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));}
		};
		// namedAppValues conses the head's namedAppValue onto the tail's namedAppValues, again
		// without forcing either one.
		synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return
					silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(),null), 
						
						context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr), 
						
						context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));}
		};
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PconsNamedASTExpr> {
		/**
		 * Requires resultType to unify with NamedASTExprs, exactly 2 child ASTs and no
		 * annotations; it then reifies child 0 as a NamedASTExpr and child 1 as a NamedASTExprs,
		 * wrapping failures with the child name and position.
		 */
		public final PconsNamedASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTExprs");
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consNamedASTExpr AST."); }
			if (childASTs.length != 2) { throw new common.exceptions.SilverError("Production silver:rewrite:consNamedASTExpr expected 2 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:rewrite:consNamedASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
			
			final Object c_h; try { c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:NamedASTExpr"), childASTs[0]); } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "h", 2, 0, e); }
			final Object c_t; try { c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[1]); } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "t", 2, 1, e); }
			return new PconsNamedASTExpr(c_h, c_t);
		}
		/**
		 * Reads children[0] and children[1] in order; a shorter array throws on indexing.
		 */
		public final PconsNamedASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			return new PconsNamedASTExpr(c_h, c_t);
		}
		public final String getName() { return "silver:rewrite:consNamedASTExpr"; }
		public final common.RTTIManager.Nonterminalton<silver.rewrite.NNamedASTExprs> getNonterminalton() { return NNamedASTExprs.nonterminalton; }
		/**
		 * Signature text: the list production takes a head element and a tail list.
		 */
		public final String getTypeUnparse() { return "top::NamedASTExprs ::= h::NamedASTExpr t::NamedASTExprs "; }
		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return NNamedASTExprs.occurs_inh; }
		public final String[] getChildTypes() { return PconsNamedASTExpr.childTypes; }
		public final common.Lazy[][] getChildInheritedAttributes() { return PconsNamedASTExpr.childInheritedAttributes; }
	}
	/**
	 * Shared Prodleton returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PconsNamedASTExpr> prodleton = new Prodleton();
	public final common.RTTIManager.Prodleton<PconsNamedASTExpr> getProdleton() { return prodleton; }
	public static final class Factory extends common.NodeFactory<silver.rewrite.NNamedASTExprs> {
		/**
		 * Builds the cell from the first two array entries, left unforced.
		 */
		public final silver.rewrite.NNamedASTExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsNamedASTExpr(children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type representation: a two-argument function type applied to NamedASTExpr,
			// then NamedASTExprs, then the NamedASTExprs result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:rewrite:NamedASTExpr")), new common.BaseTypeRep("silver:rewrite:NamedASTExprs")), new common.BaseTypeRep("silver:rewrite:NamedASTExprs"));
		}
		public final String toString() { return "silver:rewrite:consNamedASTExpr"; }
	}
	public static final common.NodeFactory<silver.rewrite.NNamedASTExprs> factory = new Factory();
}
