/*
 * Represents the empty end of a DocConfigs list as a node with no children, no annotations, no
 * locals of its own and no forward. Its static tables are sized once, when the class loads, and
 * then left as built, because both the static block and initProductionAttributeDefinitions are
 * empty. The Prodleton rebuilds the node from an AST only after checking the result type, the
 * child count and the annotation names. constructDirect and the Factory skip every check and
 * ignore their arguments. All three paths yield a fresh node that is the same as any other.
 */
package silver.compiler.extension.doc.core;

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
 * The end of a list of documentation settings.
 */
public final class PnilDocConfigs extends silver.compiler.extension.doc.core.NDocConfigs {
	public static final String[] childTypes = {};
	/**
	 * The count is read once, when this class initializes, so the local tables below are sized by
	 * whatever value the core grammar's Init holds at that moment.
	 */
	public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_nilDocConfigs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * No code in this class fills these slots, because initProductionAttributeDefinitions is
	 * empty, so lookups return whatever the arrays hold.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * With no children there are no rows, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for every key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
	}
	/**
	 * The origin is dropped, and the no-argument constructor passes null for it.
	 */
	public PnilDocConfigs(final NOriginInfo origin) {
		super();
	}
	public PnilDocConfigs() { this((NOriginInfo)null); }
	/**
	 * No index names a child here, so every call returns null rather than failing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
	}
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
	 * Because this returns false, callers that check it should never reach evalForward, which only
	 * throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:nilDocConfigs erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:nilDocConfigs";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs");
	}
	/**
	 * This is empty because the production defines no attributes of its own.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PnilDocConfigs> {
		/**
		 * Rejects, in this order, a result type that won't unify with DocConfigs, any child ASTs
		 * and any annotation, each with a SilverError that names the production.
		 */
		public PnilDocConfigs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:nilDocConfigs AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:extension:doc:core:nilDocConfigs expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			// With an empty expected list, Arrays.equals passes only when annotationNames is empty
			// as well.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:core:nilDocConfigs expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			return new PnilDocConfigs();
		}
		/**
		 * Builds the node with no checks at all, and children and annos are ignored.
		 */
		public PnilDocConfigs constructDirect(final Object[] children, final Object[] annos) {
			return new PnilDocConfigs();
		}
		public String getName() { return "silver:compiler:extension:doc:core:nilDocConfigs"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.extension.doc.core.NDocConfigs> getNonterminalton() { return silver.compiler.extension.doc.core.NDocConfigs.nonterminalton; }
		public String getTypeUnparse() { return "top::DocConfigs ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PnilDocConfigs> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PnilDocConfigs> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.extension.doc.core.NDocConfigs> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.extension.doc.core.NDocConfigs> {
		/**
		 * originCtx, children and annotations are all ignored, so a call with any arguments yields
		 * a plain end-of-list node.
		 */
		public final silver.compiler.extension.doc.core.NDocConfigs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilDocConfigs();
		}
		public final AppTypeRep getType() {
			// Typed as a function of zero arguments, with no named parameters, that returns
			// DocConfigs.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:nilDocConfigs";
		}
	}
}
