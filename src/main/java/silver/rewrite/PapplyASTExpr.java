/*
 * Represents a reflected function application f(args, namedArgs) as an ASTExpr node with three
 * lazily held children. Its value attribute hands f's value, the positional argument values and
 * the named argument values to applyAST and returns the applied result. Its pp attribute prints
 * f's document followed by the comma-separated argument documents in parentheses. It does not
 * forward, so evalForward only raises an internal error. Instances come from reified ASTs through
 * the Prodleton, or from a ready child array through constructDirect and the Factory, and the
 * attribute tables are static and shared by every instance.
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
import silver.core.Perror;
import silver.core.Pleft;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

/**
 * Production for the application f(args, namedArgs) of a function value to argument values; a
 * missing argument (`_`) leaves that parameter open.
 */
public final class PapplyASTExpr extends NASTExpr  {

	/**
	 * Each child is stored as passed, possibly as an unevaluated thunk, and is forced by its
	 * getter on first use.
	 */
	public PapplyASTExpr(final NOriginInfo __origin, Object a__0, Object a__1, Object a__2) {
		super();
		this.child_f = a__0;
		this.child_args = a__1;
		this.child_namedArgs = a__2;
	}

	//constructor for prodleton
	public PapplyASTExpr(Object a__0, Object a__1, Object a__2) {
		this(null, a__0, a__1, a__2);
	}

	private Object child_f;
	public final NASTExpr getChild_f() {
		// Forces child f and caches the result in the field, so getChildLazy(0) returns the
		// evaluated node afterwards.
		NASTExpr result = (NASTExpr) Util.demand(child_f);
		child_f = result;
		return result;
	}

	private Object child_args;
	public final NASTExprs getChild_args() {
		// Same force-and-cache step as getChild_f, here for the positional arguments.
		NASTExprs result = (NASTExprs) Util.demand(child_args);
		child_args = result;
		return result;
	}

	private Object child_namedArgs;
	public final NNamedASTExprs getChild_namedArgs() {
		// Same force-and-cache step, here for the named arguments.
		NNamedASTExprs result = (NNamedASTExprs) Util.demand(child_namedArgs);
		child_namedArgs = result;
		return result;
	}

	/**
	 * Indices follow i_f, i_args and i_namedArgs; any index outside 0 to 2 returns null.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_f();
			case 1: return getChild_args();
			case 2: return getChild_namedArgs();
		} return null;

	}

	/**
	 * Returns the children without forcing them, so any child whose getter has not yet run is
	 * still a thunk.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_f;
			case 1: return child_args;
			case 2: return child_namedArgs;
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
	 * Because hasForward is false, this is reached only if the runtime asks for a forward anyway,
	 * and it then throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:applyASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:applyASTExpr";
	}
	public final TypeRep getType() {
		// Forces all three children in the order f, args, namedArgs and unifies each with its
		// declared type. The first failure is rethrown as a TraceException naming that child, and
		// the children after it are not checked.
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
				Reflection.getType(getChild_f())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'f' of production 'silver:rewrite:applyASTExpr'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"),
				Reflection.getType(getChild_args())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'args' of production 'silver:rewrite:applyASTExpr'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs"),
				Reflection.getType(getChild_namedArgs())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'namedArgs' of production 'silver:rewrite:applyASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Child indices; the value equation uses these names, while the pp equation uses the literals
	 * 0, 1 and 2, which match them.
	 */
	public static final int i_f = 0;
	public static final int i_args = 1;
	public static final int i_namedArgs = 2;
	public static final String[] childTypes = { 
		"silver:rewrite:ASTExpr",
		"silver:rewrite:ASTExprs",
		"silver:rewrite:NamedASTExprs"
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_applyASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	/**
	 * One row per child; the static block sizes each row by the inherited-attribute count of that
	 * child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedASTExprs.num_inh_attrs];
	}

	static void initProductionAttributeDefinitions() {
		// Builds the document cat(pp(f), cat(text "(", cat(ppImplode(text ", ", args.pps ++
		// namedArgs.pps), text ")"))), where f's pp is first passed through the Show Document
		// instance's pp member. The list Semigroup append puts the positional documents before the
		// named ones. For example, if f prints as g, args gives a and b, and namedArgs gives one
		// document d, the result reads g(a, b, d). Every part is a thunk, so nothing is printed
		// until the document is demanded.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter("(")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.langutil.pp.PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(", ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)}, null); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(")")); }})); }})); }}));
		}};
		// applyAST gives Left of a message when the application does not type; that is an error here.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The children's attributes are passed as lazy references, so f's value,
			// args.appValues and namedArgs.namedAppValues are computed only when applyAST demands
			// them.
			final Node result = (Node)silver.reflect.util.PapplyAST.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_f, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(i_args, Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(i_namedArgs, Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));
			// Any result that is not a Left is taken as the Right case, and its child 0 is the
			// applied value; for a Left, child 0 is the message passed to error.
			if(result instanceof Pleft)
				return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), result.getChild(0)));
			return result.getChild(0);
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<PapplyASTExpr> {
	/**
	 * Checks, in order, that the requested type unifies with ASTExpr, that there are exactly 3
	 * child ASTs and that no annotations are given. It then reifies f, args and namedArgs from
	 * childASTs 0, 1 and 2 with their declared types. The first child that fails to reify stops
	 * the rest and is reported with the production name, its child name, the count 3 and its
	 * index.
	 */
	public PapplyASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:applyASTExpr AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:rewrite:applyASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:applyASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_f = null;
		Object c_args = null;
		Object c_namedArgs = null;
		try {
			c_f = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "f", 3, 0, e);
		}
		try {
			c_args = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "args", 3, 1, e);
		}
		try {
			c_namedArgs = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[2]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "namedArgs", 3, 2, e);
		}
		return new PapplyASTExpr(c_f, c_args, c_namedArgs);
	}
	/**
	 * Takes children 0, 1 and 2 as f, args and namedArgs without checking their types; an array
	 * shorter than three entries throws an index exception.
	 */
	public PapplyASTExpr constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_f = children[counter];
		counter++;
		Object c_args = children[counter];
		counter++;
		Object c_namedArgs = children[counter];
		counter++;
		counter = 0;

		return new PapplyASTExpr(c_f, c_args, c_namedArgs);
	}
	public String getName() { return "silver:rewrite:applyASTExpr"; }
	public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
	/**
	 * Signature text reported through reflection; it lists the children in the same order as
	 * childTypes and reify.
	 */
	public String getTypeUnparse() { return "top::ASTExpr ::= f::ASTExpr args::ASTExprs namedArgs::NamedASTExprs "; }
	public int getChildCount() { return 3; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PapplyASTExpr> getProdleton() { return prodleton; }
/**
 * Shared instance returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PapplyASTExpr> prodleton = new PapplyASTExpr.Prodleton();



public static final NodeFactory<NASTExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NASTExpr> {
	/**
	 * Builds the node from the first three entries of children, in the order f, args, namedArgs.
	 */
	public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PapplyASTExpr(children[0], children[1], children[2]);
	}
	/**
	 * Curried type of the constructor: three positional parameters and no named ones, applied to
	 * ASTExpr, ASTExprs and NamedASTExprs in turn, with ASTExpr as the result.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:NamedASTExprs"))
		, new BaseTypeRep("silver:rewrite:ASTExpr"));
	}
	public final String toString() { return "silver:rewrite:applyASTExpr"; }
}

}
