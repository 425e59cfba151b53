/*
 * Turns a three-argument function value into a chain of one-argument functions. The static invoke
 * stores the given function as the only child of a new Pcurry3 node, decorates that node, and
 * returns three nested NodeFactory objects. Each inner factory keeps the argument array of the
 * call that created it. The innermost one passes the first element of all three arrays to the
 * wrapped function through the decorated node. Factory exposes the same entry point as a
 * first-class function value with its polymorphic type.
 */
package silver.core;

public final class Pcurry3 extends common.FunctionNode {
public static final int i_f = 0;
public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_curry3;
/**
 * These local-attribute tables are static, so every instance shares them. Their length comes from
 * the count in Init, and this class only reads them.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Has one slot per child. Only key 0 (f) exists, so any other key makes
 * getChildInheritedAttributes throw.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the child as given, which may be unevaluated, until getChild_f replaces it with the forced
 * factory.
 */
private Object f;
public Pcurry3(final Object f) {
super();
this.f = f;

}
/**
 * Forces the child through Util.demand and writes the result back into f. Later calls and
 * getChildLazy then see the forced value instead of the original.
 */
public final common.NodeFactory<? extends Object> getChild_f() {
common.NodeFactory<? extends Object> result = (common.NodeFactory)(common.Util.demand(this.f));
this.f = result;
return result;
}
/**
 * Index 0 is the only child; any other index returns null instead of throwing.
 */
public Object getChild(final int index) {
switch (index) {
case 0:
	return this.getChild_f();
default: 
return null;
}
}
/**
 * Returns f without forcing it, so the result is forced only if getChild_f has already run.
 */
public Object getChildLazy(final int index) {
switch (index) {
case 0:
	return this.f;
default: 
return null;
}
}
public final int getNumberOfChildren() {
return 1;
}
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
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
return "silver:core:curry3";
}

/**
 * Only building and decorating the node happen inside the try. The returned closures run later, so
 * a failure inside the wrapped function is not wrapped in this TraceException. Example:
 * invoke(ctx, f), then calls with x, y and z one at a time, ends in f.invoke(ctx, [x, y, z],
 * null).
 */
public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object f) {
try {
// All three nested closures capture this decorated node and read f back from it through childAsIs.
final common.DecoratedNode context = new Pcurry3(f).decorate(originCtx);
return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends Object>>>() {
public final common.NodeFactory<? extends common.NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] args1, final Object[] namedArgs) {
return new common.NodeFactory<common.NodeFactory<? extends Object>>() {
public final common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
return new common.NodeFactory<Object>() {
public final Object invoke(final common.OriginContext originCtx, final Object[] args3, final Object[] namedArgs) {
// Element 0 of each captured array is demanded only here, once the third argument arrives, so the
// first two arguments stay unevaluated until then. Extra array elements are ignored, and named
// arguments are passed as null.
return ((common.NodeFactory)(context.childAsIs(i_f))).invoke(originCtx, new Object[]{common.Util.demandIndex(args1, 0), common.Util.demandIndex(args2, 0), common.Util.demandIndex(args3, 0)}, null);
}
public final common.TypeRep getType() {
new common.VarTypeRep();
new common.VarTypeRep();
// The innermost stage is a one-argument function from b66504 to b66505.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66504")), new common.BaseTypeRep("b66505"));
}
public final String toString() {
return "lambda at silver:core:Function.sv:19:27";
}
};
}
public final common.TypeRep getType() {
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66503")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66504")), new common.BaseTypeRep("b66505")));
}
public final String toString() {
return "lambda at silver:core:Function.sv:19:18";
}
};
}
public final common.TypeRep getType() {
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
// The outermost closure's type nests three one-argument function types, matching the three calls
// needed before f runs.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66502")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66503")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66504")), new common.BaseTypeRep("b66505"))));
}
public final String toString() {
return "lambda at silver:core:Function.sv:19:9";
}
};
}
catch (final Throwable t) {
// The cause is kept so the trace shows where construction or decoration failed.
throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry3", t);
}
}

public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> {
public Factory() { super(); }
/**
 * Reads only children[0]: an empty array throws ArrayIndexOutOfBoundsException, and named
 * arguments are ignored.
 */
public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
return Pcurry3.invoke(originCtx, children[0]);
}
public final common.AppTypeRep getType() {
common.VarTypeRep typeVar66502 = new common.VarTypeRep();
common.VarTypeRep typeVar66503 = new common.VarTypeRep();
common.VarTypeRep typeVar66504 = new common.VarTypeRep();
common.VarTypeRep typeVar66505 = new common.VarTypeRep();
// Builds fresh type variables on each call. The result maps a function of three arguments a, b, c
// returning d to a -> (b -> (c -> d)), with a to d taken in declaration order.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), typeVar66502), typeVar66503), typeVar66504), typeVar66505)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), typeVar66502), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), typeVar66503), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), typeVar66504), typeVar66505))));
}
public final String toString() { return "silver:core:curry3"; }
}

}
