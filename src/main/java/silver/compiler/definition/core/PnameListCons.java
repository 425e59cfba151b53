/*
 * Builds a NameList node from a QName, a comma terminal and the rest of the list, and defines its
 * three synthesized attributes by combining the head with the same attribute on child 2. unparse
 * joins the head's text, ", " and the tail's text. names conses the head's name onto the tail's
 * list. errors is a collection attribute whose base is the tail's errors. Together with
 * PnameListOne, which ends the recursion, the input "a, b, c" becomes cons(a, ',', cons(b, ',',
 * one(c))). Children are stored unevaluated and are forced and cached by their getters.
 * initProductionAttributeDefinitions must run before evaluation, and nodes come from
 * Prodleton.reify, Prodleton.constructDirect or Factory.invoke.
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
import silver.core.Pcons;

/**
 * A name followed by more names.
 */
public final class PnameListCons extends NNameList {
	/**
	 * Child indices; the equations and the getChild switches use the literals 0, 1 and 2 rather
	 * than these constants, so any reordering must change both.
	 */
	public static final int i_n = 0;
	public static final int i__G_1 = 1;
	public static final int i_ns = 2;
	/**
	 * Entry 1 is null because the comma child is a terminal; the other two carry their nonterminal
	 * type names.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName",null,"silver:compiler:definition:core:NameList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nameListCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inherited-attribute table per child; the static block fills only slots 0 and 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds a deferred value or a finished node until its getter forces it.
	 */
	private Object child_n;
	private Object child__G_1;
	private Object child_ns;
	
	static {
		// Each table is sized by its child's nonterminal inherited-attribute count; slot 1, the
		// comma terminal, stays null, so getChildInheritedAttributes(1) returns null.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
	}
	/**
	 * The origin argument is not used by this constructor; only the location annotation reaches
	 * the superclass.
	 */
	public PnameListCons(final NOriginInfo origin, Object c_n, Object c__G_1, Object c_ns, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_n = c_n;
		this.child__G_1 = c__G_1;
		this.child_ns = c_ns;
	}
	public PnameListCons(Object c_n, Object c__G_1, Object c_ns, Object a_silver_core_location) { this((NOriginInfo)null, c_n, c__G_1, c_ns, a_silver_core_location); }
	public final silver.compiler.definition.core.NQName getChild_n() {
		// Demanding and then storing the result means each child is forced at most once per node;
		// a wrong runtime type fails with ClassCastException at the cast.
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_n);
		child_n = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_1() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NNameList getChild_ns() {
		silver.compiler.definition.core.NNameList result = (silver.compiler.definition.core.NNameList)Util.demand(child_ns);
		child_ns = result;
		return result;
	}
	/**
	 * Case labels are the literal indices and must match i_n, i__G_1 and i_ns; unknown indices
	 * return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_n();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_ns();
			default: return null;
		}
	}
	/**
	 * Returns the stored objects without forcing them.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_n;
			case 1: return this.child__G_1;
			case 2: return this.child_ns;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:nameListCons erroneously claimed to forward");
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
		return "silver:compiler:definition:core:nameListCons";
	}
	/**
	 * Checks the children in order n, _G_1 and ns, forcing each; the first failure stops the
	 * check, and its TraceException names the failing child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:core:nameListCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:nameListCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_ns())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:core:nameListCons'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:NameList");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the head's unparse, ", " and the tail's unparse; for a head of "a"
				// and a tail unparsing to "b, c" the result is "a, b, c". Both child values must
				// be StringCatter, or the casts throw.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(", "), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)));
			}
		};
		// Creates the shared CAerrors object only when the slot is empty, so an object already
		// placed there is kept; this must run before the next line, since a null slot would make
		// setBase throw NullPointerException.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is child 2's errors, so the tail's errors pass up to each enclosing
				// cons until PnameListOne supplies an empty base.
				return context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList);
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Conses the head's name onto the tail's names and keeps source order; "a, b, c"
				// gives [a, b, c]. The tail's value must be a ConsCell, or the cast throws.
				return Pcons.invoke(originCtx, context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PnameListCons> {
		/**
		 * Checks the result type, exactly three child ASTs and an annotation list of exactly
		 * {"silver:core:location"}, then reifies children 0, 1 and 2 in order and the location
		 * last; the first failure aborts.
		 */
		public PnameListCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NameList");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nameListCons AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:nameListCons expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:nameListCons expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_n = null;
			try {
				c_n = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				// The arguments name the production, the child, the total child count (3) and the
				// failing index; the later catches pass indices 1 and 2.
				throw new ChildReifyTraceException("silver:compiler:definition:core:nameListCons", "n", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:nameListCons", "_G_1", 3, 1, e);
			}
			Object c_ns = null;
			try {
				c_ns = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:nameListCons", "ns", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:nameListCons", "silver:core:location", e);
			}
			return new PnameListCons(c_n, c__G_1, c_ns, a_silver_core_location);
		}
		public PnameListCons constructDirect(final Object[] children, final Object[] annos) {
			// counter is always 0, so the children are read from positions 0 to 2 and the
			// annotation from position 0; there are no length checks.
			int counter = 0;
			Object c_n = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_ns = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PnameListCons(c_n, c__G_1, c_ns, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:nameListCons"; }
		
		public RTTIManager.Nonterminalton<NNameList> getNonterminalton() { return NNameList.nonterminalton; }
		public String getTypeUnparse() { return "top::NameList ::= n::QName ',' ns::NameList ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PnameListCons> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PnameListCons> getProdleton() { return prodleton; }
	public static final NodeFactory<NNameList> factory = new Factory();
	public static final class Factory extends NodeFactory<NNameList> {
		public final NNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed to the node, which stores the children in the order n,
			// comma, ns.
			return new PnameListCons(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type applies QName, Comma_t, NameList and then Location to give
			// NameList; the 3 given to FunctionTypeRep matches the three children.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:NameList"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:nameListCons";
		}
	}
}
