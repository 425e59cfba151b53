/*
 * Defines the tree node for the left-hand side of an aspect production written as a name and a
 * type expression, plus the runtime metadata that evaluates and rebuilds it. The Name, a '::'
 * token and a TypeExpr are stored lazily and forced by the typed getters on first use. Unparse and
 * errors equations sit in static tables shared by all instances;
 * initProductionAttributeDefinitions installs them, and it must run before any node is decorated.
 * Prodleton reconstructs nodes from ASTs after checking type, arity and annotations, and Factory
 * builds them directly from argument arrays.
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
 * Production for an aspect production's left-hand side with its type: id '::' t.
 */
public final class PaspectProductionLHSFull extends NAspectProductionLHS {
  /**
   * Slot order is the id, then the '::' token, then the type. The constructors, getChild, reify
   * and Factory all rely on this order.
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * The middle slot is a terminal, so it has no type name and no inherited table.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * This production's local count comes from Init and sizes all the local tables.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectProductionLHSFull;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAspectProductionLHS.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAspectProductionLHS.num_syn_attrs];
  /**
   * Only slots i_id and i_t receive tables, in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[i_id] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childInheritedAttributes[i_t] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Fields start unforced and are overwritten with the forced node by their getters.
   */
  private Object child_id;
  private Object child__G_1;
  private Object child_t;

  public PaspectProductionLHSFull(final NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_id = c_id;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
  }

  public PaspectProductionLHSFull(final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, c_id, c__G_1, c_t, a_silver_core_location);
  }

  /**
   * Forces the Name child once and caches it. A non-Name value fails the cast.
   */
  public final silver.compiler.definition.core.NName getChild_id() {
    final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }

  /**
   * Forces and caches the '::' token child.
   */
  public final silver.compiler.definition.core.TColonColon_t getChild__G_1() {
    final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  /**
   * Forces the type expression child, whose class lives in the type.syntax package.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * Forces the child at the given index; an index outside 0 to 2 gives null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_id: return this.getChild_id();
      case i__G_1: return this.getChild__G_1();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }

  /**
   * Returns the raw stored value, which may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_id: return this.child_id;
      case i__G_1: return this.child__G_1;
      case i_t: return this.child_t;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Looks up a shared equation; a slot that was never set is null.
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
   * No forwarding, so evalForward throws an internal error if it is called.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:aspectProductionLHSFull erroneously claimed to forward");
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
    return "silver:compiler:definition:core:aspectProductionLHSFull";
  }

  /**
   * Forces all three children and unifies each with its declared type in turn. The first failing
   * child is reported by name; on success the result is AspectProductionLHS.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:aspectProductionLHSFull'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:aspectProductionLHSFull'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:aspectProductionLHSFull'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS");
  }

  /**
   * Fills the static tables for every instance at once, so it must run before decoration.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: <id> '::' <t>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS] = new Lazy() {
      // Example: an id "top" and a type unparsing to "Expr" give "top::Expr", with no spaces. The
      // token child is not read.
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter("::"), (StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)));
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS] == null) {
      // Reuses any collection already in the slot; a new one is made only when the slot is empty.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS]).setBase(new Lazy() {
      // The base errors come only from the type expression; the Name child adds nothing at this
      // level.
      public final Object eval(final DecoratedNode context) {
        return (ConsCell) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
  }

  /**
   * Runtime type information for rebuilding this production from a reflected AST.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PaspectProductionLHSFull> {
    /**
     * Rejects the AST unless the target type unifies with AspectProductionLHS, there are exactly
     * three children, and the annotation list is exactly location. Children are then reified in
     * slot order, and each failure is tagged with its name and index.
     */
    public PaspectProductionLHSFull reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectProductionLHSFull AST."); }
      if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionLHSFull expected 3 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares order and length, so any annotation list other than the single
      // location name fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionLHSFull expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionLHSFull", "id", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionLHSFull", "_G_1", 3, 1, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionLHSFull", "t", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:aspectProductionLHSFull", "silver:core:location", e);
      }
      // The rebuilt node has a null origin.
      return new PaspectProductionLHSFull(c_id, c__G_1, c_t, a_silver_core_location);
    }

    /**
     * No checks are made: children[0..2] and annos[0] must be in slot order.
     */
    public PaspectProductionLHSFull constructDirect(final Object[] children, final Object[] annos) {
      return new PaspectProductionLHSFull(children[0], children[1], children[2], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:aspectProductionLHSFull"; }
    /**
     * Ties this production to the AspectProductionLHS nonterminal descriptor.
     */
    public RTTIManager.Nonterminalton<NAspectProductionLHS> getNonterminalton() { return NAspectProductionLHS.nonterminalton; }
    public String getTypeUnparse() { return "top::AspectProductionLHS ::= id::Name '::' t::TypeExpr "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PaspectProductionLHSFull> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PaspectProductionLHSFull> prodleton = new Prodleton();
  /**
   * Function-style constructor seen by the runtime.
   */
  public static final NodeFactory<NAspectProductionLHS> factory = new Factory();

  public static final class Factory extends NodeFactory<NAspectProductionLHS> {
    @Override
    public final NAspectProductionLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PaspectProductionLHSFull(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a three-argument function carrying a location annotation, applied to Name,
      // ColonColon_t, TypeExpr and Location, and producing AspectProductionLHS.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:aspectProductionLHSFull"; }
  }
}
