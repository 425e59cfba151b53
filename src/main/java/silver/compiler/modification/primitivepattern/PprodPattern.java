/*
 * Holds a primitive pattern case that names a production, binds its children and gives a result
 * expression. The node has six children: a QName, a left-paren token, VarBinders, a right-paren
 * token, an arrow token and an Expr, plus a location annotation. In its own tables it defines only
 * unparse. Its forward is a PprodPatternGadt built from the decorated QName, the undecorated
 * binders and expression, and the location; the three tokens are dropped. getType forces every
 * child and checks its type by unification. Prodleton reifies all six children in order, and
 * Factory builds the node from arrays.
 */
package silver.compiler.modification.primitivepattern;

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
 * Production {@code silver:compiler:modification:primitivepattern:prodPattern}: the case qn(ns) ->
 * e matching the production qn and binding its children to ns; it forwards to prodPatternGadt,
 * which refines the types by the production's result type.
 */
public final class PprodPattern extends NPrimPattern {
	/**
	 * Child indices in source order. Positions 1, 3 and 4 hold the left-paren, right-paren and
	 * arrow tokens.
	 */
	public static final int i_qn = 0;
	public static final int i__G_4 = 1;
	public static final int i_ns = 2;
	public static final int i__G_2 = 3;
	public static final int i__G_1 = 4;
	public static final int i_e = 5;
	/**
	 * The token positions are null here. Only the three nonterminal children have type names.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName",null,"silver:compiler:modification:primitivepattern:VarBinders",null,null,"silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_prodPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Only rows 0, 2 and 5 are allocated in the static block, so the token rows
	 * stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated value or the forced result. Its getter
	 * overwrites the field on first demand.
	 */
	private Object child_qn;
	private Object child__G_4;
	private Object child_ns;
	private Object child__G_2;
	private Object child__G_1;
	private Object child_e;
	
