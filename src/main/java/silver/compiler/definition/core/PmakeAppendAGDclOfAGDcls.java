/*
 * Builds one AGDcl from an AGDcls list by matching on the list's shape. A cons cell becomes an
 * appendAGDcl of its head and of a lazily built conversion of its tail, and a nil cell becomes an
 * emptyAGDcl. invoke wraps the argument in a one-child function node and decorates it. It then
 * runs the match on that child's decorated form, following forwards until a cons or nil production
 * is reached. Both results carry the location annotation read from the list that was passed in,
 * and any throwable raised during the match is rethrown as a TraceException naming the function.
 */
package silver.compiler.definition.core;

public final class PmakeAppendAGDclOfAGDcls extends common.FunctionNode {
/**
 * Index of the only child; used both to pick the inherited-attribute row below and in the
 * childDecorated call inside invoke.
 */
public static final int i_dcls = 0;
/**
 * Count of local attributes, taken from Init; it sizes occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars, so those four arrays always have the same
 * length.
 */
public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_makeAppendAGDclOfAGDcls;

public static final String[] occurs_local = new String[num_local_attrs];

/**
 * One row per child; the static block sizes row i_dcls by NAGDcls.num_inh_attrs so each
 * inherited-attribute key of the list type indexes straight into it.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {-1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
childInheritedAttributes[i_dcls] = new common.Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs];
}

/**
 * Holds either the value as passed to the constructor or, once getChild_dcls has run, the demanded
 * NAGDcls; getChildLazy returns whichever is stored at that moment.
 */
private Object child_dcls;

public PmakeAppendAGDclOfAGDcls(final Object c_dcls) {
super();

child_dcls = c_dcls;
}

/**
 * Demands the stored value and writes the result back, so later calls return the cached node
 * without evaluating again; a value that is not an NAGDcls fails at the cast.
 */
public final silver.compiler.definition.core.NAGDcls getChild_dcls() {
silver.compiler.definition.core.NAGDcls result = (silver.compiler.definition.core.NAGDcls) common.Util.demand(child_dcls);
child_dcls = result;
return result;
}

@Override
public Object getChild(final int index) {
// Only index 0 exists; any other index yields null rather than throwing.
switch (index) {
case 0: return getChild_dcls();
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_dcls;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
return 1;
}


@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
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
return "silver:compiler:definition:core:makeAppendAGDclOfAGDcls";
}


/**
 * Returns the converted AGDcl. The chained eval calls run the match immediately inside the try,
 * while the conversion of the list's tail is deferred into a thunk.
 */
public static silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object c_dcls) {
final common.DecoratedNode context;
try {
// Decorating first fixes the context whose child is matched below; childDecorated(i_dcls) needs
// this decorated node.
context = (new PmakeAppendAGDclOfAGDcls(c_dcls)).decorate(originCtx);
return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
	@Override
	public final silver.compiler.definition.core.NAGDcl eval() {
		// The decorated list is computed once and shared by the scrutinee and by both location
		// lookups.
		final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
			@Override
			public final common.DecoratedNode eval() {
				return context.childDecorated(i_dcls); }});
		return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
			@Override
			public final silver.compiler.definition.core.NAGDcl eval() {
				// The failure result is evaluated only when the loop finds no cons or nil
				// production; it calls Perror with a message naming the source position of the
				// match.
				final common.Thunk<silver.compiler.definition.core.NAGDcl> matchFail = new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
					@Override
					public final silver.compiler.definition.core.NAGDcl eval() {
						return (silver.compiler.definition.core.NAGDcl) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core AGDcl.sv:75:9\n"))); }});
				return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.core.NAGDcl>() {
					@Override
					public final silver.compiler.definition.core.NAGDcl eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
						// Each pass tests the current node for cons, then nil, and otherwise moves
						// to its forward. Example: a list node that forwards to a consAGDcls
						// matches nothing on the first pass, scrutineeIter becomes its forward,
						// and the second pass takes the cons branch.
						while (true) {
							final common.DecoratedNode scrutinee = scrutineeIter;
							final common.Node scrutineeNode = scrutinee.undecorate();

							if (scrutineeNode instanceof silver.compiler.definition.core.PconsAGDcls) {
								// Head and tail are thunks over children 0 and 1 of the matched
								// cons, so each is decorated only when demanded.
								final common.Thunk<common.DecoratedNode> patDcl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval() {
										return scrutinee.childDecorated(0); }});
								final common.Thunk<common.DecoratedNode> patRest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval() {
										return scrutinee.childDecorated(1); }});

								return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
									@Override
									public final silver.compiler.definition.core.NAGDcl eval() {
										final common.Thunk<silver.compiler.definition.core.NAGDcl> matchFailA = new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
											@Override
											public final silver.compiler.definition.core.NAGDcl eval() {
												return (silver.compiler.definition.core.NAGDcl) matchFail.eval(); }});
										return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
											@Override
											public final silver.compiler.definition.core.NAGDcl eval() {
												final common.Thunk<silver.compiler.definition.core.NAGDcl> matchFailB = new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
													@Override
													public final silver.compiler.definition.core.NAGDcl eval() {
														return (silver.compiler.definition.core.NAGDcl) matchFailA.eval(); }});
												return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
													@Override
													public final silver.compiler.definition.core.NAGDcl eval() {
														new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
															@Override
															public final silver.compiler.definition.core.NAGDcl eval() {
																return (silver.compiler.definition.core.NAGDcl) matchFailB.eval(); }});
														return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
															@Override
															public final silver.compiler.definition.core.NAGDcl eval() {
																final common.Thunk<silver.core.NLocation> location = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {
																	@Override
																	public final silver.core.NLocation eval() {
																		// The location comes from the result of
																		// silver.core.Pnew applied to the whole decorated
																		// list, not from the head declaration.
																		return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, matchExpr))).getAnno_silver_core_location(); }});
																return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
																	@Override
																	public final silver.compiler.definition.core.NAGDcl eval() {
																		final common.Thunk<common.DecoratedNode> rest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																			@Override
																			public final common.DecoratedNode eval() {
																				return (common.DecoratedNode) patRest.eval(); }});
																		return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
																			@Override
																			public final silver.compiler.definition.core.NAGDcl eval() {
																				final common.Thunk<common.DecoratedNode> dcl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																					@Override
																					public final common.DecoratedNode eval() {
																						return (common.DecoratedNode) patDcl.eval(); }});
																				// Worked example: for cons(a, cons(b, nil)) the
																				// result is appendAGDcl(a, T, loc), where T, once
																				// demanded, yields appendAGDcl(b, emptyAGDcl(...),
																				// ...). Head and tail are undecorated through
																				// transformUndecorate before being passed on.
																				return (silver.compiler.definition.core.NAGDcl) new silver.compiler.definition.core.PappendAGDcl(
																common.Thunk.transformUndecorate(
																dcl
																),
																new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// The recursive call sits in a thunk, so the tail is
																		// converted only when the second child of
																		// appendAGDcl is demanded; that later call gets its
																		// own try and its own error wrapping.
																		return silver.compiler.definition.core.PmakeAppendAGDclOfAGDcls.invoke(originCtx, common.Thunk.transformUndecorate(rest)); }}),
																location
																);

																			}}).eval());

																	}}).eval());

															}}).eval());

													}}).eval());
											}}).eval());

									}}).eval());
							}

							if (scrutineeNode instanceof silver.compiler.definition.core.PnilAGDcls) {

								return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
									@Override
									public final silver.compiler.definition.core.NAGDcl eval() {
										new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
											@Override
											public final silver.compiler.definition.core.NAGDcl eval() {
												return (silver.compiler.definition.core.NAGDcl) matchFail.eval(); }});
										return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {
											@Override
											public final silver.compiler.definition.core.NAGDcl eval() {
												final common.Thunk<silver.core.NLocation> location = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {
													@Override
													public final silver.core.NLocation eval() {
														return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, matchExpr))).getAnno_silver_core_location(); }});
												// The nil branch yields an emptyAGDcl carrying the
												// list's location.
												return (silver.compiler.definition.core.NAGDcl) new silver.compiler.definition.core.PemptyAGDcl(
												location
												);

												}}).eval());

										}}).eval());
							}

							// A node with no forward that is neither cons nor nil ends the search
							// with the Perror result; otherwise the loop continues on the
							// forwarded node.
							if (!scrutineeIter.undecorate().hasForward()) {

								return (silver.compiler.definition.core.NAGDcl) matchFail.eval();
							} else {
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}
				}.eval(context, (common.DecoratedNode) matchExpr.eval());
			}}).eval());
	}}).eval());
} catch (final Throwable t) {
// Wraps failures from decoration, the match, Perror or a failed cast, keeping the cause.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:makeAppendAGDclOfAGDcls", t);
}
}
public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {public Factory() { super(); }
@Override
public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Only children[0] is passed on; the annotations array is not read, because this function takes
// none.
return PmakeAppendAGDclOfAGDcls.invoke(originCtx, children[0]);
}
@Override
public final common.AppTypeRep getType() {

// Describes the function type AGDcls -> AGDcl, with one positional parameter and no named
// annotations.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] { }), new common.BaseTypeRep("silver:compiler:definition:core:AGDcls")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));

}
@Override
public final String toString() { return "silver:compiler:definition:core:makeAppendAGDclOfAGDcls"; }
}
public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
}
