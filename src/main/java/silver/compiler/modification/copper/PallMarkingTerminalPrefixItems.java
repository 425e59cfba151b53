/*
 * Defines the allMarkingTerminalPrefixItems production of TerminalPrefixItems, a childless node
 * carrying only a location annotation. Its equations, installed into shared static tables by
 * initProductionAttributeDefinitions, unparse it as "all_marking", give an empty list of prefix
 * item names and set isAllMarking to true, so consumers learn the "all marking terminals" choice
 * from that flag rather than from named items. Because there are no children, the child accessors
 * return null and the child tables are empty. Nodes come from Factory.invoke,
 * Prodleton.constructDirect, or Prodleton.reify, which checks the AST before rebuilding.
 */
package silver.compiler.modification.copper;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production: silver:compiler:modification:copper:allMarkingTerminalPrefixItems
 * 
 */
public final class PallMarkingTerminalPrefixItems extends silver.compiler.modification.copper.NTerminalPrefixItems {
  public static final String[] childTypes = new String[0];
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_allMarkingTerminalPrefixItems;
  public static final String[] occurs_local = new String[PallMarkingTerminalPrefixItems.num_local_attrs];
  /**
   * Both tables are sized by the TerminalPrefixItems-wide attribute counts and shared by every
   * instance, so attribute lookups depend on initProductionAttributeDefinitions having already
   * filled them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.modification.copper.NTerminalPrefixItems.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.modification.copper.NTerminalPrefixItems.num_syn_attrs];
  /**
   * Zero rows because the production has no children; any key passed to
   * getChildInheritedAttributes is out of range.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PallMarkingTerminalPrefixItems.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {
  };
  public static final int[] localInhContextTypeVars = new int[PallMarkingTerminalPrefixItems.num_local_attrs];
  
  
  public PallMarkingTerminalPrefixItems(final NOriginInfo origin, final Object location) {
    super(location);
  }
  public PallMarkingTerminalPrefixItems(final Object location) {
    this(null, location);
  }
  /**
   * With no children, every index falls to the default and returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() { return 0; }
  
  public Lazy getSynthesized(final int index) {
    return PallMarkingTerminalPrefixItems.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PallMarkingTerminalPrefixItems.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PallMarkingTerminalPrefixItems.childInheritedAttributes[key];
  }
  
  public boolean hasForward() { return false; }
  /**
   * Reached only if a caller ignores hasForward, which is always false here.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:copper:allMarkingTerminalPrefixItems erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return PallMarkingTerminalPrefixItems.forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return PallMarkingTerminalPrefixItems.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:modification:copper:allMarkingTerminalPrefixItems";
  }
  /**
   * No child types need checking, so the result type is returned directly.
   */
  public final TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems");
  }
  
  /**
   * Installs the three equations this production defines; every other slot of the synthesized
   * table stays null.
   */
  static void initProductionAttributeDefinitions() {
    
    PallMarkingTerminalPrefixItems.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        return new StringCatter("all_marking");
      }
    };
    
    PallMarkingTerminalPrefixItems.synthesizedAttributes[Init.silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        // The empty list signals that no individual terminals are named, which matches the true
        // isAllMarking flag below.
        return ConsCell.nil;
      }
    };
    
    PallMarkingTerminalPrefixItems.synthesizedAttributes[Init.silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }
  
  public static final RTTIManager.Prodleton<PallMarkingTerminalPrefixItems> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PallMarkingTerminalPrefixItems> {
  
    public Prodleton() {}
    
    /**
     * Rebuilds a node from an AST after checking that the result type unifies with
     * TerminalPrefixItems, that no child ASTs are present and that the annotation names are
     * exactly the location list.
     */
    @Override
    public PallMarkingTerminalPrefixItems reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int locationIndex = 0;
      
      
      TypeRep expectedType = new common.BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems");
      if (!common.TypeRep.unify(resultType, expectedType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:modification:copper:allMarkingTerminalPrefixItems AST.");
      
      if (childASTs.length != 0)
        throw new common.exceptions.SilverError("Production " + "silver:compiler:modification:copper:allMarkingTerminalPrefixItems" + " expected " + Integer.toString(0) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands exactly the location annotation, so an empty list or any additional
      // annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production " + "silver:compiler:modification:copper:allMarkingTerminalPrefixItems" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      
      
      Object /*Location*/ location = null;
      
      
      
      try {
        // Annotation 0 is reified as a Location; a failure is rethrown as an
        // AnnotationReifyTraceException naming this production and the location annotation.
        location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:allMarkingTerminalPrefixItems", "silver:core:location", e);
      }
      
      
      return new PallMarkingTerminalPrefixItems(
          location);
    }
    
    /**
     * children is never read, while annos must hold at least one element or an
     * ArrayIndexOutOfBoundsException follows.
     */
    @Override
    public PallMarkingTerminalPrefixItems constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PallMarkingTerminalPrefixItems(
          location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:modification:copper:allMarkingTerminalPrefixItems";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NTerminalPrefixItems> getNonterminalton() {
      return silver.compiler.modification.copper.NTerminalPrefixItems.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::TerminalPrefixItems ::= ";
    }
    
    public int getChildCount() {
      return 0;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return PallMarkingTerminalPrefixItems.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PallMarkingTerminalPrefixItems.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PallMarkingTerminalPrefixItems.childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PallMarkingTerminalPrefixItems> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NTerminalPrefixItems> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NTerminalPrefixItems> {
    public Factory() {}
    
    @Override
    public final NTerminalPrefixItems invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PallMarkingTerminalPrefixItems(annotations[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {"location", }), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems"));
    }
    
    public final String toString() {
      return "silver:compiler:modification:copper:allMarkingTerminalPrefixItems";
    }
  }
  
}
