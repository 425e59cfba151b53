/*
 * Represents the expression form `traverse n ( )` (see getTypeUnparse) as an Expr node with four
 * children: the keyword, the name and the two parenthesis tokens. Children are stored as
 * possibly-unevaluated objects, and the typed getters force and cache them. hasForward returns
 * true, and evalForward turns this node into a PtraverseProdExprAnno with empty positional and
 * annotation argument lists. The nested Prodleton rebuilds nodes from ASTs or argument arrays for
 * runtime reflection, and Factory builds them from positional arrays.
 */
package silver.compiler.extension.rewriting;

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
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PemptyAnnoAppExprs;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

@SuppressWarnings("unused")
public final class PtraverseProdEmpty extends NExpr {

	/**
	 * Child slot indices: keyword 0, name 1, left paren 2, right paren 3. getChild, getChildLazy
	 * and evalForward all rely on this same numbering.
	 */
	public static final int i__G_3 = 0;
	public static final int i_n = 1;
	public static final int i__G_1 = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only slot 1 names a nonterminal type; the three terminal slots hold null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdEmpty;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inner array per child slot, but only the QName slot gets an array (in the static block
	 * below, sized by NQName.num_inh_attrs); the terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Four entries, one per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
	}

	/**
	 * Each child field starts as whatever the constructor received, which may be an unevaluated
	 * thunk. The matching getter overwrites it with the demanded value, so later reads skip
	 * evaluation.
	 */
	private Object childTraverse;
	private Object child_n;
	private Object childLparen;
	private Object childRparen;

	/**
	 * Only the location (passed to NExpr) and the four children are kept; the origin argument is
	 * not stored by this constructor.
	 */
	public PtraverseProdEmpty(final NOriginInfo origin, final Object cTraverse, final Object c_n, final Object cLparen, final Object cRparen, final Object location) {
		super(location);

		this.childTraverse = cTraverse; 
		this.child_n = c_n; 
		this.childLparen = cLparen; 
		this.childRparen = cRparen; 

	}
	/**
	 * Delegates with a null origin; reify, constructDirect and Factory.invoke all construct
	 * through this overload.
	 */
	public PtraverseProdEmpty(final Object cTraverse, final Object c_n, final Object cLparen, final Object cRparen, final Object location) {
		this(null, cTraverse, c_n, cLparen, cRparen, location);
	}

	/**
	 * Forces the child, caches the result back into the field and casts it. A thunk yielding
	 * another type fails here with a ClassCastException.
	 */
	public final TTraverse_t getChild__G_3() {
		TTraverse_t result = (TTraverse_t) Util.demand(this.childTraverse);
		this.childTraverse = result;
		return result;
	}

	public final NQName getChild_n() {
		NQName result = (NQName) Util.demand(this.child_n);
		this.child_n = result;
		return result;
	}

	public final TLParen_t getChild__G_1() {
		TLParen_t result = (TLParen_t) Util.demand(this.childLparen);
		this.childLparen = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t) Util.demand(this.childRparen);
		this.childRparen = result;
		return result;
	}

	/**
	 * Forces the requested child through its typed getter. Any index outside 0–3 yields null
	 * rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild__G_3();
		case 1:
			return getChild_n();
		case 2:
			return getChild__G_1();
		case 3:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so the result is a thunk or a value depending
	 * on whether the typed getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.childTraverse;
		case 1:
			return this.child_n;
		case 2:
			return this.childLparen;
		case 3:
			return this.childRparen;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Indexes the shared static table directly; an index outside its bounds throws
	 * ArrayIndexOutOfBoundsException.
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

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward as a PtraverseProdExprAnno from eight arguments. The keyword and both
	 * parens are reused lazily, and the name is passed undecorated. For `traverse f()` the forward
	 * gets an empty positional list located at the '(' token, a synthesized comma, an empty
	 * annotation list located at the ')' token, the original ')' token and a location. Each
	 * synthesized piece is wrapped in a Thunk, so nothing is built until the forward demands it.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PtraverseProdExprAnno(
		context.childAsIsLazy(i__G_3),
		Thunk.transformUndecorate(context.childDecoratedLazy(i_n)),
		context.childAsIsLazy(i__G_1),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Reuses the left paren's location so the empty argument list points at real
				// source.
				return new PemptyAppExprs(((TLParen_t) context.childAsIs(i__G_1)).location);
			}
		})
		,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// No comma token exists in the source, so one is created with text "," and a
				// location from PbogusLoc.
				return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
		})
		,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new PemptyAnnoAppExprs(((TRParen_t) context.childAsIs(i__G_0)).location);
			}
		})
		,
		context.childAsIsLazy(i__G_0),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Applies new to this node's context and reads the location annotation from the
				// resulting Alocation.
				return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		})
		);
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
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
		return "silver:compiler:extension:rewriting:traverseProdEmpty";
	}

	/**
	 * Forces all four children and unifies each runtime type with its declared type, in child
	 * order. The first mismatch or SilverException is wrapped in a TraceException naming that
	 * child. When every check passes, the result is always Expr.
	 */
	@Override
	public final TypeRep getType() {

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
		}

		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Empty: this production defines no attribute equations here.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Reflection descriptor for this production, used to rebuild nodes from ASTs or arrays and to
	 * report child and annotation metadata.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtraverseProdEmpty> {

		public Prodleton() {
		}

		@Override
		public PtraverseProdEmpty reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assertion only runs when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);

			// Location is the sole annotation, so its AST sits at index 0.
			int ia_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseProdEmpty AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdEmpty expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order, so any extra, missing or renamed
			// annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdEmpty expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object cTraverse = null;
			Object c_n = null;
			Object cLparen = null;
			Object cRparen = null;
			Object location = null;
			try {
				cTraverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "_G_3", 4, 0, e);
			}
			try {
				c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "n", 4, 1, e);
			}
			try {
				cLparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "_G_1", 4, 2, e);
			}
			try {
				cRparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "_G_0", 4, 3, e);
			}
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "silver:core:location", e);
			}

			return new PtraverseProdEmpty(cTraverse, c_n, cLparen, cRparen, location);
		}
		@Override
		public PtraverseProdEmpty constructDirect(final Object[] children, final Object[] annos) {
			// Reads children 0 to 3 in order, then resets the counter to 0 so annos[0] supplies
			// the location. Array lengths are not checked, so short arrays throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object cTraverse = children[counter];
			counter ++;
			final Object c_n = children[counter];
			counter ++;
			final Object cLparen = children[counter];
			counter ++;
			final Object cRparen = children[counter];
			counter ++;
			counter = 0;
			final Object location = annos[counter];
			counter ++;
			return new PtraverseProdEmpty(cTraverse, c_n, cLparen, cRparen, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:rewriting:traverseProdEmpty";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The surface form shown for this production in reflection and error output.
			return "top::Expr ::= 'traverse' n::QName '(' ')' ";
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
	public RTTIManager.Prodleton<PtraverseProdEmpty> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared descriptor instance returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PtraverseProdEmpty> prodleton = new Prodleton();

	public static final NodeFactory<NExpr> factory = new Factory();
	/**
	 * Builds nodes from positional arrays: children 0–3 in slot order and the location as
	 * annotation 0. The originCtx argument is not passed to the constructor.
	 */
	public static final class Factory extends NodeFactory<NExpr> {

		public Factory() {}

		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtraverseProdEmpty(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried type: a function of 4 children plus the named argument location, applied
			// in turn to the types of keyword, name, left paren, right paren and Location, and
			// finally to the result type Expr.
			return 
			new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"))
			;
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:rewriting:traverseProdEmpty";
		}

	}

}
