/*
 * Checks, before anything is built, that each requested grammar name resolves to a folder on the
 * build environment's grammar path, and that the folder holds at least one file with an allowed
 * grammar extension. invoke decorates a node over its three children and walks the requested names
 * in order. For each name it asks findGrammar for the first matching folder and grammarFiles for
 * that folder's source files, and it adds one message for each grammar that fails. The IO token
 * passes through untouched, and the messages come back as a Silver list of strings inside an
 * IOVal, so an empty list means every grammar passed. cmdLineRun calls it after the build
 * environment is settled and before any parsing.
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

import silver.compiler.driver.util.PgrammarToPath;
import silver.core.Pioval;

/**
 * Checks before a build that each grammar asked for can be found on the grammar path and has
 * grammar files. Gives the problems found.
 */
public final class PcheckPreBuild extends FunctionNode {

  /**
   * Child positions used by getChild, getChildLazy and the decorated node's child lookups; they
   * follow the constructor's argument order.
   */
  public static final int i_benv = 0;
  public static final int i_buildGrammars = 1;
  public static final int i_ioin = 2;

  public PcheckPreBuild(final Object child_benv, final Object child_buildGrammars, final Object child_ioin) {
    super();
    this.child_benv = child_benv;
    this.child_buildGrammars = child_buildGrammars;
    this.child_ioin = child_ioin;
  }

  /**
   * Holds either a thunk or the demanded value; the getter demands it once and stores the result,
   * so later reads skip evaluation.
   */
  private Object child_benv;
  public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
    final silver.compiler.driver.util.NBuildEnv result = (silver.compiler.driver.util.NBuildEnv) Util.demand(child_benv);
    child_benv = result;
    return result;
  }

  private Object child_buildGrammars;
  public final common.ConsCell getChild_buildGrammars() {
    final common.ConsCell result = (common.ConsCell) Util.demand(child_buildGrammars);
    child_buildGrammars = result;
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
  case i_benv: return getChild_benv();
  case i_buildGrammars: return getChild_buildGrammars();
  case i_ioin: return getChild_ioin();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_benv: return this.child_benv;
  case i_buildGrammars: return this.child_buildGrammars;
  case i_ioin: return this.child_ioin;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 3;
}

/**
 * Local attribute tables are sized by the count Init keeps for this function, and the arrays are
 * static, so every instance shares them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_checkPreBuild;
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
    return "silver:compiler:driver:checkPreBuild";
  }

  public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object child_benv, final Object child_buildGrammars, final Object child_ioin) {
    try {
      final DecoratedNode context = new PcheckPreBuild(child_benv, child_buildGrammars, child_ioin).decorate(originCtx);
      // Child 0 is decorated so that the grammar path can be read as a synthesized attribute, both
      // here and inside findGrammar.
      final DecoratedNode benv = context.childDecorated(0);
      final java.util.ArrayList<String> errors = new java.util.ArrayList<String>();
      // Every grammar asked for must be a folder of grammar files on the grammar path.
      for (final String g : PparseArgs.strings(context.childAsIs(1))) {
        // Each name is wrapped back into a StringCatter because grammarToPath takes the Silver
        // string form.
        final String dir = findGrammar(originCtx, benv, new StringCatter(g));
        // A missing folder reports the whole search path joined with commas, so with entries a/,
        // b/ and h/grammars/ the message ends 'a/, b/, h/grammars/'.
        if (dir == null) {
          errors.add("Grammar '" + g + "' could not be found on the grammar path: " + String.join(", ", PparseArgs.strings(benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv))));
        } else if (grammarFiles(dir).length == 0) {
          errors.add("Grammar '" + g + "' has no grammar files in " + dir);
        }
      }
      // The IO token is returned lazily as received, because this check only reads the file system
      // through java.io and prints nothing.
      return new Pioval(context.childAsIsLazy(2), PparseArgs.list(PparseArgs.catters(errors)));
    } catch (final Throwable t) {
      // Any failure, including a ClassCastException from a child of the wrong type, is wrapped
      // with the function's name for the Silver trace.
      throw new TraceException("Error while evaluating function silver:compiler:driver:checkPreBuild", t);
    }
  }

  /**
   * The folder of grammar g on the grammar path of benv: the first one that holds it, or null.
   */
  static String findGrammar(final OriginContext originCtx, final DecoratedNode benv, final StringCatter g) {
    // rel is appended directly to each path entry with no separator between them, so each entry
    // must already end in a slash, which determineBuildEnv ensures with endWithSlash.
    final String rel = PgrammarToPath.invoke(originCtx, g).toString();
    for (final String p : PparseArgs.strings(benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv))) {
      // The first entry that forms an existing directory wins, so an earlier -I folder shadows a
      // later entry that holds the same grammar.
      if (new java.io.File(p + rel).isDirectory()) {
        return p + rel;
      }
    }
    return null;
  }

  /**
   * The grammar source files of a folder, by name.
   */
  static java.io.File[] grammarFiles(final String dir) {
    // Extensions are matched with endsWith against the whole file name, with no separate check of
    // a dot before them.
    final java.util.List<String> exts = PparseArgs.strings(silver.compiler.driver.util.Init.global_allowedSilverFileExtensions.eval());
    final java.io.File[] files = new java.io.File(dir).listFiles(new java.io.FileFilter() {
      public boolean accept(final java.io.File f) {
        if (!f.isFile()) return false;
        for (final String e : exts) { if (f.getName().endsWith(e)) return true; }
        return false;
      }
    });
    // listFiles returns null when dir is not a readable directory or an I/O error occurs; that
    // case is treated as a folder with no files.
    final java.io.File[] result = files == null ? new java.io.File[0] : files;
    // Files are sorted by abstract pathname, so the order stays the same no matter what order the
    // file system lists them in.
    java.util.Arrays.sort(result);
    return result;
  }

  public static final NodeFactory<silver.core.NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NIOVal> {
    public Factory() {}
    @Override
    public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are applied by position in the order benv, buildGrammars, ioin; named arguments
      // are ignored.
      return PcheckPreBuild.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Encodes the type BuildEnv ::= [String] IOToken -> IOVal<[String]> as nested applications
      // of a three-argument function type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:checkPreBuild";
    }
  }
}
