/*
 * Represents the declaration form "propagate attrs on nts;" as an AGDcl node whose five children
 * (two keyword tokens, two NameLists, a semicolon) are held lazily, with a location passed to the
 * superclass. The node forwards: evalForward builds a PpropagateOnNTListDcl from the two
 * undecorated name lists, an empty PprodNameListNil and this node's location, so attributes
 * without an equation here come from that forward. The static attribute tables are shared by every
 * instance and are looked up by attribute index; initProductionAttributeDefinitions fills the
 * unparse entry. Prodleton rebuilds nodes from ASTs after checking type, child count and
 * annotation names, and Factory builds them directly from argument arrays.
 */
package silver.compiler.extension.autoattr;

import silver.core.Pnew;

public final class PpropagateOnNTListDcl_c extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child positions used by getChild and getChildLazy: index 0 is the propagate keyword, 1 the
	 * attribute list, 2 the on keyword, 3 the nonterminal list and 4 the semicolon.
	 */
	public static final int i__G_4 = 0;
	public static final int i_attrs = 1;
	public static final int i__G_2 = 2;
	public static final int i_nts = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only the two NameList children carry a type name; the terminal children at 0, 2 and 4 have
	 * null because they take no inherited attributes.
	 */
	public static final String[] childTypes = new String[]{null, "silver:compiler:definition:core:NameList", null, "silver:compiler:definition:core:NameList", null};

	/**
	 * Local attribute count comes from the package Init class, and it sizes every local-attribute
	 * table below.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so one set of equations serves every instance; entries are indexed
	 * by attribute number and stay null until some initializer stores a Lazy there.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child; only rows 1 and 3 are allocated in the static block, so rows 0, 2 and 4
	 * remain null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1}; // -1 indicates no specified context
	public static final int[] localInhContextTypeVars =  new int[num_local_attrs];

	static {
		// Rows for the two NameList children are sized by NNameList's inherited-attribute count so
		// equations can be stored at that nonterminal's attribute indices.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
	}

	// Constructor
	public PpropagateOnNTListDcl_c(silver.core.NOriginInfo origin, Object a_propagateKwd, Object a_attrs, Object a_onKwd, Object a_nts, Object a_semi, Object a_location) {
		// Children are stored exactly as given, which may be unevaluated values; the typed getters
		// below demand them on first access.
		super(a_location);
		child_propagateKwd = a_propagateKwd;
		child_attrs = a_attrs;
		child_onKwd = a_onKwd;
		child_nts = a_nts;
		child_semi = a_semi;
	}

	// Constructor.
	public PpropagateOnNTListDcl_c(Object a_propagateKwd, Object a_attrs, Object a_onKwd, Object a_nts, Object a_semi, Object a_location) {
		// Delegates with a null origin, which is the form used by reify, constructDirect and
		// Factory.
		this(null, a_propagateKwd, a_attrs, a_onKwd, a_nts, a_semi, a_location);
	}
	private Object child_propagateKwd;
	public final silver.compiler.extension.autoattr.TPropagate_kwd getChild__G_4() {
		// The result of common.Util.demand is written back into the field, so later calls and
		// getChildLazy see the demanded value rather than the original argument.
		child_propagateKwd = (silver.compiler.extension.autoattr.TPropagate_kwd)common.Util.demand(child_propagateKwd);
		return (silver.compiler.extension.autoattr.TPropagate_kwd)child_propagateKwd;
	}

	private Object child_attrs;
	public final silver.compiler.definition.core.NNameList getChild_attrs() {
		child_attrs = (silver.compiler.definition.core.NNameList)common.Util.demand(child_attrs);
		return (silver.compiler.definition.core.NNameList)child_attrs;
	}

	private Object child_onKwd;
	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
		child_onKwd = (silver.compiler.definition.core.TOn_kwd)common.Util.demand(child_onKwd);
		return (silver.compiler.definition.core.TOn_kwd)child_onKwd;
	}

	private Object child_nts;
	public final silver.compiler.definition.core.NNameList getChild_nts() {
		child_nts = (silver.compiler.definition.core.NNameList)common.Util.demand(child_nts);
		return (silver.compiler.definition.core.NNameList)child_nts;
	}

	private Object child_semi;
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		child_semi = (silver.compiler.definition.core.TSemi_t)common.Util.demand(child_semi);
		return (silver.compiler.definition.core.TSemi_t)child_semi;
	}

	/**
	 * Demands the child through its typed getter; any index outside 0 to 4 yields null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild__G_4();
			case 1:
				return getChild_attrs();
			case 2:
				return getChild__G_2();
			case 3:
				return getChild_nts();
			case 4:
				return getChild__G_0();
			default:
				return null;
		}
	}

	/**
	 * Returns the stored field without demanding it, so the result is whatever was passed in
	 * unless a typed getter has already replaced it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_propagateKwd;
			case 1:
				return child_attrs;
			case 2:
				return child_onKwd;
			case 3:
				return child_nts;
			case 4:
				return child_semi;
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Direct array lookup with no bounds check; an index outside the synthesized table throws
	 * ArrayIndexOutOfBoundsException and an unset index returns null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return (common.Lazy)synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Always true, so the runtime can fall back to evalForward for attributes this production does
	 * not define.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Children 1 and 3 are taken as lazy decorated values and undecorated, so the forward receives
	 * the same name lists; the third argument is a thunk producing an empty PprodNameListNil and
	 * the fourth a thunk for the location, both read as the silver:core:location annotation of the
	 * value Pnew.invoke returns for this context, so nothing is evaluated until the forward
	 * demands it.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new silver.compiler.extension.autoattr.PpropagateOnNTListDcl(common.Thunk.<silver.compiler.definition.core.NNameList>transformUndecorate(context.<silver.compiler.definition.core.NNameList>childDecoratedLazy(1)), common.Thunk.<silver.compiler.definition.core.NNameList>transformUndecorate(context.<silver.compiler.definition.core.NNameList>childDecoratedLazy(3)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PprodNameListNil(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})); }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}));
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:autoattr:propagateOnNTListDcl_c";
	}

	/**
	 * Demands every child in order and unifies its runtime type with the expected one; the first
	 * mismatch throws, and any SilverException is wrapped in a TraceException naming that child,
	 * so a later child is never checked after an earlier failure.
	 */
	public final common.TypeRep getType() {

		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), common.Reflection.getType(getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NameList"), common.Reflection.getType(getChild_attrs()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NameList"), common.Reflection.getType(getChild_nts()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e); }
		// Reached only when all five unifications succeed; the production always yields AGDcl.
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Initializer for production attribute definitions.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates the fixed words with the unparse of both NameList children; for example
		// attrs unparsing to "env, errors" and nts to "Expr" gives "propagate env, errors on
		// Expr;" with no space before the semicolon.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter((common.StringCatter)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)), new common.StringCatter(new common.StringCatter(" on "), new common.StringCatter((common.StringCatter)(context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)), new common.StringCatter(";")))));

			}
		};
	}

	/**
	 * Runtime type information for this production, used to rebuild nodes from ASTs and to report
	 * the production's shape.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateOnNTListDcl_c> {

		public PpropagateOnNTListDcl_c reify(silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Each annotation name must pair with exactly one AST, because annotationASTs is
			// indexed by the same positions.
			assert annotationNames.length == annotationASTs.length;

			// Position of silver:core:location in the annotation arrays; it is the only
			// annotation, so it is always 0.
			final int ia_location = 0;

			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl before any child is reified, so a
			// wrong target fails early with both types in the message.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListDcl_c AST.");
			}
			// Exactly five child ASTs are required; any other count is rejected before reifying
			// anything.
			if (childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl_c expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals compares order and length, so the annotation list must be exactly the
			// single location name.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object a_propagateKwd = null;
			try {
				// Each child is reified against its expected type in position order; a failure is
				// rethrown with the production name, child name, child count and index so the
				// error points at the failing child.
				a_propagateKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "_G_4", 5, 0, e);
			}

			Object a_attrs = null;
			try {
				a_attrs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "attrs", 5, 1, e);
			}

			Object a_onKwd = null;
			try {
				a_onKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "_G_2", 5, 2, e);
			}

			Object a_nts = null;
			try {
				a_nts = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "nts", 5, 3, e);
			}

			Object a_semi = null;
			try {
				a_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "_G_0", 5, 4, e);
			}

			Object a_location = null;
			try {
				a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "silver:core:location", e);
			}

			// Builds the node through the constructor without origin, in the same child order that
			// getChild uses.
			return new PpropagateOnNTListDcl_c(a_propagateKwd, a_attrs, a_onKwd, a_nts, a_semi, a_location);
		}

		@Override
		public PpropagateOnNTListDcl_c constructDirect(Object[] children, Object[] annos) {
			// Performs no checks: children must already be in getChild order, entries past index 4
			// are ignored, and a shorter array throws ArrayIndexOutOfBoundsException.
			int i = 0;
			Object a_propagateKwd = children[i++];
			Object a_attrs = children[i++];
			Object a_onKwd = children[i++];
			Object a_nts = children[i++];
			Object a_semi = children[i++];
			i = 0;
			Object a_location = annos[i++];
			return new PpropagateOnNTListDcl_c(a_propagateKwd, a_attrs, a_onKwd, a_nts, a_semi, a_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl_c";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
			return silver.compiler.definition.core.NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature matching the child order and the two NameList types listed
			// in childTypes.
			return "top::AGDcl ::= 'propagate' attrs::NameList 'on' nts::NameList ';' ";
		}
		@Override
		public int getChildCount() {
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * occurs_inh is not declared in this class, so this returns the static array visible from
		 * NAGDcl.
		 */
		public String[] getOccursInh() {
			return silver.compiler.extension.autoattr.PpropagateOnNTListDcl_c.occurs_inh;
		}

		public String[] getChildTypes() {
			return silver.compiler.extension.autoattr.PpropagateOnNTListDcl_c.childTypes;
		}

		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.extension.autoattr.PpropagateOnNTListDcl_c.childInheritedAttributes;
		}

	}
	/**
	 * Single shared instance; getProdleton returns it for every node.
	 */
	public static final common.RTTIManager.Prodleton<PpropagateOnNTListDcl_c> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<PpropagateOnNTListDcl_c> getProdleton() {
		return prodleton;
	}


	/**
	 * Builds nodes from positional arrays; originCtx is not passed to the constructor, so nodes
	 * made here get a null origin.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {

		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads children 0 to 4 and annotation 0 by position, so callers must pass them in
			// getChild order with the location first among annotations.
			return new PpropagateOnNTListDcl_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		/**
		 * Curried function type: a five-argument function with a location annotation, applied in
		 * turn to the five child types and Location, producing AGDcl.
		 */
		public final common.AppTypeRep getType() {return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:NameList")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:NameList")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));}

		public final String toString() { return "silver:compiler:extension:autoattr:propagateOnNTListDcl_c"; }

	}

	/**
	 * Shared factory instance through which other code can construct this production without
	 * calling the constructor directly.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

}
