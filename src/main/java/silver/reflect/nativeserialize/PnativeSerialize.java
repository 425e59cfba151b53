/*
 * Defines a function node with one lazy child of any type, which the static invoke forces and
 * hands to common.Reflection.nativeSerialize, giving an Either result. The node caches its child
 * once it is forced. A single shared Factory instance builds calls from an argument array and
 * reports the function's polymorphic type.
 */
package silver.reflect.nativeserialize;

public final class PnativeSerialize extends common.FunctionNode {
	/**
	 * Index of the single child x.
	 */
	public final static int i_x = 0;
	/**
	 * Taken from the Init counter when the class loads; the local arrays are sized from it, so
	 * with 0 every local lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = silver.reflect.nativeserialize.Init.count_local__ON__silver_reflect_nativeserialize_nativeSerialize;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Unevaluated until getChild_x forces it and stores the result back here.
	 */
	private java.lang.Object child_x;
	
	public PnativeSerialize(final  java.lang.Object x) {
		super();
		this.child_x = x;
		
		
	}
	public final  java.lang.Object getChild_x() {
		// No cast is made because the argument type is polymorphic, so any forced value is
		// accepted.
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
		// Returns the stored value, forced or not, without evaluating it.
		case 0: return child_x;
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
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	@Override
	public java.lang.String getName() {
		return "silver:reflect:nativeserialize:nativeSerialize";
	}
	
	/**
	 * Forces x before serializing; any failure is wrapped in a TraceException that names this
	 * function.
	 */
	public static silver.core.NEither  invoke(final common.OriginContext originCtx, final  java.lang.Object x) {
		try {
		final silver.core.NEither result = common.Reflection.nativeSerialize(common.Util.demand(x));
		return result;
		} catch(Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:nativeserialize:nativeSerialize", t);
		}
	}
	
	/**
	 * A single shared factory is enough because, unlike deserialization, no per-call type is
	 * needed.
	 */
	public static final common.NodeFactory<silver.core.NEither> factory = new Factory();
	public final static class Factory extends common.NodeFactory<silver.core.NEither> {
		public  Factory() {
			super();
			
		}
		@Override
		public final silver.core.NEither invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
			// children[0] is passed lazily, and namedNotApplicable is ignored.
			return PnativeSerialize.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_80321 = new common.VarTypeRep();
			// Type a -> Either String ByteArray, with a fresh variable a for each call to getType.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_80321), new common.AppTypeRep (new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:ByteArray")));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:reflect:nativeserialize:nativeSerialize";
		}
	}
}
