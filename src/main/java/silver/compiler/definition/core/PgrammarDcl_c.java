/*
 * Represents a parsed grammar declaration as a tree node with three children (the keyword token, a
 * qualified name, the semicolon token) plus a location annotation passed to the superclass.
 * Children are held as plain objects and forced on first access by the typed getters. The
 * attribute tables are static, so every instance shares one set of definitions, and they stay
 * empty until initProductionAttributeDefinitions fills them. The nested Prodleton rebuilds a node
 * from an AST with checks, while Factory and constructDirect build one straight from argument
 * arrays.
 */
package silver.compiler.definition.core;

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
import silver.langutil.CAerrors;

/**
 * Production for the grammar declaration 'grammar' qn::QName ';' at the top of a file.
 */
public final class PgrammarDcl_c extends NGrammarDcl {
  /**
   * Child positions; they match the constructor argument order, the childASTs order in reify, and
   * the cases in getChild and getChildLazy.
   */
  public static final int i__G_2 = 0;
  public static final int i_qn = 1;
  public static final int i__G_0 = 2;
  /**
   * Entries 0 and 2 are null because those children are tokens; only the qualified-name child at
   * index 1 carries a nonterminal type name.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_grammarDcl_c;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and shared by all instances, so a definition stored here applies to every node of this
   * production; slots stay null until initProductionAttributeDefinitions runs.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NGrammarDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NGrammarDcl.num_syn_attrs];
  /**
   * Three rows, one per child, but the static block allocates only the qn row, so
   * getChildInheritedAttributes returns null for the two token children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[i_qn] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field may hold a value that has not been forced yet; the matching getter forces it and
   * writes the result back, so getChildLazy afterwards sees the forced value.
   */
  private Object child__G_2;
  private Object child_qn;
  private Object child__G_0;

  public PgrammarDcl_c(final NOriginInfo origin, final Object c__G_2, final Object c_qn, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child__G_2 = c__G_2;
    this.child_qn = c_qn;
    this.child__G_0 = c__G_0;
  }

  /**
   * Same as the main constructor with a null origin.
   */
  public PgrammarDcl_c(final Object c__G_2, final Object c_qn, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_2, c_qn, c__G_0, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored child and the cast checks its class, so a child of the wrong
   * kind fails here with a ClassCastException. Caching the result means the child is forced at
   * most once.
   */
  public final silver.compiler.definition.core.TGrammar_kwd getChild__G_2() {
    final silver.compiler.definition.core.TGrammar_kwd result = (silver.compiler.definition.core.TGrammar_kwd) Util.demand(this.child__G_2);
    this.child__G_2 = result;
    return result;
  }

  public final silver.compiler.definition.core.NQName getChild_qn() {
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) Util.demand(this.child_qn);
    this.child_qn = result;
    return result;
  }

  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) Util.demand(this.child__G_0);
    this.child__G_0 = result;
    return result;
  }

  /**
   * Indices outside 0..2 return null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i__G_2: return this.getChild__G_2();
      case i_qn: return this.getChild_qn();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored object as is, without forcing it, so callers can pass children on without
   * evaluating them.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_2: return this.child__G_2;
      case i_qn: return this.child_qn;
      case i__G_0: return this.child__G_0;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Keys are the attribute indices defined in Init; a slot with no definition returns null.
   */
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Because this is false, evalForward is not expected to be reached, and it throws if it is.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:grammarDcl_c erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:core:grammarDcl_c";
  }

  /**
   * Forces all three children in order and unifies each runtime type with the type the production
   * declares. A failed unification throws SilverInternalError, and the catch wraps it in a
   * TraceException that names the child. The result is always the fixed GrammarDcl type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Grammar_kwd"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:grammarDcl_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_qn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'qn' of production 'silver:compiler:definition:core:grammarDcl_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:grammarDcl_c'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:GrammarDcl");
  }

  /**
   * Must run before any instance's attributes are evaluated; until then getSynthesized returns
   * null for these slots.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: 'grammar ' <qn> ';'
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_GrammarDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("grammar "), new StringCatter((StringCatter) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
  }

  /**
   * Runtime type information for this production, used to check and rebuild nodes generically from
   * ASTs.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PgrammarDcl_c> {
    /**
     * Checks run in this order: the result type must unify with GrammarDcl, there must be exactly
     * 3 children, and the annotation names must be exactly silver:core:location. Then each child
     * is reified in order, and the first failure is wrapped with the child's name, the child count
     * and its index.
     */
    public PgrammarDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This length check only runs when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:GrammarDcl");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:grammarDcl_c AST."); }
      if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:grammarDcl_c expected 3 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order exactly, so a missing annotation or an extra one
      // both fail here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:grammarDcl_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c__G_2 = null;
      try {
        c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Grammar_kwd"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "_G_2", 3, 0, e);
      }
      Object c_qn = null;
      try {
        c_qn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "qn", 3, 1, e);
      }
      Object c__G_0 = null;
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "_G_0", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "silver:core:location", e);
      }
      return new PgrammarDcl_c(c__G_2, c_qn, c__G_0, a_silver_core_location);
    }

    /**
     * Does no type or count checks; children needs at least 3 entries and annos at least 1, or
     * indexing throws.
     */
    public PgrammarDcl_c constructDirect(final Object[] children, final Object[] annos) {
      return new PgrammarDcl_c(children[0], children[1], children[2], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:grammarDcl_c"; }
    public RTTIManager.Nonterminalton<NGrammarDcl> getNonterminalton() { return NGrammarDcl.nonterminalton; }
    public String getTypeUnparse() { return "top::GrammarDcl ::= 'grammar' qn::QName ';' "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PgrammarDcl_c> getProdleton() { return prodleton; }
  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PgrammarDcl_c> prodleton = new Prodleton();
  public static final NodeFactory<NGrammarDcl> factory = new Factory();

  /**
   * Builds nodes through the four-argument constructor, so the origin is always null and originCtx
   * is not passed on.
   */
  public static final class Factory extends NodeFactory<NGrammarDcl> {
    @Override
    public final NGrammarDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgrammarDcl_c(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried application: a 3-ary function type with the named parameter location is applied in
      // turn to the three child types and the Location type, and ends in GrammarDcl as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Grammar_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:grammarDcl_c"; }
  }
}
