/*
 * Represents one use of the check production: a TypeCheck node with two Type children, l and r,
 * that may be held as unevaluated thunks until first read. All check nodes share the static
 * tables. initProductionAttributeDefinitions fills synthesizedAttributes with the equations for
 * upSubst, typeerror, leftpp and rightpp, and the decorator evaluates them against a DecoratedNode
 * context. Nodes come from the constructors, from Factory.invoke, or from Prodleton, which
 * rebuilds a node from an AST after checking its type, child count and annotations.
 */
package silver.compiler.analysis.typechecking.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node for the check production: a TypeCheck that the two types l and r unify under the incoming
 * substitution.
 */
public final class Pcheck extends NTypeCheck {
	/**
	 * These child indices are the ones used by getChild, getChildLazy and the equations'
	 * childDecoratedLazy(0) and childDecoratedLazy(1) calls.
	 */
	public static final int i_l = 0;
	public static final int i_r = 1;
	/**
	 * Declared types of l and r in index order, returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_typechecking_core_check;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Nothing in this class fills this table, since the production does not forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeCheck.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeCheck.num_syn_attrs];
	/**
	 * There is one table of inherited equations per child, allocated in the static block below
	 * with NType's inherited count because both children are Types.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	/**
	 * Holds either an already computed NType or a thunk. getChild_l replaces it with the forced
	 * value.
	 */
	private Object child_l;
	private Object child_r;
	/**
	 * Children are stored exactly as given, possibly as thunks, so nothing is evaluated at
	 * construction.
	 */
	public Pcheck(final NOriginInfo origin, final Object c_l, final Object c_r) {
		this.child_l = c_l;
		this.child_r = c_r;
	}
	public Pcheck(final Object c_l, final Object c_r) {
		this(null, c_l, c_r);
	}
	public final silver.compiler.definition.type.NType getChild_l() {
		// The value from Util.demand is cast to NType and written back, so later calls find the
		// evaluated child and getChildLazy then returns it too.
		final silver.compiler.definition.type.NType o = (silver.compiler.definition.type.NType) common.Util.demand(child_l);
		child_l = o;
		return o;
	}
	public final silver.compiler.definition.type.NType getChild_r() {
		final silver.compiler.definition.type.NType o = (silver.compiler.definition.type.NType) common.Util.demand(child_r);
		child_r = o;
		return o;
	}
	/**
	 * An index outside 0..1 gives null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_l();
			case 1: return this.getChild_r();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so a child that was never read is still its
	 * thunk.
	 */
	public Object getChildLazy(final int i) {
		switch (i){
			case 0: return this.child_l;
			case 1: return this.child_r;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * check never forwards. evalForward below only throws, to flag a caller that ignored this
	 * answer.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:typechecking:core:check erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:analysis:typechecking:core:check";
	}
	/**
	 * Checks at run time that both children really are Types, forcing each one through its getter,
	 * and then returns the TypeCheck type. A failed unification, or any SilverException inside, is
	 * rethrown as a TraceException that names the child.
	 */
	public final TypeRep getType() {
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), (common.Reflection.getType(this.getChild_l())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:typechecking:core:check'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), (common.Reflection.getType(this.getChild_r())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:compiler:analysis:typechecking:core:check'", e);
		}
		// This line is reached only when both children unified with Type.
		return new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
	}
	public static final RTTIManager.Prodleton<Pcheck> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pcheck> {
		@Override
		public Pcheck reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:typechecking:core:check AST.");
			}
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:check expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The names are compared with an empty array, so any annotation name at all is
			// rejected. One stray name gives a message listing it against "no" expected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:check expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_l = null;
			try {
				c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:check", "l", 2, 0, e);
			}
			Object c_r = null;
			try {
				c_r = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:check", "r", 2, 1, e);
			}
			return new Pcheck(c_l, c_r);
		}}
		@Override
		public Pcheck constructDirect(final Object[] children, final Object[] annos) {{
			int counter = 0;
			final Object c_l = children[counter++];
			final Object c_r = children[counter++];
			counter = 0;
			return new Pcheck(c_l, c_r);
		}}
		public String getName() {
			return "silver:compiler:analysis:typechecking:core:check";
		}
		public RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() {
			return NTypeCheck.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::TypeCheck ::= l::Type r::Type ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return Pcheck.occurs_inh;
		}
		public String[] getChildTypes() {
			return Pcheck.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return Pcheck.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<Pcheck> getProdleton() {
		return prodleton;
	}
	static void initProductionAttributeDefinitions() {
		// upSubst composes the incoming downSubst, with its failure flag cleared, with the
		// substitution from unifying the two sides after downSubst is applied to each.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Both arguments to composeSubst are thunks, so unify and the two performSubstitution
			// calls run only when the composition demands them. All three uses read downSubst
			// lazily through contextInheritedLazy.
			return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return silver.compiler.definition.type.PignoreFailure.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return silver.compiler.definition.type.Punify.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// Each child is undecorated before substitution, so unify compares plain Types with
			// downSubst already applied to both sides.
			return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}}));
		}}));
		}};
		// typeerror holds when the unification failed and neither side is already an error type,
		// so an operand that failed earlier reports no second error here.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// upSubst is decorated with this node as context so that its failure flag can be read.
			// Because && short-circuits, the children's isError is consulted only when unification
			// failed. Example: l = Integer and r = String gives failure true with neither side
			// isError, so typeerror is true. With r an error type, typeerror is false.
			return Boolean.valueOf((Boolean) ((common.Decorable) context.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution) && !((Boolean) context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue() && !((Boolean) context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue());
		}};
		// leftpp and rightpp print each side under finalSubst, so the message shows the types as
		// solved after the whole pass.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// finalSubst, not downSubst or upSubst, is applied here, so leftpp cannot be computed
			// until the inherited finalSubst is supplied.
			return silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}}));
		}};
		// Same as leftpp, but for child 1, r.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}}));
		}};
	}
	/**
	 * Builds nodes for check used as a function value: children[0] and children[1] become l and r.
	 * originCtx and annotations are not read.
	 */
	public static final NodeFactory<NTypeCheck> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeCheck> {
		public final NTypeCheck invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pcheck(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// The curried form Type -> Type -> TypeCheck. The FunctionTypeRep has two positional
			// parameters and no named ones, and it is applied to each parameter type in turn and
			// then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
		}
		public final String toString() {
			return "silver:compiler:analysis:typechecking:core:check";
		}
	}
}
