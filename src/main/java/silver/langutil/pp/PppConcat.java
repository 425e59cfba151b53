/*
 * Builds one Document that lays out a list of documents one after another. invoke forces the spine
 * of the lazy cons list, demanding each cell and its tail, but keeps every head unevaluated. It
 * then folds those heads from the right into nested Pcat nodes that end in Pnotext, so an empty
 * list yields Pnotext alone. Factory lets the function be called as a value, with its single child
 * in an Object array. Any throwable raised on the way is rethrown as a TraceException naming the
 * function.
 */
package silver.langutil.pp;

/**
 * Function ppConcat, Document ::= ds::[Document]: the documents one after another; notext for an
 * empty list.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PppConcat extends common.FunctionNode {
	public static final int i_ds = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_ppConcat;
	public static final String[] occurs_local = new String[num_local_attrs];
	// One entry per child, indexed by i_ds; no inner array is allocated here for the list child.
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_ds;
	
	public PppConcat(final Object c_ds) {
		super();
		this.child_ds = c_ds;
	}
	
	// Demands the stored value and writes the forced cons cell back into the field, so later calls
	// skip re-evaluation; getChildLazy returns whatever is stored, thunk or forced cell.
	public final common.ConsCell getChild_ds() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_ds);
		this.child_ds = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_ds();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_ds;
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
		return "silver:langutil:pp:ppConcat";
	}
	
	public static NDocument invoke(final common.OriginContext originCtx, final Object c_ds) {
		try {
			// Starting from Pnotext makes an empty list return it unchanged and gives the
			// innermost tail of the fold.
			NDocument result = new Pnotext();
			final java.util.ArrayList<Object> docs = new java.util.ArrayList<Object>();
			// Only the spine is forced; headUnevaluated leaves each element as it was, to be
			// demanded only when a Pcat reads it.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_ds); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				docs.add(l.headUnevaluated());
			}
			// Built from the right, so the documents keep their order: cat(d1, cat(d2, notext())).
			for (int i = docs.size() - 1; i >= 0; i--) {
				// For [a, b]: i = 1 gives cat(b, notext), then i = 0 gives cat(a, cat(b, notext)).
				result = new Pcat(docs.get(i), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:ppConcat", t);
		}
	}
	
	public static final common.NodeFactory<NDocument> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NDocument> {
		public Factory() {
			super();
		}
		
		@Override
		public final NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The only positional child is the list; the named-argument array is not read.
			return PppConcat.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Function type of one argument: [Document] to Document.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.BaseTypeRep("silver:langutil:pp:Document"));
		}
		
		@Override
		public final String toString() {
			return "silver:langutil:pp:ppConcat";
		}
	}
}
