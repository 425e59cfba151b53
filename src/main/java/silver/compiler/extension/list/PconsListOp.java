/*
 * Builds the AST node for the list-cons expression: it holds a head expression, the '::' token and
 * a tail expression, each possibly an unevaluated thunk until its getter forces it. The node
 * supplies its unparse string and forwards to a function call built in evalForward, so attributes
 * it has no equation for are looked up on that forward. Static tables indexed by attribute number
 * hold the attribute equations, filled in by initProductionAttributeDefinitions. The nested
 * Prodleton rebuilds the node from reflected ASTs with checks, while Factory and constructDirect
 * construct it from child arrays directly.
 */
package silver.compiler.extension.list;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:extension:list:consListOp}: the list cons operator h :: t,
 * which forwards to the call silver:core:cons(h, t).
 */
public final class PconsListOp extends NExpr {
	/**
	 * Child positions used by getChild, getChildLazy and the decorated-child lookups in the
	 * equations; the '::' token sits between the two expressions at index 1.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * One entry per child in position order; the token child has no nonterminal type and is null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
	/**
	 * The count of locals comes from the package's Init; the local tables below are all sized by
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_list_consListOp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation tables indexed by attribute number, shared by every instance of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the two expression children get inherited-attribute slots; the token child at index
		// 1 keeps a null entry.
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Each child slot holds either a thunk or its demanded value; the getters replace the thunk on
	 * first access.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;

	public PconsListOp(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	public PconsListOp(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		this((NOriginInfo)null, c_h, c__G_1, c_t, a_silver_core_location);
	}
	public final NExpr getChild_h() {
		// Demand forces a thunk; writing the result back means later calls return it without
		// evaluating again.
		final NExpr result = (NExpr)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_1() {
		final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final NExpr getChild_t() {
		final NExpr result = (NExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child; any index other than 0 to 2 yields null rather than throwing.
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_t();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the slot unforced, which is still a thunk until the matching getter has run.
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child__G_1;
			case 2: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// h :: t is the call silver:core:cons(h, t), at this expression's location.
		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Location thunk: new(context) gives the undecorated copy of this node, whose
				// location annotation the call reuses; it is computed only if the forward asks for
				// its location.
				return ((NExpr)silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
			}}), new StringCatter("silver:core:cons"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The argument list is h then t: for x :: xs the call gets [x, xs] in that order.
				// transformUndecorate passes the children as undecorated trees, so the call
				// decorates them anew rather than reusing this node's decorated children.
				return new ConsCell(Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), new ConsCell(Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), ConsCell.nil));
			}}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:list:consListOp";
	}
	public final TypeRep getType() {
		// Each child is forced and its runtime type unified with the declared one; a mismatch
		// becomes a TraceException naming the child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:list:consListOp'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:list:consListOp'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:list:consListOp'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// unparse: h.unparse ++ " :: " ++ t.unparse
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Concatenates the children's unparse strings around the separator; with h
				// unparsing as "1" and t as "xs" it yields "1 :: xs".
				return new StringCatter((StringCatter)context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(" :: "), (StringCatter)context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsListOp> {
		/**
		 * Checks run in order: result type, child count, annotation names, then each child and the
		 * annotation. The first failure throws, so later children are not reified.
		 */
		public PconsListOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Holds only when assertions are enabled; otherwise mismatched arrays surface later as
			// index errors.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:list:consListOp AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:list:consListOp expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Requires exactly the one name silver:core:location; an extra, missing or differently
			// named annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:list:consListOp expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(SilverException e) {
				// Reports the production, child name, child count and the child's index so the
				// error locates the failing child.
				throw new ChildReifyTraceException("silver:compiler:extension:list:consListOp", "h", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:list:consListOp", "_G_1", 3, 1, e);
			}
			Object c_t = null;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:list:consListOp", "t", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:list:consListOp", "silver:core:location", e);
			}
			return new PconsListOp(c_h, c__G_1, c_t, a_silver_core_location);
		}
		public PconsListOp constructDirect(final Object[] children, final Object[] annos) {
			// No checks here: children must be in h, token, t order and annos must hold the
			// location first.
			return new PconsListOp(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:list:consListOp"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * The printed signature as written in the grammar; the token child appears as its literal
		 * '::'.
		 */
		public String getTypeUnparse() { return "top::Expr ::= h::Expr '::' t::Expr "; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final RTTIManager.Prodleton<PconsListOp> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsListOp> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect: children h, token, t and the location
			// annotation first.
			return new PconsListOp(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a three-argument function with a named location annotation, applied in
			// turn to Expr, ColonColon_t, Expr, then Location, and finally to its result type
			// Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:list:consListOp";
		}
	}
}
