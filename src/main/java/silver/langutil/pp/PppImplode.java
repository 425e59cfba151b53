/*
 * Builds one Document that lays out a list of documents with a separator document between each
 * neighbouring pair. invoke forces the list spine into an ArrayList while leaving the elements and
 * the separator unevaluated. An empty list returns Pnotext without touching the separator.
 * Otherwise it folds leftward from the last element, wrapping each earlier one as cat(element,
 * cat(sep, rest)), so the same sep object is placed in every separator position. Factory maps the
 * two positional children, sep then ds, onto invoke.
 */
package silver.langutil.pp;

/**
 * Function ppImplode, Document ::= sep::Document ds::[Document]: the documents with sep between each
 * two of them.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PppImplode extends common.FunctionNode {
	public static final int i_sep = 0;
	public static final int i_ds = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_ppImplode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_sep;
	private Object child_ds;
	
	public PppImplode(final Object c_sep, final Object c_ds) {
		super();
		this.child_sep = c_sep;
		this.child_ds = c_ds;
	}
	
	// Forces the separator once and caches the forced document in the field; getChild_ds does the
	// same for the list.
	public final NDocument getChild_sep() {
		final NDocument result = (NDocument)common.Util.demand(this.child_sep);
		this.child_sep = result;
		return result;
	}
	
	public final common.ConsCell getChild_ds() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_ds);
		this.child_ds = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_sep();
			case 1: return this.getChild_ds();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_sep;
			case 1: return this.child_ds;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:langutil:pp:ppImplode";
	}
	
	public static NDocument invoke(final common.OriginContext originCtx, final Object c_sep, final Object c_ds) {
		try {
			final java.util.ArrayList<Object> docs = new java.util.ArrayList<Object>();
			// Demands each cell and its tail but keeps heads unforced through headUnevaluated.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_ds); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				docs.add(l.headUnevaluated());
			}
			// With no documents there is nothing to separate, so the result is Pnotext and c_sep
			// is never demanded.
			if (docs.isEmpty()) {
				return new Pnotext();
			}
			// The separator goes only between documents: cat(d1, cat(sep, d2)).
			NDocument result = (NDocument)common.Util.demand(docs.get(docs.size() - 1));
			for (int i = docs.size() - 2; i >= 0; i--) {
				// For [a, b, c]: result = c, then i = 1 gives cat(b, cat(sep, c)), then i = 0
				// gives cat(a, cat(sep, cat(b, cat(sep, c)))), which is two separators for three
				// documents.
				result = new Pcat(docs.get(i), new Pcat(c_sep, result));
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:ppImplode", t);
		}
	}
	
	public static final common.NodeFactory<NDocument> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NDocument> {
		public Factory() {
			super();
		}
		
		@Override
		public final NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Child order matches i_sep = 0 and i_ds = 1.
			return PppImplode.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Curried type Document to [Document] to Document.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.BaseTypeRep("silver:langutil:pp:Document"));
		}
		
		@Override
		public final String toString() {
			return "silver:langutil:pp:ppImplode";
		}
	}
}
