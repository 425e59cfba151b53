/*
 * Builds the expression node `prodName(children, annotations)`, whose value is a nonterminal AST
 * assembled from a name string, positional child expressions and named annotation expressions. The
 * three children are stored either as thunks or as forced values. The getChild_ accessors force a
 * child on first use and write the result back into its field. The value attribute folds the
 * children's values into a cons/nil AST list and the annotations' named values into a named
 * cons/nil list, then pairs both with the name. The pp attribute prints the name followed by the
 * parenthesized, comma-joined documents of both lists. The Prodleton reifies the three children in
 * order, and Factory builds the node straight from a positional array.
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
import silver.core.Pfoldr;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

/**
 * Production for a construction prodName(children, annotations) of a nonterminal term.
 */
public final class PprodCallASTExpr extends NASTExpr  {

	public PprodCallASTExpr(final NOriginInfo __origin, Object a__0, Object a__1, Object a__2) {
		super();
		this.child_prodName = a__0;
		this.child_children = a__1;
		this.child_annotations = a__2;
	}

	//constructor for prodleton
	public PprodCallASTExpr(Object a__0, Object a__1, Object a__2) {
		this(null, a__0, a__1, a__2);
	}

	private Object child_prodName;
	/**
	 * Util.demand forces the field if it holds a thunk. Storing the result back means later calls
	 * skip the forcing. A value that is not a StringCatter fails at the cast.
	 */
	public final StringCatter getChild_prodName() {
		StringCatter result = (StringCatter) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	private Object child_children;
	/**
	 * This accessor forces and caches in the same way as getChild_prodName, and casts the result
	 * to NASTExprs.
	 */
	public final NASTExprs getChild_children() {
		NASTExprs result = (NASTExprs) Util.demand(child_children);
		child_children = result;
		return result;
	}

	private Object child_annotations;
	/**
	 * This accessor forces and caches in the same way, and casts the result to NNamedASTExprs.
	 */
	public final NNamedASTExprs getChild_annotations() {
		NNamedASTExprs result = (NNamedASTExprs) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	/**
	 * Indexes 0 to 2 return the forced child and any other index returns null. Calling this
	 * therefore also replaces a thunk in the field with its value.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_prodName();
			case 1: return getChild_children();
			case 2: return getChild_annotations();
		} return null;

	}

	/**
	 * Returns the raw field without forcing it. The result may be a thunk or an already forced
	 * value, depending on whether a getChild_ accessor has run.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_prodName;
			case 1: return child_children;
			case 2: return child_annotations;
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

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:prodCallASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:prodCallASTExpr";
	}
	/**
	 * Each child's runtime type is unified with its declared type. This forces all three children.
	 * A failed unification is wrapped in a TraceException that names the child involved, and it
	 * stops before the later children are checked.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("String"),
				Reflection.getType(getChild_prodName())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'prodName' of production 'silver:rewrite:prodCallASTExpr'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"),
				Reflection.getType(getChild_children())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'children' of production 'silver:rewrite:prodCallASTExpr'", e);
		}
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs"),
				Reflection.getType(getChild_annotations())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'annotations' of production 'silver:rewrite:prodCallASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;
	/**
	 * The String child has a null entry, while the two nonterminal children carry their type
	 * names.
	 */
	public static final String[] childTypes = { 
		null,
		"silver:rewrite:ASTExprs",
		"silver:rewrite:NamedASTExprs"
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_prodCallASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	/**
	 * There is one row per child. Row 0, for the String child, stays null, and the static block
	 * below sizes rows 1 and 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal, so the
		// indexes Init assigns for those nonterminals fit.
		childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedASTExprs.num_inh_attrs];
	}

	static void initProductionAttributeDefinitions() {
		// Builds Pcat(text(name), Pcat(text("("), Pcat(implode(", ", docs), text(")")))). In this
		// structure, docs is the children's pps list followed by the annotations' pps list, joined
		// by the List append member. For example, name f with child documents a and b and one
		// annotation document d prints as f(a, b, d). Every piece is a Thunk, so nothing is
		// printed until the document is demanded.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(context.childAsIsLazy(i_prodName)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter("(")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.langutil.pp.PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(", ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)}, null); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(")")); }})); }})); }}));
		}};
		// The value is the nonterminalAST of the name with the children values and named values in order.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The name is passed lazily as is, and the two lists are thunks. Children and
			// annotations are therefore only evaluated when the nonterminalAST is inspected.
			return new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(i_prodName), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// foldr with consAST over the children's values and a nilAST seed keeps their
				// order. For example, [v1, v2] becomes consAST(v1, consAST(v2, nilAST())).
				return Pfoldr.invoke(new OriginContext(context.undecorate(), null), PconsAST.factory, new PnilAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true)), context.childDecoratedSynthesizedLazy(i_children, Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs));
			}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The same fold is applied to the named values, using the named cons and nil. An
				// empty annotation list gives just nilNamedAST().
				return Pfoldr.invoke(new OriginContext(context.undecorate(), null), PconsNamedAST.factory, new PnilNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true)), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));
			}}));
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<PprodCallASTExpr> {
	/**
	 * The type, child count and annotation checks run first. Then each child is reified against
	 * its declared type in order, so a failure in child 0 stops reify before children 1 and 2 are
	 * attempted.
	 */
	public PprodCallASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:prodCallASTExpr AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:rewrite:prodCallASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:prodCallASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_prodName = null;
		Object c_children = null;
		Object c_annotations = null;
		try {
			// A reification failure is rethrown as ChildReifyTraceException carrying the
			// production name, the child name, the child count 3 and this child's index, so the
			// message locates the bad child AST.
			c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:prodCallASTExpr", "prodName", 3, 0, e);
		}
		try {
			c_children = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:prodCallASTExpr", "children", 3, 1, e);
		}
		try {
			c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[2]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:prodCallASTExpr", "annotations", 3, 2, e);
		}
		return new PprodCallASTExpr(c_prodName, c_children, c_annotations);
	}
	/**
	 * Reads children[0], [1] and [2] in that order and ignores annos. An array shorter than three
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public PprodCallASTExpr constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_prodName = children[counter];
		counter++;
		Object c_children = children[counter];
		counter++;
		Object c_annotations = children[counter];
		counter++;
		counter = 0;

		return new PprodCallASTExpr(c_prodName, c_children, c_annotations);
	}
	public String getName() { return "silver:rewrite:prodCallASTExpr"; }
	public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
	public String getTypeUnparse() { return "top::ASTExpr ::= prodName::String children::ASTExprs annotations::NamedASTExprs "; }
	public int getChildCount() { return 3; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PprodCallASTExpr> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PprodCallASTExpr> prodleton = new PprodCallASTExpr.Prodleton();



public static final NodeFactory<NASTExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NASTExpr> {
	/**
	 * Positions 0 to 2 map to prodName, children and annotations. The origin context and the
	 * annotation array are not used.
	 */
	public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PprodCallASTExpr(children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// The type is built by applying a three-argument function type, one parameter at a time,
		// to String, ASTExprs and NamedASTExprs, with ASTExpr as the result type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:NamedASTExprs"))
		, new BaseTypeRep("silver:rewrite:ASTExpr"));
	}
	public final String toString() { return "silver:rewrite:prodCallASTExpr"; }
}

}
