/*
 * Represents the empty-list case of NamedASTExprs for the Silver runtime: a node with no children,
 * no forward and no annotations, whose synthesized attributes all evaluate to the empty list.
 * Attribute behaviour lives in static arrays shared by every instance.
 * initProductionAttributeDefinitions must fill synthesizedAttributes before getSynthesized is
 * asked for those slots, or the lookup returns null. Instances are built three ways: by the
 * reflective Prodleton.reify after it checks an AST's type, child count and annotations, by
 * Prodleton.constructDirect, and by Factory.invoke, and each path returns a fresh node that
 * carries no data.
 */
package silver.rewrite;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilNamedASTExpr extends NNamedASTExprs {
  /**
   * Empty because the production takes no children; its length agrees with getNumberOfChildren and
   * Prodleton.getChildCount, both 0.
   */
  public static final String[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilNamedASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's inherited and synthesized attribute counts, so one attribute index
   * means the same thing on every NamedASTExprs production; slots this class never assigns stay
   * null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTExprs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTExprs.num_syn_attrs];
  /**
   * Zero-length outer array: with no children, getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for any key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public PnilNamedASTExpr(final NOriginInfo originInfo) {
  }
  public PnilNamedASTExpr() {
    this(null);
  }
  @Override
  public Object getChild(final int index) {
    // There are no case labels, so every index, in range or not, yields null rather than an
    // exception.
    switch(index) {
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public Lazy getSynthesized(final int attrIndex) {
    // Returns null for a slot that initProductionAttributeDefinitions did not fill, and throws for
    // an index at or beyond the nonterminal's synthesized count.
    return synthesizedAttributes[attrIndex];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    // Callers check this before evalForward, which throws on every call.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:nilNamedASTExpr erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int attrIndex) {
    return forwardInheritedAttributes[attrIndex];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:rewrite:nilNamedASTExpr";
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:NamedASTExprs");
  }
  /**
   * Must run before any of these attributes is demanded, because it installs the thunks into the
   * static array that getSynthesized reads.
   */
  static void initProductionAttributeDefinitions() {
    // Initialize synthesized attribute definitions
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return ConsCell.nil;
      }
    };
    
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedASTExpr> {
    /**
     * Rebuilds the node from a generic AST. resultType must unify with NamedASTExprs, childASTs
     * must be empty and annotationNames must equal the empty array, and each mismatch raises
     * SilverError; for example, two child ASTs give "expected 0 child(ren), but got 2.". origAST
     * and rules are not consulted.
     */
    public PnilNamedASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExprs");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTExpr AST.");
      }
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:rewrite:nilNamedASTExpr expected 0 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals against an empty array accepts only a zero-length names array, so any
      // supplied annotation name is rejected.
      String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:nilNamedASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      return new PnilNamedASTExpr();
    }
    /**
     * Neither argument is read, so any arrays produce the same empty node.
     */
    public PnilNamedASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PnilNamedASTExpr();
    }
    public String getName() {
      return "silver:rewrite:nilNamedASTExpr";
    }
    public RTTIManager.Nonterminalton<NNamedASTExprs> getNonterminalton() {
      return NNamedASTExprs.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::NamedASTExprs ::= ";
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
  };
  public static final RTTIManager.Prodleton<PnilNamedASTExpr> prodleton = new Prodleton();
  /**
   * Every instance returns the one static Prodleton, which carries the runtime type information
   * for this production.
   */
  public RTTIManager.Prodleton<PnilNamedASTExpr> getProdleton() {
    return prodleton;
  }
  public static final class Factory extends NodeFactory<NNamedASTExprs> {
    public final NNamedASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilNamedASTExpr();
    }
    public final AppTypeRep getType() {
      // A zero-argument function type returning NamedASTExprs, matching a production with no
      // children and no annotations.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:NamedASTExprs"));
    }
    public final String toString() {
      return "silver:rewrite:nilNamedASTExpr";
    }
  };
  public static final NodeFactory<NNamedASTExprs> factory = new Factory();
}
