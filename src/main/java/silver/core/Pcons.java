/*
 * Builds a list cell from a head and a tail. The static invoke wraps both arguments directly in a
 * ConsCell, and the shared Factory forwards a two-element child array to it. A node instance keeps
 * the same pair as children and forces each one only when it is read through its getters.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcons extends FunctionNode {

	public Pcons(final Object c_h, final Object c_t) {
		super();
		child_h = c_h;
		child_t = c_t;
	}

	// Constants for children
	public static final int i_h = 0;
	public final Object getChild_h() {
		final Object result = Util.demand(child_h);
		child_h = result;
		return result;
	}
	private Object child_h;
	public static final int i_t = 1;
	/**
	 * Forcing the tail casts it to ConsCell, so a tail that evaluates to any other type fails here
	 * with a ClassCastException; the value is then cached in the field.
	 */
	public final common.ConsCell getChild_t() {
		final common.ConsCell result = (common.ConsCell) Util.demand(child_t);
		child_t = result;
		return result;
	}
	private Object child_t;
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_cons;
	public static final String [] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final int[] childInhContextTypeVars = {-1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_h();
		case 1:
			return getChild_t();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored objects as given, so a head or tail that has not been read through
	 * getChild may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_h;
		case 1:
			return child_t;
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
		return "silver:core:cons";
	}


	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_h, final Object c_t) {
		try {
			// The head and tail are placed in the cell exactly as passed; this method forces
			// neither, so building a list does not itself evaluate its elements. For example,
			// consing 1 onto the tail [2, 3] gives [1, 2, 3].
			return new ConsCell(c_h, c_t);
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:cons", t);
		}
	}
	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return Pcons.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep _tyVar0 = new VarTypeRep();
			// Encodes a -> [a] -> [a], where [] is the list type constructor applied to the same
			// element variable in the tail and in the result, so the head and the tail must share
			// an element type.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
						_tyVar0),
					new AppTypeRep(
						new BaseTypeRep("[]"),
						_tyVar0)),
				new AppTypeRep(
					new BaseTypeRep("[]"),
					_tyVar0)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:cons";
		}
	}
}
