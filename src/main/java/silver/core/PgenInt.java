/*
 * Exposes a zero-argument function that returns an Integer produced by Util.genInt, and wraps any
 * failure in a TraceException named after the function. The static invoke and the Factory reach
 * the same call. The Factory declares the type as a nullary function yielding Integer. The node
 * has no children, so its child accessors always return null.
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

public final class PgenInt extends FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_genInt;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Empty because the function has no children, so no key is valid for
	 * getChildInheritedAttributes and any index throws.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[PgenInt.num_local_attrs];
	public PgenInt() {
		super();
	}
	/**
	 * The switch has no cases, so every index falls through to null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		}
		return null;
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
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
		return "silver:core:genInt";
	}
	/**
	 * No node is created or decorated, since there are no children to expose, and each call takes
	 * its result straight from Util.genInt.
	 */
	public static Integer invoke(final OriginContext originCtx) {
		try {
			return Util.genInt();
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:genInt", t);
		}
	}
	public static final NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends NodeFactory<Integer> {
		public Factory() {}
		@Override
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Both arrays are ignored because the function takes no arguments.
			return PgenInt.invoke(originCtx);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("Integer"));
		}
		@Override
		public final String toString() {
			return "silver:core:genInt";
		}
	}
}
