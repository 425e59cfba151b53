/*
 * Builds a BlockContext node from a named signature and a production graph, serving as the block
 * context for default attribute equations. Static tables map attribute indices to Lazy thunks,
 * which the runtime fetches with getSynthesized and evaluates against a DecoratedNode whose
 * children 0 and 1 are the decorated signature and graph. Nodes are made by the Factory from
 * positional arrays, by the Prodleton's constructDirect, or by reify from an AST after the type,
 * child count and annotation names are checked. Children are stored as given, possibly
 * unevaluated, and forced on first access.
 */
package silver.compiler.modification.defaultattr;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.definition.origins.PuseContextLhsAndRules;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PdefaultAspectContext extends NBlockContext {

	// Child indices
	public static final int i_sig = 0;
	/**
	 * Matches childDecorated(1) in the flowGraph thunk and case 1 in getChild and getChildLazy.
	 */
	public static final int i_g = 1;

	// Types of children
	public static final String[] childTypes = {
		"silver:compiler:definition:env:NamedSignature",
		"silver:compiler:definition:flow:driver:ProductionGraph",
	};

	// Local attribute declarations
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_defaultAspectContext;
	/**
	 * getNameOfLocalAttr reads this array directly, so any index outside 0 to num_local_attrs
	 * minus one throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// Attribute table declarations
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Sized by the inherited num_syn_attrs; slots that initProductionAttributeDefinitions does not
	 * assign stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, in i_sig then i_g order; the static block sizes each row by its child's
	 * nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * This file allocates none of the inner arrays, so getLocalInheritedAttributes returns null
	 * for every key here.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Context types tables
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sizing by NNamedSignature.num_inh_attrs makes any NamedSignature inherited attribute
		// index fit in row 0.
		childInheritedAttributes[0] = new Lazy[NNamedSignature.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NProductionGraph.num_inh_attrs];
	}

	/**
	 * Until this runs, getSynthesized returns null for every index, because the table starts
	 * empty.
	 */
	static void initProductionAttributeDefinitions() {
		// A default production has the left-hand side of its signature only, and no statements but
		// equations: no forward, locals, production attributes or return.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// This and the three permit thunks after it each return false, one per kind of statement
		// ruled out in the note above.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
			// Delegates to the decorated signature, so the block's full name is always the
			// signature's full name.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
			}
		};
	
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Takes the signature's outputElement, decorates it with this context and no
				// inherited attributes, reads its typerep, decorates that the same way, and
				// returns its typeName.
				return ((Decorable)((Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
	
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns child 0 undecorated, that is, the plain NamedSignature and not the
				// decorated node.
				return (NNamedSignature)context.childDecorated(0).undecorate();
			}
		};
	
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Same pattern as signature, for the production graph in child 1.
				return (NProductionGraph)context.childDecorated(1).undecorate();
			}
		};
	
			synthesizedAttributes[silver.compiler.definition.origins.Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a new PuseContextLhsAndRules on each evaluation; originCtx is read but
				// not used.
				return new PuseContextLhsAndRules();
			}
		};
		}

	/**
	 * Shared instance returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdefaultAspectContext> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdefaultAspectContext> {
		@Override
		public PdefaultAspectContext reify(final NAST origAST, final ConsCell rules,
										   final TypeRep resultType, final NAST[] childASTs,
										   final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the array comparison below catches
			// mismatches either way.
			assert annotationNames.length == annotationASTs.length;

			// Zero because sourceGrammar is the only annotation this production accepts.
			int sourceGrammarIndex = 0;

			{
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
				// A result type that cannot unify with BlockContext throws SilverError naming both
				// types.
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:defaultAspectContext AST.");
				}
			}

			// Exactly two children are required; for example, three child ASTs throw with
			// "expected 2 child(ren), but got 3".
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:modification:defaultattr:defaultAspectContext expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar" };
			// Arrays.equals demands exactly the one name; an empty array fails and the message
			// reports "none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:defaultattr:defaultAspectContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object sig = null;
			Object g;
			Object sourceGrammar;

			// Children are reified in order; a failure is wrapped with the child name, the arity
			// of 2 and the child's index.
			try {
				sig = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
				g = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultAspectContext", "sig", 2, 0, e);
			}

			try {
				g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
				sourceGrammar = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultAspectContext", "g", 2, 1, e);
			}

			try {
				// The annotation is reified as a String and its failures are wrapped with the
				// annotation's full name.
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultAspectContext", "silver:compiler:definition:env:sourceGrammar", e);
			}

			// Uses the three-argument constructor, so no origin is passed.
			return new PdefaultAspectContext(sig, g, sourceGrammar);
		}

		@Override
		public PdefaultAspectContext constructDirect(final Object[] children, final Object[] annos) {
			// children and annos are separate arrays, so counter resets to 0 before reading
			// annotations; lengths are not checked.
			int counter = 0;
			Object sig = children[counter]; counter++;
			Object g = children[counter]; counter++;
			counter = 0;
			Object sourceGrammar = annos[counter]; counter++;
			return new PdefaultAspectContext(sig, g, sourceGrammar);
		}

		public String getName() { return "silver:compiler:modification:defaultattr:defaultAspectContext"; }

		public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }

		public String getTypeUnparse() { return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph "; }

		public int getChildCount() { return 2; }

		public int getAnnoCount() { return 1; }

		/**
		 * occurs_inh comes from NBlockContext.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() { return childTypes; }

		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PdefaultAspectContext> getProdleton() { return prodleton; }

	public static final NodeFactory<NBlockContext> factory = new Factory();

	public static final class Factory extends NodeFactory<NBlockContext> {
		@Override
		public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; positions are sig, g, then the sourceGrammar annotation.
			return new PdefaultAspectContext(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function with annotation sourceGrammar, applied to
			// NamedSignature and ProductionGraph, then String for the annotation, returning
			// BlockContext.
			return new AppTypeRep(
				new AppTypeRep (
					new AppTypeRep (
						new AppTypeRep (
							new FunctionTypeRep(2, new String [] {"sourceGrammar"} ), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")
						), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")
					), new BaseTypeRep("String")
				), new BaseTypeRep("silver:compiler:definition:core:BlockContext")
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:defaultattr:defaultAspectContext";
		}
	}

	/**
	 * Holds either the value or an unevaluated thunk until getChild_sig first forces it.
	 */
	private Object sig;
	private Object g;

	/**
	 * origin is not stored; only sourceGrammar reaches the superclass.
	 */
	public PdefaultAspectContext(final NOriginInfo origin, final Object sig, final Object g, final Object sourceGrammar) {
		super(sourceGrammar);
		
		this.sig = sig;
		this.g = g;
	}

	public PdefaultAspectContext(final Object sig, final Object g, final Object sourceGrammar) {
		this(null, sig, g, sourceGrammar);
	}

	public final NNamedSignature getChild_sig() {
		// Util.demand forces a possible thunk, and writing the result back means later calls skip
		// forcing; a value of the wrong type throws ClassCastException here.
		final NNamedSignature result = (NNamedSignature) Util.demand(sig);
		sig = result;
		return result;
	}

	public final NProductionGraph getChild_g() {
		// Same force-and-cache step as getChild_sig, for the graph child.
		final NProductionGraph result = (NProductionGraph) Util.demand(g);
		g = result;
		return result;
	}

	/**
	 * Forces the child; any index other than 0 or 1 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_sig();
			case 1: return getChild_g();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing, so callers may get a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return sig;
			case 1: return g;
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 2; }

	/**
	 * No bounds check; an unassigned slot returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * Returns the row for child key, 0 for sig or 1 for g.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Paired with evalForward below, which throws, so callers must check this first.
		return false;
	}

	public Node evalForward(final DecoratedNode decTree) {
		throw new SilverInternalError("Production silver:compiler:modification:defaultattr:defaultAspectContext erroneously claimed to forward");
	}

	/**
	 * Nothing here fills this table, so each slot returns null.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:compiler:modification:defaultattr:defaultAspectContext"; }

	public final TypeRep getType() {
		try {
			// Forces each child and unifies its runtime type with the declared one; a mismatch
			// raises SilverInternalError, wrapped in a TraceException naming the child.
			if (!(TypeRep.unify (new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_sig())))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:modification:defaultattr:defaultAspectContext'", e); }
		try {
			if (!(TypeRep.unify (new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(getChild_g())))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:modification:defaultattr:defaultAspectContext'", e); }
		// The result type is fixed, since neither child type carries type variables.
		return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
}
