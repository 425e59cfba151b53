/*
 * Implements silver:core:uncurry5 as a function node with six children: a five-stage curried
 * function followed by five arguments. Its value is the function applied to the arguments one
 * after another, each application producing the NodeFactory for the next. The static invoke
 * creates the node, decorates it with the caller's OriginContext and performs all five
 * applications inside one try, so failures carry this function's name. The nested Factory adapts
 * an argument array to invoke. Getters force a child on first access and store the forced value
 * back.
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

public final class Puncurry5 extends FunctionNode {
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int i_p = 4;
public static final int i_q = 5;
/**
 * All attribute tables here are static and sized by the Init count, so they are shared across
 * instances.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_uncurry5;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Six child slots, one for f and one for each of the five arguments, matching getNumberOfChildren.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_f;
private Object child_x;
private Object child_y;
private Object child_z;
private Object child_p;
private Object child_q;
/**
 * Children are stored exactly as given and are not demanded until a getter asks for them.
 */
public Puncurry5(final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p, final Object c_q) {
super();
child_f = c_f;
child_x = c_x;
child_y = c_y;
child_z = c_z;
child_p = c_p;
child_q = c_q;
}
@SuppressWarnings("unchecked")
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> getChild_f() {
Object undecorated = Util.<Object>demand(child_f);
// Caches the forced child in child_f; erasure means the cast only verifies that the value is a
// NodeFactory, not how deeply it nests.
NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> result = (NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>)undecorated;child_f = result;
return result;
}
public final Object getChild_x() {
// Argument getters do no casting, since each argument may be of any type.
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
public final Object getChild_q() {
Object undecorated = Util.<Object>demand(child_q);
Object result = undecorated;child_q = result;
return result;
}
@SuppressWarnings("unchecked")
public Object getChild(final int index) {
// Order is f, x, y, z, p, q for indices 0 to 5; any other index returns null.
switch(index) {
case 0: return this.getChild_f();
case 1: return this.getChild_x();
case 2: return this.getChild_y();
case 3: return this.getChild_z();
case 4: return this.getChild_p();
case 5: return this.getChild_q();
default: return null;
}
}
/**
 * Returns the field unforced, meaning the original constructor argument until the matching getter
 * has replaced it.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_f;
case 1: return child_x;
case 2: return child_y;
case 3: return child_z;
case 4: return child_p;
case 5: return child_q;
default: return null;
}
}
public final int getNumberOfChildren() {
return 6;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return Puncurry5.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return Puncurry5.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
return Puncurry5.localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
return Puncurry5.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return Puncurry5.occurs_local[index];
}
public String getName() {
return "silver:core:uncurry5";
}
@SuppressWarnings("unchecked")
public static Object  invoke(final OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p, final Object c_q) {
try {
final DecoratedNode context = new Puncurry5(c_f, c_x, c_y, c_z, c_p, c_q).decorate(originCtx);
// Reading from the innermost cast outward: child 0 is applied to child 1, the resulting factory to
// child 2, and so on through child 5, each cast dropping one NodeFactory level. With f and
// arguments a, b, c, d, e this computes f(a)(b)(c)(d)(e). Each argument is passed via
// childAsIsLazy instead of being demanded here, and named arguments are always null.
return ((NodeFactory<? extends Object>)((NodeFactory<? extends NodeFactory<? extends Object>>)((NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>)((NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>)((NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>)context.childAsIs(0))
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
(Object[])null))
.invoke((OriginContext)originCtx, new Object[]{
context.childAsIsLazy(5)
},
(Object[])null);
} catch (Throwable t) {
// Any Throwable from decoration, a cast or any of the five calls becomes a TraceException naming
// this function.
throw new TraceException("Error while evaluating function silver:core:uncurry5", t);
}
}
public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() { super(); }
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable){
// Needs six entries ordered f, x, y, z, p, q; a shorter array fails before invoke's try is
// entered, so the error is not wrapped, and named arguments are ignored.
return Puncurry5.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
}
public final AppTypeRep getType() {
final VarTypeRep typeVar1 = new VarTypeRep();
final VarTypeRep typeVar2 = new VarTypeRep();
final VarTypeRep typeVar3 = new VarTypeRep();
final VarTypeRep typeVar4 = new VarTypeRep();
final VarTypeRep typeVar5 = new VarTypeRep();
final VarTypeRep typeVar6 = new VarTypeRep();
// Six parameters: f of type typeVar1 -> typeVar2 -> typeVar3 -> typeVar4 -> typeVar5 -> typeVar6,
// then typeVar1 through typeVar5, with result typeVar6; type variables are fresh on every call.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}
), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar2), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar3), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar4), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar5), typeVar6)))))), typeVar1), typeVar2), typeVar3), typeVar4), typeVar5), typeVar6);
}
public final String toString() {
return "silver:core:uncurry5";
}
}
}
