/*
 * Models a string literal as an expression node in the rewrite AST: one child holds the string,
 * stored as given (possibly still lazy) and cached once forced. Attribute behaviour lives in
 * static tables shared by every instance, which initProductionAttributeDefinitions fills. The pp
 * attribute renders the escaped string as a text document, and value rebuilds it as a PstringAST
 * over the same lazy child. The nested Prodleton rebuilds a node from a generic AST after checking
 * its type, child count and annotations, while Factory builds one straight from a children array.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PescapeString;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PstringASTExpr extends NASTExpr {
/**
 * Index of the sole child; the attribute definitions below read it as childAsIsLazy(0).
 */
public static final int i_s = 0;

public static final String[] childTypes = {null};
/**
 * Comes from Init and sizes every local-attribute array below, so they always agree in length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_stringASTExpr;

public static final String[] occurs_local = 
	new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot for the one child; initProductionAttributeDefinitions sets no entry in it, so the slot
 * for s stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[]{
	/*s*/-1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either an unevaluated thunk or the forced StringCatter; getChild_s overwrites it with the
 * forced value.
 */
private Object child_s;

/**
 * Stores the child as passed; nothing is evaluated at construction time.
 */
public PstringASTExpr(final NOriginInfo origin, final Object _c_s) {
super();
child_s = _c_s;

}

public PstringASTExpr(final Object _c_s) {
this(null,_c_s);

}

/**
 * Util.demand forces the child and the result is written back, so later calls and getChildLazy see
 * the evaluated string instead of re-running the thunk; a non-StringCatter value fails the cast
 * here.
 */
public final StringCatter getChild_s() {
StringCatter result = (StringCatter)Util.demand(this.child_s);
this.child_s = result;
return result;
}

/**
 * Only index 0 exists; any other index returns null instead of throwing.
 */
@Override
public Object getChild(final int i) {
switch(i){
case 0: return this.getChild_s();
}
return null;
}

/**
 * Returns the raw field, which is still a thunk until getChild_s has run once.
 */
@Override
public Object getChildLazy(final int i) {
switch(i){
case 0: return this.child_s;
}
return null;
}

@Override
public final int getNumberOfChildren() {
return 1;
}

public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * Since this reports no forward, callers should not reach evalForward, which throws if they do.
 */
@Override
public boolean hasForward() { return false; }

public Node evalForward(DecoratedNode context) { 
throw new SilverInternalError("Production silver:rewrite:stringASTExpr erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }

public Lazy getLocal(final int key) {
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
return "silver:rewrite:stringASTExpr";
}

/**
 * Forces the child and checks that its runtime type unifies with String; a failure is rethrown as
 * a TraceException naming child s, otherwise the result is always the ASTExpr base type.
 */
@Override
public final TypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType((getChild_s())))) { throw new SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:stringASTExpr'", e); }
return new BaseTypeRep("silver:rewrite:ASTExpr");
}
/**
 * Until this runs, the shared synthesizedAttributes entries it assigns are null for every
 * instance.
 */
static void initProductionAttributeDefinitions() {

// Each stage is wrapped in a Thunk, so the child string is only forced when the escaped text is
// needed: PescapeString escapes it, Ptext wraps the result, and the Show Document instance's pp
// member turns that into the attribute value.
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context){
OriginContext originCtx = context.originCtx; return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
.getMember_pp().invoke(new OriginContext(context.undecorate(), null)
, new Object[]{new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){return new Ptext(new Thunk(
new Thunk.Evaluable<Object>(){public final Object eval(){return PescapeString.invoke(new OriginContext(context.undecorate(), null)
, (Object)((context.childAsIsLazy(0))));}}));}})}, null);
}};
// Builds a PstringAST over the same lazy child, so evaluating value does not force the string; the
// origin is taken from the undecorated node.
synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context){
OriginContext originCtx = context.originCtx; return new PstringAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true)
, (Object)((context.childAsIsLazy(0))));
}};

}
/**
 * Single shared instance used by the reflection machinery to reify and construct this production.
 */
public static final RTTIManager.Prodleton<PstringASTExpr> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PstringASTExpr> {
/**
 * Checks run in order: the requested type must unify with ASTExpr, then exactly one child AST is
 * required, then the annotation list must be empty; for example two child ASTs throw "expected 1
 * child(ren), but got 2."
 */
@Override
public PstringASTExpr reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType;
givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() +
", but found " + givenType.toString() + " production silver:rewrite:stringASTExpr AST.");
}
if(childASTs.length != 1) {
throw new SilverError("Production silver:rewrite:stringASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
}
// Empty, so Arrays.equals passes only when annotationNames is also empty; any annotation at all is
// rejected.
String[] expectedAnnotationNames = new String[]{
};
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:rewrite:stringASTExpr expected " +
Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
Util.namesToString(annotationNames, "none") + ".");
}
Object c_s = null;
// The child AST is reified as a String under the given rules; a failure is wrapped with the
// production name, child s and its position 0 of 1.
try {
c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);} catch(SilverException e) { throw new ChildReifyTraceException("silver:rewrite:stringASTExpr", "s", 1, 0, e); }
return new PstringASTExpr(c_s);
}

/**
 * Only children[0] is read and annos is not consulted; the counter does not affect the result.
 */
@Override
public PstringASTExpr constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
 Object c_s = children[counter];
counter++;
counter = 0;
 return new PstringASTExpr(c_s);

}

public String getName() {
return "silver:rewrite:stringASTExpr";
}

@Override
public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
return NASTExpr.nonterminalton;
}

@Override
public String getTypeUnparse() {
return "top::ASTExpr ::= s::String ";
}

@Override
public int getChildCount() {
return 1;
}

@Override
public int getAnnoCount() {
return 0;
}

@Override
public String[] getOccursInh() {
return occurs_inh;
}

@Override
public String[] getChildTypes() {
return childTypes;
}

@Override
public Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}

}

@Override
public RTTIManager.Prodleton<PstringASTExpr> getProdleton() {
return prodleton;
}

/**
 * Builds nodes from positional children, reading only children[0]; its type is a one-argument
 * function from String to ASTExpr with no annotation names.
 */
public static final NodeFactory<NASTExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NASTExpr> {
public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new silver.rewrite.PstringASTExpr(children[0]);
}
public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTExpr"));

}
public final String toString() {
return "silver:rewrite:stringASTExpr";
}
}

}
