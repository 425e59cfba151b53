/*
 * The "[]" expression, with two bracket-terminal children and a location. It does not forward, and
 * evalForward throws. It defines its unparse as "[]" and its type as a list over a fresh type
 * variable. It gives errors and freeVars empty bases and passes the type substitution through
 * unchanged. As for other productions, Prodleton rebuilds the node from an AST and Factory builds
 * it from argument arrays.
 */
package silver.compiler.modification.list;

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
 * Production {@code silver:compiler:modification:list:emptyList}: the empty list literal []; its
 * type is a list of a fresh type variable.
 */
public final class PemptyList extends silver.compiler.definition.core.NExpr {
	/**
	 * Slot 0 holds the LSqr_t terminal and slot 1 the RSqr_t terminal.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;
	/**
	 * Both children are terminals, so neither slot names a nonterminal type.
	 */
	public static final String[] childTypes = {null,null};
	/**
	 * The count read from the list Init is 0, so occurs_local, localAttributes and
	 * localInheritedAttributes are empty, and any key passed to getLocal or getNameOfLocalAttr
	 * throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_emptyList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * No code shown here fills either slot, so getChildInheritedAttributes returns null for both
	 * children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either an unevaluated or a finished child; the getters force it once and
	 * cache the result.
	 */
	private Object child__G_1;
	private Object child__G_0;
	/**
	 * Nothing is forced at construction; the location goes to NExpr.
	 */
	public PemptyList(final NOriginInfo origin, Object c__G_1, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_1 = c__G_1;
		this.child__G_0 = c__G_0;
	}
	public PemptyList(Object c__G_1, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_1, c__G_0, a_silver_core_location); }
	public final silver.compiler.modification.list.TLSqr_t getChild__G_1() {
		silver.compiler.modification.list.TLSqr_t result = (silver.compiler.modification.list.TLSqr_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.modification.list.TRSqr_t getChild__G_0() {
		silver.compiler.modification.list.TRSqr_t result = (silver.compiler.modification.list.TRSqr_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * This forces the child; index 2 and above return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_1();
			case 1: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * This returns the raw stored object, possibly still a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_1;
			case 1: return this.child__G_0;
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
	 * Because this returns false, evalForward below is not meant to be reached; if it is called,
	 * it throws SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:list:emptyList erroneously claimed to forward");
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
		return "silver:compiler:modification:list:emptyList";
	}
	/**
	 * Both brackets are forced and unified in order; the first failure is wrapped naming that
	 * child. The result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:list:emptyList'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:list:emptyList'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// The unparse is the constant "[]", regardless of the bracket terminals' own text.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("[]");
			}
		};
		// errors is a collection attribute. Whichever code reaches this slot first creates the
		// CAerrors object, so the setBase call here and any contributions from elsewhere land on
		// one shared instance. The base is the empty list.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// Created the same way as errors. The freeVars base is an empty tree set built from an
		// empty list, ordered by the String Ord instance.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.util.treeset.PfromList.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
			}
		});
		// Each evaluation wraps PfreshType in a new Thunk, so every "[]" node gets its own element
		// type variable, made only when the element type is forced.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.modification.list.PlistType(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.undecorate(), null)); } }));
			}
		};
		// The upward substitution is the inherited downSubst returned as is; this production
		// performs no unification of its own.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
	}
	
	/**
	 * The same checks as for other productions: the result type must unify with Expr, there must
	 * be exactly 2 children, and the only annotation must be the location. Children are reified in
	 * slot order, and errors are wrapped with the child name and slot.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PemptyList> {
		public PemptyList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:emptyList AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:modification:list:emptyList expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:list:emptyList expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:emptyList", "_G_1", 2, 0, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:emptyList", "_G_0", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:list:emptyList", "silver:core:location", e);
			}
			return new PemptyList(c__G_1, c__G_0, a_silver_core_location);
		}
		/**
		 * Slot 0 takes children[0], slot 1 takes children[1] and the location takes annos[0], with
		 * no length or type checks.
		 */
		public PemptyList constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_1 = (Object)children[0+counter];
			Object c__G_0 = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PemptyList(c__G_1, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:list:emptyList"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= '[' ']' ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PemptyList> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PemptyList> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both children pass through unforced; originCtx is not used.
			return new PemptyList(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function of 2 children with the named location parameter, applied to LSqr_t,
			// RSqr_t, Location and finally the result Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:modification:list:emptyList";
		}
	}
}
