/*
 * Runtime node for the lexerClassDcl production: a value declaration with a single String child,
 * fn, plus sourceGrammar and sourceLocation annotations passed to NValueDclInfo. Attribute
 * equations live in static Lazy tables shared by every instance, filled by
 * initProductionAttributeDefinitions and read through getSynthesized and the other getters with a
 * DecoratedNode context. Table slots stay null until they are assigned, so that initialisation
 * must run before attributes are demanded. Nodes are built three ways: the constructors, Prodleton
 * (reify from an AST or constructDirect from arrays) and Factory.invoke. All three take children
 * first and then annotations in the order sourceGrammar, sourceLocation.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PterminalIdType;
import silver.compiler.modification.list.PlistType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:modification:copper:lexerClassDcl}, a {@link NValueDclInfo}
 * defining fullName, typeScheme, refDispatcher, defDispatcher and defLHSDispatcher.
 */
public final class PlexerClassDcl extends NValueDclInfo {

	/* Constants. */
	/**
	 * Child index for {@code fn}.
	 */
	public static final int i_fn = 0;

	/**
	 * One entry per child, matching the single child fn, and that entry is null.
	 */
	public static final String[] childTypes = { null };

	/**
	 * The number of local attributes on {@link PlexerClassDcl} nodes.
	 */
	public static final int num_local_attrs = silver.compiler.modification.copper.Init.count_local__ON__silver_compiler_modification_copper_lexerClassDcl;
	/**
	 * The names of local attributes on {@link PlexerClassDcl} nodes.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Attribute definitions indexed by forward inherited attribute ID.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	/**
	 * Attribute definitions indexed by synthesized attribute ID.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * Inherited attribute definitions, indexed by child index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Local attribute definitions indexed by local ID.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Inherited attribute definitions, indexed by local ID.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Inherited context type variable per child; {@code -1} if none.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	/**
	 * Inherited context type variable per local attribute.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/* Node data. */
	private Object fn;

	/**
	 * Construct a new {@link PlexerClassDcl} node.
	 * @param origin  The origin info for this node; not stored.
	 * @param fn  The child {@code fn}.
	 */
	public PlexerClassDcl(final NOriginInfo origin, final Object fn, final Object sourceGrammar, final Object sourceLocation) {
		super(sourceGrammar, sourceLocation);
		// fn is kept exactly as passed, so it may still be an unevaluated thunk until getChild_fn
		// forces it.
		this.fn = fn;
	}

	/**
	 * A convenience constructor that passes a null origin.
	 */
	public PlexerClassDcl(final Object fn, final Object sourceGrammar, final Object sourceLocation) {
		this(null, fn, sourceGrammar, sourceLocation);
	}

	


	/**
	 * Demands the child {@code fn} from this node.
	 * @return  The child {@code fn}
	 */
	public final StringCatter getChild_fn() {
		// Util.demand forces the child, and the cast means a child that evaluates to anything
		// other than a StringCatter fails here with a ClassCastException.
		StringCatter result = (StringCatter)Util.demand(this.fn);
		// Caches the forced value, so later calls skip re-evaluation and getChildLazy returns the
		// evaluated string from then on.
		this.fn = result;
		return result;
	}



