/*
 * Implements the traversal strategy, which applies per-child and per-annotation strategies to a
 * term built by a named production. Its result reads the inherited term, rejects anything that is
 * not a PnonterminalAST with the same production name, then decorates the term's child list with
 * the child strategies and its annotation list with the annotation strategies. Only when both of
 * those traversal results are Pjust does it rebuild a PnonterminalAST of the same name from the
 * two payloads. The pp attribute prints the traversal with its strategies, and the Prodleton and
 * Factory build nodes from reflected ASTs or a children array. Children are forced on first access
 * and cached in place.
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
import silver.core.NASTs;
import silver.core.NNamedASTs;
import silver.core.PnonterminalAST;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * Production for the congruence traversal `traverse prodName(s1, ..., a=s)`: on a term built by
 * prodName it applies the i-th strategy to the i-th child and each named strategy to the annotation
 * of that name, and fails on any other term or if any of those strategies fails.
 */
public final class Ptraversal extends NStrategy  {

	/**
	 * The origin argument is accepted but not stored; the three children are kept unevaluated
	 * until a getter forces them.
	 */
	public Ptraversal(final NOriginInfo __origin, Object a__0, Object a__1, Object a__2) {
		super();
		this.child_prodName = a__0;
		this.child_childStrategies = a__1;
		this.child_annotationStrategies = a__2;
	}

	//constructor for prodleton
	public Ptraversal(Object a__0, Object a__1, Object a__2) {
		// Passes null for the origin, which the Prodleton does not have.
		this(null, a__0, a__1, a__2);
	}

