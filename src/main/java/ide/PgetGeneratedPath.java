/*
 * Asks an IDE project for the folder of its generated files, as an IO action that yields the path
 * together with the token. invoke wraps the project and token, which may be thunks, in a node and
 * decorates it. It then reads both back and pairs the token with the path in a Pioval. Factory
 * reaches the same invoke from an argument array and describes the type IdeProject, IOToken to
 * IOVal of String.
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

import ide.host.IdeProject;
import silver.core.NIOVal;
import silver.core.Pioval;

/**
 * The folder the IDE keeps an IDE project's generated files in.
 */
public final class PgetGeneratedPath extends FunctionNode {

	/**
	 * Child positions, matching the constructor, getChild and the Factory's children array.
	 */
	public static final int i_project = 0;
	public static final int i_ioin = 1;
	/**
	 * Read once when this class initializes; the local tables below are sized by it and never
	 * resized afterwards.
	 */
	public static final int num_local_attrs = Init.count_local__ON__ide_getGeneratedPath;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument as passed until the getter forces it and stores the value back, so a
	 * thunk runs only once. The cast fails with ClassCastException on any other type.
	 */
	private Object child_project;
	public final IdeProject getChild_project() {
		IdeProject undecorated = (IdeProject) Util.demand(child_project);
		child_project = undecorated;
		return undecorated;
	}

	private Object child_ioin;
	public final IOToken getChild_ioin() {
		IOToken undecorated = (IOToken) Util.demand(child_ioin);
		child_ioin = undecorated;
		return undecorated;
	}


	public PgetGeneratedPath(Object c_project, Object c_ioin) {

		this.child_project = c_project;
		this.child_ioin = c_ioin;
	}

	/**
	 * Forces through the getters; an index other than 0 or 1 gives null.
	 */
	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_project(); break;
		case 1: child = this.getChild_ioin(); break;
		default: child = null;
		}
		return child;
	}

	/**
	 * Returns the stored child unforced; it may still be a thunk.
	 */
	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_project; break;
		case 1: child = this.child_ioin; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PgetGeneratedPath.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PgetGeneratedPath.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PgetGeneratedPath.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PgetGeneratedPath.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PgetGeneratedPath.occurs_local[index];
	}

	public final String getName() {
		return "ide:getGeneratedPath";
	}

	/**
	 * Any Throwable, including a failed cast of the project child to IdeProject, is rethrown
	 * inside a TraceException that names this function.
	 */
	public static final NIOVal invoke(final OriginContext originCtx, final Object c_project, final Object c_ioin) {
		try {
			final DecoratedNode context = new PgetGeneratedPath(c_project, c_ioin).decorate(originCtx);
			// Asked of the IDE after the token before it; the token passes on unchanged.
			final IOToken io = context.childAsIs(1);
			// The path is wrapped in a StringCatter so the second field of the result is a
			// language String.
			final NIOVal forwardTree = new Pioval(io, new StringCatter(((IdeProject) context.childAsIs(0)).getGeneratedPath()));
			return forwardTree;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function ide:getGeneratedPath", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {
	
		}

		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Reads children 0 and 1 only; namedNotApplicable is never read.
			return PgetGeneratedPath.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Applies a two-argument function type with an empty name array to IdeProject, then
			// IOToken, then to the result type, which is itself IOVal applied to String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("ide:IdeProject")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("String")));
		}

		public final String toString() {
			return "ide:getGeneratedPath";
		}
	}
}
