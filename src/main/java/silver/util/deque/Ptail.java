/*
 * Implements the deque tail function as a one-child function node: invoke wraps its argument in a
 * Ptail, decorates it, and pattern-matches the decorated child. When that child is a Pdeque whose
 * second field (a list) is non-empty, it rebuilds through Pcheck with the first count lowered by
 * one and that list's first cell dropped. When that list is empty but the fourth field is not, it
 * returns Pempty. Every other case, including a node with no forward, falls through the chain of
 * matchFail thunks to an error. The static arrays and the Factory expose the node and its type to
 * the runtime.
 */
package silver.util.deque;

import common.Lazy;

public final class Ptail extends common.FunctionNode {

  public static final int i_q = 0;

  /**
   * Sized from the generated Init count, so every local-attribute array below has one slot per
   * local of this function.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_tail;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child; the single row is filled in the static block because its length depends on
   * NDeque.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{ -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Assigned in the static block after childInheritedAttributes is set up, so the factory is not
   * published while that array is incomplete.
   */
  public static final common.NodeFactory<silver.util.deque.NDeque> factory;
  static {
    childInheritedAttributes[i_q] = new Lazy[silver.util.deque.NDeque.num_inh_attrs];
    factory = new Factory();
  }

  /**
   * Holds either an unforced thunk or, after getChild_q runs, the demanded NDeque itself.
   */
  private Object child_q;

public Ptail(final Object c_q) {
  super();

  this.child_q = c_q;
}

/**
 * Forces the child through common.Util.demand and casts it to NDeque; a child of any other type
 * fails here with a ClassCastException.
 */
public final silver.util.deque.NDeque getChild_q() {
  final silver.util.deque.NDeque result = (silver.util.deque.NDeque)common.Util.demand(this.child_q);
  // keep the demanded value so later calls skip the thunk
  this.child_q = result;
  return result;
}

@Override
public Object getChild(final int index) {
// Only index 0 exists; any other index yields null rather than throwing.
switch (index) {
case i_q: return getChild_q();
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
// Unlike getChild, this returns the stored value as is, which may still be an unforced thunk, and
// never replaces it.
switch (index) {
case i_q: return this.child_q;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
return 1;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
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
return "silver:util:deque:tail";
}

/**
 * Builds a fresh node per call and returns the value of nested deferred computations, each
 * evaluated at once by the trailing eval() calls.
 */
public static silver.util.deque.NDeque invoke(final common.OriginContext originCtx, final Object c_q) {
try {
final common.DecoratedNode context = new Ptail(c_q).decorate(originCtx);
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() {
public final common.DecoratedNode eval() {
// Asks the decorated node for its decorated child 0, the deque being matched.
return context.childDecorated(0);
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
// Root of the failure chain: each later matchFailN forwards to an earlier one, so every failed
// pattern ends here.
common.Thunk<silver.util.deque.NDeque> matchFail1 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)common.Util.<silver.util.deque.NDeque>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:36:9\n")));
}});
// This is the value matchFail1 yields: the result of silver.core.Perror with this message.
return (silver.util.deque.NDeque)common.Util.<silver.util.deque.NDeque>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Requested tail of empty deque")));
}}).eval();
}});
return new common.PatternLazy<common.DecoratedNode, silver.util.deque.NDeque>() {
@Override
public final silver.util.deque.NDeque eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Loops so a scrutinee built by some other production can be retried on its forward.
while (true) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.undecorate();
// Tests the undecorated production class; only Pdeque's four children are unpacked below.
if (scrutineeNode instanceof silver.util.deque.Pdeque) {
// Children are read with childAsIs in the order first count, first list, second count, second
// list, and each read is deferred until its thunk is evaluated.
final common.Thunk<java.lang.Integer> lnSrc = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() {
public final java.lang.Integer eval() {
return ((Integer)scrutinee.childAsIs(0));
}});
final common.Thunk<common.ConsCell> ltSrc = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return ((common.ConsCell)scrutinee.childAsIs(1));
}});
final common.Thunk<java.lang.Integer> rnSrc = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() {
public final java.lang.Integer eval() {
return ((Integer)scrutinee.childAsIs(2));
}});
final common.Thunk<common.ConsCell> rSrc = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return ((common.ConsCell)scrutinee.childAsIs(3));
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail2 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail1.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail3 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail2.eval();
}});
// Inner match on the first list: a cons cell takes the next branch, nil takes the one after.
return new common.PatternLazy<common.ConsCell, silver.util.deque.NDeque>() {
@Override
public final silver.util.deque.NDeque eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
final common.ConsCell scrutinee = scrutineeIter;
// Here head and tail are bound to the first cell's value and the rest of the list.
if (!scrutineeIter.nil()) {
final common.Thunk<java.lang.Object> head = new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
public final java.lang.Object eval() {
return scrutinee.head();
}});
final common.Thunk<common.ConsCell> tail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return scrutinee.tail();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail4 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail3.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail5 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail4.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail6 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail5.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail6.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
final common.Thunk<common.ConsCell> r = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return rSrc.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
final common.Thunk<java.lang.Integer> rn = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() {
public final java.lang.Integer eval() {
return rnSrc.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
final common.Thunk<common.ConsCell> lt = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
// The new first list is the old one minus its first cell.
return tail.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
public final java.lang.Object eval() {
return head.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
final common.Thunk<java.lang.Integer> ln = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() {
public final java.lang.Integer eval() {
return lnSrc.eval();
}});
// For example, first count 3, first list [a, b, c], second count 2, second list [d, e] gives
// Pcheck(2, [b, c], 2, [d, e]); the second pair passes through unchanged.
return silver.util.deque.Pcheck.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
public final java.lang.Object eval() {
// Unboxes the count and subtracts one.
return ((Integer)ln.eval()).intValue() - 1;
}}), lt, rn, r);
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// With an empty first list, the result depends only on whether the second list is empty.
if (scrutinee.nil()) {
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail7 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail3.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail8 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail7.eval();
}});
// Matches the second list, which this code takes from rSrc.
return new common.PatternLazy<common.ConsCell, silver.util.deque.NDeque>() {
@Override
public final silver.util.deque.NDeque eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
final common.ConsCell scrutinee = scrutineeIter;
// Any non-empty second list selects this branch; its cells are bound in unevaluated thunks and not
// read.
if (!scrutineeIter.nil()) {
new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
public final java.lang.Object eval() {
return scrutinee.head();
}});
new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return scrutinee.tail();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
common.Thunk<silver.util.deque.NDeque> matchFail9 = new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail8.eval();
}});
return (silver.util.deque.NDeque)new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
new common.Thunk(new common.Thunk.Evaluable<silver.util.deque.NDeque>() {
public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque)matchFail9.eval();
}});
// For example, first list [] and second list [x] gives the empty deque.
return silver.util.deque.Pempty.invoke(originCtx);
}}).eval();
}}).eval();
}
// Both lists are empty, so the chain ends at matchFail1's error.
return (silver.util.deque.NDeque)matchFail8.eval();
}}.eval(context, rSrc.eval());
}}).eval();
}}).eval();
}
return (silver.util.deque.NDeque)matchFail3.eval();
}}.eval(context, ltSrc.eval());
}}).eval();
}}).eval();
}
// no production matched: follow the forward, or fail when there is none
if (!scrutineeIter.undecorate().hasForward()) {
return (silver.util.deque.NDeque)matchFail1.eval();
}
// Replaces the scrutinee with its forward and repeats the production test.
scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, matchExpr.eval());
}}).eval();
}}).eval();
} catch (final Throwable t) {
// Wraps any failure, including errors raised while evaluating the argument, with this function's
// name for the trace.
throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:tail", t);
}
}

/**
 * Lets the runtime apply this function generically with an array of children.
 */
public static final class Factory extends common.NodeFactory<silver.util.deque.NDeque> {
  @Override
  public final silver.util.deque.NDeque invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Only the first child is used; the named-argument array is ignored.
    return Ptail.invoke(originCtx, children[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // One shared type variable is used for both the argument and the result.
    final common.VarTypeRep freshTypeVar_271 = new common.VarTypeRep();
    // The type is built as an application of a function type to the argument type Deque of the
    // variable, then to the result type, also Deque of that same variable.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_271)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_271));
  }
  @Override
  public final String toString() { return "silver:util:deque:tail"; }
}

}
