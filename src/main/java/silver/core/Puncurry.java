/*
 * Implements silver:core:uncurry as a function node whose children are a curried function and two
 * arguments. It is evaluated by applying the function to the first argument, then applying the
 * returned function to the second. The static invoke builds and decorates a node, then chains two
 * NodeFactory.invoke calls. The nested Factory offers the same operation through an argument
 * array. Child getters force a child once and keep the forced value in its field.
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

public final class Puncurry extends FunctionNode {
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
/**
 * These tables are static and sized from the Init count, so every instance of this node shares
 * them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_uncurry;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_f;
private Object child_x;
private Object child_y;
public Puncurry(final Object c_f, final Object c_x, final Object c_y) {
super();
child_f = c_f;
child_x = c_x;
child_y = c_y;
}
@SuppressWarnings("unchecked")
public final NodeFactory<? extends NodeFactory<? extends Object>> getChild_f() {
// Demands the stored child and writes the forced value back into the field, so later calls skip
// the forcing; the unchecked cast fails only if the value is not a NodeFactory at all.
Object undecorated = Util.<Object>demand(child_f);
NodeFactory<? extends NodeFactory<? extends Object>> result = (NodeFactory<? extends NodeFactory<? extends Object>>)undecorated;child_f = result;
return result;
}
public final Object getChild_x() {
Object undecorated = Util.<Object>demand(child_x);
Object result = undecorated;child_x = result;
return result;
}
public final Object getChild_y() {
Object undecorated = Util.<Object>demand(child_y);
Object result = undecorated;child_y = result;
return result;
}
@SuppressWarnings("unchecked")
public Object getChild(final int index) {
// Any index other than 0, 1 or 2 yields null, not an exception.
switch(index) {
case 0: return this.getChild_f();
case 1: return this.getChild_x();
case 2: return this.getChild_y();
default: return null;
}
}
/**
 * Returns the field without demanding it, so it holds the original argument until the matching
 * getter has replaced it.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_f;
case 1: return child_x;
case 2: return child_y;
default: return null;
}
}
public final int getNumberOfChildren() {
return 3;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return Puncurry.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return Puncurry.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
return Puncurry.localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
return Puncurry.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return Puncurry.occurs_local[index];
}
public String getName() {
return "silver:core:uncurry";
}
@SuppressWarnings("unchecked")
public static Object  invoke(final OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y) {
try {
final DecoratedNode context = new Puncurry(c_f, c_x, c_y).decorate(originCtx);
// Applies child 0 to child 1, then applies the returned NodeFactory to child 2, so for f taking a
// and then b the result is f(a)(b). Arguments are handed on through childAsIsLazy rather than
// demanded here, and named arguments are always null.
return ((NodeFactory<? extends Object>)((NodeFactory<? extends NodeFactory<? extends Object>>)context.childAsIs(0))
.invoke((OriginContext)originCtx, new Object[]{
context.childAsIsLazy(1)
},
(Object[])null))
.invoke((OriginContext)originCtx, new Object[]{
context.childAsIsLazy(2)
},
(Object[])null);
} catch (Throwable t) {
// Every failure, including a ClassCastException from the casts above, is rethrown with this
// function's name attached.
throw new TraceException("Error while evaluating function silver:core:uncurry", t);
}
}
public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() { super(); }
/**
 * Needs entries 0 to 2 in the order f, x, y; a shorter array throws before the try in invoke is
 * reached, so that error is not wrapped, and the third parameter is ignored.
 */
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable){
return Puncurry.invoke(originCtx, children[0], children[1], children[2]);
}
public final AppTypeRep getType() {
final VarTypeRep typeVar1 = new VarTypeRep();
final VarTypeRep typeVar2 = new VarTypeRep();
final VarTypeRep typeVar3 = new VarTypeRep();
// Three parameters: a function from typeVar1 to a function from typeVar2 to typeVar3, then
// typeVar1 and typeVar2, with result typeVar3; each call creates fresh type variables.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}
), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), typeVar2), typeVar3))), typeVar1), typeVar2), typeVar3);
}
public final String toString() {
return "silver:core:uncurry";
}
}
}
