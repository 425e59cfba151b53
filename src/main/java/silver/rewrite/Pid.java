/*
 * Defines the identity Strategy production, which takes no children and hands back its input term
 * unchanged. Its pretty-print and result attributes live in the static synthesizedAttributes
 * table. initProductionAttributeDefinitions fills that table and getSynthesized reads it, so the
 * initializer must run before decoration. The result attribute wraps the inherited term in just,
 * so this strategy always succeeds. Prodleton and Factory both build a fresh childless instance;
 * the reflective path first checks the type, child count and annotations.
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.langutil.pp.Ptext;

public final class Pid extends NStrategy {
  public static final String[] childTypes = new String[] {
  };
  
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_id;
  public static final String[] occurs_local = new String [num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NStrategy.num_inh_attrs];
  /**
   * Indexed by the Init attribute constants; only the pp and result slots are assigned, by
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy [NStrategy.num_syn_attrs];
  /**
   * Zero rows because there are no children, so getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for any index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [0][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final int[] childInhContextTypeVars = {
  };
  public static final int[] localInhContextTypeVars = new int [num_local_attrs];
  
  
  public Pid(final NOriginInfo origin) {

    
  }
  
  public Pid() {
    this(null);
  }
  
  /**
   * With no children, every index falls to the default and yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0;
  }
  
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
  
  public Lazy[] getChildInheritedAttributes(final int index) { 
    return childInheritedAttributes[index];
  }
  
  /**
   * Because this is false, evalForward, which always throws, is not expected to be called.
   */
  @Override
  public boolean hasForward() { return false; }
  
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:id erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) { 
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(int key) { return localAttributes[key]; }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  
  public String getName() {
    return "silver:rewrite:id";
  }
  
  /**
   * There are no child types to unify, so the Strategy type is returned directly.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:Strategy");
  }
  
  static void initProductionAttributeDefinitions() {
    // Pretty-prints as the literal text id() whatever the context.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return new Ptext(new StringCatter("id()"));
    }};
    // result: the inherited term attribute is fetched lazily with contextInheritedLazy and wrapped
    // in just, so this step does not evaluate the term. For example, applying id to term t yields
    // just(t).
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return (new Pjust(context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)));
    }};
  }
  
  public static final RTTIManager.Prodleton<Pid> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<Pid> {
    /**
     * Accepts only a result type unifying with Strategy, an empty child list and no annotations.
     * Any violation throws SilverError before an instance is built.
     */
    @Override public Pid reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:id AST.");
      }
      if(childASTs.length != 0) throw new SilverError("Production silver:rewrite:id expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:rewrite:id expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      return new Pid();
    }
    /**
     * Neither array is read, since the production has no children or annotations.
     */
    @Override public Pid constructDirect(final Object[] children, final Object[] annos) {
      int $counter = 0;
      
      $counter = 0;
      return new Pid();
    }
    public String getName() {
      return "silver:rewrite:id";
    }
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    public String getTypeUnparse() { return "top::Strategy ::= "; }
    public int getChildCount() { return 0; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  
  public RTTIManager.Prodleton<Pid> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NStrategy> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategy> {
    /**
     * Returns a new childless instance without reading children or annotations.
     */
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    
    return new Pid();
    
  }
    
    /**
     * Function type of arity zero with no annotation parameters, returning Strategy.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() {
      return "silver:rewrite:id";
    }
  }

}
