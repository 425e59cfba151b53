/*
 * Builds one case-expression rule node that pairs a pattern list with a result expression, and
 * defines how that node's attributes are computed. The three children are held lazily; each typed
 * getter forces its child once and caches the forced value back into its field. The attribute
 * equations live in static tables shared by every instance, so the child-inherited arrays are
 * allocated at class load and then filled by initProductionAttributeDefinitions. The equations
 * cover the unparse text, the errors (the pattern list's own errors plus a pattern-count check),
 * the free variables (the expression's free variables minus the pattern variables) and a
 * one-element matchRuleList that rebuilds the rule as PmatchRule. The nested Prodleton rebuilds a
 * node from a reflected AST, and Factory builds one from plain argument arrays.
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
 * A rule of a case expression: patterns and the result when they match.
 */
public final class PmatchRule_c extends NMatchRule {
	/**
	 * Child positions: 0 is the pattern list, 1 is the arrow token and 2 is the expression;
	 * getChild, getChildLazy, childDecorated and the childInheritedAttributes rows all use these
	 * same indices.
	 */
	public static final int i_pt = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;
	/**
	 * Declared child types by index; the entry for child 1 is null, and that child also gets no
	 * inherited-attribute array in the static block below.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:PatternList",null,"silver:compiler:definition:core:Expr"};
	/**
	 * Every table from here down is static, so all instances share one set of equations, and the
	 * tables are indexed by the attribute numbers from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated child or the already-forced value; the getter replaces the first
	 * with the second.
	 */
	private Object child_pt;
	private Object child__G_1;
	private Object child_e;
	
