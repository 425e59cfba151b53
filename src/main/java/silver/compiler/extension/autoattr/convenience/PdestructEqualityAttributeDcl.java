/*
 * Represents the declaration form `equality attribute inh, syn;` as an AGDcl tree node with six
 * children, each stored as given (value or thunk) and cached once forced. Its meaning comes
 * through forwarding: evalForward lazily builds a destruct-attribute declaration and an
 * equality-attribute declaration and joins them with an append, while the only equation defined
 * here is unparse. The nested Prodleton and Factory build instances from reflected ASTs or
 * argument arrays, checking child count, annotation names and child types. All instances share the
 * static attribute tables, and initProductionAttributeDefinitions fills the unparse slot among
 * them.
 */
package silver.compiler.extension.autoattr.convenience;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.extension.autoattr.PdestructAttributeDcl;
import silver.compiler.extension.autoattr.PequalityAttributeDcl;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.compiler.extension.autoattr.TEquality_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * AGDcl node whose child layout is fixed by the index constants below, in the order equality
 * keyword, attribute keyword, inh, comma, syn, semicolon.
 */
public final class PdestructEqualityAttributeDcl extends NAGDcl {
/**
 * Child positions in constructor order; getChild, getChildLazy, reify, constructDirect and
 * Factory.invoke all rely on these same positions, so they must change together.
 */
public static final int i__G_5 = 0;
public static final int i__G_4 = 1;
public static final int i_inh = 2;
public static final int i__G_2 = 3;
public static final int i_syn = 4;
public static final int i__G_0 = 5;
/**
 * Only the two Name children, at positions 2 and 4, carry a nonterminal type name; the four
 * terminal children are null.
 */
public static final String [] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null};
@SuppressWarnings("unchecked")
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
@SuppressWarnings("unchecked")
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
@SuppressWarnings("unchecked")
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];static {
childInheritedAttributes[i_inh] = new Lazy[NName.num_inh_attrs];
childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
}
/**
 * occurs_local, localAttributes and localInheritedAttributes below are all sized by this count
 * taken from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDcl;
public static final String [] occurs_local = new String[num_local_attrs];
@SuppressWarnings("unchecked")
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
@SuppressWarnings("unchecked")
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field first holds what the constructor received, possibly an unevaluated thunk, and
 * its getter overwrites it with the forced value.
 */
private Object child_equalityKwd;
private Object child_attributeKwd;
private Object child_inh;
private Object child_comma;
private Object child_syn;
private Object child_semi;
/**
 * Stores the six children without evaluating them; only the location annotation goes to the
 * superclass.
 */
public PdestructEqualityAttributeDcl(final NOriginInfo origin, final Object c_equalityKwd, final Object c_attributeKwd, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_semi, final Object a_silver_core_location) {
super(a_silver_core_location);
this.child_equalityKwd = c_equalityKwd;
this.child_attributeKwd = c_attributeKwd;
this.child_inh = c_inh;
this.child_comma = c_comma;
this.child_syn = c_syn;
this.child_semi = c_semi;
}
/**
 * Convenience form with a null origin; it delegates to the full constructor, so the two cannot
 * differ in how children are stored.
 */
public PdestructEqualityAttributeDcl(final Object c_equalityKwd, final Object c_attributeKwd, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_semi, final Object a_silver_core_location) {
this(null, c_equalityKwd, c_attributeKwd, c_inh, c_comma, c_syn, c_semi, a_silver_core_location);
}
/**
 * Util.demand forces the field, and writing the result back means later calls return the cached
 * object without evaluating again; the cast fails if the child has another type.
 */
public final TEquality_kwd getChild__G_5() {
final TEquality_kwd result = (TEquality_kwd) Util.demand(this.child_equalityKwd);
this.child_equalityKwd = result;
return result;
}
public final TAttribute_kwd getChild__G_4() {
final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.child_attributeKwd);
this.child_attributeKwd = result;
return result;
}
public final NName getChild_inh() {
final NName result = (NName) Util.demand(this.child_inh);
this.child_inh = result;
return result;
}
public final TComma_t getChild__G_2() {
final TComma_t result = (TComma_t) Util.demand(this.child_comma);
this.child_comma = result;
return result;
}
public final NName getChild_syn() {
final NName result = (NName) Util.demand(this.child_syn);
this.child_syn = result;
return result;
}
public final TSemi_t getChild__G_0() {
final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
this.child_semi = result;
return result;
}
/**
 * Forces the chosen child through its getter; an index outside 0 to 5 gives null rather than an
 * exception.
 */
