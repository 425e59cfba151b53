/*
 * A NamedASTExpr node pairs a String name n with an ASTExpr value v to represent a named argument
 * or annotation. Each child is stored as given, possibly unevaluated, and the value demanded on
 * first typed access replaces what was stored. The pp attribute renders n, "=", then v's pretty
 * print. The namedValue attribute builds a core namedAST from n and v's value. The namedAppValue
 * attribute pairs n with maybe v's value, giving nothing when v is a missingArgASTExpr. The shared
 * static tables are filled by initProductionAttributeDefinitions, the Prodleton reifies both
 * children from ASTs, and Factory builds a node from a two-element array.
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
import silver.core.PnamedAST;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

/**
 * Production for a named argument or annotation n=v.
 */
public final class PnamedASTExpr extends NNamedASTExpr  {

	/**
	 * The origin is not stored. Either child may arrive as an unevaluated object, which the
	 * getters demand later.
	 */
	public PnamedASTExpr(final NOriginInfo __origin, Object a__0, Object a__1) {
		super();
		this.child_n = a__0;
		this.child_v = a__1;
	}

	//constructor for prodleton
	public PnamedASTExpr(Object a__0, Object a__1) {
		this(null, a__0, a__1);
	}

	private Object child_n;
	/**
	 * The demanded value is written back into child_n, so later calls pass the stored StringCatter
	 * to Util.demand instead of the original object. The cast fails with ClassCastException if the
	 * value is not a StringCatter.
	 */
	public final StringCatter getChild_n() {
		StringCatter result = (StringCatter) Util.demand(child_n);
		child_n = result;
		return result;
	}

	private Object child_v;
	/**
	 * This works like getChild_n: the demanded ASTExpr replaces the stored object in child_v.
	 */
	public final NASTExpr getChild_v() {
		NASTExpr result = (NASTExpr) Util.demand(child_v);
		child_v = result;
		return result;
	}

	/**
	 * This getter demands each child, whereas getChildLazy below returns the stored object
	 * untouched, which may still be unevaluated.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_n();
			case 1: return getChild_v();
		} return null;

	}

	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_n;
			case 1: return child_v;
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

	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:namedASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:namedASTExpr";
	}
	/**
	 * Each child's runtime type is unified with its declared type, which demands the child. A
	 * failed unification is wrapped in a TraceException that names the child. Because n is checked
	 * first, an error in n is reported before v is ever demanded.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("String"),
				Reflection.getType(getChild_n())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'n' of production 'silver:rewrite:namedASTExpr'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
				Reflection.getType(getChild_v())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'v' of production 'silver:rewrite:namedASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:NamedASTExpr");
	}

	/**
	 * These indices follow the child order used by the constructor, getChild, reify and
	 * constructDirect.
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;
	/**
	 * n is a String rather than a nonterminal, so its entry is null. Only v is named as a
	 * nonterminal type.
	 */
	public static final String[] childTypes = { 
		null,
		"silver:rewrite:ASTExpr"
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTExpr.num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Both entries are -1, so neither child is listed with a type variable here.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only child 1 (v) receives an inherited-attribute table, sized for ASTExpr. Slot 0 stays
		// null because the String child has nothing to inherit.
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	static void initProductionAttributeDefinitions() {
		// This builds cat(text(n), cat(text("="), pp(v))) with every part wrapped in a Thunk, so
		// v's pretty print is computed only when the document is rendered. For example, n = "x"
		// with v printing as 1 renders as x=1.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(context.childAsIsLazy(i_n)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter("=")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }})); }}));
		}};
		// v's value is passed as a lazy reference. A missingArgASTExpr child therefore raises its
		// error only if the namedAST's value is demanded.
		synthesizedAttributes[Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new PnamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(i_n), context.childDecoratedSynthesizedLazy(i_v, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
		}};
		// A missing value gives nothing, which leaves the named parameter open in an application.
		synthesizedAttributes[Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// v is decorated and undecorated right away so its production can be tested, and only
			// the just branch stays lazy. For example, y=_ gives pair("y", nothing), while y=e
			// gives pair("y", just(value of e)).
			return new Ppair(context.childAsIsLazy(i_n), context.childDecorated(i_v).undecorate() instanceof PmissingArgASTExpr ? new Pnothing() : new Pjust(context.childDecoratedSynthesizedLazy(i_v, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<PnamedASTExpr> {
	/**
	 * After the type, child-count and annotation checks, n is reified as a String and then v as an
	 * ASTExpr. A failure in either is wrapped in a ChildReifyTraceException that records the
	 * child's name and its index among the two children.
	 */
	public PnamedASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExpr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTExpr AST.");
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:namedASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		// The expected array is empty, so any annotation name at all makes reify fail.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:namedASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		Object c_v = null;
		try {
			c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:namedASTExpr", "n", 2, 0, e);
		}
		try {
			c_v = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:namedASTExpr", "v", 2, 1, e);
		}
		return new PnamedASTExpr(c_n, c_v);
	}
	/**
	 * Children are read by position, n first and then v, so the array needs at least two entries.
	 * annos is not read.
	 */
	public PnamedASTExpr constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_n = children[counter];
		counter++;
		Object c_v = children[counter];
		counter++;
		counter = 0;

		return new PnamedASTExpr(c_n, c_v);
	}
	public String getName() { return "silver:rewrite:namedASTExpr"; }
	public RTTIManager.Nonterminalton<NNamedASTExpr> getNonterminalton() { return NNamedASTExpr.nonterminalton; }
	public String getTypeUnparse() { return "top::NamedASTExpr ::= n::String v::ASTExpr "; }
	public int getChildCount() { return 2; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PnamedASTExpr> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PnamedASTExpr> prodleton = new PnamedASTExpr.Prodleton();



public static final NodeFactory<NNamedASTExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NNamedASTExpr> {
	public final NNamedASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// This relies on the same positional order as constructDirect: children[0] is n and
		// children[1] is v.
		return new PnamedASTExpr(children[0], children[1]);
	}
	public final AppTypeRep getType() {
		// The nested AppTypeRep describes a curried two-argument function, String to ASTExpr to
		// NamedASTExpr.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTExpr"))
		, new BaseTypeRep("silver:rewrite:NamedASTExpr"));
	}
	public final String toString() { return "silver:rewrite:namedASTExpr"; }
}

}
