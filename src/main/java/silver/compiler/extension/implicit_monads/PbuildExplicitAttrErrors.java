/*
 * Turns a list of (name, location) pairs into a list of error messages, one per pair, each placed
 * at the pair's location and saying that the named attribute, accessed in a restricted equation,
 * is not restricted. The static invoke makes a node holding the list as its only child, decorates
 * it, then pattern-matches that child. An empty list gives the empty list. A cons gives an error
 * for its head, prepended to a recursive invoke on the tail. Almost every step is wrapped in a
 * Thunk, so head, tail, name and location are demanded only as the resulting list is walked, and
 * the tail's messages are built only on demand.
 */
package silver.compiler.extension.implicit_monads;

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
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Ppair;
import silver.langutil.Perr;

/**
 * concrete function silver:compiler:extension:implicit_monads:buildExplicitAttrErrors
 * 
 * Top production = silver:compiler:extension:implicit_monads:buildExplicitAttrErrors
 */

public final class PbuildExplicitAttrErrors extends FunctionNode {

	/**
	 * Index of the list child, used by childAsIs when the match reads its scrutinee.
	 */
	public static final int i_l = 0;

	/**
	 * Count of locals taken from Init; the arrays below all have this length, so getLocal and
	 * getNameOfLocalAttr accept indexes below it only.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildExplicitAttrErrors;
	public static final String[] occurs_local = new String[PbuildExplicitAttrErrors.num_local_attrs];
	
	/**
	 * One slot for the single child; nothing here fills it, matching the note that the child has
	 * no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes  = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PbuildExplicitAttrErrors.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PbuildExplicitAttrErrors.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PbuildExplicitAttrErrors.num_local_attrs];
	
	// child data
	// child decorated? = false, no inherited attributes
	private Object child_l;
	
	/**
	 * Stores the argument as given, possibly an unevaluated thunk; nothing is demanded until
	 * getChild_l.
	 */
	public PbuildExplicitAttrErrors(final Object c_l) {
		super();
		child_l = c_l;
	}

	final public ConsCell getChild_l()  {
		// Util.demand forces the child if it is still lazy; writing the forced value back means
		// later calls skip evaluation.
		final ConsCell undecorated = (ConsCell)Util.demand(child_l);;
		child_l = undecorated; // xform
		return undecorated;
	}

	// cast-free accessor
	public Object getChild(int i) {
		// Only index 0 exists; any other index yields null rather than throwing.
		switch(i) {
		case 0: return getChild_l();
		default: return null;
		}
	}
	// accessor to avoid demand
	public Object getChildLazy(int i) {
		// Returns the raw stored value, which may still be a thunk, so callers can inspect it
		// without forcing it.
		switch(i) {
		case 0: return child_l;
		default: return null;
		}
	}

	// child count
	final public int getNumberOfChildren()  {
		return 1;
	}

	public Lazy[] getLocalInheritedAttributes(int index) {
		return PbuildExplicitAttrErrors.localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(int index) {
		return PbuildExplicitAttrErrors.childInheritedAttributes[index];
	}

	public Lazy getLocal(int attr){
		return localAttributes[attr];
	}

	public final int getNumberOfLocalAttrs() {
		return PbuildExplicitAttrErrors.num_local_attrs;
	}

	public final String getNameOfLocalAttr(int localAttr) {
		return PbuildExplicitAttrErrors.occurs_local[localAttr];
	}

	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildExplicitAttrErrors";
	}

