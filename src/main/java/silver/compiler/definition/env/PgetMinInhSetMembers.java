/*
 * Computes, for a type, a pair of a sorted list of inherited-attribute names and a list of type
 * variables, with the call's arguments being a list of already seen type variables, the type and a
 * decorated environment. invoke decorates a fresh node holding the three arguments and
 * pattern-matches on the decorated type, following forwards until a skolem or variable type is
 * found. A skolem contained in seen, or any variable type, yields two empty lists. Any other type
 * falls back to merging the type's own members and free variables with those in the local
 * attribute registered as recurse.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_String;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Pfst;
import silver.core.Ppair;
import silver.core.Psnd;
import silver.core.Psort;
import silver.core.Punions;

public final class PgetMinInhSetMembers extends FunctionNode {
/**
 * Child indices; they must match the argument order of the constructor, getChild and the Factory.
 */
public static final int i_seen = 0;
public static final int i_t = 1;
public static final int i_e = 2;
/**
 * Sized from Init, so occurs_local, localAttributes, localInheritedAttributes and
 * localInhContextTypeVars all share one index space for local attributes.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMinInhSetMembers;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, but only the Type child gets an array in the static block below; the others
 * stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * -1 for each of the three children.
 */
public static final int[] childInhContextTypeVars = {
	-1, -1, -1
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// The t child is a Type nonterminal, so it needs room for every inherited attribute that Type
	// declares.
	childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
}

/**
 * Children may arrive as unevaluated thunks; the typed getters force and cache them.
 */
private Object child_seen;
private Object child_t;
private Object child_e;

public PgetMinInhSetMembers(final Object c_seen, final Object c_t, final Object c_e) {
	super();
	this.child_seen = c_seen;
	this.child_t = c_t;
	this.child_e = c_e;
}

public final ConsCell getChild_seen() {
	final ConsCell ret = (ConsCell) Util.demand(this.child_seen);
	// Storing the demanded value back means later calls skip re-evaluating the thunk.
	this.child_seen = ret;
	return ret;
}
public final NType getChild_t() {
	final NType ret = (NType) Util.demand(this.child_t);
	this.child_t = ret;
	return ret;
}
public final DecoratedNode getChild_e() {
	final DecoratedNode ret = (DecoratedNode) Util.demand(this.child_e);
	this.child_e = ret;
	return ret;
}

/**
 * Forces the child; any index other than 0, 1 or 2 gives null.
 */
public Object getChild(final int index) {
	switch(index) {
		case 0: return getChild_seen();
		case 1: return getChild_t();
		case 2: return getChild_e();
		default: return null;
	}
}
/**
 * Returns the stored child as is, possibly still a thunk, without forcing it.
 */
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return child_seen;
		case 1: return child_t;
		case 2: return child_e;
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 3;
}

public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

@Override
public String getName() {
	return "silver:compiler:definition:env:getMinInhSetMembers";
}

/**
 * Static entry point that does the work; the Factory delegates here.
 */
