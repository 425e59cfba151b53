/*
 * Builds and evaluates the Constraint node for `attribute at attl occurs on t`. Each node holds
 * six children that are forced only when first read, plus a location annotation. The attribute
 * equations sit in static tables shared by every instance and are filled by
 * initProductionAttributeDefinitions. The name child `at` is looked up once per equation to get
 * dcl, fName and atTypeScheme. The scheme's bound variables are zipped with attl's types into
 * `rewrite`, which is applied to the scheme's type to give attrTy. fName, t's typerep and attrTy
 * then feed the `contexts` list, the instance declaration instDcl added to occursDefs, and the
 * error checks.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PinhOccursContext;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Pfoldr;
import silver.core.Pimplode;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Production inhOccursConstraint:
 * top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' t::TypeExpr
 */
public final class PinhOccursConstraint extends NConstraint {

	// Constructor(s)
	public PinhOccursConstraint(NOriginInfo origin, final Object parm_attributeKw, final Object parm_at, final Object parm_attl, final Object parm_occursKw, final Object parm_onKw, final Object parm_t, final Object parm_location) {
		// The location annotation is handed to NConstraint. The six children are stored exactly as
		// passed, possibly as unevaluated thunks, and are forced later by the getChild_ methods.
		super(parm_location);
		this.attributeKw = parm_attributeKw;
		this.at = parm_at;
		this.attl = parm_attl;
		this.occursKw = parm_occursKw;
		this.onKw = parm_onKw;
		this.t = parm_t;
	}

	/**
	 * Convenience constructor with no origin information. It delegates with a null origin, and the
	 * child order matches the index constants below.
	 */
	public PinhOccursConstraint(final Object parm_attributeKw, final Object parm_at, final Object parm_attl, final Object parm_occursKw, final Object parm_onKw, final Object parm_t, final Object parm_location) {

		this(null, parm_attributeKw, parm_at, parm_attl, parm_occursKw, parm_onKw, parm_t, parm_location);

	}

	// Child Access(es)
	// children are held lazily until first demanded

	private Object attributeKw;

	/**
	 * Util.demand forces the stored value. The result is written back into the field, so later
	 * calls return the forced value without forcing again. If the stored value has any type other
	 * than TAttribute_kwd, the cast throws.
	 */
	public final TAttribute_kwd getChild__G_5() {
		TAttribute_kwd result = (TAttribute_kwd) Util.demand(attributeKw);
		attributeKw = result;
		return result;
	}

	private Object at;

	/**
	 * The attribute name child, at index 1. Every lookup-based local and error equation decorates
	 * this child and reads its lookupAttribute result.
	 */
	public final NQName getChild_at() {
		NQName result = (NQName) Util.demand(at);
		at = result;
		return result;
	}

	/**
	 * Holds the bracketed type arguments, possibly unforced. Their `types` list feeds the arity
	 * check, the kind check, `rewrite` and `contexts`. Their `missingCount` feeds the `_` check.
	 */
	private Object attl;

