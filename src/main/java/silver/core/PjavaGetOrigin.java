/*
 * Looks up the origin recorded on a value and returns it inside a Maybe, as a function node. The
 * static invoke demands the argument, asks it for an origin only if it is a Tracked node, and
 * picks nothing or just accordingly. The Factory exposes this as a function from any type to
 * Maybe<OriginInfo>, with a fresh type variable for the argument on each getType call.
 */
package silver.core;

/**
 * Function node for javaGetOrigin, the origin information of a value, when it has one.
 */
public final class PjavaGetOrigin extends common.FunctionNode {
	public static final int i_x = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_javaGetOrigin;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	
	public PjavaGetOrigin(final Object c_x) {
		super();
		this.child_x = c_x;
	}
	
	public final Object getChild_x() {
		// The Object cast cannot fail; the demanded value is written back so later calls and
		// getChildLazy see it evaluated.
		final Object result = (Object)common.Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Index 0 is the only child; other indices give null.
			case 0: return this.getChild_x();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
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
		return "silver:core:javaGetOrigin";
	}
	
	public static NMaybe invoke(final common.OriginContext originCtx, final Object c_x) {
		try {
			// The Tracked test below runs on this demanded value, not on the argument as passed.
			final Object x = common.Util.demand(c_x);
			// Only tracked nodes carry an origin; other values, and nodes built without one, give nothing.
			final Object origin = x instanceof common.Tracked ? ((common.Tracked)x).getOrigin() : null;
			// A null origin and a value that is not Tracked both give nothing; only a non-null
			// origin is wrapped in just, so a just from here never holds null.
			return origin == null ? new Pnothing() : new Pjust(origin);
		} catch (Throwable t) {
			// Any Throwable, including one from getOrigin, is rethrown with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:javaGetOrigin", t);
		}
	}
	
	public static final common.NodeFactory<NMaybe> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NMaybe> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PjavaGetOrigin.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// A fresh variable per call leaves the argument type open, while the result type stays
			// fixed.
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_a), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:OriginInfo")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:javaGetOrigin";
		}
	}
}
