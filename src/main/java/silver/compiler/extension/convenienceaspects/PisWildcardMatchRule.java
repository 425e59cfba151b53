/*
 * Decides whether a pattern-match rule begins with a wildcard or a variable pattern, and returns
 * true or false. The static invoke decorates a one-child node around the rule and inspects that
 * rule lazily, through nested thunks and PatternLazy loops. Each loop checks the node's production
 * and follows forward() until a production matches or no forward remains. Four shapes are tried in
 * turn: wildcard at the head of a more or one list, wildcard in snoc-of-one, then the same two
 * shapes with a variable. Each failed try falls through a chain of fail thunks to the next shape,
 * and the last one yields false. Factory exposes the same call as a MatchRule-to-Boolean function
 * value.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.TraceException;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.core.Perror;

/**
 * A function node with a single child, the match rule. Its static tables describe that child and
 * the local attributes to the decorating runtime, and all the evaluation happens in the static
 * invoke.
 */
public final class PisWildcardMatchRule extends FunctionNode {
  /**
   * Slot index of the only child, the match rule. getChild and getChildLazy use the same index 0.
   */
  public static final int i_mRule = 0;
  /**
   * The local-attribute count comes from the shared Init registry, so every local-attribute table
   * below is sized to match it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_isWildcardMatchRule;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row per child, and only row 0 exists. It is filled in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds one entry per child. The -1 for the rule child appears to be the runtime's marker for no
   * inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Row 0 has to hold one slot for each inherited attribute that a MatchRule can carry, so it is
    // sized from NMatchRule's count rather than a fixed number.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
  }
  /**
   * Holds either an unevaluated lazy value or the forced NMatchRule. getChild_mRule replaces the
   * first with the second.
   */
  private Object child_mRule;

  /**
   * Stores the argument as it is, without forcing it. Evaluation is deferred until the child is
   * first demanded.
   */
  public PisWildcardMatchRule(final Object _mRule) {
    super();
    this.child_mRule = _mRule;
  }

  public final NMatchRule getChild_mRule() {
    // Util.demand forces the stored value, which may be a thunk, and the cast requires the result
    // to be an NMatchRule. Any other result throws a ClassCastException here.
    final NMatchRule undecorating = (NMatchRule) Util.demand(this.child_mRule);
    // Writing the forced value back means later calls skip re-evaluation and always see the same
    // rule object.
    this.child_mRule = undecorating;
    return undecorating;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // Index 0 forces and caches the rule. Any other index yields null, because the node has
    // exactly one child.
    case 0: return this.getChild_mRule();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Unlike getChild, this returns the stored value without forcing it, so it may still be an
    // unevaluated thunk.
    case 0: return this.child_mRule;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the single-row childInheritedAttributes table and the one-entry
    // childInhContextTypeVars.
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    // The index is not range-checked. Any key outside 0..num_local_attrs-1 raises
    // ArrayIndexOutOfBoundsException.
    return PisWildcardMatchRule.localInheritedAttributes[index];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int index) {
    // Only index 0 is valid, since the table has a single row.
    return PisWildcardMatchRule.childInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Returns the shared static entry, so every instance of this node sees the same local
    // definitions.
    return PisWildcardMatchRule.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PisWildcardMatchRule.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PisWildcardMatchRule.occurs_local[i];
  }

  @Override
  public String getName() {
    // The fully qualified name also appears in the TraceException message and in Factory.toString,
    // so all three must be kept in step.
    return "silver:compiler:extension:convenienceaspects:isWildcardMatchRule";
  }

