/*
 * Represents a tuple pattern written between parentheses. Each node holds three lazily evaluated
 * children (open paren, pattern list, close paren) and a location annotation. It forwards to the
 * pattern that the list's asTuplePattern attribute builds. Attribute tables are static arrays
 * shared by all instances and indexed by attribute numbers from Init;
 * initProductionAttributeDefinitions fills in the unparse entry. The Prodleton rebuilds a node
 * from an AST by reifying each child and then the location annotation, while Factory and
 * constructDirect build one from positional arrays.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtuplePattern extends NPattern {

	// Constants
	public static final int i__G_2 = 0;
	/**
	 * Child indices match the positions used by getChild, getChildLazy and reify; evalForward and
	 * unparse rely on ts being index 1 when they call childDecorated(1).
	 */
	public static final int i_ts = 1;
	public static final int i__G_0 = 2;

	/**
	 * Only the middle child has a nonterminal type here; the two terminal slots are null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:extension:tuple:TuplePatternList", null};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tuplePattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
	/**
	 * Only the ts slot gets an inherited-attribute array, sized for TuplePatternList, so the
	 * terminal slots stay null in this table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[i_ts] = new Lazy[NTuplePatternList.num_inh_attrs]; }
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The origin argument is not stored; only the location is passed to the superclass.
	 */
	public PtuplePattern(final NOriginInfo origin, final Object next_lParen, final Object next_ts, final Object next_rParen, final Object next_silver_core_location) {
		super(next_silver_core_location);
		this.child_lParen = next_lParen;
		this.child_ts = next_ts;
		this.child_rParen = next_rParen;
	}

	/**
	 * Delegates with a null origin. Both factories and reify use this form.
	 */
	public PtuplePattern(final Object next_lParen, final Object next_ts, final Object next_rParen, final Object next_silver_core_location) {
		this(null, next_lParen, next_ts, next_rParen, next_silver_core_location);
	}

	// Children

	private Object child_lParen;
	/**
	 * Util.demand forces the child if it is still a thunk. The result is written back so later
	 * calls skip evaluation. The same pattern applies to the other two child getters.
	 */
	public final TLParen_t getChild__G_2() {
		TLParen_t result = (TLParen_t) Util.demand(child_lParen);
		child_lParen = result;
		return result;
	}
	private Object child_ts;
	public final NTuplePatternList getChild_ts() {
		NTuplePatternList result = (NTuplePatternList) Util.demand(child_ts);
		child_ts = result;
		return result;
	}
	private Object child_rParen;
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t) Util.demand(child_rParen);
		child_rParen = result;
		return result;
	}

	/**
	 * An index outside 0..2 returns null instead of throwing.
	 */
	public Object getChild(int index) {
		switch (index) {
			case i__G_2: return getChild__G_2();
			case i_ts: return getChild_ts();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored field unchanged, so the value may still be an unevaluated thunk if the
	 * typed getter was never called.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
			case i__G_2: return this.child_lParen;
			case i_ts: return this.child_ts;
			case i__G_0: return this.child_rParen;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	// Synthesized attributes

	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}

	// Inherited attributes

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	// Forward

	public boolean hasForward() {
		return true;
	}

	/**
	 * Decorates the ts child and takes its asTuplePattern synthesized attribute as the forward.
	 * Any attribute this production does not define is answered by that node.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (Node) context.childDecorated(1).synthesized(Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList);
	}
	public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }

	// Local attributes

	public Lazy getLocal(int index) {
		return localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:tuple:tuplePattern";
	}
	/**
	 * Each child's runtime type is unified with its declared base type. A mismatch raises
	 * SilverInternalError, which is wrapped in a TraceException naming the failing child. Any
	 * other SilverException during the check gets the same wrapping.
	 */
	public final TypeRep getType() {
		// Child types
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:tuple:tuplePattern'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"), Reflection.getType(getChild_ts()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ts' of production 'silver:compiler:extension:tuple:tuplePattern'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:tuplePattern'", e);
		}
		// Nonterminal Type
		return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}

	/**
	 * Until this runs, the unparse slot of synthesizedAttributes is null and getSynthesized
	 * returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Wraps the list's own unparse in parentheses; for example, a list unparsing to
				// "a, b" yields "(a, b)".
				return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList), new StringCatter(")")));
			}
		};
	}

	// Used in common.RTTIManager

	public static final RTTIManager.Prodleton<PtuplePattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtuplePattern> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PtuplePattern> {
		public PtuplePattern reify(final NAST origAST, final ConsCell rules, 
				TypeRep resultType, final NAST[] childASTs,
				final String[] annotationNames, final NAST[] annotationASTs) {
			// This length check only runs when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;

			int counter;
			counter = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			// Unifying resultType with Pattern can bind type variables inside resultType; a
			// failure reports both types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tuplePattern AST.");
			// The AST must carry exactly three children, matching the open paren, list and close
			// paren.
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:tuple:tuplePattern expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals requires exactly one annotation name, equal to silver:core:location,
			// in that position; extra or missing annotations are rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:tuple:tuplePattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_lParen;
			// counter holds the index of the child being reified, 0, 1 and then 2, so
			// ChildReifyTraceException can report which of the 3 children failed.
			counter = 0;
			try {
				c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tuplePattern", "_G_2", 3, counter, e);
			}

			Object c_ts;
			counter++;
			try {
				c_ts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tuplePattern", "ts", 3, counter, e);
			}

			Object c_rParen;
			counter++;
			try {
				c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tuplePattern", "_G_0", 3, counter, e);
			}

			Object a_location;
			counter = 0;

			try {
				// The single annotation AST is reified as a Location; failures are reported by
				// annotation name rather than by counter.
				a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tuplePattern", "silver:core:location", e);
			}

			return new PtuplePattern(c_lParen, c_ts, c_rParen, a_location);
		}
		/**
		 * Reads the three children in order, then one annotation from annos. Shorter arrays throw
		 * ArrayIndexOutOfBoundsException, and extra entries are ignored.
		 */
		public PtuplePattern constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			Object c_lParen = children[counter++];
			Object c_ts = children[counter++];
			Object c_rParen = children[counter++];

			counter = 0;
			Object a_location = annos[counter++];

			return new PtuplePattern(c_lParen, c_ts, c_rParen, a_location);
		}
		public String getName() { return "silver:compiler:extension:tuple:tuplePattern"; }
		/**
		 * The node belongs to the Pattern nonterminal, so it shares NPattern's nonterminalton.
		 */
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
			return NPattern.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Pattern ::= '(' ts::TuplePatternList ')' ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so this resolves to the inherited NPattern
			// field.
			return PtuplePattern.occurs_inh;
		}
		public String[] getChildTypes() {
			return PtuplePattern.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PtuplePattern.childInheritedAttributes;
		}
	}

	// Used by nodeFactory

	public static final NodeFactory<NPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<NPattern> {
		/**
		 * originCtx is ignored, and the node is built with a null origin, just as in
		 * constructDirect.
		 */
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtuplePattern(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The innermost FunctionTypeRep declares three positional children and one named
			// annotation, location. Each AppTypeRep layer applies one argument type in order:
			// LParen_t, TuplePatternList, RParen_t and then Location. The outermost layer supplies
			// Pattern as the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:tuple:tuplePattern";
		}
	}
}
