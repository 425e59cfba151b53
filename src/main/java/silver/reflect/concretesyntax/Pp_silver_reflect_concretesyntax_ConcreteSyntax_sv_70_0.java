/*
 * Builds the AST_c node for a bracketed list, '[' vals ']', which carries one location annotation.
 * A node can be made four ways. reify rebuilds it from a reflected AST after checking the type,
 * the child count and the annotation names. constructDirect and Factory.invoke build it from plain
 * arrays, and the two constructors take the values directly. Each child is stored lazily, then
 * forced and cached the first time it is read. The attribute tables are static, so every instance
 * shares them, and initProductionAttributeDefinitions must fill them before any attribute is
 * demanded. That method defines unparse as the child's unparse inside brackets, ast as a listAST
 * folded from the child's AST list, and the base of errors as the child's errors. The node never
 * forwards.
 */
package silver.reflect.concretesyntax;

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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Pfoldr;
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 extends NAST_c {

  
  /**
   * Child positions 0 to 2 follow the source order '[' vals ']'. The same order is used by reify,
   * constructDirect, Factory.invoke and the getChild switches.
   */
  public static final int i__G_2 = 0;
  public static final int i_vals = 1;
  public static final int i__G_0 = 2;

  /**
   * The entries at positions 0 and 2 are null because those children are terminals. Only position
   * 1 names a nonterminal type.
   */
  public static final String[] childTypes = {
    null,
    "silver:reflect:concretesyntax:ASTs_c",
    null
  };

  /**
   * This count sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars, so all four arrays share one index range.
   */
  public static final int num_local_attrs =
    Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * The array is sized from num_inh_attrs, which is not declared in this class. Because hasForward
   * is false, nothing reads these slots as forward equations.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * Each slot is indexed by an Init constant for an attribute on AST_c.
   * initProductionAttributeDefinitions fills the slots, and every instance reads the same array.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The outer length is 3, one entry per child, indexed by the i_ constants. The terminal entries
   * at 0 and 2 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // only the nonterminal child receives inherited attributes; the terminals have none
    childInheritedAttributes[i_vals] = new Lazy[NASTs_c.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * The value -1 is stored for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0> {
    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // Annotation index 0 is used below because expectedAnnotationNames lists only location.
      final int ia_silver_core_location = 0;

      final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
      // Unification may bind type variables in resultType. If it fails, the caller asked for a
      // type this production cannot produce.
      if(TypeRep.unify(resultType, givenType)) /* do nothing */;
      else throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 AST.");
      
      // The count is checked first so that the reads of childASTs[0], [1] and [2] below cannot
      // overrun the array.
      if(childASTs.length != 3)
        throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 expected 3 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals needs the same names in the same order. An empty annotationNames array fails
      // here and the message reports "none".
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      Object c__G_2 = null;
      Object c_vals = null;
      Object c__G_0 = null;
      Object a_silver_core_location = null;

      try {
        // Each child is reified against its expected type. A failure is rewrapped with the
        // production name, the child name, the total count 3 and the child index, so the trace
        // shows which child failed.
        c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t"), childASTs[0]);
      } catch (SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "_G_2", 3, 0, e); }
      try {
        c_vals = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), childASTs[1]);
      } catch (SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "vals", 3, 1, e); }
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t"), childASTs[2]);
      } catch (SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "_G_0", 3, 2, e); }
      try {
        // The single annotation AST is reified as silver:core:Location and is passed to the
        // constructor as the last argument.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "silver:core:location", e); }
      
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(c__G_2, c_vals, c__G_0, a_silver_core_location);
    }
    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 constructDirect(final Object[] children, final Object[] annotations) {
      // The counter walks the three children, then resets to 0 for the annotations. The array
      // lengths are not checked, so a shorter array raises ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c__G_2 = children[counter];
      counter++;
      final Object c_vals = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annotations[counter];
      counter++;
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(c__G_2, c_vals, c__G_0, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0";
    }

    @Override
    public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
      return NAST_c.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The signature text names the result top::AST_c and the middle child vals::ASTs_c. The
      // bracket terminals are shown literally.
      return
      " => top::AST_c ::= '[' vals::ASTs_c ']' "
      ;
    }

    @Override
    public int getChildCount() {
      return 3;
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
  @Override
  public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0> prodleton = new Prodleton();

  public static final class Factory extends NodeFactory<NAST_c> {
    @Override
    public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is built by currying. A three-child function with the named parameter "location"
      // is applied in turn to LSqr_t, ASTs_c, RSqr_t and Location, and the result is AST_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
    }
    @Override
    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0";
    }
  }
  public static final NodeFactory<NAST_c> factory = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.Factory();

  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(final NOriginInfo origin, final Object c__G_2, final Object c_vals, final Object c__G_0, final Object a_silver_core_location) {
    // Only the location annotation goes to the superclass. The children are kept in this class's
    // fields.
    super(a_silver_core_location);
    this.child__G_2 = c__G_2;
    this.child_vals = c_vals;
    this.child__G_0 = c__G_0;
  }
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(final Object c__G_2, final Object c_vals, final Object c__G_0, final Object a_silver_core_location) {
    // This constructor delegates with a null origin.
    this(null, c__G_2, c_vals, c__G_0, a_silver_core_location);
  }

  private Object child__G_2;
  public final TLSqr_t getChild__G_2() {
    // Util.demand forces the stored value if it is still lazy. The cast then fixes the expected
    // type, and a value of another type raises ClassCastException.
    final TLSqr_t result = (TLSqr_t) Util.demand(child__G_2);
    // The forced value is written back, so later calls skip evaluation.
    child__G_2 = result;
    return result;
  }

  private Object child_vals;
  public final NASTs_c getChild_vals() {
    // Same pattern for the nonterminal child: it is forced once and then cached as an NASTs_c.
    final NASTs_c result = (NASTs_c) Util.demand(child_vals);
    child_vals = result;
    return result;
  }

  private Object child__G_0;
  public final TRSqr_t getChild__G_0() {
    // Same pattern for the closing terminal, which is forced and cached as a TRSqr_t.
    final TRSqr_t result = (TRSqr_t) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i__G_2:
        return getChild__G_2();
      case i_vals:
        return getChild_vals();
      case i__G_0:
        return getChild__G_0();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_2:
        return child__G_2;
      case i_vals:
        return child_vals;
      case i__G_0:
        return child__G_0;
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * This method must run before any node of this production is decorated. Until it runs,
   * getSynthesized returns null for these slots.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is "[" followed by child 1's unparse and then "]". For example, a child unparse of
    // "a, b" gives "[a, b]".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return
        new StringCatter(new StringCatter("["), new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c), new StringCatter("]")));
        }
      };
    // ast wraps child 1's list of AST values in a listAST node. Pfoldr applies PconsAST.factory
    // from the right, starting from PnilAST, so the list [x, y] becomes consAST(x, consAST(y,
    // nilAST())).
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return
        new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), PconsAST.factory, new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new PnilAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
              }
            }), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c)));
          }
        }));
        }
      };
    // The CAerrors collection is created only when the slot is empty. This keeps an existing
    // collection, and any contributions already attached to it.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
      context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
        }
      }
    );
  }

  @Override
  public Lazy getSynthesized(final int index) {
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

  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // evalForward is reachable only if hasForward is ignored.
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    // The slots are read directly, so an index must be below num_inh_attrs.
    return forwardInheritedAttributes[index];
  }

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

  @Override
  public String getName() {
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0";
  }

  @Override
  public final TypeRep getType() {
    
    { // gather constraints for the `_G_2` child
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
      } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0'", e); }
    }
    { // gather constraints for the `vals` child
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), Reflection.getType(getChild_vals()))) throw new SilverInternalError("Unification failed.");
      } catch (SilverException e) { throw new TraceException("While constructing type of child 'vals' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0'", e); }
    }
    { // gather constraints for the `_G_0` child
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
      } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0'", e); }
    }
    
    // After all three checks pass, the node's own type is always the fixed AST_c.
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
  }
}
