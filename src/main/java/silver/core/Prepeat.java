/*
 * Produces a lazy Silver list that repeats value v a given number of times. invoke forces only the
 * count. It returns nil when the count is zero or negative; otherwise it returns a cons cell whose
 * tail is a thunk that calls invoke again with the count minus one. Cells are therefore only built
 * as the list is walked. Node instances just hold the two children, possibly lazy. A single shared
 * Factory exposes the function as a value of type a, Integer -> [a].
 */
package silver.core;

/**
 * Function node for repeat, a list holding the value v the given number of times.
 */
public final class Prepeat extends common.FunctionNode {
	public static final int i_v = 0;
	public static final int i_times = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_repeat;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_v;
	private Object child_times;
	
	public Prepeat(final Object c_v, final Object c_times) {
		super();
		this.child_v = c_v;
		this.child_times = c_times;
	}
	
	/**
	 * Forces v and caches it in the field.
	 */
	public final Object getChild_v() {
		final Object result = (Object)common.Util.demand(this.child_v);
		this.child_v = result;
		return result;
	}
	
	/**
	 * The cast assumes the demanded child is an Integer.
	 */
	public final Integer getChild_times() {
		final Integer result = (Integer)common.Util.demand(this.child_times);
		this.child_times = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_v();
			case 1: return this.getChild_times();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_v;
			case 1: return this.child_times;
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
		return "silver:core:repeat";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_v, final Object c_times) {
		try {
			// Only the count is demanded here; v is passed on unforced. Every cell therefore holds
			// the same v object, and it is evaluated at most as often as that object allows.
			final int times = ((Integer)common.Util.demand(c_times)).intValue();
			// Zero and any negative count both give the empty list.
			if (times <= 0) {
				return common.ConsCell.nil;
			}
			// The tail is a thunk, so only one cell is built per call. For times = 2 the result is
			// cons(v, thunk); forcing it gives cons(v, thunk), and forcing that gives nil. The
			// recursion depth follows how far the list is demanded, not the count. An error inside
			// a tail is raised only when that tail is forced.
			return Pcons.invoke(originCtx, c_v, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Prepeat.invoke(originCtx, c_v, times - 1); } }));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:repeat", t);
		}
	}
	
	/**
	 * No dictionary is involved, so one shared factory instance serves every use.
	 */
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Index 0 must hold v and index 1 the count.
			return Prepeat.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// Builds a two-argument function type from a and Integer to [a].
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), tyVar_a), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:repeat";
		}
	}
}
