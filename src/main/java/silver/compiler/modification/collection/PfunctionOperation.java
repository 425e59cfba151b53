/*
 * Holds one node of the Silver production functionOperation, which builds an Operation from an
 * Expr child, a String child and a Boolean child. Children are kept as possibly unevaluated
 * objects and forced on first access by getters that cache the forced value. Static tables, sized
 * from attribute counts, hold attribute definitions shared by every instance; the initializer here
 * adds none to them. The nested Prodleton rebuilds a node from an AST after checking type, arity
 * and annotations, Factory builds one from an argument array, and getType checks each child's
 * runtime type by unification.
 */
package silver.compiler.modification.collection;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PfunctionOperation extends NOperation  {

	/**
	 * Child positions used by getChild, getChildLazy and the childInheritedAttributes table, so
	 * they must match the constructor's argument order.
	 */
	public static final int i_e = 0;
	public static final int i_eTrans = 1;
	public static final int i_trackConstruction = 2;
	/**
	 * Only the first child has a nonterminal type name; the String and Boolean children have null
	 * entries.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_functionOperation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NOperation.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NOperation.num_syn_attrs];
	/**
	 * One row per child, but only row i_e is allocated in the static block below, so rows for
	 * eTrans and trackConstruction stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][]; public static final Lazy[] localAttributes   = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PfunctionOperation.num_local_attrs][];
	static  {
		// Sized by Expr's inherited attribute count so that any inherited attribute of Expr can be
		// given a slot for child e.
		childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_e;
	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Util.demand forces the stored value, and writing the result back means later calls skip
		// the forcing step.
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	private Object child_eTrans;
	public final common.StringCatter getChild_eTrans() {
		common.StringCatter result = (common.StringCatter) common.Util.demand(child_eTrans);
		child_eTrans = result;
		return result;
	}

	private Object child_trackConstruction;
	public final java.lang.Boolean getChild_trackConstruction() {
		java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(child_trackConstruction);
		child_trackConstruction = result;
		return result;
	}

	/**
	 * Children are stored exactly as passed, possibly unevaluated; the origin argument is not kept
	 * in any field of this class.
	 */
	public PfunctionOperation(final NOriginInfo origin, final Object c_e, final Object c_eTrans, final Object c_trackConstruction) {
		this.child_e = c_e;
		this.child_eTrans = c_eTrans;
		this.child_trackConstruction = c_trackConstruction;
	}

	public PfunctionOperation(final Object c_e, final Object c_eTrans, final Object c_trackConstruction) {
		this(null, c_e, c_eTrans, c_trackConstruction);
 	}

	/**
	 * Forces the requested child through its getter, so the stored value is replaced by its
	 * result; any index other than 0, 1 or 2 gives null.
	 */
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_e();
		case 1: return getChild_eTrans();
		case 2: return getChild_trackConstruction();
		default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing or caching it, so the caller may receive an
	 * unevaluated thunk.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_e;
		case 1: return child_eTrans;
		case 2: return child_trackConstruction;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public final boolean hasForward() {
		// Because this is always false, callers must check it before calling evalForward, which
		// only throws.
		return false;
	}

	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:functionOperation erroneously claimed to forward");
	}

	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionOperation> {
		// Prodleton-specific interface
		public final PfunctionOperation reify(
			final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
			final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are paired by position, so the two arrays must be the same length.
			assert annotationNames.length == annotationASTs.length;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
			// Unification lets a resultType that still holds type variables be matched against
			// Operation; any other concrete type fails here.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:functionOperation AST.");

			if (childASTs.length != 3)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:functionOperation expected 3 child(ren), but got " + childASTs.length + '.');

			String[] expectedAnnotationNames = new String[0];
			// With an empty expected array, Arrays.equals holds only when annotationNames is
			// empty, so any annotation at all is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:functionOperation expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');

			// Reify the children
			Object c_e = null;
			Object c_eTrans = null;
			Object c_trackConstruction = null;
			// Children are reified in declaration order; a failure is wrapped with the child's
			// name, the child count 3 and its index, so the trace shows which child failed.
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "e", 3, 0, e);
			}
			try {
				c_eTrans = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "eTrans", 3, 1, e);
			}
			try {
				c_trackConstruction = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "trackConstruction", 3, 2, e);
			}

			return new PfunctionOperation(c_e, c_eTrans, c_trackConstruction);
		}

		/**
		 * Takes the first three entries of children in declaration order and ignores annos; a
		 * children array shorter than three throws an index exception.
		 */
		public final PfunctionOperation constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_e = children[counter]; counter += 1;
			Object c_eTrans = children[counter]; counter += 1;
			Object c_trackConstruction = children[counter]; counter += 1;

			counter = 0;
			return new PfunctionOperation(c_e, c_eTrans, c_trackConstruction);
		}

		// Prodleton-specific data
		public final String getName() { return "silver:compiler:modification:collection:functionOperation"; }
		/**
		 * Links this production to the shared descriptor of its Operation nonterminal.
		 */
		public final common.RTTIManager.Nonterminalton<NOperation> getNonterminalton() { return NOperation.nonterminalton; }
		public final String getTypeUnparse() { return "top::Operation ::= e::Expr eTrans::String trackConstruction::Boolean "; }
		public final int getChildCount() { return 3; }
		public final int getAnnoCount() { return 0; }

		public final String[] getOccursInh() { return PfunctionOperation.occurs_inh; }
		public final String[] getChildTypes() { return PfunctionOperation.childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return PfunctionOperation.childInheritedAttributes; }
	}
	/**
	 * A single descriptor instance is shared by every node, and getProdleton returns it.
	 */
	public static final common.RTTIManager.Prodleton<PfunctionOperation> prodleton = new Prodleton();

	public final common.RTTIManager.Prodleton<PfunctionOperation> getProdleton() {
		return prodleton;
	}

	// Attribute definitions (initializer)
	static void initProductionAttributeDefinitions() {
	}

	// Factory for production instances
	public static final class Factory extends common.NodeFactory<NOperation> {
		/**
		 * Ignores originCtx and annotations and uses the constructor that passes a null origin.
		 */
		public final NOperation invoke(common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunctionOperation(children[0], children[1], children[2]);
		}

		// Factory-specific data
		public final common.AppTypeRep getType() {
			// Builds a curried function type: FunctionTypeRep with three parameters and no named
			// ones, applied in turn to Expr, String and Boolean, then to the result type
			// Operation.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]),
				new common.BaseTypeRep("silver:compiler:definition:core:Expr")),
				new common.BaseTypeRep("String")),
				new common.BaseTypeRep("Boolean")),
				new common.BaseTypeRep("silver:compiler:modification:collection:Operation"));
		}
		public final String toString() {
			return "silver:compiler:modification:collection:functionOperation";
		}
	}
	public static final common.NodeFactory<NOperation> factory = new Factory();

	/**
	 * Forces every child through its getter, so calling this evaluates all three children as a
	 * side effect.
	 */
	public final common.TypeRep getType() {
		try {
			// A failed unification and any SilverException raised while getting the child's type
			// both end up wrapped in a TraceException that names the child.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:functionOperation'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_eTrans())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'eTrans' of production 'silver:compiler:modification:collection:functionOperation'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_trackConstruction())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'trackConstruction' of production 'silver:compiler:modification:collection:functionOperation'", e);
		}
		// The result type is fixed at Operation, because the production has no type parameters.
		return new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
	}

	/**
	 * Returns the same fully qualified name as the Prodleton and Factory, so all three identify
	 * the same production.
	 */
	public final String getName() { return "silver:compiler:modification:collection:functionOperation"; }
}
