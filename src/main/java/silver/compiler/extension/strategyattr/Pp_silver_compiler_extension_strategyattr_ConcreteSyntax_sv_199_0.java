/*
 * Builds the tree node for the concrete syntax `innermost ( s )`, where `s` is a StrategyExpr_c,
 * and declares how its attributes are computed. The four children are stored as given, possibly
 * unevaluated, and each typed getter forces one on first use and caches the result. Attribute
 * equations live in static tables that every instance shares and that
 * initProductionAttributeDefinitions fills. Those equations give the unparse text, build a
 * Pinnermost abstract node from `s`'s ast, and pass a suffixed generated name down to `s`. The
 * nested Prodleton and Factory let runtime reflection rebuild or construct the node from ASTs or
 * argument arrays.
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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production: silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 extends NStrategyExpr_c {

	// Constructor
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(final NOriginInfo origin, final Object c_innermost, final Object c_lparen, final Object c_s, final Object c_rparen, final Object c_location) {
		// The location annotation goes to the superclass. The children are kept exactly as passed,
		// so each may still be a thunk until its getter demands it.
		super(c_location);
		this.child_innermost = c_innermost;
		this.child_lparen = c_lparen;
		this.child_s = c_s;
		this.child_rparen = c_rparen;
	}
	/**
	 * Same as the main constructor, with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(final Object c_innermost, final Object c_lparen, final Object c_s, final Object c_rparen, final Object c_location) {
		this(null, c_innermost, c_lparen, c_s, c_rparen, c_location);
	}

	/**
	 * Holds either the unevaluated child or, after the first getter call, the forced value.
	 */
	private Object child_innermost;
	/**
	 * Position of this child in getChild, getChildLazy, childTypes and the reflected childASTs
	 * array.
	 */
	public static final int i__G_3 = 0;
	public final TInnermost_t getChild__G_3() {
		// Util.demand forces a lazy child. Writing the result back into the field means later
		// calls skip re-evaluation. The cast throws ClassCastException if the child has another
		// Java type.
		final TInnermost_t childRed = (TInnermost_t)Util.demand(child_innermost);
		child_innermost = childRed;
		return childRed;
	}

	private Object child_lparen;
	public static final int i__G_2 = 1;
	public final TLParen_t getChild__G_2() {
		final TLParen_t childRed = (TLParen_t)Util.demand(child_lparen);
		child_lparen = childRed;
		return childRed;
	}

	private Object child_s;
	public static final int i_s = 2;
	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c childRed = (NStrategyExpr_c)Util.demand(child_s);
		child_s = childRed;
		return childRed;
	}

	private Object child_rparen;
	public static final int i__G_0 = 3;
	public final TRParen_t getChild__G_0() {
		final TRParen_t childRed = (TRParen_t)Util.demand(child_rparen);
		child_rparen = childRed;
		return childRed;
	}

	/**
	 * Forces the requested child. Any index outside 0..3 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild__G_3();
			case 1:
				return getChild__G_2();
			case 2:
				return getChild_s();
			case 3:
				return getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * Returns the stored object without forcing it. Before a getter has run it may be a thunk, and
	 * afterwards it is the cached value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.child_innermost;
			case 1:
				return this.child_lparen;
			case 2:
				return this.child_s;
			case 3:
				return this.child_rparen;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Only index 2 (`s`) names a nonterminal type. The three token children have null here.
	 */
	public final static String[] childTypes = {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null,};

	// Evaluation Methods
	public final static int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0;
	/**
	 * These static arrays are shared by every instance of the production. Their Lazy slots stay
	 * null until initProductionAttributeDefinitions assigns them.
	 */
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child, but only row 2 is allocated below.
	 * getChildInheritedAttributes(0), (1) or (3) therefore returns null.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	}
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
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
	 * Because this is false, evalForward is never expected to run. If it does, it fails with an
	 * internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) { 
		return forwardInheritedAttributes[i]; 
	} 

	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Fills the shared synthesized and child-inherited tables. Any slot it does not set stays
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: "innermost(" ++ s.unparse ++ ")"
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates three pieces around the decorated child at index 2. If `s.unparse`
				// is "fail", the result is "innermost(fail)".
				return new StringCatter(new StringCatter("innermost("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
			}
		};
		// ast: innermost(s.ast, genName=top.givenGenName, location=top.location)
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child's ast and this node's givenGenName are passed as lazy values, so
				// neither is computed until Pinnermost needs it.
				return new Pinnermost(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The location comes from the Alocation that Pnew returns for this
						// context. Because it sits inside a thunk, it is only computed when the
						// location is demanded.
						return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};
		// s.givenGenName = top.givenGenName ++ "_innermost_arg"
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends via the String semigroup, with the inherited name still lazy. A parent
				// value of "foo" gives `s` the name "foo_innermost_arg".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_innermost_arg") }, null);
			}
		};
	}

	/**
	 * Local attributes are looked up by index in the shared table, whose size comes from Init.
	 */
	public Lazy getLocal(final int k) {
		return localAttributes[k];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int localIndex) {
		return occurs_local[localIndex];
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0";
	}
	/**
	 * Forces all four children and unifies each child's runtime type with its declared base type.
	 * A failure is wrapped in a TraceException naming the child. The result is always
	 * StrategyExpr_c.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Innermost_t"), Reflection.getType(getChild__G_3()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	// Reification
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0> prodleton = new Prodleton();
	/**
	 * Lets the reflection layer inspect this production and rebuild instances of it.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0> {
		public Prodleton() {}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;

			int i_location = 0;
			// Type check result type and production type
			final TypeRep children_type_check = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// The requested result type must unify with StrategyExpr_c before any child is
			// reified.
			if(!TypeRep.unify(resultType, children_type_check))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + children_type_check.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 AST.");

			// Exactly four child ASTs are accepted, one per child in declaration order.
			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals is order-sensitive, so the names must be exactly the single entry
			// "silver:core:location".
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_innermost;
			try {
				// Each child AST is reified against its expected type. A failure is rethrown with
				// the production name, the child's name, the child count 4 and the child's index.
				c_innermost = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Innermost_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_3", 4, 0, e);
			}
			Object c_lparen;
			try {
				c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_2", 4, 1, e);
			}
			Object c_s;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "s", 4, 2, e);
			}
			Object c_rparen;
			try {
				c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_0", 4, 3, e);
			}
			Object c_location;
			try {
				// The one annotation AST is reified as a Location. Its errors are reported by
				// annotation name rather than by child index.
				c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "silver:core:location", e);
			}
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(c_innermost, c_lparen, c_s, c_rparen, c_location);
		}
		
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] through children[3] in order, then resets position to read
			// annos[0]. There is no length check, so arrays that are too short throw
			// ArrayIndexOutOfBoundsException.
			int position = 0;
			Object c_innermost;
			c_innermost = children[position++];
			Object c_lparen;
			c_lparen = children[position++];
			Object c_s;
			c_s = children[position++];
			Object c_rparen;
			c_rparen = children[position++];
			position = 0;
			Object c_location;
			c_location = annos[position++];
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(c_innermost, c_lparen, c_s, c_rparen, c_location);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0";
		}

		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		public String getTypeUnparse() {
			// The signature text reported by reflection for this production.
			return " => top::StrategyExpr_c ::= 'innermost' '(' s::StrategyExpr_c ')' ";
		}

		public int getChildCount() {
			return 4;
		}

		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() {}

		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Arguments are positional: children 0..3 are innermost, lparen, s and rparen, and
			// annotations[0] is the location.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0";
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type built from FunctionTypeRep(4, {"location"}). It is applied to
			// the four child types and Location, and yields StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:Innermost_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
	}
}
