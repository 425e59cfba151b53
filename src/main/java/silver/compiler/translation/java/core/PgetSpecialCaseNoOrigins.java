/*
 * Supplies a fixed list of three fully qualified type names, OriginInfo, OriginInfoType and
 * OriginNote from silver:core, as a function with no arguments. Each call to invoke decorates a
 * fresh node and then builds a new list. Any Throwable is rethrown as a TraceException naming the
 * function. The Factory lets the function be called through the generic NodeFactory interface and
 * reports its type as a zero-argument function returning a list of String.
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
 * Names of the types whose values never carry origin information, whatever the build options say.
 */
public final class PgetSpecialCaseNoOrigins extends FunctionNode {


  /**
   * The function has no parameters, so the node holds nothing.
   */
  public PgetSpecialCaseNoOrigins() {
    super();
  }

@Override
public Object getChild(final int index) {
  // No children exist, so every index yields null.
  switch (index) {
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 0;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_getSpecialCaseNoOrigins;
public static final  String[] occurs_local = new String[num_local_attrs];
/**
 * Zero rows, one per child, so getChildInheritedAttributes throws for any key.
 */
public static final  Lazy[][] childInheritedAttributes = new Lazy[0][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = {  };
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
    return "silver:compiler:translation:java:core:getSpecialCaseNoOrigins";
  }

  /**
   * The order is OriginInfo, then OriginInfoType, then OriginNote; the contents never change, so a
   * membership check gives the same answer on every call.
   */
  public static common.ConsCell invoke(final common.OriginContext originCtx) {
    try {
      final DecoratedNode context = new PgetSpecialCaseNoOrigins().decorate(originCtx);
      // Origin information itself is never tracked: tracking it would need origins of origins.
      return new ConsCell(new StringCatter("silver:core:OriginInfo"), new ConsCell(new StringCatter("silver:core:OriginInfoType"), new ConsCell(new StringCatter("silver:core:OriginNote"), ConsCell.nil)));
    } catch (final Throwable t) {
      // Wrapping keeps the function name in the trace of any failure, including one raised while
      // decorating.
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:getSpecialCaseNoOrigins", t);
    }
  }

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    public Factory() {}
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PgetSpecialCaseNoOrigins.invoke(originCtx);
    }
    @Override
    public final AppTypeRep getType() {
      // Zero positional and zero named parameters; the result is [] applied to String, that is, a
      // list of String.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:core:getSpecialCaseNoOrigins";
    }
  }
}