	static {
		// Each row is sized by its child's inherited-attribute count. This class assigns no
		// equations into these rows.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NVarBinders.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public PprodPattern(final NOriginInfo origin, Object c_qn, Object c__G_4, Object c_ns, Object c__G_2, Object c__G_1, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_qn = c_qn;
		this.child__G_4 = c__G_4;
		this.child_ns = c_ns;
		this.child__G_2 = c__G_2;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
	}
	public PprodPattern(Object c_qn, Object c__G_4, Object c_ns, Object c__G_2, Object c__G_1, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_qn, c__G_4, c_ns, c__G_2, c__G_1, c_e, a_silver_core_location); }
	public final silver.compiler.definition.core.NQName getChild_qn() {
		// Util.demand forces the child and the cast checks its type. Storing the result back
		// caches it for later calls.
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_qn);
		child_qn = result;
		return result;
	}
	/**
	 * Token children are forced and cached in the same way as the nonterminal children.
	 */
	public final silver.compiler.definition.core.TLParen_t getChild__G_4() {
		silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.modification.primitivepattern.NVarBinders getChild_ns() {
		silver.compiler.modification.primitivepattern.NVarBinders result = (silver.compiler.modification.primitivepattern.NVarBinders)Util.demand(child_ns);
		child_ns = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_2() {
		silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.TArrow_kwd getChild__G_1() {
		silver.compiler.extension.patternmatching.TArrow_kwd result = (silver.compiler.extension.patternmatching.TArrow_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * getChild forces the child at the index, while getChildLazy returns the stored value
	 * unevaluated. Any index outside 0 to 5 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_qn();
			case 1: return this.getChild__G_4();
			case 2: return this.getChild_ns();
			case 3: return this.getChild__G_2();
			case 4: return this.getChild__G_1();
			case 5: return this.getChild_e();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_qn;
			case 1: return this.child__G_4;
			case 2: return this.child_ns;
			case 3: return this.child__G_2;
			case 4: return this.child__G_1;
			case 5: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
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
	 * Because this returns true, evalForward supplies the replacement node.
	 */
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// qn is passed decorated, lazily, while ns and e are passed as they stand. The location is
		// read later, through a Thunk, from this node's undecorated form. The paren and arrow
		// tokens are not passed on.
		return (Node)new silver.compiler.modification.primitivepattern.PprodPatternGadt(context.childDecoratedLazy(0), context.childAsIsLazy(2), context.childAsIsLazy(5), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(); } }));
	}
	/**
	 * This class assigns no entries in this table, so the forward receives no overridden inherited
	 * attributes from here.
	 */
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
		return "silver:compiler:modification:primitivepattern:prodPattern";
	}
	/**
	 * The six children are forced and checked in order against QName, LParen_t, VarBinders,
	 * RParen_t, Arrow_kwd and Expr. The first failure stops the check and is rethrown with that
	 * child's name. If all six pass, the PrimPattern type is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_qn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'qn' of production 'silver:compiler:modification:primitivepattern:prodPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:primitivepattern:prodPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), Reflection.getType(this.getChild_ns())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:modification:primitivepattern:prodPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:primitivepattern:prodPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:primitivepattern:prodPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:primitivepattern:prodPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
	}
	/**
	 * Only the unparse slot is set here. Until this runs, that slot holds null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unparse uses the literal text "(" and ") -> " rather than the token children.
				// For example, qn "q", ns "n" and e "x" give "q(n) -> x".
				return new StringCatter((StringCatter)(StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), (StringCatter)new StringCatter((StringCatter)new StringCatter("("), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(2).synthesized(silver.compiler.modification.primitivepattern.Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders), (StringCatter)new StringCatter((StringCatter)new StringCatter(") -> "), (StringCatter)(StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PprodPattern> {
		/**
		 * reify checks, in order, that the requested type unifies with PrimPattern, that there are
		 * exactly 6 child ASTs, and that the annotation names are exactly
		 * ["silver:core:location"]. Any mismatch throws a SilverError. It then reifies each child
		 * to its declared type in index order, followed by the location.
		 */
		public PprodPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:prodPattern AST.");
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPattern expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_qn = null;
			try {
				c_qn = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				// The wrapper records the production, the child name, the child count 6 and the
				// failing index. The blocks below repeat this for indices 1 to 5.
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "qn", 6, 0, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "_G_4", 6, 1, e);
			}
			Object c_ns = null;
			try {
				c_ns = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "ns", 6, 2, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "_G_2", 6, 3, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "_G_1", 6, 4, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "e", 6, 5, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "silver:core:location", e);
			}
			return new PprodPattern(c_qn, c__G_4, c_ns, c__G_2, c__G_1, c_e, a_silver_core_location);
		}
		/**
		 * Reads children[0] to children[5] and annos[0] by position, since counter stays 0.
		 * Shorter arrays throw an index exception.
		 */
		public PprodPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_qn = (Object)children[0+counter];
			Object c__G_4 = (Object)children[1+counter];
			Object c_ns = (Object)children[2+counter];
			Object c__G_2 = (Object)children[3+counter];
			Object c__G_1 = (Object)children[4+counter];
			Object c_e = (Object)children[5+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PprodPattern(c_qn, c__G_4, c_ns, c__G_2, c__G_1, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:prodPattern"; }
		
		public RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() { return NPrimPattern.nonterminalton; }
		/**
		 * The readable signature includes the quoted tokens that the children at positions 1, 3
		 * and 4 stand for.
		 */
		public String getTypeUnparse() { return "top::PrimPattern ::= qn::QName '(' ns::VarBinders ')' '->' e::Expr ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * The single shared descriptor, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PprodPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PprodPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPrimPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPrimPattern> {
		/**
		 * Passes all six children and annotations[0] straight to the constructor. originCtx is not
		 * used.
		 */
		public final NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprodPattern(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The function constructor is applied in turn to the six child types in index order,
			// then to Location, then to the PrimPattern result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:prodPattern";
		}
	}
}
