/*
 * Wraps a String between a single "%" on each side, as a Silver function node. invoke builds a new
 * PwrapStrictNotation around the argument, decorates it, and appends "%" to a thunk that appends
 * the child and a closing "%". The Factory offers the same call to the runtime and reports a
 * String to String type. The argument stays unevaluated in this class until a getter or the append
 * demands it.
 */
package silver.compiler.modification.ffi.util;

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

import silver.core.Isilver_core_Semigroup_String;

public final class PwrapStrictNotation extends FunctionNode {

	/**
	 * Index of the single child, the one childAsIsLazy(0) reads in invoke.
	 */
	public static final int i_s = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_ffi_util_wrapStrictNotation;
	public static final String[] occurs_local = new String[num_local_attrs];

	private Object child_s;
	public final StringCatter getChild_s() {
		
		// Forces the child once and stores the result back into child_s, so later calls only cast
		// the cached StringCatter.
		Object tmp_child_s = Util.demand(child_s);
		child_s = tmp_child_s;
		return (StringCatter) tmp_child_s;
	}

	public Object getChild(final int i) {
		switch (i) {
			
			case 0: return getChild_s();
			
			default: return null;
		}
	}

	/**
	 * Returns the field as stored, which may still be an unevaluated thunk.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			
			case 0: return child_s;
			
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Stores the argument without forcing it.
	 */
	public PwrapStrictNotation(final Object c_s) {
		super();
		
		this.child_s = c_s;
		
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int idx) {
		return occurs_local[idx];
	}

	/**
	 * One slot per child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };

	/**
	 * Static and sized from the Init count, so all instances share these tables.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[localAttributes.length][];
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	public Lazy getLocal(final int i) { return localAttributes[i]; }

	@Override
	public String getName() {
		return "silver:compiler:modification:ffi:util:wrapStrictNotation";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			final DecoratedNode context = (DecoratedNode)(new PwrapStrictNotation(c_s)).decorate(originCtx);
			// The closing concatenation sits in a thunk that runs only when the outer append
			// demands it; "x" gives "%x%", and an empty string gives "%%".
			return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("%"), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The child is handed over lazily and forced inside append.
					return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { context.childAsIsLazy(0), new StringCatter("%") }, null);
				}
			}) }, null);
		} catch (final Throwable t) {
			// Any Throwable raised while building the result is rethrown as a TraceException
			// naming the function.
			throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:util:wrapStrictNotation", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public final static class Factory extends NodeFactory<StringCatter> {
		public Factory() {
			super();
		}

		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Uses only children[0]; named arguments are ignored.
			return PwrapStrictNotation.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type of a one-parameter function from String to String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:ffi:util:wrapStrictNotation";
		}
	}
}
