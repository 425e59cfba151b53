/*
 * Models one concrete-syntax production of AST_c made of a left-square-bracket token child and a
 * right-square-bracket token child, plus a location annotation. Its unparse is the text "[]" and
 * its ast is a list AST wrapping an empty list. Children are stored as given, possibly
 * unevaluated, and the typed getters force them on first use. The static attribute tables are
 * shared by every instance and filled by initProductionAttributeDefinitions; the instance getters
 * only index into them. Reflective construction goes through the Prodleton's reify, which
 * validates before building, while Factory and constructDirect build from positional arrays.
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
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 extends NAST_c {
  /**
   * Child position constants: _G_1 is position 0 and _G_0 is position 1, the order followed by
   * getChild, getChildLazy, reify's childASTs and the factory's children array.
   */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;
  /**
   * One entry per child, both null; the Prodleton's getChildTypes returns this array itself.
   */
  public static final String[] childTypes = new String[]{
    null,
    null};
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
  /**
   * Outer array has one slot per child; the inner arrays are not allocated here, so
   * getChildInheritedAttributes returns null for a child until something stores an array there.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{
    -1,
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child__G_1;
  private Object child__G_0;

  /**
   * The children may be thunks or already-evaluated values; they are kept unchanged and forced
   * only by the typed getters.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(final NOriginInfo origin, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    child__G_1 = c__G_1;
    child__G_0 = c__G_0;
  }

  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_1, c__G_0, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value, and the result is written back to the field so later
   * calls skip the forcing; the cast fails if the forced value is not an LSqr_t.
   */
  public final TLSqr_t getChild__G_1() {
    TLSqr_t res = (TLSqr_t)(Util.demand(child__G_1));
    child__G_1 = res;
    return res;
  }

  /**
   * Same force-and-cache pattern as the left child, cast to RSqr_t.
   */
  public final TRSqr_t getChild__G_0() {
    TRSqr_t res = (TRSqr_t)(Util.demand(child__G_0));
    child__G_0 = res;
    return res;
  }

  /**
   * Forces the requested child through its typed getter; any index other than 0 or 1 yields null
   * instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild__G_1();
    case 1:
      return getChild__G_0();
    default:
      return null;}
  }

  /**
   * Returns the stored value without forcing it, so before the first getChild call this may still
   * be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child__G_1;
    case 1:
      return child__G_0;
    default:
      return null;}
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Reads the shared static table, so the result is null until initProductionAttributeDefinitions
   * has filled that slot.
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

  /**
   * The production never forwards, so callers must not reach evalForward; it only raises an
   * internal error.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 erroneously claimed to forward");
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
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0";
  }

  /**
   * Forces both children and unifies each one's runtime type with its declared token type; a
   * failure is wrapped in a TraceException naming the child, and only when both pass is AST_c
   * returned.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0'", e);
    }
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
  }

  /**
   * Fills the shared synthesized-attribute table; it has to run before any decorated node of this
   * production demands unparse, ast or errors.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("[]");
      }
    };



    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The ast is built fresh on each evaluation, with an origin taken from the undecorated
        // node; the nested empty list is wrapped in a Thunk, so it is not built until the list's
        // child is demanded.
        return new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PnilAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
          }
        }));
      }
    };

    {
      // The errors slot holds a collection attribute: the CAerrors object is created only when the
      // slot is empty, so an existing one is reused, and its base value is set to the empty list.
      if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
        ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
      }
      ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      });
    }

  }

  public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0> {
    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Holds only when assertions are enabled; otherwise a length mismatch surfaces later at the
      // annotationASTs lookup.
      assert(annotationNames.length == annotationASTs.length);
      // The location annotation is the single expected annotation and so sits at index 0.
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
      // Rejects a request for any type that does not unify with AST_c before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{
        "silver:core:location"};
      // Arrays.equals needs exactly one annotation name, equal to silver:core:location; an empty
      // array, an extra name or a different name all fail here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_1 = null;
      Object c__G_0 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t"), childASTs[0]);
      } catch (final SilverException e) {
        // The arguments 2 and 0 are the production's child count and the position of the child
        // that failed.
        throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "_G_1", 2, 0, e);
      }
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "_G_0", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        // Reified only after both children succeed, so a child error is reported before any
        // annotation error.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "silver:core:location", e);
      }
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(c__G_1, c__G_0, a_silver_core_location);
    }

    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 constructDirect(Object[] children, Object[] annos) {
      // Reads children[0] and children[1], then resets the counter so annos is read from index 0;
      // the arrays must hold at least two children and one annotation.
      int counter = 0;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(c__G_1, c__G_0, a_silver_core_location);
    }

    public String getName() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0";
    }

    public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
      return NAST_c.nonterminalton;
    }

    public String getTypeUnparse() {
      // Shows the production's signature, its two children being the literal '[' and ']' tokens.
      return " => top::AST_c ::= '[' ']' ";
    }

    public int getChildCount() {
      return 2;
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

  public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NAST_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NAST_c> {
    @Override
    public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions match the constructor: left bracket, right bracket, then location.
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(children[0], children[1], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of two positional children plus the named location parameter,
      // applied to LSqr_t, RSqr_t and Location, giving AST_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, 
        new String[]{
          "location"}), new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t")), new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
    }

    @Override
    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0";
    }
  }
}
