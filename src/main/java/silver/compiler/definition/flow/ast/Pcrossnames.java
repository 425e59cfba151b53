/*
 * Joins two strings into a single label of the form `a @ b` and exposes that join as a callable
 * function node. `invoke` wraps both arguments in a node and decorates it. It then appends the
 * first child to a lazily built remainder, which is `" @ "` followed by the second child.
 * `Factory` offers the same call through the generic node-factory interface, typed as a function
 * from `String` and `String` to `String`.
 */
package silver.compiler.definition.flow.ast;

import common.Lazy;

public final class Pcrossnames extends common.FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_crossnames;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_a;
	private Object child_b;
	public Pcrossnames(final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}
	public final common.StringCatter getChild_a() {
		// Forces the child, which may still be a thunk, and stores the forced value back in the
		// field. Later calls then return it without evaluating again.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_a);
		this.child_a = result;
		return result;
	}
	public final common.StringCatter getChild_b() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_b);
		this.child_b = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			// Indices other than 0 and 1 yield null instead of throwing.
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as stored. This is either an unevaluated thunk or, once the
			// matching getter has run, the forced string.
			case 0: return this.child_a;
			case 1: return this.child_b;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:flow:ast:crossnames";
	}
	/**
	 * For a = "Expr" and b = "top" the result is "Expr @ top". The inner append sits in a thunk,
	 * so it is built only when the outer append demands it.
	 */
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_a, final Object c_b) {
		try {
			final Pcrossnames res = new Pcrossnames(c_a, c_b);
			final common.DecoratedNode context = res.decorate(originCtx);
			return ((common.StringCatter) new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{
				context.childAsIsLazy(0),
				new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{
							new common.StringCatter(" @ "),
							context.childAsIsLazy(1)
						}, null);
					}
				})
			}, null));
		} catch(final Throwable t) {
			// Any failure, including one raised while forcing a child, is rethrown wrapped with
			// the function name for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:ast:crossnames", t);
		}
	}
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() { super(); }
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Named arguments are ignored, and `children` must hold at least two entries.
			return Pcrossnames.invoke(originCtx, children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Curried type: a two-argument function applied to `String` and then `String`,
			// yielding `String`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:ast:crossnames";
		}
	}
}
