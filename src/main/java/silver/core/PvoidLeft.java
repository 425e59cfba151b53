/*
 * Replaces every element of a functor value with a second, given value, keeping the shape, through
 * the map member of the supplied Functor dictionary. invoke wraps the dictionary and both children
 * in a PvoidLeft node, decorates it, and passes map a constant function plus the first child. The
 * constant function reads the second child from the captured decorated context only when it is
 * applied, so that child is forced only if map calls the function. Factory holds a dictionary for
 * later use and describes the type as f a and b to f b. Errors surface as TraceException naming
 * the function.
 */
package silver.core;

public final class PvoidLeft extends common.FunctionNode {
	public static final int i_x = 0;
	public static final int i_y = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_voidLeft;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two children: index 0 (i_x) is the functor value and index 1 (i_y) the replacement value.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	private Object child_y;
	
	public final silver.core.CFunctor d_silver_core_Functor_a0;
	
	public PvoidLeft(final silver.core.CFunctor d_silver_core_Functor_a0, final Object  c_x, final Object  c_y) {
		super();
		this.child_x = c_x;
		this.child_y = c_y;
	
		this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
	}
	
	public final Object  getChild_x() {
		// The demanded value overwrites the field, so repeated access reuses it instead of
		// demanding the original again.
		final Object  result = (Object )common.Util.<Object>demand(this.child_x);
		this.child_x = result;
		return result;
	}
	
	public final Object  getChild_y() {
		final Object  result = (Object )common.Util.<Object>demand(this.child_y);
		this.child_y = result;
		return result;
	}
	
	@Override
	public Object  getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_x();
			case 1: return this.getChild_y();
			// Indices other than 0 and 1 give null.
			default: return null;
		}
	}
	
	@Override
	public Object  getChildLazy(int index) {
		switch (index) {
			// Lazy access returns the field as stored, possibly still deferred.
			case 0: return this.child_x;
			case 1: return this.child_y;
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
		return 	"silver:core:voidLeft";
	
	}
	
	public static Object  invoke(final common.OriginContext originCtx, final silver.core.CFunctor d_silver_core_Functor_a0, final Object  c_x, final Object  c_y) {
		final common.DecoratedNode context;
		try {
			// The decorated node is the route by which the lambda below reaches the replacement
			// value, which is why it is a final local captured by the anonymous class.
			context = new PvoidLeft(d_silver_core_Functor_a0, c_x, c_y).decorate(originCtx);
			Object  demandConsume1;
			Object  demandConsume0;
			demandConsume0 = ((Object )context.undecorate());
			// map is fetched from the dictionary stored on the node; the cast assumes it is a
			// NodeFactory taking the function first and the functor value second.
			demandConsume1 = ((silver.core.CFunctor )((silver.core.PvoidLeft)demandConsume0).d_silver_core_Functor_a0).getMember_map();
			
			// The lambda ignores its argument: mapping it over [1, 2] with y = "k" gives ["k",
			// "k"]. childAsIs(1) runs at each application, not once here.
			return ((common.NodeFactory<Object > )demandConsume1).invoke(originCtx, new Object[]{new common.NodeFactory<Object>() {  public final Object  invoke(final common.OriginContext originCtx, final Object [] originalChildren, final Object [] originalNames) {  
						return context.childAsIs(1); }  public final common.TypeRep getType () {
						common.VarTypeRep freshTypeVar_12280;
						common.VarTypeRep freshTypeVar_12281;
						freshTypeVar_12280 = new common.VarTypeRep();
						freshTypeVar_12281 = new common.VarTypeRep();
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),  new common.BaseTypeRep("b12280")),  new common.BaseTypeRep("b12281"));
					 } public final String toString () { return "lambda at silver:core:Functor.sv:27:13"; }  },context.childAsIsLazy(0)}, null);
		} catch (Throwable t) {
			// Any Throwable from decoration, map or the lambda is wrapped with this function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:voidLeft", t);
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
	// children[0] becomes x and children[1] becomes y; annotations are unused.
	return silver.core.PvoidLeft.invoke(originCtx,d_silver_core_Functor_a0,children[0], children[1]);
	
		}
		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep freshTypeVar_12284;
			common.VarTypeRep freshTypeVar_12280;
			common.VarTypeRep freshTypeVar_12281;
			
			// Variable 12284 is the functor, 12280 its original element and 12281 the replacement
			// type, so the two-argument function maps f a and b to f b, with the functor shared
			// between argument and result.
			freshTypeVar_12284 = new common.VarTypeRep();
			freshTypeVar_12280 = new common.VarTypeRep();
			freshTypeVar_12281 = new common.VarTypeRep();
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(2, new String[0]),
							new common.AppTypeRep(
								freshTypeVar_12284,
								freshTypeVar_12280
							)
						),
						freshTypeVar_12281
					),
					new common.AppTypeRep(
						freshTypeVar_12284,
						freshTypeVar_12281
					)
				)
			;
		}
		@Override
		public final String toString() {
	return 		"silver:core:voidLeft";
	
		}
	}
	
}
