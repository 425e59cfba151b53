/*
 * Represents the expression form `'toBoolean' '(' e::Expr ')'` as an Expr node, whose result type
 * is bool. The four children are stored as given and forced on first access by the typed getters.
 * Attribute equations live in static tables shared by every instance and are filled once by
 * initProductionAttributeDefinitions. Those equations build the unparse string from the child e's
 * unparse, report a bool type, and give e an isRoot of false. Instances come from the constructor,
 * the factory, constructDirect, or reify, which validates an AST before building the node.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.type.PboolType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtoBooleanFunction extends NExpr {

	/**
	 * Child positions; getChild, getChildLazy, childTypes, childInheritedAttributes and the
	 * constructor's argument order all rely on this same 0..3 order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;

	public static final Class<?> [] childTypes = 
		{
		TToBoolean_kwd.class
,		TLParen_t.class
,		NExpr.class
,		TRParen_t.class
		};

	/**
	 * Per-production attribute tables, indexed by the attribute numbers in Init; slots without an
	 * equation here stay null.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_toBooleanFunction;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 2 (child e) gets an array, so getChildInheritedAttributes returns null for the
	 * three token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static { childInheritedAttributes[2] = new Lazy[num_inh_attrs]; }
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each field starts as whatever the caller passed, possibly an unevaluated value, and a getter
	 * replaces it with the result of Util.demand so later reads need no forcing.
	 */
	private Object child_toBooleanKwd;
	private Object child_lParen;
	private Object child_e;
	private Object child_rParen;

	/**
	 * Stores the children without evaluating them; evaluation waits for the getters.
	 */
	public PtoBooleanFunction(final Object c_toBooleanKwd, final Object c_lParen, final Object c_e, final Object c_rParen, final Object a_location) {
		super(a_location);
		this.child_toBooleanKwd = c_toBooleanKwd;
		this.child_lParen = c_lParen;
		this.child_e = c_e;
		this.child_rParen = c_rParen;
	}

	/**
	 * The origin argument is accepted but not stored, so the result equals a plain constructor
	 * call.
	 */
	public static PtoBooleanFunction rtConstruct(final NOriginInfo origin, final Object c_toBooleanKwd, final Object c_lParen, final Object c_e, final Object c_rParen, final Object a_location) {
		return new PtoBooleanFunction(c_toBooleanKwd, c_lParen, c_e, c_rParen, a_location);
	}

	public final TToBoolean_kwd getChild__G_3() {
		child_toBooleanKwd = Util.demand(child_toBooleanKwd);
		return (TToBoolean_kwd) child_toBooleanKwd;
	}
	public final TLParen_t getChild__G_2() {
		child_lParen = Util.demand(child_lParen);
		return (TLParen_t) child_lParen;
	}
	public final NExpr getChild_e() {
		child_e = Util.demand(child_e);
		return (NExpr) child_e;
	}
	public final TRParen_t getChild__G_0() {
		child_rParen = Util.demand(child_rParen);
		return (TRParen_t) child_rParen;
	}

	/**
	 * Forces the requested child through its typed getter; any index outside 0..3 yields null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_e: return getChild_e();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing; it is already the evaluated value if the matching
	 * getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_3: return this.child_toBooleanKwd;
			case i__G_2: return this.child_lParen;
			case i_e: return this.child_e;
			case i__G_0: return this.child_rParen;
			default: return null;
		}
	}

	public final int getNumberOfChildren() { return 4; }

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
	 * Because this reports no forward, evalForward is never expected to run and only throws.
	 */
	@Override
	public boolean hasForward() { return false; }

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:toBooleanFunction erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	private static final String myProdName = "silver:compiler:definition:core:toBooleanFunction";
	public String getName() { return myProdName; }

	/**
	 * Forces each child in index order and unifies its runtime type with the expected one; a
	 * mismatch fails as a TraceException naming that child, and the result is always a fresh Expr
	 * type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ToBoolean_kwd"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:toBooleanFunction'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:toBooleanFunction'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:toBooleanFunction'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:toBooleanFunction'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Must run before any node's attributes are demanded, since the getters read these static
	 * arrays directly.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse appends "toBoolean(" to a Thunk that later appends e's unparse and ")"; for an e
		// whose unparse is "x" the result is "toBoolean(x)", and e's unparse is not computed until
		// the append needs it.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),
						new Object[] {new StringCatter("toBoolean("),
						new Thunk(new Thunk.Evaluable() {
							public Object eval() {
								return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),
										new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
										new StringCatter(")")},
										null);
							}
						})
						},
						null);
			}
		};
		// The type is a new bool type on every demand, whatever type e has.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PboolType();
			}
		};
		// Marks e as not being a root expression.
		childInheritedAttributes[i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
	}

	/**
	 * Checks run in order: the requested type must unify with Expr, there must be exactly 4 child
	 * ASTs, and the annotation names must equal the expected list; only then are children reified.
	 * For example, 3 child ASTs fail with "expected 4 child(ren), but got 3."
	 */
	public static PtoBooleanFunction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST [] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Java checks this only when assertions are enabled; otherwise mismatched arrays reach the
		// annotation check unchecked.
		assert annotationNames.length == annotationASTs.length;

		final int ia_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:toBooleanFunction AST.");
		}
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:compiler:definition:core:toBooleanFunction expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location",
			};
		// Arrays.equals needs the same length and order, so missing or extra annotation names all
		// fail here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:definition:core:toBooleanFunction expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
		}

		// Each child is reified against its expected type, and a failure is rethrown with the
		// child's name, the child count 4 and its position, so errors point at the exact child.
		Object c_toBooleanKwd = null;
		try {
			c_toBooleanKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ToBoolean_kwd"), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:toBooleanFunction", "_G_3", 4, 0, e);
		}
		Object c_lParen = null;
		try {
			c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:toBooleanFunction", "_G_2", 4, 1, e);
		}
		Object c_e = null;
		try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:toBooleanFunction", "e", 4, 2, e);
		}
		Object c_rParen = null;
		try {
			c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:toBooleanFunction", "_G_0", 4, 3, e);
		}

		Object a_location = null;
		try {
			// Position 0 is valid here because the name check above required exactly one
			// annotation.
			a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:definition:core:toBooleanFunction", "silver:core:location", e);
		}

		// Children are already evaluated values, so the getters' forcing has nothing left to do.
		return new PtoBooleanFunction(c_toBooleanKwd, c_lParen, c_e, c_rParen, a_location);
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Array positions follow the index constants, with annotations[0] as the location; there
		 * are no length checks, so short arrays fail with an index exception.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtoBooleanFunction(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: the FunctionTypeRep with 4 children and the named location
			// annotation is applied to each child type in order, then Location, then the Expr
			// result.
			return new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new FunctionTypeRep(4, new String[] {"location",
					}),
				new BaseTypeRep("silver:compiler:definition:core:ToBoolean_kwd")),
				new BaseTypeRep("silver:compiler:definition:core:LParen_t")),
				new BaseTypeRep("silver:compiler:definition:core:Expr")),
				new BaseTypeRep("silver:compiler:definition:core:RParen_t")),
				new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() { return myProdName; }
	}

	/** The child each inherited attribute of Expr is given to: e, at index 2. */
	private static final String[] childTypeNames = { null, null, "silver:compiler:definition:core:Expr", null };
	/**
	 * Single shared descriptor that lets runtime reflection reify or build this production without
	 * an instance.
	 */
	public static final RTTIManager.Prodleton<PtoBooleanFunction> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtoBooleanFunction> {
		public PtoBooleanFunction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			return PtoBooleanFunction.reify(origAST, rules, resultType, childASTs, annoNames, annoASTs);
		}
		/**
		 * Builds the node like the factory does, without the type, count or annotation checks that
		 * reify performs.
		 */
		public PtoBooleanFunction constructDirect(final Object[] children, final Object[] annos) {
			return new PtoBooleanFunction(children[0], children[1], children[2], children[3], annos[0]);
		}
		public String getName() {
			return "silver:compiler:definition:core:toBooleanFunction";
		}
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature; it must agree with the child order and types used in reify
			// and getType.
			return "top::Expr ::= 'toBoolean' '(' e::Expr ')' ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Inherited attributes come from the Expr type, since this production adds none of its
		 * own.
		 */
		public String[] getOccursInh() {
			return NExpr.occurs_inh;
		}
		public String[] getChildTypes() {
			// Only index 2 names a type; the token positions are null, matching the single
			// non-null slot in childInheritedAttributes.
			return childTypeNames;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
}
