/*
 * Represents one AGDcl tree node for the syntax `'attribute' a tl 'occurs' 'on' nts ';'` and gives
 * it meaning by forwarding. The seven children are held as thunks or values, and the typed getters
 * force and cache them. evalForward hands PmakeOccursDcls three lazy arguments: a location, a
 * one-element list holding PqNameWithTL(a, tl), and the qnames attribute of the nts child. The
 * unparse attribute is registered in a static table that every instance shares. The Prodleton
 * rebuilds the node from an AST through reflection, and the Factory builds it from positional
 * arrays.
 */
package silver.compiler.extension.convenience;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;

public   final class PmultipleAttributionDclsSingleMany extends NAGDcl {
/**
 * Child index constants used by the constructors, getChild, getChildLazy, reify and the Factory.
 * Indices 0, 3, 4 and 6 are the keyword and semicolon tokens, as the getter return types show.
 * Indices 1, 2 and 5 are nonterminal children.
 */
public static final int i__G_6 = 0;
public static final int i_a = 1;
public static final int i_tl = 2;
public static final int i__G_3 = 3;
public static final int i__G_2 = 4;
public static final int i_nts = 5;
public static final int i__G_0 = 6;
  /**
   * Holds one entry per child index. The entry is null where the child is a terminal token and the
   * nonterminal's full name at 1, 2 and 5.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",
"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,null,"silver:compiler:extension:convenience:QNames2",null};
/**
 * The local-attribute count comes from Init, and occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars are all sized from it.
 */
public static final int num_local_attrs = silver.compiler.extension.convenience.Init.count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsSingleMany;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These are static, so every instance of this production shares the same attribute-equation
 * tables. childInheritedAttributes has one row per child, but the static block below allocates
 * only the rows for nonterminal children.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Every child slot holds -1, and all seven entries agree.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized by the child nonterminal's own inherited-attribute count, so that
    // attribute indices from that nonterminal fit. Rows 0, 3, 4 and 6 stay null, so
    // getChildInheritedAttributes returns null for token children.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NQNames2.num_inh_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk. The
   * matching getter overwrites it with the forced value.
   */
  private Object child__G_6;
  private Object child_a;
  private Object child_tl;
  private Object child__G_3;
  private Object child__G_2;
  private Object child_nts;
  private Object child__G_0;
  /**
   * The location annotation goes to the NAGDcl superclass. The children are stored unforced, so
   * construction does no evaluation.
   */
  public   PmultipleAttributionDclsSingleMany(final NOriginInfo origin, final Object c__G_6, final Object c_a, final Object c_tl, final Object c__G_3, final Object c__G_2, final Object c_nts, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child__G_6 = c__G_6;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child__G_3 = c__G_3;
    this.child__G_2 = c__G_2;
    this.child_nts = c_nts;
    this.child__G_0 = c__G_0;
  }
  /**
   * Delegates with a null origin. reify, constructDirect and the Factory all construct through
   * this form.
   */
  public   PmultipleAttributionDclsSingleMany(final Object c__G_6, final Object c_a, final Object c_tl, final Object c__G_3, final Object c__G_2, final Object c_nts, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_6, c_a, c_tl, c__G_3, c__G_2, c_nts, c__G_0, a_silver_core_location);
  }
  public final TAttribute_kwd getChild__G_6() {
    // Util.demand forces the stored value, and the write-back caches the result so later calls
    // skip evaluation. A child of the wrong runtime class fails here with a ClassCastException
    // rather than at construction.
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(child__G_6);
    child__G_6 = result;
    return result;
  }
  public final NQName getChild_a() {
    final NQName result = (NQName) Util.demand(child_a);
    child_a = result;
    return result;
  }
  public final NBracketedOptTypeExprs getChild_tl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_tl);
    child_tl = result;
    return result;
  }
  public final TOccurs_kwd getChild__G_3() {
    final TOccurs_kwd result = (TOccurs_kwd) Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  public final TOn_kwd getChild__G_2() {
    final TOn_kwd result = (TOn_kwd) Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final NQNames2 getChild_nts() {
    final NQNames2 result = (NQNames2) Util.demand(child_nts);
    child_nts = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Forces the child through its typed getter, so the cached field is updated as a side effect.
   * Any index outside 0..6 gives null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_6();
      case 1: return this.getChild_a();
      case 2: return this.getChild_tl();
      case 3: return this.getChild__G_3();
      case 4: return this.getChild__G_2();
      case 5: return this.getChild_nts();
      case 6: return this.getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the raw field without forcing it. The value may be a thunk, or an already-forced value
   * if a getter ran earlier.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child__G_6;
      case 1: return this.child_a;
      case 2: return this.child_tl;
      case 3: return this.child__G_3;
      case 4: return this.child__G_2;
      case 5: return this.child_nts;
      case 6: return this.child__G_0;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * The index must be a synthesized-attribute index of AGDcl. The result is null where this
   * production defines no equation for that attribute.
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
   * Returning true makes the runtime use evalForward for any attribute this production does not
   * define itself.
   */
  public  boolean hasForward() {
    return true;
  }
  /**
   * All three arguments are built lazily, so nothing is evaluated until PmakeOccursDcls demands
   * it. The second argument is always a list of exactly one element, cons(qNameWithTL(a, tl),
   * nil). The third argument is the qnames synthesized on the decorated nts child.
   */
  public Node evalForward(final DecoratedNode context) {
    return silver.compiler.extension.convenience.PmakeOccursDcls.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Pnew is applied to the decorated context, and its location annotation is read, so the
        // forward gets this node's location.
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
}), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // transformUndecorate takes the decorated child thunks for a and tl and yields their
        // undecorated trees. The new PqNameWithTL node is therefore built from plain children, not
        // from decorations belonging to this node.
        return new PqNameWithTL(Thunk.<NQName> transformUndecorate(context.childDecoratedLazy(1)), Thunk.<NBracketedOptTypeExprs> transformUndecorate(context.childDecoratedLazy(2)));
      }
}), ConsCell.nil);
      }
}), context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2));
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
    return "silver:compiler:extension:convenience:multipleAttributionDclsSingleMany";
  }
  /**
   * Each child's runtime type is unified against its declared type, in child order. A failed
   * unification or a SilverException is wrapped in a TraceException naming the child. With no type
   * variables involved, a successful check always returns plain AGDcl.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), Reflection.getType(this.getChild_nts()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e);
    }
    // The result type is fixed to AGDcl; none of the checks above bind anything into it.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Fills the shared synthesizedAttributes table, so it must run before any decorated instance
   * asks for unparse; until then getSynthesized returns null for that index.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The nested appends associate to the right: "attribute " ++ (a.unparse ++ (" occurs on "
        // ++ (nts.unparse ++ " ;"))). For example, if a unparses as "x" and nts as "Foo", the
        // result is "attribute x occurs on Foo ;". The inner appends sit in thunks, so they are
        // evaluated only when the string is demanded.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("attribute "), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2), new StringCatter(" ;")}, null);
                                    }
                                })}, null);
                                    }
                                })}, null);
                                    }
                                })}, null);
      }
    };
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PmultipleAttributionDclsSingleMany> {
    /**
     * Checks run in order: the result type unifies with AGDcl, there are exactly seven child ASTs,
     * and the annotation names are exactly the location annotation. Only then is each child
     * reified against its declared type in index order, and the location annotation last. The
     * first failure stops the rest, and the error names the failing child.
     */
    public   PmultipleAttributionDclsSingleMany reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This holds only when assertions are enabled. A length mismatch would otherwise surface
      // later, as an index error on annotationASTs[0].
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Unification may bind type variables in resultType, which is how a caller that expects an
      // unknown type learns it is AGDcl.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:multipleAttributionDclsSingleMany AST.");
      }
      // Check for correct number of children and annotations
      if (childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsSingleMany expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals is order- and length-sensitive. Any extra, missing or differently named
      // annotation is rejected before any child is reified.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsSingleMany expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_6 = null;
      try {
      c__G_6 = Reflection.reify(rules,
          new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"),
          childASTs[0]);
      } catch (final SilverException e) {
        // Passes the production name, the child name, the total child count 7 and the failing
        // index 0. The same pattern repeats below with indices 1 through 6.
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_6", 7, 0, e);
      }
      Object c_a = null;
      try {
      c_a = Reflection.reify(rules,
          new BaseTypeRep("silver:compiler:definition:core:QName"),
          childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "a", 7, 1, e);
      }
      Object c_tl = null;
      try {
      c_tl = Reflection.reify(rules,
          new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"),
          childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "tl", 7, 2, e);
      }
      Object c__G_3 = null;
      try {
      c__G_3 = Reflection.reify(rules,
          new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"),
          childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_3", 7, 3, e);
      }
      Object c__G_2 = null;
      try {
      c__G_2 = Reflection.reify(rules,
          new BaseTypeRep("silver:compiler:definition:core:On_kwd"),
          childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_2", 7, 4, e);
      }
      Object c_nts = null;
      try {
      c_nts = Reflection.reify(rules,
          new BaseTypeRep("silver:compiler:extension:convenience:QNames2"),
          childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "nts", 7, 5, e);
      }
      Object c__G_0 = null;
      try {
      c__G_0 = Reflection.reify(rules,
          new BaseTypeRep("silver:compiler:definition:core:Semi_t"),
          childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_0", 7, 6, e);
      }
      Object a_silver_core_location = null;
      try {
      // annotationASTs[0] is safe here because the name check above guarantees exactly one
      // annotation.
      a_silver_core_location = Reflection.reify(rules,
          new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "silver:core:location", e);
      }
      // The reified children are already values, so the getters' demand finds nothing left to
      // evaluate.
      return new PmultipleAttributionDclsSingleMany(c__G_6, c_a, c_tl, c__G_3, c__G_2, c_nts, c__G_0, a_silver_core_location);
    }
    /**
     * Children are read positionally, 0 through 6, and then the counter restarts at 0 for the
     * annotations. Nothing checks the array lengths, so a shorter array fails with
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public   PmultipleAttributionDclsSingleMany constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_6 = children[counter];
      ++counter;
      final Object c_a = children[counter];
      ++counter;
      final Object c_tl = children[counter];
      ++counter;
      final Object c__G_3 = children[counter];
      ++counter;
      final Object c__G_2 = children[counter];
      ++counter;
      final Object c_nts = children[counter];
      ++counter;
      final Object c__G_0 = children[counter];
      ++counter;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      ++counter;
      return new PmultipleAttributionDclsSingleMany(c__G_6, c_a, c_tl, c__G_3, c__G_2, c_nts, c__G_0, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:convenience:multipleAttributionDclsSingleMany";
    }
    public  RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // The production signature as text. Its child order matches the index constants and the
      // constructor parameters.
      return "top::AGDcl ::= 'attribute' a::QName tl::BracketedOptTypeExprs 'occurs' 'on' nts::QNames2 ';' ";
    }
    public int getChildCount() {
      // This count must match getNumberOfChildren and the seven-child check in reify.
      return 7;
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
  public RTTIManager.Prodleton<PmultipleAttributionDclsSingleMany> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared Prodleton instance, returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<PmultipleAttributionDclsSingleMany> prodleton = new Prodleton();
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final  NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children map positionally by the index constants, and annotations[0] must be the location.
      // The originCtx argument plays no part in building the node.
      return new PmultipleAttributionDclsSingleMany(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Describes the constructor as a curried function type: a seven-parameter function with the
      // named parameter location is applied successively to the seven child types, then to
      // Location, then to the AGDcl result. That makes nine AppTypeRep layers in total.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      // Both toString and getName return the same full production name.
      return "silver:compiler:extension:convenience:multipleAttributionDclsSingleMany";
    }
  } public static final NodeFactory<NAGDcl> factory = new Factory();
}
