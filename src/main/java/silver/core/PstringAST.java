/*
 * Represents a String as an AST node with one child s, carrying origin information about where
 * each instance came from. Instances get their origin in different ways. Factory asks the calling
 * origin context for a new-construction origin, Prodleton.reify records the source AST and rules,
 * and constructDirect and the one-argument constructor give none. duplicate, copy and
 * duplicateForForwarding each derive a new origin from this node. The node sets no attribute
 * definitions of its own and never forwards. getType checks that the child is a String before
 * answering AST.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production stringAST: the AST of a String value.
 */
public final class PstringAST extends NAST {

	// Constants, info about attributes
	public static final int i_s = 0;
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_stringAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the AST attribute counts declared outside this class;
	 * initProductionAttributeDefinitions leaves them unset.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_s;

	// Constructor: takes in children (potentially Lazy)
	public PstringAST(final NOriginInfo origin, final Object c_s) {
		// The origin is passed to the superclass, so this node records it.
		super(origin);
		this.child_s = c_s;
	}

	/**
	 * A node built this way has a null origin, so copy returns it unchanged.
	 */
	public PstringAST(final Object c_s) {
		this(null, c_s);
	}

	// Children accessors

	public final StringCatter getChild_s() {
		// Casts to StringCatter, so a child of another type fails here. The demanded value
		// replaces the field.
		final StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_s: return child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this signals an internal error.
		throw new SilverInternalError("Production silver:core:stringAST erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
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
	public String getName() {
		return "silver:core:stringAST";
	}

	/**
	 * A non-null redex records both this node as origin and the redex. Tracked children are
	 * duplicated too, so their own origins are updated; other children are shared.
	 */
	@Override
	public NAST duplicate(final Object redex, final Object notes) {
		// With a redex, the origin info holds this node, notes as both the origin notes and the
		// rule, and the redex. Without one, it holds only this node and notes.
		if (redex != null)
			return new PstringAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true), this.getChild_s());
		return new PstringAST(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true), this.getChild_s());
	}

	@Override
	public NAST duplicate(final OriginContext oc) {
		// The context's lhs serves as the redex, and its rules, as a Silver list, serve as the
		// notes.
		return duplicate(oc.lhs, oc.rulesAsSilverList());
	}

	/**
	 * Keeps the earlier origin, notes and newly-constructed flag and replaces only the redex. A node
	 * whose origin is neither known kind (including null) is returned unchanged.
	 */
	@Override
	public NAST copy(final Object newRedex, final Object newRule) {
		// Reads the origin, notes and newly-constructed flag from either origin kind, since both
		// expose the same three children.
		final Object roi = this.origin;
		final Object origin, originNotes, newlyConstructed;
		if (roi instanceof PoriginOriginInfo) {
			final PoriginOriginInfo oi = (PoriginOriginInfo) roi;
			origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else if (roi instanceof PoriginAndRedexOriginInfo) {
			final PoriginAndRedexOriginInfo oi = (PoriginAndRedexOriginInfo) roi;
			origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else {
			return this;
		}
		// A decorated redex is undecorated first. The cast needs the result to be a Node or null.
		final Object redex = (Node) (newRedex instanceof DecoratedNode ? ((DecoratedNode) newRedex).undecorate() : newRedex);
		// The new origin kind is set at access time. The child is passed still lazy, unlike
		// duplicate, which demands it.
		return new PstringAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, newRule, newlyConstructed), this.child_s);
	}

	@Override
	public NAST duplicateForForwarding(final Object redex, final String note) {
		// The note is wrapped as a one-element list holding a debug note, and this node becomes
		// the origin.
		return new PstringAST(new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new PoriginDbgNote(new StringCatter(note)), ConsCell.nil), true), this.child_s);
	}

	public final TypeRep getType() {
		try {
			// Demands s. Any runtime type other than String fails unification and is reported as
			// an internal error naming the child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:stringAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}

	/**
	 * Empty: stringAST sets no attribute definitions here.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PstringAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PstringAST> {

		/**
		 * Checks that resultType unifies with AST, that there is exactly one child AST and that
		 * there are no annotations, then reifies the child as a String.
		 */
		public final PstringAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:stringAST AST.");

			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:stringAST expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:stringAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_s = null;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				// Wraps a reification failure with the production name, the child name and the
				// child's position.
				throw new ChildReifyTraceException("silver:core:stringAST", "s", 1, 0, se);
			}
			// Unlike constructDirect, a reified node records as its origin the AST it came from
			// and the rules.
			return new PstringAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_s);
		}

		/**
		 * Takes s from children[0]. annos are not read, and the node gets no origin.
		 */
		public final PstringAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter];
			counter++;

			counter = 0;

			return new PstringAST(c_s);
		}

		public final String getName() { return "silver:core:stringAST"; }
		public final RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		public final String getTypeUnparse() { return "top::AST ::= s::String "; }

		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PstringAST> getProdleton() { return prodleton; }

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the calling context rather than null, so a node built by the
			// factory can later be copied with a new redex.
			return new PstringAST(originCtx.makeNewConstructionOrigin(true), children[0]);
		}

		public final AppTypeRep getType() {
			// String -> AST, with no type variables.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"));
		}

		public final String toString() { return "silver:core:stringAST"; }
	}

}
