/*
 * Computes the foldable ranges of one parsed Root by wrapping it in a one-child function node.
 * invoke decorates that node, then decorates its single child and reads the child's foldableRanges
 * synthesized attribute, which is the list of locations returned. Unlike the project actions, this
 * node allocates its child's inherited-attribute row in a static block, because the child is
 * itself decorated. The child is demanded on first access and cached like the others.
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

import silver.compiler.definition.core.NRoot;

/**
 * The IDE's folding: the ranges of a parsed file that can be folded away (the whole file, and each
 * function, production and aspect body).
 */
public final class Pfold extends FunctionNode {

	/**
	 * The only child, the Root whose ranges are computed.
	 */
	public static final int i_r = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_fold;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The row is sized by Root's inherited-attribute count, so child 0 has a slot for each of
		// its inherited attributes when it is decorated.
		childInheritedAttributes[0] = new Lazy[NRoot.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_r;
	public final NRoot getChild_r() {
		// A child that is not an NRoot fails here with a ClassCastException. Otherwise the
		// demanded tree replaces the stored value.
		NRoot undecorated = (NRoot) Util.demand(child_r);
		child_r = undecorated;
		return undecorated;
	}


	public Pfold(Object c_r) {

		this.child_r = c_r;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_r(); break;
		// Only index 0 is a child; every other index gives null.
		default: child = null;
		}
		return child;
	}

	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_r; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return Pfold.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return Pfold.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return Pfold.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return Pfold.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return Pfold.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:fold";
	}

	public static final ConsCell invoke(final OriginContext originCtx, final Object c_r) {
		try {
			// A new node is decorated per call, so the Root is decorated again each time fold
			// runs.
			final DecoratedNode context = new Pfold(c_r).decorate(originCtx);
			// The file is decorated on its own (its inherited equations are in Init); the spans of its
			// declarations are the ranges.
			final ConsCell forwardTree = (ConsCell) context.childDecorated(0).synthesized(Init.silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_Root);
			return forwardTree;
		} catch (final Throwable t) {
			// The wrapper names the function in the trace and keeps the cause.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:fold", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {
	
		}

		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the Root; the named-argument array is not read.
			return Pfold.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Root to list of Location, with one positional parameter and no named ones.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Root")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Location")));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:fold";
		}
	}
}
