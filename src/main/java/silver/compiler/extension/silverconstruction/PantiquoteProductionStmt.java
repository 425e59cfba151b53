/*
 * Models the `$ProductionStmt{ e }` antiquote as a ProductionStmt node with four children
 * (antiquote token, left curly, an Expr, right curly) and a location annotation. Children are kept
 * as raw objects and forced on first access by getters that cache the forced value. The node
 * forwards to an error production statement saying the antiquote may only appear inside a quoted
 * Silver literal. The one attribute it defines itself is unparse, which wraps the Expr's unparse
 * in the antiquote syntax. Factory and Prodleton build instances from positional arrays or reified
 * ASTs.
 */
package silver.compiler.extension.silverconstruction;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PantiquoteProductionStmt extends silver.compiler.definition.core.NProductionStmt {

	/**
	 * Child positions in source order: the antiquote token is 0, the left curly is 1, e is 2 and
	 * the right curly is 3; getChild, getChildLazy and the child arrays all use this order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only position 2 names a nonterminal type; the token children have null entries.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};
	/**
	 * The local attribute count sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteProductionStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only the Expr child gets an inherited-attribute array below; the
	 * token slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Every child has -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the Expr nonterminal's inherited-attribute count so attributes supplied to
		// child e can be stored by index.
		childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Each field first holds whatever the constructor was given, possibly an unevaluated value,
	 * and after its getter runs it holds the forced result.
	 */
	private Object child_antiquote;
	private Object child_lcurly;
	private Object child_e;
	private Object child_rcurly;

	/**
	 * Stores the children exactly as passed without forcing them; the location goes to the
	 * superclass.
	 */
	public PantiquoteProductionStmt(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_antiquote = c_antiquote;
		this.child_lcurly = c_lcurly;
		this.child_e = c_e;
		this.child_rcurly = c_rcurly;
	}
	/**
	 * Delegates with a null origin.
	 */
	public PantiquoteProductionStmt(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
		this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
	}

	/**
	 * Forces the stored child and writes it back so later calls skip evaluation; a child of the
	 * wrong class fails with a ClassCastException at the cast.
	 */
	public final TAntiquoteProductionStmt_t getChild__G_3() {
		final TAntiquoteProductionStmt_t result = (TAntiquoteProductionStmt_t) common.Util.demand(this.child_antiquote);
		this.child_antiquote = result;
		return result;
	}
	public final TLCurly_t getChild__G_2() {
		final TLCurly_t result = (TLCurly_t) common.Util.demand(this.child_lcurly);
		this.child_lcurly = result;
		return result;
	}
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) common.Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final TRCurly_t getChild__G_0() {
		final TRCurly_t result = (TRCurly_t) common.Util.demand(this.child_rcurly);
		this.child_rcurly = result;
		return result;
	}
	/**
	 * Forces the child at the given position; an index outside 0 to 3 yields null instead of an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild__G_3();
			case 1: return this.getChild__G_2();
			case 2: return this.getChild_e();
			case 3: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so it may still be unevaluated unless its
	 * getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_antiquote;
			case 1: return this.child_lcurly;
			case 2: return this.child_e;
			case 3: return this.child_rcurly;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }

	/**
	 * Plain array lookups with no bounds check, so a bad index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * Always true, so any attribute this production does not define is taken from the tree built
	 * by evalForward.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward tree lazily: a PerrorProductionStmt whose error list is a single Perr
	 * cons'd onto nil and whose location comes from the same context. Nothing is computed until a
	 * thunk is demanded.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new PerrorProductionStmt(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return
						silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return
										new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return
														((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
											}
										}), new common.StringCatter("$ProductionStmt should not occur outside of quoted Silver Literal."));
							}
						}), common.ConsCell.nil);
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			// Computes the same location again for the error statement's own annotation.
			public final Object eval() {
				return
						((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	/**
	 * Inherited attributes supplied to the forward tree, looked up by index.
	 */
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	/**
	 * Local attribute definitions and names share the same index space, bounded by
	 * num_local_attrs.
	 */
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; } 

	public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteProductionStmt"; }
	/**
	 * Checks each child's runtime type against its declared type in position order and returns
	 * ProductionStmt. Calling it forces all four children, and the first mismatch is wrapped in a
	 * TraceException naming that child.
	 */
	public final common.TypeRep getType() {
		// _G_3 should have type AntiquoteProductionStmt_t
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionStmt_t"), common.Reflection.getType(this.getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", se);
		}
		// _G_2 should have type LCurly_t
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", se);
		}
		// e should have type Expr
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", se);
		}
		// _G_0 should have type RCurly_t
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", se);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Registers the unparse attribute, which reads the decorated child at position 2 (e). If e
	 * unparses as "x", the result is "$ProductionStmt{x}".
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {public final Object eval(common.DecoratedNode context){
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter(new common.StringCatter("$ProductionStmt{"),new common.StringCatter(((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)),new common.StringCatter("}")));
		}};
	}

	/**
	 * Creates nodes from positional arrays: children[0..3] in source order and annotations[0] as
	 * the location.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PantiquoteProductionStmt(children[0], children[1], children[2], children[3], annotations[0]);
		}
		/**
		 * The type is curried: a four-child function with a location annotation, applied in turn
		 * to each child type, then Location, and finally the ProductionStmt result.
		 */
		public final common.AppTypeRep getType() {
			// 4 => Number of children, "location" => the annotation.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionStmt_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() { return "silver:compiler:extension:silverconstruction:antiquoteProductionStmt"; }
	}
	/**
	 * Shared factory instance, used to build this production by name at runtime.
	 */
	public static final common.NodeFactory<NProductionStmt> factory = new Factory();

	/**
	 * Rebuilds this production from AST values, checking result type, child count and annotation
	 * names before reifying anything.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteProductionStmt> {
		public PantiquoteProductionStmt reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Fails early if the caller expects a type other than ProductionStmt.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteProductionStmt AST.");
			// Any count other than exactly four children is rejected before indexing childASTs.
			if (childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteProductionStmt expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so either a missing location
			// annotation or an extra annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteProductionStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_antiquote = null;
			// Each child is reified against its declared type, and a failure is rethrown with the
			// production name, child name, child count 4 and the failing position.
			try {
				c_antiquote = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionStmt_t"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "_G_3", 4, 0, e);
			}
			Object c_lcurly = null;
			try {
				c_lcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "_G_2", 4, 1, e);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "e", 4, 2, e);
			}
			Object c_rcurly = null;
			try {
				c_rcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "_G_0", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// annotationASTs[0] holds the location, which the exact name check above
				// guarantees.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "silver:core:location", e);
			}
			return new PantiquoteProductionStmt(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
		}
		/**
		 * Builds directly from positional arrays without type or length checks; too short an array
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public PantiquoteProductionStmt constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_antiquote = children[counter++];
			final Object c_lcurly = children[counter++];
			final Object c_e = children[counter++];
			final Object c_rcurly = children[counter++];
			// Resets the counter so the annotations are read from position 0 of annos.
			counter = 0;
			final Object a_silver_core_location = annos[counter++];
			return new PantiquoteProductionStmt(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteProductionStmt"; }
		public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		/**
		 * Readable signature used when reporting this production.
		 */
		public String getTypeUnparse() { return "top::ProductionStmt ::= '$ProductionStmt' '{' e::Expr '}' "; }
		/**
		 * These counts must agree with childASTs and the expected annotation names checked in
		 * reify.
		 */
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is not declared in this class, so it resolves to the inherited static of the
		 * nonterminal.
		 */
		public String[] getOccursInh() { return PantiquoteProductionStmt.occurs_inh; }
		public String[] getChildTypes() { return PantiquoteProductionStmt.childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return PantiquoteProductionStmt.childInheritedAttributes; }
	}
	/**
	 * Single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PantiquoteProductionStmt> prodleton = new PantiquoteProductionStmt.Prodleton();

	public common.RTTIManager.Prodleton<PantiquoteProductionStmt> getProdleton() {
		return prodleton;
	}
}
