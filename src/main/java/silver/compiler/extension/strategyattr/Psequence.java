/*
 * Defines the sequence production over strategy expressions, which unparses as s1 <* s2, together
 * with the attribute equations that turn it into ordinary expressions. Each instance holds two
 * lazily stored StrategyExpr children and the genName and location annotations. The static
 * attribute tables stay empty until initProductionAttributeDefinitions fills them; every instance
 * then shares them, and the runtime reads them by attribute index through the getters. The
 * translation runs s1, decorates its result with each inherited attribute of the enclosing
 * left-hand side, and reads the attribute named by the local s2Name. Whether s1 and s2 are total
 * picks one of four result shapes, and a Prodleton and a Factory let reflection and function-style
 * calls build new instances.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprInh;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PdecorateExprWith;
import silver.compiler.definition.core.PexprInh;
import silver.compiler.definition.core.PexprInhsCons;
import silver.compiler.definition.core.PexprInhsEmpty;
import silver.compiler.definition.core.PexprLhsExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDecorate_kwd;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetAttrsOn;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfilter;
import silver.core.PflatMap;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnothing;
import silver.core.Ppair;

/**
 * Node for one sequence application. hasForward returns false, so the runtime can take this
 * production's synthesized attributes only from the shared tables filled in
 * initProductionAttributeDefinitions, never from a forward tree. Both children are StrategyExpr,
 * and each is forced the first time it is asked for.
 */
public final class Psequence extends NStrategyExpr {

	/**
	 * Child index of the first strategy. It matches the slot that getChild, getChildLazy and
	 * childInheritedAttributes use for s1, and the attribute equations below read s1's results
	 * through context.childDecorated(0).
	 */
	public static final int i_s1 = 0;
	/**
	 * Child index of the second strategy. The equations reach s2's attrRefName and
	 * partialTranslation through context.childDecorated(1) and childDecoratedLazy(1), so this
	 * value must stay aligned with the getChild switch and with the order in which constructors
	 * receive c_s2.
	 */
	public static final int i_s2 = 1;
	/**
	 * Declared nonterminal of each child, in child order, returned by Prodleton.getChildTypes.
	 * Both entries must agree with the BaseTypeRep that getType unifies against and with the type
	 * that reify passes for each child AST. Otherwise reflective construction and the type check
	 * would disagree about what a valid child is.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};
	/**
	 * Number of local attributes this production defines, taken from the shared Init index table.
	 * It sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so every local index used below, such as s2Name, s2Total, allInhs
	 * and totalTrans, has to be smaller than this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_sequence;
	/**
	 * Local attribute names indexed like localAttributes. getNameOfLocalAttr reads from this
	 * array; it starts filled with nulls and this class never writes to it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Forward-inherited equations, one slot per inherited attribute of StrategyExpr. Because the
	 * production never forwards, no slot is filled here, and getForwardInheritedAttributes returns
	 * null for each index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * Synthesized equations shared by all instances, indexed by the attribute numbers in Init.
	 * getSynthesized returns a slot as it stands, so a slot that
	 * initProductionAttributeDefinitions has not filled returns null rather than throwing.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * One row per child, created in the static block below, that holds the inherited equations
	 * this production supplies to that child. Only outerAttr is set for both rows; every other
	 * inherited slot stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	/**
	 * Equation for each local attribute, indexed by the Init local numbers. getLocal reads slots
	 * from here, and the equations below reach the locals through context.localAsIs, localAsIsLazy
	 * and localDecoratedLazy.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Per-local inherited equations, used when a local is itself decorated. The rows are never
	 * filled in this class, so getLocalInheritedAttributes returns null for each local.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, both set to -1. The same value appears for s1 and s2, matching the
	 * identical child types.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	/**
	 * One entry per local attribute, sized by num_local_attrs. Java fills the array with zeros and
	 * nothing in this class changes it.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each child row gets its own array sized by the StrategyExpr inherited-attribute count,
		// so assigning outerAttr for child 0 cannot affect child 1. Without this block, the writes
		// in initProductionAttributeDefinitions would hit null rows and throw
		// NullPointerException.
		childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
	}
	/**
	 * Shared reflection handle for this production, returned by getProdleton and used to reify or
	 * construct sequence nodes without naming the class.
	 */
	public static final RTTIManager.Prodleton<Psequence> prodleton = new Prodleton();
	/**
	 * Shared factory that builds a sequence node from positional children and annotations, for
	 * callers that treat the production as a function value.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	/**
	 * Main constructor. The children may be thunks or values; they are stored as given and are
	 * only forced when getChild_s1 or getChild_s2 runs. The annotations go to the NStrategyExpr
	 * superclass, which later equations read back through Pnew and the getAnno accessors.
	 */
	public Psequence(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	
		// Stored unforced; getChildLazy exposes this raw value, and the first getChild_s1 call
		// replaces it with the forced node.
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}

