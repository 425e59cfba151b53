/*
 * Runs the IDE analysis action as a function node over a project, its property list and an IO
 * token. invoke builds a node from the three arguments and decorates it with the caller's origin
 * context. It then returns the local ru as it stands, without decorating it. Locals are looked up
 * on that decorated node, so decoration has to come before the read. Children are held lazily, and
 * each getter demands its child on first access and caches it. Factory maps the positional
 * children array onto invoke in the order project, props, token.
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

import ide.host.IdeProject;
import silver.core.NIOVal;

/**
 * The IDE's analysis action on a project: the compiler arguments come from the project's
 * properties (getArgStrings), and the messages of ideAnalyze with them are the result.
 */
public final class Panalyze extends FunctionNode {

	/**
	 * Child positions follow the constructor and Factory.invoke. PgetArgStrings takes props and
	 * project in the opposite order, so positions cannot be reused between the two.
	 */
	public static final int i_project = 0;
	public static final int i_props = 1;
	public static final int i_ioin = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_analyze;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Three rows, one per child, and none is allocated here, so getChildInheritedAttributes
	 * returns null for each key unless a row is assigned.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_project;
	public final IdeProject getChild_project() {
		// Demanding replaces the stored value with its result, so later calls return the cached
		// project without demanding again.
		IdeProject undecorated = (IdeProject) Util.demand(child_project);
		child_project = undecorated;
		return undecorated;
	}

	private Object child_props;
	public final ConsCell getChild_props() {
		ConsCell undecorated = (ConsCell) Util.demand(child_props);
		child_props = undecorated;
		return undecorated;
	}

	private Object child_ioin;
	public final IOToken getChild_ioin() {
		IOToken undecorated = (IOToken) Util.demand(child_ioin);
		child_ioin = undecorated;
		return undecorated;
	}


	public Panalyze(Object c_project, Object c_props, Object c_ioin) {

		this.child_project = c_project;
		this.child_props = c_props;
		this.child_ioin = c_ioin;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_project(); break;
		case 1: child = this.getChild_props(); break;
		case 2: child = this.getChild_ioin(); break;
		// Indices past 2 give null, not an exception.
		default: child = null;
		}
		return child;
	}

	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_project; break;
		case 1: child = this.child_props; break;
		case 2: child = this.child_ioin; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return Panalyze.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return Panalyze.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return Panalyze.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return Panalyze.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return Panalyze.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:analyze";
	}

	public static final NIOVal invoke(final OriginContext originCtx, final Object c_project, final Object c_props, final Object c_ioin) {
		try {
			// A new node is built and decorated on every call; nothing is kept between calls.
			final DecoratedNode context = new Panalyze(c_project, c_props, c_ioin).decorate(originCtx);
			// The result is ru: ideAnalyze run on the compiler arguments that the project's settings give.
			final NIOVal forwardTree = (NIOVal) context.localAsIs(Init.silver_compiler_composed_idetest_Main_sv_50_2_ru__ON__silver_compiler_composed_idetest_analyze);
			return forwardTree;
		} catch (final Throwable t) {
			// The wrapper keeps the function name in the trace, and the original failure is kept
			// as its cause.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:analyze", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {
	
		}

		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are taken by position: project, then props, then the IO token.
			return Panalyze.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final AppTypeRep getType() {
			// Reads as project to property list to IO token to IOVal of a message list, with three
			// positional parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("ide:IdeProject")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("ide:IdeProperty"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:analyze";
		}
	}
}
