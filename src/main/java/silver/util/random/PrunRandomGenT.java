/*
 * Implements the function runRandomGenT, which takes a RandomGen<a> generator and an IOToken and
 * returns an IOVal<a>. The static invoke does the work: it forces the token and the generator,
 * then asks the token to run the generator. Factory forwards the first two elements of its child
 * array to invoke. Node instances keep both children lazily and force each one on first access
 * through its getter.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NIOVal;
import silver.core.NRandomGen;

public final class PrunRandomGenT extends FunctionNode {
	public static final int i_r = 0;
	public static final int i_ioIn = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_runRandomGenT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Only child 0, the generator, gets inherited-attribute slots; the entry for child 1, the
	 * token, remains null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static { childInheritedAttributes[0] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs]; }
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public PrunRandomGenT(final Object c_r, final Object c_ioIn) {
		super();
		child_r = c_r;
		child_ioIn = c_ioIn;
	}
	private Object child_r;
	public final silver.core.NRandomGen getChild_r() {
		// The forced value replaces the thunk in child_r, so the child is demanded once per node.
		child_r = Util.demand(child_r);
		return (silver.core.NRandomGen) child_r;
	}
	private Object child_ioIn;
	public final common.IOToken getChild_ioIn() {
		// The cast assumes the forced child is an IOToken; anything else throws
		// ClassCastException.
		child_ioIn = Util.demand(child_ioIn);
		return (common.IOToken) child_ioIn;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_r();
		case 1: return getChild_ioIn();
		// Only indices 0 and 1 are children; other indices return null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_r;
		case 1: return child_ioIn;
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
	public String getName() { return "silver:util:random:runRandomGenT"; }

	/**
	 * The token is forced before the generator. The returned IOVal carries both the next IO token
	 * and the generated value, which PrunRandomGen reads as its io and iovalue attributes. Because
	 * Throwable is caught, errors and casting failures are also rethrown as TraceException naming
	 * this function.
	 */
	public static NIOVal invoke(final OriginContext fileOriginCtx, final Object c_r, final Object c_ioIn) {
		try {
		return ((IOToken)Util.demand(c_ioIn)).runRandomGen(fileOriginCtx, (NRandomGen)Util.demand(c_r));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:random:runRandomGenT", t);
		}
	}
	public static final NodeFactory<NIOVal> factory = new Factory();
	/**
	 * Factory for {@link PrunRandomGenT} nodes.
 	 */
	public static final class Factory extends NodeFactory<NIOVal> {

		public Factory() { super(); }
 		@Override
 		public final NIOVal invoke(final OriginContext fileOriginCtx, final Object[] children, final Object[] namedNotApplicable) {
 			return PrunRandomGenT.invoke(fileOriginCtx, children[0], children[1]);
 		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep a = new VarTypeRep();
			// Builds a two-argument function type from RandomGen<a> and IOToken to IOVal<a>, where
			// a is one fresh variable shared by the argument and the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0] ), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), a)), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), a));
		}
		@Override
		public final String toString() {
			return "silver:util:random:runRandomGenT";
		}
	}
}
