/*
 * Models one instance-declaration value built from three children (a name string, a Type and a
 * NamedSignature) plus sourceGrammar and sourceLocation annotations, which go to the superclass.
 * Each child is stored as given, possibly unevaluated, and a typed getter forces it on first
 * access and caches the result back into the field. Static tables shared by all instances hold the
 * attribute equations. initProductionAttributeDefinitions fills the fullName and typeScheme slots,
 * so those slots stay null until it runs. The nested Prodleton rebuilds instances from an AST or
 * from raw arrays, and Factory builds them from positional arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsigConstraintDcl extends NInstDclInfo {
/**
 * Child positions used by getChild, getChildLazy and the attribute equations. They must match the
 * constructor's argument order and the entries of childTypes.
 */
public static final int i_fntc = 0;
public static final int i_ty = 1;
public static final int i_ns = 2;
/**
 * Slot 0 is null for the String child fntc. This matches the static block, which gives
 * inherited-attribute arrays only to children 1 and 2.
 */
public static final String[] childTypes = { null,"silver:compiler:definition:type:Type","silver:compiler:definition:env:NamedSignature" };
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_sigConstraintDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every instance of this production shares the same equations rather
 * than holding its own copy.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInstDclInfo.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInstDclInfo.num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { -1,-1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Each nonterminal child gets an array sized by its own nonterminal's inherited-attribute count.
// Slot 0 stays null because fntc is a plain String.
childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
childInheritedAttributes[2] = new common.Lazy[NNamedSignature.num_inh_attrs];
// prodleton and factory are final statics, so they must be assigned exactly once, here, after the
// tables above exist.
prodleton = new Prodleton();
factory = new Factory();
}
/**
 * Each field first holds whatever the caller passed, possibly a thunk. The matching getter
 * overwrites it with the forced value.
 */
private Object child_fntc;
private Object child_ty;
private Object child_ns;

/**
 * The children are stored without evaluation, so building a node never forces its arguments.
 */
public PsigConstraintDcl(final NOriginInfo origin,final Object a_fntc,final Object a_ty,final Object a_ns,final Object anno_silver_compiler_definition_env_sourceGrammar,final Object anno_silver_compiler_definition_env_sourceLocation) {
super(anno_silver_compiler_definition_env_sourceGrammar,anno_silver_compiler_definition_env_sourceLocation);
this.child_fntc=a_fntc;
this.child_ty=a_ty;
this.child_ns=a_ns;
}
/**
 * reify, constructDirect and Factory all build through this form.
 */
public PsigConstraintDcl(final Object a_fntc,final Object a_ty,final Object a_ns,final Object anno_silver_compiler_definition_env_sourceGrammar,final Object anno_silver_compiler_definition_env_sourceLocation) {
this(null,a_fntc,a_ty,a_ns,anno_silver_compiler_definition_env_sourceGrammar,anno_silver_compiler_definition_env_sourceLocation);
}

public final StringCatter getChild_fntc() {
final StringCatter result;
// demand forces a lazy value. Writing it back lets later calls skip re-evaluation. A value of the
// wrong runtime type fails at the cast with ClassCastException.
result = (StringCatter)common.Util.demand(this.child_fntc);
this.child_fntc = result;
return (StringCatter)result;
}
public final NType getChild_ty() {
final NType result;
result = (NType)common.Util.demand(this.child_ty);
this.child_ty = result;
return (NType)result;
}
public final NNamedSignature getChild_ns() {
final NNamedSignature result;
result = (NNamedSignature)common.Util.demand(this.child_ns);
this.child_ns = result;
return (NNamedSignature)result;
}
/**
 * Forces the requested child. An index outside 0 to 2 returns null rather than throwing.
 */
public Object getChild(final int index){
switch(index){
case 0:
return this.getChild_fntc();
case 1:
return this.getChild_ty();
case 2:
return this.getChild_ns();
default:
return null;
}
}
/**
 * Returns the field without forcing it. The result may be an unevaluated value, or the forced one
 * if a getter has already run.
 */
public Object getChildLazy(final int index){
switch(index){
case 0:
return this.child_fntc;
case 1:
return this.child_ty;
case 2:
return this.child_ns;
default:
return null;
}
}
public final int getNumberOfChildren(){
return 3;
}
/**
 * Lookups index the shared static tables directly, so an out-of-range key throws
 * ArrayIndexOutOfBoundsException.
 */
public common.Lazy getSynthesized(final int index){
return synthesizedAttributes[index];
}
public common.Lazy[] getLocalInheritedAttributes(final int key){
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key){
return childInheritedAttributes[key];
}

/**
 * No forward exists, so callers must check this before calling evalForward, which only raises an
 * internal error.
 */
public boolean hasForward()
{
return false;
}
public common.Node evalForward(final common.DecoratedNode context)
{
throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:sigConstraintDcl erroneously claimed to forward");
}

public common.Lazy getForwardInheritedAttributes(final int index)
{
return forwardInheritedAttributes[index];
}

public common.Lazy getLocal(final int key){
return localAttributes[key];
}
public final int getNumberOfLocalAttrs(){
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index){
return occurs_local[index];
}

public String getName(){
return "silver:compiler:definition:env:sigConstraintDcl";
}

/**
 * Forces each child and unifies its runtime type with the declared type, in the order fntc, ty,
 * ns. A false unify result raises SilverInternalError. A SilverException during a check is
 * rethrown as a TraceException naming that child, so the first bad child stops the method.
 */
