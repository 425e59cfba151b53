/*
 * Compares two terminal identifiers, held as Integer values, by subtracting the second from the
 * first. Callers reach it through the static invoke or through the shared factory, which unpacks a
 * two-element child array. A node instance holds its two children lazily and forces each one the
 * first time it is read.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PcompareTerminalId extends FunctionNode {

	public PcompareTerminalId(final Object c_x, final Object c_y) {
		super();
		child_x = c_x;
		child_y = c_y;
	}

	// Constants for children
	public static final int i_x = 0;
	/**
	 * Forces the stored child, which may still be a thunk, and writes the result back into the
	 * field, so later calls return the cached Integer without evaluating it again. A non-Integer
	 * value fails here with a ClassCastException.
	 */
	public final Integer getChild_x() {
		final Integer result = (Integer) Util.demand(child_x);
		child_x = result;
		return result;
	}
	private Object child_x;
	public static final int i_y = 1;
	public final Integer getChild_y() {
		final Integer result = (Integer) Util.demand(child_y);
		child_y = result;
		return result;
	}
	private Object child_y;
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_compareTerminalId;
	public static final String [] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every instance shares them; the local tables are sized by the
	 * count read from Init.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final int[] childInhContextTypeVars = {-1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_x();
		case 1:
			return getChild_y();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this returns the raw field without forcing it, so it gives a thunk until
	 * getChild has run and the evaluated value after that; any index other than 0 or 1 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_x;
		case 1:
			return child_y;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	public Lazy getLocal(int localIndex) {
		return localAttributes[localIndex];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:compareTerminalId";
	}


	public static Integer invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
		try {
			// Both arguments are forced and then subtracted as ints, so the sign of the result
			// orders them: x = 7 and y = 3 give 4, equal ids give 0, and x = 3 and y = 7 give -4.
			// Any failure, including a failed cast, is rethrown as a TraceException that names
			// this function.
			return (Integer)(((Integer) Util.demand(c_x)).intValue() - ((Integer) Util.demand(c_y)).intValue());
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:compareTerminalId", t);
		}
	}
	public static final NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends NodeFactory<Integer> {
		public Factory() { super(); }
		@Override
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PcompareTerminalId.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the curried signature TerminalId -> TerminalId -> Integer: a two-argument
			// function type applied to each argument type in turn, then to the result type.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
						new BaseTypeRep("TerminalId")),
					new BaseTypeRep("TerminalId")),
				new BaseTypeRep("Integer")
			);
		}
		@Override
		public final String toString() {
			return "silver:core:compareTerminalId";
		}
	}
}
