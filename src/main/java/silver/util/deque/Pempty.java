/*
 * Builds the empty deque as a zero-argument function: invoke returns a Pdeque with both counts 0
 * and both lists nil, and the Factory routes a runtime call to invoke. The node itself has no
 * children, and its local-attribute tables are static and sized by the grammar's Init counter.
 */
package silver.util.deque;

/**
 * Function empty, Deque<a> ::= : the deque with no elements.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pempty extends common.FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_empty;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	public Pempty() {
		super();
	}
	
	@Override
	public Object getChild(final int index) {
		// There are no children, so every index gives null.
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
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
		return "silver:util:deque:empty";
	}
	
	// Each call builds a new node; any Throwable, including one from the Pdeque constructor, is
	// rethrown as a TraceException naming the function.
	public static NDeque invoke(final common.OriginContext originCtx) {
		try {
			// Both lists are nil, so f ++ reverse(r) has no elements.
			return new Pdeque(Integer.valueOf(0), common.ConsCell.nil, Integer.valueOf(0), common.ConsCell.nil);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:empty", t);
		}
	}
	
	public static final common.NodeFactory<NDeque> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NDeque> {
		public Factory() {
			super();
		}
		
		@Override
		public final NDeque invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children and named arguments are ignored, since the function takes none.
			return Pempty.invoke(originCtx);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// A function of zero arguments whose result is Deque<a>, with a fresh a on each call.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), tv_a));
		}
		
		@Override
		public final String toString() {
			return "silver:util:deque:empty";
		}
	}
}
