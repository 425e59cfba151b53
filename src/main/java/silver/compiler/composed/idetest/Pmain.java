/*
 * Runs the command-line driver. It stores the argument list and IO token, decorates a node over
 * them, and passes both, with the PsvParse parser factory, to PcmdLineRun, returning that IOVal of
 * an Integer unchanged. The children are handed on as stored, without being demanded first. The
 * Factory lets callers invoke it with a positional children array.
 */
package silver.compiler.composed.idetest;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.composed.Default.PsvParse;
import silver.compiler.driver.PcmdLineRun;
import silver.core.NIOVal;

public final class Pmain extends FunctionNode {

	public static final int i_args = 0;
	public static final int i_ioin = 1;
	/**
	 * Both per-local arrays and localInhContextTypeVars are sized by this count from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_main;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child (args, ioin), and both entries are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_args;
	/**
	 * The demanded list is written back into child_args, so later reads skip Util.demand's work
	 * and getChildLazy returns it.
	 */
	public final ConsCell getChild_args() {
		ConsCell undecorated = (ConsCell) Util.demand(child_args);
		child_args = undecorated;
		return undecorated;
	}

	private Object child_ioin;
	public final IOToken getChild_ioin() {
		IOToken undecorated = (IOToken) Util.demand(child_ioin);
		child_ioin = undecorated;
		return undecorated;
	}


	public Pmain(Object c_args, Object c_ioin) {

		this.child_args = c_args;
		this.child_ioin = c_ioin;
	}

	/**
	 * Index 0 is args and 1 is ioin; any other index returns null.
	 */
	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_args(); break;
		case 1: child = this.getChild_ioin(); break;
		default: child = null;
		}
		return child;
	}

	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_args; break;
		case 1: child = this.child_ioin; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return Pmain.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return Pmain.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return Pmain.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return Pmain.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return Pmain.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:main";
	}

	public static final NIOVal invoke(final OriginContext originCtx, final Object c_args, final Object c_ioin) {
		try {
			final DecoratedNode context = new Pmain(c_args, c_ioin).decorate(originCtx);
			// The argument order is args, then the parser factory, then the IO token, with
			// PsvParse.factory filling the parser slot that the ide entry points receive as
			// svParser.
			final NIOVal forwardTree = PcmdLineRun.invoke(originCtx, context.childAsIsLazy(0), PsvParse.factory, context.childAsIsLazy(1));
			return forwardTree;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:main", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {
	
		}

		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] and children[1] are read; namedNotApplicable is ignored.
			return Pmain.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Describes a two-argument function from a list of String and an IOToken to IOVal of
			// Integer, unlike the ide entry points, which also take a parser and return messages.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep( new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Integer")));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:main";
		}
	}
}
