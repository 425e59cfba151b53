/*
 * Defines the abstract-syntax production for a declaration of the form "attribute a occurs on nts
 * ;" as an AGDcl node with six children and a location annotation. Children are stored as possibly
 * unevaluated values and forced on first access through the typed getters, which then cache the
 * forced result back into the field. Static Lazy tables hold the attribute equations, and every
 * instance shares them. The production answers unparse itself and forwards everything else to a
 * tree built by PmakeOccursDcls from the names in child 1 and the single nonterminal in child 4.
 * The nested Prodleton and Factory rebuild nodes from reified ASTs or raw argument arrays.
 */
package silver.compiler.extension.convenience;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NAGDcl;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;

// top::AGDcl ::= 'attribute' a::QNames2 'occurs' 'on' nts::QNameWithTL ';' 
public final class PmultipleAttributionDclsManySingle extends NAGDcl {

  /**
   * Child positions in grammar order: 0 is the attribute keyword, 1 the name list, 2 and 3 the
   * occurs and on keywords, 4 the nonterminal reference and 5 the semicolon. reify, the Factory
   * and getChild all rely on these indices matching.
   */
  public static final int i__G_5 = 0;
  public static final int i_a = 1;
  public static final int i__G_3 = 2;
  public static final int i__G_2 = 3;
  public static final int i_nts = 4;
  public static final int i__G_0 = 5;

  /**
   * Only positions 1 and 4 name a nonterminal type. A null entry marks a child whose type is not
   * listed here.
   */
  public static final String[] childTypes = {
    null,"silver:compiler:extension:convenience:QNames2",
    null,
    null,
    "silver:compiler:extension:convenience:QNameWithTL",
    null
  };

  /**
   * The local-attribute count comes from Init, and the name table is sized to match so
   * getNameOfLocalAttr can index it by the same keys as localAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsManySingle;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
  /**
   * These equation tables are static, so each slot is filled once for the class and read by every
   * instance through the getter overrides below.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * There is one row per child, but rows are only allocated for children 1 and 4 in the static
   * block. The other rows stay null, so getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * A value of -1 for every child means no inherited-context type variable is tied to any child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by the inherited-attribute count of that child's nonterminal class.
    childInheritedAttributes[1] = new Lazy[NQNames2.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NQNameWithTL.num_inh_attrs];

  }

  /**
   * Each field starts as whatever the caller passed, possibly an unevaluated thunk. The matching
   * getter replaces it with the demanded value.
   */
  private Object attributeKw;
  private Object a;
  private Object occursKw;
  private Object onKw;
  private Object nts;
  private Object semi;
  /**
   * The origin argument is accepted but not stored. Only the location is handed to the superclass.
   */
  public PmultipleAttributionDclsManySingle(final NOriginInfo origin, final Object attributeKw, final Object a, final Object occursKw, final Object onKw, final Object nts, final Object semi, final Object location) {
    super(location);

    this.attributeKw = attributeKw;
    this.a = a;
    this.occursKw = occursKw;
    this.onKw = onKw;
    this.nts = nts;
    this.semi = semi;
  }

  /**
   * This convenience form supplies a null origin. reify and constructDirect both build nodes
   * through it.
   */
  public PmultipleAttributionDclsManySingle(final Object attributeKw, final Object a, final Object occursKw, final Object onKw, final Object nts, final Object semi, final Object location) {
    this((NOriginInfo)null, attributeKw, a, occursKw, onKw, nts, semi, location);
  }

