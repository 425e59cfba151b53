/*
 * Defines a CmdArgs production with a single child, the rest of the argument list, and that child
 * is also its forward. Any attribute without its own equation is therefore answered by that rest.
 * The child is kept as a possibly unevaluated value; getChild_rest forces it and caches the result
 * in the same field. The equation tables are static, so every instance shares them.
 * initProductionAttributeDefinitions sets only the noJavaGeneration slot. Prodleton rebuilds a
 * node from a reflected AST after checking its type, arity and annotations, and Factory builds one
 * from a plain child array.
 */
package silver.compiler.translation.java.driver;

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
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

/**
 * Production node for a command-line flag that holds one child, the remaining arguments, and
 * forwards to it, so only noJavaGeneration is defined here and all else comes from the rest of the list.
 */
public final class PdontTranslateFlag extends silver.util.cmdargs.NCmdArgs {
/**
 * Index of the only child, used by the getChild and getChildLazy switches and as the row of
 * childInheritedAttributes.
 */
public static final int i_rest = 0;
public static final String[] childTypes = { "silver:util:cmdargs:CmdArgs"
 };
/**
 * The count of local attributes comes from the generated Init registry, and occurs_local has one
 * name slot per local attribute.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_dontTranslateFlag;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Equations for inherited attributes given to the forward tree, indexed by the nonterminal's
 * inherited-attribute keys.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
/**
 * One row per child; the row for rest is allocated in the static block below, sized to CmdArgs'
 * inherited attributes.
 */
public static final Lazy[][] childInheritedAttributes = new  Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static { childInheritedAttributes[i_rest] = new  Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs]; }
/**
 * Holds either an unevaluated value or, once getChild_rest has run, the evaluated NCmdArgs.
 */
private Object child_rest;
public static final RTTIManager.Prodleton<PdontTranslateFlag> prodleton = new Prodleton();
/**
 * The origin argument is accepted but not stored.
 */
public PdontTranslateFlag(final NOriginInfo origin, final Object c_rest) {
this.child_rest = c_rest;
}
public PdontTranslateFlag(final Object c_rest) {
this(null, c_rest);
}
public final NCmdArgs getChild_rest() {
  // Util.demand forces the value if it is still unevaluated, and writing it back means later calls
  // skip evaluation.
  NCmdArgs tmp = (NCmdArgs) Util.demand(child_rest);
  child_rest = tmp;
  return tmp;
}
@Override
public Object getChild(final int index) {
  switch(index) {
  case i_rest:
    return getChild_rest();
  // Any index other than 0 yields null rather than an exception.
  default: return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_rest:
    // Returns the stored value without forcing it, so an unevaluated child stays unevaluated.
    return child_rest;
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}
@Override
public Lazy getSynthesized(final int key) {
  // The key is an attribute index from Init; a slot with no equation holds null.
  return synthesizedAttributes[key];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
@Override public boolean hasForward() {
  return true;
}
@Override
public Node evalForward(final DecoratedNode context) {
// The forward is the rest child itself: decorated child 0 is undecorated back into a plain node,
// so attributes not defined here are computed on it.
return ((silver.util.cmdargs.NCmdArgs)(context.childDecorated(0).undecorate()));
}
@Override
public Lazy getForwardInheritedAttributes(final int key) {
  return forwardInheritedAttributes[key];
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
  return "silver:compiler:translation:java:driver:dontTranslateFlag";
}
@Override
public final TypeRep getType() {
{
  {
    try { {
// Forces the rest child and checks that its runtime type unifies with CmdArgs. A failure is
// wrapped in a TraceException naming the child, so the error shows where it happened.
if (!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(getChild_rest())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} } 
    catch (common.exceptions.SilverException e) { {
throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:translation:java:driver:dontTranslateFlag'", e);
} } 
} }
// The result type is fixed because the production has no type variables.
return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
}
static void initProductionAttributeDefinitions() {
{
// This flag sets noJavaGeneration to true; other synthesized attributes are supplied through the forward.
synthesizedAttributes[Init.silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return true;}};
 }
 }
public static final class Prodleton extends RTTIManager.Prodleton<PdontTranslateFlag> {
@Override
public PdontTranslateFlag reify(final NAST orig, final ConsCell str, final TypeRep reified, final NAST[] children, final String[] anNames, final NAST[] anVals) {
// Checked only when assertions are enabled; names and values must pair up one to one.
assert anNames.length == anVals.length;
TypeRep stype =  new BaseTypeRep("silver:util:cmdargs:CmdArgs");
{
// reified is the type the caller expects, so a request to build anything that does not unify with
// CmdArgs is rejected here.
if (!TypeRep.unify(reified, stype))
throw new common.exceptions.SilverError("reify is constructing " + reified.toString() + ", but found " + stype.toString() + " production silver:compiler:translation:java:driver:dontTranslateFlag AST.");
}
// Exactly one child AST is accepted; for example, two children give "expected 1 child(ren), but
// got 2.".
if (children.length != 1)
throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:dontTranslateFlag expected 1 child(ren), but got " + children.length + ".");
String[] expAnNames = { };
// The production declares no annotations, so any annotation name makes the arrays unequal and
// raises an error.
if (!java.util.Arrays.equals(anNames, expAnNames))
throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:dontTranslateFlag expected " + common.Util.namesToString(expAnNames, "no") + " annotation(s), but got " + common.Util.namesToString(anNames, "none") + ".");
Object c_rest = null;
try {
// A failure while reifying the child is rewrapped with the production name, the child name, the
// child count 1 and the index 0.
c_rest = Reflection.reify(str, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), children[0]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:dontTranslateFlag", "rest", 1, 0, e);
}
return new PdontTranslateFlag(c_rest);
}
@Override
public PdontTranslateFlag constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
// Only children[0] is read; annos is ignored because the production has no annotations.
final Object c_rest = children[counter++];
counter = 0;
return new PdontTranslateFlag(c_rest);
}
@Override
public String getName() {
return "silver:compiler:translation:java:driver:dontTranslateFlag";
}
public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() { return NCmdArgs.nonterminalton; }
@Override
public String getTypeUnparse() {
return "top::CmdArgs ::= rest::CmdArgs ";
}
@Override
public int getChildCount() {return 1;}
@Override
public int getAnnoCount() {return 0;}
@Override
public String[] getOccursInh() { return PdontTranslateFlag.occurs_inh; }
@Override
public String[] getChildTypes() { return PdontTranslateFlag.childTypes; }
@Override
public Lazy[][] getChildInheritedAttributes() { return PdontTranslateFlag.childInheritedAttributes; }
}
public RTTIManager.Prodleton<PdontTranslateFlag> getProdleton() { return prodleton; }
public static final NodeFactory<NCmdArgs> factory = new Factory();
public static final class Factory extends NodeFactory<NCmdArgs> {
public Factory() {}
@Override
public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// originCtx and annotations are ignored, and children[0] becomes the rest child.
return new PdontTranslateFlag(children[0]);
}
@Override
public final AppTypeRep getType() {
// Curried type: a one-argument function constructor applied first to the CmdArgs argument, then to
// the CmdArgs result.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{ }), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
}
@Override
public final String toString() {
return "silver:compiler:translation:java:driver:dontTranslateFlag";
}
}
}