	/**
	 * Convenience constructor used by reify, constructDirect and Factory. It delegates with a null
	 * origin and keeps the same argument order: s1, s2, genName, location.
	 */
	public Psequence(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Holds either a pending thunk or, after first access, the forced NStrategyExpr. Its content
	 * changes on first demand but its meaning does not.
	 */
	private Object child_s1;
	/**
	 * Util.demand forces the stored value, and the cast fails with ClassCastException if it is not
	 * a StrategyExpr. Writing the result back means later calls and getChildLazy see the evaluated
	 * node and do no work again. The write is not synchronized.
	 */
	public final NStrategyExpr getChild_s1() {
		NStrategyExpr result = (NStrategyExpr)Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	/**
	 * Same caching scheme as child_s1: a pending value that is replaced by its forced node on the
	 * first getChild_s2 call.
	 */
	private Object child_s2;
	/**
	 * Forces s2 and caches it. getType calls this, so type inspection always forces both children
	 * even when no attribute needs them.
	 */
	public final NStrategyExpr getChild_s2() {
		NStrategyExpr result = (NStrategyExpr)Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	/**
	 * Index-based forced access. Indices 0 and 1 map to s1 and s2 in that order, and any other
	 * index, including negative ones, yields null instead of an exception.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_s1();
			case 1: return getChild_s2();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, either a thunk or an already forced node,
	 * depending on whether getChild has run. Out-of-range indices give null.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_s1;
			case 1: return child_s2;
			default: return null;
		}
	}

	/**
	 * Fixed at two, matching childTypes, getChildCount and the child count that reify checks.
	 */
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Reads the shared equation for synthesized attribute i. The index must lie within
	 * NStrategyExpr.num_syn_attrs, or the array access throws.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	/**
	 * Returns the inherited equations for local i, which are never set here, so each valid index
	 * gives null.
	 */
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	/**
	 * Gives the row for child i; only indices 0 and 1 exist, and anything else throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Declares that this production never forwards, so evalForward should never be called on it.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if the runtime asks for a forward despite hasForward returning false. It then
	 * stops with an internal error naming the production.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:sequence erroneously claimed to forward");
	}

	/**
	 * Slots of the forward-inherited table, all null because no forward exists.
	 */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	/**
	 * Shared equation for local attribute i, filled in initProductionAttributeDefinitions; a local
	 * that is not filled there returns null.
	 */
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Looks up a local's name in occurs_local; with the same bounds as localAttributes.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Full production name, identical to the name used in error texts, Prodleton.getName and
	 * Factory.toString.
	 */
	public String getName() {
		return "silver:compiler:extension:strategyattr:sequence";
	}

	/**
	 * Verifies at run time that each child is a StrategyExpr, then reports StrategyExpr as the
	 * node's own type. Each child is checked in its own try block, so a failure names the child,
	 * s1 or s2, inside the TraceException wrapping the SilverException.
	 */
	public final TypeRep getType() {
		try {
			// Unify compares the declared child type with the forced child's reflected type; a
			// false result turns into an internal error, which the catch below then wraps with the
			// child's name.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:sequence'", e);}
		// Same check for s2; it runs only after s1 passed, so an s1 failure hides any s2 problem.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:sequence'", e);}
		// The result type is fixed, because the production has no type parameters that unification
		// could bind.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Fills the shared tables with every equation this production defines. It must run once before
	 * any node is evaluated; until then getSynthesized and getLocal return null. Each equation is
	 * a Lazy that receives the decorated node as context, and it reaches children, locals and
	 * inherited values only through that context, so nothing depends on the instance fields
	 * directly.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse joins the children's unparse strings into "(" + s1 + " <* " + s2 + ")". For
		// example, if s1 unparses as "a" and s2 as "b", the result is "(a <* b)". StringCatter
		// nests the pieces so the final string is assembled only when it is needed.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" <* "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")))));
				}
			};
		// Local s2Name is fromMaybe(genName ++ "_snd", s2.attrRefName). If s2's attrRefName is
		// just("fooAttr"), the name is "fooAttr"; if it is nothing and genName is "strat3", the
		// name is "strat3_snd". The append is inside a thunk, so genName is read only in the
		// nothing case.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Pnew gives the undecorated node, from which the genName annotation is read;
					// the Semigroup String append joins it with the "_snd" suffix.
					return Util.<Object>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((AgenName)Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName(); }}), new StringCatter("_snd")}, null); }}), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
				}
			};
		// Local s2Total asks attrIsTotal whether the attribute named by s2Name is total in the
		// inherited environment. It passes both arguments lazily, so the environment and the name
		// are demanded only if attrIsTotal needs them.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_213_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PattrIsTotal.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence));
				}
			};
		// liftedStrategies is a collection attribute. The slot gets a new CAliftedStrategies only
		// when it is still empty, so an object already placed there is kept; this production then
		// sets only its base value.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(
			new Lazy() {
				// Base value: s1.liftedStrategies followed by, when s2 has no attrRefName, the
				// single pair (s2Name, s2). For example, if s1 lifts [p1] and s2's attrRefName is
				// nothing, the result is [p1, (s2Name, s2)]; if it is just(...), the result is
				// [p1] alone, because s2 then names an attribute that already exists.
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Boolean) ((Decorable) context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ppair(context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), context.childDecoratedLazy(1)); }}), ConsCell.nil); }})}, null);
				}
			}
		);
		// isTotal is true only when both children are total. Java's && short-circuits: if s1 is
		// not total, s2.isTotal is never demanded. For example, false and anything gives false
		// without touching s2.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)) && ((Boolean) context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
				}
			};
		// isTotalNoEnv combines the children the same way as isTotal, with the same short-circuit
		// on s1, but reads each child's isTotalNoEnv attribute.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)) && ((Boolean) context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
				}
			};
		// Child s1 receives outerAttr = nothing, so each child is decorated with an empty outer
		// attribute.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Pnothing();
				}
			};
		// Child s2 receives the same nothing value, so neither child sees an outer attribute from
		// this sequence.
		childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Pnothing();
				}
			};
		// Local allInhs builds the inherited-equation block used in every decorate ... with {...}
		// below. It takes each attribute occurring on the left-hand side nonterminal, keeps only
		// the inherited ones, and makes one equation "a = out.a;" for each, where out is the name
		// of the signature's output element. For example, with inherited env and frame and output
		// named top, the block is env = top.env; frame = top.frame;.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// foldr with exprInhsCons as the step and exprInhsEmpty as the seed keeps the
					// list order of the equations. An empty list gives just the empty block. Both
					// builders get the node's location, and invokeNamedPartial fixes that location
					// annotation, leaving the two children open for foldr.
					return Util.<Object>uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PexprInhsCons.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Alocation)Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})}); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PexprInhsEmpty(new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Alocation)Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new NodeFactory<NExprInh>() {
				// Turns one AttributeDclInfo into an equation. Its fullName is used both as the
				// left-hand attribute and as the attribute read from the output element.
				@Override
				public final NExprInh invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The left side is lhsExpr(attr), and the right side is an access of the same
					// attribute on a baseExpr naming frame.signature.outputElement.elementName.
					// Each token and node carries a fixed Ploc, so errors in the built code point
					// to the same spot.
					return new PexprInh(
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PexprLhsExpr(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameAttrOccur(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(originCtx,
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(237), Integer.valueOf(29), Integer.valueOf(10897), Integer.valueOf(10914)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(237), Integer.valueOf(29), Integer.valueOf(10897), Integer.valueOf(10914)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(237), Integer.valueOf(29), Integer.valueOf(10897), Integer.valueOf(10914)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(237), Integer.valueOf(29), Integer.valueOf(10897), Integer.valueOf(10914)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TEqual_t(new StringCatter("="), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(30), Integer.valueOf(237), Integer.valueOf(31), Integer.valueOf(10915), Integer.valueOf(10916))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Paccess(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PbaseExpr(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(originCtx,
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(32), Integer.valueOf(237), Integer.valueOf(84), Integer.valueOf(10917), Integer.valueOf(10969)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(32), Integer.valueOf(237), Integer.valueOf(84), Integer.valueOf(10917), Integer.valueOf(10969)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(32), Integer.valueOf(237), Integer.valueOf(84), Integer.valueOf(10917), Integer.valueOf(10969)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(84), Integer.valueOf(237), Integer.valueOf(85), Integer.valueOf(10969), Integer.valueOf(10970))); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameAttrOccur(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(originCtx,
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(85), Integer.valueOf(237), Integer.valueOf(102), Integer.valueOf(10970), Integer.valueOf(10987)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(85), Integer.valueOf(237), Integer.valueOf(102), Integer.valueOf(10970), Integer.valueOf(10987)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(85), Integer.valueOf(237), Integer.valueOf(102), Integer.valueOf(10970), Integer.valueOf(10987)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(32), Integer.valueOf(237), Integer.valueOf(102), Integer.valueOf(10917), Integer.valueOf(10987)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TSemi_t(new StringCatter(";"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(102), Integer.valueOf(237), Integer.valueOf(103), Integer.valueOf(10987), Integer.valueOf(10988))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(237), Integer.valueOf(103), Integer.valueOf(10897), Integer.valueOf(10988)); }}));
				}

				// Reports this function value's type as AttributeDclInfo -> ExprInh, for
				// reflection and error output.
				@Override
				public final TypeRep getType() {
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), new BaseTypeRep("silver:compiler:definition:core:ExprInh"));
				}

				@Override
				public final String toString() {
					return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:235:8";
				}
			}, new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return Pfilter.invoke(new OriginContext(context.undecorate(), null), new NodeFactory<Boolean>() {
				// Keeps a declaration only when its isInherited attribute is true, so synthesized
				// and other attributes occurring on the left-hand side get no equation.
				@Override
				public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					return (Boolean) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
				}

				@Override
				public final TypeRep getType() {
					// Function type AttributeDclInfo -> Boolean, matching what filter expects from
					// its predicate.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), new BaseTypeRep("Boolean"));
				}

				@Override
				public final String toString() {
					return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:240:10";
				}
			}, new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return Util.<Object>uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PgetAttrDcl.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)}); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new NodeFactory<StringCatter>() {
					// Maps each occurs declaration from getAttrsOn to its attrOccurring name,
					// which flatMap then resolves through getAttrDcl with the environment fixed as
					// the second argument by invokePartial. A name with no declaration contributes
					// nothing, and one with several contributes each of them.
					@Override
					public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return (StringCatter) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
					}

					// Function type OccursDclInfo -> String, the shape that map needs for the
					// attribute-name list.
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new BaseTypeRep("String"));
					}

					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:243:16";
					}
				}, new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PgetAttrsOn.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext); }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)); }})}, null); }}))); }})); }})}, null); }})));
				}
			};
		// partialTranslation returns a Thunk, so the four-way match below runs only when that
		// value is demanded. It scrutinizes s1.isTotal first and s2Total second; each scrutinee is
		// its own Thunk, so s2Total is computed only after s1's branch is chosen.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Thunk(new Thunk.Evaluable<NExpr>() {
						@Override
						public final NExpr eval() {
							// s1's total flag comes from the child, not from a local. That is why
							// the two levels of the match read different sources.
							final Thunk<Boolean> s1TotalScrutinee = new Thunk(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									return (Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
								}
							});
							return (NExpr) new Thunk(new Thunk.Evaluable<NExpr>() {
								@Override
								public final NExpr eval() {
									// s2Total is a local, computed from the environment and
									// s2Name, and not from s2's own isTotal.
									final Thunk<Boolean> s2TotalScrutinee = new Thunk(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											return (Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_213_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence);
										}
									});
									return (NExpr) new Thunk(new Thunk.Evaluable<NExpr>() {
										@Override
										public final NExpr eval() {
											// Shared failure value for all levels, which raises an
											// error with a fixed message. The Thunk is created
											// eagerly but is evaluated only when a level finds no
											// matching case.
											final Thunk<NExpr> matchFail = new Thunk(new Thunk.Evaluable<NExpr>() {
												@Override
												public final NExpr eval() {
													return (NExpr) Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:247:4\n")));
												}
											});
											// Match on (s1.isTotal, s2Total)
											return new PatternLazy<Boolean, NExpr>() {
												@Override
												public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
													Boolean scrutinee = scrutineeIter;
													// s1 is not total: both inner cases feed
													// s1.partialTranslation into a library call along
													// with a lambda that decorates its result.
													if (!scrutinee) {
														return (NExpr) new Thunk(new Thunk.Evaluable<NExpr>() {
															@Override
															public final NExpr eval() {
																// Wraps the shared failure so the inner match has
																// its own fallback of the same kind.
																final Thunk<NExpr> innerMatchFail = new Thunk(new Thunk.Evaluable<NExpr>() {
																	@Override
																	public final NExpr eval() {
																		return (NExpr) matchFail.eval();
																	}
																});
																return new PatternLazy<Boolean, NExpr>() {
																	@Override
																	public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
																		Boolean scrutinee = scrutineeIter;
																		// Neither child is total:
																		// silver:core:bind(s1.partialTranslation, \res::T ->
																		// decorate res with {allInhs}.s2Name), where T is
																		// the output element's typerep. For example, if s1
																		// yields nothing, bind yields nothing, and s2's
																		// attribute is never read.
																		if (!scrutinee) {
																			// The qualified name is built from three name parts,
																			// silver, core and bind, joined with colons. The
																			// lambda's single parameter res has the output
																			// element's type, so decorating it with allInhs
																			// type-checks against that same nonterminal.
																			return new PapplicationExpr(
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PbaseExpr(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameCons(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(8), Integer.valueOf(265), Integer.valueOf(14), Integer.valueOf(11984), Integer.valueOf(11990))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(8), Integer.valueOf(265), Integer.valueOf(14), Integer.valueOf(11984), Integer.valueOf(11990)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(14), Integer.valueOf(265), Integer.valueOf(15), Integer.valueOf(11990), Integer.valueOf(11991))); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameCons(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(15), Integer.valueOf(265), Integer.valueOf(19), Integer.valueOf(11991), Integer.valueOf(11995))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(15), Integer.valueOf(265), Integer.valueOf(19), Integer.valueOf(11991), Integer.valueOf(11995)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(19), Integer.valueOf(265), Integer.valueOf(20), Integer.valueOf(11995), Integer.valueOf(11996))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("bind"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(20), Integer.valueOf(265), Integer.valueOf(24), Integer.valueOf(11996), Integer.valueOf(12000))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(20), Integer.valueOf(265), Integer.valueOf(24), Integer.valueOf(11996), Integer.valueOf(12000)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(20), Integer.valueOf(265), Integer.valueOf(24), Integer.valueOf(11996), Integer.valueOf(12000)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(15), Integer.valueOf(265), Integer.valueOf(24), Integer.valueOf(11991), Integer.valueOf(12000)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(8), Integer.valueOf(265), Integer.valueOf(24), Integer.valueOf(11984), Integer.valueOf(12000)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(8), Integer.valueOf(265), Integer.valueOf(24), Integer.valueOf(11984), Integer.valueOf(12000)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(24), Integer.valueOf(265), Integer.valueOf(25), Integer.valueOf(12000), Integer.valueOf(12001))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PsnocAppExprs(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PoneAppExprs(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(266), Integer.valueOf(10), Integer.valueOf(266), Integer.valueOf(38), Integer.valueOf(12012), Integer.valueOf(12040)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(266), Integer.valueOf(10), Integer.valueOf(266), Integer.valueOf(38), Integer.valueOf(12012), Integer.valueOf(12040)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TComma_t(new StringCatter(","), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(266), Integer.valueOf(38), Integer.valueOf(266), Integer.valueOf(39), Integer.valueOf(12040), Integer.valueOf(12041))); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PpresentAppExpr(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Plambda_c(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLambda_kwd(new StringCatter("\\"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(10), Integer.valueOf(267), Integer.valueOf(11), Integer.valueOf(12052), Integer.valueOf(12053))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PproductionRHSCons(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PproductionRHSElem(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("res"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(12), Integer.valueOf(267), Integer.valueOf(15), Integer.valueOf(12054), Integer.valueOf(12057))); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(12), Integer.valueOf(267), Integer.valueOf(15), Integer.valueOf(12054), Integer.valueOf(12057)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColonColon_t(new StringCatter("::"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(15), Integer.valueOf(267), Integer.valueOf(17), Integer.valueOf(12057), Integer.valueOf(12059))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PtyperepTypeExpr(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Alocation)Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(12), Integer.valueOf(267), Integer.valueOf(109), Integer.valueOf(12054), Integer.valueOf(12151)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PproductionRHSNil(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(109), Integer.valueOf(267), Integer.valueOf(109), Integer.valueOf(12151), Integer.valueOf(12151)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(12), Integer.valueOf(267), Integer.valueOf(109), Integer.valueOf(12054), Integer.valueOf(12151)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TArrow_t(new StringCatter("->"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(110), Integer.valueOf(267), Integer.valueOf(112), Integer.valueOf(12152), Integer.valueOf(12154))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Paccess(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PdecorateExprWith(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(12), Integer.valueOf(268), Integer.valueOf(20), Integer.valueOf(12167), Integer.valueOf(12175))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PbaseExpr(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
											new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("res"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(21), Integer.valueOf(268), Integer.valueOf(24), Integer.valueOf(12176), Integer.valueOf(12179))); }}),
											new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(21), Integer.valueOf(268), Integer.valueOf(24), Integer.valueOf(12176), Integer.valueOf(12179)); }})); }}),
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(21), Integer.valueOf(268), Integer.valueOf(24), Integer.valueOf(12176), Integer.valueOf(12179)); }})); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(21), Integer.valueOf(268), Integer.valueOf(24), Integer.valueOf(12176), Integer.valueOf(12179)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TWith_kwd(new StringCatter("with"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(25), Integer.valueOf(268), Integer.valueOf(29), Integer.valueOf(12180), Integer.valueOf(12184))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLCurly_t(new StringCatter("{"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(30), Integer.valueOf(268), Integer.valueOf(31), Integer.valueOf(12185), Integer.valueOf(12186))); }}),
								Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRCurly_t(new StringCatter("}"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(51), Integer.valueOf(268), Integer.valueOf(52), Integer.valueOf(12206), Integer.valueOf(12207))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(12), Integer.valueOf(268), Integer.valueOf(52), Integer.valueOf(12167), Integer.valueOf(12207)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(52), Integer.valueOf(268), Integer.valueOf(53), Integer.valueOf(12207), Integer.valueOf(12208))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameAttrOccur(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(53), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(12208), Integer.valueOf(12221)); }})); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(53), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(12208), Integer.valueOf(12221)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(53), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(12208), Integer.valueOf(12221)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(12), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(12167), Integer.valueOf(12221)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(10), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(12052), Integer.valueOf(12221)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(267), Integer.valueOf(10), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(12052), Integer.valueOf(12221)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(266), Integer.valueOf(10), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(12012), Integer.valueOf(12221)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(268), Integer.valueOf(66), Integer.valueOf(268), Integer.valueOf(67), Integer.valueOf(12221), Integer.valueOf(12222))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(8), Integer.valueOf(268), Integer.valueOf(67), Integer.valueOf(11984), Integer.valueOf(12222)); }}));
																		}
																		// s1 partial, s2 total: silver:core:map(\res::T ->
																		// decorate res with {allInhs}.s2Name,
																		// s1.partialTranslation). Since s2 always succeeds,
																		// map only lifts its result into the Maybe-shaped
																		// value that s1 gives.
																		if (scrutinee) {
																			// Here the lambda comes first and
																			// s1.partialTranslation second, the reverse of the
																			// bind case above, matching map's argument order.
																			return new PapplicationExpr(
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PbaseExpr(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameCons(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(258), Integer.valueOf(14), Integer.valueOf(11688), Integer.valueOf(11694))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(258), Integer.valueOf(14), Integer.valueOf(11688), Integer.valueOf(11694)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(14), Integer.valueOf(258), Integer.valueOf(15), Integer.valueOf(11694), Integer.valueOf(11695))); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameCons(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(15), Integer.valueOf(258), Integer.valueOf(19), Integer.valueOf(11695), Integer.valueOf(11699))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(15), Integer.valueOf(258), Integer.valueOf(19), Integer.valueOf(11695), Integer.valueOf(11699)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(19), Integer.valueOf(258), Integer.valueOf(20), Integer.valueOf(11699), Integer.valueOf(11700))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("map"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(20), Integer.valueOf(258), Integer.valueOf(23), Integer.valueOf(11700), Integer.valueOf(11703))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(20), Integer.valueOf(258), Integer.valueOf(23), Integer.valueOf(11700), Integer.valueOf(11703)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(20), Integer.valueOf(258), Integer.valueOf(23), Integer.valueOf(11700), Integer.valueOf(11703)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(15), Integer.valueOf(258), Integer.valueOf(23), Integer.valueOf(11695), Integer.valueOf(11703)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(258), Integer.valueOf(23), Integer.valueOf(11688), Integer.valueOf(11703)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(258), Integer.valueOf(23), Integer.valueOf(11688), Integer.valueOf(11703)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(23), Integer.valueOf(258), Integer.valueOf(24), Integer.valueOf(11703), Integer.valueOf(11704))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PsnocAppExprs(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PoneAppExprs(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PpresentAppExpr(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Plambda_c(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLambda_kwd(new StringCatter("\\"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(10), Integer.valueOf(259), Integer.valueOf(11), Integer.valueOf(11715), Integer.valueOf(11716))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PproductionRHSCons(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PproductionRHSElem(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("res"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(12), Integer.valueOf(259), Integer.valueOf(15), Integer.valueOf(11717), Integer.valueOf(11720))); }}),
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(12), Integer.valueOf(259), Integer.valueOf(15), Integer.valueOf(11717), Integer.valueOf(11720)); }})); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColonColon_t(new StringCatter("::"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(15), Integer.valueOf(259), Integer.valueOf(17), Integer.valueOf(11720), Integer.valueOf(11722))); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PtyperepTypeExpr(
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}),
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Alocation)Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(12), Integer.valueOf(259), Integer.valueOf(109), Integer.valueOf(11717), Integer.valueOf(11814)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PproductionRHSNil(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(109), Integer.valueOf(259), Integer.valueOf(109), Integer.valueOf(11814), Integer.valueOf(11814)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(12), Integer.valueOf(259), Integer.valueOf(109), Integer.valueOf(11717), Integer.valueOf(11814)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TArrow_t(new StringCatter("->"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(110), Integer.valueOf(259), Integer.valueOf(112), Integer.valueOf(11815), Integer.valueOf(11817))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Paccess(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PdecorateExprWith(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(12), Integer.valueOf(260), Integer.valueOf(20), Integer.valueOf(11830), Integer.valueOf(11838))); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PbaseExpr(
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
											new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
												new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("res"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(21), Integer.valueOf(260), Integer.valueOf(24), Integer.valueOf(11839), Integer.valueOf(11842))); }}),
												new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(21), Integer.valueOf(260), Integer.valueOf(24), Integer.valueOf(11839), Integer.valueOf(11842)); }})); }}),
											new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(21), Integer.valueOf(260), Integer.valueOf(24), Integer.valueOf(11839), Integer.valueOf(11842)); }})); }}),
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(21), Integer.valueOf(260), Integer.valueOf(24), Integer.valueOf(11839), Integer.valueOf(11842)); }})); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TWith_kwd(new StringCatter("with"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(25), Integer.valueOf(260), Integer.valueOf(29), Integer.valueOf(11843), Integer.valueOf(11847))); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLCurly_t(new StringCatter("{"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(30), Integer.valueOf(260), Integer.valueOf(31), Integer.valueOf(11848), Integer.valueOf(11849))); }}),
									Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRCurly_t(new StringCatter("}"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(51), Integer.valueOf(260), Integer.valueOf(52), Integer.valueOf(11869), Integer.valueOf(11870))); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(12), Integer.valueOf(260), Integer.valueOf(52), Integer.valueOf(11830), Integer.valueOf(11870)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(52), Integer.valueOf(260), Integer.valueOf(53), Integer.valueOf(11870), Integer.valueOf(11871))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameAttrOccur(
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
											new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(53), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(11871), Integer.valueOf(11884)); }})); }}),
										new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(53), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(11871), Integer.valueOf(11884)); }})); }}),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(53), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(11871), Integer.valueOf(11884)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(12), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(11830), Integer.valueOf(11884)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(10), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(11715), Integer.valueOf(11884)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(10), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(11715), Integer.valueOf(11884)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(10), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(11715), Integer.valueOf(11884)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TComma_t(new StringCatter(","), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(260), Integer.valueOf(66), Integer.valueOf(260), Integer.valueOf(67), Integer.valueOf(11884), Integer.valueOf(11885))); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(261), Integer.valueOf(10), Integer.valueOf(261), Integer.valueOf(38), Integer.valueOf(11896), Integer.valueOf(11924)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(259), Integer.valueOf(10), Integer.valueOf(261), Integer.valueOf(38), Integer.valueOf(11715), Integer.valueOf(11924)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(261), Integer.valueOf(38), Integer.valueOf(261), Integer.valueOf(39), Integer.valueOf(11924), Integer.valueOf(11925))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(261), Integer.valueOf(39), Integer.valueOf(11688), Integer.valueOf(11925)); }}));
																		}
																		return (NExpr) innerMatchFail.eval();
																	}
																}.eval(context, (Boolean) s2TotalScrutinee.eval());
															}
														}).eval();
													}
													// s1 is total: its totalTranslation is decorated
													// directly, with no Maybe wrapping around s1's step.
													if (scrutinee) {
														return (NExpr) new Thunk(new Thunk.Evaluable<NExpr>() {
															@Override
															public final NExpr eval() {
																final Thunk<NExpr> innerMatchFail = new Thunk(new Thunk.Evaluable<NExpr>() {
																	@Override
																	public final NExpr eval() {
																		return (NExpr) matchFail.eval();
																	}
																});
																return new PatternLazy<Boolean, NExpr>() {
																	@Override
																	public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
																		Boolean scrutinee = scrutineeIter;
																		// s1 total, s2 partial: decorate s1.totalTranslation
																		// with {allInhs}.s2Name. s2's attribute already
																		// yields the partial result, so nothing else is
																		// wrapped around it.
																		if (!scrutinee) {
																			// Paccess reads s2Name from the decorated total
																			// translation of s1; the attribute name is produced
																			// by makeName from the s2Name local.
																			return new Paccess(
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PdecorateExprWith(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(16), Integer.valueOf(11553), Integer.valueOf(11561))); }}),
				context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TWith_kwd(new StringCatter("with"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(44), Integer.valueOf(254), Integer.valueOf(48), Integer.valueOf(11589), Integer.valueOf(11593))); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLCurly_t(new StringCatter("{"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(49), Integer.valueOf(254), Integer.valueOf(50), Integer.valueOf(11594), Integer.valueOf(11595))); }}),
				Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRCurly_t(new StringCatter("}"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(70), Integer.valueOf(254), Integer.valueOf(71), Integer.valueOf(11615), Integer.valueOf(11616))); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(71), Integer.valueOf(11553), Integer.valueOf(11616)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(71), Integer.valueOf(254), Integer.valueOf(72), Integer.valueOf(11616), Integer.valueOf(11617))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameAttrOccur(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(72), Integer.valueOf(254), Integer.valueOf(85), Integer.valueOf(11617), Integer.valueOf(11630)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(72), Integer.valueOf(254), Integer.valueOf(85), Integer.valueOf(11617), Integer.valueOf(11630)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(72), Integer.valueOf(254), Integer.valueOf(85), Integer.valueOf(11617), Integer.valueOf(11630)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(85), Integer.valueOf(11553), Integer.valueOf(11630)); }}));
																		}
																		// Both children total: silver:core:just(decorate
																		// s1.totalTranslation with {allInhs}.s2Name). The
																		// access itself cannot fail, and just wraps it so
																		// that partialTranslation still has the Maybe shape.
																		if (scrutinee) {
																			// The qualified name is built from three name parts,
																			// silver, core and just, joined with colons, and is
																			// applied to a single argument list holding the
																			// access.
																			return new PapplicationExpr(
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PbaseExpr(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameCons(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(8), Integer.valueOf(250), Integer.valueOf(14), Integer.valueOf(11400), Integer.valueOf(11406))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(8), Integer.valueOf(250), Integer.valueOf(14), Integer.valueOf(11400), Integer.valueOf(11406)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(14), Integer.valueOf(250), Integer.valueOf(15), Integer.valueOf(11406), Integer.valueOf(11407))); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameCons(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(15), Integer.valueOf(250), Integer.valueOf(19), Integer.valueOf(11407), Integer.valueOf(11411))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(15), Integer.valueOf(250), Integer.valueOf(19), Integer.valueOf(11407), Integer.valueOf(11411)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(19), Integer.valueOf(250), Integer.valueOf(20), Integer.valueOf(11411), Integer.valueOf(11412))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PnameIdLower(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(20), Integer.valueOf(250), Integer.valueOf(24), Integer.valueOf(11412), Integer.valueOf(11416))); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(20), Integer.valueOf(250), Integer.valueOf(24), Integer.valueOf(11412), Integer.valueOf(11416)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(20), Integer.valueOf(250), Integer.valueOf(24), Integer.valueOf(11412), Integer.valueOf(11416)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(15), Integer.valueOf(250), Integer.valueOf(24), Integer.valueOf(11407), Integer.valueOf(11416)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(8), Integer.valueOf(250), Integer.valueOf(24), Integer.valueOf(11400), Integer.valueOf(11416)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(8), Integer.valueOf(250), Integer.valueOf(24), Integer.valueOf(11400), Integer.valueOf(11416)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(24), Integer.valueOf(250), Integer.valueOf(25), Integer.valueOf(11416), Integer.valueOf(11417))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PoneAppExprs(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PpresentAppExpr(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Paccess(
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PdecorateExprWith(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(25), Integer.valueOf(250), Integer.valueOf(33), Integer.valueOf(11417), Integer.valueOf(11425))); }}),
							context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TWith_kwd(new StringCatter("with"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(61), Integer.valueOf(250), Integer.valueOf(65), Integer.valueOf(11453), Integer.valueOf(11457))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLCurly_t(new StringCatter("{"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(66), Integer.valueOf(250), Integer.valueOf(67), Integer.valueOf(11458), Integer.valueOf(11459))); }}),
							Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRCurly_t(new StringCatter("}"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(87), Integer.valueOf(250), Integer.valueOf(88), Integer.valueOf(11479), Integer.valueOf(11480))); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(25), Integer.valueOf(250), Integer.valueOf(88), Integer.valueOf(11417), Integer.valueOf(11480)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(88), Integer.valueOf(250), Integer.valueOf(89), Integer.valueOf(11480), Integer.valueOf(11481))); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameAttrOccur(
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
									new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(89), Integer.valueOf(250), Integer.valueOf(102), Integer.valueOf(11481), Integer.valueOf(11494)); }})); }}),
								new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(89), Integer.valueOf(250), Integer.valueOf(102), Integer.valueOf(11481), Integer.valueOf(11494)); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(89), Integer.valueOf(250), Integer.valueOf(102), Integer.valueOf(11481), Integer.valueOf(11494)); }})); }}),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(25), Integer.valueOf(250), Integer.valueOf(102), Integer.valueOf(11417), Integer.valueOf(11494)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(25), Integer.valueOf(250), Integer.valueOf(102), Integer.valueOf(11417), Integer.valueOf(11494)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(25), Integer.valueOf(250), Integer.valueOf(102), Integer.valueOf(11417), Integer.valueOf(11494)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(102), Integer.valueOf(250), Integer.valueOf(103), Integer.valueOf(11494), Integer.valueOf(11495))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(250), Integer.valueOf(8), Integer.valueOf(250), Integer.valueOf(103), Integer.valueOf(11400), Integer.valueOf(11495)); }}));
																		}
																		return (NExpr) innerMatchFail.eval();
																	}
																}.eval(context, (Boolean) s2TotalScrutinee.eval());
															}
														}).eval();
													}
													// Outer fallback, used when neither branch on s1's
													// flag returns.
													return (NExpr) matchFail.eval();
												}
											}.eval(context, (Boolean) s1TotalScrutinee.eval());
										}
									}).eval();
								}
							}).eval();
						}
					}).eval();
				}
			};
		// Local totalTrans is decorate s1.totalTranslation with {allInhs}.s2Name, the same access
		// as the partial case where s1 is total. totalTranslation reuses it so that the expression
		// is built once per node.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_271_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The decorate target is s1's totalTranslation, read lazily, so s1's total
					// form is demanded only when this local is.
					return new Paccess(
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PdecorateExprWith(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(6), Integer.valueOf(273), Integer.valueOf(14), Integer.valueOf(12291), Integer.valueOf(12299))); }}),
				context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TWith_kwd(new StringCatter("with"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(42), Integer.valueOf(273), Integer.valueOf(46), Integer.valueOf(12327), Integer.valueOf(12331))); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TLCurly_t(new StringCatter("{"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(47), Integer.valueOf(273), Integer.valueOf(48), Integer.valueOf(12332), Integer.valueOf(12333))); }}),
				Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TRCurly_t(new StringCatter("}"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(68), Integer.valueOf(273), Integer.valueOf(69), Integer.valueOf(12353), Integer.valueOf(12354))); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(6), Integer.valueOf(273), Integer.valueOf(69), Integer.valueOf(12291), Integer.valueOf(12354)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(69), Integer.valueOf(273), Integer.valueOf(70), Integer.valueOf(12354), Integer.valueOf(12355))); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameAttrOccur(
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new PqNameId(
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
						new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(70), Integer.valueOf(273), Integer.valueOf(83), Integer.valueOf(12355), Integer.valueOf(12368)); }})); }}),
					new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(70), Integer.valueOf(273), Integer.valueOf(83), Integer.valueOf(12355), Integer.valueOf(12368)); }})); }}),
				new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(70), Integer.valueOf(273), Integer.valueOf(83), Integer.valueOf(12355), Integer.valueOf(12368)); }})); }}),
			new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(273), Integer.valueOf(6), Integer.valueOf(273), Integer.valueOf(83), Integer.valueOf(12291), Integer.valueOf(12368)); }}));
				}
			};
		// totalTranslation uses totalTrans as it stands when s2Total holds. Otherwise it passes
		// the output element's typerep and totalTrans to asTotal. Only the chosen branch is
		// evaluated, so asTotal and the frame lookup are skipped when s2 is total.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// localDecorated gives the decorated local, and undecorate turns it back into
					// the plain NExpr that the attribute returns. The asTotal branch instead
					// passes a lazy undecorating view of the same local.
					return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_213_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence)).booleanValue() ? (NExpr) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_271_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence).undecorate() : PasTotal.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_271_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence)));
				}
			};
	}

	/**
	 * Reflection entry point for this production: it rebuilds nodes from AST values or from raw
	 * arrays, and it reports the production's name, signature, child and annotation counts, and
	 * tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Psequence> {
		@Override
		public Psequence reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Requires one AST per annotation name; as a Java assert it is checked only when
			// assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			// Positions in annotationASTs: genName at 0 and location at 1, in the order that the
			// expected-name check enforces.
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Rejects a request whose expected type cannot unify with StrategyExpr before any
			// child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:sequence AST.");
			}
			
			// Exactly two child ASTs are required; one or three fail here with the count in the
			// message.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected 2 child(ren), but got " + childASTs.length + ".");
			}
			
			// Arrays.equals is order-sensitive, so the names must be exactly genName then
			// location; a swapped or a missing entry fails.
			String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_s1 = null;
			Object c_s2 = null;
			// Each child is reified as StrategyExpr from the AST at its index. A failure is
			// wrapped with the production name, child name, child count and index, here s1 at 0 of
			// 2.
			try {
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			}
			catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s1", 2, 0, e);}
			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
			}
			catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s2", 2, 1, e);}
			// The annotations are reified after both children, genName as a String and location as
			// a silver:core:Location, each wrapped with its annotation name on failure.
			Object a_silver_compiler_extension_strategyattr_genName = null;
			Object a_silver_core_location = null;
			try {
				a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			}
			catch (SilverException e) {throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:compiler:extension:strategyattr:genName", e);}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			}
			catch (SilverException e) {throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:core:location", e);}
			// All four parts are ready; the node is built through the origin-less constructor.
			return new Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		/**
		 * Positional construction without type checks: children[0] and [1] become s1 and s2, and
		 * annos[0] and [1] become genName and location. Shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public Psequence constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_s1 = children[counter];
			counter++;
			Object c_s2 = children[counter];
			counter++;
			// The counter restarts at zero because annotations are indexed separately from
			// children.
			counter = 0;
			Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:sequence";
		}
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		/**
		 * Signature text shown for reflection: top with two StrategyExpr children, s1 and s2.
		 */
		public String getTypeUnparse() {
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 2;
		}
		/**
		 * Returns the inherited-attribute name list reached through this class's occurs_inh, which
		 * is not defined in this class.
		 */
		public String[] getOccursInh() {
			return Psequence.occurs_inh;
		}
		public String[] getChildTypes() {
			return Psequence.childTypes;
		}
		/**
		 * Exposes the shared per-child rows, which contain only the two outerAttr equations.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return Psequence.childInheritedAttributes;
		}
	}

	/**
	 * Gives the single shared Prodleton; every instance returns the same object.
	 */
	public RTTIManager.Prodleton<Psequence> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-value view of the production. Positional arguments are the two children, and
	 * annotations are the named genName and location.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The order must match the constructor: children first, then genName, then location.
			// Extra array entries are ignored.
			return new Psequence(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type StrategyExpr -> StrategyExpr -> String -> Location -> StrategyExpr,
			// with two positional parameters and the named genName and location, in the same order
			// as getType's and reify's annotation names.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			// Prints the full production name, the same text that getName returns.
			return "silver:compiler:extension:strategyattr:sequence";
		}
	}

}
