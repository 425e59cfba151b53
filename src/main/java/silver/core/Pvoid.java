/*
 * Replaces every element inside a functor value with the unit value, keeping its shape, by calling
 * the map member of the supplied Functor dictionary. invoke builds a Pvoid node from the
 * dictionary and the lazily held child, decorates it, and reads both back from that decorated
 * context before calling map. Factory captures a dictionary so the function can be passed around
 * as a value and invoked later with its single child. Its type is reported as f a to f Unit. Any
 * failure during evaluation is rethrown wrapped with the function's name.
 */
package silver.core;

public final class Pvoid extends common.FunctionNode {
	public static final int i_x = 0;
	/**
	 * Every local-attribute table below is sized by this count taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_void;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, so key 0 (i_x) is the only valid index.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	
	public final silver.core.CFunctor d_silver_core_Functor_a0;
	
	public Pvoid(final silver.core.CFunctor d_silver_core_Functor_a0, final Object  c_x) {
		super();
		this.child_x = c_x;
	
		this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
	}
	
	public final Object  getChild_x() {
		// Demanding may force a deferred child; the result is written back so later calls hand
		// demand the already computed value instead of the original.
		final Object  result = (Object )common.Util.<Object>demand(this.child_x);
		this.child_x = result;
		return result;
	}
	
	@Override
	public Object  getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_x();
			// Any index other than 0 yields null rather than throwing.
			default: return null;
		}
	}
	
	@Override
	public Object  getChildLazy(int index) {
		switch (index) {
			// Returns the stored child without demanding it, so a deferred value stays deferred.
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
		return 	"silver:core:void";
	
	}
	
	public static Object  invoke(final common.OriginContext originCtx, final silver.core.CFunctor d_silver_core_Functor_a0, final Object  c_x) {
		final common.DecoratedNode context;
		try {
			// Decorating with the caller's origin context gives a DecoratedNode from which the
			// child can be fetched lazily and the node recovered by undecorate.
			context = new Pvoid(d_silver_core_Functor_a0, c_x).decorate(originCtx);
			Object  demandConsume1;
			Object  demandConsume0;
			demandConsume0 = ((Object )context.undecorate());
			// The dictionary is read off the undecorated node rather than the parameter. The cast
			// below treats map as a NodeFactory taking the function first and the functor value
			// second.
			demandConsume1 = ((silver.core.CFunctor )((silver.core.Pvoid)demandConsume0).d_silver_core_Functor_a0).getMember_map();
			
			// The anonymous factory ignores its children and names and always builds a fresh
			// Punit, so mapping it over [a, b] gives [unit, unit]. Child 0 is passed lazily,
			// unevaluated.
			return ((common.NodeFactory<Object > )demandConsume1).invoke(originCtx, new Object[]{new common.NodeFactory<silver.core.NUnit>() {  public final silver.core.NUnit  invoke(final common.OriginContext originCtx, final Object [] originalChildren, final Object [] originalNames) {  
						return new silver.core.Punit(); }  public final common.TypeRep getType () {
						common.VarTypeRep freshTypeVar_66987;
						freshTypeVar_66987 = new common.VarTypeRep();
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),  new common.BaseTypeRep("b66987")),  new common.BaseTypeRep("silver:core:Unit"));
					 } public final String toString () { return "lambda at silver:core:Functor.sv:23:13"; }  },context.childAsIsLazy(0)}, null);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:void", t);
		}
	}
	
	
	public static final common.NodeFactory<? extends Object > getFactory(final silver.core.CFunctor d_silver_core_Functor_a0) {
		return new Factory(d_silver_core_Functor_a0);
	}
	public static final class Factory extends common.NodeFactory<Object > {
		public final silver.core.CFunctor d_silver_core_Functor_a0;
		
		public Factory(final silver.core.CFunctor d_silver_core_Functor_a0) {
			super();
	
			this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
		}
		
		@Override
		public final Object  invoke(final common.OriginContext originCtx, final Object [] children, final Object [] annotations) {
	// Only children[0] is used; annotations are ignored.
	return silver.core.Pvoid.invoke(originCtx,d_silver_core_Functor_a0,children[0]);
	
		}
		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep freshTypeVar_66990;
			common.VarTypeRep freshTypeVar_66987;
			
			// The first fresh variable stands for the functor and the second for its element,
			// giving a one-argument function from f a to f Unit.
			freshTypeVar_66990 = new common.VarTypeRep();
			freshTypeVar_66987 = new common.VarTypeRep();
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(1, new String[0]),
						new common.AppTypeRep(
							freshTypeVar_66990,
							freshTypeVar_66987
						)
					),
					new common.AppTypeRep(
						freshTypeVar_66990,
						new common.BaseTypeRep("silver:core:Unit")
					)
				)
			;
		}
		@Override
		public final String toString() {
	return 		"silver:core:void";
	
		}
	}
	
}
