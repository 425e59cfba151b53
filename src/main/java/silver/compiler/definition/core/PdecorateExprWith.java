/*
 * Builds the expression node for 'decorate e with { inh }' and defines its attributes from its two
 * nonterminal children, e at position 1 and inh at position 4. The four keyword and brace children
 * are not read by any attribute defined here. unparse rebuilds the source text, errors joins the
 * errors of e and inh, freeVars passes on those of e, and typerep wraps e's substituted type in a
 * decorated type with a fresh inherited set. inh receives decoratingnt, computed from e in the
 * same way as typerep, and e receives isRoot as false. The location annotation goes to the
 * superclass constructor, and the nested Prodleton and Factory build nodes from an AST or from
 * child and annotation arrays.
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
 * Decorates a tree with the given inherited attributes.
 */
public final class PdecorateExprWith extends NExpr {
	/**
	 * Child positions. The _G_ children hold the decorate, with and brace tokens; e and inh are
	 * the only children decorated here, through childDecorated(1) and childDecorated(4).
	 */
	public static final int i__G_0 = 0;
	public static final int i_e = 1;
	public static final int i__G_2 = 2;
	public static final int i__G_3 = 3;
	public static final int i_inh = 4;
	public static final int i__G_5 = 5;
	/**
	 * Nonterminal type names for the two decorated children, and null at the token positions.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr",null,null,"silver:compiler:definition:core:ExprInhs",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_decorateExprWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six slots, one per child, of which only positions 1 and 4 are filled, in the static block
	 * below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_0;
	private Object child_e;
	private Object child__G_2;
	private Object child__G_3;
	private Object child_inh;
	private Object child__G_5;
	
	static {
		// Each array is sized to the inherited attributes of that child's nonterminal and is
		// filled in initProductionAttributeDefinitions. The token positions stay null, so they
		// take no inherited attributes from this production.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExprInhs.num_inh_attrs];
	}
	/**
	 * The location annotation is handed to the NExpr constructor; children may still be
	 * unevaluated thunks.
	 */
	public PdecorateExprWith(final NOriginInfo origin, Object c__G_0, Object c_e, Object c__G_2, Object c__G_3, Object c_inh, Object c__G_5, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_e = c_e;
		this.child__G_2 = c__G_2;
		this.child__G_3 = c__G_3;
		this.child_inh = c_inh;
		this.child__G_5 = c__G_5;
	}
	/**
	 * Delegates to the main constructor with a null origin.
	 */
	public PdecorateExprWith(Object c__G_0, Object c_e, Object c__G_2, Object c__G_3, Object c_inh, Object c__G_5, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location); }
	/**
	 * Each getter demands its child once and caches the value in the field, so later reads,
	 * including getChildLazy, see the evaluated value.
	 */
	public final silver.compiler.definition.core.TDecorate_kwd getChild__G_0() {
		silver.compiler.definition.core.TDecorate_kwd result = (silver.compiler.definition.core.TDecorate_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TWith_kwd getChild__G_2() {
		silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_3() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExprInhs getChild_inh() {
		silver.compiler.definition.core.NExprInhs result = (silver.compiler.definition.core.NExprInhs)Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_5() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	/**
	 * Forces the child through its getter; an index outside 0..5 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_e();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_inh();
			case 5: return this.getChild__G_5();
			default: return null;
		}
	}
	/**
	 * Returns the field unforced, which may still be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_e;
			case 2: return this.child__G_2;
			case 3: return this.child__G_3;
			case 4: return this.child_inh;
			case 5: return this.child__G_5;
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
	 * Attributes are defined directly rather than by forwarding; evalForward only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:decorateExprWith erroneously claimed to forward");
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
		return "silver:compiler:definition:core:decorateExprWith";
	}
	/**
	 * Forces each of the six children and checks its type in child order, and the first mismatch
	 * throws with that child's name. When all checks pass, the node type is Expr regardless of the
	 * children.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:decorateExprWith'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:decorateExprWith'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:decorateExprWith'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:decorateExprWith'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ExprInhs"), Reflection.getType(this.getChild_inh())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:definition:core:decorateExprWith'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:decorateExprWith'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// Concatenates the unparse of e and of inh around fixed text. If e unparses as f and inh
		// as I, the result is "decorate f with {I}", with no spaces added inside the braces.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("decorate "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(" with {"), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs), new StringCatter("}")))));
			}
		};
		// Creates the errors collection only if no other initializer has already stored one in
		// this slot, then sets this production's base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The errors of e come first, then those of inh; this base adds no errors of its
				// own.
				return common.AppendCell.append((ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs));
			}
		});
		// freeVars follows the same pattern: create the collection only if the slot is null, then
		// set the base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Only e contributes to this base; inh adds nothing to it here.
				return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		// inh.decoratingnt: the type of e (with what typing e learned applied), the attributes given are on it.
		childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprInhs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both of e's attributes are passed as lazy values, and the origin context is
				// built from this node. This is the same substituted type that typerep below
				// wraps.
				return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(1, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
			}
		};
		// e is decorated as a child of this expression, so it receives isRoot as the constant
		// false.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The decorated type of e (with what typing e learned applied), decorated with a set of
		// inherited attributes that type checking has yet to settle.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The substituted type is computed in the same way as inh.decoratingnt, by
				// applying e's upSubst to e's typerep. The inherited set comes from a freshInhSet
				// call each time this attribute is evaluated.
				return new silver.compiler.definition.type.PdecoratedType(silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(1, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)), silver.compiler.definition.type.PfreshInhSet.invoke(new OriginContext(context.undecorate(), null)));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PdecorateExprWith> {
		/**
		 * Checks that the result type unifies with Expr, then that there are exactly six children
		 * and exactly one annotation, named silver:core:location. It then reifies each child
		 * against its declared type, and a child failure names the child and its position out of
		 * 6.
		 */
		public PdecorateExprWith reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decorateExprWith AST.");
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:definition:core:decorateExprWith expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:decorateExprWith expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_0", 6, 0, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "e", 6, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_2", 6, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_3", 6, 3, e);
			}
			Object c_inh = null;
			try {
				c_inh = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "inh", 6, 4, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_5", 6, 5, e);
			}
			// The location is reified as a Location from the single annotation AST; a failure is
			// rethrown naming the annotation rather than a child.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:decorateExprWith", "silver:core:location", e);
			}
			return new PdecorateExprWith(c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location);
		}
		public PdecorateExprWith constructDirect(final Object[] children, final Object[] annos) {
			// counter is 0 throughout, so children 0 to 5 and annos[0] map directly onto the
			// constructor arguments.
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_e = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c_inh = (Object)children[4+counter];
			Object c__G_5 = (Object)children[5+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PdecorateExprWith(c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:decorateExprWith"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= 'decorate' e::Expr 'with' '{' inh::ExprInhs '}' ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PdecorateExprWith> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdecorateExprWith> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Needs at least six children and one annotation, the location; originCtx is not read.
			return new PdecorateExprWith(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried constructor type: a six-argument function with the named location
			// annotation, applied to the six child types and then Location, giving Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:decorateExprWith";
		}
	}
}
