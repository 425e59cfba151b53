/*
 * Asks the IO token whether a path names a file, as a function node. The static invoke demands
 * both arguments and delegates to the token's isFile, whose result is typed IOVal<Boolean>. The
 * instance only keeps the two arguments for tree access, and the Factory exposes the function as
 * String -> IOToken -> IOVal<Boolean>.
 */
package silver.core;

/**
 * Function node for isFileT, which asks through the IO token whether the path names a regular file.
 */
public final class PisFileT extends common.FunctionNode {
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_isFileT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_s;
	private Object child_i;
	
	public PisFileT(final Object c_s, final Object c_i) {
		super();
		this.child_s = c_s;
		this.child_i = c_i;
	}
	
	public final common.StringCatter getChild_s() {
		// Demands the path and writes it back, so later calls and getChildLazy see the evaluated
		// StringCatter.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	
	public final common.IOToken getChild_i() {
		// Demands the token and writes it back in the same way; a value of another class fails the
		// cast.
		final common.IOToken result = (common.IOToken)common.Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Index 0 is the path and 1 the token, matching i_s and i_i; other indices give null.
			case 0: return this.getChild_s();
			case 1: return this.getChild_i();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_s;
			case 1: return this.child_i;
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
		return "silver:core:isFileT";
	}
	
	public static NIOVal invoke(final common.OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
			// Java evaluates the receiver first, so the token is demanded before the path. A
			// failure in either, or a wrong class in the casts, is wrapped by the catch.
			return ((common.IOToken)common.Util.demand(c_i)).isFile((common.StringCatter)common.Util.demand(c_s));
		} catch (Throwable t) {
			// Any Throwable, including one raised inside isFile, is rethrown with this function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:isFileT", t);
		}
	}
	
	public static final common.NodeFactory<NIOVal> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NIOVal> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the path and children[1] the token, the same order as the type below.
			return PisFileT.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Curried: String, then IOToken, giving IOVal<Boolean>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.BaseTypeRep("Boolean")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:isFileT";
		}
	}
}
