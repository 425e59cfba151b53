/*
 * Unwraps an optional value, with a fallback. invoke builds a node from its two arguments,
 * decorates it with the origin context, and asks the decorated Maybe child for its isJust and
 * fromJust synthesized attributes, so the Maybe's own productions decide the answer. The node form
 * holds the default and the Maybe as lazy children behind getters that demand once and cache. The
 * factory passes its first child as the default and its second as the Maybe.
 */
package silver.core;

/**
 * Function node for fromMaybe, the value inside a just, or the default otherwise for nothing.
 */
public final class PfromMaybe extends common.FunctionNode {
	/**
	 * The default comes first in the argument order, before the Maybe.
	 */
	public static final int i_otherwise = 0;
	public static final int i_ifJust = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromMaybe;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One -1 per child, in the order otherwise, ifJust.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_otherwise;
	private Object child_ifJust;
	
	public PfromMaybe(final Object c_otherwise, final Object c_ifJust) {
		super();
		this.child_otherwise = c_otherwise;
		this.child_ifJust = c_ifJust;
	}
	
	public final Object getChild_otherwise() {
		final Object result = (Object)common.Util.demand(this.child_otherwise);
		this.child_otherwise = result;
		return result;
	}
	
	/**
	 * A child that demands to anything other than an NMaybe throws ClassCastException; otherwise
	 * the value is cached in the field.
	 */
	public final NMaybe getChild_ifJust() {
		final NMaybe result = (NMaybe)common.Util.demand(this.child_ifJust);
		this.child_ifJust = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_otherwise();
			case 1: return this.getChild_ifJust();
			// Any index other than 0 or 1 gives null.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_otherwise;
			case 1: return this.child_ifJust;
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
		return "silver:core:fromMaybe";
	}
	
	public static Object invoke(final common.OriginContext originCtx, final Object c_otherwise, final Object c_ifJust) {
		try {
			// Decorating the node is what lets the Maybe child answer attribute queries; the node
			// serves only this one call.
			final common.DecoratedNode context = new PfromMaybe(c_otherwise, c_ifJust).decorate(originCtx);
			// Only the Maybe child is decorated; the default is read later through childAsIs.
			final common.DecoratedNode m = context.childDecorated(PfromMaybe.i_ifJust);
			// The default is forced only for nothing.
			return ((Boolean)m.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ?
				m.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe) :
				context.childAsIs(PfromMaybe.i_otherwise);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fromMaybe", t);
		}
	}
	
	public static final common.NodeFactory<Object> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Object> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PfromMaybe.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// Reads a, Maybe a -> a, with the default first and the shared tyVar_a tying the
			// default, the Maybe's contents and the result together.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), tyVar_a), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tyVar_a)), tyVar_a);
		}
		
		@Override
		public final String toString() {
			return "silver:core:fromMaybe";
		}
	}
}
