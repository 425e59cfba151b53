/*
 * Runs the generation step of an editor-driven build. It takes the same three children as the
 * analysis entry point (argument strings, a parser factory and an IO token) and returns an IOVal.
 * That IOVal's IO token comes from the io attribute of the decorated actions local, and its
 * message list is always empty. Node bookkeeping follows the analysis class: children are stored
 * as given, demanded on access and written back. A nested Factory applies invoke to a positional
 * children array.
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
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NIOVal;
import silver.core.NParseResult;
import silver.core.Pioval;

public final class PideGenerate extends FunctionNode {

	public static final int i_args = 0;
	public static final int i_svParser = 1;
	public static final int i_ioin = 2;
	/**
	 * All four per-local arrays are sized by this count from Init, so a key that is valid for one
	 * of them is valid for all.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_ideGenerate;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_args;
	/**
	 * Util.demand's result is stored back into child_args, so later calls, and getChildLazy, see
	 * the demanded list.
	 */
	public final ConsCell getChild_args() {
		ConsCell undecorated = (ConsCell) Util.demand(child_args);
		child_args = undecorated;
		return undecorated;
	}

	private Object child_svParser;
	public final NodeFactory<NParseResult> getChild_svParser() {
		NodeFactory<NParseResult> undecorated = (NodeFactory<NParseResult>) Util.demand(child_svParser);
		child_svParser = undecorated;
		return undecorated;
	}

	private Object child_ioin;
	public final IOToken getChild_ioin() {
		IOToken undecorated = (IOToken) Util.demand(child_ioin);
		child_ioin = undecorated;
		return undecorated;
	}


	public PideGenerate(Object c_args, Object c_svParser, Object c_ioin) {

		this.child_args = c_args;
		this.child_svParser = c_svParser;
		this.child_ioin = c_ioin;
	}

	/**
	 * Indexes 0 to 2 match i_args, i_svParser and i_ioin and go through the demanding getters; any
	 * other index returns null.
	 */
	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_args(); break;
		case 1: child = this.getChild_svParser(); break;
		case 2: child = this.getChild_ioin(); break;
		default: child = null;
		}
		return child;
	}

	/**
	 * Returns the fields as currently stored, without demanding them.
	 */
	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_args; break;
		case 1: child = this.child_svParser; break;
		case 2: child = this.child_ioin; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PideGenerate.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PideGenerate.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PideGenerate.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PideGenerate.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PideGenerate.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:ideGenerate";
	}

	/**
	 * There is no branching here: the result always takes the same shape, and no child is read
	 * directly.
	 */
	public static final NIOVal invoke(final OriginContext originCtx, final Object c_args, final Object c_svParser, final Object c_ioin) {
		try {
			final DecoratedNode context = new PideGenerate(c_args, c_svParser, c_ioin).decorate(originCtx);
			// The IO token is wrapped in a Thunk that reads io from the decorated actions local.
			// ConsCell.nil as the messages means this path reports no messages, so any failure can
			// only surface as an exception.
			final NIOVal forwardTree = new Pioval(new Thunk(new Thunk.Evaluable<Object>() {
			@Override
				public final Object eval() {
					return context.localDecorated(Init.
					silver_compiler_composed_idetest_Analyze_sv_80_2_actions__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
				}
			}), ConsCell.nil);
			return forwardTree;
		} catch (final Throwable t) {
			// The original Throwable is kept as the cause, and the message names this function.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:ideGenerate", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {
	
		}

		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes children[0..2] by position as args, svParser and ioin; namedNotApplicable is
			// ignored.
			return PideGenerate.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final AppTypeRep getType() {
			// The type is identical to ideAnalyze's: a list of String, a
			// String-to-String-to-ParseResult-of-Root function and an IOToken, giving IOVal of a
			// list of Message.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep( new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:ideGenerate";
		}
	}
}
