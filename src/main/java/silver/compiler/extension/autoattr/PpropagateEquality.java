/*
 * Handles a propagate statement for an equality attribute that names the inherited attribute it
 * compares against, and does so by forwarding. evalForward first looks the inherited attribute's
 * name up in env. When nothing is found, it forwards to an error statement with an empty message
 * list; otherwise it forwards to PpropagateEqualitySyn with the same two children and location.
 * Only the unparse equation is defined locally, and the Prodleton and Factory rebuild the node
 * from a String, a QName and a location.
 */
package silver.compiler.extension.autoattr;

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
 * Propagating an equality attribute declared with the inherited attribute it compares against: the
 * same equation as for the synthesized half of an equality pair, comparing this tree with the one
 * given through inh.
 */
public final class PpropagateEquality extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child indices: 0 is the inherited attribute's name as a String, and 1 is the propagated
	 * attribute as a QName.
	 */
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	public static final String[] childTypes = {null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateEquality;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds an unevaluated value until its getter forces it and stores the result
	 * back.
	 */
	private Object child_inh;
	private Object child_syn;
	
	static {
		// Only the QName child at index 1 gets inherited-attribute slots; the String child at
		// index 0 has no entry.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	public PpropagateEquality(final NOriginInfo origin, Object c_inh, Object c_syn, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_inh = c_inh;
		this.child_syn = c_syn;
	}
	public PpropagateEquality(Object c_inh, Object c_syn, Object a_silver_core_location) { this((NOriginInfo)null, c_inh, c_syn, a_silver_core_location); }
	/**
	 * Forcing and storing back means later calls and getChildLazy(0) see the same String without
	 * evaluating it again.
	 */
	public final common.StringCatter getChild_inh() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	/**
	 * Same forcing and caching as getChild_inh, here for the decorated QName.
	 */
	public final common.DecoratedNode getChild_syn() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_inh();
			case 1: return this.getChild_syn();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_inh;
			case 1: return this.child_syn;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// An inherited attribute that is not declared is reported by the equality attribute's declaration.
		if (silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, context.childAsIs(0), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).nil()) {
			// Carries an empty message list and this statement's location.
			return new silver.compiler.definition.core.PerrorProductionStmt(ConsCell.nil, ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
		}
		// The children are passed lazily, so neither is forced just to build the forward; the
		// location annotation carries over unchanged.
		return (Node)(new PpropagateEqualitySyn(context.childAsIsLazy(0), context.childAsIsLazy(1), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:extension:autoattr:propagateEquality";
	}
	/**
	 * Both children are checked in order, String first, then decorated QName; a failure is
	 * rethrown naming the child that caused it.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_inh())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateEquality'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_syn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateEquality'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse shows only the syn child: a statement whose syn child unparses as eq yields
		// propagate eq; and leaves the inh name out.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateEquality> {
		/**
		 * Checks that the result type unifies with ProductionStmt, that there are exactly two
		 * children and that the only annotation is location. Then inh is reified as a String and
		 * syn as a decorated QName, and each failure is tagged with its child index.
		 */
		public PpropagateEquality reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateEquality AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateEquality expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateEquality expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_inh = null;
			try {
				c_inh = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "inh", 2, 0, e);
			}
			Object c_syn = null;
			try {
				c_syn = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "syn", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "silver:core:location", e);
			}
			return new PpropagateEquality(c_inh, c_syn, a_silver_core_location);
		}
		/**
		 * Expects two children, inh then syn, and one annotation, the location.
		 */
		public PpropagateEquality constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_inh = (Object)children[0+counter];
			Object c_syn = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpropagateEquality(c_inh, c_syn, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateEquality"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= inh::String syn::PartiallyDecorated QName ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpropagateEquality> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropagateEquality> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx; children must be ordered inh, then syn, and the two-argument
			// constructor supplies a null origin.
			return new PpropagateEquality(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type reads String, then decorated QName, then the location annotation,
			// giving ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("String")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateEquality";
		}
	}
}
