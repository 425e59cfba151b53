/*
 * Represents the empty-list case of NamedASTPatterns: a node with no children, no forward and no
 * annotations. Its pretty-print attribute is the empty list, and its substitution attribute is
 * Pjust wrapping the empty list, so the substitution is present but empty rather than absent.
 * Attribute thunks sit in static arrays shared by all instances and are installed by
 * initProductionAttributeDefinitions, which must run before they are demanded. Prodleton.reify
 * validates an AST before building a node, while constructDirect and Factory.invoke build one
 * without reading their arguments.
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
import silver.core.Pjust;

public final class PnilNamedASTPattern extends NNamedASTPatterns {
  /**
   * No children, so this stays empty, consistent with getNumberOfChildren and
   * Prodleton.getChildCount returning 0.
   */
  public static final String[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilNamedASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the nonterminal-wide attribute numbering; entries this production never sets remain
   * null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTPatterns.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTPatterns.num_syn_attrs];
  /**
   * Zero-length outer array, so getChildInheritedAttributes fails with
   * ArrayIndexOutOfBoundsException for every key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public PnilNamedASTPattern(final NOriginInfo originInfo) {
  }
  public PnilNamedASTPattern() {
    this(null);
  }
  @Override
  public Object getChild(final int index) {
    // With only a default branch, any index returns null; nothing here throws for a negative or
    // large index.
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
    // A null result means initProductionAttributeDefinitions left that slot unassigned; an index
    // past num_syn_attrs throws.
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
    // Because this returns false, evalForward should never be reached; if it is, it throws
    // SilverInternalError.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:nilNamedASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:nilNamedASTPattern";
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:NamedASTPatterns");
  }
  /**
   * Must run before attributes are demanded; getSynthesized reads the static array this method
   * fills.
   */
  static void initProductionAttributeDefinitions() {
    // Initialize synthesized attribute definitions
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return ConsCell.nil;
      }
    };
    // Wrapping nil in Pjust yields a present substitution with no bindings. A bare ConsCell.nil
    // here would be a list where the attribute expects the Pjust wrapper.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return new Pjust(ConsCell.nil);
      }
    };
    
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedASTPattern> {
    /**
     * Checks run in order: type unification with NamedASTPatterns, then zero children, then no
     * annotation names, each failure raising SilverError. For instance, one child AST yields
     * "expected 0 child(ren), but got 1.". origAST and rules are not used.
     */
    public PnilNamedASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTPatterns");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTPattern AST.");
      }
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:rewrite:nilNamedASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
      }
      // Comparing with an empty array means only a zero-length annotationNames passes.
      String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:nilNamedASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      return new PnilNamedASTPattern();
    }
    /**
     * children and annos are never read; the result is always a new empty node.
     */
    public PnilNamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PnilNamedASTPattern();
    }
    public String getName() {
      return "silver:rewrite:nilNamedASTPattern";
    }
    public RTTIManager.Nonterminalton<NNamedASTPatterns> getNonterminalton() {
      return NNamedASTPatterns.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::NamedASTPatterns ::= ";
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
  public static final RTTIManager.Prodleton<PnilNamedASTPattern> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PnilNamedASTPattern> getProdleton() {
    return prodleton;
  }
  public static final class Factory extends NodeFactory<NNamedASTPatterns> {
    public final NNamedASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilNamedASTPattern();
    }
    public final AppTypeRep getType() {
      // Zero parameters and no named arguments, returning NamedASTPatterns, which mirrors
      // getTypeUnparse.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:NamedASTPatterns"));
    }
    public final String toString() {
      return "silver:rewrite:nilNamedASTPattern";
    }
  };
  public static final NodeFactory<NNamedASTPatterns> factory = new Factory();
}
