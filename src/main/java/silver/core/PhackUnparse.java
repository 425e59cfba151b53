/*
 * Renders any value as text for debugging. invoke does not force its argument itself; it hands the
 * value to the recursive unparse, which forces each value it visits and appends to one shared
 * StringBuilder. As a result, a whole tree or list is forced as it is printed. Factory routes
 * array-style calls to the same invoke.
 */
package silver.core;

/**
 * Function node for hackUnparse, a rough text form of any value, for debugging output.
 */
public final class PhackUnparse extends common.FunctionNode {
	public static final int i_t = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_hackUnparse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Lazy child, replaced by its forced value once getChild_t runs.
	 */
	private Object child_t;
	
	public PhackUnparse(final Object c_t) {
		super();
		this.child_t = c_t;
	}
	
	public final Object getChild_t() {
		final Object result = (Object)common.Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_t();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_t;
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
		return "silver:core:hackUnparse";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_t) {
		try {
			final StringBuilder out = new StringBuilder();
			// One builder is threaded through the recursion, so the text of each level is not
			// built as a separate string.
			unparse(originCtx, c_t, out);
			return new common.StringCatter(out.toString());
		} catch (Throwable t) {
			// Any failure in the recursion, at any depth, is wrapped once here with the function
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:hackUnparse", t);
		}
	}
	
	/**
	 * Writes a value as text: nodes as their production name applied to their children, lists in
	 * brackets, strings quoted and escaped, anything else as Java prints it.
	 */
	static void unparse(final common.OriginContext originCtx, final Object value, final StringBuilder out) {
		// The value is forced before the type tests so that a thunk is classified by the value it
		// produces.
		final Object v = common.Util.demand(value);
		if (v instanceof common.Node) {
			final common.Node n = (common.Node)v;
			// A node named n with integer children 1 and 2 prints as n(1, 2); a node with no
			// children prints as n().
			out.append(n.getName()).append("(");
			for (int k = 0; k < n.getNumberOfChildren(); k++) {
				if (k > 0) {
					out.append(", ");
				}
				// getChild forces the child and caches it on that node.
				unparse(originCtx, n.getChild(k), out);
			}
			out.append(")");
		} else if (v instanceof common.ConsCell) {
			out.append("[");
			boolean first = true;
			// Nil prints as []; tails are forced as they are walked, so a list that never ends
			// never finishes printing.
			for (common.ConsCell l = (common.ConsCell)v; !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				if (!first) {
					out.append(", ");
				}
				first = false;
				unparse(originCtx, l.head(), out);
			}
			out.append("]");
		} else if (v instanceof common.StringCatter) {
			// PescapeString escapes the text before the surrounding quotes are added.
			out.append("\"").append(PescapeString.invoke(originCtx, v).toString()).append("\"");
		} else {
			// String.valueOf prints null as "null" and other values through their toString, so an
			// Integer 3 prints as 3.
			out.append(String.valueOf(v));
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PhackUnparse.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// Type a -> String, for any a.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_a), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:hackUnparse";
		}
	}
}
