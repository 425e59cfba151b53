/*
 * Builds a lambda expression from two local parts, a parameter list and a body, placed at the
 * location in child 4. invoke wraps the five children in a node, decorates it, and passes lazy
 * undecorated views of the params and body locals and of child 4 to Plambdap. Because these are
 * thunks, neither local is computed until the lambda's parts are demanded. Going by the factory
 * type, the children are a list of Types, a list of (Type, Integer) pairs, a Type, a Boolean and a
 * Location.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.compiler.modification.lambda_fn.Plambdap;
import silver.core.NLocation;

public final class PbuildMonadApplicationLambda extends FunctionNode {
	/**
	 * Child positions shared by getChild, getChildLazy and the factory's c array.
	 */
	public static final int i_realtys = 0;
	public static final int i_monadTysLocs = 1;
	public static final int i_funType = 2;
	public static final int i_wrapReturn = 3;
	public static final int i_loc = 4;
	/**
	 * Sizes occurs_local and every other local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the Type child at 2 and the Location child at 4 get inherited attribute tables;
		// slots 0, 1 and 3, the two lists and the Boolean, stay null.
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
	}

	/**
	 * Stores the arguments unforced; nothing is evaluated until a getter or the decorated context
	 * demands it.
	 */
	public PbuildMonadApplicationLambda(final Object c_realtys, final Object c_monadTysLocs, final Object c_funType, final Object c_wrapReturn, final Object c_loc) {
		super();
		this.child_realtys = c_realtys;
		this.child_monadTysLocs = c_monadTysLocs;
		this.child_funType = c_funType;
		this.child_wrapReturn = c_wrapReturn;
		this.child_loc = c_loc;
	}

	private Object child_realtys;
	/**
	 * Forces child 0 and writes the result back, so later calls and getChildLazy return the forced
	 * list.
	 */
	public final ConsCell getChild_realtys() {
		ConsCell result = (ConsCell)Util.demand(this.child_realtys);
		this.child_realtys = result;
		return result;
	}

	private Object child_monadTysLocs;
	/**
	 * Forces and caches the list of (Type, Integer) pairs, which may be empty.
	 */
	public final ConsCell getChild_monadTysLocs() {
		ConsCell result = (ConsCell)Util.demand(this.child_monadTysLocs);
		this.child_monadTysLocs = result;
		return result;
	}

	private Object child_funType;
	public final NType getChild_funType() {
		NType result = (NType)Util.demand(this.child_funType);
		this.child_funType = result;
		return result;
	}

	private Object child_wrapReturn;
	/**
	 * Forces and caches the flag; a non-Boolean value fails the cast here.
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
	 * Maps index 0 to 4 to the forcing getters; any other index returns null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0 : return this.getChild_realtys();
		case 1 : return this.getChild_monadTysLocs();
		case 2 : return this.getChild_funType();
		case 3 : return this.getChild_wrapReturn();
		case 4 : return this.getChild_loc();
		default: return null;
		}
	}

	/**
	 * Returns the stored child, forced only if its getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0 : return this.child_realtys;
		case 1 : return this.child_monadTysLocs;
		case 2 : return this.child_funType;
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
		return PbuildMonadApplicationLambda.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PbuildMonadApplicationLambda.childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PbuildMonadApplicationLambda.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PbuildMonadApplicationLambda.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PbuildMonadApplicationLambda.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda";
	}
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// Passes c[0] to c[4] in child order; the array a is not used.
			return PbuildMonadApplicationLambda.invoke(originCtx, c[0], c[1], c[2], c[3], c[4]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Declares the parameters as a list of Type, a list of Pair(Type, Integer), Type,
			// Boolean and Location, with Expr as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Integer")))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda";
		}
	}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static NExpr invoke(final OriginContext originCtx, final Object c_realtys, final Object c_monadTysLocs, final Object c_funType, final Object c_wrapReturn, final Object c_loc) {
		try {
		final DecoratedNode context = (new PbuildMonadApplicationLambda(c_realtys, c_monadTysLocs, c_funType, c_wrapReturn, c_loc)).decorate(originCtx);
		// Both locals are fetched with localDecoratedLazy rather than localDecorated, so building
		// the lambda does not compute them. A failure while computing params or body happens only
		// when that part is demanded, which is after invoke has returned.
		return new Plambdap(Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Expr_sv_298_2_params__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda)), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Expr_sv_299_2_body__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda)), Thunk.transformUndecorate(context.childDecoratedLazy(4)));
		} catch (Throwable t) {
			// Catches only failures from building and decorating the node, and rewraps them with
			// the function name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildMonadApplicationLambda", t);
		}
	}
}
