/*
 * Models a DocConfig entry built from three children of types TConfigSplitFiles_t, TColon_t and
 * TConfigValue_t. It supplies three synthesized attributes: header is the empty string, noDoc is
 * false, and splitFiles is the value child's lexeme run through PcleanDocValue. Children may be
 * stored as thunks that the typed getters force and cache. The static attribute tables are shared
 * by every instance and must be filled by initProductionAttributeDefinitions before decoration.
 * Instances come from the constructor, rtConstruct, the shared Factory, or reify, which checks
 * type, child count and annotations before rebuilding children from ASTs.
 */
package silver.compiler.extension.doc.core;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * DocConfig production that never forwards; every attribute it supplies comes from its own static
 * tables.
 */
public final class PsplitFilesConfig extends NDocConfig {
  /**
   * Positions of the three children; i_value is the index that the splitFiles evaluator uses to
   * reach the value child.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i_value = 2;
  /**
   * Runtime classes of the children in positional order, matching the casts in the typed getters
   * and the types checked in getType and reify.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{
      TConfigSplitFiles_t.class,
      silver.compiler.definition.core.TColon_t.class,
      TConfigValue_t.class,
    };

  // Forward Inherited
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocConfig.num_inh_attrs];

  // Synthesized
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocConfig.num_syn_attrs];

  // Child Inherited
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

  // Children
  private Object child__G_2;
  /**
   * Each field holds the caller's object, possibly a thunk, until the matching getter forces it
   * and stores the result back.
   */
  private Object child__G_1;
  private Object child_value;
  /**
   * Stores children as given with no forcing or type check.
   */
  public PsplitFilesConfig(final Object child__G_2, final Object child__G_1, final Object child_value) {
    super();
    this.child__G_2 = child__G_2;
    this.child__G_1 = child__G_1;
    this.child_value = child_value;
  }
  /**
   * The origin argument is dropped; the result is the same as calling the constructor.
   */
  public static PsplitFilesConfig rtConstruct(final NOriginInfo origin, final Object child__G_2, final Object child__G_1, final Object child_value) {
    return new PsplitFilesConfig(child__G_2, child__G_1, child_value);
  }

