/*
 * Equality for Maybe values, using the element equality given to the constructor. getMember_eq
 * builds a factory that matches the first argument, then the second: just against just defers to
 * the element equality on the two payloads, nothing against nothing yields true, and mixed
 * constructors yield false. Each match loop follows forwards of a decorated node until it reaches
 * a just or nothing production. When a node has no forward, the loop falls back to the next outer
 * failure thunk. All steps are nested Thunks, so scrutinees and payloads are evaluated only when a
 * branch needs them.
 */
package silver.core;

@SuppressWarnings("all")
public class Isilver_core_Eq_silver_core_Maybe_a0 implements silver.core.CEq  {
/**
 * Element equality, consulted only when both sides are just, to compare the wrapped values.
 */
public final silver.core.CEq d_silver_core_Eq_a0;
public Isilver_core_Eq_silver_core_Maybe_a0(final silver.core.CEq d_silver_core_Eq_a0){
this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;}
/**
 * Top-level context used to decorate each scrutinee before it is matched.
 */
static final common.DecoratedNode context = common.TopNode.singleton;




@Override
public common.NodeFactory<java.lang.Boolean> getMember_eq(){
// Captured into a final local so the anonymous factory and its nested thunks can reach it.
final silver.core.CEq eqA__ON__silver_core_Maybe = this.d_silver_core_Eq_a0;
 return new common.NodeFactory<java.lang.Boolean>() {
@Override
  public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotation){
    return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

    @Override
    public final java.lang.Boolean eval() {
      // Lazily reads the first argument; forced when the outer match decorates it.
      final common.Thunk<silver.core.NMaybe> matchExpr1 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>()   {

      @Override
      public final silver.core.NMaybe eval() {
        return (silver.core.NMaybe)common.Util.<Object>demandIndex(args, 0);
      }
      });
      return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

      @Override
      public final java.lang.Boolean eval() {
        // Lazily reads the second argument; each inner match decorates it again when its branch is
        // taken.
        final common.Thunk<silver.core.NMaybe> matchExpr2 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>()   {

        @Override
        public final silver.core.NMaybe eval() {
          return (silver.core.NMaybe)common.Util.<Object>demandIndex(args, 1);
        }
        });
        return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

        @Override
        public final java.lang.Boolean eval() {
          // Mismatched constructors compare unequal
          final common.Thunk<java.lang.Boolean> matchFail1 = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

          @Override
          public final java.lang.Boolean eval() {
            return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

            @Override
            public final java.lang.Boolean eval() {
              // Fallback that reports a failed match through Perror, naming the match's source
              // position.
              final common.Thunk<java.lang.Boolean> matchFail0 = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

              @Override
              public final java.lang.Boolean eval() {
                return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(originCtx,
                    new common.StringCatter("Error: pattern match failed at silver:core Eq.sv:164:4\n")));
              }
              });
              return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {
                @Override
                public final java.lang.Boolean eval() {
                  new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                    @Override
                    public final java.lang.Boolean eval() {
                      return matchFail0.eval();
                    }
                  });
                  // Mismatch result. For example, just(1) against nothing: the inner just match
                  // finds no just and no forward, so it goes from matchFail3 to matchFail2 to
                  // matchFail1, ends here and returns false.
                  return false;
                }
              }).eval();
            }
          }).eval();
        }
      });
      // Outer match on the first argument; the loop replaces scrutineeIter with its forward until
      // a just or nothing production appears or no forward remains.
      return new common.PatternLazy<common.DecoratedNode, Boolean>()   {
        @Override
        public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter){
          while (true) {
            final common.DecoratedNode scrutinee = scrutineeIter;
            final common.Node scrutineeNode = scrutinee.undecorate();
            if (scrutineeNode instanceof silver.core.Pjust) {
              // Payload of the left just, read undecorated with childAsIs and only when the
              // element comparison forces it.
              final common.Thunk<Object> pvW = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {
              @Override
              public final Object eval() {
              return scrutinee.childAsIs(0);
              }
              });
              return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

              @Override
              public final java.lang.Boolean eval() {
                final common.Thunk<java.lang.Boolean> matchFail2 = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                @Override
                public final java.lang.Boolean eval() {
                  return matchFail1.eval();
                }
                });
                return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                @Override
                public final java.lang.Boolean eval() {
                  // Failure chain for the inner match: matchFail3 defers to matchFail2, which
                  // defers to matchFail1. A right-hand side that never becomes just therefore ends
                  // as false.
                  final common.Thunk<java.lang.Boolean> matchFail3 = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                  @Override
                  public final java.lang.Boolean eval() {
                    return matchFail2.eval();
                  }
                  });
                  // Inner match on the second argument, entered only after the left side has
                  // matched just.
                  return new common.PatternLazy<common.DecoratedNode, Boolean>()   {
                    @Override
                    public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter){
                      while (true) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                        final common.Node scrutineeNode = scrutinee.undecorate();
                        if (scrutineeNode instanceof silver.core.Pjust) {
                          final common.Thunk<Object> pvZ = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {
                          @Override
                          public final Object eval() {
                          return scrutinee.childAsIs(0);
                          }
                          });
                          return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                          @Override
                          public final java.lang.Boolean eval() {
                            new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                            @Override
                            public final java.lang.Boolean eval() {
                              return matchFail3.eval();
                            }
                            });
                            return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                            @Override
                            public final java.lang.Boolean eval() {
                              final common.Thunk<Object> z = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {
                              @Override
                              public final Object eval() {
                              return pvZ.eval();
                              }
                              });
                              return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                              @Override
                              public final java.lang.Boolean eval() {
                                final common.Thunk<Object> w = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {
                                @Override
                                public final Object eval() {
                                return pvW.eval();
                                }
                                });
                                // Both sides are just: passes the two payload thunks to the
                                // element equality, so just(x) equals just(y) exactly when eq(x,
                                // y) holds.
                                return (Boolean)common.Util.<Boolean>uncheckedCast(((common.NodeFactory)eqA__ON__silver_core_Maybe.getMember_eq())
                                    .invoke(originCtx, new Object[]{w, z}, null));
                              }
                              }).eval();
                            }
                            }).eval();
                          }
                          }).eval();
                        }
                        // A node with no forward cannot become just, so the match gives up to the
                        // failure chain instead of looping forever.
                        if (!scrutineeIter.undecorate().hasForward()) {
                          return matchFail3.eval();
                        }
                        scrutineeIter = (scrutineeIter.forward());
                      }
                    }
                  }.eval(context, matchExpr2.eval().decorate(context, (common.Lazy[])null));
                }
                }).eval();
              }
              }).eval();
            }
            // Left side is nothing: the result is true only if the right side also reduces to
            // nothing.
            if (scrutineeNode instanceof silver.core.Pnothing) {
              return (Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

              @Override
              public final java.lang.Boolean eval() {
                final common.Thunk<java.lang.Boolean> matchFail4 = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>()   {

                @Override
                public final java.lang.Boolean eval() {
                  return matchFail1.eval();
                }
                });
                return new common.PatternLazy<common.DecoratedNode, Boolean>()   {
                  @Override
                  public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter){
                    while (true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.undecorate();
                      if (scrutineeNode instanceof silver.core.Pnothing) {
                        // nothing against nothing is equal; no element comparison is made and the
                        // element instance is never called.
                        return true;
                      }
                      if (!scrutineeIter.undecorate().hasForward()) {
                        return matchFail4.eval();
                      }
                      scrutineeIter = (scrutineeIter.forward());
                    }
                  }
                }.eval(context, matchExpr2.eval().decorate(context, (common.Lazy[])null));
              }
              }).eval();
            }
            // The left side reached neither production and has no forward, so the mismatch result
            // from matchFail1 applies.
            if (!scrutineeIter.undecorate().hasForward()) {
              return matchFail1.eval();
            }
            // Matching continues on the forwarded node, so a production that forwards to just or
            // nothing is treated as that constructor.
            scrutineeIter = (scrutineeIter.forward());
          }
        }
      }
      .eval(context, matchExpr1.eval().decorate(context, (common.Lazy[])null));
        }
        }).eval();
      }
      }).eval();
    }
    }).eval();
  }
@Override
public final common.TypeRep getType(){
    common.TypeRep typeVar = new common.VarTypeRep();
    // One VarTypeRep is reused for both arguments, which ties the element types of the two Maybe
    // arguments together.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVar)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVar)), new common.BaseTypeRep("Boolean"));
}
@Override
public final String toString(){
  return "lambda at silver:core:Eq.sv:163:7";
}
}

;
}}
