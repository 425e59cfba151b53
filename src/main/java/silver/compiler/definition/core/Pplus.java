/*
 * Models an addition expression node whose three children are an Expr on the left, a Plus_t token
 * and an Expr on the right, plus a location annotation passed to the NExpr base. Children may be
 * stored as unevaluated thunks; each getter forces its child once and caches the result in the
 * field. Attribute equations are kept in static Lazy tables shared by every instance and filled by
 * initProductionAttributeDefinitions. The equations build unparse by joining the child unparses
 * around " + ", copy typerep from the left operand and set isRoot false on both operands. The
 * nested Prodleton rebuilds nodes from ASTs or plain arrays, and Factory lets the production be
 * invoked as a function.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node representing production 'silver:compiler:definition:core:plus'
 * 
 */
public final class Pplus extends NExpr {

  /**
   * Child positions: e1 at 0, the token at 1, e2 at 2. The getChild switches, the
   * childInheritedAttributes rows and the positional order in constructDirect and Factory all
   * depend on this layout.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * Entry 1 is null because the token child at that position has no Expr-style type name here,
   * unlike the two operands.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plus;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Three rows, one per child, but the static block below allocates only rows 0 and 2. Row 1 stays
   * null, so getChildInheritedAttributes(1) returns null for the token child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as whatever was passed in, possibly a thunk, and its getter overwrites
   * it with the forced value.
   */
  private Object child_e1; // child decorated type: silver:compiler:definition:core:Expr
  private Object child__G_1; // child decorated type: silver:compiler:definition:core:Plus_t
  private Object child_e2; // child decorated type: silver:compiler:definition:core:Expr
  public static final RTTIManager.Prodleton<Pplus> prodleton = new Prodleton();

  public Pplus(final NOriginInfo origin, Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
    super(a_silver_core_location);

    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
  }

  /**
   * Constructs a new nonterminal of type silver:compiler:definition:core:Expr with the production silver:compiler:definition:core:plus.
   * 
   * @param c_e1 The child 'e1' of type silver:compiler:definition:core:Expr
   * @param c__G_1 The child '_G_1' of type silver:compiler:definition:core:Plus_t
   * @param c_e2 The child 'e2' of type silver:compiler:definition:core:Expr
   */
  public Pplus(Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
    // Delegates with a null origin, so the only difference from the other constructor is that no
    // NOriginInfo is supplied.
    this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
  }

  public final NExpr getChild_e1() {
    // Util.demand forces a thunk or returns a plain value as is. Writing the result back means
    // later calls skip the forcing.
    NExpr result = (NExpr)Util.demand(child_e1);
    this.child_e1 = result;

    return result;
  }

  public final TPlus_t getChild__G_1() {
    TPlus_t result = (TPlus_t)Util.demand(child__G_1);
    this.child__G_1 = result;

    return result;
  }

  public final NExpr getChild_e2() {
    NExpr result = (NExpr)Util.demand(child_e2);
    this.child_e2 = result;

    return result;
  }

  /**
   * Forces the requested child. An index outside 0 to 2 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_e1();
    case 1:
      return this.getChild__G_1();
    case 2:
      return this.getChild_e2();
    default:
      return null;
    }
  }

  /**
   * Returns the stored form without forcing it, so the result is a thunk or a value depending on
   * whether the matching getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_e1;
    case 1:
      return this.child__G_1;
    case 2:
      return this.child_e2;
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Reads from the static table, so every Pplus node shares the same Lazy for a given attribute
   * index.
   */
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Because hasForward returns false, this is reached only if a caller ignores that answer, and it
   * always throws.
   */
  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:plus erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  public String getName() {
    return prodleton.getName();
  }

  public final TypeRep getType() {
    // Calling getChild_e1 forces the child before its runtime type is unified with Expr. A
    // unification failure or any SilverException is rewrapped so the trace names the child and
    // production.
    try { // Checking type of child 'e1'
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:plus'", e);
    }

    try { // Checking type of child '_G_1'
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Plus_t"), common.Reflection.getType(this.getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:plus'", e);
    }

    try { // Checking type of child 'e2'
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:plus'", e);
    }

    // After all three checks pass, the node's own type is always plain Expr.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Fills the shared static tables and must run before any node of this production is evaluated.
   * It relies on the static block having already allocated child rows 0 and 2.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        // unparse is append(e1.unparse, append(" + ", e2.unparse)). For example, operand unparses
        // "a" and "b" give "a + b". The inner append sits in a Thunk, so it is built only when the
        // outer append demands it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(" + "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
                        }
                      })}, null);
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        // The type of the whole sum is taken from the left operand alone; e2's typerep is not
        // consulted by this equation.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };

    // The left operand is told it is not a root expression.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        return false;
      }

    };

    // The right operand is likewise given isRoot false; the token child at index 1 gets no
    // equation.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        return false;
      }

    };

  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pplus> {
    /**
     * Rebuilds a node from an AST. It checks that the requested result type unifies with Expr,
     * that there are exactly 3 children and that the annotation names match exactly. It then
     * reifies each child against its expected type, and any failure is reported with the child's
     * name and index.
     */
    public Pplus reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annoNames, NAST[] annoASTs) {
      // This check runs only when Java assertions are enabled.
      assert(annoNames.length == annoASTs.length);

      int ia_silver_core_location = 0;

      { // Check the type
        TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        if (!TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plus AST.");
      }

      if (childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected 3 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals compares length and order, so a missing or extra annotation fails here with
      // both name lists in the message.
      if (!java.util.Arrays.equals(annoNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
      Object c_e1 = null;
      try {
        c_e1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e1", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Plus_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "_G_1", 3, 1, e);
      }
      Object c_e2 = null;
      try {
        c_e2 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e2", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 is the only annotation slot, since the name check above guarantees exactly one
        // annotation.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:plus", "silver:core:location", e);
      }

      return new Pplus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }

    /**
     * Builds a node positionally with no length checks. Arrays shorter than 3 children or 1
     * annotation throw ArrayIndexOutOfBoundsException.
     */
    public Pplus constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_e1 = children[counter];
      counter++;
      Object c__G_1 = children[counter];
      counter++;
      Object c_e2 = children[counter];
      counter++;
      
      // The counter is reset because annotations are indexed from 0 in their own array.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;

      return new Pplus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:definition:core:plus";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // A human-readable signature matching the child layout: two Expr operands around the '+'
      // token.
      return "top::Expr ::= e1::Expr '+' e2::Expr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<Pplus> getProdleton() {
    return prodleton;
  }
  public final static NodeFactory<NExpr> factory = new Factory();

  // Factory to allow Pplus to be used as a function
  public final static class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional layout as constructDirect: children 0 to 2, then annotation 0 as
      // location.
      return new Pplus(children[0], children[1], children[2], annotations[0]);
    }

    public final common.AppTypeRep getType() {
      // Encodes a curried function type. FunctionTypeRep takes 3 positional parameters and one
      // named "location", and is applied in turn to Expr, Plus_t, Expr and Location, with Expr as
      // the final result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Plus_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    public final String toString() {
      return "silver:compiler:definition:core:plus";
    }
  }
}