	private Object child_prodName;
	public final StringCatter getChild_prodName() {
		StringCatter result = (StringCatter) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	private Object child_childStrategies;
	/**
	 * The strategies are held as a cons list; demanding forces only the list head cell, not the
	 * strategies in it.
	 */
	public final ConsCell getChild_childStrategies() {
		ConsCell result = (ConsCell) Util.demand(child_childStrategies);
		child_childStrategies = result;
		return result;
	}

	private Object child_annotationStrategies;
	/**
	 * Each element of this list is a Pair node whose child 0 is an annotation name and child 1 its
	 * strategy, as the pp and getType code read them.
	 */
	public final ConsCell getChild_annotationStrategies() {
		ConsCell result = (ConsCell) Util.demand(child_annotationStrategies);
		child_annotationStrategies = result;
		return result;
	}

	/**
	 * Forces the child; indices other than 0 to 2 give null.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_prodName();
			case 1: return getChild_childStrategies();
			case 2: return getChild_annotationStrategies();
		} return null;

	}

	/**
	 * Returns the child unforced, so it may still be a thunk.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_prodName;
			case 1: return child_childStrategies;
			case 2: return child_annotationStrategies;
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
	 * Only reached if a caller ignores hasForward returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:traversal erroneously claimed to forward");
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
		return "silver:rewrite:traversal";
	}
	/**
	 * Forces each child and checks it against String, [Strategy] and [Pair<String Strategy>] in
	 * turn, wrapping a failure in a TraceException that names the child.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("String"),
				Reflection.getType(getChild_prodName())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'prodName' of production 'silver:rewrite:traversal'", e);
		}
		try {
		if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:rewrite:Strategy")),
				Reflection.getType(getChild_childStrategies())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'childStrategies' of production 'silver:rewrite:traversal'", e);
		}
		try {
		if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:Strategy"))),
				Reflection.getType(getChild_annotationStrategies())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 'annotationStrategies' of production 'silver:rewrite:traversal'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	public static final int i_prodName = 0;
	public static final int i_childStrategies = 1;
	public static final int i_annotationStrategies = 2;
	/**
	 * No child is a plain nonterminal, so every entry is null.
	 */
	public static final String[] childTypes = { 
		null,
		null,
		null
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_traversal;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];

	/**
	 * No row is filled in, since the strategies are decorated directly in the attribute code
	 * rather than through this table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Both tables start empty, so this must run before any traversal node is decorated.
	 */
	static void initProductionAttributeDefinitions() {
		// Printed as traverse prodName(s1, s2, a=s), the child strategies first, then the annotation ones.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Collects one document per argument in printing order before they are joined.
			final java.util.ArrayList<Object> docs = new java.util.ArrayList<Object>();
			for(ConsCell l = (ConsCell)context.childAsIs(i_childStrategies); !l.nil(); l = l.tail()) {
				// Each strategy is forced and decorated with this node as parent and no inherited
				// attributes, which is enough to read its pp.
				docs.add(((NStrategy)Util.demand(l.head())).decorate(context, (Lazy[])null).synthesized(Init.silver_langutil_pp__ON__silver_rewrite_Strategy));
			}
			for(ConsCell l = (ConsCell)context.childAsIs(i_annotationStrategies); !l.nil(); l = l.tail()) {
				final Node p = (Node)Util.demand(l.head());
				// Prints the pair's name with an equals sign straight before the strategy's
				// document, with no spaces, as in loc=s.
				docs.add(new silver.langutil.pp.Pcat(new silver.langutil.pp.Ptext(new StringCatter(p.getChild(0).toString() + "=")), ((NStrategy)p.getChild(1)).decorate(context, (Lazy[])null).synthesized(Init.silver_langutil_pp__ON__silver_rewrite_Strategy)));
			}
			ConsCell list = ConsCell.nil;
			// Walking backward while consing keeps the original order: for docs d1, d2, d3 the
			// list grows to (d3), then (d2, d3), then (d1, d2, d3).
			for(int i = docs.size() - 1; i >= 0; i--) list = new ConsCell(docs.get(i), list);
			final ConsCell args = list;
			// Joins the argument documents with a comma and a space inside the parentheses; for
			// prodName foo, child strategies printing as s1 and s2 and one annotation loc printing
			// as s, the output is traverse foo(s1, s2, loc=s).
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter("traverse ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(context.childAsIsLazy(i_prodName)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter("(")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.langutil.pp.PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(", ")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return args; }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(new StringCatter(")")); }})); }})); }})); }}));
		}};
		// The children get the child strategies and the annotations the named strategies, and both
		// traversal results must succeed. Annotations without a strategy are kept as they are.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The term is supplied by the parent; for example rewriteWith sets it to the reflected
			// AST of its input.
			final Node term = (Node)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy);
			// Production names are compared as strings, so a term built by foo:bar given a
			// traversal naming foo:baz yields nothing, as does any terminal or other
			// non-production term.
			if(!(term instanceof PnonterminalAST) || !((PnonterminalAST)term).getChild_prodName().toString().equals(context.childAsIs(i_prodName).toString()))
				return new Pnothing();
			// The term's child ASTs are decorated with this node's child strategy list as an
			// inherited attribute, and their traversalResult gives the combined outcome.
			final Object children = ((PnonterminalAST)term).getChild_children().decorate(context, Util.populateInh(NASTs.num_inh_attrs, new int[] {Init.silver_rewrite_childStrategies__ON__silver_core_ASTs}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childAsIs(i_childStrategies); }}})).synthesized(Init.silver_rewrite_traversalResult__ON__silver_core_ASTs);
			// Any result that is not a Pjust counts as failure, and the annotations are then never
			// traversed.
			if(!(children instanceof Pjust))
				return new Pnothing();
			// Runs only after the children succeeded, giving the term's annotation ASTs the named
			// strategy list the same way.
			final Object annotations = ((PnonterminalAST)term).getChild_annotations().decorate(context, Util.populateInh(NNamedASTs.num_inh_attrs, new int[] {Init.silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childAsIs(i_annotationStrategies); }}})).synthesized(Init.silver_rewrite_traversalResult__ON__silver_core_NamedASTs);
			if(!(annotations instanceof Pjust))
				return new Pnothing();
			// Rebuilds the term under this node's production name, which equals the term's after
			// the check above, using the payload at child 0 of each Pjust.
			return new Pjust(new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(i_prodName), ((Node)children).getChild(0), ((Node)annotations).getChild(0)));
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<Ptraversal> {
	/**
	 * Checks that the requested type unifies with Strategy, that there are three child ASTs and
	 * that no annotations are given, before reifying the children.
	 */
	public Ptraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		// A type variable in resultType can bind to Strategy here, while another concrete type is
		// an error.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:traversal AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:rewrite:traversal expected 3 child(ren), but got " + childASTs.length + ".");
		}
		// Empty, so any annotation name fails the comparison.
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:traversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_prodName = null;
		Object c_childStrategies = null;
		Object c_annotationStrategies = null;
		// Children are reified in order against their declared types, and a failure is rethrown
		// with the child name, the count 3 and its index.
		try {
			c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:traversal", "prodName", 3, 0, e);
		}
		try {
			c_childStrategies = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:rewrite:Strategy")), childASTs[1]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:traversal", "childStrategies", 3, 1, e);
		}
		try {
			c_annotationStrategies = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:Strategy"))), childASTs[2]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:traversal", "annotationStrategies", 3, 2, e);
		}
		return new Ptraversal(c_prodName, c_childStrategies, c_annotationStrategies);
	}
	/**
	 * Reads the first three entries in order and ignores the annotations.
	 */
	public Ptraversal constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_prodName = children[counter];
		counter++;
		Object c_childStrategies = children[counter];
		counter++;
		Object c_annotationStrategies = children[counter];
		counter++;
		counter = 0;

		return new Ptraversal(c_prodName, c_childStrategies, c_annotationStrategies);
	}
	public String getName() { return "silver:rewrite:traversal"; }
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
	/**
	 * The textual signature reported for this production.
	 */
	public String getTypeUnparse() { return "top::Strategy ::= prodName::String childStrategies::[Strategy] annotationStrategies::[Pair<String Strategy>] "; }
	public int getChildCount() { return 3; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<Ptraversal> getProdleton() { return prodleton; }
/**
 * All traversal nodes share this one prodleton instance.
 */
public static final RTTIManager.Prodleton<Ptraversal> prodleton = new Ptraversal.Prodleton();



/**
 * The shared factory ignores the origin context and annotations and needs at least three children.
 */
public static final NodeFactory<NStrategy> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategy> {
	public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Ptraversal(children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// Builds the type String, [Strategy] and [Pair<String Strategy>] to Strategy, with
		// FunctionTypeRep giving the arity of 3.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:rewrite:Strategy"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:Strategy"))))
		, new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() { return "silver:rewrite:traversal"; }
}

}
