/*
 * Implements processConfigOptions as a recursive walk over a list of String/ConfigValue pairs. It
 * carries a list of error strings and a list of DocConfigSetting values, and returns both as a
 * Pair once the list is exhausted. invoke decorates a fresh node holding its three arguments, so
 * the local attributes indexed by the Init err and boundConf constants can be evaluated through
 * context against them. Each non-empty step puts either err in front of the errors or boundConf in
 * front of the settings, then calls invoke again on the tail. Arguments are passed on as unforced
 * thunks, so the accumulated lists are built lazily.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

public final class PprocessConfigOptions extends FunctionNode {

	/**
	 * Child positions used by getChild, getChildLazy and the context.childAsIs calls in invoke: 0
	 * is the error list, 1 is the list being walked and 2 is the settings list.
	 */
	public static final int i_alreadyErrs = 0;
	public static final int i_args = 1;
	public static final int i_conf = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child position, matching the three children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_alreadyErrs;
	private Object child_args;
	private Object child_conf;

	public PprocessConfigOptions(final Object c_alreadyErrs, final Object c_args, final Object c_conf) {
		super();

		this.child_alreadyErrs = c_alreadyErrs;
		this.child_args = c_args;
		this.child_conf = c_conf;
	}


	/**
	 * Each getter forces its child with Util.demand, casts it to ConsCell and stores it back into
	 * the field, so later calls reuse the forced list.
	 */
	public final ConsCell getChild_alreadyErrs() {
		final ConsCell result = (ConsCell)Util.demand(child_alreadyErrs);
		child_alreadyErrs = result;
		return result;
	}

	public final ConsCell getChild_args() {
		final ConsCell result = (ConsCell)Util.demand(child_args);
		child_args = result;
		return result;
	}

	public final ConsCell getChild_conf() {
		final ConsCell result = (ConsCell)Util.demand(child_conf);
		child_conf = result;
		return result;
	}


	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_alreadyErrs();
		case 1: return getChild_args();
		case 2: return getChild_conf();
		// Indexes outside 0 to 2 yield null rather than throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_alreadyErrs;
		case 1: return child_args;
		case 2: return child_conf;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:processConfigOptions";
	}

	/**
	 * Every call builds and decorates a new node, so each list entry adds one nested invoke to the
	 * Java stack. If evaluation fails deeper down, each level also adds one TraceException layer.
	 */
	public static  NPair invoke(final OriginContext originCtx, final Object c_alreadyErrs, final Object c_args, final Object c_conf) {
		try {
			// Decorating is what lets the local attribute reads and the childAsIs and
			// childAsIsLazy calls below reach the arguments.
			final DecoratedNode context = new PprocessConfigOptions(c_alreadyErrs, c_args, c_conf).decorate(originCtx);
			// Walks the argument list: an empty list yields the collected errors and settings; otherwise the
			// head's errors are collected if there are any, else its bound settings, and the tail is processed.
			return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
				public final NPair eval() {
					final Thunk<ConsCell> matchExpr = new Thunk(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
							return (ConsCell)context.childAsIs(1);
						}
					});
					return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
						public final NPair eval() {
							// Fallback for a list that matches neither shape; it raises an error
							// through Perror carrying the source position text.
							final Thunk<NPair> matchFail = new Thunk(new Thunk.Evaluable<NPair>() {
								public final NPair eval() {
									return (NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:171:11\n")));
								}
							});
							return new PatternLazy<ConsCell, NPair>() {
								public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// A cons cell takes this branch and returns from it, so the
									// nil test further down is reached only for an empty list.
									if (!scrutineeIter.nil()) {
										new Thunk(new Thunk.Evaluable<NPair>() {
											public final NPair eval() {
												return (NPair)scrutinee.head();
											}
										});
										final Thunk<ConsCell> rest = new Thunk(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
											public final NPair eval() {
												final Thunk<NPair> innerMatchFail = new Thunk(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														return (NPair)matchFail.eval();
													}
												});
												return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														new Thunk(new Thunk.Evaluable<NPair>() {
															public final NPair eval() {
																return (NPair)innerMatchFail.eval();
															}
														});
														return ((Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return (ConsCell)rest.eval();
																	}
																});
																// Computes neq(length(err), 0). It is true when the
																// local err list has at least one element, which
																// selects the error branch; an empty err selects the
																// settings branch.
																return (Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_141_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions)}, null);
																	}
																}), 0}, null);
															}
														}).eval()).booleanValue()
															? (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
																public final NPair eval() {
																	final Thunk<ConsCell> tail = new Thunk(new Thunk.Evaluable<ConsCell>() {
																		public final ConsCell eval() {
																			return (ConsCell)rest.eval();
																		}
																	});
																	// Error branch: the new errors are appended in front
																	// of the ones already collected, and conf passes on
																	// unchanged. Example: entries a then b with error
																	// lists ea and eb, starting from [], end as eb ++
																	// ea, so later entries' errors come first.
																	return PprocessConfigOptions.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_141_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(0)}, null);
																		}
																	}), tail, context.childAsIsLazy(2));
																}
															}).eval()
															: (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
																public final NPair eval() {
																	final Thunk<ConsCell> tail = new Thunk(new Thunk.Evaluable<ConsCell>() {
																		public final ConsCell eval() {
																			return (ConsCell)rest.eval();
																		}
																	});
																	// Settings branch: the errors pass on unchanged and
																	// boundConf goes in front of the existing settings.
																	// With bound settings ca then cb, the final list is
																	// cb ++ ca ++ conf.
																	return PprocessConfigOptions.invoke(originCtx, context.childAsIsLazy(0), tail, new Thunk(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_156_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(2)}, null);
																		}
																	}));
																}
															}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									if (scrutinee.nil()) {
										// The empty list ends the recursion. Both accumulators go
										// into the Pair still unforced, so an error inside them
										// appears only when a caller reads that part.
										return new Ppair(context.childAsIsLazy(0), context.childAsIsLazy(2));
									}
									return (NPair)matchFail.eval();
								}
							}.eval(context, (ConsCell)matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Any Throwable, including those from the recursive calls, is wrapped with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:processConfigOptions", t);
		}
	}

	public static final class Factory extends NodeFactory<NPair> {
		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional children map in order to alreadyErrs, args and conf; the named-argument
			// array is ignored.
			return PprocessConfigOptions.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type with three positional arguments: a list of String, a list of Pair of
			// String and ConfigValue, and a list of DocConfigSetting. The result is a Pair of the
			// String list and the DocConfigSetting list.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))));
		}
		@Override
		public final String toString() {return "silver:compiler:extension:doc:core:doclang:processConfigOptions";}
	}

	public static final NodeFactory<NPair> factory = new Factory();
}
