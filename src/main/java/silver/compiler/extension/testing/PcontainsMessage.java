/*
 * Searches a message list for the first message whose severity equals the given number and whose
 * text contains the given string. invoke wraps the three arguments in a fresh node and decorates
 * it, then decorates each message under that node and reads its severity and message attributes.
 * It stops at the first match. An empty list yields false. Any failure inside is rethrown as a
 * TraceException naming the function. Factory is the entry point for calls that pass positional
 * arrays and advertises the function's curried type.
 */
package silver.compiler.extension.testing;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Whether some message in msgs has the given severity (2 error, 1 warning) and a text that contains
 * text. A noWarnCode block uses it to find a warning it was told not to expect.
 */
public final class PcontainsMessage extends FunctionNode {
	/**
	 * Child positions used with childAsIs in invoke and with getChild.
	 */
	public static final int i_text = 0;
	public static final int i_severity = 1;
	public static final int i_msgs = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_containsMessage;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, three in all.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds a thunk or its demanded value; the getters below swap in the value so
	 * it is evaluated once.
	 */
	private Object c_text;
	private Object c_severity;
	private Object c_msgs;

	public PcontainsMessage(final Object c_text, final Object c_severity, final Object c_msgs) {
		super();
		this.c_text = c_text;
		this.c_severity = c_severity;
		this.c_msgs = c_msgs;
	}

	public final common.StringCatter getChild_text() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(c_text);
		c_text = result;
		return result;
	}
	public final Integer getChild_severity() {
		// Forces the thunk and caches the Integer; a value of another type fails with a
		// ClassCastException.
		final Integer result = (Integer) common.Util.demand(c_severity);
		c_severity = result;
		return result;
	}
	public final common.ConsCell getChild_msgs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(c_msgs);
		c_msgs = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// Indexes follow i_text, i_severity and i_msgs; any other index returns null.
		switch(i) {
			case 0: return getChild_text();
			case 1: return getChild_severity();
			case 2: return getChild_msgs();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns whatever is stored, forced or not.
		switch(i) {
			case 0: return c_text;
			case 1: return c_severity;
			case 2: return c_msgs;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:testing:containsMessage";
	}

	public static Boolean invoke(final OriginContext originCtx, final Object c_text, final Object c_severity, final Object c_msgs) {
		try {
			// Decorating first makes childAsIs available and gives each message a parent context.
			final DecoratedNode context = new PcontainsMessage(c_text, c_severity, c_msgs).decorate(originCtx);
			// Converting to String lets the plain String.contains check below be used.
			final String text = context.<common.StringCatter>childAsIs(i_text).toString();
			final int severity = context.<Integer>childAsIs(i_severity).intValue();
			// An empty list skips the loop and reaches the FALSE return.
			for (final Object m : context.<common.ConsCell>childAsIs(i_msgs)) {
				// Each message is decorated under this node with no inherited attributes supplied.
				final DecoratedNode msg = ((silver.langutil.NMessage)m).decorate(context, (Lazy[])null);
				// For example, with msgs being an error (severity 2) saying "x undefined" and a
				// warning (severity 1) saying "unused y", severity 1 and text "unused": the first
				// fails the severity test, the second passes both tests, so the result is TRUE.
				if (((Integer)msg.synthesized(silver.langutil.Init.silver_langutil_severity__ON__silver_langutil_Message)).intValue() == severity
					&& msg.synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message).toString().contains(text)) {
					// Returning here means messages after the first match are never decorated.
					return Boolean.TRUE;
				}
			}
			return Boolean.FALSE;
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:testing:containsMessage", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() {}

		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are read by position: text, severity, then the message list.
			return PcontainsMessage.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type String -> Integer -> List of Message -> Boolean, with an empty array
			// meaning no named parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:List"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:containsMessage";
		}
	}
}