	static {
		// These arrays must exist before initProductionAttributeDefinitions writes into row 0, or
		// that write would fail on a null row; row 1 stays null.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The children may be passed as values or as deferred computations; the location annotation
	 * goes to the superclass constructor.
	 */
	public PmatchRule_c(final NOriginInfo origin, Object c_pt, Object c__G_1, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_pt = c_pt;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
	}
	/**
	 * Same as the constructor above, with a null origin.
	 */
	public PmatchRule_c(Object c_pt, Object c__G_1, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_pt, c__G_1, c_e, a_silver_core_location); }
	public final silver.compiler.extension.patternmatching.NPatternList getChild_pt() {
		// Forcing the child and storing the result back means later calls skip the evaluation and
		// return the same object.
		silver.compiler.extension.patternmatching.NPatternList result = (silver.compiler.extension.patternmatching.NPatternList)Util.demand(child_pt);
		child_pt = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.TArrow_kwd getChild__G_1() {
		silver.compiler.extension.patternmatching.TArrow_kwd result = (silver.compiler.extension.patternmatching.TArrow_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Returns forced children; an index outside 0 to 2 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_pt();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the raw field without forcing, so the caller may get a
	 * deferred child.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_pt;
			case 1: return this.child__G_1;
			case 2: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Looks up the shared equation for synthesized attribute i, which is null if no equation is
	 * set for that index.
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
	 * This production defines its attributes directly and does not forward, so evalForward is
	 * never meant to be reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule_c erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:matchRule_c";
	}
	/**
	 * Forces all three children and unifies each one's runtime type with its declared type. A
	 * mismatch raises an error wrapped in a TraceException that names the failing child, so a bad
	 * 'e' reports child 'e' instead of a bare unification failure.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(this.getChild_pt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'pt' of production 'silver:compiler:extension:patternmatching:matchRule_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:matchRule_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:patternmatching:matchRule_c'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
	}
	static void initProductionAttributeDefinitions() {
		// Joins the two children's unparse strings around an arrow; for example, a pattern list
		// unparsing as "x, y" and an expression unparsing as "1" give "x, y -> 1".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)), new StringCatter((StringCatter)(new StringCatter(" -> ")), (StringCatter)(context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))));
			}
		};
		// Creates the errors collection only if the slot is empty, so the base set here and the
		// piece added below end up on the same CAerrors object, whichever runs first.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value of errors is the pattern list's own error list.
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
			}
		});
		// Repeats the null check so that adding this piece does not depend on the base having been
		// installed first.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Compares the inherited expected pattern count with the length of the pattern
				// list and adds nothing when they are equal. For example, an expected size of 2
				// against a 3-pattern rule gives one error at this node's location that reads
				// "case expression matching against 2 values, but this rule has 3 patterns".
				return ((Integer)context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule)).intValue() == ((ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).length() ? ConsCell.nil : silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new StringCatter((StringCatter)(new StringCatter("case expression matching against ")), new StringCatter((StringCatter)(new StringCatter(String.valueOf(context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule)))), new StringCatter((StringCatter)(new StringCatter(" values, but this rule has ")), new StringCatter((StringCatter)(new StringCatter(String.valueOf(((ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).length()))), (StringCatter)(new StringCatter(" patterns"))))))); }}), ConsCell.nil);
			}
		});
		// Same create-if-absent step as for errors, here for the freeVars collection.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.compiler.definition.core.CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Removes the variables bound by the patterns from the expression's free
				// variables; for example, e using {x, z} with patterns binding {x} leaves {z}.
				// Both inputs are passed as lazy child attributes.
				return silver.util.treeset.PremoveAll.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
			}
		});
		// The pattern list starts from an empty pattern-variable environment.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// Yields a one-element list holding a PmatchRule built from the pattern list's
		// patternList, a Pnothing, the undecorated expression and this node's location. The
		// construction is wrapped in a Thunk, so it runs only when the list element is demanded.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PmatchRule(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pnothing(), Thunk.transformUndecorate(context.childDecoratedLazy(2)), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()); }}), ConsCell.nil);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule_c> {
		/**
		 * Rebuilds a node from AST pieces: it checks the result type, the child count and the
		 * annotation names, then reifies each child against its declared type. A failure on one
		 * child is wrapped with that child's name, the count of 3 and its index.
		 */
		public PmatchRule_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when JVM assertions are enabled; the annotation-name test below
			// is what enforces the rule otherwise.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
			// Unification can bind type variables in resultType, so a caller asking for a
			// polymorphic type receives it fixed to MatchRule.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule_c AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals depends on order and length, so exactly one annotation, named
			// silver:core:location, is accepted; passing none or any extra annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_pt = null;
			try {
				c_pt = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "pt", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "_G_1", 3, 1, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "e", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Reading annotationASTs[0] is valid only because the name check above guaranteed
				// exactly one annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "silver:core:location", e);
			}
			return new PmatchRule_c(c_pt, c__G_1, c_e, a_silver_core_location);
		}
		/**
		 * Takes children at positions 0 to 2 and the location at annotation position 0 without
		 * checking lengths; because counter is 0, the offsets are the plain indices, and short
		 * arrays throw an index exception.
		 */
		public PmatchRule_c constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_pt = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_e = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PmatchRule_c(c_pt, c__G_1, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:matchRule_c"; }
		
		public RTTIManager.Nonterminalton<NMatchRule> getNonterminalton() { return NMatchRule.nonterminalton; }
		/**
		 * The source-level signature of this production, with the arrow token as its unnamed
		 * middle child.
		 */
		public String getTypeUnparse() { return "top::MatchRule ::= pt::PatternList '->' e::Expr ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton instance is returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PmatchRule_c> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PmatchRule_c> getProdleton() { return prodleton; }
	public static final NodeFactory<NMatchRule> factory = new Factory();
	public static final class Factory extends NodeFactory<NMatchRule> {
		/**
		 * Maps the argument arrays positionally onto the constructor without the origin, in the
		 * same order as constructDirect.
		 */
		public final NMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmatchRule_c(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried production type: a three-child function with one location annotation,
			// applied in turn to PatternList, Arrow_kwd, Expr and Location, with MatchRule as the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:matchRule_c";
		}
	}
}
