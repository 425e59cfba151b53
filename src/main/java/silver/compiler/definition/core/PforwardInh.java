/*
 * Represents one inherited-attribute assignment to a forward, written lhs '=' e ';', as a node
 * with four children and a location annotation. The four children are a ForwardLHSExpr, an Equal_t
 * token, an Expr and a Semi_t token. Children are held as possibly-lazy objects, and the typed
 * getters force and cache them on first access. The attribute equations live in static arrays
 * shared by every instance and are filled by initProductionAttributeDefinitions; until that runs,
 * the unparse and errors slots are null. Prodleton rebuilds a node from an AST with type and arity
 * checks, while Factory and constructDirect build one from positional arrays without checks.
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
 * Production for an inherited attribute given to the forward: lhs '=' e ';'.
 */
public final class PforwardInh extends NForwardInh {
  /**
   * Child slot indices. getChild, getChildLazy, childTypes and the reify and factory arrays all
   * use this order: 0 lhs, 1 _G_2, 2 e, 3 _G_0.
   */
  public static final int i_lhs = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Declared nonterminal type for each child slot. Slots 1 and 3 are null, matching the two token
   * children that get no inherited-attribute array below.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:ForwardLHSExpr", null, "silver:compiler:definition:core:Expr", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_forwardInh;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables indexed by attribute keys from Init. They are shared by all instances, so an
   * equation installed once serves every node of this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NForwardInh.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NForwardInh.num_syn_attrs];
  /**
   * Only slots 0 and 2 receive arrays, each sized by that child's nonterminal inherited-attribute
   * count, so getChildInheritedAttributes(1) or (3) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[i_lhs] = new Lazy[silver.compiler.definition.core.NForwardLHSExpr.num_inh_attrs];
    childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as the constructor argument and is overwritten with the demanded value
   * on the first typed access.
   */
  private Object child_lhs;
  private Object child__G_2;
  private Object child_e;
  private Object child__G_0;

  /**
   * The location is handed to the superclass, and the children are kept as given, without being
   * evaluated.
   */
  public PforwardInh(final NOriginInfo origin, final Object c_lhs, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_lhs = c_lhs;
    this.child__G_2 = c__G_2;
    this.child_e = c_e;
    this.child__G_0 = c__G_0;
  }

  /**
   * Delegates with a null origin; reify, constructDirect and Factory all build nodes through this
   * form.
   */
  public PforwardInh(final Object c_lhs, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c_lhs, c__G_2, c_e, c__G_0, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NForwardLHSExpr getChild_lhs() {
    // Util.demand forces the stored value and the result is written back, so later calls and
    // getChildLazy see the forced node. The cast throws ClassCastException if the value is not an
    // NForwardLHSExpr.
    final silver.compiler.definition.core.NForwardLHSExpr result = (silver.compiler.definition.core.NForwardLHSExpr) Util.demand(this.child_lhs);
    this.child_lhs = result;
    return result;
  }

  public final silver.compiler.definition.core.TEqual_t getChild__G_2() {
    final silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) Util.demand(this.child__G_2);
    this.child__G_2 = result;
    return result;
  }

  public final silver.compiler.definition.core.NExpr getChild_e() {
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) Util.demand(this.child__G_0);
    this.child__G_0 = result;
    return result;
  }

  /**
   * Forces the requested child; any index outside 0..3 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_lhs: return this.getChild_lhs();
      case i__G_2: return this.getChild__G_2();
      case i_e: return this.getChild_e();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the field as stored, which is already forced only if a typed getter ran before.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_lhs: return this.child_lhs;
      case i__G_2: return this.child__G_2;
      case i_e: return this.child_e;
      case i__G_0: return this.child__G_0;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Returns null until initProductionAttributeDefinitions has installed an equation for that key.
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
   * This production defines its own attributes instead of forwarding, so evalForward is not meant
   * to be reached and throws if called.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:forwardInh erroneously claimed to forward");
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
    return "silver:compiler:definition:core:forwardInh";
  }

  /**
   * Checks each child's runtime type by unifying it with the declared type, in slot order, which
   * forces every child. A SilverException from a check is rethrown as a TraceException naming that
   * child. When every check passes, the result is the fixed ForwardInh type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ForwardLHSExpr"), Reflection.getType(this.getChild_lhs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:forwardInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:forwardInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:forwardInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:forwardInh'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ForwardInh");
  }

  /**
   * Installs the unparse and errors equations into the shared synthesizedAttributes table. Both
   * equations read attributes of the decorated lhs and e children only, never the two token
   * children.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: <lhs> ' = ' <e> ';'
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // For example, lhs unparsing to "x" and e to "f(1)" gives "x = f(1);".
        return new StringCatter((StringCatter) context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardLHSExpr), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))));
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh] == null) {
      // The collection object is created only when the slot is empty, so an existing one is kept
      // and only its base is set below.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The base value is lhs errors followed by e errors, with lhs first.
        return common.AppendCell.append((ConsCell) context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr), (ConsCell) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PforwardInh> {
    /**
     * Rejects the AST unless resultType unifies with ForwardInh, there are exactly four child
     * ASTs, and the annotation names equal exactly {silver:core:location} in count and order. Each
     * child is then reified against its declared type in slot order. The first failure aborts with
     * a ChildReifyTraceException carrying the production name, the child name, the child count 4
     * and the child index.
     */
    public PforwardInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ForwardInh");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:forwardInh AST."); }
      if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:definition:core:forwardInh expected 4 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:forwardInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_lhs = null;
      try {
        c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ForwardLHSExpr"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:forwardInh", "lhs", 4, 0, e);
      }
      Object c__G_2 = null;
      try {
        c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:forwardInh", "_G_2", 4, 1, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:forwardInh", "e", 4, 2, e);
      }
      Object c__G_0 = null;
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:forwardInh", "_G_0", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 exists because the name check above required exactly one annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:forwardInh", "silver:core:location", e);
      }
      return new PforwardInh(c_lhs, c__G_2, c_e, c__G_0, a_silver_core_location);
    }

    public PforwardInh constructDirect(final Object[] children, final Object[] annos) {
      // Positional and unchecked: children must hold the four children in slot order, and annos
      // must hold the location at index 0.
      return new PforwardInh(children[0], children[1], children[2], children[3], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:forwardInh"; }
    public RTTIManager.Nonterminalton<NForwardInh> getNonterminalton() { return NForwardInh.nonterminalton; }
    public String getTypeUnparse() { return "top::ForwardInh ::= lhs::ForwardLHSExpr '=' e::Expr ';' "; }
    public int getChildCount() { return 4; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * Returns the single static Prodleton, the same object for every instance.
   */
  public RTTIManager.Prodleton<PforwardInh> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PforwardInh> prodleton = new Prodleton();
  public static final NodeFactory<NForwardInh> factory = new Factory();

  public static final class Factory extends NodeFactory<NForwardInh> {
    @Override
    public final NForwardInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Follows the same positional rule as constructDirect: four children in slot order, then the
      // location at annotations[0].
      return new PforwardInh(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type of the production: FunctionTypeRep(4, {location}) is applied to the four
      // child types, then to Location for the named annotation, then to the ForwardInh result.
      // That makes six applications, nested left to right.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:ForwardLHSExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ForwardInh"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:forwardInh"; }
  }
}
