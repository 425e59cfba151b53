/*
 * Builds an Expr node for an attribute access that defines its own unparse text and forwards to
 * another tree. When the node is decorated, evalForward calls the function held in child target
 * with the decorated e, the q child and this node's location, and the Expr it returns becomes the
 * forward. Children are stored unforced and forced at most once by the typed getters, which
 * overwrite the stored value with the result. The static tables are shared by every instance and
 * are filled by initProductionAttributeDefinitions. Prodleton rebuilds a node from an AST with
 * type and arity checks, and Factory builds one from argument arrays.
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
 * An access on an expression whose attribute must be read from a decorated tree: it hands the
 * decorated expression and attribute to the target handler with this location, and forwards to
 * what the handler builds.
 */
public final class PaccessBounceDecorate extends NExpr {
	/**
	 * Child positions; the getChild switches and the childAsIs/childDecoratedLazy indices in
	 * evalForward and the unparse equation all rely on this order.
	 */
	public static final int i_target = 0;
	public static final int i_e = 1;
	public static final int i_q = 2;
	public static final String[] childTypes = {null,null,null};
	/**
	 * Sizes every per-local table below, so a local index must stay below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_accessBounceDecorate;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Expr inherited attribute index; getForwardInheritedAttributes reads entries
	 * straight from here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only rows 1 and 2 are allocated in the static block, so row 0
	 * (target) stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each may hold a thunk or an already computed value until its getter forces it.
	 */
	private Object child_target;
	private Object child_e;
	private Object child_q;
	
	static {
		// Rows are sized by the child's own nonterminal, so they are indexed by Expr and
		// QNameAttrOccur inherited attribute indices respectively.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
	}
	/**
	 * The location is handed to the NExpr superclass, and the children are stored without being
	 * forced.
	 */
	public PaccessBounceDecorate(final NOriginInfo origin, Object c_target, Object c_e, Object c_q, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_target = c_target;
		this.child_e = c_e;
		this.child_q = c_q;
	}
	/**
	 * Delegates with a null origin; reify, constructDirect and Factory all use this form.
	 */
	public PaccessBounceDecorate(Object c_target, Object c_e, Object c_q, Object a_silver_core_location) { this((NOriginInfo)null, c_target, c_e, c_q, a_silver_core_location); }
	/**
	 * Util.demand forces a thunk; writing the result back means later calls skip the work, and the
	 * cast throws ClassCastException if the child is not a NodeFactory.
	 */
	public final common.NodeFactory getChild_target() {
		common.NodeFactory result = (common.NodeFactory)Util.demand(child_target);
		child_target = result;
		return result;
	}
	public final common.DecoratedNode getChild_e() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final common.DecoratedNode getChild_q() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_q);
		child_q = result;
		return result;
	}
	/**
	 * An index outside 0..2 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_target();
			case 1: return this.getChild_e();
			case 2: return this.getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns whatever is stored, so before the matching getter runs this can still be an unforced
	 * thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_target;
			case 1: return this.child_e;
			case 2: return this.child_q;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * A null entry means this production supplies no equation for that attribute; an index outside
	 * the table throws.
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
	 * Returning true makes the runtime use evalForward for attributes this node does not define.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Target is invoked with a fresh OriginContext built from the undecorated node, positional
	 * arguments decorated e, q as it is, and the location annotation read from this node, and a
	 * null annotations array; Factory.invoke below shows that this call shape puts the location in
	 * the fourth positional slot.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(((NodeFactory)context.childAsIs(0)).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedLazy(1), context.childAsIsLazy(2), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()}, null));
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
		return "silver:compiler:definition:core:accessBounceDecorate";
	}
	/**
	 * Each child is forced and unified with its expected type; a failed or throwing unification is
	 * wrapped in a TraceException naming the child, and the result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			// The expected target type is a function of two positional arguments plus the named
			// location argument: decorated Expr, decorated QNameAttrOccur and Location, returning
			// Expr.
			if(!TypeRep.unify(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_target())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'target' of production 'silver:compiler:definition:core:accessBounceDecorate'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:accessBounceDecorate'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:accessBounceDecorate'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// Joins the unparse of e, a dot and the unparse of q; for e "x" and q "a" it yields "x.a".
		// Both children are already decorated, so childAsIs is simply cast to DecoratedNode.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter("."), (StringCatter)((DecoratedNode)context.childAsIs(2)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
			}
		};
	}
	
	/**
	 * Runtime descriptor for the production, used to rebuild nodes from ASTs and to report its
	 * shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PaccessBounceDecorate> {
		public PaccessBounceDecorate reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: result type, child count, then annotation names; any
			// mismatch throws SilverError before a child is reified.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:accessBounceDecorate AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:accessBounceDecorate expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals is order and length sensitive, so only exactly one
			// silver:core:location annotation passes.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:accessBounceDecorate expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_target = null;
			try {
				// Each child is reified against its expected type; a failure is rethrown with the
				// child name, the count 3 and its index.
				c_target = (Object)Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:accessBounceDecorate", "target", 3, 0, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:accessBounceDecorate", "e", 3, 1, e);
			}
			Object c_q = null;
			try {
				c_q = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:accessBounceDecorate", "q", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:accessBounceDecorate", "silver:core:location", e);
			}
			return new PaccessBounceDecorate(c_target, c_e, c_q, a_silver_core_location);
		}
		/**
		 * Counter is reset to 0 before each group, so children[0..2] and annos[0] are read with no
		 * bounds check.
		 */
		public PaccessBounceDecorate constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_target = (Object)children[0+counter];
			Object c_e = (Object)children[1+counter];
			Object c_q = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PaccessBounceDecorate(c_target, c_e, c_q, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:accessBounceDecorate"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= target::(Expr ::= PartiallyDecorated Expr PartiallyDecorated QNameAttrOccur Location) e::PartiallyDecorated Expr q::PartiallyDecorated QNameAttrOccur ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PaccessBounceDecorate> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PaccessBounceDecorate> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	/**
	 * Builds nodes from positional arguments for function-style application.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The location comes from annotations[0], or from children[3] when the annotations
			// array is null.
			return new PaccessBounceDecorate(children[0], children[1], children[2], annotations == null ? children[3] : annotations[0]);
		}
		public final AppTypeRep getType() {
			// Type of the constructor as a three-argument function with the named location: target
			// function, decorated Expr, decorated QNameAttrOccur, Location, returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:accessBounceDecorate";
		}
	}
}
