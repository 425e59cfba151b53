/*
 * Represents a block context that wraps only a production graph child g and a sourceGrammar
 * annotation. Its one behaviour is to forward, on evaluation, to a global expression context. That
 * context gets a fixed "_NULL_" name, a lazily created empty context, a lazily created error type,
 * child g in undecorated form, and this node's sourceGrammar. The class registers no attribute
 * equations of its own. The nested Prodleton rebuilds instances from reflected ASTs and checks the
 * child count, annotation name and types first. The Factory builds them directly from positional
 * argument arrays.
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

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.definition.type.PerrorType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PbogusContext extends NBlockContext {
  public static final int i_g = 0; 
  public static final String[] childTypes = {"silver:compiler:definition:flow:driver:ProductionGraph"};
  /**
   * The local attribute count comes from Init. Every local table below is sized to it, so those
   * tables stay in step.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_bogusContext;
  public static final String[] occurs_local = new String[PbogusContext.num_local_attrs];
  // Inherited attributes to be forwarded up.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NBlockContext.num_inh_attrs];
  /**
   * Shared by every instance. With initProductionAttributeDefinitions empty, nothing in this class
   * fills any slot.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];
  // Inherited attributes for children.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static { // Allocate the inherited attribute slots of child g
    
    // The single row belongs to child g, sized to the inherited attributes of a ProductionGraph.
    childInheritedAttributes[0] = new Lazy[NProductionGraph.num_inh_attrs]; }
  // Local equations
  public static final Lazy[] localAttributes = new Lazy[PbogusContext.num_local_attrs];
  // Local Inherited attributes that need to be forwarded to locals.
  public static final Lazy[][] localInheritedAttributes = new Lazy[PbogusContext.num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PbogusContext.num_local_attrs];
  private Object child_g;
  /**
   * The origin argument is dropped. The two-argument constructor passes null, so callers of either
   * form get the same node.
   */
  public PbogusContext(final NOriginInfo origin, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    super(a_silver_compiler_definition_env_sourceGrammar);
    this.child_g = c_g;
  }
  public PbogusContext(final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    this(null, c_g, a_silver_compiler_definition_env_sourceGrammar);
  }
  /**
   * Forces child_g if it is still a thunk and caches the result, so the child is evaluated at most
   * once.
   */
  public final NProductionGraph getChild_g() {
    final NProductionGraph result = (NProductionGraph) Util.demand(child_g);
    child_g = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_g();
      default: return null;
    }
  }
  /**
   * Returns child_g as stored, possibly unforced. Any index other than 0 yields null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_g;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * The forward is built eagerly, but the empty context, the error type and the sourceGrammar
   * value are each wrapped in a Thunk. They are evaluated only when the forward asks for them.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PglobalExprContext(new StringCatter("_NULL_"), new Thunk<PnilContext>(new Thunk.Evaluable<PnilContext>() {
                                                                          public final PnilContext eval() {
                                                                            return new PnilContext();
                                                                          }
                                                                        }), new Thunk<PerrorType>(new Thunk.Evaluable<PerrorType>() {
                                                                                                    public final PerrorType eval() {
                                                                                                      return new PerrorType();
                                                                                                    }
                                                                                                  }), Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                                                                    public final Object eval() {
                                                                                                                                                                                                      // Pnew recovers this node from its decoration, and
                                                                                                                                                                                                      // the cast exposes its sourceGrammar annotation to
                                                                                                                                                                                                      // the forward.
                                                                                                                                                                                                      return ((AsourceGrammar)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
                                                                                                                                                                                                    }
                                                                                                                                                                                                  }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PbogusContext.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PbogusContext.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:core:bogusContext";
  }
  public final TypeRep getType() {
    // Production type & error:  (production silver:compiler:definition:core:bogusContext)
    try {
    // Forcing child g happens inside Reflection.getType. A failure there or in unification is
    // reported as a TraceException naming child g.
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(getChild_g()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'g\' of production \'silver:compiler:definition:core:bogusContext\'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }
  /**
   * Has no equations to register. Attributes on this node are expected to be answered through the
   * forward from evalForward.
   */
  static void initProductionAttributeDefinitions() {
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PbogusContext> {
    /**
     * Refuses the AST unless the result type unifies with BlockContext, there is exactly one child
     * and the annotation names are exactly ["silver:compiler:definition:env:sourceGrammar"]. Only
     * after those checks does it reify the child and the annotation.
     */
    public PbogusContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Production attribute declarations
      int ia_silver_compiler_definition_env_sourceGrammar = 0; 
      // This production forall type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:bogusContext AST.");
      }
      // Production child counts
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:core:bogusContext expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Production annotation names and counts
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
      // Order and length both matter here. An empty name array, or one with an extra annotation,
      // fails this check.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:bogusContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Production child decls & inits
      Object c_g = null;
      
      
      try {
        c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[0]);
        
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:bogusContext", "g", 1, 0, e);
      }
      
      // Production anno decls & inits
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      
      
      try {
        // The annotation is reified as a String, matching the String in the Factory's type.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
        
      } catch (SilverException e) {
        // Wraps annotation reification failures so that the trace names this production and the
        // sourceGrammar annotation.
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:bogusContext", "silver:compiler:definition:env:sourceGrammar", e);
      }
      return new PbogusContext(c_g, a_silver_compiler_definition_env_sourceGrammar);
    }
    /**
     * Performs no validation and trusts positions: children[0] is g and annos[0] is sourceGrammar.
     * Shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PbogusContext constructDirect(final Object[] children, final Object[] annos) {
      // Children
      int counter = 0;
      Object c_g = children[counter];
      counter++;
      
      // Annotations
      counter = 0;
      // The counter was reset because annotation positions start again at 0.
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      
      
      return new PbogusContext(c_g, a_silver_compiler_definition_env_sourceGrammar);
    }
    public String getName() {
      return "silver:compiler:definition:core:bogusContext";
    }
    public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
      return NBlockContext.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::BlockContext ::= g::ProductionGraph ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PbogusContext.occurs_inh;
    }
    public String[] getChildTypes() {
      return PbogusContext.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PbogusContext.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PbogusContext> getProdleton() {
    return PbogusContext.prodleton;
  }
  public static final RTTIManager.Prodleton<PbogusContext> prodleton = new PbogusContext.Prodleton();
  public static final NodeFactory<NBlockContext> factory = new PbogusContext.Factory();
  public static final class Factory extends NodeFactory<NBlockContext> {
    /**
     * originCtx is not used. The node is built from the first child and the first annotation.
     */
    public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PbogusContext(children[0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Describes a function with one positional ProductionGraph parameter and a named
      // sourceGrammar parameter of type String, yielding BlockContext.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{"sourceGrammar",}),new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:bogusContext";
    }
  }
}
