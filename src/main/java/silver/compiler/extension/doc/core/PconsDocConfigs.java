/*
 * Represents one link in a list of documentation settings. It holds a head setting and the tail
 * list as two children, which may arrive unevaluated and are forced on first access. Instances
 * share static attribute tables that are indexed by attribute numbers from Init.
 * initProductionAttributeDefinitions adds nothing to those tables, and the production never
 * forwards. Prodleton rebuilds a node from child ASTs after checking them, while Factory builds
 * one straight from an argument array.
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
 * A documentation setting, then the rest of the settings.
 */
public final class PconsDocConfigs extends silver.compiler.extension.doc.core.NDocConfigs {
	/**
	 * Child indices: 0 is the head setting and 1 is the tail list. getChild, getChildLazy, reify
	 * and both construction paths all use this order.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Nonterminal names of the two children in index order. Prodleton.getChildTypes hands this
	 * array out as is.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:doc:core:DocConfig","silver:compiler:extension:doc:core:DocConfigs"};
	/**
	 * The local count comes from Init, and it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars alike.
	 */
	public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_consDocConfigs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per inherited attribute of DocConfigs, indexed by attribute number. It is only read
	 * through getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Rows start null and are given their lengths in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the value passed to the constructor (possibly a thunk) or, after getChild_h has
	 * run, the forced DocConfig. child_t behaves the same way for the tail.
	 */
	private Object child_h;
	private Object child_t;
	
	static {
		// Each row is sized by the inherited count of that child's own nonterminal: DocConfig for
		// the head and DocConfigs for the tail.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.doc.core.NDocConfig.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.extension.doc.core.NDocConfigs.num_inh_attrs];
	}
	/**
	 * Children are stored exactly as given, and nothing is demanded at construction.
	 */
	public PconsDocConfigs(final NOriginInfo origin, Object c_h, Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Shorthand that passes a null origin.
	 */
	public PconsDocConfigs(Object c_h, Object c_t) { this((NOriginInfo)null, c_h, c_t); }
	/**
	 * Util.demand forces the stored value and the result is written back over the field. A second
	 * call therefore finds the forced DocConfig and skips the work.
	 */
	public final silver.compiler.extension.doc.core.NDocConfig getChild_h() {
		silver.compiler.extension.doc.core.NDocConfig result = (silver.compiler.extension.doc.core.NDocConfig)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.extension.doc.core.NDocConfigs getChild_t() {
		silver.compiler.extension.doc.core.NDocConfigs result = (silver.compiler.extension.doc.core.NDocConfigs)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Forces the child, unlike getChildLazy. Any index other than 0 or 1 gives null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns whatever the field holds now: the original argument if the getter has not run yet,
	 * otherwise the forced value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Reads the static table shared by every instance. An index beyond num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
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
	 * The production does not forward, so evalForward below only throws. Callers must check this
	 * first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:consDocConfigs erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:consDocConfigs";
	}
	/**
	 * Forces both children, then unifies each child's runtime type with its declared type. A
	 * failed unification, or any SilverException raised while forcing, is rethrown as a
	 * TraceException naming the child. The node's own type is always DocConfigs.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocConfig"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:doc:core:consDocConfigs'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:doc:core:consDocConfigs'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs");
	}
	/**
	 * Empty: the production defines no attribute equations of its own.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconsDocConfigs> {
		/**
		 * Checks run in this order: the requested type must unify with DocConfigs, there must be
		 * exactly two child ASTs, and there must be no annotations. Then each child is reified
		 * against its expected type. For example, three child ASTs fail with "expected 2
		 * child(ren), but got 3." A failing child is reported as a ChildReifyTraceException
		 * carrying its name, the child count 2 and its index.
		 */
		public PconsDocConfigs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:consDocConfigs AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:doc:core:consDocConfigs expected 2 child(ren), but got " + childASTs.length + ".");
			// The expected list is empty, so any annotation name at all makes Arrays.equals false.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:core:consDocConfigs expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocConfig"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:consDocConfigs", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:consDocConfigs", "t", 2, 1, e);
			}
			return new PconsDocConfigs(c_h, c_t);
		}
		/**
		 * Takes children[0] and children[1] by position; annos is not read.
		 */
		public PconsDocConfigs constructDirect(final Object[] children, final Object[] annos) {
			return new PconsDocConfigs(children[0], children[1]);
		}
		public String getName() { return "silver:compiler:extension:doc:core:consDocConfigs"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.extension.doc.core.NDocConfigs> getNonterminalton() { return silver.compiler.extension.doc.core.NDocConfigs.nonterminalton; }
		public String getTypeUnparse() { return "top::DocConfigs ::= h::DocConfig t::DocConfigs ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsDocConfigs> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsDocConfigs> getProdleton() { return prodleton; }
	/**
	 * Shared factory; its invoke ignores originCtx and annotations.
	 */
	public static final NodeFactory<silver.compiler.extension.doc.core.NDocConfigs> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.extension.doc.core.NDocConfigs> {
		public final silver.compiler.extension.doc.core.NDocConfigs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsDocConfigs(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried type: a two-argument function applied to DocConfig, then DocConfigs,
			// yielding DocConfigs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfig")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigs"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:consDocConfigs";
		}
	}
}
