/*
 * Models a string-literal pattern in the rewrite AST, holding one lazily stored string child that
 * is cached once forced. Shared static attribute tables, filled by
 * initProductionAttributeDefinitions, give it a pp attribute that renders the escaped string. They
 * also give it a substitution attribute that tests the inherited matchWith AST. That test
 * decorates the AST and follows forwards until it reaches a PstringAST, then compares that node's
 * string with this pattern's. Equal strings yield just an empty list, and anything else yields
 * nothing. The nested Prodleton reifies a node from a generic AST after checking its type, child
 * count and annotations, and Factory builds one from a children array.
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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PescapeString;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PstringASTPattern extends NASTPattern {
/**
 * Position of the only child; the attribute code reads it as childAsIsLazy(0).
 */
public static final int i_s = 0;

public static final String[] childTypes = {null};
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_stringASTPattern;

public static final String[] occurs_local = 
	new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot for the one child, and initProductionAttributeDefinitions assigns nothing to it.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[]{
	/*s*/-1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Either the thunk passed in or, after getChild_s, the forced StringCatter.
 */
private Object child_s;

public PstringASTPattern(final NOriginInfo origin, final Object _c_s) {
super();
child_s = _c_s;

}

public PstringASTPattern(final Object _c_s) {
this(null,_c_s);

}

/**
 * Forces the child and caches it in the field so it is evaluated at most once; a value that is not
 * a StringCatter fails the cast.
 */
public final StringCatter getChild_s() {
StringCatter result = (StringCatter)Util.demand(this.child_s);
this.child_s = result;
return result;
}

@Override
public Object getChild(final int i) {
switch(i){
case 0: return this.getChild_s();
}
return null;
}

/**
 * Returns the field as stored, which may still be unevaluated.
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
 * This production never forwards, so evalForward throws if it is called.
 */
@Override
public boolean hasForward() { return false; }

public Node evalForward(DecoratedNode context) { 
throw new SilverInternalError("Production silver:rewrite:stringASTPattern erroneously claimed to forward");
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
return "silver:rewrite:stringASTPattern";
}

/**
 * Forcing the child is part of computing the type; if its type fails to unify with String the
 * error is wrapped with the child name s.
 */
@Override
public final TypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType((getChild_s())))) { throw new SilverInternalError("Unification failed."); }} catch(SilverException e) { throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:stringASTPattern'", e); }
return new BaseTypeRep("silver:rewrite:ASTPattern");
}
/**
 * Assigns the pp and substitution entries of the shared table; until it runs those entries are
 * null.
 */
static void initProductionAttributeDefinitions() {

// Lazily escapes the child string with PescapeString, wraps it in Ptext and passes it through the
// Show Document instance's pp member; nothing is forced until pp is demanded.
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context){
OriginContext originCtx = context.originCtx; return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
.getMember_pp().invoke(new OriginContext(context.undecorate(), null)
, new Object[]{new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){return new Ptext(new Thunk(
new Thunk.Evaluable<Object>(){public final Object eval(){return PescapeString.invoke(new OriginContext(context.undecorate(), null)
, (Object)((context.childAsIsLazy(0))));}}));}})}, null);
}};
// Yields a Maybe of a substitution list: just([]) when the matched AST is a string AST with the
// same text, otherwise nothing. For example, pattern "x" against stringAST("x") gives just([]),
// and against stringAST("y") gives nothing.
synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context){
OriginContext originCtx = context.originCtx; return new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){
// The AST to test comes from the inherited matchWith attribute and is copied for attribute access;
// it is only read when the pattern match below runs.
Thunk<NAST> matchExpr = new Thunk(new Thunk.Evaluable<NAST>(){public final NAST eval(){return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)(context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)));
}});
return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){
// Shared failure result for every non-match path; it evaluates to nothing, so a failed match
// returns nothing.
Thunk<NMaybe> matchFail = new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){return (NMaybe) Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:71:4\n")));
}
});return new Pnothing();
}
}).eval();}
});
// Evaluated immediately with the matchWith AST decorated with no inherited attributes; the loop
// walks that decorated node and its forwards.
return new PatternLazy<DecoratedNode,NMaybe>(){
	public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		loop: while(true) {
			final DecoratedNode scrutinee = scrutineeIter;
			Node scrutineeNode = scrutinee.undecorate();
			// Only a PstringAST is compared directly; any other node falls through to the forward
			// check.
			if(scrutineeNode instanceof PstringAST) {
// Reads the scrutinee's string child lazily, so it is only forced by the equality test.
Thunk<StringCatter> pvS1 = (new Thunk(
	new Thunk.Evaluable<StringCatter>(){public StringCatter eval(){return (StringCatter) scrutinee.childAsIs(0);}}));
return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){
Thunk<NMaybe> matchFailInner = new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){return (NMaybe)matchFail.eval();
}});
// Compares this pattern's lazy child with the scrutinee's string using the String Eq instance;
// true gives just(nil), an empty substitution, and false takes matchFailInner, which defers to
// matchFail.
return ((Boolean) new Thunk(new Thunk.Evaluable<Boolean>(){public final Boolean eval(){
Thunk<StringCatter> s1 = new Thunk(new Thunk.Evaluable<StringCatter>(){public final StringCatter eval(){return (StringCatter)pvS1.eval();
}});
return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.undecorate(), null)
, new Object[]{((context.childAsIsLazy(0))), s1}, null);
}}).eval()).booleanValue() ? (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>(){public final NMaybe eval(){new Thunk(new Thunk.Evaluable<StringCatter>(){public final StringCatter eval(){return (StringCatter)pvS1.eval();
}});return new Pjust(ConsCell.nil);
}
}).eval()
:  (NMaybe) matchFailInner.eval();
}
}).eval();
			}
