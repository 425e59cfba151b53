/*
 * Implements a one-argument function over Deque values that drops the head of a deque's right-hand
 * list, or yields an empty deque or an error. A Pinit node holds the single, possibly lazy,
 * argument and exposes it through the child accessors. The static invoke method decorates that
 * node and runs a nested pattern match on the decorated child. The Factory lets the runtime call
 * the function generically and report its type. The static attribute tables are shared by every
 * instance and are filled once in the static initializer.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

/**
 * Function node whose only child is the deque argument; the runtime reaches its child and its
 * attribute tables by index through the overridden accessors below.
 */
public final class Pinit extends FunctionNode
 {
  /**
   * Index of the deque argument among the node's children; it matches case 0 in getChild and
   * getChildLazy and row 0 of childInheritedAttributes.
   */
  public static final int i_q = 0;
  /**
   * The local-attribute count comes from a counter kept in Init, so every table sized by it below
   * has one slot per local attribute registered for this function.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_init;
  /**
   * Names of local attributes, indexed the same way as localAttributes; getNameOfLocalAttr reads
   * from it directly, so an index at or above num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child; the row for child 0 is allocated in the static block with one slot per
   * inherited attribute of NDeque.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child; the single -1 is the value held for the deque argument.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Shared factory assigned in the static block, so it is ready before any class outside can read
   * it.
   */
  public static final NodeFactory<NDeque> factory;

static
 {
  // Sized by NDeque.num_inh_attrs so that inherited-attribute indices of the Deque nonterminal can
  // index this row directly.
  childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
  factory = new Factory();
 }
/**
 * Holds either the unevaluated argument or, after getChild_q has run once, the demanded NDeque
 * itself.
 */
private Object child_q;
  /**
   * Stores the argument as given without forcing it, so building the node costs nothing even when
   * the argument is an expensive thunk.
   */
  public Pinit(final Object c_q)
   {
    super();
    this.child_q = c_q;
   }
/**
 * Forces the argument and caches it: Util.demand evaluates the stored value, and writing the
 * result back means a second call returns the same NDeque without evaluating again.
 */
public final NDeque getChild_q()
 {
  final NDeque result = (NDeque)Util.demand(this.child_q);
  // Overwriting the field is what makes later getChildLazy calls see the forced value instead of
  // the original thunk.
  this.child_q = result;
  return result;
 }
/**
 * Strict child access by index; index 0 forces the argument through getChild_q.
 */
@Override public Object getChild(final int index)
 {
  switch (index) {
  case 0:
   return this.getChild_q();
  // Any index other than 0 yields null rather than throwing, since the node has exactly one child.
  default:
   return null;
  }
 }
/**
 * Non-forcing child access; returns whatever child_q holds at the moment, which is the thunk
 * before the first getChild_q call and the NDeque after it.
 */
@Override public Object getChildLazy(final int index)
 {
  switch (index) {
  case 0:
   return this.child_q;
  default:
   return null;
  }
 }
@Override public final int getNumberOfChildren()
 {
  return  1;
 }
/**
 * The key picks a row of the shared static table, so every Pinit instance returns the same array
 * for the same key.
 */
@Override public Lazy[] getLocalInheritedAttributes(final int key)
 {
  return localInheritedAttributes[key];
 }
@Override public Lazy[] getChildInheritedAttributes(final int key)
 {
  return childInheritedAttributes[key];
 }
/**
 * Returns the shared Lazy for the local attribute at key, or null if that slot was never filled.
 */
@Override public Lazy getLocal(final int key)
 {
  return localAttributes[key];
 }
@Override public final int getNumberOfLocalAttrs()
 {
  return  num_local_attrs;
 }
@Override public final String getNameOfLocalAttr(final int index)
 {
  return  occurs_local[index];
 }
/**
 * Fully qualified function name; the same string appears in the TraceException message and in
 * Factory.toString.
 */
@Override public String getName()
 {
  return  "silver:util:deque:init";
 }
/**
 * Entry point for a call: wraps c_q in a fresh node, decorates it with the caller's origin
 * context, and returns the match result. Each nested Thunk is built and then evaluated at once, so
 * the result is computed before invoke returns.
 */
public static NDeque invoke(final OriginContext originCtx, final Object c_q)
 {
  try
   {
    // Decoration supplies the childDecorated(0) view that the pattern match reads the argument
    // through.
    final DecoratedNode context = new Pinit(c_q).decorate(originCtx);
    // deque(_, _::_, _, []) gives empty(); deque(ln, l, rn, _::rt) gives check(ln, l, rn - 1, rt); anything else is an error
    return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
     {
      @Override public final NDeque eval()
       {
        // The decorated argument is fetched only when the match starts, which is when
        // matchExpr.eval() is called at the bottom of this block.
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>((new Thunk.Evaluable<DecoratedNode>()
         {
          @Override public final DecoratedNode eval()
           {
            return context.childDecorated(0);
           }
         }));
        return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
         {
          @Override public final NDeque eval()
           {
            // Final fallback shared by every failed branch: matchFail3 through matchFail6 all
            // delegate to this thunk, as does the forwarding loop when no forward is left.
            final Thunk<NDeque> matchFail1 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
             {
              @Override public final NDeque eval()
               {
                return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                 {
                  @Override public final NDeque eval()
                   {
                    new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                     {
                      @Override public final NDeque eval()
                       {
                        return (NDeque)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:59:9\n")));
                       }
                     }));
                    // This error is what a call on deque(_, [], _, []) ends in, since neither of
                    // the list patterns below accepts two empty lists.
                    return (NDeque)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Requested init of empty deque")));
                   }
                 })).eval();
               }
             }));
            // Outer match on the constructor; the scrutinee is the decorated argument and may be
            // replaced by its forward on each loop pass.
            return new PatternLazy<DecoratedNode, NDeque>()
             {
              @Override public final NDeque eval(final DecoratedNode context, DecoratedNode scrutineeIter)
               {

                // Loops so that a node built by another constructor that forwards to a deque is
                // followed down its forward chain until a Pdeque is found or the chain ends.
                while (true)
                 {final DecoratedNode scrutinee = scrutineeIter;
                  // Undecorating gives the bare node, whose class tells which constructor built
                  // the value.
                  final Node scrutineeNode = scrutinee.undecorate();
                  if (scrutineeNode instanceof Pdeque)
                   {
                    // Each of the four child fields is read lazily with childAsIs, so a field the
                    // chosen branch never uses is never evaluated; children 0 to 3 are left size,
                    // left list, right size, right list.
                    final Thunk<Integer> leftSizeField = new Thunk<Integer>((new Thunk.Evaluable<Integer>()
                     {
                      @Override public final Integer eval()
                       {
                        return (Integer)scrutinee.childAsIs(0);
                       }
                     }));
                    final Thunk<ConsCell> leftListField = new Thunk<ConsCell>((new Thunk.Evaluable<ConsCell>()
                     {
                      @Override public final ConsCell eval()
                       {
                        return (ConsCell)scrutinee.childAsIs(1);
                       }
                     }));
                    final Thunk<Integer> rightSizeField = new Thunk<Integer>((new Thunk.Evaluable<Integer>()
                     {
                      @Override public final Integer eval()
                       {
                        return (Integer)scrutinee.childAsIs(2);
                       }
                     }));
                    final Thunk<ConsCell> rightListField = new Thunk<ConsCell>((new Thunk.Evaluable<ConsCell>()
                     {
                      @Override public final ConsCell eval()
                       {
                        return (ConsCell)scrutinee.childAsIs(3);
                       }
                     }));
                    return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                     {
                      @Override public final NDeque eval()
                       {
                        // Failure in the right-list branch falls back to matchFail3, which goes
                        // straight to the empty-deque error in matchFail1.
                        final Thunk<NDeque> matchFail3 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                         {
                          @Override public final NDeque eval()
                           {
                            return matchFail1.eval();
                           }
                         }));
                        return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                         {
                          @Override public final NDeque eval()
                           {
                            // matchFail2 is the second alternative: it runs when the first
                            // alternative, further down, does not apply, and matches the right
                            // list against a cons pattern.
                            final Thunk<NDeque> matchFail2 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                             {
                              @Override public final NDeque eval()
                               {
                                return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                 {
                                  @Override public final NDeque eval()
                                   {
                                    final Thunk<NDeque> matchFail4 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                     {
                                      @Override public final NDeque eval()
                                       {
                                        return matchFail3.eval();
                                       }
                                     }));
                                    return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                     {
                                      @Override public final NDeque eval()
                                       {
                                        final Thunk<NDeque> matchFail5 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                         {
                                          @Override public final NDeque eval()
                                           {
                                            return matchFail4.eval();
                                           }
                                         }));
                                        return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                         {
                                          @Override public final NDeque eval()
                                           {
                                            final Thunk<NDeque> matchFail6 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                             {
                                              @Override public final NDeque eval()
                                               {
                                                return matchFail5.eval();
                                               }
                                             }));
                                            // Second alternative: a non-empty right list yields a
                                            // deque whose right list is that list's tail; an empty
                                            // right list falls to matchFail6 and so to the error.
                                            return new PatternLazy<ConsCell, NDeque>()
                                             {
                                              @Override public final NDeque eval(final DecoratedNode context, ConsCell scrutineeIter)
                                               {
                                                final ConsCell scrutinee = scrutineeIter;
                                                if (!scrutineeIter.nil())
                                                 {
                                                  // Head and tail are read lazily; the head thunk is
                                                  // never needed for the result because only the tail
                                                  // goes into the new deque.
                                                  final Thunk<Object> head = new Thunk<Object>((new Thunk.Evaluable<Object>()
                                                   {
                                                    @Override public final Object eval()
                                                     {
                                                      return scrutinee.head();
                                                     }
                                                   }));
                                                  final Thunk<ConsCell> tailList = new Thunk<ConsCell>((new Thunk.Evaluable<ConsCell>()
                                                   {
                                                    @Override public final ConsCell eval()
                                                     {
                                                      return scrutinee.tail();
                                                     }
                                                   }));
                                                  return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                   {
                                                    @Override public final NDeque eval()
                                                     {
                                                      final Thunk<NDeque> matchFail7 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                       {
                                                        @Override public final NDeque eval()
                                                         {
                                                          return matchFail6.eval();
                                                         }
                                                       }));
                                                      return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                       {
                                                        @Override public final NDeque eval()
                                                         {
                                                          new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                           {
                                                            @Override public final NDeque eval()
                                                             {
                                                              return matchFail7.eval();
                                                             }
                                                           }));
                                                          return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                           {
                                                            @Override public final NDeque eval()
                                                             {
                                                              final Thunk<ConsCell> tail = new Thunk<ConsCell>((new Thunk.Evaluable<ConsCell>()
                                                               {
                                                                @Override public final ConsCell eval()
                                                                 {
                                                                  return tailList.eval();
                                                                 }
                                                               }));
                                                              return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                               {
                                                                @Override public final NDeque eval()
                                                                 {
                                                                  new Thunk<Object>((new Thunk.Evaluable<Object>()
                                                                   {
                                                                    @Override public final Object eval()
                                                                     {
                                                                      return head.eval();
                                                                     }
                                                                   }));
                                                                  return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                                   {
                                                                    @Override public final NDeque eval()
                                                                     {
                                                                      // The size and list fields are passed on as thunks,
                                                                      // so check receives them unevaluated; only the
                                                                      // subtraction thunk below forces the right size.
                                                                      final Thunk<Integer> rightSize = new Thunk<Integer>((new Thunk.Evaluable<Integer>()
                                                                       {
                                                                        @Override public final Integer eval()
                                                                         {
                                                                          return rightSizeField.eval();
                                                                         }
                                                                       }));
                                                                      return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                                       {
                                                                        @Override public final NDeque eval()
                                                                         {
                                                                          final Thunk<ConsCell> leftList = new Thunk<ConsCell>((new Thunk.Evaluable<ConsCell>()
                                                                           {
                                                                            @Override public final ConsCell eval()
                                                                             {
                                                                              return leftListField.eval();
                                                                             }
                                                                           }));
                                                                          return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                                           {
                                                                            @Override public final NDeque eval()
                                                                             {
                                                                              final Thunk<Integer> leftSize = new Thunk<Integer>((new Thunk.Evaluable<Integer>()
                                                                               {
                                                                                @Override public final Integer eval()
                                                                                 {
                                                                                  return leftSizeField.eval();
                                                                                 }
                                                                               }));
                                                                              // Worked example: deque(2, [a, b], 3, [c, d, e])
                                                                              // reaches this call as check(2, [a, b], 2, [d, e]),
                                                                              // with the left side passed through unchanged.
                                                                              return Pcheck.invoke(originCtx, leftSize, leftList, new Thunk<Object>((new Thunk.Evaluable<Object>()
                                                                               {
                                                                                @Override public final Object eval()
                                                                                 {
                                                                                  // Subtracts one from the stored right size to match
                                                                                  // dropping one element from the right list; the size
                                                                                  // is read from the field as is, not recomputed from
                                                                                  // the list.
                                                                                  return ((int)rightSize.eval() - 1);
                                                                                 }
                                                                               })), tail);
                                                                             }
                                                                           })).eval();
                                                                         }
                                                                       })).eval();
                                                                     }
                                                                   })).eval();
                                                                 }
                                                               })).eval();
                                                             }
                                                           })).eval();
                                                         }
                                                       })).eval();
                                                     }
                                                   })).eval();
                                                 }
                                                // Reached when the right list is empty, and the
                                                // chain from matchFail6 back to matchFail1 produces
                                                // the empty-deque error.
                                                return matchFail6.eval();
                                               }
                                             }.eval(context, rightListField.eval());
                                           }
                                         })).eval();
                                       }
                                     })).eval();
                                   }
                                 })).eval();
                               }
                             }));
                            // First alternative: the left list is matched before the right list,
                            // so this branch wins whenever both of its conditions hold, even if
                            // the right list could also match the second alternative.
                            return new PatternLazy<ConsCell, NDeque>()
                             {
                              @Override public final NDeque eval(final DecoratedNode context, ConsCell scrutineeIter)
                               {
                                final ConsCell scrutinee = scrutineeIter;
                                // Only non-emptiness of the left list is tested; its head and tail
                                // are not used by this branch.
                                if (!scrutineeIter.nil())
                                 {
                                  new Thunk<Object>((new Thunk.Evaluable<Object>()
                                   {
                                    @Override public final Object eval()
                                     {
                                      return scrutinee.head();
                                     }
                                   }));
                                  new Thunk<ConsCell>((new Thunk.Evaluable<ConsCell>()
                                   {
                                    @Override public final ConsCell eval()
                                     {
                                      return scrutinee.tail();
                                     }
                                   }));
                                  return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                   {
                                    @Override public final NDeque eval()
                                     {
                                      // A failure anywhere under a non-empty left list walks
                                      // matchFail11 to matchFail8 and lands in matchFail2, the
                                      // right-list alternative.
                                      final Thunk<NDeque> matchFail8 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                       {
                                        @Override public final NDeque eval()
                                         {
                                          return matchFail2.eval();
                                         }
                                       }));
                                      return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                       {
                                        @Override public final NDeque eval()
                                         {
                                          final Thunk<NDeque> matchFail9 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                           {
                                            @Override public final NDeque eval()
                                             {
                                              return matchFail8.eval();
                                             }
                                           }));
                                          return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                           {
                                            @Override public final NDeque eval()
                                             {
                                              final Thunk<NDeque> matchFail10 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                               {
                                                @Override public final NDeque eval()
                                                 {
                                                  return matchFail9.eval();
                                                 }
                                               }));
                                              return new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                               {
                                                @Override public final NDeque eval()
                                                 {
                                                  final Thunk<NDeque> matchFail11 = new Thunk<NDeque>((new Thunk.Evaluable<NDeque>()
                                                   {
                                                    @Override public final NDeque eval()
                                                     {
                                                      return matchFail10.eval();
                                                     }
                                                   }));
                                                  // Inner test on the right list: with a non-empty
                                                  // left list and an empty right list the result is
                                                  // the empty deque.
                                                  return new PatternLazy<ConsCell, NDeque>()
                                                   {
                                                    @Override public final NDeque eval(final DecoratedNode context, ConsCell scrutineeIter)
                                                     {
                                                      final ConsCell scrutinee = scrutineeIter;
                                                      // Example: deque(1, [x], 0, []) gives empty() here,
                                                      // while deque(1, [x], 2, [y, z]) fails this test and
                                                      // goes on to matchFail2, which gives check(1, [x],
                                                      // 1, [z]).
                                                      if (scrutinee.nil())
                                                       {
                                                        return Pempty.invoke(originCtx);
                                                       }
                                                      // A non-empty right list is not handled by this
                                                      // alternative; control passes back out to
                                                      // matchFail2.
                                                      return matchFail11.eval();
                                                     }
                                                   }.eval(context, rightListField.eval());
                                                 }
                                               })).eval();
                                             }
                                           })).eval();
                                         }
                                       })).eval();
                                     }
                                   })).eval();
                                 }
                                // An empty left list skips the first alternative completely, so
                                // deque(0, [], 2, [y, z]) is handled only by matchFail2.
                                return matchFail2.eval();
                               }
                             }.eval(context, leftListField.eval());
                           }
                         })).eval();
                       }
                     })).eval();
                   }
                  // A value that is not a Pdeque and has no forward cannot be matched, so it gets
                  // the same error as an empty deque.
                  if (!scrutineeIter.undecorate().hasForward())
                   {
                    return matchFail1.eval();
                   }
                  // Replaces the scrutinee with its forward and tries the Pdeque test again on the
                  // next pass.
                  scrutineeIter = scrutineeIter.forward();
                 }
               }
             }.eval(context, matchExpr.eval());
           }
         })).eval();
       }
     })).eval();
   }
  catch (Throwable t)
   {
    // Every Throwable raised while the match runs is wrapped with the function name, so a stack
    // trace shows which function the failure occurred in.
    throw new TraceException("Error while evaluating function silver:util:deque:init",t);
   }
 }
/**
 * Lets the runtime apply the function without a static call to invoke, for example through a value
 * that refers to the function.
 */
public static final class Factory extends NodeFactory<NDeque>
 {

  public Factory()
   {
   }
/**
 * Only the first positional argument is used; the named-argument array is ignored because the
 * function declares no named parameters.
 */
@Override public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)
   {
    return Pinit.invoke(originCtx, children[0]);
   }
/**
 * Builds a new type each call, so the type variable is fresh each time the function's type is
 * requested.
 */
@Override public final AppTypeRep getType()
   {
    final VarTypeRep freshTypeVar_438 = new VarTypeRep();
    // The type is a function with one parameter and no named parameters, from Deque of the type
    // variable to Deque of the same variable; reusing freshTypeVar_438 on both sides ties the
    // element types together.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_438)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_438));
   }
@Override public final String toString()
   {
    // Same qualified name as getName, so a factory and a node of this function print alike.
    return  "silver:util:deque:init";
   }
 }
 }
