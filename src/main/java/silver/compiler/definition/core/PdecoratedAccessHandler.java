/*
 * Defines an expression node that reads attribute q from an already decorated expression e and
 * carries a location annotation. Most of its meaning comes from forwarding. evalForward checks
 * whether q was found. If it was not, the node forwards to the error access production. Otherwise
 * it decorates q's attribute declaration with this node as context and uses that declaration's
 * decoratedAccessHandler factory to build the forward tree from e, q and the location. The
 * attribute tables are static and shared by all instances: unparse and freeVars come from the
 * children, and errors combine q's errors with the forward's.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.langutil.CAerrors;

public final class PdecoratedAccessHandler extends silver.compiler.definition.core.NExpr {
/**
 * Child slot indexes used with context.childDecorated and the per-child arrays below. e is slot 0
 * and q is slot 1, the same order getChild, reify and constructDirect use.
 */
public static final int i_e = 0;
public static final int i_q = 1;
public static final String[] childTypes = {null,null,};
/**
 * The local attribute count comes from the shared Init registry. occurs_local, localAttributes and
 * localInheritedAttributes are all sized by it, so one local key indexes the matching entry in all
 * three.
 */
public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_decoratedAccessHandler;
public static final String[] occurs_local = new String[PdecoratedAccessHandler.num_local_attrs];
/**
 * Tables shared by every instance of this production and indexed by attribute number from Init.
 * synthesizedAttributes is filled by initProductionAttributeDefinitions and read through
 * getSynthesized.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
/**
 * The outer index is the child slot. Each inner array is allocated in the static block below,
 * sized by that child's own nonterminal: NExpr for e and NQNameAttrOccur for q.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[PdecoratedAccessHandler.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PdecoratedAccessHandler.num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1,-1};
public static final int[] localInhContextTypeVars = new int[PdecoratedAccessHandler.num_local_attrs];
static {
 
 PdecoratedAccessHandler.childInheritedAttributes[PdecoratedAccessHandler.i_e] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
 PdecoratedAccessHandler.childInheritedAttributes[PdecoratedAccessHandler.i_q] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
 
}
/**
 * Each field holds the value given to the constructor, possibly unevaluated, until the matching
 * getter replaces it with the demanded DecoratedNode.
 */
private Object child_e;
private Object child_q;
/**
 * Children are stored as given and are not evaluated until a getter or the forward asks for them.
 */
public PdecoratedAccessHandler(final NOriginInfo origin, Object a_e, Object a_q, Object a_silver_core_location) {
super( a_silver_core_location);
this.child_e = a_e;this.child_q = a_q;
}
/**
 * Form without origin information. Factory.invoke, reify and constructDirect all build nodes
 * through it.
 */
public PdecoratedAccessHandler(Object a_e, Object a_q, Object a_silver_core_location) {
this(null, a_e, a_q, a_silver_core_location);
}
 
public final DecoratedNode getChild_e() {
 // Util.demand forces the stored value, and the result overwrites the field, so later calls return
 // the cached node without evaluating the child again.
 DecoratedNode result = (DecoratedNode)common.Util.demand(child_e);
 child_e = result;
 return result;
}
 
public final DecoratedNode getChild_q() {
 DecoratedNode result = (DecoratedNode)common.Util.demand(child_q);
 child_q = result;
 return result;
}
@Override
public Object getChild(final int index) {
 switch (index) {
 case 0: return getChild_e(); 
 case 1: return getChild_q(); 
 default: return null;
 }
}
@Override
public Object getChildLazy(final int index) {
 switch (index) {
 case 0: return child_e; 
 case 1: return child_q; 
 default: return null;
 }
}
@Override
public final int getNumberOfChildren() {
 return 2;
}
@Override
public Lazy getSynthesized(final int index) {
 return PdecoratedAccessHandler.synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return PdecoratedAccessHandler.localInheritedAttributes[key]; }
