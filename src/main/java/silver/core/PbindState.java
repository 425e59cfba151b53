/*
 * Composes two State computations, where a State is a function from a state to a Pair of new state
 * and value. invoke decorates a node holding st and fn and returns a new function of the state.
 * Each call of that function runs st, asks fn for the next State from st's value, and runs that
 * State on the state st left. The Factory forwards its children unforced, and the node side
 * exposes them through the usual lazy getters and the tables sized by Init.
 */
package silver.core;

/**
 * Function node for bindState, the State that runs st and then the State that fn makes from its value.
 */
public final class PbindState extends common.FunctionNode {
	public static final int i_st = 0;
	public static final int i_fn = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_bindState;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_st;
	private Object child_fn;
	
	public PbindState(final Object c_st, final Object c_fn) {
		super();
		this.child_st = c_st;
		this.child_fn = c_fn;
	}
	
	/**
	 * Forces st and caches it; it must already be a NodeFactory, the runtime form of a State.
	 */
	public final common.NodeFactory<? extends Object> getChild_st() {
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_st);
		this.child_st = result;
		return result;
	}
	
	/**
	 * Caches fn the same way; a value that is not a NodeFactory fails the cast.
	 */
	public final common.NodeFactory<? extends Object> getChild_fn() {
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_fn);
		this.child_fn = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_st();
			case 1: return this.getChild_fn();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_st;
			case 1: return this.child_fn;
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
		return "silver:core:bindState";
	}
	
	public static common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object c_st, final Object c_fn) {
		try {
			// The node is decorated once, and every call of the returned function reaches st and
			// fn through this context's childAsIs.
			final common.DecoratedNode context = new PbindState(c_st, c_fn).decorate(originCtx);
			// The returned function takes the state as args[0]; neither st nor fn runs until it is
			// called.
			return new common.NodeFactory<Object>() {
				@Override
				public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// Runs st on the incoming state, then the State chosen by fn from st's value on the state st left.
					final common.DecoratedNode first = ((NPair)((common.NodeFactory<? extends Object>)context.childAsIs(PbindState.i_st)).invoke(originCtx, new Object[] {args[0]}, null)).decorate(context, (common.Lazy[])null);
					// first is a new decoration on each call, so each state given runs st again.
					// fn's argument is a Thunk over snd of first, the value: if st maps 5 to
					// pair(6, "x"), fn receives "x".
					final common.NodeFactory<? extends Object> next = (common.NodeFactory<? extends Object>)((common.NodeFactory<? extends Object>)context.childAsIs(PbindState.i_fn)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return first.synthesized(Init.silver_core_snd__ON__silver_core_Pair); } })}, null);
					// next starts from fst of first, the state; in the same example it runs on 6,
					// and its Pair is the result of this call.
					return next.invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return first.synthesized(Init.silver_core_fst__ON__silver_core_Pair); } })}, null);
				}
				@Override
				public final common.TypeRep getType() {
					final common.VarTypeRep tyVar_s = new common.VarTypeRep();
					final common.VarTypeRep tyVar_b = new common.VarTypeRep();
					// Type (Pair<s, b> ::= s), with fresh variables on each call.
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_s), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tyVar_s), tyVar_b));
				}
				@Override
				public final String toString() {
					return "lambda in silver:core:bindState";
				}
			};
		} catch (Throwable t) {
			// The try covers only building the returned function; errors raised when that function
			// is called later are not wrapped with this message.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:bindState", t);
		}
	}
	
	public static final common.NodeFactory<common.NodeFactory<? extends Object>> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends Object>> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes st and fn on unforced.
			return PbindState.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_s = new common.VarTypeRep();
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			final common.VarTypeRep tyVar_b = new common.VarTypeRep();
			// Type (State<s, b> ::= State<s, a> (State<s, a> ::= a) shape with one s shared by all
			// three, so the state type stays the same across the bind.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:State"), tyVar_s), tyVar_a)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_a), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:State"), tyVar_s), tyVar_b))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:State"), tyVar_s), tyVar_b));
		}
		
		@Override
		public final String toString() {
			return "silver:core:bindState";
		}
	}
}
