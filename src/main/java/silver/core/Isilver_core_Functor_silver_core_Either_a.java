/*
 * Maps a function over the right side of an Either and leaves a left untouched. The factory
 * demands and decorates e and follows its forwarding chain until it sees a left or a right, then
 * rebuilds a node of the same kind. Only the right branch involves f, and only lazily. A node that
 * is neither, with no forward left, ends in Perror with the pattern-failure message.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Functor_silver_core_Either_a implements silver.core.CFunctor {

/**
 * Decoration root for e; a parameter with the same name in the pattern body shadows it.
 */
static final DecoratedNode context = TopNode.singleton;

/**
 * No dictionary is needed, so the instance has no fields and this factory depends only on its two
 * arguments.
 */
public common.NodeFactory<? extends Object> getMember_map() {
return (common.NodeFactory<NEither>)new common.NodeFactory<NEither>() {
 
	public final NEither invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		 final Object f = args[0];
		 final Object e = args[1];
		return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
			public final NEither eval() {
				common.Thunk<NEither> currMatch = new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
					public final NEither eval() {
						return (NEither)common.Util.demand(e);
					}
				});
				return new common.PatternLazy<common.DecoratedNode,NEither>() {
					// The loop moves to the forwarded node whenever the current one is neither
					// left nor right but has a forward.
					public final NEither eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {/* This loop always executes at least once. */ for (; true; scrutineeIter = scrutineeIter.forward()) {
final common.DecoratedNode scrutinee = scrutineeIter;
							final common.Thunk<common.DecoratedNode> scrutineeIdx = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
								public final common.DecoratedNode eval() {
									common.Node scrutineeNode = scrutinee.undecorate();
									if (scrutineeNode instanceof Pleft) return  scrutinee;
									if (scrutineeNode instanceof Pright) return  scrutinee;
									return  (common.DecoratedNode)common.TopNode.singleton;
								}
							});
						if (scrutineeIdx.eval() == common.TopNode.singleton) {
							if(scrutineeIter.undecorate().hasForward())
								continue;
							// With no match and no forward, the call ends in Perror. The same
							// message is used at the end of the else branch.
							return (NEither)silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Either.sv:38:4\n"));
						} else {
							common.Node scrutineeNode = scrutineeIdx.eval().undecorate();
							if (scrutineeNode instanceof Pleft) {
								final common.DecoratedNode scrutineeIdx2 = scrutineeIdx.eval();
								final common.Thunk<Object> pvX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return scrutineeIdx2.childAsIs(0);
									}
								});
								return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
									public final NEither eval() {
										common.Thunk<Object> x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return pvX.eval();
											}
										});
										// Example: map(f, left("e")) builds a new left around the
										// same lazy payload thunk, so f is never demanded or
										// called.
										return (NEither)new Pleft(x);
									}
								}).eval();
							}
							if (scrutineeNode instanceof Pright) {
								final common.DecoratedNode scrutineeIdx2 = scrutineeIdx.eval();
								final common.Thunk<Object> pvX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return scrutineeIdx2.childAsIs(0);
									}
								});
								return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
									public final NEither eval() {
										common.Thunk<Object> x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return pvX.eval();
											}
										});
										// Example: map(inc, right(3)) returns right(t) at once. t
										// calls f on the thunk x only when forced and then yields
										// 4. f itself is demanded inside t, so a failing f only
										// surfaces at that point.
										return (NEither)new Pright(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return (Object)(((common.NodeFactory<? extends Object>)common.Util.demand(f))).invoke(originCtx, new Object[]{x}, null);
											}
										}));
									}
								}).eval();
							}
							if(scrutineeIter.undecorate().hasForward())
								continue;
                            return (NEither)silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Either.sv:38:4\n"));
						}
					}
				}
			}.eval(context, ((NEither)currMatch.eval()).decorate(context, (common.Lazy[])null));
			}
		}).eval();
	}
	// Type rep: (b43148 -> b43149) -> Either b42989 b43148 -> Either b42989 b43149. The left type
	// b42989 passes through unchanged.
	public final common.TypeRep getType() {
		common.VarTypeRep _tv_a = new common.VarTypeRep();
		common.VarTypeRep _tv_b = new common.VarTypeRep();
		common.VarTypeRep _tv_c = new common.VarTypeRep();
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b43148")), new common.BaseTypeRep("b43149"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("b42989")), new common.BaseTypeRep("b43148"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("b42989")), new common.BaseTypeRep("b43149")));
	}
	@Override public final String toString() { return "lambda at silver:core:Either.sv:37:8"; }}; }}
