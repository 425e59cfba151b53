/*
 * Represents a strategy node with one child strategy s. The node defines no attribute equations of
 * its own and forwards instead: each decoration builds a two-child Psequence. The Psequence's
 * first child is a Pall wrapped around a fresh PbottomUp over the same s, and its second child is
 * s itself. Both new nodes are created inside thunks, so the recursive PbottomUp is only built
 * when something demands it. The nested Prodleton and Factory rebuild the node from an AST or from
 * a plain children array, and only the AST path checks types and arity.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PbottomUp extends NStrategy {
	public static final int i_s = 0;
	public static final String[] childTypes = new String[] { "silver:rewrite:Strategy" };
	/**
	 * Sized from Init; occurs_local, localAttributes and the outer localInheritedAttributes array
	 * all take this length, so they are indexed by the same local-attribute key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_bottomUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block below gives row 0 one slot per inherited attribute, and
	 * those slots stay null because initProductionAttributeDefinitions fills nothing.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	static { childInheritedAttributes[0] = new Lazy[num_inh_attrs]; }
	/**
	 * Only the outer array is allocated here; its rows remain null unless filled elsewhere, so
	 * getLocalInheritedAttributes can return null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either a thunk or the demanded NStrategy; getChild_s overwrites it with the demanded
	 * value so later reads skip evaluation, while getChildLazy returns whatever is currently
	 * stored.
	 */
	private Object child_s;

	public PbottomUp(final NOriginInfo origin, final Object c_s) {
    	this.child_s = c_s;
	}

	public PbottomUp(final Object c_s) {
		this(null, c_s);
	}

	// access functions for children; the demanded value replaces the thunk
	public final NStrategy getChild_s() { NStrategy result = (NStrategy)common.Util.demand(child_s); child_s = result; return result; }

	/**
	 * Index 0 is the only child; any other index yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_s;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	public boolean hasForward() { return true; }

	/**
	 * The child is read lazily from the decorated context and undecorated twice, once for the
	 * inner PbottomUp and once as the Psequence's second child, so both refer to the same
	 * strategy. The outer thunk delays building the Pall and the inner one delays building the
	 * next PbottomUp, so each level of recursion appears only when its value is demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		final DecoratedNode context1 = context;
		return new Psequence(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return new Pall(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PbottomUp(Thunk.transformUndecorate(context1.childDecoratedLazy(0)));
					}
				}));
			}
		}), Thunk.transformUndecorate(context1.childDecoratedLazy(0)));
	}

	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	public Lazy getLocal(final int key) { return localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:rewrite:bottomUp";
	}

	/** Type-checks the children. */
	public final TypeRep getType() {
		// Type check the children.
		try {
			// Demands child s, then unifies its runtime type with Strategy; a failed unification
			// throws SilverInternalError, which the catch wraps, like any other SilverException,
			// in a TraceException naming child s.
			if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:bottomUp'", e);
		}

		return new common.BaseTypeRep("silver:rewrite:Strategy");
	}

	/**
	 * Defines no equations, so the synthesized, inherited and local tables above keep only null
	 * entries.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PbottomUp> {

		/**
		 * Checks in order that resultType unifies with Strategy, that there is exactly one child
		 * AST and that the annotation name array is empty, throwing SilverError on the first
		 * failure. The child AST is then reified as a Strategy under rules, and a failure there is
		 * rethrown as ChildReifyTraceException carrying child name s, child count 1 and position
		 * 0.
		 */
		public PbottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep prodTypeRep = new common.BaseTypeRep("silver:rewrite:Strategy");
			if (!common.TypeRep.unify(resultType, prodTypeRep)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + prodTypeRep.toString() + " production silver:rewrite:bottomUp AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:rewrite:bottomUp expected 1 child(ren), but got " + childASTs.length +"." );
			}
			String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:bottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "." );
			}
			Object c_s = null;
			try {
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:bottomUp", "s", 1, 0, e);
			}

			return new PbottomUp(c_s);
		}

		/**
		 * Reads only children[0] and no annotations, matching getAnnoCount of 0; an empty children
		 * array throws ArrayIndexOutOfBoundsException.
		 */
		public PbottomUp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			Object c_s = children[counter];
			counter += 1;

			counter = 0;
			return new PbottomUp(c_s);
		}

		public String getName() { return "silver:rewrite:bottomUp"; }
		public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}
		public String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * One Prodleton shared by the production, returned by getProdleton from every instance.
	 */
	public static final common.RTTIManager.Prodleton<PbottomUp> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<PbottomUp> getProdleton() { return prodleton; }

	public static final common.NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NStrategy> {
		/** Construct a node of this type directly from the given children. */
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Neither the origin context nor the annotations are read; the first child is passed
			// on as given, without being demanded.
			return new PbottomUp(children[0]);
		}
		public final common.AppTypeRep getType() {
			// Builds the function type Strategy -> Strategy: an arity-1 function constructor
			// applied first to the parameter type and then to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() { return "silver:rewrite:bottomUp"; }
	}
}
