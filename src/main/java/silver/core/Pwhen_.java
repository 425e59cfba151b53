/*
 * Implements when_ as a callable function node: invoke picks either the body or an empty
 * applicative action, depending on a Boolean condition. The Applicative dictionary is an explicit
 * argument to invoke, and the Factory stores one, because the result f<Unit> needs that instance's
 * pure for the false case. Instances store children lazily and cache forced values, as the other
 * node classes do. getFactory binds a dictionary into a Factory so that when_ can be passed around
 * as a function value.
 */
package silver.core;

/**
 * Function node for when_, which runs body when cond holds and does nothing otherwise.
 */
public final class Pwhen_ extends common.FunctionNode {
	public static final int i_cond = 0;
	public static final int i_body = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_when_;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_cond;
	private Object child_body;
	
	/**
	 * The Applicative instance whose pure builds the no-op result; it is fixed at construction.
	 */
	public final silver.core.CApplicative d_silver_core_Applicative_a0;
	
	public Pwhen_(final silver.core.CApplicative d_silver_core_Applicative_a0, final Object c_cond, final Object c_body) {
		super();
		this.child_cond = c_cond;
		this.child_body = c_body;
		this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
	}
	
	public final Boolean getChild_cond() {
		// The cast assumes cond yields a Boolean; the forced value replaces the stored one.
		final Boolean result = (Boolean)common.Util.demand(this.child_cond);
		this.child_cond = result;
		return result;
	}
	
	public final Object getChild_body() {
		// Typed as Object because the body's type f<Unit> depends on which Applicative is in use.
		final Object result = (Object)common.Util.demand(this.child_body);
		this.child_body = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_cond();
			case 1: return this.getChild_body();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_cond;
			case 1: return this.child_body;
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
		return "silver:core:when_";
	}
	
	public static Object invoke(final common.OriginContext originCtx, final silver.core.CApplicative d_silver_core_Applicative_a0, final Object c_cond, final Object c_body) {
		// The condition is forced first in every call. Demanding c_body yields the body value as
		// given; invoke does not run it.
		try {
			// For a false condition the result is pure(unit()) of the Applicative, and body is not forced.
			return ((Boolean)common.Util.demand(c_cond)).booleanValue() ?
				common.Util.demand(c_body) :
				d_silver_core_Applicative_a0.getMember_pure().invoke(originCtx, new Object[] {new Punit()}, null);
		} catch (Throwable t) {
			// Any Throwable is wrapped with the function name, including a ClassCastException from
			// a non-Boolean condition or an error raised inside pure.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:when_", t);
		}
	}
	
	/**
	 * Builds a new Factory on every call; nothing is cached per dictionary.
	 */
	public static final common.NodeFactory<Object> getFactory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}
	
	public static final class Factory extends common.NodeFactory<Object> {
		public final silver.core.CApplicative d_silver_core_Applicative_a0;
		
		public Factory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
			super();
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Takes the first two children by position, unforced; the named-argument array is
			// ignored.
			return Pwhen_.invoke(originCtx, d_silver_core_Applicative_a0, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// One fresh type variable is shared by the body argument and the result, so both unify
			// to the same f. For example, f bound to IO gives Boolean, IO<Unit> to IO<Unit>.
			final common.VarTypeRep tyVar_f = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(tyVar_f, new common.BaseTypeRep("silver:core:Unit"))), new common.AppTypeRep(tyVar_f, new common.BaseTypeRep("silver:core:Unit")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:when_";
		}
	}
}
