/*
 * Defines the allMarkingTerminalPrefixItems-free actionContext production of BlockContext: a node
 * with one ProductionGraph child and a sourceGrammar annotation, serving as the block context for
 * parser-action code. Attribute equations live in static Lazy tables that every instance shares,
 * and the accessors index into them, so initProductionAttributeDefinitions must run before
 * attributes are demanded or getSynthesized returns null slots. The equations report the name
 * "__action__", a bogus signature, the child graph as flow graph, no lazy application, and permit
 * actions and local attributes. Nodes come from Factory.invoke, Prodleton.constructDirect, or
 * Prodleton.reify, which first checks an AST's result type, child count and annotation names.
 */
package silver.compiler.modification.copper;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.env.PbogusNamedSignature;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.definition.origins.PuseBogusInfo;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production: silver:compiler:modification:copper:actionContext
 * 
 */
public final class PactionContext extends silver.compiler.definition.core.NBlockContext {
  public static final int i_g = 0;
  public static final String[] childTypes = {"silver:compiler:definition:flow:driver:ProductionGraph"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_actionContext;
  public static final String[] occurs_local = new String[PactionContext.num_local_attrs];
  /**
   * Both tables are sized by the BlockContext-wide attribute counts and indexed by the attribute
   * indices defined in Init, so one slot exists for every attribute of the nonterminal even if
   * this production defines none.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NBlockContext.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NBlockContext.num_syn_attrs];
  /**
   * One row per child; row 0 belongs to child g and is sized by ProductionGraph's
   * inherited-attribute count, with its entries left unset here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    PactionContext.childInheritedAttributes[0] = new Lazy[NProductionGraph.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * One row per local attribute; the rows themselves stay null in this file.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PactionContext.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {
    -1
  };
  public static final int[] localInhContextTypeVars = new int[PactionContext.num_local_attrs];
  
  /**
   * Holds either the unevaluated child value or, once getChild_g has run, the forced
   * NProductionGraph that replaced it.
   */
  private Object g;
  
  public PactionContext(final NOriginInfo origin, final Object g, final Object sourceGrammar) {
    super(sourceGrammar);
    this.g = g;
  }
  public PactionContext(final Object g, final Object sourceGrammar) {
    this(null, g, sourceGrammar);
  }
  
  
/**
 * Forces g and writes the result back, so later calls skip re-evaluation and getChildLazy then
 * returns the graph itself; a value that is not an NProductionGraph fails with ClassCastException
 * here.
 */
public final NProductionGraph getChild_g() {
    NProductionGraph result = (NProductionGraph) Util.demand(g);
    g = result;
    return result;
  }
  /**
   * Only index 0 is a child; any other index yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_g();
      default: return null;
    }
  }
  /**
   * Returns g without forcing it, so the result is the pending value before the first getChild_g
   * and the cached graph afterwards.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return g;
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() { return 1; }
  
  public Lazy getSynthesized(final int index) {
    return PactionContext.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PactionContext.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PactionContext.childInheritedAttributes[key];
  }
  
  public boolean hasForward() { return false; }
  /**
   * Reached only if a caller ignores hasForward, which is always false for this production.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:copper:actionContext erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return PactionContext.forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return PactionContext.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:modification:copper:actionContext";
  }
  /**
   * Forces the child and checks that its runtime type unifies with ProductionGraph before
   * reporting BlockContext; any SilverException, including the "Unification failed." error, is
   * rethrown as a TraceException naming child g.
   */
  public final TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(getChild_g())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:modification:copper:actionContext'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }
  
  /**
   * Fills the shared synthesized table; each Lazy receives the node's DecoratedNode and computes
   * its value only when that attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    
    PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        return new StringCatter("__action__");
      }
    };
    
    PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new PbogusNamedSignature();
      }
    };
    
    PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        // The flow graph is child 0 undecorated, so the block reports exactly the graph given at
        // construction.
        return (NProductionGraph)context.childDecorated(0).undecorate();
      }
    };
    
    // Lazy application is switched off, while the next two equations allow parser actions and
    // local attributes inside this context.
    PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    
    PactionContext.synthesizedAttributes[Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    
    PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    
    // Origins built inside the action context point at bogus info tagged "PARSERACTION_CONTEXT"
    // instead of a real source node.
    PactionContext.synthesizedAttributes[silver.compiler.definition.origins.Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new PuseBogusInfo(new StringCatter("PARSERACTION_CONTEXT"));
      }
    };
  }
  
  public static final RTTIManager.Prodleton<PactionContext> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PactionContext> {
  
    public Prodleton() {}
    
    /**
     * Rebuilds a node from an AST: validates the requested type, then the child count, then the
     * annotation names, and only then reifies the child and the annotation.
     */
    @Override
    public PactionContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int gIndex = 0;
      
      
      TypeRep expectedType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
      // Checking the type first makes a mismatched request fail before any child AST is examined.
      if (!common.TypeRep.unify(resultType, expectedType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:modification:copper:actionContext AST.");
      
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production " + "silver:compiler:modification:copper:actionContext" + " expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
      // Arrays.equals needs the exact list in order, so a missing, extra or renamed annotation is
      // rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production " + "silver:compiler:modification:copper:actionContext" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      
      
      
      
      Object /*NProductionGraph*/ g = null;
      
      
      
      try {
        // The single child is reified as a ProductionGraph; a failure is wrapped with the
        // production name, child name "g", child count 1 and index 0.
        g = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[gIndex]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:actionContext", "g", 1, gIndex, e);
      }
      Object /*String*/ sourceGrammar = null;
      try {
        sourceGrammar = Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:actionContext", "silver:compiler:definition:env:sourceGrammar", e);
      }
      
      
      // The two-argument constructor is used, so the rebuilt node gets a null origin.
      return new PactionContext(
          g,
          sourceGrammar);
    }
    
    /**
     * Performs no shape checks: children and annos must each hold at least one element, or an
     * ArrayIndexOutOfBoundsException results.
     */
    @Override
    public PactionContext constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object g = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      final Object sourceGrammar = annos[counter];
      counter++;
      return new PactionContext(
          g,
          sourceGrammar);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:modification:copper:actionContext";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
      return silver.compiler.definition.core.NBlockContext.nonterminalton;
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
      return PactionContext.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PactionContext.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PactionContext.childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PactionContext> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NBlockContext> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NBlockContext> {
    public Factory() {}
    
    /**
     * Builds the node from the first child and first annotation, exactly as constructDirect does.
     */
    @Override
    public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PactionContext(children[0], annotations[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: one positional ProductionGraph parameter plus the named
      // sourceGrammar String parameter, yielding BlockContext.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"sourceGrammar", }), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
    
    public final String toString() {
      return "silver:compiler:modification:copper:actionContext";
    }
  }
  
}
