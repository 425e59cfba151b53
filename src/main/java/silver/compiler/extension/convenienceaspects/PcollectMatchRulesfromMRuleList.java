/*
 * Turns a parsed list of pattern-match rules into a list of MatchRule values. Each rule is
 * prepended onto an accumulator, so the result holds the rules in reverse order, followed by the
 * accumulator's elements. invoke decorates a fresh node holding both children and then matches the
 * decorated rule list: a cons node recurses on its tail with the head pushed onto the accumulator,
 * and a single-rule node pushes its rule and stops. Any other node is followed through its
 * forwards until one of those two appears, or until none remains, which raises a pattern-match
 * error. Factory exposes the same call together with its function type.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.core.Pcons;
import silver.core.Perror;

public final class PcollectMatchRulesfromMRuleList extends common.FunctionNode {
  /**
   * Child indices: the rule list is child 0 and the accumulator is child 1, the same order used by
   * the constructor, getChild and getChildLazy.
   */
  public static final int i_l = 0;
public static final int i_accum = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_collectMatchRulesfromMRuleList;
 public static final String[] occurs_local = new String[PcollectMatchRulesfromMRuleList.num_local_attrs];
 public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
 public static final common.Lazy[] localAttributes = new common.Lazy[PcollectMatchRulesfromMRuleList.num_local_attrs];
 public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PcollectMatchRulesfromMRuleList.num_local_attrs][];
 public static final int[] childInhContextTypeVars = {-1, -1};
 public static final int[] localInhContextTypeVars = new int[PcollectMatchRulesfromMRuleList.num_local_attrs];
static {
  // Only the rule-list child gets an inherited-attribute table; the accumulator is a plain list,
  // so childInheritedAttributes[1] stays null.
  childInheritedAttributes[0] = new common.Lazy[NMRuleList.num_inh_attrs];
}
public PcollectMatchRulesfromMRuleList(final Object c_l, final Object c_accum) {
  super();
  this.child_l = c_l;
  this.child_accum = c_accum;
}
/**
 * Both children may start unevaluated and are replaced by their demanded results on first access
 * through the typed getters.
 */
private Object child_l;
private Object child_accum;
public final NMRuleList getChild_l() {
  // Util.demand forces the stored value, and writing it back lets later calls reuse it; a value
  // that is not an NMRuleList fails the cast.
  final NMRuleList result = (NMRuleList) Util.demand(this.child_l);
  this.child_l = result;
  return result;
}
public final ConsCell getChild_accum() {
  final ConsCell result = (ConsCell) Util.demand(this.child_accum);
  this.child_accum = result;
  return result;
}
/**
 * Forces the child; an index other than 0 or 1 returns null instead of throwing.
 */
public Object getChild(final int index) {
  switch (index) {
  case 0: return this.getChild_l();
  case 1: return this.getChild_accum();
  default: return null;
  }
}
/**
 * Returns the stored child without forcing it, which lets the accumulator be passed along still
 * unevaluated.
 */
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.child_l;
  case 1: return this.child_accum;
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 2;
}
public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return PcollectMatchRulesfromMRuleList.localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
  return PcollectMatchRulesfromMRuleList.childInheritedAttributes[key];
}
public common.Lazy getLocal(final int key) {
  return PcollectMatchRulesfromMRuleList.localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
  return PcollectMatchRulesfromMRuleList.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return PcollectMatchRulesfromMRuleList.occurs_local[index];
}
public String getName() {
  return "silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList";
}
/**
 * Worked example: for rules r1 | r2 | r3 and accumulator [a], the cons case calls invoke(r2 | r3,
 * [r1, a]), then invoke(r3, [r2, r1, a]), and the one case returns [r3, r2, r1, a]. Each cons step
 * calls invoke again, so Java stack depth grows with the number of rules.
 */
