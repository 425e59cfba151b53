/*
 * Joins a list of strings into one string, with a separator between neighbouring elements. invoke
 * forces the separator once, then walks the list, forcing each tail and each head as it goes. The
 * node class holds two lazy children, sep at index 0 and l at index 1. Factory reads them from its
 * array in that same order.
 */
package silver.core;

/**
 * Function node for implode, the strings of a list joined with sep between them.
 */
public final class Pimplode extends common.FunctionNode {
	/**
	 * Child indices follow the constructor's argument order and the order of Factory's children
	 * array.
	 */
	public static final int i_sep = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_implode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child stays lazy until its getter forces and caches it.
	 */
	private Object child_sep;
	private Object child_l;
	
	public Pimplode(final Object c_sep, final Object c_l) {
		super();
		this.child_sep = c_sep;
		this.child_l = c_l;
	}
	
	public final common.StringCatter getChild_sep() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_sep);
		this.child_sep = result;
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
			case 0: return this.getChild_sep();
			case 1: return this.getChild_l();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_sep;
			case 1: return this.child_l;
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
		return "silver:core:implode";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_sep, final Object c_l) {
		try {
			// The separator is forced even when the list turns out to be empty.
			final String sep = ((common.StringCatter)common.Util.demand(c_sep)).toString();
			final StringBuilder sb = new StringBuilder();
			// The separator goes before every element except the first. With ", " and
			// ["a","b","c"] the result is "a, b, c"; ["a"] gives "a", and an empty list gives an
			// empty string.
			boolean first = true;
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_l); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				if (!first) {
					sb.append(sep);
				}
				first = false;
				// Each head must force to a StringCatter; any other value fails the cast, and the
				// catch below wraps that failure.
				sb.append(((common.StringCatter)common.Util.demand(l.head())).toString());
			}
			return new common.StringCatter(sb.toString());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:implode", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the separator and children[1] is the list.
			return Pimplode.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Type String -> [String] -> String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:implode";
		}
	}
}