@Override
public Lazy[] getChildInheritedAttributes(final int key) { return PdecoratedAccessHandler.childInheritedAttributes[key]; }
@Override
public boolean hasForward() {
 return true;
}
@Override
public Node evalForward(final DecoratedNode context) {
 // First chooses a factory, then invokes it with the same three arguments on either branch. If q's
 // found attribute is false, the factory is the error access production, partially applied through
 // invokeNamedPartial. Otherwise q's attrDcl is decorated with this node as context and no
 // inherited attributes, and its decoratedAccessHandler attribute supplies the factory. Children e
 // and q are passed as lazy decorated values rather than forced here. For example, a name that
 // does not resolve leads to the error production.
 return (Node)(!((Boolean)context.childDecorated(PdecoratedAccessHandler.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? silver.compiler.definition.core.PerrorDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0 }, null, null) : (common.NodeFactory)((common.Decorable)context.childDecorated(PdecoratedAccessHandler.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate((DecoratedNode)context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedLazy(PdecoratedAccessHandler.i_e), context.childDecoratedLazy(PdecoratedAccessHandler.i_q), new Thunk(new Thunk.Evaluable<Object>() {
 @Override
 public final Object eval(){
  // The location is computed only when this thunk is demanded. Pnew builds a fresh node from this
  // context, and that node's location annotation is returned.
  return ((silver.core.Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}
 })}, null);
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
 return PdecoratedAccessHandler.forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
 return PdecoratedAccessHandler.localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
 return PdecoratedAccessHandler.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
 return PdecoratedAccessHandler.occurs_local[index];
}
@Override
public String getName() {
 return "silver:compiler:definition:core:decoratedAccessHandler";
}
@Override
public final TypeRep getType() {
 try {
  // Each check unifies a fixed expected type with the child's runtime type. A mismatch raises
  // SilverInternalError, and any SilverException is rewrapped in a TraceException that names the
  // failing child.
  if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), common.Reflection.getType(this.getChild_e())))
   throw new SilverInternalError("Unification failed.");
 } catch (SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:decoratedAccessHandler'", e); }
 try {
  if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), common.Reflection.getType(this.getChild_q())))
   throw new SilverInternalError("Unification failed.");
 } catch (SilverException e) { throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:decoratedAccessHandler'", e); }
 // The result type is always Expr. The checks above only reject children of the wrong type.
 return new BaseTypeRep("silver:compiler:definition:core:Expr");
}
static void initProductionAttributeDefinitions() {
 // unparse puts q's unparse after e's, joined by a dot. If e unparses to "x" and q to "a", the
 // result is "x.a". The right-hand append is wrapped in a thunk rather than computed up front.
 PdecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { 
 public final  Object eval(final DecoratedNode context) {
 final OriginContext originCtx = context.originCtx;
 return ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(PdecoratedAccessHandler.i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval(){
   return ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("."), context.childDecoratedSynthesizedLazy(PdecoratedAccessHandler.i_q, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);}
  })}, null);
}
};
 // A collection object is created only if the slot is still empty, so an existing collection
 // object in that slot is kept rather than replaced. setBase then gives it this production's base
 // value.
 if (PdecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
  PdecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
 }
 ((CollectionAttribute)PdecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() { 
 public final  Object eval(final DecoratedNode context) {
 final OriginContext originCtx = context.originCtx;
 // The base freeVars of the access are exactly e's freeVars. q adds nothing here.
 return context.childDecorated(PdecoratedAccessHandler.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
}
});
 if (PdecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
  PdecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
 }
 ((CollectionAttribute)PdecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() { 
 public final  Object eval(final DecoratedNode context) {
 final OriginContext originCtx = context.originCtx;
 // The base errors are q's errors followed by the forward's errors, joined by the list append from
 // the Semigroup built over Alt_List. For example, one error from q and two from the forward give
 // a three-element list with q's error first.
 return ((common.NodeFactory)Util.uncheckedCast(((Isilver_core_Semigroup_a0_a1)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(PdecoratedAccessHandler.i_q, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval(){
   // Reads the errors of the tree built by evalForward.
   return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);}
  })}, null);
}
});
}
/**
 * Shared instance returned by getProdleton and used to rebuild this production from an AST.
 */
