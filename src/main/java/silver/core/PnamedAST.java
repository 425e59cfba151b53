/*
 * Builds a tree node from a String child n and an AST child v, whose type is NamedAST, with no
 * forwarding and no annotations. Children are held as possibly unevaluated values and forced on
 * first typed access, after which the forced value replaces the stored one. Attribute tables are
 * static arrays shared by every instance and indexed by child or local key. The nested Prodleton
 * rebuilds nodes from AST values or raw child arrays, and Factory builds them with an origin taken
 * from an OriginContext. duplicate, copy and duplicateForForwarding each return a new node tagged
 * with a different kind of origin info.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PnamedAST extends NNamedAST {
  public static final int i_n = 0;
  public static final int i_v = 1;
  /**
   * Index 0 is null because child n is a String, not a nonterminal; index 1 names the nonterminal
   * type of child v.
   */
  public static final String[] childTypes = new String[] { null, "silver:core:AST" };
  /**
   * Every local-attribute array below is sized by this count, so its value decides the valid range
   * of local keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_namedAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedAST.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedAST.num_syn_attrs];
  /**
   * One row per child; only row 1 is filled in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final RTTIManager.Prodleton<PnamedAST> prodleton;
  static {
    // Only child v gets an inherited-attribute array, sized by the AST nonterminal's inherited
    // count; row 0 stays null, so getChildInheritedAttributes(0) returns null.
    childInheritedAttributes[1] = new Lazy[NAST.num_inh_attrs];
    // The prodleton is built after the child tables it hands out have been set up.
    prodleton = new Prodleton();
  }
  public static final NodeFactory<NNamedAST> factory = new Factory();
  /**
   * Each child field holds either a pending value or an already forced one; the getters overwrite
   * it with the forced value.
   */
  private Object child_n;
  private Object child_v;


/* Constructors */
  public PnamedAST(final NOriginInfo origin, final Object c_n, final Object c_v) {
    // origin may be null when the two-argument constructor is used.
    super(origin);
    this.child_n = c_n;
    this.child_v = c_v;
  }
  public PnamedAST(final Object c_n, final Object c_v) {
    // Builds the node with no origin info at all.
    this(null, c_n, c_v);
  }


/* Children */
  public final StringCatter getChild_n() {
    // Forcing and storing the result back means later calls skip re-evaluation; a value that is
    // not a StringCatter fails here with a ClassCastException.
    StringCatter result = (StringCatter) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }
  public final NAST getChild_v() {
    // Same force-and-cache step as child n, but the value must be an NAST.
    NAST result = (NAST) Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }
  /**
   * Forces the child; an index other than 0 or 1 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_n();
    case 1: return getChild_v();
    default: return null;
    }
  }
  /**
   * Returns the stored child as is, without forcing it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_n;
    case 1: return this.child_v;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }


/* Synthesized */
  public Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}


/* Local Inherited */
  public Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}


/* Child Inherited */
  public Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}


/* Forwarding */
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so reaching this means a caller ignored that answer; it always
   * throws.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:namedAST erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }


/* Locals */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }


