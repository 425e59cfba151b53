/*
 * Builds the compiler's argument list for a project as an IO action. invoke decorates a node over
 * props, project and token, then pairs two locals into an IOVal. The token comes from gen_path and
 * the value is compile_args, which is passed lazily. Children are demanded once and cached by
 * their getters. The Factory passes them by position with props first, the reverse of the other
 * project actions.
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

import ide.host.IdeProject;
import silver.core.NIOVal;
import silver.core.Pioval;

/**
 * The compiler's command line for a project: the home and generated folders, the project as
 * grammar path, the build file's place, the warning flag and the grammar to compile.
 */
public final class PgetArgStrings extends FunctionNode {

	/**
	 * Props come before project here, the reverse of analyze, generate and export, so a caller
	 * building the children array must put the property list at index 0.
	 */
	public static final int i_props = 0;
	public static final int i_project = 1;
	public static final int i_ioin = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_getArgStrings;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Three rows, none allocated here, so getChildInheritedAttributes returns null for every child
	 * unless a row is assigned.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_props;
	public final ConsCell getChild_props() {
		// The demanded list replaces the stored value, so later calls return the cached list. A
		// value that is not a ConsCell fails here with a ClassCastException.
		ConsCell undecorated = (ConsCell) Util.demand(child_props);
		child_props = undecorated;
		return undecorated;
	}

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


	public PgetArgStrings(Object c_props, Object c_project, Object c_ioin) {

		this.child_props = c_props;
		this.child_project = c_project;
		this.child_ioin = c_ioin;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		// Index 0 is the property list here, not the project.
		case 0: child = this.getChild_props(); break;
		case 1: child = this.getChild_project(); break;
		case 2: child = this.getChild_ioin(); break;
		default: child = null;
		}
		return child;
	}

	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_props; break;
		case 1: child = this.child_project; break;
		case 2: child = this.child_ioin; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PgetArgStrings.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PgetArgStrings.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PgetArgStrings.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PgetArgStrings.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PgetArgStrings.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:getArgStrings";
	}

	public static final NIOVal invoke(final OriginContext originCtx, final Object c_props, final Object c_project, final Object c_ioin) {
		try {
			// Each call decorates a new node, so the IDE lookups are rebuilt on every call.
			final DecoratedNode context = new PgetArgStrings(c_props, c_project, c_ioin).decorate(originCtx);
			// The IDE lookups run in order (jars, grammars, project path, generated path); the arguments
			// come back with the token after the last of them.
			final NIOVal forwardTree = new Pioval(new Thunk(new Thunk.Evaluable<Object>() {
				// The token is read from gen_path only when it is demanded. compile_args goes in
				// through localAsIsLazy, so the argument list is not built until the value is
				// read.
				@Override
				public final Object eval() {
					return context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_119_2_gen_path__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
				}
			}), context.localAsIsLazy(Init.silver_compiler_composed_idetest_Main_sv_121_2_compile_args__ON__silver_compiler_composed_idetest_getArgStrings));
			return forwardTree;
		} catch (final Throwable t) {
			// Wrapping names this function in the trace and keeps the original failure as its
			// cause.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:getArgStrings", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {
	
		}

		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the property list and children[1] the project, following i_props and
			// i_project.
			return PgetArgStrings.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final AppTypeRep getType() {
			// Property list to project to IO token to IOVal of a string list, with three
			// positional parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("ide:IdeProperty"))), new BaseTypeRep("ide:IdeProject")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:getArgStrings";
		}
	}
}
