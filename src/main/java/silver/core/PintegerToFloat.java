/*
 * Converts an Integer to a Float as a function node. The static invoke does the work: it demands
 * its one argument and widens it. The node instance only keeps that argument for tree access, and
 * the nested Factory lets the function be passed as a value. Any failure during evaluation comes
 * back wrapped with the function's name.
 */
package silver.core;

/**
 * Function node for integerToFloat, an Integer as a Float.
 */
public final class PintegerToFloat extends common.FunctionNode {
	public static final int i_i = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_integerToFloat;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_i;
	
	public PintegerToFloat(final Object c_i) {
		super();
		this.child_i = c_i;
	}
	
	public final Integer getChild_i() {
		// Demands the stored child and writes the result back over the field, so later calls and
		// getChildLazy see the evaluated Integer rather than the original, possibly lazy,
		// argument.
		final Integer result = (Integer)common.Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null rather than an exception.
		switch (index) {
			case 0: return this.getChild_i();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_i;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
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
		return "silver:core:integerToFloat";
	}
	
	public static Float invoke(final common.OriginContext originCtx, final Object c_i) {
		try {
			// The int-to-float widening keeps every magnitude up to 2^24 exact but rounds larger
			// ones to the nearest float: 16777217 becomes 16777216.0. A null or non-Integer
			// argument fails the cast and lands in the catch below.
			return (float)((Integer)common.Util.demand(c_i)).intValue();
		} catch (Throwable t) {
			// Catching Throwable wraps every error, including a failed cast, with this function's
			// name so a trace shows which call failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:integerToFloat", t);
		}
	}
	
	public static final common.NodeFactory<Float> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Float> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Float invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; the named-argument array is ignored, and the type below
			// declares no named parameters.
			return PintegerToFloat.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Curried shape: a one-parameter function type applied to Integer, then to Float as
			// the result, which reads as Integer -> Float.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Float"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:integerToFloat";
		}
	}
}
