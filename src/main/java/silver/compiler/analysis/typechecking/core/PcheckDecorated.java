/*
 * Implements a TypeCheck production with one Type child, l, whose attribute equations live in
 * static tables shared by every instance. initProductionAttributeDefinitions fills those tables. A
 * local attribute applies the inherited downSubst to l. upSubst composes downSubst, with its
 * failure ignored, with that local's unifyInstanceDecorated result, and typeerror reads upSubst's
 * failure flag. leftpp and rightpp give the two printable sides. Nodes come from the constructors,
 * from Factory, or from Prodleton through reify (from an AST) or constructDirect (from raw
 * arrays).
 */
package silver.compiler.analysis.typechecking.core;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PignoreFailure;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PprettyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Instances hold only the child; since every equation sits in a static array,
 * initProductionAttributeDefinitions must have run before any attribute of a decorated instance is
 * demanded, or the lookup finds a null slot.
 */
public final class PcheckDecorated extends NTypeCheck {
	public static final int i_l = 0;
	/**
	 * childTypes has one entry per child in child order; the local-attribute count comes from Init
	 * and sizes every local table below.
	 */
	public static final String[] childTypes= {"silver:compiler:definition:type:Type"};public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorated;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeCheck.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeCheck.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or, once getChild_l has run, the forced NType.
	 */
	private Object child_l;
	static {
		// Gives child l a slot array sized by NType's inherited-attribute count; without it
		// getChildInheritedAttributes(0) would return null.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}
	public PcheckDecorated(final NOriginInfo origin, final Object c_l) {
		
		this.child_l = c_l;
	}
	public PcheckDecorated(final Object c_l) {
		this(null, c_l);
	}
	/**
	 * Forces the stored value through Util.demand and writes the result back into child_l, so
	 * later calls and getChildLazy see the evaluated NType; the cast fails if the value is not an
	 * NType.
	 */
	public final NType getChild_l() {
		final NType o = (NType) common.Util.demand(child_l);
		child_l = o;
		return o;
	}

	/**
	 * Only index 0 exists; any other index yields null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_l();
			default: return null;
		}
	}
	/**
	 * Returns the field without forcing it, so the result is either a thunk or the NType already
	 * demanded.
	 */
	public Object getChildLazy(final int i) {
		switch (i){
			case 0: return this.child_l;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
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
	 * Always false, so evalForward, which throws, is never reached through normal forwarding
	 * checks.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:typechecking:core:checkDecorated erroneously claimed to forward");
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
		return "silver:compiler:analysis:typechecking:core:checkDecorated";
	}
	/**
	 * Forces child l, checks that its runtime type unifies with Type, and returns TypeCheck as
	 * this production's type.
	 */
	public final TypeRep getType() {
		try{
			// A SilverException raised while forcing or unifying the child is rethrown as a
			// TraceException naming child l, keeping the original as its cause.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), (common.Reflection.getType(this.getChild_l())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:typechecking:core:checkDecorated'", e);
		}
		return new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
	}
	public static final RTTIManager.Prodleton<PcheckDecorated> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PcheckDecorated> {
		/**
		 * reify checks in turn the requested result type, the child count and the annotation list
		 * before reifying child 0 as a Type, so the first mismatch decides the error reported.
		 */
		@Override
		public PcheckDecorated reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{

			assert(annotationNames.length == annotationASTs.length);

			final TypeRep givenType = new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");

			// unify can bind type variables in resultType, so a polymorphic request succeeds while
			// a different base type fails here.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:typechecking:core:checkDecorated AST.");
			}

			// Exactly one child AST is accepted; two children, for example, give "expected 1
			// child(ren), but got 2."
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorated expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all makes Arrays.equals false
			// and raises an error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorated expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_l = null;
			try {
				// A failure reifying the child is wrapped together with the production and child
				// names so the trace points at l.
				c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkDecorated", "l", 1, 0, e);
			}

			return new PcheckDecorated(c_l);
		}}

		/**
		 * constructDirect takes children[0] unchecked and possibly still lazy; annos is ignored
		 * because the production has no annotations.
		 */
		@Override
		public PcheckDecorated constructDirect(final Object[] children, final Object[] annos) {{
			int counter = 0;

			final Object c_l = children[counter++];counter = 0;
			return new PcheckDecorated(c_l);
		}}

		public String getName() {
			return "silver:compiler:analysis:typechecking:core:checkDecorated";
		}

		public RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() {
			return NTypeCheck.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::TypeCheck ::= l::Type ";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PcheckDecorated.occurs_inh;
		}

		public String[] getChildTypes() {
			return PcheckDecorated.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PcheckDecorated.childInheritedAttributes;
		}

	}

	public RTTIManager.Prodleton<PcheckDecorated> getProdleton() {
		return prodleton;
	}
	/**
	 * Each equation is an anonymous Lazy evaluated per decorated node through its context.
	 * Definition order here is free because evaluation happens on demand, even though upSubst
	 * reads the local slot and typeerror reads upSubst.
	 */
	static void initProductionAttributeDefinitions() {
		// The local attribute is child l with downSubst applied; the decorated child is passed
		// through Thunk.transformUndecorate so performSubstitution gets the undecorated Type.
		localAttributes[Init.silver_compiler_analysis_typechecking_core_Checking_sv_49_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorated] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}};
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Both arguments to composeSubst are thunks, so neither downSubst nor the local's
			// unification result is computed unless composeSubst demands it.
			return PcomposeSubst.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return PignoreFailure.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			// localDecorated yields the decorated local attribute so its synthesized
			// unifyInstanceDecorated can be read.
			return context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_49_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorated).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorated__ON__silver_compiler_definition_type_Type);
		}}));
		}};
		// typeerror is true only when upSubst reports failure and the refined type is not itself
		// an error: failure true with isError false gives true, and isError true gives false.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// upSubst is decorated with this context and no inherited attributes just to read
			// failure; && short-circuits, so isError is read only when failure is true.
			return Boolean.valueOf((Boolean) ((Decorable) context.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution) && !((Boolean) context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_49_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorated).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue());
		}};
		// leftpp pretty-prints child l after applying finalSubst, not downSubst, so it reflects
		// the substitution supplied at the end.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PprettyType.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		}}));
		}};
		// rightpp is fixed text that does not depend on the child.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("a decorated nonterminal");
		}};
	}
	public static final NodeFactory<NTypeCheck> factory = new Factory();

	public static final class Factory extends NodeFactory<NTypeCheck> {
		public final NTypeCheck invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; originCtx and annotations are not passed to the node.
			return new PcheckDecorated(children[0]);
		}
		public final AppTypeRep getType() {
			// Describes construction as a one-argument function from Type to TypeCheck with an
			// empty list of named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
		}
		public final String toString() {
			return "silver:compiler:analysis:typechecking:core:checkDecorated";
		}
	}

}
