/*
 * Runs the export action as a function node. invoke decorates a node over the project, props and
 * IO token, then chooses its result from two IO checks read off locals. The build-file check is
 * tested first. The jar check is consulted only if the first passes, and the jar is copied only if
 * both pass. Every branch returns an IOVal whose token comes from the last IO step it depends on,
 * so the effects of the checks are sequenced before the result. The two failure branches carry a
 * one-message list and the success branch an empty one.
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
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import ide.host.IdeProject;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIOVal;
import silver.core.Pcons;
import silver.core.PcopyFileT;
import silver.core.Pioval;
import silver.langutil.Perr;

/**
 * The IDE's export action: runs the build file that generation wrote and copies the jar it makes
 * into the project folder; a missing build file or jar is reported as an error message.
 */
public final class Pexport extends FunctionNode {

	/**
	 * Positions of project, props and token; the constructor and Factory.invoke use this order.
	 */
	public static final int i_project = 0;
	public static final int i_props = 1;
	public static final int i_ioin = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_export;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Rows are not allocated here, so getChildInheritedAttributes returns null for each child
	 * unless a row is assigned.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_project;
	public final IdeProject getChild_project() {
		// The demanded project replaces the stored value, so repeat calls return the cached
		// object.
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


	public Pexport(Object c_project, Object c_props, Object c_ioin) {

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
		// Indices past 2 give null.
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
		return Pexport.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return Pexport.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return Pexport.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return Pexport.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return Pexport.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:export";
	}

	public static final NIOVal invoke(final OriginContext originCtx, final Object c_project, final Object c_props, final Object c_ioin) {
		try {
			// Decoration must come first, because every local read below (fileExists, jarExists,
			// buildFile, jarFile and targetFile) is looked up on this decorated node.
			final DecoratedNode context = new Pexport(c_project, c_props, c_ioin).decorate(originCtx);
			// Without the build file there is nothing to export; otherwise the build runs (jarExists
			// runs it first) and the jar it makes is copied into the project as its package name.
			final NIOVal forwardTree = !((Boolean) context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_79_2_fileExists__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).booleanValue() ? new Pioval(
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The failure result threads the token from the file check, so that
						// check's IO has run even though the branch stops there.
						return context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_79_2_fileExists__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The message list has exactly one element, an error placed at the global
						// system location rather than at any place in a source file.
						return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Perr(originCtx.makeNewConstructionOrigin(true), Init.global_system_location, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The nested appends give prefix + (buildFile + suffix).
										// With buildFile set to build.xml, the text reads: The
										// build file "build.xml" does not exist. Build the project
										// before exporting it.
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("The build file \""), new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_composed_idetest_Main_sv_75_2_buildFile__ON__silver_compiler_composed_idetest_export), new StringCatter("\" does not exist. Build the project before exporting it.")}, null)}, null);
									}
								}));
							}
						}), ConsCell.nil);
					}
				})) : (!((Boolean) context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_81_2_jarExists__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).booleanValue() ? new Pioval(
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Here the token comes from the jar check, so whatever IO that check
						// performs is part of the returned action.
						return context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_81_2_jarExists__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Perr(originCtx.makeNewConstructionOrigin(true), Init.global_system_location, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// With jarFile set to out.jar, the message reads: The
										// build did not make "out.jar".
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("The build did not make \""), new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_composed_idetest_Main_sv_76_2_jarFile__ON__silver_compiler_composed_idetest_export), new StringCatter("\".")}, null)}, null);
									}
								}));
							}
						}), ConsCell.nil);
					}
				})) : new Pioval(new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// In the success branch the copy is given the jar check's token, so it runs
					// after that check. The copy's own token becomes the result's token, and the
					// message list is empty.
					return PcopyFileT.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_composed_idetest_Main_sv_76_2_jarFile__ON__silver_compiler_composed_idetest_export), context.localAsIsLazy(Init.silver_compiler_composed_idetest_Main_sv_77_2_targetFile__ON__silver_compiler_composed_idetest_export), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_81_2_jarExists__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
						}
					}));
				}
			}), ConsCell.nil));
			return forwardTree;
		} catch (final Throwable t) {
			// The wrapper names the function in the trace and keeps the original failure as its
			// cause.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:export", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {
	
		}

		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken by position in the same order as analyze and generate: project,
			// props, token.
			return Pexport.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final AppTypeRep getType() {
			// Same signature as analyze and generate: project to property list to IO token to
			// IOVal of a message list.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("ide:IdeProject")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("ide:IdeProperty"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:export";
		}
	}
}
