/*
 * Represents a strategy-expression tree node written `rec n -> (s)` in a Silver-generated
 * compiler. It holds four children and one location annotation. Children are stored unevaluated
 * and forced on first access, and the forced value is cached back into the field. All instances
 * share static attribute tables that initProductionAttributeDefinitions fills: unparse text, an
 * ast built as a PrecComb, and a givenGenName value passed down to the body. Nodes are built
 * through the constructors, Factory.invoke, Prodleton.constructDirect, or Prodleton.reify, which
 * checks a generic AST's type, child count and annotation names first.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.NName;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Children:
 *   Child '_G_3' : silver:compiler:extension:strategyattr:Rec_t
 *   Child 'n' : silver:compiler:definition:core:Name
 *   Child '_G_1' : silver:compiler:modification:lambda_fn:Arrow_t
 *   Child 's' : silver:compiler:extension:strategyattr:StrategyExpr_c
 * Forwarding to :
 *   None
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 extends silver.compiler.extension.strategyattr.NStrategyExpr_c {
	/**
	 * Fixed child positions used by getChild, getChildLazy, reify and Factory.invoke to index the
	 * children; they must match the constructor's argument order.
	 */
	public static final int i__G_3 = 0;
	public static final int i_n = 1;
	public static final int i__G_1 = 2;
	public static final int i_s = 3;
	/**
	 * Holds null at the Rec_t and Arrow_t positions (0 and 2) and a nonterminal type name at
	 * positions 1 and 3.
	 */
	public static final String[] childTypes = {null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c"
	};

	/**
	 * The local-attribute count comes from Init, and the local tables below are sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has one slot per child, but only the n and s slots get inner tables.
	 * getChildInheritedAttributes(0) and getChildInheritedAttributes(2) therefore return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {		childInheritedAttributes[i_n] = new Lazy[NName.num_inh_attrs];

		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, and every entry is -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten with the demanded value by its getter.
	 */
	private Object childRec;
	private Object childName;
	private Object childArrow;
	private Object childStrategy;

	/**
	 * The origin argument is accepted but not kept; only annLoc is handed to the superclass.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(final NOriginInfo origin, Object childRec, Object childName, Object childArrow, Object childStrategy, Object annLoc) {
		super(annLoc);

		this.childRec = childRec;
		this.childName = childName;
		this.childArrow = childArrow;
		this.childStrategy = childStrategy;
	}

	/**
	 * Used by reify, constructDirect and Factory.invoke, so nodes built through them get a null
	 * origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(Object childRec, Object childName, Object childArrow, Object childStrategy, Object annLoc) {
		this(null, childRec, childName, childArrow, childStrategy, annLoc);
	}

	/** Access child _G_3. */
	public final silver.compiler.extension.strategyattr.TRec_t getChild__G_3() {
		// Util.demand forces the stored value, and writing the result back means later calls skip
		// that work. If the value is not a TRec_t, the cast throws ClassCastException.
		silver.compiler.extension.strategyattr.TRec_t result = (silver.compiler.extension.strategyattr.TRec_t) Util.demand(childRec);
		childRec = result;
		return result;
	}
	/** Access child n. */
	public final NName getChild_n() {
		NName result = (NName) Util.demand(childName);
		childName = result;
		return result;
	}
	/** Access child _G_1. */
	public final TArrow_t getChild__G_1() {
		TArrow_t result = (TArrow_t) Util.demand(childArrow);
		childArrow = result;
		return result;
	}
	/** Access child s. */
	public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_s() {
		silver.compiler.extension.strategyattr.NStrategyExpr_c result = (silver.compiler.extension.strategyattr.NStrategyExpr_c) Util.demand(childStrategy);
		childStrategy = result;
		return result;
	}

	/**
	 * Forces the child at index i through its typed getter. Any index outside 0 to 3 yields null
	 * instead of throwing.
	 */
	public Object getChild(int i) {
		switch (i) {
		case 0: return this.getChild__G_3();
		case 1: return this.getChild_n();
		case 2: return this.getChild__G_1();
		case 3: return this.getChild_s();
		default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing it. It is a thunk before the matching getter has run
	 * and the evaluated child afterwards.
	 */
	@Override
	public Object getChildLazy(int i) {
		switch (i) {
		case 0: return this.childRec;
		case 1: return this.childName;
		case 2: return this.childArrow;
		case 3: return this.childStrategy;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Reads the static table shared by all instances; slots that
	 * initProductionAttributeDefinitions never assigned are null.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int lcl) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.localInheritedAttributes[lcl];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.childInheritedAttributes[i];
	}

	/**
	 * Because this returns false, evalForward is never expected to run; if it does, it throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0";
	}

	/** Type check nonforwarding productions. */
	public final TypeRep getType() {
		// Forces each child in declaration order and unifies its runtime type with the declared
		// one. A failure for any child is wrapped in a TraceException naming that child, so later
		// children are not checked. On success the node's type is StrategyExpr_c.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Rec_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Assigns the shared Lazy slots; it must run before any instance's unparse, ast or body
	 * givenGenName is evaluated, or those lookups find null.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds "rec " + the name child's name + " -> (" + the body's unparse + ")". For a name
		// "x" and a body that unparses to "fail", the result is "rec x -> (fail)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return 
					new StringCatter(// top.unparse = ...
						new StringCatter("rec "),
						new StringCatter(
							((StringCatter)context.childDecorated(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)),
							new StringCatter(// top.unparse = ...
								new StringCatter(" -> ("),
								new StringCatter(
									((StringCatter)context.childDecorated(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)),
									new StringCatter(// top.unparse = ...
										")"
									)

								)

							)

						)

					)
				;
			}
		} /* End synthesized attribute definition. */;
		// Builds a PrecComb from four arguments: the undecorated name child, the body's ast, this
		// node's inherited givenGenName, and a location. All four are passed lazily, so none is
		// computed until PrecComb demands it.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return 
					new PrecComb(// top.ast = ...
						Thunk.transformUndecorate(context.childDecoratedLazy(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_n)),
						context.childDecoratedSynthesizedLazy(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						new Thunk(new Thunk.Evaluable<Object> () {
							@Override
							public final Object eval() {
								// Calls Pnew on the current context, casts the result to Alocation
								// and reads its location annotation. Because it sits inside a
								// Thunk, this runs only if the location is actually used.
								return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						})
					)
				;
			}
		} /* End synthesized attribute definition. */;
		// Copies this node's inherited givenGenName unchanged to the body child s.
		childInheritedAttributes[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
			}
		} /* End inherited attribute definition. */;
	}

	/**
	 * Builds this production from generic AST data, either by reifying ASTs or by taking
	 * already-built children directly.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 reify(final NAST origAST, final ConsCell annotations, final TypeRep resultType, final NAST[] children, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only one annotation exists, so the location AST is always read from index 0.
			int ia_silver_core_location = 0;

			assert annotationNames.length == annotationASTs.length;

			Object childRec, childName, childArrow, childStrategy;
			Object annLoc;

			final TypeRep givenType =new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Unifying the requested result type with StrategyExpr_c fails when the caller asked
			// for some other nonterminal, and reify then stops before touching any children.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 AST.");
			}

			// Exactly four child ASTs are required, one per index constant.
			if (children.length != 4) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 expected 4 child(ren), but got " + children.length + ".");
			}

			// Arrays.equals requires the names array to be exactly one element equal to
			// "silver:core:location". An empty array or one with an extra name is rejected here.
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Children are reified in index order, each against its declared type. The first
			// failure is rethrown as a ChildReifyTraceException carrying the child name, the total
			// of 4 and its index, and the remaining children are skipped.
			try {
				childRec = Reflection.reify(annotations, new BaseTypeRep("silver:compiler:extension:strategyattr:Rec_t"), children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i__G_3]);
				} catch (SilverException sx) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "_G_3", 4, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i__G_3, sx);
				}
			try {
				childName = Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:Name"), children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_n]);
				} catch (SilverException sx) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "n", 4, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_n, sx);
				}
			try {
				childArrow = Reflection.reify(annotations, new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i__G_1]);
				} catch (SilverException sx) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "_G_1", 4, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i__G_1, sx);
				}
			try {
				childStrategy = Reflection.reify(annotations, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_s]);
				} catch (SilverException sx) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "s", 4, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_s, sx);
				}
			try {
				// The single annotation is reified as a Location. An error is wrapped so that it
				// names the location annotation rather than a child.
				annLoc = Reflection.reify(annotations, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
				} catch (SilverException sx) {
					throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "silver:core:location", sx);
				}

			// The reified values are already evaluated, so the getters only cast them and need not
			// run a thunk.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(childRec, childName, childArrow, childStrategy, annLoc);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 constructDirect(final Object[] children, final Object[] annotations) {
			// Reads children positionally in constructor order. Arrays shorter than four children
			// or one annotation throw ArrayIndexOutOfBoundsException.
			int i = 0;
			Object childRec = children[i++];
			Object childName = children[i++];
			Object childArrow = children[i++];
			Object childStrategy = children[i++];

			i = 0;
			Object annLoc = annotations[i++];

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(childRec, childName, childArrow, childStrategy, annLoc);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The production's signature as text: the `rec` keyword, a Name, an arrow token and a
			// StrategyExpr_c body.
			return " => top::StrategyExpr_c ::= 'rec' n::Name Arrow_t s::StrategyExpr_c ";
		}

		public int getChildCount() {
			return 4;
		}

		public int getAnnoCount() {
			return 1;
		}

		/**
		 * occurs_inh is not declared in this class, so this returns the static field inherited
		 * from the superclass.
		 */
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.occurs_inh;
		}

		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.childInheritedAttributes;
		}
	}

	/**
	 * A single shared instance that getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0> getProdleton() {
		return prodleton;
	}

	/**
	 * A shared factory that creates nodes from positional child and annotation arrays.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() {}

		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored here. Children are picked by the index constants and the
			// location by annotation slot 0.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i__G_3], children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_n], children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i__G_1], children[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.i_s], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes the constructor as a function of four positional parameters plus the named
			// location annotation. It is applied in turn to Rec_t, Name, Arrow_t, StrategyExpr_c
			// and Location, and yields StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Rec_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0";
		}
	}

}
