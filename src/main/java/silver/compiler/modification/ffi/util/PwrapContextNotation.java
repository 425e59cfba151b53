/*
 * Builds the string "%@" followed by the decimal text of an Integer and then "@%", as a Silver
 * function node. The static invoke wraps its argument in a new PwrapContextNotation, decorates it,
 * and then nests two lazy String appends that read the child back through the decorated node. The
 * Factory lets the runtime make the same call with an argument array, and it reports the
 * function's type as Integer to String. The child stays unevaluated until something demands it.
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

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;

public final class PwrapContextNotation extends FunctionNode {

	/**
	 * Index of the only child, the one that getChild, getChildLazy and childAsIsLazy(0) address.
	 */
	public static final int i_i = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_ffi_util_wrapContextNotation;
	public static final String[] occurs_local = new String[num_local_attrs];

	private Object child_i;
	/**
	 * Forces the child with Util.demand and writes the forced value back into child_i, so the
	 * thunk runs at most once and later calls just cast the cached Integer.
	 */
	public final Integer getChild_i() {
		
		Object tmp_child_i = Util.demand(child_i);
		child_i = tmp_child_i;
		return (Integer) tmp_child_i;
	}

	public Object getChild(final int i) {
		switch (i) {
			
			case 0: return getChild_i();
			
			default: return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored object as it is, which may still be an unevaluated
	 * thunk.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			
			case 0: return child_i;
			
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Stores the argument without evaluating it, so a thunk passed here costs nothing until a
	 * getter or the decorated node asks for it.
	 */
	public PwrapContextNotation(final Object c_i) {
		super();
		
		this.child_i = c_i;
		
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int idx) {
		return occurs_local[idx];
	}

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Holds one entry per child, matching getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };

	/**
	 * These tables are static and sized from the Init count, so every instance shares them.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[localAttributes.length][];
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	public Lazy getLocal(final int i) { return localAttributes[i]; }

	@Override
	public String getName() {
		return "silver:compiler:modification:ffi:util:wrapContextNotation";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object c_i) {
		try {
			// Decoration gives the body a DecoratedNode through which the child is read back; the
			// node itself is never returned.
			final DecoratedNode context = (DecoratedNode)(new PwrapContextNotation(c_i)).decorate(originCtx);
			// The outer append puts "%@" in front of a thunk, so the inner concatenation runs only
			// when the outer append demands its right operand; for i = 3 the result is "%@3@%".
			return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("%@"), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Passes the child through childAsIsLazy, so the Integer is forced
							// inside toString and not here.
							return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] { context.childAsIsLazy(0) }, null);
						}
					}), new StringCatter("@%") }, null);
				}
			}) }, null);
		} catch (final Throwable t) {
			// Any Throwable raised while building the result is rethrown as a TraceException that
			// names the function, so the failure shows where it arose.
			throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:util:wrapContextNotation", t);
		}
	}

	/**
	 * Shared instance through which the runtime calls this function without a direct static call.
	 */
	public static final NodeFactory<StringCatter> factory = new Factory();

	public final static class Factory extends NodeFactory<StringCatter> {
		public Factory() {
			super();
		}

		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Takes only the first positional argument; the named-argument array is ignored.
			return PwrapContextNotation.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a one-parameter function from Integer to String, built by applying the
			// function type to its argument type and then to its result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:ffi:util:wrapContextNotation";
		}
	}
}
