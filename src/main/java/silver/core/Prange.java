/*
 * Implements the integer range function, which returns the list of integers from lower up to, but
 * not including, upper. invoke wraps its two possibly unevaluated arguments in a decorated Prange
 * node. It compares them through the Integer Ord instance's gte member and returns either the
 * empty list or a cons cell. That cell's tail is a thunk that calls invoke again with lower + 1,
 * so the list is built only as far as it is consumed. The Factory exposes the same call with
 * positional arguments.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class Prange extends FunctionNode {
	/**
	 * Child indices used by getChild, getChildLazy and the context lookups in invoke.
	 */
	public static final int i_lower = 0;
	public static final int i_upper = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_range;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	/**
	 * One slot per child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[Prange.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Prange.num_local_attrs][];
	
	// For each child, the set of inh. attribute contextTypeVars we must wire the decorated child to
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1
	};
	
	public static final int[] localInhContextTypeVars = new int[Prange.num_local_attrs];
	
	/**
	 * The children may hold either unevaluated thunks or already-forced Integer values.
	 */
	private Object child_lower;
	private Object child_upper;
	

	public Prange(
		final Object c_lower,
		final Object c_upper
		) {
		super();
		
		child_lower = c_lower;
		child_upper = c_upper;
	}
	
	/**
	 * Forces the child and writes the result back into the field, so later calls skip
	 * re-evaluation.
	 */
	public final Integer getChild_lower() {
		final Integer result = (Integer) Util.demand(child_lower);
		child_lower = result;
		return result;
	}
	
	public final Integer getChild_upper() {
		final Integer result = (Integer) Util.demand(child_upper);
		child_upper = result;
		return result;
	}
	
	public Object getChild(final int index) {
		switch(index) {
			case i_lower: return getChild_lower();
			case i_upper: return getChild_upper();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored value without forcing it, so a thunk is passed on still unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_lower: return child_lower;
			case i_upper: return child_upper;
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
		return "silver:core:range";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_lower, final Object c_upper) {
try {
		final DecoratedNode context = new Prange(c_lower, c_upper).decorate(originCtx);
		
		// lower >= upper yields the empty list, otherwise lower :: range(lower + 1, upper)
		final boolean $result = ((Boolean) new Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[] {
	context.childAsIsLazy(i_lower),
	context.childAsIsLazy(i_upper)
	}, null)).booleanValue();
	if ($result) {
	return ConsCell.nil;
	} else {
	// The head reuses the lazy lower child without forcing it. For example, range(2,5) yields 2
	// followed by a thunk for range(3,5), which unfolds to [2,3,4]; range(5,5) and range(7,3) both
	// hit the gte branch and give [].
	final Object conscell1 = context.childAsIsLazy(i_lower);
	// The tail and the lower + 1 step are both thunks, so the recursion runs only when the tail is
	// demanded.
	final Object conscell2 = new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() {
	return Prange.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() {
	return ((Integer) context.childAsIs(i_lower)).intValue() + 1;
	}}), context.childAsIsLazy(i_upper));
	}});
	return Pcons.invoke(originCtx, conscell1, conscell2);
	}
		
} catch(Throwable t) {
	// Any failure, including a cast error on a non-Integer child, is rethrown wrapped with this
	// function's name.
	throw new TraceException("Error while evaluating function silver:core:range", t);
}
	}
	
	public static final NodeFactory<ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is lower and children[1] is upper; namedNotApplicable is ignored.
			return Prange.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes Integer -> Integer -> [Integer] as a two-argument function type with no
			// named parameters.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(
							2,
							new String[] {
								
							}
						),
						new BaseTypeRep(
							"Integer"
						)
					),
					new BaseTypeRep(
						"Integer"
					)
				),
				new AppTypeRep(
					new BaseTypeRep(
						"[]"
					),
					new BaseTypeRep(
						"Integer"
					)
				)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:range";
		}
	}


}
