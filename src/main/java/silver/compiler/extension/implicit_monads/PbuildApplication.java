/*
 * Builds a syntax node for applying a function expression to a list of argument expressions at a
 * given location. invoke wraps the three inputs in a PbuildApplication node and decorates it. It
 * then passes the function and location back out undecorated and synthesizes parenthesis tokens.
 * The argument list is reversed and handed to PbuildApplicationReverseArgs. That helper places
 * each list head last, so reversing first keeps the arguments in their given order. Factory
 * exposes the same call to generic node construction by positional children.
 */
package silver.compiler.extension.implicit_monads;

public final class PbuildApplication extends common.FunctionNode {

	public static final int i_fun = 0;

	public static final int i_args = 1;

	public static final int i_loc = 2;

	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes, so the three stay the same
	 * length.
	 */
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_buildApplication;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One slot per child, indexed by i_fun, i_args and i_loc.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars;

	public static final int[] localInhContextTypeVars;

	static {
		// Only the Expr and Location children get inherited-attribute arrays. Slot 1 stays null
		// because invoke reads the args list as-is rather than decorating it.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.core.NLocation.num_inh_attrs];

		// One entry per child, in child order.
		childInhContextTypeVars = new int[] { -1, -1, -1 };
		localInhContextTypeVars = new int[num_local_attrs];
	};

	public final silver.compiler.definition.core.NExpr getChild_fun() {
		// demand forces a possibly lazy child. Writing the result back into the field caches it,
		// so later calls return the forced value without forcing again.
		silver.compiler.definition.core.NExpr tmp = (silver.compiler.definition.core.NExpr) common.Util.demand(child_fun);
		child_fun = tmp;
		return tmp;
	}

	private Object child_fun;

	public final common.ConsCell getChild_args() {
		common.ConsCell tmp = (common.ConsCell) common.Util.demand(child_args);
		child_args = tmp;
		return tmp;
	}

	private Object child_args;

	public final silver.core.NLocation getChild_loc() {
		silver.core.NLocation tmp = (silver.core.NLocation) common.Util.demand(child_loc);
		child_loc = tmp;
		return tmp;
	}

	private Object child_loc;

	/**
	 * This constructor takes the values of the children.
	 */
	public PbuildApplication(final Object c_fun, final Object c_args, final Object c_loc) {
		super();
		this.child_fun = c_fun;
		this.child_args = c_args;
		this.child_loc = c_loc;
	}

	/**
	 * Forces the requested child; any index outside 0..2 yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_fun();
		case 1:
			return this.getChild_args();
		case 2:
			return this.getChild_loc();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_fun;
		case 1:
			return child_args;
		case 2:
			return child_loc;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PbuildApplication.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PbuildApplication.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PbuildApplication.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PbuildApplication.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildApplication";
	}

	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx,
			final Object c_fun, final Object c_args, final Object c_loc) {
		try {
			final PbuildApplication context = new PbuildApplication(c_fun, c_args, c_loc);
			// Decoration lets the function and location children be read through
			// childDecoratedLazy and then turned back into plain trees by transformUndecorate.
			final common.DecoratedNode decorated = context.decorate(originCtx);
			// Example: fun f with args [a, b] is reversed to [b, a]. The helper snocs a and then
			// b, so the node reads f(a, b).
			return (silver.compiler.definition.core.NExpr) new silver.compiler.definition.core.PapplicationExpr(
					common.Thunk.transformUndecorate(decorated.childDecoratedLazy(0)),
					new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.compiler.definition.core.TLParen_t(
									new common.StringCatter("("), silver.core.PbogusLoc.invoke(originCtx));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The argument list gets the same location as the whole application.
							return PbuildApplicationReverseArgs.invoke(originCtx,
									new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											// Reversal happens inside a thunk, so the list is not
											// walked until the argument node is demanded.
											return silver.core.Preverse.invoke(originCtx, decorated.childAsIsLazy(1));
										}
									}), common.Thunk.transformUndecorate(decorated.childDecoratedLazy(2)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.compiler.definition.core.TRParen_t(
									new common.StringCatter(")"), silver.core.PbogusLoc.invoke(originCtx));
						}
					}), common.Thunk.transformUndecorate(decorated.childDecoratedLazy(2)));
		} catch (Throwable t) {
			// Any failure while building the node is rethrown with this function's name attached
			// to the trace.
			throw new common.exceptions.TraceException(
					"Error while evaluating function silver:compiler:extension:implicit_monads:buildApplication", t);
		}
	}

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {

		public Factory() {
			super();
		}

		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx,
				final Object[] children, final Object[] annotations) {
			// Children are passed by position; the annotations array is ignored.
			return PbuildApplication.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final common.AppTypeRep getType() {
			// Curried type Expr -> [Expr] -> Location -> Expr. A three-argument function type is
			// applied in turn to each parameter type and then to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(
					new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]),
							new common.BaseTypeRep("silver:compiler:definition:core:Expr")),
					new common.AppTypeRep(new common.BaseTypeRep("[]"),
							new common.BaseTypeRep("silver:compiler:definition:core:Expr"))),
					new common.BaseTypeRep("silver:core:Location")),
					new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildApplication";
		}

	}

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

}
