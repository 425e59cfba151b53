/*
 * Builds the syntax-tree node for a type class declaration written without a constraint list: a
 * 'class' keyword, a QNameType name, one TypeExpr variable and a ClassBody between braces, plus a
 * location annotation. Children are held as possibly lazy objects and are forced on first access
 * through typed getters, which then cache the forced value. The only attribute equation defined
 * here is unparse, and the node declares a forward to a PtypeClassDcl built with an empty
 * constraint list and a made-up '=>' token. Static tables shared by all instances hold the
 * attribute equations, and the nested Prodleton and Factory rebuild nodes from ASTs or raw arrays
 * in the same child order.
 */
package silver.compiler.definition.core;

public final class PtypeClassDclNoCL extends silver.compiler.definition.core.NAGDcl {
/**
 * Child index constants in source order; they must match the cases in getChild, getChildLazy and
 * the positions used by evalForward, reify and the Factory.
 */
public static final int i__G_5 = 0;
public static final int i_id = 1;
public static final int i_var = 2;
public static final int i__G_2 = 3;
public static final int i_body = 4;
public static final int i__G_0 = 5;
/**
 * One entry per child position; only the nonterminal children (1, 2 and 4) carry a type name,
 * while the three terminal tokens are null.
 */
public static final String[] childTypes = {null,"silver:compiler:definition:core:QNameType","silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:ClassBody",null};
/**
 * The count comes from Init, so occurs_local, localAttributes, localInheritedAttributes and
 * localInhContextTypeVars are all sized to the same number of local attributes.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_typeClassDclNoCL;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by the AGDcl inherited-attribute numbering, so the array lengths depend on the
 * nonterminal, not on this production.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
/**
 * Outer index is the child position 0 to 5; an inner array exists only where the static block
 * creates one, so terminal positions stay null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * A value of -1 is kept for each of the six children.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Each inner array is sized by the inherited-attribute count of that child's own nonterminal, so
// an equation for child 1 is stored at an NQNameType index.
childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NClassBody.num_inh_attrs];
}

/**
 * Each child field first holds whatever the constructor was given, often a thunk, and is replaced
 * by the forced value once its getter runs.
 */
private Object child_classKwd;
private Object child_id;
private Object child_var;
private Object child_lCurly;
private Object child_body;
private Object child_rCurly;

/**
 * The location argument goes to the superclass; the six children are stored unforced, so building
 * the node evaluates nothing.
 */
public PtypeClassDclNoCL(final silver.core.NOriginInfo origin, Object c_classKwd, Object c_id, Object c_var, Object c_lCurly, Object c_body, Object c_rCurly, Object location) {
super(location);
this.child_classKwd = c_classKwd;
this.child_id = c_id;
this.child_var = c_var;
this.child_lCurly = c_lCurly;
this.child_body = c_body;
this.child_rCurly = c_rCurly;
}
/**
 * Convenience form that supplies a null origin and keeps the same child order.
 */
public PtypeClassDclNoCL(Object c_classKwd, Object c_id, Object c_var, Object c_lCurly, Object c_body, Object c_rCurly, Object location) {
this(null, c_classKwd, c_id, c_var, c_lCurly, c_body, c_rCurly, location);
}

/**
 * Forces the stored child with Util.demand and casts it to its token type; a wrong kind of object
 * fails here with a ClassCastException.
 */
public final silver.compiler.definition.core.TClass_kwd getChild__G_5() {
	silver.compiler.definition.core.TClass_kwd result = (silver.compiler.definition.core.TClass_kwd)common.Util.demand(child_classKwd);
	child_classKwd = result; // Overwrite thunk for GC purposes. 
	return result;
}
public final silver.compiler.definition.core.NQNameType getChild_id() {
	silver.compiler.definition.core.NQNameType result = (silver.compiler.definition.core.NQNameType)common.Util.demand(child_id);
	child_id = result; // Overwrite thunk for GC purposes. 
	return result;
}
public final silver.compiler.definition.type.syntax.NTypeExpr getChild_var() {
	silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_var);
	child_var = result; // Overwrite thunk for GC purposes. 
	return result;
}
public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
	silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)common.Util.demand(child_lCurly);
	child_lCurly = result; // Overwrite thunk for GC purposes. 
	return result;
}
public final silver.compiler.definition.core.NClassBody getChild_body() {
	silver.compiler.definition.core.NClassBody result = (silver.compiler.definition.core.NClassBody)common.Util.demand(child_body);
	child_body = result; // Overwrite thunk for GC purposes. 
	return result;
}
public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
	silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)common.Util.demand(child_rCurly);
	child_rCurly = result; // Overwrite thunk for GC purposes. 
	return result;
}
/**
 * Maps an index to the forced child; any index outside 0 to 5 yields null rather than an
 * exception.
 */
