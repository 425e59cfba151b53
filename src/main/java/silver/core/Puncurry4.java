/*
 * Implements silver:core:uncurry4 as a function node whose children are a four-stage curried
 * function and four arguments. The result comes from feeding the arguments to the function one at
 * a time, each call returning the NodeFactory for the next step. The static invoke creates the
 * node, decorates it with the caller's OriginContext and performs the four chained invocations
 * inside one try block. The nested Factory maps an argument array onto invoke. Getters demand a
 * child once and overwrite its field with the forced value.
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

public final class Puncurry4 extends FunctionNode {
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int i_p = 4;
/**
 * Static tables sized from the Init count are shared by every instance of this node.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_uncurry4;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * One slot per child, five in all, indexed like i_f through i_p.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_f;
private Object child_x;
private Object child_y;
private Object child_z;
private Object child_p;
public Puncurry4(final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p) {
super();
child_f = c_f;
child_x = c_x;
child_y = c_y;
child_z = c_z;
child_p = c_p;
}
@SuppressWarnings("unchecked")
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> getChild_f() {
Object undecorated = Util.<Object>demand(child_f);
// Forcing happens once; the field then holds the forced NodeFactory, and the unchecked cast only
// tests the outer NodeFactory type at runtime.
NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> result = (NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>)undecorated;child_f = result;
return result;
}
public final Object getChild_x() {
// No cast is applied to the argument children; their type is unconstrained here.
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
public final Object getChild_p() {
Object undecorated = Util.<Object>demand(child_p);
Object result = undecorated;child_p = result;
return result;
}
@SuppressWarnings("unchecked")
public Object getChild(final int index) {
// Index order is f, x, y, z, p; indices outside 0 to 4 return null instead of throwing.
switch(index) {
case 0: return this.getChild_f();
case 1: return this.getChild_x();
case 2: return this.getChild_y();
case 3: return this.getChild_z();
case 4: return this.getChild_p();
default: return null;
}
}
/**
 * Does not force: yields what the constructor stored, or the forced value once the matching getter
 * has run.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_f;
case 1: return child_x;
case 2: return child_y;
case 3: return child_z;
case 4: return child_p;
default: return null;
}
}
public final int getNumberOfChildren() {
return 5;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return Puncurry4.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return Puncurry4.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
return Puncurry4.localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
return Puncurry4.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return Puncurry4.occurs_local[index];
}
public String getName() {
return "silver:core:uncurry4";
}
@SuppressWarnings("unchecked")
public static Object  invoke(final OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p) {
try {
final DecoratedNode context = new Puncurry4(c_f, c_x, c_y, c_z, c_p).decorate(originCtx);
// Child 0 is applied to children 1, 2, 3 and 4 in turn, the cast at each step removing one
// NodeFactory level, so for f with arguments a, b, c, d the result is f(a)(b)(c)(d). Arguments
// pass through childAsIsLazy without being demanded here, and every call gets null for named
// arguments.
return ((NodeFactory<? extends Object>)((NodeFactory<? extends NodeFactory<? extends Object>>)((NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>)((NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>)context.childAsIs(0))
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
(Object[])null))
.invoke((OriginContext)originCtx, new Object[]{
context.childAsIsLazy(4)
},
(Object[])null);
} catch (Throwable t) {
// Whatever is thrown during decoration or any of the four calls is rethrown as a TraceException
// naming this function.
throw new TraceException("Error while evaluating function silver:core:uncurry4", t);
}
}
public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() { super(); }
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable){
// Expects at least five entries ordered f, x, y, z, p; a shorter array throws before invoke's try,
// so it is not wrapped, and the named-argument array is not used.
return Puncurry4.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
}
public final AppTypeRep getType() {
final VarTypeRep typeVar1 = new VarTypeRep();
final VarTypeRep typeVar2 = new VarTypeRep();
final VarTypeRep typeVar3 = new VarTypeRep();
final VarTypeRep typeVar4 = new VarTypeRep();
final VarTypeRep typeVar5 = new VarTypeRep();
// Five parameters: f of type typeVar1 -> typeVar2 -> typeVar3 -> typeVar4 -> typeVar5, then
// typeVar1 through typeVar4, with result typeVar5; each call makes new type variables.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}
), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar2), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar3), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar4), typeVar5))))), typeVar1), typeVar2), typeVar3), typeVar4), typeVar5);
}
public final String toString() {
return "silver:core:uncurry4";
}
}
}
