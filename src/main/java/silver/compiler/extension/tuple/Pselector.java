/*
 * Implements the tuple selector expression "tuple.a", a node with three children: an expression, a
 * dot terminal and an integer-literal terminal. Each child is held as a possibly lazy object, and
 * its typed getter forces and caches it. The node's unparse, free variables, errors and typing
 * substitutions mostly pass through the tuple child's values. Three locals hold the parsed index,
 * the tuple's substituted type and its element count. evalForward compares the index with that
 * count and forwards either to a select over a reference to the tuple or to an error expression.
 * initProductionAttributeDefinitions fills the static attribute tables, and Prodleton and Factory
 * build instances from reflected ASTs or positional arrays.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PexprRef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Attribute lookups go through static tables indexed by attribute numbers taken from Init classes,
 * so every instance shares the same definitions and only the children differ.
 */
public final class Pselector extends NExpr  {


/**
 * Construct a new object.
 *
 * @param origin origin note information
 * @param child_tuple production attribute
 * @param child_dot production attribute
 * @param child_a production attribute
 * @param anno_location The location of this object
 */
public Pselector(final NOriginInfo origin, Object child_tuple, Object child_dot, Object child_a, Object anno_location) {
	// The location annotation is handed to the NExpr superclass, which holds it.
	super(anno_location);
		this.child_tuple = child_tuple;
		this.child_dot = child_dot;
		this.child_a = child_a;

}
/**
 * Construct function.
 *
 */
public Pselector(Object child_tuple, Object child_dot, Object child_a, Object anno_location) {
	// Form without origin information, which passes null for it.
	this(null, child_tuple, child_dot, child_a, anno_location);
}

public static final int i_tuple = 0;
private Object child_tuple;
/**
 * Forces the stored value, which may be a thunk or an already built node, and writes the result
 * back, so later calls return the same NExpr without evaluating again.
 */
public final NExpr getChild_tuple() {
	NExpr undecTmp = (NExpr)common.Util.demand(child_tuple); // evaluate
	child_tuple = undecTmp;
	return (NExpr) child_tuple;
}

public static final int i__G_1 = 1;
private Object child_dot;
/**
 * The same force-and-cache pattern, for the dot terminal at index 1. getType and reify use the
 * name _G_1 when they report on this child.
 */
public final TDot_t getChild__G_1() {
	TDot_t undecTmp = (TDot_t)common.Util.demand(child_dot); // evaluate
	child_dot = undecTmp;
	return (TDot_t) child_dot;
}

public static final int i_a = 2;
private Object child_a;
/**
 * The same pattern for the integer-literal terminal at index 2. Its lexeme supplies both the
 * selector index and the unparsed text.
 */
public final TIntConst getChild_a() {
	TIntConst undecTmp = (TIntConst)common.Util.demand(child_a); // evaluate
	child_a = undecTmp;
	return (TIntConst) child_a;
}

/**
 * @param i index of the inherited attribute
 * 
 * @return The inherited attribute associated with the production
 */
public common.Lazy[] getLocalInheritedAttributes(final int i) {
	// This class never allocates rows in localInheritedAttributes, so the result here is null for
	// every local.
	return localInheritedAttributes[i];
}
/**
 * @param i index of the inherited attribute
 * 
 * @return The inherited attribute associated with a child
 */
public common.Lazy[] getChildInheritedAttributes(final int i) {
	// Only child 0 has a row, allocated in the static block. Indices 1 and 2 return null because
	// those children are terminals.
	return childInheritedAttributes[i];
}

/**
 * Goes through the typed getters, so the child is forced and cached. An index outside 0 to 2 gives
 * null instead of an exception.
 */
public Object getChild(final int i) {
	switch (i) {
		case 0: return getChild_tuple();
		case 1: return getChild__G_1();
		case 2: return getChild_a();
		default: return null;
	}
}
/**
 * Returns the stored child without forcing it. The result may still be an unevaluated thunk if the
 * typed getter has not run yet.
 */
public Object getChildLazy(final int i) {
	switch (i) {
		case 0: return child_tuple;
		case 1: return child_dot;
		case 2: return child_a;
		default: return null;
	}
}

/**
 * Must agree with the three cases in getChild and getChildLazy and with getChildCount in
 * Prodleton.
 */
public final int getNumberOfChildren() { return 3; }

/**
 * @param i the index of the attribute
 * 
 * @return the synthesized attribute value
 */
public common.Lazy getSynthesized(int i) {
	// Indexed by NExpr's synthesized-attribute numbers. Slots this production does not define stay
	// null.
	return synthesizedAttributes[i];
}

/**
 * Whether this tree has its own defined forward tree
 */
@Override
public boolean hasForward() { return true; }

/**
 * @param context The context from which it determines the forward node
 * 
 * @return The forward node
 */
public common.Node evalForward(final common.DecoratedNode context) {
// Forwards to select only when 1 <= accessIndex <= len, written as not (index > len) and not
// (index < 1). For a three-element tuple, "t.2" gives index 2; both 2 > 3 and 2 < 1 are false, so
// it selects. "t.0" fails the second test and "t.4" fails the first, and both produce the error
// expression.
return 
		((!((boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.undecorate(), null), ((Object[]) new Object[]{((Object)(context.localAsIsLazy(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_51_2_accessIndex__ON__silver_compiler_extension_tuple_selector))), ((Object)(context.localAsIsLazy(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_58_2_len__ON__silver_compiler_extension_tuple_selector)))}), ((Object[]) null))))) && (!((boolean)(new Isilver_core_Ord_Integer().getMember_lt().invoke(new common.OriginContext(context.undecorate(), null), ((Object[]) new Object[]{((Object)(context.localAsIsLazy(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_51_2_accessIndex__ON__silver_compiler_extension_tuple_selector))), ((Object)(Integer.valueOf(1)))}), ((Object[]) null)))))) ?
		Pselect.invoke(new common.OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {

			// The first argument to select is built lazily as a reference expression around this
			// node's decorated tuple child, not around the undecorated tree.
			@Override
			public final Object eval() {
				return ((Object)(new PexprRef(context.childDecoratedLazy(0), new Thunk(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The reference takes its location from the location annotation of the
						// node that Pnew returns for this context.
						return ((Object)((((Alocation)common.Util.<Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location())));
					}
				}))));
			}
		}), ((Object)(Integer.valueOf(1))), ((Object)(context.localAsIsLazy(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_51_2_accessIndex__ON__silver_compiler_extension_tuple_selector))), ((Object)(context.localAsIsLazy(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_58_2_len__ON__silver_compiler_extension_tuple_selector))))
		: 
		new PerrorExpr(new common.Thunk(new common.Thunk.Evaluable<Object>(){
			@Override
			public final Object eval() {
				// The error list holds exactly one message, consed onto nil.
				return Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						// The message carries a new construction origin and the selector's own
						// location, so it points at the whole "tuple.a" expression rather than at
						// the literal.
						return new Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>(){
							@Override
							public final Object eval() {
								return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}), ((Object)(new common.StringCatter("Invalid tuple selector index."))));
					}
				}), ConsCell.nil);
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>(){
			// The error expression itself gets the same location as its message.
			@Override
			public final Object eval() {
				return ((Object)(((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location()));
			}
		}));
}

