/*
 * Represents an Operation production with no children and no annotations, so each node carries no
 * data of its own. initProductionAttributeDefinitions adds nothing to the static attribute tables,
 * and the accessors only index into those tables. The Prodleton accepts reification only when
 * there are zero children and zero annotations. Both it and Factory return a fresh node without
 * reading their arguments.
 */
package silver.compiler.modification.collection;

public final class PplusPlusOperationList extends NOperation {
  
  /**
   * This is empty because the production has no children; childInheritedAttributes and
   * childInhContextTypeVars are likewise zero-length.
   */
  public static final String[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_plusPlusOperationList;
  public static final String[] occurs_local = new String[PplusPlusOperationList.num_local_attrs];
  /**
   * These arrays are sized by the NOperation attribute counts, so Init indices for Operation
   * attributes index directly into them.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NOperation.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOperation.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PplusPlusOperationList.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PplusPlusOperationList.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[PplusPlusOperationList.num_local_attrs];
  /**
   * The origin argument is not kept, and there is no location annotation, so the superclass gets
   * no arguments.
   */
  public PplusPlusOperationList(final silver.core.NOriginInfo origin) {
    super();
    
  }
  public PplusPlusOperationList() {
    this(null);
  }
  @Override
  public Object getChild(final int i) {
    // Every index returns null, as there are no children.
    switch(i) {
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Every index returns null here too, since no child thunks exist.
    switch(i) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public common.Lazy getSynthesized(final int attrIndex) {
    return synthesizedAttributes[attrIndex];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int prodIndex) {
    return localInheritedAttributes[prodIndex];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    // The outer array has length zero, so any index here throws ArrayIndexOutOfBoundsException.
    return childInheritedAttributes[childIndex];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:plusPlusOperationList erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int inhIndex) {
    return forwardInheritedAttributes[inhIndex];
  }
  @Override
  public common.Lazy getLocal(final int dclIndex) {
    return localAttributes[dclIndex];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:compiler:modification:collection:plusPlusOperationList";
  }
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:modification:collection:Operation");  }
  /**
   * No equations are registered here, so this production adds no entries to the attribute tables.
   */
  static void initProductionAttributeDefinitions() {
  }
  public static final common.RTTIManager.Prodleton<PplusPlusOperationList> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PplusPlusOperationList> {
    @Override
    public PplusPlusOperationList reify(final silver.core.NAST origAST, final common.ConsCell rules,
        final common.TypeRep resultType, final silver.core.NAST[] childASTs,
        final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checks that resultType unifies with Operation and that both the child and annotation lists
      // are empty; any mismatch throws SilverError naming the production.
      assert annotationNames.length == annotationASTs.length;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
      if (!common.TypeRep.unify(resultType,givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:compiler:modification:collection:plusPlusOperationList" + " AST.");
      if (childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:plusPlusOperationList expected 0 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:plusPlusOperationList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      return new PplusPlusOperationList();
    }
    @Override
    public PplusPlusOperationList constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PplusPlusOperationList();
    }
    @Override
    public String getName() {
      return "silver:compiler:modification:collection:plusPlusOperationList";
    }
    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.modification.collection.NOperation> getNonterminalton() {
      return NOperation.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Operation ::= ";
    }
    @Override
    public int getChildCount() {
      return 0;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    @Override
    public String[] getOccursInh() {
      // This resolves through the superclass, since this class declares no occurs_inh field.
      return PplusPlusOperationList.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PplusPlusOperationList.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PplusPlusOperationList.childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<PplusPlusOperationList> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NOperation> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NOperation> {
    @Override
    public final NOperation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores the origin context and both arrays, building an empty node every time.
      return new PplusPlusOperationList();
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of zero arguments with no named annotations that returns Operation.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:compiler:modification:collection:Operation"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:modification:collection:plusPlusOperationList";
    }
  }
}
