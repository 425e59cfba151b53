/*
 * Represents one concrete lambda-expression node, holding the lambda keyword token, the parameter
 * list, the arrow token and the body as four children that may arrive unevaluated and are forced
 * on first access. The only attribute equation given here is unparse. hasForward returns true, and
 * evalForward builds an abstract Plambdap node from the parameters and body alone, dropping both
 * tokens. The static attribute tables are shared by all instances and are filled by
 * initProductionAttributeDefinitions at grammar startup. Prodleton and Factory rebuild nodes from
 * reflected ASTs or from plain argument arrays, always with the children in slot order 0 to 3 and
 * the location annotation last.
 */
package silver.compiler.modification.lambda_fn;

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
 * Production {@code silver:compiler:modification:lambda_fn:lambda_c}: the concrete lambda \\
 * params -> e, which forwards to the abstract lambdap.
 */
public final class Plambda_c extends silver.compiler.definition.core.NExpr {
	/**
	 * Child slot indices, matching the switch cases in getChild and getChildLazy and the array
	 * positions used by reify, constructDirect and Factory.invoke.
	 */
	public static final int i__G_4 = 0;
	public static final int i_params = 1;
	public static final int i__G_2 = 2;
	public static final int i_e = 3;
	/**
	 * Declared nonterminal type per child slot; the null entries at 0 and 2 are the two token
	 * children, whose getters return Terminal subclasses.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:ProductionRHS",null,"silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambda_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the Expr-wide inherited and synthesized attribute counts inherited from NExpr, so
	 * every Plambda_c shares one table per kind, filled once at startup rather than per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer index is the child slot; only slots 1 and 3 get inner arrays, in the static block
	 * below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor was given, possibly still unevaluated,
	 * and is overwritten with the forced value by its getter.
	 */
	private Object child__G_4;
	private Object child_params;
	private Object child__G_2;
	private Object child_e;
	
	static {
		// Each inner array is sized by that child's own nonterminal inherited-attribute count;
		// slots 0 and 2 stay null, like their childTypes entries.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The location annotation goes to the superclass; the children are stored exactly as passed,
	 * without forcing them.
	 */
	public Plambda_c(final NOriginInfo origin, Object c__G_4, Object c_params, Object c__G_2, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_4 = c__G_4;
		this.child_params = c_params;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
	}
	public Plambda_c(Object c__G_4, Object c_params, Object c__G_2, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c__G_4, c_params, c__G_2, c_e, a_silver_core_location); }
	public final silver.compiler.modification.lambda_fn.TLambda_kwd getChild__G_4() {
		// Util.demand yields the child's value, and writing it back into the field means later
		// calls return the cached node without demanding again; a child of the wrong runtime type
		// fails here with a ClassCastException.
		silver.compiler.modification.lambda_fn.TLambda_kwd result = (silver.compiler.modification.lambda_fn.TLambda_kwd)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionRHS getChild_params() {
		silver.compiler.definition.core.NProductionRHS result = (silver.compiler.definition.core.NProductionRHS)Util.demand(child_params);
		child_params = result;
		return result;
	}
	public final silver.compiler.modification.lambda_fn.TArrow_t getChild__G_2() {
		silver.compiler.modification.lambda_fn.TArrow_t result = (silver.compiler.modification.lambda_fn.TArrow_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter; any index outside 0 to 3 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_4();
			case 1: return this.getChild_params();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be unevaluated, or
	 * already the forced node if a getter ran earlier.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_4;
			case 1: return this.child_params;
			case 2: return this.child__G_2;
			case 3: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
	public boolean hasForward() {
		return true;
	}
	/**
	 * Only the parameters (child 1) and body (child 3) carry over, passed as-is and lazily; the
	 * location is wrapped in a Thunk, so it is read from the undecorated node only when the
	 * forward actually needs it.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)new silver.compiler.modification.lambda_fn.Plambdap(context.childAsIsLazy(1), context.childAsIsLazy(3), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(); } }));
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
		return "silver:compiler:modification:lambda_fn:lambda_c";
	}
	/**
	 * Checks each child against its declared type in slot order, which forces all four children. A
	 * failed or erroring unification is rethrown as a TraceException naming the child, and the
	 * node's own type is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(this.getChild_params())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'params' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// Concatenates a backslash, the parameters' unparse, " -> " and the body's unparse; for
		// example, params unparsing to p and a body unparsing to b give \p -> b. Both children are
		// read decorated, so their unparse values are computed in this node's context.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("\\"), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS), (StringCatter)new StringCatter((StringCatter)new StringCatter(" -> "), (StringCatter)(StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))));
			}
		};
	}
	
	/**
	 * Runtime-reflection entry for this production, used to rebuild nodes from generic ASTs and to
	 * answer metadata queries such as name, child count and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Plambda_c> {
		/**
		 * The checks run in order: the requested result type must unify with Expr, there must be
		 * exactly four child ASTs, and the annotation names must match. Each child is then reified
		 * against its declared type, and a failure is wrapped with the child's name and its
		 * position out of four.
		 */
		public Plambda_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambda_c AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so an extra, missing or differently named
			// annotation is rejected before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "_G_4", 4, 0, e);
			}
			Object c_params = null;
			try {
				c_params = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "params", 4, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "_G_2", 4, 2, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "e", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "silver:core:location", e);
			}
			return new Plambda_c(c__G_4, c_params, c__G_2, c_e, a_silver_core_location);
		}
		/**
		 * Takes the children in slot order and the location as annos[0]; counter stays 0, so the
		 * offsets are plain indices. Arrays holding fewer than four children or no annotation
		 * throw ArrayIndexOutOfBoundsException, and nothing is type-checked before construction.
		 */
		public Plambda_c constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_4 = (Object)children[0+counter];
			Object c_params = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c_e = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new Plambda_c(c__G_4, c_params, c__G_2, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= '\\\\' params::ProductionRHS '->' e::Expr ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<Plambda_c> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Plambda_c> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * Uses the same argument layout as constructDirect: four children in slot order, then the
		 * location annotation.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Plambda_c(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a FunctionTypeRep with four parameters and one named annotation,
			// applied in order to the four child types, then the Location annotation type, and
			// finally the Expr result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:modification:lambda_fn:lambda_c";
		}
	}
}