public static ConsCell invoke(final common.OriginContext originCtx, final Object c_l, final Object c_accum) {
  // Decorating with originCtx gives a context whose childDecorated(0) is the rule list ready for
  // matching and whose childAsIsLazy(1) is the accumulator left unforced.
  try { final common.DecoratedNode context = (new PcollectMatchRulesfromMRuleList(c_l, c_accum)).decorate(originCtx);
    // Each nested Thunk here is forced at once with .eval(), so the match runs during invoke
    // rather than being deferred.
    return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
        final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return context.childDecorated(0);
          }
        });
        return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            // Failure path, reached only when the rule list and all of its forwards are neither a
            // cons node nor a one node; its message goes to the core error function.
            final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:108:9\n")));
              }
            });
            // Match the rule list, following forwards until a cons or one production is found:
            // cons recurses on the tail with the head pushed onto accum, one pushes its single rule.
            return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                // Each pass tests the current node against both productions and, if neither
                // matches, moves to its forward.
                while (true) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutinee.undecorate();
                  // For a cons node, pvH is the decorated head rule (child 0) and pvT is the
                  // decorated tail list (child 2).
                  if (scrutineeNode instanceof PmRuleList_cons) {
                    final Thunk<DecoratedNode> pvH = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                    });
                    new Thunk(new Thunk.Evaluable<TVbar_kwd>() { public final TVbar_kwd eval() {
                        return (TVbar_kwd) scrutinee.childAsIs(1);
                      }
                    });
                    final Thunk<DecoratedNode> pvT = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(2);
                      }
                    });
                    return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                        final Thunk<ConsCell> consFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                            return (ConsCell) matchFail.eval();
                          }
                        });
                        return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                            final Thunk<ConsCell> tailFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                return (ConsCell) consFail.eval();
                              }
                            });
                            return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                    return (ConsCell) tailFail.eval();
                                  }
                                });
                                return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                    final Thunk<DecoratedNode> t = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                                        return (DecoratedNode) pvT.eval();
                                      }
                                    });
                                    return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                        final Thunk<DecoratedNode> h = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                                            return (DecoratedNode) pvH.eval();
                                          }
                                        });
                                        // The tail is undecorated because invoke decorates its
                                        // argument again. The new accumulator, the undecorated
                                        // head consed onto this call's accumulator, is passed as
                                        // an unevaluated Thunk.
                                        return PcollectMatchRulesfromMRuleList.invoke(originCtx, Thunk.transformUndecorate(t), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                                            return Pcons.invoke(originCtx, Thunk.transformUndecorate(h), context.childAsIsLazy(1));
                                          }
                                        }));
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
                  // A one node holds a single rule at child 0, which ends the list.
                  if (scrutineeNode instanceof PmRuleList_one) {
                    final Thunk<DecoratedNode> pvM = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                    });
                    return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                        new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                            return (ConsCell) matchFail.eval();
                          }
                        });
                        return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                            final Thunk<DecoratedNode> m = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                                return (DecoratedNode) pvM.eval();
                              }
                            });
                            // Prepending the last rule ends the recursion, so the result is this
                            // rule followed by everything accumulated so far.
                            return Pcons.invoke(originCtx, Thunk.transformUndecorate(m), context.childAsIsLazy(1));
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                  // Neither production matched and nothing forwards further, so the match fails.
                  if (!scrutineeIter.undecorate().hasForward()) {
                    return (ConsCell) matchFail.eval();
                  }
                  // scrutinee and scrutineeNode are rebound from this forward on the next pass.
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode) matchExpr.eval());
          }
        }).eval();
      }
    }).eval();
  } catch (Throwable t) {
    // Any failure, including one thrown by a nested recursive call, is wrapped with this
    // function's name, so an error deep in a long list carries one wrapper per level.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList", t);
  }
}
public static final class Factory extends common.NodeFactory<ConsCell> {
  public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Annotations are ignored; children must hold at least two entries, the rule list first and
    // then the accumulator.
    return PcollectMatchRulesfromMRuleList.invoke(originCtx, children[0], children[1]);
  }
  @Override
  public final String toString() { return "silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList"; }
  @Override
  public final AppTypeRep getType() {
    // Describes a two-parameter function taking an MRuleList and a list of MatchRule and returning
    // a list of MatchRule, built by applying the function constructor to each argument type in
    // turn and then to the result type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")));
  }
}
/**
 * A single shared factory instance used for this function.
 */
public static final common.NodeFactory<ConsCell> factory = new Factory();
}