public final TypeRep getType(){
try {
boolean unifyResult = TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fntc()));
if(!unifyResult)
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:sigConstraintDcl'", e);
}
try {
boolean unifyResult = TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()));
if(!unifyResult)
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:sigConstraintDcl'", e);
}
try {
boolean unifyResult = TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), common.Reflection.getType(this.getChild_ns()));
if(!unifyResult)
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:sigConstraintDcl'", e);
}
// Once all three checks pass, the result type is InstDclInfo whatever the children hold.
return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
}

static void initProductionAttributeDefinitions(){
// fullName is the fntc child returned as-is, with no decoration step.
synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy(){
public final Object eval(final common.DecoratedNode context){
final OriginContext originCtx = context.originCtx;//to prevent warning if it isn't used
return context.childAsIs(PsigConstraintDcl.i_fntc);
}
};

// typeScheme wraps the undecorated ty child in PmonoType. transformUndecorate keeps the wrap lazy,
// so ty is evaluated only when the scheme's contents are used.
synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy(){
public final Object eval(final common.DecoratedNode context){
final OriginContext originCtx = context.originCtx;//to prevent warning if it isn't used
return new PmonoType(common.Thunk.<NType>transformUndecorate(context.childDecoratedLazy(PsigConstraintDcl.i_ty)));
}
};

}

/**
 * Runtime descriptor of the production. It reports the name, the signature text, the child and
 * annotation counts and the shared tables, and it offers two ways to rebuild an instance.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PsigConstraintDcl> {

public String getName(){
return "silver:compiler:definition:env:sigConstraintDcl";
}

public String getTypeUnparse(){
return "top::InstDclInfo ::= fntc::String ty::Type ns::NamedSignature ";
}

public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
return NInstDclInfo.nonterminalton;
}

public int getChildCount() {
return 3;
}

public int getAnnoCount() {
return 2;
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

/**
 * Rebuilds an instance from an AST. It first checks that the requested result type unifies with
 * InstDclInfo, that there are exactly 3 children, and that the annotation names equal
 * sourceGrammar then sourceLocation, in that order. It then reifies each child and annotation at
 * its declared type.
 */
public PsigConstraintDcl reify(NAST origAST, common.ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length; //sanity check
// These fixed indices rely on the exact-order check below. For example, annotations given as
// sourceLocation, sourceGrammar are rejected rather than swapped.
final int sourceGrammarIndex = 0, sourceLocationIndex = 1;

TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
if (!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
" production silver:compiler:definition:env:sigConstraintDcl AST.");
}

// For example, two child ASTs produce the message "expected 3 child(ren), but got 2."
if (childASTs.length != 3)
throw new SilverError("Production silver:compiler:definition:env:sigConstraintDcl expected " + 3 + " child(ren), but got " + childASTs.length + ".");

String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
// Arrays.equals compares length and order. An AST carrying only sourceGrammar therefore fails
// here, before any child is reified.
if (!Arrays.equals(annotationNames, expectedAnnotationNames))
throw new SilverError("Production silver:compiler:definition:env:sigConstraintDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "  + common.Util.namesToString(annotationNames, "none") + ".");

Object cResult_fntc = null;
try {
cResult_fntc = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
} catch (SilverException e) {
// The arguments give the production, the child name, the child count and the child's position, so
// the trace points at the failing child.
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "fntc", 3, 0, e);
}

Object cResult_ty = null;
try {
cResult_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
} catch (SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "ty", 3, 1, e);
}

Object cResult_ns = null;
try {
cResult_ns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[2]);
} catch (SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "ns", 3, 2, e);
}
Object sourceGrammarResult = null;
try {
// Annotations are reified only after all three children succeed, so a child error is always
// reported before an annotation error.
sourceGrammarResult = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
} catch (SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
}
Object sourceLocationResult = null;
try {
sourceLocationResult = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
} catch (SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
}

return new PsigConstraintDcl(cResult_fntc,cResult_ty,cResult_ns,sourceGrammarResult,sourceLocationResult);
}

/**
 * Takes already-built values in constructor order: cResults as fntc, ty, ns and aResults as
 * sourceGrammar, sourceLocation. No types or counts are checked, so short arrays throw
 * ArrayIndexOutOfBoundsException.
 */
public PsigConstraintDcl constructDirect(final Object[] cResults, final Object[] aResults) {
int ci = 0;
final Object cResult_fntc = cResults[ci];
ci++;
final Object cResult_ty = cResults[ci];
ci++;
final Object cResult_ns = cResults[ci];
ci++;
// ci restarts at 0 because the annotations sit in their own array.
ci = 0;
final Object aResult_sourceGrammar = aResults[ci];
ci++;
final Object aResult_sourceLocation = aResults[ci];
ci++;
return new PsigConstraintDcl(cResult_fntc,cResult_ty,cResult_ns,aResult_sourceGrammar,aResult_sourceLocation);
}
}

public RTTIManager.Prodleton<PsigConstraintDcl> getProdleton() {
return prodleton;
}

public static final RTTIManager.Prodleton<PsigConstraintDcl> prodleton;
public static final NodeFactory<NInstDclInfo> factory;

public static final class Factory extends common.NodeFactory<NInstDclInfo>{
public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Children are read from positions 0 to 2 and annotations from positions 0 to 1.
return new PsigConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);}
/**
 * The type starts from a function of 3 positional parameters with the named annotations
 * sourceGrammar and sourceLocation. It is applied in turn to String, Type, NamedSignature, String
 * and Location, and ends with the result InstDclInfo.
 */
public final AppTypeRep getType() {return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar","sourceLocation", }), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));}
public final String toString() {return "silver:compiler:definition:env:sigConstraintDcl";}}
}
