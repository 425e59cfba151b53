/*
 * Combines two Maybe values, preferring the first if it is a just. invoke decorates a PmplusMaybe
 * node over both arguments, then pattern-matches the first child, following forwarding links. A
 * match rebuilds a just around its unforced payload, and a miss evaluates a fallback thunk that
 * returns the second argument undecorated. Factory exposes the same call through NodeFactory with
 * type Maybe a -> Maybe a -> Maybe a.
 */
package silver.core;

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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmplusMaybe extends FunctionNode {

  /**
   * Child slot indices used by getChild, getChildLazy and the rows of childInheritedAttributes.
   */
  public static final int i_m1 = 0;
  public static final int i_m2 = 1;

  public static final Class<?>[] childTypes = new Class<?>[] {
    NMaybe.class, NMaybe.class
  };

  public static final int num_local_attrs = Init.count_local__ON__silver_core_mplusMaybe;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Both rows are sized to NMaybe's inherited attribute count, one row per Maybe child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NMaybe.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NMaybe.num_inh_attrs];

  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_m1;
  private Object child_m2;

  public PmplusMaybe(final Object c_m1, final Object c_m2) {
    super();
    this.child_m1 = c_m1;
    this.child_m2 = c_m2;
    
  }

  public final NMaybe getChild_m1() {
    // The demanded value replaces the field, so getChildLazy afterwards returns it instead of the
    // original argument.
    this.child_m1 = Util.demand(this.child_m1);
    return (NMaybe) this.child_m1;
  }

  public final NMaybe getChild_m2() {
    this.child_m2 = Util.demand(this.child_m2);
    return (NMaybe) this.child_m2;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_m1();
    case 1:
      return this.getChild_m2();
    default:
      // Indices other than 0 and 1 give null.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_m1;
    case 1:
      // Returns the stored argument without demanding it.
      return this.child_m2;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
  public Lazy getLocal(final int key) {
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
    return "silver:core:mplusMaybe";
  }

  public static NMaybe invoke(final OriginContext originCtx, final Object c_m1, final Object c_m2) {
    try {
      // Decoration is needed first: the match below reads both arguments through
      // context.childDecorated.
      final DecoratedNode context = new PmplusMaybe(c_m1, c_m2).decorate(originCtx);
      // m1 if it is a just, otherwise m2
      return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
        @Override
        public final NMaybe eval() {
          // Fallback taken only when m1 is not a just. It returns m2 with no test on it, so
          // mplusMaybe(nothing, nothing) gives m2.
          final Thunk<NMaybe> __SV_LOCAL_7946___fail_7947 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
            @Override
            public final NMaybe eval() {
              return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                @Override
                public final NMaybe eval() {
                  new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                    @Override
                    public final NMaybe eval() {
                      return (NMaybe) Perror.invoke(originCtx,
                          new StringCatter("Error: pattern match failed at silver:core MaybeMonad.sv:27:9\n"));
                    }
                  });
                  // m2 is returned undecorated whether it is a just or a nothing; no match is
                  // attempted on it.
                  return (NMaybe) context.childDecorated(1).undecorate();
                }
              }).eval();
            }
          });
          return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
            @Override
            public final NMaybe eval() {
              // Deferred lookup of m1's decorated form, forced at once as the first scrutinee.
              final Thunk<DecoratedNode> __SV_LOCAL_7949___curr_match_7948 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                @Override
                public final DecoratedNode eval() {
                  return context.childDecorated(0);
                }
              });
              return new PatternLazy<DecoratedNode, NMaybe>() {
                @Override
                public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Each pass tests the current node; on a miss it moves to that node's forward,
                  // and only a node with no forward ends the search with the fallback.
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.undecorate();
                    // Only the just constructor matches; nothing, or anything that never forwards
                    // to a just, goes to the fallback.
                    if (scrutineeNode instanceof Pjust) {
                      final Thunk<Object> __SV_LOCAL___pv7958___sv_pv_7957_x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The payload is taken as is and wrapped in thunks, so it stays
                          // unevaluated until someone demands the result's contents.
                          return scrutinee.childAsIs(0);
                        }
                      });
                      return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                        @Override
                        public final NMaybe eval() {
                          final Thunk<Object> __SV_LOCAL_7959_x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return __SV_LOCAL___pv7958___sv_pv_7957_x.eval();
                            }
                          });
                          // Example: mplusMaybe(just(1), nothing) reaches here on the first pass
                          // and returns a new just whose payload still defers to m1's value, while
                          // m2 is never looked at.
                          return new Pjust(__SV_LOCAL_7959_x);
                        }
                      }).eval();
                    }
                    if (!scrutineeIter.undecorate().hasForward()) {
                      return (NMaybe) __SV_LOCAL_7946___fail_7947.eval();
                    }
                    // Stepping to the forward lets productions that forward to a just still match.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode) __SV_LOCAL_7949___curr_match_7948.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable t) {
      // Any Throwable raised while matching is rethrown with the function's name; payload thunks
      // forced later by a caller fall outside this try.
      throw new TraceException("Error while evaluating function silver:core:mplusMaybe", t);
    }
  }

  public static final class Factory extends NodeFactory<NMaybe> {

    public Factory() {
      super();
    }

    @Override
    public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Positional children become m1 and m2; named arguments are ignored.
      return PmplusMaybe.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // One shared type variable ties m1, m2 and the result to the same Maybe a.
      VarTypeRep typeA = new VarTypeRep();
      return new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(2, /*named=*/new String[]{}),
              new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeA) /* m1 */),
            new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeA) /* m2 */),
          new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeA) /* result */);
      }

    @Override
    public final String toString() {
      return "silver:core:mplusMaybe";
    }
  }
  public static final NodeFactory<? extends NMaybe> factory = new Factory();

}
