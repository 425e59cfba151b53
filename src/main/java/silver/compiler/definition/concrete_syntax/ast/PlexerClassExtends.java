/*
 * Models a lexer-class modifier node whose single child is a list of names of super lexer classes.
 * Each instance stores that child lazily and exposes it through the generic child accessors.
 * Attribute equations live in static Lazy tables shared by every instance and indexed by Init
 * constants, which initProductionAttributeDefinitions fills. Those equations look each name up in
 * the inherited cstEnv, report every name with no match, and pair each name with the inherited
 * className as a superclass contribution. Prodleton rebuilds nodes from a reflected AST or from
 * raw arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.PzipWith;

/**
 * A leaf production with no forward: all of its attribute values come from the equations installed
 * in the static tables below.
 */
public final class PlexerClassExtends extends NSyntaxLexerClassModifier {

	// Child indices
	public static final int i_super = 0;

	// Types of children
	public static final String[] childTypes = {null};

	// Local attribute count
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends;
	/**
	 * Holds the local attribute names reported by getNameOfLocalAttr; it is sized from the Init
	 * count, and no entries are written here.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the nonterminal's inherited-attribute count; hasForward returns false, so these
	 * entries only serve callers of getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];
	/**
	 * Slots are indexed by the nonterminal's synthesized-attribute indices; getSynthesized returns
	 * null for any slot no equation filled.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];
	/**
	 * One row for child 0; the row itself is not created here, so getChildInheritedAttributes(0)
	 * yields null unless other code fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	// Construct the Lazy[] things for equation attributes
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * The single -1 entry matches the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_super;

	/** Constructor for this node. */
	public PlexerClassExtends(final NOriginInfo originNotes, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		// Both annotations go to the supertype; only the child is kept in this class.
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		
		// The child may still be an unevaluated thunk; it is forced on the first getChild_super
		// call.
		this.child_super = c_super;

	}
	
