/*
 * Represents the strategy that has no children and does not forward. Its attribute definitions
 * give a pretty-print of the text fail() and a result of Pnothing.
 * initProductionAttributeDefinitions installs those two definitions into the shared static
 * synthesizedAttributes array; until it runs, getSynthesized returns null for those slots.
 * Prodleton's reify checks the type and that there are no children or annotations, while Factory
 * and constructDirect ignore their arguments and return a new Pfail.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnothing;
import silver.langutil.pp.Ptext;

public final class Pfail extends NStrategy {

  public static final String[] childTypes = { };
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_fail;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * A zero-length array: with no children, getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for any index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * The origin argument is not stored.
   */
  public Pfail(final NOriginInfo origin) {
    super();
  }

  public Pfail() {
    this(null);
  }

  /**
   * Only the default case exists, so every index returns null, here and in getChildLazy.
   */
  public Object getChild(final int i) {
    switch(i) {
    default: return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch(i) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0;
  }

  public Lazy getSynthesized(final int at) {
    return synthesizedAttributes[at];
  }

  public Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }

  public Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }

  /**
   * Because this is false, evalForward is not meant to be called; it only throws
   * SilverInternalError.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:fail erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int inhAttr) {
    return forwardInheritedAttributes[inhAttr];
  }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:rewrite:fail";
  }

  /**
   * There are no children to unify, so the type is the fixed Strategy base type.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:Strategy");
  }

  static void initProductionAttributeDefinitions() {
    // pp slot: the document text fail(), the same for every context.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;return new Ptext(new StringCatter("fail()"));
      }
    };
    // result slot: always Pnothing, whatever the context.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;return new Pnothing();
      }
    };
  }

  public static final RTTIManager.Prodleton<Pfail> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pfail> {
    public Prodleton() {
    }

    /**
     * Rejects any result type that does not unify with Strategy, any child AST and any annotation
     * name, then returns a fresh node. origAST and rules are not used.
     */
    public Pfail reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length==annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:fail AST.");
      if(childASTs.length != 0) {
        throw new SilverError("Production silver:rewrite:fail expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:fail expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new Pfail();
    }

    @Override
    public Pfail constructDirect(final Object[] args, final Object[] annotations) {
      int i = 0;
      i = 0;
      return new Pfail();
    }

    public String getName() {
      return "silver:rewrite:fail";
    }

    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::Strategy ::= ";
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

  public RTTIManager.Prodleton<Pfail> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStrategy> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pfail();
    }

    @Override
    public final AppTypeRep getType() {
      // An arity-0 function type applied directly to the Strategy result.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:Strategy"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:fail";
    }
  }
}
