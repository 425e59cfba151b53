/*
 * Counts the cells of a cons list. It can be used as a function node with one list child, or
 * through the static invoke that the factory calls. Only the spine is forced: each tail is
 * demanded but heads never are, so an element whose evaluation would fail does not stop the count.
 * Factory.getType gives a list of some a to Integer.
 */
package silver.core;

/**
 * Function node for listLength, the number of elements of a list. The elements are not forced.
 */
public final class PlistLength extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listLength;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds the constructor's argument until getChild_l forces it and stores the resulting cons
	 * cell.
	 */
	private Object child_l;
	
	public PlistLength(final Object c_l) {
		super();
		this.child_l = c_l;
	}
	
	public final common.ConsCell getChild_l() {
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
		return "silver:core:listLength";
	}
	
	public static Integer invoke(final common.OriginContext originCtx, final Object c_l) {
		try {
			int length = 0;
			// Each step forces the next tail. For [x, y] the loop runs twice and returns 2; for an
			// empty list it returns 0 without entering the loop.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_l); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				length++;
			}
			// The int count is boxed to match the Integer return type.
			return length;
		} catch (Throwable t) {
			// Any failure while forcing or casting the spine is wrapped with the function name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:listLength", t);
		}
	}
	
	public static final common.NodeFactory<Integer> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Integer> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PlistLength.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// A fresh element variable is made per call, and the result is the fixed base type
			// Integer.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.BaseTypeRep("Integer"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:listLength";
		}
	}
}