	public PlexerClassExtends(final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(null, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}

	/**
	 * Forces the stored value and writes the result back, so later calls skip evaluation; a value
	 * that is not a ConsCell fails the cast with ClassCastException.
	 */
	public final ConsCell getChild_super() {
		final ConsCell result = (ConsCell)Util.demand(child_super);
		child_super = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 returns the forced list; any other index yields null rather than throwing.
		switch (index) {
			case 0: return this.getChild_super();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, returns the stored value as is, which may still be an unforced thunk.
		switch (index) {
			case 0: return child_super;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override public boolean hasForward() { return false; }

	/**
	 * Never reached through normal use, because hasForward reports false.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and checks it unifies with a list of String; a failed check or any
			// SilverException is rethrown as a TraceException naming child super.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_super())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'super' of production 'silver:compiler:definition:concrete_syntax:ast:lexerClassExtends'", e);
		}

		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}

	static void initProductionAttributeDefinitions() {
		// Local superRefsL: the child list of names resolved against the inherited cstEnv, one
		// list of matching declarations per name, as the zipWith under cstErrors pairs each name
		// with its list.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_LexerClassModifiers_sv_54_2_superRefsL__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PlookupStrings.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
			}
		};
		// Local superRefs runs the same lookup again and maps head over the result, taking the
		// first match for each name; it is meaningful only for names that matched, and cstErrors
		// reports the rest.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {Phead.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PlookupStrings.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
					}
				})}, null);
			}
		};

		// The collection attribute is created only when the slot is still empty, so an existing
		// one is kept and only its base equation is set below.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Flattens one list per name: zipWith pairs each name with its matches, and the
				// lambda turns a pair into one error string or nothing. For names ["a","b"] with
				// matches [[d],[]], the result is one message for "b".
				return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {

					@Override
					public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
						// Note the negation: a non-empty match list yields nil, and only an empty
						// list produces the error.
						return !(Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Each pair is decorated with no inherited attributes just to read
								// its snd, the match list; fst below reads the name the same way.
								return ((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
							}
						}))).booleanValue() ? ConsCell.nil : Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Builds "Lexer Class " + name + " was referenced but this grammar
								// was not included in this parser. (Referenced from extends clause
								// for lexer class)" by nested string appends, each deferred in a
								// thunk.
								return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Lexer Class "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter(" was referenced but "), new StringCatter("this grammar was not included in this parser. (Referenced from extends clause for lexer class)")}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}), ConsCell.nil);
					}

					// Describes the lambda as a function from Pair<String, [Decorated SyntaxDcl]>
					// to [String], matching the zipped pairs it receives.
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
					}

					public final String toString() {
						return "lambda at silver:compiler:definition:concrete_syntax:ast:LexerClassModifiers.sv:57:27";
					}

				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Pairs child names with superRefsL element by element; both lists come
						// from the same child, one entry per name.
						return PzipWith.invoke(new OriginContext(context.undecorate(), null), Ppair.factory, context.childAsIsLazy(0), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_LexerClassModifiers_sv_54_2_superRefsL__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends));
					}
				})));
			}
		});
		// Same create-if-empty pattern as cstErrors, then this production's base equation is set.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAsuperClassContribs(Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Maps a partial application of pair, with the inherited className fixed as the
				// first component, over the child names. With className "X" and names ["A","B"],
				// the result is [("X","A"), ("X","B")].
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Ppair.factory.invokePartial(new int[] {0}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier)});
					}
				}), context.childAsIsLazy(0)}, null);
			}
		});
	}

	/**
	 * One shared Prodleton serves every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PlexerClassExtends> prodleton = new PlexerClassExtends.Prodleton();

	public final static class Prodleton extends RTTIManager.Prodleton<PlexerClassExtends> {
		
		/**
		 * Checks the result type, the child count and the annotation names before reifying any
		 * part, so a mismatched AST fails with a message naming this production.
		 */
		public PlexerClassExtends reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);

			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_core_location = 1;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");

			// Unification may bind type variables inside resultType as a side effect.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends AST.");
			}

			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
			// Arrays.equals also compares order: the names must be sourceGrammar then location,
			// and the same set in another order is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object c_super;
			final Object a_silver_compiler_definition_env_sourceGrammar;
			final Object a_silver_core_location;

			// Each part is reified separately so a failure is wrapped in an exception that names
			// the child (index 0 of 1) or the annotation.
			try {
				c_super = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "super", 1, 0, e);
			}
				
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:compiler:definition:env:sourceGrammar", e);
			}
				
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:core:location", e);
			}

			// Uses the constructor without origin notes, so a reified node passes null for them.
			return new PlexerClassExtends(c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		@Override
		public PlexerClassExtends constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are separate arrays, so the counter restarts at 0 before
			// reading the annotations in sourceGrammar, location order.
			int counter;
			final Object c_super = children[counter= 0];
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter++];
			final Object a_silver_core_location = annos[counter++];
			
			return new PlexerClassExtends(c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends"; }

		@Override
		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() { return NSyntaxLexerClassModifier.nonterminalton; }

		/**
		 * Unparsed signature: one child super of type [String] producing a
		 * SyntaxLexerClassModifier.
		 */
		@Override
		public String getTypeUnparse() { return "top::SyntaxLexerClassModifier ::= super::[String] "; }

		@Override
		public int getChildCount() { return 1; }

		/**
		 * The two annotations are sourceGrammar and location, as checked in reify.
		 */
		@Override
		public int getAnnoCount() { return 2; }

		/**
		 * occurs_inh is not declared in this class, so it comes from the supertype.
		 */
		@Override
		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public final RTTIManager.Prodleton<PlexerClassExtends> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

	public final static class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
		public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and expects children[0] to be the name list and annotations in
			// sourceGrammar, location order.
			return new PlexerClassExtends(children[0], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// A curried function type with one positional parameter and two named ones: [String],
			// then String, then Location, yielding SyntaxLexerClassModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
					new String[] {"sourceGrammar" ,
					"location" }),
		new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))),
		new BaseTypeRep("String")),
		new BaseTypeRep("silver:core:Location")),
		new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
		}

		/**
		 * Reports the production's full name, the same string getName returns.
		 */
		public final String toString() {return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";}
	}
}
