/*
 * Defines the Expr node for the syntax `Silver_TypeExpr { TypeExpr }`, holding its four children
 * lazily and forcing each one on first access. Its forward, built by evalForward, undecorates the
 * decorated TypeExpr child, reflects it with Preflect and passes that value, together with this
 * node's location, to Ptranslate. The per-production tables are static and shared by every
 * instance, and initProductionAttributeDefinitions fills the unparse equation into them. The
 * nested Prodleton rebuilds the node from a reflected AST after checking its type, child count and
 * annotation names. The Factory builds it from positional arrays.
 */
package silver.compiler.extension.silverconstruction;

import common.NodeFactory;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.syntax.NTypeExpr;

/**
 * AST:
		top::Expr ::= 'Silver_TypeExpr' '{' ast::TypeExpr '}' 
 */
public final class PquoteTypeExpr extends NExpr {

/**
 * Child positions used by getChild, getChildLazy and childInheritedAttributes; the TypeExpr child
 * sits at 2, between the two braces.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_ast = 2;
public static final int i__G_0 = 3;
/**
 * Only the nonterminal child has a type name here; the keyword and brace positions are terminals
 * and stay null.
 */
public static final String[] childTypes = {
	null,
	null,
	"silver:compiler:definition:type:syntax:TypeExpr",
	null
};
/**
 * This count sizes occurs_local, localAttributes, localInheritedAttributes and
 * localInhContextTypeVars, so all four arrays share one index space.
 */
public static final int num_local_attrs = silver.compiler.extension.silverconstruction.Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteTypeExpr;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every node of this production reads the same equations by index
 * through the getters below.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
/**
 * There is one slot per child, but only slot 2 gets an array in the static block, so
 * getChildInheritedAttributes returns null for the three terminal positions.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Each of the four children has -1 here.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Sized by TypeExpr's inherited-attribute count because the ast child is the only nonterminal that
// these tables give inherited attributes to.
childInheritedAttributes[2] = new common.Lazy[NTypeExpr.num_inh_attrs];
}

/**
 * Children are typed Object so a slot can hold either an unevaluated thunk or an already forced
 * value; each getter overwrites its slot with the forced result.
 */
private Object keyword;
private Object openBrace;
private Object ast;
private Object closeBrace;


/**
 * The origin argument is not stored; only the location goes to the superclass.
 */
public PquoteTypeExpr(final silver.core.NOriginInfo origin, final Object keyword, final Object openBrace, final Object ast, final Object closeBrace, final Object location) {
	super(location);

	this.keyword = keyword;
	this.openBrace = openBrace;
	this.ast = ast;
	this.closeBrace = closeBrace;
}

/**
 * Same as the main constructor with a null origin.
 */
public PquoteTypeExpr(final Object keyword, final Object openBrace, final Object ast, final Object closeBrace, final Object location) {
	this(null, keyword, openBrace, ast, closeBrace, location);
}
/**
 * Forces the stored keyword with Util.demand, casts it to the terminal type and writes it back, so
 * later calls skip the forcing; the other three getters follow the same steps.
 */
public final silver.compiler.extension.silverconstruction.TSilverTypeExpr_t getChild__G_3() {
	silver.compiler.extension.silverconstruction.TSilverTypeExpr_t result = (silver.compiler.extension.silverconstruction.TSilverTypeExpr_t)common.Util.demand(keyword);
	keyword = result;
	return result;
}

public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
	silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)common.Util.demand(openBrace);
	openBrace = result;
	return result;
}

public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ast() {
	silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(ast);
	ast = result;
	return result;
}

public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
	silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)common.Util.demand(closeBrace);
	closeBrace = result;
	return result;
}

/**
 * Forcing accessor by position: 0 keyword, 1 open brace, 2 ast, 3 close brace; any other index
 * returns null rather than throwing.
 */
public Object getChild(final int i) {
	switch (i) {
	case 0: return this.getChild__G_3();
	case 1: return this.getChild__G_2();
	case 2: return this.getChild_ast();
	case 3: return this.getChild__G_0();
	default: return null;
	}
}

/**
 * Returns the raw slot without forcing, so the result is a thunk or a value depending on whether
 * the matching getter has already run.
 */
public Object getChildLazy(final int i) {
	switch (i) {
	case 0: return keyword;
	case 1: return openBrace;
	case 2: return ast;
	case 3: return closeBrace;
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 4;
}
/**
 * Reads the shared table; a slot that initProductionAttributeDefinitions never filled comes back
 * null.
 */
public common.Lazy getSynthesized(final int i) {
	return synthesizedAttributes[i];
}

public common.Lazy[] getLocalInheritedAttributes(final int index0) {
	return localInheritedAttributes[index0];
}

public common.Lazy[] getChildInheritedAttributes(final int index) {
	return childInheritedAttributes[index];
}
/**
 * Returning true lets attributes that this production does not define be answered by the tree that
 * evalForward builds.
 */
@Override
public boolean hasForward() {
	return true;
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	// Both arguments are thunks, so nothing is evaluated until Ptranslate demands them; the first
	// reads the location annotation from an undecorated copy of this node.
	return silver.compiler.metatranslation.Ptranslate.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
	return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
	// The second argument undecorates the decorated child at position 2 with Pnew and reflects it
	// with Preflect, so Ptranslate receives a reflected AST value rather than the syntax node
	// itself.
	return silver.reflect.util.Preflect.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
	return common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)));
}
}));
}
}));
}
@Override
public common.Lazy getForwardInheritedAttributes(final int i) {
	return forwardInheritedAttributes[i];
}

