/*
 * Wraps the isDigit builtin as a one-child function node that holds a String argument that may
 * still be lazy. The static invoke forces that argument, turns the StringCatter into a Java string
 * and passes it to Util.isDigit, wrapping any failure in a TraceException that names the function.
 * Factory forwards its first child to the same invoke and reports a String-to-Boolean function
 * type. The child accessors and static attribute tables let generic tree code reach children and
 * locals by index.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PisDigit extends FunctionNode {

	/**
	 * Index of the str child; getChild and getChildLazy accept only index 0 and return null for
	 * any other.
	 */
	public static final int i_str = 0;


	public static final int num_local_attrs = Init.count_local__ON__silver_core_isDigit;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_str;


	public PisDigit(final Object c_str) {
		super();
		this.child_str = c_str;
	}

	/**
	 * Demands the stored child and writes the result back into the field, so later calls skip the
	 * demand and getChildLazy also returns the forced StringCatter; a demanded value of another
	 * type raises ClassCastException.
	 */
	public final StringCatter getChild_str() {
		final StringCatter tmp = (StringCatter) common.Util.demand(child_str);
		child_str = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_str();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_str;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:core:isDigit";
	}

	public static Boolean invoke(final OriginContext originCtx, final Object c_str) {
		try {
			return common.Util.isDigit(((StringCatter) common.Util.demand(c_str)).toString());
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:isDigit", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() {}

		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisDigit.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:core:isDigit";
		}
	}
}
