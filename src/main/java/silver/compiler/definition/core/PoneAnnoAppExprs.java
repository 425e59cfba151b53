/*
 * Represents a single annotation argument as a tree node holding one AnnoExpr child plus a
 * location annotation. The child is kept as given and forced to a node on its first access through
 * getChild_e, which caches the result back in the field. Attribute equations live in static arrays
 * shared by every instance and indexed by attribute numbers from Init.
 * initProductionAttributeDefinitions fills the unparse and errors slots, both taken from the
 * child, and until it runs getSynthesized returns null for them. The node never forwards. The
 * nested Prodleton rebuilds an instance from AST values after checking type, child count and
 * annotation names, while Factory builds one straight from positional arrays.
 */
package silver.compiler.definition.core;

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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Production for one annotation argument.
 */
public final class PoneAnnoAppExprs extends NAnnoAppExprs {
  /**
   * Position of the only child; also the row used in childInheritedAttributes and the index passed
   * to childDecorated.
   */
  public static final int i_e = 0;
  public static final String[] childTypes = {"silver:compiler:definition:core:AnnoExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_oneAnnoAppExprs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables belong to the class, not to an instance, so an equation stored once applies to
   * every oneAnnoAppExprs node; a null entry means no equation for that attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAnnoAppExprs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAnnoAppExprs.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // The row for child e is sized to AnnoExpr's inherited-attribute count so it can be indexed by
    // AnnoExpr attribute numbers; no equation in this class fills it, so its entries stay null.
    childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.core.NAnnoExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds whatever was passed to the constructor until getChild_e runs, then the forced NAnnoExpr.
   */
  private Object child_e;

  public PoneAnnoAppExprs(final NOriginInfo origin, final Object c_e, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_e = c_e;
  }

  public PoneAnnoAppExprs(final Object c_e, final Object a_silver_core_location) {
    this(null, c_e, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NAnnoExpr getChild_e() {
    // The cast fails with a ClassCastException if the demanded value is not an NAnnoExpr.
    final silver.compiler.definition.core.NAnnoExpr result = (silver.compiler.definition.core.NAnnoExpr) Util.demand(this.child_e);
    // Writing the result back means later calls and getChildLazy see the node rather than the
    // original value.
    this.child_e = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i_e: return this.getChild_e();
      // Any index other than 0 yields null instead of throwing.
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      // Unlike getChild, this does not force the child, so the result is either the original
      // constructor argument or the cached node, depending on whether getChild_e has run.
      case i_e: return this.child_e;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // Since hasForward returns false, any call here is an internal error and always throws.
    throw new SilverInternalError("Production silver:compiler:definition:core:oneAnnoAppExprs erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:core:oneAnnoAppExprs";
  }

  public final TypeRep getType() {
    try {
      // Forces the child via getChild_e and unifies its runtime type with AnnoExpr; a false result
      // and any SilverException raised during unification both come out as a TraceException naming
      // child 'e'.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:oneAnnoAppExprs'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
  }

  static void initProductionAttributeDefinitions() {
    // unparse: <e>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The unparse is the child's unparse unchanged, with nothing added around it.
        return (StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] == null) {
      // The collection object is created only when the slot is empty; an existing one is kept and,
      // below, only its base value is replaced.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The base value is the child's errors list as is; the cast fails if the child's attribute
        // is not a ConsCell.
        return (ConsCell) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr);
      }
    });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PoneAnnoAppExprs> {
    /**
     * Checks, in order, the result type, the child count and the annotation names before reifying
     * the child and then the annotation.
     */
    public PoneAnnoAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:oneAnnoAppExprs AST."); }
      if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:oneAnnoAppExprs expected 1 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands exactly one name, equal to silver:core:location; an AST with no
      // annotations fails here, with "none" passed as the wording for the empty list.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:oneAnnoAppExprs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), childASTs[0]);
      } catch (SilverException e) {
        // Wraps the failure with the production name, child name e, child count 1 and child index
        // 0.
        throw new ChildReifyTraceException("silver:compiler:definition:core:oneAnnoAppExprs", "e", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:oneAnnoAppExprs", "silver:core:location", e);
      }
      // The two-argument constructor passes a null origin.
      return new PoneAnnoAppExprs(c_e, a_silver_core_location);
    }

    public PoneAnnoAppExprs constructDirect(final Object[] children, final Object[] annos) {
      // No checks are made here; children[0] must be the child and annos[0] the location.
      return new PoneAnnoAppExprs(children[0], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:oneAnnoAppExprs"; }
    public RTTIManager.Nonterminalton<NAnnoAppExprs> getNonterminalton() { return NAnnoAppExprs.nonterminalton; }
    public String getTypeUnparse() { return "top::AnnoAppExprs ::= e::AnnoExpr "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PoneAnnoAppExprs> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PoneAnnoAppExprs> prodleton = new Prodleton();
  public static final NodeFactory<NAnnoAppExprs> factory = new Factory();

  public static final class Factory extends NodeFactory<NAnnoAppExprs> {
    @Override
    public final NAnnoAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children come before annotations, each in declared order.
      return new PoneAnnoAppExprs(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Nested applications give, in order, the child type AnnoExpr, the annotation type Location
      // and the result type AnnoAppExprs, over a function type of one positional argument plus a
      // named location argument.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:AnnoExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:oneAnnoAppExprs"; }
  }
}