public common.Lazy getLocal(final int i) {
	return localAttributes[i];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(int i) {
	return occurs_local[i];
}

public String getName() {
	return "silver:compiler:extension:silverconstruction:quoteTypeExpr";
}

/**
 * Forces all four children and unifies each with its expected type in order; the first mismatch
 * raises a TraceException naming that child, and if all match the result type is Expr.
 */
public final common.TypeRep getType() {
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:SilverTypeExpr_t"), common.Reflection.getType(this.getChild__G_3()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_ast()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
}
/**
 * Installs the unparse equation at the Expr unparse index of the shared table; getSynthesized on
 * that index returns null until this has run.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
public Object eval(final common.DecoratedNode context) {
	common.OriginContext originCtx = context.originCtx;
	// The text is the keyword and open brace, then the child's unparse, then a closing brace; for
	// a child unparse of "Integer" the result is "Silver_TypeExpr {Integer}", with no space before
	// the closing brace.
	return new common.StringCatter(new common.StringCatter("Silver_TypeExpr {"), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter("}")));

}
};
}

/**
 * Runtime descriptor that reflection uses to rebuild, name and describe this production.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PquoteTypeExpr> {
@Override
public PquoteTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
	// Each annotation name must pair with exactly one annotation AST.
	assert (annotationNames.length == annotationASTs.length);
	// Index of the location annotation in annotationASTs; it is the only annotation this
	// production takes.
	int location0 = 0;
	
	// sanity check
	common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	// The requested result type is checked against Expr before any child is touched, so a mismatch
	// fails without reifying anything.
	if(! common.TypeRep.unify(resultType, givenType)) {
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quoteTypeExpr AST.");
	}
	// Exactly four child ASTs are required, matching the keyword, open brace, ast and close brace.
	if(childASTs.length != 4) {
		throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:quoteTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
	}
	String[] astExpectedAnnoNames = new String[] {"silver:core:location"};
	// Arrays.equals needs the same names in the same order, so extra, missing or reordered
	// annotations are rejected.
	if(! java.util.Arrays.equals(annotationNames, astExpectedAnnoNames)){
	  throw new common.exceptions.SilverError("Production " + "silver:compiler:extension:silverconstruction:quoteTypeExpr" + " expected " + common.Util.namesToString(astExpectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	}
	
	// reify the decorated children:
	Object keyword;
	// Each child is reified against its expected type; a failure is rethrown with the production
	// name, child name, child count 4 and the child's position.
	try {	
		keyword = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:SilverTypeExpr_t"), childASTs[0]);
	} catch(common.exceptions.SilverException aex) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr" , "_G_3" , 4 , 0 , aex);
	}
	Object openBrace;
	try {	
		openBrace = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
	} catch(common.exceptions.SilverException aex) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr" , "_G_2" , 4 , 1 , aex);
	}
	Object ast;
	try {	
		ast = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
	} catch(common.exceptions.SilverException aex) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr" , "ast" , 4 , 2 , aex);
	}
	Object closeBrace;
	try {	
		closeBrace = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
	} catch(common.exceptions.SilverException aex) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr" , "_G_0" , 4 , 3 , aex);
	}

	// reify the annotations:	
	Object location;
	try {
		location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[location0]);
	} catch(common.exceptions.SilverException aex) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr", "silver:core:location", aex);
	}

	// Built through the constructor without an origin, so the node carries no origin information.
	PquoteTypeExpr result = new PquoteTypeExpr(keyword, openBrace, ast, closeBrace, location);
	return result;
}

@Override
public PquoteTypeExpr constructDirect(final Object[] children, final Object[] annos) {
	// Children are read in order keyword, open brace, ast, close brace, and the index is reset to
	// 0 for the annotations; the array lengths are not checked, so a short array throws
	// ArrayIndexOutOfBoundsException.
	int index = 0;
	Object keyword = (Object) children[index];
	index++;

	Object openBrace = (Object) children[index];
	index++;

	Object ast = (Object) children[index];
	index++;

	Object closeBrace = (Object) children[index];
	index++;

	index = 0;
	Object location = (Object) annos[index];
	index++;

	return new PquoteTypeExpr(keyword, openBrace, ast, closeBrace, location);
}

public String getName() {
	return "silver:compiler:extension:silverconstruction:quoteTypeExpr";
}
public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
	return NExpr.nonterminalton;
}
public String getTypeUnparse() {
	return "top::Expr ::= 'Silver_TypeExpr' '{' ast::TypeExpr '}' ";
}
public int getChildCount() {
	return 4;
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

@Override
public common.RTTIManager.Prodleton<PquoteTypeExpr> getProdleton() {
	return prodleton;
}
/**
 * Single shared descriptor, returned by getProdleton for every instance.
 */
public static final common.RTTIManager.Prodleton<PquoteTypeExpr> prodleton = new Prodleton();

public static final class Factory extends common.NodeFactory<NExpr> {
@Override
public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// Maps children 0 to 3 to keyword, open brace, ast and close brace, and annotations[0] to
	// location.
	return new PquoteTypeExpr(children[0], children[1], children[2], children[3], annotations[0]);
}

@Override
public final common.AppTypeRep getType() {
	// Curried type: a function of arity 4 with the named parameter location, applied in turn to
	// the four child types, then Location, and finally the result type Expr.
	return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:silverconstruction:SilverTypeExpr_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")),new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
}

@Override
public final String toString() { return "silver:compiler:extension:silverconstruction:quoteTypeExpr"; }
};
/**
 * Shared factory instance for building this production from argument arrays.
 */
public static final NodeFactory<NExpr> factory = new Factory();
}
