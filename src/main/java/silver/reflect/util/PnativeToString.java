/*
 * Defines a one-child function node whose static invoke forces its argument, calls Java toString
 * on it and wraps the text in a StringCatter. The node caches its child once forced, and a shared
 * Factory reports the type a -> String for any a.
 */
package silver.reflect.util;

public final class PnativeToString extends common.FunctionNode {
	/**
	 * Index of the single child x.
	 */
	public final static int i_x = 0;
	/**
	 * Read from the Init counter when the class loads, and it sizes the local tables; with 0 every
	 * local lookup throws.
	 */
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_nativeToString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds the argument unevaluated until getChild_x forces it and stores the forced value.
	 */
	private java.lang.Object child_x;
	
	public PnativeToString(final  java.lang.Object x) {
		super();
		this.child_x = x;
		
		
	}
	public final  java.lang.Object getChild_x() {
		// No cast is made, so a value of any class is accepted.
		final  java.lang.Object result = common.Util.demand(child_x);
		child_x = result;
		return result;
	}
	
	@Override
	public java.lang.Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_x();
		default: return null;
		}
	}
	
	@Override
	public java.lang.Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_x;
		// Returns the stored value without forcing it.
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// key must be below num_local_attrs, or an ArrayIndexOutOfBoundsException is thrown.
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
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	@Override
	public java.lang.String getName() {
		return "silver:reflect:util:nativeToString";
	}
	
	/**
	 * Output depends only on the runtime class's toString, not on any Silver type information; a
	 * null forced value makes toString throw NullPointerException, which is then wrapped.
	 */
	public static common.StringCatter  invoke(final common.OriginContext originCtx, final  java.lang.Object x) {
		try {
		// The StringCatter holds the finished string, e.g. an Integer 42 gives "42".
		final common.StringCatter result = new common.StringCatter(common.Util.demand(x).toString());
		return result;
		} catch(Throwable t) {
			// Any failure during forcing or toString becomes a TraceException that names this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:util:nativeToString", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	public final static class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
			// children[0] goes to invoke unforced.
			return PnativeToString.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_80891 = new common.VarTypeRep();
			// A fresh type variable on each call lets the argument be of any type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_80891), new common.BaseTypeRep("String"));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:reflect:util:nativeToString";
		}
	}
}
