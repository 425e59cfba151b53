/*
 * Right-folds a list, pairing each element with the fold of everything after it. The node form
 * keeps three lazy children (function, initial value, list) behind getters that demand once and
 * cache. The static invoke, also reached through the factory, works from the raw arguments. Each
 * call demands only the first list cell and hands f the head plus a thunk that repeats invoke on
 * the still-unevaluated tail, so the list is walked only as far as f asks.
 */
package silver.core;

/**
 * Function node for foldr, the right fold of a list: f(x1, f(x2, ... f(xn, i))).
 */
public final class Pfoldr extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int i_i = 1;
	public static final int i_l = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_foldr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One -1 per child, in the order f, i, l.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_f;
	private Object child_i;
	private Object child_l;
	
	public Pfoldr(final Object c_f, final Object c_i, final Object c_l) {
		super();
		this.child_f = c_f;
		this.child_i = c_i;
		this.child_l = c_l;
	}
	
	/**
	 * Each getter demands its child and writes the value back, so later calls reuse it; a wrong
	 * type throws ClassCastException.
	 */
	public final common.NodeFactory<? extends Object> getChild_f() {
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	
	public final Object getChild_i() {
		final Object result = (Object)common.Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}
	
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_f();
			case 1: return this.getChild_i();
			case 2: return this.getChild_l();
			// Any index outside 0 to 2 gives null.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_f;
			case 1: return this.child_i;
			case 2: return this.child_l;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// There is no bounds check; a key outside the table throws ArrayIndexOutOfBoundsException.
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
		return "silver:core:foldr";
	}
	
	public static Object invoke(final common.OriginContext originCtx, final Object c_f, final Object c_i, final Object c_l) {
		try {
			// Only this first cell is demanded; its tail stays as stored in the cell.
			final common.ConsCell l = (common.ConsCell)common.Util.demand(c_l);
			if (l.nil()) {
				// An empty list makes the demanded initial value the whole result, e.g. a fold
				// over [] gives i.
				return common.Util.demand(c_i);
			}
			// The folded rest, tail included, is a thunk, so a function that ignores its second argument
			// stops the walk.
			return ((common.NodeFactory<? extends Object>)common.Util.demand(c_f)).invoke(originCtx, new Object[] {l.headUnevaluated(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pfoldr.invoke(originCtx, c_f, c_i, l.tail()); } })}, null);
		} catch (Throwable t) {
			// Failures from f, from the thunk once it is forced, or from the list surface here
			// with the original as cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:foldr", t);
		}
	}
	
	public static final common.NodeFactory<Object> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Object> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pfoldr.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			final common.VarTypeRep tyVar_b = new common.VarTypeRep();
			// Reads (a, b) -> b, b, [a] -> b; the shared tyVar_b ties f's result, the start value
			// and the overall result together.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), tyVar_a), tyVar_b), tyVar_b)), tyVar_b), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), tyVar_b);
		}
		
		@Override
		public final String toString() {
			return "silver:core:foldr";
		}
	}
}
