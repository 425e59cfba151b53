/*
 * Represents the 'prefix ts with s' parser component modifier as a node with four lazily held
 * children: the prefix keyword, the terminals to prefix, the with keyword and the prefix itself.
 * The getters evaluate a child once and keep the evaluated value, and getType relies on them to
 * check every child's runtime type. Attribute definitions sit in per-production static tables
 * indexed by attribute number and shared across instances. Only the nonterminal children at
 * positions 1 and 3 get inherited-attribute arrays. The nested Prodleton turns an AST back into a
 * node after validating its shape, and the Factory builds one from plain argument arrays.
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
 * Production {@code silver:compiler:modification:copper:prefixParserComponentModifier}: 'prefix ts with s': the terminals ts (of the component) are written after the prefix s.
 */
public final class PprefixParserComponentModifier extends silver.compiler.modification.copper.NParserComponentModifier {
	/**
	 * Fixed child positions: tokens at 0 and 2, the terminal items at 1 and the prefix at 3.
	 * getChild, getChildLazy and the reify checks all use this order.
	 */
	public static final int i__G_3 = 0;
	public static final int i_ts = 1;
	public static final int i__G_1 = 2;
	public static final int i_s = 3;
	/**
	 * Parallel to the child positions. The nulls at 0 and 2 are the keyword tokens, which get no
	 * inherited-attribute array in the static block.
	 */
	public static final String[] childTypes = {null,"silver:compiler:modification:copper:TerminalPrefixItems",null,"silver:compiler:modification:copper:TerminalPrefix"};
	/**
	 * Shared length of every local-attribute table in this class. Keys for getLocal,
	 * getLocalInheritedAttributes and getNameOfLocalAttr must be below it, or the array access
	 * throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_prefixParserComponentModifier;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child. Only slots 1 and 3 receive arrays, so asking getChildInheritedAttributes
	 * for 0 or 2 returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either the value given to the constructor or, once its getter has run, the
	 * evaluated child that replaced it.
	 */
	private Object child__G_3;
	private Object child_ts;
	private Object child__G_1;
	private Object child_s;
	
