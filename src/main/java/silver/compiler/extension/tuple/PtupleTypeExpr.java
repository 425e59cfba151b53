/*
 * Represents a parenthesised tuple type expression as a tree node with three children (an
 * open-paren token, a list of type expressions and a close-paren token) and a location annotation.
 * Children may be stored unevaluated; each typed getter forces its child with Util.demand and
 * caches the result in the field. The node forwards to the `te_translation` attribute of its list
 * child. Attribute tables are static arrays shared by all instances and filled by
 * initProductionAttributeDefinitions. Prodleton rebuilds a node from an AST after checking the
 * result type, child count and annotation names, while Factory builds one directly from argument
 * arrays.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtupleTypeExpr extends NTypeExpr {
	/**
	 * Child indexes follow the order used by getChild and getChildLazy: 0 is the open paren, 1 the
	 * type list and 2 the close paren; i_tes is also the index read when unparsing.
	 */
	public static final int i__G_2 = 0;
	public static final int i_tes = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only index 1 names a nonterminal type; the two token positions hold null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:extension:tuple:ListOfTypeExprs", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * Sized for the three children, but only slot 1 gets an array in the static block, so
	 * getChildInheritedAttributes returns null for indexes 0 and 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Every child entry is -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[1] = new Lazy[NListOfTypeExprs.num_inh_attrs];
	}
	/**
	 * Each child field holds either the child itself or a value Util.demand can force; the getters
	 * overwrite the field with the forced result so later calls skip the evaluation.
	 */
	private Object childOpenParen;
	private Object childTes;
	private Object childCloseParen;

	/**
	 * The location goes to the superclass, and the three children are stored as given, without
	 * forcing them.
	 */
	public PtupleTypeExpr(final NOriginInfo __origin, final Object c_openParen, final Object c_tes, final Object c_closeParen, final Object a_location) {
		super(a_location);
		
		this.childOpenParen = c_openParen;
		this.childTes = c_tes;
		this.childCloseParen = c_closeParen;
	}
	/**
	 * Passes a null origin to the full constructor.
	 */
	public PtupleTypeExpr(final Object c_openParen, final Object c_tes, final Object c_closeParen, final Object a_location) {
		this(null, c_openParen, c_tes, c_closeParen, a_location);
	}

	/**
	 * Forces the stored open-paren child, casts it and caches it back into the field.
	 */
	public final TLParen_t getChild__G_2() {
		final TLParen_t undecChildOpenParen = (TLParen_t)Util.demand(childOpenParen);
		childOpenParen = undecChildOpenParen;
		return undecChildOpenParen;
	}
	public final NListOfTypeExprs getChild_tes() {
		final NListOfTypeExprs undecChildTes = (NListOfTypeExprs)Util.demand(childTes);
		childTes = undecChildTes;
		return undecChildTes;
	}
	public final TRParen_t getChild__G_0() {
		final TRParen_t undecChildCloseParen = (TRParen_t)Util.demand(childCloseParen);
		childCloseParen = undecChildCloseParen;
		return undecChildCloseParen;
	}

	/**
	 * Forces the requested child through its typed getter, unlike getChildLazy, which returns the
	 * field as stored.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild__G_2();
		case 1: return getChild_tes();
		case 2: return getChild__G_0();
		// An index outside 0–2 yields null instead of throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return childOpenParen;
		case 1: return childTes;
		case 2: return childCloseParen;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int prod) {
		return localInheritedAttributes[prod];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Decorates child 1 and reads its `te_translation` attribute, casting it to Node, so the
	 * forwarded tree is whatever that attribute produces for the type list.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (Node)context.childDecorated(1).synthesized(Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs);
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int attrIndex) {
		return occurs_local[attrIndex];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:tuple:tupleTypeExpr";
	}

	/**
	 * Forces each child in order and unifies its runtime type with the expected base type; a
	 * SilverException raised during a check is wrapped in a TraceException naming that child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:tuple:tupleTypeExpr'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"), Reflection.getType(getChild_tes()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'tes' of production 'silver:compiler:extension:tuple:tupleTypeExpr'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:tupleTypeExpr'", s);
		}
		// If all three checks pass, the node's own type is always the plain TypeExpr base type.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	/**
	 * One shared instance serves reflection for this production and is returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtupleTypeExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtupleTypeExpr> {
		@Override
		public PtupleTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			final int locationInhIndex = 0;

			// The requested result type must unify with TypeExpr before any child is examined.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleTypeExpr AST.");
			}
			// Exactly three child ASTs are required. Two or four are rejected before reification
			// starts.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals checks both count and order, so the annotations must be exactly the
			// single location name, and annotationASTs[0] is the only annotation read below.
			final String[] expectedAnnotationNames = {"silver:core:location" };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_openParen = null;
			Object c_tes = null;
			Object c_closeParen = null;
			Object a_location = null;
			// Children are reified in positional order; a failure reports the production, the
			// child's name, the child count 3 and its position.
			try {
				c_openParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "_G_2", 3, 0, s);
			}
			try {
				c_tes = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"), childASTs[1]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "tes", 3, 1, s);
			}
			try {
				c_closeParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "_G_0", 3, 2, s);
			}
			try {
				a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "silver:core:location", s);
			}
			// The four-argument constructor is used, so nodes rebuilt from an AST carry a null
			// origin.
			return new PtupleTypeExpr(c_openParen, c_tes, c_closeParen, a_location);
		}

		@Override
		public PtupleTypeExpr constructDirect(final Object[] children, final Object[] annotations) {
			// The offset walks the children array positionally, then restarts at 0 for
			// annotations. For example, children {lp, tes, rp} and annotations {loc} become the
			// constructor arguments lp, tes, rp, loc.
			int offset = 0;
			final Object c_openParen = children[offset];
			offset++;
			final Object c_tes = children[offset];
			offset++;
			final Object c_closeParen = children[offset];
			offset++;

			offset = 0;
			final Object a_location = annotations[offset];
			offset++;

			return new PtupleTypeExpr(c_openParen, c_tes, c_closeParen, a_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:tuple:tupleTypeExpr";
		}
		@Override
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// A production signature string for display; it is not parsed by the code shown.
			return "top::TypeExpr ::= '(' tes::ListOfTypeExprs ')' ";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return PtupleTypeExpr.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PtupleTypeExpr.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtupleTypeExpr.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PtupleTypeExpr> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NTypeExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps array positions straight onto constructor arguments; originCtx is not used, so
			// the origin is null.
			return new PtupleTypeExpr(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds a three-argument function type with a named `location` parameter, applied in
			// turn to LParen_t, ListOfTypeExprs, RParen_t and Location, with TypeExpr as the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleTypeExpr";
		}
	}

	/**
	 * Fills the shared synthesized-attribute slots; until it runs those slots are null and
	 * getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the unparse as append("(", append(list unparse, ")")), with the inner append
		// deferred in a Thunk. If the list child unparses to "a, b", the result is "(a, b)".
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Application
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
				// StringConst
				new StringCatter("("),
				// Thunk
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Application
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
						// Access
						context.childDecoratedSynthesizedLazy(silver.compiler.extension.tuple.PtupleTypeExpr.i_tes, silver.compiler.extension.tuple.Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs),
						// StringConst
						new StringCatter(")") }, null);
					}
				}) }, null);
			}
		};
		// Produces a PtupleType whose element argument is deferred: when forced, it takes the
		// forwarded tree's typerep, decorates it against this context with no inherited attributes
		// and reads its tupleElems.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Construction
				return new PtupleType(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Access
						// lhs => context
						return ((Decorable)context.forward().synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))
						.decorate(context, (Lazy[])null)
						.synthesized(Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
					}
				}));
			}
		};
	}
}
