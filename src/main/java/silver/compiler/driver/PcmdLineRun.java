/*
 * Runs the whole command-line build as a chain of stages, and every failing stage prints its
 * messages and returns exit code 1. The arguments are parsed first, and a version request prints
 * and returns 0. Then determineBuildEnv, checkPreBuild and buildRun run in turn, each taking the
 * IO token the previous stage returned, so that prints stay in order. After the build, parse
 * errors in any grammar stop the run, and so do failing messages from the semantic checks.
 * Otherwise the post-build operations are sorted and run, interfaces are written if the run
 * succeeds, and the run's result becomes the exit code.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.ConsCell;
import common.exceptions.TraceException;

import silver.compiler.driver.util.PrunAll;
import silver.compiler.driver.util.PsortUnits;
import silver.core.NEither;
import silver.core.Pioval;
import silver.core.Pleft;
import silver.core.Pright;

/**
 * The command-line driver: reads the arguments, prints the version or the usage text when asked or
 * needed, works out the build environment, checks and builds the grammars asked for with the parser
 * it is handed, runs the actions of the build and gives the exit code.
 */
public final class PcmdLineRun extends FunctionNode {

  /**
   * Positions of the three children; svParser is a NodeFactory taking two Strings to a ParseResult
   * of Root, as getType spells out.
   */
  public static final int i_args = 0;
  public static final int i_svParser = 1;
  public static final int i_ioin = 2;

  public PcmdLineRun(final Object child_args, final Object child_svParser, final Object child_ioin) {
    super();
    this.child_args = child_args;
    this.child_svParser = child_svParser;
    this.child_ioin = child_ioin;
  }

  private Object child_args;
  public final common.ConsCell getChild_args() {
    final common.ConsCell result = (common.ConsCell) Util.demand(child_args);
    child_args = result;
    return result;
  }

  private Object child_svParser;
  public final NodeFactory getChild_svParser() {
    final NodeFactory result = (NodeFactory) Util.demand(child_svParser);
    child_svParser = result;
    return result;
  }

  private Object child_ioin;
  public final common.IOToken getChild_ioin() {
    final common.IOToken result = (common.IOToken) Util.demand(child_ioin);
    child_ioin = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_args: return getChild_args();
  case i_svParser: return getChild_svParser();
  case i_ioin: return getChild_ioin();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_args: return this.child_args;
  case i_svParser: return this.child_svParser;
  case i_ioin: return this.child_ioin;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 3;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_cmdLineRun;
public static final  String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[][] childInheritedAttributes = new Lazy[3][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1, -1, -1 };
              public static final int[] localInhContextTypeVars = new int[num_local_attrs];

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

@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:compiler:driver:cmdLineRun";
  }

