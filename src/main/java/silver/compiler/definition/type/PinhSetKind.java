/*
 * Models a childless Kind node. With no children, every child accessor returns null or an empty
 * table. `initProductionAttributeDefinitions` assigns nothing, so this file puts no entries in
 * `synthesizedAttributes`. `Prodleton.reify` accepts only an AST with zero children and no
 * annotations, while `Factory` and `constructDirect` ignore their inputs and return a fresh
 * instance.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinhSetKind extends NKind {
  
  /**
   * Empty because the production has no children; `childInheritedAttributes` has length zero, so
   * any call to `getChildInheritedAttributes` throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSetKind;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NKind.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NKind.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  @SuppressWarnings("unused")
  public static final int[] childInhContextTypeVars = {};
  @SuppressWarnings("unused")
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  /**
   * The `origin` argument is accepted but not stored, so both constructors build identical nodes.
   */
  public PinhSetKind(final NOriginInfo origin) {
    
  }
  
  public PinhSetKind() {
    this(null);
  }
  
  
  
  
  /**
   * The switch has only a default branch, so every index yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
    default:
      break;
    }
    return null;
  }
  
  /**
   * For instances where these things need to be passed as nodes.
   * @param index
   * @return The child 'index' as it is stored, most likely a lazy thunk.
   */
  public Object getChildLazy(final int index) {
    // Same as `getChild`: no stored children exist, so null comes back for every index.
    switch(index) {
    default:
      break;
    }
    return null;
  }
  
  public final int getNumberOfChildren() { return 0; }
  
  
  /**
   * Reads the shared static table, to which this file's `initProductionAttributeDefinitions` adds
   * nothing.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  
  /**
   * No forwarding, so `evalForward` only throws.
   */
  public boolean hasForward() {
    return false;
  }
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:inhSetKind erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  
  
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  
  
  
  
  public String getName() { return "silver:compiler:definition:type:inhSetKind"; }
  
  /**
   * With no children to check, the type is just Kind, with none of the per-child unification that
   * productions with children perform.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:type:Kind");
  }
  
  static void initProductionAttributeDefinitions() {
    
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinhSetKind> {
    /**
     * Validates the AST before building, first the result type, then the child count, then the
     * annotation names, and throws SilverError on the first failure.
     */
    public PinhSetKind reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Kind");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:inhSetKind AST.");
      }
      // Any child AST at all is an error, since the production takes none.
      if(childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:inhSetKind expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] { };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:inhSetKind expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PinhSetKind();
    }
    
    /**
     * `children` and `annos` are ignored; the counter is never used to read from them.
     */
    public PinhSetKind constructDirect(java.lang.Object[] children, java.lang.Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PinhSetKind();
    }
    public String getName() { return "silver:compiler:definition:type:inhSetKind"; }
    public common.RTTIManager.Nonterminalton<NKind> getNonterminalton() { return NKind.nonterminalton; }
    /**
     * The signature has nothing after `::=` because there are no parameters.
     */
    public String getTypeUnparse() { return "top::Kind ::= "; }
    public int getChildCount() { return 0; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final RTTIManager.Prodleton<PinhSetKind> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PinhSetKind> getProdleton() { return prodleton; }
  
  public static final NodeFactory<NKind> factory = new Factory();
  public static final class Factory extends NodeFactory<NKind> {
    /**
     * Ignores all three arguments and returns a new instance on every call.
     */
    public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinhSetKind();
    }
    public final AppTypeRep getType() {
      // A zero-argument FunctionTypeRep applied only to the Kind result type.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:inhSetKind";
    }
  }
  
  
  
  
  
  
  
  
  
  
  
  
  
  
  
  
  
}
