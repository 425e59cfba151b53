/*
 * Builds the build environment from the parsed options, falling back to environment variables for
 * each of its three parts: the home folder, the folder for generated output and the ordered
 * grammar search path. The home comes from its option or from SILVER_HOME, and it is the only
 * value whose absence is reported as an error. The generated folder falls back to SILVER_GEN and
 * then to a subfolder of the home. The result is an IOVal over Either whose Left carries the
 * environment and whose Right carries the errors, and the IO token passes through unchanged.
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

import silver.compiler.driver.util.PbuildEnv;
import silver.compiler.driver.util.PendWithSlash;
import silver.core.Pioval;
import silver.core.Pleft;
import silver.core.Pright;

/**
 * Works out where the build reads and writes, from the options and the environment variables
 * SILVER_HOME, SILVER_GEN and GRAMMAR_PATH. Gives the build environment, or the reasons there is
 * none.
 */
public final class PdetermineBuildEnv extends FunctionNode {

  /**
   * Child positions: 0 is the decorated CmdArgs and 1 is the IO token.
   */
  public static final int i_a = 0;
  public static final int i_ioin = 1;

  public PdetermineBuildEnv(final Object child_a, final Object child_ioin) {
    super();
    this.child_a = child_a;
    this.child_ioin = child_ioin;
  }

  private Object child_a;
  public final common.DecoratedNode getChild_a() {
    final common.DecoratedNode result = (common.DecoratedNode) Util.demand(child_a);
    child_a = result;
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
  case i_a: return getChild_a();
  case i_ioin: return getChild_ioin();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_a: return this.child_a;
  case i_ioin: return this.child_ioin;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_determineBuildEnv;
public static final  String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[][] childInheritedAttributes = new Lazy[2][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1, -1 };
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
    return "silver:compiler:driver:determineBuildEnv";
  }

  public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object child_a, final Object child_ioin) {
    try {
      final DecoratedNode context = new PdetermineBuildEnv(child_a, child_ioin).decorate(originCtx);
      final DecoratedNode a = (DecoratedNode)context.childAsIs(0);
      // Each option comes as a list; only its first element is used for the home and the generated
      // folder, while every search entry is kept in order.
      final java.util.List<String> homeOpt = PparseArgs.strings(a.synthesized(Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs));
      final java.util.List<String> genOpt = PparseArgs.strings(a.synthesized(Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs));
      final java.util.List<String> searchOpt = PparseArgs.strings(a.synthesized(Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs));
      // An option wins over the environment variable of the same role.
      final String home = !homeOpt.isEmpty() ? homeOpt.get(0) : System.getenv("SILVER_HOME");
      final java.util.ArrayList<String> errors = new java.util.ArrayList<String>();
      // An empty home, whether from the option or from SILVER_HOME, counts as missing, just like
      // an unset one.
      if (home == null || home.isEmpty()) {
        errors.add("No home folder: give --silver-home or set SILVER_HOME.");
      }
      final String genEnv = System.getenv("SILVER_GEN");
      // The order for gen is the option, then a non-empty SILVER_GEN, then the home plus
      // 'generated', so a home of /opt/s gives /opt/s/generated. With no home, gen becomes empty,
      // but errors is then non-empty and no environment is built.
      final String gen = !genOpt.isEmpty() ? genOpt.get(0) : (genEnv != null && !genEnv.isEmpty()) ? genEnv : (home == null ? "" : PendWithSlash.invoke(originCtx, new StringCatter(home)).toString() + "generated");
      // The grammar path: the -I folders in order, then GRAMMAR_PATH, then the home's grammars
      // folder.
      final java.util.ArrayList<Object> path = new java.util.ArrayList<Object>();
      for (final String p : searchOpt) {
        // Each entry is made to end with a slash, because checkPreBuild appends a grammar's
        // relative path directly to it.
        path.add(PendWithSlash.invoke(originCtx, new StringCatter(p)));
      }
      final String gp = System.getenv("GRAMMAR_PATH");
      if (gp != null) {
        // GRAMMAR_PATH is split on the platform path separator, and empty pieces, such as the one
        // in 'a::b' on Unix or one left by a trailing separator, are dropped.
        for (final String p : gp.split(java.io.File.pathSeparator)) {
          if (!p.isEmpty()) path.add(PendWithSlash.invoke(originCtx, new StringCatter(p)));
        }
      }
      // The home's grammars folder goes last, so a grammar of the same name found through -I or
      // GRAMMAR_PATH shadows the one in the home.
      if (home != null && !home.isEmpty()) {
        path.add(new StringCatter(PendWithSlash.invoke(originCtx, new StringCatter(home)).toString() + "grammars/"));
      }
      // Errors are checked only after the path is built, and in that case the path is discarded.
      if (!errors.isEmpty()) {
        return new Pioval(context.childAsIsLazy(1), new Pright(PparseArgs.list(PparseArgs.catters(errors))));
      }
      // gen is slash-terminated here as well, while home is stored exactly as given.
      return new Pioval(context.childAsIsLazy(1), new Pleft(new PbuildEnv(new StringCatter(home), PendWithSlash.invoke(originCtx, new StringCatter(gen)), PparseArgs.list(path))));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:driver:determineBuildEnv", t);
    }
  }

  public static final NodeFactory<silver.core.NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NIOVal> {
    public Factory() {}
    @Override
    public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are applied by position in the order a, ioin.
      return PdetermineBuildEnv.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Encodes the type Decorated CmdArgs IOToken -> IOVal<Either<BuildEnv [String]>>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:determineBuildEnv";
    }
  }
}
