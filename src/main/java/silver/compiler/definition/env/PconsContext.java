/*
 * Implements the consContext production, top::Contexts ::= h::Context t::Contexts, as a node whose
 * two children may be held unevaluated and are demanded and cached on first access. Attribute
 * equations live in static Lazy tables shared by every instance, and the instance getters only
 * index into them. initProductionAttributeDefinitions must run before decoration reads the
 * contexts or freeVariables slots, because Java leaves those entries null until they are assigned.
 * Prodleton rebuilds a node from an AST after checking the result type, the child count and the
 * annotations, while Factory and constructDirect build one from positional child arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import java.util.Arrays;

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PsetUnionTyVars;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PconsContext extends silver.compiler.definition.env.NContexts {
  /**
   * Child indexes: they match the getChild and getChildLazy switch cases and the rows of
   * childInheritedAttributes.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  
  /**
   * Declared child types in child-index order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:Context","silver:compiler:definition:env:Contexts" };
  
  /**
   * This count sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars, so these arrays always agree in length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Static tables shared by all instances; each slot stays null until some initializer stores an
   * equation there.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NContexts.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NContexts.num_syn_attrs];

  /**
   * One row per child, so the outer length 2 must equal getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  
  static  {
    // Row 0 is sized by Context's inherited-attribute count and row 1 by Contexts', since each row
    // is indexed by its own child's attribute numbers.
    childInheritedAttributes[0] = new Lazy[NContext.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NContexts.num_inh_attrs];
    
  }
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = {
    -1,
    -1
  };
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each field holds whatever was passed in until its getter runs, and from then on it holds the
   * demanded node.
   */
  private Object child_h;
  private Object child_t;
  
  public PconsContext(final NOriginInfo __origin, Object h, Object t) {
    
    this.child_h = h;
    this.child_t = t;
  }
  
  /**
   * Delegates with a null origin.
   */
  public PconsContext(Object h, Object t) {
    this(null, h, t);
  }
  
  public final NContext getChild_h() {
    // Demand the child once and cache the result
    NContext result = ((NContext)common.Util.demand(child_h));
    child_h = result;
    return result;
  }

  public final NContexts getChild_t() {
    // Same demand-and-cache step as getChild_h; a demanded value that is not an NContexts fails
    // the cast with ClassCastException.
    NContexts result = ((NContexts)common.Util.demand(child_t));
    child_t = result;
    return result;
  }

  /**
   * Forces the child; any index other than 0 or 1 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case 0 : return this.getChild_h();
    case 1 : return this.getChild_t();
    default : return null;
    }
  }
  
  /**
   * Returns the raw field without demanding it, so the result is the original argument or the
   * cached node, depending on whether the getter has run yet.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0 : return this.child_h;
    case 1 : return this.child_t;
    default : return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Reads the shared table, so a slot not yet filled by initProductionAttributeDefinitions comes
   * back null.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  /**
   * Because this returns false, callers should never reach evalForward, which only throws.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final common.DecoratedNode c) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:consContext erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int attrIndex) {
    return occurs_local[attrIndex];
  }

  public String getName() {
    return "silver:compiler:definition:env:consContext";
  }

  /**
   * Demands both children and unifies each with its declared type; a SilverException raised while
   * doing so is rethrown as a TraceException that names the failing child.
   */
  public final common.TypeRep getType() {
    // Type check childrens
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Context"), common.Reflection.getType(this.getChild_h()))) {
      throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:env:consContext'", e);
    }
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), common.Reflection.getType(this.getChild_t()))) {
      throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:env:consContext'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:Contexts");
  }
  
  /**
   * Fills only the contexts and freeVariables slots of the shared synthesized table; every other
   * slot stays null.
   */
  static void initProductionAttributeDefinitions() {
    // contexts: conses child h, taken lazily through the undecorate transform of its decorated
    // form, onto child t's own contexts attribute, so the list follows the h-then-t order of the
    // tree.
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext __originCtx = context.originCtx;
        return Pcons.invoke(
          new common.OriginContext(context.undecorate(), null),
          Thunk.transformUndecorate(context.childDecoratedLazy(0)),
          context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)
        );
      }
    };
    // freeVariables: the type-variable union of h's freeVariables and t's freeVariables, both
    // passed as lazy synthesized values.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext __originCtx = context.originCtx;
        return PsetUnionTyVars.invoke(
          new common.OriginContext(context.undecorate(), null),
          context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context),
          context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts)
        );
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsContext> {
    @Override
    public PconsContext reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // This check runs only when the JVM has assertions enabled.
      assert annotationNames.length == annotationASTs.length;
      // If result type is not correct, throw an error.
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Contexts");
      // resultType must unify with Contexts; requesting, say, a Context from this AST fails here
      // before any child is reified.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:consContext AST.");
      }
      // If the numbers of children and annotations match, continue.
      if(childASTs.length != 2) {
        // Exactly two child ASTs are accepted; for example, three children produce "expected 2
        // child(ren), but got 3."
        throw new SilverError("Production silver:compiler:definition:env:consContext expected " + "2" + " child(ren), but got " + childASTs.length + ".");
      } 
      
      // The expected name list is empty, so any annotation name at all makes Arrays.equals false
      // and raises an error.
      String[] expectedAnnotationNames = {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:consContext expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
      }
      Object h = null;
      Object t = null;
      // Result of reifying the member nodes
      try {
        h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[0]);
      } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:consContext", "h", 2, 0, e); }
      try {
        t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
      } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:consContext", "t", 2, 1, e); }
      return new PconsContext(h, t);
    }
  
    @Override
    public PconsContext constructDirect(Object[] children, Object[] annos) {
      // Children are read positionally: index 0 becomes h and index 1 becomes t.
      int counter = 0;
      Object h = children[counter++];
      Object t = children[counter++];
      counter = 0;
      return new PconsContext(h,t);
    }
  
    public String getName() { return "silver:compiler:definition:env:consContext"; }
    
    public RTTIManager.Nonterminalton<NContexts> getNonterminalton() { return NContexts.nonterminalton; }
    
    public String getTypeUnparse() { return "top::Contexts ::= h::Context t::Contexts "; }
    
    public int getChildCount() { return 2; }
    
    public int getAnnoCount() { return 0; }
    
    public String[] getOccursInh() { return occurs_inh; }
    
    public String[] getChildTypes() { return childTypes; }
  
    public Lazy[][] getChildInheritedAttributes() { return PconsContext.childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PconsContext> getProdleton() {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<PconsContext> prodleton = new Prodleton();

  public static final NodeFactory<NContexts> factory = new Factory();

  public static final class Factory extends NodeFactory<NContexts> {
    @Override
    public final NContexts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a node from positional children 0 and 1 without demanding them.
      return new PconsContext(children[0], children[1]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried function type: a two-argument function constructor applied to Context, then to
      // Contexts, then to the result type Contexts.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:env:Contexts"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:consContext";
    }
  }
}
