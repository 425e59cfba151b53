/*
 * Defines the `propagate` statement for a single attribute, which has one QName child and gets its
 * meaning from its forward. evalForward looks the name up. If the lookup finds a declaration, it
 * decorates that declaration and invokes the propagate dispatcher factory it synthesizes. If not,
 * it forwards to an error statement that carries the lookup's errors. Equations on this production
 * itself are few: unparse, plus defs and productionAttributes as collections with an empty base.
 * These live in static tables that initProductionAttributeDefinitions fills, so it must run before
 * getSynthesized reads those entries. Prodleton rebuilds the node from a reflected AST, and
 * Factory builds it from argument arrays.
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
 * Propagating one attribute in a production: it forwards to the equations that the attribute's
 * propagate dispatcher builds for it, or to the errors of looking the attribute up when it is not
 * found.
 */
public final class PpropagateOneAttr extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Position of the sole child, the attribute's QName, in getChild and in
	 * childInheritedAttributes.
	 */
	public static final int i_attr = 0;
	public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
	/**
	 * The number of locals is taken from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These equation tables are static, so every instance of this production shares them; entries
	 * that no initializer sets stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block gives row 0 as many slots as QName has inherited
	 * attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The child value is stored unevaluated at first; getChild_attr replaces it with the demanded
	 * QName.
	 */
	private Object child_attr;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * The location annotation goes to the NProductionStmt constructor; only the child is stored
	 * here.
	 */
	public PpropagateOneAttr(final NOriginInfo origin, Object c_attr, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_attr = c_attr;
	}
	/**
	 * Convenience constructor that passes a null origin to the main constructor.
	 */
	public PpropagateOneAttr(Object c_attr, Object a_silver_core_location) { this((NOriginInfo)null, c_attr, a_silver_core_location); }
	public final silver.compiler.definition.core.NQName getChild_attr() {
		// The demanded value is cast to NQName and written back into child_attr, so a later call
		// reads the evaluated node instead of demanding again.
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * getChild returns the demanded child, while getChildLazy returns whatever is stored; any
	 * index other than 0 gives null in both.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_attr();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_attr;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The index is an attribute slot from Init; a slot without an equation from
	 * initProductionAttributeDefinitions yields null.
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
	 * Always true, so the runtime asks evalForward for the statement that this one stands for.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The result depends on the lookup's found flag. For `propagate env;` with env declared, dcl
	 * is decorated under this context and its dispatcher factory is invoked with the decorated
	 * QName child and this node's location, with no annotations array. With env undeclared, the
	 * result is PerrorProductionStmt built from the lookup's errors and the same location.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// The found test comes first, so dcl is decorated and its dispatcher read only when the
		// lookup succeeded.
		return (Node)(((Boolean)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? ((NodeFactory<silver.compiler.definition.core.NProductionStmt>)((DecoratedNode)((common.Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null)).synthesized(Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(originCtx, new Object[]{context.childDecorated(0), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()}, null) : new silver.compiler.definition.core.PerrorProductionStmt(((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:extension:autoattr:propagateOneAttr";
	}
	/**
	 * The child's runtime type must unify with QName; a mismatch becomes a TraceException naming
	 * child 'attr', and the result is always ProductionStmt.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateOneAttr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// If the child unparses to "env", the text is "propagate env;".
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
			}
		};
		// The forward looks the attribute up in the body's environment, so the body's declarations are
		// not taken from it: top.defs := []; top.productionAttributes := [];
		final int defs = silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt;
		final int prodAttrs = silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt;
		synthesizedAttributes[defs] = new silver.compiler.definition.env.CAdefs(defs);
		synthesizedAttributes[prodAttrs] = new silver.compiler.definition.core.CAproductionAttributes(prodAttrs);
		// Both collections get ConsCell.nil as their base, so with no contributions they evaluate
		// to the empty list.
		for (final int a : new int[] {defs, prodAttrs}) {
			((CollectionAttribute)synthesizedAttributes[a]).setBase(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return ConsCell.nil;
				}
			});
		}
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOneAttr> {
		/**
		 * Checks run in order: the requested type must unify with ProductionStmt, there must be
		 * exactly one child AST, and the annotation names must equal exactly the single name
		 * silver:core:location. Only then are the child and the annotation reified.
		 */
		public PpropagateOneAttr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOneAttr AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_attr = null;
			try {
				c_attr = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				// Reports the failing child by name, child count 1 and index 0, with the cause
				// attached.
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "attr", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "silver:core:location", e);
			}
			return new PpropagateOneAttr(c_attr, a_silver_core_location);
		}
		/**
		 * Reads children[0] and annos[0]; counter stays 0, so the offsets are the plain positions.
		 */
		public PpropagateOneAttr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_attr = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpropagateOneAttr(c_attr, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateOneAttr"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= attr::QName ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpropagateOneAttr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropagateOneAttr> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the first child and first annotation with no checks; originCtx is not passed
			// on.
			return new PpropagateOneAttr(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function type of one positional argument, QName, and the named argument location
			// of type Location, producing ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateOneAttr";
		}
	}
}
