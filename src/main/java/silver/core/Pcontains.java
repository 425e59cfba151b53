/*
 * Decides whether a lazily evaluated list holds an element equal to a given one, using the eq
 * member of the Eq dictionary the caller supplies. The static invoke does the work. Factory, made
 * per dictionary by getFactory, is how callers apply it as a function value, and a Pcontains
 * instance only holds its children and dictionary for the node interface.
 */
package silver.core;

/**
 * Function node for contains, which tells whether a list holds an element equal to elem.
 */
public final class Pcontains extends common.FunctionNode {
	public static final int i_elem = 0;
	public static final int i_lst = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_contains;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_elem;
	private Object child_lst;
	
	/**
	 * The Eq dictionary is fixed per instance and is not a child, so getNumberOfChildren counts
	 * only elem and lst.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;
	
	public Pcontains(final silver.core.CEq d_silver_core_Eq_a0, final Object c_elem, final Object c_lst) {
		super();
		this.child_elem = c_elem;
		this.child_lst = c_lst;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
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
			case 0: return this.getChild_elem();
			case 1: return this.getChild_lst();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_elem;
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
		return "silver:core:contains";
	}
	
	public static Boolean invoke(final common.OriginContext originCtx, final silver.core.CEq d_silver_core_Eq_a0, final Object c_elem, final Object c_lst) {
		try {
			final common.NodeFactory<? extends Object> eq = d_silver_core_Eq_a0.getMember_eq();
			// Each tail is forced only when the walk reaches it, and the loop returns on the first
			// match, so nothing after the matching element is forced; an empty list gives false.
			// Example: elem 2 in [1, 2, 3] compares with 1, then 2, and stops without touching 3.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_lst); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// eq gets elem first and the list element second, both as stored, so elem may
				// still be unevaluated when passed.
				if (((Boolean)eq.invoke(originCtx, new Object[] {c_elem, l.head()}, null)).booleanValue()) {
					return true;
				}
			}
			return false;
		} catch (Throwable t) {
			// Any failure, whether from forcing the list or from eq, is wrapped in a
			// TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:contains", t);
		}
	}
	
	public static final common.NodeFactory<Boolean> getFactory(final silver.core.CEq d_silver_core_Eq_a0) {
		// A new factory is built on each call because the function value depends on the
		// dictionary; there is no static factory.
		return new Factory(d_silver_core_Eq_a0);
	}
	
	public static final class Factory extends common.NodeFactory<Boolean> {
		public final silver.core.CEq d_silver_core_Eq_a0;
		
		public Factory(final silver.core.CEq d_silver_core_Eq_a0) {
			super();
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}
		
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pcontains.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// The type is a -> [a] -> Boolean with a fresh type variable on each call, so separate
			// uses unify independently.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), tyVar_a), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.BaseTypeRep("Boolean"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:contains";
		}
	}
}
