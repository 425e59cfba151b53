/*
 * A non-empty list cell of the ASTs nonterminal, with one AST head and an ASTs tail, both possibly
 * lazy until demanded. Accessors force each child and cache it. The origin methods build new cells
 * that record a new origin: duplicate also duplicates both children recursively, while copy and
 * duplicateForForwarding share them unforced. Prodleton reifies a cell from generic ASTs by
 * checking the result type, a child count of two and no annotations, and then reifying head and
 * tail with their own expected types. Factory builds a cell from an origin context. All attribute
 * tables are static, and the production never forwards.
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
 * Production consAST: an AST followed by the rest of the list.
 */
public final class PconsAST extends NASTs {

	// Constants, info about attributes
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Holds the nonterminal names of the children in index order, and Prodleton.getChildTypes
	 * returns this array.
	 */
	public static final String[] childTypes = { "silver:core:AST", "silver:core:ASTs" };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_consAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Unlike booleanAST, both slots get arrays in the static block below, each sized by the
	 * inherited-attribute count of its own child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_h] = new Lazy[NAST.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NASTs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_h;
	private Object child_t;

	// Constructor: takes in children (potentially Lazy)
	public PconsAST(final NOriginInfo origin, final Object c_h, final Object c_t) {
		super(origin);
		this.child_h = c_h;
		this.child_t = c_t;
	}

	/**
	 * Builds a cell with a null origin. constructDirect uses this constructor.
	 */
	public PconsAST(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}

	// Children accessors

	public final NAST getChild_h() {
		// Forces the head, caches it in the field and returns it. A value that is not an NAST
		// fails the cast.
		final NAST result = (NAST) Util.demand(child_h);
		child_h = result;
		return result;
	}

	public final NASTs getChild_t() {
		// Caches the tail the same way, casting it to NASTs.
		final NASTs result = (NASTs) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// i_h (0) and i_t (1) force their child, and other indices give null.
			case i_h: return getChild_h();
			case i_t: return getChild_t();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Gives unforced access. The fields hold values only after the matching getter has
			// run.
			case i_h: return child_h;
			case i_t: return child_t;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Indexes the shared static table, so an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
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
		// Having no forward means evalForward is not expected to run, and it throws if it does.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:consAST erroneously claimed to forward");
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
		return "silver:core:consAST";
	}

	/**
	 * A non-null redex records both this node as origin and the redex. Tracked children are
	 * duplicated too, so their own origins are updated; other children are shared.
	 */
	@Override
	public NASTs duplicate(final Object redex, final Object notes) {
		// Children are duplicated with a null redex, so the redex is recorded only on this cell.
		// Both children are forced first.
		if (redex != null)
			return new PconsAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true), this.getChild_h().duplicate(null, notes), this.getChild_t().duplicate(null, notes));
		return new PconsAST(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true), this.getChild_h().duplicate(null, notes), this.getChild_t().duplicate(null, notes));
	}

	@Override
	public NASTs duplicate(final OriginContext oc) {
		// Uses the context's lhs as the redex and its rules list as the notes.
		return duplicate(oc.lhs, oc.rulesAsSilverList());
	}

	/**
	 * Keeps the earlier origin, notes and newly-constructed flag and replaces only the redex. A node
	 * whose origin is neither known kind (including null) is returned unchanged.
	 */
	@Override
	public NASTs copy(final Object newRedex, final Object newRule) {
		// Only the two known origin kinds carry the fields to keep; a cell with any other origin
		// returns itself.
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
		// Undecorates a decorated redex so the plain node is stored.
		final Object redex = (Node) (newRedex instanceof DecoratedNode ? ((DecoratedNode) newRedex).undecorate() : newRedex);
		// Children are passed as stored, so lazy children stay unforced and are shared with this
		// cell.
		return new PconsAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, newRule, newlyConstructed), this.child_h, this.child_t);
	}

	@Override
	public NASTs duplicateForForwarding(final Object redex, final String note) {
		// Records this cell as origin with one debug note built from the text, and shares both
		// children unforced.
		return new PconsAST(new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new PoriginDbgNote(new StringCatter(note)), ConsCell.nil), true), this.child_h, this.child_t);
	}

	/**
	 * Forces both children and checks each one separately, so the TraceException names the child
	 * whose type failed to unify. The result is always ASTs.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:core:AST"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:core:consAST'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:core:ASTs"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:core:consAST'", e);
		}
		return new BaseTypeRep("silver:core:ASTs");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PconsAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PconsAST> {

		/**
		 * Checks, in order, that the result type unifies with ASTs, that there are exactly two
		 * child ASTs and that there are no annotations. Each failure throws SilverError before any
		 * child is reified.
		 */
		public final PconsAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:ASTs");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:consAST AST.");

			if (childASTs.length != 2)
				throw new SilverError("Production silver:core:consAST expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:consAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_h = null;
			try {
				// The head is reified as AST. A failure is wrapped with the production name, child
				// name h, child count 2 and index 0.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:core:AST"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:consAST", "h", 2, 0, se);
			}
			Object c_t = null;
			try {
				// The tail is reified as ASTs at index 1. If the head has already failed, this
				// point is never reached.
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:core:ASTs"), childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:consAST", "t", 2, 1, se);
			}
			// The origin records the source AST and the rules, marked newly constructed.
			return new PconsAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_h, c_t);
		}

		/**
		 * Reads children positionally, h then t, and ignores annos, so the cell gets a null
		 * origin.
		 */
		public final PconsAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;

			counter = 0;

			return new PconsAST(c_h, c_t);
		}

		public final String getName() { return "silver:core:consAST"; }
		public final RTTIManager.Nonterminalton<NASTs> getNonterminalton() { return NASTs.nonterminalton; }
		public final String getTypeUnparse() { return "top::ASTs ::= h::AST t::ASTs "; }

		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PconsAST> getProdleton() { return prodleton; }

	public static final NodeFactory<NASTs> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTs> {
		public final NASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the context. children[0] is the head and children[1] the tail,
			// and annotations are ignored.
			return new PconsAST(originCtx.makeNewConstructionOrigin(true), children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// A two-argument function type taking AST and ASTs to ASTs, applied argument by
			// argument with the result last.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:ASTs"));
		}

		public final String toString() { return "silver:core:consAST"; }
	}

}
