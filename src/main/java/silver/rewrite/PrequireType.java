/*
 * Defines a rewrite Strategy node with one ASTExpr child, fn, and the equations that compute its
 * attributes. The result attribute applies fn's value to the term being rewritten. It yields just
 * that same term when the application returns Right and nothing when it returns Left, so the node
 * keeps or rejects a term and never changes it. The pp attribute prints "(:: ", then fn's
 * pretty-print, then ")". initProductionAttributeDefinitions fills the static attribute tables
 * that the accessors read; Prodleton rebuilds nodes from reflected ASTs and Factory builds them
 * from a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.Pnothing;
import silver.core.Pright;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.PapplyAST;

public final class PrequireType extends NStrategy {

/**
 * Index of the only child; it keys childInheritedAttributes and the switches in getChild and
 * getChildLazy.
 */
public static final int i_fn = 0;
public static final String[] childTypes = new String[] {"silver:rewrite:ASTExpr"};


/**
 * The local-attribute arrays below are all sized by this count from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_requireType; 
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The row for child 0 is sized by ASTExpr's inherited-attribute count, so equations for fn can be
 * stored by attribute index.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; static { childInheritedAttributes[i_fn] = new Lazy[NASTExpr.num_inh_attrs]; }
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either an unevaluated lazy value or, after getChild_fn has run once, the demanded ASTExpr
 * itself.
 */
private Object child_fn;


/**
 * The origin argument is accepted but not stored; only the child is kept.
 */
public PrequireType(final NOriginInfo origin, final Object c_fn) {
	super();
	this.child_fn = c_fn;
}
public PrequireType(final Object c_fn) {
	this(null, c_fn);
}

public final NASTExpr getChild_fn() {
	// Util.demand forces the stored value; writing it back means later calls return the node
	// without evaluating it again.
	final NASTExpr result = (NASTExpr) Util.demand(child_fn);
	child_fn = result; // Become result.
	return result;
}
public Object getChild(final int index) {
	switch (index) {
	case 0: return getChild_fn();
	default: return null;
	}
}
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the raw stored value without forcing it, so callers may get either a thunk or the
	// evaluated node depending on earlier calls.
	case 0: return child_fn;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
}
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

// Forward accessor
public boolean hasForward() {
	// No forward is declared, so evalForward below treats any call as an internal error.
	return false;
}
public Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:rewrite:requireType erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

public Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() {
	return "silver:rewrite:requireType";
}

public final TypeRep getType() {
	try {
		// Checks that the child's runtime type unifies with ASTExpr before reporting Strategy; a
		// failure is rethrown with the child and production named.
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_fn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:rewrite:requireType'", e);
	}
	return new BaseTypeRep("silver:rewrite:Strategy");
}

