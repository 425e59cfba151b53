/*
 * Defines the tree node for a signature left-hand side written as a bare underscore, which carries
 * one underscore token child and a location annotation. Each instance keeps only its own child and
 * location. The attribute tables are static and shared by all instances, indexed by numbers from
 * Init, and initProductionAttributeDefinitions fills three synthesized slots: an empty
 * type-variable list, the unparse text "_" and a nothing maybeType. Nodes are built in three ways:
 * the constructors, the Prodleton (which rebuilds one from an AST after checking its shape, or
 * from plain arrays), and the Factory (which works from argument arrays).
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

import silver.compiler.definition.core.TUnderScore_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnothing;

public final class PmissingSignatureLhs extends NSignatureLHS {
  public static final int i__G_0 = 0;
  public static final String[] childTypes = {null};
  /**
   * The tables below are static, so every instance shares them; each is sized from attribute
   * counts and read through the accessor overrides by index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_missingSignatureLhs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, so only key 0 is in range; a row stays null unless something assigns it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Constructor
  public PmissingSignatureLhs(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    // The child is stored as given, possibly unevaluated; getChild__G_0 evaluates it on first use.
    this.underScore = c__G_0;
  }
  public PmissingSignatureLhs(final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);
  }

  // Children
  private Object underScore;
  public final TUnderScore_t getChild__G_0() {
    // Util.demand yields the child's value, and the cast fails with ClassCastException if it is
    // not an underscore token.
    TUnderScore_t result = (TUnderScore_t) Util.demand(underScore);
    // The evaluated value replaces the stored object, so later calls and getChildLazy see the
    // value rather than the original object.
    underScore = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) { 
      case 0: return getChild__G_0();
      // With a single child, any index but 0 yields null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) { 
      // Unlike getChild, this hands back the stored object without demanding it.
      case 0: return underScore;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 1; }

  /* Synthesized accessors */
  @Override
  public Lazy getSynthesized(final int index) {
    // Index must be below num_syn_attrs, or the array access throws; the slots set in
    // initProductionAttributeDefinitions hold this production's equations.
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

  /* Forward accessors */
  @Override
  public boolean hasForward() { return false; }
  @Override
  public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:type:syntax:missingSignatureLhs erroneously claimed to forward"); }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /* Locals accessors */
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

  // Prod info
  public String getName() { return "silver:compiler:definition:type:syntax:missingSignatureLhs"; }
  public final TypeRep getType() {
    try {
      TypeRep underScoreType = new BaseTypeRep("silver:compiler:definition:core:UnderScore_t");

      // Reflection.getType is applied to the demanded child, so this forces the child; a mismatch
      // with UnderScore_t is an internal error.
      if (!TypeRep.unify(underScoreType, Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      // Any failure from the unification or from demanding the child is rewrapped so the trace
      // names the child and production.
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:missingSignatureLhs'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
  }


  /**
   * Must run before these attributes are read, since until then the three slots hold null.
   */
  static void initProductionAttributeDefinitions() {
    // lexicalTypeVariables: none.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // An underscore names no type, so no lexical type variables arise.
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Unparsing gives back the underscore this node was parsed from.
        return new StringCatter("_");
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // No type was written, so maybeType is nothing.
        return new Pnothing();
      }
    };
  }
  public static final RTTIManager.Prodleton<PmissingSignatureLhs> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PmissingSignatureLhs> {
    public PmissingSignatureLhs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");

      // Unification can bind variables in resultType, so a caller asking for a polymorphic type
      // gets it fixed to SignatureLHS here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:missingSignatureLhs AST.");
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:missingSignatureLhs expected 1 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};

      // The names must equal exactly one entry, "silver:core:location", which is why
      // annotationASTs[0] below is taken as the location.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:missingSignatureLhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object child__G_0 = null;

      Object a_silver_core_location;
      try {
        // The child is reified at UnderScore_t; a failure is wrapped so the trace names child _G_0
        // of this production.
        child__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
        a_silver_core_location = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:missingSignatureLhs", "_G_0", 1, 0, e);
      }

      try {
        // Reified as a Location, matching the annotation name already checked.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:missingSignatureLhs", "silver:core:location", e);
      }

      return new PmissingSignatureLhs(child__G_0, a_silver_core_location);
    }
    public PmissingSignatureLhs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object childDirect__G_0 = children[counter];
      counter++;
      // The counter restarts at 0 because annotations come in their own array, separate from
      // children.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PmissingSignatureLhs(childDirect__G_0, a_silver_core_location);
    }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:missingSignatureLhs";
    }
    public final RTTIManager.Nonterminalton<NSignatureLHS> getNonterminalton() {
      return NSignatureLHS.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::SignatureLHS ::= \'_\' ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PmissingSignatureLhs> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NSignatureLHS> factory = new Factory();

  // Factory
  public static final class Factory extends NodeFactory<NSignatureLHS> {
    @Override
    public final NSignatureLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on; the node is built from children[0] and annotations[0] alone.
      return new PmissingSignatureLhs(children[0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // The FunctionTypeRep takes one positional parameter and the named annotation "location";
      // each AppTypeRep supplies the next piece in order: first the UnderScore_t child, then the
      // Location, then the SignatureLHS result, three applications in all.
      final AppTypeRep withChild = new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"));
      final AppTypeRep withLocation = new AppTypeRep(withChild, new BaseTypeRep("silver:core:Location"));
      final AppTypeRep fullType = new AppTypeRep(withLocation, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"));
      return fullType;
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:missingSignatureLhs";
    }
  }
}
