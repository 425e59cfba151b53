/*
 * Defines the parse-tree node for an action-code block, made of a left-curly terminal, a list of
 * production statements and a right-curly terminal, with a location annotation. Children arrive
 * possibly unevaluated and are forced on first access through the getters, which cache the forced
 * value. Attribute behaviour lives in shared static tables that initProductionAttributeDefinitions
 * fills, mostly by reading attributes of the statements child. Prodleton rebuilds a node from AST
 * values after checking the result type, the child count and the annotations. Factory builds a
 * node from plain argument arrays, and locals gathers the statements' local declarations for the
 * defs attribute.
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
 * Production {@code silver:compiler:modification:copper:actionCode_c}: action code: statements run by the parser (in a terminal action, a disambiguation or a parser attribute); its local declarations become locals of the parser action.
 */
public final class PactionCode_c extends silver.compiler.modification.copper.NActionCode_c {
	/**
	 * Child positions used by getChild, getChildLazy, childInheritedAttributes and the reify index
	 * arguments: 0 is the left-curly child, 1 the statements, 2 the right-curly child.
	 */
	public static final int i__G_2 = 0;
	public static final int i_stmts = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only the statements child gets a nonterminal type name here; the two terminal positions are
	 * null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:ProductionStmts",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_actionCode_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but the static block allocates only slot 1, the statements child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Every child has -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the constructor received and is overwritten with the
	 * forced value the first time its getter runs.
	 */
	private Object child__G_2;
	private Object child_stmts;
	private Object child__G_0;
	
