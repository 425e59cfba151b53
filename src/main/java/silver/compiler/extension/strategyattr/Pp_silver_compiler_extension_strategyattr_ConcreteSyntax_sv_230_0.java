/*
 * Builds the empty case of a concrete-syntax strategy expression list: a node with no children
 * that carries only a location annotation. Its two attribute equations sit in static tables shared
 * by all instances and give an empty unparse string and an abstract list with no elements.
 * Prodleton rebuilds the node from an AST after checking the type, that no child ASTs are present
 * and that the only annotation is the location. Factory and constructDirect build it straight from
 * the annotation array.
 */
package silver.compiler.extension.strategyattr;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 extends NStrategyExprs_c {
/**
 * Empty because the production has no children; the child-indexed tables below are sized to match.
 */
public static final String childTypes[] = {};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
/**
 * Static and shared by every instance; initProductionAttributeDefinitions fills only the unparse
 * and ast slots, and the rest stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * Zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any key.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

// Constructor
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(final NOriginInfo origin, final Object a_silver_core_location) {
// Only the location is kept, through the NStrategyExprs_c constructor.
super(a_silver_core_location);
}
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(final Object a_silver_core_location) {
this(null, a_silver_core_location);
}

/**
 * Every index yields null, since there is no child to return.
 */
public Object getChild(final int index) {
switch (index) {
default : return null;
}
}
public Object getChildLazy(final int index) {
switch (index) {
default : return null;
}
}
public final int getNumberOfChildren() {
return 0;
}

public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public boolean hasForward() { return false; }
/**
 * hasForward returns false, so this is reached only by a caller that ignores that answer, and it
 * then throws.
 */
public common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 erroneously claimed to forward");
}
public common.Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName () { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0"; }

/**
 * With no child to check, the type is returned directly, unlike the one-element case, which first
 * unifies its child's type.
 */
public final common.TypeRep getType() {
return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
}
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
 public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
// An empty list unparses to the empty string.
return new common.StringCatter("");
}};
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
 public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
// ast is the empty abstract list, the same value the one-element case uses as its tail.
return new PnilStrategyExpr();
}};
};
public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0> prodleton = new Prodleton();
/**
 * Runtime description of the empty production, used to rebuild it from an AST and to report its
 * arity, annotation count and type text.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0> {
@Override
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int locationIndex = 0;
common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 AST."); }
// Any child AST makes reification fail, since the production takes none.
if (childASTs.length != 0) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 expected 0 child(ren), but got " + childASTs.length + "."); }
final String[] expectedAnnotationNames = {"silver:core:location"};
// Requires exactly the location annotation, in a list of one, so annotationASTs[0] below is the
// location.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }

Object a_silver_core_location = null;
try { // reify annotation silver:core:location
// Location is reified with the same rules; a failure is rethrown wrapped with the production and
// annotation names.
a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0", "silver:core:location", e); }

return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(a_silver_core_location);
}
@Override
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
counter = 0;
// Only annos is read; children is never indexed, so an empty array works.
final Object a_silver_core_location = annos[counter];
counter++;
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(a_silver_core_location);
}
public String getName() {
return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0";
}
public common.RTTIManager.Nonterminalton<NStrategyExprs_c> getNonterminalton() {
return NStrategyExprs_c.nonterminalton;
}
public String getTypeUnparse() {
// Nothing follows ::=, matching zero children.
return " => top::StrategyExprs_c ::= ";
}
public int getChildCount() {
return 0;
}
public int getAnnoCount() {
return 1;
}
public String[] getOccursInh() {
return occurs_inh;
}
public String[] getChildTypes() {
return childTypes;
}
public common.Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}
}
public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0> getProdleton() { return prodleton; }

/**
 * Shared factory; its invoke builds the node from the annotation array alone.
 */
public static final common.NodeFactory<NStrategyExprs_c> factory = new Factory();

public static final class Factory extends common.NodeFactory<NStrategyExprs_c> {
public final NStrategyExprs_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Only annotations[0] is used, and the children array is not read.
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(annotations[0]);
}
@Override
public final common.AppTypeRep getType() {
// Function type with zero positional parameters and a location annotation, applied to Location and
// then to the result StrategyExprs_c.
return new common.AppTypeRep(
new common.AppTypeRep(
new common.FunctionTypeRep(0,new String[]{"location"}), // annotations
new common.BaseTypeRep("silver:core:Location")), // a_silver_core_location
new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c")
);
}
public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0"; }
}
}
