/*
 * Maps a function over a list and combines the results with the Monoid given for the result type,
 * nesting the combination to the right. invoke forces only the first cell. On an empty list it
 * returns mempty; otherwise it calls append with two thunks: one applies f to the head, and one
 * recurses on the tail. Because the Monoid dictionary is not a child, each node and each Factory
 * is built with one, and getFactory produces a Factory bound to a given dictionary.
 */
package silver.core;

/**
 * Function node for flatMap, which maps f over a list and joins the results with the Monoid of the result type.
 */
public final class PflatMap extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int i_lst = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_flatMap;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_f;
	private Object child_lst;
	
	/**
	 * Monoid dictionary for the result type f b. mempty ends the fold, and its Semigroup
	 * superclass supplies append; it is fixed at construction rather than passed with the
	 * children.
	 */
	public final silver.core.CMonoid d_silver_core_Monoid_a0;
	
	public PflatMap(final silver.core.CMonoid d_silver_core_Monoid_a0, final Object c_f, final Object c_lst) {
		super();
		this.child_f = c_f;
		this.child_lst = c_lst;
		this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
	}
	
	public final common.NodeFactory<? extends Object> getChild_f() {
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	
	public final common.ConsCell getChild_lst() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_lst);
		this.child_lst = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_f();
			case 1: return this.getChild_lst();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_f;
			case 1: return this.child_lst;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:flatMap";
	}
	
	public static Object invoke(final common.OriginContext originCtx, final silver.core.CMonoid d_silver_core_Monoid_a0, final Object c_f, final Object c_lst) {
		try {
			// Only the first cell of the list is forced here, so f is never demanded when the list
			// is empty.
			final common.ConsCell l = (common.ConsCell)common.Util.demand(c_lst);
			// An empty list gives mempty, which is also the innermost operand of every non-empty
			// result: flatMap(f, [x, y]) becomes append(f(x), append(f(y), mempty)).
			if (l.nil()) {
				return common.Util.demand(d_silver_core_Monoid_a0.getMember_mempty());
			}
			// The head is taken without evaluating it, so f receives the element possibly still
			// unevaluated.
			final Object h = l.headUnevaluated();
			// append(f(h), flatMap(f, t)), both sides left lazy; the tail is read only for the second.
			return d_silver_core_Monoid_a0.getSuper_silver_core_Semigroup().getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<? extends Object>)common.Util.demand(c_f)).invoke(originCtx, new Object[] {h}, null); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PflatMap.invoke(originCtx, d_silver_core_Monoid_a0, c_f, l.tail()); } })}, null);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:flatMap", t);
		}
	}
	
	/**
	 * Returns a new Factory on each call, binding the dictionary that Factory.invoke passes on to
	 * invoke.
	 */
	public static final common.NodeFactory<Object> getFactory(final silver.core.CMonoid d_silver_core_Monoid_a0) {
		return new Factory(d_silver_core_Monoid_a0);
	}
	
	public static final class Factory extends common.NodeFactory<Object> {
		public final silver.core.CMonoid d_silver_core_Monoid_a0;
		
		public Factory(final silver.core.CMonoid d_silver_core_Monoid_a0) {
			super();
			this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The stored dictionary is supplied as the instance argument ahead of the two
			// positional children, and the named-argument array is not read.
			return PflatMap.invoke(originCtx, d_silver_core_Monoid_a0, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// a is shared between the function's argument and the list element type. f and b are
			// separate variables, linking the function's return type f b to the overall result
			// type.
			final common.VarTypeRep tyVar_f = new common.VarTypeRep();
			final common.VarTypeRep tyVar_b = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_a), new common.AppTypeRep(tyVar_f, tyVar_b))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(tyVar_f, tyVar_b));
		}
		
		@Override
		public final String toString() {
			return "silver:core:flatMap";
		}
	}
}
