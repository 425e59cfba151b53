package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;
import java.util.TreeMap;

import silver.compiler.definition.concrete_syntax.NParserSpec;
import silver.compiler.definition.concrete_syntax.copper.PcompileParserBean;
import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.driver.util.NDriverAction;
import silver.compiler.driver.util.PgrammarToPath;
import silver.compiler.translation.java.core.PmakeName;
import silver.compiler.translation.java.core.PmakeParserName;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Eq_silver_core_Either_a0_a1;
import silver.core.Isilver_core_Functor_silver_core_Either_a0;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NEither;
import silver.core.NIO;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PevalIO;
import silver.core.Pimplode;
import silver.core.PisFile;
import silver.core.Pleft;
import silver.core.Pmkdir;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.core.Pprint;
import silver.core.PreadBinaryFile;
import silver.core.Pright;
import silver.core.PwriteBinaryFile;
import silver.reflect.nativeserialize.PnativeDeserialize;
import silver.reflect.nativeserialize.PnativeSerialize;

/**
 * Driver action that builds one Copper parser for a ParserSpec. It has four children: spec,
 * compiledGrammars, silverGen and cmdArgs. It never forwards, and its io and code results both
 * come from the local val.
 */
public final class PbuildParserAction extends NDriverAction {

	/**
	 * Child indices. These must agree with the order used by the constructors, getChild,
	 * getChildLazy, reify and constructDirect.
	 */
	public static final int i_spec = 0;
	public static final int i_compiledGrammars = 1;
	public static final int i_silverGen = 2;
	public static final int i_cmdArgs = 3;
	/**
	 * Only child 0 names a nonterminal type here, so only it is given an inherited-attribute slot
	 * array in the static block below.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:concrete_syntax:ParserSpec", null, null, null };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_buildParserAction;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child. Rows left null belong to children with no inherited attributes
	 * defined by this production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// The slot count comes from ParserSpec, so the indices used in
		// initProductionAttributeDefinitions are ParserSpec's inherited-attribute ids.
		childInheritedAttributes[0] = new Lazy[NParserSpec.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for every child means no child's inherited context depends on a type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_spec;
	private Object child_compiledGrammars;
	private Object child_silverGen;
	private Object child_cmdArgs;

	/**
	 * Children are stored as given, which may be thunks. The getters below force them when first
	 * asked. The origin argument is not stored.
	 */
	public PbuildParserAction(final NOriginInfo origin, final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen, final Object c_cmdArgs) {
		super();
		this.child_spec = c_spec;
		this.child_compiledGrammars = c_compiledGrammars;
		this.child_silverGen = c_silverGen;
		this.child_cmdArgs = c_cmdArgs;
	}
	public PbuildParserAction(final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen, final Object c_cmdArgs) {
		this(null, c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
	}
	/**
	 * The getter forces the child once and writes the result back, so later calls skip
	 * Util.demand. getChildLazy returns whichever form is stored at the moment.
	 */
	public final NParserSpec getChild_spec() {
		final NParserSpec result = (NParserSpec) Util.demand(this.child_spec);
		this.child_spec = result;
		return result;
	}
	public final TreeMap<Object, ConsCell> getChild_compiledGrammars() {
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) Util.demand(this.child_compiledGrammars);
		this.child_compiledGrammars = result;
		return result;
	}
	public final StringCatter getChild_silverGen() {
		final StringCatter result = (StringCatter) Util.demand(this.child_silverGen);
		this.child_silverGen = result;
		return result;
	}
	public final DecoratedNode getChild_cmdArgs() {
		final DecoratedNode result = (DecoratedNode) Util.demand(this.child_cmdArgs);
		this.child_cmdArgs = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_spec();
		case 1: return this.getChild_compiledGrammars();
		case 2: return this.getChild_silverGen();
		case 3: return this.getChild_cmdArgs();
		// An index outside 0..3 gives null rather than throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_spec;
		case 1: return this.child_compiledGrammars;
		case 2: return this.child_silverGen;
		case 3: return this.child_cmdArgs;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward returns false, so reaching this method means the caller ignored that and hit an
	 * internal inconsistency.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:buildParserAction erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:buildParserAction";
	}
	/**
	 * Each child is checked against its declared type in order, spec first. The first mismatch is
	 * wrapped with that child's name. The result type is always DriverAction.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"), Reflection.getType(this.getChild_spec()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'spec' of production 'silver:compiler:modification:copper:buildParserAction'", e);
		}
		try {
			// compiledGrammars is typed as Map<String, Decorated RootSpec>. At runtime it is held
			// as a TreeMap whose values are ConsCell lists.
			if(!TypeRep.unify(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), Reflection.getType(this.getChild_compiledGrammars()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'compiledGrammars' of production 'silver:compiler:modification:copper:buildParserAction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_silverGen()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'silverGen' of production 'silver:compiler:modification:copper:buildParserAction'", e);
		}
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), Reflection.getType(this.getChild_cmdArgs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'cmdArgs' of production 'silver:compiler:modification:copper:buildParserAction'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}
	/**
	 * Fills the static attribute tables. It must run before any node of this production is
	 * decorated, because the tables start out empty.
	 */
	static void initProductionAttributeDefinitions() {
		// Passes the compiledGrammars child to spec unchanged, as its compiledGrammars inherited
		// attribute.
		childInheritedAttributes[0][silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
		// specCstAst is the concrete syntax AST synthesized by spec. It is used for error checks,
		// for Copper compilation and as the content of the dump file.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
			}
		};
		// outDir is silverGen + "src/" + path of spec's source grammar. For example, a silverGen
		// of "gen/" gives "gen/src/<grammar path>". silverGen needs its own trailing separator,
		// since none is added here.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_115_2_outDir__ON__silver_compiler_modification_copper_buildParserAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("src/"), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgrammarToPath.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((AsourceGrammar) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_compiler_definition_env_sourceGrammar();
									}
								}));
							}
						})}, null);
					}
				})}, null);
			}
		};
		// parserName is derived from spec's full name. It serves as the base name for the .java,
		// .html and .copperdump outputs.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_116_2_parserName__ON__silver_compiler_modification_copper_buildParserAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PmakeParserName.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec));
			}
		};
		// dumpFile is outDir + parserName + ".copperdump". There is no separator between the two,
		// so outDir must end with one. It holds the serialized specCstAst that val compares
		// against to skip rebuilds.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_117_2_dumpFile__ON__silver_compiler_modification_copper_buildParserAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_115_2_outDir__ON__silver_compiler_modification_copper_buildParserAction), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_116_2_parserName__ON__silver_compiler_modification_copper_buildParserAction), new StringCatter(".copperdump")}, null);
					}
				})}, null);
			}
		};
		// buildGrammar picks one of three results. If there are CST errors it prints them and
		// yields 1. If noJavaGeneration is set it yields 0 and does nothing. Otherwise it runs
		// mkdir outDir, prints a status line, compiles the parser and then writes the dump,
		// yielding the compile result.
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_123_2_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The success branch needs cstErrors to be empty. Any error skips the build and
				// the dump write, so a stale dump is left in place.
				return Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
					}
				})).booleanValue() ? ((Boolean)((DecoratedNode)context.childAsIs(3)).synthesized(silver.compiler.translation.java.driver.Init.silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new OriginContext(context.undecorate(), null), new Object[] {Integer.valueOf((int) (0))}, null) : (NIO) new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<Integer>>>>() {
											@Override
											public final NodeFactory<? extends NodeFactory<? extends NodeFactory<Integer>>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
												return new NodeFactory<NodeFactory<? extends NodeFactory<Integer>>>() {
													@Override
													public final NodeFactory<? extends NodeFactory<Integer>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
														return new NodeFactory<NodeFactory<Integer>>() {
															@Override
															public final NodeFactory<Integer> invoke(final OriginContext originCtx, final Object[] intArgs, final Object[] namedArgs) {
																return new NodeFactory<Integer>() {
																	@Override
																	public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																		// Yields the Integer produced by the copper compile step
																		return (Integer) Util.demandIndex(intArgs, 0);
																	}
																	@Override
																	public final TypeRep getType() {
																		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
																	}
																	@Override
																	public final String toString() {
																		return "lambda at silver:compiler:modification:copper:BuildProcess.sv:129:8";
																	}
																};
															}
															@Override
															public final TypeRep getType() {
																return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer")));
															}
															@Override
															public final String toString() {
																return "lambda at silver:compiler:modification:copper:BuildProcess.sv:129:8";
															}
														};
													}
													@Override
													public final TypeRep getType() {
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"))));
													}
													@Override
													public final String toString() {
														return "lambda at silver:compiler:modification:copper:BuildProcess.sv:129:8";
													}
												};
											}
											@Override
											public final TypeRep getType() {
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer")))));
											}
											@Override
											public final String toString() {
												return "lambda at silver:compiler:modification:copper:BuildProcess.sv:129:8";
											}
										}, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// outDir must exist before the parser and dump files
												// are written into it.
												return new Pmkdir(context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_115_2_outDir__ON__silver_compiler_modification_copper_buildParserAction));
											}
										})}, null);
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Pprint(new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Generating parser "), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec), new StringCatter(".\n")}, null);
													}
												})}, null);
											}
										}));
									}
								})}, null);
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Compiles with the copperParser from specCstAst, the package name
								// made from the source grammar, and parserName. The fourth
								// argument is fixed at false. Output goes to outDir + parserName +
								// ".java". The forceCopperDump and copperXmlDump flags come from
								// cmdArgs, and the HTML dump is named parserName + ".html" with no
								// outDir prefix.
								return new PcompileParserBean(new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new OriginContext(context.undecorate(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PmakeName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((AsourceGrammar) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_compiler_definition_env_sourceGrammar();
											}
										}));
									}
								}), context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_116_2_parserName__ON__silver_compiler_modification_copper_buildParserAction), Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_115_2_outDir__ON__silver_compiler_modification_copper_buildParserAction), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_116_2_parserName__ON__silver_compiler_modification_copper_buildParserAction), new StringCatter(".java")}, null);
											}
										})}, null);
									}
								}), context.childAsIsSynthesizedLazy(3, Init.silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_116_2_parserName__ON__silver_compiler_modification_copper_buildParserAction), new StringCatter(".html")}, null);
									}
								}), context.childAsIsSynthesizedLazy(3, Init.silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs));
							}
						})}, null);
					}
				}), new Thunk(new Thunk.Evaluable<NIO>() {
					// The dump is written only after a successful compile path is chosen. A Left
					// from serialization stops the build with an error, so no partial dump file is
					// written.
					@Override
					public final NIO eval() {
						final Thunk<NEither> matchExpr = new Thunk(new Thunk.Evaluable<NEither>() {
							@Override
							public final NEither eval() {
								return PnativeSerialize.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.localDecoratedLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction)));
									}
								}));
							}
						});
						return (NIO) new Thunk(new Thunk.Evaluable<NIO>() {
							@Override
							public final NIO eval() {
								final Thunk<NIO> matchFail = new Thunk(new Thunk.Evaluable<NIO>() {
									@Override
									public final NIO eval() {
										return (NIO) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper BuildProcess.sv:135:8\n")));
									}
								});
								return new PatternLazy<DecoratedNode, NIO>() {
									@Override
									public final NIO eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										for(;;) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
											if(scrutineeNode instanceof Pleft) {
												final Thunk<StringCatter> leftVal = new Thunk(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(0);
													}
												});
												return (NIO) new Thunk(new Thunk.Evaluable<NIO>() {
													@Override
													public final NIO eval() {
														// This thunk is built and then never evaluated, so
														// it has no effect.
														new Thunk(new Thunk.Evaluable<NIO>() {
															@Override
															public final NIO eval() {
																return (NIO) matchFail.eval();
															}
														});
														return (NIO) new Thunk(new Thunk.Evaluable<NIO>() {
															@Override
															public final NIO eval() {
																final Thunk<StringCatter> err = new Thunk(new Thunk.Evaluable<StringCatter>() {
																	@Override
																	public final StringCatter eval() {
																		return (StringCatter) leftVal.eval();
																	}
																});
																return (NIO) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("BUG: specCstAst was not serializable; hopefully this was caused by the most recent change to the copper modification: "), err}, null);
																	}
																})));
															}
														}).eval();
													}
												}).eval();
											} else if(scrutineeNode instanceof Pright) {
												final Thunk<byte[]> rightVal = new Thunk(new Thunk.Evaluable<byte[]>() {
													@Override
													public final byte[] eval() {
														return (byte[]) scrutinee.childAsIs(0);
													}
												});
												return (NIO) new Thunk(new Thunk.Evaluable<NIO>() {
													@Override
													public final NIO eval() {
														new Thunk(new Thunk.Evaluable<NIO>() {
															@Override
															public final NIO eval() {
																return (NIO) matchFail.eval();
															}
														});
														return (NIO) new Thunk(new Thunk.Evaluable<NIO>() {
															@Override
															public final NIO eval() {
																final Thunk<byte[]> dump = new Thunk(new Thunk.Evaluable<byte[]>() {
																	@Override
																	public final byte[] eval() {
																		return (byte[]) (byte[]) rightVal.eval();
																	}
																});
																// Writes the serialized bytes to dumpFile. A later
																// run reads this file and compares it to decide that
																// the parser is up to date.
																return new PwriteBinaryFile(context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_117_2_dumpFile__ON__silver_compiler_modification_copper_buildParserAction), dump);
															}
														}).eval();
													}
												}).eval();
											} else {
												// A value that is neither Left nor Right is followed
												// through its forwards. When it no longer forwards,
												// the match fails with an error.
												if(!scrutineeIter.undecorate().hasForward()) {
													return (NIO) matchFail.eval();
												}
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}
								}.eval(context, ((NEither) matchExpr.eval()).decorate(context, (Lazy[]) null));
							}
						}).eval();
					}
				})}, null) : (NIO)new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<Integer>() {
					@Override
					public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// The CST error path yields exit code 1, and no files are written.
						return 1;
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:modification:copper:BuildProcess.sv:143:6";
					}
				}, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Pprint(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("CST errors while generating parser "), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(":\n"), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// The errors are printed one per line, followed by
																// an extra newline.
																return Pimplode.invoke(new OriginContext(context.undecorate(), null), new StringCatter("\n"), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
																	}
																}));
															}
														}), new StringCatter("\n")}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				})}, null);
			}
		};
		// Skips the rebuild when an existing dump file deserializes to the current specCstAst
		localAttributes[Init.silver_compiler_modification_copper_BuildProcess_sv_148_2_val__ON__silver_compiler_modification_copper_buildParserAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Runs the IO chain at once, starting from the DriverAction's ioIn, and yields an
				// IOVal. The io and code attributes are both read from that value.
				return PevalIO.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PisFile(context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_117_2_dumpFile__ON__silver_compiler_modification_copper_buildParserAction));
							}
						}), new NodeFactory<NIO>() {
							@Override
							public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
								// If there is no dump file, the build runs as usual.
								return ((Boolean)Util.demandIndex(args, 0)).booleanValue() ? (NIO)new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PreadBinaryFile(context.localAsIsLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_117_2_dumpFile__ON__silver_compiler_modification_copper_buildParserAction));
									}
								}), new NodeFactory<NIO>() {
									@Override
									public final NIO invoke(final OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
										return (NIO) new Thunk(new Thunk.Evaluable<NIO>() {
											@Override
											public final NIO eval() {
												final Thunk<NEither> dumpMatched = new Thunk(new Thunk.Evaluable<NEither>() {
													@Override
													public final NEither eval() {
														// Deserializes the dump as a SyntaxRoot and maps
														// equality with the current specCstAst over the
														// result. The outcome is Left(message) if decoding
														// fails, otherwise Right(equal?).
														return (NEither) ((NodeFactory)Util.uncheckedCast(new Isilver_core_Functor_silver_core_Either_a0().getMember_map())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.concrete_syntax.ast.Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot, silver.compiler.definition.concrete_syntax.ast.Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot).getMember_eq())).invokePartial(new int[] {0}, new Object[] {Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction))});
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PnativeDeserialize.invoke(originCtx, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"), Util.demandIndex(args2, 0));
															}
														})}, null);
													}
												});
												// Only Right(true) counts as up to date. A decode
												// failure or any difference in the AST falls through
												// to buildGrammar.
												return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_silver_core_Either_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_Boolean()).getMember_eq())).invoke(originCtx, new Object[] {dumpMatched, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Pright(Boolean.valueOf(true));
													}
												})}, null)).booleanValue() ? (NIO)new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Integer>() {
													@Override
													public final Integer invoke(final OriginContext originCtx, final Object[] args3, final Object[] namedArgs) {
														// An up-to-date parser yields code 0 and only prints
														// a message.
														return 0;
													}
													@Override
													public final TypeRep getType() {
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
													}
													@Override
													public final String toString() {
														return "lambda at silver:compiler:modification:copper:BuildProcess.sv:154:8";
													}
												}, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Pprint(new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Parser "), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec), new StringCatter(" is up to date.\n")}, null);
																	}
																})}, null);
															}
														}));
													}
												})}, null) : (NIO) context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_123_2_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction).undecorate();
											}
										}).eval();
									}
									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
									}
									@Override
									public final String toString() {
										return "lambda at silver:compiler:modification:copper:BuildProcess.sv:151:6";
									}
								}}, null) : (NIO) context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_123_2_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction).undecorate();
							}
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:modification:copper:BuildProcess.sv:149:4";
							}
						}}, null);
					}
				}), context.contextInheritedLazy(silver.compiler.driver.util.Init.silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction));
			}
		};
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_io__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_148_2_val__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_compiler_modification_copper_BuildProcess_sv_148_2_val__ON__silver_compiler_modification_copper_buildParserAction).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Fixed ordering value for this action among the driver's actions.
				return 7;
			}
		};
	}

	public static final class Factory extends NodeFactory<NDriverAction> {

		@Override
		public final NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The Factory ignores annotations and origin, since this production has none.
			return new PbuildParserAction(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:buildParserAction";
		}

	}

	public static final RTTIManager.Prodleton<PbuildParserAction> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PbuildParserAction> {

		@Override
		public PbuildParserAction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:buildParserAction AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:modification:copper:buildParserAction expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:buildParserAction expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_spec = null;
			try {
				c_spec = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", "spec", 4, 0, e);
			}
			Object c_compiledGrammars = null;
			try {
				c_compiledGrammars = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", "compiledGrammars", 4, 1, e);
			}
			Object c_silverGen = null;
			try {
				c_silverGen = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", "silverGen", 4, 2, e);
			}
			Object c_cmdArgs = null;
			try {
				c_cmdArgs = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:buildParserAction", "cmdArgs", 4, 3, e);
			}
			return new PbuildParserAction(c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
		}

		@Override
		public PbuildParserAction constructDirect(final Object[] children, final Object[] annos) {
			// Children are read by position in declaration order. The counter is reset at the end
			// and otherwise unused.
			int counter = 0;
			final Object c_spec = children[counter];
			counter++;
			final Object c_compiledGrammars = children[counter];
			counter++;
			final Object c_silverGen = children[counter];
			counter++;
			final Object c_cmdArgs = children[counter];
			counter++;
			counter = 0;
			return new PbuildParserAction(c_spec, c_compiledGrammars, c_silverGen, c_cmdArgs);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:buildParserAction";
		}

		@Override
		public RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
			return NDriverAction.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::DriverAction ::= spec::ParserSpec compiledGrammars::EnvTree<Decorated RootSpec> silverGen::String cmdArgs::Decorated CmdArgs ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PbuildParserAction.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PbuildParserAction> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NDriverAction> factory = new Factory();
}