	static {
		// Must run before initProductionAttributeDefinitions, which writes into this array;
		// without it that write would hit a null slot.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NProductionStmts.num_inh_attrs];
	}
	/**
	 * The origin argument is not kept by this constructor; the location goes to the superclass.
	 */
	public PactionCode_c(final NOriginInfo origin, Object c__G_2, Object c_stmts, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_2 = c__G_2;
		this.child_stmts = c_stmts;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Used by reify, which has no origin to pass.
	 */
	public PactionCode_c(Object c__G_2, Object c_stmts, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_2, c_stmts, c__G_0, a_silver_core_location); }
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		// Util.demand forces a possibly lazy value, and storing the result back means later calls
		// skip the forcing.
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionStmts getChild_stmts() {
		silver.compiler.definition.core.NProductionStmts result = (silver.compiler.definition.core.NProductionStmts)Util.demand(child_stmts);
		child_stmts = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Returns forced children; any index outside 0 to 2 gives null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_2();
			case 1: return this.getChild_stmts();
			case 2: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so before the matching getter has run this may
	 * still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_2;
			case 1: return this.child_stmts;
			case 2: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Reads the table shared by all instances; an entry stays null until
	 * initProductionAttributeDefinitions sets it.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward, which is always false here.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:actionCode_c erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:actionCode_c";
	}
	/**
	 * Forces each child and unifies its runtime type with the declared type, wrapping any failure
	 * in a TraceException that names the child, then returns the fixed ActionCode_c type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:actionCode_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), Reflection.getType(this.getChild_stmts())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'stmts' of production 'silver:compiler:modification:copper:actionCode_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:actionCode_c'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c");
	}
	/**
	 * Fills the static tables, so it must run before any instance's attributes are read. For
	 * collection attributes it creates the collection object only when the slot is empty and then
	 * sets its base, so an object already placed there is kept.
	 */
	static void initProductionAttributeDefinitions() {
		// The statements child starts its downward substitution empty.
		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.type.PemptySubst.invoke(new OriginContext(context.undecorate(), null));
			}
		};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Wraps the statements' unparse in braces; statements unparsing to "x = 1;" give
				// "{x = 1;}".
				return new StringCatter("{" + context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts) + "}");
			}
		};
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base of errors is exactly the statements' errors; this production adds none
				// of its own.
				return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
			}
		});
		synthesizedAttributes[Init.silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The action code is the Java translation of the statements.
				return context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts);
			}
		};
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c] == null) { synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base of defs is the statements' local declarations, transformed by locals.
				return PactionCode_c.locals(context.childDecorated(1));
			}
		});
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c] = new silver.compiler.definition.flow.env.CAflowDefs(Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base of flowDefs is the empty list.
				return ConsCell.nil;
			}
		});
	}
	
	/**
	 * Runtime type information used to rebuild this production from AST values.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PactionCode_c> {
		/**
		 * Checks run in order: result type, child count, then annotation names, which must be
		 * exactly the location annotation. Each child is then reified against its declared type,
		 * and a failure is reported with the production name, child name, child count and
		 * position.
		 */
		public PactionCode_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:actionCode_c AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:copper:actionCode_c expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:actionCode_c expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:actionCode_c", "_G_2", 3, 0, e);
			}
			Object c_stmts = null;
			try {
				c_stmts = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:actionCode_c", "stmts", 3, 1, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:actionCode_c", "_G_0", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:actionCode_c", "silver:core:location", e);
			}
			// Builds through the constructor that passes a null origin.
			return new PactionCode_c(c__G_2, c_stmts, c__G_0, a_silver_core_location);
		}
		public PactionCode_c constructDirect(final Object[] children, final Object[] annos) {
			// Performs no type or count checks; children needs at least 3 entries and annos at
			// least 1.
			return new PactionCode_c(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:actionCode_c"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.modification.copper.NActionCode_c> getNonterminalton() { return silver.compiler.modification.copper.NActionCode_c.nonterminalton; }
		/**
		 * Textual signature of the production.
		 */
		public String getTypeUnparse() { return "top::ActionCode_c ::= 'LCurly_t' stmts::ProductionStmts 'RCurly_t' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared instance, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PactionCode_c> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PactionCode_c> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.modification.copper.NActionCode_c> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.modification.copper.NActionCode_c> {
		public final silver.compiler.modification.copper.NActionCode_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on; annotations[0] must be the location.
			return new PactionCode_c(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of 3 children plus a named location argument, applied to
			// the three child types, the location type and finally the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmts")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:actionCode_c";
		}
	}

	/** The local declarations of the statements, as locals of the parser action (hackTransformLocals). */
	public static ConsCell locals(final DecoratedNode stmts) {
		// Walks the snoc chain from the last statement backwards and collects each statement's
		// defs after passing them through hackTransformLocals, keeping source order. For
		// statements a;b;c the walk visits c, b, a and the list grows [c], [b,c], [a,b,c].
		final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
		// Child 0 of a snoc node is the earlier statements; the loop stops at the first node that
		// is not a snoc node.
		for (DecoratedNode s = stmts; s.undecorate() instanceof silver.compiler.definition.core.PproductionStmtsSnoc; s = s.childDecorated(0)) {
			// Child 1 of a snoc node is its last single statement, whose defs are read here.
			final ConsCell defs = (ConsCell)s.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
			final java.util.ArrayList<Object> mine = new java.util.ArrayList<Object>();
			for (ConsCell d = defs; !d.nil(); d = d.tail()) {
				// Each def is passed unevaluated, and the transform may yield zero or more
				// entries; head() forces each entry.
				for (ConsCell t = PhackTransformLocals.invoke(new OriginContext(s.undecorate(), null), d.headUnevaluated()); !t.nil(); t = t.tail()) {
					mine.add(t.head());
				}
			}
			// Prepending the whole group keeps the order inside one statement while earlier
			// statements end up first.
			all.addAll(0, mine);
		}
		ConsCell result = ConsCell.nil;
		// Builds the list from the back so it keeps the ArrayList's order; an empty ArrayList
		// yields nil.
		for (int i = all.size() - 1; i >= 0; i--) {
			result = new ConsCell(all.get(i), result);
		}
		return result;
	}
}
