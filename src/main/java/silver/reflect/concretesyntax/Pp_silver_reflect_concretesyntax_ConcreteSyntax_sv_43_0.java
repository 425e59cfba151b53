/*
 * Builds and reflects one kind of AST_c node: a qualified-name token, a left paren, a NamedASTs_c
 * list and a right paren, with a location annotation. Children are held as possibly unevaluated
 * objects and forced on first access through getters that cache the forced value. Attribute
 * definitions live in static Lazy tables shared by every instance;
 * initProductionAttributeDefinitions fills the unparse, ast and errors entries, and each reads the
 * annotations child. The nested Prodleton rebuilds a node from a generic AST after checking result
 * type, child count and annotation names, while Factory and constructDirect build one from
 * positional arrays.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsNamedAST;
import silver.core.Pfoldr;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 extends NAST_c {

	/**
	 * Child positions used by getChild, getChildLazy, reify and constructDirect; _G_2 and _G_0 are
	 * the left and right paren tokens stored in child_lparen and child_rparen.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_2 = 1;
	public static final int i_annotations = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only position 2 carries a nonterminal type name; the other three children are checked in
	 * getType against the token types QName_t, LParen_t and RParen_t, and have null here.
	 */
	public static final String[] childTypes = {null,null,"silver:reflect:concretesyntax:NamedASTs_c",null};
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * Indexed by Init attribute numbers and shared by all instances; entries stay null until
	 * initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

