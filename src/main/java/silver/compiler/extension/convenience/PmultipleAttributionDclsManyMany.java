/*
 * Builds and evaluates one syntax-tree node for a declaration of the form 'attribute' a 'occurs'
 * 'on' nts ';', where a and nts are QNames2 lists. The six children are held as possibly
 * unevaluated values; each typed getter forces its child once and caches the result in its field.
 * The node has no meaning of its own: evalForward rebuilds it as a makeOccursDcls call over the
 * qnames of both lists, and only the unparse attribute is defined locally, in
 * initProductionAttributeDefinitions. The static attribute tables are shared by every instance and
 * are filled once, outside the constructors. The nested Prodleton and Factory classes rebuild
 * instances from reified ASTs or from plain argument arrays.
 */
package silver.compiler.extension.convenience;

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
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production node whose result type is AGDcl; it always forwards, so most attributes come from the
 * forwarded tree.
 */
public final class PmultipleAttributionDclsManyMany extends NAGDcl {
/**
 * Child slot indices in declaration order; getChild, getChildLazy and every
 * childDecoratedSynthesizedLazy call must use these values.
 */
public static final int i__G_5 = 0;
public static final int i_a = 1;
public static final int i__G_3 = 2;
public static final int i__G_2 = 3;
public static final int i_nts = 4;
public static final int i__G_0 = 5;
/**
 * Nonterminal type name per child slot; the terminal slots 0, 2, 3 and 5 are null, and only slots
 * 1 and 4 hold QNames2.
 */
public static final String[] childTypes = { null,"silver:compiler:extension:convenience:QNames2",null,null,"silver:compiler:extension:convenience:QNames2",null };
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsManyMany;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Static tables indexed by attribute number and shared by all instances; a slot stays null until
 * some definition assigns it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the six children.
 */
public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Initialize child inherited attribute arrays as necessary
childInheritedAttributes[1] = new Lazy[NQNames2.num_inh_attrs];
// Only the two QNames2 children receive inherited attributes, so slots 0, 2, 3 and 5 stay null.
childInheritedAttributes[4] = new Lazy[NQNames2.num_inh_attrs];
}
/**
 * Each child field first holds the value as given, which may be a thunk, and is then replaced by
 * the forced value the first time its getter runs.
 */
private Object childKwAttribute;
private Object childA;
private Object childKwOccurs;
private Object childKwOn;
private Object childNts;
private Object childSemi;
/**
 * The origin argument is accepted but not stored; only the location goes to the superclass.
 */
public PmultipleAttributionDclsManyMany(final NOriginInfo origin, Object c_kwAttribute, Object c_a, Object c_kwOccurs, Object c_kwOn, Object c_nts, Object c_semi, Object a_silver_core_location) {
super(a_silver_core_location);
this.childKwAttribute = c_kwAttribute;
this.childA = c_a;
this.childKwOccurs = c_kwOccurs;
this.childKwOn = c_kwOn;
this.childNts = c_nts;
this.childSemi = c_semi;
}
/**
 * Convenience form that passes a null origin.
 */
public PmultipleAttributionDclsManyMany(Object c_kwAttribute, Object c_a, Object c_kwOccurs, Object c_kwOn, Object c_nts, Object c_semi, Object a_silver_core_location) {
this(null, c_kwAttribute, c_a, c_kwOccurs, c_kwOn, c_nts, c_semi, a_silver_core_location);
}
/**
 * Forces the keyword child and writes the result back, so later calls return the cached value
 * without demanding it again.
 */
public final TAttribute_kwd getChild__G_5() {
 TAttribute_kwd result = (TAttribute_kwd) Util.demand(childKwAttribute);
childKwAttribute = result;
return result;
}
/**
 * Same force-and-cache pattern, cast to NQNames2; a value of another type fails here with a
 * ClassCastException.
 */