	/**
	 * Any throwable raised while building or matching is rethrown wrapped in a TraceException
	 * naming this function, so a failure deep in the recursion shows which function it came from.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
		try {
			// The decorated node is the context through which the match reads its child.
			final DecoratedNode context = new PbuildExplicitAttrErrors(c_l).decorate(originCtx);
			return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
				@Override
				public final ConsCell eval() {
					// The list is read as-is, not decorated, since a list carries no attributes to
					// compute.
					final Thunk<ConsCell> matchExpr = new Thunk(new Thunk.Evaluable<ConsCell>(){
						@Override
						public final ConsCell eval() {
							return (ConsCell)context.childAsIs(PbuildExplicitAttrErrors.i_l);
						}}
					);
					return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
						@Override
						public final ConsCell eval() {
							// Shared fallback that raises a runtime error through Perror; the
							// nested failure thunks below each defer to it, so any unmatched shape
							// ends here.
							final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>(){
								@Override
								public final ConsCell eval() {
									return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:176:9\n")));
								}}
							);
							// match l against pair(name, loca) :: t, or []
							return new PatternLazy<ConsCell, ConsCell>(){
								@Override
								public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// Cons case: head and tail are wrapped lazily, so neither is
									// forced unless the message or the recursion needs it.
									if (!scrutineeIter.nil()) {
										final Thunk<NPair> headPair = new Thunk(new Thunk.Evaluable<NPair>(){
											@Override
											public final NPair eval() {
												return (NPair)scrutinee.head();
											}}
										);
										final Thunk<ConsCell> pvTail = new Thunk(new Thunk.Evaluable<ConsCell>(){
											@Override
											public final ConsCell eval() {
												return scrutinee.tail();
											}}
										);
										return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
											@Override
											public final ConsCell eval() {
												// If the head does not turn out to be a pair, this
												// falls back to the list-level failure.
												final Thunk<ConsCell> headMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>(){
													@Override
													public final ConsCell eval() {
														return (ConsCell)matchFail.eval();
													}}
												);
												return new PatternLazy<DecoratedNode, ConsCell>(){
													@Override
													public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														// The loop follows forwards: a head whose
														// undecorated node is not a Ppair is replaced by its
														// forward and tested again, so a production that
														// forwards to a pair still matches.
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.undecorate();
															// In a Ppair, child 0 is read as the name string and
															// child 1 as the location.
															if (scrutineeNode instanceof Ppair) {
																final Thunk<StringCatter> pvName = new Thunk(new Thunk.Evaluable<StringCatter>(){
																	@Override
																	public final StringCatter eval() {
																		return (StringCatter)scrutinee.childAsIs(0);
																	}}
																);
																final Thunk<NLocation> pvLoca = new Thunk(new Thunk.Evaluable<NLocation>(){
																	@Override
																	public final NLocation eval() {
																		return (NLocation)scrutinee.childAsIs(1);
																	}}
																);
																return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
																	@Override
																	public final ConsCell eval() {
																		final Thunk<ConsCell> pairMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>(){
																			@Override
																			public final ConsCell eval() {
																				return (ConsCell)headMatchFail.eval();
																			}}
																		);
																		return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
																			@Override
																			public final ConsCell eval() {
																				final Thunk<ConsCell> fieldsMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>(){
																					@Override
																					public final ConsCell eval() {
																						return (ConsCell)pairMatchFail.eval();
																					}}
																				);
																				return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
																					@Override
																					public final ConsCell eval() {
																						new Thunk(new Thunk.Evaluable<ConsCell>(){
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell)fieldsMatchFail.eval();
																							}}
																						);
																						return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
																							@Override
																							public final ConsCell eval() {
																								// t, loca and name bind the pattern variables for
																								// the body; each re-reads the thunk made earlier, so
																								// each value is still computed at most once.
																								final Thunk<ConsCell> t = new Thunk(new Thunk.Evaluable<ConsCell>(){
																									@Override
																									public final ConsCell eval() {
																										return (ConsCell)pvTail.eval();
																									}}
																								);
																								return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
																									@Override
																									public final ConsCell eval() {
																										final Thunk<NLocation> loca = new Thunk(new Thunk.Evaluable<NLocation>(){
																											@Override
																											public final NLocation eval() {
																												return (NLocation)pvLoca.eval();
																											}}
																										);
																										return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){
																											@Override
																											public final ConsCell eval() {
																												final Thunk<StringCatter> name = new Thunk(new Thunk.Evaluable<StringCatter>(){
																													@Override
																													public final StringCatter eval() {
																														return (StringCatter)pvName.eval();
																													}}
																												);
																												// Builds head :: rest, where head is an error at
																												// loca and rest is the recursive result on t; for
																												// [pair("x", L)] this gives an error at L reading
																												// "Attributes accessed in restricted equations must
																												// be restricted; x is not", followed by the result
																												// of invoke on [], which is the empty list.
																												return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>(){
																													@Override
																													public final Object eval() {
																														// makeNewConstructionOrigin(true) gives each message
																														// an origin taken from the current origin context.
																														return new Perr(originCtx.makeNewConstructionOrigin(true), loca, new Thunk(new Thunk.Evaluable<Object>(){
																															@Override
																															public final Object eval() {
																																// The text is joined right-nested, as prefix
																																// appended to (name appended to " is not"), using
																																// the String Semigroup append.
																																return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("Attributes accessed in restricted equations must be restricted; "), new Thunk(new Thunk.Evaluable<Object>(){
																																	@Override
																																	public final Object eval() {
																																		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{name, new StringCatter(" is not")}, null);
																																	}}
																																)}, null);
																															}}
																														));
																													}}
																												), new Thunk(new Thunk.Evaluable<Object>(){
																													@Override
																													public final Object eval() {
																														// The tail thunk is passed unforced, so each later
																														// element is matched only when that part of the
																														// result is demanded.
																														return PbuildExplicitAttrErrors.invoke(originCtx, t);
																													}}
																												));
																											}}
																										).eval();
																									}}
																								).eval();
																							}}
																						).eval();
																					}}
																				).eval();
																			}}
																		).eval();
																	}}
																).eval();
															}
															// A head with no forward cannot become a pair, so
															// the head-level failure is used.
															if (!scrutineeIter.undecorate().hasForward()) {
																return (ConsCell)headMatchFail.eval();
															}
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, ((NPair)headPair.eval()).decorate(context, (Lazy[])null));
											}}
										).eval();
									}
									// Nil case returns the shared empty ConsCell.
									if (scrutinee.nil()) {
										return ConsCell.nil;
									}
									return (ConsCell)matchFail.eval();
								}
							}.eval(context, (ConsCell)matchExpr.eval());
						}}
					).eval();
				}}
			).eval();
		} catch (Throwable t) {
        throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildExplicitAttrErrors", t);
		}
	}

  /**
   * Lets the runtime call this function generically; children[0] is the list of pairs.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() { super(); }
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbuildExplicitAttrErrors.invoke(originCtx, children[0]);
		}
	 	public final AppTypeRep getType() {
	 		// Describes the function type from a list of Pair of String and Location to a list of
	 		// silver:langutil:Message, built as nested type applications.
	 		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
	 	}
	 	public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildExplicitAttrErrors";
		}
	}
}
