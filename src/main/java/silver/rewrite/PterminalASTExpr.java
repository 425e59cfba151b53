/*
 * Represents a strategy-language expression that builds a terminal term from a terminal name, a
 * lexeme expression and a location expression. The three children are stored as given, possibly
 * unevaluated, and each getter forces its child once and caches the result. The pp attribute
 * prints the construction, and the value attribute turns it into a core PterminalAST whose lexeme
 * and location are reified from the children's values only when first needed. The Prodleton
 * rebuilds a node from reflected child ASTs after checking the type, the child count and the
 * annotations, and the Factory builds one straight from a children array; both share the static
 * attribute tables that initProductionAttributeDefinitions fills.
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
import silver.core.PterminalAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

/**
 * Production for a construction terminal(terminalName, lexeme, location) of a terminal term.
 */
public final class PterminalASTExpr extends NASTExpr  {

	/**
	 * The origin argument is accepted but not stored; children may be thunks and are only forced
	 * by the typed getters.
	 */
	public PterminalASTExpr(final NOriginInfo __origin, Object a__0, Object a__1, Object a__2) {
		super();
		this.child_terminalName = a__0;
		this.child_lexeme = a__1;
		this.child_location = a__2;
	}

	//constructor for prodleton
	public PterminalASTExpr(Object a__0, Object a__1, Object a__2) {
		// Used by the Prodleton, which has no origin to pass, so null is given for it.
		this(null, a__0, a__1, a__2);
	}

	private Object child_terminalName;
	/**
	 * Util.demand forces a thunk, and writing the result back means later calls skip
	 * re-evaluation; a child of another runtime type fails the cast here.
	 */
	public final StringCatter getChild_terminalName() {
		StringCatter result = (StringCatter) Util.demand(child_terminalName);
		child_terminalName = result;
		return result;
	}

	private Object child_lexeme;
	public final NASTExpr getChild_lexeme() {
		NASTExpr result = (NASTExpr) Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}

	private Object child_location;
	public final NASTExpr getChild_location() {
		NASTExpr result = (NASTExpr) Util.demand(child_location);
		child_location = result;
		return result;
	}

	/**
	 * Forces the requested child; any index outside 0 to 2 falls out of the switch and yields
	 * null.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_terminalName();
			case 1: return getChild_lexeme();
			case 2: return getChild_location();
		} return null;

	}

	/**
	 * Returns the stored child without forcing it, so before the first typed getter call this may
	 * still be a thunk.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_terminalName;
			case 1: return child_lexeme;
			case 2: return child_location;
		} return null;

	}

	public final int getNumberOfChildren() {
		return 3;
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

	/**
	 * Reaching this means hasForward and the caller disagree, because this production defines
	 * every attribute itself.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:terminalASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:terminalASTExpr";
	}
	/**
	 * Forces all three children and checks that each runtime type unifies with its declared type,
	 * naming the failing child in the TraceException; on success the result is the ASTExpr type.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("String"),
				Reflection.getType(getChild_terminalName())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'terminalName' of production 'silver:rewrite:terminalASTExpr'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
				Reflection.getType(getChild_lexeme())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'lexeme' of production 'silver:rewrite:terminalASTExpr'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
				Reflection.getType(getChild_location())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'location' of production 'silver:rewrite:terminalASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * These indices follow the constructor order and the getChild switch, and the attribute
	 * definitions use them to address children.
	 */
	public static final int i_terminalName = 0;
	public static final int i_lexeme = 1;
	public static final int i_location = 2;
	/**
	 * The String child has a null entry, while the two expression children name their nonterminal.
	 */
	public static final String[] childTypes = { 
		null,
		"silver:rewrite:ASTExpr",
		"silver:rewrite:ASTExpr"
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_terminalASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	/**
	 * Row 0 is left null because the String child takes no inherited attributes; rows 1 and 2 are
	 * sized in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NASTExpr.num_inh_attrs];
	}

	/**
	 * The synthesized table stays empty until this runs, so it must be called before any node of
	 * this production is decorated.
	 */
	static void initProductionAttributeDefinitions() {
		// Nests Pcat pairs of thunked documents to print terminal(name, lexeme, location), taking
		// each expression child's own pp attribute through the Show instance's pp member; for
		// example name Id, a lexeme printing as x and a location printing as L give terminal(Id,
		// x, L).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter("terminal(")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(context.childAsIsLazy(i_terminalName)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(", ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(", ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(")")); }})); }})); }})); }})); }})); }}));
		}};
		// The lexeme must evaluate to a String and the location to a Location; either failing is an error.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The terminal name is passed through lazily, and the lexeme and location are wrapped
			// in thunks, so neither child value is reified until the PterminalAST's own children
			// are demanded.
			return new PterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(i_terminalName), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Reifies the lexeme child's value as a String without a static type check; a
				// value of another type shows up only when this thunk is forced.
				return silver.reflect.util.PreifyUnchecked.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("String"), context.childDecoratedSynthesizedLazy(i_lexeme, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
			}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Same as the lexeme, but the location child's value is reified as
				// silver:core:Location.
				return silver.reflect.util.PreifyUnchecked.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:core:Location"), context.childDecoratedSynthesizedLazy(i_location, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
			}}));
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<PterminalASTExpr> {
	/**
	 * Runs three checks before reifying any child: the requested type must unify with ASTExpr,
	 * there must be three child ASTs, and there must be no annotations.
	 */
	public PterminalASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		// Only checked when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		// Unifying lets a type variable in resultType bind to ASTExpr, while a different concrete
		// type raises an error.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:terminalASTExpr AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:rewrite:terminalASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
		}
		// Empty, so any annotation name at all makes the Arrays.equals check fail.
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:terminalASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_terminalName = null;
		Object c_lexeme = null;
		Object c_location = null;
		// Each child is reified against its declared type, and a failure is rethrown naming the
		// child, the child count of 3 and its index.
		try {
			c_terminalName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:terminalASTExpr", "terminalName", 3, 0, e);
		}
		try {
			c_lexeme = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:terminalASTExpr", "lexeme", 3, 1, e);
		}
		try {
			c_location = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[2]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:terminalASTExpr", "location", 3, 2, e);
		}
		return new PterminalASTExpr(c_terminalName, c_lexeme, c_location);
	}
	/**
	 * Takes the first three entries in order; the annotations array is not read.
	 */
	public PterminalASTExpr constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_terminalName = children[counter];
		counter++;
		Object c_lexeme = children[counter];
		counter++;
		Object c_location = children[counter];
		counter++;
		counter = 0;

		return new PterminalASTExpr(c_terminalName, c_lexeme, c_location);
	}
	public String getName() { return "silver:rewrite:terminalASTExpr"; }
	public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
	public String getTypeUnparse() { return "top::ASTExpr ::= terminalName::String lexeme::ASTExpr location::ASTExpr "; }
	public int getChildCount() { return 3; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
/**
 * All nodes share the single static prodleton.
 */
public RTTIManager.Prodleton<PterminalASTExpr> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PterminalASTExpr> prodleton = new PterminalASTExpr.Prodleton();



/**
 * A shared factory whose invoke drops the origin context and annotations and expects at least
 * three children.
 */
public static final NodeFactory<NASTExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NASTExpr> {
	public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PterminalASTExpr(children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// Builds the function type String, ASTExpr, ASTExpr to ASTExpr, with FunctionTypeRep
		// carrying the arity of 3.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"))
		, new BaseTypeRep("silver:rewrite:ASTExpr"));
	}
	public final String toString() { return "silver:rewrite:terminalASTExpr"; }
}

}
