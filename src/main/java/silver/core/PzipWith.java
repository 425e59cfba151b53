/*
 * Implements zipWith lazily over cons lists. Each call forces just the two input lists to their
 * first cells and returns one cons cell whose head and tail are both thunks. The head applies f to
 * the two unevaluated heads, and the tail calls invoke again on the two tails, so elements and
 * later cells are computed only when read. Instances store children lazily and cache forced
 * values, and Factory lets zipWith be passed as a function value.
 */
package silver.core;

/**
 * Function node for zipWith, which combines the elements of two lists pairwise with f.
 */
public final class PzipWith extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int i_l1 = 1;
	public static final int i_l2 = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_zipWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_f;
	private Object child_l1;
	private Object child_l2;
	
	public PzipWith(final Object c_f, final Object c_l1, final Object c_l2) {
		super();
		this.child_f = c_f;
		this.child_l1 = c_l1;
		this.child_l2 = c_l2;
	}
	
	public final common.NodeFactory<? extends Object> getChild_f() {
		// f is a function value, so it is demanded as a NodeFactory; the cast is unchecked.
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	
	public final common.ConsCell getChild_l1() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l1);
		this.child_l1 = result;
		return result;
	}
	
	public final common.ConsCell getChild_l2() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l2);
		this.child_l2 = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_f();
			case 1: return this.getChild_l1();
			case 2: return this.getChild_l2();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_f;
			case 1: return this.child_l1;
			case 2: return this.child_l2;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:core:zipWith";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_f, final Object c_l1, final Object c_l2) {
		try {
			// Forcing both lists here means an error in either list appears as soon as this cell
			// is demanded.
			final common.ConsCell l1 = (common.ConsCell)common.Util.demand(c_l1);
			final common.ConsCell l2 = (common.ConsCell)common.Util.demand(c_l2);
			// The result is as long as the shorter list.
			if (l1.nil() || l2.nil()) {
				// For example, with l1 = [1,2,3] and l2 = [10,20], the third call sees l2 as nil
				// and stops, so the result has two elements.
				return common.ConsCell.nil;
			}
			// Heads stay unevaluated, so f decides whether to force them; an f that ignores its
			// second argument never evaluates that element.
			final Object h1 = l1.headUnevaluated();
			final Object h2 = l2.headUnevaluated();
			// c_f is demanded inside the head thunk, so f itself is not forced until an element is
			// read. l1.tail() and l2.tail() run only when the tail thunk is evaluated.
			return Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<? extends Object>)common.Util.demand(c_f)).invoke(originCtx, new Object[] {h1, h2}, null); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PzipWith.invoke(originCtx, c_f, l1.tail(), l2.tail()); } }));
		} catch (Throwable t) {
			// Only errors raised before the cell is returned are caught here; failures inside the
			// head or tail thunks happen later, when those thunks are demanded.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:zipWith", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are passed by position, f first, then the two lists; the named-argument
			// array is ignored.
			return PzipWith.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Three fresh variables tie f's type to the lists. For example, a = Integer, b =
			// String and c = Boolean gives (Integer, String) to Boolean, then [Integer], then
			// [String], with result [Boolean].
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			final common.VarTypeRep tyVar_b = new common.VarTypeRep();
			final common.VarTypeRep tyVar_c = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), tyVar_a), tyVar_b), tyVar_c)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_b)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_c));
		}
		
		@Override
		public final String toString() {
			return "silver:core:zipWith";
		}
	}
}