// A node that is not a string AST may forward to one, so the loop retries on its forward; the loop
// stops at the first PstringAST or at a node with no forward.
if(scrutineeIter.undecorate().hasForward()) {
scrutineeIter = scrutineeIter.forward();
continue loop;
}
// Reached when the chain of forwards ends without a PstringAST.
return (NMaybe) matchFail.eval();
		}
	}
}.eval((context), ((NAST)matchExpr.eval()).decorate(context, (Lazy[]) null));
}}).eval();
}}).eval();
}};

}
/**
 * Single shared instance the reflection machinery uses to reify and construct this production.
 */
public static final RTTIManager.Prodleton<PstringASTPattern> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PstringASTPattern> {
/**
 * Rejects, in order, a requested type that does not unify with ASTPattern, any child count other
 * than 1, and any annotation; for example, three child ASTs throw "expected 1 child(ren), but got
 * 3."
 */
@Override
public PstringASTPattern reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType;
givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() +
", but found " + givenType.toString() + " production silver:rewrite:stringASTPattern AST.");
}
if(childASTs.length != 1) {
throw new SilverError("Production silver:rewrite:stringASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = new String[]{
};
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:rewrite:stringASTPattern expected " +
Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
Util.namesToString(annotationNames, "none") + ".");
}
Object c_s = null;
// The single child AST is reified as a String; failures are wrapped naming child s at position 0
// of 1.
try {
c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);} catch(SilverException e) { throw new ChildReifyTraceException("silver:rewrite:stringASTPattern", "s", 1, 0, e); }
return new PstringASTPattern(c_s);
}

@Override
public PstringASTPattern constructDirect(final Object[] children, final Object[] annos) {
// Reads just children[0]; annos is ignored and the counter does not change the result.
int counter = 0;
 Object c_s = children[counter];
counter++;
counter = 0;
 return new PstringASTPattern(c_s);

}

public String getName() {
return "silver:rewrite:stringASTPattern";
}

@Override
public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
return NASTPattern.nonterminalton;
}

@Override
public String getTypeUnparse() {
return "top::ASTPattern ::= s::String ";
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
public RTTIManager.Prodleton<PstringASTPattern> getProdleton() {
return prodleton;
}

/**
 * Builds nodes from positional children, using only children[0]; getType describes a one-argument
 * function from String to ASTPattern with no annotations.
 */
public static final NodeFactory<NASTPattern> factory = new Factory();
public static final class Factory extends NodeFactory<NASTPattern> {
public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new silver.rewrite.PstringASTPattern(children[0]);
}
public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPattern"));

}
public final String toString() {
return "silver:rewrite:stringASTPattern";
}
}

}
