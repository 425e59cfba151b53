/*
 * Exposes the token-passing file write as a callable three-argument function. invoke demands its
 * arguments and hands the write to IOToken.writeBinaryFile, then returns the token that call
 * produces, so callers can chain further IO on it. PwriteBinaryFile's stateOut equation calls
 * invoke directly. The Factory lets the function be passed as a value, and instances store
 * children lazily and cache them once forced.
 */
package silver.core;

import common.FunctionNode;

/**
 * Function node that writes the bytes 'contents' to the file 'file' through an IO token and returns
 * the token produced by writing. An existing file is replaced.
 */
public final class PwriteBinaryFileT extends FunctionNode {
	public static final int i_file = 0;
	public static final int i_contents = 1;
	/**
	 * The IO token is the third child, after file and contents.
	 */
	public static final int i_i = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_writeBinaryFileT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_file;
	private Object child_contents;
	private Object child_i;
	
	public PwriteBinaryFileT(final Object c_file, final Object c_contents, final Object c_i) {
		super();
		
		this.child_file = c_file;
		this.child_contents = c_contents;
		this.child_i = c_i;
	}
	
	public final common.StringCatter getChild_file() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(child_file);
		child_file = result;
		return result;
	}
	public final byte[] getChild_contents() {
		final byte[] result = (byte[])common.Util.demand(child_contents);
		child_contents = result;
		return result;
	}
	public final common.IOToken getChild_i() {
		// The forced token replaces the stored object, so a later read does not evaluate the token
		// expression again.
		final common.IOToken result = (common.IOToken)common.Util.demand(child_i);
		child_i = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_file();
		case 1: return getChild_contents();
		case 2: return getChild_i();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_file;
		case 1: return child_contents;
		case 2: return child_i;
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Three children: the file name, the contents and the token.
		return 3;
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
		return "silver:core:writeBinaryFileT";
	}
	
	public static common.IOToken invoke(final common.OriginContext originCtx, final Object c_file, final Object c_contents, final Object c_i) {
		try {
			// The IO token is demanded first, then the file name and the bytes.
			return common.Util.<common.IOToken>demand(c_i).writeBinaryFile(common.Util.<common.StringCatter>demand(c_file), common.Util.<byte[]>demand(c_contents));
		} catch (Throwable t) {
			// Any Throwable is wrapped with the function name, including an error thrown by
			// writeBinaryFile or a failed cast on one of the arguments.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:writeBinaryFileT", t);
		}
	}
	
	/**
	 * Shared factory; it holds no state, so one instance serves every use.
	 */
	public static final common.NodeFactory<common.IOToken> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() { super(); }
		
		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children are passed by position and unforced; the named-argument array is
			// ignored.
			return PwriteBinaryFileT.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			 // Type reads as String, then ByteArray, then IOToken, to IOToken, a three-argument function.
			 return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:ByteArray")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:writeBinaryFileT";
		}
	}
}