// Production attributes
static void initProductionAttributeDefinitions() {
	// pp concatenates three lazy pieces: the text "(:: ", the child's pp document, and ")". For
	// example, a child that prints as f gives "(:: f)".
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return
				new Pcat(
				new Thunk(new Thunk.Evaluable<Object>() {
				

					public final Object eval() {
						return new Pcat(
				new Thunk(new Thunk.Evaluable<Object>() {
				

					public final Object eval() {
						return new Ptext(new common.StringCatter("(:: "));
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
				

					public final Object eval() {
						// The Show instance for Document is invoked on the child's pp attribute,
						// which is passed lazily and evaluated only when the middle piece is
						// forced.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { 
										context.childDecoratedSynthesizedLazy(i_fn, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
										
									 }, null);
					}
				}));
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
				

					public final Object eval() {
						return new Ptext(new StringCatter(")"));
					}
				}));
		}
	};
	// fn is decorated with an empty substitutionEnv, so it is evaluated with no substitutions in
	// scope.
	childInheritedAttributes[i_fn][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	};
	// result is computed lazily: it evaluates fn's value, applies it to this strategy's term, and
	// maps the outcome to a Maybe.
	synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return
				new Thunk(new Thunk.Evaluable<NMaybe>() {
				
					public final NMaybe eval() {
						
				// applyAST receives fn's value and a one-element list holding just(term), where
				// term is the inherited attribute of this Strategy. The returned Either is the
				// scrutinee of the match below.
				final Thunk<NEither> matchExpr =
				new Thunk(new Thunk.Evaluable<NEither>() {
				

					public final NEither eval() {
						return
							PapplyAST.invoke(new OriginContext(context.undecorate(), null), 
						context.childDecoratedSynthesizedLazy(i_fn, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
						
							,
						new Thunk(new Thunk.Evaluable<Object>() {
						

							public final Object eval() {
								return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
								

									public final Object eval() {
										return new Pjust(context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
									}
								}), ConsCell.nil);
							}
						}), ConsCell.nil);
					}
				});
				return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
					public final NMaybe eval() {
						
				// Raises the pattern-match error, reached only when the scrutinee is neither Left
				// nor Right and has no forward left to follow.
				final Thunk<NMaybe> matchFail = new Thunk(new Thunk.Evaluable<NMaybe>() {
					public final NMaybe eval() {
						return (NMaybe) Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:149:4\n")));
					}
				});
				return new PatternLazy<DecoratedNode, NMaybe>() {
					public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Loops until a Left or Right constructor is found, replacing the
						// scrutinee with its forward each time neither matches.
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = (Node)scrutinee.undecorate();
							// Left means fn could not be applied to the term; the strategy then
							// yields nothing, so a surrounding combinator sees a failure.
							if (scrutineeNode instanceof Pleft) {
								
								final Thunk<StringCatter> msg =
								new Thunk(new Thunk.Evaluable<StringCatter>() {
								

									public final StringCatter eval() {
										// The Left's message is read lazily from the undecorated
										// child 0.
										return (StringCatter) scrutinee.childAsIs(0);
									}
								});
								return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										
										new Thunk(new Thunk.Evaluable<NMaybe>() {

											public final NMaybe eval() {
												return matchFail.eval();
											}
										});
										return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
											public final NMaybe eval() {
												
										new Thunk(new Thunk.Evaluable<StringCatter>() {

											public final StringCatter eval() {
												return msg.eval();
											}
										});
										// Nothing is returned whatever the message says.
										return new Pnothing();
									}
								}).eval();
									}
								}).eval();
							} else if (scrutineeNode instanceof Pright) {
								
								new Thunk(new Thunk.Evaluable<NAST>() {
								

									public final NAST eval() {
										return (NAST) scrutinee.childAsIs(0);
									}
								});
								return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										
										new Thunk(new Thunk.Evaluable<NMaybe>() {

											public final NMaybe eval() {
												return matchFail.eval();
											}
										});
										// Right means the application succeeded, but the AST it
										// produced is discarded and the original term is returned
										// unchanged inside just.
										return new Pjust(context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
									}
								}).eval();
							} else {
								// A scrutinee with no forward cannot reach Left or Right, so the
								// match fails with the error above.
								if (!scrutineeIter.undecorate().hasForward()) {
									return matchFail.eval();
								} else {
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}
					}
				}.eval(context, matchExpr.eval().decorate(context, (Lazy[]) null));
					}
				}).eval();
					}
				}).eval();
		}
	};
}

	public static final class Prodleton extends RTTIManager.Prodleton<PrequireType> {
		/**
		 * Rebuilds a node from an AST, checking in order the result type, the child count and the
		 * annotations before reifying the child.
		 */
		public PrequireType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are parallel arrays, one entry per annotation.
			assert annotationNames.length == annotationASTs.length;
			
			TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			// The requested result type must unify with Strategy; otherwise the error names both
			// types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:requireType AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:rewrite:requireType expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// No annotations are expected: an empty name array passes, and any name at all raises
			// an error.
			String[] expectedAnnotationNames = new String[0];
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:requireType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_fn = null;
			try {
				// The single child AST is reified as an ASTExpr; a failure is wrapped with the
				// production name, the child name "fn", the child count 1 and the index 0.
				c_fn = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:requireType", "fn", 1, 0, e);
			}
			return new PrequireType(c_fn);
		}
		/**
		 * Takes the first element of children as fn; annos is not read.
		 */
		public PrequireType constructDirect(final Object[] children, final Object[] annos) {
			int counter=0;
			final Object c_fn = children[counter++];
			counter=0;
			return new PrequireType(c_fn);
		}
		@Override
		public String getName() {
			return "silver:rewrite:requireType";
		}
		@Override
		public RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton () {
			return silver.rewrite.NStrategy.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::Strategy ::= fn::ASTExpr ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PrequireType.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PrequireType.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PrequireType.childInheritedAttributes;
		}
	}

	public static final RTTIManager.Prodleton<PrequireType> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PrequireType> getProdleton() { return prodleton; }

	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and the annotations are ignored; the node is built from
			// children[0] alone.
			return new PrequireType(children[0]);
		}
		public final AppTypeRep getType() {
			// Describes a function of one ASTExpr argument, with no named parameters, returning
			// Strategy.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }
), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() {
			return "silver:rewrite:requireType";
		}
	}

}