/**
 * @return The forward inherited attribute access
 */
public common.Lazy getForwardInheritedAttributes(final int i) {
	// Inherited attributes supplied to the forward tree. Only downSubst is set, in
	// initProductionAttributeDefinitions.
	return forwardInheritedAttributes[i];
}

/**
 * Keys are the local numbers from Init. The accessIndex, ty and len slots are filled in
 * initProductionAttributeDefinitions.
 */
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

/**
 * The same full name is used by Prodleton, Factory.toString and the error messages in getType and
 * reify.
 */
public String getName() {
	return "silver:compiler:extension:tuple:selector";
}

/**
 * Forces each child in order and checks that its runtime type unifies with the declared one. The
 * first failure is wrapped in a TraceException naming that child. When all three pass, the result
 * is Expr.
 */
public final TypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_tuple()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'tuple' of production 'silver:compiler:extension:tuple:selector'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:selector'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:IntConst"), Reflection.getType(getChild_a()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:tuple:selector'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:core:Expr");
}

	/**
	 * Only child 0 has a nonterminal type recorded; the two terminal children are null here.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr" , null, null};
	/**
	 * The local count from Init sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars.
	 */
	public static final int num_local_attrs = silver.compiler.extension.tuple.Init.count_local__ON__silver_compiler_extension_tuple_selector;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are sized by NExpr's attribute counts, so attribute numbers from Init index
	 * them directly.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		// Only the tuple child is a nonterminal, so it alone gets an inherited-attribute row.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1 , -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


