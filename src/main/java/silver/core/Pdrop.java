/*
 * Returns a list without its first n elements, walking a lazily evaluated list one tail at a time.
 * The static invoke does the work, and the shared factory lets callers use it as a function value.
 * An instance only holds its two children for the node interface.
 */
package silver.core;

/**
 * Function node for drop, the list without its first n elements. Dropping more than the length gives the empty list.
 */
public final class Pdrop extends common.FunctionNode {
	public static final int i_number = 0;
	public static final int i_lst = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_drop;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_number;
	private Object child_lst;
	
	public Pdrop(final Object c_number, final Object c_lst) {
		super();
		this.child_number = c_number;
		this.child_lst = c_lst;
	}
	
	public final Integer getChild_number() {
		final Integer result = (Integer)common.Util.demand(this.child_number);
		this.child_number = result;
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
			case 0: return this.getChild_number();
			case 1: return this.getChild_lst();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_number;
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
		return "silver:core:drop";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_number, final Object c_lst) {
		try {
			int n = ((Integer)common.Util.demand(c_number)).intValue();
			common.ConsCell l = (common.ConsCell)common.Util.demand(c_lst);
			// The loop stops when n reaches zero or the list runs out, whichever comes first.
			// Example: drop 2 from [a, b, c] takes two tails and returns [c]; drop 5 from [a, b]
			// stops at the empty list; a zero or negative n returns the list unchanged.
			while (n > 0 && !l.nil()) {
				// Only the tails passed over are forced, never the elements, and the result is the
				// input's own tail, so it shares its cells instead of copying them.
				l = (common.ConsCell)common.Util.demand(l.tail());
				n--;
			}
			return l;
		} catch (Throwable t) {
			// A failure while forcing n or any tail is wrapped in a TraceException naming this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:drop", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pdrop.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// The type is Integer -> [a] -> [a] with one fresh type variable for both lists, so
			// the result has the input's element type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:drop";
		}
	}
}
