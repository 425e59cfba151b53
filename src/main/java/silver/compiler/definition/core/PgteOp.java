/*
 * Represents a `>=` comparison expression that has two expression children with the operator token
 * between them. Each child is stored lazily; the typed getters force the child on first use and
 * cache the result. The node forwards to a call of `silver:core:gte` on both operands. Here it
 * defines only the `unparse` text, which initProductionAttributeDefinitions installs in attribute
 * tables shared by every instance. Prodleton rebuilds a node from an AST after checking its shape,
 * and Factory builds one from positional arrays.
 */
package silver.compiler.definition.core;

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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PgteOp extends NExpr {

/**
 * Child positions: the two operands sit at 0 and 2 and the `>=` token at 1. evalForward reads the
 * operands through these same positions with childDecoratedLazy(0) and childDecoratedLazy(2).
 */
public static final int i_e1 = 0;
public static final int i__G_1 = 1;
public static final int i_e2 = 2;
/**
 * Slot 1 is null because the token child is not an Expr; only the two operand slots carry a type
 * name.
 */
public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_gteOp;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every PgteOp instance shares the same attribute definitions.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
// Only the operand slots get arrays, so getChildInheritedAttributes(1) returns null for the token
// child.
childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Each of the three children is given -1 here.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either the value as passed in or, after its getter has run, the forced
 * value.
 */
private Object child_e1;
private Object child__G_1;
private Object child_e2;

public PgteOp(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
super(a_silver_core_location);
child_e1 = c_e1;
child__G_1 = c__G_1;
child_e2 = c_e2;
}

public PgteOp(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
}

/**
 * Util.demand forces the stored value and the result is written back, so later calls skip
 * evaluation. The cast throws if the forced value is not an NExpr.
 */
public final NExpr getChild_e1() {
NExpr result = (NExpr) Util.demand(child_e1);
child_e1 = result;
return result;
}

public final TGTEQ_t getChild__G_1() {
TGTEQ_t result = (TGTEQ_t) Util.demand(child__G_1);
child__G_1 = result;
return result;
}

public final NExpr getChild_e2() {
NExpr result = (NExpr) Util.demand(child_e2);
child_e2 = result;
return result;
}

/**
 * Unlike getChildLazy, this forces the child; an index outside 0 to 2 yields null.
 */
public Object getChild(final int index) {
switch (index) {
case i_e1:
return getChild_e1();
case i__G_1:
return getChild__G_1();
case i_e2:
return getChild_e2();
default:
return null;
}
}

/**
 * Returns the stored value as is, which may still be unevaluated, and does not update the field.
 */
public Object getChildLazy(final int index) {
switch (index) {
case i_e1:
return child_e1;
case i__G_1:
return child__G_1;
case i_e2:
return child_e2;
default:
return null;
}
}

public final int getNumberOfChildren() {
return 3;
}

/**
 * Looks up the shared table, so the entry is null for any attribute this production does not
 * define itself.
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
 * Because a forward exists, attributes with no entry in these tables are answered by the tree
 * evalForward builds.
 */
@Override
public boolean hasForward() {
return true;
}

/**
 * Builds the tree for `silver:core:gte(e1, e2)`: an application whose function is a base
 * expression naming `silver:core:gte`, wrapped in parenthesis tokens, with an argument list of
 * oneAppExprs(e1), a comma, then e2. Every part is a Thunk, so nothing is built until demanded.
 * Each location thunk calls Pnew on the context again to read this node's location annotation.
 */
public Node evalForward(final DecoratedNode context) {
return new PapplicationExpr(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PqName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}), new StringCatter("silver:core:gte"));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Synthesized tokens get PbogusLoc because they do not come from source text.
return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PsnocAppExprs(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PoneAppExprs(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The first argument reuses child 0 undecorated, so the forward sees the original operand tree
// rather than its decorated form.
return new PpresentAppExpr(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The comma between the two arguments is built here, after the first argument and before the
// second.
return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Child 2 is appended as the second argument with the same undecoration.
return new PpresentAppExpr(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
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
return "silver:compiler:definition:core:gteOp";
}

/**
 * Forces all three children and unifies each child's runtime type with the type it is expected to
 * have. A mismatch raises SilverInternalError, which is wrapped in a TraceException naming the
 * child. Only if all three pass is the Expr type returned.
 */
public final TypeRep getType() {
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1()))) throw new SilverInternalError("Unification failed.");
} catch (SilverException __se) {
throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:gteOp'", __se);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:GTEQ_t"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed.");
} catch (SilverException __se) {
throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:gteOp'", __se);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2()))) throw new SilverInternalError("Unification failed.");
} catch (SilverException __se) {
throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:gteOp'", __se);
}
return new BaseTypeRep("silver:compiler:definition:core:Expr");
}

