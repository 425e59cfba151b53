/*
 * Exposes a zero-argument function that returns a random Float, taken from Math.random and
 * narrowed to float, and wraps any failure in a TraceException named after the function. The
 * static invoke and the Factory reach the same call. The Factory declares the type as a nullary
 * function yielding Float. With no children, the child accessors always return null.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.exceptions.TraceException;

public final class PgenRand extends FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_genRand;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Empty because there are no children, so no key is valid for getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[PgenRand.num_local_attrs];
	public PgenRand() {
		super();
	}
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
		return "silver:core:genRand";
	}
	public static Float invoke(final OriginContext originCtx) {
		try {
			// Math.random yields a double in [0.0, 1.0), and narrowing to float can round values
			// just below 1.0 up to 1.0f, so the result lies in [0.0, 1.0]. Each call draws a new
			// value, which autoboxing turns into the Float.
			return (float)Math.random();
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:genRand", t);
		}
	}
	public static final NodeFactory<Float> factory = new Factory();

	public static final class Factory extends NodeFactory<Float> {
		public Factory() {}
		@Override
		public final Float invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgenRand.invoke(originCtx);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("Float"));
		}
		@Override
		public final String toString() {
			return "silver:core:genRand";
		}
	}
}
