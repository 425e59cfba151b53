/*
 * Turns colon-separated text and a location into a QName tree. invoke decorates a node that holds
 * the two arguments, reads its ns local as a list, and build folds that list into nested
 * PqNameCons nodes ending in a PqNameId. Every node and colon token gets the same location. The
 * remaining members are the two-child node plumbing, and Factory publishes invoke with a String ->
 * Location -> QName type.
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
 * A qualified name at loc from its text s, for example "a:b:c".
 */
public final class PmakeQName extends FunctionNode {

  /**
   * Child positions: s is child 0 and loc is child 1. invoke relies on loc being child 1 when it
   * reads childAsIsLazy(1).
   */
  public static final int i_s = 0;
  public static final int i_loc = 1;

  public PmakeQName(final Object child_s, final Object child_loc) {
    super();
    this.child_s = child_s;
    this.child_loc = child_loc;
  }

  private Object child_s;
  /**
   * Forces the stored text and caches the forced value in the field, so the thunk runs at most
   * once through this getter.
   */
  public final common.StringCatter getChild_s() {
    final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }

  private Object child_loc;
  /**
   * Same force-and-cache pattern, giving the Location.
   */
  public final silver.core.NLocation getChild_loc() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

/**
 * Forced child for index 0 or 1; any other index yields null.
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
 * Stored child without forcing; any other index yields null.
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
 * Sized from the local counter in Init when the class loads. The ns local read by invoke has its
 * slot in localAttributes.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_metatranslation_makeQName;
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
    return "silver:compiler:metatranslation:makeQName";
  }

  /**
   * The location is passed on lazily, so invoke does not force it. Any failure, including one
   * raised inside build, is rethrown as a TraceException naming this function.
   */
  public static silver.compiler.definition.core.NQName invoke(final common.OriginContext originCtx, final Object child_s, final Object child_loc) {
    try {
      final DecoratedNode context = new PmakeQName(child_s, child_loc).decorate(originCtx);
      // The parts of s, split at ":", become one name each; all but the last are joined by ":".
      return build(((ConsCell)context.localAsIs(Init.silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName)).toList(), 0, context.childAsIsLazy(1));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:metatranslation:makeQName", t);
    }
  }

  /**
   * Builds the name from position i to the end of ns, recursing once per element. For ns = [a, b,
   * c], build(0) gives PqNameCons(a, ':', build(1)), build(1) gives PqNameCons(b, ':', build(2)),
   * and build(2) gives PqNameId(c). For an empty list the stop test compares 0 with -1 and never
   * matches, so ns.get(0) throws IndexOutOfBoundsException, which invoke wraps.
   */
  static silver.compiler.definition.core.NQName build(final java.util.List<Object> ns, final int i, final Object loc) {
    if (i == ns.size() - 1) {
      return new silver.compiler.definition.core.PqNameId(ns.get(i), loc);
    }
    // Elements of ns go into the nodes as they are. Each colon token forces loc, while the nodes
    // receive loc exactly as it was passed.
    return new silver.compiler.definition.core.PqNameCons(ns.get(i), new silver.compiler.definition.core.TColon_t(new StringCatter(":"), (silver.core.NLocation)Util.demand(loc)), build(ns, i + 1, loc), loc);
  }

  public static final NodeFactory<silver.compiler.definition.core.NQName> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NQName> {
    public Factory() {}
    @Override
    public final silver.compiler.definition.core.NQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeQName.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried two-argument type: String, then Location, giving QName.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:QName"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:metatranslation:makeQName";
    }
  }
}
