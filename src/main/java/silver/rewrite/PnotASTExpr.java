/*
 * Represents a logical-negation node over one child expression `a` of type ASTExpr. Its static
 * tables hold the synthesized attribute definitions, which initProductionAttributeDefinitions
 * fills. `pp` prints "!" before the child's `pp`. `value` decorates the child's value, walks its
 * forwarding chain until a booleanAST appears, and builds a booleanAST holding the negated flag,
 * raising an error otherwise. Factory and Prodleton build instances from child arrays or reified
 * ASTs; reify checks type, arity and annotations first.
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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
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
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PnotASTExpr extends NASTExpr {

	private Object child_a;
	public static final int i_a = 0;
	/**
	 * Writes the result of Util.demand back into child_a, so later reads reuse that result instead
	 * of demanding the original object again.
	 */
	public final NASTExpr getChild_a() {
		NASTExpr tmp = (NASTExpr)Util.demand(child_a);
		child_a = tmp;
		return tmp;
	}
	/**
	 * Index 0 is the only child; any other index gives null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_a();
		default: return null;
		}
	}
	/**
	 * Hands back child_a as stored, without demanding it, so the child may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_a;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * The index is an attribute slot number from Init; slots not filled by
	 * initProductionAttributeDefinitions hold null.
	 */
	public Lazy getSynthesized(final int index) {
		return PnotASTExpr.synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PnotASTExpr.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PnotASTExpr.childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reachable if a caller ignores hasForward, which always answers false here.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:notASTExpr erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return PnotASTExpr.forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return PnotASTExpr.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PnotASTExpr.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return PnotASTExpr.occurs_local[i];
	}

	public String getName() {
		return "silver:rewrite:notASTExpr";
	}
	/**
	 * Checks that the child's runtime type unifies with ASTExpr before reporting ASTExpr; a failed
	 * check is rethrown as a TraceException naming child 'a'.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:notASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * This count from Init sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_notASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One row per child; the single row is sized by the number of ASTExpr inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, so this single -1 belongs to child `a`.
	 */
	public static final int[] childInhContextTypeVars = { -1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Must run before any decorated node of this production asks for `pp` or `value`; until then
	 * those slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		// Both parts of the Pcat are thunks, so nothing is rendered until the document is used; a
		// child printing "x" gives "!x".
		PnotASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return 
(new Pcat((new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
// Definition from Production `silver:rewrite:notASTExpr`.
// `"!"`
return
new Ptext(new StringCatter("!"))
;}})), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
// Definition from Production `silver:rewrite:notASTExpr`.
// `pp(a)`
return
new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null),new Object[] {
(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr))},null)
;}})))
/* silver:rewrite:notASTExpr.pp = "!" ++ pp(a) */;}
		};
		// Nested thunks delay all work until the attribute is demanded; each branch wraps its
		// result in a thunk and evaluates it at once.
		PnotASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return 
(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
// Copies the child's `value` attribute through attrAccessCopy, using an origin context built from
// this node.
final Thunk<NAST> matchExpr = (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
// Definition from Production `silver:rewrite:notASTExpr`.
// `a.value`
return
 ((NAST)((new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)))) /* a.value */;}}));
return ((NAST) (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
// Evaluated only when the child's value is not a booleanAST, even after following its forwards,
// and then raises "Invalid values".
final Thunk<NAST> matchFail = (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
return ((NAST) (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
return
((NAST) (Util.<NAST>uncheckedCast((Perror.invoke(new OriginContext(context.undecorate(), null),new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:154:4\n")))))) /* Perror.invoke(...) */ ;}});
// `error("Invalid values")`
return
((NAST) (Util.<NAST>uncheckedCast((Perror.invoke(new OriginContext(context.undecorate(), null),new StringCatter("Invalid values")))))) /* Perror.invoke(...) */
;}}).eval()));}}));
// The matcher runs on matchExpr's result, decorated with this context and no inherited attributes,
// and starts its walk from that node.
return (new PatternLazy<DecoratedNode, NAST>() {
					public final NAST eval(final DecoratedNode context, final DecoratedNode start) {
DecoratedNode scrutineeIter = start;
// Walk the forwarding chain until a boolAST is found
while (true) {
final DecoratedNode scrutineeIter_ = scrutineeIter;
final Node scrutineeNode = scrutineeIter_.undecorate();
// A booleanAST binds x to child 0 taken as-is; for example, a child value of boolAST(true) yields
// boolAST(false).
if (scrutineeNode instanceof PbooleanAST) {
							final Thunk<Boolean> pvX = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
								DecoratedNode scrutinee = scrutineeIter_;
return ((Boolean)(scrutinee.childAsIs(0)));}}));
return ((NAST) (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
return
((NAST) (matchFail.eval())) /* matchFail.eval() */;}});
return
 ((NAST) (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
final Thunk<Boolean> x = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
return ((Boolean)(pvX.eval()));}}));
// `boolAST(!x)`
return
new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
return !((Boolean)(x.eval()));}}))
				/* new PbooleanAST(...) */
;}}).eval()));
}}).eval()));
}
// A node that neither matches nor forwards ends the walk with the failure error; otherwise the
// loop retries on the forwarded node.
if (!scrutineeIter.undecorate().hasForward()) {
							return ((NAST) (matchFail.eval())) /* matchFail.eval() */;
}
scrutineeIter = scrutineeIter.forward();
}}}).eval(context,(
matchExpr.eval()).decorate(context, (Lazy[]) null));}}).eval()));}}).eval());
			}
		};
	}
	/**
	 * Ignores originCtx and annotations; children[0] becomes child `a`.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnotASTExpr(children[0]);
		}
		/**
		 * Describes a one-argument function from ASTExpr to ASTExpr.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		public final String toString() {
			return "silver:rewrite:notASTExpr";
		}
	}
	public PnotASTExpr(final NOriginInfo origin, final Object child_a) {
		this.child_a = child_a;
	}
	/**
	 * The child may be passed unevaluated; getChild_a demands it on first access.
	 */
	public PnotASTExpr(final Object child_a) {
		this(null, child_a);
	}
	public RTTIManager.Prodleton<PnotASTExpr> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared instances used for runtime type lookup and construction by name.
	 */
	public static final RTTIManager.Prodleton<PnotASTExpr> prodleton = new PnotASTExpr.Prodleton();
	public static final NodeFactory<NASTExpr> factory = new Factory();
	public static final class Prodleton extends RTTIManager.Prodleton<PnotASTExpr> {
		@Override
		public PnotASTExpr reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:notASTExpr AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:rewrite:notASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:notASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object child_a = null;
			try {
				child_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(SilverException trans) {
				throw new ChildReifyTraceException("silver:rewrite:notASTExpr", "a", 1, 0, trans);
			}
			return new PnotASTExpr(child_a);
		}
		@Override
		public PnotASTExpr constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object child_a = children[counter++];
			counter = 0;
			return new PnotASTExpr(child_a);
		}
		public String getName() {
			return "silver:rewrite:notASTExpr";
		}
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::ASTExpr ::= a::ASTExpr ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public String[] getOccursInh() {
			return PnotASTExpr.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PnotASTExpr.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PnotASTExpr.childInheritedAttributes;
		}
	}
	/**
	 * Indexed like the children, so entry 0 is the type name of child `a`.
	 */
	public static final String[] childTypes = {
			"silver:rewrite:ASTExpr"
	};

}
