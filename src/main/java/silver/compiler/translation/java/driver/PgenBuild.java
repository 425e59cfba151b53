/*
 * Defines a DriverAction production with three children: the already decorated command-line
 * arguments, the build environment, and a list of grammar names. When its io attribute is
 * demanded, it writes an ant build file. initProductionAttributeDefinitions fills the shared
 * synthesized table with io, code and order equations. The io equation picks the output path,
 * creates its parent folder through the incoming IO token, and then writes the text built by
 * buildXml, which reads flags from config and folders from benv. The production does not forward,
 * so each attribute it has comes from these tables. Prodleton and Factory rebuild nodes with
 * children in the order config, benv, grammars.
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
 * Action that writes the build file of a build: for the arguments (config), the build environment
 * (benv) and the grammars asked for.
 */
public final class PgenBuild extends silver.compiler.driver.util.NDriverAction {
	/**
	 * Fixed child positions; getChild, getChildLazy, reify, constructDirect and Factory all rely
	 * on this order.
	 */
	public static final int i_config = 0;
	public static final int i_benv = 1;
	public static final int i_grammars = 2;
	/**
	 * Only benv has a plain nonterminal type name here; the entries for config and grammars are
	 * null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:driver:util:BuildEnv", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_genBuild;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];
	/**
	 * Only row 1 (benv) is allocated below. config is already decorated and grammars is a list, so
	 * rows 0 and 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[1] = new Lazy[silver.compiler.driver.util.NBuildEnv.num_inh_attrs];
	}
	/**
	 * Each child field starts as the value passed in and is replaced by its forced value on the
	 * first getter call.
	 */
	private Object child_config;
	private Object child_benv;
	private Object child_grammars;
	/**
	 * The origin argument is accepted but not stored.
	 */
	public PgenBuild(final NOriginInfo origin, final Object c_config, final Object c_benv, final Object c_grammars) {
		this.child_config = c_config;
		this.child_benv = c_benv;
		this.child_grammars = c_grammars;
	}
	public PgenBuild(final Object c_config, final Object c_benv, final Object c_grammars) {
		this(null, c_config, c_benv, c_grammars);
	}
	public final common.DecoratedNode getChild_config() {
		// config is declared as Decorated CmdArgs, so forcing it yields a DecoratedNode rather
		// than an undecorated Node.
		final common.DecoratedNode o = (common.DecoratedNode) common.Util.demand(child_config);
		child_config = o;
		return o;
	}
	public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
		final silver.compiler.driver.util.NBuildEnv o = (silver.compiler.driver.util.NBuildEnv) common.Util.demand(child_benv);
		child_benv = o;
		return o;
	}
	public final common.ConsCell getChild_grammars() {
		// Forcing yields only the list cell; the grammar name elements inside may still be
		// unevaluated.
		final common.ConsCell o = (common.ConsCell) common.Util.demand(child_grammars);
		child_grammars = o;
		return o;
	}
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_config();
			case 1: return this.getChild_benv();
			case 2: return this.getChild_grammars();
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i){
			case 0: return this.child_config;
			case 1: return this.child_benv;
			case 2: return this.child_grammars;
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
	public boolean hasForward() {
		// No forward, so evalForward below throws if it is ever called.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:translation:java:driver:genBuild erroneously claimed to forward");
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
		return "silver:compiler:translation:java:driver:genBuild";
	}
	public final TypeRep getType() {
		try{
			// Each of the three checks unifies a child's runtime type with its declared type and
			// wraps a failure with that child's name.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), (common.Reflection.getType(this.getChild_config())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'config' of production 'silver:compiler:translation:java:driver:genBuild'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), (common.Reflection.getType(this.getChild_benv())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'benv' of production 'silver:compiler:translation:java:driver:genBuild'", e);
		}
		try{
			// [String] is represented as the list constructor "[]" applied to String.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (common.Reflection.getType(this.getChild_grammars())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammars' of production 'silver:compiler:translation:java:driver:genBuild'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}
	public static final RTTIManager.Prodleton<PgenBuild> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PgenBuild> {
		@Override
		public PgenBuild reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			// Checked only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:translation:java:driver:genBuild AST.");
			}
			// Exactly three child ASTs are accepted, one per child in declaration order.
			if(childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:genBuild expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:genBuild expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_config = null;
			try {
				// config is reified at type Decorated CmdArgs. A failure carries the production,
				// child name, child count 3 and index 0, and the next two blocks use indexes 1 and
				// 2.
				c_config = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:genBuild", "config", 3, 0, e);
			}
			Object c_benv = null;
			try {
				c_benv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:genBuild", "benv", 3, 1, e);
			}
			Object c_grammars = null;
			try {
				c_grammars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:genBuild", "grammars", 3, 2, e);
			}
			return new PgenBuild(c_config, c_benv, c_grammars);
		}}
		@Override
		public PgenBuild constructDirect(final Object[] children, final Object[] annos) {{
			int counter = 0;
			// Children are read positionally in the order config, benv, grammars; annos is ignored
			// because no annotations are declared.
			final Object c_config = children[counter++];
			final Object c_benv = children[counter++];
			final Object c_grammars = children[counter++];
			counter = 0;
			return new PgenBuild(c_config, c_benv, c_grammars);
		}}
		public String getName() {
			return "silver:compiler:translation:java:driver:genBuild";
		}
		public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
			return silver.compiler.driver.util.NDriverAction.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::DriverAction ::= config::Decorated CmdArgs benv::BuildEnv grammars::[String] ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PgenBuild.occurs_inh;
		}
		public String[] getChildTypes() {
			return PgenBuild.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PgenBuild.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PgenBuild> getProdleton() {
		return prodleton;
	}
	static void initProductionAttributeDefinitions() {
		// The build file goes where --build-xml-location says, else into the folder for generated files.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_io__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// childAsIs returns config without decorating it again, since it is stored already
			// decorated.
			final DecoratedNode config = (DecoratedNode)context.childAsIs(0);
			// buildXmlLocation is a list: empty when no location was given, otherwise its head is
			// the path.
			final ConsCell given = (ConsCell)config.synthesized(silver.compiler.driver.Init.silver_compiler_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs);
			final StringCatter gen = (StringCatter)context.childDecorated(1).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
			// With silverGen "/w/gen/" and no location, file is "/w/gen/build.xml", because the
			// name is appended with no separator added. A given location is used as is.
			final StringCatter file = given.nil() ? new StringCatter(gen.toString() + "build.xml") : (StringCatter)Util.demand(given.head());
			// Taking the parent of the absolute form means a bare name such as "b.xml" still gets
			// the working folder as its parent instead of null.
			final java.io.File parent = new java.io.File(file.toString()).getAbsoluteFile().getParentFile();
			final common.IOToken io = (common.IOToken)context.inherited(silver.compiler.driver.util.Init.silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction);
			// mkdir yields an IOVal that is decorated so its io token can be read; the write is
			// then chained on that token, which orders folder creation before the write.
			final common.IOToken made = (common.IOToken)io.mkdir(new StringCatter(parent.getPath())).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			// The text is encoded as UTF-8, and the token returned by the write becomes this
			// action's io result.
			return made.writeBinaryFile(file, buildXml(originCtx, context).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}};
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The code equation yields 0 whatever the write did.
			return Integer.valueOf(0);
		}};
		// The build file is written before actions of a later order, such as reports.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Integer.valueOf(3);
		}};
	}
	/**
	 * The build file: it compiles the generated Java against the home's jars and the --include-jar
	 * jars, and makes one jar per grammar asked for (with the libraries, and those jars, inside for --onejar).
	 */
	static String buildXml(final OriginContext originCtx, final DecoratedNode context) {
		final DecoratedNode config = (DecoratedNode)context.childAsIs(0);
		// benv is decorated through childDecorated, while config is taken as is because it is
		// already decorated.
		final DecoratedNode benv = context.childDecorated(1);
		// Folders given relative to where the compiler ran are written absolute, since ant reads them
		// from the build file's folder (where the jars go).
		final String home = absolute(silver.compiler.driver.util.PendWithSlash.invoke(originCtx, benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv)).toString());
		// absolute keeps a trailing "/". For example, "gen/" run from /w becomes "/w/gen/", so the
		// properties below come out as "/w/gen/src" and "/w/gen/bin".
		final String gen = absolute(((StringCatter)benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv)).toString());
		// Read once here and used for each grammar's jar below.
		final boolean onejar = ((Boolean)config.synthesized(Init.silver_compiler_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs)).booleanValue();
		final StringBuilder b = new StringBuilder();
		// The default target is dist, and basedir '.' resolves against the build file's own
		// folder.
		b.append("<project name='build' default='dist' basedir='.'>\n");
		b.append("  <property name='src' location='" + gen + "src' />\n");
		b.append("  <property name='bin' location='" + gen + "bin' />\n");
		b.append("  <path id='lib.classpath'>\n");
		b.append("    <fileset dir='" + home + "jars' includes='*.jar' />\n");
		// Each included jar path is made absolute and passed through PpathLocation, and the result
		// is added inside the lib.classpath path element.
		for (final Object j : ((ConsCell)config.synthesized(Init.silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs)).toList()) {
			b.append(PpathLocation.invoke(originCtx, new StringCatter(new java.io.File(Util.demand(j).toString()).getAbsolutePath())).toString());
		}
		b.append("  </path>\n");
		b.append("  <target name='dist'>\n");
		b.append("    <mkdir dir='${bin}' />\n");
		// A single compile of the whole generated source tree into bin, shared by every jar built
		// below.
		b.append("    <javac srcdir='${src}' destdir='${bin}' classpathref='lib.classpath' includeantruntime='false' encoding='UTF-8' />\n");
		for (final Object g : ((ConsCell)context.childAsIs(2)).toList()) {
			// A grammar name "a:b" becomes package "a.b", so it produces jar "a.b.jar" with main
			// class "a.b.Main".
			final String pkg = ((StringCatter)Util.demand(g)).toString().replace(":", ".");
			// The jar starts the grammar's start class, with the jars it runs on on its class path by
			// their absolute URLs, so that a copy of it runs elsewhere too (or inside it for --onejar).
			b.append("    <makeurl property='" + pkg + ".classpath'><path refid='lib.classpath' /></makeurl>\n");
			// Every jar is built from the same whole bin folder; only the manifest differs between
			// grammars.
			b.append("    <jar destfile='" + pkg + ".jar' basedir='${bin}'>\n");
			b.append("      <manifest>\n");
			b.append("        <attribute name='Main-Class' value='" + pkg + ".Main' />\n");
			// Without onejar, the manifest's Class-Path is the URL list that makeurl stored in
			// this grammar's property.
			if (!onejar) {
				b.append("        <attribute name='Class-Path' value='${" + pkg + ".classpath}' />\n");
			}
			b.append("      </manifest>\n");
			if (onejar) {
				// With onejar, the home jars and each included jar are merged into this jar's
				// contents, and no Class-Path attribute is written.
				b.append("      <zipgroupfileset dir='" + home + "jars' includes='*.jar' />\n");
				for (final Object j : ((ConsCell)config.synthesized(Init.silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs)).toList()) {
					b.append("      <zipgroupfileset file='" + new java.io.File(Util.demand(j).toString()).getAbsolutePath() + "' />\n");
				}
			}
			b.append("    </jar>\n");
		}
		b.append("  </target>\n");
		b.append("</project>\n");
		return b.toString();
	}
	/**
	 * The folder path made absolute, keeping its closing "/".
	 */
	static String absolute(final String folder) {
		// java.io.File drops a trailing separator, so it is added back only when the input had
		// one. "gen/" from /w gives "/w/gen/", and "gen" gives "/w/gen".
		return new java.io.File(folder).getAbsolutePath() + (folder.endsWith("/") ? "/" : "");
	}
	public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {
		public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken positionally as config, benv, grammars; originCtx and annotations
			// are ignored.
			return new PgenBuild(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried type of three arguments (Decorated CmdArgs, BuildEnv, [String]) returning
			// DriverAction, with the arity 3 given to FunctionTypeRep.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		public final String toString() {
			return "silver:compiler:translation:java:driver:genBuild";
		}
	}
}
