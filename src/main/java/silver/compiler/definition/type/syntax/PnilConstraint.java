/*
 * Defines the empty constraint list: a tree node with no children and only a location annotation.
 * Its synthesized attributes, set in initProductionAttributeDefinitions into static tables shared
 * by all instances, give an empty unparse string and an empty contexts list. Construction follows
 * the same routes as other nodes: the constructors, a Prodleton that rebuilds a node from an AST
 * after checking its type, child count and annotation names, and a Factory that reads the location
 * from an annotation array. No forwarding occurs, so evalForward only raises an internal error.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilConstraint extends NConstraintList {
  public static final String[] childTypes = new String[] {};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_nilConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Zero rows because there are no children, so getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for every key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Constructor
  public PnilConstraint(final NOriginInfo origin, final Object a_silver_core_location) {
    // Only the location is passed up; this node holds no fields of its own.
    super(a_silver_core_location);
  }
  public PnilConstraint(final Object a_silver_core_location) {
    this(null, a_silver_core_location);
  }

  // Children
  @Override
  public Object getChild(final int index) {
    switch (index) { 
      // No case labels exist, so every index, including 0, yields null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) { 
      // Mirrors getChild: with no children there is no stored object to return.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 0; }

  /* Synthesized accessors */
  @Override
  public Lazy getSynthesized(final int index) {
    // Index must be below num_syn_attrs; the unparse and contexts slots are the ones this class
    // fills.
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /* Forward accessors */
  @Override
  public boolean hasForward() { return false; }
  @Override
  public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:type:syntax:nilConstraint erroneously claimed to forward"); }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /* Locals accessors */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  // Prod info
  public String getName() { return "silver:compiler:definition:type:syntax:nilConstraint"; }
  public final TypeRep getType() {
    // With no children there is nothing to unify, so the type is fixed.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
  }


  /**
   * Must run before unparse or contexts are read on this production, or those slots are null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // An empty list prints nothing, so appending it to other text adds no characters.
        return new StringCatter("");
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // No constraints were written, so the contexts list is empty.
        return ConsCell.nil;
      }
    };
  }
  public static final RTTIManager.Prodleton<PnilConstraint> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PnilConstraint> {
    public PnilConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");

      // Unification may bind type variables in resultType, so a request for a general type ends up
      // fixed to ConstraintList.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:nilConstraint AST.");
      }

      // Any AST carrying children is rejected, e.g. a length of 2 gives "expected 0 child(ren),
      // but got 2".
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:nilConstraint expected 0 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};

      // Requires exactly the single name "silver:core:location", which guarantees
      // annotationASTs[0] exists and is the location.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:nilConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object a_silver_core_location = null;

      try {
        // Failures are rewrapped with the production and annotation names so the trace points at
        // the location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:nilConstraint", "silver:core:location", e);
      }

      return new PnilConstraint(a_silver_core_location);
    }
    public PnilConstraint constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are ignored entirely; only annos[0] is read.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PnilConstraint(a_silver_core_location);
    }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:nilConstraint";
    }
    public final RTTIManager.Nonterminalton<NConstraintList> getNonterminalton() {
      return NConstraintList.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::ConstraintList ::= ";
    }
    public final int getChildCount() {
      return 0;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PnilConstraint> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NConstraintList> factory = new Factory();

  // Factory
  public static final class Factory extends NodeFactory<NConstraintList> {
    @Override
    public final NConstraintList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only annotations[0] is used; children and originCtx are not read.
      return new PnilConstraint(annotations[0]);
    }
    public final AppTypeRep getType() {
      // Zero positional parameters plus the named "location" annotation, so two applications build
      // the type: first Location, then the ConstraintList result, compared with three for a
      // one-child node.
      final AppTypeRep withLocation = new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location"));
      final AppTypeRep fullType = new AppTypeRep(withLocation, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"));
      return fullType;
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:nilConstraint";
    }
  }
}
