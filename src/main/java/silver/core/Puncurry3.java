/*
 * Implements silver:core:uncurry3 as a function node holding a three-stage curried function and
 * three arguments. It evaluates to the function applied to the arguments one at a time, each step
 * yielding the NodeFactory for the next. The static invoke creates and decorates a node, then runs
 * three chained NodeFactory.invoke calls. The nested Factory accepts the same inputs as an array.
 * Getters force each child on first use and store the forced value back, so all later reads see
 * that value.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Puncurry3 extends FunctionNode {
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
/**
 * Local-attribute tables are static and sized by the Init count, shared by all instances.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_uncurry3;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One entry for each of the four children, matching getNumberOfChildren.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_f;
private Object child_x;
private Object child_y;
private Object child_z;
public Puncurry3(final Object c_f, final Object c_x, final Object c_y, final Object c_z) {
super();
child_f = c_f;
child_x = c_x;
child_y = c_y;
child_z = c_z;
}
@SuppressWarnings("unchecked")
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> getChild_f() {
// Forces child_f and caches it in the field; at runtime the cast only checks for NodeFactory,
// because the nested type arguments are erased.
Object undecorated = Util.<Object>demand(child_f);
NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> result = (NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>)undecorated;child_f = result;
return result;
}
public final Object getChild_x() {
// Unlike getChild_f there is no cast, since x, y and z may hold values of any type.
Object undecorated = Util.<Object>demand(child_x);
Object result = undecorated;child_x = result;
return result;
}
public final Object getChild_y() {
Object undecorated = Util.<Object>demand(child_y);
Object result = undecorated;child_y = result;
return result;
}
public final Object getChild_z() {
Object undecorated = Util.<Object>demand(child_z);
Object result = undecorated;child_z = result;
return result;
}
@SuppressWarnings("unchecked")
public Object getChild(final int index) {
// Indices follow i_f through i_z; an index outside 0 to 3 returns null.
switch(index) {
case 0: return this.getChild_f();
case 1: return this.getChild_x();
case 2: return this.getChild_y();
case 3: return this.getChild_z();
default: return null;
}
}
/**
 * Gives back the stored field unforced, which is the constructor argument until a getter
 * overwrites it.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_f;
case 1: return child_x;
case 2: return child_y;
case 3: return child_z;
default: return null;
}
}
public final int getNumberOfChildren() {
return 4;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return Puncurry3.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return Puncurry3.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
return Puncurry3.localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
return Puncurry3.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return Puncurry3.occurs_local[index];
}
public String getName() {
return "silver:core:uncurry3";
}
@SuppressWarnings("unchecked")
public static Object  invoke(final OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y, final Object c_z) {
try {
final DecoratedNode context = new Puncurry3(c_f, c_x, c_y, c_z).decorate(originCtx);
// Each cast strips one NodeFactory level: child 0 applied to child 1 gives a two-stage factory,
// which applied to child 2 gives a one-stage factory, and applying that to child 3 yields the
// result, f(a)(b)(c). Arguments are passed via childAsIsLazy, not forced here, and no named
// arguments are given.
return ((NodeFactory<? extends Object>)((NodeFactory<? extends NodeFactory<? extends Object>>)((NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>)context.childAsIs(0))
.invoke((OriginContext)originCtx, new Object[]{
context.childAsIsLazy(1)
},
(Object[])null))
.invoke((OriginContext)originCtx, new Object[]{
context.childAsIsLazy(2)
},
(Object[])null))
.invoke((OriginContext)originCtx, new Object[]{
context.childAsIsLazy(3)
},
(Object[])null);
} catch (Throwable t) {
// Any Throwable, including a failed cast, is wrapped with this function's name.
throw new TraceException("Error while evaluating function silver:core:uncurry3", t);
}
}
public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() { super(); }
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable){
// Reads entries 0 to 3 as f, x, y, z; a shorter array fails outside the try in invoke, and named
// arguments are ignored.
return Puncurry3.invoke(originCtx, children[0], children[1], children[2], children[3]);
}
public final AppTypeRep getType() {
final VarTypeRep typeVar1 = new VarTypeRep();
final VarTypeRep typeVar2 = new VarTypeRep();
final VarTypeRep typeVar3 = new VarTypeRep();
final VarTypeRep typeVar4 = new VarTypeRep();
// Four parameters: f of type typeVar1 -> typeVar2 -> typeVar3 -> typeVar4, then typeVar1, typeVar2
// and typeVar3, with result typeVar4; fresh type variables are built on every call.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}
), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar2), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar3), typeVar4)))), typeVar1), typeVar2), typeVar3), typeVar4);
}
public final String toString() {
return "silver:core:uncurry3";
}
}
}
