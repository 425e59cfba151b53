/*
 * Represents a type expression that applies a looked-up type name (child q, supplied already
 * decorated as a QNameType) to a bracketed list of type arguments (child tl), and defines how its
 * attributes are computed. Static tables shared by every instance hold Lazy attribute definitions
 * that initProductionAttributeDefinitions fills in; a DecoratedNode context evaluates them on
 * demand. The typerep attribute reads the name's type scheme (local ts), builds a substitution by
 * zipping the scheme's bound variables with the supplied argument types, and renames the scheme's
 * type with it. Two error pieces report a wrong argument count and missing arguments (partial
 * application). The nested Prodleton and Factory build instances from reflected ASTs or from raw
 * child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Children are stored as given and forced lazily through the accessors. Attribute behaviour lives
 * entirely in the static tables below, not in instance fields.
 */
public final class PaliasAppTypeExpr extends NTypeExpr {

/**
 * Position of child q in getChild, getChildLazy and the children arrays passed to constructDirect
 * and Factory.invoke.
 */
public static final int i_q = 0;
/**
 * Position of child tl. Attribute code reaches it as index 1 (childDecorated(1),
 * childDecoratedSynthesizedLazy(1, ...)).
 */
public static final int i_tl = 1;
/**
 * Entry 0 is null while entry 1 names tl's nonterminal. getType declares q as a decorated
 * QNameType rather than a plain nonterminal child.
 */
public static final String[] childTypes = new String[]{null, "silver:compiler:definition:type:syntax:BracketedTypeExprs"};
/**
 * Size of the local-attribute tables. The Init index constants used for the locals ts and tlCount
 * must fall below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
/**
 * Indexed by the TypeExpr synthesized-attribute constants. initProductionAttributeDefinitions
 * fills these slots, and getSynthesized reads them.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
/**
 * One row per child. Only row 1 is allocated in the static block, so q has no inherited-attribute
 * slots here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * -1 for both children.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Allocates tl's inherited-attribute slots, sized by BracketedTypeExprs' inherited-attribute
// count. Row 0 stays null.
childInheritedAttributes[1] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
}
/**
 * The origin argument is not stored. Children may be unevaluated thunks and are forced only when
 * first requested. The location annotation goes to the superclass.
 */
public PaliasAppTypeExpr(final NOriginInfo origin, final Object c_q, final Object c_tl, final Object a_silver_core_location) {
super(a_silver_core_location);
this.child_q = c_q;
this.child_tl = c_tl;
}
/**
 * Delegates with a null origin.
 */
public PaliasAppTypeExpr(final Object c_q, final Object c_tl, final Object a_silver_core_location) {
this(null, c_q, c_tl, a_silver_core_location);
}
private Object child_q;
/**
 * Forces child q and stores the result back in the field, so later calls and getChildLazy see the
 * forced node.
 */
public final DecoratedNode getChild_q() {
DecoratedNode result = (DecoratedNode) Util.demand(this.child_q);
this.child_q = result;
return result;
}
private Object child_tl;
/**
 * Same force-and-store pattern as getChild_q, for tl.
 */
public final NBracketedTypeExprs getChild_tl() {
NBracketedTypeExprs result = (NBracketedTypeExprs) Util.demand(this.child_tl);
this.child_tl = result;
return result;
}
/**
 * Returns forced children. Any index other than 0 or 1 yields null instead of throwing.
 */
public Object getChild(final int index) {
switch (index) {
case 0: return this.getChild_q();
case 1: return this.getChild_tl();
default: return null;
}
}
@Override
public Object getChildLazy(final int index) {
switch (index) {
case 0: return this.child_q;
case 1: return this.child_tl;
default: return null;
}
}
@Override public final int getNumberOfChildren() { return 2; }
@Override public Lazy getSynthesized(final int index) { return this.synthesizedAttributes[index]; }
@Override public Lazy[] getLocalInheritedAttributes(int key) { return this.localInheritedAttributes[key]; }
@Override public Lazy[] getChildInheritedAttributes(int key) { return this.childInheritedAttributes[key]; }
/**
 * With hasForward false, evalForward should not be reached. It throws an internal error if it is
 * called.
 */
@Override public boolean hasForward() { return false; }
@Override public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr erroneously claimed to forward");
}
@Override public Lazy getForwardInheritedAttributes(int index) { return this.forwardInheritedAttributes[index]; }
@Override public Lazy getLocal(final int key) { return this.localAttributes[key]; }
@Override public final int getNumberOfLocalAttrs() { return PaliasAppTypeExpr.num_local_attrs; }
@Override public final String getNameOfLocalAttr(final int index) { return PaliasAppTypeExpr.occurs_local[index]; }
@Override public String getName() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
/**
 * Forces both children and checks that each one's runtime type unifies with its declared type. A
 * failure is wrapped in a TraceException naming the child. The result is always the plain TypeExpr
 * type.
 */
