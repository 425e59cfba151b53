/*
 * Builds and describes runtime nodes for the flowEnv production of the FlowEnv nonterminal. The
 * node has no children and never forwards, and all of its data arrives as fourteen annotations,
 * each a String-keyed treemap. Nodes come from three entry points: the constructors directly, the
 * Factory from a positional annotation array, or the Prodleton, which rebuilds a node from an AST.
 * The Prodleton first checks the result type, the child count and the exact annotation name list,
 * and only then reifies each annotation against its expected type. The static attribute arrays are
 * shared by every instance and are read by index through the getter overrides.
 */
package silver.compiler.definition.flow.env;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PflowEnv extends NFlowEnv {
	/**
	 * Empty because the production takes no children; getChildTypes hands this same array out.
	 */
	public static final String[] childTypes = new String[] {};
	/**
	 * Local attribute count comes from the generated Init class and sizes every per-local array
	 * below, so those arrays all share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_flowEnv;
	/**
	 * Names of local attributes by local index, as returned by getNameOfLocalAttr; slots stay null
	 * unless something else fills them.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the parent nonterminal's inherited-attribute count, so an index valid for NFlowEnv
	 * is valid here too.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NFlowEnv.num_inh_attrs];
	/**
	 * One slot per synthesized attribute of NFlowEnv; getSynthesized returns the slot as is, so an
	 * unfilled slot yields null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NFlowEnv.num_syn_attrs];
	/**
	 * Zero rows because there are no children, so any key passed to getChildInheritedAttributes is
	 * out of bounds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[][] {};
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Only the outer dimension is allocated, so each row starts as null until something assigns an
	 * array for that local.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Only the fourteen annotation values reach NFlowEnv's constructor, in the same alphabetical
	 * order as the parameters; originInfo is not passed on.
	 */
	public PflowEnv(final NOriginInfo originInfo, final Object defTree, final Object fwdInhTree, final Object fwdTree, final Object hostSynTree, final Object inhTree, final Object localInhTree, final Object localTree, final Object nonSuspectTree, final Object partialRefTree, final Object prodGraphTree, final Object prodTree, final Object refTree, final Object specTree, final Object synTree) {
		super(defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, partialRefTree, prodGraphTree, prodTree, refTree, specTree, synTree);
	}

	/**
	 * Shorthand that supplies a null origin; reify, constructDirect and the Factory all build
	 * nodes through this overload.
	 */
	public PflowEnv(final Object defTree, final Object fwdInhTree, final Object fwdTree, final Object hostSynTree, final Object inhTree, final Object localInhTree, final Object localTree, final Object nonSuspectTree, final Object partialRefTree, final Object prodGraphTree, final Object prodTree, final Object refTree, final Object specTree, final Object synTree) {
		this(null, defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, partialRefTree, prodGraphTree, prodTree, refTree, specTree, synTree);
	}

	/**
	 * With no children, every index, including a negative one, falls to the default branch and
	 * yields null rather than throwing.
	 */
	@Override
	public final Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * Plain array lookup: an index outside NFlowEnv's synthesized range throws
	 * ArrayIndexOutOfBoundsException, and an unset slot returns null.
	 */
	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * May return null for a valid key, because the rows of localInheritedAttributes are not
	 * allocated here.
	 */
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * The backing array is empty, so every call throws ArrayIndexOutOfBoundsException; callers
	 * should only ask for children that exist.
	 */
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Callers are expected to test this before calling evalForward, which unconditionally throws.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:env:flowEnv erroneously claimed to forward");
	}

	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() {
		return "silver:compiler:definition:flow:env:flowEnv";
	}

	@Override
	public final TypeRep getType() {
		// A new BaseTypeRep is created on each call, so compare results by content rather than by
		// reference.
		return new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
	}

	/**
	 * Empty body: this production adds no synthesized, local or forward equations to the shared
	 * arrays through this initializer.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Single shared descriptor, also returned by getProdleton, that lets reflection rebuild
	 * flowEnv nodes from ASTs.
	 */
	public static final RTTIManager.Prodleton<PflowEnv> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PflowEnv> {
		/**
		 * Validates in a fixed order (result type, child count, then annotation names) before
		 * reifying any annotation, so a structural mismatch fails before any annotation value is
		 * reified. Each annotation is then reified in index order, and the first failure stops the
		 * rest.
		 */
		@Override
		public final PflowEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when the JVM runs with assertions enabled; otherwise the lengths are
			// trusted, and a short annotationASTs would show up later as an index error.
			assert(annotationNames.length == annotationASTs.length);
			// These positions follow expectedAnnotationNames, which is alphabetical, and the
			// constructor's parameter order; all three must stay in step.
			final int defTreeIndex = 0;
			final int fwdInhTreeIndex = 1;
			final int fwdTreeIndex = 2;
			final int hostSynTreeIndex = 3;
			final int inhTreeIndex = 4;
			final int localInhTreeIndex = 5;
			final int localTreeIndex = 6;
			final int nonSuspectTreeIndex = 7;
			final int partialRefTreeIndex = 8;
			final int prodGraphTreeIndex = 9;
			final int prodTreeIndex = 10;
			final int refTreeIndex = 11;
			final int specTreeIndex = 12;
			final int synTreeIndex = 13;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
			// If the requested result type cannot be unified with FlowEnv, the AST is rejected
			// before any annotation is looked at.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:flowEnv AST.");
			}
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected " + 0 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:flow:env:defTree", "silver:compiler:definition:flow:env:fwdInhTree", "silver:compiler:definition:flow:env:fwdTree", "silver:compiler:definition:flow:env:hostSynTree", "silver:compiler:definition:flow:env:inhTree", "silver:compiler:definition:flow:env:localInhTree", "silver:compiler:definition:flow:env:localTree", "silver:compiler:definition:flow:env:nonSuspectTree", "silver:compiler:definition:flow:env:partialRefTree", "silver:compiler:definition:flow:env:prodGraphTree", "silver:compiler:definition:flow:env:prodTree", "silver:compiler:definition:flow:env:refTree", "silver:compiler:definition:flow:env:specTree", "silver:compiler:definition:flow:env:synTree"};
			// Arrays.equals needs the same length and the same order, so the right names supplied
			// in another order, or with any name missing or extra, are rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each block below reifies one annotation against its declared type; a SilverException
			// is rewrapped with the production and annotation names, so the error says which of
			// the fourteen failed.
			Object defTree = null;
			try {
				// The seven FlowDef-valued annotations use this same Map String FlowDef type.
				defTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[defTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:defTree", e);
			}
			Object fwdInhTree = null;
			try {
				fwdInhTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[fwdInhTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:fwdInhTree", e);
			}
			Object fwdTree = null;
			try {
				fwdTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[fwdTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:fwdTree", e);
			}
			Object hostSynTree = null;
			try {
				hostSynTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[hostSynTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:hostSynTree", e);
			}
			Object inhTree = null;
			try {
				inhTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[inhTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:inhTree", e);
			}
			Object localInhTree = null;
			try {
				localInhTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[localInhTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:localInhTree", e);
			}
			Object localTree = null;
			try {
				localTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[localTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:localTree", e);
			}
			Object nonSuspectTree = null;
			try {
				// Unlike the FlowDef maps, nonSuspectTree maps each String key to a list of
				// strings.
				nonSuspectTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), annotationASTs[nonSuspectTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:nonSuspectTree", e);
			}
			Object partialRefTree = null;
			try {
				// Values here are nested pairs: a String, then a pair of a Location and a list of
				// strings.
				partialRefTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), annotationASTs[partialRefTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:partialRefTree", e);
			}
			Object prodGraphTree = null;
			try {
				prodGraphTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[prodGraphTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:prodGraphTree", e);
			}
			Object prodTree = null;
			try {
				prodTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[prodTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:prodTree", e);
			}
			Object refTree = null;
			try {
				// refTree uses the same Map String to list-of-String shape as nonSuspectTree.
				refTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), annotationASTs[refTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:refTree", e);
			}
			Object specTree = null;
			try {
				// specTree values pair a String with a pair of two string lists; this shape
				// differs from partialRefTree's, which uses a Location.
				specTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), annotationASTs[specTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:specTree", e);
			}
			Object synTree = null;
			try {
				synTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[synTreeIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:synTree", e);
			}
			// The reified values are passed on unchanged; origin info is not carried over from the
			// AST.
			return new PflowEnv(defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, partialRefTree, prodGraphTree, prodTree, refTree, specTree, synTree);
		}
	
		@Override
		public final PflowEnv constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// The counter advances after each read, so it ends at 14, matching getAnnoCount.
			counter = 0;
			final Object defTree = annos[counter];
			counter++;
			final Object fwdInhTree = annos[counter];
			counter++;
			final Object fwdTree = annos[counter];
			counter++;
			final Object hostSynTree = annos[counter];
			counter++;
			final Object inhTree = annos[counter];
			counter++;
			final Object localInhTree = annos[counter];
			counter++;
			final Object localTree = annos[counter];
			counter++;
			final Object nonSuspectTree = annos[counter];
			counter++;
			final Object partialRefTree = annos[counter];
			counter++;
			final Object prodGraphTree = annos[counter];
			counter++;
			final Object prodTree = annos[counter];
			counter++;
			final Object refTree = annos[counter];
			counter++;
			final Object specTree = annos[counter];
			counter++;
			final Object synTree = annos[counter];
			counter++;
			return new PflowEnv(defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, partialRefTree, prodGraphTree, prodTree, refTree, specTree, synTree);
		}
	
		@Override
		public final String getName() {
			return "silver:compiler:definition:flow:env:flowEnv";
		}
	
		@Override
		public final RTTIManager.Nonterminalton<NFlowEnv> getNonterminalton() {
			return NFlowEnv.nonterminalton;
		}
	
		@Override
		public final String getTypeUnparse() {
			// The right-hand side of the signature is empty because the production has no
			// children; the annotations do not appear in it.
			return "top::FlowEnv ::= ";
		}
	
		@Override
		public final int getChildCount() {
			return 0;
		}
	
		@Override
		public final int getAnnoCount() {
			return 14;
		}
	
		@Override
		public final String[] getOccursInh() {
			// occurs_inh is not declared in this class, so the name resolves to a static inherited
			// from the class hierarchy.
			return occurs_inh;
		}
	
		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}
	
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			// Same empty array the node's own getChildInheritedAttributes reads from.
			return PflowEnv.childInheritedAttributes;
		}
	}

	@Override
	public final RTTIManager.Prodleton<PflowEnv> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds flowEnv nodes from positional annotation arrays.
	 */
	public static final NodeFactory<NFlowEnv> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowEnv> {
		@Override
		public final NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PflowEnv(annotations[0], annotations[1], annotations[2], annotations[3], annotations[4], annotations[5], annotations[6], annotations[7], annotations[8], annotations[9], annotations[10], annotations[11], annotations[12], annotations[13]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Builds a curried type: a FunctionTypeRep made from 0 and the fourteen annotation
			// names is applied in turn to each annotation's type, in the same order as reify, and
			// finally to FlowEnv as the result. The 0 matches getChildCount.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"defTree", "fwdInhTree", "fwdTree", "hostSynTree", "inhTree", "localInhTree", "localTree", "nonSuspectTree", "partialRefTree", "prodGraphTree", "prodTree", "refTree", "specTree", "synTree"}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
		}
	
		@Override
		public final String toString() {
			// Reports the production's full name, the same string the node and the Prodleton
			// return from getName.
			return "silver:compiler:definition:flow:env:flowEnv";
		}
	}
}
