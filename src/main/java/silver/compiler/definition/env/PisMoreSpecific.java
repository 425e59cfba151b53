/*
 * Decides whether type a is strictly more specific than type b: true comes only from a spot where
 * b is a type variable and a is not, lifted through matching application, decorated or partially
 * decorated shapes. invoke wraps both arguments in a node, decorates it and matches on the
 * decorated children through lazy thunks that fall through to one another. The first match checks
 * whether both are variables, the next whether b is a variable, and the last compares structure or
 * gives false. The structural case calls invoke again on paired components in both directions.
 * Factory exposes the same call for generic application.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PpartiallyDecoratedType;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;

@SuppressWarnings("unused")
public final class PisMoreSpecific extends FunctionNode {
	/**
	 * Child indices used with childDecorated to reach the decorated a and b inside invoke.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_isMoreSpecific;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One inherited-attribute slot array per child, each sized to every inherited attribute an
	 * NType can carry; no slot is filled here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the two children, so neither child takes its inherited context from a type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or the already forced NType; getChild_a replaces the thunk
	 * with its value on first demand.
	 */
	private Object child_a;
	private Object child_b;
	public PisMoreSpecific(final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}
	/**
	 * Forces the child and stores the result back into child_a, so later calls skip re-evaluation
	 * and getChildLazy then returns the forced value.
	 */
	public final NType getChild_a() {
		NType tmp = (NType) Util.demand(child_a);
		child_a = tmp;
		return tmp;
	}
	public final NType getChild_b() {
		NType tmp = (NType) Util.demand(child_b);
		child_b = tmp;
		return tmp;
	}
	/**
	 * Indices other than 0 and 1 give null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_a();
		case 1: return this.getChild_b();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, which may be a thunk or a value already cached
	 * by getChild_a.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_a;
		case 1: return child_b;
		default: return null;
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
		return "silver:compiler:definition:env:isMoreSpecific";
	}
	/**
	 * Returns true when a is strictly more specific than b; equal inputs give false, because
	 * var/var, unmatched leaves and structural pairs whose components all compare false each give
	 * false.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
		try {
			// The decorated node is what lets the matches below reach children through
			// childDecorated and follow forwards.
			final DecoratedNode context = (new PisMoreSpecific(c_a, c_b)).decorate(originCtx);
			// Decorating a child is deferred until a match first inspects it, and the thunk caches
			// it for the later matches that reuse it.
			final Thunk<DecoratedNode> matchA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
				public final DecoratedNode eval() {
					return context.childDecorated(i_a);
				}
			});
			final Thunk<DecoratedNode> matchB = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
				public final DecoratedNode eval() {
					return context.childDecorated(i_b);
				}
			});
			// Never demanded: the last case of the match yields false instead
			final Thunk<Boolean> matchError = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx,
							new StringCatter("Error: pattern match failed at silver:compiler:definition:env Context.sv:233:4\n")));
				}
			});
			// Shared fallback for every inner match that runs out of forwards without hitting its
			// shape.
			final Thunk<Boolean> noMatch = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					return false;
				}
			});
			// Same constructor on both sides: b is more specific if one of its components is,
			// and neither of a's components is more specific than b's
			final Thunk<Boolean> structuralMatch = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				// Matches a against the three two-child shapes; anything else, including a type
				// variable, ends in false.
				public final Boolean eval() {
					// Each match loop follows forward() from the scrutinee until its production is
					// one of the listed classes or it has no forward, so forwarding productions
					// are matched by what they forward to.
					return new PatternLazy<DecoratedNode, Boolean>() {
						public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while (true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.undecorate();
								// Component thunks are built but not forced; they are only
								// decorated if the recursive calls below ask for them.
								if (scrutineeNode instanceof PappType) {
									final Thunk<DecoratedNode> pappC1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										}
									});
									final Thunk<DecoratedNode> pappA1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(1);
										}
									});
									return new PatternLazy<DecoratedNode, Boolean>() {
										public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if (scrutineeNode instanceof PappType) {
													final Thunk<DecoratedNode> pappC2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
														}
													});
													final Thunk<DecoratedNode> pappA2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(1);
														}
													});
													// Short-circuit order matters: the two reverse
													// checks run only after one component of a proved
													// more specific. Example: a = app(F, t), b = app(F,
													// v) with t a non-variable leaf and v a variable;
													// invoke(F,F) is false, invoke(t,v) is true,
													// invoke(F,F) false, invoke(v,t) false, so the
													// result is true.
													return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pappC1), Thunk.transformUndecorate(pappC2))
															|| PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pappA1), Thunk.transformUndecorate(pappA2)))
															&& !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pappC2), Thunk.transformUndecorate(pappC1))
															&& !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pappA2), Thunk.transformUndecorate(pappA1));
												}
												// b has a different head from a, or is a leaf or
												// variable, so the pair is incomparable and yields
												// false.
												if (!scrutineeIter.undecorate().hasForward()) {
													return (Boolean) noMatch.eval();
												}
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, (DecoratedNode) matchB.eval());
								}
								// Same rule as the application case, applied to the two children
								// of a decorated type.
								if (scrutineeNode instanceof PdecoratedType) {
									final Thunk<DecoratedNode> decT1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										}
									});
									final Thunk<DecoratedNode> decI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(1);
										}
									});
									return new PatternLazy<DecoratedNode, Boolean>() {
										public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if (scrutineeNode instanceof PdecoratedType) {
													final Thunk<DecoratedNode> decT2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
														}
													});
													final Thunk<DecoratedNode> decI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(1);
														}
													});
													// Both children must be compared in both directions;
													// a pair where one side wins in the first child and
													// the other in the second gives false, since a
													// reverse check then succeeds.
													return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(decT1), Thunk.transformUndecorate(decT2))
															|| PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(decI1), Thunk.transformUndecorate(decI2)))
															&& !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(decT2), Thunk.transformUndecorate(decT1))
															&& !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(decI2), Thunk.transformUndecorate(decI1));
												}
												if (!scrutineeIter.undecorate().hasForward()) {
													return (Boolean) noMatch.eval();
												}
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, (DecoratedNode) matchB.eval());
								}
								// Same rule again for the partially decorated shape, with its own
								// two children.
								if (scrutineeNode instanceof PpartiallyDecoratedType) {
									final Thunk<DecoratedNode> pdT1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										}
									});
									final Thunk<DecoratedNode> pdI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(1);
										}
									});
									return new PatternLazy<DecoratedNode, Boolean>() {
										public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if (scrutineeNode instanceof PpartiallyDecoratedType) {
													final Thunk<DecoratedNode> pdT2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
														}
													});
													final Thunk<DecoratedNode> pdI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(1);
														}
													});
													// Recursion ends because every call moves to
													// strictly smaller components of both types.
													return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pdT1), Thunk.transformUndecorate(pdT2))
															|| PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pdI1), Thunk.transformUndecorate(pdI2)))
															&& !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pdT2), Thunk.transformUndecorate(pdT1))
															&& !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(pdI2), Thunk.transformUndecorate(pdI1));
												}
												if (!scrutineeIter.undecorate().hasForward()) {
													return (Boolean) noMatch.eval();
												}
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, (DecoratedNode) matchB.eval());
								}
								// a is a leaf or some other shape with no forward left, so nothing
								// structural can be compared.
								if (!scrutineeIter.undecorate().hasForward()) {
									return (Boolean) noMatch.eval();
								}
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}.eval(context, (DecoratedNode) matchA.eval());
				}
			});
			// b is a type variable: a is more specific
			final Thunk<Boolean> varMatchB = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				// Reached only once a and b are known not to both be variables.
				public final Boolean eval() {
					return new PatternLazy<DecoratedNode, Boolean>() {
						public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while (true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.undecorate();
								if (scrutineeNode instanceof PvarType) {
									new Thunk(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										}
									});
									// b is a variable and a is not, which is the only place invoke
									// yields true directly.
									return true;
								}
								if (!scrutineeIter.undecorate().hasForward()) {
									// b is not a variable, so the answer depends on comparing the
									// shapes of a and b.
									return (Boolean) structuralMatch.eval();
								}
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}.eval(context, (DecoratedNode) matchB.eval());
				}
			});
			// a and b both type variables: neither is more specific
			return new PatternLazy<DecoratedNode, Boolean>() {
				// Outermost match on a; when a is not a variable, control moves on to the check on
				// b alone.
				public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					while (true) {
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.undecorate();
						if (scrutineeNode instanceof PvarType) {
							new Thunk(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() {
									return scrutinee.childDecorated(0);
								}
							});
							return new PatternLazy<DecoratedNode, Boolean>() {
								public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.undecorate();
										if (scrutineeNode instanceof PvarType) {
											new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											// Two variables are treated as incomparable regardless
											// of which variables they are.
											return false;
										}
										if (!scrutineeIter.undecorate().hasForward()) {
											// a is a variable but b is not; varMatchB then reaches
											// structuralMatch, which gives false, so a bare
											// variable is never more specific than a concrete
											// type.
											return (Boolean) varMatchB.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, (DecoratedNode) matchB.eval());
						}
						if (!scrutineeIter.undecorate().hasForward()) {
							return (Boolean) varMatchB.eval();
						}
						scrutineeIter = scrutineeIter.forward();
					}
				}
			}.eval(context, (DecoratedNode) matchA.eval());
		} catch (Throwable t) {
			// Any failure, including one raised inside a recursive call, is wrapped with this
			// function's name, so nested failures produce a chain of traces.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:isMoreSpecific", t);
		}
	}
	/**
	 * Lets the function be called through a generic node-factory interface with positional
	 * children.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Named arguments are ignored; the two positional children are passed on unforced.
			return PisMoreSpecific.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Builds the curried signature: a two-argument function type applied to Type, then
			// Type, then Boolean as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
			}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:isMoreSpecific";
		}
	}
	/**
	 * Shared instance, so callers do not need to construct a new Factory.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
}
