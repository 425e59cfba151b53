/*
 * Builds the one-element case of a concrete-syntax strategy expression list: a node that holds a
 * single StrategyExpr_c child h and carries a location annotation. Its attribute equations live in
 * static tables that every instance shares. They pass the child's unparse straight up, build an
 * abstract list of exactly one element, and give the child a givenGenName built from the parent's
 * givenGenName and index. The nested Prodleton rebuilds such a node from an AST after checking its
 * type, child count and annotation names, while Factory and constructDirect build it from arrays
 * that already hold the values.
 */
package silver.compiler.extension.strategyattr;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 extends NStrategyExprs_c {
/**
 * Position of child h in getChild and getChildLazy, and its row in childInheritedAttributes.
 */
public static final int i_h = 0;
/**
 * Declared type of each child, in child order; Prodleton.getChildTypes hands out this same array.
 */
public static final String childTypes[] = {"silver:compiler:extension:strategyattr:StrategyExpr_c"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every instance shares one set of equations; their slots stay null
 * until initProductionAttributeDefinitions fills them.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child; the row for h is allocated in the static block because its length depends on
 * how many inherited attributes StrategyExpr_c has.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Runs at class load, before initProductionAttributeDefinitions stores into
// childInheritedAttributes[0]; without this row that store would hit a null array.
childInheritedAttributes[0] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
}
// Child (1): h
private Object child_h; // NStrategyExpr_c

// Constructor
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(final NOriginInfo origin, final Object c_h, final Object a_silver_core_location) {
// The location goes to the NStrategyExprs_c constructor; h is kept as given, which may still be an
// unevaluated thunk.
super(a_silver_core_location);
this.child_h = c_h;
}
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(final Object c_h, final Object a_silver_core_location) {
// Shorter form that passes a null origin.
this(null,c_h, a_silver_core_location);
}

// Child (1) accessor
public final NStrategyExpr_c getChild_h() {
  // Forces child_h if it is still lazy and writes the forced node back, so later calls and
  // getChildLazy see the node instead of evaluating again; a value that is not a StrategyExpr_c
  // fails here with a ClassCastException.
  final NStrategyExpr_c result = (NStrategyExpr_c)common.Util.demand(child_h);
  this.child_h = result;
  return result;
}

public Object getChild(final int index) {
switch (index) {
case i_h: return getChild_h();
// Any index other than 0 yields null rather than an exception.
default : return null;
}
}
public Object getChildLazy(final int index) {
switch (index) {
// Returns child_h as stored, which stays a thunk until getChild_h has run once.
case i_h: return this.child_h;
default : return null;
}
}
public final int getNumberOfChildren() {
return 1;
}

/**
 * The returned Lazy is null for any attribute index this production has no equation for; only
 * unparse and ast are filled below.
 */
public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public boolean hasForward() { return false; }
public common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 erroneously claimed to forward");
}
public common.Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName () { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0"; }

public final common.TypeRep getType() {
try {
// Forces child h and checks that its runtime type unifies with StrategyExpr_c; a mismatch, or any
// Silver exception raised by the check, is rethrown wrapped with the child and production names.
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(getChild_h()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0'", e); }
return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
}
static void initProductionAttributeDefinitions() {
// unparse is the child's own unparse, unchanged, since a single element needs no separator.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
 public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
// Decorates child 0 with this node as context and reads its unparse.
return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
}};
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
 public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
// ast becomes consStrategyExpr(h.ast, nilStrategyExpr()): the child's ast is passed lazily, and
// the empty tail is a thunk built only when demanded.
return new PconsStrategyExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new PnilStrategyExpr();
}}));
}};
// Equation for child h's givenGenName: the parent's givenGenName, then "_arg", then the parent's
// index as a string. With givenGenName "s" and index 2, the child receives "s_arg2".
childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
 public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
// Outer append from the String semigroup; its right operand is a thunk holding the "_arg" suffix,
// evaluated on demand.
return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("_arg"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
// index is read from the parent's inherited attributes and turned into text through the Integer
// ConvertiblePrim toString.
return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c)}, null);
}})}, null);
}})}, null);
}};
};
/**
 * Runtime description of this production, used to rebuild nodes from AST values and to report
 * arity, annotation count and type text.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0> {
@Override
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int locationIndex = 0;
common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
// Rejects the AST when the requested result type cannot unify with StrategyExprs_c, before any
// child is touched.
if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 AST."); }
// Exactly one child AST is accepted.
if (childASTs.length != 1) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 expected 1 child(ren), but got " + childASTs.length + "."); }
final String[] expectedAnnotationNames = {"silver:core:location"};
// The names must equal the expected list in length and order, which is what makes
// annotationASTs[0] the location below.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
Object c_h = null;
try { // reify child h
// The child is reified as a StrategyExpr_c with the same rules; a failure is rethrown naming the
// production and child h.
c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[0]);
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0", "h", 1, 0, e); }

Object a_silver_core_location = null;
try { // reify annotation silver:core:location
a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0", "silver:core:location", e); }

return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(c_h, a_silver_core_location);
}
@Override
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
// Both arrays are read by position, and counter restarts at 0 because children and annos are
// numbered separately.
final Object c_h = children[counter];
counter++;
counter = 0;
final Object a_silver_core_location = annos[counter];
counter++;
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(c_h,a_silver_core_location);
}
public String getName() {
return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0";
}
public common.RTTIManager.Nonterminalton<NStrategyExprs_c> getNonterminalton() {
return NStrategyExprs_c.nonterminalton;
}
public String getTypeUnparse() {
return " => top::StrategyExprs_c ::= h::StrategyExpr_c ";
}
public int getChildCount() {
return 1;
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
public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0> getProdleton() { return prodleton; }
public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0> prodleton = new Prodleton();

/**
 * Shared factory that builds the node from positional child and annotation arrays.
 */
public static final common.NodeFactory<NStrategyExprs_c> factory = new Factory();

public static final class Factory extends common.NodeFactory<NStrategyExprs_c> {
public final NStrategyExprs_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// children[0] is h and annotations[0] is the location, so each array needs at least one entry.
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(children[0], annotations[0]);
}
@Override
public final common.AppTypeRep getType() {
// Curried type: the FunctionTypeRep records one positional parameter and the location annotation,
// then is applied to the child type, to Location, and finally to the result StrategyExprs_c.
return new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.FunctionTypeRep(1,new String[]{"location"}), // annotations
new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), // children
new common.BaseTypeRep("silver:core:Location")), // a_silver_core_location
new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c")
);
}
public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0"; }
}
}
