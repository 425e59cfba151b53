/*
 * Represents one tree node for a terminal prefix written as a string. It holds a single child, the
 * String_t token, plus the location annotation handed to the NTerminalPrefix superclass. The child
 * is stored lazily and forced on first access. The static tables the runtime indexes by attribute
 * number are shared by every node of this production, and this file installs no equation into
 * them, since its equation setup method is empty. The Prodleton rebuilds a node from a reflected
 * AST after checking type, child count and annotation names, while the Factory builds one from
 * positional child and annotation arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:modification:copper:terminalPrefixString}: a prefix given by its text (a new terminal).
 */
public final class PterminalPrefixString extends silver.compiler.modification.copper.NTerminalPrefix {
	/**
	 * Position of the only child, s, in the slots read by getChild and getChildLazy.
	 */
	public static final int i_s = 0;
	/**
	 * A null entry marks a child that is not a nonterminal, so the matching row of
	 * childInheritedAttributes is never allocated and stays null.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Number of local attributes, taken from the grammar's Init counts; it sizes the local tables
	 * below, and occurs_local maps each local index to the name returned by getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_terminalPrefixString;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation tables indexed by attribute number and shared by all instances; the getters below
	 * return the Lazy stored at an index, which is null wherever no equation was set.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, parallel to childTypes.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unevaluated child or, once getChild_s has run, the forced String_t token
	 * itself.
	 */
	private Object child_s;
	
	static {
	}
	/**
	 * Stores the child as given without forcing it; the location goes to the NTerminalPrefix
	 * constructor.
	 */
	public PterminalPrefixString(final NOriginInfo origin, Object c_s, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_s = c_s;
	}
	/**
	 * Same as the constructor above with null origin information.
	 */
	public PterminalPrefixString(Object c_s, Object a_silver_core_location) { this((NOriginInfo)null, c_s, a_silver_core_location); }
	/**
	 * Forces the stored child with Util.demand and writes the result back, so later calls return
	 * the token without evaluating again; a forced value that is not a String_t fails the cast
	 * with ClassCastException.
	 */
	public final silver.compiler.definition.core.TString_t getChild_s() {
		silver.compiler.definition.core.TString_t result = (silver.compiler.definition.core.TString_t)Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Index 0 yields the forced child; any other index yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_s();
			default: return null;
		}
	}
	/**
	 * Same indexing as getChild, but returns the stored value unforced, which may still be a thunk
	 * or may already be the token.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_s;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Plain lookups into the shared tables; an index with no installed equation gives null.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production has no forward, so evalForward below only raises an internal error if
	 * called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:terminalPrefixString erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:modification:copper:terminalPrefixString";
	}
	/**
	 * Forces the child and checks that its runtime type unifies with String_t; a SilverException
	 * raised during the check is wrapped in a TraceException naming child s.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:modification:copper:terminalPrefixString'", e);
		}
		// Reached only after the child check passes.
		return new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefix");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalPrefixString> {
		/**
		 * Rebuilds a node from reflected ASTs, validating before anything is reified: the
		 * requested type must unify with TerminalPrefix, there must be exactly one child AST, and
		 * the annotation names must equal the single location name.
		 */
		public PterminalPrefixString reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefix");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalPrefixString AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:copper:terminalPrefixString expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or renamed annotation
			// is rejected here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:terminalPrefixString expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_s = null;
			try {
				// Reifies the child as String_t; a failure is rethrown with the production name,
				// child name s, child count 1 and index 0.
				c_s = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalPrefixString", "s", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 is in range because the name check above guarantees exactly one
				// annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:terminalPrefixString", "silver:core:location", e);
			}
			return new PterminalPrefixString(c_s, a_silver_core_location);
		}
		/**
		 * Takes children and annotations by position with no count or type checks, so each array
		 * must have an element at index 0.
		 */
		public PterminalPrefixString constructDirect(final Object[] children, final Object[] annos) {
			return new PterminalPrefixString(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:terminalPrefixString"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.modification.copper.NTerminalPrefix> getNonterminalton() { return silver.compiler.modification.copper.NTerminalPrefix.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalPrefix ::= 'String_t' ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PterminalPrefixString> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalPrefixString> getProdleton() { return prodleton; }
	/**
	 * Shared factory instance; it builds nodes typed as the TerminalPrefix nonterminal.
	 */
	public static final NodeFactory<silver.compiler.modification.copper.NTerminalPrefix> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.modification.copper.NTerminalPrefix> {
		/**
		 * Builds the node from position 0 of each array through the constructor that takes no
		 * origin.
		 */
		public final silver.compiler.modification.copper.NTerminalPrefix invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalPrefixString(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type of the constructor: the String_t child, then the Location annotation
			// named location, giving TerminalPrefix.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefix"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:terminalPrefixString";
		}
	}
}
