/*
 * Turns a string into an anchor-friendly form by replacing every space, square bracket, angle
 * bracket and parenthesis with an underscore. The static invoke wraps the argument in a decorated
 * node and then nests seven substitutions, each taking the previous result as a lazy thunk. As a
 * result the closing-parenthesis pass runs on the raw input first and the space pass runs last.
 * The Factory lets the function be called as a first-class value, with its argument passed in an
 * array.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

// function sanitizeAnchor
//	String ::= n::String
public final class PsanitizeAnchor extends common.FunctionNode {
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_sanitizeAnchor;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
public static final int i_n = 0;
/**
 * Holds the argument either unevaluated or, once getChild_n has forced it, as the resulting
 * StringCatter.
 */
private Object n;

public PsanitizeAnchor(final Object __n) {
	n = __n;
}
public final StringCatter getChild_n() {
	// Forcing stores the result back into the field, so later calls skip re-evaluation.
	StringCatter tmpn = (StringCatter)common.Util.demand(n);
	n = tmpn;
	return tmpn;
}
public Object getChild(final int i) {
	switch(i) {
		case 0: return getChild_n();
		default: return null;
	}
}
public Object getChildLazy(final int i) {
	switch(i) {
		case 0: return n;
		default: return null;
	}
}
public final int getNumberOfChildren() { return 1; }
public common.Lazy[] getLocalInheritedAttributes(final int attr) { return localInheritedAttributes[attr]; }
public common.Lazy[] getChildInheritedAttributes(final int attr) { return childInheritedAttributes[attr]; }
public common.Lazy getLocal(final int attr) { return localAttributes[attr]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
public String getName() { return "silver:compiler:extension:doc:core:sanitizeAnchor"; }
public static StringCatter invoke(final common.OriginContext originCtx, Object n) {
try {
	// The decorated node supplies childAsIsLazy(0), which hands the argument on without forcing
	// it.
	final DecoratedNode context = new PsanitizeAnchor(n).decorate(originCtx);
		// Worked example for "f (a b)": the ")" pass gives "f (a b_" and the "(" pass gives "f _a
		// b_". The angle and square bracket passes leave it unchanged, and the final " " pass
		// gives "f__a_b_".
		return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(" "), new common.StringCatter("_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { 
	public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("["), new common.StringCatter("_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { 
	public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("]"), new common.StringCatter("_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { 
	public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("<"), new common.StringCatter("_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { 
	public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(">"), new common.StringCatter("_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { 
	public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("("), new common.StringCatter("_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { 
	public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(")"), new common.StringCatter("_"), context.childAsIsLazy(0)); } }));
	} }));
	} }));
	} }));
	} }));
	} }));
} catch (final Throwable t) {
	// Any Throwable raised while evaluating the substitutions here is wrapped with the function
	// name for the trace.
	throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:sanitizeAnchor", t);
}
}
public static final NodeFactory<StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<StringCatter> {
public Factory() {}
public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
 // Only the first element of children is used, and annotations are ignored.
 return PsanitizeAnchor.invoke(originCtx, children[0]);
}
public final AppTypeRep getType() {
// Encodes the type String -> String: a one-argument function type applied to String, then to the
// String result.
return new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String"))), new BaseTypeRep("String"));
}
public final String toString() {
return "silver:compiler:extension:doc:core:sanitizeAnchor";
}
}
}
