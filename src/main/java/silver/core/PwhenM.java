/*
 * Sequences a monadic Boolean condition before a monadic Unit body, using the bind member of the
 * Monad dictionary's Bind superclass. invoke builds and decorates a PwhenM node, then calls bind
 * with the condition child and a deferred continuation. The continuation is a partial application
 * of Pwhen_ with the body already filled in, built from the Applicative superclass of the same
 * dictionary. Factory holds the dictionary so the function can be passed as a value, and its type
 * is m Boolean and m Unit to m Unit.
 */
package silver.core;

public final class PwhenM extends common.FunctionNode {
	public static final int i_cond = 0;
	public static final int i_body = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_whenM;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Index 0 (i_cond) holds the monadic Boolean and index 1 (i_body) the monadic Unit action.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_cond;
	private Object child_body;
	
	public final silver.core.CMonad d_silver_core_Monad_a0;
	
	public PwhenM(final silver.core.CMonad d_silver_core_Monad_a0, final Object  c_cond, final Object  c_body) {
		super();
		this.child_cond = c_cond;
		this.child_body = c_body;
	
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}
	
	public final Object  getChild_cond() {
		// The demanded result is cached in the field so repeated reads skip the original deferred
		// value.
		final Object  result = (Object )common.Util.<Object>demand(this.child_cond);
		this.child_cond = result;
		return result;
	}
	
	public final Object  getChild_body() {
		final Object  result = (Object )common.Util.<Object>demand(this.child_body);
		this.child_body = result;
		return result;
	}
	
	@Override
	public Object  getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_cond();
			case 1: return this.getChild_body();
			// Indices other than 0 and 1 yield null.
			default: return null;
		}
	}
	
	@Override
	public Object  getChildLazy(int index) {
		switch (index) {
			// Returns the stored child unforced.
			case 0: return this.child_cond;
			case 1: return this.child_body;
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
		return 	"silver:core:whenM";
	
	}
	
	public static Object  invoke(final common.OriginContext originCtx, final silver.core.CMonad d_silver_core_Monad_a0, final Object  c_cond, final Object  c_body) {
		final common.DecoratedNode context;
		try {
			context = new PwhenM(d_silver_core_Monad_a0, c_cond, c_body).decorate(originCtx);
			Object  demandConsume1;
			Object  demandConsume0;
			demandConsume0 = ((Object )context.undecorate());
			// bind is reached through the Bind superclass dictionary and cast to a NodeFactory
			// taking the monadic value first and the continuation second.
			demandConsume1 = ((silver.core.CMonad )((silver.core.PwhenM)demandConsume0).d_silver_core_Monad_a0).getSuper_silver_core_Bind().getMember_bind();
			
			// The condition is passed lazily, and the continuation is wrapped in a Thunk, so the
			// Pwhen_ factory is not built until bind demands that argument.
			return ((common.NodeFactory<Object > )demandConsume1).invoke(originCtx, new Object[]{context.childAsIsLazy(0), new common.Thunk<Object >(new common.Thunk.Evaluable<Object >() {  public Object  eval() {  
						// invokePartial fills argument index 1 with the lazily held body and
						// leaves index 0 open for whoever calls the partial function. The
						// dictionary is re-read from the undecorated node inside the thunk, and
						// its Applicative superclass is what Pwhen_ receives.
						return silver.core.Pwhen_.getFactory((((silver.core.CMonad )((silver.core.PwhenM)((Object )context.undecorate())).d_silver_core_Monad_a0).getSuper_silver_core_Applicative())).invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(1)}); }  })}, null);
		} catch (Throwable t) {
			// Any Throwable, including one raised by bind, is wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:whenM", t);
		}
	}
	
	
	public static final common.NodeFactory<? extends Object > getFactory(final silver.core.CMonad d_silver_core_Monad_a0) {
		return new Factory(d_silver_core_Monad_a0);
	}
	public static final class Factory extends common.NodeFactory<Object > {
		public final silver.core.CMonad d_silver_core_Monad_a0;
		
		public Factory(final silver.core.CMonad d_silver_core_Monad_a0) {
			super();
	
			this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
		}
		
		@Override
		public final Object  invoke(final common.OriginContext originCtx, final Object [] children, final Object [] annotations) {
	// children[0] is the condition and children[1] the body; annotations are ignored.
	return silver.core.PwhenM.invoke(originCtx,d_silver_core_Monad_a0,children[0], children[1]);
	
		}
		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep freshTypeVar_66543;
			
			// A single fresh variable stands for the monad in all three positions, so the
			// condition, the body and the result must share the same monad.
			freshTypeVar_66543 = new common.VarTypeRep();
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(2, new String[0]),
							new common.AppTypeRep(
								freshTypeVar_66543,
								new common.BaseTypeRep("Boolean")
							)
						),
						new common.AppTypeRep(
							freshTypeVar_66543,
							new common.BaseTypeRep("silver:core:Unit")
						)
					),
					new common.AppTypeRep(
						freshTypeVar_66543,
						new common.BaseTypeRep("silver:core:Unit")
					)
				)
			;
		}
		@Override
		public final String toString() {
	return 		"silver:core:whenM";
	
		}
	}
	
}
