/*
 * Chooses between two local expressions for a monadic function application, depending on whether
 * the list of (Type, Integer) pairs in child 0 is empty. invoke wraps the five children in a node,
 * decorates it, and tests the list with Pnull. An empty list yields the funapp local, and any
 * other list yields the step local. The chosen local is undecorated before it is returned. Both
 * locals are reached through keys from Init on the decorated context.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Pnull;

public final class PbuildMonadApplicationBody extends FunctionNode {
	/**
	 * Child positions; getChild, getChildLazy and the factory's c array all follow this order.
	 */
	public static final int i_monadTysLocs = 0;
	public static final int i_funargs = 1;
	public static final int i_monadType = 2;
	public static final int i_wrapReturn = 3;
	public static final int i_loc = 4;
	/**
	 * Sizes occurs_local and every other local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Slots 0 and 3 stay null because the list child and the Boolean child get no inherited
		// attribute table. Slots 1, 2 and 4 are sized from AppExprs, Type and Location.
		childInheritedAttributes[1] = new Lazy[NAppExprs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
	}

	/**
	 * Stores all five arguments unforced; forcing happens only in the getters or through the
	 * decorated context.
	 */
	public PbuildMonadApplicationBody(final Object c_monadTysLocs, final Object c_funargs, final Object c_monadType, final Object c_wrapReturn, final Object c_loc) {
		super();
		this.child_monadTysLocs = c_monadTysLocs;
		this.child_funargs = c_funargs;
		this.child_monadType = c_monadType;
		this.child_wrapReturn = c_wrapReturn;
		this.child_loc = c_loc;
	}

	private Object child_monadTysLocs;
	/**
	 * Forces child 0 and caches it in place. Going by the factory type, it is a list of (Type,
	 * Integer) pairs and may be empty.
	 */
	public final ConsCell getChild_monadTysLocs() {
		ConsCell result = (ConsCell)Util.demand(this.child_monadTysLocs);
		this.child_monadTysLocs = result;
		return result;
	}

	private Object child_funargs;
	public final NAppExprs getChild_funargs() {
		NAppExprs result = (NAppExprs)Util.demand(this.child_funargs);
		this.child_funargs = result;
		return result;
	}

	private Object child_monadType;
	public final NType getChild_monadType() {
		NType result = (NType)Util.demand(this.child_monadType);
		this.child_monadType = result;
		return result;
	}

	private Object child_wrapReturn;
	/**
	 * Forces and caches the flag; the cast fails with ClassCastException if the demanded value is
	 * not a Boolean.
	 */
	public final Boolean getChild_wrapReturn() {
		Boolean result = (Boolean)Util.demand(this.child_wrapReturn);
		this.child_wrapReturn = result;
		return result;
	}

	private Object child_loc;
	public final NLocation getChild_loc() {
		NLocation result = (NLocation)Util.demand(this.child_loc);
		this.child_loc = result;
		return result;
	}

	/**
	 * Index 0 to 4 forces the matching child through its getter; any other index returns null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0 : return this.getChild_monadTysLocs();
		case 1 : return this.getChild_funargs();
		case 2 : return this.getChild_monadType();
		case 3 : return this.getChild_wrapReturn();
		case 4 : return this.getChild_loc();
		default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so it may still be a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0 : return this.child_monadTysLocs;
		case 1 : return this.child_funargs;
		case 2 : return this.child_monadType;
		case 3 : return this.child_wrapReturn;
		case 4 : return this.child_loc;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PbuildMonadApplicationBody.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PbuildMonadApplicationBody.childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PbuildMonadApplicationBody.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PbuildMonadApplicationBody.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PbuildMonadApplicationBody.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildMonadApplicationBody";
	}
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// Reads c[0] to c[4] in child order and ignores a.
			return PbuildMonadApplicationBody.invoke(originCtx, c[0], c[1], c[2], c[3], c[4]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Declares the parameter types as a list of Pair(Type, Integer), AppExprs, Type,
			// Boolean and Location, with Expr as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Integer")))), new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildMonadApplicationBody";
		}
	}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static NExpr invoke(final OriginContext originCtx, final Object c_monadTysLocs, final Object c_funargs, final Object c_monadType, final Object c_wrapReturn, final Object c_loc) {
		try {
		final DecoratedNode context = (new PbuildMonadApplicationBody(c_monadTysLocs, c_funargs, c_monadType, c_wrapReturn, c_loc)).decorate(originCtx);
		// Pnull gets child 0 as stored, without going through the getter. Only the branch picked
		// by the conditional is demanded, so the other local is never computed. For an empty list
		// the result is funapp, and for one or more pairs it is step. The cast requires each local
		// to undecorate to an NExpr.
		return Pnull.invoke(originCtx, context.childAsIsLazy(0)).booleanValue() ? (NExpr)context.localDecorated(Init.silver_compiler_extension_implicit_monads_Expr_sv_366_2_funapp__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody).undecorate() : (NExpr)context.localDecorated(Init.silver_compiler_extension_implicit_monads_Expr_sv_361_2_step__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody).undecorate();
		} catch (Throwable t) {
			// Rewraps any Throwable with the function name so the failing function shows in the
			// trace.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildMonadApplicationBody", t);
		}
	}
}
