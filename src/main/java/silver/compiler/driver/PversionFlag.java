/*
 * Models a command-line argument node with one child, rest, which holds the remaining parsed
 * arguments; the node sets the displayVersion synthesized attribute to true and forwards every
 * other attribute to rest. Every instance shares the static attribute tables, which are indexed by
 * keys from Init. initProductionAttributeDefinitions fills the one synthesized slot, so
 * getSynthesized returns null for that key until it has run. Prodleton rebuilds nodes from AST
 * values after checking the type, the child count and the annotations, or builds them straight
 * from a child array; Factory builds them from a child array.
 */
package silver.compiler.driver;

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

public final class PversionFlag extends silver.util.cmdargs.NCmdArgs {
public static final int i_rest = 0;
public static final String[] childTypes = { "silver:util:cmdargs:CmdArgs"
 };
/**
 * The count comes from Init; occurs_local, localAttributes and localInheritedAttributes are all
 * sized by it, so any key passed to getLocal or getNameOfLocalAttr must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_versionFlag;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Slots are indexed by CmdArgs inherited-attribute keys; this class sets none of them, so each
 * entry stays null here.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
/**
 * One row per child; the static block below gives row i_rest (0) a slot for each CmdArgs inherited
 * attribute.
 */
public static final Lazy[][] childInheritedAttributes = new  Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static { childInheritedAttributes[i_rest] = new  Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs]; }
/**
 * Holds either an unevaluated thunk or the NCmdArgs it evaluated to; getChild_rest overwrites it
 * with the evaluated value.
 */
private Object child_rest;
public static final RTTIManager.Prodleton<PversionFlag> prodleton = new Prodleton();
/**
 * The origin argument is accepted but never stored.
 */
public PversionFlag(final NOriginInfo origin, final Object c_rest) {
this.child_rest = c_rest;
}
public PversionFlag(final Object c_rest) {
this(null, c_rest);
}
public final NCmdArgs getChild_rest() {
  // Util.demand forces the stored value, and writing the result back means later calls skip
  // evaluation; the cast throws ClassCastException if the child is not an NCmdArgs.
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
    // Returns the stored value unforced, so callers may receive a thunk or an already evaluated
    // node.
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
// The forward is the undecorated child at index 0, which is rest, so any attribute not defined
// here is answered by the remaining arguments.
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
  return "silver:compiler:driver:versionFlag";
}
@Override
public final TypeRep getType() {
{
  {
    try { {
// Forces the child and unifies its runtime type with CmdArgs; a mismatch throws
// SilverInternalError, and that error, like any other SilverException, is rewrapped as a
// TraceException naming child 'rest'.
if (!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(getChild_rest())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} } 
    catch (common.exceptions.SilverException e) { {
throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:versionFlag'", e);
} } 
} }
return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
}
static void initProductionAttributeDefinitions() {
{
// Ignores the context: displayVersion is true on every node of this production.
synthesizedAttributes[Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return true;}};
 }
 }
public static final class Prodleton extends RTTIManager.Prodleton<PversionFlag> {
@Override
public PversionFlag reify(final NAST orig, final ConsCell str, final TypeRep reified, final NAST[] children, final String[] anNames, final NAST[] anVals) {
// Only checked when assertions are enabled; the annotation name and value arrays must line up.
assert anNames.length == anVals.length;
TypeRep stype =  new BaseTypeRep("silver:util:cmdargs:CmdArgs");
{
// Unification can bind type variables inside reified; if it fails, reify throws SilverError before
// it looks at any child.
if (!TypeRep.unify(reified, stype))
throw new common.exceptions.SilverError("reify is constructing " + reified.toString() + ", but found " + stype.toString() + " production silver:compiler:driver:versionFlag AST.");
}
if (children.length != 1)
throw new common.exceptions.SilverError("Production silver:compiler:driver:versionFlag expected 1 child(ren), but got " + children.length + ".");
String[] expAnNames = { };
// expAnNames is empty, so a call with even one annotation name fails here.
if (!java.util.Arrays.equals(anNames, expAnNames))
throw new common.exceptions.SilverError("Production silver:compiler:driver:versionFlag expected " + common.Util.namesToString(expAnNames, "no") + " annotation(s), but got " + common.Util.namesToString(anNames, "none") + ".");
Object c_rest = null;
try {
// A failure while reifying the child is rewrapped with the production name, the child name, the
// child count 1 and the child index 0.
c_rest = Reflection.reify(str, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), children[0]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:versionFlag", "rest", 1, 0, e);
}
return new PversionFlag(c_rest);
}
@Override
public PversionFlag constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
// Reads only children[0]; annos is never read.
final Object c_rest = children[counter++];
counter = 0;
return new PversionFlag(c_rest);
}
@Override
public String getName() {
return "silver:compiler:driver:versionFlag";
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
public String[] getOccursInh() { return PversionFlag.occurs_inh; }
@Override
public String[] getChildTypes() { return PversionFlag.childTypes; }
@Override
public Lazy[][] getChildInheritedAttributes() { return PversionFlag.childInheritedAttributes; }
}
public RTTIManager.Prodleton<PversionFlag> getProdleton() { return prodleton; }
public static final NodeFactory<NCmdArgs> factory = new Factory();
public static final class Factory extends NodeFactory<NCmdArgs> {
public Factory() {}
@Override
public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// originCtx and annotations are ignored; children must hold at least one element or this throws
// ArrayIndexOutOfBoundsException.
return new PversionFlag(children[0]);
}
@Override
public final AppTypeRep getType() {
// Describes a one-argument function taking CmdArgs to CmdArgs, built by applying a function type
// constructor first to the argument type and then to the result type.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{ }), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
}
@Override
public final String toString() {
return "silver:compiler:driver:versionFlag";
}
}
}