/* Misc. */
  public String getName() {
    return "silver:core:namedAST";
  }
  /**
   * Makes a new node whose origin points back at this node with the given notes, and also records
   * the redex when one is given. Child n is reused, while child v is deep-duplicated with a null
   * redex, so only this top node carries the redex. Both children are forced.
   */
  public NNamedAST duplicate(final Object redex, final Object notes){
    if (redex != null)
      return new PnamedAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true), this.getChild_n(), this.getChild_v().duplicate(null, notes));
    // No redex: record only the origin
    return new PnamedAST(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true), this.getChild_n(), this.getChild_v().duplicate(null, notes));
  }
  /**
   * The context's lhs becomes the redex and its rules become the notes list.
   */
  public NNamedAST duplicate(OriginContext oc) {
    return duplicate(oc.lhs, oc.rulesAsSilverList());
  }
  /**
   * Keeps the existing origin, origin notes and newly-constructed flag but swaps in a new redex
   * and rule; children are passed on unforced and shared, not duplicated.
   */
  public NNamedAST copy(final Object newRedex, final Object newRule) {
    Object roi = this.origin;
    Object origin, originNotes, newlyConstructed;
    if (roi instanceof PoriginOriginInfo) {
      PoriginOriginInfo oi = (PoriginOriginInfo) roi;
      origin = oi.getChild_origin();
      originNotes = oi.getChild_originNotes();
      newlyConstructed = oi.getChild_newlyConstructed();
    } else if (roi instanceof PoriginAndRedexOriginInfo) {
      PoriginAndRedexOriginInfo oi = (PoriginAndRedexOriginInfo) roi;
      origin = oi.getChild_origin();
      originNotes = oi.getChild_originNotes();
      newlyConstructed = oi.getChild_newlyConstructed();
    } else {
      // With origin info of any other kind, including none, there is nothing to extend, so the
      // node itself is returned unchanged.
      return this;
    }
    // A decorated redex is undecorated first so the origin refers to a plain node.
    Object redex = (Node) (newRedex instanceof DecoratedNode? ((DecoratedNode) newRedex).undecorate() : newRedex);
    Object redexNotes = newRule;
    return new PnamedAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, redexNotes, newlyConstructed), this.child_n, this.child_v);
  }
  public NNamedAST duplicateForForwarding(final Object redex, final String note) {
    // The note is wrapped into a one-element list of debug notes that becomes the origin notes of
    // the new node.
    return new PnamedAST(new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new PoriginDbgNote(new StringCatter(note)), ConsCell.nil), true), this.child_n, this.child_v);
  }
  /**
   * Forces both children and checks their runtime types unify with String and AST, naming the
   * failing child in the trace; on success the result is always NamedAST.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_n())))
      throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:core:namedAST'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:AST"), Reflection.getType(getChild_v())))
      throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:core:namedAST'", e);
    }
    return new BaseTypeRep("silver:core:NamedAST");
  }

  static void initProductionAttributeDefinitions() {}
  public static final class Prodleton extends RTTIManager.Prodleton<PnamedAST>  {
    /**
     * Checks the expected result type, the child count and the annotation names, then reifies each
     * child against its declared type and builds a node whose origin points to origAST with the
     * rules.
     */
    public PnamedAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs){
      assert annotationNames.length == annotationASTs.length;

      // Validate type:
      final TypeRep givenType = new BaseTypeRep( "silver:core:NamedAST");
      // For example, asking for an Integer here fails because it does not unify with NamedAST.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:namedAST AST.");
      }

      // given # of children is right
      if (childASTs.length != 2)
        throw new SilverError("Production silver:core:namedAST expected " + 2 + " child(ren), but got " + childASTs.length + ".");

      // given exactly the expected annotations
      String[] expectedAnnotationNames = new String[]{ };
      // The expected list is empty, so any annotation name at all is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:namedAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") +  ".");

      // children
      
      final Object c_n;
      // A failure is rethrown with the child's name, the total child count and its index, here
      // child 0 of 2.
      try {
        c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        // report the child by its name, not its type
        throw new ChildReifyTraceException("silver:core:namedAST", "n", 2, 0, e);
      }
      
      final Object c_v;
      try {
        c_v = Reflection.reify(rules, new BaseTypeRep("silver:core:AST"), childASTs[1]);
      } catch (final SilverException e) {
        // report the child by its name, not its type
        throw new ChildReifyTraceException("silver:core:namedAST", "v", 2, 1, e);
      }
      
      // Children are passed in the order n then v, matching the constructor.
      return new PnamedAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_n, c_v);
    }
  
    /**
     * Takes children by position, n first and v second; annos is not read and the node gets no
     * origin info.
     */
    public PnamedAST constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_n = children[counter++];
      final Object c_v = children[counter++];

      counter = 0;

      return new PnamedAST(c_n, c_v);
    }
    public String getName() {
      return "silver:core:namedAST";
    }
    public RTTIManager.Nonterminalton<NNamedAST> getNonterminalton() {
      return NNamedAST.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text: one String child and one AST child producing NamedAST.
      return "top::NamedAST ::= n::String v::AST ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 0;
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
  public RTTIManager.Prodleton<PnamedAST> getProdleton() {
    return prodleton;
  }
  public static final class Factory extends NodeFactory<NNamedAST> {
    public final NNamedAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      NOriginInfo o;
      // Every node built through the factory gets a fresh construction origin from the given
      // context.
      o = originCtx.makeNewConstructionOrigin(true);
      return new PnamedAST(o, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Curried type: a two-argument function applied to String, then to AST, yielding NamedAST.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{  }), new BaseTypeRep(  "String")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:NamedAST"));
    }
    public final String toString() {
      return "silver:core:namedAST";
    }
  }
}
