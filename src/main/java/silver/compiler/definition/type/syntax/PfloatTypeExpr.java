package silver.compiler.definition.type.syntax;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.type.PfloatType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node for the production floatTypeExpr, a TypeExpr made from the single Float keyword token,
 * carrying a required location annotation.
 */
public final class PfloatTypeExpr extends NTypeExpr {
  /**
   * This index is the case label in getChild and getChildLazy, so it must agree with the child's
   * position in childASTs and in children.
   */
  public static final int i__G_0 = 0;
  /**
   * The only child is a terminal, so no nonterminal type name is recorded for it.
   */
  public static final String[] childTypes = {null};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_floatTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * Slot 0 is never filled, so getChildInheritedAttributes(0) returns null; the only child is a
   * terminal and takes no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_float;
  public PfloatTypeExpr(final NOriginInfo __origin, final Object c_float, final Object a_silver_core_location) {
    // The location annotation goes to the superclass, which holds it for every TypeExpr.
    super(a_silver_core_location);
    this.child_float = c_float;
  }
  public PfloatTypeExpr(final Object c_float, final Object a_silver_core_location) {
    this(null, c_float, a_silver_core_location);
  }
  /**
   * The accessor name follows the child index name _G_0, while the field is called child_float;
   * both refer to the keyword token.
   */
  public final TFloat_tkwd getChild__G_0() {
    final TFloat_tkwd __res = (TFloat_tkwd)common.Util.demand(child_float);
    // The demanded value replaces the stored one, so later calls and getChildLazy return that same
    // object and do not demand it again.
    child_float = __res;
    return __res;
  }
  public Object getChild(final int i) {
    switch (i) {
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
      // The field is returned as stored: before getChild__G_0 has run it may still be the
      // undemanded value.
      case i__G_0: return child_float;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int attr) {
    return localInheritedAttributes[attr];
  }
  public Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }
  
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so reaching this means a caller ignored that and it fails at once.
   */
  public Node evalForward(final DecoratedNode dnode) { throw new SilverInternalError("Production silver:compiler:definition:type:syntax:floatTypeExpr erroneously claimed to forward"); }
  public Lazy getForwardInheritedAttributes(final int child) { return forwardInheritedAttributes[child]; }
  public Lazy getLocal(final int attr) { return localAttributes[attr]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int attr) { return occurs_local[attr]; }
  public String getName() {
    return "silver:compiler:definition:type:syntax:floatTypeExpr";
  }
  /**
   * Building the type demands the child, so a child whose value cannot be produced fails here and
   * not at construction.
   */
  public final TypeRep getType() {
    // Check the child's runtime type against its declared type.
    try {
      // Only the token's type is checked; its text has no effect on the result.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Float_tkwd"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    }
    catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:floatTypeExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfloatTypeExpr> {
    public String getName() {
      return "silver:compiler:definition:type:syntax:floatTypeExpr";
    }
    /**
     * Checks run in order: result type, then child count, then annotation names, then the child,
     * and last the location. The first failure is the one reported.
     */
    public PfloatTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // Index of the location annotation in annotationASTs; this is valid because the names check
      // below forces exactly one annotation at position 0.
      final int ia_silver_core_location=0;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:floatTypeExpr AST.");
      
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:definition:type:syntax:floatTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = new String[] {
        "silver:core:location", 
      };
      // Names must match exactly and in order, so a missing or extra annotation fails here before
      // any reification runs.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:type:syntax:floatTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +  common.Util.namesToString(annotationNames, "none") + ".");
      
      Object c_float;
      try {
        c_float = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Float_tkwd"), childASTs[0]);
      }
      catch (SilverException e) {
        // The arguments give the child name, the total child count 1, and the failing index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:floatTypeExpr", "_G_0", 1, 0, e);
      }
      Object a_silver_core_location;
      try {
        // The location is reified only after the child succeeds, so a bad child is reported ahead
        // of a bad annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      }
      catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:floatTypeExpr", "silver:core:location", e);
      }
      return new PfloatTypeExpr(c_float, a_silver_core_location);
    }
    public PfloatTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Neither array's length is checked, so children needs at least one entry and annos at least
      // one, or an ArrayIndexOutOfBoundsException is thrown.
      final Object c_float = children[counter];
      counter++;
      
      counter = 0;
      // Annotations are read positionally, so annos[0] must be the location.
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PfloatTypeExpr(c_float, a_silver_core_location);
    }
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::TypeExpr ::= 'Float' ";
    }
    public int getChildCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    public int getAnnoCount() { return 1; }
  }
  public static final RTTIManager.Prodleton<PfloatTypeExpr> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PfloatTypeExpr> getProdleton() { return prodleton; }
  public static final NodeFactory<NTypeExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NTypeExpr> {
    /**
     * The origin context is not used, so nodes built through the factory get no origin.
     */
    public final NTypeExpr invoke(final OriginContext oc, final Object[] children, final Object[] annotations) {
      // children[0] is the keyword token and annotations[0] the location; no other entries are
      // read.
      return new PfloatTypeExpr(children[0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type Float_tkwd, then Location, giving TypeExpr; the named parameter "location"
      // marks the second argument as the annotation.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location",}),new BaseTypeRep("silver:compiler:definition:type:syntax:Float_tkwd")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:floatTypeExpr";
    }
  }
  /**
   * This writes the static synthesized array shared by all PfloatTypeExpr nodes; it must run
   * before one of them is decorated.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
            // The unparse is the fixed keyword text, independent of the token's contents.
            final StringCatter res6 = new StringCatter("Float");
            return res6;}
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
            // Every floatTypeExpr maps to a fresh float type representation with no children.
            final PfloatType res7 = new PfloatType();
            return res7;}
    };
  }
  
}