@Override public final TypeRep getType() {
{
try {
TypeRep declaredType = new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameType"));
// q must be a decorated QNameType. Unification failure surfaces as a SilverInternalError and is
// then wrapped by the catch.
if (!TypeRep.unify(declaredType, Reflection.getType(this.getChild_q()))) { throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:type:syntax:aliasAppTypeExpr'", e);
}
}
{
try {
TypeRep declaredType = new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs");
if (!TypeRep.unify(declaredType, Reflection.getType(this.getChild_tl()))) { throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:aliasAppTypeExpr'", e);
}
}
return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
}
/**
 * Must run before any node of this production is decorated, since getSynthesized and getLocal read
 * the slots it fills. For collection attributes, the slot is created only if still empty and then
 * extended with addPiece. Other code that shares the same static table can therefore contribute
 * further pieces.
 */
static void initProductionAttributeDefinitions() {
// unparse appends q's unparse to tl's unparse, with no separator added here. q's attribute is read
// as-is because q is already decorated; tl's is read from the child this node decorates.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
}
};
// Local ts: the type scheme found by q's lookupType. The typerep attribute and both argument-count
// checks read it.
localAttributes[Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((DecoratedNode) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
}
};
// typerep: performRenaming over ts's typerep, using a substitution from
// zipVarsAndTypesIntoSubstitution(ts.boundVars, tl.types). Both arguments are thunks, so the
// lookup is not forced until renaming needs it.
synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return PperformRenaming.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
}), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
}
}));
}
};
// Creates the mentionedAliases collection on first use so this production's piece has somewhere to
// go.
if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAmentionedAliases(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Decorable) ((DecoratedNode) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
}
}));
}
});
// tlCount counts supplied and missing argument positions together. For example, 2 given types plus
// 1 missing slot gives 3. It is compared against the scheme's bound-variable count below.
localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_246_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((Integer) ((NodeFactory)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null)).intValue() + ((Integer) context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)).intValue();
}
};
// Error pieces are added to the shared errors collection, created on first use.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_246_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
})}, null);
}
})}, null)).booleanValue()? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The error location is this node's own location annotation, read by building an Alocation view of
// context.
return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The message is built by right-nested appends, so the pieces appear in reading order: name, "
// expects ", the count, " type arguments, but there are ", tlCount, " supplied here.".
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" expects "), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
})}, null);
}
})}, null);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" type arguments, but there are "), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_246_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr)}, null);
}
}), new StringCatter(" supplied here.")}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
}));
}
}), ConsCell.nil):ConsCell.nil;
}
});
// Repeats the create-if-empty guard because this second piece may be the first to reach the slot.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs), Integer.valueOf(0)}, null)).booleanValue()? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Unlike the count error, this one is placed at tl's location, not the whole expression's.
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}
}), new StringCatter(" is a type alias and cannot be partially applied.")}, null);
}
}));
}
}), ConsCell.nil):ConsCell.nil;
}
});
}
/**
 * Rebuilds this production from a reflected AST. It checks the result type, the child count and
 * the annotation names before reifying anything.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PaliasAppTypeExpr> {
@Override
public PaliasAppTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Names and ASTs are parallel arrays, so their lengths must match.
assert(annotationNames.length == annotationASTs.length);
int ia_silver_core_location;
{
// location is the only annotation, so it sits at index 0 of annotationASTs.
ia_silver_core_location = 0;
}
TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
// The requested result type must unify with TypeExpr. Otherwise reification would produce a node
// of the wrong nonterminal.
if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:aliasAppTypeExpr AST."); }
// Exactly two child ASTs are required: q, then tl.
if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr expected 2 child(ren), but got " + childASTs.length + "."); }
String[] expectedAnnotationNames = new String[]{"silver:core:location"};
// Arrays.equals requires exactly one annotation named silver:core:location. Extra, missing or
// differently named annotations all fail.
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
Object c_q =  null;
Object c_tl =  null;
Object a_silver_core_location =  null;
try {
// q is reified as a decorated QNameType, matching getType. A failure is rethrown naming child "q",
// position 0 of 2.
c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameType")), childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "q", 2, 0, e);
}
try {
// tl is reified as a plain BracketedTypeExprs. A failure names child "tl", position 1 of 2.
c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "tl", 2, 1, e);
}
try {
a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "silver:core:location", e);
}
// Uses the origin-less constructor, so the rebuilt node carries no origin.
return new PaliasAppTypeExpr(c_q, c_tl, a_silver_core_location);
}
@Override
public PaliasAppTypeExpr constructDirect(final Object[] children, final Object[] annos) {
int counter;
counter = 0;
final Object c_q = children[counter];
counter++;
final Object c_tl = children[counter];
counter++;
counter = 0;
final Object a_silver_core_location = annos[counter];
counter++;
return new PaliasAppTypeExpr(c_q, c_tl, a_silver_core_location);
}
public String getName() {
return "silver:compiler:definition:type:syntax:aliasAppTypeExpr";
}
public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
return NTypeExpr.nonterminalton;
}
public String getTypeUnparse() {
// Signature text: q is declared as a decorated QNameType carrying env, and tl as a plain
// BracketedTypeExprs.
return "top::TypeExpr ::= q::Decorated QNameType with {env} tl::BracketedTypeExprs ";
}
public int getChildCount() { return 2; }
public int getAnnoCount() { return 1; }
public String[] getOccursInh() { return PaliasAppTypeExpr.occurs_inh; }
public String[] getChildTypes() { return PaliasAppTypeExpr.childTypes; }
public Lazy[][] getChildInheritedAttributes() { return PaliasAppTypeExpr.childInheritedAttributes; }
}
/**
 * One shared Prodleton instance, returned by getProdleton for every node.
 */
public static final RTTIManager.Prodleton<PaliasAppTypeExpr> prodleton = new Prodleton();
@Override
public RTTIManager.Prodleton<PaliasAppTypeExpr> getProdleton() { return prodleton; }
public static final NodeFactory<NTypeExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NTypeExpr> {
/**
 * originCtx is ignored. Children and annotation are taken by position: children[0] is q,
 * children[1] is tl, annotations[0] is location.
 */
public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PaliasAppTypeExpr(children[0], children[1], annotations[0]);
}
@Override
public final AppTypeRep getType() {
{
// The constructor's function type: two positional parameters (decorated QNameType, then
// BracketedTypeExprs) and one named parameter, location of type Location, returning TypeExpr. Each
// AppTypeRep layer applies one more argument type, with the result type last.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameType"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
}
}
public final String toString() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
}
}
