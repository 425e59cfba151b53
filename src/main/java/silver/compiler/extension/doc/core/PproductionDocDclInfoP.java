/*
 * Models a documentation declaration record with three string children, id, file and path, whose
 * synthesized attributes of the same names return the matching child unchanged. Children may be
 * stored as unforced thunks; the typed getters force them and write the result back, while
 * getChildLazy hands out whatever is stored. The attribute tables are static and shared by every
 * instance, and initProductionAttributeDefinitions must fill the synthesized slots before any
 * decorated node reads them. Instances come from the constructor, rtConstruct, the shared Factory,
 * or reify, which rebuilds one from an AST after checking the result type, child count and
 * annotations.
 */
package silver.compiler.extension.doc.core;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production for DocDclInfo that never forwards, so every attribute it supplies must come from its
 * own static tables.
 */
public final class PproductionDocDclInfoP extends NDocDclInfo {
  /**
   * These index constants give each child's position, and they must agree with the cases in
   * getChild and getChildLazy and with the childAsIs indices used in
   * initProductionAttributeDefinitions.
   */
  public static final int i_id = 0;
  public static final int i_file = 1;
  public static final int i_path = 2;
  /**
   * Runtime classes of the children in positional order; all three are StringCatter.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{
      common.StringCatter.class,
      common.StringCatter.class,
      common.StringCatter.class,
    };

  // Forward Inherited
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocDclInfo.num_inh_attrs];

  // Synthesized
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocDclInfo.num_syn_attrs];

  // Child Inherited
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

  // Children
  private Object child_id;
  /**
   * Each child field starts as whatever the caller passed, possibly a thunk, and is replaced by
   * its forced value the first time the typed getter runs.
   */
  private Object child_file;
  private Object child_path;
  /**
   * Stores the children as given, without forcing them or checking their types; checking happens
   * only in getType or reify.
   */
  public PproductionDocDclInfoP(final Object child_id, final Object child_file, final Object child_path) {
    super();
    this.child_id = child_id;
    this.child_file = child_file;
    this.child_path = child_path;
  }
  /**
   * The origin argument is not used; this builds exactly what the constructor builds.
   */
  public static PproductionDocDclInfoP rtConstruct(final NOriginInfo origin, final Object child_id, final Object child_file, final Object child_path) {
    return new PproductionDocDclInfoP(child_id, child_file, child_path);
  }

