/*
 * Represents a Strategy node with one Strategy child, s, and defines no attribute equations of its
 * own. hasForward reports true, and evalForward builds a Pchoice from the undecorated child and a
 * lazily made Pid, so the node's attributes come through that forward. The child is held lazily
 * and forced on first use by getChild_s, which caches the forced value. The attribute tables are
 * static arrays shared by every instance and sized from Init counts. Prodleton rebuilds a node
 * from an AST after checking its type, child count and annotations, and Factory builds one from an
 * argument array.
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
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Ptry extends NStrategy {
  /**
   * Index of child s. getChild, getChildLazy and childInheritedAttributes all use slot 0 for it.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = {"silver:rewrite:Strategy"};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_try;
  public static final String[] occurs_local = new String[Ptry.num_local_attrs];
  
  
  /**
   * These tables are static, so every Ptry shares one set. Slots are indexed by Init attribute
   * constants and stay null unless an equation is stored in them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Ptry.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Ptry.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[Ptry.num_local_attrs];
  static {
    // Gives child 0 its own inherited-attribute slot array. Without it,
    // getChildInheritedAttributes(0) would return null.
    childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
    
  }
  /**
   * Stores no equations, so synthesizedAttributes stays all null and the node depends on its
   * forward for attribute values.
   */
  static void initProductionAttributeDefinitions() {
    
  }
  private Object s;
  
  
  public Ptry(final NOriginInfo origin, Object s) {
    
    
    this.s = s;
  }
  public Ptry(final Object s) {
    this(null, s);
  }
  /**
   * Forces the lazy child and writes the result back into s, so later calls return the cached node
   * without forcing it again. A cast failure is raised here if the forced value is not an
   * NStrategy.
   */
  public final NStrategy getChild_s() {
    final NStrategy result = (NStrategy) Util.demand(s);
    s = result;
    return result;
  }
  

  
  public Object getChild(final int i) {
    switch (i) {
    
    case 0: return getChild_s();
    
    default: return null;
    }
  }
  /**
   * Returns s as stored: a thunk before getChild_s has run, and the forced node after.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    
    case 0: return s;
    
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
    return true;
  }
  /**
   * Builds the forward from child 0's decorated form turned back into an undecorated term. It is
   * paired with a Pid that is created only when its thunk is demanded.
   */
  @Override
  public Node evalForward(final DecoratedNode c) {
    
    return new Pchoice(Thunk.transformUndecorate(c.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new Pid();
        
      }
    }));
  }
  
  
  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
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
    return "silver:rewrite:try";
  }
  /**
   * Forces child s to check that its runtime type unifies with Strategy. Any failure is wrapped in
   * a TraceException that names the child, and on success the method reports Strategy as this
   * node's type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:try'", e); }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }
  @Override
  public RTTIManager.Prodleton<Ptry> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<Ptry> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Ptry> {
    public Prodleton() { }
    @Override
    public Ptry reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Validation runs in this order: result type, then child count, then annotation names. The
      // first mismatch throws a SilverError before any child is reified.
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:try AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:try expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // The expected list is empty, so any non-empty annotation name list fails this comparison.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:try expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object s = null;
      // A failure inside the child's reification is rewrapped with the production name, the child
      // name s, the child count 1 and the index 0.
      try {
        s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:try", "s", 1, 0, e);
      }
      
      return new Ptry(s);
    }
    @Override
    public Ptry constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object s = children[counter];
      counter++;
      counter = 0;
      return new Ptry(s);
    }
    @Override
    public String getName() {
      return "silver:rewrite:try";
    }
    @Override
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public static final NodeFactory<NStrategy> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategy> {
    public Factory() {}
    /**
     * Ignores originCtx and annotations, so the node is built through the one-argument constructor
     * with a null origin.
     */
    @Override
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Ptry(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a one-argument function from Strategy to Strategy, with no
      // named parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() {
      return "silver:rewrite:try";
    }
  }
  
  
}
