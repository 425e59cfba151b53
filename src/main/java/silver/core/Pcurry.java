/*
 * Implements curry: given a two-argument function value f, returns a function that takes the first
 * argument and returns another function that takes the second. invoke decorates a Pcurry node
 * holding f once and captures that decorated context in two nested NodeFactory instances. Calling
 * the outer factory only records the first argument array; f is looked up and applied, with both
 * first positional arguments and null named arguments, only when the inner factory is called. Each
 * outer call yields a new inner factory, so partial applications stay independent.
 */
package silver.core;

@SuppressWarnings("unused")

public final class Pcurry extends common.FunctionNode {

	public static final int i_f = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds f either as a thunk or, once getChild_f has run, as the forced NodeFactory.
	 */
	private Object child_f;
	public final common.NodeFactory<? extends Object> getChild_f() {
		common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(child_f);
		child_f = result;
		return result;
	}

	public Pcurry(final Object c_f) {
		super();
		this.child_f = c_f;
	}

	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_f();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_f;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() {
		return "silver:core:curry";
	}

	public static final common.NodeFactory<? extends common.NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object c_f) {
		try {
			// The node is decorated once per curry call and shared by every partial application
			// made from the returned factory.
			final common.DecoratedNode context = new Pcurry(c_f).decorate(originCtx);
			return new common.NodeFactory<common.NodeFactory<? extends Object>>() {
				@Override
				public final common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] firstArgs, final Object[] namedArgs) {
					return new common.NodeFactory<Object>() {
						@Override
						public final Object invoke(final common.OriginContext originCtx, final Object[] secondArgs, final Object[] namedArgs) {
							// Looks f up from the decorated context on each call, after both
							// arguments have been supplied.
							final common.NodeFactory<? extends Object> dispatchLHS = 
								(common.NodeFactory<? extends Object>)context.childAsIs(i_f);
							// Only element 0 of each argument array is read and forced; for
							// example, calling the outer factory with {x} and then the inner one
							// with {y} invokes f with {x, y}.
							return dispatchLHS.invoke(originCtx, new Object[] {
								common.Util.demandIndex(firstArgs, 0),
								common.Util.demandIndex(secondArgs, 0),
							}, null);
						}

						@Override
						public final common.TypeRep getType() {
							// Fresh type variables are allocated but the result names them by string
							new common.VarTypeRep();
							new common.VarTypeRep();
							// Reports a one-argument function type from b66500 to b66501; the two
							// fresh variables created above are not part of it.
							return new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(1, new String[] {}),
									new common.BaseTypeRep("b66500")
								),
								new common.BaseTypeRep("b66501")
							);
						}

						@Override
						public final String toString() {
							return "lambda at silver:core:Function.sv:15:18";
						}
					};
				}

				@Override
				public final common.TypeRep getType() {
					// Fresh type variables are allocated but the result names them by string
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					// Reports a function from b66499 to another one-argument function from b66500
					// to b66501, matching the two-stage calling pattern.
					return new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(1, new String[] {}),
							new common.BaseTypeRep("b66499")
						),
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.FunctionTypeRep(1, new String[] {}),
								new common.BaseTypeRep("b66500")
							),
							new common.BaseTypeRep("b66501")
						)
					);
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:Function.sv:15:9";
				}
			};
		} catch (final Throwable t) {
			// Only failures while decorating or building the outer factory are wrapped here;
			// errors raised later when the returned factories are invoked occur outside this try
			// block.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry", t);
		}
	}

	public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<?>>> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends Object>>> {
		public Factory() {}

		@Override
		public final common.NodeFactory<? extends common.NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes only children[0] as f; any further elements and named arguments are ignored.
			return silver.core.Pcurry.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Fresh variables on each call, with A and B shared between f's two parameters and the
			// curried result's parameters, and C between both results, giving (A, B) -> C to A ->
			// (B -> C).
			final common.VarTypeRep typeVarA = new common.VarTypeRep();
			final common.VarTypeRep typeVarB = new common.VarTypeRep();
			final common.VarTypeRep typeVarC = new common.VarTypeRep();
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.FunctionTypeRep(1, new String[] {}),
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.FunctionTypeRep(2, new String[] {}),
								typeVarA
							),
							typeVarB
						),
						typeVarC
					)
				),
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(1, new String[] {}),
						typeVarA
					),
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(1, new String[] {}),
							typeVarB
						),
						typeVarC
					)
				)
			);
		}

		@Override
		public final String toString() {
			return "silver:core:curry";
		}
	}

}