/**
 * Until this runs, the tables above hold only nulls apart from the empty row for child 0. It fills
 * them once for all instances.
 */
static void initProductionAttributeDefinitions() {
	// The tuple child's downSubst is this node's inherited downSubst, so type inference passes
	// through the tuple first.
	childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);

			}
		};


	// The final substitution is handed to the tuple child unchanged.
	childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};

	// The forward tree starts from the tuple child's upSubst. The chain therefore runs from this
	// node's downSubst through the tuple and on into the forward.
	forwardInheritedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return ((common.DecoratedNode)context.childDecorated(0)).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);

			}
		};


	// freeVars is a collection attribute, created only if the slot is still empty so that existing
	// pieces are kept. Its base is the tuple's free variables; the index literal adds none.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = (new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return ((common.DecoratedNode)context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);

			}
		}
	);

	// Parses the literal's lexeme with toInteger, so lexeme "2" gives 2. evalForward uses the
	// value both in the range test and as an argument to select.
	localAttributes[silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_51_2_accessIndex__ON__silver_compiler_extension_tuple_selector] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return new Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(new common.OriginContext(context.undecorate(), null), ((Object[]) new Object[]{((TIntConst)context.childAsIs(2)).lexeme}), null);
			}
		};


	// Rebuilds the source text as the tuple's unparse plus "." plus the lexeme. A tuple that
	// prints as "p" with literal 2 gives "p.2". The dot terminal's own text is not read.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), ((Object[]) new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), ((Object)(new common.Thunk(new common.Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return ((Object)(new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), ((Object[]) new Object[]{ new StringCatter("."), ((TIntConst)context.childAsIs(2)).lexeme}), null)));
					}
				})))}), null);
			}
		};


	// The errors collection is created only if absent. Its first piece is the tuple child's
	// errors.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = (new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return ((common.DecoratedNode)context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);

			}
		}
	);

	// An index out of range forwards to an errorExpr, whose message is the selector's.
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(
		new common.Lazy() {
			// For any forward other than errorExpr, including the select case, this piece adds
			// nothing.
			public final Object eval(final common.DecoratedNode context) {
				return context.forward().undecorate() instanceof silver.compiler.definition.core.PerrorExpr ? context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr) : ConsCell.nil;
			}
		}
	);

	// The tuple's type with the tuple's own upSubst applied. Type variables solved while checking
	// the tuple are thereby resolved before the element count is read from it.
	localAttributes[silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
			}
		};


	// The tuple's element count, found by applying the List Length instance to the element list
	// built in the thunk below. It is computed only when evalForward's comparisons demand it.
	localAttributes[silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_58_2_len__ON__silver_compiler_extension_tuple_selector] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx; /* To avoid warnings when unused. */

				return ((common.NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.undecorate(), null), ((Object[]) new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						// The length is taken from the tuple's element list, where a decorated
						// tuple type (or a local's nonterminal-or-decorated one) is first unwrapped to its
						// undecorated form, so "x.1" gets the same length whether x is a decorated or a plain tuple. The type is
						// decorated here with no inherited attributes before tupleElems is read.
						return ((Object)(((NType) (((Boolean)context.localDecorated(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() ? ((NType)context.localDecorated(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type)) : context.localDecorated(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector).undecorate() instanceof silver.compiler.definition.type.PntOrDecType ? ((NType)context.localDecorated(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector).childAsIs(0)) : ((NType)context.localDecorated(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector).undecorate()))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type)));
					}
				})}), null);
			}
		};

}

