/*
 * Represents a strategy attribute declaration that lists the nonterminals it occurs on, and gives
 * it meaning mostly through its forward. The nine children are kept as possibly unevaluated
 * values; the typed getters force and cache them, and getChild and getChildLazy map the fixed
 * indices 0 to 8 onto them. evalForward rebuilds a plain declaration from children 0 to 4 and 8
 * and appends occurs declarations built from the names in qs. The only equation on the production
 * itself is unparse, which initProductionAttributeDefinitions puts into the static
 * synthesizedAttributes table; until it runs, that slot is null. Prodleton and Factory let
 * reflection and generic callers build nodes from ASTs or argument arrays.
 */
package silver.compiler.extension.strategyattr.convenience;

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
 * A total strategy attribute declared together with the nonterminals it occurs on. It forwards to
 * the declaration of the attribute followed by one occurs declaration per nonterminal, located at
 * the 'strategy' keyword.
 */
public final class PtotalStrategyAttributeDclMultiple extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child indices used by getChild, getChildLazy, childInheritedAttributes and the reify error
	 * messages. They follow the order of the concrete syntax, so the 'strategy' terminal is 0, the
	 * name is 2, the strategy expression is 4, qs is 7 and ';' is 8.
	 */
	public static final int i__G_8 = 0;
	public static final int i__G_7 = 1;
	public static final int i_a = 2;
	public static final int i__G_5 = 3;
	public static final int i_e = 4;
	public static final int i__G_3 = 5;
	public static final int i__G_2 = 6;
	public static final int i_qs = 7;
	public static final int i__G_0 = 8;
	/**
	 * Only the three nonterminal children, at indices 2, 4 and 7, have a type name. Terminal
	 * children are null here, matching the static block, which allocates inherited-attribute rows
	 * only for those same three indices.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null,null,"silver:compiler:extension:convenience:QNames",null};
	/**
	 * Read from the grammar's Init counter when this class initialises. The one value sizes
	 * occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so all
	 * four agree on the valid local indices.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_convenience_totalStrategyAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set of equations. A
	 * node itself holds only its nine children and the location passed to the superclass.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Nine rows, one per child. Rows for terminal children are never allocated and stay null, so
	 * getChildInheritedAttributes returns null for indices 0, 1, 3, 5, 6 and 8.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a thunk or an already evaluated value. The matching typed
	 * getter overwrites it with the evaluated result on first use.
	 */
	private Object child__G_8;
	private Object child__G_7;
	private Object child_a;
	private Object child__G_5;
	private Object child_e;
	private Object child__G_3;
	private Object child__G_2;
	private Object child_qs;
	private Object child__G_0;
	
	static {
		// Each row is sized by the inherited-attribute count of that child's own nonterminal, so
		// an index is only meaningful against the nonterminal of its row.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[7] = new Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	}
	public PtotalStrategyAttributeDclMultiple(final NOriginInfo origin, Object c__G_8, Object c__G_7, Object c_a, Object c__G_5, Object c_e, Object c__G_3, Object c__G_2, Object c_qs, Object c__G_0, Object a_silver_core_location) {
		// The location annotation goes to NAGDcl; the nine children are stored exactly as given,
		// without evaluation, in syntax order.
		super(a_silver_core_location);
		this.child__G_8 = c__G_8;
		this.child__G_7 = c__G_7;
		this.child_a = c_a;
		this.child__G_5 = c__G_5;
		this.child_e = c_e;
		this.child__G_3 = c__G_3;
		this.child__G_2 = c__G_2;
		this.child_qs = c_qs;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Convenience form for callers with no origin information; it delegates with a null origin.
	 */
	public PtotalStrategyAttributeDclMultiple(Object c__G_8, Object c__G_7, Object c_a, Object c__G_5, Object c_e, Object c__G_3, Object c__G_2, Object c_qs, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_8, c__G_7, c_a, c__G_5, c_e, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location); }
	public final silver.compiler.extension.strategyattr.TStrategy_kwd getChild__G_8() {
		// The value from Util.demand is written back into the field, so later calls return it
		// directly instead of handing over the original thunk again. The cast throws
		// ClassCastException if the child is not a Strategy_kwd terminal; the other eight getters
		// follow the same pattern with their own child types.
		silver.compiler.extension.strategyattr.TStrategy_kwd result = (silver.compiler.extension.strategyattr.TStrategy_kwd)Util.demand(child__G_8);
		child__G_8 = result;
		return result;
	}
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_7() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_a() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final silver.compiler.definition.core.TEqual_t getChild__G_5() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_e() {
		silver.compiler.extension.strategyattr.NStrategyExpr_c result = (silver.compiler.extension.strategyattr.NStrategyExpr_c)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
		silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
		silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.extension.convenience.NQNames getChild_qs() {
		silver.compiler.extension.convenience.NQNames result = (silver.compiler.extension.convenience.NQNames)Util.demand(child_qs);
		child_qs = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Goes through the typed getters, so the requested child is evaluated and cached. Indices
	 * outside 0 to 8 return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_8();
			case 1: return this.getChild__G_7();
			case 2: return this.getChild_a();
			case 3: return this.getChild__G_5();
			case 4: return this.getChild_e();
			case 5: return this.getChild__G_3();
			case 6: return this.getChild__G_2();
			case 7: return this.getChild_qs();
			case 8: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so the result may still be a thunk; the caller
	 * can pass a child on without evaluating it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_8;
			case 1: return this.child__G_7;
			case 2: return this.child_a;
			case 3: return this.child__G_5;
			case 4: return this.child_e;
			case 5: return this.child__G_3;
			case 6: return this.child__G_2;
			case 7: return this.child_qs;
			case 8: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 9;
	}
	/**
	 * Indexed by the AGDcl synthesized-attribute slot. The only slot assigned in this class is
	 * unparse; any slot never assigned holds null.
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
	 * Every node of this production has a forward tree, built on demand by evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		// The origin context is passed on to makeOccursDclsHelp so that the occurs declarations it
		// builds record where they came from.
		final OriginContext originCtx = context.originCtx;
		// Builds appendAGDcl(first, second, location of this node). first is
		// totalStrategyAttributeDcl over children 0 and 1, the name, '=', the strategy expression
		// and ';', all as-is or undecorated, located at the name's location; 'occurs', 'on' and qs
		// are dropped from it. second comes from makeOccursDclsHelp, given the location of the
		// 'strategy' terminal, a qNameWithTL of qNameId(a) with botlNone, and the qnames attribute
		// of qs, which is taken lazily.
		return (Node)(new silver.compiler.definition.core.PappendAGDcl(new silver.compiler.extension.strategyattr.PtotalStrategyAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(8), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location()), silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(originCtx, ((common.Terminal)context.childAsIs(0)).location, new silver.compiler.extension.convenience.PqNameWithTL(new silver.compiler.definition.core.PqNameId(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location()), new silver.compiler.definition.type.syntax.PbotlNone(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location())), context.childDecoratedSynthesizedLazy(7, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple";
	}
	/**
	 * Forces all nine children and checks, in order, that each child's runtime type unifies with
	 * its declared type. The first SilverException aborts the check and is rethrown as a
	 * TraceException that names the child, so a bad child at index 4 is reported as 'e' and the
	 * children after it are not checked.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), Reflection.getType(this.getChild__G_8())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
		}
		// The signature has no type variables, so on success the result is always the AGDcl base
		// type, whatever the unifications bound.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the unparse equation into the shared table. It must run before any node's unparse
	 * is demanded, because until then the slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the fixed pieces with the name, the strategy expression's unparse
				// and qs's unparse. For a name s, an expression unparsing to E and names unparsing
				// to Q, the result is "strategy attribute s = E occurs on Q;". The terminals
				// themselves are not consulted, so their text never affects the output.
				return new StringCatter(new StringCatter("strategy attribute "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(" occurs on "), new StringCatter((StringCatter)context.childDecorated(7).synthesized(silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")))))));
			}
		};
	}
	
	/**
	 * Runtime description of the production used by reflection. It rebuilds nodes from ASTs
	 * through reify or from arrays through constructDirect, and reports the signature and shared
	 * tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtotalStrategyAttributeDclMultiple> {
		public PtotalStrategyAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A Java assert, so it is checked only when assertions are enabled. The two arrays
			// must be parallel, because annotation ASTs are read by position.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// resultType may contain type variables. Unifying binds them to AGDcl, so a request
			// for an unrelated nonterminal fails here, before any child is reified.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple AST.");
			// Demands exactly nine child ASTs; extra or missing children are rejected rather than
			// padded or ignored.
			if (childASTs.length != 9)
				throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order. Exactly one annotation, named
			// silver:core:location, is accepted, which guarantees the index 0 read below.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_8 = null;
			// Children are reified left to right, each against its declared type. The first
			// failure aborts with a ChildReifyTraceException giving the production, the child
			// name, the child count 9 and the failing index, for example "qs" and 7.
			try {
				c__G_8 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_8", 9, 0, e);
			}
			Object c__G_7 = null;
			try {
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_7", 9, 1, e);
			}
			Object c_a = null;
			try {
				c_a = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "a", 9, 2, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_5", 9, 3, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "e", 9, 4, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_3", 9, 5, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_2", 9, 6, e);
			}
			Object c_qs = null;
			try {
				c_qs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "qs", 9, 7, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_0", 9, 8, e);
			}
			Object a_silver_core_location = null;
			try {
				// Safe to read index 0, because the annotation-name check above allows only one
				// annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "silver:core:location", e);
			}
			// Built through the convenience constructor, so the node has no origin information.
			return new PtotalStrategyAttributeDclMultiple(c__G_8, c__G_7, c_a, c__G_5, c_e, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location);
		}
		/**
		 * Reads positionally with no checks. children needs at least nine entries and annos at
		 * least one, or ArrayIndexOutOfBoundsException is thrown. Child types are not checked
		 * here; a wrong value only surfaces as a ClassCastException when its typed getter first
		 * runs.
		 */
		public PtotalStrategyAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_8 = (Object)children[0+counter];
			Object c__G_7 = (Object)children[1+counter];
			Object c_a = (Object)children[2+counter];
			Object c__G_5 = (Object)children[3+counter];
			Object c_e = (Object)children[4+counter];
			Object c__G_3 = (Object)children[5+counter];
			Object c__G_2 = (Object)children[6+counter];
			Object c_qs = (Object)children[7+counter];
			Object c__G_0 = (Object)children[8+counter];
			// The annotation array is indexed separately from the children, so the location is
			// annos[0], not children[9].
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PtotalStrategyAttributeDclMultiple(c__G_8, c__G_7, c_a, c__G_5, c_e, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Signature text in Silver syntax, listing the nine children in the same order as the
		 * index constants.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c 'occurs' 'on' qs::QNames ';' ";}
		public int getChildCount() { return 9; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Hands out the shared static table itself, not a copy, so a change made through it
		 * affects every node of this production.
		 */
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton instance serves every node of this production, through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtotalStrategyAttributeDclMultiple> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtotalStrategyAttributeDclMultiple> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Builds positionally: children[0] to children[8] in syntax order and annotations[0] as
		 * the location. The origin context is not passed to the node.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtotalStrategyAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type. A nine-argument function with the named parameter "location"
			// is applied to the nine child types in order, then to Location, then to the result
			// AGDcl, which makes eleven applications in all.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple";
		}
	}
}
