/*
 * Runs a build file through the IDE host's build tool as an IO action. invoke wraps its four
 * arguments, which may still be thunks, in a node and decorates it. It then reads the children
 * back, passes the three strings to IdeHost.runAnt and returns the incoming token. Factory reaches
 * the same invoke from an argument array and describes the function's type. The static tables
 * serve every instance, while each instance holds only its own children.
 */
package ide;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import ide.host.IdeHost;

/**
 * Runs a build file with the IDE's build tool (ant): the file, the target and extra arguments.
 */
public final class Pant extends FunctionNode {

	/**
	 * Child positions, in the order of the constructor parameters, getChild and the Factory's
	 * children array.
	 */
	public static final int i_buildFile = 0;
	public static final int i_target = 1;
	public static final int i_args = 2;
	public static final int i_ioin = 3;
	/**
	 * Read once when this class initializes, so the local tables below keep that size even if the
	 * counter in Init changes later.
	 */
	public static final int num_local_attrs = Init.count_local__ON__ide_ant;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument as passed until the getter forces it. Storing the forced value back means
	 * a thunk is evaluated only once, and the cast throws ClassCastException if the value is not a
	 * StringCatter.
	 */
	private Object child_buildFile;
	public final StringCatter getChild_buildFile() {
		StringCatter undecorated = (StringCatter) Util.demand(child_buildFile);
		child_buildFile = undecorated;
		return undecorated;
	}

	private Object child_target;
	public final StringCatter getChild_target() {
		StringCatter undecorated = (StringCatter) Util.demand(child_target);
		child_target = undecorated;
		return undecorated;
	}

	private Object child_args;
	public final StringCatter getChild_args() {
		StringCatter undecorated = (StringCatter) Util.demand(child_args);
		child_args = undecorated;
		return undecorated;
	}

	private Object child_ioin;
	public final IOToken getChild_ioin() {
		IOToken undecorated = (IOToken) Util.demand(child_ioin);
		child_ioin = undecorated;
		return undecorated;
	}


	public Pant(Object c_buildFile, Object c_target, Object c_args, Object c_ioin) {

		this.child_buildFile = c_buildFile;
		this.child_target = c_target;
		this.child_args = c_args;
		this.child_ioin = c_ioin;
	}

	/**
	 * Forces the child through its getter; an index outside 0 to 3 gives null, not an error.
	 */
	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_buildFile(); break;
		case 1: child = this.getChild_target(); break;
		case 2: child = this.getChild_args(); break;
		case 3: child = this.getChild_ioin(); break;
		default: child = null;
		}
		return child;
	}

	/**
	 * Returns the stored child unforced, so it may still be a thunk if no getter has run yet.
	 */
	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_buildFile; break;
		case 1: child = this.child_target; break;
		case 2: child = this.child_args; break;
		case 3: child = this.child_ioin; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return Pant.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return Pant.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return Pant.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return Pant.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return Pant.occurs_local[index];
	}

	public final String getName() {
		return "ide:ant";
	}

	/**
	 * Any Throwable from decorating, reading the children or the host call is rethrown inside a
	 * TraceException naming this function, adding one line to the trace.
	 */
	public static final IOToken invoke(final OriginContext originCtx, final Object c_buildFile, final Object c_target, final Object c_args, final Object c_ioin) {
		try {
			final DecoratedNode context = new Pant(c_buildFile, c_target, c_args, c_ioin).decorate(originCtx);
			// The IDE runs the build file after the token before it; an empty target is the build file's
			// default target and empty arguments add none.
			final IOToken io = context.childAsIs(3);
			IdeHost.runAnt(context.childAsIs(0).toString(), context.childAsIs(1).toString(), context.childAsIs(2).toString());
			// The incoming token object itself is returned; no new token is made for the host
			// call.
			final IOToken forwardTree = io;
			return forwardTree;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function ide:ant", t);
		}
	}

	public static final NodeFactory<IOToken> factory = new Factory();

	public static final class Factory extends NodeFactory<IOToken> {
		public Factory() {
	
		}

		public final IOToken invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must hold at least four entries in child order; namedNotApplicable is never
			// read.
			return Pant.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		public final AppTypeRep getType() {
			// Each AppTypeRep applies one more type to a four-argument function type with an empty
			// name array: String, String, String and IOToken as arguments, then IOToken as the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken"));
		}

		public final String toString() {
			return "ide:ant";
		}
	}
}