  public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object child_args, final Object child_svParser, final Object child_ioin) {
    try {
      final DecoratedNode context = new PcmdLineRun(child_args, child_svParser, child_ioin).decorate(originCtx);
      // childAsIs yields the child undecorated; the parser factory is later handed straight to
      // buildRun.
      final NodeFactory<?> svParser = (NodeFactory<?>)context.childAsIs(1);
      // io is reassigned after each stage, so every print follows the effects of the stages before
      // it.
      common.IOToken io = (common.IOToken)context.childAsIs(2);
      // parseArgs gives an Either: Left holds the error text to print, and otherwise child 0 is
      // the decorated CmdArgs; decorating against context lets its children be read.
      final DecoratedNode argResult = PparseArgs.invoke(originCtx, context.childAsIsLazy(0)).decorate(context, (Lazy[])null);
      // A bad command line: its message and the usage text, exit code 1.
      if (argResult.undecorate() instanceof Pleft) {
        // The message is printed as given, with no newline added here.
        return new Pioval(io.print(new StringCatter(((StringCatter)argResult.childAsIs(0)).toString())), Integer.valueOf(1));
      }
      final DecoratedNode a = (DecoratedNode)argResult.childAsIs(0);
      // The version flag is checked before the environment is worked out, so a version request
      // needs no home folder.
      if (((Boolean)a.synthesized(Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs)).booleanValue()) {
        // Implementation-Version is read from the jar manifest; when the package or its version is
        // absent, 'development build' is printed instead.
        final String v = PcmdLineRun.class.getPackage() == null ? null : PcmdLineRun.class.getPackage().getImplementationVersion();
        return new Pioval(io.print(new StringCatter("Version: " + (v == null ? "development build" : v) + "\n")), Integer.valueOf(0));
      }
      // determineBuildEnv returns an IOVal over Either, and in its convention Left is the
      // environment while Right is the list of errors.
      final DecoratedNode benvResult = PdetermineBuildEnv.invoke(originCtx, a, io).decorate(context, (Lazy[])null);
      io = (common.IOToken)benvResult.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      final DecoratedNode benvEither = ((NEither)benvResult.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).decorate(context, (Lazy[])null);
      if (benvEither.undecorate() instanceof Pright) {
        // Each environment error is printed on its own line.
        return new Pioval(io.print(new StringCatter(String.join("\n", PparseArgs.strings(benvEither.childAsIs(0))) + "\n")), Integer.valueOf(1));
      }
      // benv stays undecorated and is passed on to both checkPreBuild and buildRun.
      final Object benv = benvEither.childAsIs(0);
      final Object buildGrammars = a.synthesized(Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
      // Missing grammars and grammars without files stop the run before any parsing, and all such
      // problems are printed together.
      final DecoratedNode check = PcheckPreBuild.invoke(originCtx, benv, buildGrammars, io).decorate(context, (Lazy[])null);
      io = (common.IOToken)check.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      final java.util.List<String> problems = PparseArgs.strings(check.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal));
      if (!problems.isEmpty()) {
        return new Pioval(io.print(new StringCatter(String.join("\n", problems) + "\n")), Integer.valueOf(1));
      }
      // The value of buildRun's IOVal is a decorated Compilation holding the grammar specs and the
      // post-build operations.
      final DecoratedNode run = PbuildRun.invoke(originCtx, svParser, a, benv, buildGrammars, io).decorate(context, (Lazy[])null);
      io = (common.IOToken)run.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      final DecoratedNode unit = (DecoratedNode)run.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
      // Parse errors of any grammar stop the build before its actions run.
      boolean failed = false;
      for (Object s : ((ConsCell)unit.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation)).toList()) {
        // Each list element is demanded before use, since list cells may hold thunks.
        final java.util.List<String> errs = PparseArgs.strings(((DecoratedNode)Util.demand(s)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec));
        if (!errs.isEmpty()) {
          failed = true;
          io = io.print(new StringCatter(String.join("\n", errs) + "\n"));
        }
      }
      if (failed) {
        return new Pioval(io, Integer.valueOf(1));
      }
      // Then the messages of the checks of each grammar compiled from source that parsed (the home's
      // grammars come built); an error stops the build.
      for (Object s : ((ConsCell)unit.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation)).toList()) {
        final DecoratedNode spec = (DecoratedNode)Util.demand(s);
        // Only grammarRootSpec entries have their grammar's messages read here; every other kind
        // of spec is skipped.
        if (!(spec.undecorate() instanceof silver.compiler.driver.util.PgrammarRootSpec)) continue;
        final ConsCell msgs = (ConsCell)spec.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Grammar);
        // A grammar with no messages prints nothing and cannot fail the build.
        if (msgs.nil()) continue;
        io = io.print(new StringCatter(silver.langutil.PmessagesToString.invoke(originCtx, msgs).toString() + "\n"));
        // A message fails the build by its severity (2: error); with --warn-error a warning (1) does too.
        final int worst = ((Boolean)a.synthesized(Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? 1 : 2;
        // Each message is decorated to read its severity. failed is never reset, so one failing
        // message in any grammar fails the run, while the loop still prints every grammar's
        // messages.
        for (Object m : msgs.toList()) failed |= ((Integer)((common.Node)Util.demand(m)).decorate(context, (Lazy[])null).synthesized(silver.langutil.Init.silver_langutil_severity__ON__silver_langutil_Message)).intValue() >= worst;
      }
      if (failed) {
        // This exit comes only after all grammars' messages have been printed.
        return new Pioval(io, Integer.valueOf(1));
      }
      // Otherwise the actions of the build run in their order, and the first failing one gives the
      // code.
      final DecoratedNode ran = PrunAll.invoke(originCtx, PsortUnits.invoke(originCtx, unit.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation)), io).decorate(context, (Lazy[])null);
      // The run's value is an Integer exit code, and 0 means every action succeeded.
      io = (common.IOToken)ran.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      // Then the interface of each grammar that was checked is written for the next build, beside
      // the Java that the actions wrote again in place of the grammar's folder's files; with no Java
      // written, or an action failing, none is, so the next build translates the grammars.
      if (!((Boolean)a.synthesized(silver.compiler.translation.java.driver.Init.silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs)).booleanValue()
          && ((Integer)ran.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue() == 0)
        PbuildRun.writeInterfaces(context, (ConsCell)unit.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation));
      // The code from runAll is returned unchanged, so the first failing action's code becomes the
      // process exit code.
      return new Pioval(io, ran.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal));
    } catch (final Throwable t) {
      // Any failure is wrapped with the function's name for the Silver trace.
      throw new TraceException("Error while evaluating function silver:compiler:driver:cmdLineRun", t);
    }
  }

  public static final NodeFactory<silver.core.NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NIOVal> {
    public Factory() {}
    @Override
    public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are applied by position in the order args, svParser, ioin.
      return PcmdLineRun.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Encodes the type [String] (String String -> ParseResult<Root>) IOToken -> IOVal<Integer>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Integer")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:cmdLineRun";
    }
  }
}