	/**
	 * Forces and caches the attl child, in the same way as the other getters.
	 */
	public final NBracketedOptTypeExprs getChild_attl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(attl);
		attl = result;
		return result;
	}

	private Object occursKw;

	public final TOccurs_kwd getChild__G_2() {
		TOccurs_kwd result = (TOccurs_kwd) Util.demand(occursKw);
		occursKw = result;
		return result;
	}

	private Object onKw;

	public final TOn_kwd getChild__G_1() {
		TOn_kwd result = (TOn_kwd) Util.demand(onKw);
		onKw = result;
		return result;
	}

	private Object t;

	/**
	 * The type the attribute is said to occur on, at index 5. Its typerep goes into both
	 * `contexts` and instDcl, and its errorsKindStar is added to errors.
	 */
	public final NTypeExpr getChild_t() {
		NTypeExpr result = (NTypeExpr) Util.demand(t);
		t = result;
		return result;
	}

	/**
	 * These indexes give the child order used by getChild, getChildLazy, childTypes and
	 * childInheritedAttributes. They are also the literal indexes 1, 2 and 5 passed to
	 * childDecorated in the equations, so reordering children means updating all of these
	 * together.
	 */
	public static final int i__G_5 = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i__G_2 = 3;
	public static final int i__G_1 = 4;
	public static final int i_t = 5;

	// Direct child access
	public Object getChild(int i) {
		// Forces the requested child through its getter and caches it. An index outside 0..5
		// returns null instead of throwing.
		switch(i) {
			case 0:
				return getChild__G_5();
			case 1:
				return getChild_at();
			case 2:
				return getChild_attl();
			case 3:
				return getChild__G_2();
			case 4:
				return getChild__G_1();
			case 5:
				return getChild_t();
			default:
				return null;
		}
	}
	// Direct lazy child access
	public Object getChildLazy(int i) {
		// Returns the raw field without forcing it. The result is a thunk or a value, depending on
		// whether the matching getter has already run.
		switch(i) {
			case 0:
				return attributeKw;
			case 1:
				return at;
			case 2:
				return attl;
			case 3:
				return occursKw;
			case 4:
				return onKw;
			case 5:
				return t;
			default:
				return null;
		}
	}
	/**
	 * Must agree with the six constructor children, the switch cases and Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren(){
		return 6;
	}

	/**
	 * The size comes from Init, and it sets both this name table and the localAttributes and
	 * localInheritedAttributes tables. getNameOfLocalAttr indexes occurs_local by the same keys.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint;
	public static final String occurs_local[] = new String[num_local_attrs];

	/**
	 * Shared by all instances and indexed by NConstraint's inherited-attribute numbers. Because
	 * hasForward returns false, these entries are reached only through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
	/**
	 * Shared by all instances and indexed by NConstraint's synthesized-attribute numbers. Entries
	 * stay null until initProductionAttributeDefinitions installs an equation or a collection for
	 * them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];

	// only the nonterminal children (at, attl, t) receive inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[][]{
		null,
		new Lazy[NQName.num_inh_attrs],
		new Lazy[NBracketedOptTypeExprs.num_inh_attrs],
		null,
		null,
		new Lazy[NTypeExpr.num_inh_attrs]
	};

	/**
	 * Holds the equations for this production's locals (dcl, fName, atTypeScheme, rewrite, attrTy,
	 * instDcl), keyed by the local indexes from Init.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	/**
	 * Each row starts as null. getLocalInheritedAttributes returns whatever row sits at the given
	 * key.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One entry per child in child-index order, with -1 for all six.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Terminal children have null here. The three nonterminal children carry their full
	 * nonterminal names, in child-index order. Prodleton.getChildTypes exposes this array.
	 */
	public static final String[] childTypes = new String[]{
		null,
		"silver:compiler:definition:core:QName",
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
		null,
		null,
		"silver:compiler:definition:type:syntax:TypeExpr"
		};

	/**
	 * Returns the shared equation for this attribute index. The result is null when no equation
	 * was installed for it.
	 */
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Because this production never forwards, evalForward must not be reached.
	 */
	@Override
	public boolean hasForward(){
		return false;
	}

	/**
	 * Reaching this means the runtime asked for a forward despite hasForward returning false. It
	 * always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:inhOccursConstraint erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	/**
	 * The full production name, also returned by the Prodleton and used in this file's error
	 * messages.
	 */
	public String getName() {
		return "silver:compiler:definition:type:syntax:inhOccursConstraint";
	}

	// checks each child against its declared type
	public final TypeRep getType() {
		// Forces each of the six children in order and unifies its runtime type with its declared
		// base type. The first failure, whether a false unify or a thrown SilverException, is
		// rethrown as a TraceException naming that child.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_at()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
		}
		// This is reached only when all six checks pass, and the result is always the Constraint
		// base type.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}

	// Initializer(s)
	static void initProductionAttributeDefinitions(){
		// unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			// unparse concatenates "attribute ", at's unparse, attl's unparse, " occurs on " and
			// t's unparse as right-nested appends. Each tail is wrapped in a Thunk, so a child's
			// unparse is demanded only when the string is built. No space is added between at and
			// attl. For example, if at unparses as `x` and attl as `<a>`, and t as `T`, the result
			// is `attribute x<a> occurs on T`.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
					new StringCatter("attribute "),
					new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
							context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
							new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
									context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
									new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
											new StringCatter(" occurs on "),
											context.childDecoratedSynthesizedLazy(5, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
									}})}, null);
							}})}, null);
					}})}, null);
			}
		};

		// contexts
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			// The contexts list always has exactly one element: an inhOccursContext built from
			// fName, attl's types, the undecorated attrTy and t's typerep. These are the same name
			// and types that instDcl uses.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null),
					new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new PinhOccursContext(
							context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint),
							context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
							Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)),
							context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
					}}),
					ConsCell.nil);
			}
		};

		// local assignment: dcl
		localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
			// dcl is the declaration found by looking up the at child as an attribute. The
			// inherited-attribute check reads isInherited from it.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
			}
		};

		// local assignment: fName
		localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
			// fName is the full name from the same lookup. It is used in contexts, in instDcl and
			// in the error message for a non-inherited attribute.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
		};

		// errors: lookup errors of the attribute name
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The first piece passes through whatever errors the attribute lookup itself
				// reports, such as an unknown name.
				return ((DecoratedNode) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});

		// errors: the attribute must be inherited
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The && short-circuits. dcl and its isInherited are demanded only when the lookup
				// reports found, so an unresolved name yields nil here and is reported only by the
				// lookup-errors piece. When the attribute is found but is not inherited, one error
				// is produced at at's location.
				return ((Boolean) ((DecoratedNode) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
					&& !((Boolean) context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()
					? Pcons.invoke(new OriginContext(context.undecorate(), null),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									// The error location is taken from the location annotation of
									// the at child.
									return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
								}}),
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									// The message is the full name followed by " is not an
									// inherited attribute".
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
										context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint),
										new StringCatter(" is not an inherited attribute")}, null);
								}}));
						}}),
						ConsCell.nil)
					: ConsCell.nil;
			}
		});

		// errors: no '_' among the type arguments
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reports one error, located at attl, when attl's missingCount is greater than
				// zero. A count of 0 yields nil. The count is compared as an Integer through the
				// Ord instance.
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{
						context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
						Integer.valueOf(0)}, null)).booleanValue()
					? Pcons.invoke(new OriginContext(context.undecorate(), null),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
								}}),
								new StringCatter("Attribute type arguments cannot contain _"));
						}}),
						ConsCell.nil)
					: ConsCell.nil;
			}
		});

		// errors: number and kinds of the type arguments must match the attribute's type variables
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Arity check: the number of bound variables in the attribute's type scheme is
				// compared with the number of supplied types. For example, a scheme with one bound
				// variable and attl giving two types produces "<name> expects 1 type variables,
				// but 2 were provided." The name used is at's `name`, not fName.
				return ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[]{
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
								}})}, null);
						}}),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
								context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
						}})}, null)).booleanValue()
					? Pcons.invoke(new OriginContext(context.undecorate(), null),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									// Both arity and kind errors are located at the at child, not
									// at attl.
									return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
								}}),
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
										context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
										new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
												new StringCatter(" expects "),
												new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
															return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																	return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
																		new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																			return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
																		}})}, null);
																}})}, null);
														}}),
														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
															return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																new StringCatter(" type variables, but "),
																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																		new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																			return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																				new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																					return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
																						context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
																				}})}, null);
																		}}),
																		new StringCatter(" were provided.")}, null);
																}})}, null);
														}})}, null);
												}})}, null);
										}})}, null);
								}}));
						}}),
						ConsCell.nil)
					: ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{
								new NodeFactory<NKind>() {
									@Override
									public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
										// Each TyVar is decorated with this node as parent and no
										// inherited attributes, just to read its kindrep. The same
										// pattern is used for Types below.
										return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
									}
									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
									}
									@Override
									public final String toString() {
										return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:115:16";
									}
								},
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
								}})}, null);
						}}),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{
								new NodeFactory<NKind>() {
									@Override
									public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
										return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
									}
									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
									}
									@Override
									public final String toString() {
										return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:115:59";
									}
								},
								context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
						}})}, null)).booleanValue()
					? Pcons.invoke(new OriginContext(context.undecorate(), null),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							// The message gives the attribute's expected kind, then the supplied
							// kinds. For two bound variables of kind `*`, the expected kind is
							// arrowKind(*, arrowKind(*, *)), which is then pretty-printed.
							return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
								}}),
								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
										context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
										new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
												new StringCatter(" has kind "),
												new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
															return PprettyKind.invoke(new OriginContext(context.undecorate(), null),
																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																	// foldr with arrowKind over the bound variables'
																	// kinds, starting from starKind. This builds a kind
																	// where each variable adds one arrow, and zero
																	// variables gives plain starKind.
																	return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), ParrowKind.factory,
																		new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																			return new PstarKind();
																		}}),
																		new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																			return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																				new NodeFactory<NKind>() {
																					@Override
																					public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																						return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
																					}
																					@Override
																					public final TypeRep getType() {
																						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
																					}
																					@Override
																					public final String toString() {
																						return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:117:77";
																					}
																				},
																				new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																					return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
																				}})}, null);
																		}})));
																}}));
														}}),
														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
															return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																new StringCatter(" but type variable(s) have kind(s) "),
																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																		new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																			// Each supplied type is mapped through prettyKind
																			// composed with kindrep, and the results are joined
																			// with ", ". The message then closes with ".".
																			return Pimplode.invoke(new OriginContext(context.undecorate(), null), new StringCatter(", "),
																				new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{
																						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
																							// compose applies the kindrep lambda first and
																							// prettyKind to its result.
																							return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.undecorate(), null), PprettyKind.factory,
																								new NodeFactory<NKind>() {
																									@Override
																									public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																										return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
																									}
																									@Override
																									public final TypeRep getType() {
																										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
																									}
																									@Override
																									public final String toString() {
																										return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:118:86";
																									}
																								}));
																						}}),
																						context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
																				}}));
																		}}),
																		new StringCatter(".")}, null);
																}})}, null);
														}})}, null);
												}})}, null);
										}})}, null);
								}}));
						}}),
						ConsCell.nil)
					: ConsCell.nil;
			}
		});

		// errors: the type must have kind *
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The kind-star requirement on t is delegated entirely to t's errorsKindStar.
				return context.childDecorated(5).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});

		// local assignment: atTypeScheme
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// atTypeScheme is the polymorphic type from the lookup. Its boundVars and typerep
				// drive the arity and kind checks, `rewrite` and attrTy.
				return ((DecoratedNode) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
			}
		};

		// local assignment: rewrite
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_124_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// rewrite pairs the scheme's bound variables with attl's types, in order, as a
				// substitution. When the lengths differ, the arity error above is the piece that
				// reports it.
				return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.undecorate(), null),
					new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
					}}),
					context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
			}
		};

		// local assignment: attrTy
		localAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// attrTy applies `rewrite` to the scheme's typerep. For example, a scheme binding
				// `a` with type `[a]`, together with attl types `[Integer]`, gives rewrite a ↦
				// Integer and attrTy `[Integer]`.
				return PperformRenaming.invoke(new OriginContext(context.undecorate(), null),
					new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
					}}),
					Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_124_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)));
			}
		};

		// local assignment: instDcl
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The parent supplies constraintPos. It is decorated with this node, and its
				// occursInstDcl yields a function, so the kind of instance declaration depends on
				// where the constraint appears. The function is called with fName, t's typerep,
				// attrTy, the inherited grammarName and this node's location.
				return ((NodeFactory) ((Decorable) context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition))
					.invoke(new OriginContext(context.undecorate(), null), new Object[]{
						context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint),
						context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
						Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)),
						context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							// This location is this whole constraint's annotation, not a child's.
							return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}})}, null);
			}
		};

		// occursDefs
		if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each occursDefs piece contributes a one-element list holding the undecorated
				// instDcl.
				return Pcons.invoke(new OriginContext(context.undecorate(), null),
					Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)),
					ConsCell.nil);
			}
		});
	}

	/**
	 * A single shared Prodleton instance, which is also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PinhOccursConstraint> prodleton = new PinhOccursConstraint.Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PinhOccursConstraint> {

		@Override
		public PinhOccursConstraint reify(final NAST origAST, final ConsCell q, final TypeRep ty, final NAST v[], final String knownAnnoNames[], final NAST knownAnnoNodes[]) {
			// This assert is checked only when Java assertions are enabled, so the annotation
			// checks below do the real validation.
			assert knownAnnoNames.length == knownAnnoNodes.length;

			// i walks v with post-increment, which is why the error handlers report i-1 as the
			// index of the child that failed.
			int i = 0;
			TypeRep reifiedAs = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
			// Unification can bind type variables inside ty. A failure throws a SilverError that
			// includes both type strings.
			if (!TypeRep.unify(ty, reifiedAs))
				throw new SilverError("reify is constructing " + ty.toString() + ", but found " + reifiedAs.toString() + " production silver:compiler:definition:type:syntax:inhOccursConstraint AST.");

			// Any other child count is rejected before any child is reified.
			if (v.length != 6)
				throw new SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected 6 child(ren), but got " + v.length + ".");

			String auxReqAnnoNamesArray[] = new String[] { "silver:core:location" };
			// Arrays.equals requires the same length and order. A missing annotation or any extra
			// annotation is rejected.
			if (!Arrays.equals(knownAnnoNames, auxReqAnnoNamesArray))
				throw new SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected " + Util.namesToString(auxReqAnnoNamesArray, "no") + " annotation(s), but got " + Util.namesToString(knownAnnoNames, "none") + ".");

			Object attributeKw_reified = null;
			try {
				attributeKw_reified = Reflection.reify(q, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), v[i++]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint","_G_5",6,i-1,s);
			}

			Object at_reified = null;
			try {
				at_reified = Reflection.reify(q, new BaseTypeRep("silver:compiler:definition:core:QName"), v[i++]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint","at",6,i-1,s);
			}

			Object attl_reified = null;
			try {
				attl_reified = Reflection.reify(q, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), v[i++]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint","attl",6,i-1,s);
			}

			Object occursKw_reified = null;
			try {
				occursKw_reified = Reflection.reify(q, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), v[i++]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint","_G_2",6,i-1,s);
			}

			Object onKw_reified = null;
			try {
				onKw_reified = Reflection.reify(q, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), v[i++]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint","_G_1",6,i-1,s);
			}

			Object t_reified = null;
			try {
				t_reified = Reflection.reify(q, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), v[i++]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint","t",6,i-1,s);
			}

			// i is reset to 0 so it can index knownAnnoNodes, which holds only the location.
			i = 0;
			Object location_reified = null;
			try {
				location_reified = Reflection.reify(q, new BaseTypeRep("silver:core:Location"),knownAnnoNodes[i++]);
			} catch (final SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "silver:core:location", s);
			}

			Object res =
				new PinhOccursConstraint(
					attributeKw_reified, at_reified, attl_reified, occursKw_reified, onKw_reified, t_reified,
					location_reified
				);
			return (PinhOccursConstraint) res;
		}

		@Override
		public PinhOccursConstraint constructDirect(Object[] children, Object[] anno_values) {
			int index = 0;
			Object attributeKw_value_new = children[index++];

			Object at_value_new = children[index++];

			Object attl_value_new = children[index++];

			Object occursKw_value_new = children[index++];

			Object onKw_value_new = children[index++];

			Object t_value_new = children[index++];

			index = 0;
			Object location_value_new = anno_values[index++];

			return new PinhOccursConstraint(
					attributeKw_value_new, at_value_new, attl_value_new, occursKw_value_new, onKw_value_new, t_value_new,
					location_value_new
				);
		}

		public String getName() {
			return "silver:compiler:definition:type:syntax:inhOccursConstraint";
		}

		public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
			return NConstraint.nonterminalton;
		}

		/**
		 * The production's signature as text, matching the grammar line in the class comment.
		 */
		public String getTypeUnparse(){
			return "top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' t::TypeExpr ";
		}
		/**
		 * Must agree with getNumberOfChildren and the six-child checks in reify.
		 */
		public int getChildCount() {
			return 6;
		}

		/**
		 * The only annotation is the location.
		 */
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * Returns this class's static occurs_inh table.
		 */
		public String[] getOccursInh(){
			return PinhOccursConstraint.occurs_inh;
		}

		public String[] getChildTypes() {
			return PinhOccursConstraint.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PinhOccursConstraint.childInheritedAttributes;
		}
	}

	/**
	 * Every instance returns the same shared Prodleton.
	 */
	public RTTIManager.Prodleton<PinhOccursConstraint> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from positional arrays. children[0..5] follow the child index constants, and
	 * annotations[0] is the location.
	 */
	public static final class Factory extends NodeFactory<NConstraint> {
		@Override
		public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinhOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A function of six positional arguments with one named annotation, `location`. It is
			// applied eight times: once for each of the six child types, once for Location, and
			// once for the Constraint result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}),
				new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),
				new BaseTypeRep("silver:compiler:definition:core:QName")),
				new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
				new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")),
				new BaseTypeRep("silver:compiler:definition:core:On_kwd")),
				new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),
				new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
		}

		@Override
		public final String toString() {
			// The same production name returned by getName.
			return "silver:compiler:definition:type:syntax:inhOccursConstraint";
		}
	}

	/**
	 * A shared factory instance, used to construct nodes from positional child and annotation
	 * arrays.
	 */
	public static final NodeFactory<NConstraint> factory = new Factory();
}
