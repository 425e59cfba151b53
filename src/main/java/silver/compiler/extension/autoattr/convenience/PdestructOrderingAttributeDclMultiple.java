/*
 * Defines the tree node for the form 'ordering' 'attribute' inh ',' keySyn ',' syn 'occurs' 'on'
 * qs ';', holding eleven children, each stored as it was passed (possibly still a thunk), plus a
 * location annotation. The node computes only its own unparse string. Every other attribute comes
 * from its forward, which evalForward builds by appending a destructAttributeDclMultiple and an
 * orderingAttributeDclMultiple made from the same children. Nodes are built through the
 * constructors, through Factory from positional arrays, through Prodleton.constructDirect, or
 * through Prodleton.reify, which checks types, counts and annotation names first. All instances
 * share the static equation tables, which initProductionAttributeDefinitions fills and which the
 * getters index by attribute number.
 */
package silver.compiler.extension.autoattr.convenience;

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
 * An ordering attribute together with the destruct attribute it compares against, declared on
 * several nonterminals at once. It forwards to the destruct declaration of inh followed by the
 * ordering declaration of keySyn and syn with inh, both occurring on the same nonterminals.
 */
public final class PdestructOrderingAttributeDclMultiple extends silver.compiler.definition.core.NAGDcl {
	/**
	 * These index constants are the child positions used by getChild, getChildLazy and
	 * context.childDecorated. They must stay in step with childTypes, the constructor parameter
	 * order, getTypeUnparse and every eleven-slot array below.
	 */
	public static final int i__G_10 = 0;
	public static final int i__G_9 = 1;
	public static final int i_inh = 2;
	public static final int i__G_7 = 3;
	public static final int i_keySyn = 4;
	public static final int i__G_5 = 5;
	public static final int i_syn = 6;
	public static final int i__G_3 = 7;
	public static final int i__G_2 = 8;
	public static final int i_qs = 9;
	public static final int i__G_0 = 10;
	/**
	 * Token children at positions 0, 1, 3, 5, 7, 8 and 10 get null here. Positions 2, 4 and 6 get
	 * the Name nonterminal, and position 9 gets QNames. This is the same split the static block
	 * uses when it allocates inherited-attribute slots.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null,null,"silver:compiler:extension:convenience:QNames",null};
	/**
	 * Init supplies this count, and occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars are all sized from it, so they share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Because these tables are static, every instance of this production reads the same equation
	 * objects; the per-node data comes only from the DecoratedNode context passed to each Lazy.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 11 gives one slot per child, but only the nonterminal children receive
	 * an inner array in the static block. The token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, with all eleven set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the caller passed. Its typed getter overwrites it with
	 * the demanded value, so later reads skip the demand.
	 */
	private Object child__G_10;
	private Object child__G_9;
	private Object child_inh;
	private Object child__G_7;
	private Object child_keySyn;
	private Object child__G_5;
	private Object child_syn;
	private Object child__G_3;
	private Object child__G_2;
	private Object child_qs;
	private Object child__G_0;
	
