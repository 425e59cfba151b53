/*
 * Wraps a one-argument string function as a decorable node. invoke builds a PmakeCAClassName
 * holding the argument, which may still be unevaluated, and decorates it. It then returns the
 * result of PsubstituteLast applied to the literals "." and ".CA" and to a thunk that runs
 * PmakeName on that child. The nested Factory lets generic code call the same function through
 * NodeFactory, and the static tables describe the node's local and inherited-attribute layout to
 * the runtime.
 */
package silver.compiler.modification.collection.java;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.translation.java.core.PmakeName;
import silver.compiler.translation.java.core.PsubstituteLast;

public final class PmakeCAClassName extends FunctionNode {
	public static final int i_s = 0;
	/**
	 * Every local-attribute table below is sized by this count and shared by all instances, so any
	 * key passed to getLocal or getNameOfLocalAttr must lie in [0, num_local_attrs).
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_java_makeCAClassName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one row per child, so with a single child only key 0 is valid, and the row starts
	 * as null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the argument as it was passed, possibly a thunk, until getChild_s replaces it with the
	 * forced StringCatter; getChildLazy returns whichever form is stored at that moment.
	 */
	private Object child_s;
	public PmakeCAClassName(final Object c_s) {
		super();
		this.child_s = c_s;
	}
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_s();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_s;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:compiler:modification:collection:java:makeCAClassName";
	}
	public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			// Decorating first lets the thunk below read the child lazily through the decorated
			// context instead of forcing the argument here.
			final DecoratedNode context = new PmakeCAClassName(c_s).decorate(originCtx);
			return PsubstituteLast.invoke(originCtx, new StringCatter("."), new StringCatter(".CA"), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
			return PmakeName.invoke(originCtx, context.childAsIsLazy(0));
			}
			}));
		} catch (Throwable t) {
			// Any Throwable raised inside the try is rethrown wrapped in a TraceException that
			// carries this function's full name.
			throw new TraceException("Error while evaluating function silver:compiler:modification:collection:java:makeCAClassName", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first positional child is used, and named arguments are ignored.
			return PmakeCAClassName.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function with one positional parameter and no named parameters that
			// takes a String and returns a String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:collection:java:makeCAClassName";
		}
	}
}
