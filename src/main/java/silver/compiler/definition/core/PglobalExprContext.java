/*
 * Implements the BlockContext production globalExprContext, whose four children are a String name,
 * a Contexts, a Type and a ProductionGraph, plus a sourceGrammar annotation. Each instance keeps
 * its children as possibly unevaluated objects; the first access forces a child and caches the
 * result. The attribute equations live in static tables that every instance shares.
 * initProductionAttributeDefinitions fills three of them: fullName returns fn, signature builds a
 * PglobalSignature from fn, ctxs and ty, and flowGraph returns g undecorated. Instances come from
 * the constructors, from the Factory, or from Prodleton.reify, which checks an AST and rebuilds
 * its children.
 */
package silver.compiler.definition.core;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NContexts;
import silver.compiler.definition.env.PglobalSignature;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * hasForward returns false, so every attribute this node supplies must come from the static tables
 * below rather than from a forward.
 */
public final class PglobalExprContext extends NBlockContext {

  /**
   * Child positions used by getChild, getChildLazy and the context.childAsIs/childDecorated calls;
   * they must match the constructor's argument order fn, ctxs, ty, g.
   */
  public static final int i_fn = 0;
  public static final int i_ctxs = 1;
  public static final int i_ty = 2;
  public static final int i_g = 3;
  /**
   * Entry 0 is null for fn, which reify treats as a String; the other entries name the nonterminal
   * type of the child at the same index.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:Type", "silver:compiler:definition:flow:driver:ProductionGraph" };
  
  /**
   * The local-attribute count comes from Init, and it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalExprContext;
  
  public static final String[] occurs_local = new String[PglobalExprContext.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NBlockContext.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];
  /**
   * One slot per child. Slot 0 is left null because fn is a String, while slots 1 to 3 are sized
   * to the inherited-attribute counts of Contexts, Type and ProductionGraph.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[1] = new Lazy[NContexts.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NProductionGraph.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PglobalExprContext.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PglobalExprContext.num_local_attrs][];

  
  /**
   * Every child gets -1 here, one entry per child index.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PglobalExprContext.num_local_attrs];
  
  /**
   * Each field holds either a thunk or an already-forced value; the getters below replace it with
   * the forced value.
   */
  private Object child_fn;
  private Object child_ctxs;
  private Object child_ty;
  private Object child_g;
  
  public PglobalExprContext(final NOriginInfo origin, final Object c_fn, final Object c_ctxs, final Object c_ty, final Object c_g, final Object sourceGrammar) {
    super(sourceGrammar);
    this.child_fn = c_fn;
    this.child_ctxs = c_ctxs;
    this.child_ty = c_ty;
    this.child_g = c_g;
  }
  public PglobalExprContext(final Object c_fn, final Object c_ctxs, final Object c_ty, final Object c_g, final Object sourceGrammar) {
    this(null, c_fn, c_ctxs, c_ty, c_g, sourceGrammar);
  }
  
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip evaluation;
   * the cast throws ClassCastException if the child is not a StringCatter.
   */
  public final StringCatter getChild_fn() {
    final StringCatter demanded = (StringCatter)Util.demand(this.child_fn);
    this.child_fn = demanded;
    return demanded;
  }
  
  public final NContexts getChild_ctxs() {
    final NContexts demanded = (NContexts)Util.demand(this.child_ctxs);
    this.child_ctxs = demanded;
    return demanded;
  }
  
  public final NType getChild_ty() {
    final NType demanded = (NType)Util.demand(this.child_ty);
    this.child_ty = demanded;
    return demanded;
  }
  
  public final NProductionGraph getChild_g() {
    final NProductionGraph demanded = (NProductionGraph)Util.demand(this.child_g);
    this.child_g = demanded;
    return demanded;
  }
  
  /**
   * Forces the requested child through its getter; any index outside 0 to 3 falls through to null.
   */
  public Object getChild(final int index) {
    switch (index) {
       case 0: return this.getChild_fn();
       case 1: return this.getChild_ctxs();
       case 2: return this.getChild_ty();
       case 3: return this.getChild_g();
    }
    return null;
  }
  
