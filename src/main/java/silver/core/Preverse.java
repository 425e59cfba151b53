/*
 * Reverses a list by walking it from the front and consing each element onto an accumulator, so
 * the first element ends up last. The node class mirrors the function's single child for the
 * runtime's handling of function nodes. The work happens in the static invoke, which the Factory
 * calls with children[0].
 */
package silver.core;

/**
 * Function node for reverse, the elements of a list in the opposite order.
 */
public final class Preverse extends common.FunctionNode {
	public static final int i_lst = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_reverse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_lst;
	
	public Preverse(final Object c_lst) {
		super();
		this.child_lst = c_lst;
	}
	
	/**
	 * Stores the demanded list back in the field, so the next call and getChildLazy see it in
	 * place of the original argument.
	 */
	public final common.ConsCell getChild_lst() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_lst);
		this.child_lst = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_lst();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_lst;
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
		return "silver:core:reverse";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_lst) {
		try {
			// The accumulator starts empty, so an empty input returns nil without calling Pcons.
			common.ConsCell result = common.ConsCell.nil;
			// Each tail is demanded before the next step, so the whole spine is forced and the
			// list must be finite. Trace for [1, 2, 3]: result goes [1], then [2, 1], then [3, 2,
			// 1].
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_lst); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// headUnevaluated passes each element along without evaluating it, so only the
				// spine is forced.
				result = Pcons.invoke(originCtx, l.headUnevaluated(), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:reverse", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Preverse.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// [a] -> [a], with the same element type variable on both sides.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:reverse";
		}
	}
}
