/*
 * Implements the function that reads a binary file given a path string and an IOToken, and returns
 * an IOVal<ByteArray>. invoke forces both arguments and passes the path to the token's
 * readByteFile, which supplies the result. Any failure comes back wrapped in a TraceException. The
 * class also carries the node plumbing for the two children s and i, each forced on demand and
 * cached. The Factory offers the same call with positional arguments.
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

public final class PreadBinaryFileT extends FunctionNode {
	/**
	 * Child indices: s is the path and i is the IO token.
	 */
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryFileT;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	/**
	 * Two slots, one per child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PreadBinaryFileT.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PreadBinaryFileT.num_local_attrs][];
	
	// For each child, the set of inh. attribute contextTypeVars we must wire the decorated child to
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1
	};
	
	public static final int[] localInhContextTypeVars = new int[PreadBinaryFileT.num_local_attrs];
	
	/**
	 * Either child field may hold a thunk until its getter forces it and stores the evaluated
	 * value back.
	 */
	private Object child_s;
	private Object child_i;
	

	public PreadBinaryFileT(
		final Object c_s,
		final Object c_i
		) {
		super();
		
		child_s = c_s;
		child_i = c_i;
	}
	
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	
	/**
	 * Forces the token child and caches it as an IOToken; a value of another type fails at the
	 * cast.
	 */
	public final IOToken getChild_i() {
		final IOToken result = (IOToken) Util.demand(child_i);
		child_i = result;
		return result;
	}
	
	public Object getChild(final int index) {
		switch(index) {
			case i_s: return getChild_s();
			case i_i: return getChild_i();
			default: return null;
		}
	}
	
	/**
	 * Returns the raw stored values without evaluating them.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_s: return child_s;
			case i_i: return child_i;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	
	public String getName() {
		return "silver:core:readBinaryFileT";
	}

	/**
	 * Does not build a node; it works directly on the lazy arguments passed in, and originCtx is
	 * not used.
	 */
	public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
			// Java evaluates the receiver before the argument, so the token c_i is demanded before
			// the path c_s.
			return ((IOToken)(Util.demand(c_i))).readByteFile((StringCatter)(Util.demand(c_s)));
		} catch(Throwable t) {
			// Catches every Throwable, including cast failures from a mistyped argument, and
			// rethrows it with this function's name.
			throw new TraceException("Error while evaluating function silver:core:readBinaryFileT", t);
		}
	}
	
	public static final NodeFactory<NIOVal> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the path and children[1] the token; the named array is ignored.
			return PreadBinaryFileT.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes String -> IOToken -> IOVal<ByteArray> as a two-argument function type with
			// no named parameters.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(
							2,
							new String[] {
								
							}
						),
						new BaseTypeRep(
							"String"
						)
					),
					new BaseTypeRep(
						"silver:core:IOToken"
					)
				),
				new AppTypeRep(
					new BaseTypeRep(
						"silver:core:IOVal"
					),
					new BaseTypeRep(
						"silver:core:ByteArray"
					)
				)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:readBinaryFileT";
		}
	}


}
