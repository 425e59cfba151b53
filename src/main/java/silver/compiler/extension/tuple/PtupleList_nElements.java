/*
 * Defines the TupleList production that joins one Expr, a comma token and a further TupleList, and
 * gives it two synthesized attributes: unparse, which joins the first element's text and the rest
 * with ", ", and translation, which builds a call to silver:core:pair whose second argument is the
 * rest's translation. Children are held lazily and demanded on first use, and the static tables
 * index equations and inherited attributes by attribute number. The Prodleton rebuilds the node
 * from an AST after checking type, child count and annotation names, while the Factory and
 * constructDirect build it straight from plain arrays.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Production node for a tuple list of three or more elements, "fst , snd" where snd is itself a
 * TupleList. It never forwards; the translation is silver:core:pair(fst, snd.translation), so the
 * elements nest to the right: (a, b, c) becomes pair(a, pair(b, c)).
 */
public final class PtupleList_nElements extends NTupleList  {

	/**
	 * Child indexes in grammar order; _G_1 is the comma token between the two parts.
	 */
	public static final int i_fst = 0;
	public static final int i__G_1 = 1;
	public static final int i_snd = 2;
	/**
	 * Indexed like the children; the comma's entry is null while the other two name their
	 * nonterminal types.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:extension:tuple:TupleList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleList_nElements;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables take their lengths from the NTupleList counts, so their indexes are TupleList
	 * attribute numbers.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; only slots 0 and 2 receive arrays below, so the comma's slot 1 stays
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NTupleList.num_inh_attrs];
	}
	/**
	 * Each field first holds whatever was passed, possibly an unevaluated thunk, and its getter
	 * overwrites it with the demanded value.
	 */
	private Object child_fst;
	private Object child__G_1;
	private Object child_snd;
	
	/**
	 * The location goes to the NTupleList constructor, which keeps it lazily.
	 */
	public PtupleList_nElements(final NOriginInfo origin, final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_fst = c_fst;
		this.child__G_1 = c__G_1;
		this.child_snd = c_snd;
	}
	
	/**
	 * Same as the constructor above with a null origin.
	 */
	public PtupleList_nElements(final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
		this(null, c_fst, c__G_1, c_snd, a_silver_core_location);
	}
	
