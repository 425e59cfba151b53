/*
 * Represents one tree node for the 'extends' lexer class modifier, which holds an extends keyword
 * child, a LexerClasses child named cls and a location annotation. Children are stored as possibly
 * unevaluated values, forced on first typed access and then cached back into the same field. The
 * attribute tables are static and shared by every instance, and initProductionAttributeDefinitions
 * fills the synthesized slots, so it must run before any node is decorated. The nested Prodleton
 * rebuilds a node from an AST after checking type, child count and annotation names, while Factory
 * builds one straight from argument arrays.
 */
package silver.compiler.modification.copper;

import silver.core.NOriginInfo;

public final class PlexerClassModifierExtends extends NLexerClassModifier {

/**
 * Index constants for the two children, matching the case labels in getChild and getChildLazy and
 * the order of the constructor parameters.
 */
public static final int i__G_1 = 0;
public static final int i_cls = 1;
/**
 * Slot 0, the keyword, holds null, and slot 1 names the nonterminal type of cls.
 */
public static final String[] childTypes = {
null,
"silver:compiler:modification:copper:LexerClasses"
};public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassModifierExtends;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are sized from the nonterminal's attribute counts and start as all null; a slot
 * stays null unless a definition assigns it.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NLexerClassModifier.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLexerClassModifier.num_syn_attrs];
/**
 * One row per child, but only row 1 is allocated, sized to the inherited attribute count of
 * LexerClasses; row 0 stays null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
static {
childInheritedAttributes[1] = new common.Lazy[NLexerClasses.num_inh_attrs];
}
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Both children get -1 in this table.
 */
public static final int[] childInhContextTypeVars = {
-1,
-1
};public static final int[] localInhContextTypeVars = new int[num_local_attrs];private Object childExtendsKwd;
private Object child_cls;

/**
 * The origin argument is accepted here but not stored in any field.
 */
public PlexerClassModifierExtends(final NOriginInfo origin, final Object cExtendsKwd, final Object c_cls, final Object location) {
super(location);
this.childExtendsKwd = cExtendsKwd;
this.child_cls = c_cls;

}

public PlexerClassModifierExtends(final Object cExtendsKwd, final Object c_cls, final Object location) {
this(null, cExtendsKwd, c_cls, location);
}

public final TExtends_kwd getChild__G_1() {
// demand forces the stored value; writing it back means later calls return the cached node without
// forcing again.
TExtends_kwd result = (TExtends_kwd)common.Util.demand(childExtendsKwd);
childExtendsKwd = result;
return result;
}
public final NLexerClasses getChild_cls() {
NLexerClasses result = (NLexerClasses)common.Util.demand(child_cls);
child_cls = result;
return result;
}

/**
 * Forces the child before returning it; any index other than 0 or 1 yields null.
 */
@Override
public Object getChild(final int index) {
switch (index) {
case 0:
return getChild__G_1();
case 1:
return getChild_cls();
default:
return null;
}
}
/**
 * Returns the stored value without forcing, so a caller may get an unevaluated value or the node
 * cached by an earlier typed getter.
 */
@Override
public Object getChildLazy(final int index) {
switch (index) {
case 0:
return this.childExtendsKwd;
case 1:
return this.child_cls;
default:
return null;
}
}

@Override
public final int getNumberOfChildren() {
return 2;
}
@Override
public common.Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
@Override
public boolean hasForward() {
return false;
}

