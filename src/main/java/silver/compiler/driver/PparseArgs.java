/*
 * Parses the driver's command line as a function node. invoke decorates a node that holds the raw
 * argument list and reads two of its locals, the flag table and the flag descriptions. It passes
 * the flag table and the arguments to the command-line interpreter. The decorated result is
 * returned as Right. If the result reports an error, or names no grammar while the version was not
 * asked for, invoke returns Left with a message followed by the usage text. The static helpers
 * convert between runtime string lists and Java lists.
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

import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.Pright;
import silver.util.cmdargs.PinterpretCmdArgs;

/**
 * Reads the command line with the flags that the grammars of the compiler add, the rest being the
 * grammars to build. Gives the decorated arguments, or the message for a bad command line followed
 * by the usage text.
 */
public final class PparseArgs extends FunctionNode {

  /**
   * Index of the only child, the argument list; getChild and getChildLazy switch on it.
   */
  public static final int i_args = 0;

  public PparseArgs(final Object child_args) {
    super();
    this.child_args = child_args;
  }

  /**
   * Holds a thunk until the first getChild_args call, then the forced list, so later reads skip
   * evaluation.
   */
  private Object child_args;
  public final common.ConsCell getChild_args() {
    final common.ConsCell result = (common.ConsCell) Util.demand(child_args);
    child_args = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_args: return getChild_args();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  // Returns whatever is stored, forced or not, without demanding it.
  case i_args: return this.child_args;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

/**
 * Size of the local tables, taken from the driver's Init; invoke reads the flag table and the flag
 * descriptions from these locals by index.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_parseArgs;
public static final  String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[][] childInheritedAttributes = new Lazy[1][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1 };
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
    return "silver:compiler:driver:parseArgs";
  }

  public static silver.core.NEither invoke(final common.OriginContext originCtx, final Object child_args) {
    try {
      // The node is decorated first because the flag table and descriptions are locals, which need
      // a decorated context.
      final DecoratedNode context = new PparseArgs(child_args).decorate(originCtx);
      // The descriptions are joined with newlines after the header. Two descriptions "-a" and "-b"
      // give "Usage: [options] grammar:to:build\n\nFlags:\n-a\n-b\n".
      final String usage = "Usage: [options] grammar:to:build\n\nFlags:\n" + String.join("\n", strings(context.localAsIs(Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs))) + "\n";
      // Both the flag table and the argument child are passed lazily; the resulting CmdArgs is
      // decorated with this node as its parent and no inherited attributes.
      final DecoratedNode a = PinterpretCmdArgs.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs), context.childAsIsLazy(0)).decorate(context, (Lazy[])null);
      // cmdError is a Maybe. Decorating it lets the Just case be detected and its message read as
      // child 0.
      final DecoratedNode err = ((NMaybe)a.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs)).decorate(context, (Lazy[])null);
      // A bad option is reported with the usage text.
      if (err.undecorate() instanceof Pjust) {
        return new Pleft(new StringCatter(((StringCatter)err.childAsIs(0)).toString() + "\n\n" + usage));
      }
      // Without a grammar to build there is nothing to do, unless only the version was asked for.
      if (!((Boolean)a.synthesized(Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs)).booleanValue() && ((ConsCell)a.synthesized(Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs)).nil()) {
        return new Pleft(new StringCatter("No grammar to build was given.\n\n" + usage));
      }
      return new Pright(a);
    } catch (final Throwable t) {
      // Any failure, including a failed cast of a mistyped value, is wrapped with the function's
      // name for the trace.
      throw new TraceException("Error while evaluating function silver:compiler:driver:parseArgs", t);
    }
  }

  /**
   * The Java strings of a list of Strings, in order.
   */
  static java.util.List<String> strings(final Object l) {
    final java.util.ArrayList<String> r = new java.util.ArrayList<String>();
    // Each cell and each head is demanded before use, so the whole list is forced; an empty list
    // gives an empty Java list.
    for (ConsCell c = (ConsCell)Util.demand(l); !c.nil(); c = c.tail()) {
      r.add(((StringCatter)Util.demand(c.head())).toString());
    }
    return r;
  }

  static java.util.List<StringCatter> catters(final java.util.List<String> l) {
    final java.util.ArrayList<StringCatter> r = new java.util.ArrayList<StringCatter>();
    for (final String s : l) {
      r.add(new StringCatter(s));
    }
    return r;
  }

  /**
   * Builds from the last element backwards so the cons list keeps the order: [a, b] gives cons(a,
   * cons(b, nil)), and an empty list gives nil.
   */
  static ConsCell list(final java.util.List<?> l) {
    ConsCell r = ConsCell.nil;
    for (int i = l.size() - 1; i >= 0; i--) {
      r = new ConsCell(l.get(i), r);
    }
    return r;
  }

  public static final NodeFactory<silver.core.NEither> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NEither> {
    public Factory() {}
    @Override
    public final silver.core.NEither invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used; the named arguments are not read.
      return PparseArgs.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is a one-argument function from [String] to Either String (Decorated CmdArgs).
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:parseArgs";
    }
  }
}
