/*
 * Models the Silver prefix "!" expression node, which has two children (the operator token and an
 * operand expression) and a location annotation. Attribute equations live in static per-production
 * tables indexed by attribute number. Their entries stay null until
 * initProductionAttributeDefinitions fills them, and the instance getters only look entries up.
 * Children are kept lazily and forced on first typed access. The nested Prodleton rebuilds a node
 * from reflected AST data after validating it, and Factory builds one from positional argument
 * arrays.
 */
package silver.compiler.definition.core;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PboolType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pnot extends NExpr {

  /**
   * Child slot indices used by getChild, getChildLazy and the inherited-attribute tables: 0 is the
   * "!" token and 1 is the operand.
   */
  public static final int i__G_1 = 0;
  public static final int i_e = 1;
  /**
   * The token slot has a null type name, while the operand slot names the Expr nonterminal.
   */
  public static final String[] childTypes = new String[] {null, "silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_not;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only row 1 is allocated by the static block, so row 0 stays null and
   * getChildInheritedAttributes(0) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either an unforced value or the result of forcing it, since the typed
   * getters overwrite it.
   */
  private Object child_op;
  private Object child_e;

  static {
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }

  public static final RTTIManager.Prodleton<Pnot> prodleton = new Prodleton();
  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * The origin argument is accepted but not stored; the location goes to the superclass.
   */
  public Pnot(final NOriginInfo origin, final Object c_op, final Object c_e, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_op = c_op;
    this.child_e = c_e;
  }

  /**
   * Delegates with a null origin, which the main constructor ignores anyway.
   */
  public Pnot(final Object c_op, final Object c_e, final Object a_silver_core_location) {
    this(null, c_op, c_e, a_silver_core_location);
  }

  /**
   * Forces the token child and writes the result back into child_op, so the field holds the forced
   * value from then on.
   */
  public final TNot_t getChild__G_1() {
    final TNot_t result = (TNot_t)Util.demand(this.child_op);
    this.child_op = result;
    return result;
  }

  /**
   * Same force-and-store pattern as the token getter, cast to NExpr.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr)Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * Forces the requested child; any index other than 0 or 1 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild__G_1();
      case 1:
        return this.getChild_e();
      default:
        return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so callers may receive an unevaluated value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_op;
      case 1:
        return this.child_e;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy getSynthesized(final int index) {
    return Pnot.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return Pnot.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return Pnot.childInheritedAttributes[key];
  }

  /**
   * This production defines its attributes directly instead of forwarding.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching this method would contradict hasForward, so it fails with an internal error instead
   * of returning a node.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:not erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return Pnot.forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return Pnot.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return Pnot.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return Pnot.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:core:not";
  }

  /**
   * Forces both children and unifies each runtime type with the declared one. Any SilverException,
   * including a failed unification, is rewrapped with the child's name, so a bad operand shows up
   * as an error while constructing child 'e'.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Not_t"), Reflection.getType(this.getChild__G_1())))
        throw new SilverInternalError("Unification failed.");

    } catch (final SilverException e) {
      throw new TraceException(
          "While constructing type of child \'_G_1\' of production 'silver:compiler:definition:core:not'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
        throw new SilverInternalError("Unification failed.");

    } catch (final SilverException e) {
      throw new TraceException(
          "While constructing type of child \'e\' of production 'silver:compiler:definition:core:not'", e);
    }
    // The node's type is Expr whatever the children are.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // Equations for syns
    Pnot.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("! "), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
      }
    };
    // The type attribute is always a fresh boolean type. It does not inspect the operand.
    Pnot.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PboolType();
      }
    };
    // Equations for inhs on children
    Pnot.childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pnot> {

    /**
     * Validates in a fixed order: the result type must unify with Expr, there must be exactly two
     * child ASTs, and the annotation names must be exactly the location name. Only after that does
     * it reify children and annotation, each failure wrapped with its production and slot.
     */
    public Pnot reify(final NAST origAST, final ConsCell rules,
        final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
        final NAST[] annotationASTs) {
      // Pairs of annotation names and ASTs must line up; this is checked only when assertions are
      // enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError((("reify is constructing " + resultType.toString()) + ", but found ") + givenType.toString() + " production silver:compiler:definition:core:not AST.");

      if (childASTs.length != 2)
        throw new SilverError(("Production silver:compiler:definition:core:not expected 2 child(ren), but got " + childASTs.length) + ".");

      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares in order and by length, so a missing, extra or differently named
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError(((("Production silver:compiler:definition:core:not expected " + Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got ") + Util.namesToString(annotationNames, "none")) + ".");

      Object c_op = null;
      try {
        c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Not_t"), childASTs[0]);
      } catch (final SilverException e) {
        // The arguments 2 and 0 give the child count and the failing child's index for the trace
        // message.
        throw new ChildReifyTraceException("silver:compiler:definition:core:not", "_G_1", 2, 0, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:not", "e", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified from annotationASTs[0], relying on the earlier name check.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:not", "silver:core:location", e);
      }
      return new Pnot(c_op, c_e, a_silver_core_location);
    }

    /**
     * Reads children positionally as token then operand. The counter is reset to 0 for the
     * annotation array. Array lengths are not checked, so extra entries are ignored and a short
     * array throws ArrayIndexOutOfBoundsException.
     */
    public Pnot constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_op = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;

      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pnot(c_op, c_e, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:definition:core:not";
    }

    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    /**
     * The signature text as written in Silver: the literal '!' token followed by an Expr child.
     */
    public String getTypeUnparse() {
      return "top::Expr ::= \'!\' e::Expr ";
    }

    public int getChildCount() {
      return 2;
    }

    /**
     * One annotation, the location, matching the single name checked in reify.
     */
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return Pnot.occurs_inh;
    }

    public String[] getChildTypes() {
      return Pnot.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return Pnot.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<Pnot> getProdleton() {
    return Pnot.prodleton;
  }

  public static final class Factory extends NodeFactory<NExpr> {

    /**
     * The origin context is not used; children and annotations are taken by position, 0 and 1,
     * then 0.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pnot(children[0], children[1], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried type: a function of two positional arguments plus the named "location" argument,
      // applied in turn to Not_t, Expr and Location, and returning Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Not_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    public final String toString() {
      return "silver:compiler:definition:core:not";
    }
  }
}