  // child accessors
  @SuppressWarnings("unchecked")
  public final common.StringCatter getChild_id() {
    // Writing the demanded value back into the field means a thunk is forced at most once per
    // node, and later calls only cast.
    this.child_id = common.Util.demand(this.child_id);
    return (common.StringCatter) (common.StringCatter) this.child_id;
  }
  @SuppressWarnings("unchecked")
  public final common.StringCatter getChild_file() {
    this.child_file = common.Util.demand(this.child_file);
    return (common.StringCatter) (common.StringCatter) this.child_file;
  }
  @SuppressWarnings("unchecked")
  public final common.StringCatter getChild_path() {
    this.child_path = common.Util.demand(this.child_path);
    return (common.StringCatter) (common.StringCatter) this.child_path;
  }
  // public interface
  public Object getChild(final int index) {
    // Any index other than 0, 1 or 2 returns null instead of throwing, so callers must check the
    // result themselves.
    switch(index) {
      case 0: {return this.getChild_id();}
      case 1: {return this.getChild_file();}
      case 2: {return this.getChild_path();}
      default: {return null;}
    }
  }
  /**
   * Unlike getChild, this forces nothing, so the result may still be an unevaluated thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: {return this.child_id;}
      case 1: {return this.child_file;}
      case 2: {return this.child_path;}
      default: {return null;}
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Reads the static table shared by all instances, so a slot never set by
   * initProductionAttributeDefinitions comes back null.
   */
  public common.Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}
  @SuppressWarnings("unchecked")
  public common.Lazy[] getLocalInheritedAttributes(final int key) {return this.localInheritedAttributes[key];}
  /**
   * The array has one entry per child (three); entries left unset are null.
   */
  @SuppressWarnings("unchecked")
  public common.Lazy[] getChildInheritedAttributes(final int key) {return this.childInheritedAttributes[key];}
  /**
   * With hasForward returning false, evalForward should never be reached, and it throws an
   * internal error if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:productionDocDclInfoP erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}
  // local attr stuff
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_productionDocDclInfoP;
  /**
   * Sized from the count in Init so that local attribute names, localAttributes and
   * localInheritedAttributes share the same index range.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  @SuppressWarnings("unchecked")
  public common.Lazy getLocal(final int key) {return this.localAttributes[key];}
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final int getNumberOfLocalAttrs() {return this.num_local_attrs;}
  public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}
  public String getName() {return "silver:compiler:extension:doc:core:productionDocDclInfoP";}
  /**
   * Forces each child in turn and unifies its runtime type with String; a failed unification
   * raises SilverInternalError, which is rewrapped as a TraceException naming the child, and only
   * if all three pass is DocDclInfo returned.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:productionDocDclInfoP'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_file())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'file' of production 'silver:compiler:extension:doc:core:productionDocDclInfoP'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_path())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'path' of production 'silver:compiler:extension:doc:core:productionDocDclInfoP'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
  }
  /**
   * Installs one lazy evaluator per synthesized attribute; each returns child 0, 1 or 2 exactly as
   * stored in the decorated node, so id, file and path mirror the children with no copying or
   * transformation.
   */
  static void initProductionAttributeDefinitions() {
    PproductionDocDclInfoP.synthesizedAttributes[Init.silver_compiler_extension_doc_core_id__ON__silver_compiler_extension_doc_core_DocDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return (common.StringCatter) context.childAsIs(0);
           }
    };
    PproductionDocDclInfoP.synthesizedAttributes[Init.silver_compiler_extension_doc_core_file__ON__silver_compiler_extension_doc_core_DocDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return (common.StringCatter) context.childAsIs(1);
           }
    };
    PproductionDocDclInfoP.synthesizedAttributes[Init.silver_compiler_extension_doc_core_path__ON__silver_compiler_extension_doc_core_DocDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return (common.StringCatter) context.childAsIs(2);
           }
    };
  }
  /**
   * Rebuilds the node from an AST: checks that the requested type unifies with DocDclInfo, that
   * exactly three child ASTs are given and that there are no annotations, then reifies each child
   * as a String.
   */
  public static PproductionDocDclInfoP reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
    // Unification can bind type variables in resultType, so a caller asking for a polymorphic
    // result gets DocDclInfo here.
    if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:productionDocDclInfoP AST.");
    if (childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:productionDocDclInfoP expected " + 3 + " child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[0];
    // The expected annotation list is empty, so any annotation name at all makes this check fail.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:productionDocDclInfoP expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    Object child_id = null;
    Object child_file = null;
    Object child_path = null;
    // A failing child is reported with the production name, child name, child count 3 and its
    // index, for example index 1 for file.
    try { child_id = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
    child_file = null;
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:productionDocDclInfoP", "id", 3, 0, e);}
    try { child_file = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
    child_path = null;
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:productionDocDclInfoP", "file", 3, 1, e);}
    try { child_path = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:productionDocDclInfoP", "path", 3, 2, e);}
    // Children reach the constructor already reified, so the getters have nothing to force.
    return new PproductionDocDclInfoP(child_id, child_file, child_path);
  }

  /**
   * Single shared factory instance used to build this production from positional children.
   */
  public static final common.NodeFactory<NDocDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NDocDclInfo> {
    @Override
    public final NDocDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position 0, 1 and 2; originCtx and annotations are ignored.
      return new PproductionDocDclInfoP(children[0], children[1], children[2]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: a three-argument function applied in turn to String, String and
      // String, yielding DocDclInfo, in the same order as childTypes.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:productionDocDclInfoP";
    }
  }
}
