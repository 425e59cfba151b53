/*
 * Computes the greatest common divisor of two integers. The static invoke wraps both arguments in
 * a Pgcd node and decorates it. It then tests the second child against zero through the Integer
 * equality instance, and either returns the first child or recurses with the second child and a
 * deferred remainder. The Factory exposes the same call with a curried Integer type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class Pgcd extends FunctionNode {
	public static final int i_l = 0;
	public static final int i_r = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_gcd;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[Pgcd.num_local_attrs];
	private Object child_l;
	private Object child_r;
	public Pgcd(final Object c_l, final Object c_r) {
		super();
		child_l = c_l;
		child_r = c_r;
	}
	/**
	 * Forces the stored child, which may still be a thunk, and writes the Integer back so later
	 * reads skip re-evaluation.
	 */
	public final Integer getChild_l() {
		final Integer undecorated = (Integer)Util.demand(child_l);
		child_l = undecorated;
		return undecorated;
	}
	public final Integer getChild_r() {
		final Integer undecorated = (Integer)Util.demand(child_r);
		child_r = undecorated;
		return undecorated;
	}
	/**
	 * Indices other than 0 and 1 yield null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_l();
			case 1: return getChild_r();
		}
		return null;
	}
	/**
	 * Returns the field as stored: a pending thunk, or the forced value if getChild already ran.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_l;
			case 1: return child_r;
		}
		return null;
	}
	@Override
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
	@Override
	public Lazy getLocal(final int key) {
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
		return "silver:core:gcd";
	}
	// Euclid's algorithm: gcd(l, r) = r == 0 ? l : gcd(r, l % r)
	public static Integer invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
		try {
			final DecoratedNode context = new Pgcd(c_l, c_r).decorate(originCtx);
			// Trace: gcd(12, 8) recurses to gcd(8, 4), then gcd(4, 0), and returns 4. Each step is
			// a real nested Java call, so stack depth grows with the number of steps.
			return ((Boolean)(new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[]{context.childAsIsLazy(Pgcd.i_r), 0}, null))).booleanValue()?(Integer)context.childAsIs(Pgcd.i_l):invoke(originCtx, context.childAsIsLazy(Pgcd.i_r), new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Deferred in a Thunk so the remainder is computed only when the next level
					// demands its r. Reaching this code means this level's r was non-zero.
					return (((Integer)context.childAsIs(Pgcd.i_l)).intValue()) % (((Integer)context.childAsIs(Pgcd.i_r)).intValue());
				}
			}));
		} catch(final Throwable t) {
			// Each recursion level has its own catch, so a deep failure arrives wrapped once per
			// level.
			throw new TraceException("Error while evaluating function silver:core:gcd", t);
		}
	}
	public static final NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends NodeFactory<Integer> {
		public Factory() {}
		@Override
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken positionally, and named arguments are ignored.
			return Pgcd.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
		}
		@Override
		public final String toString() {
			return "silver:core:gcd";
		}
	}
}
