/*
 * Supplies the block context used when checking the code of a disambiguation function. It is a
 * BlockContext node whose single child g is a production flow graph and whose sourceGrammar
 * annotation, reified as a String, is passed to the superclass. Its behaviour lives in six
 * synthesized equations that initProductionAttributeDefinitions installs into the shared static
 * table, each at an index taken from definition.core.Init or definition.origins.Init. Those
 * equations give a fixed full name, a placeholder signature, the child graph as the flow graph, no
 * lazy application, locals allowed, and a placeholder origins source. Construction goes through
 * the Prodleton, constructDirect or the Factory, and the node does not forward.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:modification:copper:disambiguationContext}: the context of the
 * code of a disambiguation function; like a parser action it has no signature and permits locals,
 * but it permits no actions.
 */
public final class PdisambiguationContext extends silver.compiler.definition.core.NBlockContext {
	/**
	 * Index of g, used both by getChild and by the flowGraph equation, which reads child 0.
	 */
	public static final int i_g = 0;
	/**
	 * Declared type of the one child, also returned to reflection through the Prodleton's
	 * getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:flow:driver:ProductionGraph"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_disambiguationContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for g, sized in the static block from the ProductionGraph inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds a thunk or the forced ProductionGraph; getChild_g replaces a thunk with its value.
	 */
	private Object child_g;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
	}
	/**
	 * The sourceGrammar annotation goes to the superclass constructor; the origin argument is not
	 * stored.
	 */
	public PdisambiguationContext(final NOriginInfo origin, Object c_g, Object a_silver_compiler_definition_env_sourceGrammar) {
		super(a_silver_compiler_definition_env_sourceGrammar);
		this.child_g = c_g;
	}
	public PdisambiguationContext(Object c_g, Object a_silver_compiler_definition_env_sourceGrammar) { this((NOriginInfo)null, c_g, a_silver_compiler_definition_env_sourceGrammar); }
	/**
	 * Forces g, casts it to NProductionGraph and caches it, so later reads return the same graph
	 * without re-evaluation.
	 */
	public final silver.compiler.definition.flow.driver.NProductionGraph getChild_g() {
		silver.compiler.definition.flow.driver.NProductionGraph result = (silver.compiler.definition.flow.driver.NProductionGraph)Util.demand(child_g);
		child_g = result;
		return result;
	}
	/**
	 * Only index 0 is valid; other indices return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_g();
			default: return null;
		}
	}
	/**
	 * Returns g as stored, without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_g;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Reads the static table filled by initProductionAttributeDefinitions; the six slots it sets
	 * are shared by all disambiguation contexts.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * No forwarding: every attribute this context answers comes from the equations installed
	 * below.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:disambiguationContext erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:modification:copper:disambiguationContext";
	}
	/**
	 * Forces g and unifies its runtime type with ProductionGraph; a failure becomes a
	 * TraceException naming child g.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(this.getChild_g())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:modification:copper:disambiguationContext'", e);
		}
		// The reported type is the parent nonterminal BlockContext, not the child's type.
		return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
	static void initProductionAttributeDefinitions() {
		// The attribute indices come from the Init of the grammar that declares each attribute,
		// which is why they reach into definition.core and definition.origins. fullName is the
		// fixed string __disambiguation__ whatever g or sourceGrammar holds.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("__disambiguation__");
			}
		};
		// A new PbogusNamedSignature is built on each evaluation; none is derived from g.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.env.PbogusNamedSignature();
			}
		};
		// Decorates child 0 (g) through the context and then undecorates it, so flowGraph is
		// exactly the ProductionGraph passed in as g.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).undecorate();
			}
		};
		// lazyApplication is false for every disambiguation context.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// Constant true, independent of g and of sourceGrammar.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// Origins information comes from a PuseBogusInfo carrying the label DISAMBIGUATION_CONTEXT
		// rather than from any tree node.
		synthesizedAttributes[silver.compiler.definition.origins.Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.origins.PuseBogusInfo(new StringCatter("DISAMBIGUATION_CONTEXT"));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PdisambiguationContext> {
		/**
		 * Validates the result type, the child count and the annotation names before reifying
		 * anything, so malformed input fails with a SilverError first.
		 */
		public PdisambiguationContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// The requested type must unify with BlockContext; the message reports both types when
			// it does not.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:disambiguationContext AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:copper:disambiguationContext expected 1 child(ren), but got " + childASTs.length + ".");
			// Only the single annotation silver:compiler:definition:env:sourceGrammar is accepted,
			// and Arrays.equals requires an exact, ordered match.
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:disambiguationContext expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Reifies g as a ProductionGraph; a failure is tagged with child name g, count 1 and
			// index 0.
			Object c_g = null;
			try {
				c_g = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:disambiguationContext", "g", 1, 0, e);
			}
			// sourceGrammar is reified with the base type String, matching the String slot in the
			// Factory's type.
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:disambiguationContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			return new PdisambiguationContext(c_g, a_silver_compiler_definition_env_sourceGrammar);
		}
		/**
		 * children[0] is g and annos[0] is sourceGrammar; counter stays 0, so no offset is
		 * applied.
		 */
		public PdisambiguationContext constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_g = (Object)children[0+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			return new PdisambiguationContext(c_g, a_silver_compiler_definition_env_sourceGrammar);
		}
		public String getName() { return "silver:compiler:modification:copper:disambiguationContext"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NBlockContext> getNonterminalton() { return silver.compiler.definition.core.NBlockContext.nonterminalton; }
		public String getTypeUnparse() { return "top::BlockContext ::= g::ProductionGraph ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PdisambiguationContext> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdisambiguationContext> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NBlockContext> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NBlockContext> {
		/**
		 * originCtx is not used; children[0] and annotations[0] are passed straight to the
		 * two-argument constructor.
		 */
		public final silver.compiler.definition.core.NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdisambiguationContext(children[0], annotations[0]);
		}
		/**
		 * Curried type: a one-argument function with the named annotation sourceGrammar, applied
		 * to ProductionGraph and then String, and producing a BlockContext.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar"}), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:disambiguationContext";
		}
	}
}
