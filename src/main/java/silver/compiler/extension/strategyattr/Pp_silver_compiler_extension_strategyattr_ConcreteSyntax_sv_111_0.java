/*
 * Defines the concrete-syntax production for `'repeat' '(' s ')'` on StrategyExpr_c. Each node
 * holds four children, which are the repeat token, the left paren, the inner strategy `s` and the
 * right paren, plus a location annotation. Children may be stored unevaluated and are forced on
 * first access. The static attribute tables are shared by every instance and stay empty until
 * initProductionAttributeDefinitions fills them. Once filled, they hold the `unparse` and `ast`
 * equations and the `givenGenName` equation handed down to `s`. Nodes are built by the
 * constructors, by Factory, or by Prodleton's reify and constructDirect; getType re-checks each
 * child's runtime type by unification.
 */
package silver.compiler.extension.strategyattr;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 extends NStrategyExpr_c {
  /**
   * Child slot numbers shared by getChild, getChildLazy and childInheritedAttributes; slot 0 is
   * the repeat token, 1 the left paren, 2 the inner strategy and 3 the right paren.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Only slot 2 names a nonterminal type; the terminal slots are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};

  /**
   * Count of local attributes, taken from Init; the local tables below are sized to it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, but only row i_s is allocated (in the static block); rows for the three
   * terminal children stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Sized to StrategyExpr_c's inherited-attribute count so the givenGenName equation can be
    // stored at its Init index.
    childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
  }

  /**
   * Fills the shared static Lazy slots; each Lazy runs only when a DecoratedNode demands that
   * attribute, with that node as context.
   */
  static void initProductionAttributeDefinitions() {
    // defs
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds "repeat(" + child unparse + ")" from nested StringCatters; if `s` unparses to
        // "id", the result is "repeat(id)".
        return new StringCatter(new StringCatter("repeat("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
      }
    };

    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds a PrepeatS node and passes it three lazy arguments: the child's `ast` attribute,
        // this node's inherited givenGenName, and a Thunk. The Thunk passes this decorated node
        // through Pnew and reads the result's location annotation, so that work is deferred until
        // the location is demanded.
        return new PrepeatS(context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); } }));
      }
    };

    // inh eqs
    childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The child's givenGenName is this node's givenGenName with "_repeat_arg" appended through
        // the String semigroup. For example, a parent name "gen" gives the child "gen_repeat_arg",
        // so each nesting level adds one suffix.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_repeat_arg")}, null);
      }
    };

  }

  /**
   * Each child field holds either a thunk or an evaluated value; the typed getters overwrite it
   * with the evaluated value.
   */
  private Object childRepeat;
  private Object childLParen;
  private Object childS;
  private Object childRParen;

  /**
   * Stores the children exactly as given, without forcing them; the location annotation goes to
   * the superclass.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(final NOriginInfo origin, final Object c_repeat, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_location) {
    super(a_location);

    this.childRepeat = c_repeat;
    this.childLParen = c_lparen;
    this.childS = c_s;
    this.childRParen = c_rparen;
  }

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(final Object c_repeat, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_location) {
    this(null, c_repeat, c_lparen, c_s, c_rparen, a_location);
  }

  /**
   * Util.demand forces the stored child and writes the result back, so later calls return it
   * without evaluating again; the cast fails if the value is not a TRepeat_t.
   */
  public final TRepeat_t getChild__G_3() {
    final TRepeat_t result = (TRepeat_t) Util.demand(childRepeat);
    childRepeat = result;
    return result;
  }
  public final TLParen_t getChild__G_2() {
    final TLParen_t result = (TLParen_t) Util.demand(childLParen);
    childLParen = result;
    return result;
  }
  public final NStrategyExpr_c getChild_s() {
    final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(childS);
    childS = result;
    return result;
  }
  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t) Util.demand(childRParen);
    childRParen = result;
    return result;
  }
  /**
   * Forces the child through its typed getter; an index outside 0..3 returns null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild__G_3();
      case 1:
        return getChild__G_2();
      case 2:
        return getChild_s();
      case 3:
        return getChild__G_0();
      default:
        return null;
    }
  }
  /**
   * Returns the stored child as is, which may still be an unevaluated thunk; out-of-range indexes
   * give null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return childRepeat;
      case 1:
        return childLParen;
      case 2:
        return childS;
      case 3:
        return childRParen;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Looks up the shared static table; the result is null for any attribute this production defines
   * no equation for.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward returns false, so reaching this is treated as an internal error.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0";
  }

  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0> getProdleton() {
    return prodleton;
  }
  public final static class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0> {
    /**
     * Rebuilds a node from AST values. It first requires that resultType unifies with
     * StrategyExpr_c, that exactly four child ASTs are given, and that the annotation names are
     * exactly ["silver:core:location"]. Each child is then reified against its expected type, and
     * any failure is wrapped with the child's name, the child count and its index.
     */
    @Override public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
                                           final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the name check below is enforced
      // regardless.
      assert annotationNames.length == annotationASTs.length;

      Object cRepeat;
      Object cLParen;
      Object cS;
      Object cRParen;
      Object aLocation;

      int iaLocation = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 AST.");
      }
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 expected 4 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals needs the same length and order, so an empty or longer name list is rejected
      // here before annotationASTs[0] is read.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      cRepeat = null;
      try {
        cRepeat = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Repeat_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_3", 4, 0, e);
      }

      cLParen = null;
      try {
        cLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_2", 4, 1, e);
      }

      cS = null;
      try {
        cS = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "s", 4, 2, e);
      }

      cRParen = null;
      try {
        cRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_0", 4, 3, e);
      }

      aLocation = null;
      try {
        aLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "silver:core:location", e);
      }

      // Uses the constructor without an origin, which passes null for it.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(cRepeat, cLParen, cS, cRParen, aLocation);
    }

    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object cRepeat = children[counter];
      ++counter;
      final Object cLParen = children[counter];
      ++counter;
      final Object cS = children[counter];
      ++counter;
      final Object cRParen = children[counter];
      ++counter;

      counter = 0;
      final Object aLocation = annos[counter];
      ++counter;

      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(cRepeat, cLParen, cS, cRParen, aLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature of this production as written in the concrete grammar.
      return " => top::StrategyExpr_c ::= 'repeat' '(' s::StrategyExpr_c ')' ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0> prodleton = new Prodleton();

  /**
   * Forces each child through its getter, so the forced values stay cached, and unifies the
   * child's runtime type with the expected type. A failure is rethrown as a TraceException naming
   * that child. When every check passes, the result is StrategyExpr_c.
   */
  public final TypeRep getType() {
    try {
      final TypeRep givenType1 = new BaseTypeRep("silver:compiler:extension:strategyattr:Repeat_t");
      if (!TypeRep.unify(givenType1, Reflection.getType(getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
    }
    try {
      final TypeRep givenType1 = new BaseTypeRep("silver:compiler:definition:core:LParen_t");
      if (!TypeRep.unify(givenType1, Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
    }
    try {
      final TypeRep givenType1 = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      if (!TypeRep.unify(givenType1, Reflection.getType(getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
    }
    try {
      final TypeRep givenType1 = new BaseTypeRep("silver:compiler:definition:core:RParen_t");
      if (!TypeRep.unify(givenType1, Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    @Override
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children map by position 0 to 3 and the location is annotations[0], the same layout
      // constructDirect uses.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The function type takes four positional parameters and one named "location". The
      // applications, from innermost out, supply Repeat_t, LParen_t, StrategyExpr_c, RParen_t and
      // Location, and the outermost supplies the result type StrategyExpr_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Repeat_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0";
    }
  }
}