@Override
public common.Node evalForward(common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:lexerClassModifierExtends erroneously claimed to forward");
}
@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
@Override
public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
@Override
public String getName() {
return "silver:compiler:modification:copper:lexerClassModifierExtends";
}
@Override
public final common.TypeRep getType() {
// Forces each child and unifies its runtime type with the expected one; a failure is wrapped in a
// TraceException naming the child being checked.
try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:Extends_kwd"), common.Reflection.getType(getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:lexerClassModifierExtends'", e);
}
try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses"), common.Reflection.getType(getChild_cls()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'cls' of production 'silver:compiler:modification:copper:lexerClassModifierExtends'", e);
}
return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
}
/**
 * For example, if cls unparses to "A, B", the unparse attribute becomes "extends A, B" through the
 * String semigroup append.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("extends "), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses)}, null);}};

// The collection object is created only when the slot is empty, so an earlier contribution to the
// same attribute is kept and only its base value is set below.
if(synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier); }
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier]).setBase(new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
// The base is a one-element list holding a lexerClassExtends value built from cls's lexerClasses,
// the inherited grammarName and a location.
return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
return new silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends(context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
// The location is read from the annotation of the node produced by new on this context, inside a
// thunk so it is computed only when used.
return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}}));}}), common.ConsCell.nil);}});
}
public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassModifierExtends> {@Override
public PlexerClassModifierExtends constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object cExtendsKwd = children[counter];
counter++;
Object c_cls = children[counter];
counter++;
// The counter restarts at zero because annotations are read from their own array, separate from
// children.
counter = 0;
Object location = annos[counter];
counter++;
return new PlexerClassModifierExtends(cExtendsKwd, c_cls, location);
}
@Override
public PlexerClassModifierExtends reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
// This check runs only when Java assertions are enabled.
assert annotationNames.length == annotationASTs.length;
int locationIndex = 0;
common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
// The requested result type must unify with LexerClassModifier, otherwise the AST cannot be
// rebuilt as this production.
if (!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassModifierExtends AST.");
}
if (childASTs.length != 2) {
throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassModifierExtends expected 2 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = {"silver:core:location"};
// Arrays.equals demands exactly one annotation name, silver:core:location, so a missing or extra
// annotation is rejected.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassModifierExtends expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object cExtendsKwd = null;
Object c_cls;
try {
// Each child AST is reified against its expected type; a failure is rethrown with the child's
// name, the child count 2 and its index.
cExtendsKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:Extends_kwd"), childASTs[0]);
} catch (common.exceptions.SilverException e) {
c_cls = null;
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierExtends", "_G_1", 2, 0, e);
}
Object location;
try {
c_cls = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses"), childASTs[1]);
} catch (common.exceptions.SilverException e) {
location = null;
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierExtends", "cls", 2, 1, e);
}
try {
// The single annotation AST is reified as a Location; a failure is reported under the annotation's
// full name.
location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassModifierExtends", "silver:core:location", e);
}
return new PlexerClassModifierExtends(cExtendsKwd, c_cls, location);
 }
public String getName() {
return "silver:compiler:modification:copper:lexerClassModifierExtends";
}

@Override
public common.RTTIManager.Nonterminalton<NLexerClassModifier> getNonterminalton() {
return NLexerClassModifier.nonterminalton;
}

@Override
public String getTypeUnparse() {
// Signature text giving the result nonterminal, the keyword and the named cls child.
return "top::LexerClassModifier ::= 'extends' cls::LexerClasses ";
}

@Override
public int getChildCount() {
return 2;
}

@Override
public int getAnnoCount() {
return 1;
}

@Override
public String[] getOccursInh() {
return PlexerClassModifierExtends.occurs_inh;
}

@Override
public String[] getChildTypes() {
return PlexerClassModifierExtends.childTypes;
}

@Override
public common.Lazy[][] getChildInheritedAttributes() {
return PlexerClassModifierExtends.childInheritedAttributes;
}

}

public static final common.RTTIManager.Prodleton<PlexerClassModifierExtends> prodleton = new Prodleton();

@Override
public common.RTTIManager.Prodleton<PlexerClassModifierExtends> getProdleton() {
return prodleton;
}

/**
 * Shared factory instance so callers can build nodes without naming the constructor.
 */
public static final common.NodeFactory<NLexerClassModifier> factory = new Factory();

public static final class Factory extends common.NodeFactory<NLexerClassModifier> {
public Factory() {}

@Override
public final NLexerClassModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// The origin context is not used; children[0] becomes the keyword, children[1] becomes cls and
// annotations[0] becomes the location.
return new PlexerClassModifierExtends(children[0], children[1], annotations[0]);
}

@Override
public final common.AppTypeRep getType() {
// Built as a function taking two positional arguments and a named location annotation, applied in
// turn to the keyword type, LexerClasses and Location, and returning LexerClassModifier.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:modification:copper:Extends_kwd")), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"));
}

@Override
public final String toString() {
// Returns the full production name, the same string used by getName on the node and the Prodleton.
return "silver:compiler:modification:copper:lexerClassModifierExtends";
}

}

}
