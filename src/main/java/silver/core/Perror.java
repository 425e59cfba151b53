/*
 * Stops evaluation with a caller-supplied message by throwing it as a SilverError. The static
 * invoke does the work, and the shared factory lets callers use it as a function value of any
 * result type. An instance only holds the message child for the node interface.
 */
package silver.core;

/**
 * Function node for error, which stops the computation with the given message. Its result type is any type.
 */
public final class Perror extends common.FunctionNode {
	public static final int i_msg = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_error;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_msg;
	
	public Perror(final Object c_msg) {
		super();
		this.child_msg = c_msg;
	}
	
	/**
	 * The message getter forces and caches the StringCatter like other children; invoke itself
	 * forces the message it is handed directly.
	 */
	public final common.StringCatter getChild_msg() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_msg);
		this.child_msg = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_msg();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_msg;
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
		return "silver:core:error";
	}
	
	/**
	 * The SilverError thrown in the try is caught by the catch below, so callers receive a
	 * TraceException naming this function whose cause is the SilverError carrying the message. A
	 * failure while forcing the message is wrapped the same way.
	 */
	public static Object invoke(final common.OriginContext originCtx, final Object c_msg) {
		try {
			// Never returns: the message becomes the error the program stops with.
			throw new common.exceptions.SilverError(((common.StringCatter)common.Util.demand(c_msg)).toString());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:error", t);
		}
	}
	
	public static final common.NodeFactory<Object> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Object> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// This call always ends in an exception, so the factory never yields a value.
			return Perror.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// The type is String -> a with a fresh type variable, so a call to error unifies with
			// whatever type its context expects. Example: it can stand where an Integer or a list
			// is required.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), tyVar_a);
		}
		
		@Override
		public final String toString() {
			return "silver:core:error";
		}
	}
}
