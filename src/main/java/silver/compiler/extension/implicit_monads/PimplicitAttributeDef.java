/*
 * Defines the syntax-tree production for a statement of the form implicit dl.attr = e; whose type
 * is ProductionStmt, together with its runtime metadata and attribute equations. Each instance
 * holds seven children (keyword, left-hand side, dot, attribute name, equals sign, expression,
 * semicolon) plus a location annotation; each child is stored as given and replaced by its value
 * the first time its getter runs. initProductionAttributeDefinitions fills static equation tables
 * shared by all instances: unparse, empty collection bases, an error list that checks the named
 * attribute was declared implicit, and a forward. The forward hands the pieces to the attribute's
 * own definition production or to an error production. The Prodleton and Factory rebuild instances
 * from reflected ASTs or from positional argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAuniqueSignificantExpression;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.langutil.Perr;

public final class PimplicitAttributeDef extends NProductionStmt {
	/**
	 * Child slot indices in source order: 0 is the implicit keyword, 2 the dot, 4 the equals sign
	 * and 6 the semicolon, while 1, 3 and 5 are the named children dl, attr and e.
	 */
	public static final int i__G_6 = 0;
	public static final int i_dl = 1;
	public static final int i__G_4 = 2;
	public static final int i_attr = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * Nonterminal type names per child slot; the null entries are the four terminal slots.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:DefLHS",null,"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:definition:core:Expr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef;
	/**
	 * Indexed by the same local keys as localAttributes and read by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * These tables are static, so the equations belong to the production rather than to a node;
	 * each eval receives the node it works on through its DecoratedNode context.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Seven rows, one per child slot; the static block below allocates only the nonterminal rows
	 * 1, 3 and 5, so the terminal rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each row is sized by that child nonterminal's own inherited-attribute count, so keys
		// into a row follow the child's numbering, not this production's.
		childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * thunk, and after its getter runs holds the demanded value.
	 */
	private Object child_implicit;
	private Object child_dl;
	private Object child_dot;
	private Object child_attr;
	private Object child_equal;
	private Object child_e;
	private Object child_semi;
	/**
	 * The location annotation goes to the superclass; origin is accepted but this constructor does
	 * not store it.
	 */
	public PimplicitAttributeDef(final NOriginInfo origin, final Object c_implicit, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_implicit = c_implicit;
		this.child_dl = c_dl;
		this.child_dot = c_dot;
		this.child_attr = c_attr;
		this.child_equal = c_equal;
		this.child_e = c_e;
		this.child_semi = c_semi;
	}
	/**
	 * Same as the full constructor with a null origin.
	 */
	public PimplicitAttributeDef(final Object c_implicit, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
		this(null,c_implicit,c_dl,c_dot,c_attr,c_equal,c_e,c_semi,a_silver_core_location);
	}
	/**
	 * Util.demand forces the slot if needed, and writing the result back means later calls and
	 * getChildLazy see the evaluated value without forcing again; the cast throws
	 * ClassCastException if the slot holds another type.
	 */
	public final TImplicit_kwd getChild__G_6() {
		final TImplicit_kwd result = (TImplicit_kwd) Util.demand(this.child_implicit);
		this.child_implicit = result;
		return result;
	}
	public final NDefLHS getChild_dl() {
		final NDefLHS result = (NDefLHS) Util.demand(this.child_dl);
		this.child_dl = result;
		return result;
	}
	public final TDot_t getChild__G_4() {
		final TDot_t result = (TDot_t) Util.demand(this.child_dot);
		this.child_dot = result;
		return result;
	}
	public final NQNameAttrOccur getChild_attr() {
		final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_attr);
		this.child_attr = result;
		return result;
	}
	public final TEqual_t getChild__G_2() {
		final TEqual_t result = (TEqual_t) Util.demand(this.child_equal);
		this.child_equal = result;
		return result;
	}
	/**
	 * Typed as NExpr here, although the fwd equation passes this child on in undecorated form.
	 */
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
		this.child_semi = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Indices outside 0 to 6 yield null instead of throwing.
		switch(index) {
			case 0 :
				return this.getChild__G_6();
			case 1 :
				return this.getChild_dl();
			case 2 :
				return this.getChild__G_4();
			case 3 :
				return this.getChild_attr();
			case 4 :
				return this.getChild__G_2();
			case 5 :
				return this.getChild_e();
			case 6 :
				return this.getChild__G_0();
            default:
                return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw slot without forcing it, so a caller can pass a child along unevaluated;
		// after the matching getter has run this is already the forced value.
		switch(index) {
			case 0 :
				return this.child_implicit;
			case 1 :
				return this.child_dl;
			case 2 :
				return this.child_dot;
			case 3 :
				return this.child_attr;
			case 4 :
				return this.child_equal;
			case 5 :
				return this.child_e;
			case 6 :
				return this.child_semi;
            default:
                return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// index is a synthesized-attribute key; any slot that initProductionAttributeDefinitions
		// did not set is null.
		return this.synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// key is a child index from 0 to 6; the terminal indices 0, 2, 4 and 6 return null because
		// the static block allocates no row for them.
		return this.childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is the fwd local attribute, decorated in this context and then undecorated
		// back to a bare node; the cast checks that the local produced a statement.
		return (NProductionStmt) context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_78_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef).undecorate();
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
	}
	@Override
	public final TypeRep getType() {
		// Forces all seven children and unifies each one's runtime type with its declared type in
		// slot order. The first mismatch or runtime error is wrapped in a TraceException naming
		// that child, so later children are not checked. When all seven pass, the result is the
		// plain ProductionStmt type.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), Reflection.getType(this.getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(this.getChild_dl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'",e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Single descriptor for reflection: it checks the shape of an AST and rebuilds instances from
	 * it.
	 */
	public static final RTTIManager.Prodleton<PimplicitAttributeDef> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PimplicitAttributeDef> {
		public Prodleton() {
			super();
		}
		@Override
		public PimplicitAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// All shape checks run before any child is reified: the result type must unify with
			// ProductionStmt, there must be exactly 7 children, and the annotation names must
			// equal the one-element list silver:core:location. An AST with no annotations, or with
			// an extra one, therefore fails here with a SilverError.
			assert(annotationNames.length == annotationASTs.length);
			// Position of the location annotation in annotationASTs; it is 0 because that is the
			// only expected annotation.
			int ia_silver_core_location = 0;
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
				if(!TypeRep.unify(resultType,givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitAttributeDef AST.");
				}
			}
			if(childASTs.length != 7) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if(!Arrays.equals(annotationNames,expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Children are reified one at a time in slot order against their expected types. A
			// failure stops at that child and is rethrown as a ChildReifyTraceException carrying
			// the production name, child name, child count 7 and slot index, for example index 3
			// for attr.
			Object c_implicit = null;
			Object c_dl;
			try {
				c_implicit = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
				c_dl = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_6", 7, 0, e);
			}
			Object c_dot;
			try {
				c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
				c_dot = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "dl", 7, 1, e);
			}
			Object c_attr;
			try {
				c_dot = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
				c_attr = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_4", 7, 2, e);
			}
			Object c_equal;
			try {
				c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
				c_equal = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "attr", 7, 3, e);
			}
			Object c_e;
			try {
				c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
				c_e = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_2", 7, 4, e);
			}
			Object c_semi;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
				c_semi = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "e", 7, 5, e);
			}
			Object a_silver_core_location;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
				a_silver_core_location = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_0", 7, 6, e);
			}
			try {
				// The annotation is reified last, only after all seven children succeeded, using
				// the index found above.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "silver:core:location", e);
			}
			// Uses the constructor without an origin.
			return new PimplicitAttributeDef(c_implicit, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, a_silver_core_location);
		}
		@Override
		public PimplicitAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_implicit = children[counter];
			counter++;
			final Object c_dl = children[counter];
			counter++;
			final Object c_dot = children[counter];
			counter++;
			final Object c_attr = children[counter];
			counter++;
			final Object c_equal = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c_semi = children[counter];
			counter++;
			// The counter restarts because annotations are numbered from zero in their own array.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PimplicitAttributeDef(c_implicit, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
		}
		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= 'implicit' dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' ";
		}
		@Override
		public int getChildCount() {
			return 7;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		@Override
		public String[] getOccursInh() {
			// occurs_inh comes from the NProductionStmt superclass.
			return PimplicitAttributeDef.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PimplicitAttributeDef.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PimplicitAttributeDef.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PimplicitAttributeDef> getProdleton() {
		return prodleton;
	}
	public final static class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PimplicitAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
        @Override
        public final AppTypeRep getType() {
            // The curried type is built from the inside out: the arity-7 function type with the
            // single named parameter location is applied to the seven child types in slot order,
            // then to Location for the named argument, and finally to the result type
            // ProductionStmt.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }
		@Override
		public final String toString() { return "silver:compiler:extension:implicit_monads:implicitAttributeDef"; }
	}
	/**
	 * Shared factory instance, used where this production is applied as a function value.
	 */
	public final static NodeFactory<NProductionStmt> factory = new Factory();
	/**
	 * Until this method runs, the synthesized, local and child-inherited tables hold null entries,
	 * so getSynthesized or getLocal on a node of this production would return null.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse is a right-nested chain of string appends, each tail wrapped in a thunk so
		// that a piece is built only when the string is forced. It uses the unparse of children 1,
		// 3 and 5 and literal text in place of the four terminal children.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The unparse builds "\timplicit " + dl + "." + attr + " = " + e + ";", so lhs.a = x
				// reads "\timplicit lhs.a = x;".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {new StringCatter("	implicit "), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {new StringCatter("."), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {new StringCatter(" = "), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null);
		}
	})}, null);
		}
	})}, null);
		}
	})}, null);
		}
	})}, null);
		}
	})}, null);
			}
		};
		// The collection object is created only if this slot is still empty; if one is already
		// installed, that instance is kept and only its base is set here.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// Constant false, so this statement is never reported as containing a pluck.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Reports an error when the defined attribute is not declared implicit
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_64_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Both found flags are checked first, attr and then dl. If either is false the
				// result is the empty list and no implicit check runs. For example, with attr
				// unresolved merrors is nil, and fwd below then falls to the default definition.
				return ((Boolean)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) && (((Boolean)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS))) ? new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			// The attribute's declaration record is taken from child 3 lazily, so it is demanded
			// only when the pattern match below runs.
			final Thunk<NAttributeDclInfo> matchExpr = new Thunk(new Thunk.Evaluable<NAttributeDclInfo>() {
		@Override
		public final NAttributeDclInfo eval() {
			return (NAttributeDclInfo) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
		}
	});
			return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			// The failure branch builds a one-element list holding an err at this statement's
			// location. The message names the attribute by its unparse: for attr x it reads
			// Implicit equations can only be used for attributes declared to be implicit; x is not
			// implicit.
			final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell) (new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null),new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:66:12\n")));
		}
	});
			return Pcons.invoke(new OriginContext(context.undecorate(), null),new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return (new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// The error location is the location annotation of this statement's own node, obtained
			// through Pnew on the context.
			return Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
		}
	}), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {new StringCatter("Implicit equations can only be used for "), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {new StringCatter("attributes declared to be implicit; "), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is not implicit")}, null);
		}
	})}, null);
		}
	})}, null);
		}
	})));
		}
	}), ConsCell.nil);
		}
	})).eval();
		}
	});
			// Matches the decorated declaration against the two implicit declaration productions.
			// A match on either yields the empty list, meaning no error.
			return (ConsCell)new PatternLazy<DecoratedNode, ConsCell>() {
	@Override
	public final ConsCell eval(final DecoratedNode __ON__context, DecoratedNode scrutineeIter) {
		// If the node matches neither production, the loop follows its forward and tries again, so
		// a declaration that forwards to an implicit one still matches.
		while(true) {
			final DecoratedNode scrutinee = scrutineeIter;
			final Node scrutineeNode = scrutinee.undecorate();
			if(scrutineeNode instanceof PimplicitInhDcl) {
				final Thunk<StringCatter> k_1 = new Thunk(new Thunk.Evaluable<StringCatter>() {
		@Override
		public final StringCatter eval() {
			return (StringCatter)scrutinee.childAsIs(0);
		}
	});
				final Thunk<ConsCell> k_2 = new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)scrutinee.childAsIs(1);
		}
	});
				final Thunk<DecoratedNode> k_3 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
		@Override
		public final DecoratedNode eval() {
			return scrutinee.childDecorated(2);
		}
	});
				return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			final Thunk<ConsCell> matchFailInhA = new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)matchFail.eval();
		}
	});
			return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			final Thunk<ConsCell> matchFailInhB = new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)matchFailInhA.eval();
		}
	});
			return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)matchFailInhB.eval();
		}
	});
			return ConsCell.nil;
		}
	}).eval();
		}
	}).eval();
		}
	}).eval();
			}
			// The synthesized-declaration case is handled like the inherited one: a match gives no
			// error.
			if(scrutineeNode instanceof PimplicitSynDcl) {
				final Thunk<StringCatter> k_1 = new Thunk(new Thunk.Evaluable<StringCatter>() {
		@Override
		public final StringCatter eval() {
			return (StringCatter)scrutinee.childAsIs(0);
		}
	});
				final Thunk<ConsCell> k_2 = new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)scrutinee.childAsIs(1);
		}
	});
				final Thunk<DecoratedNode> k_3 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
		@Override
		public final DecoratedNode eval() {
			return scrutinee.childDecorated(2);
		}
	});
				return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			final Thunk<ConsCell> matchFailSynA = new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)matchFail.eval();
		}
	});
			return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			final Thunk<ConsCell> matchFailSynB = new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)matchFailSynA.eval();
		}
	});
			return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			new Thunk(new Thunk.Evaluable<ConsCell>() {
		@Override
		public final ConsCell eval() {
			return (ConsCell)matchFailSynB.eval();
		}
	});
			return ConsCell.nil;
		}
	}).eval();
		}
	}).eval();
		}
	}).eval();
			}
			// matchFail is reached only when no forward remains, so a declaration chain that ends
			// in a non-implicit node gives exactly one error rather than one per step.
			if(scrutineeIter.undecorate().hasForward()) { scrutineeIter = scrutineeIter.forward(); } else { return (ConsCell)matchFail.eval(); }
		}
	}
}.eval(context, ((NAttributeDclInfo) matchExpr.eval()).decorate(context, (Lazy[]) null));
		}
	}).eval();
		}
	}).eval() : ConsCell.nil;
			}
		};
		// The left-hand side receives the decorated attribute child as its defLHSattr, and the
		// attribute child receives the left-hand side's typerep as attrFor. Both are computed on
		// demand, so the two children depend on each other only through these lazy values.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(3);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
			}
		};
		// Forwards to the attribute's definition dispatcher, or to an error definition when there are errors
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_78_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Choosing the definition production: if merrors is empty and attr was found, the
				// factory is the declaration's attrDefDispatcher. If merrors is empty and attr was
				// not found, it is the global partial default definition. If merrors is non-empty,
				// it is errorAttributeDef with the error list filled into its first slot.
				// Whichever factory is chosen, the same call passes dl and attr as lazily
				// decorated children, e undecorated, and this node's location, in that order.
				return (Pnull.invoke(new OriginContext(context.undecorate(), null),context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_64_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef)) ? (((Boolean)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) ? (NodeFactory)((Decorable)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo) : (NodeFactory)Util.<NodeFactory>uncheckedCast(Init.global_partialDefaultAttributeDef.eval())) : PerrorAttributeDef.factory.invokePartial(new int[] {0}, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_64_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef)}).invokeNamedPartial(new int[] {0}, null, null)).invoke(new OriginContext(context.undecorate(), null),new Object[] {context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// The location is read from this statement's own node, as in the error above, so the
			// forwarded definition reports the same position.
			return Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
		}
	})}, null);
			}
		};
	}
}
