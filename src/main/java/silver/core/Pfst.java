/*
 * Gives the first component of a pair. invoke wraps the pair argument in a node, decorates it with
 * the origin context, and reads the fst synthesized attribute from the decorated pair child, so
 * the pair's own production supplies the value. The node form keeps the pair as a lazy child
 * behind a getter that demands it once and caches it, and the factory forwards its single child to
 * invoke.
 */
package silver.core;

/**
 * Function node for fst, the first component of a pair.
 */
public final class Pfst extends common.FunctionNode {
	public static final int i_p = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fst;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_p;
	
	public Pfst(final Object c_p) {
		super();
		this.child_p = c_p;
	}
	
	public final NPair getChild_p() {
		// A child that demands to something other than an NPair throws ClassCastException;
		// otherwise the value replaces the raw argument.
		final NPair result = (NPair)common.Util.demand(this.child_p);
		this.child_p = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_p();
			// Any index other than 0 gives null.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_p;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// There is no bounds check; a key outside the table throws ArrayIndexOutOfBoundsException.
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
		return "silver:core:fst";
	}
	
	public static Object invoke(final common.OriginContext originCtx, final Object c_p) {
		try {
			final common.DecoratedNode context = new Pfst(c_p).decorate(originCtx);
			// Example: for a pair of 1 and "a", the fst attribute gives 1; nothing here reads the
			// second component.
			return context.childDecorated(Pfst.i_p).synthesized(Init.silver_core_fst__ON__silver_core_Pair);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fst", t);
		}
	}
	
	public static final common.NodeFactory<Object> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Object> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pfst.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			final common.VarTypeRep tyVar_b = new common.VarTypeRep();
			// Reads Pair a b -> a; tyVar_b appears only inside the pair, so the second component's
			// type is left free.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tyVar_a), tyVar_b)), tyVar_a);
		}
		
		@Override
		public final String toString() {
			return "silver:core:fst";
		}
	}
}
