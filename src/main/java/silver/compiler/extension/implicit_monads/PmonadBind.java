/*
 * Builds an Expr that refers to the name silver:core:bind at a given source location. The single
 * child is that location, held lazily until something demands it. invoke decorates a node over the
 * location and wraps a Name in a qNameId and then a baseExpr, giving each of the three the same
 * location. Factory exposes invoke and a Location-to-Expr type rep for callers that build nodes
 * through a NodeFactory.
 */
package silver.compiler.extension.implicit_monads;

public final class PmonadBind extends common.FunctionNode {

	/**
	 * Position of the location child, matching case 0 in getChild and getChildLazy and the
	 * childDecoratedLazy(0) reads in invoke.
	 */
	public static final int i_l = 0;
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_monadBind;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One array of inherited-attribute thunks per child; the static block below fills slot 0,
	 * sized for Location's inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[0] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
	}

	/**
	 * Stores the argument as given, possibly still a thunk; nothing is evaluated here.
	 */
	public PmonadBind(final Object curLoc) {
		l = curLoc;
	}
	private Object l;
	/**
	 * Forces the stored value with Util.demand and writes the result back, so later calls and
	 * getChildLazy see the evaluated Location rather than re-running the thunk.
	 */
	public final silver.core.NLocation getChild_l() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(l);
		l = result;
		return result;
	}

	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_l();
		default: return null;
		}
	}

	/**
	 * Returns the field as it stands, which stays unevaluated until getChild_l has run once.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return l;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		 return 1; 
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:compiler:extension:implicit_monads:monadBind"; }

	/**
	 * The nodes are nested as baseExpr(qNameId(name("silver:core:bind", loc), loc), loc). Each use
	 * passes the decorated location child through transformUndecorate, so every constructor
	 * receives a plain Location. The Name is made inside a thunk, so Pname.invoke runs only when
	 * qNameId's first child is demanded.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object curLoc) {
		try {
			final common.DecoratedNode context = (new PmonadBind(curLoc)).decorate(originCtx);
			return new silver.compiler.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.compiler.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return silver.compiler.definition.core.Pname.invoke(originCtx, new common.StringCatter("silver:core:bind"), common.Thunk.<silver.core.NLocation>transformUndecorate(context.<silver.core.NLocation>childDecoratedLazy(0)));
						}
					}), common.Thunk.<silver.core.NLocation>transformUndecorate(context.<silver.core.NLocation>childDecoratedLazy(0)));
				}
			}), common.Thunk.<silver.core.NLocation>transformUndecorate(context.<silver.core.NLocation>childDecoratedLazy(0)));
		} catch (final Throwable t) {
			// Wraps any failure, including one raised while forcing the location, with this
			// function's name so the trace shows where it happened.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadBind", t);
		}
	}
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() {}
		/**
		 * children[0] is the location; annotations are ignored.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PmonadBind.invoke(originCtx, children[0]);
		}
		/**
		 * Reads as a one-argument function from Location to Expr, built by applying the function
		 * constructor to the argument type and then to the result type.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() { return "silver:compiler:extension:implicit_monads:monadBind"; }
	}
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new PmonadBind.Factory();
}
