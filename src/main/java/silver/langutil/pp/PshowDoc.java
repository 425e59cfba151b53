/*
 * Renders a Document as a string for a given page width. invoke decorates the document as the root
 * of a tree under TopNode and supplies four inherited attributes: width from the argument, indent
 * 0, inPosition 0 and horizontal false. It then returns the synthesized result attribute as a
 * StringCatter. The Document productions compute the layout from these values. For example, Ptext
 * adds its length to inPosition, and PrealLine emits a newline plus the indent. The width argument
 * is demanded only inside its Lazy, when some node asks for width. Any failure is rethrown as a
 * TraceException naming showDoc.
 */
package silver.langutil.pp;

/**
 * Function showDoc, String ::= width::Integer d::Document: d laid out as text for a page of the given
 * width.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PshowDoc extends common.FunctionNode {
	public static final int i_width = 0;
	public static final int i_d = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_showDoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	// One row per child: index 0 is the Integer width and index 1 the Document.
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		// Only the Document child carries inherited attributes, so only its row is sized to
		// NDocument.num_inh_attrs.
		childInheritedAttributes[1] = new common.Lazy[NDocument.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_width;
	private Object child_d;
	
	public PshowDoc(final Object c_width, final Object c_d) {
		super();
		this.child_width = c_width;
		this.child_d = c_d;
	}
	
	// Forces the width once and caches it in the field; getChild_d does the same for the document.
	public final Integer getChild_width() {
		final Integer result = (Integer)common.Util.demand(this.child_width);
		this.child_width = result;
		return result;
	}
	
	public final NDocument getChild_d() {
		final NDocument result = (NDocument)common.Util.demand(this.child_d);
		this.child_d = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_width();
			case 1: return this.getChild_d();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_width;
			case 1: return this.child_d;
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
		return "silver:langutil:pp:showDoc";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_width, final Object c_d) {
		try {
			// Laid out from column 0 and indentation 0; only groups that fit are laid out flat.
			return (common.StringCatter)((NDocument)common.Util.demand(c_d)).decorate(common.TopNode.singleton, common.Util.populateInh(NDocument.num_inh_attrs,
				new int[] {Init.silver_langutil_pp_width__ON__silver_langutil_pp_Document, Init.silver_langutil_pp_indent__ON__silver_langutil_pp_Document, Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document, Init.silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document},
				new common.Lazy[] {
					new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return common.Util.demand(c_width); } },
					new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return Integer.valueOf(0); } },
					new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return Integer.valueOf(0); } },
					new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return Boolean.FALSE; } }
				})).synthesized(Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:showDoc", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Child order matches i_width = 0 and i_d = 1.
			return PshowDoc.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Curried type Integer to Document to String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:langutil:pp:showDoc";
		}
	}
}