	static {
		// Each inner array is sized by the inherited-attribute count of that child's nonterminal:
		// NName for positions 2, 4 and 6, and NQNames for position 9. getChildInheritedAttributes
		// therefore returns null for token positions.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[9] = new Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	}
	/**
	 * Children are stored without being demanded, so building the node forces none of them. The
	 * location annotation is handed to the NAGDcl superclass.
	 */
	public PdestructOrderingAttributeDclMultiple(final NOriginInfo origin, Object c__G_10, Object c__G_9, Object c_inh, Object c__G_7, Object c_keySyn, Object c__G_5, Object c_syn, Object c__G_3, Object c__G_2, Object c_qs, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_10 = c__G_10;
		this.child__G_9 = c__G_9;
		this.child_inh = c_inh;
		this.child__G_7 = c__G_7;
		this.child_keySyn = c_keySyn;
		this.child__G_5 = c__G_5;
		this.child_syn = c_syn;
		this.child__G_3 = c__G_3;
		this.child__G_2 = c__G_2;
		this.child_qs = c_qs;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Delegates to the full constructor with a null origin; Factory.invoke and both Prodleton
	 * paths construct through this overload.
	 */
	public PdestructOrderingAttributeDclMultiple(Object c__G_10, Object c__G_9, Object c_inh, Object c__G_7, Object c_keySyn, Object c__G_5, Object c_syn, Object c__G_3, Object c__G_2, Object c_qs, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_10, c__G_9, c_inh, c__G_7, c_keySyn, c__G_5, c_syn, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location); }
	/**
	 * Demands the stored child, casts it to the expected token type and writes it back. For
	 * example, if child__G_10 holds a thunk, the first call evaluates it and stores the token, and
	 * the second call returns that token directly. A value of another type fails at the cast.
	 */
	public final silver.compiler.extension.autoattr.TOrdering_kwd getChild__G_10() {
		silver.compiler.extension.autoattr.TOrdering_kwd result = (silver.compiler.extension.autoattr.TOrdering_kwd)Util.demand(child__G_10);
		child__G_10 = result;
		return result;
	}
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_9() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)Util.demand(child__G_9);
		child__G_9 = result;
		return result;
	}
	/**
	 * Same demand-and-cache pattern as the other getters; this child is a nonterminal, and
	 * evalForward reuses it twice, once as a Name and once wrapped in a qNameId.
	 */
	public final silver.compiler.definition.core.NName getChild_inh() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_7() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_keySyn() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_keySyn);
		child_keySyn = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_5() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_syn() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_syn);
		child_syn = result;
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
	/**
	 * Child 9 is the only QNames-typed child; the unparse equation reads its own unparse
	 * attribute, and both forwarded declarations receive it.
	 */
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
	 * Forces the child through its typed getter, so calling this can run a pending thunk. Any
	 * index outside 0 to 10 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_10();
			case 1: return this.getChild__G_9();
			case 2: return this.getChild_inh();
			case 3: return this.getChild__G_7();
			case 4: return this.getChild_keySyn();
			case 5: return this.getChild__G_5();
			case 6: return this.getChild_syn();
			case 7: return this.getChild__G_3();
			case 8: return this.getChild__G_2();
			case 9: return this.getChild_qs();
			case 10: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it. Before the typed getter has run, the result may
	 * still be an unevaluated thunk; afterwards it is the cached value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_10;
			case 1: return this.child__G_9;
			case 2: return this.child_inh;
			case 3: return this.child__G_7;
			case 4: return this.child_keySyn;
			case 5: return this.child__G_5;
			case 6: return this.child_syn;
			case 7: return this.child__G_3;
			case 8: return this.child__G_2;
			case 9: return this.child_qs;
			case 10: return this.child__G_0;
			default: return null;
		}
	}
	/**
	 * Must agree with the eleven child fields, the switch cases and getChildCount in the
	 * Prodleton.
	 */
	public final int getNumberOfChildren() {
		return 11;
	}
	/**
	 * Index i is an attribute number from the shared Init tables. Of the synthesized slots, this
	 * file fills only the AGDcl unparse slot.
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
	 * Because this returns true, any attribute without an equation in this production's tables is
	 * answered by the tree evalForward builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds a PappendAGDcl whose two halves share this node's children and location. The first
	 * half is a PdestructAttributeDclMultiple with a freshly made 'destruct' token. The second
	 * half is a PorderingAttributeDclMultiple with a freshly made 'with' token.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// The destruct half takes children 1, 2, 7, 8, 9 and 10. The ordering half takes 0, 1, 4,
		// 5 and 6, the new 'with' token, a qNameId built from child 2, and then 7 through 10.
		// Child 3 is not passed on. Nonterminal children go through Thunk.transformUndecorate of
		// their decorated form, while token children pass through childAsIsLazy untouched. Only
		// the qNameId's location is read eagerly, through childDecorated(2), so inh is decorated
		// as soon as the forward is built. The new tokens carry PbogusLoc locations, not source
		// positions.
		return (Node)(new silver.compiler.definition.core.PappendAGDcl(new PdestructAttributeDclMultiple(new silver.compiler.extension.autoattr.TDestruct_kwd(new StringCatter("destruct"), silver.core.PbogusLoc.invoke(originCtx)), context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(7), context.childAsIsLazy(8), common.Thunk.transformUndecorate(context.childDecoratedLazy(9)), context.childAsIsLazy(10), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), new PorderingAttributeDclMultiple(context.childAsIsLazy(0), context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(5), common.Thunk.transformUndecorate(context.childDecoratedLazy(6)), new silver.compiler.definition.core.TWith_kwd(new StringCatter("with"), silver.core.PbogusLoc.invoke(originCtx)), new silver.compiler.definition.core.PqNameId(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location()), context.childAsIsLazy(7), context.childAsIsLazy(8), common.Thunk.transformUndecorate(context.childDecoratedLazy(9)), context.childAsIsLazy(10), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
	}
	/**
	 * Holds equations for inherited attributes given to the forward tree, indexed by
	 * inherited-attribute number; this file puts none in it.
	 */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	/**
	 * Local slots are indexed from 0 to num_local_attrs - 1, the same range as occurs_local and
	 * getNameOfLocalAttr.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * This is the full production name. The same literal appears in getType's trace messages, the
	 * Prodleton errors, getName and Factory.toString, so a rename has to change every one of them.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple";
	}
	/**
	 * Walks the children in order from 0 to 10. Each child is demanded through its getter, which
	 * also caches it, and then unified with the expected base type. A SilverException from
	 * demanding or unifying child k stops the walk and is rethrown as a TraceException naming
	 * child k, so later children are not forced.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), Reflection.getType(this.getChild__G_10())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_9())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			// Positions 2, 4 and 6 are all checked against the same Name type, so swapping inh,
			// keySyn and syn would pass this check unnoticed.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_keySyn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			// Child 9 is checked against the QNames nonterminal from the convenience extension,
			// not from core, which matches childTypes and the Factory type.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple'", e);
		}
		// When every child unifies, the result is the fixed AGDcl type, since this production has
		// no type parameters.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the unparse equation in the shared synthesized table. It must run before any node
	 * of this production is asked for unparse, or the slot is still empty.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a right-nested StringCatter that joins literal keyword text with the
				// unparse of children 2, 4, 6 and 9, skipping the token children. For example,
				// names a, b and c with a QNames unparse of X give "ordering attribute a, b, c
				// occurs on X;". Each childDecorated call decorates that child on demand.
				return new StringCatter(new StringCatter("ordering attribute "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" occurs on "), new StringCatter((StringCatter)context.childDecorated(9).synthesized(silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")))))))));
			}
		};
	}
	
	/**
	 * Gives runtime reflection a single object that can rebuild this production from an AST or
	 * from raw arrays and report its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdestructOrderingAttributeDclMultiple> {
		/**
		 * Checks run in this order: the result type must unify with AGDcl, childASTs must have
		 * exactly 11 entries, and the annotation names must equal exactly the location name. After
		 * that, children are reified from index 0 to 10. The first child that fails is reported by
		 * name, with the count 11 and its index.
		 */
		public PdestructOrderingAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert only runs when assertions are enabled; otherwise mismatched annotation
			// arrays reach the annotation reify below unchecked.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Fails before any child is touched when the caller expects a type other than AGDcl.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple AST.");
			// For example, ten children give the message "expected 11 child(ren), but got 10."
			if (childASTs.length != 11)
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple expected 11 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and the same order. No annotations, an extra
			// annotation or a differently named one all fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_10 = null;
			try {
				// Each child AST is reified against the same type that getType checks for its
				// position, so the two lists must be kept in step.
				c__G_10 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_10", 11, 0, e);
			}
			Object c__G_9 = null;
			try {
				c__G_9 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_9", 11, 1, e);
			}
			Object c_inh = null;
			try {
				c_inh = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "inh", 11, 2, e);
			}
			Object c__G_7 = null;
			try {
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_7", 11, 3, e);
			}
			Object c_keySyn = null;
			try {
				c_keySyn = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "keySyn", 11, 4, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_5", 11, 5, e);
			}
			Object c_syn = null;
			try {
				c_syn = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "syn", 11, 6, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_3", 11, 7, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[8]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_2", 11, 8, e);
			}
			Object c_qs = null;
			try {
				c_qs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[9]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "qs", 11, 9, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_0", 11, 10, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 is used because the name check above admits exactly one annotation, the
				// location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "silver:core:location", e);
			}
			// Children are passed in index order, and the reified values are stored unforced, as
			// in any other construction.
			return new PdestructOrderingAttributeDclMultiple(c__G_10, c__G_9, c_inh, c__G_7, c_keySyn, c__G_5, c_syn, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location);
		}
		/**
		 * Performs no type or count checks. Positions 0 to 10 of children and position 0 of annos
		 * are read directly, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PdestructOrderingAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_10 = (Object)children[0+counter];
			Object c__G_9 = (Object)children[1+counter];
			Object c_inh = (Object)children[2+counter];
			Object c__G_7 = (Object)children[3+counter];
			Object c_keySyn = (Object)children[4+counter];
			Object c__G_5 = (Object)children[5+counter];
			Object c_syn = (Object)children[6+counter];
			Object c__G_3 = (Object)children[7+counter];
			Object c__G_2 = (Object)children[8+counter];
			Object c_qs = (Object)children[9+counter];
			Object c__G_0 = (Object)children[10+counter];
			// Resetting counter to 0 makes the annotation offsets start fresh; because counter is
			// always 0, every offset here is the literal index.
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PdestructOrderingAttributeDclMultiple(c__G_10, c__G_9, c_inh, c__G_7, c_keySyn, c__G_5, c_syn, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * This string lists the eleven children in the same order as the index constants, and it
		 * uses the same names as the unparse equation.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'ordering' 'attribute' inh::Name ',' keySyn::Name ',' syn::Name 'occurs' 'on' qs::QNames ';' ";}
		public int getChildCount() { return 11; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is not declared in this class, so the inherited-attribute list comes from the
		 * superclass.
		 */
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * This single shared instance is returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdestructOrderingAttributeDclMultiple> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdestructOrderingAttributeDclMultiple> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Maps the arrays to children by position and takes annotation 0 as the location.
		 * originCtx is not passed on, so the node gets the null-origin constructor.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdestructOrderingAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
		}
		/**
		 * Describes the constructor as a curried function. FunctionTypeRep with arity 11 and the
		 * single named parameter "location" is applied in turn to the eleven child types, then to
		 * Location, and finally to the AGDcl result, giving thirteen applications in all.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Returns the same production name as getName, so a printed factory can be traced back to
		 * this production.
		 */
		public final String toString() {
			return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple";
		}
	}
}