  // True when the rule's pattern list is headed by a wildcard or variable pattern
  // (a single pattern, the head of a cons, or a one-element list extended by snoc); otherwise false.
  public static Boolean invoke(final OriginContext originCtx, final Object _mRule) {
    try {
    // Decorating the fresh node gives a context from which the rule child can be fetched in
    // decorated form. The only later use of context is childDecorated(0).
    final DecoratedNode context = new PisWildcardMatchRule(_mRule).decorate(originCtx);
    // The outer thunk is built and forced straight away, so invoke runs eagerly even though the
    // body is written as lazy steps.
    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<DecoratedNode> matchExpr;
  // Fetching the decorated rule is deferred until the first pattern loop asks for it, at the
  // bottom of this block.
  matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return context.childDecorated(0);
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail1;
  // fail1 is the end of the fallback chain. It is reached when the subject is not a matchRule_c
  // even after following forwards, and when all four shape tests fail via fail5.
  fail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  // the match-failure error is only built, never forced, so unmatched rules give false
  final Thunk<Boolean> path1;
  path1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:515:6\n")));
}
});
  // Returning false here, rather than forcing path1, is what turns any non-matching rule into a
  // plain false instead of a runtime error.
  return false;
}
}).eval();
}
});
  // Outermost match: is the rule, or something it forwards to, a matchRule_c? Its children are the
  // pattern list (0), the arrow token (1) and the right-hand expression (2).
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // Only this production leads into the pattern-list tests. Any other production is retried on
    // its forward, or falls to fail1.
    if (matchExprX instanceof PmatchRule_c) {
      final Thunk<DecoratedNode> modifiedSubject1;
      modifiedSubject1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  // modifiedSubject1 is the rule's pattern list. All four shape tests below match against this
  // same thunk, so it is evaluated at most once.
  return matchExprTEMP.childDecorated(0);
}
});
      final Thunk<TArrow_kwd> matchingAgainst;
      matchingAgainst = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() {
public final TArrow_kwd eval() {
  return (TArrow_kwd)matchExprTEMP.childAsIs(1);
}
});
      final Thunk<DecoratedNode> modifiedSubject2;
      modifiedSubject2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(2);
}
});
      // Builds the fallback chain from the inside out. fail2 runs the snoc/wildcard test, fail3
      // the more-or-one/variable test, fail4 the snoc/variable test, and fail5 leads to false. The
      // body at the end runs the first test, more-or-one/wildcard.
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  // fail2 is forced only when the first, wildcard test over more/one lists fails. Its body goes on
  // to the snoc/wildcard test at the match built further down.
  final Thunk<Boolean> fail2;
  fail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  // fail3 is reached after both wildcard tests fail. Its body runs the variable test over more/one
  // lists.
  final Thunk<Boolean> fail3;
  fail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  // fail4 is reached when the more/one variable test fails. Its body tries the last shape, snoc
  // whose left part is a one-element list headed by a variable.
  final Thunk<Boolean> fail4;
  fail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail5;
  fail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  // Once every shape has failed, control ends at fail1, which yields false.
  return (Boolean)fail1.eval();
}
});
  // Last shape test: the pattern list must be a snoc, its left child a one-element list, and that
  // element a variable pattern.
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // A snoc's child 0 is the list being extended, and child 2 is the appended item. Only child 0
    // is inspected, so the appended pattern can be anything.
    if (matchExprX instanceof PpatternList_snoc) {
      final Thunk<DecoratedNode> modifiedSubject3;
      modifiedSubject3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      final Thunk<TComma_t> matchingAgainst;
      matchingAgainst = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
public final TComma_t eval() {
  return (TComma_t)matchExprTEMP.childAsIs(1);
}
});
      final Thunk<DecoratedNode> modifiedSubject4;
      modifiedSubject4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(2);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail6;
  fail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail5.eval();
}
});
  // The left part of the snoc must itself be a one-element list. A longer left part fails over to
  // fail6, which leads to false.
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    if (matchExprX instanceof PpatternList_one) {
      final Thunk<DecoratedNode> modifiedSubject5;
      modifiedSubject5 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail7;
  fail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail6.eval();
}
});
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // A variable pattern as the single element of the left part settles the match as true.
    if (matchExprX instanceof PvarPattern) {
      final Thunk<DecoratedNode> matchingAgainst;
      matchingAgainst = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  // These nested fail thunks only pass on to the next fallback. None is forced on the success
  // path, which ends in true.
  final Thunk<Boolean> fail8;
  fail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail7.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail9;
  fail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail8.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail10;
  fail10 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail9.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail11;
  fail11 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail10.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail11.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return (DecoratedNode)modifiedSubject2.eval();
}
});
  // Success for the snoc/variable shape. The rule's right-hand expression is not evaluated to
  // reach this answer.
  return true;
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
    }
    // Without a forward there is nothing else to try, so this loop fails over. With a forward, the
    // same production test is retried on the forwarded tree.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail7.eval();
    }
    // Following forward() lets an extension production that forwards to, say, a varPattern still
    // count as that pattern.
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject5.eval());
}
}).eval();
    }
    // The left part of the snoc is not a one-element list and cannot be forwarded further, so the
    // test fails over to false.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail6.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject3.eval());
}
}).eval();
    }
    // The pattern list is not a snoc at any depth of forwarding, so the last test gives up and
    // yields false.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail5.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject1.eval());
}
}).eval();
}
});
  // Variable test over list heads, reached via fail3. It has two arms: more, a head pattern
  // followed by more patterns, and one, a single pattern. In both, the pattern at child 0 is
  // checked.
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // For a more list, child 0 is the first pattern and child 2 is the rest. Only the first
    // pattern decides the result.
    if (matchExprX instanceof PpatternList_more) {
      final Thunk<DecoratedNode> modifiedSubject7;
      modifiedSubject7 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      final Thunk<TComma_t> matchingAgainst;
      matchingAgainst = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
public final TComma_t eval() {
  return (TComma_t)matchExprTEMP.childAsIs(1);
}
});
      final Thunk<DecoratedNode> modifiedSubject8;
      modifiedSubject8 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(2);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  // fail12 points straight at fail4, so a more list whose head is not a variable moves on to the
  // snoc/variable test.
  final Thunk<Boolean> fail12;
  fail12 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail4.eval();
}
});
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // A variable at the head of a more list yields true, whatever the remaining patterns are.
    if (matchExprX instanceof PvarPattern) {
      final Thunk<DecoratedNode> matchingAgainst;
      matchingAgainst = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail13;
  fail13 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail12.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail14;
  fail14 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail13.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail15;
  fail15 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail14.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail16;
  fail16 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail15.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail16.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return (DecoratedNode)modifiedSubject2.eval();
}
});
  // Success for the more/variable shape. As in every success arm, the answer is a constant true.
  return true;
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
    }
    // The head pattern is neither a variable nor forwards to one, so the snoc/variable test gets
    // its turn.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail12.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject7.eval());
}
}).eval();
    }
    // The single-pattern arm is tested only after the more arm has failed to match this same node.
    // Each loop iteration checks both productions before following a forward.
    if (matchExprX instanceof PpatternList_one) {
      final Thunk<DecoratedNode> modifiedSubject10;
      modifiedSubject10 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail17;
  fail17 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail4.eval();
}
});
  // Tests whether the lone pattern of a one list is a variable. On failure it falls to fail17,
  // which is fail4.
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // A rule with exactly one pattern that is a variable yields true here.
    if (matchExprX instanceof PvarPattern) {
      final Thunk<DecoratedNode> matchingAgainst;
      matchingAgainst = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail18;
  fail18 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail17.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail19;
  fail19 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail18.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail19.eval();
}
});
  // Success for the one/variable shape.
  return true;
}
}).eval();
}
}).eval();
}
}).eval();
    }
    // The lone pattern is not a variable, so the snoc/variable test is tried next via fail17.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail17.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject10.eval());
}
}).eval();
    }
    // The list is neither more nor one, even after forwarding, so this test hands over to fail4.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail4.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject1.eval());
}
}).eval();
}
});
  // Wildcard test for snoc lists, reached via fail2. It is the same nesting as the variable
  // version, but ends in a wildcard pattern.
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // Example: for a list built as snoc(one(_), ',', y), this arm matches snoc, then one, then the
    // wildcard, and yields true.
    if (matchExprX instanceof PpatternList_snoc) {
      final Thunk<DecoratedNode> modifiedSubject12;
      modifiedSubject12 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      final Thunk<TComma_t> matchingAgainst;
      matchingAgainst = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
public final TComma_t eval() {
  return (TComma_t)matchExprTEMP.childAsIs(1);
}
});
      final Thunk<DecoratedNode> modifiedSubject13;
      modifiedSubject13 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(2);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail20;
  fail20 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail3.eval();
}
});
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // A snoc whose left part is longer than one pattern fails here to fail20, and from there to
    // fail3.
    if (matchExprX instanceof PpatternList_one) {
      final Thunk<DecoratedNode> modifiedSubject14;
      modifiedSubject14 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail21;
  fail21 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail20.eval();
}
});
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // The wildcard's only child is the underscore token. It is wrapped lazily and never forced, so
    // the token itself plays no part in the result.
    if (matchExprX instanceof PwildcPattern) {
      final Thunk<TUnderScore_t> matchingAgainst;
      matchingAgainst = new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() {
public final TUnderScore_t eval() {
  return (TUnderScore_t)matchExprTEMP.childAsIs(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail22;
  fail22 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail21.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail23;
  fail23 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail22.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail24;
  fail24 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail23.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail25;
  fail25 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail24.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail25.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return (DecoratedNode)modifiedSubject2.eval();
}
});
  // Success for the snoc/wildcard shape.
  return true;
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
    }
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail21.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject14.eval());
}
}).eval();
    }
    // The left part is not a one-element list, so the variable tests get their turn via fail3.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail20.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject12.eval());
}
}).eval();
    }
    // The list is not a snoc, even after forwarding, so control moves to the variable test over
    // more/one lists.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail3.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject1.eval());
}
}).eval();
}
});
  // First shape actually tried: a wildcard at the head of a more list, or as the single pattern of
  // a one list. Trace for snoc(one(x), ',', y) with x a variable: this test fails to fail2. The
  // snoc/wildcard test reaches the variable and fails to fail3. The more/one test does not match
  // snoc and goes to fail4. The snoc/variable test then yields true.
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // Example: for more(_, ',', rest) the head is a wildcard, so the result is true without
    // looking at rest.
    if (matchExprX instanceof PpatternList_more) {
      final Thunk<DecoratedNode> modifiedSubject15;
      modifiedSubject15 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      final Thunk<TComma_t> matchingAgainst;
      matchingAgainst = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
public final TComma_t eval() {
  return (TComma_t)matchExprTEMP.childAsIs(1);
}
});
      final Thunk<DecoratedNode> modifiedSubject16;
      modifiedSubject16 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(2);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail26;
  fail26 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail2.eval();
}
});
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    // Only the head of the more list is examined. A wildcard in a later position does not make
    // this test succeed.
    if (matchExprX instanceof PwildcPattern) {
      final Thunk<TUnderScore_t> matchingAgainst;
      matchingAgainst = new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() {
public final TUnderScore_t eval() {
  return (TUnderScore_t)matchExprTEMP.childAsIs(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail27;
  fail27 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail26.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail28;
  fail28 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail27.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail29;
  fail29 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail28.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail30;
  fail30 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail29.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail30.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return (DecoratedNode)modifiedSubject2.eval();
}
});
  // Success for the more/wildcard shape. Every successful arm returns true, so the order of the
  // tests changes only how much work is done, never the answer.
  return true;
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
    }
    // The head is not a wildcard, so control moves to fail26 and from there to the snoc/wildcard
    // test.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail26.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject15.eval());
}
}).eval();
    }
    // A single-pattern list is handled here. A rule whose only pattern is _ yields true.
    if (matchExprX instanceof PpatternList_one) {
      final Thunk<DecoratedNode> modifiedSubject17;
      modifiedSubject17 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
  return matchExprTEMP.childDecorated(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail31;
  fail31 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail2.eval();
}
});
  return new PatternLazy<DecoratedNode,Boolean>() {
public final Boolean eval(DecoratedNode context, DecoratedNode matchExpr) {
  while (true) {
    final DecoratedNode matchExprTEMP = matchExpr;
    final Node matchExprX = matchExprTEMP.undecorate();
    if (matchExprX instanceof PwildcPattern) {
      final Thunk<TUnderScore_t> matchingAgainst;
      matchingAgainst = new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() {
public final TUnderScore_t eval() {
  return (TUnderScore_t)matchExprTEMP.childAsIs(0);
}
});
      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail32;
  fail32 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail31.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  final Thunk<Boolean> fail33;
  fail33 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail32.eval();
}
});
  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
  return (Boolean)fail33.eval();
}
});
  // Success for the one/wildcard shape.
  return true;
}
}).eval();
}
}).eval();
}
}).eval();
    }
    // The lone pattern is not a wildcard, even after forwarding, so control moves on to the
    // snoc/wildcard test.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail31.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject17.eval());
}
}).eval();
    }
    // The pattern list is neither more nor one, so this first test hands over to fail2.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail2.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)modifiedSubject1.eval());
}
}).eval();
    }
    // The rule itself is not a matchRule_c and has no forward, so the result is false without any
    // pattern-list test.
    if (!matchExprTEMP.undecorate().hasForward()) {
      return (Boolean)fail1.eval();
    }
    matchExpr = matchExprTEMP.forward();
  }
}
}.eval(context, (DecoratedNode)matchExpr.eval());
}
}).eval();
}
}).eval();
    } catch (Throwable t) {
      // Any throwable raised while forcing children or running the matches is wrapped with the
      // function's qualified name, so the stack trace shows which function failed.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:isWildcardMatchRule", t);
    }
  }

  /**
   * Lets this function be passed around as a first-class value. Callers supply the arguments as an
   * array, and the Factory forwards them to the static invoke.
   */
  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used, so the array needs at least one element. The annotations
      // argument is ignored.
      return PisWildcardMatchRule.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Reports the type as a one-argument function applied to MatchRule, with a Boolean result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:isWildcardMatchRule";
    }
  }

  /**
   * A single shared factory instance, which other code can refer to instead of constructing a new
   * Factory.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
}
