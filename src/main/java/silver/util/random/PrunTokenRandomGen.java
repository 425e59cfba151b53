/*
 * Implements the function runTokenRandomGen, which runs a RandomGen<a> generator against a
 * RandomToken and returns a Pair of the generated value and a RandomToken. The token is held as a
 * Long. invoke forces the token and passes a callback to RandomGen.evalRandomTokenOp; that
 * callback receives an rng object and runs the generator with it through RandomGen.runRandomGen.
 * Factory passes children[0] as the token and children[1] as the generator, and node instances
 * keep both lazily until first access.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RandomGen;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NPair;
import silver.core.NRandomGen;

public final class PrunTokenRandomGen extends FunctionNode {
	public static final int i_token = 0;
	public static final int i_r = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_runTokenRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static { childInheritedAttributes[1] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs]; }
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public PrunTokenRandomGen(final Object c_token, final Object c_r) {
		super();
		child_token = c_token;
		child_r = c_r;
	}
	private Object child_token;
	public final Long getChild_token() {
		// The forced token is cached back into child_token and must be a Long, or the cast throws.
		child_token = Util.demand(child_token);
		return (Long) child_token;
	}
	private Object child_r;
	public final silver.core.NRandomGen getChild_r() {
		child_r = Util.demand(child_r);
		return (silver.core.NRandomGen) child_r;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Child order is the token, then the generator; any other index returns null.
		case 0: return getChild_token();
		case 1: return getChild_r();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_token;
		case 1: return child_r;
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
	public String getName() { return "silver:util:random:runTokenRandomGen"; }

	public static NPair invoke(final OriginContext fileOriginCtx, final Object c_token, final Object c_r) {
		try {
		// The token is forced before evalRandomTokenOp is called. The generator c_r is forced only
		// inside the lambda, so it is demanded only if evalRandomTokenOp invokes the callback. Any
		// Throwable is rethrown as TraceException naming this function.
		return RandomGen.evalRandomTokenOp((Long) Util.demand(c_token), rng -> RandomGen.runRandomGen(fileOriginCtx, rng, (NRandomGen) Util.demand(c_r)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:random:runTokenRandomGen", t);
		}
	}
	public static final NodeFactory<NPair> factory = new Factory();
	/**
	 * Factory for {@link PrunTokenRandomGen} nodes.
 	 */
	public static final class Factory extends NodeFactory<NPair> {

		public Factory() { super(); }
 		@Override
 		public final NPair invoke(final OriginContext fileOriginCtx, final Object[] children, final Object[] namedNotApplicable) {
 			return PrunTokenRandomGen.invoke(fileOriginCtx, children[0], children[1]);
 		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep a = new VarTypeRep();
			// Builds a two-argument function type from RandomToken and RandomGen<a> to Pair<a,
			// RandomToken>, with the same fresh variable a in the generator and the first
			// component of the pair.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0] ), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), a),new BaseTypeRep("silver:core:RandomToken")));
		}
		@Override
		public final String toString() {
			return "silver:util:random:runTokenRandomGen";
		}
	}
}
