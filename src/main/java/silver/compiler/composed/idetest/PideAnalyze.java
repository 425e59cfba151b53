/*
 * Runs an analysis pass for an editor-driven build over a list of argument strings, a parser
 * factory and an input IO token, returning an IOVal that holds a list of messages. The constructor
 * only stores the three children. invoke decorates a fresh node and then tests four cases in a
 * fixed order, reading named locals of that decorated node: argument errors, environment errors,
 * the compilation unit's grammar list and the build run. The case that matches decides which IO
 * token and which message list come back. The nested Factory offers the same entry point to
 * callers that hold the children as an array.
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

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIOVal;
import silver.core.NParseResult;
import silver.core.Pcons;
import silver.core.Pioval;
import silver.core.Pnull;
import silver.langutil.Perr;

public final class PideAnalyze extends FunctionNode {

	public static final int i_args = 0;
	public static final int i_svParser = 1;
	public static final int i_ioin = 2;
	/**
	 * The local-attribute count comes from Init, and all four per-local arrays below are sized by
	 * it, so a key that is in range for one of them is in range for all of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_ideAnalyze;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one slot per child, three in all, which matches getNumberOfChildren; every slot starts
	 * out null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, in child order, and all three entries are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_args;
	/**
	 * The value from Util.demand is written back into child_args, so later calls and getChildLazy
	 * return that demanded list rather than the original argument. The cast throws
	 * ClassCastException if the value is not a ConsCell.
	 */
	public final ConsCell getChild_args() {
		ConsCell undecorated = (ConsCell) Util.demand(child_args);
		child_args = undecorated;
		return undecorated;
	}

	private Object child_svParser;
	/**
	 * Uses the same demand-and-store pattern as getChild_args. Because of erasure, the cast checks
	 * only NodeFactory and not its NParseResult type argument.
	 */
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


	/**
	 * Stores each child exactly as passed, possibly unevaluated; nothing is demanded at
	 * construction.
	 */
	public PideAnalyze(Object c_args, Object c_svParser, Object c_ioin) {

		this.child_args = c_args;
		this.child_svParser = c_svParser;
		this.child_ioin = c_ioin;
	}

	/**
	 * Indexes 0, 1 and 2 match i_args, i_svParser and i_ioin and go through the demanding getters,
	 * so a call here also replaces the stored field. Any other index yields null.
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
	 * Returns the fields as currently stored, without demanding them; after getChild has run for
	 * the same index, this is already the demanded value.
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

	/**
	 * key must lie in 0..num_local_attrs-1; anything outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PideAnalyze.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PideAnalyze.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PideAnalyze.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PideAnalyze.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PideAnalyze.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:ideAnalyze";
	}

	/**
	 * Only one of the four results is built, and any Throwable raised while building it is
	 * rethrown as a TraceException that names this function.
	 */
	public static final NIOVal invoke(final OriginContext originCtx, final Object c_args, final Object c_svParser, final Object c_ioin) {
		try {
			final DecoratedNode context = new PideAnalyze(c_args, c_svParser, c_ioin).decorate(originCtx);
			// First case: if the argErrors local is non-empty, the IO token child (index 2) is
			// returned untouched, together with one error at the global system location saying
			// that parsing failed.
			final NIOVal forwardTree = !Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_composed_idetest_Analyze_sv_21_2_argErrors__ON__silver_compiler_composed_idetest_ideAnalyze)).booleanValue() ? new Pioval(context.childAsIsLazy(2), 
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Conses a single Perr onto ConsCell.nil, so the message list has exactly one
					// element.
					return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Perr(originCtx.makeNewConstructionOrigin(true), Init.global_system_location, new StringCatter("Parsing failed during build. If source code/resources are changed outside IDE, refresh and rebuild is needed."));
						}
					}), ConsCell.nil);
				}
			})) : (!Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_composed_idetest_Analyze_sv_26_2_envErrors__ON__silver_compiler_composed_idetest_ideAnalyze)).booleanValue() ? new Pioval(new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Second case, reached only when argErrors is empty and envErrors is not: the
					// IO token is the io attribute of the decorated benvResult local.
					return context.localDecorated(Init.
					silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
				}
			}), 
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The messages for this case come from PgetSysMessages applied to envErrors,
					// not from envErrors directly.
					return PgetSysMessages.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_composed_idetest_Analyze_sv_26_2_envErrors__ON__silver_compiler_composed_idetest_ideAnalyze));
				}
			})) : (Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Third test: it checks whether the grammarList synthesized on the unit local,
					// cast to DecoratedNode, is empty.
					return ((DecoratedNode)context.localAsIs(Init.
					silver_compiler_composed_idetest_Analyze_sv_36_2_unit__ON__silver_compiler_composed_idetest_ideAnalyze)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation);
				}
			})).booleanValue() ? new Pioval(new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Even when no grammar is found, the IO token still comes from buildrun's io
					// attribute; only the messages are replaced by one error.
					return context.localDecorated(Init.
					silver_compiler_composed_idetest_Analyze_sv_34_2_buildrun__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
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
									// The String Eq instance compares buildGrammar with "". If it
									// is empty, the error says no grammar is specified; otherwise
									// the name is quoted, so buildGrammar "a:b" gives: The
									// specified grammar "a:b" could not be found.
									return ((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_composed_idetest_Analyze_sv_29_2_buildGrammar__ON__silver_compiler_composed_idetest_ideAnalyze), new StringCatter("")}, null)).booleanValue() ? new StringCatter("No grammar is specified for compilation. Check configuration for this project.") : (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("The specified grammar \""), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// The append is right-nested: the name is first joined
											// to the closing text, and then the opening text is
											// prepended.
											return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_composed_idetest_Analyze_sv_29_2_buildGrammar__ON__silver_compiler_composed_idetest_ideAnalyze), new StringCatter("\" could not be found. Check configuration for this project.")}, null);
										}
									})}, null);
								}
							}));
						}
					}), ConsCell.nil);
				}
			})) : new Pioval(new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Fourth case, when all three tests fail: buildrun's io token is paired with
					// the messages local, unchanged.
					return context.localDecorated(Init.
					silver_compiler_composed_idetest_Analyze_sv_34_2_buildrun__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
				}
			}), context.localAsIsLazy(Init.silver_compiler_composed_idetest_Analyze_sv_40_2_messages__ON__silver_compiler_composed_idetest_ideAnalyze))));
			return forwardTree;
		} catch (final Throwable t) {
			// The original Throwable is kept as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:ideAnalyze", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {
	
		}

		/**
		 * Maps the children array by position to args, svParser and ioin and ignores
		 * namedNotApplicable; an array shorter than three throws ArrayIndexOutOfBoundsException.
		 */
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PideAnalyze.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final AppTypeRep getType() {
			// Describes a three-argument function built by nested AppTypeRep. The arguments are a
			// list of String, a two-argument function from String and String to ParseResult of
			// Root, and an IOToken, and the result is IOVal of a list of Message.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep( new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:ideAnalyze";
		}
	}
}
