/*
 * Represents a do-notation body made of a single expression followed by a semicolon, as a node
 * with two children and one annotation. The constructors store each child as given, possibly
 * unevaluated, and the child getters force and cache them. Attribute definitions live in static
 * arrays indexed by constants from Init. Those arrays hold nulls until
 * initProductionAttributeDefinitions fills them, so it must run before any attribute is demanded.
 * Prodleton rebuilds the node from an AST, checking its type, child count and annotation names;
 * Factory and constructDirect build it from positional arrays.
 */
package silver.compiler.extension.do_notation;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0;

public final class PfinalExprDoBody extends NDoBody {
/**
 * The origin parameter is accepted here, but only the annotation and the two children are kept by
 * this body. Children may be thunks that are forced later by the getters.
 */
public PfinalExprDoBody(final NOriginInfo origin, final Object childE, final Object childSemi, final Object annoOrigName) {
super(annoOrigName);





this.childE = childE;
this.childSemi = childSemi;

}
/**
 * Convenience form that delegates with a null origin.
 */
public PfinalExprDoBody(final Object childE, final Object childSemi, final Object annoOrigName) {
this(null, childE, childSemi, annoOrigName);
}
/**
 * The index constants match the cases in getChild and getChildLazy: 0 is the expression and 1 is
 * the semicolon.
 */
public static final int i_e = 0;
public final NExpr getChild_e() {
// Util.demand forces a lazy child. Writing the result back means later calls return the cached
// value without forcing it again.
final NExpr undecorated = (NExpr) Util.demand(this.childE);
this.childE = undecorated;
return undecorated;
}
public static final int i__G_0 = 1;
public final TSemi_t getChild__G_0() {
final TSemi_t undecorated = (TSemi_t) Util.demand(this.childSemi);
this.childSemi = undecorated;
return undecorated;
}
/**
 * Forces the child at the index; any index other than 0 or 1 yields null instead of throwing.
 */
@Override
public final Object getChild(final int index) {
switch (index) {
case 0: return getChild_e();
case 1: return getChild__G_0();
default: return null;
}
}
/**
 * Returns the stored child without forcing it, so the result may be a thunk or, once a getter has
 * run, the forced value.
 */
@Override
public final Object getChildLazy(final int index) {
switch (index) {
case 0: return childE;
case 1: return childSemi;
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
}
@Override
public final common.Lazy getSynthesized(final int index) {
// The index comes from the Init constants; an entry stays null until
// initProductionAttributeDefinitions assigns it.
return synthesizedAttributes[index];
}
@Override
public final Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
@Override
public final Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
@Override
public final boolean hasForward() {
return false;
}
@Override
public final Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:extension:do_notation:finalExprDoBody erroneously claimed to forward");
}
@Override
public final common.Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
private Object childE;
private Object childSemi;
@Override
public final common.Lazy getLocal(final int key) {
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
public final String getName() {
return "silver:compiler:extension:do_notation:finalExprDoBody";
}
/**
 * Forces both children and unifies each one's runtime type with its declared type. A failure is
 * wrapped in a TraceException naming the child, and on success the node's type is DoBody.
 */
@Override
public final TypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) { throw new SilverInternalError("Unification failed."); }
} catch (SilverException se) {
throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:do_notation:finalExprDoBody'", se);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
} catch (SilverException se) {
throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:do_notation:finalExprDoBody'", se);
}
return new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
}
/**
 * Only the expression child has a nonterminal type entry; the semicolon token's slot is null.
 */
public final static String[] childTypes = {"silver:compiler:definition:core:Expr",null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_finalExprDoBody;
public static final String[] occurs_local = new String[num_local_attrs];
public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDoBody.num_inh_attrs];
public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NDoBody.num_syn_attrs];
/**
 * One row per child; only row 0 is allocated in the static block, sized to Expr's inherited
 * attributes, while row 1 stays null.
 */
public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Both children have -1 here.
 */
public final static int[] childInhContextTypeVars = {-1,-1};
public final static int[] localInhContextTypeVars = new int[num_local_attrs];
static {
childInheritedAttributes[0] = new common.Lazy[NExpr.num_inh_attrs];
}

/**
 * Each Lazy below computes one synthesized attribute of DoBody against the decorated node passed
 * as context.
 */
static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Appends ";" to the child expression's unparse, so a child unparsing to "x" gives
				// "x;".
				return new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(";"));
			}
		};
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The empty set, taken as mempty of the Monoid instance for sets ordered by
				// String.
				return Util.uncheckedCast(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty());
			}
		};
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The bindings, exprs and result attributes each raise the error "Not applicative" when
		// demanded, matching isApplicative being false.
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Not applicative")));
			}
		};
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Not applicative")));
			}
		};
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Not applicative")));
			}
		};
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				// The transform is just the child expression, undecorated, with no wrapping.
				return (NExpr) context.childDecorated(0).undecorate();
			}
		};
	}
