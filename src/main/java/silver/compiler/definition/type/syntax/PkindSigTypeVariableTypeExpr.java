/*
 * Represents a parsed type expression written as "(tv :: k)", a type variable with a kind
 * signature, as a node of the attribute-grammar runtime. The constructor stores the five children
 * unevaluated. Each typed getter forces its child through Util.demand on first access and caches
 * the result back in the same field. initProductionAttributeDefinitions fills the static
 * per-production tables with lazy equations for unparse, typerep, errors and the lexical
 * type-variable collections; those tables stay empty until it runs. The nested Prodleton rebuilds
 * nodes from ASTs or plain arrays for runtime reflection, and Factory builds them from child and
 * annotation arrays.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.PcustomLookup;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.core.Ppair;
import silver.langutil.CAerrors;

public final class PkindSigTypeVariableTypeExpr extends NTypeExpr {

	/**
	 * Child positions: 0 is the opening parenthesis, 1 the variable name, 2 the "::" token, 3 the
	 * kind and 4 the closing parenthesis, matching getChild, getChildLazy and the constructor's
	 * argument order.
	 */
	public static final int i__G_4 = 0;
	public static final int i_tv = 1;
	public static final int i__G_2 = 2;
	public static final int i_k = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only slot 3 names a nonterminal type; the terminal children have null entries.
	 */
	public static final String childTypes[] = { null, null, null, "silver:compiler:definition:type:syntax:KindExpr", null, };

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr;
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set of attribute
	 * equations, indexed by Init constants.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child; only the kind child gets an inner array, in the static block below,
	 * because it is the only child that is a nonterminal and can receive inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Every entry is -1, one per child.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by KindExpr's inherited-attribute count so the decorated kind child can hold an
		// equation for each of them.
		childInheritedAttributes[3] = new common.Lazy[NKindExpr.num_inh_attrs];
	}

	/* node type */
	public static final class Factory extends NodeFactory<NTypeExpr> {
		public Factory() { }
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PkindSigTypeVariableTypeExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried function type: a five-argument function with a named location parameter is
			// applied in turn to the five child types and then Location, which yields TypeExpr.
			return (new common.AppTypeRep(
				(new common.AppTypeRep(
					(new common.AppTypeRep(
						(new common.AppTypeRep(
							(new common.AppTypeRep(
								(new common.AppTypeRep(
									(new common.AppTypeRep(
										new common.FunctionTypeRep(5, new String[] { "location" }),
										new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")
									)),
									new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t")
								)),
								new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")
							)),
							new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")
						)),
						new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")
					)),
					new common.BaseTypeRep("silver:core:Location")
				)),
				new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")
			));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr"; }
	}
	public static final NodeFactory<NTypeExpr> factory = new Factory();

	/** Construct function */
	public PkindSigTypeVariableTypeExpr(final NOriginInfo originInfo, final Object c_lparen, final Object c_tv, final Object c_coloncolon, final Object c_k, final Object c_rparen, final Object a_silver_core_location) {
		super(a_silver_core_location);

		this.child_lparen = c_lparen;
		this.child_tv = c_tv;
		this.child_coloncolon = c_coloncolon;
		this.child_k = c_k;
		this.child_rparen = c_rparen;
	}
	public PkindSigTypeVariableTypeExpr(final Object c_lparen, final Object c_tv, final Object c_coloncolon, final Object c_k, final Object c_rparen, final Object a_silver_core_location) {
		// Delegates with a null originInfo.
		this(null, c_lparen, c_tv, c_coloncolon, c_k, c_rparen, a_silver_core_location);
	}

	/*
	 * Child elements of this production.
	 */

	private Object child_lparen;
	/**
	 * The cast throws ClassCastException if the forced child is not a left-parenthesis terminal;
	 * after a successful call the field holds the forced value, so later calls do no evaluation.
	 */
	public final TLParen_t getChild__G_4() {
		TLParen_t result = (TLParen_t)Util.demand(this.child_lparen);
		this.child_lparen = result;
		return result;
	}

	private Object child_tv;
	public final TIdLower_t getChild_tv() {
		TIdLower_t result = (TIdLower_t)Util.demand(this.child_tv);
		this.child_tv = result;
		return result;
	}

	private Object child_coloncolon;
	public final TColonColon_t getChild__G_2() {
		TColonColon_t result = (TColonColon_t)Util.demand(this.child_coloncolon);
		this.child_coloncolon = result;
		return result;
	}

	private Object child_k;
	/**
	 * The kind child is returned undecorated; attribute equations use context.childDecorated(3)
	 * when they need its synthesized attributes.
	 */
	public final NKindExpr getChild_k() {
		NKindExpr result = (NKindExpr)Util.demand(this.child_k);
		this.child_k = result;
		return result;
	}

	private Object child_rparen;
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t)Util.demand(this.child_rparen);
		this.child_rparen = result;
		return result;
	}

	/**
	 * Forces the requested child; any index outside 0 to 4 gives null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0: return this.getChild__G_4();
		case 1: return this.getChild_tv();
		case 2: return this.getChild__G_2();
		case 3: return this.getChild_k();
		case 4: return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so the result may still be an unevaluated
	 * thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:  return child_lparen;
		case 1:  return child_tv;
		case 2:  return child_coloncolon;
		case 3:  return child_k;
		case 4:  return child_rparen;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 5;
	}

	public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Non-forwarding production; every attribute must come from the equations below or from
	 * collection defaults.
	 */
	@Override
	public boolean hasForward() { return false; }

	/**
	 * Only reachable if a caller ignores hasForward, so it fails loudly.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int key) { return forwardInheritedAttributes[key]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr"; }
	@Override
	public final TypeRep getType() {
		// Forces every child and unifies each one with its declared type in child order; the first
		// mismatch is wrapped in a TraceException that names the child.
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t"), Reflection.getType(getChild_tv()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), Reflection.getType(getChild_k()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'k' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	static void initProductionAttributeDefinitions() {
		// Rebuilds the source text from the variable's lexeme and the kind's own unparse: with tv
		// "a" and a kind that unparses to "* -> *", the result is "(a :: * -> *)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Child 1 is read as-is because a terminal needs no decoration, while child 3 must be
			// decorated to obtain its unparse.
			return new StringCatter(new StringCatter("("), new StringCatter(((TIdLower_t)context.childAsIs(1)).lexeme, new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr), new StringCatter(")")))));
		}};
		// Local lookup of the name as a "type": the declarations come from getTypeDcl on the
		// lexeme and the inherited env, wrapped in a thunk so env is only consulted when the
		// lookup's results are demanded.
		localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_208_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new PcustomLookup(
					silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
					silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo,
					null,
					new StringCatter("type"),
					new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// The env is passed lazily through contextInheritedLazy rather than being
						// forced here.
						return PgetTypeDcl.invoke(new common.OriginContext(context.undecorate(),  null), ((TIdLower_t)context.childAsIs(1)).lexeme, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}}),
					((TIdLower_t)context.childAsIs(1)).lexeme,
					new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// The source location is read from the location annotation of the value
						// Pnew returns for this context.
						return ((Alocation)Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(),  null), context))).getAnno_silver_core_location();
			}})
					);
		}};
		// The type comes from the looked-up declaration: its typeScheme is decorated with no
		// inherited attributes and its monoType is taken. Child k is not read by this equation.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((Decorable)context.localDecorated(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_208_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
		}};
		// Collection attributes are shared across productions, so the first production to
		// initialise creates the collection and each one then adds its own piece.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr])).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_208_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		}});
		// This production has no type-variable errors of its own, so its base is the empty list.
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrorsTyVars(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr])).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}});
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr])).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new common.OriginContext(context.undecorate(),  null), ((TIdLower_t)context.childAsIs(1)).lexeme, ConsCell.nil);
		}});
		{
			if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
				synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
			((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr])).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The pair is built inside a thunk and the kindrep is fetched lazily, so neither
				// the kind child nor its kindrep is evaluated until the list element is demanded.
				return Pcons.invoke(new common.OriginContext(context.undecorate(),  null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new Ppair(((TIdLower_t)context.childAsIs(1)).lexeme, context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr));
				}}), ConsCell.nil);
			}});
		}
	}


	/* RTTI-related stuff */
	public static final class Prodleton extends RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> {
		public Prodleton() { }

		@Override
		public PkindSigTypeVariableTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when assertions are enabled; without it, a mismatch would
			// surface later as a bad array index.
			assert(annotationNames.length == annotationASTs.length);

			Object a_silver_core_location = null;
			final int ia_silver_core_location = 0;

			// Type checking the node's type.
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// The requested result type must unify with TypeExpr, otherwise reification fails with
			// a SilverError that names both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr AST.");
			}
			// Exactly five child ASTs are required, one per child position.
			if(childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {
					"silver:core:location"
				};
			// Arrays.equals needs exactly one annotation, named silver:core:location; any extra,
			// missing or differently named annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// For each child:
			Object c_lparen = null;
			// Each child is reified against its declared type; a failure is rethrown together with
			// the production name, the child name, the child count and the child index so the
			// failing position can be found.
			try {
				c_lparen = Reflection.<silver.compiler.definition.core.TLParen_t>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_4", 5, 0, e);
			}
			Object c_tv = null;
			try {
				c_tv = Reflection.<silver.compiler.definition.core.TIdLower_t>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t"), childASTs[1]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "tv", 5, 1, e);
			}
			Object c_coloncolon = null;
			try {
				c_coloncolon = Reflection.<silver.compiler.definition.core.TColonColon_t>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_2", 5, 2, e);
			}
			Object c_k = null;
			try {
				c_k = Reflection.<silver.compiler.definition.type.syntax.NKindExpr>reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), childASTs[3]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "k", 5, 3, e);
			}
			Object c_rparen = null;
			try {
				c_rparen = Reflection.<silver.compiler.definition.core.TRParen_t>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[4]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_0", 5, 4, e);
			}

			// For each annotation:
			try {
				// ia_silver_core_location is 0 because location is the only annotation, as the
				// check above guarantees.
				a_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "silver:core:location", e);
			}

			// Children and location are passed in the same order the constructor expects.
			return new PkindSigTypeVariableTypeExpr(c_lparen, c_tv, c_coloncolon, c_k, c_rparen, a_silver_core_location);
		}

		@Override
		public PkindSigTypeVariableTypeExpr constructDirect(final Object[] children_, final Object[] annos_) {
			// No length checks are made: children_ must have at least five entries and annos_ at
			// least one, or an ArrayIndexOutOfBoundsException is thrown.
			int counter_ = 0;

			// For each child:
			Object c_lparen = children_[counter_];
			counter_++;
			Object c_tv = children_[counter_];
			counter_++;
			Object c_coloncolon = children_[counter_];
			counter_++;
			Object c_k = children_[counter_];
			counter_++;
			Object c_rparen = children_[counter_];
			counter_++;

			// For each node annotation:
			counter_ = 0;
			Object a_silver_core_location = annos_[counter_];
			counter_++;

			return new PkindSigTypeVariableTypeExpr(c_lparen, c_tv, c_coloncolon, c_k, c_rparen, a_silver_core_location);
		}

		public String getName() { return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr"; }
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		/**
		 * Signature text used for display; its order of parenthesis, tv, "::", k and parenthesis
		 * matches the child indices.
		 */
		@Override public String getTypeUnparse() { return "top::TypeExpr ::= \'(\' tv::IdLower_t \'::\' k::KindExpr \')\' "; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 1; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> getProdleton() { return prodleton; }
	/**
	 * One shared Prodleton instance serves every node of this production.
	 */
	public static final RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> prodleton = new Prodleton();
}
