/*
 * Runs one build. It walks a worklist starting from the grammars asked for, finds each grammar's
 * folder, and either parses its files with the handed-in parser or, for an imported grammar with
 * unchanged files, reads the spec saved in its interface file. Specs read from interfaces that
 * import a re-parsed grammar are then parsed as well, until nothing changes. Every spec is
 * decorated with the arguments and a shared name-to-spec map, and the result pairs the IO token
 * with a Compilation. writeInterfaces saves parsed, message-free grammars for the next build, and
 * readInterface accepts a file only if it still matches.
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

import silver.compiler.driver.util.NRootSpec;
import silver.compiler.driver.util.Pcompilation;
import silver.compiler.driver.util.PerrorRootSpec;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.NParseResult;
import silver.core.Pioval;

/**
 * Builds the grammars asked for: finds each on the grammar path, reads and parses its files with
 * the parser it is handed, and gives the compilation of the grammars found.
 */
public final class PbuildRun extends FunctionNode {

  /**
   * Positions of the five children, used by getChild, getChildLazy and the positional
   * Factory.invoke; they must match the constructor's argument order.
   */
  public static final int i_svParser = 0;
  public static final int i_a = 1;
  public static final int i_benv = 2;
  public static final int i_buildGrammars = 3;
  public static final int i_ioin = 4;

  public PbuildRun(final Object child_svParser, final Object child_a, final Object child_benv, final Object child_buildGrammars, final Object child_ioin) {
    super();
    this.child_svParser = child_svParser;
    this.child_a = child_a;
    this.child_benv = child_benv;
    this.child_buildGrammars = child_buildGrammars;
    this.child_ioin = child_ioin;
  }

  private Object child_svParser;
  /**
   * Each getter forces its child on first use and stores the forced value back in the field, so
   * later calls and getChildLazy see the value rather than the thunk.
   */
  public final NodeFactory getChild_svParser() {
    final NodeFactory result = (NodeFactory) Util.demand(child_svParser);
    child_svParser = result;
    return result;
  }

  private Object child_a;
  public final common.DecoratedNode getChild_a() {
    final common.DecoratedNode result = (common.DecoratedNode) Util.demand(child_a);
    child_a = result;
    return result;
  }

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
  case i_svParser: return getChild_svParser();
  case i_a: return getChild_a();
  case i_benv: return getChild_benv();
  case i_buildGrammars: return getChild_buildGrammars();
  case i_ioin: return getChild_ioin();
  // An index outside 0 to 4 gives null rather than an error.
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_svParser: return this.child_svParser;
  case i_a: return this.child_a;
  case i_benv: return this.child_benv;
  case i_buildGrammars: return this.child_buildGrammars;
  case i_ioin: return this.child_ioin;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 5;
}

