/*
 * Models one production of the BlockContext nonterminal, with two children (a NamedSignature and a
 * ProductionGraph) and one annotation, sourceGrammar. Instances are built through the
 * constructors, Factory.invoke, Prodleton.constructDirect, or Prodleton.reify. Prodleton.reify
 * first checks the result type, the child count and the annotation names of an AST. Children are
 * kept as given and forced on first access through the getters, which cache the forced value.
 * Attribute equations live in static Lazy tables shared by every instance, and their synthesized
 * entries stay null until initProductionAttributeDefinitions fills them.
 */
package silver.compiler.definition.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PfunctionContext extends NBlockContext {

	/**
	 * Child positions used by childDecorated and by the childInheritedAttributes table; they must
	 * match the order in getChild, getChildLazy and the constructors.
	 */
	public static final int i_sig = 0;
	public static final int i_g = 1;

	public static final String[] childTypes = new String[] {
	  "silver:compiler:definition:env:NamedSignature",
	  "silver:compiler:definition:flow:driver:ProductionGraph"
	};

	/**
	 * occurs_local has one name slot per local attribute, and getNameOfLocalAttr reads from it by
	 * index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionContext;
	public static final String[] occurs_local  = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set of equations,
	 * indexed by BlockContext attribute numbers.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NBlockContext.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];

	/**
	 * One inner table per child, each sized by that child's own nonterminal inherited-attribute
	 * count in the static block below.
	 */
	public static final Lazy[][]  childInheritedAttributes = new Lazy[2][];
	public static final Lazy[]    localAttributes          = new Lazy[num_local_attrs];
	public static final Lazy[][]  localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 , -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs] ;

	static {
		childInheritedAttributes[i_sig] = new Lazy[NNamedSignature.num_inh_attrs];
		childInheritedAttributes[i_g] = new Lazy[NProductionGraph.num_inh_attrs];
	}

	/**
	 * Holds either the value passed in or a value still to be forced; Util.demand resolves it.
	 */
	private Object sig;
	public final NNamedSignature getChild_sig() {
		NNamedSignature result = (NNamedSignature)Util.demand(sig);
		// Overwrites the field with the forced result so later calls skip demanding it again.
		sig = result;
		return result;
	}

	private Object g;
	public final NProductionGraph getChild_g() {
		NProductionGraph result = (NProductionGraph)Util.demand(g);
		g = result;
		return result;
	}

	@Override
	public final Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_sig();
			case 1: return this.getChild_g();
			// An index outside 0..1 yields null instead of throwing.
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
			// Returns the raw field without forcing it, so the result may still be unevaluated.
			case 0: return this.sig;
			case 1: return this.g;
			default: return null;
		}
	}

	public static final RTTIManager.Prodleton<PfunctionContext> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionContext> {

		public final PfunctionContext reify(
				final NAST origAST,
				final ConsCell rules,
				final TypeRep resultType,
				final NAST[] childASTs,
				final String[] annotationNames,
				final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise a length mismatch surfaces
			// later.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType;
			// Zero is correct because the Arrays.equals check below admits exactly one annotation,
			// sourceGrammar, at position 0.
			int sourceGrammarIndex = 0;

			givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
			// Unification lets a caller ask for a more general result type; if the requested type
			// cannot unify with BlockContext, reification stops here.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionContext AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:core:functionContext expected 2 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] {  "silver:compiler:definition:env:sourceGrammar" };
			// Requires the exact names in the exact order. For example, an AST with no annotations
			// fails here and reports "none" as what it got.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:functionContext expected " + Util.namesToString(expectedAnnotationNames, "no") +" annotation(s), but got " + Util.namesToString(annotationNames, "none")+ ".");
			}
			Object sig = null;
			try {
			    sig = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
			} catch (SilverException e) {
				// Wraps the child's failure with the production name, the child name, the child
				// total (2) and this child's index (0), so the trace shows where reification
				// failed.
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionContext", "sig", 2, 0, e);
			}
			Object g = null;
			try {
			    g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionContext", "g", 2, 1, e);
			}
			Object sourceGrammar = null;
			try {
			    // The annotation is reified as a String, matching the last argument type in
			    // Factory.getType.
			    sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:functionContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			return new PfunctionContext(sig, g, sourceGrammar);
		}

		/**
		 * Performs no checks: it expects children in the order sig, g and annotations starting
		 * with sourceGrammar, and it reads only those positions.
		 */
		public final PfunctionContext constructDirect(final Object[] children, final Object[] annotations) {
			int childCounter = 0;
			Object sig = children[childCounter];
			childCounter++;
			Object g = children[childCounter];
			childCounter++;
			// Resets the counter because annotations are indexed from their own array, starting at
			// 0.
			childCounter = 0;
			Object sourceGrammar = annotations[childCounter];
			childCounter++;
			return new PfunctionContext(sig, g, sourceGrammar);
		}

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:functionContext";
		}
		@Override
		public final RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
			return NBlockContext.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() {
			return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph ";
		}

		@Override
		public final int getChildCount() {
			return 2;
		}
		@Override
		public final int getAnnoCount() {
			return 1;
		}
		@Override
		public final String[] getOccursInh() {
			return NBlockContext.occurs_inh;
		}
		@Override
		public final String[] getChildTypes() {
			return PfunctionContext.childTypes;
		}
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return PfunctionContext.childInheritedAttributes;
		}

	}

	/**
	 * This production defines all of its attributes directly, so evalForward should never be
	 * reached and throws if it is.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final Node evalForward(final DecoratedNode context) {
		  throw new SilverInternalError("Production silver:compiler:definition:core:functionContext erroneously claimed to forward");
	}

	@Override public final RTTIManager.Prodleton<PfunctionContext> getProdleton() { return prodleton; }

	@Override public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override public final Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }

	@Override public final Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * The sourceGrammar annotation goes to NBlockContext, and the children are stored unforced.
	 */
	public PfunctionContext(final NOriginInfo origin, final Object sig, final Object g, final Object sourceGrammar) {
		super(sourceGrammar);
		this.sig = sig;
		this.g = g;
	}

	public PfunctionContext(final Object sig, final Object g, final Object sourceGrammar) {
		this(null, sig, g, sourceGrammar);
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:functionContext";
	}

	/**
	 * Computing the type forces both children and checks each one against its declared type. A
	 * failure is rethrown as a TraceException that names the child. The result is always the fixed
	 * BlockContext type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_sig()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:core:functionContext'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(getChild_g()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:functionContext'", e);
		}
		return new BaseTypeRep( "silver:compiler:definition:core:BlockContext");
	}

	public static final NodeFactory<NBlockContext> factory = new Factory();

	public static final class Factory extends NodeFactory<NBlockContext> {
		@Override
		public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional convention as constructDirect: children 0 and 1, then
			// annotation 0.
			return new PfunctionContext(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type, built from a function over two children with the named annotation
			// sourceGrammar. It is applied to NamedSignature, ProductionGraph and String, and the
			// result is BlockContext.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "sourceGrammar" }), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}

		public final String toString() {
			return "silver:compiler:definition:core:functionContext";
		}
	}

	/**
	 * Each Lazy computes its attribute from the decorated node passed as context, and overwrites
	 * any equation already stored at that index.
	 */
	static void initProductionAttributeDefinitions() {

		// fullName is taken from the decorated sig child's own fullName attribute.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	return context.childDecorated(i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
}};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	// With no left-hand nonterminal, lhsNtName is the constant "::nolhs".
	return new StringCatter("::nolhs");
}};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	// signature and flowGraph hand back the undecorated children, not their decorated forms.
	return (NNamedSignature) context.childDecorated(i_sig).undecorate();
}};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	return (NProductionGraph) context.childDecorated(i_g).undecorate();
}};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	// permitReturn, hasPartialSignature, permitProductionAttributes and permitLocalAttributes are
	// all constant true for this production.
	return true;
}};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	return true;
}};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	return true;
}};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	return true;
}};

	}

}
