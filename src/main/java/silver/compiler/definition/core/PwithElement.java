/*
 * Holds the tree node for one renaming `n as newname` in an import list, with three children: the
 * imported name, the 'as' token and the new name. Children are stored as given, and each typed
 * getter forces its child once and caches the forced value in the field. Every instance shares
 * static attribute tables that initProductionAttributeDefinitions fills: unparse rebuilds the
 * text, and errors gets an empty base value. Prodleton rebuilds a node from an AST after checking
 * its type, child count and annotation names, while Factory and constructDirect build one from
 * arrays without checks.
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
 * Production for the renaming n 'as' newname of an imported name.
 */
public final class PwithElement extends NWithElem {
  /**
   * Child positions, also used as the case labels in getChild and getChildLazy and as row indexes
   * in the static block.
   */
  public static final int i_n = 0;
  public static final int i__G_1 = 1;
  public static final int i_newname = 2;
  /**
   * The 'as' token at index 1 has no type name here; only the two nonterminal children do.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Name"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_withElement;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized from NWithElem's inherited and synthesized attribute counts and indexed by attribute ids
   * from Init.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NWithElem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NWithElem.num_syn_attrs];
  /**
   * Three rows, one per child; the row for the 'as' token is never allocated, so
   * getChildInheritedAttributes(1) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Rows are sized by each child's inherited-attribute count.
    childInheritedAttributes[i_n] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[i_newname] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds a thunk or a value until its getter stores the forced result.
   */
  private Object child_n;
  private Object child__G_1;
  private Object child_newname;

  public PwithElement(final NOriginInfo origin, final Object c_n, final Object c__G_1, final Object c_newname, final Object a_silver_core_location) {
    // The location goes to the superclass; the origin argument is not stored here.
    super(a_silver_core_location);
    this.child_n = c_n;
    this.child__G_1 = c__G_1;
    this.child_newname = c_newname;
  }

  public PwithElement(final Object c_n, final Object c__G_1, final Object c_newname, final Object a_silver_core_location) {
    // Delegates with a null origin; reify, constructDirect and Factory all use this constructor.
    this(null, c_n, c__G_1, c_newname, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NQName getChild_n() {
    // Util.demand forces a thunk, and the write-back means later calls return the cached node; a
    // child of another type makes the cast throw ClassCastException.
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }

  public final silver.compiler.definition.core.TAs_kwd getChild__G_1() {
    final silver.compiler.definition.core.TAs_kwd result = (silver.compiler.definition.core.TAs_kwd) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final silver.compiler.definition.core.NName getChild_newname() {
    final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(this.child_newname);
    this.child_newname = result;
    return result;
  }

  /**
   * Forces the child; an index other than 0, 1 or 2 gives null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_n: return this.getChild_n();
      case i__G_1: return this.getChild__G_1();
      case i_newname: return this.getChild_newname();
      default: return null;
    }
  }

  /**
   * Returns the field without forcing, so this may be a thunk or an already forced value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_n: return this.child_n;
      case i__G_1: return this.child__G_1;
      case i_newname: return this.child_newname;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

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
   * Returns false, so evalForward is not meant to be reached, and it throws if called.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:withElement erroneously claimed to forward");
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
    return "silver:compiler:definition:core:withElement";
  }

  public final TypeRep getType() {
    try {
      // Forces and unifies each child with its declared type in order n, 'as', newname; the first
      // failure throws a TraceException naming that child.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:core:withElement'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:As_kwd"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:withElement'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_newname()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'newname' of production 'silver:compiler:definition:core:withElement'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:WithElem");
  }

  static void initProductionAttributeDefinitions() {
    // unparse: <n> ' as ' <newname>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // For n with unparse a:b and newname c, this gives "a:b as c".
        return new StringCatter((StringCatter) context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" as "), (StringCatter) context.childDecorated(i_newname).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)));
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElem] == null) {
      // Created only while the slot is empty, so an existing collection object is kept and only
      // its base is set.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElem] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElem);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_WithElem]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The base value is the empty list, so this equation adds no errors itself.
        return ConsCell.nil;
      }
    });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PwithElement> {
    /**
     * Checks result type, child count and annotation names before reifying any child, so a
     * malformed AST fails early with a SilverError.
     */
    public PwithElement reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Plain Java assert, checked only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:WithElem");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:withElement AST."); }
      // The AST must have exactly three children, one per slot, the token included.
      if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:withElement expected 3 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs exactly the single name "silver:core:location"; any other list is
      // rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:withElement expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_n = null;
      try {
        // Each child is reified against its expected type; a failure is rethrown with its name,
        // the count 3 and its index.
        c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:withElement", "n", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:As_kwd"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:withElement", "_G_1", 3, 1, e);
      }
      Object c_newname = null;
      try {
        c_newname = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:withElement", "newname", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // annotationASTs[0] is the location, since the name check allowed exactly that one
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:withElement", "silver:core:location", e);
      }
      return new PwithElement(c_n, c__G_1, c_newname, a_silver_core_location);
    }

    public PwithElement constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0..2] and annos[0] with no length or type checks; shorter arrays throw
      // ArrayIndexOutOfBoundsException.
      return new PwithElement(children[0], children[1], children[2], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:withElement"; }
    public RTTIManager.Nonterminalton<NWithElem> getNonterminalton() { return NWithElem.nonterminalton; }
    /**
     * Returns the production signature text, with the child names and the 'as' token.
     */
    public String getTypeUnparse() { return "top::WithElem ::= n::QName 'as' newname::Name "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PwithElement> getProdleton() { return prodleton; }
  /**
   * One shared Prodleton that getProdleton returns for every node.
   */
  public static final RTTIManager.Prodleton<PwithElement> prodleton = new Prodleton();
  public static final NodeFactory<NWithElem> factory = new Factory();

  public static final class Factory extends NodeFactory<NWithElem> {
    @Override
    public final NWithElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The originCtx argument is not used; the node is built through the origin-less constructor.
      return new PwithElement(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of three children plus a named location, applied to QName,
      // As_kwd, Name and Location, giving WithElem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:As_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:WithElem"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:withElement"; }
  }
}
