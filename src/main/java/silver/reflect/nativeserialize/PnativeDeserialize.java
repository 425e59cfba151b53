/*
 * Defines a function node with one lazy byte-array child and a fixed target type representation.
 * Evaluation goes through the static invoke, which forces the bytes and passes them with the type
 * to common.Reflection.nativeDeserialize, giving an Either result. The node caches its child once
 * it is forced. The Factory carries its own type representation, so each factory decodes for a
 * single type.
 */
package silver.reflect.nativeserialize;

public final class PnativeDeserialize extends common.FunctionNode {
	/**
	 * Index of the single child x, as used by getChild and getChildLazy.
	 */
	public final static int i_x = 0;
	/**
	 * Read once from the Init counter when the class loads, and every local table below is sized
	 * from it; with a count of 0 those tables are empty, so any key throws.
	 */
	public static final int num_local_attrs = silver.reflect.nativeserialize.Init.count_local__ON__silver_reflect_nativeserialize_nativeDeserialize;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Has one slot for the single child, and nothing shown fills it, so lookups return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds the unevaluated value until getChild_x replaces it with the forced byte array;
	 * getChildLazy returns whatever is stored at that moment.
	 */
	private java.lang.Object child_x;
	
	public PnativeDeserialize(final common.TypeRep typeRep, final java.lang.Object x) {
		super();
		this.child_x = x;
		this.typeRep_a0 = typeRep;
		
		
	}
	public final byte[] getChild_x() {
		// The cast throws ClassCastException if the forced value is not a byte[]; writing the
		// result back means later calls skip evaluation.
		final byte[] result = (byte[])common.Util.demand(child_x);
		child_x = result;
		return result;
	}
	
	@Override
	public java.lang.Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_x();
		// Any index other than 0 yields null instead of throwing.
		default: return null;
		}
	}
	
	@Override
	public java.lang.Object getChildLazy(final int index) {
		switch (index) {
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
		// key must be below num_local_attrs; with zero locals, every key throws
		// ArrayIndexOutOfBoundsException.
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
	public final common.TypeRep typeRep_a0;
	@Override
	public java.lang.String getName() {
		return "silver:reflect:nativeserialize:nativeDeserialize";
	}
	
	/**
	 * Forces x, casts it to byte[] and decodes it against typeRep; any Throwable, including a
	 * failed cast, is rethrown as a TraceException that names this function.
	 */
	public static silver.core.NEither  invoke(final common.OriginContext originCtx, final common.TypeRep typeRep, final java.lang.Object x) {
		try {
		final silver.core.NEither result = common.Reflection.nativeDeserialize(typeRep, (byte[])common.Util.demand(x));
		return result;
		} catch(Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:nativeserialize:nativeDeserialize", t);
		}
	}
	
	/**
	 * Builds a new Factory on each call, so every factory is tied to the type it was given.
	 */
	public static final common.NodeFactory<silver.core.NEither> getFactory(final common.TypeRep typeRep) {
		return new Factory(typeRep);
	}
	public final static class Factory extends common.NodeFactory<silver.core.NEither> {
		public final common.TypeRep typeRep_a0;
		public  Factory(final common.TypeRep typeRep) {
			super();
			this.typeRep_a0 = typeRep;
			
		}
		@Override
		public final silver.core.NEither invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
			// Passes children[0] unforced, since invoke does the forcing; the named-argument array
			// is not used.
			return PnativeDeserialize.invoke(originCtx, this.typeRep_a0, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Builds the type ByteArray -> Either String a, with a fresh type variable a on each
			// call, so the caller's context fixes the decoded type.
			final common.VarTypeRep freshTypeVar_80320 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:ByteArray")), new common.AppTypeRep (new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("String")), freshTypeVar_80320));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:reflect:nativeserialize:nativeDeserialize";
		}
	}
}
