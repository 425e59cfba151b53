/*
 * Models one concrete-syntax node of the form 'bottomUp' '(' s ')' as a StrategyExpr_c, holding
 * its four children and a location annotation. Children are stored as possibly unevaluated values
 * and forced on first access through the typed getters, which cache the result back into the
 * field. Behaviour lives in static per-production tables shared by every instance;
 * initProductionAttributeDefinitions fills them with an unparse string, an ast built as a
 * PbottomUp node, and a givenGenName for child s. The nested Prodleton rebuilds nodes from a
 * generic AST with count and type checks, while Factory builds them straight from positional
 * arrays.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 extends NStrategyExpr_c {
	/**
	 * Slot positions of the four children: bottomUp keyword at 0, left paren at 1, s at 2, right
	 * paren at 3. getChild, getChildLazy and the childInheritedAttributes table all index by these
	 * values.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;

	/**
	 * Only slot 2 names a nonterminal type; the three terminal slots are null, with the expected
	 * terminal type noted beside each.
	 */
	public static final String[] childTypes = {
		null, // Expected type for child bottomUp is silver:compiler:extension:strategyattr:BottomUp_t, 
		null, // Expected type for child lParen is silver:compiler:definition:core:LParen_t, 
		"silver:compiler:extension:strategyattr:StrategyExpr_c", 
		null, // Expected type for child rParen is silver:compiler:definition:core:RParen_t, 
	};

	/**
	 * The local attribute count comes from Init; occurs_local is sized to it and supplies the
	 * names returned by getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One row per child, but only the row for s gets an inner array (sized to the inherited
	 * attribute count), so getChildInheritedAttributes returns null for slots 0, 1 and 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_bottomUp;
	private Object child_lParen;
	/**
	 * Each child field first holds whatever the constructor received, possibly a thunk, and is
	 * overwritten with the forced value once its getter runs.
	 */
	private Object child_s;
	private Object child_rParen;

	/**
	 * The location annotation goes to the superclass; children are kept exactly as passed, so
	 * nothing is evaluated at construction time.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0(final NOriginInfo origin, final Object child_bottomUp, final Object child_lParen, final Object child_s, final Object child_rParen, final Object anno_silver_core_location) {
		super(anno_silver_core_location);

		this.child_bottomUp = child_bottomUp;
		this.child_lParen = child_lParen;
		this.child_s = child_s;
		this.child_rParen = child_rParen;
	}

	/**
	 * Used by reify and constructDirect; delegates with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0(final Object child_bottomUp, final Object child_lParen, final Object child_s, final Object child_rParen, final Object anno_silver_core_location) {
		this(null, child_bottomUp, child_lParen, child_s, child_rParen, anno_silver_core_location);
	}

	/**
	 * Util.demand forces a thunk or passes a plain value through; writing it back means later
	 * calls skip re-evaluation, and a value of the wrong type fails here with a
	 * ClassCastException.
	 */
	public final TBottomUp_t getChild__G_3() {
		final TBottomUp_t undecChild = (TBottomUp_t)Util.demand(child_bottomUp);
		this.child_bottomUp = undecChild;
		return undecChild;
	}

	public final TLParen_t getChild__G_2() {
		final TLParen_t undecChild = (TLParen_t)Util.demand(child_lParen);
		this.child_lParen = undecChild;
		return undecChild;
	}

	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c undecChild = (NStrategyExpr_c)Util.demand(child_s);
		this.child_s = undecChild;
		return undecChild;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t undecChild = (TRParen_t)Util.demand(child_rParen);
		this.child_rParen = undecChild;
		return undecChild;
	}


	/**
	 * Forces the requested child via its typed getter; any index outside 0..3 yields null rather
	 * than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0 : return getChild__G_3(); 
			case 1 : return getChild__G_2(); 
			case 2 : return getChild_s(); 
			case 3 : return getChild__G_0(); 
			default: return null;
		}
	}

	/**
	 * Returns the raw field, which is a thunk before the matching getter has run and the forced
	 * node afterwards.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0 : return this.child_bottomUp;
			case 1 : return this.child_lParen;
			case 2 : return this.child_s;
			case 3 : return this.child_rParen;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Reads the shared static table, so attributes with no definition in
	 * initProductionAttributeDefinitions come back null.
	 */
	public Lazy getSynthesized(final int i) {
		return this.synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int prodleton) {
		return this.localInheritedAttributes[prodleton];
	}

	public Lazy[] getChildInheritedAttributes(final int prodleton) {
		return this.childInheritedAttributes[prodleton];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward, which always returns false here.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int i) {
		return this.localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0";
	}

	/**
	 * Forces each child in slot order 0 to 3 and unifies its runtime type with the expected base
	 * type; the first mismatch raises SilverInternalError, wrapped in a TraceException naming that
	 * child. When all four pass, the result is the StrategyExpr_c base type.
	 */
	public final TypeRep getType() {
		try {
			final TypeRep __expected_type_3 = new BaseTypeRep("silver:compiler:extension:strategyattr:BottomUp_t");
			if(!TypeRep.unify(__expected_type_3, common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException __wrapped_exception) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0'", __wrapped_exception);
		}
		try {
			final TypeRep __expected_type_2 = new BaseTypeRep("silver:compiler:definition:core:LParen_t");
			if(!TypeRep.unify(__expected_type_2, common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException __wrapped_exception) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0'", __wrapped_exception);
		}
		try {
			final TypeRep __expected_type_1 = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			if(!TypeRep.unify(__expected_type_1, common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException __wrapped_exception) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0'", __wrapped_exception);
		}
		try {
			final TypeRep __expected_type_0 = new BaseTypeRep("silver:compiler:definition:core:RParen_t");
			if(!TypeRep.unify(__expected_type_0, common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException __wrapped_exception) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0'", __wrapped_exception);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Must run before any node of this production is decorated, because the static tables start
	 * empty; it defines two synthesized attributes and one inherited attribute for child s.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Only child 2 is consulted, the token children are not: if s unparses to "id",
				// the result is "bottomUp(id)".
				return new StringCatter(new StringCatter("bottomUp("), new StringCatter(((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(")")));
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// PbottomUp receives the child's ast and this node's inherited givenGenName as
				// lazy values, plus a thunk for the location, so none of the three is computed
				// until PbottomUp demands it.
				return new PbottomUp(((Object)context.childDecoratedSynthesizedLazy(2,Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), ((Object)context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), ((Object)new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Applies Pnew to the decorated context to get an undecorated value, casts
						// it to Alocation and reads its location annotation.
						return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), ((Object)context))))./*location*/getAnno_silver_core_location();
					}
				})));
			}
		};
		childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Appends "_bottomUp_arg" to the parent's givenGenName with the String semigroup
				// append: a parent name "f" gives s the name "f_bottomUp_arg", and nested bottomUp
				// nodes keep adding the suffix.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), ((Object[])new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), ((Object)(new StringCatter("_bottomUp_arg")))}), null);
			}
		};
	}

	/**
	 * Runtime type information for this production, used to rebuild nodes from AST values and to
	 * report arity, annotations and child types.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 reify(final NAST origAST, final ConsCell traceRules, final TypeRep expectedType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// annoNames and annoASTs are parallel arrays, matched by position.
			assert(annoNames.length == annoASTs.length);

			int i = 0x0;

			final TypeRep __expected_type = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// The requested type must unify with StrategyExpr_c; any other expected type is
			// rejected with a SilverError before any child is touched.
			if(!TypeRep.unify(expectedType, __expected_type)) {
				throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + __expected_type.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 AST.");
			}

			// Exactly four child ASTs are accepted; any other count raises a SilverError naming
			// the actual count.
			if (childASTs.length != 4) {
				 throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 expected 4 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnoNames = {"silver:core:location"};
			// Arrays.equals demands the exact list ["silver:core:location"], so a missing, extra
			// or renamed annotation is rejected.
			if (!Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
			}

			// Children are reified in slot order, each against its expected base type, with i
			// tracking the slot; a failure is rewrapped with the child's name, the total of 4 and
			// the failing index.
			Object child_bottomUp = null;
			try {
				child_bottomUp = (Object)common.Reflection.reify(traceRules, new BaseTypeRep("silver:compiler:extension:strategyattr:BottomUp_t"), childASTs[i]);
			} catch(common.exceptions.SilverException cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0", "_G_3", 0x4, i, cause);
			}

			i++;

			Object child_lParen = null;
			try {
				child_lParen = (Object)common.Reflection.reify(traceRules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i]);
			} catch(common.exceptions.SilverException cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0", "_G_2", 0x4, i, cause);
			}

			i++;

			Object child_s = null;
			try {
				child_s = (Object)common.Reflection.reify(traceRules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[i]);
			} catch(common.exceptions.SilverException cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0", "s", 0x4, i, cause);
			}

			i++;

			Object child_rParen = null;
			try {
				child_rParen = (Object)common.Reflection.reify(traceRules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i]);
			} catch(common.exceptions.SilverException cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0", "_G_0", 0x4, i, cause);
			}

			// i is reset because annotations are indexed separately from children.
			i = 0x0;

			Object anno_silver_core_location = null;
			try {
				anno_silver_core_location = (Object)common.Reflection.reify(traceRules, new BaseTypeRep("silver:core:Location"), annoASTs[i]);
			} catch(common.exceptions.SilverException cause) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0", "silver:core:location", cause);
			}

			i++;

			// Goes through the five-argument constructor, so the rebuilt node has a null origin.
			Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 result = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0(child_bottomUp, child_lParen, child_s, child_rParen, anno_silver_core_location);

			return result;
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			Object child_bottomUp = ((Object)children[i]); i++;
			Object child_lParen = ((Object)children[i]); i++;
			Object child_s = ((Object)children[i]); i++;
			Object child_rParen = ((Object)children[i]); i++;
			i = 0;
			Object anno_silver_core_location = ((Object)annotations[i]); i++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0(child_bottomUp, child_lParen, child_s, child_rParen, anno_silver_core_location);
		}

		public final String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0";
		}

		public final String getTypeUnparse() {
			// Human-readable signature: a StrategyExpr_c built from the 'bottomUp' keyword,
			// parentheses and one StrategyExpr_c child.
			return " => top::StrategyExpr_c ::= 'bottomUp' '(' s::StrategyExpr_c ')' ";
		}

		public final int getChildCount() {
			return 0x4;
		}

		public final int getAnnoCount() {
			return 0x1;
		}

		public final RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		public final String[] getChildTypes() {
			return childTypes;
		}

		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}


	}

	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0> getProdleton() {
		return prodleton;
	}

	/**
	 * One shared Prodleton instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0> prodleton = new Prodleton();

	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	/**
	 * Builds nodes from positional arrays: the first four children and the first annotation, with
	 * a null origin.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0(null, children[0], children[1], children[2], children[3],
				((Object)annotations[0]));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0";
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type built inside out: a four-argument function type with one named
			// parameter "location", applied in turn to the four child types, then to Location, and
			// finally to the StrategyExpr_c result.
			return new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new FunctionTypeRep(0x4, new String[]{"location"})), (new BaseTypeRep("silver:compiler:extension:strategyattr:BottomUp_t")))), (new BaseTypeRep("silver:compiler:definition:core:LParen_t")))), (new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")))), (new BaseTypeRep("silver:compiler:definition:core:RParen_t")))), (new BaseTypeRep("silver:core:Location")))), (new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")));
		}


	}
}
