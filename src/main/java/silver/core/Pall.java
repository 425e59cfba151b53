/*
 * Evaluates the all function on a lazy list of Booleans and exposes it as a function node. The
 * static invoke walks the list one cell at a time and forces one head at a time. The Factory hands
 * generic calls to invoke with the list still unforced. The child getters and the static attribute
 * tables sized from Init let the runtime decorate a Pall like any other function node.
 */
package silver.core;

/**
 * Function node for all, which is true when every element of a list of Booleans is true. The empty list gives true.
 */
public final class Pall extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_all;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_l;
	
	public Pall(final Object c_l) {
		super();
		this.child_l = c_l;
	}
	
	/**
	 * Forces the stored child and writes the forced value back over it, so later calls skip the
	 * demand; a value that is not a ConsCell fails the cast here.
	 */
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_l();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_l;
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
		return "silver:core:all";
	}
	
	/**
	 * Returns false at the first false head, and true if the walk reaches nil. For [true, false,
	 * x] the loop forces two heads and returns false without forcing x; for [] it returns true at
	 * once. Any failure, such as a head that is not a Boolean, is rethrown wrapped in a
	 * TraceException naming all.
	 */
	public static Boolean invoke(final common.OriginContext originCtx, final Object c_l) {
		try {
			// Stops at the first false element; the rest is not forced.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_l); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				if (!((Boolean)common.Util.demand(l.head())).booleanValue()) {
					return false;
				}
			}
			return true;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:all", t);
		}
	}
	
	public static final common.NodeFactory<Boolean> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Boolean> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The list child is passed on unforced, and namedNotApplicable is not used.
			return Pall.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Builds the type (Boolean ::= [Boolean]) afresh on each call.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("Boolean"))), new common.BaseTypeRep("Boolean"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:all";
		}
	}
}