  /**
   * Util.demand forces a pending value. Writing the result back means later calls return the
   * cached object without re-evaluating, and the cast fails if the child has an unexpected class.
   */
  public final silver.compiler.definition.core.TAttribute_kwd getChild__G_5() {
    final Object tmp = Util.demand(attributeKw);
    this.attributeKw = tmp;
    return (silver.compiler.definition.core.TAttribute_kwd)tmp;
  }
  public final silver.compiler.extension.convenience.NQNames2 getChild_a() {
    final Object tmp = Util.demand(a);
    this.a = tmp;
    return (silver.compiler.extension.convenience.NQNames2)tmp;
  }
  public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
    final Object tmp = Util.demand(occursKw);
    this.occursKw = tmp;
    return (silver.compiler.definition.core.TOccurs_kwd)tmp;
  }
  public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
    final Object tmp = Util.demand(onKw);
    this.onKw = tmp;
    return (silver.compiler.definition.core.TOn_kwd)tmp;
  }
  public final silver.compiler.extension.convenience.NQNameWithTL getChild_nts() {
    final Object tmp = Util.demand(nts);
    this.nts = tmp;
    return (silver.compiler.extension.convenience.NQNameWithTL)tmp;
  }
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    final Object tmp = Util.demand(semi);
    this.semi = tmp;
    return (silver.compiler.definition.core.TSemi_t)tmp;
  }
  /**
   * Forces and returns the child at a grammar position. Any index outside 0 to 5 yields null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild__G_5();
      case 1:
        return getChild_a();
      case 2:
        return getChild__G_3();
      case 3:
        return getChild__G_2();
      case 4:
        return getChild_nts();
      case 5:
        return getChild__G_0();
      default:
        return null;
    }
  }
  /**
   * Unlike getChild, this returns the field as stored, so a child not yet demanded comes back as
   * its unevaluated form.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.attributeKw;
      case 1:
        return this.a;
      case 2:
        return this.occursKw;
      case 3:
        return this.onKw;
      case 4:
        return this.nts;
      case 5:
        return this.semi;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 6;
  }
  /**
   * The index is a synthesized-attribute slot of AGDcl. A slot this production has no equation for
   * holds null.
   */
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
  /**
   * Always reports a forward, so evalForward is used for any attribute that has no equation in the
   * static tables.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds the forwarded tree by calling PmakeOccursDcls with three delayed arguments: this node's
   * location, the qnames synthesized attribute of decorated child 1, and a one-element list
   * holding child 4. The thunks defer the work until PmakeOccursDcls actually demands each
   * argument.
   */
  public Node evalForward(final DecoratedNode context) {
    return PmakeOccursDcls.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    // Recovers this node's location by undecorating the context through Pnew and reading the
    // location annotation from the resulting Alocation.
    public final Object eval() {
      return (

((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location());
    }
  }

), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    // transformUndecorate turns the lazily decorated child 4 into its undecorated form. Consing it
    // onto ConsCell.nil gives a list of exactly one element, so one nonterminal is passed on.
    public final Object eval() {
      return (

Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(4)), ConsCell.nil));
    }
  }

));
  }
  /**
   * These tables are indexed by AGDcl inherited-attribute slot and give the equations supplied to
   * the forwarded tree.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * The index must be below num_local_attrs, or the array access throws.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * The fully qualified production name, identical to the one used by Prodleton.getName and
   * Factory.toString.
   */
  public java.lang.String getName() {
    return "silver:compiler:extension:convenience:multipleAttributionDclsManySingle";
  }
  /**
   * Forces all six children and checks each one's runtime type against the declared child type.
   * The first mismatch raises a TraceException naming that child, and only if all six pass is
   * AGDcl returned.
   */
  public final common.TypeRep getType() {
    try {
      // A unify result of false is turned into an internal error so that it is wrapped the same
      // way as a SilverException thrown by unify itself.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManySingle'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames2"), common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManySingle'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManySingle'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManySingle'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), common.Reflection.getType(getChild_nts()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManySingle'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManySingle'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills this production's synthesized-attribute equations into the shared static table. It must
   * have run before any instance's unparse is requested, or getSynthesized returns null for that
   * slot.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse equation builds its text from the unparse attributes of children 1 and 4. The
    // keyword and semicolon children are not consulted; their text is written as literals.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // The result is built as right-nested String appends, each inner part delayed in a thunk.
        // For example, if child 1 unparses to "x" and child 4 to "N", the result is "attribute x
        // occurs on N ;".
        return new Isilver_core_Semigroup_String().
          /* append */getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (

new Isilver_core_Semigroup_String().
          /* append */getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (

new Isilver_core_Semigroup_String().
          /* append */getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" occurs on "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (

new Isilver_core_Semigroup_String().
          /* append */getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL), new StringCatter(" ;")}, null));
            }
          }

)}, null));
            }
          }

)}, null));
            }
          }

)}, null);
      }
    }

;
  }

