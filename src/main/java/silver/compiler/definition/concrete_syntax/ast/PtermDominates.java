/*
 * Represents a syntax terminal modifier whose single child is a list of strings naming terminals
 * or lexer classes that a terminal dominates. The child is stored unevaluated and forced and
 * cached on first access. Per-production tables of attribute evaluators are shared statically and
 * filled by initProductionAttributeDefinitions. The local allDoms expands the names with subclass
 * lookups, and domRefs resolves them against the concrete-syntax environment. The errors attribute
 * and the dominates attribute are both derived from those resolved declarations. The nested
 * Prodleton rebuilds instances from reflected ASTs, and Factory builds them from child arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;

import silver.core.NOriginInfo;

/**
 * Instances hold only the child reference; every attribute evaluator lives in the static arrays
 * below and reads the node through the DecoratedNode context it is given.
 */
public final class PtermDominates extends NSyntaxTerminalModifier {
	/**
	 * Index of the dom child, as used by getChild, getChildLazy and context.childAsIsLazy(0).
	 */
	public static final int i_dom = 0;
	public static final String[] childTypes = new String[] {
		null
	};
	/**
	 * The local-attribute count comes from Init, so allDoms and domRefs index into localAttributes
	 * by Init constants rather than by fixed positions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
	/**
	 * Sized for exactly one child, matching getNumberOfChildren and the single dom child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or, after getChild_dom runs once, the forced ConsCell.
	 */
	private Object child_dom;
	/**
	 * The origin argument is not stored; only the child is kept.
	 */
	public PtermDominates(final NOriginInfo origin, final Object c_dom) {
		super();
		this.child_dom = c_dom;
	}
	/**
	 * Convenience constructor used by reify, constructDirect and Factory, which all pass a null
	 * origin.
	 */
	public PtermDominates(final Object c_dom) {
		this(null, c_dom);
	}
	/**
	 * Util.demand forces the stored value, and writing the result back to child_dom means later
	 * calls return the list without re-evaluating; a non-list value would fail at the cast.
	 */
	public final ConsCell getChild_dom() {
		final ConsCell result = (ConsCell)common.Util.demand(child_dom);
		child_dom = result;
		return result;
	}
	
