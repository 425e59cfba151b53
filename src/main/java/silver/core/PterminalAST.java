/*
 * Represents a terminal occurrence as an AST node with three children: a terminal name string, a
 * lexeme string and a Location. Children are stored possibly unevaluated, and each getter forces
 * its child and caches the result back into the field. The duplicate, copy and
 * duplicateForForwarding methods rebuild the node with new origin information that points at this
 * node, a redex or a debug note. The nested Prodleton rebuilds a node from AST descriptions by
 * reifying each child against its expected type. Factory builds a node from a child array under an
 * origin context.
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

public final class PterminalAST extends NAST {
	public static final int i_terminalName = 0;
	public static final int i_lexeme = 1;
	public static final int i_location = 2;
	/**
	 * Only the location child has a nonterminal type name here; the two String children are null,
	 * and the static block below gives inherited-attribute slots only to index i_location.
	 */
	public static final String [] childTypes = {null,null,"silver:core:Location"};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_terminalAST;
	public static final String [] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static { childInheritedAttributes[i_location] = new Lazy[NLocation.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PterminalAST> prodleton = new Prodleton();
 
	/**
	 * Each child field holds either a thunk or an already forced value; the getters replace a
	 * thunk with its value on first use.
	 */
	private Object child_terminalName;
	private Object child_lexeme;
	private Object child_location;
	
	/**
	 * Util.demand forces the stored child and the result is written back, so later calls skip the
	 * demand; a child that is not a StringCatter fails the cast with ClassCastException.
	 */
	public final StringCatter getChild_terminalName() {
		StringCatter result = (StringCatter)Util.demand(child_terminalName);
		child_terminalName = result;
		return result;
	}
	
	public final StringCatter getChild_lexeme() {
		StringCatter result = (StringCatter)Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}
	
	public final NLocation getChild_location() {
		NLocation result = (NLocation)Util.demand(child_location);
		child_location = result;
		return result;
	}
	
	/**
	 * Children are stored as given, without forcing, so constructing the node never evaluates
	 * them.
	 */
	public PterminalAST(final NOriginInfo origin,
		final Object c_terminalName,
		final Object c_lexeme,
		final Object c_location
	) {
		super(origin);
		this.child_terminalName=c_terminalName;
		this.child_lexeme=c_lexeme;
		this.child_location=c_location;
	}
	
	/**
	 * Builds the node with a null origin.
	 */
	public PterminalAST(
		final Object c_terminalName,
		final Object c_lexeme,
		final Object c_location
	) {
		this(null,c_terminalName,c_lexeme,c_location);
	}
	
	/**
	 * Forces the child through its getter, while getChildLazy returns the stored object untouched;
	 * any index outside 0 to 2 yields null in both.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i_terminalName: return getChild_terminalName();
		case i_lexeme: return getChild_lexeme();
		case i_location: return getChild_location();
		default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch(i) {
		case i_terminalName: return child_terminalName;
		case i_lexeme: return child_lexeme;
		case i_location: return child_location;
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() { return 3; }

	/**
	 * These lookups index the shared static arrays directly, so an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	
	/**
	 * The production has no forward, so evalForward below always throws if reached.
	 */
	public boolean hasForward() { return false; }
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:terminalAST erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	public String getName() { return "silver:core:terminalAST"; }
	
	/**
	 * With a redex, the new origin records this node as origin and the redex, both with the same
	 * notes; without one, only this node is recorded. Both branches force all three children
	 * before construction and mark the node newly constructed.
	 */
	public NAST duplicate(final Object redex, final Object notes) {
		if(redex != null)
			return new PterminalAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true), getChild_terminalName(), getChild_lexeme(), getChild_location());
		else
			return new PterminalAST(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true), getChild_terminalName(), getChild_lexeme(), getChild_location());
	}
	
	/**
	 * Passes the context's left-hand side as redex and its rules as a Silver list for the notes.
	 */
	public NAST duplicate(OriginContext oc) {
		return duplicate(oc.lhs, oc.rulesAsSilverList());
	}

	/**
	 * Keeps the existing origin, its notes and its newly-constructed flag, and only replaces the
	 * redex part; children are passed on unforced.
	 */
	public NAST copy(final Object newRedexO, final Object newRuleO) {
		final Object origin, originNotes, newlyConstructed;
		
		final Object roi = this.origin;
		if(roi instanceof PoriginOriginInfo) {
			final PoriginOriginInfo oi = (PoriginOriginInfo)roi;
			origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else if(roi instanceof PoriginAndRedexOriginInfo) {
			final PoriginAndRedexOriginInfo oi = (PoriginAndRedexOriginInfo)roi;
			origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else {
			// Any other origin object, including null, has nothing to carry over, so this node
			// itself is returned, not a new one.
			return this; // no origin info to copy
		}

		// A DecoratedNode redex is undecorated first; any other object is cast to Node, so a null
		// redex stays null and a non-Node throws ClassCastException.
		final Object redex = ((newRedexO instanceof DecoratedNode) ? ((DecoratedNode)newRedexO).undecorate() : (Node) newRedexO),
			redexNotes = newRuleO;

		return new PterminalAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, redexNotes, newlyConstructed), child_terminalName, child_lexeme, child_location);
	}
	
	public NAST duplicateForForwarding(final Object realOriginO, final String note) {
		// The note string becomes a one-element list holding a debug note, and this node is
		// recorded as the origin.
		return new PterminalAST(new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new PoriginDbgNote(new StringCatter(note)), ConsCell.nil), true), child_terminalName, child_lexeme, child_location);
	}
	
	/**
	 * Forces each child and unifies its runtime type with the declared one in the order
	 * terminalName, lexeme, location, so the first mismatching child is the one named in the
	 * TraceException.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_terminalName())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'terminalName' of production 'silver:core:terminalAST'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_lexeme())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'lexeme' of production 'silver:core:terminalAST'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_location())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'location' of production 'silver:core:terminalAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {
	
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalAST> {
		/**
		 * Checks run before any child is reified: the requested result type must unify with AST,
		 * there must be exactly three child ASTs, and there must be no annotations.
		 */
		public PterminalAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			{
				final TypeRep givenType = new BaseTypeRep("silver:core:AST");
				if(!TypeRep.unify(resultType, givenType))
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:terminalAST AST.");
			}
			if(childASTs.length != 3)
				throw new SilverError("Production silver:core:terminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			{
				// Because the expected list is empty, any supplied annotation name makes the
				// equality check fail.
				String [] expectedAnnotationNames = new String[0];
				if(!Arrays.equals(annotationNames, expectedAnnotationNames))
					throw new SilverError("Production silver:core:terminalAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_terminalName;
			try {
				// Children are reified in index order, and a failure is wrapped with the
				// production name, the child name, the child count 3 and the failing index.
				c_terminalName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:terminalAST", "terminalName", 3, 0, e);
			}
			final Object c_lexeme;
			try {
				c_lexeme = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:terminalAST", "lexeme", 3, 1, e);
			}
			final Object c_location;
			try {
				c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:terminalAST", "location", 3, 2, e);
			}
			// The origin records the AST being reified and the rules, marking the result as newly
			// constructed.
			return new PterminalAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_terminalName, c_lexeme, c_location);
		}

		/**
		 * Reads children 0, 1 and 2 in order and ignores annos, building a node with a null
		 * origin; fewer than three children throws ArrayIndexOutOfBoundsException.
		 */
		public PterminalAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_terminalName = children[counter];
			counter++;
			final Object c_lexeme = children[counter];
			counter++;
			final Object c_location = children[counter];
			counter++;
			counter = 0;
			return new PterminalAST(c_terminalName, c_lexeme, c_location);
		}

		public String getName() { return "silver:core:terminalAST"; }
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		/**
		 * Signature text for the production: an AST built from two Strings and a Location.
		 */
		public String getTypeUnparse() { return "top::AST ::= terminalName::String lexeme::String location::Location "; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	public RTTIManager.Prodleton<PterminalAST> getProdleton() { return prodleton; }
	
	public static final NodeFactory<NAST> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NAST> {
		public final NAST invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the context with the newly-constructed flag set; annotations
			// are ignored and children must hold at least three entries.
			return new PterminalAST(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
		}

		public final AppTypeRep getType() {
			// A three-argument function type applied in turn to String, String and Location, with
			// AST as the final application, matching the child order of the constructor.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST"));
		}

		public final String toString() { return "silver:core:terminalAST"; }
	}
}
