/*
 * Defines the tree node for an ASTs_c production whose children are a list t, a comma token and
 * one more element h. It computes three synthesized attributes. The unparse text joins t's text
 * and h's text with ", ". The ast value appends h's ast to the end of t's ast list. The errors
 * value puts h's errors ahead of t's errors. The nested Prodleton and Factory build nodes either
 * from reflected ASTs or from plain child arrays, and the static tables are shared by every
 * instance.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 extends NASTs_c {
public static final int i_t = 0;
public static final int i__G_1 = 1;
public static final int i_h = 2;
/**
 * Slot 1 is null because the comma child is a terminal token rather than a nonterminal, so it
 * receives no inherited attributes.
 */
public static final String[] childTypes = { "silver:reflect:concretesyntax:ASTs_c",null,"silver:reflect:concretesyntax:AST_c"};
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTs_c.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NASTs_c.num_syn_attrs];
/**
 * Only slots 0 and 2 get arrays, sized by the inherited-attribute counts of their child types.
 * Slot 1 stays null, so getChildInheritedAttributes(1) returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
childInheritedAttributes[0] = new Lazy[NASTs_c.num_inh_attrs];
childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field may hold an unevaluated thunk or an already evaluated value. The getters
 * replace a thunk with its result so it is forced at most once.
 */
private Object child_t;
private Object child_comma;
private Object child_h;
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(final NOriginInfo origin, final Object t, final Object comma, final Object h) { 
super();
this.child_t = t;
this.child_comma = comma;
this.child_h = h;
}
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(final Object t, final Object comma, final Object h) { 
this(null, t,comma,h);
}
public final NASTs_c getChild_t() {
// Util.demand forces a pending thunk. Writing the result back means later calls skip both the
// forcing and the cast check.
NASTs_c result = (NASTs_c)Util.demand(child_t);
child_t = result;
return result;
}
public final TComma_t getChild__G_1() {
TComma_t result = (TComma_t)Util.demand(child_comma);
child_comma = result;
return result;
}
public final NAST_c getChild_h() {
NAST_c result = (NAST_c)Util.demand(child_h);
child_h = result;
return result;
}
/**
 * Indices match the positions in childTypes, and any index outside 0..2 yields null. Unlike
 * getChildLazy, this forces the child.
 */
public Object getChild(final int index) {
switch(index) { 
case 0: return getChild_t();
case 1: return getChild__G_1();
case 2: return getChild_h();
default: return null; 
}
}
/**
 * Returns the stored field as it is, without demanding it, so a child that has not been evaluated
 * stays unevaluated.
 */
public Object getChildLazy(final int index) {
switch(index) { 
case 0: return child_t;
case 1: return child_comma;
case 2: return child_h;
default: return null; 
}
}
public final int getNumberOfChildren() {
return 3;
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
/**
 * The production defines its attributes directly rather than through a forward, so evalForward
 * should never be reached.
 */
public boolean hasForward() {
return false;
}
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 erroneously claimed to forward");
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
public String getName() {
return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0";
}
/**
 * Each child is forced and its runtime type is unified with the declared child type. A mismatch or
 * failure is rethrown as a TraceException naming the child. If every check passes, the node's type
 * is always ASTs_c.
 */
public final TypeRep getType() {
try {
		if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), Reflection.getType(getChild_t()))) {
			throw new SilverInternalError("Unification failed.");
		}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 't' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", e);
}
try {
		if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
} catch (SilverException e) {
throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", e);
}
try {
		if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(getChild_h()))) {
			throw new SilverInternalError("Unification failed.");
		}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", e);
}
return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
}
/**
 * Fills the shared attribute tables for this production. Until it runs, the unparse and ast slots
 * are null and getSynthesized returns null for them.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Decorates child 0 and child 2 and concatenates their unparse strings around ", ". For example, t
// unparsing to "a, b" and h to "c" gives "a, b, c".
return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c),new StringCatter(new StringCatter(", "),(StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c)));
}
};
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Uses the List semigroup's append on t's ast list, which is passed lazily, and a thunk that
// conses h's ast onto nil. For example, t giving [x, y] and h giving z yields [x, y, z]. Neither
// child is forced until the list is needed.
return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c),new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c), ConsCell.nil);
}
}) }, null);
}
};
// An existing collection attribute in this slot is reused rather than replaced, so contributions
// already registered on it are kept. Only the base value is set here.
if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]).setBase(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The arguments are ordered child 2 then child 0, so h's errors come before t's in the combined
// list.
return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c),context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c) }, null);
}
});
}
public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0> {
public Prodleton() {
}
/**
 * Rebuilds this node from a reflected AST. It first checks that the requested type unifies with
 * ASTs_c, that exactly three child ASTs are given and that there are no annotations, and any
 * failure raises a SilverError. The children are then reified in order with their declared types.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 reify(final NAST origAST, final ConsCell rules, 
			final TypeRep resultType,
			final NAST[] childASTs, final String[] annotationNames,
			final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0" + " " + "AST.");
}
if(childASTs.length != 3) {
throw new SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0" + " expected " + "3" + " child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object t = null;
Object comma;
try {
// A failure while reifying a child is wrapped with the production name, the child's name, the
// child count 3 and its index, so the error points to the failing position.
t = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"),childASTs[0]);
comma = null;
}
catch(SilverException e) {
throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "t", 3, 0, e);
}
Object h = null;
try {
// Child 1 is reified as a Comma_t terminal from childASTs[1].
comma = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"),childASTs[1]);
h = null;
}
catch(SilverException e) {
throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "_G_1", 3, 1, e);
}
try {
h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"),childASTs[2]);
}
catch(SilverException e) {
throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "h", 3, 2, e);
}
return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(t,comma,h);
}
/**
 * Reads the children positionally from index 0 to 2 and ignores annos, since this production has
 * no annotations. The array must hold at least three entries or an ArrayIndexOutOfBoundsException
 * is thrown.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object t = children[counter];
counter++;
Object comma = children[counter];
counter++;
Object h = children[counter];
counter++;
counter = 0;
return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(t,comma,h);
}
public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0"; }
public RTTIManager.Nonterminalton<NASTs_c> getNonterminalton() { return NASTs_c.nonterminalton; }
/**
 * Gives the production's signature as text: top is ASTs_c, built from t, a comma and h.
 */
public String getTypeUnparse() { return " => top::ASTs_c ::= t::ASTs_c ',' h::AST_c "; }
public int getChildCount() { return 3; }
public int getAnnoCount() { return 0; }
public String[] getOccursInh() { return occurs_inh; }
public String[] getChildTypes() { return childTypes; }
public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0> prodleton = new Prodleton();
/**
 * The shared factory is used when the production is called as a function value, for instance
 * through NodeFactory.invoke.
 */
public static final NodeFactory<NASTs_c> factory = new Factory();
public static final class Factory extends NodeFactory<NASTs_c> {
/**
 * Builds a node from the first three entries of children. The origin context and annotations are
 * not passed to the node.
 */
public final NASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(children[0],children[1],children[2]);
}
public final AppTypeRep getType() {
// A three-argument function type with no named annotation parameters, applied curried to ASTs_c,
// Comma_t and AST_c, with ASTs_c as the result.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}),new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")),new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")),new BaseTypeRep("silver:reflect:concretesyntax:AST_c")),new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"));
}
public final String toString() {
return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0";
}
}
}