public static final RTTIManager.Prodleton<PdecoratedAccessHandler> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PdecoratedAccessHandler> {
 public Prodleton() {}
 @Override
 public PdecoratedAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Annotation names and ASTs are parallel arrays. The name check below requires exactly one
  // entry, the location.
  assert(annotationNames.length == annotationASTs.length);
  final int ia_silver_core_location = 0;
  final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
  // The requested type is checked before any child is reified, so a request for a type other than
  // Expr fails early.
  if (!TypeRep.unify(resultType, givenType)) {
   throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decoratedAccessHandler AST.");
  }
  // This must be exactly 2, matching getChildCount. A shorter array would otherwise fail on the
  // index reads below.
  if (childASTs.length != 2) {
   throw new SilverError("Production silver:compiler:definition:core:decoratedAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = {"silver:core:location", };
  // Arrays.equals compares element by element in order. A missing, extra or misnamed annotation
  // therefore gives the same error, listing the expected and actual names.
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
   throw new SilverError("Production silver:compiler:definition:core:decoratedAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  //Initialize variable for possible children and annotations.
  Object a_e = null;
  Object a_q = null;
  Object a_silver_core_location = null;
  //Reify all of the children (recursively).
  try {
   // Each child is reified as the decorated type that getType checks. A failure is wrapped with
   // the child's name, the child count 2 and its index, so the trace shows which position failed.
   a_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
  } catch(SilverException e) {throw new ChildReifyTraceException("silver:compiler:definition:core:decoratedAccessHandler", "e", 2, 0, e);}
  try {
   a_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
  } catch(SilverException e) {throw new ChildReifyTraceException("silver:compiler:definition:core:decoratedAccessHandler", "q", 2, 1, e);}
  //Reify annotations that are nonterminal types.
  try {
   // Index 0 is always present here, because the name check above already required exactly one
   // annotation.
   a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  } catch(SilverException e) {throw new AnnotationReifyTraceException("silver:compiler:definition:core:decoratedAccessHandler", "silver:core:location", e);}
  // Goes through the constructor without origin, the same as the factory does.
  return new PdecoratedAccessHandler(a_e, a_q, a_silver_core_location);
 }
 @Override
 public PdecoratedAccessHandler constructDirect(final Object[] children, final Object[] annos) {
  int counter = 0;
  // Children are read in slot order, e then q. counter is reset to 0 before the annotations are
  // read because annos is a separate array that starts at index 0.
  final Object a_e = children[counter];
  counter++;
  final Object a_q = children[counter];
  counter++;
  counter = 0;
  final Object a_silver_core_location = annos[counter];
  counter++;
  return new PdecoratedAccessHandler(a_e, a_q, a_silver_core_location);
 }
 @Override
 public String getName() {
  return "silver:compiler:definition:core:decoratedAccessHandler";
 }
 @Override
 public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
  return silver.compiler.definition.core.NExpr.nonterminalton;
 }
 @Override
 public String getTypeUnparse() {
  return "top::Expr ::= e::PartiallyDecorated Expr q::PartiallyDecorated QNameAttrOccur ";
 }
 @Override
 public int getChildCount() {
  // These counts agree with the checks in reify: two children and the single location annotation.
  return 2;
 }
 @Override
 public int getAnnoCount() {
  return 1;
 }
 @Override
 public String[] getOccursInh() {
  return PdecoratedAccessHandler.occurs_inh;
 }
 @Override
 public String[] getChildTypes() {
  // Both entries are null, one per child slot.
  return PdecoratedAccessHandler.childTypes;
 }
 @Override
 public Lazy[][] getChildInheritedAttributes() {
  // Returns the same shared array that the static block filled, not a copy.
  return PdecoratedAccessHandler.childInheritedAttributes;
 }
}
@Override
public RTTIManager.Prodleton<PdecoratedAccessHandler> getProdleton() {
 // Every instance returns the one static prodleton.
 return silver.compiler.definition.core.PdecoratedAccessHandler.prodleton;
}
public final static NodeFactory<NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NExpr> {
public Factory() {}
@Override
public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
 // Positional form: children[0] is e, children[1] is q and annotations[0] is the location.
 return new PdecoratedAccessHandler(children[0], children[1], annotations[0]);
}
@Override
public final AppTypeRep getType() {
 // Curried type, read from the innermost application outward. It is a function of 2 positional
 // arguments plus a named location, applied to Decorated Expr, Decorated QNameAttrOccur and
 // Location, and it returns Expr.
 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}
public String toString() { return "silver:compiler:definition:core:decoratedAccessHandler"; }
}
}