public Object getChild(final int index) {
	switch (index) {
	case 0: return getChild__G_5();
	case 1: return getChild_id();
	case 2: return getChild_var();
	case 3: return getChild__G_2();
	case 4: return getChild_body();
	case 5: return getChild__G_0();
	default: return null;
	}
}
/**
 * Returns the stored field without forcing it, so the result may be a thunk before the matching
 * getter has run and the plain value after.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return child_classKwd;
	case 1: return child_id;
	case 2: return child_var;
	case 3: return child_lCurly;
	case 4: return child_body;
	case 5: return child_rCurly;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 6;
}
/**
 * Looks up the shared equation table; an index whose equation was never installed returns null.
 */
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
/**
 * Always true, so callers are expected to consult evalForward for attributes not defined here.
 */
@Override
public boolean hasForward(){
return true;
}
/**
 * Builds the forward in the child order of PtypeClassDcl: keyword, constraint list, arrow token,
 * name, variable, open brace, body, close brace, then location.
 */
public common.Node evalForward(final common.DecoratedNode context) {
// The keyword and the two braces are passed as they stand from this node, while the name, variable
// and body go through transformUndecorate on their decorated lazy forms.
return new silver.compiler.definition.core.PtypeClassDcl(context.childAsIsLazy(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public Object eval() {
// The empty constraint list takes its location from the location annotation of the node produced
// by Pnew on this context.
return new silver.compiler.definition.type.syntax.PnilConstraint(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public Object eval() {
return ((silver.core.Alocation)(common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
}}));
}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public Object eval() {
// The arrow token has no source text of its own, so it is given the literal "=>" and a location
// from PbogusLoc.
return new silver.compiler.definition.core.TCtxArrow_t(new common.StringCatter("=>"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
}}), common.Thunk.<silver.compiler.definition.core.NQNameType>transformUndecorate(context.<silver.compiler.definition.core.NQNameType>childDecoratedLazy(1)), common.Thunk.<silver.compiler.definition.type.syntax.NTypeExpr>transformUndecorate(context.<silver.compiler.definition.type.syntax.NTypeExpr>childDecoratedLazy(2)), context.childAsIsLazy(3), common.Thunk.<silver.compiler.definition.core.NClassBody>transformUndecorate(context.<silver.compiler.definition.core.NClassBody>childDecoratedLazy(4)), context.childAsIsLazy(5), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
// The forward's own location annotation is worked out the same way as the constraint list's, in a
// separate thunk, so each is evaluated only if demanded.
public Object eval() {
return ((silver.core.Alocation)(common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
}}));
}
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public String getName() {
	return "silver:compiler:definition:core:typeClassDclNoCL";
}
/**
 * Forces every child and checks it unifies with its declared type, in child order, stopping at the
 * first mismatch.
 */
public final common.TypeRep getType() {
	try {
		// A failed unification is raised as an internal error inside the try, so the catch wraps
		// it in a TraceException naming the child, for example '_G_5' for the keyword.
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd"), common.Reflection.getType(getChild__G_5())))
			throw new common.exceptions.SilverInternalError("Unification failed.");

	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:typeClassDclNoCL'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), common.Reflection.getType(getChild_id())))
			throw new common.exceptions.SilverInternalError("Unification failed.");

	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:typeClassDclNoCL'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_var())))
			throw new common.exceptions.SilverInternalError("Unification failed.");

	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'var' of production 'silver:compiler:definition:core:typeClassDclNoCL'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2())))
			throw new common.exceptions.SilverInternalError("Unification failed.");

	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:typeClassDclNoCL'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ClassBody"), common.Reflection.getType(getChild_body())))
			throw new common.exceptions.SilverInternalError("Unification failed.");

	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:typeClassDclNoCL'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0())))
			throw new common.exceptions.SilverInternalError("Unification failed.");

	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:typeClassDclNoCL'", e);
	}
	// When all six checks pass the node's type is the plain AGDcl nonterminal, with no type
	// variables to resolve.
	return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
/**
 * Installs equations into the static tables, so it must run before any instance is asked for
 * unparse, or the lookup yields null.
 */
static void initProductionAttributeDefinitions() {
// The unparse text reads the name, variable and body unparse attributes from the decorated
// children 1, 2 and 4; the terminal children are never consulted.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] =
  new common.Lazy() { public Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    // Unparse prints "class Name Var\n{\nBody\n}". For example, with id "Eq", var "a" and body "", it
    // gives "class Eq a\n{\n\n}". The 'class' keyword is written as literal text.
    return new common.StringCatter(new common.StringCatter("class "), new common.StringCatter(
                ((common.StringCatter)
                  context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType)),
                new common.StringCatter(
                            new common.StringCatter(" "),
                            new common.StringCatter(
                                    ((common.StringCatter)
                                      context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)),
                                    new common.StringCatter(
                                                new common.StringCatter("\n{\n"),
                                                new common.StringCatter(
                                                        ((common.StringCatter)
                                                          context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody)),
                                                        new common.StringCatter("\n}"))))))); } }