public Object getChild(final int index) {
switch (index) {
case i__G_5: return this.getChild__G_5();
case i__G_4: return this.getChild__G_4();
case i_inh: return this.getChild_inh();
case i__G_2: return this.getChild__G_2();
case i_syn: return this.getChild_syn();
case i__G_0: return this.getChild__G_0();
default: return null;
}
}
/**
 * Returns the field untouched, which may still be a thunk or, once a getter has run, the forced
 * value.
 */
public Object getChildLazy(final int index) {
switch (index) {
case i__G_5: return this.child_equalityKwd;
case i__G_4: return this.child_attributeKwd;
case i_inh: return this.child_inh;
case i__G_2: return this.child_comma;
case i_syn: return this.child_syn;
case i__G_0: return this.child_semi;
default: return null;
}
}
/**
 * Must agree with the six index constants and the six-row childInheritedAttributes table.
 */
public final int getNumberOfChildren() {
return 6;
}
/**
 * Returns null for any slot that has no equation in synthesizedAttributes.
 */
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
 * Always true, so attributes with no equation here are answered by the tree built in evalForward.
 */
public boolean hasForward() {
return true;
}
// Forwards to a destruct attribute named inh, appended to an equality attribute named syn that uses inh.
public Node evalForward(final DecoratedNode context) {
// The two halves of the append and its location are each wrapped in a Thunk, so neither
// declaration is built until the append node demands it.
return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The destruct half gets a fresh destruct keyword with a bogus location, reuses this node's
// attribute keyword and semicolon children as they are, and passes inh undecorated, so those
// children are shared with the original tree.
return new PdestructAttributeDcl(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TDestruct_kwd(new StringCatter("destruct"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.childAsIsLazy(i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The location for each generated node is read from the Alocation that Pnew returns for this
// node's context; the same expression is repeated at every generated node.
return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The equality half reuses the equality and attribute keyword children, passes syn undecorated,
// and adds a fresh `with` keyword with a bogus location, so the two halves share the attribute
// keyword and semicolon children.
return new PequalityAttributeDcl(context.childAsIsLazy(i__G_5), context.childAsIsLazy(i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TWith_kwd(new StringCatter("with"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// inh is undecorated again here and wrapped in a qualified name, so the same Name child appears in
// both halves of the append.
return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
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
return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl";
}
/**
 * Forces every child in order 0 to 5 and unifies its runtime type with the expected one; the first
 * failure throws a TraceException naming that child, otherwise the result is AGDcl. A child thunk
 * that fails when forced also surfaces here.
 */
public final TypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), Reflection.getType(this.getChild__G_5()))) {
throw new SilverInternalError("Unification failed.");
}
}
catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_4()))) {
throw new SilverInternalError("Unification failed.");
}
}
catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh()))) {
throw new SilverInternalError("Unification failed.");
}
}
catch(SilverException e) {
throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2()))) {
throw new SilverInternalError("Unification failed.");
}
}
catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) {
throw new SilverInternalError("Unification failed.");
}
}
catch(SilverException e) {
throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
throw new SilverInternalError("Unification failed.");
}
}
catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
}
return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
/**
 * Installs the unparse equation in the shared synthesizedAttributes table; until this runs,
 * getSynthesized returns null for that slot.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Appends nest to the right: "equality attribute " then (inh unparse then (", " then (syn name
// then ";"))). For example, with an inh unparse of "a" and a syn name of "b" the result is
// "equality attribute a, b;". inh contributes its unparse attribute, while syn contributes its
// name attribute.
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("equality attribute "), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(";")}, null);
}
})}, null);
}
})}, null);
}
})}, null); }};
}
/**
 * Runtime type information for this production, used by reflection to rebuild instances from AST
 * values and to construct them directly.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PdestructEqualityAttributeDcl> {
/**
 * Checks run in a fixed order: result type, child count, annotation names, then each child by
 * position, then the location; the first failure stops everything after it.
 */
public PdestructEqualityAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
Object c_equalityKwd = null, c_attributeKwd = null, c_inh = null, c_comma = null, c_syn = null, c_semi = null, a_silver_core_location = null;
final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl AST.");
}
// For example, five child ASTs give the error "expected 6 child(ren), but got 5." before any child
// is reified.
if(childASTs.length != 6) {
throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl expected 6 child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
// Arrays.equals compares length and order, so the names must be exactly the single entry
// silver:core:location.
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
// Each child failure is wrapped with the production name, child name, total count 6 and child
// index, so the error points at the child that failed.
try {
c_equalityKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]);
}
catch(final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_5", 6, 0, e);
}
try {
c_attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
}
catch(final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_4", 6, 1, e);
}
try {
c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
}
catch(final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "inh", 6, 2, e);
}
try {
c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
}
catch(final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_2", 6, 3, e);
}
try {
c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
}
catch(final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "syn", 6, 4, e);
}
try {
c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
}
catch(final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_0", 6, 5, e);
}
try {
// Index 0 is the only annotation position the name check allows.
a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
}
catch(final SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "silver:core:location", e);
}
return new PdestructEqualityAttributeDcl(c_equalityKwd, c_attributeKwd, c_inh, c_comma, c_syn, c_semi, a_silver_core_location);
}
/**
 * Reads children and annotations by position with no type checks; children needs at least six
 * entries and annos at least one, or an ArrayIndexOutOfBoundsException follows.
 */
public PdestructEqualityAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object c_equalityKwd = children[counter];
counter++;
final Object c_attributeKwd = children[counter];
counter++;
final Object c_inh = children[counter];
counter++;
final Object c_comma = children[counter];
counter++;
final Object c_syn = children[counter];
counter++;
final Object c_semi = children[counter];
counter++;
// Resetting the counter is needed because annotations come from the separate annos array, starting
// again at index 0.
counter = 0;
final Object a_silver_core_location = annos[counter];
counter++;
return new PdestructEqualityAttributeDcl(c_equalityKwd, c_attributeKwd, c_inh, c_comma, c_syn, c_semi, a_silver_core_location);
}
public String getName() {
return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl";
}
public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
	return NAGDcl.nonterminalton;
}
public String getTypeUnparse() {
// Signature text for the production; the child names inh and syn match the named getters and the
// reify error labels.
return "top::AGDcl ::= 'equality' 'attribute' inh::Name ',' syn::Name ';' ";
}
public int getChildCount() {
return 6;
}
public int getAnnoCount() {
return 1;
}
/**
 * Returns occurs_inh, which this class does not declare.
 */
public String[] getOccursInh() {
return occurs_inh;
}
public String[] getChildTypes() {
	return childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
}
}
/**
 * Returns the single shared Prodleton instance, so every node of this production reports the same
 * runtime type data.
 */
public RTTIManager.Prodleton<PdestructEqualityAttributeDcl> getProdleton() {
return prodleton;
}
public static final RTTIManager.Prodleton<PdestructEqualityAttributeDcl> prodleton = new Prodleton();
/**
 * Shared factory used for generic construction from argument arrays.
 */
public static final NodeFactory<NAGDcl> factory = new Factory();
public static final class Factory extends NodeFactory<NAGDcl> {
/**
 * Uses the same positional layout as constructDirect, children 0 to 5 and annotation 0, without
 * checking types; originCtx is not passed to the constructor.
 */
public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PdestructEqualityAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}
public final AppTypeRep getType() {
// The function type has six positional parameters and a named location; the applications fill in,
// in order, the six child types, then Location, then the AGDcl result.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
}
/**
 * Reports the production's full name, the same string as getName on the node and on the Prodleton.
 */
public final String toString() {
return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl";
}
}
}