	static {
		// Sized from NTerminalPrefixItems and NTerminalPrefix respectively, so each inherited
		// attribute of those nonterminals has a slot indexed by its attribute number.
		childInheritedAttributes[1] = new Lazy[silver.compiler.modification.copper.NTerminalPrefixItems.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.modification.copper.NTerminalPrefix.num_inh_attrs];
	}
	/**
	 * Keeps all four children unevaluated as passed, and hands only the location annotation to the
	 * superclass.
	 */
	public PprefixParserComponentModifier(final NOriginInfo origin, Object c__G_3, Object c_ts, Object c__G_1, Object c_s, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_3 = c__G_3;
		this.child_ts = c_ts;
		this.child__G_1 = c__G_1;
		this.child_s = c_s;
	}
	/**
	 * Delegates with a null origin; reify, constructDirect and Factory.invoke all build nodes this
	 * way.
	 */
	public PprefixParserComponentModifier(Object c__G_3, Object c_ts, Object c__G_1, Object c_s, Object a_silver_core_location) { this((NOriginInfo)null, c__G_3, c_ts, c__G_1, c_s, a_silver_core_location); }
	/**
	 * Evaluates child 0 with Util.demand, casts it to the prefix keyword token and stores the
	 * result back in child__G_3, so repeat calls reuse it. A value of another type fails with a
	 * ClassCastException at the cast.
	 */
	public final silver.compiler.modification.copper.TPrefix_t getChild__G_3() {
		silver.compiler.modification.copper.TPrefix_t result = (silver.compiler.modification.copper.TPrefix_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * Evaluates and caches the terminal items the prefix applies to, following the same steps as
	 * getChild__G_3.
	 */
	public final silver.compiler.modification.copper.NTerminalPrefixItems getChild_ts() {
		silver.compiler.modification.copper.NTerminalPrefixItems result = (silver.compiler.modification.copper.NTerminalPrefixItems)Util.demand(child_ts);
		child_ts = result;
		return result;
	}
	/**
	 * The with keyword token comes from the core definition package, unlike the other token child;
	 * it is evaluated and cached the same way.
	 */
	public final silver.compiler.definition.core.TWith_kwd getChild__G_1() {
		silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * Evaluates and caches the prefix child s.
	 */
	public final silver.compiler.modification.copper.NTerminalPrefix getChild_s() {
		silver.compiler.modification.copper.NTerminalPrefix result = (silver.compiler.modification.copper.NTerminalPrefix)Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter. An index other than 0 to 3 falls to the
	 * default case and returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_3();
			case 1: return this.getChild_ts();
			case 2: return this.getChild__G_1();
			case 3: return this.getChild_s();
			default: return null;
		}
	}
	/**
	 * Does no evaluation: it returns whatever the field holds right now, which changes after the
	 * first call to the matching getter.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_3;
			case 1: return this.child_ts;
			case 2: return this.child__G_1;
			case 3: return this.child_s;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Plain indexed reads of the static tables. A key beyond the table's length throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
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
	 * No forward is defined here, and evalForward fails with SilverInternalError, so a caller must
	 * consult hasForward first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:prefixParserComponentModifier erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:prefixParserComponentModifier";
	}
	/**
	 * Forces each child in order 0 to 3 and unifies its runtime type with the declared one. A
	 * failed unification, or any SilverException during the check, is wrapped in a TraceException
	 * naming the child, such as 's'. Only after all four pass does it return
	 * ParserComponentModifier.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Prefix_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:prefixParserComponentModifier'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems"), Reflection.getType(this.getChild_ts())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ts' of production 'silver:compiler:modification:copper:prefixParserComponentModifier'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:prefixParserComponentModifier'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefix"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:modification:copper:prefixParserComponentModifier'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifier");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PprefixParserComponentModifier> {
		/**
		 * Validates the AST before building anything: result type, then child count, then
		 * annotation names. It then reifies children 0 to 3 and the location annotation in that
		 * order.
		 */
		public PprefixParserComponentModifier reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:prefixParserComponentModifier AST.");
			// Example: an AST with three children fails here with the message expected 4
			// child(ren), but got 3.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:modification:copper:prefixParserComponentModifier expected 4 child(ren), but got " + childASTs.length + ".");
			// The comparison requires this exact one-element list, so annotationASTs[0] below is
			// the location whenever this check passes.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:prefixParserComponentModifier expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_3 = null;
			try {
				// Each child is reified against its declared type. A failure is rewrapped in a
				// ChildReifyTraceException carrying the production, the child name, the count 4
				// and the position, here 0; the later blocks use positions 1, 2 and 3.
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Prefix_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:prefixParserComponentModifier", "_G_3", 4, 0, e);
			}
			Object c_ts = null;
			try {
				c_ts = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:prefixParserComponentModifier", "ts", 4, 1, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:prefixParserComponentModifier", "_G_1", 4, 2, e);
			}
			Object c_s = null;
			try {
				c_s = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefix"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:prefixParserComponentModifier", "s", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// Annotation failures use AnnotationReifyTraceException, which carries the
				// annotation's name in place of a child position.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:prefixParserComponentModifier", "silver:core:location", e);
			}
			// Builds the node from the reified values through the constructor that leaves origin
			// null.
			return new PprefixParserComponentModifier(c__G_3, c_ts, c__G_1, c_s, a_silver_core_location);
		}
		/**
		 * Relies on the caller to supply four children and one annotation in constructor order; no
		 * count or type checks happen here.
		 */
		public PprefixParserComponentModifier constructDirect(final Object[] children, final Object[] annos) {
			return new PprefixParserComponentModifier(children[0], children[1], children[2], children[3], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:prefixParserComponentModifier"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.modification.copper.NParserComponentModifier> getNonterminalton() { return silver.compiler.modification.copper.NParserComponentModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::ParserComponentModifier ::= 'Prefix_t' ts::TerminalPrefixItems 'With_kwd' s::TerminalPrefix ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PprefixParserComponentModifier> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PprefixParserComponentModifier> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.modification.copper.NParserComponentModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.modification.copper.NParserComponentModifier> {
		/**
		 * Same positional layout as constructDirect: children[0] to children[3], then
		 * annotations[0] as the location.
		 */
		public final silver.compiler.modification.copper.NParserComponentModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprefixParserComponentModifier(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type read from the inside out: the FunctionTypeRep, with count 4 and named
			// parameter location, is applied to Prefix_t, TerminalPrefixItems, With_kwd and
			// TerminalPrefix in turn, then Location, then the result ParserComponentModifier. This
			// is the same order invoke takes its arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Prefix_t")), new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefix")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifier"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:prefixParserComponentModifier";
		}
	}
}
