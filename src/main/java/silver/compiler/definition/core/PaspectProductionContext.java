/*
 * Represents a block context node with two children, a named signature and a production graph,
 * plus a sourceGrammar annotation. Children are stored as possibly unevaluated values; the getters
 * force them on first access and cache the forced result in the same field. Attribute equations
 * live in static tables shared by all instances and indexed by attribute offsets.
 * initProductionAttributeDefinitions fills the single synthesized equation, making permitForward
 * false. hasForward returns true, and evalForward builds a productionContext from the same
 * decorated children, while Prodleton and Factory build instances from ASTs or from raw child and
 * annotation arrays.
 */
package silver.compiler.definition.core;

import common.Util;

import silver.core.NOriginInfo;

public final class PaspectProductionContext extends NBlockContext {
	/**
	 * i_sig and i_g are the child positions used by getChild, getChildLazy and
	 * childInheritedAttributes, and childTypes lists the child type names in that same order.
	 */
	public static final int i_sig = 0; 
	public static final int i_g = 1; 
	public static final String[] childTypes = 
	{"silver:compiler:definition:env:NamedSignature","silver:compiler:definition:flow:driver:ProductionGraph"};

	/**
	 * Every local-attribute table below is sized from this count, so occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars all have the same
	 * length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectProductionContext; 
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * Being static, these tables hold one set of equations for every instance; a slot stays null
	 * until an equation is stored at its offset.
	 */
	public static final common.Lazy forwardInheritedAttributes[] = new common.Lazy[NBlockContext.num_inh_attrs];
	public static final common.Lazy synthesizedAttributes[] = new common.Lazy[NBlockContext.num_syn_attrs];
	/**
	 * One row per child: the static block below sizes row 0 by NamedSignature's
	 * inherited-attribute count and row 1 by ProductionGraph's.
	 */
	public static final common.Lazy childInheritedAttributes[][] = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	
	public static final int[] childInhContextTypeVars = {-1,-1};
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		
				childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
				
				childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
				
			}
	/**
	 * Holds either the value as passed to the constructor or, once getChild_sig has run, the
	 * demanded NNamedSignature.
	 */
	private Object sig;

	private Object g;
	
	/**
	 * origin is accepted but not kept; only sourceGrammar is handed to the superclass.
	 */
	public PaspectProductionContext(final NOriginInfo origin, Object sig, Object g, Object sourceGrammar) {
		super(sourceGrammar);
		this.sig = sig;
		this.g = g;
	}

	public PaspectProductionContext(Object sig, Object g, Object sourceGrammar) {
		this(null, sig, g, sourceGrammar);
	}
	
	public final silver.compiler.definition.env.NNamedSignature getChild_sig() {
		// Writing the demanded value back into the field means later calls skip forcing, and
		// getChildLazy then returns the forced object instead of the original one.
		silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature) common.Util.demand(sig);
		sig = result;
		return result;
	}

	public final silver.compiler.definition.flow.driver.NProductionGraph getChild_g() {
		silver.compiler.definition.flow.driver.NProductionGraph result = (silver.compiler.definition.flow.driver.NProductionGraph) common.Util.demand(g);
		g = result;
		return result;
	}
	
	/**
	 * Indices other than 0 and 1 return null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
				case 0: return this.getChild_sig();
				case 1: return this.getChild_g();
				default: return null;
		}
	}
	/**
	 * Returns the field without forcing it, so the result is unevaluated or already forced
	 * depending on whether getChild ran first.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
				case 0: return sig;
				case 1: return g;
				default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * No bounds check is made: an offset outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and an offset with no equation yields null.
	 */
	public common.Lazy getSynthesized(final int attrOffset) {
		return this.synthesizedAttributes[attrOffset];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int prodOccursOffset) {
		return this.localInheritedAttributes[prodOccursOffset];
	}
	public common.Lazy[] getChildInheritedAttributes(final int childOffset) {
		return this.childInheritedAttributes[childOffset];
	}
	
	@Override
	public boolean hasForward() {
		return true;
	}
	
	/**
	 * Both children are passed through transformUndecorate on the decorated child thunks, so the
	 * forward reuses them without forcing them now. The sourceGrammar argument is a thunk that,
	 * only when evaluated, applies Pnew to this context, casts the result to AsourceGrammar and
	 * reads its annotation.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new silver.compiler.definition.core.PproductionContext(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), new common.Thunk(
				new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.compiler.definition.env.AsourceGrammar) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar(); } }
				));
	}
	public common.Lazy getForwardInheritedAttributes(final int attrOffset) {
		return this.forwardInheritedAttributes[attrOffset];
	}
	public common.Lazy getLocal(final int localOffset) {
		return this.localAttributes[localOffset];
	}
	public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() {
		return "silver:compiler:definition:core:aspectProductionContext";
	}
	/**
	 * Forces both children and unifies each with its declared type. A failed unification, or any
	 * SilverException raised while doing it, is rethrown as a TraceException naming the child.
	 * When both succeed, the BlockContext type is returned.
	 */
	public final common.TypeRep getType() {
		try { 
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), common.Reflection.getType(this.getChild_sig()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:core:aspectProductionContext'", e);
		}
		try { 
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(this.getChild_g()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:aspectProductionContext'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
	
	/**
	 * Until this runs, the permitForward slot in synthesizedAttributes is null. The equation it
	 * stores ignores the context and returns false for every node.
	 */
	static void initProductionAttributeDefinitions() {
		
		
				synthesizedAttributes[Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = 
					new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							common.OriginContext originCtx = context.originCtx;
							return false;
						}
					};
			}
// Start Java prodleton code

	public final static class Prodleton extends common.RTTIManager.Prodleton<PaspectProductionContext> {

		/**
		 * Checks run in this order: the requested type must unify with BlockContext, there must be
		 * exactly 2 child ASTs, and the annotation names must match. Only then are the children
		 * and the annotation reified, for example three child ASTs fail with "expected 2
		 * child(ren), but got 3." before any reification.
		 */
		public PaspectProductionContext reify(final silver.core.NAST origAST, final common.ConsCell rules,
											  final common.TypeRep resultType, final silver.core.NAST[] childASTs,
											  final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
				int sourceGrammarIndex = 0;	
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectProductionContext AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:aspectProductionContext expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
			// Arrays.equals compares length and order, so a missing, extra or differently named
			// annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:aspectProductionContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
				Object sig = null;
				try {
					sig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
				} catch (common.exceptions.SilverException e) {
					// The exception records the production name, the child name, the total of 2
					// children and this child's index 0, which lets the error say where
					// reification failed.
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "sig", 2, 0, e);
				}
				Object g = null;
				try {
					g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "g", 2, 1, e);
				}
				
				Object sourceGrammar = null;
				try {
					// The sourceGrammar annotation is reified as a String from the first
					// annotation AST, the only one the name check allows.
					sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "silver:compiler:definition:env:sourceGrammar", e);
				}
			return new silver.compiler.definition.core.PaspectProductionContext(sig, g, sourceGrammar);
		}

		/**
		 * Reads children[0] as sig, children[1] as g and annos[0] as sourceGrammar, with no length
		 * checks, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PaspectProductionContext constructDirect(final Object[] children, final Object[] annos) {
			int c = 0, a = 0;
			final Object sig = children[c++];
			final Object g = children[c++];

					c = 0; a = 0;
					final Object sourceGrammar = annos[a++];

			return new PaspectProductionContext(sig, g, sourceGrammar);
		}

		public String getName() {
			return "silver:compiler:definition:core:aspectProductionContext";
		}

		public common.RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
			return NBlockContext.nonterminalton;
		}

	public String getTypeUnparse() {
		return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph ";
	}


		// Meta-stuff:
		public int getChildCount() { return 2; }

		/**
		 * One annotation, sourceGrammar, matching the single name reify expects.
		 */
		public int getAnnoCount() { return 1; }
		
		public String[] getOccursInh() { return occurs_inh; }
		
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<PaspectProductionContext> getProdleton() {
		return prodleton;
	}

	public final static common.RTTIManager.Prodleton<PaspectProductionContext> prodleton = new Prodleton();

	public final static common.NodeFactory<NBlockContext> factory = new Factory();

	public final static class Factory extends common.NodeFactory<NBlockContext> {
		/**
		 * Uses the same positional mapping as constructDirect; originCtx is not used.
		 */
		public final NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PaspectProductionContext(children[0], children[1], annotations[0]);
		}

		public final common.AppTypeRep getType() {
			// Nested applications of a two-argument function type with a named sourceGrammar
			// parameter, applied in turn to NamedSignature, ProductionGraph, String and the
			// BlockContext result, which matches the constructor's argument order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar"}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}

		public final String toString() {
			return "silver:compiler:definition:core:aspectProductionContext";
		}
	}
// Stop Java prodleton code
}
