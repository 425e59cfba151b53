/*
 * Represents the 'prefer t over ts' parser component modifier as one tree node with four children,
 * which are held in fields that may start out unevaluated. The typed getters evaluate a child on
 * first request and store the result back in its field. getChild, getType and the reflective code
 * all reach children through these getters. Attribute definitions live in static tables indexed by
 * attribute number and shared by every instance of the production; only the two nonterminal
 * children, at positions 1 and 3, get inherited-attribute slots. Nodes are built directly, through
 * the nested Factory from positional arrays, or by the Prodleton from an AST after its shape is
 * checked.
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
 * Production {@code silver:compiler:modification:copper:preferParserComponentModifier}: 'prefer t over ts': where the terminal t and one of ts both match, t is taken.
 */
public final class PpreferParserComponentModifier extends silver.compiler.modification.copper.NParserComponentModifier {
	/**
	 * Child positions used by getChild and getChildLazy: 0 and 2 are the keyword tokens, 1 is the
	 * preferred name and 3 is the list of terminals it is preferred over.
	 */
	public static final int i__G_3 = 0;
	public static final int i_t = 1;
	public static final int i__G_1 = 2;
	public static final int i_ts = 3;
	/**
	 * Indexed like the children. Null marks the token positions 0 and 2, which have no nonterminal
	 * type here and get no inherited-attribute array.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",null,"silver:compiler:modification:copper:TermPrecs"};
	/**
	 * Size of the per-production local tables below: occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars all use it. A key passed to getLocal or
	 * getNameOfLocalAttr must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_preferParserComponentModifier;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length 4 matches the child count. The static block fills the inner arrays only for
	 * children 1 and 3, so entries 0 and 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever was passed to the constructor, and its getter
	 * overwrites it with the evaluated value.
	 */
	private Object child__G_3;
	private Object child_t;
	private Object child__G_1;
	private Object child_ts;
	