  // child accessors
  @SuppressWarnings("unchecked")
  public final TConfigSplitFiles_t getChild__G_2() {
    // After the first call the field holds the forced value, so repeated access only casts; a
    // child of the wrong class fails here with a ClassCastException.
    this.child__G_2 = common.Util.demand(this.child__G_2);
    return (TConfigSplitFiles_t) (TConfigSplitFiles_t) this.child__G_2;
  }
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.core.TColon_t getChild__G_1() {
    this.child__G_1 = common.Util.demand(this.child__G_1);
    return (silver.compiler.definition.core.TColon_t) (silver.compiler.definition.core.TColon_t) this.child__G_1;
  }
  @SuppressWarnings("unchecked")
  public final TConfigValue_t getChild_value() {
    this.child_value = common.Util.demand(this.child_value);
    return (TConfigValue_t) (TConfigValue_t) this.child_value;
  }
  // public interface
  public Object getChild(final int index) {
    // Indices outside 0 to 2 yield null rather than an exception.
    switch(index) {
      case 0: {return this.getChild__G_2();}
      case 1: {return this.getChild__G_1();}
      case 2: {return this.getChild_value();}
      default: {return null;}
    }
  }
  /**
   * Returns the stored object without forcing it, so it may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: {return this.child__G_2;}
      case 1: {return this.child__G_1;}
      case 2: {return this.child_value;}
      default: {return null;}
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * All instances share these static tables; a slot not set in initProductionAttributeDefinitions
   * reads as null.
   */
  public common.Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}
  @SuppressWarnings("unchecked")
  public common.Lazy[] getLocalInheritedAttributes(final int key) {return this.localInheritedAttributes[key];}
  /**
   * Holds one entry per child (three); any entry left unset is null.
   */
  @SuppressWarnings("unchecked")
  public common.Lazy[] getChildInheritedAttributes(final int key) {return this.childInheritedAttributes[key];}
  /**
   * Because this returns false, evalForward is not meant to be called and throws an internal error
   * if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:splitFilesConfig erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}
  // local attr stuff
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_splitFilesConfig;
  /**
   * Length comes from the count in Init, which keeps names and local attribute tables
   * index-aligned.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  @SuppressWarnings("unchecked")
  public common.Lazy getLocal(final int key) {return this.localAttributes[key];}
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Returns the static count, the same for every instance.
   */
  public final int getNumberOfLocalAttrs() {return this.num_local_attrs;}
  public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}
  public String getName() {return "silver:compiler:extension:doc:core:splitFilesConfig";}
  /**
   * Forces each child and unifies its runtime type with the expected terminal type; on a mismatch
   * the internal error is rewrapped as a TraceException naming the child, for example '_G_1' for
   * the TColon_t child, and on success DocConfig is returned.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:ConfigSplitFiles_t"), common.Reflection.getType(this.getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:splitFilesConfig'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Colon_t"), common.Reflection.getType(this.getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:splitFilesConfig'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:ConfigValue_t"), common.Reflection.getType(this.getChild_value())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'value' of production 'silver:compiler:extension:doc:core:splitFilesConfig'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfig");
  }
  /**
   * Sets three synthesized attributes; header and noDoc are constants, and only splitFiles depends
   * on the children.
   */
  static void initProductionAttributeDefinitions() {
    PsplitFilesConfig.synthesizedAttributes[Init.silver_compiler_extension_doc_core_header__ON__silver_compiler_extension_doc_core_DocConfig] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // A new empty StringCatter is returned on each evaluation rather than a shared instance.
          return new common.StringCatter("");
           }
    };
    PsplitFilesConfig.synthesizedAttributes[Init.silver_compiler_extension_doc_core_splitFiles__ON__silver_compiler_extension_doc_core_DocConfig] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Reads the value child at i_value without decorating it, takes its raw lexeme, and
          // passes it to PcleanDocValue together with a fresh origin context built from this
          // node's undecorated form; whatever that returns becomes splitFiles.
          return PcleanDocValue.invoke(new common.OriginContext(context.undecorate(), null), ((TConfigValue_t) context.childAsIs(PsplitFilesConfig.i_value)).lexeme);
           }
    };
    PsplitFilesConfig.synthesizedAttributes[Init.silver_compiler_extension_doc_core_noDoc__ON__silver_compiler_extension_doc_core_DocConfig] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // This production always reports noDoc as false.
          return false;
           }
    };
  }
  /**
   * Rebuilds the node from an AST after checking that the requested type unifies with DocConfig,
   * that there are exactly three child ASTs and that no annotations are present, then reifies each
   * child against its terminal type.
   */
  public static PsplitFilesConfig reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfig");
    if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:splitFilesConfig AST.");
    if (childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:splitFilesConfig expected " + 3 + " child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[0];
    // An empty expected list means any annotation name causes rejection.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:splitFilesConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    Object child__G_2 = null;
    Object child__G_1 = null;
    Object child_value = null;
    // A failure is rethrown with the production name, child name, child count 3 and the child's
    // index, for example index 2 for value.
    try { child__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:ConfigSplitFiles_t"), childASTs[0]);
    child__G_1 = null;
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:splitFilesConfig", "_G_2", 3, 0, e);}
    try { child__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Colon_t"), childASTs[1]);
    child_value = null;
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:splitFilesConfig", "_G_1", 3, 1, e);}
    try { child_value = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:ConfigValue_t"), childASTs[2]);
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:splitFilesConfig", "value", 3, 2, e);}
    // The children are already reified values, so the getters have nothing left to force.
    return new PsplitFilesConfig(child__G_2, child__G_1, child_value);
  }

  /**
   * Shared factory instance that builds this production from positional children.
   */
  public static final common.NodeFactory<NDocConfig> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NDocConfig> {
    @Override
    public final NDocConfig invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children by position 0, 1 and 2 and ignores originCtx and annotations.
      return new PsplitFilesConfig(children[0], children[1], children[2]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: a three-argument function applied to ConfigSplitFiles_t, Colon_t
      // and ConfigValue_t in turn, yielding DocConfig, in the same order as childTypes.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:extension:doc:core:ConfigSplitFiles_t")), new common.BaseTypeRep("silver:compiler:definition:core:Colon_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:ConfigValue_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfig"));
    }

    @Override
    public final String toString() {
      // Returns the same fully qualified production name as getName on instances.
      return "silver:compiler:extension:doc:core:splitFilesConfig";
    }
  }
}