  /**
   * Returns the stored child without forcing it, so the caller may receive a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
       case 0: return this.child_fn;
       case 1: return this.child_ctxs;
       case 2: return this.child_ty;
       case 3: return this.child_g;
    }
    return null;
  }
  
  public final int getNumberOfChildren() {
    return 4;
  }
  
  /**
   * key is an Init attribute index; the result is null if initProductionAttributeDefinitions set
   * no equation at that slot.
   */
  public final Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }
  
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public final boolean hasForward() {
    return false;
  }
  
  /**
   * Reached only if a caller ignores hasForward returning false, so it throws instead of building
   * a forward.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:globalExprContext erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public final String getName() {
    return "silver:compiler:definition:core:globalExprContext";
  }
  
  /**
   * Each child is forced and its runtime type unified with its declared type; a failed unification
   * becomes a SilverInternalError, which is wrapped in a TraceException naming the child. If all
   * four pass, the result is the plain BlockContext type.
   */
  public final TypeRep getType() {
     try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) { throw new SilverInternalError("Unification failed."); }
     } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:core:globalExprContext'", e);
     }
     try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Contexts"), Reflection.getType(this.getChild_ctxs()))) { throw new SilverInternalError("Unification failed."); }
     } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ctxs' of production 'silver:compiler:definition:core:globalExprContext'", e);
     }
     try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) { throw new SilverInternalError("Unification failed."); }
     } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:globalExprContext'", e);
     }
     try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(this.getChild_g()))) { throw new SilverInternalError("Unification failed."); }
     } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:globalExprContext'", e);
     }
     
    return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }
  
  /**
   * Fills the shared synthesizedAttributes table; until it runs, getSynthesized returns null for
   * these three keys.
   */
  static void initProductionAttributeDefinitions() {
    
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // fullName is the fn child exactly as stored, with no decoration.
        return context.childAsIs(i_fn);
      }
    };
    
    synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The children are passed lazily, so nothing is forced until PglobalSignature demands
        // them; ctxs and ty are decorated in this context and then undecorated back to plain
        // nodes.
        return new PglobalSignature(context.childAsIsLazy(i_fn), Thunk.transformUndecorate(context.childDecoratedLazy(i_ctxs)), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    
    synthesizedAttributes[Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // flowGraph decorates child g, then returns the undecorated node cast to NProductionGraph.
        return (NProductionGraph)context.childDecorated(i_g).undecorate();
      }
    };
    
  }
  /**
   * Lets the runtime rebuild this production from an AST, checking the result type, child count
   * and annotation names before it reifies each part.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PglobalExprContext> {
    public PglobalExprContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert runs only when assertions are enabled; otherwise mismatched arrays reach the
      // annotation check below.
      assert annotationNames.length == annotationASTs.length;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
      // Unification fails when the caller expects a type other than BlockContext, for example a
      // Type, and the reify is then rejected.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalExprContext AST.");
      }
      
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:core:globalExprContext expected " + 4 + " child(ren), but got " + childASTs.length + ".");
      }
      
      // Arrays.equals needs the same length and order, so exactly one annotation, sourceGrammar,
      // is accepted; this also makes annotationASTs[0] below valid.
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:globalExprContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
    // Each child is reified against its declared type, and a failure is rethrown with the child's
    // name, the child count 4 and its index, for example index 1 for ctxs.
    Object c_fn = null;
    try {
      c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "fn", 4, 0, e);
    }
    Object c_ctxs = null;
    try {
      c_ctxs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ctxs", 4, 1, e);
    }
    Object c_ty = null;
    try {
      c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ty", 4, 2, e);
    }
    Object c_g = null;
    try {
      c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[3]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "g", 4, 3, e);
    }
    Object sourceGrammar = null;
    try {
      // sourceGrammar is reified as a String from the single annotation AST that the name check
      // guaranteed.
      sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
    } catch (final SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:definition:core:globalExprContext", "silver:compiler:definition:env:sourceGrammar", e);
    }
    return new PglobalExprContext(c_fn, c_ctxs, c_ty, c_g, sourceGrammar);
    }
    /**
     * Expects children in the order fn, ctxs, ty, g, then resets counter to 0 to read annotations;
     * there is no length check, so short arrays throw ArrayIndexOutOfBoundsException.
     */
    public PglobalExprContext constructDirect(final Object[] children, final Object[] annos) {
      int counter; counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_ctxs = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      final Object c_g = children[counter];
      counter++;
      counter = 0;
      final Object sourceGrammar = annos[counter];
      counter++;
      return new PglobalExprContext(c_fn, c_ctxs, c_ty, c_g, sourceGrammar);
    }
    
    public final String getName() {
      return "silver:compiler:definition:core:globalExprContext";
    }
    public final RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
      return NBlockContext.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature in Silver syntax, with the result on the left of ::= and the
      // named children on the right.
      return "top::BlockContext ::= fn::String ctxs::Contexts ty::Type g::ProductionGraph ";
    }
    public final int getChildCount() {
      return 4;
    }
    
    /**
     * The single annotation counted here is sourceGrammar, the same one the reify check expects.
     */
    public final int getAnnoCount() {
      return 1;
    }
    
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    
    public final String[] getChildTypes() {
      return childTypes;
    }
    
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public final RTTIManager.Prodleton<PglobalExprContext> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PglobalExprContext> prodleton = new Prodleton();

  

  
 
  public static final class Factory extends NodeFactory<NBlockContext> {
    /**
     * originCtx is not passed on; the node is built through the constructor that sets no origin,
     * with children in positions 0 to 3 and sourceGrammar in annotations[0].
     */
    public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PglobalExprContext(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried function type built by nested application: String, Contexts, Type and
      // ProductionGraph are applied in child order, then the String for the sourceGrammar
      // annotation, then the BlockContext result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"sourceGrammar"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
   
    public final String toString() {
      return "silver:compiler:definition:core:globalExprContext";
    }
  }
  
  /**
   * Shared factory instance; each invoke call creates a new PglobalExprContext.
   */
  public static final NodeFactory<NBlockContext> factory = new Factory();
  
}
