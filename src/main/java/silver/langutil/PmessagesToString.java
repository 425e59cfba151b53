/*
 * Renders a list of messages as text by walking the list, decorating each message and reading its
 * output attribute. The static invoke does the work; the Factory lets the function be called
 * through NodeFactory, and the node class holds the single list child for reflection.
 */
package silver.langutil;

/**
 * Function messagesToString, String ::= msgs::[Message]: the output of each message, one per line.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PmessagesToString extends common.FunctionNode {
	public static final int i_msgs = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_messagesToString;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Has one slot for the list child; no array is put into it.
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_msgs;
	
	public PmessagesToString(final Object c_msgs) {
		super();
		this.child_msgs = c_msgs;
	}
	
	// Forces the list and stores the result back, so later calls, and getChildLazy, see the value
	// rather than the thunk.
	public final common.ConsCell getChild_msgs() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_msgs);
		this.child_msgs = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_msgs();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_msgs;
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
		return "silver:langutil:messagesToString";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_msgs) {
		try {
			// One message per line, in the order given, with no newline after the last one.
			final StringBuilder sb = new StringBuilder();
			// Each tail is forced only as the loop reaches it, so the list is evaluated one cell
			// at a time; an empty list gives the empty string.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_msgs); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// A newline is added only once something has been written, so an empty first
				// output means no newline before the second message. For outputs A and B, the text
				// is A, then a newline, then B.
				if (sb.length() > 0) {
					sb.append("\n");
				}
				// Each message is decorated at the top node with no inherited equations, and its
				// output is turned into a Java string.
				sb.append(((NMessage)l.head()).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_langutil_output__ON__silver_langutil_Message).toString());
			}
			return new common.StringCatter(sb.toString());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:messagesToString", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first child is used; named arguments are ignored.
			return PmessagesToString.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Encodes [Message] -> String as a one-argument function type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:langutil:messagesToString";
		}
	}
}
