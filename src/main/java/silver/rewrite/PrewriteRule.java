/*
 * Builds the strategy node that rewrites a term by a pattern and a right-hand-side expression. The
 * inherited term flows to the pattern child as matchWith. The pattern's Maybe substitution is
 * unwrapped with fromJust and handed to the right-hand side as substitutionEnv. The result maps
 * over that Maybe, so a failed match gives nothing and a successful one gives just the right-hand
 * side's value. Because every step is lazy, the order in which attributes are demanded decides
 * when fromJust runs. The pp attribute prints the rule back as text. The Prodleton reifies the
 * pattern, then the right-hand side, and Factory builds the node from two positional arguments.
 */
package silver.rewrite;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import common.Decorable;
import common.Tracked;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

/**
 * Production for the rewrite rule `rule on pattern -> rhs end`: the term is matched against the
 * pattern and, on success, replaced by the value of rhs under the variables the match bound.
 */
public final class PrewriteRule extends NStrategy  {

	public PrewriteRule(final NOriginInfo __origin, Object a__0, Object a__1) {
		super();
		this.child_pattern = a__0;
		this.child_rhs = a__1;
	}

	//constructor for prodleton
	public PrewriteRule(Object a__0, Object a__1) {
		this(null, a__0, a__1);
	}

	private Object child_pattern;
	/**
	 * Util.demand forces the field if it holds a thunk, and the forced pattern is stored back. A
	 * value that is not an NASTPattern fails at the cast.
	 */
	public final NASTPattern getChild_pattern() {
		NASTPattern result = (NASTPattern) Util.demand(child_pattern);
		child_pattern = result;
		return result;
	}

	private Object child_rhs;
	/**
	 * This accessor forces and caches in the same way, and casts the result to NASTExpr.
	 */
	public final NASTExpr getChild_rhs() {
		NASTExpr result = (NASTExpr) Util.demand(child_rhs);
		child_rhs = result;
		return result;
	}

	/**
	 * Index 0 is the pattern and index 1 the right-hand side, both forced. Any other index returns
	 * null.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_pattern();
			case 1: return getChild_rhs();
		} return null;

	}

	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_pattern;
			case 1: return child_rhs;
		} return null;

	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Every attribute this strategy answers must come from the tables filled in
	 * initProductionAttributeDefinitions, because nothing is forwarded.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:rewriteRule erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:rewrite:rewriteRule";
	}
	/**
	 * Both children are forced and unified with their declared types in order. A pattern mismatch
	 * throws before the right-hand side is checked.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"),
				Reflection.getType(getChild_pattern())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'pattern' of production 'silver:rewrite:rewriteRule'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
				Reflection.getType(getChild_rhs())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'rhs' of production 'silver:rewrite:rewriteRule'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	public static final int i_pattern = 0;
	public static final int i_rhs = 1;
	public static final String[] childTypes = { 
		"silver:rewrite:ASTPattern",
		"silver:rewrite:ASTExpr"
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteRule;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row 0 holds the pattern's inherited attributes and row 1 holds the right-hand side's,
		// each sized by its nonterminal's count.
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	static void initProductionAttributeDefinitions() {
		// Joins the text pieces and the two children's documents. For example, a pattern document
		// P and a right-hand-side document E give "rule on P -> E end". Each part is a thunk.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter("rule on ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(" -> ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(" end")); }})); }})); }})); }}));
		}};
		// The pattern is matched against the term itself.
		childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The inherited term is passed through attrAccessCopy on an OriginContext built from
			// the undecorated rule node, rather than being handed to the pattern as is.
			return new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
		}};
		// The right-hand side sees the variables bound by the match; it is only evaluated when the
		// match succeeded.
		childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Decorates the pattern's Maybe substitution with this node as parent and no inherited
			// attributes, then reads fromJust. A nothing substitution has no value for fromJust,
			// so this must never be demanded before the match is known to succeed.
			return ((Decorable)context.childDecorated(0).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
		}};
		// A failed match fails the rule; a successful one gives the value of the right-hand side.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Maps the lambda below over the pattern's substitution. For example, nothing stays
			// nothing. just([("x", a)]) calls the lambda, which reads rhs.value. Reading that
			// value demands substitutionEnv, which unwraps the same just and gives the environment
			// [("x", a)], and the result is just(value). The map never calls the lambda on
			// nothing, which is what keeps fromJust off the failure path.
			return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<NAST>() {
				public final NAST invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The lambda ignores its argument and reads the right-hand side's value. The
					// substitution reaches rhs through the substitutionEnv inherited attribute
					// instead.
					return (NAST)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
				}
				public final TypeRep getType() {
					// Declares the lambda as a one-argument function from a list of (String, AST)
					// pairs to an AST.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new BaseTypeRep("silver:core:AST"));
				}
				public final String toString() {
					return "lambda at silver:rewrite:Strategy.sv:rewriteRule";
				}
			}, context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<PrewriteRule> {
	/**
	 * After the type, child-count and annotation checks, the pattern is reified as ASTPattern and
	 * then the right-hand side as ASTExpr. A failure names the child and its index out of 2.
	 */
	public PrewriteRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rewriteRule AST.");
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:rewriteRule expected 2 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:rewriteRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_pattern = null;
		Object c_rhs = null;
		try {
			c_pattern = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:rewriteRule", "pattern", 2, 0, e);
		}
		try {
			c_rhs = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:rewriteRule", "rhs", 2, 1, e);
		}
		return new PrewriteRule(c_pattern, c_rhs);
	}
	/**
	 * Reads children[0] as the pattern and children[1] as the right-hand side and ignores annos.
	 * Fewer than two entries throw ArrayIndexOutOfBoundsException.
	 */
	public PrewriteRule constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_pattern = children[counter];
		counter++;
		Object c_rhs = children[counter];
		counter++;
		counter = 0;

		return new PrewriteRule(c_pattern, c_rhs);
	}
	public String getName() { return "silver:rewrite:rewriteRule"; }
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
	public String getTypeUnparse() { return "top::Strategy ::= pattern::ASTPattern rhs::ASTExpr "; }
	public int getChildCount() { return 2; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PrewriteRule> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PrewriteRule> prodleton = new PrewriteRule.Prodleton();



public static final NodeFactory<NStrategy> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategy> {
	public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Positions 0 and 1 map to the pattern and the right-hand side. The origin context and
		// annotations are not used.
		return new PrewriteRule(children[0], children[1]);
	}
	public final AppTypeRep getType() {
		// A two-argument function type applied to ASTPattern and then ASTExpr, with Strategy as
		// the result type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTExpr"))
		, new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() { return "silver:rewrite:rewriteRule"; }
}

}
