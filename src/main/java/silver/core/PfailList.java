/*
 * Implements a one-argument function node that yields the empty list whatever its argument is.
 * invoke still builds a node around the argument and decorates it under the caller's origin
 * context, then discards it and returns the shared nil cell. The nested Factory adapts generic
 * calls and reports a polymorphic type. The argument is never demanded here.
 */
package silver.core;

/** Function silver:core:failList: ignores its argument's value and returns the empty list. */

public final class PfailList extends common.FunctionNode {

public static final int i_x = 0;

public static final Class<?>[] childTypes = new Class<?>[] { Object.class };

public static final int num_local_attrs = Init.count_local__ON__silver_core_failList;

public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized 1 because the node has exactly one child. getChildInheritedAttributes looks entries up by
 * child index.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

private Object child_x;




public PfailList(final Object c_x) {
this.child_x = c_x;
}

public final Object getChild_x() {
return child_x = common.Util.demand(child_x);
}

@Override
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_x();
// Any index other than 0, including negatives, yields null instead of throwing.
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
return "silver:core:failList";
}

public static common.ConsCell invoke(common.OriginContext originCtx, Object child_x) {
try {
new PfailList(child_x).decorate(originCtx);
// The decorated node is dropped. The result is the shared ConsCell.nil, so callers receive the
// same empty-list object every time.
return common.ConsCell.nil;
} catch(Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:failList", t);
}
}

public static final common.NodeFactory<? extends common.ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.ConsCell> {
@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Only children[0] is read, and annotations are ignored. An empty children array throws
// ArrayIndexOutOfBoundsException here, before invoke's try block, so the error is not wrapped in a
// TraceException.
return PfailList.invoke(originCtx, children[0]);
}

@Override
public final common.AppTypeRep getType() {
final common.VarTypeRep inType = new common.VarTypeRep();
final common.VarTypeRep elemType = new common.VarTypeRep();
// The result is the list constructor applied to elemType, a variable unrelated to inType, so the
// function fits a list of any element type.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0] ), inType), new common.AppTypeRep(new common.BaseTypeRep("[]"), elemType));
}

@Override
public final String toString() {
return "silver:core:failList";
}
}
}
