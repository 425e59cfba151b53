/*
 * Turns a five-argument function into a chain of five one-argument functions. invoke stores the
 * given function as the only child of a Pcurry5 node and decorates that node. It then returns
 * nested anonymous factories; each one keeps the argument array it was called with and returns the
 * next factory. The fifth factory reads the function back from the decorated node and calls it
 * with the first element of each saved array. Factory is the entry used when curry5 itself is
 * applied as a value, and it passes its first child to invoke.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcurry5 extends FunctionNode  {

public static final int i_f = 0;

/**
 * Sized from the shared Init counter for this function; occurs_local, localAttributes and
 * localInheritedAttributes all use this length, so getNameOfLocalAttr and getLocal accept keys
 * from 0 to num_local_attrs - 1.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_curry5;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * One row per child, matching getNumberOfChildren; the single -1 in childInhContextTypeVars below
 * lines up with that same child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static public final int[] childInhContextTypeVars = new int [] { -1 };
static public final int[] localInhContextTypeVars = new int [num_local_attrs];

	private Object child_f;
/**
 * Forces the stored value with Util.demand and writes the result back into child_f, so later calls
 * return the cached factory without demanding again.
 */
public final NodeFactory<? extends Object> getChild_f() {
	final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(child_f);
	child_f = result;
	return result;
}

public Pcurry5(final Object e__f) {
	super();
	this.child_f = e__f;
}
/**
 * Only index i_f (0) exists; any other index returns null rather than throwing.
 */
public Object getChild(final int index) {
	switch(index) {
	case i_f: return this.getChild_f();
	default: return null; 
	}
}
/**
 * Returns the stored value without forcing it, so until getChild_f has run this may still be an
 * unevaluated thunk.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case i_f: return this.child_f;
	default: return null; 
	}
}
public final int getNumberOfChildren() {
	return 1;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return Pcurry5.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return Pcurry5.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
	return Pcurry5.localAttributes[key];
}
@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:core:curry5"; }

/**
 * Outer stage of the curried chain: the returned factory must be invoked five more times, with one
 * argument array each, before f runs.
 */
public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object e__f) {
	try {
		// Decoration happens once here, so every partial application built from this result shares
		// the same context and the same child f.
		final DecoratedNode context = (new Pcurry5(e__f)).decorate(originCtx);
return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>(){
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Each stage copies args into a separately named final variable because every inner class shadows
// args; the innermost body needs all five arrays at once.
final Object[] arg1 = args;
return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>(){
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
final Object[] arg2 = args;
return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>(){
public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
final Object[] arg3 = args;
return new NodeFactory<NodeFactory<? extends Object>>(){
public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
final Object[] arg4 = args;
return new NodeFactory<Object>(){
public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
final Object[] arg5 = args;
final NodeFactory<? extends Object> result;
// childAsIs(0) reads the child f held by the decorated node built in the outer invoke.
result = (NodeFactory<? extends Object>)context.childAsIs(0);
// Example: curry5(f) applied to [a], then [b], [c], [d] and [e] ends here as f.invoke with {a, b,
// c, d, e}. Only index 0 of each array is used, and demandIndex forces it. Named arguments are
// passed as null.
return result.invoke(originCtx, new Object[]{Util.demandIndex(arg1, 0),Util.demandIndex(arg2, 0),Util.demandIndex(arg3, 0),Util.demandIndex(arg4, 0),Util.demandIndex(arg5, 0)}, null);
}
// Innermost lambda type: a one-argument function from one fixed base type to another; each
// enclosing getType nests one more function arrow in front of this one.
public final TypeRep getType() {	final VarTypeRep tv_2_1 = new VarTypeRep();	final VarTypeRep tv_2_2 = new VarTypeRep();	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66515")), new BaseTypeRep("b66516"));
}
public final String toString() {
	return "lambda at silver:core:Function.sv:27:45";
}
};
}
public final TypeRep getType() {	final VarTypeRep tv_3_1 = new VarTypeRep();	final VarTypeRep tv_3_2 = new VarTypeRep();	final VarTypeRep tv_3_3 = new VarTypeRep();	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66515")), new BaseTypeRep("b66516")));
}
public final String toString() {
	return "lambda at silver:core:Function.sv:27:36";
}
};
}
public final TypeRep getType() {	final VarTypeRep tv_4_1 = new VarTypeRep();	final VarTypeRep tv_4_2 = new VarTypeRep();	final VarTypeRep tv_4_3 = new VarTypeRep();	final VarTypeRep tv_4_4 = new VarTypeRep();	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66513")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66515")), new BaseTypeRep("b66516"))));
}
public final String toString() {
	return "lambda at silver:core:Function.sv:27:27";
}
};
}
public final TypeRep getType() {	final VarTypeRep tv_5_1 = new VarTypeRep();	final VarTypeRep tv_5_2 = new VarTypeRep();	final VarTypeRep tv_5_3 = new VarTypeRep();	final VarTypeRep tv_5_4 = new VarTypeRep();	final VarTypeRep tv_5_5 = new VarTypeRep();	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66512")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66513")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66515")), new BaseTypeRep("b66516")))));
}
public final String toString() {
	return "lambda at silver:core:Function.sv:27:18";
}
};
}
public final TypeRep getType() {	final VarTypeRep tv_6_1 = new VarTypeRep();	final VarTypeRep tv_6_2 = new VarTypeRep();	final VarTypeRep tv_6_3 = new VarTypeRep();	final VarTypeRep tv_6_4 = new VarTypeRep();	final VarTypeRep tv_6_5 = new VarTypeRep();	final VarTypeRep tv_6_6 = new VarTypeRep();	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66511")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66512")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66513")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b66515")), new BaseTypeRep("b66516"))))));
}
public final String toString() {
	return "lambda at silver:core:Function.sv:27:9";
}
};
} catch (final Throwable t) {
	// Only failures during decoration or factory construction reach this handler; the nested
	// invoke bodies run later, outside this try.
	throw new TraceException("Error while evaluating function silver:core:curry5", t);
}
}
/**
 * Shared instance through which curry5 is called as a first-class value.
 */
public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> factory = new Factory();

public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> {
	public Factory() { super(); }
	public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Only children[0] is read; any further elements and the named arguments are ignored.
		return Pcurry5.invoke(originCtx, children[0]);
	}
	/**
	 * Type of curry5 itself: it takes a five-parameter function with argument types tv_1_1 to
	 * tv_1_5 and result tv_1_6. It returns a nested chain of one-argument functions over the same
	 * variables, so unification ties each stage's input to the matching parameter.
	 */
	public final AppTypeRep getType() {	final VarTypeRep tv_1_1 = new VarTypeRep();	final VarTypeRep tv_1_2 = new VarTypeRep();	final VarTypeRep tv_1_3 = new VarTypeRep();	final VarTypeRep tv_1_4 = new VarTypeRep();	final VarTypeRep tv_1_5 = new VarTypeRep();	final VarTypeRep tv_1_6 = new VarTypeRep();	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), tv_1_1), tv_1_2), tv_1_3), tv_1_4), tv_1_5), tv_1_6)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), tv_1_1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), tv_1_2), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), tv_1_3), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), tv_1_4), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), tv_1_5), tv_1_6))))));
	}
	public String toString() { return "silver:core:curry5"; }
}

}
