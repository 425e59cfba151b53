/*
 * Performs the file copy for the copyFile IO action: the static invoke forces an IOToken, then the
 * source and destination strings, calls IOToken.copyFile, and returns the resulting token.
 * PcopyFile's stateOut attribute reaches this code with its children passed lazily, so any string
 * evaluation errors surface here. The instance form holds the same three children as cached
 * thunks, and Factory adapts array-style calls onto invoke.
 */
package silver.core;

@SuppressWarnings("unused")

public final class PcopyFileT extends common.FunctionNode {

	public static final int i_src = 0;
	public static final int i_dst = 1;
	/**
	 * Index of the IOToken child, the third argument, after the two strings.
	 */
	public static final int i_i = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_copyFileT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_src;
	public final common.StringCatter getChild_src() {
		common.StringCatter result = (common.StringCatter)common.Util.demand(child_src);
		child_src = result;
		return result;
	}

	private Object child_dst;
	public final common.StringCatter getChild_dst() {
		common.StringCatter result = (common.StringCatter)common.Util.demand(child_dst);
		child_dst = result;
		return result;
	}

	private Object child_i;
	public final common.IOToken getChild_i() {
		// Forces the token child once and caches it; the cast fails if the value is not an
		// IOToken.
		common.IOToken result = (common.IOToken)common.Util.demand(child_i);
		child_i = result;
		return result;
	}

	public PcopyFileT(final Object c_src, final Object c_dst, final Object c_i) {
		super();
		this.child_src = c_src;
		this.child_dst = c_dst;
		this.child_i = c_i;
	}

	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_src();
			case 1: return getChild_dst();
			case 2: return getChild_i();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_src;
			case 1: return child_dst;
			case 2: return child_i;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() {
		return "silver:core:copyFileT";
	}

	/**
	 * Forcing order is token first, then src, then dst, because Java evaluates arguments left to
	 * right; the copy runs only after all three are available.
	 */
	public static final common.IOToken invoke(final common.OriginContext originCtx, final Object c_src, final Object c_dst, final Object c_i) {
		try {
			final common.IOToken dispatchLHS = 
				(common.IOToken)common.Util.demand(c_i);
			return dispatchLHS.copyFile((common.StringCatter)common.Util.demand(c_src), (common.StringCatter)common.Util.demand(c_dst));
		} catch (final Throwable t) {
			// Catches every Throwable, including errors thrown by copyFile itself or by failed
			// casts, and wraps it with this function's name, so callers see a TraceException
			// rather than the original type.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:copyFileT", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() {}

		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children 0, 1 and 2 map to src, dst and the token; the named-argument array is
			// ignored.
			return silver.core.PcopyFileT.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes String -> String -> IOToken -> IOToken, built by applying
			// FunctionTypeRep(3) to each parameter type and then the result.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(3, new String[] {}),
							new common.BaseTypeRep("String")
						),
						new common.BaseTypeRep("String")
					),
					new common.BaseTypeRep("silver:core:IOToken")
				),
				new common.BaseTypeRep("silver:core:IOToken")
			);
		}

		@Override
		public final String toString() {
			return "silver:core:copyFileT";
		}
	}

}
