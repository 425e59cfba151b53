/*
 * Represents the kind expression written as a single star: one Multiply_t child plus a location
 * annotation that is handed to the NKindExpr constructor. initProductionAttributeDefinitions sets
 * two synthesized attributes, an unparse of "*" and a star kind. Neither one reads the child, so
 * the child is only forced by getChild, getType or a caller. The child is stored as given and
 * cached once demanded. The nested Prodleton rebuilds the node from an AST with its location, and
 * Factory builds it from child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.core.TMultiply_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PstarKindExpr extends NKindExpr {
  /**
   * Position of the star child in childTypes, childInheritedAttributes, getChild and getChildLazy.
   */
  public static final int i__G_0 = 0;
  /**
   * The single child's entry is null here, unlike the named-signature child of other productions.
   */
  public static final String[] childTypes = {null};
  /**
   * These tables are shared by every instance and sized from counts in Init and NKindExpr, so
   * indexes into them must come from those counts.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_starKindExpr;
  public static final String[] occurs_local = new String[PstarKindExpr.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NKindExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NKindExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PstarKindExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PstarKindExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PstarKindExpr.num_local_attrs];
  private Object child__G_0;
  /**
   * The location is passed to the superclass; the origin argument is not stored.
   */
  public PstarKindExpr(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child__G_0 = c__G_0;
  }
  public PstarKindExpr(final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);
  }
  /**
   * Forces a pending child through Util.demand and writes the value back, so later calls return
   * the cached value. The cast relies on the child being a Multiply_t.
   */
  public final TMultiply_t getChild__G_0() {
    final Object undecorated = Util.demand(this.child__G_0);
    this.child__G_0 = undecorated;
    return (TMultiply_t)undecorated;
  }
  /**
   * Forces the child, while getChildLazy returns it possibly still pending; any index other than 0
   * gives null.
   */
  public Object getChild(final int childIndex) {
    switch (childIndex) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }
  public Object getChildLazy(final int childIndex) {
    switch (childIndex) {
      case 0: return this.child__G_0;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int attrIndex) { return PstarKindExpr.synthesizedAttributes[attrIndex]; }
  public Lazy[] getLocalInheritedAttributes(final int prodIndex) {return PstarKindExpr.localInheritedAttributes[prodIndex];}
  public Lazy[] getChildInheritedAttributes(final int childIndex) {return PstarKindExpr.childInheritedAttributes[childIndex];}
  public boolean hasForward() {return false;}
  /**
   * hasForward returns false, so this throws if it is ever called.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:starKindExpr erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int inhIndex) { return PstarKindExpr.forwardInheritedAttributes[inhIndex]; }
  public Lazy getLocal(final int dclIndex) { return PstarKindExpr.localAttributes[dclIndex]; }
  public final int getNumberOfLocalAttrs() { return PstarKindExpr.num_local_attrs; }
  public final String getNameOfLocalAttr(final int attrIndex) { return PstarKindExpr.occurs_local[attrIndex]; }
  public String getName() {
    return "silver:compiler:definition:type:syntax:starKindExpr";
  }
  /**
   * Forces the child and checks its runtime type unifies with Multiply_t. A failure is wrapped
   * with the child name "_G_0" before the fixed KindExpr type is returned.
   */
  public final common.TypeRep getType() {
    try {
      // Check that the child's actual type matches its declared type.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Multiply_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:starKindExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
  }
  /**
   * Fills the synthesized slots, which stay null until this runs.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse is the literal "*" and does not read the child token's text.
    PstarKindExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("*");
      }
    };
    // Each evaluation builds a new PstarKind, so the kind representation does not depend on the
    // child.
    PstarKindExpr.synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PstarKind();
      }
    };
  }
  public static final RTTIManager.Prodleton<PstarKindExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PstarKindExpr> {
    public Prodleton() {}
    /**
     * Checks run in order: result type, exactly one child, then exactly the one annotation name
     * "silver:core:location". For example, annotationNames {} fails with a message naming the
     * expected location annotation and reporting "none".
     */
    public PstarKindExpr reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found "+givenType.toString()+" production silver:compiler:definition:type:syntax:starKindExpr AST.");
      }
      if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:syntax:starKindExpr expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {
        "silver:core:location"
      };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:type:syntax:starKindExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      

      Object _G_0 = null;
      Object location;

      // Reify child#0
      try {
        // The child AST is reified as a Multiply_t terminal. Any failure is rethrown naming
        // "_G_0", with child count 1 and index 0.
        _G_0 = common.Reflection.<TMultiply_t>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Multiply_t"), childASTs[0]);
      location = null;
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:starKindExpr", "_G_0", 1, 0, e);
      }

      // Reify annotation#0 (location)
      try {
        // Index 0 is valid because the names check above required exactly one annotation.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:starKindExpr", "silver:core:location", e);
      }

      return (PstarKindExpr)(new silver.compiler.definition.type.syntax.PstarKindExpr((Object)_G_0, (Object)location));

    }
    /**
     * Children and annotations each start at index 0, so counter is reset before reading the
     * location from annos[0].
     */
    public PstarKindExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object _G_0 = children[counter++];
      counter = 0;
      final Object location = annos[counter++];
      return new silver.compiler.definition.type.syntax.PstarKindExpr((Object)_G_0, (Object)location);
    }
    public String getName() {
      return "silver:compiler:definition:type:syntax:starKindExpr";
    }
    public RTTIManager.Nonterminalton<NKindExpr> getNonterminalton() {
      return NKindExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::KindExpr ::= '*' " ;
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PstarKindExpr.occurs_inh;
    }
    public String[] getChildTypes() {
      return PstarKindExpr.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PstarKindExpr.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PstarKindExpr> getProdleton() {
    return PstarKindExpr.prodleton;
  }
  public static final class Factory extends NodeFactory<NKindExpr> {
    public Factory() { super(); }
    /**
     * Takes the location from annotations[0] and ignores originCtx. The child is stored unforced.
     */
    public final NKindExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstarKindExpr(children[0], annotations[0]);
    }
    /**
     * Describes a function with one positional Multiply_t argument and one named "location"
     * argument of type Location, returning KindExpr; the nesting applies arguments in that order.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(
                new FunctionTypeRep(1, new String[]{"location"}),
                new BaseTypeRep("silver:compiler:definition:core:Multiply_t")
              ),
              new BaseTypeRep("silver:core:Location")
            ),
            new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")
          );
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:starKindExpr";
    }
  }
  public static final NodeFactory<NKindExpr> factory = new Factory();
}