	/**
	 * The cast throws ClassCastException if the child demands to something other than an NExpr.
	 */
	public final NExpr getChild_fst() {
		final NExpr result = (NExpr) Util.demand(child_fst);
		child_fst = result;
		return result;
	}
	
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	
	public final NTupleList getChild_snd() {
		final NTupleList result = (NTupleList) Util.demand(child_snd);
		child_snd = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_fst: return this.getChild_fst();
		case i__G_1: return this.getChild__G_1();
		case i_snd: return this.getChild_snd();
		// Out-of-range indexes return null rather than throwing.
		default: return null;
		}
	}
	
	/**
	 * Returns the stored object without forcing it, so a child not yet read stays a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fst: return child_fst;
		case i__G_1: return child__G_1;
		case i_snd: return child_snd;
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Reads the shared table that initProductionAttributeDefinitions fills, so all instances use
	 * the same equations.
	 */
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
	 * This production defines its own attributes and does not forward, so evalForward below only
	 * throws if it is ever called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:tuple:tupleList_nElements erroneously claimed to forward");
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
		return "silver:compiler:extension:tuple:tupleList_nElements";
	}
	
	/**
	 * Unifies each child's actual type with its declared type in child order and stops at the
	 * first mismatch; a false unify throws SilverInternalError, and a SilverException inside a
	 * block is rethrown as a TraceException naming the child. Calling this demands all three
	 * children.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_fst()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fst' of production 'silver:compiler:extension:tuple:tupleList_nElements'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:tupleList_nElements'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:TupleList"), Reflection.getType(this.getChild_snd()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'snd' of production 'silver:compiler:extension:tuple:tupleList_nElements'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:tuple:TupleList");
	}
	
	/**
	 * Stores this production's equations in the shared synthesizedAttributes table; until it runs,
	 * getSynthesized returns null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse appends fst's unparse to the result of appending ", " and snd's unparse, the
		// inner append passed as a thunk; for fst "a" and snd "b, c" this gives "a, b, c".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_fst, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_snd, Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList)}, null);
			}})}, null);
		}};
		// The translation builds the syntax tree of the expression silver:core:pair(fst, t), where t is
		// the translation of the rest of the list.
		// Each token carries a fixed Ploc in Tuple.sv, line 88, so the generated call reports that
		// source position rather than the user's.
		synthesizedAttributes[Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The call node's parts in order: the function expression, the "(" token, the argument
			// list, the ")" token, then the location of the whole call.
			return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// The function is the qualified name silver:core:pair, nested to the right as
				// silver, then core, then pair, each with its own name token and location.
				return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(34), Integer.valueOf(88), Integer.valueOf(40), Integer.valueOf(2895), Integer.valueOf(2901)));
						}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(34), Integer.valueOf(88), Integer.valueOf(40), Integer.valueOf(2895), Integer.valueOf(2901));
						}}));
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(40), Integer.valueOf(88), Integer.valueOf(41), Integer.valueOf(2901), Integer.valueOf(2902)));
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
								return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(41), Integer.valueOf(88), Integer.valueOf(45), Integer.valueOf(2902), Integer.valueOf(2906)));
							}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
								return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(41), Integer.valueOf(88), Integer.valueOf(45), Integer.valueOf(2902), Integer.valueOf(2906));
							}}));
						}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(45), Integer.valueOf(88), Integer.valueOf(46), Integer.valueOf(2906), Integer.valueOf(2907)));
						}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
								return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return new TIdLower_t(new StringCatter("pair"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(46), Integer.valueOf(88), Integer.valueOf(50), Integer.valueOf(2907), Integer.valueOf(2911)));
								}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(46), Integer.valueOf(88), Integer.valueOf(50), Integer.valueOf(2907), Integer.valueOf(2911));
								}}));
							}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
								return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(46), Integer.valueOf(88), Integer.valueOf(50), Integer.valueOf(2907), Integer.valueOf(2911));
							}}));
						}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(41), Integer.valueOf(88), Integer.valueOf(50), Integer.valueOf(2902), Integer.valueOf(2911));
						}}));
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(34), Integer.valueOf(88), Integer.valueOf(50), Integer.valueOf(2895), Integer.valueOf(2911));
					}}));
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(34), Integer.valueOf(88), Integer.valueOf(50), Integer.valueOf(2895), Integer.valueOf(2911));
				}}));
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// The parentheses are fresh tokens with fixed positions too, not taken from user
				// input.
				return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(50), Integer.valueOf(88), Integer.valueOf(51), Integer.valueOf(2911), Integer.valueOf(2912)));
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// Two arguments, built as a one-element list with a comma and a second element
				// appended: fst itself, then snd's translation.
				return new PsnocAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						// The first argument comes from the fst child through
						// Thunk.transformUndecorate rather than from any of fst's attributes.
						return new PpresentAppExpr(Thunk.transformUndecorate(context.childDecoratedLazy(i_fst)), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(51), Integer.valueOf(88), Integer.valueOf(61), Integer.valueOf(2912), Integer.valueOf(2922));
						}}));
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(51), Integer.valueOf(88), Integer.valueOf(61), Integer.valueOf(2912), Integer.valueOf(2922));
					}}));
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					// This comma is a new token at a fixed position; the production's own comma
					// child _G_1 is not reused in the translation.
					return new TComma_t(new StringCatter(","), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(61), Integer.valueOf(88), Integer.valueOf(62), Integer.valueOf(2922), Integer.valueOf(2923)));
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					// Reading snd's translation recurses into the rest of the list, so each
					// further element adds one more nested pair call.
					return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(i_snd, Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(63), Integer.valueOf(88), Integer.valueOf(73), Integer.valueOf(2924), Integer.valueOf(2934));
					}}));
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(51), Integer.valueOf(88), Integer.valueOf(73), Integer.valueOf(2912), Integer.valueOf(2934));
				}}));
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(73), Integer.valueOf(88), Integer.valueOf(74), Integer.valueOf(2934), Integer.valueOf(2935)));
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(88), Integer.valueOf(34), Integer.valueOf(88), Integer.valueOf(74), Integer.valueOf(2895), Integer.valueOf(2935));
			}}));
		}};
	}
	
	/**
	 * Runtime type information for this production: it rebuilds a node from AST form and reports
	 * the signature, child types and shared tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtupleList_nElements> {
		
		@Override
		public PtupleList_nElements reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: result type, child count, annotation names, then each
			// child and the location are reified; the first failure throws.
			assert annotationNames.length == annotationASTs.length;
			// Position of the location in annotationASTs; it can be 0 because the names must equal
			// the one-element list checked below.
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:TupleList");
			// The requested resultType must unify with TupleList, or reify would return a node of
			// the wrong nonterminal.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleList_nElements AST.");
			}
			// Exactly three child ASTs are required, matching fst, the comma and snd.
			if (childASTs.length != 3){
				throw new SilverError("Production silver:compiler:extension:tuple:tupleList_nElements expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so the names must be exactly
			// silver:core:location; an extra or missing annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)){
				throw new SilverError("Production silver:compiler:extension:tuple:tupleList_nElements expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_fst, c__G_1, c_snd;
			// Each child is reified against its declared type; a failure is wrapped in
			// ChildReifyTraceException with the child's name, the child count and its index.
			try {
				c_fst = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "fst", 3, 0, e);
			}
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "_G_1", 3, 1, e);
			}
			try {
				c_snd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:TupleList"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "snd", 3, 2, e);
			}
			final Object a_silver_core_location;
			try {
				// The location AST is reified as silver:core:Location and handed to the
				// constructor unchanged.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "silver:core:location", e);
			}
			return new PtupleList_nElements(c_fst, c__G_1, c_snd, a_silver_core_location);
		}
		
		@Override
		public PtupleList_nElements constructDirect(Object[] children, Object[] annos) {
			// Reads children by position as fst, comma, snd, then the location from annos[0] after
			// the counter is reset; shorter arrays throw ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_fst = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_snd = children[counter];
			counter++;
			
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PtupleList_nElements(c_fst, c__G_1, c_snd, a_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:tuple:tupleList_nElements";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NTupleList> getNonterminalton() {
			return NTupleList.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::TupleList ::= fst::Expr ',' snd::TupleList ";
		}
		
		@Override
		public int getChildCount() {
			return 3;
		}
		
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
		/**
		 * Shares the occurs_inh array declared on NTupleList.
		 */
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
	
	/**
	 * One Prodleton serves all instances and is returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtupleList_nElements> prodleton = new Prodleton();
	
	
	@Override
	public RTTIManager.Prodleton<PtupleList_nElements> getProdleton() {
		return prodleton;
	}
	
	/**
	 * The factory builds the node straight from arrays: children[0] to children[2] are fst, the
	 * comma and snd, and annotations[0] is the location.
	 */
	public static final NodeFactory<NTupleList> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NTupleList> {
		
		@Override
		public final NTupleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtupleList_nElements(children[0], children[1], children[2], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Reads as Expr, Comma_t, TupleList and Location giving TupleList; the 3 matches the
			// positional children and the listed name the location annotation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:tuple:TupleList")),new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:TupleList"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleList_nElements";
		}
		
	}
	
}
