/*
 * Represents an inherited collection attribute declaration that also lists the nonterminals it
 * occurs on. The node holds twelve children, in the order of the index constants, as lazy values
 * that are replaced by their forced result on first access. Its attributes come from static tables
 * that every instance shares, and initProductionAttributeDefinitions fills in the unparse
 * equation. Any other attribute comes from the forward tree built in evalForward: an append of a
 * plain collection attribute declaration and occurs declarations for each listed name. The nested
 * Prodleton and Factory build instances from an AST or from argument arrays, using the same child
 * order.
 */
package silver.compiler.extension.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PappendAGDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * An AGDcl production: it inherits the location handling of NAGDcl through the super constructor.
 */
public final class PcollectionAttributeDclInhMultiple extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child positions 0 to 11, matching the constructor parameters, the getChild switch and
	 * childTypes. Names starting with _G_ are the keyword and punctuation tokens (their getters
	 * return T types); a, tl, te, q and qs are the nonterminal children.
	 */
	public static final int i__G_11 = 0;
	public static final int i__G_10 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_7 = 4;
	public static final int i_te = 5;
	public static final int i__G_5 = 6;
	public static final int i_q = 7;
	public static final int i__G_3 = 8;
	public static final int i__G_2 = 9;
	public static final int i_qs = 10;
	public static final int i__G_0 = 11;
	/**
	 * Nonterminal type name for each child index, with null at the token positions 0, 1, 4, 6, 8,
	 * 9 and 11. For example, index 2 is Name and index 10 is QNames.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:modification:collection:NameOrBOperator",null,null,"silver:compiler:extension:convenience:QNames",null};
	/**
	 * Count of local attributes, taken from Init. It sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so all four share one index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_collectionAttributeDclInhMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes given to the forward tree, indexed by NAGDcl inherited
	 * attribute id.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	/**
	 * Equations for synthesized attributes, indexed by NAGDcl synthesized attribute id. Slots with
	 * no equation stay null, and those attributes are answered through the forward.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * One slot per child. Only the nonterminal children get an array in the static block below;
	 * token slots stay null because tokens take no inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[12][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each array is sized by the inherited attribute count of that child's own nonterminal, so
		// a child's attribute ids index it directly.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[7] = new common.Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_inh_attrs];
		childInheritedAttributes[10] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	}

	/**
	 * Twelve entries of -1, one per child, so no child is tied to a context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field starts as whatever the caller passed (possibly a thunk). Its getter
	 * overwrites it with the demanded value, so later reads skip evaluation.
	 */
	private Object child_inhKwd;
	private Object child_attrKwd;
	private Object child_a;
	private Object child_tl;
	private Object child_colonColons;
	private Object child_te;
	private Object child_withKwd;
	private Object child_q;
	private Object child_occursKwd;
	private Object child_onKwd;
	private Object child_qs;
	private Object child_semi;

	/**
	 * The origin parameter is not stored by this constructor; only the location goes to the
	 * superclass. Children are kept unevaluated, so building a node forces none of them.
	 */
	public PcollectionAttributeDclInhMultiple(final NOriginInfo origin, Object c_inhKwd, Object c_attrKwd, Object c_a, Object c_tl, Object c_colonColons, Object c_te, Object c_withKwd, Object c_q, Object c_occursKwd, Object c_onKwd, Object c_qs, Object c_semi, Object a_location) {
		super(a_location);
		this.child_inhKwd = c_inhKwd;
		this.child_attrKwd = c_attrKwd;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child_colonColons = c_colonColons;
		this.child_te = c_te;
		this.child_withKwd = c_withKwd;
		this.child_q = c_q;
		this.child_occursKwd = c_occursKwd;
		this.child_onKwd = c_onKwd;
		this.child_qs = c_qs;
		this.child_semi = c_semi;
	}
	/**
	 * Delegates with a null origin. Reify, constructDirect and the Factory all use this form.
	 */
	public PcollectionAttributeDclInhMultiple(Object c_inhKwd, Object c_attrKwd, Object c_a, Object c_tl, Object c_colonColons, Object c_te, Object c_withKwd, Object c_q, Object c_occursKwd, Object c_onKwd, Object c_qs, Object c_semi, Object a_location) {
		this(null, c_inhKwd, c_attrKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_occursKwd, c_onKwd, c_qs, c_semi, a_location);
	}

	/**
	 * Forces the stored child with Util.demand, casts it to the token type and caches it back into
	 * the field. A value of another type fails with ClassCastException at the cast.
	 */
	public final silver.compiler.definition.core.TInherited_kwd getChild__G_11() {
		silver.compiler.definition.core.TInherited_kwd result = (silver.compiler.definition.core.TInherited_kwd) common.Util.demand(child_inhKwd);
		child_inhKwd = result;
		return result;
	}

	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_10() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd) common.Util.demand(child_attrKwd);
		child_attrKwd = result;
		return result;
	}

	/**
	 * Same force-cast-cache pattern as the other getters. Here the result is the Name nonterminal,
	 * which evalForward and the unparse equation read through the decorated context rather than
	 * through this getter.
	 */
	public final silver.compiler.definition.core.NName getChild_a() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_a);
		child_a = result;
		return result;
	}

	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_tl);
		child_tl = result;
		return result;
	}

	public final silver.compiler.definition.core.TColonColon_t getChild__G_7() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(child_colonColons);
		child_colonColons = result;
		return result;
	}

	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te);
		child_te = result;
		return result;
	}

	public final silver.compiler.definition.core.TWith_kwd getChild__G_5() {
		silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd) common.Util.demand(child_withKwd);
		child_withKwd = result;
		return result;
	}

	public final silver.compiler.modification.collection.NNameOrBOperator getChild_q() {
		silver.compiler.modification.collection.NNameOrBOperator result = (silver.compiler.modification.collection.NNameOrBOperator) common.Util.demand(child_q);
		child_q = result;
		return result;
	}

	public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
		silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd) common.Util.demand(child_occursKwd);
		child_occursKwd = result;
		return result;
	}

	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
		silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd) common.Util.demand(child_onKwd);
		child_onKwd = result;
		return result;
	}

	/**
	 * Returns the QNames child that supplies the list of nonterminals. evalForward reads its
	 * qnames attribute from the decorated child at index 10.
	 */
	public final silver.compiler.extension.convenience.NQNames getChild_qs() {
		silver.compiler.extension.convenience.NQNames result = (silver.compiler.extension.convenience.NQNames) common.Util.demand(child_qs);
		child_qs = result;
		return result;
	}

	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child_semi);
		child_semi = result;
		return result;
	}

	/**
	 * Forces and returns the child at the given index by calling the matching typed getter, so the
	 * field is cached as a side effect. An index outside 0 to 11 gives null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_11();
		case 1: return this.getChild__G_10();
		case 2: return this.getChild_a();
		case 3: return this.getChild_tl();
		case 4: return this.getChild__G_7();
		case 5: return this.getChild_te();
		case 6: return this.getChild__G_5();
		case 7: return this.getChild_q();
		case 8: return this.getChild__G_3();
		case 9: return this.getChild__G_2();
		case 10: return this.getChild_qs();
		case 11: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result may still be a thunk. An
	 * out-of-range index gives null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_inhKwd;
		case 1: return child_attrKwd;
		case 2: return child_a;
		case 3: return child_tl;
		case 4: return child_colonColons;
		case 5: return child_te;
		case 6: return child_withKwd;
		case 7: return child_q;
		case 8: return child_occursKwd;
		case 9: return child_onKwd;
		case 10: return child_qs;
		case 11: return child_semi;
		default: return null;
		}
	}
	/**
	 * Must agree with childTypes length, the index constants and Prodleton.getChildCount, which
	 * all count 12.
	 */
	public final int getNumberOfChildren() {
		return 12;
	}

	/**
	 * These accessors index the static arrays with no bounds check: an out-of-range key throws
	 * ArrayIndexOutOfBoundsException. A token child key returns null from
	 * getChildInheritedAttributes.
	 */
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }

	/**
	 * Returning true makes the runtime build the tree from evalForward and take from it any
	 * attribute without an equation here.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward as PappendAGDcl(first, second, location), with every part in its own
	 * thunk so nothing is built until demanded. The first part is a PcollectionAttributeDclInh
	 * made from this node's children. The second part comes from PmakeOccursDclsHelp over the
	 * names in qs. Each location is the location annotation of the result of Pnew applied to the
	 * context.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PappendAGDcl(new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
  // Passes children 0, 1, 4, 6 and 11 as-is, and passes the nonterminal children 2, 3, 5 and 7
  // undecorated. Children 8, 9 and 10 (occurs, on, qs) are left out; they feed only the second
  // part.
  return new silver.compiler.modification.collection.PcollectionAttributeDclInh(context.childAsIsLazy(0), context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(4), common.Thunk.transformUndecorate(context.childDecoratedLazy(5)), context.childAsIsLazy(6), common.Thunk.transformUndecorate(context.childDecoratedLazy(7)), context.childAsIsLazy(11), new common.Thunk(new common.Thunk.Evaluable<Object>() {
		  public final Object eval() {
		  // The location of the whole declaration, taken from the Pnew result of this node's
		  // context; the same expression appears in the other two location thunks.
		  return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), (context)))).getAnno_silver_core_location();
		  }
		  }));
  }
  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
		  public final Object eval() {
		  // Receives three arguments: the declaration location, the attribute as a qualified name
		  // with its type list, and the qnames synthesized attribute of child 10.
		  return silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(new common.OriginContext((context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			  public final Object eval() {
			  return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), (context)))).getAnno_silver_core_location();
			  }
			  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
				  public final Object eval() {
				  // Pairs a PqNameId of the attribute name with the undecorated type list in tl,
				  // so each generated occurs declaration refers to the attribute with its type
				  // arguments.
				  return new silver.compiler.extension.convenience.PqNameWithTL(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					  public final Object eval() {
					  // This PqNameId location comes from the Pnew result of child 2, the name,
					  // not from the whole declaration as the other locations do.
					  return new silver.compiler.definition.core.PqNameId(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							  public final Object eval() {
							  return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), (context.childDecoratedLazy(2))))).getAnno_silver_core_location();
							  }
							  }));
					  }
					  }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
				  }
				  }), context.childDecoratedSynthesizedLazy(10, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
		  }
		  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			  public final Object eval() {
			  return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext((context.undecorate()), null), (context)))).getAnno_silver_core_location();
			  }
			  }));
  }

	/**
	 * Indexed by inherited attribute id with no bounds check.
	 */
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	/**
	 * Local attribute equation by index into localAttributes; the index must be below
	 * num_local_attrs.
	 */
	public common.Lazy getLocal(final int index) { return localAttributes[index]; }

	public final int getNumberOfLocalAttrs() { return silver.compiler.extension.convenience.PcollectionAttributeDclInhMultiple.num_local_attrs; }
	/**
	 * occurs_local is allocated with num_local_attrs entries, and entries not assigned stay null.
	 */
	public final String getNameOfLocalAttr(int index) { return silver.compiler.extension.convenience.PcollectionAttributeDclInhMultiple.occurs_local[index]; }

	/**
	 * Fully qualified production name. It matches Prodleton.getName, the Factory string and the
	 * text used in the getType trace messages.
	 */
	public String getName() {
		return "silver:compiler:extension:convenience:collectionAttributeDclInhMultiple";
	}

	/**
	 * Forces every child in order and unifies its runtime type with the expected base type, so
	 * calling this evaluates all twelve children. A failed unification throws SilverInternalError,
	 * which is also a SilverException; it is caught and rethrown as a TraceException naming the
	 * child, so the first bad child stops the check. When every check passes, the node's type is
	 * always AGDcl.
	 */
	public final common.TypeRep getType() {
		try {
			// Example: if child 0 holds an Inherited_kwd token the check passes. Any other type
			// makes unify return false and leads to the trace naming '_G_11'.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), common.Reflection.getType(this.getChild__G_11())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_11' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_10())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_tl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_7())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_5())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), common.Reflection.getType(this.getChild_q())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(this.getChild_qs())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		// Every child type is a fixed base type with no type variables, so the production type is
		// fixed too.
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the unparse equation in the shared synthesizedAttributes table. It must run before
	 * any instance is asked for unparse, or that slot is null.
	 */
	static void initProductionAttributeDefinitions() {
	
		// Keyed by the AGDcl unparse attribute id from Init, so the runtime finds this equation
		// under the id it looks up.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
			 final common.OriginContext originCtx = context.originCtx;
			 // Builds the text as a right-nested chain of String appends, each tail in a thunk so
			 // later pieces are built only when needed. The order is the literal "inherited
			 // attribute ", then the unparse of name, tl, " :: ", te, " with ", q and " ;".
			 // Example: if a, tl, te and q unparse to "x", "<T>", "Integer" and "+", the result is
			 // "inherited attribute x<T> :: Integer with + ;".
			 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.undecorate()), null), new Object[] {new common.StringCatter("inherited attribute "),new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
  // Uses the name attribute of child a, not its unparse. The type list unparse that comes next is
  // joined with no space, so "x" and "<T>" become "x<T>".
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.undecorate()), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new common.Thunk(new common.Thunk.Evaluable<Object>() {
		  public final Object eval() {
		  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.undecorate()), null), new Object[] {context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),new common.Thunk(new common.Thunk.Evaluable<Object>() {
			  public final Object eval() {
			  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.undecorate()), null), new Object[] {new common.StringCatter(" :: "),new common.Thunk(new common.Thunk.Evaluable<Object>() {
				  public final Object eval() {
				  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.undecorate()), null), new Object[] {context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),new common.Thunk(new common.Thunk.Evaluable<Object>() {
					  public final Object eval() {
					  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.undecorate()), null), new Object[] {new common.StringCatter(" with "),new common.Thunk(new common.Thunk.Evaluable<Object>() {
						  public final Object eval() {
						  // The innermost append ends the chain with q's unparse followed by the
						  // literal " ;". Children 8 to 10 take no part in this text.
						  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.undecorate()), null), new Object[] {context.childDecoratedSynthesizedLazy(i_q, silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator),new common.StringCatter(" ;")}, null);
					  }
					  })}, null);
				  }
				  })}, null);
			  }
			  })}, null);
		  }
		  })}, null);
  }
  })}, null);
  }
  })}, null);
			 }
		};

	}

	/**
	 * Runtime type information for this production: it rebuilds nodes from AST values (reify) or
	 * from raw arrays (constructDirect), and it reports the child count, names and types.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.convenience.PcollectionAttributeDclInhMultiple> {
		/**
		 * Checks the requested type, the child count and the annotation names before reifying
		 * anything. It then reifies each child against its fixed type, in index order, and the
		 * first failure stops the rest.
		 */
		public PcollectionAttributeDclInhMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled. The later read of annotationASTs[0]
			// relies on this length matching the one checked name.
			assert (annotationNames.length == annotationASTs.length);

			int locationIndex = 0;

			// check result TypeRep
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Unifies the caller's expected type with AGDcl. A mismatch, such as asking for an
			// Expr, raises a SilverError that names both types.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + (resultType).toString() + ", but found " + (givenType).toString() + " production " + getName() + " AST."); 

			// check child count matches what we expect
			if (childASTs.length != getChildCount())
				throw new SilverError("Production " + getName() + " expected " + getChildCount() + " child(ren), but got " + childASTs.length + ".");

			// check annotation names match what we expect
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The names must equal exactly one entry, "silver:core:location". A missing, extra or
			// differently ordered annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");



			// Each child is reified against its expected type from its AST at the same index. A
			// SilverException is wrapped with the child name, the child count and the index, so
			// the error points to the child that failed.
			Object c_inhKwd = null;
			try { c_inhKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[0]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "_G_11", getChildCount(), 0, e); }

			Object c_attrKwd = null;
			try { c_attrKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "_G_10", getChildCount(), 1, e); }

			Object c_a = null;
			try { c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "a", getChildCount(), 2, e); }

			Object c_tl = null;
			try { c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "tl", getChildCount(), 3, e); }

			Object c_colonColons = null;
			try { c_colonColons = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "_G_7", getChildCount(), 4, e); }

			Object c_te = null;
			try { c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "te", getChildCount(), 5, e); }

			Object c_withKwd = null;
			try { c_withKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[6]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "_G_5", getChildCount(), 6, e); }

			Object c_q = null;
			try { c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[7]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "q", getChildCount(), 7, e); }

			Object c_occursKwd = null;
			try { c_occursKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[8]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "_G_3", getChildCount(), 8, e); }

			Object c_onKwd = null;
			try { c_onKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[9]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "_G_2", getChildCount(), 9, e); }

			Object c_qs = null;
			try { c_qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[10]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "qs", getChildCount(), 10, e); }

			Object c_semi = null;
			try { c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[11]); }
			catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException(getName(), "_G_0", getChildCount(), 11, e); }

			Object a_location = null;
			// The location annotation is reified as silver:core:Location from the first annotation
			// AST. A failure is wrapped with the annotation name.
			try { a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]); } 
			catch (SilverException e) { throw new common.exceptions.AnnotationReifyTraceException(getName(), "silver:core:location", e); }

			// Built with the origin-free constructor. The children are already reified values, so
			// the getters only cast and cache them.
			return new silver.compiler.extension.convenience.PcollectionAttributeDclInhMultiple(c_inhKwd, c_attrKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_occursKwd, c_onKwd, c_qs, c_semi, a_location);
		}

		/**
		 * Reads the twelve children from the array in index order and the location from annos[0],
		 * with no checks on length or type. A short array throws ArrayIndexOutOfBoundsException,
		 * extra entries are ignored, and a wrong type surfaces only when a getter casts.
		 */
		@Override
		public PcollectionAttributeDclInhMultiple constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_inhKwd = children[counter];
			counter++;

			Object c_attrKwd = children[counter];
			counter++;

			Object c_a = children[counter];
			counter++;

			Object c_tl = children[counter];
			counter++;

			Object c_colonColons = children[counter];
			counter++;

			Object c_te = children[counter];
			counter++;

			Object c_withKwd = children[counter];
			counter++;

			Object c_q = children[counter];
			counter++;

			Object c_occursKwd = children[counter];
			counter++;

			Object c_onKwd = children[counter];
			counter++;

			Object c_qs = children[counter];
			counter++;

			Object c_semi = children[counter];
			counter++;


			// The counter restarts at 0 because annotations come from their own array.
			counter = 0;
			Object a_location = annos[counter];
			counter++;

			return new silver.compiler.extension.convenience.PcollectionAttributeDclInhMultiple(c_inhKwd, c_attrKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_occursKwd, c_onKwd, c_qs, c_semi, a_location);
		}

		public String getName() { return "silver:compiler:extension:convenience:collectionAttributeDclInhMultiple"; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Source form of the production, giving the children in the same order as the index
		 * constants.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'with' q::NameOrBOperator 'occurs' 'on' qs::QNames ';' "; }
		public int getChildCount() { return 12; }
		/**
		 * One annotation, location, matching the single name checked in reify.
		 */
		public int getAnnoCount() { return 1; }

		/**
		 * Reads a static occurs_inh table through this class name.
		 */
		public String[] getOccursInh() { return silver.compiler.extension.convenience.PcollectionAttributeDclInhMultiple.occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Returns the shared static table, not a copy, so writes through it change the table for
		 * every instance.
		 */
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};

	public common.RTTIManager.Prodleton<PcollectionAttributeDclInhMultiple> getProdleton() { return PcollectionAttributeDclInhMultiple.prodleton; }

	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PcollectionAttributeDclInhMultiple> prodleton = new Prodleton();
	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Builds nodes from positional arrays. invoke ignores originCtx and uses the constructor
	 * without an origin; it needs at least 12 children and 1 annotation, or it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.convenience.PcollectionAttributeDclInhMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], annotations[0]);
		}

		public final AppTypeRep getType() {
			// A function of 12 positional parameters plus one named annotation, location. The
			// nested AppTypeRep applies the twelve child types in order, then the Location type
			// and the AGDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(12, new String[] {"location",}), new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		/**
		 * Prints the production name, the same string getName returns.
		 */
		public final String toString() {
			return "silver:compiler:extension:convenience:collectionAttributeDclInhMultiple";
		}
	}

}
