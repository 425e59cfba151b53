/*
 * Represents the non-empty step of a list of inherited equations: one equation in child lhs and
 * the rest of the list in child inh. Its unparse joins the head's text and the tail's text with
 * one space, and its errors join the head's errors before the tail's. Both attributes therefore
 * reach into the whole list one node at a time. Nodes are built by the constructors, by Factory or
 * constructDirect from positional arrays, or by Prodleton.reify after validation. The shared
 * static tables must be filled by initProductionAttributeDefinitions before any node is decorated.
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
 * An inherited equation followed by more.
 */
public final class PexprInhsCons extends NExprInhs {
	/**
	 * Although this child is named lhs, it holds a whole ExprInh equation, not a left-hand side.
	 * inh is the remaining ExprInhs.
	 */
	public static final int i_lhs = 0;
	public static final int i_inh = 1;
	/**
	 * Both children have nonterminal types, so neither entry is null, unlike productions with
	 * token children.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ExprInh","silver:compiler:definition:core:ExprInhs"};
	/**
	 * The local count is taken from Init for this production and sizes every local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInhsCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two outer slots, one per child. The static block fills both with arrays sized to that
	 * child's inherited count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds the constructor argument until its getter caches the demanded value.
	 */
	private Object child_lhs;
	private Object child_inh;
	
	static {
		// Slot 1 is sized from NExprInhs because the tail has the same nonterminal type as this
		// node.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExprInh.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExprInhs.num_inh_attrs];
	}
	/**
	 * The location becomes the superclass annotation. Both children are stored unevaluated.
	 */
	public PexprInhsCons(final NOriginInfo origin, Object c_lhs, Object c_inh, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_lhs = c_lhs;
		this.child_inh = c_inh;
	}
	public PexprInhsCons(Object c_lhs, Object c_inh, Object a_silver_core_location) { this((NOriginInfo)null, c_lhs, c_inh, a_silver_core_location); }
	/**
	 * Forces the head equation once and writes it back, so later reads and getChildLazy return the
	 * cached node.
	 */
	public final silver.compiler.definition.core.NExprInh getChild_lhs() {
		silver.compiler.definition.core.NExprInh result = (silver.compiler.definition.core.NExprInh)Util.demand(child_lhs);
		child_lhs = result;
		return result;
	}
	/**
	 * Forces the tail list once and caches it the same way.
	 */
	public final silver.compiler.definition.core.NExprInhs getChild_inh() {
		silver.compiler.definition.core.NExprInhs result = (silver.compiler.definition.core.NExprInhs)Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	/**
	 * Index 0 is the head and 1 is the tail. Any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_lhs();
			case 1: return this.getChild_inh();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_lhs;
			case 1: return this.child_inh;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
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
	 * This production does not forward, so its attributes come from its own tables.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reached if hasForward is ignored. It signals an internal inconsistency.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:exprInhsCons erroneously claimed to forward");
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
		return "silver:compiler:definition:core:exprInhsCons";
	}
	/**
	 * Unifies the head with ExprInh and the tail with ExprInhs, forcing both. The first failure is
	 * wrapped with the child's name.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ExprInh"), Reflection.getType(this.getChild_lhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:exprInhsCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ExprInhs"), Reflection.getType(this.getChild_inh())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:definition:core:exprInhsCons'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ExprInhs");
	}
	/**
	 * Must run once before decoration, because every instance reads these shared table slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Places exactly one space between the head and the tail. For example, a head of
				// "a = 1;" and a tail of "b = 2;" produce "a = 1; b = 2;".
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh), new StringCatter(new StringCatter(" "), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs)));
			}
		};
		// Creates the errors collection only when the slot is empty, then attaches the base
		// equation to whatever object is there.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Adds no errors of its own. The head's errors come first, followed by all errors
				// gathered from the rest of the list.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs));
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PexprInhsCons> {
		/**
		 * Validates the result type, the count of 2 children and the single location annotation
		 * before reifying the head, then the tail, then the location.
		 */
		public PexprInhsCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ExprInhs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInhsCons AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:core:exprInhsCons expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals checks both order and length, so only the single name
			// silver:core:location passes.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:exprInhsCons expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_lhs = null;
			try {
				c_lhs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInh"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "lhs", 2, 0, e);
			}
			Object c_inh = null;
			try {
				// The tail is reified at ExprInhs, so a nested list reifies through the matching
				// production for each remaining element.
				c_inh = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[1]);
			} catch(SilverException e) {
				// The trace records the child name, the total of 2 and index 1.
				throw new ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "inh", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:exprInhsCons", "silver:core:location", e);
			}
			return new PexprInhsCons(c_lhs, c_inh, a_silver_core_location);
		}
		/**
		 * counter stays 0, so the children are read from indexes 0 and 1 and the annotation from
		 * annos[0], without any length checks.
		 */
		public PexprInhsCons constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_lhs = (Object)children[0+counter];
			Object c_inh = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PexprInhsCons(c_lhs, c_inh, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:exprInhsCons"; }
		
		public RTTIManager.Nonterminalton<NExprInhs> getNonterminalton() { return NExprInhs.nonterminalton; }
		public String getTypeUnparse() { return "top::ExprInhs ::= lhs::ExprInh inh::ExprInhs ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PexprInhsCons> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PexprInhsCons> getProdleton() { return prodleton; }
	public static final NodeFactory<NExprInhs> factory = new Factory();
	public static final class Factory extends NodeFactory<NExprInhs> {
		/**
		 * originCtx is not passed on; the node is built without an origin.
		 */
		public final NExprInhs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PexprInhsCons(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type: a function of 2 positional children plus the named "location"
			// annotation, applied to ExprInh, ExprInhs and Location, with ExprInhs as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:ExprInh")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:exprInhsCons";
		}
	}
}
