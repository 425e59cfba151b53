/*
 * Replaces the last occurrence of one string inside another, as a three-child function node. The
 * children are r (the text to find), n (its replacement) and s (the string searched). invoke
 * decorates a node holding them, forces r and s first, forces n only when a match is found, and
 * splices the result together. PmakeProdName uses it to put a P in front of the last name segment.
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
 * Replaces the last occurrence of r in s by n: substituteLast(".", ".P", "a.b.c") is "a.b.Pc".
 */
public final class PsubstituteLast extends FunctionNode {

  /**
   * These indices must match the constructor's argument order, the childAsIs positions invoke
   * reads, and the order Factory takes from its array.
   */
  public static final int i_r = 0;
  public static final int i_n = 1;
  public static final int i_s = 2;

  /**
   * All three children are stored as given and forced only when read.
   */
  public PsubstituteLast(final Object child_r, final Object child_n, final Object child_s) {
    super();
    this.child_r = child_r;
    this.child_n = child_n;
    this.child_s = child_s;
  }

  private Object child_r;
  public final common.StringCatter getChild_r() {
    final common.StringCatter result = (common.StringCatter) Util.demand(child_r);
    child_r = result;
    return result;
  }

  private Object child_n;
  public final common.StringCatter getChild_n() {
    final common.StringCatter result = (common.StringCatter) Util.demand(child_n);
    child_n = result;
    return result;
  }

  private Object child_s;
  /**
   * Forces and caches s; r and n use the same pattern above.
   */
  public final common.StringCatter getChild_s() {
    final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_r: return getChild_r();
  case i_n: return getChild_n();
  case i_s: return getChild_s();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_r: return this.child_r;
  case i_n: return this.child_n;
  case i_s: return this.child_s;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 3;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_substituteLast;
public static final  String[] occurs_local = new String[num_local_attrs];
/**
 * One row per child, matching the three reported by getNumberOfChildren.
 */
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
    return "silver:compiler:translation:java:core:substituteLast";
  }

  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object child_r, final Object child_n, final Object child_s) {
    try {
      final DecoratedNode context = new PsubstituteLast(child_r, child_n, child_s).decorate(originCtx);
      final String r = ((StringCatter)context.childAsIs(0)).toString();
      // s is forced before the search, while n is read only inside the match branch, so an unused
      // n is never forced.
      final String str = ((StringCatter)context.childAsIs(2)).toString();
      // lastIndexOf finds the rightmost match and leaves earlier ones alone: with r "." in
      // "a.b.c", the match is at index 3, so the result is "a.b" + n + "c". An empty r matches at
      // the end of s, so n is then appended.
      final int at = str.lastIndexOf(r);
      // With no occurrence of r the string is returned as it is.
      return at < 0 ? new StringCatter(str) : new StringCatter(str.substring(0, at) + ((StringCatter)context.childAsIs(1)).toString() + str.substring(at + r.length()));
    } catch (final Throwable t) {
      // Any failure, such as a child that is not a StringCatter, is rethrown wrapped with this
      // function's name.
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:substituteLast", t);
    }
  }

  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are taken in the order r, n, s, which is the same order as the constructor.
      return PsubstituteLast.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Three String parameters and a String result, nested as one type application per parameter
      // on a three-argument function type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:core:substituteLast";
    }
  }
}
