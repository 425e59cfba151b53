/*
 * Builds and describes one InstDclInfo node whose children are two Type values and a list of
 * TyVar. Children are stored lazily and forced on first access, and the forced value replaces the
 * stored one. Attribute equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills three synthesized slots: fullName as the text "subset",
 * typeScheme from child i1, and typerep2 from child i2. The nested Prodleton rebuilds a node from
 * an AST with checks on type, child count and annotation names, while Factory and constructDirect
 * take plain arrays in the order i1, i2, tvs, then sourceGrammar, sourceLocation.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings({"unchecked", "unused", "cast"})
public final class PinhSubsetInstConstraintDcl extends NInstDclInfo {
// Child indices; getChild, getChildLazy and childTypes all use this same order.
public static final int i_i1 = 0;
public static final int i_i2 = 1;
public static final int i_tvs = 2;
// Declared type name per child, in index order; the list child tvs has a null entry here.
public static final String[] childTypes = {
"silver:compiler:definition:type:Type",
"silver:compiler:definition:type:Type",
null};
// Every local-attribute table below is sized by this count, so occurs_local and localAttributes
// share one index space.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhSubsetInstConstraintDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
// Only slots 0 and 1 are allocated in the static block below, so slot 2 for tvs stays null and
// getChildInheritedAttributes(2) returns null.
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
// One -1 per child, in the same three-child order.
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// The two Type children get tables sized to NType's inherited-attribute count.
childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
}
// The origin argument is accepted but not stored. Each child may be passed as an unevaluated thunk
// or as a ready value.
public PinhSubsetInstConstraintDcl(final NOriginInfo origin, final Object i1, final Object i2, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
super(sourceGrammar, sourceLocation);
this.child_i1 = i1;
this.child_i2 = i2;
this.child_tvs = tvs;
}
// Delegates with a null origin.
public PinhSubsetInstConstraintDcl(final Object i1, final Object i2, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
this(null, i1, i2, tvs, sourceGrammar, sourceLocation);
}
private Object child_i1;
public final NType getChild_i1() {
// Util.demand forces the stored object, and writing the result back means later calls skip
// evaluation; a value that is not an NType fails at the cast.
NType result = (NType) Util.demand(child_i1);
child_i1 = result;
return result;
}
private Object child_i2;
public final NType getChild_i2() {
NType result = (NType) Util.demand(child_i2);
child_i2 = result;
return result;
}
private Object child_tvs;
public final ConsCell getChild_tvs() {
ConsCell result = (ConsCell) Util.demand(child_tvs);
child_tvs = result;
return result;
}
// An index outside 0..2 yields null rather than an exception.
public Object getChild(final int index) {
switch(index) {
case 0 : return getChild_i1();
case 1 : return getChild_i2();
case 2 : return getChild_tvs();
default : return null;
}
}
// Returns whatever is stored without forcing it, which is a thunk before the first getChild call
// and the cached value afterwards.
public Object getChildLazy(final int index) {
switch(index) {
case 0 : return child_i1;
case 1 : return child_i2;
case 2 : return child_tvs;
default : return null;
}
}
public final int getNumberOfChildren() {
return 3;
}
// Plain array lookup; a slot stays null until initProductionAttributeDefinitions assigns it, and
// an index past the table throws.
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
// With hasForward false, evalForward is never expected to run and throws if it is.
public boolean hasForward() {
return false;
}
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:definition:env:inhSubsetInstConstraintDcl erroneously claimed to forward");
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
return "silver:compiler:definition:env:inhSubsetInstConstraintDcl";
}
// Forces all three children and unifies each with its declared type; a failed unification becomes
// a SilverInternalError wrapped in a TraceException that names the child. When all three pass, the
// result is always the InstDclInfo base type.
public final TypeRep getType() {
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i1())))
throw new SilverInternalError("Unification failed.");
} catch (final SilverException e) {
throw new TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:env:inhSubsetInstConstraintDcl'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i2())))
throw new SilverInternalError("Unification failed.");
} catch (final SilverException e) {
throw new TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:env:inhSubsetInstConstraintDcl'", e);
}
try {
// A list of TyVar is written as the list constructor "[]" applied to TyVar.
if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs())))
throw new SilverInternalError("Unification failed.");
} catch (final SilverException e) {
throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:inhSubsetInstConstraintDcl'", e);
}
return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
}
static void initProductionAttributeDefinitions() { 
// fullName ignores the children and always yields the same text.
synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new StringCatter("subset");
}
};
// typeScheme wraps child i1 in a monoType, passing it through Thunk.transformUndecorate from the
// lazy decorated child instead of decorating it here.
synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}
};
synthesizedAttributes[Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// typerep2 decorates child i2 and immediately undecorates it, so this slot yields the plain Type
// value.
return (NType) context.childDecorated(1).undecorate();
}
};
} 
static public final class Prodleton extends RTTIManager.Prodleton<PinhSubsetInstConstraintDcl> {
/**
 * Checks the result type, then the child count, then the annotation names, and only after that
 * reifies the three children and two annotations in order; the first failure stops the build.
 */
public PinhSubsetInstConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// annotationNames and annotationASTs are parallel arrays, so their lengths must agree.
assert annotationNames.length == annotationASTs.length;
// These fixed indices are valid only because the name check below forces annotationASTs into the
// order sourceGrammar, sourceLocation.
final int sourceGrammarIndex = 0;
final int sourceLocationIndex = 1;
final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
// Unification can bind type variables inside resultType, and a mismatch is reported with both
// types.
if (!TypeRep.unify(resultType, givenType))
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:inhSubsetInstConstraintDcl AST.");
if(childASTs.length != 3)
throw new SilverError("Production silver:compiler:definition:env:inhSubsetInstConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
// Arrays.equals compares order as well as content, so the same two names given as sourceLocation,
// sourceGrammar are rejected.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
throw new SilverError("Production silver:compiler:definition:env:inhSubsetInstConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object i1 = null;
try {
i1 = Reflection.reify(rules,  new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
} catch (final SilverException e) {
// The exception records the production, the child name, the child count 3 and the failing index 0.
throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetInstConstraintDcl", "i1", 3, 0, e); }

Object i2 = null;
try {
i2 = Reflection.reify(rules,  new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetInstConstraintDcl", "i2", 3, 1, e); }

Object tvs = null;
try {
tvs = Reflection.reify(rules,  new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetInstConstraintDcl", "tvs", 3, 2, e); }

Object sourceGrammar = null;
try {
sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"),  annotationASTs[sourceGrammarIndex]);
} catch (final SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetInstConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e); }

Object sourceLocation = null;
try {
sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"),  annotationASTs[sourceLocationIndex]);
} catch (final SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetInstConstraintDcl", "silver:compiler:definition:env:sourceLocation", e); }

return new PinhSubsetInstConstraintDcl(i1, i2, tvs, sourceGrammar, sourceLocation);
}
/**
 * Reads three children, then resets counter to 0 to read two annotations; no lengths are checked,
 * so shorter arrays throw an index exception.
 */
public PinhSubsetInstConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object i1 = children[counter];
counter++;
final Object i2 = children[counter];
counter++;
final Object tvs = children[counter];
counter++;
counter = 0;
final Object sourceGrammar = annos[counter];
counter++;
final Object sourceLocation = annos[counter];
counter++;
return new PinhSubsetInstConstraintDcl(i1, i2, tvs, sourceGrammar, sourceLocation);
}
public String getName() {
return "silver:compiler:definition:env:inhSubsetInstConstraintDcl";
}
public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
return NInstDclInfo.nonterminalton;
}
public String getTypeUnparse() {
return "top::InstDclInfo ::= i1::Type i2::Type tvs::[TyVar] ";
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
public Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}
} 
static public final class Factory extends NodeFactory<NInstDclInfo> {
public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Uses the same fixed positions as constructDirect, children 0 to 2 and annotations 0 to 1.
return new PinhSubsetInstConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
}
/**
 * Curried function type: the base FunctionTypeRep takes 3 positional arguments plus the two named
 * annotations, and the nested applications add Type, Type, [TyVar], String and Location before the
 * InstDclInfo result.
 */
public final AppTypeRep getType() { return //(top::InstDclInfo ::= i1::Type i2::Type tvs::[TyVar] )
new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}),
new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), 
new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), 
new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
}
public final String toString() {
return "silver:compiler:definition:env:inhSubsetInstConstraintDcl";
}
} 
// One shared Prodleton and one shared Factory serve every node of this production.
public static final RTTIManager.Prodleton<PinhSubsetInstConstraintDcl> prodleton = new Prodleton();
public static final NodeFactory<NInstDclInfo> factory = new Factory();
public RTTIManager.Prodleton<PinhSubsetInstConstraintDcl> getProdleton() {
return prodleton;
}
}
