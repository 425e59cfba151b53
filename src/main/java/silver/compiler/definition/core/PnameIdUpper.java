/*
 * Represents a Name tree node built from one IdUpper_t terminal, and holds the per-production
 * tables the runtime reads to evaluate its attributes. The child is kept as given, possibly
 * unevaluated, until getChild_id forces it and caches the result in place.
 * initProductionAttributeDefinitions fills the shared synthesizedAttributes table with two
 * entries, both read from the terminal's lexeme. It must run before any decorated node asks for
 * them, because an unfilled slot makes getSynthesized return null. The nested Prodleton rebuilds a
 * node from an AST for reflection, and Factory builds one from positional arrays.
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
 * Production for a name that starts with an upper-case letter.
 */
public final class PnameIdUpper extends NName {
  /**
   * Index of the only child, used by getChild, getChildLazy and by both attribute equations
   * through context.childAsIs.
   */
  public static final int i_id = 0;
  /**
   * The single entry is null because the child is a terminal; nonterminal children, as in
   * PnameListCons, carry their type name here instead.
   */
  public static final String[] childTypes = {null};
  /**
   * Count of local attributes taken from Init; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nameIdUpper;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NName.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NName.num_syn_attrs];
  /**
   * One slot per child, and no inner array is allocated for the terminal child, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the finished terminal or a deferred value until getChild_id replaces it with the
   * demanded result.
   */
  private Object child_id;

  /**
   * The origin argument is not used by this constructor; only the location annotation reaches the
   * superclass.
   */
  public PnameIdUpper(final NOriginInfo origin, final Object c_id, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_id = c_id;
  }

  public PnameIdUpper(final Object c_id, final Object a_silver_core_location) {
    this(null, c_id, a_silver_core_location);
  }

  public final silver.compiler.definition.core.TIdUpper_t getChild_id() {
    // The demanded value is written back into child_id, so later calls and getChildLazy see the
    // evaluated terminal rather than the original deferred value; a child that is not a TIdUpper_t
    // fails here with ClassCastException.
    final silver.compiler.definition.core.TIdUpper_t result = (silver.compiler.definition.core.TIdUpper_t) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }

  /**
   * Any index other than i_id yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_id: return this.getChild_id();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored object without forcing it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_id: return this.child_id;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Keys are attribute indices assigned in Init; a slot that initProductionAttributeDefinitions
   * never filled returns null.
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

  public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable if a caller ignores hasForward, which always returns false for this production.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:nameIdUpper erroneously claimed to forward");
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
    return "silver:compiler:definition:core:nameIdUpper";
  }

  /**
   * Forces the child and unifies its runtime type with IdUpper_t; a failed unification throws
   * SilverInternalError, and any SilverException raised in the check is wrapped in a
   * TraceException that names child 'id'.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:IdUpper_t"), Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:nameIdUpper'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Name");
  }

  static void initProductionAttributeDefinitions() {
    // unparse: <id>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Unparse is the raw lexeme, read through the general Terminal type; for an identifier
        // written Foo it yields "Foo".
        return ((common.Terminal) context.childAsIs(i_id)).lexeme;
      }
    };
    // name: the identifier itself.
    synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Reads the same lexeme through the TIdUpper_t cast, so name and unparse are equal for
        // every node of this production.
        return ((TIdUpper_t) context.childAsIs(i_id)).lexeme;
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PnameIdUpper> {
    /**
     * Checks in order that resultType unifies with Name, that exactly one child AST is given, and
     * that the annotation names equal {"silver:core:location"} exactly, in that order; only then
     * reifies the child and then the annotation.
     */
    public PnameIdUpper reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Name");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nameIdUpper AST."); }
      if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:nameIdUpper expected 1 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:nameIdUpper expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:IdUpper_t"), childASTs[0]);
      } catch (SilverException e) {
        // The arguments name the production, the child, the total child count (1) and the failing
        // child's index (0).
        throw new ChildReifyTraceException("silver:compiler:definition:core:nameIdUpper", "id", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:nameIdUpper", "silver:core:location", e);
      }
      return new PnameIdUpper(c_id, a_silver_core_location);
    }

    public PnameIdUpper constructDirect(final Object[] children, final Object[] annos) {
      // No checks are made here; both arrays must hold at least one element, or
      // ArrayIndexOutOfBoundsException follows.
      return new PnameIdUpper(children[0], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:nameIdUpper"; }
    public RTTIManager.Nonterminalton<NName> getNonterminalton() { return NName.nonterminalton; }
    public String getTypeUnparse() { return "top::Name ::= id::IdUpper_t "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PnameIdUpper> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PnameIdUpper> prodleton = new Prodleton();
  public static final NodeFactory<NName> factory = new Factory();

  public static final class Factory extends NodeFactory<NName> {
    @Override
    public final NName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnameIdUpper(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The curried type applies the arguments in order, IdUpper_t and then Location, to give
      // Name; the 1 given to FunctionTypeRep matches the single child, and the location annotation
      // is listed separately by name.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:IdUpper_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Name"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:nameIdUpper"; }
  }
}
