/*
 * Chooses between emitting an expression's Java text as it stands and emitting it inside a
 * common.Thunk, so that generated code can defer evaluation where a position is lazy. invoke
 * decorates a node for the two children, forces the flag, and only then forces the text. The
 * output is source text for generated code.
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
 * Java text of an expression that is evaluated later when beLazy holds: it is wrapped in a Thunk.
 */
public final class PwrapThunk extends FunctionNode {

  public static final int i_exp = 0;
  public static final int i_beLazy = 1;

  /**
   * Children are stored unforced; both are read through the decorated node in invoke.
   */
  public PwrapThunk(final Object child_exp, final Object child_beLazy) {
    super();
    this.child_exp = child_exp;
    this.child_beLazy = child_beLazy;
  }

  private Object child_exp;
  public final common.StringCatter getChild_exp() {
    // Forces and caches the expression text.
    final common.StringCatter result = (common.StringCatter) Util.demand(child_exp);
    child_exp = result;
    return result;
  }

  private Object child_beLazy;
  public final Boolean getChild_beLazy() {
    // Forces and caches the flag as a Boolean; a non-Boolean value fails with a
    // ClassCastException.
    final Boolean result = (Boolean) Util.demand(child_beLazy);
    child_beLazy = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_exp: return getChild_exp();
  case i_beLazy: return getChild_beLazy();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_exp: return this.child_exp;
  case i_beLazy: return this.child_beLazy;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_wrapThunk;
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
    return "silver:compiler:translation:java:core:wrapThunk";
  }

  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object child_exp, final Object child_beLazy) {
    try {
      // Example: "f(x)" with true becomes "new common.Thunk<Object>(new
      // common.Thunk.Evaluable<Object>() { public final Object eval() { return f(x); } })". With
      // false, the child's own StringCatter object is returned rather than a new one.
      final DecoratedNode context = new PwrapThunk(child_exp, child_beLazy).decorate(originCtx);
      // Only a lazy position gets the thunk; otherwise the expression is evaluated in place.
      return ((Boolean)context.childAsIs(1)).booleanValue() ? new StringCatter("new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return " + ((StringCatter)context.childAsIs(0)).toString() + "; } })") : (StringCatter)context.childAsIs(0);
    } catch (final Throwable t) {
      // Cast failures on either child end up here and are wrapped with this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:wrapThunk", t);
    }
  }

  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the text and children[1] the flag, matching the constructor order.
      return PwrapThunk.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // A String and a Boolean in, a String out, built as a two-argument function type applied to
      // each parameter type in turn.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:core:wrapThunk";
    }
  }
}
