/*
 * Represents the subtraction expression e1 '-' e2 as an Expr node that never forwards. It has
 * three children, two operand expressions and the minus token, plus a location annotation.
 * initProductionAttributeDefinitions installs its attribute equations into static tables shared by
 * every instance. unparse joins the operands' unparses with " - ", typerep is taken from the left
 * operand, and isRoot is false on both operands. Prodleton rebuilds nodes from ASTs with type,
 * arity and annotation checks, while Factory and constructDirect build them from positional arrays
 * without checks.
 */
package silver.compiler.definition.core;

public final class Pminus extends silver.compiler.definition.core.NExpr {
/**
 * These indices follow the order of childTypes, of the constructor arguments and of the getChild
 * switch; index 1 is the token.
 */
public static final int i_e1 = 0;
public static final int i__G_1 = 1;
public static final int i_e2 = 2;

/**
 * The token slot holds null instead of a nonterminal name.
 */
public static final String[] childTypes = {
"silver:compiler:definition:core:Expr",
null,
"silver:compiler:definition:core:Expr"
};
public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_minus;

public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Indexed by inherited-attribute key through getForwardInheritedAttributes.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];

/**
 * Indexed by synthesized-attribute key and shared by all Pminus nodes; only the slots set in
 * initProductionAttributeDefinitions are non-null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];

/**
 * Three rows, but the static block allocates only the rows for e1 and e2, so
 * getChildInheritedAttributes(1) returns null for the token.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
childInheritedAttributes[i_e1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];


childInheritedAttributes[i_e2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
}

private Object child_e1;
private Object child__G_1;
private Object child_e2;

/**
 * The location annotation goes to the NExpr constructor; the children are stored as given and may
 * still be unevaluated.
 */
public Pminus(final silver.core.NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
super(a_silver_core_location);

child_e1 = c_e1;
child__G_1 = c__G_1;
child_e2 = c_e2;
}

/**
 * Delegates with a null origin.
 */
public Pminus(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
}

/**
 * Same demand-and-cache pattern as the other child getters: the first call evaluates the child and
 * replaces the stored value with it.
 */
public final silver.compiler.definition.core.NExpr getChild_e1() {
silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e1);
child_e1 = result;
return result;
}

public final silver.compiler.definition.core.TMinus_t getChild__G_1() {
silver.compiler.definition.core.TMinus_t result = (silver.compiler.definition.core.TMinus_t) common.Util.demand(child__G_1);
child__G_1 = result;
return result;
}

public final silver.compiler.definition.core.NExpr getChild_e2() {
silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e2);
child_e2 = result;
return result;
}

@Override
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_e1();
case 1: return getChild__G_1();
case 2: return getChild_e2();
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_e1;
case 1: return child__G_1;
case 2: return child_e2;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
return 3;
}

@Override
public common.Lazy getSynthesized(final int key) {
return synthesizedAttributes[key];
}


@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}


/**
 * Every attribute must come from the equations in this class; evalForward only throws a
 * SilverInternalError.
 */
@Override
public boolean hasForward() {
return false;
}

@Override
public common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:minus erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int inhAttrKey) {
return forwardInheritedAttributes[inhAttrKey];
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
return "silver:compiler:definition:core:minus";
}

/**
 * Unifies each child's runtime type with its declared type in order e1, token, e2. A mismatch
 * throws a SilverInternalError, which is wrapped in a TraceException naming the child. The method
 * then returns Expr.
 */
@Override
public final common.TypeRep getType() {
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e1()))) {
	throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:minus'", e);
}

try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Minus_t"), common.Reflection.getType(getChild__G_1()))) {
	throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:minus'", e);
}

try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e2()))) {
	throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:minus'", e);
}
return new common.BaseTypeRep("silver:compiler:definition:core:Expr");}
/**
 * Fills the static tables; until it runs, getSynthesized and the child inherited rows return null
 * for these keys.
 */