	static {
		// Each array is sized by the inherited-attribute count of that child's nonterminal, so an
		// attribute's index on QName or TermPrecs is its slot here.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.modification.copper.NTermPrecs.num_inh_attrs];
	}
	/**
	 * Stores the children exactly as given, without evaluating them; only the location annotation
	 * goes to the superclass.
	 */
	public PpreferParserComponentModifier(final NOriginInfo origin, Object c__G_3, Object c_t, Object c__G_1, Object c_ts, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_3 = c__G_3;
		this.child_t = c_t;
		this.child__G_1 = c__G_1;
		this.child_ts = c_ts;
	}
	/**
	 * Used by reify, constructDirect and Factory.invoke; it passes a null origin to the full
	 * constructor.
	 */
	public PpreferParserComponentModifier(Object c__G_3, Object c_t, Object c__G_1, Object c_ts, Object a_silver_core_location) { this((NOriginInfo)null, c__G_3, c_t, c__G_1, c_ts, a_silver_core_location); }
	/**
	 * Evaluates child 0 through Util.demand, casts it to the keyword token type and writes it back
	 * to the field, so a later call or getChildLazy sees the evaluated value. A child of the wrong
	 * runtime type surfaces here as a ClassCastException.
	 */
	public final silver.compiler.modification.copper.TPrefer_t getChild__G_3() {
		silver.compiler.modification.copper.TPrefer_t result = (silver.compiler.modification.copper.TPrefer_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * Same evaluate, cast and store steps as getChild__G_3, applied to the name of the terminal
	 * that wins.
	 */
	public final silver.compiler.definition.core.NQName getChild_t() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.modification.copper.TOver_t getChild__G_1() {
		silver.compiler.modification.copper.TOver_t result = (silver.compiler.modification.copper.TOver_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * Evaluates the precedence list that t is preferred over, caching it in child_ts like the
	 * other getters.
	 */
	public final silver.compiler.modification.copper.NTermPrecs getChild_ts() {
		silver.compiler.modification.copper.NTermPrecs result = (silver.compiler.modification.copper.NTermPrecs)Util.demand(child_ts);
		child_ts = result;
		return result;
	}
	/**
	 * Evaluating accessor by position. Any index outside 0 to 3 yields null instead of an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_3();
			case 1: return this.getChild_t();
			case 2: return this.getChild__G_1();
			case 3: return this.getChild_ts();
			default: return null;
		}
	}
	/**
	 * Returns the field as it stands: the unevaluated value until the matching getter has run
	 * once, and the evaluated value afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_3;
			case 1: return this.child_t;
			case 2: return this.child__G_1;
			case 3: return this.child_ts;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * These lookups index the shared static tables directly, so an out-of-range key throws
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
	 * The production has no forward, and evalForward only throws, so a caller must check
	 * hasForward before asking for a forward.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:preferParserComponentModifier erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:preferParserComponentModifier";
	}
	/**
	 * Checks each child's runtime type against its declared type in child order, evaluating every
	 * child through its getter on the way. A failed unification, or any SilverException raised
	 * during the check, is rethrown inside a TraceException that names the child. The fixed
	 * ParserComponentModifier type is returned only when all four checks pass.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Prefer_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:preferParserComponentModifier'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:copper:preferParserComponentModifier'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Over_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:preferParserComponentModifier'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermPrecs"), Reflection.getType(this.getChild_ts())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ts' of production 'silver:compiler:modification:copper:preferParserComponentModifier'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifier");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpreferParserComponentModifier> {
		/**
		 * Rebuilds a node from an AST in a fixed order: result type, child count, annotation
		 * names, then each child, then the location annotation. It stops at the first failure.
		 */
		public PpreferParserComponentModifier reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifier");
			// Example: asking to reify a type that does not unify with ParserComponentModifier
			// fails here, before any child is looked at.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:preferParserComponentModifier AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:modification:copper:preferParserComponentModifier expected 4 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals requires exactly this one name, so a missing, extra or differently
			// named annotation is rejected. This also guarantees that annotationASTs[0] below is
			// the location.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:preferParserComponentModifier expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_3 = null;
			try {
				// A failure is wrapped with the production name, the child name, the child count 4
				// and position 0, so the report points at the failing child. The three blocks
				// below do the same for positions 1 to 3.
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Prefer_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:preferParserComponentModifier", "_G_3", 4, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:preferParserComponentModifier", "t", 4, 1, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Over_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:preferParserComponentModifier", "_G_1", 4, 2, e);
			}
			Object c_ts = null;
			try {
				c_ts = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermPrecs"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:preferParserComponentModifier", "ts", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:preferParserComponentModifier", "silver:core:location", e);
			}
			// The reified children are passed on without further evaluation, through the
			// constructor that leaves origin null.
			return new PpreferParserComponentModifier(c__G_3, c_t, c__G_1, c_ts, a_silver_core_location);
		}
		/**
		 * Expects at least four children and one annotation, in the constructor's order. Unlike
		 * reify, it runs no checks on shape or type.
		 */
		public PpreferParserComponentModifier constructDirect(final Object[] children, final Object[] annos) {
			return new PpreferParserComponentModifier(children[0], children[1], children[2], children[3], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:preferParserComponentModifier"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.modification.copper.NParserComponentModifier> getNonterminalton() { return silver.compiler.modification.copper.NParserComponentModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::ParserComponentModifier ::= 'Prefer_t' t::QName 'Over_t' ts::TermPrecs ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpreferParserComponentModifier> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpreferParserComponentModifier> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.modification.copper.NParserComponentModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.modification.copper.NParserComponentModifier> {
		/**
		 * Same positional contract as constructDirect: children[0] to children[3], and
		 * annotations[0] for the location.
		 */
		public final silver.compiler.modification.copper.NParserComponentModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpreferParserComponentModifier(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type built from the inside out. The FunctionTypeRep, with count 4 and the
			// name location, is applied in turn to the four child types, then Location, then the
			// result type ParserComponentModifier, matching the argument order of invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Prefer_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:modification:copper:Over_t")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifier"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:preferParserComponentModifier";
		}
	}
}
