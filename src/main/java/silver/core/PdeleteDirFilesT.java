/*
 * Performs one file-deletion step as a function node: given a string and an IOToken, it returns
 * the NIOVal produced by the token's deleteDirFiles method. The static invoke does the work, and
 * both PdeleteDirFiles and the nested Factory call it. An instance only stores its two children,
 * and each is forced and cached on access.
 */
package silver.core;

import common.FunctionNode;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;

/**
 * Function [deleteDirFilesT]
 * 
 */
public final class PdeleteDirFilesT extends FunctionNode {

	// Constants, info about attributes
	public static final int i_s = 0;
	/**
	 * Index 0 is the string and index 1 is the token, matching getChild, getChildLazy and the
	 * Factory's argument order.
	 */
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteDirFilesT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object /* StringCatter */ child_s; // ; contains StringCatters
	private Object /* IOToken */ child_i; // ; contains IOTokens

	// Constructor: takes in children (potentially Lazy) and annotations values
	public PdeleteDirFilesT(final Object c_s, final Object c_i) {
		super();
		this.child_s = c_s;
		this.child_i = c_i;
	}

	// Children accessors

	public final StringCatter getChild_s() {
		// Forces the possibly lazy string and caches it in the field for later reads.
		final StringCatter forceResult = (StringCatter) Util.demand(child_s);
		child_s = forceResult;
		return forceResult;
	}

	public final IOToken getChild_i() {
		// The token is forced and cached the same way; a value that is not an IOToken fails the
		// cast.
		final IOToken forceResult = (IOToken) Util.demand(child_i);
		child_i = forceResult;
		return forceResult;
	}

	// Generic child accessor(s)

	public Object getChild(final int index) {
		// Indices other than 0 and 1 return null; known indices force their child.
		switch (index) {
			case i_s: return getChild_s();
			case i_i: return getChild_i();
			default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_s: return child_s;
			case i_i: return child_i;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	// Syn/inh attribute accessor

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	// Access to trancluded local attribute values
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	// Helpers
	public String getName() {
		return "silver:core:deleteDirFilesT";
	}
	public static final NodeFactory<NIOVal> factory = new Factory();

	public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
		// Java evaluates the receiver before the argument, so the token is forced first and then
		// the string. Any Throwable from forcing, casting or deleteDirFiles is wrapped in a
		// TraceException that names this function.
		return ((IOToken) common.Util.demand(c_i)).deleteDirFiles((common.StringCatter)common.Util.demand(c_s));

		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:deleteDirFilesT", t);
		}
	}

    public static final class Factory extends NodeFactory<NIOVal> {
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Argument 0 goes to the string and argument 1 to the token; originCtx is passed
			// through unchanged.
			return PdeleteDirFilesT.invoke(originCtx, children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Encodes a curried arity-2 function type, applied to String and then IOToken, that
			// yields IOVal<Boolean>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {
			}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.BaseTypeRep("Boolean")));
		}
		public final String toString() { return "silver:core:deleteDirFilesT"; }
	}
	
}