static void initProductionAttributeDefinitions() { {
// unparse is e1.unparse appended to (" - " appended to e2.unparse), for example "x" and "1" give
// "x - 1". Both operands' values are fetched lazily, and the right-hand append is wrapped in a
// thunk.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" - "), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null); }})}, null);
	}
}; 
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// The subtraction's typerep is copied from the left operand; this equation does not read
		// the right operand's type.
		return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
	}
}; 
}
{
// Both operands are told they are not the root expression; the same equation follows for e2.
childInheritedAttributes[i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return false;
	}
}; 
}
{
childInheritedAttributes[i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return false;
	}
}; 
}
}
public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.core.Pminus> {

public Prodleton() { super(); }

@Override 
public String getName() { return "silver:compiler:definition:core:minus"; }

@Override
public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }

@Override 
public String getTypeUnparse() { return "top::Expr ::= e1::Expr '-' e2::Expr "; }

@Override 
public int getChildCount() { return 3; }

@Override 
public int getAnnoCount() { return 1; }

@Override 
public String[] getOccursInh() { return occurs_inh; }

@Override 
public String[] getChildTypes() { return childTypes; }

@Override
public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

@Override
public silver.compiler.definition.core.Pminus reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
// Pairs annotation names with ASTs by position; the check runs only when Java assertions are
// enabled.
assert(annotationNames.length == annotationASTs.length);

int ia_silver_core_location = 0;

final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
// Rejects any requested result type that does not unify with Expr before any child is reified.
if (!common.TypeRep.unify(resultType, givenType)) {
	throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:minus AST.");
}

// The arity check must precede the reads of childASTs[0..2] below, which would otherwise go out of
// bounds.
if (childASTs.length != 3) {
	throw new common.exceptions.SilverError("Production silver:compiler:definition:core:minus expected 3 child(ren), but got " + childASTs.length + ".");
}

// The names must equal exactly the single location annotation, so an extra, missing or different
// name is rejected.
if (!java.util.Arrays.equals(annotationNames, new String[] { "silver:core:location" })) {
	throw new common.exceptions.SilverError("Production silver:compiler:definition:core:minus expected " + common.Util.namesToString(new String[] { "silver:core:location" }, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}

Object c_e1 = null;

try {
// Each child is reified against its declared type; a failure is rethrown with the production name,
// the child name, the child count and the index.
c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "e1", 3, 0, e);
}

Object c__G_1 = null;

try {
c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Minus_t"), childASTs[1]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "_G_1", 3, 1, e);
}

Object c_e2 = null;

try {
c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "e2", 3, 2, e);
}

Object a_silver_core_location = null;

try {
// annotationASTs[0] is the location, because the check above allows only that one name.
a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:minus", "silver:core:location", e);
}

return new silver.compiler.definition.core.Pminus(c_e1, c__G_1, c_e2, a_silver_core_location);
}

@Override
public silver.compiler.definition.core.Pminus constructDirect(final Object[] children, final Object[] annos) {
// Takes children and annotations strictly by position with no type or count checks; arrays shorter
// than three and one entries fail with an index error.
int childIndex = 0;
final Object c_e1 = children[childIndex];
childIndex++;
final Object c__G_1 = children[childIndex];
childIndex++;
final Object c_e2 = children[childIndex];
childIndex++;


int annoIndex = 0;
final Object a_silver_core_location = annos[annoIndex];
annoIndex++;


return new silver.compiler.definition.core.Pminus(c_e1, c__G_1, c_e2, a_silver_core_location);
}
}

public static final common.RTTIManager.Prodleton<silver.compiler.definition.core.Pminus> prodleton = new Prodleton();

@Override
public common.RTTIManager.Prodleton<silver.compiler.definition.core.Pminus> getProdleton() { return prodleton; }

public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {public Factory() { super(); }
@Override
public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Same positional mapping as constructDirect, without the origin argument.
return new Pminus(children[0], children[1], children[2], annotations[0]);
}
@Override
public final common.AppTypeRep getType() {

// Describes the function Expr -> Minus_t -> Expr -> Location -> Expr, with three positional
// parameters and "location" as the named annotation.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new java.lang.String[] {"location" }), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Minus_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));

}
@Override
public final String toString() { return "silver:compiler:definition:core:minus"; }
}
public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
}
