/*
 * Builds a concrete-syntax node for a choice between two strategy expressions, written s1 '<+' s2,
 * with three children and a location annotation. Children are stored as possibly unevaluated
 * values and forced on first access; each forced value then replaces the stored one. Static tables
 * of Lazy equations, filled by initProductionAttributeDefinitions and shared by every instance,
 * define unparse, the ast, and the givenGenName handed to each side. The Prodleton and Factory
 * create instances either from reflected AST values, after checking the result type, child count
 * and annotation names, or straight from argument arrays.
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 extends NStrategyExpr_c {

	/**
	 * Child positions: the two strategy expressions sit at 0 and 2, and the '<+' token sits at 1
	 * between them.
	 */
	public static final int i_s1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s2 = 2;
	/**
	 * Entries line up with the child index constants; the token slot has no type name, only null.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExpr_c"};
	/**
	 * Count of local attributes, taken from Init; it sizes the local tables below.
	 */
	final static public int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0;
	final static public String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production reads the same equations; they
	 * hold nulls until initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One row per child, but only rows 0 and 2 get arrays in the static block; row 1, the token,
	 * stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1}, localInhContextTypeVars = new int[num_local_attrs];
 
	static {
		childInheritedAttributes[0] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}

	
	/**
	 * Each field holds either a thunk or an already computed value until its getter forces it.
	 */
	private Object child_s1;
	private Object child__G_1;
	private Object child_s2;
	

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(final NOriginInfo origin, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_s1 = c_s1;
		this.child__G_1 = c__G_1;
		this.child_s2 = c_s2;
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		this(null, c_s1, c__G_1, c_s2, a_silver_core_location);
	}

	public final NStrategyExpr_c getChild_s1() {
		// Util.demand forces the stored value, and writing the result back means later calls skip
		// the evaluation.
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	public final TChoice_t getChild__G_1() {
		final TChoice_t result = (TChoice_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	/**
	 * Forces the child at the given index; an index other than 0, 1 or 2 yields null rather than
	 * an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_s1: return getChild_s1();
		case i__G_1: return getChild__G_1();
		case i_s2: return getChild_s2();
		}
		return null;
	}
	
	/**
	 * Same mapping as getChild but returns the stored field as is, without forcing it, so an
	 * unevaluated child stays unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_s1: return child_s1;
		case i__G_1: return child__G_1;
		case i_s2: return child_s2;
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * The index is an attribute number from Init; a slot left unset in the static table yields
	 * null.
	 */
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
	 * This production defines its attributes directly, so callers that check this flag never reach
	 * evalForward.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 erroneously claimed to forward");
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0";
	}

	/**
	 * Forces all three children and unifies each runtime type with its declared type; any failure
	 * is rethrown as a TraceException naming the child, so the first bad child stops the check.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Choice_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Fills the static equation tables; until it runs, lookups in them return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse wraps both sides in parentheses around the operator: if s1 unparses to "a" and
		// s2 to "b", the result is "(a <+ b)". Child 2 is s2 because index 1 is the token.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(" <+ "), new StringCatter((StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
			}
		};
		// The ast is a Pchoice built from the lazily demanded ast attributes of children 0 and 2
		// and this node's own inherited givenGenName. Its location annotation is a thunk, so it is
		// computed only if demanded.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pchoice(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Obtains the location by calling Pnew on this decorated node and reading the
				// result's location annotation.
				return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate() , null), context))).getAnno_silver_core_location();
			}
		}));
			}
		};
		// The left operand inherits the parent's givenGenName with "_left" appended through the
		// String semigroup append; a parent name "g" gives "g_left".
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_left")}, null);
			}
		};
		// The right operand gets the same name with "_right" appended, so "g" gives "g_right" and
		// the two sides receive different names.
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_right")}, null);
			}
		};
	}

	/**
	 * Runtime type information for this production, used when rebuilding nodes from reflected ASTs
	 * and when constructing them directly.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0> {

		/**
		 * Checks run in a fixed order: result type, then child count, then annotation names. Only
		 * then are the children and the annotation reified, so a malformed AST fails before any
		 * child work is done.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 reify(NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			// The location is the only annotation, so it is read from slot 0 of annotationASTs.
			int ia_silver_core_location = 0;
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
				// Unification may bind type variables in resultType, so a caller asking for a
				// generic type gets it fixed to StrategyExpr_c.
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 AST.");
				}
			}

			// Rejects any AST whose child count is not exactly three, before any child is indexed.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] { "silver:core:location"};
			// Arrays.equals needs the same length and order, so a missing, extra or renamed
			// annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// declarations
			Object c_s1 = null;
			Object c__G_1;
			Object c_s2;
			Object a_silver_core_location;

			// child initializations
			try {
				// Each child is reified against its declared type; a failure is wrapped with the
				// child's name, its index and the child count of 3.
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[i_s1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "s1", 3, i_s1, e);
			}

			try {
				// The middle child is reified as the Choice_t token type, not as a strategy
				// expression.
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Choice_t"), childASTs[i__G_1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "_G_1", 3, i__G_1, e);
			}

			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[i_s2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "s2", 3, i_s2, e);
			}

			// annotation initializations
			try {
				// The location annotation must reify to silver:core:Location; a failure names the
				// annotation in the thrown exception.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "silver:core:location", e);
			}

			// The reified values go in as already computed children, so their getters have nothing
			// further to evaluate.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(c_s1, c__G_1, c_s2, a_silver_core_location);
		}

		/**
		 * Reads the children in order s1, token, s2, and then the location from annos. Neither
		 * array's length is checked, so an array that is too short throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s1 = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_s2 = children[counter];
			counter++;
			// The counter restarts at zero because annotations are read from their own array.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(c_s1, c__G_1, c_s2, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0";
		}

		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		public String getTypeUnparse() {
			// Readable signature of the production, with the operator token between the two
			// operands.
			return " => top::StrategyExpr_c ::= s1::StrategyExpr_c '<+' s2::StrategyExpr_c ";
		}

		/**
		 * Agrees with getNumberOfChildren and the three-entry childTypes array.
		 */
		public int getChildCount() {
			return 3;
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

	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared instances, handed out by getProdleton and used for generic construction.
	 */
	final public static RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0> prodleton = new Prodleton();
	final public static NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * Maps positional arguments to children 0 to 2 and annotations[0] to the location, in the
		 * same order as the constructor.
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(children[0], children[1], children[2], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Nested applications describe a function of three ordinary arguments and one named
			// location annotation. The arguments are applied in order StrategyExpr_c, Choice_t,
			// StrategyExpr_c, then Location, and the result is StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:extension:strategyattr:Choice_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0";
		}
	}
}