public final NQNames2 getChild_a() {
 NQNames2 result = (NQNames2) Util.demand(childA);
childA = result;
return result;
}
public final TOccurs_kwd getChild__G_3() {
 TOccurs_kwd result = (TOccurs_kwd) Util.demand(childKwOccurs);
childKwOccurs = result;
return result;
}
public final TOn_kwd getChild__G_2() {
 TOn_kwd result = (TOn_kwd) Util.demand(childKwOn);
childKwOn = result;
return result;
}
public final NQNames2 getChild_nts() {
 NQNames2 result = (NQNames2) Util.demand(childNts);
childNts = result;
return result;
}
public final TSemi_t getChild__G_0() {
 TSemi_t result = (TSemi_t) Util.demand(childSemi);
childSemi = result;
return result;
}
@Override 
public Object getChild(final int index) {
 // Forces the child at the given index; any index outside 0 to 5 returns null rather than
 // throwing.
 switch (index) {
case i__G_5:
return getChild__G_5();
case i_a:
return getChild_a();
case i__G_3:
return getChild__G_3();
case i__G_2:
return getChild__G_2();
case i_nts:
return getChild_nts();
case i__G_0:
return getChild__G_0();
default:
return null;
}
}
@Override 
public Object getChildLazy(final int index) {
 // Returns the stored field unchanged, which can be an unforced thunk if the typed getter has not
 // run yet.
 switch (index) {
case i__G_5:
return childKwAttribute;
case i_a:
return childA;
case i__G_3:
return childKwOccurs;
case i__G_2:
return childKwOn;
case i_nts:
return childNts;
case i__G_0:
return childSemi;
default:
return null;
}
}
@Override public final int getNumberOfChildren() {
 return 6;
}
/**
 * No bounds check; an index beyond num_syn_attrs throws ArrayIndexOutOfBoundsException, and an
 * unassigned slot yields null.
 */
@Override public Lazy getSynthesized(final int index) {
 return synthesizedAttributes[index];
}
@Override public Lazy[] getLocalInheritedAttributes(final int key) {
 return localInheritedAttributes[key];
}
@Override public Lazy[] getChildInheritedAttributes(final int key) {
 return childInheritedAttributes[key];
}
@Override
public boolean hasForward() {
 // Always true, so decoration follows evalForward for any attribute not defined here.
 return true;
}
@Override public Node evalForward(final DecoratedNode context) {
 // Builds the forward tree from three lazy arguments: a thunk that reads the location annotation
 // of what Pnew returns for this context, and the qnames attribute of children a and nts. Nothing
 // is computed until makeOccursDcls demands those values.
 return PmakeOccursDcls.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return (((Alocation)Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location());
}
}), context.childDecoratedSynthesizedLazy(i_a, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2), context.childDecoratedSynthesizedLazy(i_nts, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2));
}
@Override public Lazy getForwardInheritedAttributes(final int index) {
 return forwardInheritedAttributes[index];
}
@Override public Lazy getLocal(final int key) {
 return localAttributes[key];
}
@Override public final int getNumberOfLocalAttrs() {
 return num_local_attrs;
}
@Override public final String getNameOfLocalAttr(final int index) {
 return occurs_local[index];
}
@Override public String getName() {
 return "silver:compiler:extension:convenience:multipleAttributionDclsManyMany";
}
@Override public final TypeRep getType() {
 // Forces all six children in order and unifies each runtime type with its declared type. A false
 // result raises SilverInternalError, and that error or any other SilverException is wrapped in a
 // TraceException that names the child, so the first bad child stops the check. When all six pass,
 // the result is AGDcl.
 try {if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }try {if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), Reflection.getType(this.getChild_a()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }try {if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }try {if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }try {if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), Reflection.getType(this.getChild_nts()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }try {if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
public static final RTTIManager.Prodleton<PmultipleAttributionDclsManyMany> prodleton;
static {
prodleton = new Prodleton();
}
/**
 * Runtime type information used to rebuild this production from a generic AST.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PmultipleAttributionDclsManyMany> {
@Override
public PmultipleAttributionDclsManyMany reify(final NAST origAST, final ConsCell rules, final TypeRep resultType ,final NAST[] childASTs ,final String[] annotationNames ,final NAST[] annotationASTs ) {
// The assert runs only when Java assertions are enabled; the Arrays.equals check below enforces
// the same count at all times.
assert(annotationNames.length == annotationASTs.length);
int ia_silver_core_location = 0 ;
{ TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
// The requested result type must unify with AGDcl, or reification stops before any child is
// touched.
if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:multipleAttributionDclsManyMany AST."); }}
// Exactly six child ASTs are required; five or seven both fail here with the count in the message.
if (childASTs.length != 6) {
  throw new SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsManyMany expected 6 child(ren), but got " + childASTs.length + ".");
}
{String[] expectedAnnotationNames = new String[] {"silver:core:location", };
// The annotation names must equal exactly the one name silver:core:location, in that order; extra,
// missing or differently named annotations all fail.
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsManyMany expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}}
Object c_kwAttribute = null;
{ Object c_a;
// Children are reified one at a time from index 0 to 5, each with its declared type. A failure is
// wrapped in a ChildReifyTraceException carrying the child name, the total of 6 and its index, so
// the first bad child aborts the rest.
try { c_kwAttribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_5", 6, 0, e); }Object c_kwOccurs;
try { c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "a", 6, 1, e); }Object c_kwOn;
try { c_kwOccurs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[2]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_3", 6, 2, e); }Object c_nts;
try { c_kwOn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[3]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_2", 6, 3, e); }Object c_semi;
try { c_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), childASTs[4]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "nts", 6, 4, e); }Object a_silver_core_location;
// After the last child, the single annotation is reified as a Location, and a failure there is
// reported as an annotation error rather than a child error.
try { c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_0", 6, 5, e); }try { a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "silver:core:location", e); }return new PmultipleAttributionDclsManyMany(c_kwAttribute, c_a, c_kwOccurs, c_kwOn, c_nts, c_semi, a_silver_core_location);
}
}
/**
 * Reads children 0 to 5 and annotation 0 positionally, without any type or count checks; arrays
 * that are too short throw ArrayIndexOutOfBoundsException.
 */
@Override public PmultipleAttributionDclsManyMany constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object c_kwAttribute = children[counter];
counter++;
Object c_a = children[counter];
counter++;
Object c_kwOccurs = children[counter];
counter++;
Object c_kwOn = children[counter];
counter++;
Object c_nts = children[counter];
counter++;
Object c_semi = children[counter];
counter++;
// The counter is reset because annotations are indexed separately from children.
counter = 0;
Object a_silver_core_location = annos[counter];
counter++;
return new PmultipleAttributionDclsManyMany(c_kwAttribute, c_a, c_kwOccurs, c_kwOn, c_nts, c_semi, a_silver_core_location);
}
@Override
public String getName() { return "silver:compiler:extension:convenience:multipleAttributionDclsManyMany"; }
@Override
public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
@Override
public String getTypeUnparse() { return "top::AGDcl ::= 'attribute' a::QNames2 'occurs' 'on' nts::QNames2 ';' "; }
@Override
public int getChildCount() { return 6; }
@Override
public int getAnnoCount() { return 1; }
@Override
public String[] getOccursInh() { return PmultipleAttributionDclsManyMany.occurs_inh; }
@Override
public String[] getChildTypes() { return PmultipleAttributionDclsManyMany.childTypes; }
@Override
public Lazy[][] getChildInheritedAttributes() { return PmultipleAttributionDclsManyMany.childInheritedAttributes; }
}
@Override
public RTTIManager.Prodleton<PmultipleAttributionDclsManyMany> getProdleton() { return prodleton; }
public static final NodeFactory<NAGDcl> factory = new Factory();

