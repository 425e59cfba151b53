/*
 * Wraps a string and a location into a Name. invoke decorates a fresh node that holds the two
 * arguments, then hands both children, still unevaluated, to Pname.invoke and returns its result.
 * The child getters, the index switches and the static attribute tables let the runtime treat the
 * call as a decorated node with two children. Factory exposes invoke through the NodeFactory
 * interface with a String -> Location -> Name type.
 */
package silver.compiler.metatranslation;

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
 * A Name with the text s at loc, for trees built from ASTs.
 */
public final class PmakeName extends FunctionNode {

  /**
   * Child positions used by getChild, getChildLazy and the attribute tables: s is child 0 and loc
   * is child 1.
   */
  public static final int i_s = 0;
  public static final int i_loc = 1;

  public PmakeName(final Object child_s, final Object child_loc) {
    super();
    this.child_s = child_s;
    this.child_loc = child_loc;
  }

  /**
   * Holds whatever the constructor received, possibly a thunk, until getChild_s replaces it with
   * the forced value.
   */
  private Object child_s;
  /**
   * Forces the stored value, casts it to a string and writes the forced value back into the field,
   * so later calls skip evaluation.
   */
  public final common.StringCatter getChild_s() {
    final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }

  private Object child_loc;
  /**
   * Same force-and-cache pattern as getChild_s, with the value cast to a Location.
   */
  public final silver.core.NLocation getChild_loc() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

/**
 * Returns the forced child for index 0 or 1 and null for any other index, such as 2 or -1.
 */
@Override
public Object getChild(final int index) {
  switch (index) {
  case i_s: return getChild_s();
  case i_loc: return getChild_loc();
  default: return null;
  }
}

/**
 * Returns the child as stored, without forcing it, so a thunk passed to the constructor comes back
 * as the same thunk.
 */
@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_s: return this.child_s;
  case i_loc: return this.child_loc;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

/**
 * The local count is read from Init when this class loads, and it sizes every per-local table
 * below; with a count of 0 those arrays are empty.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_metatranslation_makeName;
public static final  String[] occurs_local = new String[num_local_attrs];
/**
 * One row per child; no row is assigned in this class, so neither child gets inherited-attribute
 * equations from here.
 */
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
    return "silver:compiler:metatranslation:makeName";
  }

  /**
   * Decorating first gives the node the origin context for its children. childAsIsLazy passes s
   * and loc through without forcing them, so this call evaluates neither argument. Any throwable
   * is rethrown as a TraceException that names this function.
   */
  public static silver.compiler.definition.core.NName invoke(final common.OriginContext originCtx, final Object child_s, final Object child_loc) {
    try {
      final DecoratedNode context = new PmakeName(child_s, child_loc).decorate(originCtx);
      return silver.compiler.definition.core.Pname.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:metatranslation:makeName", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NName> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NName> {
    public Factory() {}
    @Override
    public final silver.compiler.definition.core.NName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeName.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a two-argument function with no named parameters, applied to String and then
      // Location, giving Name.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Name"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:metatranslation:makeName";
    }
  }
}
