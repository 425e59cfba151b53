/*
 * Sequences two applicative values and keeps the second one's value, using operations from an
 * Apply dictionary that the caller supplies. invoke wraps the dictionary and both arguments in a
 * PapplySecond node and decorates it. It then calls ap with a lazily computed map over a and with
 * b, without forcing either argument. getFactory binds a dictionary into a Factory, so the
 * function can be passed around with its constraint already resolved.
 */
package silver.core;

/**
 * Function node for silver:core:applySecond, the sequencing of do notation: runs a, then b, and
 * keeps b's value, as ap(map(\ x y -> y, a), b) with the Apply instance.
 */
public final class PapplySecond extends common.FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_applySecond;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_a;
	private Object child_b;
	
	/**
	 * The Apply dictionary for the f in the type; it is fixed at construction and read back from
	 * the decorated node in invoke.
	 */
	public final silver.core.CApply d_silver_core_Apply_a0;
	
	public PapplySecond(final silver.core.CApply d_silver_core_Apply_a0, final Object  c_a, final Object  c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	
		this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
	}
	
	/**
	 * Forces a and keeps the forced value in the field, so later calls and getChildLazy return it
	 * directly.
	 */
	public final Object  getChild_a() {
		final Object  result = (Object )common.Util.<Object>demand(this.child_a);
		this.child_a = result;
		return result;
	}
	
	public final Object  getChild_b() {
		final Object  result = (Object )common.Util.<Object>demand(this.child_b);
		this.child_b = result;
		return result;
	}
	
	@Override
	public Object  getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			default: return null;
		}
	}
	
	@Override
	public Object  getChildLazy(int index) {
		switch (index) {
			case 0: return this.child_a;
			case 1: return this.child_b;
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
		return 	"silver:core:applySecond";
	
	}
	
	public static Object invoke(final common.OriginContext originCtx, final silver.core.CApply d_silver_core_Apply_a0, final Object c_a, final Object c_b) {
		try {
			// Decorating gives the context whose childAsIsLazy hands a and b to ap and map without
			// forcing them here; the dictionary is then read from the undecorated node.
			final common.DecoratedNode context = new PapplySecond(d_silver_core_Apply_a0, c_a, c_b).decorate(originCtx);
			final silver.core.CApply d = ((PapplySecond)context.undecorate()).d_silver_core_Apply_a0;
			// map turns each value of a into the function that gives back its argument; ap then
			// applies it to b's value.
			return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast(d.getMember_ap())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// The map call sits inside a Thunk, so map runs only when ap demands its first
				// argument; map comes from the Functor superclass of the Apply dictionary.
				return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast(d.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[]{new common.NodeFactory<Object>() {
					public final Object invoke(final common.OriginContext originCtx, final Object[] originalChildren, final Object[] originalNames) {
						// The outer lambda builds the inner one without looking at its own
						// argument, so no value of a reaches the result.
						return new common.NodeFactory<Object>() {
							public final Object invoke(final common.OriginContext originCtx, final Object[] originalChildren, final Object[] originalNames) {
								// The inner lambda returns its own argument, forcing it through
								// demandIndex.
								return common.Util.demandIndex(originalChildren, 0);
							}
							public final common.TypeRep getType() {
								final common.VarTypeRep freshTypeVar_b = new common.VarTypeRep();
								// Type (b ::= b), with a fresh variable on each call.
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_b), freshTypeVar_b);
							}
							public final String toString() {
								return "lambda at silver:core:Monad.sv:48:26";
							}
						};
					}
					public final common.TypeRep getType() {
						final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
						final common.VarTypeRep freshTypeVar_b = new common.VarTypeRep();
						// Type of the outer lambda, ((b ::= b) ::= a).
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_a), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_b), freshTypeVar_b));
					}
					public final String toString() {
						return "lambda at silver:core:Monad.sv:48:16";
					}
				}, context.childAsIsLazy(i_a)}, null);
			}}), context.childAsIsLazy(i_b)}, null);
		} catch (Throwable t) {
			// Any failure while building the call, including one raised in ap or while fetching a
			// dictionary member, is rethrown with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:applySecond", t);
		}
	}
	
	/**
	 * Each call makes a new Factory that holds the given dictionary; invoking it passes the two
	 * children unforced.
	 */
	public static final common.NodeFactory<? extends Object> getFactory(final silver.core.CApply d_silver_core_Apply_a0) {
		return new Factory(d_silver_core_Apply_a0);
	}
	
	public static final class Factory extends common.NodeFactory<Object> {
		public final silver.core.CApply d_silver_core_Apply_a0;
		
		public Factory(final silver.core.CApply d_silver_core_Apply_a0) {
			super();
			this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return silver.core.PapplySecond.invoke(originCtx, d_silver_core_Apply_a0, children[0], children[1]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// f is applied to both argument types and to the result, so all three share one type
			// constructor; all three variables are fresh per call.
			final common.VarTypeRep freshTypeVar_f = new common.VarTypeRep();
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			final common.VarTypeRep freshTypeVar_b = new common.VarTypeRep();
			// The type is (f<b> ::= f<a> f<b>).
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(freshTypeVar_f, freshTypeVar_a)), new common.AppTypeRep(freshTypeVar_f, freshTypeVar_b)), new common.AppTypeRep(freshTypeVar_f, freshTypeVar_b));
		}
		
		@Override
		public final String toString() {
			return "silver:core:applySecond";
		}
	}
}