/**
 * Rebuilds this production from a reflected AST for runtime reflection support.
 */
public final static class Prodleton extends RTTIManager.Prodleton<PfinalExprDoBody> {
@Override
public final PfinalExprDoBody reify(final NAST origAST, final ConsCell rules, TypeRep origType, final NAST[] origChildASTs, final String[] anotherDueToNestedInference, final NAST[] anotherVeryUnstableDoNotUse) {
// Annotation names and annotation ASTs are parallel arrays and must have equal length.
assert (anotherDueToNestedInference.length == anotherVeryUnstableDoNotUse.length);
int ia_location = 0;
final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
// origType may still contain type variables; unifying with DoBody binds them, and a mismatch is an
// error.
if(!TypeRep.unify(origType, givenType)) { throw new SilverError("reify is constructing " + origType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:finalExprDoBody AST."); }
if (origChildASTs.length != 2) {
throw new SilverError("Production silver:compiler:extension:do_notation:finalExprDoBody expected 2 child(ren), but got " + origChildASTs.length + ".");
}
final String[] togetherExpected = {"silver:core:location"};
// Arrays.equals requires the exact name list in order, so a missing, extra or renamed annotation
// is rejected.
if (!Arrays.equals(anotherDueToNestedInference, togetherExpected)) {
throw new SilverError("Production silver:compiler:extension:do_notation:finalExprDoBody expected " + Util.namesToString(togetherExpected, "no") + " annotation(s), but got " + Util.namesToString(anotherDueToNestedInference, "none") + ".");
}
Object child0 = null;
try {
// Each child is reified against its declared type; a failure is rethrown with the child name, the
// child count and the child's index.
child0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), origChildASTs[0]);
} catch (SilverException silverSpecLocal_GLUE_TRANS_ERRORCHK) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:finalExprDoBody", "e", 2, 0, silverSpecLocal_GLUE_TRANS_ERRORCHK);
}
Object child1 = null;
try {
child1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), origChildASTs[1]);
} catch (SilverException silverSpecLocal_GLUE_TRANS_ERRORCHK) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:finalExprDoBody", "_G_0", 2, 1, silverSpecLocal_GLUE_TRANS_ERRORCHK);
}
Object annoOrigName = null;
try {
// The single annotation AST is reified as a Location and passed as the constructor's annotation
// argument.
annoOrigName = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), anotherVeryUnstableDoNotUse[0]);
} catch (SilverException silverSpecLocal_GLUE_TRANS_ERRORCHK) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:do_notation:finalExprDoBody", "silver:core:location", silverSpecLocal_GLUE_TRANS_ERRORCHK);
}
return new PfinalExprDoBody(child0, child1, annoOrigName);
}
@Override
public final PfinalExprDoBody constructDirect(final Object[] children, final Object[] annotations) {
int counter = 0;
final Object child0 = children[counter];
counter++;
final Object child1 = children[counter];
counter++;
counter = 0;
final Object annoOrigName = annotations[counter];
counter++;
return new PfinalExprDoBody(child0, child1, annoOrigName);
}
@Override
public final String getName() { return "silver:compiler:extension:do_notation:finalExprDoBody"; }
@Override
public final RTTIManager.Nonterminalton<NDoBody> getNonterminalton() { return NDoBody.nonterminalton; }
/**
 * Signature text shown for this production: a DoBody built from an Expr and a ';' token.
 */
@Override
public final String getTypeUnparse() { return "top::DoBody ::= e::Expr ';' "; }
@Override
public final int getChildCount() { return 2; }
@Override
public final int getAnnoCount() { return 1; }
@Override
public final String[] getOccursInh() { return occurs_inh; }
@Override
public final String[] getChildTypes() { return childTypes; }
@Override
public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
@Override
public final RTTIManager.Prodleton<PfinalExprDoBody> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PfinalExprDoBody> prodleton = new Prodleton();
public static final class Factory extends common.NodeFactory<NDoBody> {
@Override
public final NDoBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Same positional layout as constructDirect; the origin context argument is not passed on.
return new PfinalExprDoBody(children[0], children[1], annotations[0]);
}
@Override
public final AppTypeRep getType() {
// Curried function type with 2 positional parameters and a named "location" annotation: Expr, then
// Semi_t, then Location, each applied in turn, producing DoBody.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
}
@Override
public final String toString() { return "silver:compiler:extension:do_notation:finalExprDoBody"; }
}
/**
 * Shared factory instance used to construct this production.
 */
public static final NodeFactory<NDoBody> factory = new Factory();
}