public static final class Prodleton extends common.RTTIManager.Prodleton<PmultipleAttributionDclsManySingle> {
  /**
   * Rebuilds a node from AST form. It checks the result type, the child count and the annotation
   * names before reifying anything, so a malformed AST fails before any child conversion is done.
   */
  public PmultipleAttributionDclsManySingle reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final java.lang.String[] annotationNames, final NAST[] annotationASTs) {
    // This check only runs when JVM assertions are enabled. The indexing below assumes the two
    // arrays line up.
    assert(annotationNames.length == annotationASTs.length);

    // Location is the only annotation, so once the name check passes it sits at index 0 of
    // annotationASTs.
    final int ia_silver_core_location = 0;

    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // Unification lets a caller request a type variable or AGDcl itself. Any other expected type
    // aborts with a message naming both types.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:multipleAttributionDclsManySingle AST.");
    }

    if (childASTs.length != 6) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsManySingle expected 6 child(ren), but got " + childASTs.length + ".");
    }
    final java.lang.String[] expectedAnnotationNames = new java.lang.String[]{"silver:core:location"};
    // Arrays.equals requires the same length and order, so a missing, extra or renamed annotation
    // is rejected here.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsManySingle expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object attributeKw = null;
    Object a = null;
    Object occursKw = null;
    Object onKw = null;
    Object nts = null;
    Object semi = null;

    Object location = null;

    // Each child is reified against its declared type. A failure is rethrown with the production
    // name, the child name, the total of 6 and the child's position, so the error points at the
    // offending child.
    try {
      attributeKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[i__G_5]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManySingle", "_G_5", 6, 0, e);
    }
    try {
      a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames2"), childASTs[i_a]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManySingle", "a", 6, 1, e);
    }
    try {
      occursKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[i__G_3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManySingle", "_G_3", 6, 2, e);
    }
    try {
      onKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[i__G_2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManySingle", "_G_2", 6, 3, e);
    }
    try {
      nts = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[i_nts]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManySingle", "nts", 6, 4, e);
    }
    try {
      semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManySingle", "_G_0", 6, 5, e);
    }


    // The annotation is reified as a Location and wrapped separately, so its errors name the
    // annotation rather than a child position.
    try {
      location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManySingle", "silver:core:location", e);
    }
    return new PmultipleAttributionDclsManySingle(attributeKw, a, occursKw, onKw, nts, semi, location);
  }
  /**
   * Takes the children in grammar order and the location as the first annotation. Nothing checks
   * the lengths, so arrays shorter than 6 and 1 throw ArrayIndexOutOfBoundsException.
   */
  public PmultipleAttributionDclsManySingle constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object attributeKw = children[counter];
    counter++;
    final Object a = children[counter];
    counter++;
    final Object occursKw = children[counter];
    counter++;
    final Object onKw = children[counter];
    counter++;
    final Object nts = children[counter];
    counter++;
    final Object semi = children[counter];
    counter++;

    // The counter is reset because annotations are indexed from zero in their own array,
    // independently of the children.
    counter = 0;
    final Object location = annos[counter];
    counter++;
    return new PmultipleAttributionDclsManySingle(attributeKw, a, occursKw, onKw, nts, semi, location);
  }

  public java.lang.String getName() {
    return "silver:compiler:extension:convenience:multipleAttributionDclsManySingle";
  }
  /**
   * Links the production to the AGDcl nonterminal descriptor shared by every production of that
   * nonterminal.
   */
  public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
    return NAGDcl.nonterminalton;
  }
  /**
   * Returns the production signature as text, matching the grammar line above the class.
   */
  public java.lang.String getTypeUnparse() {
    return "top::AGDcl ::= 'attribute' a::QNames2 'occurs' 'on' nts::QNameWithTL ';' ";
  }
  public int getChildCount() {
    return 6;
  }
  /**
   * One annotation, the location checked for in reify.
   */
  public int getAnnoCount() {
    return 1;
  }
  public java.lang.String[] getOccursInh() {
    return occurs_inh;
  }
  public java.lang.String[] getChildTypes() {
    return childTypes;
  }
  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }

}
/**
 * Every instance returns the same static Prodleton.
 */
public common.RTTIManager.Prodleton<PmultipleAttributionDclsManySingle> getProdleton() {
  return prodleton;
  }
  public static final common.RTTIManager.Prodleton<PmultipleAttributionDclsManySingle> prodleton = new Prodleton();
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

/**
 * Constructs nodes from positional arrays using the index constants. The children go in grammar
 * order and annotations[0] is taken as the location.
 */
public static final class Factory extends common.NodeFactory<NAGDcl> {
  public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PmultipleAttributionDclsManySingle(children[i__G_5], children[i_a], children[i__G_3], children[i__G_2], children[i_nts], children[i__G_0], annotations[0]);
  }
 /**
  * Describes the constructor as a curried function type: a FunctionTypeRep of arity 6 with a named
  * location parameter, applied in turn to the six child types, then Location, then the AGDcl
  * result.
  */
 public final common.AppTypeRep getType() {
   return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames2")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
 }
 /**
  * Uses the production's qualified name, so printing the factory identifies which production it
  * builds.
  */
 public final java.lang.String toString() {
   return "silver:compiler:extension:convenience:multipleAttributionDclsManySingle";
 }
 }
}
