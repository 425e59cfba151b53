/*
 * Defines a one-child function node whose static invoke forces its argument and turns it into an
 * AST through common.Reflection.reflect. It passes along the origin context's rules as a Silver
 * list when a context is given. The node caches its forced child, and a shared Factory reports the
 * type a -> AST.
 */
package silver.reflect.util;

public final class Preflect extends common.FunctionNode {
	/**
	 * Index of the single child x.
	 */
	public final static int i_x = 0;
	/**
	 * Taken from the Init counter when the class loads; it sizes the local tables, so with 0 any
	 * local key throws.
	 */
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_reflect;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Unevaluated until getChild_x forces and caches it.
	 */
	private java.lang.Object child_x;
	
	public Preflect(final  java.lang.Object x) {
		super();
		this.child_x = x;
		
		
	}
	public final  java.lang.Object getChild_x() {
		// Accepts any forced value; no cast is made.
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
		// Returns the stored value without evaluating it.
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// key must be below num_local_attrs.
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
		return "silver:reflect:util:reflect";
	}
	
	public static silver.core.NAST  invoke(final common.OriginContext originCtx, final  java.lang.Object x) {
		try {
		// With a null originCtx, null is passed in place of the rules list, so reflect receives no
		// origin rules instead of getting a NullPointerException.
		final silver.core.NAST result = common.Reflection.reflect(originCtx != null?originCtx.rulesAsSilverList():null, common.Util.demand(x));
		return result;
		} catch(Throwable t) {
			// Failures from forcing or reflecting are wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:util:reflect", t);
		}
	}
	
	public static final common.NodeFactory<silver.core.NAST> factory = new Factory();
	public final static class Factory extends common.NodeFactory<silver.core.NAST> {
		@Override
		public final silver.core.NAST invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
			// Forwards the caller's originCtx, which decides whether origin rules reach reflect.
			return Preflect.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_80894 = new common.VarTypeRep();
			// Builds a -> AST with a fresh variable a for each call.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_80894), new common.BaseTypeRep("silver:core:AST"));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:reflect:util:reflect";
		}
	}
}
