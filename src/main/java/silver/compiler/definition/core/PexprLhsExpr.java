/*
 * Represents the attribute named on the left of an inherited equation as a node with one child, a
 * QNameAttrOccur, plus a location annotation. The child is held as passed and is forced on first
 * typed access through getChild_q, which caches the forced value back in the field.
 * initProductionAttributeDefinitions fills static tables that all instances share. Unparse is
 * copied from the child. Errors join the child's errors with occurrence errors checked against the
 * inherited env. The child gets attrFor from this node's decoratingnt. Nodes come from a
 * reflective AST via Prodleton, or from arrays via Factory or constructDirect.
 */
package silver.compiler.definition.core;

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
 * The attribute named on the left of an inherited equation.
 */
public final class PexprLhsExpr extends NExprLHSExpr {
	/**
	 * Index of child q in getChild, getChildLazy, childTypes and childInheritedAttributes. All of
	 * these hard-code position 0, so the value must stay 0.
	 */
	public static final int i_q = 0;
	public static final String[] childTypes = {"silver:compiler:definition:core:QNameAttrOccur"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprLhsExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the value as passed (possibly unforced) or, after getChild_q has run once, the
	 * demanded NQNameAttrOccur.
	 */
	private Object child_q;
	
	static {
		// Row 0 is sized by the child's inherited attribute count so that the attrFor equation can
		// be stored by index. It must exist before initProductionAttributeDefinitions writes into
		// it.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
	}
	public PexprLhsExpr(final NOriginInfo origin, Object c_q, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_q = c_q;
	}
	public PexprLhsExpr(Object c_q, Object a_silver_core_location) { this((NOriginInfo)null, c_q, a_silver_core_location); }
	/**
	 * Util.demand forces the value, and the result overwrites the field so later calls skip
	 * forcing. The cast throws ClassCastException if the child is not a QNameAttrOccur.
	 */
	public final silver.compiler.definition.core.NQNameAttrOccur getChild_q() {
		silver.compiler.definition.core.NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur)Util.demand(child_q);
		child_q = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, forced or not, without demanding it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_q;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Key 0 gives the child's equation row. Any other key throws, since the table has exactly one
	 * row.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:exprLhsExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:core:exprLhsExpr";
	}
	/**
	 * Forces child q and checks that its runtime type unifies with QNameAttrOccur. A failure is
	 * rethrown as a TraceException naming child q. The returned type is always ExprLHSExpr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:exprLhsExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr");
	}
	static void initProductionAttributeDefinitions() {
		// This node's unparse is exactly the child's unparse, with nothing added around it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		};
		// errors: the attribute's, and where it does not occur on the nonterminal decorated.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprLHSExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur),
					Paccess.occursErrors(context, context.childDecorated(0), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr)));
			}
		};
		// The child's attrFor is set from the decoratingnt this node inherits, so the child checks
		// against the same nonterminal this node was given.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprLHSExpr);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PexprLhsExpr> {
		/**
		 * The child is reified before the location, each inside its own try, so a failure is
		 * wrapped with this production's name. ChildReifyTraceException receives child name q,
		 * child count 1 and index 0.
		 */
		public PexprLhsExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprLhsExpr AST.");
			// Exactly one child AST is required; zero or two fail before anything is reified.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:core:exprLhsExpr expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:exprLhsExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_q = null;
			try {
				c_q = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:exprLhsExpr", "q", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:exprLhsExpr", "silver:core:location", e);
			}
			return new PexprLhsExpr(c_q, a_silver_core_location);
		}
		/**
		 * counter stays 0, so children[0] is q and annos[0] is the location. Nothing is checked
		 * here; a wrong child type surfaces only when getChild_q casts it.
		 */
		public PexprLhsExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_q = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PexprLhsExpr(c_q, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:exprLhsExpr"; }
		
		public RTTIManager.Nonterminalton<NExprLHSExpr> getNonterminalton() { return NExprLHSExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::ExprLHSExpr ::= q::QNameAttrOccur ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PexprLhsExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PexprLhsExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NExprLHSExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExprLHSExpr> {
		public final NExprLHSExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional layout as constructDirect, and originCtx is not used.
			return new PexprLhsExpr(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The type is curried: a function of 1 positional argument plus the named location,
			// applied first to QNameAttrOccur and then to Location, giving ExprLHSExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:exprLhsExpr";
		}
	}
}
