/*
 * Builds the list of grammars to compile from the IDE property list. invoke decorates a node whose
 * only child is that list, reads "grammar_to_compile" from it and returns a one-element list
 * holding the value. The lookup and its fallback sit inside a thunk that forms the head of the
 * list, so nothing is read until the head is demanded. Factory exposes the same call through the
 * NodeFactory interface, taking the list as children[0].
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
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import ide.PlookupIdeProperty;
import silver.core.Pcons;
import silver.core.PfromMaybe;

/**
 * The grammar the project's settings ask to compile, as the one-element list of grammar names the
 * compiler's command line ends with.
 */
public final class PgetGrammarToCompile extends FunctionNode {

	/**
	 * Child index of the property list, the only child this node has.
	 */
	public static final int i_props = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_getGrammarToCompile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Either the argument as passed (possibly a thunk) or, once getChild_props has run, the
	 * evaluated list.
	 */
	private Object child_props;
	/**
	 * Demanding the value and storing the result back means this getter evaluates the list at most
	 * once.
	 */
	public final ConsCell getChild_props() {
		ConsCell undecorated = (ConsCell) Util.demand(child_props);
		child_props = undecorated;
		return undecorated;
	}


	public PgetGrammarToCompile(Object c_props) {

		this.child_props = c_props;
	}

	/**
	 * Returns the evaluated child for index 0 and null for any other index.
	 */
	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_props(); break;
		default: child = null;
		}
		return child;
	}

	/**
	 * Returns the child as stored, without forcing it, so a thunk passed to the constructor comes
	 * back unevaluated.
	 */
	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_props; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PgetGrammarToCompile.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PgetGrammarToCompile.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PgetGrammarToCompile.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PgetGrammarToCompile.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PgetGrammarToCompile.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:getGrammarToCompile";
	}

	/**
	 * The result always has exactly one element, even when the property is missing, because the
	 * tail is ConsCell.nil and the head falls back to the empty string. For example,
	 * "grammar_to_compile" set to "a:b" gives ["a:b"], and an unset property gives [""].
	 */
	public static final ConsCell invoke(final OriginContext originCtx, final Object c_props) {
		try {
			final DecoratedNode context = new PgetGrammarToCompile(c_props).decorate(originCtx);
			// One grammar: the "grammar_to_compile" property, or the empty name when it is not set
			// (ideAnalyze then reports that no grammar is specified).
			final ConsCell forwardTree = Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return PfromMaybe.invoke(originCtx, new StringCatter(""), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return PlookupIdeProperty.invoke(originCtx, new StringCatter("grammar_to_compile"), context.childAsIsLazy(0));
						}
					}));
				}
			}), ConsCell.nil);
			return forwardTree;
		} catch (final Throwable t) {
			// Wraps any throwable from building, decorating or evaluating in a TraceException that
			// names this function.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:getGrammarToCompile", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {
	
		}

		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes the single positional argument through; named arguments are ignored.
			return PgetGrammarToCompile.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Type: a list of ide:IdeProperty to a list of String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("ide:IdeProperty"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:getGrammarToCompile";
		}
	}
}
