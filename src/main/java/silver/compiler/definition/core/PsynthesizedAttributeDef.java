/*
 * Represents a production statement that gives a synthesized attribute its value, with three
 * children: dl (the left-hand side), attr (the attribute occurrence) and e (the expression). Each
 * child field starts as whatever the constructor received, possibly a thunk, and a getter replaces
 * it with the demanded value on first access. Equations sit in static Lazy tables indexed by
 * attribute number, so every instance shares them. initProductionAttributeDefinitions fills the
 * unparse equation and the base of the errors collection, and it must run before any decorated
 * node reads those entries. Prodleton rebuilds a node from reflected AST values, and Factory
 * builds one from positional argument arrays.
 */
package silver.compiler.definition.core;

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
 * An equation for a synthesized attribute, as chosen by the attribute's definition dispatcher.
 */
public final class PsynthesizedAttributeDef extends NProductionStmt {
	/**
	 * Child positions, matching the order used by getChild, getChildLazy and the
	 * childInheritedAttributes rows: 0 is dl, 1 is attr and 2 is e.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Entries 0 and 1 are null, matching the two PartiallyDecorated children in getTypeUnparse.
	 * Only e, the undecorated child, carries a nonterminal name.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr"};
	/**
	 * The local count comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so those four arrays always have the
	 * same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_synthesizedAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized attribute number. Slots stay null until
	 * initProductionAttributeDefinitions assigns them, and getSynthesized returns that null for
	 * any attribute this production gives no equation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, so there are 3 rows. Each row is sized in the static block by the
	 * inherited count of that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * There is one -1 entry per child, for all 3 children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either a thunk or a value. After a getter runs, it holds the demanded
	 * value, so later getChildLazy calls see the forced value instead of the thunk.
	 */
	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	
	static {
		// Rows are sized by each child's own nonterminal: DefLHS for dl, QNameAttrOccur for attr
		// and Expr for e. An equation index is therefore valid only within its child's row.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored here. Only the location annotation reaches the superclass.
	 */
	public PsynthesizedAttributeDef(final NOriginInfo origin, Object c_dl, Object c_attr, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	/**
	 * Calls the main constructor with a null origin. Both reify and Factory.invoke build nodes
	 * through this form.
	 */
	public PsynthesizedAttributeDef(Object c_dl, Object c_attr, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_dl, c_attr, c_e, a_silver_core_location); }
	/**
	 * Util.demand forces a thunk, and the result overwrites the field, so the child is evaluated
	 * at most once per node. The cast requires dl to be a DecoratedNode after demand.
	 */
	public final common.DecoratedNode getChild_dl() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_dl);
		child_dl = result;
		return result;
	}
	public final common.DecoratedNode getChild_attr() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * Unlike dl and attr, e is cast to the undecorated NExpr type, because this child is passed
	 * undecorated.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * This accessor forces the child. Any index outside 0 to 2 returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_dl();
			case 1: return this.getChild_attr();
			case 2: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the field as it stands, without forcing. The result is a thunk or a value depending
	 * on whether the matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_dl;
			case 1: return this.child_attr;
			case 2: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * There is no bounds check, so an index past num_syn_attrs throws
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
	 * Callers must check this before evalForward, which only throws for this production.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:synthesizedAttributeDef erroneously claimed to forward");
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
		return "silver:compiler:definition:core:synthesizedAttributeDef";
	}
	/**
	 * Forces every child, then unifies each runtime type with the declared one. dl and attr must
	 * be decorated DefLHS and QNameAttrOccur, and e must be a plain Expr. A failure in any step is
	 * rethrown as a TraceException that names the child, and the result is always ProductionStmt.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:synthesizedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:synthesizedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:synthesizedAttributeDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		// Joins dl's unparse, ".", attr's unparse, " = ", e's unparse and ";". For example, dl
		// "top", attr "pp" and e "x" give "top.pp = x;". dl and attr are already decorated, so
		// they are read with childAsIs, while e is read through childDecorated.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new StringCatter(new StringCatter("."), new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))))));
			}
		};
		// errors is a collection attribute that may already exist in this slot, so it is created
		// only when the slot is null. Creating it unconditionally would drop pieces already added.
		// The base equation contributes only e's errors.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
	}
	
	/**
	 * Runtime type information for this production. It is used to rebuild nodes from AST values
	 * and to report the child count, annotation count and signature.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsynthesizedAttributeDef> {
		/**
		 * Checks run in a fixed order: the result type must unify with ProductionStmt, there must
		 * be exactly 3 child ASTs and the annotation names must match. Only then is each child
		 * reified against its declared type, and a failure is wrapped with the child's name, the
		 * count 3 and its index.
		 */
		public PsynthesizedAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:synthesizedAttributeDef AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:synthesizedAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so an empty or extra annotation list
			// is rejected before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:synthesizedAttributeDef expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_dl = null;
			try {
				c_dl = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:synthesizedAttributeDef", "dl", 3, 0, e);
			}
			Object c_attr = null;
			try {
				c_attr = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:synthesizedAttributeDef", "attr", 3, 1, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:synthesizedAttributeDef", "e", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:synthesizedAttributeDef", "silver:core:location", e);
			}
			// The reified node gets a null origin through the four-argument constructor.
			return new PsynthesizedAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}
		/**
		 * Takes children positionally from indexes 0 to 2 and the location from annos[0], without
		 * any type or length checks. Shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PsynthesizedAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_dl = (Object)children[0+counter];
			Object c_attr = (Object)children[1+counter];
			Object c_e = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PsynthesizedAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:synthesizedAttributeDef"; }
		
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared Prodleton, which getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<PsynthesizedAttributeDef> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PsynthesizedAttributeDef> getProdleton() { return prodleton; }
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * originCtx is not used. Children and the location are taken by position, the same way as
		 * in constructDirect.
		 */
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsynthesizedAttributeDef(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type with 3 children and the named location annotation. It is
			// applied in turn to a decorated DefLHS, a decorated QNameAttrOccur, an Expr and a
			// Location, giving ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:synthesizedAttributeDef";
		}
	}
}
