/*
 * Implements the function runSeedRandomGen, which runs a RandomGen<a> generator from an integer
 * seed and returns the generated value of type a directly, with no IO token involved. The static
 * invoke forces the seed, unboxes it to an int, forces the generator, and hands both to
 * RandomGen.runRandomGen. Factory passes children[0] as the seed and children[1] as the generator.
 * Node instances store both children lazily and force each one on first access.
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

import silver.core.NRandomGen;

public final class PrunSeedRandomGen extends FunctionNode {
	public static final int i_seed = 0;
	public static final int i_r = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_runSeedRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static { childInheritedAttributes[1] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs]; }
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public PrunSeedRandomGen(final Object c_seed, final Object c_r) {
		super();
		child_seed = c_seed;
		child_r = c_r;
	}
	private Object child_seed;
	public final Integer getChild_seed() {
		// The forced seed is cached back into child_seed and must be an Integer, or the cast
		// throws.
		child_seed = Util.demand(child_seed);
		return (Integer) child_seed;
	}
	private Object child_r;
	public final silver.core.NRandomGen getChild_r() {
		child_r = Util.demand(child_r);
		return (silver.core.NRandomGen) child_r;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Child order is the seed, then the generator; any other index returns null.
		case 0: return getChild_seed();
		case 1: return getChild_r();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_seed;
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
	public String getName() { return "silver:util:random:runSeedRandomGen"; }

	public static Object invoke(final OriginContext fileOriginCtx, final Object c_seed, final Object c_r) {
		try {
		// The seed is forced and unboxed before the generator is forced. Any Throwable, including
		// a ClassCastException from a child of the wrong type, is wrapped in a TraceException
		// naming this function.
		return RandomGen.runRandomGen(fileOriginCtx, ((Integer)Util.demand(c_seed)).intValue(), (NRandomGen)Util.demand(c_r));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:random:runSeedRandomGen", t);
		}
	}
	/**
	 * The result type is the type variable a, so the factory is declared over Object instead of a
	 * concrete node type.
	 */
	public static final NodeFactory<? extends Object> factory = new Factory();
	/**
	 * Factory for {@link PrunSeedRandomGen} nodes.
 	 */
	public static final class Factory extends NodeFactory<Object> {

		public Factory() { super(); }
 		@Override
 		public final Object invoke(final OriginContext fileOriginCtx, final Object[] children, final Object[] namedNotApplicable) {
 			return PrunSeedRandomGen.invoke(fileOriginCtx, children[0], children[1]);
 		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep a = new VarTypeRep();
			// Builds a two-argument function type from Integer and RandomGen<a> to a, with one
			// fresh variable a shared by the generator and the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0] ), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), a)), a);
		}
		@Override
		public final String toString() {
			return "silver:util:random:runSeedRandomGen";
		}
	}
}
