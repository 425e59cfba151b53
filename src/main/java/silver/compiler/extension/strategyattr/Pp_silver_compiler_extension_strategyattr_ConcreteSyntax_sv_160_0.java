/*
 * Represents the strategy text someBottomUp ( s ) as a StrategyExpr_c tree node. It holds four
 * children in source order (the keyword token, the left paren, the nested strategy s and the right
 * paren) plus one location annotation. Children may arrive unevaluated; the typed getters force
 * each one once and cache it. Attribute behaviour lives in static Lazy tables shared by every
 * instance and filled by initProductionAttributeDefinitions: unparse rebuilds the text from s, ast
 * builds a PsomeBottomUp from s's ast, and s inherits a suffixed givenGenName. The Prodleton
 * rebuilds nodes from reflected ASTs or plain arrays, and the Factory builds them from child and
 * annotation arrays.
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

// someBottomUp(s), beside someTopDown(s) (ConcreteSyntax_sv_167_0): it builds the abstract someBottomUp.
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 extends NStrategyExpr_c {

	/**
	 * Child positions, matching the constructor's argument order and the switch cases in getChild
	 * and getChildLazy: keyword 0, left paren 1, s 2, right paren 3.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only index 2 names a nonterminal type; the null entries are the three terminal children,
	 * which take no inherited attributes.
	 */
	public static final String[] childTypes= new String[] {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};

	
		/**
		 * The count comes from Init; occurs_local, localAttributes, localInheritedAttributes and
		 * localInhContextTypeVars are all sized by it.
		 */
		public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0;
		public static final String[] occurs_local = new String[num_local_attrs];
		/**
		 * Indexed by inherited-attribute id; initProductionAttributeDefinitions stores nothing
		 * here, and this production never forwards.
		 */
		public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
		/**
		 * One slot per synthesized attribute id of StrategyExpr_c, shared by every instance; the
		 * slots stay null until initProductionAttributeDefinitions stores the unparse and ast
		 * equations.
		 */
		public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
		/**
		 * One row per child, but only the row for s is allocated below, so rows 0, 1 and 3 stay
		 * null and getChildInheritedAttributes returns null for the terminal children.
		 */
		public static final Lazy[][] childInheritedAttributes= new Lazy[4][];
		static {
			childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		}
			public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
			public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * Minus one for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars= new int[num_local_attrs];
				
	/**
	 * Each child field first holds whatever the caller passed, possibly a thunk, and its getter
	 * overwrites it with the forced value on first typed access.
	 */
	private Object child_keyword;
	private Object child_lparen;
	private Object child_s;
	private Object child_rparen;
	/**
	 * The location goes to the superclass constructor; the four children are stored as given, so
	 * building a node evaluates none of them.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0(final NOriginInfo origin, final Object c_keyword, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location_d4677) {
		super(a_silver_core_location_d4677);
		
		this.child_keyword = c_keyword;
		this.child_lparen = c_lparen;
		this.child_s = c_s;
		this.child_rparen = c_rparen;
	}
	
	/**
	 * Passes a null origin to the full constructor; Factory, reify and constructDirect all build
	 * nodes through this form.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0(final Object c_keyword, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location_d4677) {
		this(null, c_keyword, c_lparen, c_s, c_rparen, a_silver_core_location_d4677);
	}
	
	/**
	 * Forces the stored value with Util.demand, casts it to the keyword token type and writes it
	 * back so later calls skip the force; a value of another type fails here with
	 * ClassCastException, not at construction.
	 */
	public final TSomeBottomUp_t getChild__G_3() {
		final TSomeBottomUp_t result = (TSomeBottomUp_t) Util.demand(child_keyword);
		child_keyword = result;
		return result;
	}
	
	
	
	public final TLParen_t getChild__G_2() {
		final TLParen_t result = (TLParen_t) Util.demand(child_lparen);
		child_lparen = result;
		return result;
	}
	/**
	 * Uses the same force-and-cache pattern; s is the only child that the unparse, ast and
	 * givenGenName equations reach through the decorated node.
	 */
	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_s);
		child_s = result;
		return result;
	}
	
	
	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(child_rparen);
		child_rparen = result;
		return result;
	}
	/**
	 * Strict access by position: it forces and caches the child. Indexes outside 0 to 3 return
	 * null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild__G_3();
			case 1:
				return this.getChild__G_2();
			case 2:
				return this.getChild_s();
			case 3:
				return this.getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * Returns the field without forcing it, so the result is a thunk before the first typed access
	 * and the forced value after it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_keyword;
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
	 * The index is a synthesized-attribute id from Init; the result is null for any attribute that
	 * has no equation stored.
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
	 * Always false, so the decorated node should never call evalForward, which only throws.
	 */
	@Override
  public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 erroneously claimed to forward");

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
	
	@Override
  public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0";
	}
	
	/**
	 * Calling this forces all four children. Each child's reflected type must unify with its
	 * declared type; the first mismatch throws inside a TraceException that names that child, and
	 * later children are not checked.
	 */
	public final TypeRep getType() {
		// This should be a fresh copy of the type of this production.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:SomeBottomUp_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException __se) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0'", __se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException __se) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0'", __se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException __se) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0'", __se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException __se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0'", __se);
		}
		// Once every child checks out, the node's own type is the plain StrategyExpr_c base type.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	
	
	
	/**
	 * Fills the shared static tables: unparse and ast for this node, and givenGenName for child s.
	 * Until this runs, getSynthesized and getChildInheritedAttributes return null for those ids.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse joins "someBottomUp(", the unparse of s (child 2) and ")" with no spaces, so an
		// s that unparses to "id" gives "someBottomUp(id)". The paren tokens are not read.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			
			
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return new StringCatter(new StringCatter("someBottomUp("), new StringCatter(((StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(")")));
			}
			
		};

		// The ast equation wraps s's ast and this node's own givenGenName as lazies and passes
		// them to PsomeBottomUp without evaluating either.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			
			
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return new PsomeBottomUp(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
				
				
				public final Object eval() {

					// Runs only when the location is demanded: it calls Pnew on this context, with
					// an origin built from the undecorated node, and reads the location annotation
					// of the result.
					return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}
				
			}));
			}
			
		};

		// Only s gets an inherited-attribute equation; the terminal children have no rows to hold
		// one.
		childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			
			
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Each nested argument gets the parent's name with "_someBottomUp_arg" appended, so
				// a name like "foo" becomes "foo_someBottomUp_arg" and one more level gives
				// "foo_someBottomUp_arg_someBottomUp_arg". The suffixed names therefore differ
				// between nesting depths.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_someBottomUp_arg")}, null);
			}
			
		};

	}
	
	/**
	 * Runtime descriptor for reflection. It rebuilds nodes from AST values or plain arrays and
	 * reports the arity, annotation count, child types and signature.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0> {
		public Prodleton() {
		}
		/**
		 * Checks come first: resultType must unify with StrategyExpr_c, childASTs must hold
		 * exactly 4 entries, and annotationNames must equal exactly the one-element list
		 * silver:core:location. Any failure throws SilverError before any child is reified.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location_d4677 = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 expected 4 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_keyword = null;
			Object c_lparen = null;
			Object c_s = null;
			Object c_rparen = null;
			Object a_silver_core_location_d4677 = null;

			// Children are reified in index order against their declared types. The first failure
			// is rethrown with the child's name, the arity 4 and its index, and the remaining
			// children are not attempted.
			try {
				c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:SomeBottomUp_t"), childASTs[0]);
			} catch (SilverException __se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0", "_G_3", 4, 0, __se);
			}

			try {
				c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (SilverException __se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0", "_G_2", 4, 1, __se);
			}

			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (SilverException __se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0", "s", 4, 2, __se);
			}

			try {
				c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch (SilverException __se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0", "_G_0", 4, 3, __se);
			}
			try {
				// With exactly one annotation allowed, the location is always at
				// annotationASTs[0]; a failure here uses the annotation-specific trace exception.
				a_silver_core_location_d4677 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException __se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0", "silver:core:location", __se);
			}

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0(c_keyword, c_lparen, c_s, c_rparen, a_silver_core_location_d4677);
		}
		/**
		 * Expects children to hold at least 4 entries and annos at least 1. No types are checked,
		 * so a wrong value surfaces only when a getter casts it.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 constructDirect(Object[] children, Object[] annos) {
			int counter = 0;

			final Object c_keyword = children[counter];
			counter++;

			final Object c_lparen = children[counter];
			counter++;

			final Object c_s = children[counter];
			counter++;

			final Object c_rparen = children[counter];
			counter++;


			// Annotations are numbered from 0, separately from children.
			counter = 0;

			final Object a_silver_core_location_d4677 = annos[counter];
			counter++;

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0(c_keyword, c_lparen, c_s, c_rparen, a_silver_core_location_d4677);
		}
		
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0";
		}

		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}
		public String getTypeUnparse() {
			// Shows the result StrategyExpr_c built from the keyword, '(', s and ')'.
			return " => top::StrategyExpr_c ::= 'someBottomUp' '(' s::StrategyExpr_c ')' ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.occurs_inh;
		}
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0> getProdleton() { return prodleton; }
	/**
	 * Single shared descriptor returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0> prodleton = new Prodleton();
	
	/**
	 * Builds nodes straight from positional arrays: children[0..3] in source order and
	 * annotations[0] as the location.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep of four children with one named parameter "location",
			// applied in turn to the keyword, '(', StrategyExpr_c and ')' types, then to Location,
			// and finally to the StrategyExpr_c result, for six applications in all.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:SomeBottomUp_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0";
		}
	}
	/**
	 * Shared factory instance for this production.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	
}
