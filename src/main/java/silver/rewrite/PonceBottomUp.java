/*
 * Represents the onceBottomUp strategy as a node with one Strategy child, s, whose behaviour comes
 * entirely from forwarding. evalForward rewrites it into choice(one(onceBottomUp(s)), s), listing
 * the recursive descent through one ahead of s at this node. The child is held lazily, and
 * getChild_s forces and caches it. The nested Prodleton rebuilds the node from an AST or a child
 * array at run time, and Factory builds it from an argument array.
 */
package silver.rewrite;

public final class PonceBottomUp extends silver.rewrite.NStrategy {
public static final int i_s = 0;
public static final String[] childTypes = new String[] {"silver:rewrite:Strategy"};
/**
 * Init supplies this production's local attribute count, which sizes occurs_local,
 * localAttributes, localInheritedAttributes and localInhContextTypeVars.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_onceBottomUp;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every PonceBottomUp node shares them; getSynthesized, getLocal and
 * the other lookups index them directly by attribute number.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
}
/**
 * Holds the child as passed in, possibly an unevaluated thunk, until getChild_s replaces it with
 * the forced Strategy.
 */
private Object child_s;
public PonceBottomUp(final silver.core.NOriginInfo origin, Object child_s) {
super();
this.child_s = child_s;
}
public PonceBottomUp(Object child_s) {
this(null, child_s);
}
/**
 * The forced result is written back into child_s, so getChild(0), getType and later calls reuse it
 * instead of demanding again.
 */
public final silver.rewrite.NStrategy getChild_s() {
silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s);
this.child_s = result;
return result;
}
public final Object getChild(final int i) {
switch (i) {
case 0: return getChild_s();
default: return null;
}
}
/**
 * Returns child_s without forcing it, so the child can be passed on while still lazy.
 */
public final Object getChildLazy(final int i) {
switch (i) {
case 0: return child_s;
default: return null;
}
}
public final int getNumberOfChildren() {
return 1;
}
public final common.Lazy getSynthesized(final int i) {
return synthesizedAttributes[i];
}
public final common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public final common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public boolean hasForward() { return true; }
/**
 * Builds choice(one(onceBottomUp(s)), s). Each s is context's child 0, taken lazily and
 * undecorated, so both places get the plain Strategy term rather than the decorated one. The one
 * node and the nested onceBottomUp inside it sit in thunks, so they are constructed only if the
 * choice demands its first child.
 */
public final common.Node evalForward(final common.DecoratedNode context) {
return 
new silver.rewrite.Pchoice(new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.rewrite.Pone(new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.rewrite.PonceBottomUp(
common.Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(0))
);
}
}));
}
}),
common.Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(0))
);
}
public final common.Lazy getForwardInheritedAttributes(final int key) {
return forwardInheritedAttributes[key];
}
public final common.Lazy getLocal(final int key) {
return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}
public final String getName() {
return "silver:rewrite:onceBottomUp";
}
/**
 * Forces s, then unifies its runtime type with Strategy. A failed unification, or any
 * SilverException raised while checking, is rethrown as a TraceException naming child s.
 */
public final common.TypeRep getType() {
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:onceBottomUp'", e);
}
return new common.BaseTypeRep("silver:rewrite:Strategy");
}

public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PonceBottomUp> {
public silver.rewrite.PonceBottomUp reify(
silver.core.NAST origAST, common.ConsCell rules,
common.TypeRep resultType,
silver.core.NAST[] childASTs,
String[] annotationNames,
silver.core.NAST[] annotationASTs
) {
assert(annotationNames.length == annotationASTs.length);
common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
// An AST whose expected result type does not unify with Strategy is rejected before its children
// are examined.
if (!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:onceBottomUp AST.");
}
if (childASTs.length != 1) {
throw new common.exceptions.SilverError("Production silver:rewrite:onceBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[] {};
// No annotations are declared, so only an empty annotationNames array passes; any supplied name
// raises an error listing the names that were found.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:rewrite:onceBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object child_s = null;
try {
// A failed child reify is wrapped with the production name, the child name s, the child count 1
// and index 0.
child_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceBottomUp", "s", 1, 0, e);
}
return new silver.rewrite.PonceBottomUp(child_s); }
/**
 * Uses children[0] as given, possibly still a thunk, and ignores annos.
 */
public final silver.rewrite.PonceBottomUp constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object child_s;
child_s = children[counter];
counter++;
counter = 0;
return new silver.rewrite.PonceBottomUp(child_s);
}
public final String getName() { return "silver:rewrite:onceBottomUp"; }
public final common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() { return silver.rewrite.NStrategy.nonterminalton; }
public final String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }
public final int getChildCount() { return 1; }
public final int getAnnoCount() { return 0; }
public final String[] getOccursInh() { return occurs_inh; }
public final String[] getChildTypes() { return childTypes; }
public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public final common.RTTIManager.Prodleton<silver.rewrite.PonceBottomUp> getProdleton() { return prodleton; }
public static final common.RTTIManager.Prodleton<silver.rewrite.PonceBottomUp> prodleton = new Prodleton();

public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
/**
 * The origin context and the annotations are ignored; only children[0] is used.
 */
public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new silver.rewrite.PonceBottomUp(children[0]);
}
public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")); }
public final String toString() { return "silver:rewrite:onceBottomUp"; }
}
public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();

static void initProductionAttributeDefinitions() {
}
}