/**
 * Runtime type information for this production: its name, signature, child count, child types and
 * inherited-attribute tables, used for reflection.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<Pselector> {
	public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
		return NExpr.nonterminalton;
	}
	public String getName() { return "silver:compiler:extension:tuple:selector"; }
	/**
	 * The signature in the grammar's notation; the quoted '.' is the dot terminal child.
	 */
	public String getTypeUnparse() { return "top::Expr ::= tuple::Expr \'.\' a::IntConst "; }
	public int getChildCount() { return 3; }
	public int getAnnoCount() { return 1; }
	public String[] getOccursInh() { return silver.compiler.extension.tuple.Pselector.occurs_inh; }
	public String[] getChildTypes() { return silver.compiler.extension.tuple.Pselector.childTypes; }
	public common.Lazy[][] getChildInheritedAttributes() { return silver.compiler.extension.tuple.Pselector.childInheritedAttributes; }
	/**
	 * Rebuilds a selector from a reflected AST. It checks that the expected type unifies with
	 * Expr, that there are exactly three children and that the only annotation is location. It
	 * then reifies each child with its declared type. A failure in a child is rethrown with that
	 * child's name and index; a bad IntConst AST, for example, reports child "a" at index 2 of 3.
	 */
	@Override
	public Pselector reify(NAST orig, common.ConsCell env, TypeRep expected, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		common.exceptions.SilverException child_exn;
		assert(annotationNames.length == annotationASTs.length);

		TypeRep res = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!common.TypeRep.unify(expected, res)) {
			throw new common.exceptions.SilverError("reify is constructing " + expected.toString() + ", but found " + res.toString() + " production silver:compiler:extension:tuple:selector AST.");
		}

		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:selector expected 3 child(ren), but got " + childASTs.length + ".");
		}


		// Arrays.equals requires the same names in the same order, so an AST with no annotations
		// or with extra ones is rejected.
		String[] expectedAnnotationNames = {"silver:core:location"};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:selector expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object tmp_child_tuple = null;
		try {
			tmp_child_tuple = common.Reflection.reify(env, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			child_exn = e;
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:selector", "tuple", 3, 0, child_exn);
		}
		Object tmp_child_dot = null;
		try {
			tmp_child_dot = common.Reflection.reify(env, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			child_exn = e;
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:selector", "_G_1", 3, 1, child_exn);
		}
		Object tmp_child_a = null;
		try {
			tmp_child_a = common.Reflection.reify(env, new common.BaseTypeRep("silver:compiler:extension:tuple:IntConst"), childASTs[2]);
		} catch(common.exceptions.SilverException e) {
			child_exn = e;
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:selector", "a", 3, 2, child_exn);
		}
		Object tmp_anno_silver_core_location = null;
		try {
			tmp_anno_silver_core_location = common.Reflection.reify(env, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			common.exceptions.SilverException annotation_exn = e;
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:tuple:selector", "silver:core:location", annotation_exn);
		}
		// Built through the constructor without origin, so the new node carries no origin
		// information.
		return new Pselector(tmp_child_tuple, tmp_child_dot, tmp_child_a, tmp_anno_silver_core_location);
	}
	/**
	 * Reads children and annotations by position, with no length or type checks. The caller must
	 * supply the children in tuple, dot, literal order and put location first among the
	 * annotations.
	 */
	@Override
	public final Pselector constructDirect(final Object[] children, final Object[] annotations) {
		int cc = 0;
		Object tmp_child_tuple = children[cc++];
		Object tmp_child_dot = children[cc++];
		Object tmp_child_a = children[cc++];
		cc = 0;
		Object tmp_anno_silver_core_location = annotations[cc++];
		return new Pselector(tmp_child_tuple, tmp_child_dot, tmp_child_a, tmp_anno_silver_core_location);
	}
}
public RTTIManager.Prodleton<Pselector> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<Pselector> prodleton = new Pselector.Prodleton();
public static final NodeFactory<NExpr> factory = new Factory();

/**
 * Exposes the production as a function value. invoke uses the same positional layout as
 * constructDirect.
 */
public static final class Factory extends NodeFactory<NExpr> {
	public Factory() {}

	@Override
	public final Pselector invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Pselector(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Describes a function of three positional arguments (Expr, Dot_t and IntConst) and one
		// named location argument of type Location, returning Expr. Each AppTypeRep applies the
		// next argument type in that order.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:extension:tuple:IntConst")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}

	@Override
	public final String toString() { return "silver:compiler:extension:tuple:selector"; }
}

}
