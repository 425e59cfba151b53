/*
 * Wraps the isDirectoryT builtin, a two-argument function that takes a String path and an IOToken
 * and returns IOVal<Boolean>. invoke demands both arguments and asks the token's isDirectory
 * method for the result, wrapping any throwable in a TraceException that names the function.
 * Factory passes children 0 and 1 to that invoke. PisDirectory's local attribute calls this invoke
 * with its lazy child and the inherited state token.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PisDirectoryT extends FunctionNode {

	/**
	 * Child indices: s is 0 and i is 1, matching getChild, getChildLazy and the order of Factory's
	 * children array.
	 */
	public static final int i_s = 0;
	public static final int i_i = 1;


	public static final int num_local_attrs = Init.count_local__ON__silver_core_isDirectoryT;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 , -1  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;
	private Object child_i;


	public PisDirectoryT(final Object c_s, final Object c_i) {
		super();
		this.child_s = c_s;
		this.child_i = c_i;
	}

	public final StringCatter getChild_s() {
		final StringCatter tmp = (StringCatter) common.Util.demand(child_s);
		child_s = tmp;
		return tmp;
	}

	/**
	 * Like getChild_s, this forces the token and caches it in child_i; a value that is not an
	 * IOToken causes a ClassCastException.
	 */
	public final IOToken getChild_i() {
		final IOToken tmp = (IOToken) common.Util.demand(child_i);
		child_i = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_s();
			case 1: return getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_s;
			case 1: return child_i;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}


	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:isDirectoryT";
	}

	public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
			// The token is demanded before the path, because Java evaluates the call receiver
			// before its arguments; a failure in either step is wrapped below.
			return ((IOToken) common.Util.demand(c_i)).isDirectory((StringCatter) common.Util.demand(c_s));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:isDirectoryT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {}

		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisDirectoryT.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// The two parameter types are applied in order, String then IOToken, before the
			// IOVal<Boolean> result, mirroring the child order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
		}

		@Override
		public final String toString() {
			return "silver:core:isDirectoryT";
		}
	}
}