/**
 * Generic constructor that takes the same positional layout as constructDirect; the origin context
 * is ignored.
 */
public static final class Factory extends NodeFactory<NAGDcl> {
@Override
public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Children 0 to 5 map to the six child slots and annotation 0 to the location, matching the order
// used in reify.
return new PmultipleAttributionDclsManyMany(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}
@Override
public final AppTypeRep getType() {
 // Curried function type: a six-argument function with one named annotation, applied in turn to
 // the six child types, then Location, then the AGDcl result, for eight applications in all.
 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{ "location" }), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
}
@Override
public final String toString() { return "silver:compiler:extension:convenience:multipleAttributionDclsManyMany"; }
}
/**
 * Fills the shared synthesized table and must run before any node of this production is decorated
 * for unparse; until then getSynthesized returns null for that slot.
 */
static void initProductionAttributeDefinitions() {
// Unparse is the only attribute defined directly; every other attribute is reached through the
// forward.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
 final OriginContext originCtx = context.originCtx;
 // Joins five pieces with nested right-associated string appends, each inner part wrapped in a
 // thunk so it is built only when demanded. For example, if a unparses to foo and nts to Bar, the
 // result is "attribute " + ("foo" + (" occurs on " + ("Bar" + " ;"))), which is "attribute foo
 // occurs on Bar ;".
 return ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("attribute "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2),
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
new common.StringCatter(" occurs on "),
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return ((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
context.childDecoratedSynthesizedLazy(i_nts, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2),
new common.StringCatter(" ;")}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
};
}
}
