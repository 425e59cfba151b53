/*
 * Produces, for a production's signature, the list of Java expressions "children[i]" that read
 * each child out of the array a factory receives. invoke emits one string for the head. It defers
 * the rest of the list in a Thunk that calls invoke again with the index raised by one and with
 * the list's tail, so the list is built only as far as it is read. Only the length of the
 * signature list matters; its elements are never looked at.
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
 * The Java expressions that read the children of a production from the children array of its
 * factory, in signature order.
 */
public final class PunpackChildren extends FunctionNode {

  public static final int i_i = 0;
  public static final int i_ns = 1;

  /**
   * Both children are stored as given; the list may be an unevaluated thunk.
   */
  public PunpackChildren(final Object child_i, final Object child_ns) {
    super();
    this.child_i = child_i;
    this.child_ns = child_ns;
  }

  private Object child_i;
  public final Integer getChild_i() {
    // Forces the starting index and caches it as an Integer.
    final Integer result = (Integer) Util.demand(child_i);
    child_i = result;
    return result;
  }

  private Object child_ns;
  public final common.ConsCell getChild_ns() {
    // Forces the signature list and caches the cell; its elements stay unforced.
    final common.ConsCell result = (common.ConsCell) Util.demand(child_ns);
    child_ns = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_i: return getChild_i();
  case i_ns: return getChild_ns();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_i: return this.child_i;
  case i_ns: return this.child_ns;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_unpackChildren;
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
    return "silver:compiler:translation:java:core:unpackChildren";
  }

  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object child_i, final Object child_ns) {
    try {
      final DecoratedNode context = new PunpackChildren(child_i, child_ns).decorate(originCtx);
      // One "children[i]" per element, counting up from i.
      final ConsCell ns = (ConsCell)context.childAsIs(1);
      // Trace with i = 0 and three elements: the head is "children[0]", then on demand come
      // "children[1]" and "children[2]", and then nil once the tail is empty. An empty list gives
      // nil with no strings at all.
      return ns.nil() ? ConsCell.nil : new ConsCell(new StringCatter("children[" + ((Integer)context.childAsIs(0)).intValue() + "]"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        // The thunk holds on to the decorated node and originCtx until it runs; the index is read
        // again from context rather than from a local.
        return PunpackChildren.invoke(originCtx, Integer.valueOf(((Integer)context.childAsIs(0)).intValue() + 1), ns.tail());
      }}));
    } catch (final Throwable t) {
      // Only failures while building the head are wrapped here; the tail's failures surface later,
      // when it is forced, wrapped by the invocation that builds it.
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:unpackChildren", t);
    }
  }

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    public Factory() {}
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the starting index and children[1] the signature list.
      return PunpackChildren.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // An Integer and a list of NamedSignatureElement in, a list of String out.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:core:unpackChildren";
    }
  }
}