/**
 * Defines unparse as append(e1.unparse, append(" >= ", e2.unparse)). For example, operands
 * unparsing to "a" and "b" give "a >= b". The inner append sits in a Thunk, so it runs only when
 * the outer append demands its second argument.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" >= "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
}
})}, null);
}
};
}

/**
 * Checks run in this order: resultType must unify with Expr, there must be exactly 3 child ASTs,
 * and the annotation names must equal exactly ["silver:core:location"]. Each child and then the
 * annotation are then reified. A failure is wrapped in an exception carrying the child name, the
 * child count 3 and the index, so the error points at the failing part.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PgteOp> {public PgteOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// This assert is active only when assertions are enabled; otherwise the Arrays.equals check below
// catches a mismatch in the names.
assert(annotationNames.length == annotationASTs.length);
int ia_silver_core_location = 0;
Object c_e1;
Object c__G_1;
Object c_e2;
Object a_silver_core_location;
final TypeRep t = new BaseTypeRep("silver:compiler:definition:core:Expr");
if (!TypeRep.unify(resultType, t)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + t.toString() + " production silver:compiler:definition:core:gteOp AST.");
}
if (childASTs.length != 3) {
throw new SilverError("Production silver:compiler:definition:core:gteOp expected 3 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = {"silver:core:location"};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:definition:core:gteOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
try {
c_e1 = null;
// The target type is fixed per position, so child 1 must reify as GTEQ_t while children 0 and 2
// must reify as Expr.
c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
} catch (SilverException __se) {
throw new ChildReifyTraceException("silver:compiler:definition:core:gteOp", "e1", 3, 0, __se);
}
try {
c__G_1 = null;
c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GTEQ_t"), childASTs[1]);
} catch (SilverException __se) {
throw new ChildReifyTraceException("silver:compiler:definition:core:gteOp", "_G_1", 3, 1, __se);
}
try {
c_e2 = null;
c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
} catch (SilverException __se) {
throw new ChildReifyTraceException("silver:compiler:definition:core:gteOp", "e2", 3, 2, __se);
}
try {
a_silver_core_location = null;
// The annotation check above guarantees that annotationASTs[0] belongs to `silver:core:location`.
a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException __se) {
throw new AnnotationReifyTraceException("silver:compiler:definition:core:gteOp", "silver:core:location", __se);
}
return new PgteOp(c_e1, c__G_1, c_e2, a_silver_core_location);
}
/**
 * Reads children and annotations strictly by position, resetting counter to 0 between the two
 * arrays. No lengths are checked, so arrays that are too short throw
 * ArrayIndexOutOfBoundsException.
 */
public PgteOp constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object c_e1 = children[counter];
counter++;
Object c__G_1 = children[counter];
counter++;
Object c_e2 = children[counter];
counter++;
counter = 0;
Object a_silver_core_location = annos[counter];
counter++;
return new PgteOp(c_e1, c__G_1, c_e2, a_silver_core_location);
}
public String getName() {
return "silver:compiler:definition:core:gteOp";
}
public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
return NExpr.nonterminalton;
}
public String getTypeUnparse() {
// The production's signature as readable text, with `'>='` standing for the token child.
return "top::Expr ::= e1::Expr '>=' e2::Expr ";
}
public int getChildCount() {
return 3;
}
public int getAnnoCount() {
return 1;
}
public String[] getOccursInh() {
return PgteOp.occurs_inh;
}
public String[] getChildTypes() {
return PgteOp.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PgteOp.childInheritedAttributes;
}
}

/**
 * A single shared instance serves every PgteOp; getProdleton returns it.
 */
public static final RTTIManager.Prodleton<PgteOp> prodleton = new Prodleton();
public RTTIManager.Prodleton<PgteOp> getProdleton() {
return prodleton;
}

public static final NodeFactory<NExpr> factory = new Factory();
/**
 * Maps children 0 to 2 and annotation 0 straight into the constructor; originCtx is not used here.
 */
public static final class Factory extends NodeFactory<NExpr> {public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PgteOp(children[0], children[1], children[2], annotations[0]);
}
/**
 * A curried function type: FunctionTypeRep(3, {"location"}) is applied in turn to Expr, GTEQ_t,
 * Expr, the Location annotation, and finally the Expr result.
 */
public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:GTEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}
public final String toString() {
return "silver:compiler:definition:core:gteOp";
}
}
}
