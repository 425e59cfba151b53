/*
 * Builds the Java class name of a parser from its full colon-separated name. invoke decorates a
 * node for the child and splits the name at its last colon. It turns the part before that colon
 * into a package name through PmakeName, then appends "Parser_" and the whole name with every
 * colon turned into an underscore. Factory routes generic calls that carry a children array to the
 * same invoke.
 */
package silver.compiler.translation.java.core;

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

/**
 * Java class name of a parser: "a:b:p" becomes "a.b.Parser_a_b_p".
 */
public final class PmakeParserName extends FunctionNode {

  public static final int i_s = 0;

  /**
   * The child is kept as given and is forced only when read.
   */
  public PmakeParserName(final Object child_s) {
    super();
    this.child_s = child_s;
  }

  private Object child_s;
  public final common.StringCatter getChild_s() {
    // Forces the child on first use and caches the forced string in the field, so repeated reads
    // do not re-evaluate it.
    final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_s: return getChild_s();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_s: return this.child_s;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeParserName;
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
    return "silver:compiler:translation:java:core:makeParserName";
  }

  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object child_s) {
    try {
      final DecoratedNode context = new PmakeParserName(child_s).decorate(originCtx);
      final String full = ((StringCatter)context.childAsIs(0)).toString();
      // Only the last colon separates the package from the simple name. Example: "x:y:p" has its
      // last colon at index 3, so the package is makeName("x:y") = "x.y" and the result is
      // "x.y.Parser_x_y_p". A plain "p" gives -1, so there is no package and no dot, and the
      // result is just "Parser_p".
      final int at = full.lastIndexOf(':');
      // The parser class lives in the grammar's package and carries the whole name, with ":" as "_".
      return new StringCatter((at < 0 ? "" : PmakeName.invoke(originCtx, new StringCatter(full.substring(0, at))).toString() + ".") + "Parser_" + full.replace(":", "_"));
    } catch (final Throwable t) {
      // Failures are wrapped with this function's name; ones from the nested PmakeName call arrive
      // already wrapped and are wrapped once more, so the trace shows both levels.
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeParserName", t);
    }
  }

  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is passed on; the named-argument array is ignored.
      return PmakeParserName.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // String to String: a one-argument function type applied to its parameter type, then to its
      // result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:core:makeParserName";
    }
  }
}
