/*
 * Replaces every element of a functor value with a given value, keeping the shape, through the map
 * member of the supplied Functor dictionary. Here the first child is the replacement and the
 * second child is the functor value that gets mapped. invoke decorates a PvoidRight node and hands
 * map a constant function that fetches the first child from the captured context each time it is
 * applied, along with the second child passed lazily. Factory keeps a dictionary for later calls
 * and reports the type as a and f b to f a. Errors are rethrown as TraceException naming the
 * function.
 */
package silver.core;

public final class PvoidRight extends common.FunctionNode {
	public static final int i_x = 0;
	public static final int i_y = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_voidRight;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Index 0 (i_x) is the replacement value and index 1 (i_y) the functor value being mapped.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	private Object child_y;
	
	public final silver.core.CFunctor d_silver_core_Functor_a0;
	
	public PvoidRight(final silver.core.CFunctor d_silver_core_Functor_a0, final Object  c_x, final Object  c_y) {
		super();
		this.child_x = c_x;
		this.child_y = c_y;
	
		this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
	}
	
	public final Object  getChild_x() {
		// The demanded result replaces the stored child, so later reads reuse it.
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
			// Any index other than 0 or 1 returns null.
			case 1: return this.getChild_y();
			default: return null;
		}
	}
	
	@Override
	public Object  getChildLazy(int index) {
		switch (index) {
			// Returns the raw stored child without forcing it.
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
		return 	"silver:core:voidRight";
	
	}
	
	public static Object  invoke(final common.OriginContext originCtx, final silver.core.CFunctor d_silver_core_Functor_a0, final Object  c_x, final Object  c_y) {
		final common.DecoratedNode context;
		try {
			// The decorated context is final because the lambda below captures it to read child 0.
			context = new PvoidRight(d_silver_core_Functor_a0, c_x, c_y).decorate(originCtx);
			Object  demandConsume1;
			Object  demandConsume0;
			demandConsume0 = ((Object )context.undecorate());
			// The dictionary comes off the undecorated node; map is cast to a NodeFactory taking
			// the function and then the functor value.
			demandConsume1 = ((silver.core.CFunctor )((silver.core.PvoidRight)demandConsume0).d_silver_core_Functor_a0).getMember_map();
			
			// The lambda discards its argument and returns child 0: with x = 0 and y = [5, 6, 7],
			// the result is [0, 0, 0]. Child 1 is handed to map lazily.
			return ((common.NodeFactory<Object > )demandConsume1).invoke(originCtx, new Object[]{new common.NodeFactory<Object>() {  public final Object  invoke(final common.OriginContext originCtx, final Object [] originalChildren, final Object [] originalNames) {  
						return context.childAsIs(0); }  public final common.TypeRep getType () {
						common.VarTypeRep freshTypeVar_12288;
						common.VarTypeRep freshTypeVar_12287;
						freshTypeVar_12288 = new common.VarTypeRep();
						freshTypeVar_12287 = new common.VarTypeRep();
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),  new common.BaseTypeRep("b12287")),  new common.BaseTypeRep("b12288"));
					 } public final String toString () { return "lambda at silver:core:Functor.sv:31:13"; }  },context.childAsIsLazy(1)}, null);
		} catch (Throwable t) {
			// Wraps every Throwable raised here, including inside map, with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:voidRight", t);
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
	// children[0] is the replacement x and children[1] the functor value y; annotations are
	// ignored.
	return silver.core.PvoidRight.invoke(originCtx,d_silver_core_Functor_a0,children[0], children[1]);
	
		}
		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep freshTypeVar_12288;
			common.VarTypeRep freshTypeVar_12291;
			common.VarTypeRep freshTypeVar_12287;
			
			// Variable 12288 is the replacement type, 12291 the functor and 12287 the original
			// element, giving a two-argument function from a and f b to f a.
			freshTypeVar_12288 = new common.VarTypeRep();
			freshTypeVar_12291 = new common.VarTypeRep();
			freshTypeVar_12287 = new common.VarTypeRep();
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(2, new String[0]),
							freshTypeVar_12288
						),
						new common.AppTypeRep(
							freshTypeVar_12291,
							freshTypeVar_12287
						)
					),
					new common.AppTypeRep(
						freshTypeVar_12291,
						freshTypeVar_12288
					)
				)
			;
		}
		@Override
		public final String toString() {
	return 		"silver:core:voidRight";
	
		}
	}
	
}
