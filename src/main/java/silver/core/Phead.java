/*
 * Returns the forced first element of a list. An empty list is instead handed to Perror.invoke,
 * and its result is returned. invoke does the work, the node class holds one lazy list child, and
 * Factory forwards array-style calls to invoke.
 */
package silver.core;

/**
 * Function node for head, the first element of a list. The empty list is an error.
 */
public final class Phead extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_head;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Lazy child, replaced by the forced list once getChild_l runs.
	 */
	private Object child_l;
	
	public Phead(final Object c_l) {
		super();
		this.child_l = c_l;
	}
	
	public final common.ConsCell getChild_l() {
		// The value is forced once and cached in place of the thunk.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_l();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_l;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:core:head";
	}
	
	public static Object invoke(final common.OriginContext originCtx, final Object c_l) {
		try {
			// Only the first cell is forced; the tail is never touched.
			final common.ConsCell l = (common.ConsCell)common.Util.demand(c_l);
			if (l.nil()) {
				// If Perror throws, the catch below wraps the exception with this function's name.
				return Perror.invoke(originCtx, new common.StringCatter("Requested head of empty list"));
			}
			// The head is forced too, so callers get a value rather than a thunk.
			return common.Util.demand(l.head());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:head", t);
		}
	}
	
	/**
	 * The factory keeps no state, so one shared instance serves every caller.
	 */
	public static final common.NodeFactory<Object> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Object> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Phead.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// Type [a] -> a, with one fresh type variable shared by the argument and the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), tyVar_a);
		}
		
		@Override
		public final String toString() {
			return "silver:core:head";
		}
	}
}
