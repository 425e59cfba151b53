/*
 * Represents one link of a comma-separated list of with-elements: a head WithElem, the comma token
 * and the remaining WithElems, plus a location annotation. Children are stored as given and may
 * still be unevaluated. The typed getters force each child on first access and cache the result.
 * Attribute behaviour lives in static tables shared by every instance.
 * initProductionAttributeDefinitions must fill the unparse and errors entries before evaluation,
 * and the instance getters only index those tables. The nested Prodleton rebuilds a node from an
 * AST with checks, while Factory and constructDirect build one from positional arrays without
 * checks.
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
 * Production for a renaming of an import followed by the rest.
 */
public final class PwithElemsCons extends NWithElems {
  /**
   * Child slot positions. These indices select children in getChild, getChildLazy,
   * childInheritedAttributes and the attribute equations, and they match the positional order used
   * by reify, constructDirect and Factory.invoke.
   */
  public static final int i_we = 0;
  public static final int i__G_1 = 1;
  public static final int i_wes = 2;
  /**
   * Declared type name for each child slot; slot 1, the comma token, has null here.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:WithElem", null, "silver:compiler:definition:core:WithElems"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_withElemsCons;
  /**
   * Names of local attributes by index, read by getNameOfLocalAttr; the array length comes from
   * the count kept in Init.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * This table and the ones below are indexed by WithElems attribute keys, and one set is shared
   * by every instance of this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NWithElems.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NWithElems.num_syn_attrs];
  /**
   * One inherited-attribute table per child, but the static block below gives arrays only to the
   * nonterminal children 0 and 2, so slot 1 stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[i_we] = new Lazy[silver.compiler.definition.core.NWithElem.num_inh_attrs];
    childInheritedAttributes[i_wes] = new Lazy[silver.compiler.definition.core.NWithElems.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever the constructor received, and its typed getter later
   * overwrites it with the demanded value.
   */
  private Object child_we;
  private Object child__G_1;
  private Object child_wes;

  /**
   * Stores the children as given, without forcing or type-checking them; the location annotation
   * goes to the WithElems superclass.
   */
  public PwithElemsCons(final NOriginInfo origin, final Object c_we, final Object c__G_1, final Object c_wes, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_we = c_we;
    this.child__G_1 = c__G_1;
    this.child_wes = c_wes;
  }

  /**
   * Delegates with a null origin.
   */
  public PwithElemsCons(final Object c_we, final Object c__G_1, final Object c_wes, final Object a_silver_core_location) {
    this(null, c_we, c__G_1, c_wes, a_silver_core_location);
  }

  /**
   * Demands the stored child, casts it to NWithElem and writes it back, so later calls reuse the
   * stored result; a child of another class fails here with ClassCastException.
   */
  public final silver.compiler.definition.core.NWithElem getChild_we() {
    final silver.compiler.definition.core.NWithElem result = (silver.compiler.definition.core.NWithElem) Util.demand(this.child_we);
    this.child_we = result;
    return result;
  }

