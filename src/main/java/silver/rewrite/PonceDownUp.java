/*
 * Represents the onceDownUp strategy as a node with two Strategy children, s1 and s2, whose
 * behaviour comes from forwarding. evalForward rewrites it into choice(choice(s1,
 * one(onceDownUp(s1, s2))), s2). In that expression s1 at this node is listed first, then the
 * recursive descent through one, then s2 at this node. Each child is stored lazily, and its own
 * getter forces and caches it, independently of the other. The nested Prodleton rebuilds the node
 * from an AST or a child array, and Factory builds it from an argument array.
 */
package silver.rewrite;

public final class PonceDownUp extends silver.rewrite.NStrategy {
public static final int i_s1 = 0;
public static final int i_s2 = 1;
public static final String[] childTypes = new String[] {"silver:rewrite:Strategy", "silver:rewrite:Strategy"};
/**
 * Init supplies the local attribute count, which sizes the four per-local tables below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_onceDownUp;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The tables are static and shared by every PonceDownUp node; lookups index them directly by
 * attribute number or child index.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child, 0 for s1 and 1 for s2; the static block gives each row a slot per inherited
 * attribute.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
}
/**
 * Each child field holds its thunk until the matching getter replaces it with the forced Strategy.
 */
private Object child_s1;
private Object child_s2;
public PonceDownUp(final silver.core.NOriginInfo origin, Object child_s1, Object child_s2) {
super();
this.child_s1 = child_s1;
this.child_s2 = child_s2;
}
public PonceDownUp(Object child_s1, Object child_s2) {
this(null, child_s1, child_s2);
}
/**
 * Forces s1 and stores the result back, so later calls through getChild(0) or getType do not
 * demand it again; s2 is left untouched.
 */
public final silver.rewrite.NStrategy getChild_s1() {
silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s1);
this.child_s1 = result;
return result;
}
public final silver.rewrite.NStrategy getChild_s2() {
silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s2);
this.child_s2 = result;
return result;
}
/**
 * Indexes follow i_s1 and i_s2; any other index returns null instead of throwing.
 */
public final Object getChild(final int i) {
switch (i) {
case 0: return getChild_s1();
case 1: return getChild_s2();
default: return null;
}
}
/**
 * Returns the stored child without forcing it, so the value may still be a thunk.
 */
public final Object getChildLazy(final int i) {
switch (i) {
case 0: return child_s1;
case 1: return child_s2;
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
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
 * For onceDownUp(a, b) the result is choice(choice(a, one(onceDownUp(a, b))), b). Each a and b is
 * the decorated child 0 or 1, taken lazily and undecorated. The recursive node receives both of
 * them, so every level down carries the same pair. The inner choice and everything under it are
 * built inside a thunk, so nothing there is constructed unless the outer choice demands its first
 * child. The one node and the nested onceDownUp are deferred again within that.
 */
public final common.Node evalForward(final common.DecoratedNode context) {
return 
new silver.rewrite.Pchoice(new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.rewrite.Pchoice(
common.Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(0)),
new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.rewrite.Pone(new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.rewrite.PonceDownUp(
common.Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(0)), 
common.Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(1))
);
}
}));
}
})
);
}
}),
common.Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(1))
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
return "silver:rewrite:onceDownUp";
}
/**
 * Forces and checks s1, then s2, each in its own try block, so the TraceException names the child
 * that failed. If s1 fails, s2 is never forced. On success the type is plain Strategy.
 */
public final common.TypeRep getType() {
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s1()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:onceDownUp'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s2()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:onceDownUp'", e);
}
return new common.BaseTypeRep("silver:rewrite:Strategy");
}

public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PonceDownUp> {
public silver.rewrite.PonceDownUp reify(
silver.core.NAST origAST, common.ConsCell rules,
common.TypeRep resultType,
silver.core.NAST[] childASTs,
String[] annotationNames,
silver.core.NAST[] annotationASTs
) {
assert(annotationNames.length == annotationASTs.length);
common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
// The expected result type must unify with Strategy before any child is examined.
if (!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:onceDownUp AST.");
}
// Exactly two child ASTs are accepted, taken in the order s1, s2.
if (childASTs.length != 2) {
throw new common.exceptions.SilverError("Production silver:rewrite:onceDownUp expected 2 child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[] {};
// Only an empty annotation list passes, since the production declares no annotations.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:rewrite:onceDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object child_s1 = null;
Object child_s2;
try {
// s1 is reified first, so if it fails s2 is never attempted, and the error records child s1 with
// count 2 and index 0.
child_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
child_s2 = null;
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceDownUp", "s1", 2, 0, e);
}
try {
// A failure here is recorded as child s2, with count 2 and index 1.
child_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceDownUp", "s2", 2, 1, e);
}
return new silver.rewrite.PonceDownUp(child_s1, child_s2); }
/**
 * Reads children[0] as s1 and children[1] as s2 by advancing counter, without forcing either, and
 * ignores annos.
 */
public final silver.rewrite.PonceDownUp constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object child_s1;
child_s1 = children[counter];
counter++;
Object child_s2;
child_s2 = children[counter];
counter++;
counter = 0;
return new silver.rewrite.PonceDownUp(child_s1, child_s2);
}
public final String getName() { return "silver:rewrite:onceDownUp"; }
public final common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() { return silver.rewrite.NStrategy.nonterminalton; }
public final String getTypeUnparse() { return "top::Strategy ::= s1::Strategy s2::Strategy "; }
public final int getChildCount() { return 2; }
public final int getAnnoCount() { return 0; }
public final String[] getOccursInh() { return occurs_inh; }
public final String[] getChildTypes() { return childTypes; }
public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public final common.RTTIManager.Prodleton<silver.rewrite.PonceDownUp> getProdleton() { return prodleton; }
public static final common.RTTIManager.Prodleton<silver.rewrite.PonceDownUp> prodleton = new Prodleton();

public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
/**
 * Children are taken positionally; the origin context and annotations are ignored.
 */
public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new silver.rewrite.PonceDownUp(children[0], children[1]);
}
/**
 * A curried two-argument function type over Strategy values, which gives a Strategy.
 */
public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")); }
public final String toString() { return "silver:rewrite:onceDownUp"; }
}
public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();

static void initProductionAttributeDefinitions() {
}
}