static {
	// Only the annotations slot gets an array, sized to NamedASTs_c's inherited attribute count;
	// the three token slots stay null.
	childInheritedAttributes[i_annotations] = new Lazy[NNamedASTs_c.num_inh_attrs];
}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field starts as whatever the constructor received and is overwritten with the forced
	 * value the first time its getter runs.
	 */
	private Object child_prodName;
	private Object child_lparen;
	private Object child_annotations;
	private Object child_rparen;

	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0> prodleton = new Prodleton();

	/**
	 * Only location goes to the superclass; the four children are stored unforced.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(final NOriginInfo origin, final Object prodName, final Object lparen, final Object annotations, final Object rparen, final Object location) {
		super(location);

		this.child_prodName = prodName;
		this.child_lparen = lparen;
		this.child_annotations = annotations;
		this.child_rparen = rparen;
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(final Object prodName, final Object lparen, final Object annotations, final Object rparen, final Object location) {
		this(null, prodName, lparen, annotations, rparen, location);

	}

	/**
	 * Util.demand forces the stored object, and the cast throws ClassCastException if the child is
	 * not a QName_t; writing the result back means later calls skip the forcing.
	 */
	public final TQName_t getChild_prodName() {
		final TQName_t result = (TQName_t) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	public final TLParen_t getChild__G_2() {
		final TLParen_t result = (TLParen_t) Util.demand(child_lparen);
		child_lparen = result;
		return result;
	}

	public final NNamedASTs_c getChild_annotations() {
		final NNamedASTs_c result = (NNamedASTs_c) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(child_rparen);
		child_rparen = result;
		return result;
	}

	/**
	 * Forces the requested child through its caching getter; any index outside 0 to 3 yields null
	 * rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_prodName:
				return this.getChild_prodName();
			case i__G_2:
				return this.getChild__G_2();
			case i_annotations:
				return this.getChild_annotations();
			case i__G_0:
				return this.getChild__G_0();
			default:
				return null;

		}
	}

	/**
	 * Returns the stored object without forcing it, so the result is a raw value or an already
	 * forced one depending on whether the matching getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_prodName:
				return this.child_prodName;
			case i__G_2:
				return this.child_lparen;
			case i_annotations:
				return this.child_annotations;
			case i__G_0:
				return this.child_rparen;
			default:
				return null;

		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
	/**
	 * Because this returns false, evalForward is not expected to be reached, and it throws an
	 * internal error if it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0";
	}

	/**
	 * Forces each child in order and unifies its runtime type with the expected base type; the
	 * first failure stops the check and is wrapped in a TraceException naming that child,
	 * otherwise the result is AST_c.
	 */
	@Override
	public final TypeRep getType() {
		try {
			{
				final TypeRep childType = Reflection.getType(this.getChild_prodName());
				if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childType)) {
					throw new SilverInternalError("Unification failed.");
				}
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", e);
		}
		try {
			{
				final TypeRep childType = Reflection.getType(this.getChild__G_2());
				if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childType)) {
					throw new SilverInternalError("Unification failed.");
				}
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", e);
		}
		try {
			{
				final TypeRep childType = Reflection.getType(this.getChild_annotations());
				if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childType)) {
					throw new SilverInternalError("Unification failed.");
				}
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", e);
		}
		try {
			{
				final TypeRep childType = Reflection.getType(this.getChild__G_0());
				if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childType)) {
					throw new SilverInternalError("Unification failed.");
				}
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");

	}

	/**
	 * Must run before any of these attributes is demanded, since the static tables start out
	 * holding null.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse concatenates the name token's lexeme, "(", the annotations child's unparse and
		// ")", so a lexeme foo with annotations unparsing to a=1 yields foo(a=1); the token is
		// read as-is while the list is decorated to get its attribute.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(((TQName_t) context.childAsIs(i_prodName)).lexeme, new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_annotations).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c), new StringCatter(")"))));
			}
		};

		// ast builds a nonterminalAST named by the token lexeme with an empty child list; each
		// argument sits in a Thunk so nothing is built until demanded.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), ((TQName_t) context.childAsIs(i_prodName)).lexeme, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PnilAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Folds PconsNamedAST over the annotations child's ast list, starting from
						// an empty named list, so a list [a, b] becomes cons(a, cons(b, nil)).
						return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), PconsNamedAST.factory, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PnilNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
							}
						}), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c)));
					}
				}));
			}
		};

		// The collection attribute is created only when the slot is empty, so an existing
		// collection object is kept and just gets its base value set below.
		if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase((new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base errors value is exactly the annotations child's errors attribute.
				return context.childDecorated(i_annotations).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
			}
		}));


	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0> {

		/**
		 * Checks the requested type first, then the child count, then annotation names, and only
		 * then reifies children in positional order, so the first check to fail decides the error.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// Location is the single expected annotation, so its AST is at index 0 of
			// annotationASTs.
			final int location_index = 0;
			{
				final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 AST.");
				}
			}

			{
				if (childASTs.length != 4) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 expected 4 child(ren), but got " + childASTs.length + ".");
				}
			}

			{
				// Arrays.equals requires the same names in the same order, so missing or extra
				// annotations are both rejected.
				final String[] expectedAnnotations = {"silver:core:location"};
				if (!Arrays.equals(annotationNames, expectedAnnotations)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object prodName = null;
			try {
				// Each child AST is reified against its expected type; a failure is rethrown with
				// the child name, the total of 4 and its index so the trace points at the position
				// that failed.
				prodName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
			} catch (SilverException childReifyTrace) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "prodName", 4, 0, childReifyTrace);
			}

			Object lparen = null;
			try {
				lparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
			} catch (SilverException childReifyTrace) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "_G_2", 4, 1, childReifyTrace);
			}

			Object annotations = null;
			try {
				annotations = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childASTs[2]);
			} catch (SilverException childReifyTrace) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "annotations", 4, 2, childReifyTrace);
			}

			Object rparen = null;
			try {
				rparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[3]);
			} catch (SilverException childReifyTrace) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "_G_0", 4, 3, childReifyTrace);
			}

			Object location = null;
			try {
				// Reified as a Location; a failure is rethrown naming the silver:core:location
				// annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[location_index]);
			} catch (SilverException annoReifyTrace) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "silver:core:location", annoReifyTrace);
			}

			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(prodName, lparen, annotations, rparen, location);
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object prodName = children[counter];
			counter++;
			final Object lparen = children[counter];
			counter++;
			final Object annotations = children[counter];
			counter++;
			final Object rparen = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(prodName, lparen, annotations, rparen, location);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for this production, listing the two named children and the two
			// unnamed paren tokens.
			return " => top::AST_c ::= prodName::QName_t '(' annotations::NamedASTs_c ')' ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 1;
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
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0> getProdleton() { return prodleton; }

	public static final NodeFactory<NAST_c> factory = new Factory();

	/**
	 * Builds nodes from positional child and annotation arrays using the same order as
	 * constructDirect, without checking lengths or types.
	 */
	public static final class Factory extends NodeFactory<NAST_c> {

		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a function of four children plus a location annotation, applied in
			// turn to QName_t, LParen_t, NamedASTs_c, RParen_t and Location, giving AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0";
		}
	}
}
