/*
 * Models a strategy-expression node that refers to a name through a single QName child, carrying a
 * genName annotation and a location annotation. Its main job is evalForward, which turns the
 * reference into one of four other strategy productions depending on the name and the inherited
 * environments. Shared static tables hold the attribute equations, and
 * initProductionAttributeDefinitions fills them; each node reads them through the getter methods.
 * The nested Prodleton rebuilds a node from a reflected AST, and Factory builds one from
 * positional children and annotations.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PfromMaybe;
import silver.core.Pjust;
import silver.core.Plookup;
import silver.core.Pnew;
import silver.core.Pnull;

public final class PnameRef extends NStrategyExpr {
  /**
   * Index of the only child, used to key both the child accessors and childInheritedAttributes.
   */
  public static final int i_id = 0;
  public static final String childTypes[] = new String[] {"silver:compiler:definition:core:QName"};
  /**
   * The local-attribute tables below are sized by this count, so its value must match the number
   * of locals that initProductionAttributeDefinitions assigns.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_nameRef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance shares one set of attribute equations. They stay
   * empty until initProductionAttributeDefinitions fills them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * Holds one entry per child, and this production has exactly one child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // The child's inherited-attribute slots are sized by the QName nonterminal's inherited count,
    // not by StrategyExpr's.
    childInheritedAttributes[i_id] = new Lazy[NQName.num_inh_attrs];
  }
  
  /**
   * Holds either an unevaluated value or, once getChild_id has run, the demanded QName node
   * itself.
   */
  private Object id; // silver:compiler:definition:core:QName
  
  /**
   * The origin argument is accepted but not stored here. The two annotation values go to the
   * superclass.
   */
  public PnameRef(final NOriginInfo origin, final Object id, final Object genName__ON__silver_compiler_extension_strategyattr_StrategyExpr, final Object location__ON__silver_core_Located) {
    super(genName__ON__silver_compiler_extension_strategyattr_StrategyExpr, location__ON__silver_core_Located);
    this.id = id;
    
    
  }
  /**
   * Used by the reifier and the factory, which have no origin to pass, so it delegates with a null
   * origin.
   */
  public PnameRef(final Object id, final Object genName__ON__silver_compiler_extension_strategyattr_StrategyExpr, final Object location__ON__silver_core_Located) {
    this(null, id, genName__ON__silver_compiler_extension_strategyattr_StrategyExpr, location__ON__silver_core_Located);
  }
  
  
  /**
   * Forces the child through Util.demand and writes the result back into id. Later calls, and
   * getChildLazy, then see the evaluated node instead of forcing again.
   */
  public final NQName getChild_id() {
    NQName result = (NQName) Util.demand(id);
    id = result;
    return result;
  }
  
  /**
   * Any index other than 0 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_id: return getChild_id();  default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so a thunk can come back here if getChild_id has
   * not run yet.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_id: return id;  default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /**
   * These three lookups index the shared static tables directly. A key outside the table size
   * throws Java's ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  
  /**
   * Always true, so decoration always goes through evalForward for attributes that are not defined
   * locally.
   */
  public boolean hasForward() { return true; }
  /**
   * Picks the forward by checking conditions in order, and the first that holds wins. If the
   * child's name is a key in recVarNameEnv, the forward is a recVarRef. Otherwise, if the
   * attribute lookup reports any errors, it is an errorRef. Otherwise, if PattrIsTotal holds in
   * env, it is a totalRef, and in every other case it is a partialRef. For example, if name "s" is
   * bound in recVarNameEnv, the result is a recVarRef even when "s" also names an attribute.
   */
  public Node evalForward(final DecoratedNode context) {
    // genName and location are not copied from this node's fields. Each is read lazily from the
    // result of Pnew.invoke on the decorated context, so nothing is computed unless the forward
    // asks for them.
    return ((Boolean)((Decorable)Plookup.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? new PrecVarRef(context.childDecoratedLazy(i_id), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} })) : !Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // The error list is computed twice: once here to test it for emptiness, and again in the thunk
  // passed as errorRef's first argument.
  return ((DecoratedNode)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);} })).booleanValue() ? new PerrorRef(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((DecoratedNode)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);} }), context.childDecoratedLazy(i_id), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // Reached only when the name is not a recursion variable and the lookup produced no errors.
  // PattrIsTotal receives the env and the name string.
  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} })) : PattrIsTotal.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)).booleanValue() ? new PtotalRef(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // The child is undecorated and rewrapped as a qNameAttrOccur, which takes the lazily obtained
  // location. The partialRef branch below builds the same wrapper.
  return new PqNameAttrOccur(Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} }));} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // Fallback branch for a valid attribute name for which PattrIsTotal returned false.
  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} })) : new PpartialRef(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return new PqNameAttrOccur(Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} }));} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((AgenName)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} }));
  }
  
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  /**
   * The same qualified name is returned by Prodleton.getName and Factory.toString, and it appears
   * in the reify error messages.
   */
  public String getName() { return "silver:compiler:extension:strategyattr:nameRef"; }
  
  /**
   * Forces the child and checks that its runtime type unifies with QName. A mismatch raises
   * SilverInternalError, wrapped in a TraceException that names the child, and the declared
   * StrategyExpr type is returned only after the check passes.
   */
  public final TypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep ( "silver:compiler:definition:core:QName" ), Reflection.<TypeRep>getType(getChild_id()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:nameRef'", e); }
    return new BaseTypeRep ( "silver:compiler:extension:strategyattr:StrategyExpr" );
  }
  
  /**
   * Must run before any node is decorated, because the attribute getters read the static tables
   * this method fills.
   */
  static void initProductionAttributeDefinitions() {
    
    // Unparsing a name reference reproduces the child QName's own unparse, with nothing added.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    
    return context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }};
    
    // The null check creates the collection attribute only once, so setBase below works on a
    // single shared instance. Contributions made elsewhere are not replaced by a second object.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(
        new Lazy() { public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        // The base value is the mempty of the list monoid, an empty list. A plain name reference
        // therefore contributes no lifted strategies of its own.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
        }}
      );
    
    // Always yields a just. If recVarNameEnv maps the name, the mapped value is used; otherwise
    // the name itself is used. For example, with env [("s","s_1")] the name "s" gives just("s_1"),
    // while "t" gives just("t").
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    
    return new Pjust(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
    return Util.<Object>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
    return Plookup.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));} })));} }));
    }};
    // A name reference is never reported as the identity strategy, nor as failure just below,
    // whatever the name resolves to.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    
    return false;
    }};
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    
    return false;
    }};
    // Looks the name up in recVarTotalNoEnvEnv and defaults to false when it is absent. For
    // example, env [("s",true)] makes "s" true, while an unlisted "t" is false.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    
    return Util.<Object>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.undecorate(), null), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
    return Plookup.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));} })));
    }};
    
    
    // Local holding the declaration found by the child's attribute lookup. It is the dcl of the
    // same QNameLookup whose errors evalForward inspects.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_885_2_attrDcl__ON__silver_compiler_extension_strategyattr_nameRef] = new Lazy() { public Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    
    return ((DecoratedNode)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
    }};
  }
  
  /**
   * Rebuilds a nameRef node from a reflected AST, or directly from arrays of already-built values.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PnameRef> {
    public PnameRef reify(final NAST rawRule, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert runs only when Java assertions are enabled. The Arrays.equals check below
      // still rejects mismatched names at runtime.
      assert annotationNames.length == annotationASTs.length;
      // Positions of the two annotations in annotationASTs; the name check below fixes this order.
      int genName__ON__silver_compiler_extension_strategyattr_StrategyExpr = 0;
      int location__ON__silver_core_Located = 1;
      
      final TypeRep givenType = new BaseTypeRep ( "silver:compiler:extension:strategyattr:StrategyExpr" );
      // Fails when the requested result type cannot unify with StrategyExpr, before any child is
      // reified.
      if  (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:nameRef AST."); }
      if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:strategyattr:nameRef expected 1 child(ren), but got " + childASTs.length + "."); }
      // Annotation names must match exactly and in this order. A missing, extra or swapped
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"})) { throw new SilverError("Production silver:compiler:extension:strategyattr:nameRef expected " + Util.namesToString(new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      
      Object id = null;
      Object genName__ON__silver_compiler_extension_strategyattr_StrategyExpr_0 = null;
      Object location__ON__silver_core_Located_1 = null;
      try {
        // A failure while reifying the child is rethrown with the production name, the child name
        // and numeric details, so nested errors show the path taken.
        id = Reflection.<Object>reify(rules, new BaseTypeRep ( "silver:compiler:definition:core:QName" ), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:nameRef", "id", 1, 0, e);
      }
      
      // Each annotation is reified against its own type, String and then Location. An error names
      // the annotation that failed.
      try { genName__ON__silver_compiler_extension_strategyattr_StrategyExpr_0 = Reflection.<Object>reify(rules, new BaseTypeRep ( "String" ), annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:nameRef", "silver:compiler:extension:strategyattr:genName", e); }
      try { location__ON__silver_core_Located_1 = Reflection.<Object>reify(rules, new BaseTypeRep ( "silver:core:Location" ), annotationASTs[1]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:nameRef", "silver:core:location", e); }
      return new PnameRef(id, genName__ON__silver_compiler_extension_strategyattr_StrategyExpr_0, location__ON__silver_core_Located_1);
    }
    /**
     * Performs no length or type checks. It reads children[0], annos[0] and annos[1], so shorter
     * arrays throw ArrayIndexOutOfBoundsException.
     */
    public PnameRef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object id = children[counter];
      counter++;
      
      // The counter is reset because annotations are indexed from zero independently of children.
      counter = 0;
      final Object genName__ON__silver_compiler_extension_strategyattr_StrategyExpr = annos[counter];
      counter++;
      final Object location__ON__silver_core_Located = annos[counter];
      counter++;
      
      return new PnameRef(id, genName__ON__silver_compiler_extension_strategyattr_StrategyExpr, location__ON__silver_core_Located);
    }
    public String getName() {
      return "silver:compiler:extension:strategyattr:nameRef";
    }
    
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    /**
     * Signature text describing one QName child producing a StrategyExpr.
     */
    public String getTypeUnparse() { return "top::StrategyExpr ::= id::QName "; }
    
    
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Returns the single shared Prodleton instance declared below.
   */
  public RTTIManager.Prodleton<PnameRef> getProdleton() { return prodleton; }
  
  public static final RTTIManager.Prodleton<PnameRef> prodleton = new Prodleton();
  
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    /**
     * originCtx is ignored, and the node is built through the constructor that passes a null
     * origin.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnameRef(children[0], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Describes a function with one positional QName parameter and the named annotations genName
      // (String) and location (Location), returning StrategyExpr. The nesting order follows that
      // sequence.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName", "location"}), new BaseTypeRep ( "silver:compiler:definition:core:QName" )), new BaseTypeRep ( "String" )), new BaseTypeRep ( "silver:core:Location" )), new BaseTypeRep ( "silver:compiler:extension:strategyattr:StrategyExpr" ));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:nameRef";
    }
  }
  
}
