/*
 * Represents one node of the Strategy production all, holding a single child strategy s that may
 * still be an unevaluated thunk. Attribute equations live in static per-production tables that
 * initProductionAttributeDefinitions fills and that every instance shares, indexed by slot numbers
 * from Init. The pretty print wraps the child's pp in the text all( and ). The result attribute
 * decorates a copy of the inherited term with the child strategy as givenStrategy and reads that
 * copy's allResult. Prodleton rebuilds nodes from reflected ASTs and Factory builds them from a
 * child array.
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
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

public final class Pall extends NStrategy  {

	/**
	 * The origin argument is not stored, so both constructors produce the same node for the same
	 * child.
	 */
	public Pall(final NOriginInfo __origin, Object a__0) {
		super();
		this.child_s = a__0;
	}

	//constructor for prodleton
	public Pall(Object a__0) {
		this(null, a__0);
	}

	/**
	 * Holds either a thunk or, after the first getChild_s call, the demanded NStrategy;
	 * getChildLazy returns whichever is here at that moment.
	 */
	private Object child_s;
	/**
	 * Demands the child once and writes the value back into child_s so later calls skip
	 * evaluation; a demanded value that is not an NStrategy fails the cast.
	 */
	public final NStrategy getChild_s() {
		NStrategy result = (NStrategy) Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Index 0 is the only child; any other index yields null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_s();
		} return null;

	}

	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_s;
		} return null;

	}

	public final int getNumberOfChildren() {
		return 1;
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
	 * The production declares no forward, so this is reached only if a caller ignores hasForward.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:all erroneously claimed to forward");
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
		return "silver:rewrite:all";
	}
	/**
	 * Forces the child through getChild_s and checks that its runtime type unifies with Strategy;
	 * a unification failure or any other SilverException is rethrown as a TraceException naming
	 * child s.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"),
				Reflection.getType(getChild_s())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 's' of production 'silver:rewrite:all'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	public static final int i_s = 0; 
	public static final String[] childTypes = { 
		"silver:rewrite:Strategy"
	};

	/**
	 * The arrays below are sized from this Init count when the class loads, and their Lazy slots
	 * stay null until initProductionAttributeDefinitions runs.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_all;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only child 0 exists, so one inherited-attribute table sized to the Strategy
		// inherited-attribute count is allocated.
		childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
	}

	/**
	 * Must run before any node of this production is decorated, because the Lazy slots assigned
	 * here are null until then.
	 */
	static void initProductionAttributeDefinitions() {
		// pp builds cat(cat(text("all("), pp of child s), text(")")), with each part wrapped in a
		// Thunk so nothing is evaluated until the Document is consumed.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
				return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return new silver.langutil.pp.Ptext((new StringCatter("all(")));
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_pp__ON__silver_rewrite_Strategy) }, null);
				}}));
			}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
				return new silver.langutil.pp.Ptext((new StringCatter(")")));
			}}));
		}};
		// The local term is a copy of the inherited term attribute made through attrAccessCopy, so
		// that copy can be decorated with inherited attributes of its own below.
		localAttributes[Init.silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = new Lazy() { public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new OriginContext(context.undecorate(), null).attrAccessCopy((common.Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
		}};
		// The local copy receives the child strategy, undecorated, as its givenStrategy.
		localInheritedAttributes[Init.silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all][Init.silver_rewrite_givenStrategy__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return (NStrategy)context.childDecorated(i_s).undecorate();
		}};
		// Demanding result decorates the local copy, with the givenStrategy set above, and reads
		// its allResult.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all).synthesized(Init.silver_rewrite_allResult__ON__silver_core_AST);
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<Pall> {
	/**
	 * Checks, in order, that the requested type unifies with Strategy, that exactly one child AST
	 * is present and that no annotations are given, then reifies the single child as a Strategy;
	 * for example, two child ASTs fail with "expected 1 child(ren), but got 2.".
	 */
	public Pall reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:all AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:rewrite:all expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:all expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object s = null;
		try {
			s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:all", "s", 1, 0, e);
		}
		return new Pall(s);
	}
	/**
	 * Takes children[0] as it is, without demanding or type-checking it; annos are ignored.
	 */
	public Pall constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object s = children[counter];
		counter++;
		counter = 0;

		return new Pall(s);
	}
	public String getName() { return "silver:rewrite:all"; }
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
	public String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }
	public int getChildCount() { return 1; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<Pall> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<Pall> prodleton = new Pall.Prodleton();



public static final NodeFactory<NStrategy> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategy> {
	/**
	 * originCtx and annotations are ignored, and children must hold at least one element.
	 */
	public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Pall(children[0]);
	}
	/**
	 * Describes a one-argument function from Strategy to Strategy.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:Strategy"))
		, new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() { return "silver:rewrite:all"; }
}

}