  public final silver.compiler.definition.core.TComma_t getChild__G_1() {
    final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final silver.compiler.definition.core.NWithElems getChild_wes() {
    final silver.compiler.definition.core.NWithElems result = (silver.compiler.definition.core.NWithElems) Util.demand(this.child_wes);
    this.child_wes = result;
    return result;
  }

  /**
   * Returns the forced child for indices 0 to 2 and null for any other index, such as 3 or -1.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_we: return this.getChild_we();
      case i__G_1: return this.getChild__G_1();
      case i_wes: return this.getChild_wes();
      default: return null;
    }
  }

  /**
   * Uses the same index rule as getChild but returns the field untouched, which may still be
   * unevaluated if no typed getter has run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_we: return this.child_we;
      case i__G_1: return this.child__G_1;
      case i_wes: return this.child_wes;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Looks up the equation by attribute key in the shared static table. A key with no equation set
   * returns null, and a key beyond the table size throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * This production defines its attributes itself rather than forwarding, so evalForward is
   * reached only by a caller that ignores this result, and it then reports an internal error.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:withElemsCons erroneously claimed to forward");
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
    return "silver:compiler:definition:core:withElemsCons";
  }

  /**
   * Checks each child against its declared type by unification, in child order, forcing each child
   * as it goes. The first mismatch or failure is wrapped in a TraceException that names that
   * child. The returned type is always the WithElems base type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:WithElem"), Reflection.getType(this.getChild_we()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'we' of production 'silver:compiler:definition:core:withElemsCons'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:withElemsCons'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:WithElems"), Reflection.getType(this.getChild_wes()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'wes' of production 'silver:compiler:definition:core:withElemsCons'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:WithElems");
  }

  /**
   * Installs this production's equations into the shared synthesizedAttributes table; it must run
   * before any node of this production is asked for unparse or errors.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: <we> ', ' <wes>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems] = new Lazy() {
      // Builds the head's unparse, then ", ", then the tail's unparse. For a head x and a tail
      // that unparses to y, z, the result is x, y, z. A withElemsOne tail adds no separator of its
      // own, so the text never ends in a comma.
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter) context.childDecorated(i_we).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem), new StringCatter(new StringCatter(", "), (StringCatter) context.childDecorated(i_wes).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems)));
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElems] == null) {
      // The errors slot holds a collection attribute. It is created only when the slot is empty,
      // so a collection already placed there is kept, and setBase below supplies this production's
      // base value.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElems] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElems);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElems]).setBase(new Lazy() {
      // The base value is the head's errors followed by the tail's errors, joined with
      // AppendCell.append in that order.
      public final Object eval(final DecoratedNode context) {
        return common.AppendCell.append((ConsCell) context.childDecorated(i_we).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElem), (ConsCell) context.childDecorated(i_wes).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElems));
      }
    });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PwithElemsCons> {
    /**
     * Rebuilds a node from an AST. The requested result type must unify with WithElems, exactly 3
     * child ASTs must be given, and the only annotation must be silver:core:location. Each child
     * is then reified against its declared type in order. A failure in child i is rethrown as
     * ChildReifyTraceException with the production name, the child name, the count 3 and i, for
     * example 2 for wes.
     */
    public PwithElemsCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:WithElems");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:withElemsCons AST."); }
      if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:withElemsCons expected 3 child(ren), but got " + childASTs.length + "."); }
      // Arrays.equals compares both length and order, so an empty, longer or misnamed annotation
      // list is rejected before any child is reified.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:withElemsCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_we = null;
      try {
        c_we = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:WithElem"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:withElemsCons", "we", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:withElemsCons", "_G_1", 3, 1, e);
      }
      Object c_wes = null;
      try {
        c_wes = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:WithElems"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:withElemsCons", "wes", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // Reads the single annotation AST whose name was checked above.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:withElemsCons", "silver:core:location", e);
      }
      return new PwithElemsCons(c_we, c__G_1, c_wes, a_silver_core_location);
    }

    /**
     * Builds a node straight from positional arrays with no type, count or name checks: children
     * must come in the order we, comma, wes, and annos[0] must be the location.
     */
    public PwithElemsCons constructDirect(final Object[] children, final Object[] annos) {
      return new PwithElemsCons(children[0], children[1], children[2], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:withElemsCons"; }
    public RTTIManager.Nonterminalton<NWithElems> getNonterminalton() { return NWithElems.nonterminalton; }
    public String getTypeUnparse() { return "top::WithElems ::= we::WithElem ',' wes::WithElems "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * The static prodleton and factory below are single shared instances: prodleton describes this
   * production to RTTIManager, and factory builds nodes through NodeFactory.
   */
  public RTTIManager.Prodleton<PwithElemsCons> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PwithElemsCons> prodleton = new Prodleton();
  public static final NodeFactory<NWithElems> factory = new Factory();

  public static final class Factory extends NodeFactory<NWithElems> {
    @Override
    public final NWithElems invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PwithElemsCons(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:WithElem")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:WithElems")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:WithElems"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:withElemsCons"; }
  }
}
