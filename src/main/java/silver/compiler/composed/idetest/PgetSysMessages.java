/*
 * Turns a list of error texts that have no source file into IDE messages. invoke decorates a node
 * holding the list and maps a partially applied Perr over it, with the location argument fixed to
 * the package's system location. The result has one message per text, in the same order, and an
 * empty input gives an empty list. Factory offers the same call through NodeFactory.
 */
package silver.compiler.composed.idetest;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.langutil.Perr;

/**
 * Errors of the build set-up (texts that belong to no file) as messages for the IDE.
 */
public final class PgetSysMessages extends FunctionNode {

	/**
	 * Index of the text list, the only child.
	 */
	public static final int i_es = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_getSysMessages;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the text list lazily until getChild_es demands it and writes the evaluated list back.
	 */
	private Object child_es;
	public final ConsCell getChild_es() {
		ConsCell undecorated = (ConsCell) Util.demand(child_es);
		child_es = undecorated;
		return undecorated;
	}


	public PgetSysMessages(Object c_es) {

		this.child_es = c_es;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_es(); break;
		default: child = null;
		}
		return child;
	}

	/**
	 * Returns the stored list unforced, possibly as a thunk; any other index gives null.
	 */
	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_es; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PgetSysMessages.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PgetSysMessages.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PgetSysMessages.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PgetSysMessages.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PgetSysMessages.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:getSysMessages";
	}

	/**
	 * invokePartial fills Perr's argument at position 0 with Init.global_system_location and
	 * leaves the text to be supplied by map. The list is passed as the lazy child, so it is not
	 * forced here. For example, ["missing jar"] gives one error at the system location with the
	 * text "missing jar".
	 */
	public static final ConsCell invoke(final OriginContext originCtx, final Object c_es) {
		try {
			final DecoratedNode context = new PgetSysMessages(c_es).decorate(originCtx);
			// Each text becomes an error at the system location (it belongs to no file).
			final ConsCell forwardTree = (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Perr.factory.invokePartial(new int[] {0}, new Object[] {Init.global_system_location}), context.childAsIsLazy(0)}, null);
			return forwardTree;
		} catch (final Throwable t) {
			// Wraps any throwable from the map call or the decoration in a TraceException naming
			// this function.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:getSysMessages", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {
	
		}

		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetSysMessages.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Type: a list of String to a list of silver:langutil:Message.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:getSysMessages";
		}
	}
}