/**
 * Sized from the buildRun counter in Init when this class initializes; all the local tables below
 * use that size.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_buildRun;
public static final  String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[][] childInheritedAttributes = new Lazy[5][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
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
    return "silver:compiler:driver:buildRun";
  }

  public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object child_svParser, final Object child_a, final Object child_benv, final Object child_buildGrammars, final Object child_ioin) {
    try {
      // The node is decorated so its children can be read through the context; benv's silverGen
      // attribute gives the generated folder used for every interface path.
      final DecoratedNode context = new PbuildRun(child_svParser, child_a, child_benv, child_buildGrammars, child_ioin).decorate(originCtx);
      final DecoratedNode benv = context.childDecorated(2);
      final StringCatter gen = (StringCatter)benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
      // childAsIs reads the parser and the IO token as stored, without decorating them.
      final NodeFactory<?> parser = (NodeFactory<?>)context.childAsIs(0);
      final java.util.ArrayList<Object> specs = new java.util.ArrayList<Object>();
      common.IOToken io = (common.IOToken)context.childAsIs(4);
      // The grammars asked for, then every grammar that a file of one of them imports, each built once.
      final java.util.ArrayList<String> todo = new java.util.ArrayList<String>(new java.util.LinkedHashSet<String>(PparseArgs.strings(context.childAsIs(3))));
      // The LinkedHashSet drops repeats but keeps first order: for the request [a, b, a] the
      // worklist starts [a, b] and requested is 2. Every name at an index below requested was
      // asked for; every name appended later was not.
      final int requested = todo.size();
      // Every grammar sees silver:core without importing it, so it is built with them.
      if (!todo.contains("silver:core")) todo.add("silver:core");
      final java.util.ArrayList<Object> named = new java.util.ArrayList<Object>();
      // A one-element holder. The equations built below must capture a final variable, but the map
      // they return is made only after all specs are decorated.
      final Object[] compiledGrammars = new Object[1];
      // An imported grammar whose files are unchanged since the interface file of its last build was
      // written is read from that file; it is parsed again when a grammar it imports is parsed again.
      final java.util.Map<String, NRootSpec> made = new java.util.LinkedHashMap<String, NRootSpec>();
      // imports maps a grammar to the names its files import, followed by its optional grammars.
      // parse or readInterface fills it for every grammar put into made, and dirs keeps each
      // folder so a later re-parse can reach it.
      final java.util.Map<String, java.util.List<String>> imports = new java.util.HashMap<String, java.util.List<String>>();
      final java.util.Map<String, String> dirs = new java.util.HashMap<String, String>();
      for (int next = 0; next < todo.size(); next++) {
        final String g = todo.get(next);
        // A grammar that is not on the grammar path, or whose folder holds no grammar files, is left
        // out of the grammar list.
        final String dir = PcheckPreBuild.findGrammar(originCtx, benv, new StringCatter(g));
        if (dir == null || PcheckPreBuild.grammarFiles(dir).length == 0) continue;
        dirs.put(g, dir);
        // The grammars asked for are always checked from their files, so that their messages show.
        NRootSpec spec = next < requested ? null : readInterface(context, g, dir, gen, imports);
        // A null spec means the grammar was asked for, or its interface is missing, stale or
        // unreadable. Its files are then parsed, and the IO token advanced by the reads is carried
        // forward.
        if (spec == null) {
          final Object[] parsed = parse(context, parser, g, dir, gen, io, imports);
          spec = (NRootSpec)parsed[0];
          io = (common.IOToken)parsed[1];
        }
        made.put(g, spec);
        // An error spec records no imports, so a grammar that fails to parse pulls in no further
        // grammars.
        for (final String i : imports.get(g)) if (!todo.contains(i)) todo.add(i);
      }
      // Runs until a full pass re-parses nothing. Example: b imports a and c imports b, all three
      // imported; a's files changed, so a was parsed while b and c were read from interfaces. A
      // pass parses b because a was parsed, then parses c because b now is. Each pass turns at
      // least one interface spec into a parsed one and none back, so the passes end.
      boolean changed = true;
      while (changed) {
        changed = false;
        for (final String g : made.keySet()) {
          if (!(made.get(g) instanceof silver.compiler.driver.util.PinterfaceRootSpec)) continue;
          for (final String i : imports.get(g)) {
            if (made.containsKey(i) && !(made.get(i) instanceof silver.compiler.driver.util.PinterfaceRootSpec)) {
              final Object[] parsed = parse(context, parser, g, dirs.get(g), gen, io, imports);
              // Replacing the value of a key already present is not a structural change, so the
              // iteration over keySet carries on. The break stops at the first parsed import
              // because g has already been re-parsed.
              made.put(g, (NRootSpec)parsed[0]);
              io = (common.IOToken)parsed[1];
              changed = true;
              break;
            }
          }
        }
      }
      // Iteration follows made's insertion order, which is worklist order, so specs and named line
      // up one to one.
      for (final String g : made.keySet()) {
        // Each grammar is checked with the options of the build.
        final Lazy[] inhs = new Lazy[silver.compiler.driver.util.NRootSpec.num_inh_attrs];
        inhs[silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode c) { return c.childAsIs(1); } };
        // and with every grammar of the build as the grammars it may import.
        inhs[silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode c) { return compiledGrammars[0]; } };
        // The equation reads the holder when it is evaluated, not now; if it were evaluated before
        // the map is stored below, it would give null.
        specs.add(made.get(g).decorate(context, inhs));
        named.add(new silver.core.Ppair(new StringCatter(g), specs.get(specs.size() - 1)));
      }
      // Folds the name–spec pairs into an empty tree map ordered by string comparison; this is the
      // value every spec's compiledGrammars equation returns.
      compiledGrammars[0] = silver.util.treemap.Padd.invoke(originCtx, new silver.core.Isilver_core_Ord_String(), PparseArgs.list(named), silver.util.treemap.Pempty.invoke(originCtx, new silver.core.Isilver_core_Ord_String()));
      final ConsCell list = PparseArgs.list(specs);
      // The grammars compiled from source: all but those of the home's grammars folder, whose
      // classes are in the home's jars.
      final String homeGrammars = new java.io.File(silver.compiler.driver.util.PendWithSlash.invoke(originCtx, benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv)).toString() + "grammars").getCanonicalPath() + java.io.File.separator;
      // The trailing separator limits the prefix test to whole folders. With home grammars at
      // /h/grammars/, a source in /h/grammars/x is left out, but one in /h/grammarsx/y is built.
      final java.util.ArrayList<Object> built = new java.util.ArrayList<Object>();
      for (final Object s : specs) {
        // Both sides are canonical paths, so symbolic links and relative parts do not change the
        // outcome of the comparison.
        if (!new java.io.File(((DecoratedNode)s).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString()).getCanonicalPath().startsWith(homeGrammars)) built.add(s);
      }
      // The Compilation gets the grammars to build, every spec of the run, and the arguments and
      // build environment as stored.
      return new Pioval(io, new Pcompilation(PparseArgs.list(built), list, context.childAsIsLazy(1), context.childAsIsLazy(2)).decorate(context, (Lazy[])null));
    } catch (final Throwable t) {
      // Every failure, checked or not, is rethrown wrapped with this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:driver:buildRun", t);
    }
  }

  /**
   * Parses the files of grammar g in dir: a grammar spec, or an error spec when a file does not
   * parse. Records the grammars its files import. Answers the spec and the IO token after.
   */
  static Object[] parse(final DecoratedNode context, final NodeFactory<?> parser, final String g, final String dir, final StringCatter gen, common.IOToken io, final java.util.Map<String, java.util.List<String>> imports) {
    final OriginContext originCtx = context.originCtx;
    final java.util.ArrayList<Object> roots = new java.util.ArrayList<Object>();
    final java.util.ArrayList<Object> errors = new java.util.ArrayList<Object>();
    // time is the newest lastModified of the files in whole seconds (5999 ms counts as 5).
    // readInterface uses the same rule, so the stored value and a fresh one can be compared.
    long time = 0;
    for (final java.io.File f : PcheckPreBuild.grammarFiles(dir)) {
      time = Math.max(time, f.lastModified() / 1000);
      // Each read takes the current IO token and yields the next, so files are read strictly in
      // the order grammarFiles gives.
      final DecoratedNode text = io.readFile(new StringCatter(f.getPath())).decorate(context, (Lazy[])null);
      io = (common.IOToken)text.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      // Each file is parsed by the parser the driver is handed, under its own name.
      final DecoratedNode r = ((NParseResult)parser.invoke(originCtx, new Object[] { text.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal), new StringCatter(f.getPath()) }, null)).decorate(context, (Lazy[])null);
      if (((Boolean)r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)).booleanValue()) {
        roots.add(r.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult));
      } else {
        // The undecorated ParseResult is kept for the error spec, and parsing continues, so every
        // bad file of the grammar is collected.
        errors.add(r.undecorate());
      }
    }
    // Any failed file makes the whole grammar an error spec with no imports recorded, even when
    // its other files parsed.
    if (!errors.isEmpty()) {
      imports.put(g, new java.util.ArrayList<String>());
      return new Object[] { new PerrorRootSpec(PparseArgs.list(errors), new StringCatter(g), new StringCatter(dir), Integer.valueOf((int)time), gen), io };
    }
    // Imports come first and optional grammars after; readInterface builds the same order.
    final java.util.List<String> needed = importedGrammars(context, roots);
    // An optional grammar is built with the grammar that names it.
    needed.addAll(moduleStmtLists(context, roots, silver.compiler.definition.core.Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt));
    imports.put(g, needed);
    return new Object[] { new PgrammarRootSpec(grammarOf(roots), new StringCatter(g), new StringCatter(dir), Integer.valueOf((int)time), gen), io };
  }

  /**
   * The interface file of grammar g in the generated folder.
   */
  static java.io.File interfaceFile(final OriginContext originCtx, final StringCatter gen, final String g) {
    // Joins the generated folder, src/, the grammar's path and Silver.svi with no separator added,
    // so gen is used exactly as given.
    return new java.io.File(gen.toString() + "src/" + silver.compiler.driver.util.PgrammarToPath.invoke(originCtx, new StringCatter(g)) + "Silver.svi");
  }

  /**
   * The spec of grammar g read from its interface file, when that file is whole and was written
   * from the files now in dir (same folder, same newest time); else null. Records its imports.
   */
  static NRootSpec readInterface(final DecoratedNode context, final String g, final String dir, final StringCatter gen, final java.util.Map<String, java.util.List<String>> imports) {
    final OriginContext originCtx = context.originCtx;
    final java.io.File file = interfaceFile(originCtx, gen, g);
    if (!file.isFile()) return null;
    long time = 0;
    // Computes the same newest-time value as parse, while checking every file against the
    // interface file's own modification time.
    for (final java.io.File f : PcheckPreBuild.grammarFiles(dir)) {
      time = Math.max(time, f.lastModified() / 1000);
      // A file changed after the interface was written (even within the same second) is read again.
      if (f.lastModified() >= file.lastModified()) return null;
    }
    try {
      final DecoratedNode read = silver.reflect.nativeserialize.PnativeDeserialize.invoke(originCtx, new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), java.nio.file.Files.readAllBytes(file.toPath())).decorate(context, (Lazy[])null);
      // Deserializing gives an Either; anything but Pright means the bytes did not decode as
      // interface items.
      if (!(read.undecorate() instanceof silver.core.Pright)) return null;
      final silver.compiler.driver.util.NInterfaceItems items = (silver.compiler.driver.util.NInterfaceItems)read.childAsIs(0);
      final NRootSpec spec = new silver.compiler.driver.util.PinterfaceRootSpec(items, gen);
      final DecoratedNode d = spec.decorate(context, (Lazy[])null);
      // Items that report errors of their own are not used.
      if (!((ConsCell)d.childDecorated(0).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems)).nil()) return null;
      // The name, folder and newest time stored in the interface must all match the current ones;
      // moving the folder or changing a file's second fails here.
      if (!g.equals(d.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec).toString())
          || !dir.equals(d.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString())
          || ((Integer)d.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec)).intValue() != (int)time) return null;
      // The files that its declarations name are the grammar's files now (none removed, none added).
      final java.util.Set<String> files = new java.util.HashSet<String>();
      for (final java.io.File f : PcheckPreBuild.grammarFiles(dir)) files.add(f.getPath());
      if (!files.equals(declaringFiles(d))) return null;
      final java.util.List<String> optional = new java.util.ArrayList<String>();
      // Module names become the imports, and the optional grammars are put after them. With module
      // names [x, y] and optional [z], imports is [x, y, z], the order parse records.
      for (final Object item : silver.compiler.driver.util.PinterfaceRootSpec.items(d.childDecorated(0))) {
        if (((DecoratedNode)item).undecorate() instanceof silver.compiler.driver.util.PmoduleNamesInterfaceItem) {
          imports.put(g, PparseArgs.strings(((silver.compiler.driver.util.PmoduleNamesInterfaceItem)((DecoratedNode)item).undecorate()).getChild_val()));
        }
        final Object o = ((DecoratedNode)item).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem);
        if (o instanceof silver.core.Pjust) optional.addAll(PparseArgs.strings(((silver.core.Pjust)o).getChild(0)));
      }
      optional.addAll(0, imports.get(g));
      imports.put(g, optional);
      return spec;
    } catch (final java.io.IOException | common.exceptions.SilverException e) {
      // An interface that cannot be read is built again from the grammar's files.
      return null;
    }
  }

  /**
   * Writes the interface file of each grammar of the build that was parsed and checked without a
   * message (specs), so that the next build can read it instead of the grammar's files.
   */
  public static void writeInterfaces(final DecoratedNode context, final ConsCell specs) throws java.io.IOException {
    final OriginContext originCtx = context.originCtx;
    final java.util.Map<String, java.util.List<String>> imports = new java.util.HashMap<String, java.util.List<String>>();
    final java.util.List<DecoratedNode> all = new java.util.ArrayList<DecoratedNode>();
    // First pass: imports of every spec, parsed or read, so the dependency closure below can pass
    // through grammars that were not re-parsed. For a parsed spec only its import statements are
    // recorded here.
    for (final Object s : specs.toList()) {
      final DecoratedNode spec = (DecoratedNode)Util.demand(s);
      all.add(spec);
      final String g = spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec).toString();
      if (spec.undecorate() instanceof PgrammarRootSpec) {
        final java.util.List<Object> roots = new java.util.ArrayList<Object>();
        // Walks the PconsGrammar chain, where child 0 is a file's Root and child 1 is the rest.
        for (Object gs = spec.undecorate().getChild(0); gs instanceof silver.compiler.definition.core.PconsGrammar; gs = ((common.Node)gs).getChild(1)) roots.add(((common.Node)gs).getChild(0));
        imports.put(g, importedGrammars(context, roots));
      } else if (spec.undecorate() instanceof silver.compiler.driver.util.PinterfaceRootSpec) {
        for (final Object item : silver.compiler.driver.util.PinterfaceRootSpec.items(spec.childDecorated(0))) {
          if (((DecoratedNode)item).undecorate() instanceof silver.compiler.driver.util.PmoduleNamesInterfaceItem) {
            imports.put(g, PparseArgs.strings(((silver.compiler.driver.util.PmoduleNamesInterfaceItem)((DecoratedNode)item).undecorate()).getChild_val()));
          }
        }
      }
    }
    // Only parsed specs are written; this method leaves the files of interface specs untouched.
    for (final DecoratedNode spec : all) {
      if (!(spec.undecorate() instanceof PgrammarRootSpec)) continue;
      final String g = spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec).toString();
      // A grammar with messages has none: it is checked again, and its messages shown, next time.
      if (!((ConsCell)spec.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Grammar)).nil()) {
        interfaceFile(originCtx, (StringCatter)spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec), g).delete();
        continue;
      }
      final java.util.List<Object> roots = new java.util.ArrayList<Object>();
      for (Object gs = spec.undecorate().getChild(0); gs instanceof silver.compiler.definition.core.PconsGrammar; gs = ((common.Node)gs).getChild(1)) roots.add(((common.Node)gs).getChild(0));
      // Every grammar it depends on, itself first.
      final java.util.List<String> deps = new java.util.ArrayList<String>();
      deps.add(g);
      // Breadth-first closure over imports: if g imports a and a imports b, deps is [g, a, b]. A
      // name with no imports entry adds nothing, and the contains check stops cycles.
      for (int k = 0; k < deps.size(); k++) {
        final java.util.List<String> is = imports.get(deps.get(k));
        if (is != null) for (final String i : is) if (!deps.contains(i)) deps.add(i);
      }
      // The items stored are: name, folder and newest time (checked by readInterface); the
      // imports, exported, optional and conditional-build lists; the full dependency list; then
      // the declarations, syntax, parser specs and flow data.
      final Object[] items = new Object[] {
        new silver.compiler.driver.util.PdeclaredNameInterfaceItem(new StringCatter(g)),
        new silver.compiler.driver.util.PgrammarSourceInterfaceItem(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec)),
        new silver.compiler.driver.util.PgrammarTimeInterfaceItem(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec)),
        new silver.compiler.driver.util.PmoduleNamesInterfaceItem(stringList(imports.get(g))),
        new silver.compiler.driver.util.PexportedGrammarsInterfaceItem(stringList(moduleStmtLists(context, roots, silver.compiler.definition.core.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt))),
        new silver.compiler.driver.util.PoptionalGrammarsInterfaceItem(stringList(moduleStmtLists(context, roots, silver.compiler.definition.core.Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt))),
        new silver.compiler.driver.util.PcondBuildInterfaceItem(PparseArgs.list(moduleStmtLists(context, roots, silver.compiler.definition.core.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt))),
        new silver.compiler.driver.util.PallGrammarDependenciesInterfaceItem(stringList(deps)),
        new silver.compiler.driver.util.PdefsInterfaceItem(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec)),
        new silver.compiler.driver.util.PoccursDefsInterfaceItem(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)),
        new silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem(silver.compiler.definition.concrete_syntax.PparserSpec.grammarSyntax(spec)),
        new silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem(spec.synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec)),
        new silver.compiler.definition.flow.env.PflowDefsInterfaceItem(spec.synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec)),
        new silver.compiler.definition.flow.env.PspecDefsInterfaceItem(spec.synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec)),
        new silver.compiler.definition.flow.env.PrefDefsInterfaceItem(spec.synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec)) };
      Object list = new silver.compiler.driver.util.PnilInterfaceItem();
      // The list is built from the end back, so the items keep this array's order.
      for (int k = items.length - 1; k >= 0; k--) list = new silver.compiler.driver.util.PconsInterfaceItem(items[k], list);
      final DecoratedNode out = silver.reflect.nativeserialize.PnativeSerialize.invoke(originCtx, list).decorate(context, (Lazy[])null);
      final java.io.File file = interfaceFile(originCtx, (StringCatter)spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec), g);
      // Pright means the items serialized. Parent folders are created first, and an existing file
      // is overwritten.
      if (out.undecorate() instanceof silver.core.Pright) {
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), (byte[])out.childAsIs(0));
      } else {
        // A grammar whose declarations cannot be written has no interface: it is parsed next time.
        file.delete();
      }
    }
  }

  /**
   * Turns a Java list into a Silver string list in the same order; null becomes the empty list.
   */
  static ConsCell stringList(final java.util.List<String> l) {
    ConsCell result = ConsCell.nil;
    if (l != null) for (int k = l.size() - 1; k >= 0; k--) result = new ConsCell(new StringCatter(l.get(k)), result);
    return result;
  }

  /**
   * The names of the grammars that the import statements of the parsed files (Roots) name.
   */
  static java.util.List<String> importedGrammars(final DecoratedNode context, final java.util.List<Object> roots) {
    // Child 2 of a Root is its import list, walked through the PconsImportStmts chain. From each
    // statement it takes child 1 and keeps a name only when that node's first child is a QName, so
    // import forms without one add nothing. The name is read by decorating the QName with no
    // inherited attributes, and repeats are kept.
    final java.util.List<String> names = new java.util.ArrayList<String>();
    for (final Object r : roots) {
      for (Object ims = ((common.Node)Util.demand(r)).getChild(2); ims instanceof silver.compiler.definition.core.PconsImportStmts; ims = ((common.Node)ims).getChild(1)) {
        final common.Node m = (common.Node)((common.Node)((common.Node)ims).getChild(0)).getChild(1);
        if (m.getNumberOfChildren() > 0 && m.getChild(0) instanceof silver.compiler.definition.core.NQName) {
          names.add(((common.Node)m.getChild(0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
        }
      }
    }
    return names;
  }

  /**
   * The values of list attribute attr of the module statements (option ...) of the parsed files (Roots).
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static java.util.List moduleStmtLists(final DecoratedNode context, final java.util.List<Object> roots, final int attr) {
    // Child 1 of a Root is its module statement list. Each statement's list attribute attr is
    // read, and the values are joined in file order, then statement order.
    final java.util.List<Object> values = new java.util.ArrayList<Object>();
    for (final Object r : roots) {
      for (Object ms = ((common.Node)Util.demand(r)).getChild(1); ms instanceof silver.compiler.definition.core.PconsModuleStmts; ms = ((common.Node)ms).getChild(1)) {
        values.addAll(((ConsCell)((common.Node)((common.Node)ms).getChild(0)).decorate(context, (Lazy[])null).synthesized(attr)).toList());
      }
    }
    final java.util.List<Object> result = new java.util.ArrayList<Object>();
    // Strings come back as Java strings and other values are forced, so callers get plain values.
    for (final Object v : values) result.add(v instanceof StringCatter ? v.toString() : Util.demand(v));
    return result;
  }

  /**
   * The files that the declarations of an interface's grammar (spec) were read from.
   */
  static java.util.Set<String> declaringFiles(final DecoratedNode spec) {
    // Collects the file name of every source location in the spec's defs and occursDefs. Each
    // EnvItem child is first turned into its declaration, then any child or def with a
    // sourceLocation annotation adds its file. Using a set lets readInterface compare with the
    // current files regardless of order or repeats.
    final java.util.Set<String> files = new java.util.HashSet<String>();
    final java.util.List<Object> defs = new java.util.ArrayList<Object>(((ConsCell)spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec)).toList());
    defs.addAll(((ConsCell)spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)).toList());
    for (final Object def : defs) {
      final common.Node n = (common.Node)Util.demand(def);
      for (int c = 0; c < n.getNumberOfChildren(); c++) {
        Object dcl = n.getChild(c);
        if (dcl instanceof silver.compiler.definition.env.NEnvItem) dcl = ((common.Node)dcl).decorate(common.TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
        dcl = Util.demand(dcl);
        if (dcl instanceof silver.compiler.definition.env.AsourceLocation) {
          files.add(((silver.core.Ploc)((silver.compiler.definition.env.AsourceLocation)dcl).getAnno_silver_compiler_definition_env_sourceLocation()).getChild_filename().toString());
        }
      }
      if (n instanceof silver.compiler.definition.env.AsourceLocation) {
        files.add(((silver.core.Ploc)((silver.compiler.definition.env.AsourceLocation)n).getAnno_silver_compiler_definition_env_sourceLocation()).getChild_filename().toString());
      }
    }
    return files;
  }

  /**
   * The Grammar tree of the parsed files of a grammar, made with the Grammar list productions of
   * the definition grammar.
   */
  static Object grammarOf(final java.util.List<Object> roots) {
    // Built from the last root to the first, so the list keeps the files' order; with no roots it
    // is the empty grammar.
    Object g = new silver.compiler.definition.core.PnilGrammar();
    for (int i = roots.size() - 1; i >= 0; i--) {
      g = new silver.compiler.definition.core.PconsGrammar(roots.get(i), g);
    }
    return g;
  }

  public static final NodeFactory<silver.core.NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NIOVal> {
    public Factory() {}
    @Override
    public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are passed in the order of the i_ constants.
      return PbuildRun.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final AppTypeRep getType() {
      // A five-argument function taking a parser (String and String to a ParseResult of Root), a
      // decorated CmdArgs, a BuildEnv, a list of String and an IOToken, and giving an IOVal of a
      // decorated Compilation.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:Compilation"))));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:buildRun";
    }
  }
}
