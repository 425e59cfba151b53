/*
 * Supplies Semigroup append for Maybe values, given a Semigroup for the element type.
 * getMember_append returns a two-argument NodeFactory whose invoke passes both arguments,
 * unevaluated, to the private static invoke together with the stored element semigroup. That
 * method forces and decorates x, then pattern-matches it as just or nothing; for just it does the
 * same to y. When both are just, the result is a just whose payload is a deferred call to the
 * element semigroup's append on the two payloads. Productions that are neither just nor nothing
 * are followed through their forwards, and reaching one with no forward yields an error node.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

public class Isilver_core_Semigroup_silver_core_Maybe_a implements CSemigroup {
    static final DecoratedNode context = TopNode.singleton;
    /**
     * Element-type semigroup, fixed at construction; only its append is used, and only when both
     * arguments are just.
     */
    public final CSemigroup d_silver_core_Semigroup_V_230;
    public Isilver_core_Semigroup_silver_core_Maybe_a(final CSemigroup semigroup) {
        super();
        d_silver_core_Semigroup_V_230 = semigroup;
    }
    
	@Override
	public NodeFactory<? extends Object> getMember_append() {
		
		// A new factory is created on each call, but each one closes over the same field, so every
		// factory from this instance appends payloads with the same element semigroup.
		return new NodeFactory<NMaybe>(){
            
            @Override
            public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
                // The children are passed exactly as received, possibly unevaluated thunks;
                // forcing happens only inside the match.
                return silver.core.Isilver_core_Semigroup_silver_core_Maybe_a.invoke(originCtx, children[0], children[1], d_silver_core_Semigroup_V_230);
            }
            
            @Override
            public final TypeRep getType() {
                // This VarTypeRep names the element type, so all three Maybe positions share one
                // element type.
                final VarTypeRep a = new VarTypeRep();
                // Type reads as a two-argument function: Maybe a, Maybe a to Maybe a.
                return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a));
            }
            
            @Override
            public final String toString() {
                // Label shown when the factory is printed; it plays no part in evaluation.
                return "lambda at silver:core:Semigroup.sv:25:11";
            }
        };
	}
    
    // Two justs give a just of the appended values; otherwise the other argument is returned.
    private static NMaybe invoke(final common.OriginContext originCtx, final Object x, final Object y, CSemigroup semigroup ) {
        // Local context shadows the static field; the match decorates each argument against the
        // top node with no inherited attributes.
        common.DecoratedNode context = TopNode.singleton;
        // The whole match is wrapped in a thunk and evaluated at once, so the returned value is
        // already a concrete NMaybe node.
        return (silver.core.NMaybe) new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
            public final common.Node eval() {
                // Forces x only when the matcher starts on it; Util.demand evaluates x if it is
                // still a thunk.
                final common.Thunk<silver.core.NMaybe> currMatch = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
                    return (silver.core.NMaybe) common.Util.demand(x);
                }});
                return new common.PatternLazy<common.DecoratedNode,common.Node>() {
                    public final common.Node eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                       while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
                            final common.Node scrutineeNode = scrutinee.undecorate();
                            
                            if (scrutineeNode instanceof silver.core.Pjust) {
                                // childAsIs(0) takes the just's payload without decorating it, and
                                // the thunk delays even that until the payload is needed.
                                final common.Thunk<java.lang.Object> pvA = new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return scrutinee.childAsIs(0); }});
                                return new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
                                    public final common.Node eval() {
                                        final common.Thunk<silver.core.NMaybe> currMatch = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
                                            // y is forced only after x has matched just; when x is
                                            // nothing, y is returned without being inspected.
                                            return (silver.core.NMaybe) common.Util.demand(y);
                                        }});
                                        return new common.PatternLazy<common.DecoratedNode,common.Node>() {
                                            public final common.Node eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                               while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
                                                    final common.Node scrutineeNode = scrutinee.undecorate();
                                                    
                                                    if (scrutineeNode instanceof silver.core.Pjust) {
                                                        final common.Thunk<java.lang.Object> pvB = new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return scrutinee.childAsIs(0); }});
                                                        return new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
                                                            public final common.Node eval() {
                                                                // secondValue and firstValue only wrap the payload
                                                                // thunks, so neither element value is computed until
                                                                // the new just's payload is demanded.
                                                                final common.Thunk<java.lang.Object> secondValue = new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() {
                                                                    return pvB.eval();
                                                                }});
                                                                return new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
                                                                    public final common.Node eval() {
                                                                        final common.Thunk<java.lang.Object> firstValue = new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() {
                                                                            return pvA.eval();
                                                                        }});
                                                                        // Example: x = just(a) and y = just(b) give just(p),
                                                                        // where evaluating p calls the element append with
                                                                        // [firstValue, secondValue], so a's payload is
                                                                        // always the first argument.
                                                                        return new silver.core.Pjust(new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                                                                            public final java.lang.Object eval() {
                                                                                return semigroup.getMember_append()
                                                                                                .    invoke(originCtx, new Object[] { firstValue, secondValue }, null);
                                                                            }
                                                                        }));
                                                                    }
                                                                }).eval();
                                                            }
                                                        }).eval();
                                                    }
                                                    else if (scrutineeNode instanceof silver.core.Pnothing) {
                                                        // Here x is just and y is nothing, so x itself is
                                                        // returned, demanded again from the raw argument
                                                        // rather than taken from the decorated scrutinee.
                                                        return (silver.core.NMaybe) common.Util.demand(x);
                                                    }
                                                    else {
                                                        // A production other than just or nothing may
                                                        // forward to one of them; the forward becomes the
                                                        // new scrutinee and is tested again.
                                                        if (scrutineeIter.undecorate().hasForward()) {
                                                            scrutineeIter = scrutineeIter.forward();
                                                            continue;
                                                        } else {
                                                            // A scrutinee with no forward left yields the Perror
                                                            // result carrying the source position as its
                                                            // message.
                                                            return (silver.core.NMaybe) silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Semigroup.sv:26:4\n"));
                                                        }
                                                    }
                                               
                                            }
                                        }
                                        }.eval(context, ((silver.core.NMaybe) currMatch.eval()).    decorate(context, (Lazy[]) null));
                                    }
                                }).eval();
                            }
                            else if (scrutineeNode instanceof silver.core.Pnothing) {
                                // x is nothing, so y is the answer whatever it is: nothing with
                                // nothing gives nothing, and nothing with just(b) gives just(b).
                                return (silver.core.NMaybe) common.Util.demand(y);
                            }
                            else {
                                if (scrutineeIter.undecorate().hasForward()) {
                                    scrutineeIter = scrutineeIter.forward();
                                    continue;
                                } else {
                                    return (silver.core.NMaybe) silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Semigroup.sv:26:4\n"));
                                }
                            }
                       
                    }
                }
                }.eval(context, ((silver.core.NMaybe) currMatch.eval()).    decorate(context, (Lazy[]) null));
            }
        }).eval();
    }
	
}
