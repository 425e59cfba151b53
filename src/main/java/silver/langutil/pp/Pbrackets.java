/*
 * Builds a Document that puts its argument between '[' and ']'. invoke returns the opening text,
 * then the argument nested by 1, then the closing text, all joined by concatenation, and
 * Factory.invoke passes its first positional child to that static invoke. As a node, the class
 * keeps its one child unevaluated: getChild_d forces it on first use and stores the forced value
 * back, while getChildLazy returns whatever is stored without forcing it.
 */
package silver.langutil.pp;

/**
 * Function brackets, Document ::= d::Document: d in square brackets, with its lines indented past the opening one.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pbrackets extends common.FunctionNode {
	public static final int i_d = 0;
	// Every per-local array below is sized by this count from Init, so any key or index given to
	// the local lookups must be below it.
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_brackets;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_d;
	
	public Pbrackets(final Object c_d) {
		super();
		this.child_d = c_d;
	}
	
	public final NDocument getChild_d() {
		final NDocument result = (NDocument)common.Util.demand(this.child_d);
		this.child_d = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_d();
			// Any index other than 0 gives null rather than an exception.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_d;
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
		return "silver:langutil:pp:brackets";
	}
	
	// c_d reaches Pnest unforced, so d is evaluated only when the built document is; for an
	// argument x the result is cat(text("["), cat(nest(1, x), text("]"))).
	public static NDocument invoke(final common.OriginContext originCtx, final Object c_d) {
		try {
			// No group of its own: the lines of d break or not as the caller's groups decide.
			return new Pcat(new Ptext(new common.StringCatter("[")), new Pcat(new Pnest(Integer.valueOf(1), c_d), new Ptext(new common.StringCatter("]"))));
		} catch (Throwable t) {
			// Checked or not, any failure is rethrown wrapped, so a trace names the
			// pretty-printing function it arose in.
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:brackets", t);
		}
	}
	
	public static final common.NodeFactory<NDocument> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NDocument> {
		public Factory() {
			super();
		}
		
		@Override
		public final NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read; named arguments are ignored.
			return Pbrackets.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// The curried form of Document -> Document: a one-argument function type applied first
			// to the argument type, then to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document"));
		}
		
		@Override
		public final String toString() {
			return "silver:langutil:pp:brackets";
		}
	}
}
