/*
 * Tells whether one string ends with another by comparing the Java strings behind two StringCatter
 * values. The static invoke does the work, and the shared factory lets callers use it as a
 * function value. An instance only holds its two children for the node interface.
 */
package silver.core;

/**
 * Function node for endsWith, which tells whether s ends with post.
 */
public final class PendsWith extends common.FunctionNode {
	/**
	 * The suffix comes first in child order, while invoke calls endsWith on the tested string with
	 * the suffix as its argument.
	 */
	public static final int i_post = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_endsWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_post;
	private Object child_s;
	
	public PendsWith(final Object c_post, final Object c_s) {
		super();
		this.child_post = c_post;
		this.child_s = c_s;
	}
	
	/**
	 * Each getter forces its child once and stores the result back, so the StringCatter is
	 * evaluated at most once per node.
	 */
	public final common.StringCatter getChild_post() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_post);
		this.child_post = result;
		return result;
	}
	
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_post();
			case 1: return this.getChild_s();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_post;
			case 1: return this.child_s;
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
		return "silver:core:endsWith";
	}
	
	public static Boolean invoke(final common.OriginContext originCtx, final Object c_post, final Object c_s) {
		try {
			// s is forced before post because Java evaluates the receiver first, and both are
			// flattened with toString. An empty suffix gives true, and a suffix longer than s
			// gives false. Example: post "lo" with s "hello" gives true, and post "hel" gives
			// false.
			return ((common.StringCatter)common.Util.demand(c_s)).toString().endsWith(((common.StringCatter)common.Util.demand(c_post)).toString());
		} catch (Throwable t) {
			// A failure while forcing either argument is wrapped in a TraceException naming this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:endsWith", t);
		}
	}
	
	public static final common.NodeFactory<Boolean> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Boolean> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PendsWith.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// The type is String -> String -> Boolean, suffix first; no type variables are needed.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:endsWith";
		}
	}
}
