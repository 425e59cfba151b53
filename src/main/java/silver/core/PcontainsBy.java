/*
 * Decides whether a lazily evaluated list holds an element that a caller-supplied binary predicate
 * relates to a given value. Unlike contains, the comparison is an ordinary first child rather than
 * a dictionary, so a single static factory serves all calls. The static invoke does the work, and
 * an instance only holds its three children for the node interface.
 */
package silver.core;

/**
 * Function node for containsBy, which tells whether a list holds an element that eq relates to elem.
 */
public final class PcontainsBy extends common.FunctionNode {
	public static final int i_eq = 0;
	public static final int i_elem = 1;
	public static final int i_lst = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_containsBy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_eq;
	private Object child_elem;
	private Object child_lst;
	
	public PcontainsBy(final Object c_eq, final Object c_elem, final Object c_lst) {
		super();
		this.child_eq = c_eq;
		this.child_elem = c_elem;
		this.child_lst = c_lst;
	}
	
	public final common.NodeFactory<? extends Object> getChild_eq() {
		// The predicate child is forced and cached like the other children; it must be a
		// NodeFactory for the cast to succeed.
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_eq);
		this.child_eq = result;
		return result;
	}
	
	public final Object getChild_elem() {
		final Object result = (Object)common.Util.demand(this.child_elem);
		this.child_elem = result;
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
			case 0: return this.getChild_eq();
			case 1: return this.getChild_elem();
			case 2: return this.getChild_lst();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_eq;
			case 1: return this.child_elem;
			case 2: return this.child_lst;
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
		return "silver:core:containsBy";
	}
	
	public static Boolean invoke(final common.OriginContext originCtx, final Object c_eq, final Object c_elem, final Object c_lst) {
		try {
			// The predicate is forced once before the walk and reused for every element.
			final common.NodeFactory<? extends Object> eq = (common.NodeFactory<? extends Object>)common.Util.demand(c_eq);
			// The walk forces one tail at a time and returns true at the first element the
			// predicate accepts, leaving the rest unforced; an empty list gives false. Example:
			// with a predicate testing equal length, elem "ab" against ["x", "cd", "efg"] is true
			// at "cd" and never looks at "efg".
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_lst); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// The predicate receives elem first and the list element second, so for a
				// predicate that is not symmetric the argument order matters.
				if (((Boolean)eq.invoke(originCtx, new Object[] {c_elem, l.head()}, null)).booleanValue()) {
					return true;
				}
			}
			return false;
		} catch (Throwable t) {
			// Failures from forcing the predicate or the list, or from the predicate itself, are
			// wrapped in a TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:containsBy", t);
		}
	}
	
	public static final common.NodeFactory<Boolean> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Boolean> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PcontainsBy.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// The type is (a -> a -> Boolean) -> a -> [a] -> Boolean, with one fresh type variable
			// shared by every a, so the predicate, elem and list element types must unify
			// together.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), tyVar_a), tyVar_a), new common.BaseTypeRep("Boolean"))), tyVar_a), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.BaseTypeRep("Boolean"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:containsBy";
		}
	}
}
