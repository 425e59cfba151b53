/*
 * Implements a one-argument function node that returns its argument inside a left value of Either.
 * The static invoke builds a node around the argument, decorates it with the caller's origin
 * context and hands child 0 to Pleft. The nested Factory routes generic calls to invoke and
 * reports a polymorphic type. The static attribute tables are shared by all instances and indexed
 * by key.
 */
package silver.core;

/** Function silver:core:failEither: wraps its argument in left(). */

public final class PfailEither extends common.FunctionNode {

public static final int i_x = 0;

public static final Class<?>[] childTypes = new Class<?>[] { Object.class };

public static final int num_local_attrs = Init.count_local__ON__silver_core_failEither;

public static final String[] occurs_local = new String[num_local_attrs];

public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

private Object child_x;




public PfailEither(final Object c_x) {
this.child_x = c_x;
}

public final Object getChild_x() {
// Forces the child and writes the forced value back into the field, so later calls and
// getChildLazy see the evaluated value instead of the original thunk.
return child_x = common.Util.demand(child_x);
}

@Override
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_x();
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
switch (index) {
// Returns the field as stored: unforced until getChild_x has run once, forced afterwards.
case 0: return child_x;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
return 1;
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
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
return "silver:core:failEither";
}

public static silver.core.NEither invoke(common.OriginContext originCtx, Object child_x) {
try {
common.DecoratedNode context = new PfailEither(child_x).decorate(originCtx);
// Child 0 is read through the decorated node, not through getChild_x, so nothing in this method
// forces the argument before wrapping it.
return (new silver.core.Pleft(context.childAsIsLazy(0)));
} catch(Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:failEither", t);
}
}

public static final common.NodeFactory<? extends silver.core.NEither> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.core.NEither> {
@Override
public final silver.core.NEither invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PfailEither.invoke(originCtx, children[0]);
}

@Override
public final common.AppTypeRep getType() {
final common.VarTypeRep inType = new common.VarTypeRep();
final common.VarTypeRep valueType = new common.VarTypeRep();
// The type is a one-argument function from inType to Either applied to inType and then valueType.
// The argument type becomes the left type, and the right type stays unconstrained. Each call
// creates fresh type variables.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0] ), inType), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), inType), valueType));
}

@Override
public final String toString() {
return "silver:core:failEither";
}
}
}
