/*
 * Implements the empty-sequence production of the ASTs nonterminal: a node with no children that
 * never forwards. Its origin field records where each instance came from. The duplicate, copy and
 * duplicateForForwarding methods each build a new node whose origin is a PoriginOriginInfo or
 * PoriginAndRedexOriginInfo, tagged with a different OriginsUtil constant. The nested Prodleton
 * lets runtime reflection rebuild the node from an AST after checking the result type, the child
 * count and the annotation names. The Factory builds a node whose origin comes from the calling
 * OriginContext.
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

// top::ASTs ::= 
public final class PnilAST extends NASTs
{
  public PnilAST(NOriginInfo origin) {
    super(origin);

  }
  /**
   * Leaves the origin null; constructDirect uses this form.
   */
  public PnilAST() {
    this(null);

  }
  public Object getChild(final int i) {
     switch (i) {
     default: return null;
     }
  }
  public Object getChildLazy(final int i) {
     switch (i) {
     default: return null;
     }
  }
  public final int getNumberOfChildren() {
    return 0;
  }

  public Lazy getSynthesized(int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  // Forwarding stuff
  public boolean hasForward() {
    // Always false, so evalForward below throws if it is ever called.
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:nilAST erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }

  public final static int num_local_attrs = Init.count_local__ON__silver_core_nilAST;
  public final static String[] occurs_local = new String[num_local_attrs];

  public final static Lazy[] forwardInheritedAttributes = new Lazy[NASTs.num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[NASTs.num_syn_attrs];
  public final static Lazy[][] childInheritedAttributes = new Lazy[0][];
  public final static Lazy[] localAttributes = new Lazy[PnilAST.num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[PnilAST.num_local_attrs][];
  
  public final static int[] childInhContextTypeVars = new int[] {
    // Context Types for all the children of this production
    
  };
  
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:core:nilAST";
  }

  @Override
  public NASTs duplicate(Object debugNode, Object debugNotes) {
    // A non-null debugNode gives an origin that records this node plus debugNode as redex, using
    // debugNotes for both; otherwise only this node and the notes are recorded. Both branches mark
    // the new node as newly constructed.
    if (debugNode != null)
    {
      return new PnilAST((NOriginInfo) new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, debugNotes, debugNode, debugNotes, true));
    } else {
      return new PnilAST((NOriginInfo) new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, debugNotes, true));
    }
  }

  @Override
  public NASTs duplicate(final OriginContext oc) {
    // Passes the context's lhs as debugNode and its rules as a Silver list, so a context with a
    // non-null lhs takes the redex branch above.
    return duplicate(oc.lhs, oc.rulesAsSilverList());
  }

  @Override
  public NASTs copy(Object newLhs, Object newRule) {
    // Only the two origin kinds tested below carry fields to reuse; any other origin, including
    // null, makes copy return this same node.
    NOriginInfo oi = origin;
    Object child_origin;
    Object child_originNotes;
    boolean child_newlyConstructed;
    if (oi instanceof PoriginOriginInfo) {
      PoriginOriginInfo oii = (PoriginOriginInfo) oi;
      child_origin = oii.getChild_origin();
      child_originNotes = oii.getChild_originNotes();
      child_newlyConstructed = oii.getChild_newlyConstructed();
    }else if (oi instanceof PoriginAndRedexOriginInfo) {
      PoriginAndRedexOriginInfo oii = (PoriginAndRedexOriginInfo) oi;
      child_origin = oii.getChild_origin();
      child_originNotes = oii.getChild_originNotes();
      child_newlyConstructed = oii.getChild_newlyConstructed();
    } else
    {
        return this;
    }
    
    Object child_redex;
    Object child_redexNotes;
    // A decorated lhs is undecorated first so that the stored redex is the plain node; a non-null
    // value that is not a Node then fails the cast below.
    if (newLhs instanceof DecoratedNode) {
      newLhs = ((DecoratedNode)newLhs).undecorate();
    }
    child_redex = (Node) newLhs;

    child_redexNotes = newRule;

    // Keeps the old origin, notes and newly-constructed flag, replaces the redex with newLhs and
    // its notes with newRule, and tags the result SET_AT_ACCESS_OIT.
    return new PnilAST((NOriginInfo) new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT,  child_origin, child_originNotes, child_redex, child_redexNotes, child_newlyConstructed));
  }

  public NASTs duplicateForForwarding(Object debugNode, String fwdCall) {
    // Wraps fwdCall in a one-element note list so the forwarding call text becomes the origin note
    // of the new node.
    ConsCell newOriginNotes = new ConsCell(new PoriginDbgNote(new StringCatter(fwdCall)), ConsCell.nil);
    return new PnilAST((NOriginInfo) new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, newOriginNotes, true));
  }
  
  
  
  

  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:ASTs");
  }
  

  static void initProductionAttributeDefinitions() {
    
  }
  
  public final static RTTIManager.Prodleton<PnilAST> prodleton = new Prodleton();

  public final static class Prodleton extends RTTIManager.Prodleton<PnilAST> {
    
    public PnilAST reify(NAST origAST, ConsCell _rhsOriginRules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert (annotationNames.length == annotationASTs.length);

      // perform type unification to implicitly obtain the types of all polymorphic-typed children (and annotations) from resultType
      TypeRep givenType = new BaseTypeRep("silver:core:ASTs");

      // A false result from unify means resultType cannot be ASTs, so reification stops with an
      // error naming both types.
      boolean occursCheckPassed = TypeRep.unify(resultType, givenType);
      if (!occursCheckPassed) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
      }
      
      // Check that we've gotten the correct number of children
      if(childASTs.length != 0)
        throw new SilverError("Production " + getName() + " expected " + (String.valueOf(0)) + " child(ren), but got " + String.valueOf(childASTs.length) + ".");
      
      // Check that we have the correct annotations
      // b) Extract the names of only the required and provided annotations.
      String[] expectedAnnotationNames = new String[0];

      // c) Check that we have only the required annotations.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      
      // The rebuilt node's origin points at the source AST and the given rule list, tagged
      // SET_FROM_REIFICATION_OIT.
      return new PnilAST((NOriginInfo) new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, _rhsOriginRules, true));
    }
    
    public PnilAST constructDirect(Object[] children, Object[] annotations) {
      int counter = 0;
      
      counter = 0;
      // The production takes no children or annotations, so neither array is read and the node
      // gets a null origin.
      return new PnilAST();
    }
    
    public String getName() { return "silver:core:nilAST"; }

    public RTTIManager.Nonterminalton<NASTs> getNonterminalton() { return NASTs.nonterminalton; }

    public String getTypeUnparse() { return "top::ASTs ::= "; }
    
    public int getChildCount() { return 0; }
    public int getAnnoCount() { return 0; }

    
    /**
     * This class declares no occurs_inh, so the name resolves to a static field inherited from its
     * supertype.
     */
    public String[] getOccursInh() { return PnilAST.occurs_inh; }
    
    public String[] getChildTypes() { return PnilAST.childTypes; }
    
    public Lazy[][] getChildInheritedAttributes() { return PnilAST.childInheritedAttributes; }
    

  };

  public RTTIManager.Prodleton<PnilAST> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NASTs> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTs> {
    public Factory() {}
    public final NASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        // Unlike constructDirect, the node takes its origin from originCtx, which is marked as a
        // new construction.
        return new PnilAST((NOriginInfo) originCtx.makeNewConstructionOrigin(true));
    }
    public final AppTypeRep getType() {
      return new AppTypeRep( new FunctionTypeRep(0, new String[]{}), 
            new BaseTypeRep("silver:core:ASTs"));
    }
    public final String toString() {
      return "silver:core:nilAST";
    }
  }

  /**
   * Empty because the production has no children; the Prodleton's getChildTypes returns this
   * array.
   */
  public static final String[] childTypes = new String[] {
    
  };

}
