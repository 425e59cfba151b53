/*
 * Builds the driver action that writes the Java translation of each root spec in a build, and
 * threads the build's IO token through that work. The three children (the command-line config, the
 * build environment and the list of root specs) are stored lazily and forced on first access by
 * their getters. The Prodleton rebuilds a node from a reflected AST after checking the result
 * type, the child count and the annotations. The Factory builds a node from a positional array.
 * initProductionAttributeDefinitions fills the static synthesizedAttributes table with the io,
 * code and order equations, which a node of this production needs before it is decorated.
 */
package silver.compiler.translation.java.driver;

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
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Action that writes the Java translation of a build: each grammar's genFiles (its Init and one file
 * per declaration) into the grammar's folder under the folder for generated files.
 */
public final class PgenJava extends silver.compiler.driver.util.NDriverAction {
	/**
	 * Child indices, matching the switch cases in getChild and getChildLazy and the order of the
	 * constructor arguments.
	 */
	public static final int i_config = 0;
	public static final int i_benv = 1;
	public static final int i_specs = 2;
	/**
	 * Only the benv entry names a nonterminal. This matches childInheritedAttributes, where the
	 * static block below gives an array to index 1 only.
	 */
	public static final String[] childTypes = {null, "silver:compiler:driver:util:BuildEnv", null};
	/**
	 * The length comes from the counter of locals for this production. occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars all share this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_genJava;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by DriverAction's inherited and synthesized counts, so any attribute slot of that
	 * nonterminal is a valid index here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];
	/**
	 * One row per child. A row stays null unless it is assigned, and in the code shown only the
	 * benv row is assigned.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The benv row is sized by BuildEnv's inherited-attribute count, so any of its inherited
		// slots can be indexed.
		childInheritedAttributes[1] = new Lazy[silver.compiler.driver.util.NBuildEnv.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever the caller passed, which may be an unevaluated thunk.
	 * Its getter replaces it with the forced value.
	 */
	private Object child_config;
	private Object child_benv;
	private Object child_specs;
	/**
	 * The origin argument is accepted but not stored. The three-argument constructor passes null
	 * for it.
	 */
	public PgenJava(final NOriginInfo origin, final Object c_config, final Object c_benv, final Object c_specs) {
		this.child_config = c_config;
		this.child_benv = c_benv;
		this.child_specs = c_specs;
	}
	public PgenJava(final Object c_config, final Object c_benv, final Object c_specs) {
		this(null, c_config, c_benv, c_specs);
	}
	public final common.DecoratedNode getChild_config() {
		final common.DecoratedNode o = (common.DecoratedNode) common.Util.demand(child_config);
		// Writing the demanded value back means later calls, and getChildLazy, return it without
		// forcing it again.
		child_config = o;
		return o;
	}
	/**
	 * Uses the same demand-and-cache steps as getChild_config, with the value cast to BuildEnv.
	 */
	public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
		final silver.compiler.driver.util.NBuildEnv o = (silver.compiler.driver.util.NBuildEnv) common.Util.demand(child_benv);
		child_benv = o;
		return o;
	}
	public final common.ConsCell getChild_specs() {
		final common.ConsCell o = (common.ConsCell) common.Util.demand(child_specs);
		child_specs = o;
		return o;
	}
	/**
	 * Forces the requested child. Any index outside 0 to 2 gives null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_config();
			case 1: return this.getChild_benv();
			case 2: return this.getChild_specs();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as it is. The value stays a thunk until the matching getChild_ call
	 * has forced it.
	 */
	public Object getChildLazy(final int i) {
		switch (i){
			case 0: return this.child_config;
			case 1: return this.child_benv;
			case 2: return this.child_specs;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * This production has no forward. evalForward is reached only if a caller ignores hasForward,
	 * and it then fails with an internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:translation:java:driver:genJava erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:translation:java:driver:genJava";
	}
	/**
	 * Each check forces its child and unifies the declared type with the child's runtime type. A
	 * failed unification becomes an internal error, wrapped in a trace that names the child.
	 * DriverAction is returned only once all three checks pass.
	 */
	public final TypeRep getType() {
		try{
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), (common.Reflection.getType(this.getChild_config())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'config' of production 'silver:compiler:translation:java:driver:genJava'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), (common.Reflection.getType(this.getChild_benv())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'benv' of production 'silver:compiler:translation:java:driver:genJava'", e);
		}
		try{
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), (common.Reflection.getType(this.getChild_specs())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'specs' of production 'silver:compiler:translation:java:driver:genJava'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}
	public static final RTTIManager.Prodleton<PgenJava> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PgenJava> {
		@Override
		public PgenJava reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			// Checks run in this order: the annotation arrays, the result type, exactly 3
			// children, then no annotations. Each child is then reified against the same type
			// getType expects. A failure is reported with the child's name, the child count 3 and
			// the child's index.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			// A caller that expects any type not unifying with DriverAction fails here, before any
			// child is reified.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:translation:java:driver:genJava AST.");
			}
			if(childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:genJava expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:genJava expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_config = null;
			try {
				c_config = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:genJava", "config", 3, 0, e);
			}
			Object c_benv = null;
			try {
				c_benv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:genJava", "benv", 3, 1, e);
			}
			Object c_specs = null;
			try {
				c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:genJava", "specs", 3, 2, e);
			}
			return new PgenJava(c_config, c_benv, c_specs);
		}}
		@Override
		public PgenJava constructDirect(final Object[] children, final Object[] annos) {{
			int counter = 0;
			final Object c_config = children[counter++];
			final Object c_benv = children[counter++];
			final Object c_specs = children[counter++];
			counter = 0;
			return new PgenJava(c_config, c_benv, c_specs);
		}}
		public String getName() {
			return "silver:compiler:translation:java:driver:genJava";
		}
		public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
			return silver.compiler.driver.util.NDriverAction.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::DriverAction ::= config::Decorated CmdArgs benv::BuildEnv specs::[Decorated RootSpec] ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PgenJava.occurs_inh;
		}
		public String[] getChildTypes() {
			return PgenJava.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PgenJava.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PgenJava> getProdleton() {
		return prodleton;
	}
	/**
	 * Fills the static tables that are read when a node of this production is decorated. It has to
	 * run before any such node is evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// Each file of each grammar goes to <silverGen>src/<grammar path>/<file name>, in place of the files there.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_io__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// originCtx is passed on to each helper invoked below.
			final OriginContext originCtx = context.originCtx;
			// The generated-files root is the silverGen attribute of the BuildEnv child. It is
			// joined to "src/" by plain string concatenation, with no separator added.
			final StringCatter gen = (StringCatter)context.childDecorated(1).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
			// The inherited ioIn token starts the chain. Each effect below returns the next token,
			// which replaces io, so the effects happen in the order written.
			common.IOToken io = (common.IOToken)context.inherited(silver.compiler.driver.util.Init.silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction);
			// Specs are handled in list order. An empty list leaves the loop unrun and returns the
			// incoming token unchanged.
			for (final Object s : ((ConsCell)context.childAsIs(2)).toList()) {
				// Each list element may still be a thunk, so it is demanded before its attributes
				// are read.
				final DecoratedNode spec = (DecoratedNode)Util.demand(s);
				final String dir = gen.toString() + "src/" + silver.compiler.driver.util.PgrammarToPath.invoke(originCtx, spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec));
				// The mkdir result is decorated in this context, and its io attribute gives the
				// token that follows the folder creation.
				io = (common.IOToken)io.mkdir(new StringCatter(dir)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
				// A grammar whose Java is written again keeps only its current classes: its folder's files go first.
				if (!((ConsCell)spec.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec)).nil()) {
					// This runs only when genFiles is non-empty. With an empty list the folder is
					// still made, and the files already in it stay.
					io = (common.IOToken)silver.core.PdeleteDirFilesT.invoke(originCtx, new StringCatter(dir), io).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
				}
				// Each genFiles element is decorated as a pair: fst is the file name, appended
				// directly to dir, and snd is the contents.
				for (final Object f : ((ConsCell)spec.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec)).toList()) {
					final DecoratedNode file = ((Node)Util.demand(f)).decorate(context, (Lazy[])null);
					// The contents are turned into a string and encoded as UTF-8 before they are
					// written.
					io = io.writeBinaryFile(new StringCatter(dir + file.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)), file.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
				}
				// A grammar with a main function gets its start class.
				final StringCatter name = (StringCatter)spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec);
				// The package of the start class comes from makeName applied to the same grammar
				// name that declaresMain used for its lookup.
				if (declaresMain(originCtx, spec, name)) {
					io = io.writeBinaryFile(new StringCatter(dir + "Main.java"), mainClass(silver.compiler.translation.java.core.PmakeName.invoke(originCtx, name).toString()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
				}
			}
			// The last token of the chain is the action's io result.
			return io;
		}};
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Integer.valueOf(0);
		}};
		// The Java is written before the build file that compiles it.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Integer.valueOf(2);
		}};
	}
	/**
	 * Whether the grammar of the spec declares a function named main.
	 */
	static boolean declaresMain(final OriginContext originCtx, final DecoratedNode spec, final StringCatter name) {
		// Builds a scope from the spec's own defs, with an empty environment beneath it, and does
		// the lookup there.
		final Object env = silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, spec.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec), silver.compiler.definition.env.PemptyEnv.invoke(originCtx));
		// The key is the grammar name followed by ":main", so for a grammar named a:b it is
		// a:b:main. Several declarations may come back, and any one function declaration is enough
		// to return true.
		for (final Object d : silver.compiler.definition.env.PgetValueDclInScope.invoke(originCtx, new StringCatter(name.toString() + ":main"), env).toList()) {
			final Object dcl = Util.demand(d);
			// Declarations may arrive decorated or bare, so a decorated one is undecorated before
			// the instanceof test. A declaration named main that is not a function declaration
			// does not count.
			if ((dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).undecorate() : dcl) instanceof silver.compiler.definition.env.PfunDcl) {
				return true;
			}
		}
		return false;
	}
	/**
	 * The start class of a grammar with a main function, in the form of the program's own start class:
	 * it initialises every grammar, hands the arguments to main as a list of strings with a fresh IO
	 * token, and exits with the integer that main's result holds.
	 */
	static String mainClass(final String pkg) {
		// The argument list is built by consing from the last argument to the first, which keeps
		// the order. For args a, b the loop makes [b] and then [a, b]. The three Init phases run
		// in the order initAllStatics, init, postInit before main is invoked.
		return "package " + pkg + ";\n\n"
			+ "public final class Main {\n"
			+ "\tpublic static void main(final String[] args) {\n"
			+ "\t\t" + pkg + ".Init.initAllStatics();\n"
			+ "\t\t" + pkg + ".Init.init();\n"
			+ "\t\t" + pkg + ".Init.postInit();\n"
			+ "\t\tcommon.ConsCell argList = common.ConsCell.nil;\n"
			+ "\t\tfor (int i = args.length - 1; i >= 0; i--) {\n"
			+ "\t\t\targList = new common.ConsCell(new common.StringCatter(args[i]), argList);\n"
			+ "\t\t}\n"
			+ "\t\tfinal silver.core.NIOVal result = (silver.core.NIOVal)" + pkg + ".Pmain.invoke(common.OriginContext.GLOBAL_CONTEXT, argList, common.IOToken.singleton);\n"
			+ "\t\tfinal common.DecoratedNode decorated = result.decorate();\n"
			+ "\t\t// The IO token is demanded first, so every effect of main runs before its exit code is read.\n"
			+ "\t\tdecorated.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);\n"
			+ "\t\tSystem.exit((Integer)decorated.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal));\n"
			+ "\t}\n"
			+ "}\n";
	}
	public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {
		public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PgenJava(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		public final String toString() {
			return "silver:compiler:translation:java:driver:genJava";
		}
	}
}
