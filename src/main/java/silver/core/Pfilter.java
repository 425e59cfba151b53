/*
 * Keeps only the list elements for which a one-argument function returns true, and produces the
 * result lazily one kept element at a time. invoke forces the function and walks the cells,
 * dropping rejected heads in a loop. At the first accepted head it returns a cons cell whose tail
 * is a thunk that calls invoke again on the remaining cells. Factory and the child accessors
 * follow the same pattern as the other function nodes, with f at position 0 and lst at position 1.
 */
package silver.core;

/**
 * Function node for filter, the elements of a list for which the predicate holds, in order.
 */
public final class Pfilter extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int i_lst = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_filter;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_f;
	private Object child_lst;
	
	public Pfilter(final Object c_f, final Object c_lst) {
		super();
		this.child_f = c_f;
		this.child_lst = c_lst;
	}
	
	/**
	 * The predicate is held as a NodeFactory and called through invoke with a one-element argument
	 * array.
	 */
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
		return "silver:core:filter";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_f, final Object c_lst) {
		try {
			// The predicate and the first cell are forced on entry, so even a call whose result is
			// never inspected past its first cell demands both arguments.
			final common.NodeFactory<? extends Object> f = (common.NodeFactory<? extends Object>)common.Util.demand(c_f);
			common.ConsCell l = (common.ConsCell)common.Util.demand(c_lst);
			// Skips to the first kept element; the rest of the list is filtered only when it is read.
			while (!l.nil()) {
				final Object h = l.head();
				// The tail cell is forced before the predicate runs, for kept and dropped heads
				// alike.
				final common.ConsCell rest = (common.ConsCell)common.Util.demand(l.tail());
				// A null named-argument array is passed. A predicate result that is not a Boolean
				// fails this cast and is rethrown with the function's name.
				if (((Boolean)f.invoke(originCtx, new Object[] {h}, null)).booleanValue()) {
					// The thunk captures f and the already-forced rest, so reading the tail
					// resumes just after h. For example, filter(isEven, [1,3,4,5,6]) returns 4
					// here with a thunk over [5,6], and forcing that thunk yields 6.
					return Pcons.invoke(originCtx, h, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pfilter.invoke(originCtx, f, rest); } }));
				}
				// Rejected heads are skipped by this loop rather than by recursion, so a long run
				// of them adds no stack frames.
				l = rest;
			}
			// Reached when no kept element remains, which includes an empty input list.
			return common.ConsCell.nil;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:filter", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pfilter.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_a), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:filter";
		}
	}
}
