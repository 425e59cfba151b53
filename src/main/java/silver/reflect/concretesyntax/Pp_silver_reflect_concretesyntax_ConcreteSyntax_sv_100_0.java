/*
 * Production of AST_c whose single child is a True_kwd token, the concrete form 'true' given by
 * getTypeUnparse. initProductionAttributeDefinitions fills the shared synthesized table. unparse
 * yields "true", ast builds a boolean AST holding true, and errors gets an empty-list base in its
 * collection. A node can be built in three ways. Prodleton.reify rebuilds one from generic ASTs
 * after checking type, child count and annotation names. constructDirect builds one from plain
 * arrays, and Factory from positional and named arguments. The production never forwards, and
 * getType checks the child's type before reporting AST_c.
 */
package silver.reflect.concretesyntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings({ "unused" })
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 extends NAST_c {

  /*
   * Production boilerplate
   */
  public static final int i__G_0 = 0;

  // One entry per child, here null.
  public static final String[] childTypes = new String[] {
    null
 };

  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  // Outer array has one slot for the single child; its inner array is left null here and returned
  // unchanged by getChildInheritedAttributes.
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {
    -1 
   };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /*
   * Child access handlers
   */
  private Object child__G_0;
  public final TTrue_kwd getChild__G_0() {
    // Demands the stored child and caches it, the same pattern the base class uses for location.
    TTrue_kwd result = (TTrue_kwd)common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }


  @Override public Object getChild(final int index) {
    // Forces the child; getChildLazy below returns it unevaluated, and both return null rather
    // than throwing for any index other than 0.
    switch(index) {
    case 0: return getChild__G_0();
    default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 1;
  }

  @Override public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /*
   * Constructors
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    // Both constructors keep the child and location exactly as passed, so nothing is evaluated
    // until a getter demands it.
    super(a_silver_core_location);
    child__G_0 = c__G_0;
  }
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);

  }

  @Override public boolean hasForward() {
     // With no forward, evalForward below only throws; callers must check this first.
     return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
     throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 erroneously claimed to forward");
  }

  @Override public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override public String getName() {
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0";
  }

  @Override public final common.TypeRep getType() {
    try {
      // Forcing the child here means an unevaluated child is evaluated just to check that its type
      // unifies with True_kwd.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:True_kwd"), common.Reflection.getType(getChild__G_0())))

        throw new common.exceptions.SilverInternalError("Unification failed.");


    } catch(common.exceptions.SilverException e) {
      // Any unification or evaluation failure is rewrapped so the trace names the child and
      // production.
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0'", e);
    }
    // AST_c has no type parameters, so the result is the same fixed type for every node that
    // passes the check.
    return new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c");

  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The unparse text is constant and does not read the child token.
        return new common.StringCatter("true");
      }
    };

    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The new booleanAST's origin is built from the undecorated node, so it records this
        // production as its construction origin.
        return new silver.core.PbooleanAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), true);
      }
    };

    // The errors slot is created only when empty, so a collection attribute already stored there
    // is kept and only its base is set below.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    }


    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // An empty base means this production adds no errors of its own.
        return common.ConsCell.nil;
      }
    });

  }

  public static final common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0> {

      @Override public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

        // The index 0 read of annotationASTs below relies on this pairing; when assertions are
        // off, only the names check guards it.
        assert annotationNames.length == annotationASTs.length;
        int ia_silver_core_location = 0;
        common.TypeRep givenType = new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c");
        // Checks run in order: result type, child count, then annotation names, so e.g. two
        // children give "expected 1 child(ren), but got 2." before names are examined.
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 AST.");
        }
        if(childASTs.length != 1) {
          throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 expected 1 child(ren), but got " + childASTs.length + ".");
        }
        final String[] expectedAnnotationNames = new String[] {
          "silver:core:location"
       };
        // Arrays.equals demands the exact name list in order, so an empty or extra annotation
        // fails here.
        if(!(java.util.Arrays.equals(annotationNames, expectedAnnotationNames))) {
          throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }


        Object c__G_0 = null;

        Object a_silver_core_location;
        try {
          // Reifies the only child as True_kwd; a failure is rethrown with the production and
          // child name attached.
          c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:True_kwd"), childASTs[0]);
          a_silver_core_location = null;

        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0", "_G_0", 1, 0, e);
        }
        try {
          // Index 0 is the location because the names check accepted exactly that one name.
          a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);

        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0", "silver:core:location", e);
        }
        return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(c__G_0, a_silver_core_location);
      }

      @Override public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 constructDirect(final Object[] children, final Object[] annos) {
        // The counter is reset to 0 between arrays because children and annos are indexed
        // independently; neither length is checked, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        int counter = 0;
        Object c__G_0 = children[counter];
        counter += 1;
        counter = 0;
        Object a_silver_core_location = annos[counter];
        counter += 1;
        return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(c__G_0, a_silver_core_location);
      }

      @Override public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0"; }
      @Override public common.RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }

    @Override public String getTypeUnparse() { return " => top::AST_c ::= 'true' ";}

      @Override public int getChildCount() { return 1; }
      @Override public int getAnnoCount() { return 1; }
      @Override public String[] getOccursInh() { return occurs_inh; }
      @Override public String[] getChildTypes() { return childTypes; }
      @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0> getProdleton() { return prodleton; }

  public static final common.NodeFactory<NAST_c> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAST_c> {
    @Override
    public final NAST_c invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedargs) {
      // args[0] is the True_kwd child and namedargs[0] the location annotation, matching the type
      // reported by getType below.
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(args[0], namedargs[0]);

    }

    @Override
    public final common.AppTypeRep getType() {
      // Nested applications read as: a function taking a True_kwd and, as the named parameter
      // location, a Location, then returning AST_c.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,new String[] { "location" }), new common.BaseTypeRep("silver:reflect:concretesyntax:True_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
      }

   @Override
   public final String toString() {
     return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0";
   }
  }
}
