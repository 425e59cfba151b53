/*
 * Implements a one-argument function node whose result is an empty Maybe, regardless of its
 * argument. invoke decorates a fresh node under the caller's origin context, drops it and returns
 * a new Pnothing. The Factory passes the first entry of the children array to invoke and describes
 * the type with two fresh type variables. The local-attribute tables are static and sized from
 * Init's count for this function.
 */
package silver.core;

/** Function silver:core:failMaybe: ignores its argument's value and returns nothing(). */

public final class PfailMaybe extends common.FunctionNode {

public static final int i_x = 0;

public static final Class<?>[] childTypes = new Class<?>[] { Object.class };

public static final int num_local_attrs = Init.count_local__ON__silver_core_failMaybe;

public static final String[] occurs_local = new String[num_local_attrs];

public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

/**
 * Holds one row per local attribute key. getLocalInheritedAttributes indexes it directly, so a key
 * outside 0 to num_local_attrs minus 1 throws ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

private Object child_x;




public PfailMaybe(final Object c_x) {
this.child_x = c_x;
}

public final Object getChild_x() {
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
return "silver:core:failMaybe";
}

public static silver.core.NMaybe invoke(common.OriginContext originCtx, Object child_x) {
try {
new PfailMaybe(child_x).decorate(originCtx);
// Unlike failList's shared nil, each call creates a new Pnothing object.
return new silver.core.Pnothing();
} catch(Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:failMaybe", t);
}
}

public static final common.NodeFactory<? extends silver.core.NMaybe> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
@Override
public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PfailMaybe.invoke(originCtx, children[0]);
}

@Override
public final common.AppTypeRep getType() {
final common.VarTypeRep inType = new common.VarTypeRep();
final common.VarTypeRep valueType = new common.VarTypeRep();
// Maybe is applied only to valueType, and inType appears only on the argument side, so the input
// type and the contained value type are independent.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0] ), inType), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), valueType));
}

@Override
public final String toString() {
return "silver:core:failMaybe";
}
}
}
