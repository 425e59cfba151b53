/*
 * Builds the AST node for list append over two operands that arrive already decorated, so the node
 * hands no inherited attributes to them. Attribute lookups it does not answer go to the forward, a
 * call to the list-append function that refers back to the decorated operands. Its errors
 * collection is seeded with the forward's errors followed by each operand's. The Prodleton reifies
 * it from ASTs with checks, while Factory and constructDirect construct it from child arrays.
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
 * Production {@code silver:compiler:extension:list:listPlusPlus}: e1 ++ e2 where both operands are
 * lists; the operands come already decorated, and it forwards to the call
 * silver:core:appendList(e1, e2).
 */
public final class PlistPlusPlus extends NExpr {
	public static final int i_e1 = 0;
	public static final int i_e2 = 1;
	public static final String[] childTypes = {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_list_listPlusPlus;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Two child slots, but the empty static block below gives neither an array, so both stay null:
	 * the operands get no inherited attributes from this node.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {

	}
	/**
	 * Slots hold a thunk or a DecoratedNode; the getters force and cache them.
	 */
	private Object child_e1;
	private Object child_e2;

	public PlistPlusPlus(final NOriginInfo origin, final Object c_e1, final Object c_e2, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e1 = c_e1;
		this.child_e2 = c_e2;
	}
	/**
	 * Delegates with no origin info.
	 */
	public PlistPlusPlus(final Object c_e1, final Object c_e2, final Object a_silver_core_location) {
		this((NOriginInfo)null, c_e1, c_e2, a_silver_core_location);
	}
	public final DecoratedNode getChild_e1() {
		// The demanded value must already be a DecoratedNode; the cast fails for an undecorated
		// tree.
		final DecoratedNode result = (DecoratedNode)Util.demand(child_e1);
		child_e1 = result;
		return result;
	}
	public final DecoratedNode getChild_e2() {
		final DecoratedNode result = (DecoratedNode)Util.demand(child_e2);
		child_e2 = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_e1();
			case 1: return this.getChild_e2();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_e1;
			case 1: return this.child_e2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
		// e1 ++ e2 on lists is the call silver:core:appendList(e1, e2). The operands are already
		// decorated, so the call refers to them instead of decorating them again.
		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Location of the call, taken lazily from new(context), the undecorated copy of
				// this node.
				return ((NExpr)silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
			}}), new StringCatter("silver:core:appendList"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Arguments in order e1 then e2, so xs ++ ys becomes appendList(xs, ys).
				// childAsIsLazy passes each operand as it is stored, without forcing it, and each
				// reference gets the same location as the whole expression.
				return new ConsCell(new silver.compiler.definition.core.PexprRef(context.childAsIsLazy(i_e1), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return ((NExpr)silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
			}})), new ConsCell(new silver.compiler.definition.core.PexprRef(context.childAsIsLazy(i_e2), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return ((NExpr)silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
			}})), ConsCell.nil));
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
		return "silver:compiler:extension:list:listPlusPlus";
	}
	public final TypeRep getType() {
		// Each operand, once forced, must unify with Decorated Expr; a plain Expr fails and is
		// reported with the child's name.
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_e1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:extension:list:listPlusPlus'", e);
		}
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_e2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:extension:list:listPlusPlus'", e);
		}
		// The result is always Expr once both children pass.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// errors: the forward's errors, then those of both operands, which the references in the
		// forward do not report.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Forcing forward() here decorates the forward node, so asking for this node's
				// errors also evaluates the appendList call's errors.
				final ConsCell fwd = (ConsCell)context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
				// childAsIs gives the operands as stored; they are already decorated, so their
				// errors are read directly.
				final ConsCell e1 = (ConsCell)context.<DecoratedNode>childAsIs(i_e1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
				final ConsCell e2 = (ConsCell)context.<DecoratedNode>childAsIs(i_e2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
				// Builds fwd ++ e1 ++ e2 by consing the front items in reverse onto e2, so e2's
				// list is reused as the tail rather than copied. Example: fwd [a], e1 [b, c], e2
				// [d] gives front [a, b, c]; consing c, b, a onto [d] yields [a, b, c, d]. With
				// all three empty the result is nil.
				ConsCell result = e2;
				// The ArrayList holds fwd's items, then e1's, so forward errors come first.
				final java.util.List<Object> front = new java.util.ArrayList<Object>(fwd.toList());
				front.addAll(e1.toList());
				for (int i = front.size() - 1; i >= 0; i--) {
					result = new ConsCell(front.get(i), result);
				}
				return result;
			}
		});
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PlistPlusPlus> {
		/**
		 * Checks the result type, then exactly two children and exactly the location annotation,
		 * then reifies each child as a Decorated Expr and the location as Location; the first
		 * failure throws.
		 */
		public PlistPlusPlus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:list:listPlusPlus AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:list:listPlusPlus expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Only the single name silver:core:location passes; order and count must match
			// exactly.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:list:listPlusPlus expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_e1 = null;
			try {
				c_e1 = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			} catch(SilverException e) {
				// Names the production, the child e1, the child count 2 and index 0 for the error
				// trace.
				throw new ChildReifyTraceException("silver:compiler:extension:list:listPlusPlus", "e1", 2, 0, e);
			}
			Object c_e2 = null;
			try {
				c_e2 = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:list:listPlusPlus", "e2", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:list:listPlusPlus", "silver:core:location", e);
			}
			// Builds through the three-argument constructor, so the node gets a null origin.
			return new PlistPlusPlus(c_e1, c_e2, a_silver_core_location);
		}
		public PlistPlusPlus constructDirect(final Object[] children, final Object[] annos) {
			// Unchecked construction: children[0] and children[1] must be decorated operands and
			// annos[0] the location.
			return new PlistPlusPlus(children[0], children[1], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:list:listPlusPlus"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Signature as printed; both operands show as Decorated Expr.
		 */
		public String getTypeUnparse() { return "top::Expr ::= e1::Decorated Expr e2::Decorated Expr "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final RTTIManager.Prodleton<PlistPlusPlus> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PlistPlusPlus> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional layout matches constructDirect: e1, e2, then the location annotation.
			return new PlistPlusPlus(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a two-argument function with a location annotation, applied to
			// Decorated Expr twice, then Location, then the result Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:list:listPlusPlus";
		}
	}
}
