/*
 * Defines the AST production that wraps a value of any type as its single child, x. Child access
 * forces x at most once and caches the forced value, while getChildLazy returns it as stored. The
 * copying methods build a new node with fresh origin info, and only duplicate also duplicates a
 * Tracked child. The Prodleton reifies x from an AST using a fresh type variable, so any child
 * type is accepted, and the result type is always AST. getType forces x only to check its runtime
 * type.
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class PanyAST extends NAST {

  public static final int i_x = 0;
  /**
   * A single null entry, because the child's type is a type variable rather than a named type.
   */
  public static final String[] childTypes = {null};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_core_anyAST;
  public static final String[] occurs_local = new String[num_local_attrs];

  public   static final Lazy[] forwardInheritedAttributes   = new Lazy[num_inh_attrs];
  public   static final Lazy[] synthesizedAttributes        = new Lazy[num_syn_attrs];
  /**
   * One slot, for child x.
   */
  public   static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public    static final Lazy[] localAttributes          = new Lazy[num_local_attrs];
  public   static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public   static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unforced value or, once getChild_x has run, the forced one.
   */
  private Object child_x;

  public PanyAST(final NOriginInfo origin, final Object c_x) {
    super(origin);
    this.child_x = c_x;
  }
  public PanyAST(final Object c_x) {
    this(null, c_x);
  }

  /**
   * Demands the child and stores the result back, so later calls skip Util.demand.
   */
  public final Object getChild_x() {
    final Object undecChild = Util.demand(child_x);
    child_x = undecChild;
    return undecChild;
  }


  @Override
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild_x();
    default: return null;
    }
  }

  /**
   * Returns child_x exactly as stored, without forcing it.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return child_x;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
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
    throw new SilverInternalError("Production silver:core:anyAST erroneously claimed to forward");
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
    return "silver:core:anyAST";
  }

  /**
   * Unlike copy, this forces x, and if x is Tracked it duplicates x as well, passing a null redex
   * and the same queue. An untracked value is shared as-is. getChild_x is called twice, and the
   * second call returns the cached value.
   */
  public NAST duplicate(final Object redex, final Object queue) {
    if (redex != null) {
      return new PanyAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT,this,queue,redex,queue, true),
                         (getChild_x() instanceof Tracked) ?
                           ((Tracked) getChild_x()).duplicate(null, queue)
                           :
                           getChild_x()
                        );
    } else {
      return new PanyAST(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT,this,queue, true),
                         (getChild_x() instanceof Tracked) ?
                           ((Tracked) getChild_x()).duplicate(null, queue)
                           :
                           getChild_x()
                        );
    }
  }
  public NAST duplicate(final OriginContext oc) {
    return duplicate(oc.lhs, oc.rulesAsSilverList());
  }

  /**
   * The origin fields are copied out of either info type, or this is returned unchanged if the
   * type is neither, such as null. x is passed on unforced and shared, not duplicated.
   */
  public NAST copy(final Object newRedex, final Object newRedexRule) {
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

    // A decorated redex is undecorated first. Any other non-Node value fails the cast.
    final Node redex = (Node) (newRedex instanceof DecoratedNode ? ((DecoratedNode) newRedex).undecorate() : newRedex);
    final Object queue = newRedexRule;

    return new PanyAST(
      new PoriginAndRedexOriginInfo(
        OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, queue, newlyConstructed
      ),
      child_x
    );
  }

  /**
   * The first argument is not read. x is reused unforced, and only the new node's origin names the
   * forwarding production.
   */
  public NAST duplicateForForwarding(final Object unused, final String prodName) {
    return new PanyAST(
             new PoriginOriginInfo(
               OriginsUtil.SET_AT_FORWARDING_OIT, this,
			   new ConsCell(new PoriginDbgNote(new StringCatter(prodName)), ConsCell.nil),
               true)
           ,
           child_x);
  }

  /**
   * Forces x and unifies its runtime type with a fresh variable as a check only. A SilverException
   * from that step is wrapped with the child and production names. The returned type is always
   * AST, whatever x's type is.
   */
  public final TypeRep getType() {
    final VarTypeRep freshTypeVar = new VarTypeRep();
    try {
      if (!TypeRep.unify(freshTypeVar, Reflection.getType(getChild_x()))) { throw new SilverInternalError("Unification failed."); }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'x' of production 'silver:core:anyAST'", e);
    }
    return new BaseTypeRep("silver:core:AST");
  }

  static void initProductionAttributeDefinitions() { }

  public static final RTTIManager.Prodleton<PanyAST> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PanyAST> {

    @Override
    public PanyAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] astChildren, final String[] annotationNames, final NAST[] annotationExprs) {
      assert annotationNames.length == annotationExprs.length;

      // The fresh variable is the expected type passed to Reflection.reify, so a child AST of any
      // type is accepted.
      final VarTypeRep freshTypeVar = new VarTypeRep();
      final TypeRep givenType = new BaseTypeRep("silver:core:AST");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:anyAST AST.");

      // Exactly one child AST is required, for x.
      if (astChildren.length != 1)
        throw new SilverError("Production silver:core:anyAST expected 1 child(ren), but got " + astChildren.length + ".");

      final String[] expectedAnnotationNames = {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:anyAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // A reify failure is rethrown with the production name, the child name x, the child count 1
      // and the index 0.
      Object c_x = null;
      try {
        c_x = Reflection.reify(rules, freshTypeVar, astChildren[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:core:anyAST","x", 1, 0, e);
      }

      return new PanyAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT,origAST,rules, true),
                           c_x);

    }


    @Override
    public PanyAST constructDirect(final Object[] wChildren, final Object[] wAnnos) {
      // Only children[0] is read. Both branches of the test yield the same reference, so any
      // object becomes x unchanged, and the node gets a null origin.
      final Object[] children = wChildren;
      int count = 0;
      final Object c_x = (children[count] instanceof Node) ? ((Node) (children[count])) : (children[count]);
      count++;
      count = 0;

      return new PanyAST(c_x);
    }

    public String getName() {
      return "silver:core:anyAST";
    }

    public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
      return NAST.nonterminalton;
    }

    public String getTypeUnparse() {
      // The child's type is written as the type variable a.
      return "top::AST ::= x::a ";
    }

    public int getChildCount() {
      return 1;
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
  public RTTIManager.Prodleton<PanyAST> getProdleton() { return prodleton; }

  public static final NodeFactory<NAST> factory = new Factory();

  public static final class Factory extends NodeFactory<NAST> {

    public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is stored unforced; the origin comes from the context.
      return new PanyAST(originCtx.makeNewConstructionOrigin(true), children[0]);
    }

    public final AppTypeRep getType() {
      // Builds a -> AST, with a new type variable created on each call.
      final VarTypeRep freshTypeVar = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), freshTypeVar), new BaseTypeRep("silver:core:AST"));
    }

    @Override
    public final String toString() {
      return "silver:core:anyAST";
    }
  }

}
