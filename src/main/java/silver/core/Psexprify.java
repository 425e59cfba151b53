/*
 * Turns any value into a one-line s-expression string for display. invoke allocates one
 * StringBuilder and hands it to the recursive sexprify. sexprify appends to that builder in place
 * and descends into node children and list elements. invoke then wraps the finished text as a
 * StringCatter, and nothing is kept between calls.
 */
package silver.core;

/**
 * Function node for sexprify, a value written as an s-expression, for the origins visualiser.
 */
public final class Psexprify extends common.FunctionNode {
	public static final int i_x = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_sexprify;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	
	public Psexprify(final Object c_x) {
		super();
		this.child_x = c_x;
	}
	
	public final Object getChild_x() {
		final Object result = (Object)common.Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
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
		return "silver:core:sexprify";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_x) {
		try {
			final StringBuilder out = new StringBuilder();
			// The same builder is threaded through every recursive call, so the output follows a
			// depth-first, left-to-right walk.
			sexprify(originCtx, c_x, out);
			return new common.StringCatter(out.toString());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:sexprify", t);
		}
	}
	
	/**
	 * Writes a value as an s-expression: a node is its production name followed by its children
	 * inside parentheses, a list is its elements inside brackets, a string is quoted.
	 */
	static void sexprify(final common.OriginContext originCtx, final Object value, final StringBuilder out) {
		// Demands the value first, so a lazy value is evaluated before its kind is tested.
		final Object v = common.Util.demand(value);
		if (v instanceof common.Node) {
			final common.Node n = (common.Node)v;
			// A node with no children prints as just its name in parentheses, such as (p).
			out.append("(").append(n.getName());
			// Children are read through getChild, which demands each one. For a node p with a
			// String child "hi" and an Integer child 3, the output is (p "hi" 3).
			for (int k = 0; k < n.getNumberOfChildren(); k++) {
				out.append(" ");
				sexprify(originCtx, n.getChild(k), out);
			}
			out.append(")");
		} else if (v instanceof common.ConsCell) {
			out.append("[");
			// Separators go only between elements, so [1, 2] becomes [1 2] and the empty list
			// becomes [].
			boolean first = true;
			// Each tail is demanded in turn, so the list must be finite.
			for (common.ConsCell l = (common.ConsCell)v; !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				if (!first) {
					out.append(" ");
				}
				first = false;
				sexprify(originCtx, l.head(), out);
			}
			out.append("]");
		} else if (v instanceof common.StringCatter) {
			// The text goes through PescapeString before the quotes are added around it.
			out.append("\"").append(PescapeString.invoke(originCtx, v).toString()).append("\"");
		} else {
			// Any other value uses its Java string form; null becomes the text null.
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
			return Psexprify.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// a -> String, accepting any input type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tyVar_a), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:sexprify";
		}
	}
}
