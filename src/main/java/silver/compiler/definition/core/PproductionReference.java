/*
 * Models an expression node that refers to a production through a single decorated name child `q`
 * plus a `silver:core:location` annotation, and supplies its attribute equations. Nodes are built
 * by the constructors, by `Factory.invoke`, by `Prodleton.constructDirect`, or by
 * `Prodleton.reify` from an AST after checking its shape. The static `Lazy` tables are shared by
 * every instance: the getters only index into them, and `initProductionAttributeDefinitions` fills
 * the entries this production defines. Until that method runs, those entries stay null. The
 * equations chain together: `typerep` and `contexts` both read the local `typeScheme`, which comes
 * from the name child's lookup.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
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

import silver.compiler.definition.type.PperformContextSubstitution;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.util.treeset.PfromList;

public final class PproductionReference extends NExpr {
	/**
	 * Index of the only child; the attribute equations reach the name child through
	 * `childDecorated(i_q)`.
	 */
	public static final int i_q = 0;
	
	/**
	 * One entry per child, here null for `q`; `Prodleton.getChildTypes` hands this array out.
	 */
	public static final String[] childTypes = { null, };
	
/**
 * The local count comes from `Init`, so `occurs_local`, `localAttributes` and
 * `localInheritedAttributes` all share the same key range.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionReference;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by the inherited and synthesized counts of the `Expr` nonterminal, so attribute indices
 * from `Init` for `Expr` index these arrays directly.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * One row per child, sized by `QName`'s inherited-attribute count, because child 0 is a `QName`.
 */
public static final Lazy[][] childInheritedAttributes = { new Lazy[NQName.num_inh_attrs], };
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Only the outer dimension is allocated here; each inner row stays null until it is assigned.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One entry per child; `q` gets -1.
 */
public static final int[] childInhContextTypeVars = {
	-1,
};
	public static final int[] localInhContextTypeVars  = new int[num_local_attrs];
	
	/**
	 * Holds either an undemanded value or, after `getChild_q` has run, the `DecoratedNode` it
	 * produced.
	 */
	private Object child_q;
	
	/**
	 * The location is forwarded to the `NExpr` constructor; `c_q` is stored as given, without
	 * forcing it.
	 */
	public PproductionReference(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
		super(a_silver_core_location); // pass on the location
		this.child_q = c_q;
	}
	public PproductionReference(final Object c_q, final Object a_silver_core_location) {
		this(null, c_q, a_silver_core_location);
	}
	
	/**
	 * Forces the child once and stores the result back, so later calls return the same
	 * `DecoratedNode` without demanding again.
	 */
	public final DecoratedNode getChild_q() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_q);
		child_q = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null rather than throwing.
		switch(index) {
			case 0: return getChild_q();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value as is, without forcing it, unlike `getChild`.
		switch(index) {
			case 0: return child_q;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Because `hasForward` returns false, reaching this method is an internal inconsistency, so it
	 * only throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionReference erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return PproductionReference.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PproductionReference.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:definition:core:productionReference";
	}
	
	/**
	 * Checks that the demanded child's runtime type unifies with `Decorated QName`. A failed
	 * unification or any `SilverException` is rethrown as a `TraceException` naming child `q`; on
	 * success the production's type is always `Expr`.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(
				new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")),
				Reflection.getType(getChild_q())
			)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:productionReference'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
public static final RTTIManager.Prodleton<PproductionReference> prodleton = new Prodleton();
@Override
	public RTTIManager.Prodleton<PproductionReference> getProdleton() {
	return prodleton; }
public static final class Prodleton extends RTTIManager.Prodleton<PproductionReference> {

	@Override
	public final PproductionReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		
		int ia_silver_core_location = 0;
		
		{
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// For example, a `resultType` of `Expr` passes this check, while a `resultType` of
			// `QName` fails to unify and raises the error before any child is examined.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionReference AST.");
			}
		}
		
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:definition:core:productionReference expected 1 child(ren), but got " + childASTs.length + ".");
		}
		
		{
			final String[] expectedAnnotationNames = { "silver:core:location", };
			// `Arrays.equals` needs exactly the one name in this position, so an empty annotation
			// array or one with an extra name is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:productionReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		
		Object c_q = null;
		Object a_silver_core_location = null;
		
		try {
			{
				// The child is reified at type `Decorated QName`, which matches the unification
				// check in `getType`.
				c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			}
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:productionReference", "q", 1, 0, e);
		}
		
		try {
			{
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionReference", "silver:core:location", e);
		}
		
		return new PproductionReference(
			c_q,
			a_silver_core_location
		);
	}
	
	@Override
	public final PproductionReference constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_q = (Object) children[counter];
		++counter;
		
		counter = 0;
		final Object a_silver_core_location = (Object) annos[counter];
		++counter;
		
		return new PproductionReference(
			c_q,
			a_silver_core_location
		);
	}
	
	@Override public String getName() { return "silver:compiler:definition:core:productionReference"; }
	@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
	@Override public String getTypeUnparse() { return "top::Expr ::= q::PartiallyDecorated QName "; }
	@Override public int getChildCount() { return 1; }
	@Override public int getAnnoCount() { return 1; }
	@Override public String[] getOccursInh() { return occurs_inh; }
	@Override public String[] getChildTypes() { return childTypes; }
	@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
	@Override
	public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// `originCtx` is not passed on; the node is built from the first child and the first
		// annotation only.
		return new PproductionReference(children[0], annotations[0]);
	}
	
	@Override
	public final AppTypeRep getType() {
		// A curried type: a one-child function with a named `location` argument is applied to
		// `Decorated QName`, then to `Location`, and yields `Expr`.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(
				new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	
	@Override
	public final String toString() {
		return "silver:compiler:definition:core:productionReference";
	}
}

static void initProductionAttributeDefinitions() {
	{
			// `unparse` of the expression is the name child's own `unparse`, with nothing added.
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				}
			};
	}
	{
			// `freeVars` is a collection attribute, so the `CAfreeVars` object is created only if
			// the slot is still null. The base value is then set on it, and that base value is a
			// set built from a one-element list holding the child's `name`, ordered by string
			// ordering. For example, a name `foo` gives the set `{foo}`.
			if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
				synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
			;((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PfromList.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new Thunk(
							new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
								}
							}));
				}
				});
	}
	{
			// The local `typeScheme` is found by taking the name child's `lookupValue` result,
			// treating it as a decorated node, and reading its `typeScheme`.
			localAttributes[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_productionReference] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
				}
			};
	}
	{
			// The expression's `typerep` is the `typerep` of the decorated local `typeScheme`
			// `PolyType`, so it depends on the lookup done at 288.
			synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_productionReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
				}
			};
	}
	{
			// Maps `performContextSubstitution` over the `PolyType`'s `contexts`, with the
			// argument at position 1 already filled by the inherited `finalSubst`. The mapped list
			// is then passed to the global `foldContexts` factory to build the local `contexts`
			// value. Each step is wrapped in a `Thunk`, so nothing is computed until the local is
			// demanded.
			localAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_productionReference] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((NodeFactory)silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(
							new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(
											new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return PperformContextSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr)});
												}
											}), new Thunk(
											new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_productionReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
												}
											})}, null);
								}
							})}, null);
				}
			};
	}
	{
			// Supplies the `env` inherited attribute to the local `contexts` value by passing
			// through the `env` this expression inherits.
			localInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_productionReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
				}
			};
	}
}
}
