/*
 * Builds a pattern node from four children: a QName, a left-paren token, a PatternList and a
 * right-paren token, plus a location annotation. The node forwards: evalForward wraps the same
 * four children, unforced, in a PprodAppPattern_named node. That node gets a comma token and an
 * empty named-pattern list, both placed at this node's location. Only the unparse equation is
 * installed locally, in static tables shared by every instance; initProductionAttributeDefinitions
 * must run before those tables are read. Prodleton rebuilds nodes from an AST with type, arity and
 * annotation checks, while Factory and constructDirect build straight from arrays without checks.
 */
package silver.compiler.extension.patternmatching;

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
 * A constructor pattern with positional sub-patterns only; it forwards to the form with an empty
 * list of named sub-patterns.
 */
public final class PprodAppPattern extends NPattern {
	/**
	 * Child positions; they match the cases in getChild and getChildLazy and the childAsIsLazy
	 * indexes used in evalForward.
	 */
	public static final int i_prod = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;
	public static final int i__G_3 = 3;
	/**
	 * Entries 1 and 3, the two parenthesis tokens, are null; only the QName and PatternList
	 * children carry a type name here.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName",null,"silver:compiler:extension:patternmatching:PatternList",null};
	/**
	 * Init supplies the count of locals, and every local-indexed array below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so one table per production is shared by all instances; it is indexed by NPattern's
	 * inherited-attribute numbers.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block fills only rows 0 and 2, so rows 1 and 3 (the
	 * parenthesis tokens) stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Every child has -1 here, one entry per child position.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated value or, once its getter has run, the forced
	 * value that replaced it.
	 */
	private Object child_prod;
	private Object child__G_1;
	private Object child_ps;
	private Object child__G_3;
	
	static {
		// Rows are sized by each child nonterminal's own inherited-attribute count, so they can be
		// indexed by that nonterminal's attribute numbers.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	}
	/**
	 * Children are stored as given, without forcing; the location goes to the NPattern
	 * constructor.
	 */
	public PprodAppPattern(final NOriginInfo origin, Object c_prod, Object c__G_1, Object c_ps, Object c__G_3, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_prod = c_prod;
		this.child__G_1 = c__G_1;
		this.child_ps = c_ps;
		this.child__G_3 = c__G_3;
	}
	/**
	 * Same as the full constructor with a null origin; reify, constructDirect and Factory all use
	 * this form.
	 */
	public PprodAppPattern(Object c_prod, Object c__G_1, Object c_ps, Object c__G_3, Object a_silver_core_location) { this((NOriginInfo)null, c_prod, c__G_1, c_ps, c__G_3, a_silver_core_location); }
	/**
	 * Util.demand forces the stored value, and the result overwrites the field so later calls skip
	 * forcing; the cast throws ClassCastException if the value is not an NQName.
	 */
	public final silver.compiler.definition.core.NQName getChild_prod() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_prod);
		child_prod = result;
		return result;
	}
	public final silver.compiler.definition.core.TLParen_t getChild__G_1() {
		silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NPatternList getChild_ps() {
		silver.compiler.extension.patternmatching.NPatternList result = (silver.compiler.extension.patternmatching.NPatternList)Util.demand(child_ps);
		child_ps = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_3() {
		silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * Forces the child through its typed getter; an index outside 0..3 returns null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_prod();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_ps();
			case 3: return this.getChild__G_3();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which may still be unforced or may already hold the value cached by a
	 * getter; indexes outside 0..3 give null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_prod;
			case 1: return this.child__G_1;
			case 2: return this.child_ps;
			case 3: return this.child__G_3;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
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
	 * True, so attributes not found on this production are looked up on the node built by
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Children 0, 1, 2 and 3 are passed as-is and lazily, so forwarding forces none of them. The
	 * new node's children in order are prod, '(', ps, a fresh ',' token, an empty named list and
	 * ')'. Every new piece takes this node's location annotation.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(new PprodAppPattern_named(context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), new silver.compiler.definition.core.TComma_t(new StringCatter(","), (silver.core.NLocation)((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), new PnamedPatternList_nil(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), context.childAsIsLazy(3), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:extension:patternmatching:prodAppPattern";
	}
	/**
	 * Each child is forced and its runtime type is unified with the expected one, in order prod,
	 * _G_1, ps, _G_3. A SilverException during any check is wrapped in a TraceException naming
	 * that child, so later children are not checked. On success the result is always the Pattern
	 * type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_prod())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(this.getChild_ps())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}
	/**
	 * Installs only the unparse equation in the shared table; it must run before any node of this
	 * production is asked for unparse.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the decorated QName's unparse, "(", the decorated PatternList's
				// unparse and ")". Example: if prod unparses to "f" and ps to "x", the result is
				// "f(x)".
				return new StringCatter((StringCatter)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter((StringCatter)(new StringCatter("(")), new StringCatter((StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)), (StringCatter)(new StringCatter(")")))));
			}
		};
	}
	
	/**
	 * reify checks, in order, the result type, the child count, the exact annotation names, then
	 * each child and the annotation. The first failure throws.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprodAppPattern> {
		public PprodAppPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; the indexing of annotationASTs
			// further down relies on it.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			// Unification fails if the caller expects a type other than Pattern.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:prodAppPattern AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected 4 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals needs exactly this one name; a missing name, extra names or a
			// different name all throw.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its expected type. A failure is rethrown as
			// ChildReifyTraceException carrying the child name, the total of 4 children and the
			// child index (0 here).
			Object c_prod = null;
			try {
				c_prod = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "prod", 4, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "_G_1", 4, 1, e);
			}
			Object c_ps = null;
			try {
				c_ps = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "ps", 4, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "_G_3", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 is safe only because the name check above forced exactly one annotation
				// name and the assert ties the two array lengths.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "silver:core:location", e);
			}
			return new PprodAppPattern(c_prod, c__G_1, c_ps, c__G_3, a_silver_core_location);
		}
		/**
		 * No type or count checks: children[0..3] and annos[0] are taken by position, and counter
		 * stays 0 throughout.
		 */
		public PprodAppPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_prod = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_ps = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PprodAppPattern(c_prod, c__G_1, c_ps, c__G_3, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:prodAppPattern"; }
		
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
		/**
		 * Readable signature; the two quoted parenthesis tokens are the children listed with null
		 * types in childTypes.
		 */
		public String getTypeUnparse() { return "top::Pattern ::= prod::QName '(' ps::PatternList ')' ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared instance, also returned by getProdleton on every node.
	 */
	public static final RTTIManager.Prodleton<PprodAppPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PprodAppPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		/**
		 * Builds by position from children[0..3] and annotations[0] without checks.
		 */
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprodAppPattern(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type: a 4-argument function with one named "location" parameter, applied
			// in turn to the four child types, then Location, then the Pattern result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:prodAppPattern";
		}
	}
}