;
}
/**
 * Every instance returns the same static Prodleton.
 */
public common.RTTIManager.Prodleton<silver.compiler.definition.core.PtypeClassDclNoCL> getProdleton() {
	return prodleton;
}
/**
 * Handles runtime reflection for this production, turning an AST back into a node and describing
 * the production's shape.
 */
public static final common.RTTIManager.Prodleton<silver.compiler.definition.core.PtypeClassDclNoCL> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.core.PtypeClassDclNoCL> {
/**
 * Checks the requested type, the child count and the annotation names before reifying anything, so
 * a malformed AST fails fast with a SilverError.
 */
public silver.compiler.definition.core.PtypeClassDclNoCL reify(final silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int annoIndex = 0;
common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
// Unification is done against AGDcl, so a resultType that is a type variable also succeeds here.
if (!common.TypeRep.unify(resultType, givenType))
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:typeClassDclNoCL AST.");
// Exactly six child ASTs are required; for example, an AST with five children reports "expected 6
// child(ren), but got 5".
if (childASTs.length != 6)
throw new common.exceptions.SilverError("Production silver:compiler:definition:core:typeClassDclNoCL expected 6 child(ren), but got " + childASTs.length + ".");
// The annotation names must equal this one-element array exactly, in order; an empty or extra name
// list is rejected.
String[] expectedAnnotationNames = new String[] {"silver:core:location"};
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
throw new common.exceptions.SilverError("Production silver:compiler:definition:core:typeClassDclNoCL expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
// Each child is reified against its declared type, and a failure is rethrown with the production
// name, child name, child count and position.
Object reflect_child_classKwd = null;
try { reflect_child_classKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd"), childASTs[0]); } catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "_G_5", 6, 0, e);}
Object reflect_child_id = null;
try { reflect_child_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[1]); } catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "id", 6, 1, e);}
Object reflect_child_var = null;
try { reflect_child_var = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]); } catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "var", 6, 2, e);}
Object reflect_child_lCurly = null;
try { reflect_child_lCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]); } catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "_G_2", 6, 3, e);}
Object reflect_child_body = null;
try { reflect_child_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ClassBody"), childASTs[4]); } catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "body", 6, 4, e);}
Object reflect_child_rCurly = null;
try { reflect_child_rCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[5]); } catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "_G_0", 6, 5, e);}
Object reflect_anno_location = null;
// The location annotation is reified from annotationASTs[0] as a Location; earlier checks ensure
// that array has exactly one element.
try { reflect_anno_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (common.exceptions.SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "silver:core:location", e);}
return new silver.compiler.definition.core.PtypeClassDclNoCL(reflect_child_classKwd, reflect_child_id, reflect_child_var, reflect_child_lCurly, reflect_child_body, reflect_child_rCurly, reflect_anno_location);
}
/**
 * Reads the six children from children in order, then restarts the counter for annos, so annos[0]
 * must be the location; shorter arrays throw ArrayIndexOutOfBoundsException.
 */
public PtypeClassDclNoCL constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object c_classKwd = children[counter];
counter++;
Object c_id = children[counter];
counter++;
Object c_var = children[counter];
counter++;
Object c_lCurly = children[counter];
counter++;
Object c_body = children[counter];
counter++;
Object c_rCurly = children[counter];
counter++;
// Resetting the counter means annotation indices start again from 0 rather than continuing after
// the six children.
counter = 0;
Object c_location = annos[counter];
counter++;
return new PtypeClassDclNoCL(c_classKwd, c_id, c_var, c_lCurly, c_body, c_rCurly, c_location);
}
public String getName() {
return "silver:compiler:definition:core:typeClassDclNoCL";
}
public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
	return silver.compiler.definition.core.NAGDcl.nonterminalton;
}
public String getTypeUnparse() {
	// Human-readable signature of the production, listing the terminal children by their quoted
	// text.
	return "top::AGDcl ::= 'class' id::QNameType var::TypeExpr '{' body::ClassBody '}' ";
}
public int getChildCount() {
	return 6;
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
/**
 * Shared factory for building this production from arrays, typed as the AGDcl nonterminal it
 * produces.
 */
public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
/**
 * The origin context is not passed on; children are taken by position 0 to 5 and the single
 * annotation from position 0.
 */
public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PtypeClassDclNoCL(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}
public final common.AppTypeRep getType() {
// Curried type built from the inside out: a six-argument function with a location annotation is
// applied to each child type in order, then Location, then the AGDcl result.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:ClassBody")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
}
public final String toString() {
return "silver:compiler:definition:core:typeClassDclNoCL";
}
}
}
