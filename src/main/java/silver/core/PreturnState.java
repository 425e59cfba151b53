/*
 * Builds the State value returnState: invoke decorates a PreturnState node that holds x, then
 * returns a one-argument NodeFactory that pairs any state it is given with x. The static factory
 * adapts invoke to the generic NodeFactory call form by taking x from children[0]. The decoration
 * happens once in invoke and is captured by the returned function, so every call of that function
 * reads x through the same context. Each getType call rebuilds its type reps with fresh type
 * variables.
 */
package silver.core;

/**
 * Function node for returnState, the State that leaves the state as it is and yields x.
 */
public final class PreturnState extends common.FunctionNode {
	/**
	 * Index of x among the children; the returned function reads the child through it.
	 */
	public static final int i_x = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_returnState;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry, matching the single child x.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	
	public PreturnState(final Object c_x) {
		super();
		this.child_x = c_x;
	}
	
	/**
	 * Stores the demanded value back in the field, so later calls and getChildLazy see it instead
	 * of the value first passed in.
	 */
	public final Object getChild_x() {
		final Object result = (Object)common.Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_x();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_x;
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
		return "silver:core:returnState";
	}
	
	public static common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object c_x) {
		try {
			// Only the decoration and the creation of the returned function run inside this try.
			// An exception thrown when the returned function is later called happens outside it
			// and is not wrapped with this function's name.
			final common.DecoratedNode context = new PreturnState(c_x).decorate(originCtx);
			// A State is a function from the incoming state to a pair of the outgoing state and a value.
			return new common.NodeFactory<NPair>() {
				@Override
				public final NPair invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// args[0] is the incoming state and passes through unchanged as the pair's
					// first component. x is taken as the lazy child and is not demanded here.
					return new Ppair(args[0], context.childAsIsLazy(PreturnState.i_x));
				}
				@Override
				public final common.TypeRep getType() {
					// Fresh variables on each call give s -> Pair<s, a>, with s shared between the
					// argument and the first component.
					final common.VarTypeRep tyVar_s = new common.VarTypeRep();
					final common.VarTypeRep tyVar_a = new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_s), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tyVar_s), tyVar_a));
				}
				@Override
				public final String toString() {
					return "lambda in silver:core:returnState";
				}
			};
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:returnState", t);
		}
	}
	
	public static final common.NodeFactory<common.NodeFactory<? extends Object>> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends Object>> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PreturnState.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// a -> State<s, a>: the argument type a is also the State's value type, while s is
			// left free.
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			final common.VarTypeRep tyVar_s = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_a), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:State"), tyVar_s), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:returnState";
		}
	}
}
