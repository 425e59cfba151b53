/*
 * Produces an expression AST that refers to the name `silver:core:empty`, placed at the location
 * it is given. `invoke` decorates a node holding the single `Location` child and returns a
 * `PbaseExpr` wrapping a `PqNameId` wrapping a `Pname`. All three receive that same location
 * through `context.childDecoratedLazy(0)`. Every inner piece is passed as a thunk, so the name
 * node is only built when something demands it.
 */
package silver.compiler.extension.implicit_monads;

// silver:compiler:extension:implicit_monads:monadZero :: (Expr ::= Location)
public final class PmonadZero extends common.FunctionNode {
	/**
	 * Index of the single `Location` child.
	 */
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadZero;
	public static final String[] occurs_local = new String[PmonadZero.num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PmonadZero.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PmonadZero.num_local_attrs][];
	static {
		// Child 0's inherited-attribute slots are sized by the number of inherited attributes on
		// `NLocation`.
		PmonadZero.childInheritedAttributes[0] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
	}
	public static final int[] localInhContextTypeVars = new int[PmonadZero.num_local_attrs];

	private Object child_l;
	/**
	 * Demands the location once and caches the evaluated value in `child_l`.
	 */
	public final silver.core.NLocation getChild_l() {
		silver.core.NLocation tmp_child_l = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = tmp_child_l;
		return tmp_child_l;
	}

	public PmonadZero(final Object c_l) {
		super();
		child_l = c_l;
	}

	@Override
	public final Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_l();
			default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_l;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int k) { return localInheritedAttributes[k]; }
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override
	public final common.Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() {}
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext OC, final Object[] children, final Object[] annotations) {
			// `children[0]` is the location. Annotations are not used.
			return PmonadZero.invoke(OC, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from `silver:core:Location` to
			// `silver:compiler:definition:core:Expr`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadZero";
		}
	}

	@Override
	public final String getName() {
		return "silver:compiler:extension:implicit_monads:monadZero";
	}

	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_l) {
		try {
		final common.DecoratedNode context = new PmonadZero(c_l).decorate(originCtx);
		// The outer `PbaseExpr` is constructed immediately. Its qualified-name child stays a thunk
		// until demanded.
		return new silver.compiler.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new silver.compiler.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The fully qualified string is passed directly, so the reference does not
						// depend on what names are imported where the expression is used.
						return silver.compiler.definition.core.Pname.invoke(originCtx, new common.StringCatter("silver:core:empty"), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(0)));
					}
				}), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(0)));
			}
		}), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(0)));
		} catch (final Throwable t) {
			// Construction failures are rethrown as a `TraceException` naming this function, with
			// the original throwable as cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadZero", t);
		}
	}
}