	/**
	 * Returns the forced child for index 0 and null for any other index, whereas getChildLazy
	 * returns the stored value without forcing it.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_dom();
			default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_dom;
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
	
	/**
	 * The production never forwards, so evalForward is unreachable as long as callers check
	 * hasForward first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode decorated) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termDominates erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:termDominates";
	}
	/**
	 * Forces the child and checks its runtime type against [String]; a mismatch or any
	 * SilverException raised while computing it is rethrown as a TraceException naming the dom
	 * child and this production.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_dom()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException sv$e) {
			throw new common.exceptions.TraceException("While constructing type of child \'" + "dom" + "\' of production \'" + "silver:compiler:definition:concrete_syntax:ast:termDominates" + "\'", sv$e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	/**
	 * Fills the static tables once for all instances; the slots must be populated before any node
	 * of this production is evaluated, since getLocal and getSynthesized only read the arrays.
	 */
	static void initProductionAttributeDefinitions() {
		// Init.silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Punions.invoke(new common.OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Eq_String(), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(0), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return PlookupStrings.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
							}}));
					}}));

			}};
		// Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PlookupStrings.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));

			}};
		// Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.Util.<common.ConsCell>uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] _lambdaArgs, final Object[] _namedNotationArgs) {
							// If the pair's second component (the found declarations) is non-empty
							// the lambda yields nil, so resolved names contribute no errors.
							return (!(silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((common.Decorable)common.Util.demandIndex(_lambdaArgs, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
								}
							}))).booleanValue()) ? (common.ConsCell.nil) : (silver.core.Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// Builds the message by nested appends; for name "X" and
									// terminalName "T" it yields "Terminal / Lexer Class X was
									// referenced but this grammar was not included in this parser.
									// (Referenced from dominates clause on terminal T)".
									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
										new common.StringCatter("Terminal / Lexer Class "),
										new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
													new common.Thunk(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return ((common.Decorable)common.Util.demandIndex(_lambdaArgs, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
														}
													}),
												new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
															new common.StringCatter(" was referenced but "),
														new common.Thunk(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
																	new common.StringCatter("this grammar was not included in this parser. (Referenced from dominates clause on terminal "),
																new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
																			context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier),
																		new common.StringCatter(")")}, null);
																	}}),
																}, null);
															}}),
														}, null);
													}}),
												}, null);
											}}),
										}, null);
								}}), common.ConsCell.nil));
		
		
		
				}
					// Declares the lambda's type as a function from Pair<String, [Decorated
					// SyntaxDcl]> to [String], the element type flatMap works over.
					public final common.TypeRep getType() {
						return new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(1, new String[0]),
									new common.AppTypeRep(
										new common.AppTypeRep(
											new common.BaseTypeRep("silver:core:Pair"),
											new common.BaseTypeRep("String")
										),
										new common.AppTypeRep(
											new common.BaseTypeRep("[]"),
											new common.DecoratedTypeRep(
												new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")
											)
										)
									)
								),
								new common.AppTypeRep(
									new common.BaseTypeRep("[]"),
									new common.BaseTypeRep("String")
								)
						);
					}
					public final String toString() {
						return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:163:27";
					}
				}, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Pairs the raw dom child, not allDoms, with domRefs by position using the
						// pair constructor.
						return silver.core.PzipWith.invoke(new common.OriginContext(context.undecorate(), null), silver.core.Ppair.factory, context.childAsIsLazy(0), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates));


					}})));

			}});
		// Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAdominates_(Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// The base value of dominates_ takes the head of each declaration list in domRefs and
			// maps each such declaration to its copperElementReference, giving one element
			// reference per name in allDoms.
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
					new common.NodeFactory<Object>(){public final Object invoke(final common.OriginContext originCtx, final Object[] _lambdaArgs, final Object[] _namedNotationArgs) {
							// attrAccessCopyPoly is applied to the synthesized value read from the
							// decorated declaration before it is returned.
							return originCtx.attrAccessCopyPoly(((common.DecoratedNode)common.Util.demandIndex(_lambdaArgs, 0)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
						}
						public final common.TypeRep getType() {
							return new common.AppTypeRep(
									new common.AppTypeRep(
										new common.FunctionTypeRep(1, new String[0]),
										new common.DecoratedTypeRep(
											new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")
										)
									),
									new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")
							);
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:168:24";
						}
					}, new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// This inner map runs first: head picks the first declaration found
							// for each name.
							return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
								silver.core.Phead.factory,
								context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates),
							}, null);

						}}),
				}, null);

			}});

	}
	/**
	 * A single shared Prodleton serves reflection for every instance, and getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<PtermDominates> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtermDominates> {

		/**
		 * Rebuilds a node from an AST after checking that the requested type unifies with
		 * SyntaxTerminalModifier, that there is exactly one child and that no annotations are
		 * given; each failed check throws a SilverError describing the mismatch.
		 */
		public PtermDominates reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This assertion runs only when Java assertions are enabled; the annotation check
			// below runs regardless.
			assert annotationNames.length == annotationASTs.length;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:concrete_syntax:ast:termDominates" + " AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:concrete_syntax:ast:termDominates" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The only accepted annotation list is an empty one, so any annotation name causes an
			// error.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:concrete_syntax:ast:termDominates" + " expected " + common.Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + ".");
			}
			Object c_dom = null;
			try {
				// The child AST is reified as [String]; a failure is wrapped with the production
				// and child name so the trace points to the dom child.
				c_dom = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.BaseTypeRep("String")), childASTs[0]);
			} catch(common.exceptions.SilverException sv$e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termDominates", "dom", 1, 0, sv$e);
			}
			return new PtermDominates(c_dom);
		}

		/**
		 * Takes the child from position 0 and ignores annos; counter only steps through the single
		 * child and is reset afterwards.
		 */
		public PtermDominates constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_dom = children[counter];
			counter += 1;
			counter = 0;
			return new PtermDominates(c_dom);
		}
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:termDominates";
		}
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier> getNonterminalton() {
			return silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text for this production, matching the [String] child type checked in
			// getType and reify.
			return "top::SyntaxTerminalModifier ::= dom::[String] ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * Returns occurs_inh, which is inherited from the superclass since this class declares
		 * none.
		 */
		public String[] getOccursInh() {
			return PtermDominates.occurs_inh;
		}
		public String[] getChildTypes() {
			return PtermDominates.childTypes;
		}		
		public Lazy[][] getChildInheritedAttributes() {
			return PtermDominates.childInheritedAttributes;
		}	
	}
	public RTTIManager.Prodleton<PtermDominates> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory that builds a node from a children array, using only children[0] and ignoring
	 * the origin context and annotations.
	 */
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {

		public final NSyntaxTerminalModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermDominates(children[0]);
		}
		/**
		 * Reports the factory's type as a one-argument function from [String] to
		 * SyntaxTerminalModifier.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1, new String[0]),
						new AppTypeRep(
							new BaseTypeRep("[]"),
							new BaseTypeRep("String")
						)
					),
					new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier")
			);
		}
		/**
		 * Prints the production name, the same string getName returns.
		 */
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:termDominates";
		}
	}
}
