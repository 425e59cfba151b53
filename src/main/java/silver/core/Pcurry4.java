/*
 * Turns a four-argument function value into four successive one-argument calls. The static invoke
 * stores the function as the only child of a new Pcurry4 node and decorates it. It then returns
 * four nested NodeFactory closures, each closing over the argument array it was given. Only the
 * fourth call reaches the wrapped function, which receives the first element of each of the four
 * arrays in call order. Factory wraps invoke so the curried form can itself be passed around as a
 * function value, and the static attribute tables are shared by all instances.
 */
package silver.core;

public final class Pcurry4 extends common.FunctionNode {
public static final int i_f = 0;
public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_curry4;
/**
 * The local tables are static and sized from the count in Init, so all Pcurry4 nodes share one
 * copy; this class only reads them.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Holds exactly one entry for the single child f. Keys other than 0 throw on lookup.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Starts as whatever the caller passed, which may be unevaluated. After getChild_f it holds the
 * forced factory.
 */
private Object f;
public Pcurry4(final Object f) {
super();
this.f = f;

}
/**
 * Demands the child and caches the result in f, so the child is forced at most once through this
 * path and later reads see the same object.
 */
public final common.NodeFactory<? extends Object> getChild_f() {
common.NodeFactory<? extends Object> result = (common.NodeFactory)(common.Util.demand(this.f));
this.f = result;
return result;
}
/**
 * Child 0 is f; unknown indices give null rather than an exception.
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
 * Gives f exactly as stored, without forcing it. Whether it is already evaluated depends on
 * whether getChild_f was called first.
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
return "silver:core:curry4";
}

/**
 * The try covers only node creation and decoration. Exceptions raised when the returned closures
 * are later applied escape without this TraceException. Trace: invoke(ctx, f) applied to w, x, y,
 * z in turn ends in f.invoke(ctx, [w, x, y, z], null).
 */
public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> invoke(final common.OriginContext originCtx, final Object f) {
try {
// This single decorated node is shared by all four closures and by every application of them.
// Partial applications reuse it rather than creating new nodes.
final common.DecoratedNode context = new Pcurry4(f).decorate(originCtx);
return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>() {
public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] args1, final Object[] namedArgs) {
return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends Object>>>() {
public final common.NodeFactory<? extends common.NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
// Every intermediate stage only captures its array and returns the next closure. No argument is
// demanded before the final stage.
return new common.NodeFactory<common.NodeFactory<? extends Object>>() {
public final common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] args3, final Object[] namedArgs) {
return new common.NodeFactory<Object>() {
public final Object invoke(final common.OriginContext originCtx, final Object[] args4, final Object[] namedArgs) {
// Forces element 0 of each of the four arrays at this point, in order args1 to args4, and ignores
// further elements. Named arguments are not forwarded: null is passed.
return ((common.NodeFactory)(context.childAsIs(i_f))).invoke(originCtx, new Object[]{common.Util.demandIndex(args1, 0), common.Util.demandIndex(args2, 0), common.Util.demandIndex(args3, 0), common.Util.demandIndex(args4, 0)}, null);
}
public final common.TypeRep getType() {
new common.VarTypeRep();
new common.VarTypeRep();
// The innermost closure takes b66509 and yields b66510.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66509")), new common.BaseTypeRep("b66510"));
}
public final String toString() {
return "lambda at silver:core:Function.sv:23:36";
}
};
}
public final common.TypeRep getType() {
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
// Second-to-last stage: b66508 to a function from b66509 to b66510.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66508")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66509")), new common.BaseTypeRep("b66510")));
}
public final String toString() {
return "lambda at silver:core:Function.sv:23:27";
}
};
}
public final common.TypeRep getType() {
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
// Second stage: b66507 followed by the two remaining one-argument stages.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66507")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66508")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66509")), new common.BaseTypeRep("b66510"))));
}
public final String toString() {
return "lambda at silver:core:Function.sv:23:18";
}
};
}
public final common.TypeRep getType() {
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
new common.VarTypeRep();
// Outermost closure: four one-argument function types nested to the right, one for each call still
// needed.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66506")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66507")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66508")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b66509")), new common.BaseTypeRep("b66510")))));
}
public final String toString() {
return "lambda at silver:core:Function.sv:23:9";
}
};
}
catch (final Throwable t) {
// Keeps the original throwable as the cause so the failing step stays visible.
throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry4", t);
}
}

public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>> {
public Factory() { super(); }
/**
 * Only children[0] is used. An empty array throws ArrayIndexOutOfBoundsException, and the
 * named-argument array is ignored.
 */
public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
return Pcurry4.invoke(originCtx, children[0]);
}
public final common.AppTypeRep getType() {
common.VarTypeRep typeVar66506 = new common.VarTypeRep();
common.VarTypeRep typeVar66507 = new common.VarTypeRep();
common.VarTypeRep typeVar66508 = new common.VarTypeRep();
common.VarTypeRep typeVar66509 = new common.VarTypeRep();
common.VarTypeRep typeVar66510 = new common.VarTypeRep();
// Each call creates five new type variables a to e. The type is a function from a four-argument
// function (a, b, c, d) -> e to a -> (b -> (c -> (d -> e))).
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), typeVar66506), typeVar66507), typeVar66508), typeVar66509), typeVar66510)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), typeVar66506), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), typeVar66507), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), typeVar66508), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), typeVar66509), typeVar66510)))));
}
public final String toString() { return "silver:core:curry4"; }
}

}
