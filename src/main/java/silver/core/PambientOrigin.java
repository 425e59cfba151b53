/*
 * Defines the childless production of the AmbientOriginNT nonterminal, with the runtime hooks to
 * build, copy and reflect it. Instances come from one of three paths. The Factory gives each one
 * an origin made from an OriginContext, the Prodleton's reify checks the result type, child count
 * and annotations before giving it a reification origin, and constructDirect gives it a null
 * origin. duplicate, copy and duplicateForForwarding each wrap a new instance in origin info that
 * is tagged with a different reason and that links back to this node or to its recorded origin.
 * The attribute tables are static, sized from counts held in Init, and shared by every instance.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class PambientOrigin extends NAmbientOriginNT {

  /**
   * Empty because the production has no children; the Prodleton hands it out through
   * getChildTypes.
   */
  public static final String[] childTypes = new String[0];
  
  /**
   * Every local-attribute table below is sized from this count, so an index into them must stay
   * under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_ambientOrigin;
  public static final String[] occurs_local = new String[num_local_attrs];

  public   static final Lazy[] forwardInheritedAttributes   = new Lazy[num_inh_attrs];
  public   static final Lazy[] synthesizedAttributes        = new Lazy[num_syn_attrs];
  /**
   * The outer array has length zero, so getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for any index.
   */
  public   static final Lazy[][] childInheritedAttributes = new Lazy[][] {};
  public    static final Lazy[] localAttributes          = new Lazy[num_local_attrs];
  public   static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public   static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * origin may be null, as the no-argument constructor passes. copy then returns this unchanged,
   * because null matches neither instanceof test there.
   */
  public PambientOrigin(final NOriginInfo origin) {
    super(origin);
  }
  public PambientOrigin() {
    this(null);
  }

  @Override
  public Object getChild(final int i) {
    // The switch has no case labels, so every index yields null, which matches the count of zero
    // children.
    switch(i) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:ambientOrigin erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:core:ambientOrigin";
  }

  /**
   * A non-null redex selects PoriginAndRedexOriginInfo, which records this node as the origin,
   * queue as both the notes and the redex rule, and the redex itself. Otherwise PoriginOriginInfo
   * records only this node and the queue. Both are tagged SET_AT_NEW_OIT and flagged as newly
   * constructed.
   */
  public NAmbientOriginNT duplicate(final Object redex, final Object queue) {
    if (redex != null) {
      return new PambientOrigin(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT,this,queue,redex,queue, true));
    } else {
      return new PambientOrigin(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT,this,queue, true));
    }
  }
  /**
   * The context's lhs becomes the redex, and its rules, converted to a Silver list, become the
   * queue.
   */
  public NAmbientOriginNT duplicate(final OriginContext oc) {
    return duplicate(oc.lhs, oc.rulesAsSilverList());
  }

  /**
   * Keeps the recorded origin, notes and newlyConstructed flag, but attaches a new redex and rule
   * and retags the result SET_AT_ACCESS_OIT. It does not link back to this node itself.
   */
  public NAmbientOriginNT copy(final Object newRedex, final Object newRedexRule) {
    final Object origin;
    final Object originNotes;
    final Object newlyConstructed;

    if (this.origin instanceof PoriginOriginInfo) {
      final PoriginOriginInfo roi = (PoriginOriginInfo) this.origin;
      origin = roi.getChild_origin();
      originNotes = roi.getChild_originNotes();
      newlyConstructed = roi.getChild_newlyConstructed();
    } else if (this.origin instanceof PoriginAndRedexOriginInfo) {
      final PoriginAndRedexOriginInfo roi = (PoriginAndRedexOriginInfo) this.origin;
      origin = roi.getChild_origin();
      originNotes = roi.getChild_originNotes();
      newlyConstructed = roi.getChild_newlyConstructed();
    } else {
      return this;
    }

    // A decorated redex is reduced to its undecorated Node before storing. Any other value is cast
    // straight to Node, so a non-Node value throws ClassCastException here.
    final Node redex = (Node) (newRedex instanceof DecoratedNode ? ((DecoratedNode) newRedex).undecorate() : newRedex);
    final Object queue = newRedexRule;

    return new PambientOrigin(
      new PoriginAndRedexOriginInfo(
        OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, queue, newlyConstructed
      )
    );
  }

  /**
   * The first argument is not read. The origin points at this node, with a one-element note list
   * that holds a debug note naming the forwarding production.
   */
  public NAmbientOriginNT duplicateForForwarding(final Object unused, final String prodName) {
    return new PambientOrigin(
             new PoriginOriginInfo(
               OriginsUtil.SET_AT_FORWARDING_OIT, this,
			   new ConsCell(new PoriginDbgNote(new StringCatter(prodName)), ConsCell.nil),
               true)
           );
  }

  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:AmbientOriginNT");
  }

  static void initProductionAttributeDefinitions() { }

  public static final RTTIManager.Prodleton<PambientOrigin> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PambientOrigin> {

    @Override
    public PambientOrigin reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] astChildren, final String[] annotationNames, final NAST[] annotationExprs) {
      // Annotation names and expressions are parallel arrays, so their lengths must match.
      assert annotationNames.length == annotationExprs.length;

      final TypeRep givenType = new BaseTypeRep("silver:core:AmbientOriginNT");
      // The requested type must unify with AmbientOriginNT; if it does not, a SilverError names
      // both types.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:ambientOrigin AST.");

      if (astChildren.length != 0)
        throw new SilverError("Production silver:core:ambientOrigin expected 0 child(ren), but got " + astChildren.length + ".");

      // The expected list is empty, so any annotation name makes Arrays.equals false and fails. An
      // empty annotationNames array passes.
      final String[] expectedAnnotationNames = {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:ambientOrigin expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // The origin records the source AST and the rules, tagged as coming from reification.
      return new PambientOrigin(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT,origAST,rules, true));

    }


    @Override
    public PambientOrigin constructDirect(final Object[] wChildren, final Object[] wAnnos) {
      // Neither argument array is read. The result gets a null origin through the no-argument
      // constructor.
      int count = 0;
      count = 0;

      return new PambientOrigin();
    }

    public String getName() {
      return "silver:core:ambientOrigin";
    }

    public RTTIManager.Nonterminalton<NAmbientOriginNT> getNonterminalton() {
      return NAmbientOriginNT.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::AmbientOriginNT ::= ";
    }

    public int getChildCount() {
      return 0;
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
  public RTTIManager.Prodleton<PambientOrigin> getProdleton() { return prodleton; }

  public static final NodeFactory<NAmbientOriginNT> factory = new Factory();

  public static final class Factory extends NodeFactory<NAmbientOriginNT> {

    /**
     * The children and annotations are ignored; only the context supplies the origin, flagged as
     * newly constructed.
     */
    public final NAmbientOriginNT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PambientOrigin(originCtx.makeNewConstructionOrigin(true));
    }

    public final AppTypeRep getType() {
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {  }), new BaseTypeRep("silver:core:AmbientOriginNT"));
    }

    @Override
    public final String toString() {
      return "silver:core:ambientOrigin";
    }
  }

}