@SuppressWarnings("unchecked")
public final static NPair invoke(final OriginContext originCtx, final Object c_seen, final Object c_t, final Object c_e) {
	try {
		// Decorating gives the context through which the Type child's synthesized attributes and
		// the local attributes are read lazily below.
		final DecoratedNode context = (DecoratedNode) new PgetMinInhSetMembers(c_seen, c_t, c_e).decorate(originCtx);

		return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
			public final NPair eval() {
				return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
					public final NPair eval() {
						// fallback case: combine this type's members with those collected by the recursion
						final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
							public final NPair eval() {
								return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
									public final NPair eval() {
										new Thunk(new Thunk.Evaluable<NPair>() {
											public final NPair eval() {
												return (NPair) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env Env.sv:314:4\n")));
											}
										});
										// First component: the type's inhSetMembers plus the first
										// element of each entry of the recurse local, merged by
										// string equality and then sorted, e.g. own ["b","a"] and
										// recurse firsts [["a","c"]] give ["a","b","c"].
										return new Ppair(new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return Psort.invoke(originCtx, new Isilver_core_Ord_String(), new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return Punions.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Pcons.invoke(originCtx, context.childDecoratedSynthesizedLazy(PgetMinInhSetMembers.i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type), new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{Pfst.factory, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_308_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers)}, null);
																	}
																}));
															}
														}));
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											// Second component: the type's free variables plus
											// each recurse entry's second element, merged using
											// TyVar equality; unlike the first component it is not
											// sorted.
											public final Object eval() {
												return Punions.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return Pcons.invoke(originCtx, context.childDecoratedSynthesizedLazy(PgetMinInhSetMembers.i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{Psnd.factory, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_308_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers)}, null);
															}
														}));
													}
												}));
											}
										}));
									}
								}).eval();
							}
						});
						// Match loop: tries the constructor cases on the current scrutinee, and on
						// no match moves to its forward if it has one.
						return new PatternLazy<DecoratedNode, NPair>() {
							public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.undecorate();
									// Skolem case: the bound type variable is child 0, read lazily
									// through tv.
									if (scrutineeNode instanceof PskolemType) {
										final Thunk<DecoratedNode> tv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return (DecoratedNode) scrutinee.childDecorated(0);
											}
										});
										return (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
											public final NPair eval() {
												// Taken when the skolem is not in seen, so such a
												// skolem still falls back to the merged result.
												final Thunk<NPair> guardFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														return (NPair) matchFail.eval();
													}
												});
												// a skolem already in 'seen' contributes nothing
												return ((Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<DecoratedNode> seenTv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															public final DecoratedNode eval() {
																return (DecoratedNode) tv.eval();
															}
														});
														// Membership test compares the undecorated variable
														// with the seen child by TyVar equality, without
														// forcing seen before contains needs it.
														return Pcontains.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), Thunk.transformUndecorate(seenTv), context.childAsIsLazy(PgetMinInhSetMembers.i_seen));
													}
												}).eval()).booleanValue()
													? (NPair) new Thunk(new Thunk.Evaluable<NPair>() {
														public final NPair eval() {
															new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return (DecoratedNode) tv.eval();
																}
															});
															// Both components empty: the skolem adds no members
															// and no variables.
															return new Ppair(ConsCell.nil, ConsCell.nil);
														}
													}).eval()
													: (NPair) guardFail.eval();
											}
										}).eval();
									}
									// Variable case has no guard: every variable type gives two
									// empty lists.
									if (scrutineeNode instanceof PvarType) {
										new Thunk(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return (DecoratedNode) scrutinee.childDecorated(0);
											}
										});

										return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
											public final NPair eval() {
												new Thunk(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														return (NPair) matchFail.eval();
													}
												});
												return new Ppair(ConsCell.nil, ConsCell.nil);
											}
										}).eval();
									}
									// Following forwards lets a type that forwards to a skolem or
									// variable type match those cases.
									if (scrutineeIter.undecorate().hasForward()) {
										scrutineeIter = (DecoratedNode) scrutineeIter.forward();
									} else {
										break;
									}
								}
								// Reached once the chain has no further forward and no case
								// matched.
								return (NPair) matchFail.eval();
							}
						}.eval(context, (DecoratedNode) new Thunk(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return (DecoratedNode) context.childDecorated(PgetMinInhSetMembers.i_t);
							}
						}).eval());
					}
				}).eval();
			}
		}).eval();
	} catch (final Throwable t) {
		// Any failure during evaluation is wrapped with the function's name so the trace shows
		// where it happened.
		throw new TraceException("Error while evaluating function " + "silver:compiler:definition:env:getMinInhSetMembers", t);
	}
}

/**
 * Adapts the generic array calling convention; children are read in the order seen, t, e, and
 * annotations are ignored.
 */
public static final class Factory extends NodeFactory<NPair> {
	public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PgetMinInhSetMembers.invoke(originCtx, children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// Describes a three-argument function from a list of TyVar, a Type and a decorated Env to
		// a Pair of a String list and a TyVar list.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),new BaseTypeRep("silver:compiler:definition:type:Type")),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("String"))),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))));
	}
	public final String toString() {
		return "silver:compiler:definition:env:getMinInhSetMembers";
	}
}
/**
 * Shared factory instance through which callers can pass this function as a value.
 */
public static final NodeFactory<NPair> factory = new Factory();

}
