/*
 * Turns an expression of the object language into the Java source text of an equation body. invoke
 * decorates a node for the already decorated Expr child and asks that child for its synthesized
 * translation attribute. It pastes that text into an anonymous common.Lazy class whose eval
 * returns it. The result is text for generated code, not a live Lazy.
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
 * Java text of an equation: the translation of e inside a Lazy evaluated against the node it is
 * installed on.
 */
public final class PwrapLazy extends FunctionNode {

  public static final int i_e = 0;

  /**
   * The child is stored as given and forced when the node reads it.
   */
  public PwrapLazy(final Object child_e) {
    super();
    this.child_e = child_e;
  }

  private Object child_e;
  public final common.DecoratedNode getChild_e() {
    // The child is itself a decorated node, so forcing it yields a tree whose attributes can be
    // demanded, not raw text.
    final common.DecoratedNode result = (common.DecoratedNode) Util.demand(child_e);
    child_e = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_e: return getChild_e();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_e: return this.child_e;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_wrapLazy;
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
    return "silver:compiler:translation:java:core:wrapLazy";
  }

  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object child_e) {
    try {
      final DecoratedNode context = new PwrapLazy(child_e).decorate(originCtx);
      // The emitted eval names its parameter context and binds a local originCtx from it, so the
      // pasted translation can use both names. Example: a translation "x" yields "new
      // common.Lazy() { public final Object eval(final common.DecoratedNode context) { final
      // common.OriginContext originCtx = context.originCtx; return x; } }". The attribute index
      // comes from this package's Init, and its value is cast to StringCatter.
      return new StringCatter("new common.Lazy() { public final Object eval(final common.DecoratedNode context) { final common.OriginContext originCtx = context.originCtx; return " + ((StringCatter)((DecoratedNode)context.childAsIs(0)).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr)).toString() + "; } }");
    } catch (final Throwable t) {
      // Failures while demanding the translation attribute are wrapped here with this function's
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:wrapLazy", t);
    }
  }

  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read.
      return PwrapLazy.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A decorated Expr in and a String out; DecoratedTypeRep marks that the argument is already
      // decorated.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:core:wrapLazy";
    }
  }
}