	/**
	 * Forces the child; any index other than i_fn (0) gives null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case PlexerClassDcl.i_fn:
			return this.getChild_fn();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case PlexerClassDcl.i_fn:
			// Returns the raw field without forcing it, so the result is either a thunk or the
			// value already cached by getChild_fn.
			return this.fn;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// A slot with no equation assigned yields null, and an index at or beyond
		// NValueDclInfo.num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// The outer array has length 1, so only key 0 (the fn child) is valid.
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Returning false tells callers never to call evalForward, which throws if they do.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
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

	public String getName() {
		return "silver:compiler:modification:copper:lexerClassDcl";
	}

	public final TypeRep getType() {
		try {
			// Forces fn and checks that its runtime type unifies with String; both a failed
			// unification and any SilverException are rethrown as a TraceException naming child
			// fn.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:lexerClassDcl'", s);
		}

		// The result is always the ValueDclInfo base type; no type variables are involved because
		// the single child has a fixed type.
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Each slot is keyed by an attribute ID constant from the Init class of the grammar that
	 * declares the attribute, so one table holds attributes from several grammars.
	 */
	static void initProductionAttributeDefinitions() {
		// top.attrOccursIndex = error(...); a value that is not a local or production attribute has no slot.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The error is raised only when attrOccursIndex is actually demanded, and the
				// message names the production through undecorate().getName().
				return common.Util.error("Internal compiler error: attrOccursIndex demanded of a value that is not a local or production attribute: " + context.undecorate().getName());
			}
		};
		// Define normal synthesized attribute definitions.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fullName is the fn child itself, taken from child index 0 (i_fn).
				return context.childAsIs(0);
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds monoType(listType(terminalIdType())), so the type is a list of terminal
				// ids; the nested Thunks delay building each inner type until it is demanded.
				return new PmonoType(new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PlistType(new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new PterminalIdType();
								}
							}));
						}
					}));
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The result is a partially applied lexerClassReference constructor obtained from
				// its factory, not a finished node.
				return silver.compiler.modification.copper.PlexerClassReference.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Definitions of this value are dispatched to the errorValueDef production instead
				// of a real definition.
				return silver.compiler.definition.core.PerrorValueDef.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Left-hand-side uses of this value are likewise dispatched to the errorDefLHS
				// production.
				return silver.compiler.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
	}

	/**
	 * A single shared reflection descriptor for this production, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PlexerClassDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassDcl> {
		@Override
		public PlexerClassDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when assertions are enabled with -ea.
			assert annotationNames.length == annotationASTs.length;

			// These positions index annotationASTs and match the order that
			// expectedAnnotationNames enforces below.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// Fails when the caller asked for a type that cannot unify with ValueDclInfo.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassDcl AST.");
			} else {
				// Exactly one child AST is required; for example, zero or two children fail with
				// "expected 1 child(ren)".
				if (childASTs.length != 1) {
					throw new SilverError("Production " + "silver:compiler:modification:copper:lexerClassDcl" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
				}
				final String[] expectedAnnotationNames = {
					"silver:compiler:definition:env:sourceGrammar",
					"silver:compiler:definition:env:sourceLocation"
				};
				// Arrays.equals compares element by element, so the names must be present in
				// exactly this order; a missing, extra or swapped annotation is rejected.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production " + "silver:compiler:modification:copper:lexerClassDcl" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
				Object fn = null;
				Object sourceGrammar;
				try {
					fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
					sourceGrammar = null;
				} catch(SilverException s) {
					// Wraps a failure so that the error names child fn of this production.
					throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "fn", 1, 0, s);
				}

				Object sourceLocation;
				try {
					sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
					sourceLocation = null;
				} catch(SilverException s) {
					throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceGrammar", s);
				}
				try {
					// sourceLocation is reified as silver:core:Location, while sourceGrammar is
					// reified as a String.
					sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
				} catch(SilverException s) {
					throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceLocation", s);
				}
				// Uses the convenience constructor, so reified nodes carry a null origin.
				return new PlexerClassDcl(fn, sourceGrammar, sourceLocation);
			}
		}

		@Override
		public PlexerClassDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object fn = children[counter];
			counter += 1;
			// counter is reset because children and annos are indexed separately; annos[0] is
			// sourceGrammar and annos[1] is sourceLocation.
			counter = 0;
			final Object sourceGrammar = annos[counter];
			counter += 1;
			final Object sourceLocation = annos[counter];
			counter += 1;
			return new PlexerClassDcl(fn, sourceGrammar, sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:lexerClassDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature used for reflection messages: one String child, fn.
			return "top::ValueDclInfo ::= fn::String ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// The two annotations are sourceGrammar and sourceLocation.
			return 2;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PlexerClassDcl> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NValueDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used, so the node gets a null origin; annotations[0] is
			// sourceGrammar and annotations[1] is sourceLocation, the same order as
			// constructDirect.
			return new PlexerClassDcl(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type: FunctionTypeRep(1, names) declares one positional argument
			// and the two named annotations. It is applied in turn to String (fn), String
			// (sourceGrammar) and Location (sourceLocation), and the final application gives the
			// ValueDclInfo result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		@Override
		public final String toString() {
			// The production's full name, the same string that getName returns.
			return "silver:compiler:modification:copper:lexerClassDcl";
		}
	}
}
