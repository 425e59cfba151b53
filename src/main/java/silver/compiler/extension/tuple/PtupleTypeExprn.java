/*
 * Models one cons cell of a comma-separated list of type expressions, with three children: a
 * leading type expression, the comma token and the rest of the list. Children are held unevaluated
 * and cached on first access. initProductionAttributeDefinitions fills the static attribute tables
 * that every instance shares, so no attribute can be evaluated until it has run. It defines two
 * attributes: unparse joins the head and tail with ",", and te_translation rewrites the pair into
 * the type application silver:core:Pair<head, translated tail>. Prodleton rebuilds a node from a
 * reflected AST after checking its shape, and Factory builds one straight from child and
 * annotation arrays.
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

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListCons;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PtupleTypeExprn extends NListOfTypeExprs {
	public static final int i_te = 0;
	public static final int i__G_1 = 1;
	public static final int i_tes = 2;
	/**
	 * Index-aligned with the child positions above; the comma terminal at index 1 has no
	 * nonterminal type name and is left null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:extension:tuple:ListOfTypeExprs"};
	/**
	 * Sizes every per-local table below, so all of them hold one slot per local attribute of this
	 * production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleTypeExprn;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 0 and 2 get arrays in the static block, sized to their own nonterminals'
	 * inherited-attribute counts; slot 1 stays null because the comma child is a terminal and
	 * takes no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the constructor was given, possibly a lazy value, and is
	 * overwritten with the demanded value by its getter.
	 */
	private Object child_te;
	private Object child__G_1;
	private Object child_tes;
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
	}
	/**
	 * Stores the children without evaluating them and hands the location annotation to the
	 * superclass.
	 */
	public PtupleTypeExprn(final NOriginInfo origin, final Object c_te, final Object c__G_1, final Object c_tes, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_te = c_te;
		this.child__G_1 = c__G_1;
		this.child_tes = c_tes;
		
	}
	/**
	 * Same as the full constructor with a null origin.
	 */
	public PtupleTypeExprn(final Object c_te, final Object c__G_1, final Object c_tes, final Object a_silver_core_location) {
		this(null, c_te, c__G_1, c_tes, a_silver_core_location);
	}
	public final NTypeExpr getChild_te() {
		// Casts the demanded value to the child's declared type and writes it back into the field,
		// so later calls skip the demand and getChildLazy then sees the evaluated value.
		final NTypeExpr result = (NTypeExpr) Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final NListOfTypeExprs getChild_tes() {
		final NListOfTypeExprs result = (NListOfTypeExprs) Util.demand(child_tes);
		child_tes = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter; any index outside 0..2 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_te();
			case 1:
				return this.getChild__G_1();
			case 2:
				return this.getChild_tes();
			default:
				return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may be lazy or an
	 * already-evaluated value, depending on whether the matching getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_te;
			case 1:
				return child__G_1;
			case 2:
				return child_tes;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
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
	 * With no forward, every attribute must come from the tables here, and evalForward exists only
	 * to fail loudly if a caller ignores this answer.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:tuple:tupleTypeExprn erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PtupleTypeExprn.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:tuple:tupleTypeExprn";
	}
	/**
	 * Forces all three children and unifies each one's runtime type with its declared type. Any
	 * failure is wrapped in a TraceException naming the child, so the error points at te, _G_1 or
	 * tes. The result type is the fixed ListOfTypeExprs regardless.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:tuple:tupleTypeExprn'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:tupleTypeExprn'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"), Reflection.getType(this.getChild_tes()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tes' of production 'silver:compiler:extension:tuple:tupleTypeExprn'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs");
	}
	/**
	 * Must run before any node's unparse or te_translation is demanded, since until then the
	 * corresponding synthesizedAttributes slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is head + "," + tail with no spaces. For example, a head unparsing to "Integer"
		// and a tail unparsing to "String" gives "Integer,String".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The second operand is a Thunk, so the tail's "," + unparse concatenation is
				// built only when append demands it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(","), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs)}, null);
				}})}, null);
			}
		};
		// Translates the list into nested Pair types: the head becomes Pair's first argument and
		// the tail's own translation its second. For a head Integer and a tail translating to
		// String, the result is silver:core:Pair<Integer, String>. Longer lists nest to the right
		// through the recursive tail translation.
		synthesizedAttributes[Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Every node built below carries a fixed Ploc rather than this node's location, so
				// errors reported against the generated type point at those constant positions,
				// not at the user's source.
				return new PappTypeExpr(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
					// The constructor name is built as the qualified chain silver : core : Pair
					// out of nested PqNameTypeCons nodes, ending in a PqNameTypeId for the
					// uppercase Pair.
					return new PnominalTypeExpr(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
						return new PqNameTypeCons(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
							return new PnameIdLower(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
								return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(40), Integer.valueOf(113), Integer.valueOf(46), Integer.valueOf(3380), Integer.valueOf(3386)));
							}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
								return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(40), Integer.valueOf(113), Integer.valueOf(46), Integer.valueOf(3380), Integer.valueOf(3386));
							}}));
						}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
							return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(46), Integer.valueOf(113), Integer.valueOf(47), Integer.valueOf(3386), Integer.valueOf(3387)));
						}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
							return new PqNameTypeCons(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
								return new PnameIdLower(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
									return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(47), Integer.valueOf(113), Integer.valueOf(51), Integer.valueOf(3387), Integer.valueOf(3391)));
								}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
									return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(47), Integer.valueOf(113), Integer.valueOf(51), Integer.valueOf(3387), Integer.valueOf(3391));
								}}));
							}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
								return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(51), Integer.valueOf(113), Integer.valueOf(52), Integer.valueOf(3391), Integer.valueOf(3392)));
							}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
								return new PqNameTypeId(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
									return new TIdUpper_t(new StringCatter("Pair"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(52), Integer.valueOf(113), Integer.valueOf(56), Integer.valueOf(3392), Integer.valueOf(3396)));
								}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
									return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(52), Integer.valueOf(113), Integer.valueOf(56), Integer.valueOf(3392), Integer.valueOf(3396));
								}}));
							}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
								return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(47), Integer.valueOf(113), Integer.valueOf(56), Integer.valueOf(3387), Integer.valueOf(3396));
							}}));
						}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
							return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(40), Integer.valueOf(113), Integer.valueOf(56), Integer.valueOf(3380), Integer.valueOf(3396));
						}}));
					}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
						return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(40), Integer.valueOf(113), Integer.valueOf(56), Integer.valueOf(3380), Integer.valueOf(3396));
					}}));
				}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
					// The type arguments are wrapped in a '<' ... '>' list whose body is a cons of
					// the head and a single tail element.
					return new PbTypeList(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
						return new TLT_t(new StringCatter("<"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(56), Integer.valueOf(113), Integer.valueOf(57), Integer.valueOf(3396), Integer.valueOf(3397)));
					}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
						// The head is taken from the decorated child 0 and undecorated, so the
						// original TypeExpr tree is reused as-is rather than re-translated.
						return new PtypeListCons(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
							// The tail element is child 2's te_translation, which makes the
							// translation recursive over the list.
							return new PtypeListSingle(context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
								return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(71), Integer.valueOf(113), Integer.valueOf(100), Integer.valueOf(3411), Integer.valueOf(3440));
							}}));
						}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
							return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(57), Integer.valueOf(113), Integer.valueOf(100), Integer.valueOf(3397), Integer.valueOf(3440));
						}}));
					}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
						return new TGT_t(new StringCatter(">"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(100), Integer.valueOf(113), Integer.valueOf(101), Integer.valueOf(3440), Integer.valueOf(3441)));
					}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
						return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(56), Integer.valueOf(113), Integer.valueOf(101), Integer.valueOf(3396), Integer.valueOf(3441));
					}}));
				}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval()  {
					return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(113), Integer.valueOf(40), Integer.valueOf(113), Integer.valueOf(101), Integer.valueOf(3380), Integer.valueOf(3441));
				}}));
			}
		};
	}
	/**
	 * Runtime metadata for this production: reflective reconstruction, direct construction from
	 * arrays, and the descriptive data RTTIManager queries.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtupleTypeExprn> {
		public PtupleTypeExprn reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; the index-based reads below depend on
			// the two annotation arrays lining up.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs");
			// Rejects a requested result type that cannot unify with ListOfTypeExprs before any
			// child is reified, so a mismatched AST fails without partial work.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleTypeExprn AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExprn expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals demands the same length and order, so exactly one annotation,
			// silver:core:location, is accepted; a missing or extra annotation is an error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExprn expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_te = null;
			Object c__G_1 = null;
			Object c_tes = null;
			// Children are reified in index order, each against its declared type. A failure is
			// rethrown as ChildReifyTraceException with the child's name and index, so the first
			// bad child stops the rest.
			try {
				c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[silver.compiler.extension.tuple.PtupleTypeExprn.i_te]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExprn", "te", 3, silver.compiler.extension.tuple.PtupleTypeExprn.i_te, e);
			}
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[silver.compiler.extension.tuple.PtupleTypeExprn.i__G_1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExprn", "_G_1", 3, silver.compiler.extension.tuple.PtupleTypeExprn.i__G_1, e);
			}
			Object a_silver_core_location = null;
			try {
				c_tes = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"), childASTs[silver.compiler.extension.tuple.PtupleTypeExprn.i_tes]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExprn", "tes", 3, silver.compiler.extension.tuple.PtupleTypeExprn.i_tes, e);
			}
			// The location annotation is reified last, only once all three children have
			// succeeded, and its failure is reported by annotation name.
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleTypeExprn", expectedAnnotationNames[ia_silver_core_location], e);
			}
			return new PtupleTypeExprn(c_te, c__G_1, c_tes, a_silver_core_location);
		}
		/**
		 * Takes the first three children and the first annotation by position, with no type or
		 * length checks. A shorter array throws ArrayIndexOutOfBoundsException, and extra elements
		 * are ignored. The counter is reset to 0 so the annotation index starts fresh.
		 */
		public PtupleTypeExprn constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_te = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_tes = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PtupleTypeExprn(c_te, c__G_1, c_tes, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:tuple:tupleTypeExprn";
		}
		public RTTIManager.Nonterminalton<NListOfTypeExprs> getNonterminalton() {
			return silver.compiler.extension.tuple.NListOfTypeExprs.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature used for display: the result nonterminal, then each child
			// with its name and type.
			return "top::ListOfTypeExprs ::= te::TypeExpr ',' tes::ListOfTypeExprs ";
		}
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
			return PtupleTypeExprn.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PtupleTypeExprn.childInheritedAttributes;
		}
	}
	/**
	 * One shared Prodleton instance, returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtupleTypeExprn> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtupleTypeExprn> getProdleton() {
		return prodleton;
	}
	public static final class Factory extends NodeFactory<NListOfTypeExprs> {
		/**
		 * Builds the node positionally from children[0..2] and annotations[0].
		 */
		public final NListOfTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtupleTypeExprn(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type read from the inside out: a three-child function with a
			// location annotation, applied in turn to TypeExpr, Comma_t, ListOfTypeExprs and
			// Location, and yielding ListOfTypeExprs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"));
		}
		public final String toString() { return "silver:compiler:extension:tuple:tupleTypeExprn"; }
	}
	public static final NodeFactory<NListOfTypeExprs> factory = new Factory();
}
