/*
 * Models the single-item end of the list: a node of type TerminalPrefixItems with one
 * TerminalPrefixItem child and a location annotation. Its equations set unparse to the item's name
 * alone, prefixItemNames to a one-element list ending in nil, and isAllMarking to false. It also
 * holds the static helper itemName, which both this class and PterminalPrefixItemsCons call to
 * read a name from a decorated item. As with the other list node, instances come from
 * Factory.invoke, Prodleton.constructDirect or Prodleton.reify, and the attribute tables are
 * static and shared.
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
 * Production {@code silver:compiler:modification:copper:terminalPrefixItemsOne}: one terminal to be prefixed.
 */
public final class PterminalPrefixItemsOne extends silver.compiler.modification.copper.NTerminalPrefixItems {
	/**
	 * Index of the single item child, matching case 0 in getChild and getChildLazy and
	 * childDecorated(0) in the equations.
	 */
	public static final int i_t = 0;
	public static final String[] childTypes = {"silver:compiler:modification:copper:TerminalPrefixItem"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_terminalPrefixItemsOne;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the item as received until getChild_t replaces it with the demanded, cast value.
	 */
	private Object child_t;
	
	static {
		// The only slot, sized for TerminalPrefixItem's inherited attributes.
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.copper.NTerminalPrefixItem.num_inh_attrs];
	}
	public PterminalPrefixItemsOne(final NOriginInfo origin, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_t = c_t;
	}
	public PterminalPrefixItemsOne(Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_t, a_silver_core_location); }
	public final silver.compiler.modification.copper.NTerminalPrefixItem getChild_t() {
		// Casts the demanded value to NTerminalPrefixItem, so a child of another type fails here
		// rather than in the constructor.
		silver.compiler.modification.copper.NTerminalPrefixItem result = (silver.compiler.modification.copper.NTerminalPrefixItem)Util.demand(child_t);
		// Storing the result back means later getters, and getChildLazy, see the already demanded
		// item.
		child_t = result;
		return result;
	}
	/**
	 * Only index 0 exists; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Access without demand: before getChild_t has run, this is the raw constructor argument.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Key 0 is the only valid key, since the outer array has length 1.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Must never be called, because hasForward returns false; if it is, it throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:terminalPrefixItemsOne erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:terminalPrefixItemsOne";
	}
	/**
	 * Forces the item child and checks that it unifies with TerminalPrefixItem, wrapping any
	 * SilverException in a TraceException that names child t.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItem"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:copper:terminalPrefixItemsOne'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Adds no separator, so a one-item list a unparses as "a", and the Cons production
				// supplies every ", " between items.
				return silver.compiler.modification.copper.PterminalPrefixItemsOne.itemName(context.childDecorated(0));
			}
		};
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The same constant false as in the Cons production, independent of the item.
				return false;
			}
		};
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns the one-element list [name] ending in ConsCell.nil, which the Cons
				// production extends from the front.
				return new ConsCell(silver.compiler.modification.copper.PterminalPrefixItemsOne.itemName(context.childDecorated(0)), ConsCell.nil);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalPrefixItemsOne> {
		/**
		 * Checks the result type, a single child AST and exactly the location annotation, in that
		 * order, before reifying the child and then the annotation.
		 */
		public PterminalPrefixItemsOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalPrefixItemsOne AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:copper:terminalPrefixItemsOne expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:terminalPrefixItemsOne expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItem"), childASTs[0]);
			} catch(SilverException e) {
				// The child count 1 and index 0 identify the failing child.
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalPrefixItemsOne", "t", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:terminalPrefixItemsOne", "silver:core:location", e);
			}
			return new PterminalPrefixItemsOne(c_t, a_silver_core_location);
		}
		public PterminalPrefixItemsOne constructDirect(final Object[] children, final Object[] annos) {
			// Reads only children[0] and annos[0]; extra entries in longer arrays are ignored.
			return new PterminalPrefixItemsOne(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:terminalPrefixItemsOne"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.modification.copper.NTerminalPrefixItems> getNonterminalton() { return silver.compiler.modification.copper.NTerminalPrefixItems.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalPrefixItems ::= t::TerminalPrefixItem ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PterminalPrefixItemsOne> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalPrefixItemsOne> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.modification.copper.NTerminalPrefixItems> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.modification.copper.NTerminalPrefixItems> {
		public final silver.compiler.modification.copper.NTerminalPrefixItems invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalPrefixItemsOne(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried: a one-child function with a location parameter, applied to
			// TerminalPrefixItem and Location, giving TerminalPrefixItems.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItem")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:terminalPrefixItemsOne";
		}
	}

	/** The name written in a TerminalPrefixItem. */
	public static StringCatter itemName(final DecoratedNode item) {
		// Takes child 0 of the decorated item and returns its QName unparse attribute cast to
		// StringCatter. This relies on the item's child 0 being a decorated QName, which holds for
		// PterminalPrefixItemName.
		return (StringCatter)item.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
	}
}
