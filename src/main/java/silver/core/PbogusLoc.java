/*
 * Produces a fixed placeholder Location and exposes it as a function node with no children. invoke
 * builds a new Ploc from the string "??" and six -1 values on every call. The Factory calls invoke
 * with no arguments, whatever children it is given. The node side returns null for every child
 * index and has an empty child table.
 */
package silver.core;

/**
 * Function node for bogusLoc, the location of things that have no place in a source file.
 */
public final class PbogusLoc extends common.FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_bogusLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Empty because the function has no children, matching the zero-length
	 * childInheritedAttributes.
	 */
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	public PbogusLoc() {
		super();
	}
	
	@Override
	public Object getChild(final int index) {
		// With only a default case, every index gives null.
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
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
		return "silver:core:bogusLoc";
	}
	
	/**
	 * Each call returns a new Ploc, not a shared one; any failure is rethrown in a TraceException
	 * naming bogusLoc.
	 */
	public static NLocation invoke(final common.OriginContext originCtx) {
		try {
			// A location that points nowhere, for trees built by the compiler rather than parsed.
			return new Ploc(new common.StringCatter("??"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:bogusLoc", t);
		}
	}
	
	public static final common.NodeFactory<NLocation> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NLocation> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NLocation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children and namedNotApplicable are not read, so arguments passed here have no
			// effect.
			return PbogusLoc.invoke(originCtx);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Type (Location ::= ), a function of no arguments.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:core:Location"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:bogusLoc";
		}
	}
}
