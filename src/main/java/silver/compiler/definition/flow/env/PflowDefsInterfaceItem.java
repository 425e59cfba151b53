/*
 * A production node for the InterfaceItem nonterminal that wraps one child, a list of FlowDef
 * values. Its construction has three entry points: reify (the Prodleton) from an AST, the Factory
 * from a children array, or a direct constructor call. Attribute evaluation reads the static
 * tables below, which initProductionAttributeDefinitions fills. The production contributes the
 * child list unchanged to the flowDefs collection attribute and a constant true to hasFlowDefs.
 * The production never forwards.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PflowDefsInterfaceItem extends NInterfaceItem {

/**
 * Slot of the single child; getChild, getChildLazy and context.childAsIs(0) all use this position
 * 0.
 */
public static final int i_val = 0;
public static final String[] childTypes = {null};
/**
 * Local-attribute count comes from Init, and it sizes occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars.
 */
public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_flowDefsInterfaceItem;
public static final String[] occurs_local = new String[PflowDefsInterfaceItem.num_local_attrs];
/**
 * These tables are static, so every instance of this production shares them; the getters below
 * index straight into them without bounds checks.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
/**
 * One row per child, so its length matches getNumberOfChildren.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[PflowDefsInterfaceItem.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PflowDefsInterfaceItem.num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[PflowDefsInterfaceItem.num_local_attrs];

  /**
   * Holds either the not-yet-evaluated child or, once getChild_val has run, the demanded ConsCell
   * itself.
   */
  private Object val;

  /**
   * Only val is stored; the one-argument constructor passes null for origin.
   */
  public PflowDefsInterfaceItem(final NOriginInfo origin, final Object val) {
    this.val = val;
  }
  public PflowDefsInterfaceItem(final Object val) {
    this(null, val);
  }

  /**
   * Demands the child and writes the result back into val, so later calls reuse the list instead
   * of evaluating it again. If the demanded value is not a ConsCell, the cast throws
   * ClassCastException.
   */
  public final ConsCell getChild_val() {
    ConsCell result = (ConsCell) common.Util.demand(this.val);
    this.val = result;
    return result;
  }

  public Object getChild(final int index) {
    switch(index) {
      case 0 : return getChild_val();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the field as it currently stands, which is unevaluated unless
   * getChild_val has already run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 : return this.val;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Index is an attribute slot number from Init; a slot this production never filled returns null.
   */
  public Lazy getSynthesized(final int index) {
    return PflowDefsInterfaceItem.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PflowDefsInterfaceItem.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PflowDefsInterfaceItem.childInheritedAttributes[key];
  }

  /**
   * Because this returns false, evalForward is not expected to be called; if it is, it throws an
   * internal error.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:env:flowDefsInterfaceItem erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return PflowDefsInterfaceItem.forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return PflowDefsInterfaceItem.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PflowDefsInterfaceItem.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PflowDefsInterfaceItem.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:flow:env:flowDefsInterfaceItem";
  }

  /**
   * Demands the child and checks that its runtime type unifies with [FlowDef]. A mismatch, or any
   * SilverException raised while checking, is rethrown as a TraceException that names child 'val'.
   * On success the result is always InterfaceItem.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), Reflection.getType(this.getChild_val()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:flow:env:flowDefsInterfaceItem'", e);
    }
    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }

  /**
   * For each of the two collection attributes, the slot gets a new collection object only if it is
   * still null, so an existing collection is kept. The piece is then added to it, and that step
   * needs the slot to exist first. Calling this method twice adds each piece twice.
   */
  static void initProductionAttributeDefinitions() {
    if(null == PflowDefsInterfaceItem.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem]) { PflowDefsInterfaceItem.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAflowDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem); }
    ((CollectionAttribute)PflowDefsInterfaceItem.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    });
    if(null == PflowDefsInterfaceItem.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem]) { PflowDefsInterfaceItem.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasFlowDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem); }
    ((CollectionAttribute)PflowDefsInterfaceItem.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    });
  }

  /**
   * A single shared Prodleton that RTTI uses to reify or construct this production by name.
   */
  public static final RTTIManager.Prodleton<PflowDefsInterfaceItem> prodleton = new PflowDefsInterfaceItem.Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PflowDefsInterfaceItem> {

    public Prodleton() {}

    /**
     * Checks run in a fixed order: the result type must unify with InterfaceItem, then there must
     * be exactly one child AST, then there must be no annotations. Only after all three pass is
     * the child reified as [FlowDef]. For example, two child ASTs fail with "expected 1
     * child(ren), but got 2." before any child is touched.
     */
    public PflowDefsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " "
          + "production silver:compiler:definition:flow:env:flowDefsInterfaceItem AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:env:flowDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // An empty expected list means Arrays.equals passes only when annotationNames is also empty.
      final String[] expectedAnnotationNames = new String[0];
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:env:flowDefsInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object val = null;
      try{
        val = common.Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // Wraps the child's failure with the production name, child name 'val', child count 1 and
        // index 0, so the trace points at the failing child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:env:flowDefsInterfaceItem", "val", 1, 0, e);
      }
      return new PflowDefsInterfaceItem(val);
    }

    /**
     * Takes children[0] as val and ignores annos; resetting counter has no effect on the result.
     */
    public PflowDefsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object val = children[counter];
      counter++;
      counter = 0;
      return new PflowDefsInterfaceItem(val);
    }

    public String getName() { return "silver:compiler:definition:flow:env:flowDefsInterfaceItem"; }
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() { return NInterfaceItem.nonterminalton; }
    /**
     * Human-readable signature: one child val of type [FlowDef], producing InterfaceItem.
     */
    public String getTypeUnparse() { return "top::InterfaceItem ::= val::[FlowDef] "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PflowDefsInterfaceItem.occurs_inh; }
    public String[] getChildTypes() { return PflowDefsInterfaceItem.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PflowDefsInterfaceItem.childInheritedAttributes; }

  }

  public RTTIManager.Prodleton<PflowDefsInterfaceItem> getProdleton() {
    return PflowDefsInterfaceItem.prodleton;
  }

  public static final NodeFactory<NInterfaceItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NInterfaceItem> {

    public Factory() {}

    /**
     * Ignores originCtx and annotations and builds the node from children[0] alone through the
     * one-argument constructor.
     */
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PflowDefsInterfaceItem(children[0]);
    }

    /**
     * Describes a one-argument function type, [FlowDef] -> InterfaceItem, matching the child list
     * type that getType and reify check.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:env:flowDefsInterfaceItem";
    }

  }

}
