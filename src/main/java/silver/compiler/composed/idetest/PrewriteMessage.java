/*
 * Turns one error text into a message tied to a path. invoke decorates a node with two children,
 * the path and the text. It then builds an error whose location names the path and whose numeric
 * fields are all -1. The location is built inside a thunk, so the path is read only when the
 * location is demanded; the text goes to the error as the lazy child. Factory exposes this as a
 * two-argument function, which rewriteMessages partially applies with the path.
 */
package silver.compiler.composed.idetest;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Ploc;
import silver.langutil.NMessage;
import silver.langutil.Perr;

/**
 * One error text of the driver as a message for the IDE, placed at the path it concerns.
 */
public final class PrewriteMessage extends FunctionNode {

	/**
	 * Children are ordered path first, text second; callers that fix argument 0 through
	 * invokePartial rely on the path coming first.
	 */
	public static final int i_path = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_rewriteMessage;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows, one per child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_path;
	/**
	 * Forces the path and stores it back, so later calls skip the demand; a non-string value fails
	 * the cast.
	 */
	public final StringCatter getChild_path() {
		StringCatter undecorated = (StringCatter) Util.demand(child_path);
		child_path = undecorated;
		return undecorated;
	}

	private Object child_e;
	/**
	 * Same forcing and write-back as getChild_path, for the error text.
	 */
	public final StringCatter getChild_e() {
		StringCatter undecorated = (StringCatter) Util.demand(child_e);
		child_e = undecorated;
		return undecorated;
	}


	public PrewriteMessage(Object c_path, Object c_e) {

		this.child_path = c_path;
		this.child_e = c_e;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_path(); break;
		case 1: child = this.getChild_e(); break;
		default: child = null;
		}
		return child;
	}

	/**
	 * Returns either child as stored, unevaluated if it was passed as a thunk; any other index
	 * gives null.
	 */
	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_path; break;
		case 1: child = this.child_e; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PrewriteMessage.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PrewriteMessage.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PrewriteMessage.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PrewriteMessage.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PrewriteMessage.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:rewriteMessage";
	}

	/**
	 * The error gets a fresh construction origin from originCtx. All six numeric location fields
	 * are -1, so only the filename carries information. For example, the path "/src/a" and the
	 * text "cannot read" give an error located at "/src/a" with that text.
	 */
	public static final NMessage invoke(final OriginContext originCtx, final Object c_path, final Object c_e) {
		try {
			final DecoratedNode context = new PrewriteMessage(c_path, c_e).decorate(originCtx);
			// The error is placed in the file or folder given, with no line or column.
			final NMessage forwardTree = new Perr(originCtx.makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Ploc(context.childAsIsLazy(0), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
				}
			}), context.childAsIsLazy(1));
			return forwardTree;
		} catch (final Throwable t) {
			// Any failure is rethrown as a TraceException that names this function.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:rewriteMessage", t);
		}
	}

	public static final NodeFactory<NMessage> factory = new Factory();

	public static final class Factory extends NodeFactory<NMessage> {
		public Factory() {
	
		}

		public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the path and children[1] the text, matching the constructor order.
			return PrewriteMessage.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Type: String to String to silver:langutil:Message, a function of two arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:rewriteMessage";
		}
	}
}
