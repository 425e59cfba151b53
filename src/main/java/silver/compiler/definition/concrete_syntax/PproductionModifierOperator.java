/*
 * Represents one parsed 'operator = n' modifier on a concrete-syntax production as a tree node
 * with three children: the operator keyword terminal, the equals terminal and the qualified name
 * n. Children are kept as possibly unevaluated values and forced on first access through the typed
 * getters, which store the forced value back into the field. The static attribute tables are
 * shared by every instance; initProductionAttributeDefinitions fills them with an unparse string,
 * errors taken from n's lookupType result, and a one-element productionModifiers list holding a
 * PprodOperator built from that lookup's full name. The Prodleton rebuilds a node from AST
 * children for reflection, and the Factory builds one from arrays of children and annotations.
 */
package silver.compiler.definition.concrete_syntax;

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
 * Production {@code silver:compiler:definition:concrete_syntax:productionModifierOperator}: 'operator = n': the terminal n gives the production its precedence and association.
 */
public final class PproductionModifierOperator extends silver.compiler.definition.concrete_syntax.NProductionModifier {
	/**
	 * Child indices in the order that getChild, getChildLazy, childTypes and
	 * childInheritedAttributes all use: keyword at 0, equals at 1, name at 2.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_n = 2;
	/**
	 * Declared type names by child index; only the QName child at index 2 has one, and the two
	 * terminal slots are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:QName"};
	/**
	 * Local attribute count taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierOperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by all instances; getters index straight into them, so a slot that was
	 * never filled returns null rather than throwing.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; only slot 2 is allocated in the static block below, so slots 0 and 1
	 * stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the constructor received and is overwritten by its
	 * getter with the value Util.demand returns.
	 */
	private Object child__G_2;
	private Object child__G_1;
	private Object child_n;
	
	static {
		// Sized by NQName's inherited-attribute count so that any NQName inherited attribute index
		// fits in the name child's slot.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored by this constructor; only the location annotation is
	 * passed on to the superclass.
	 */
	public PproductionModifierOperator(final NOriginInfo origin, Object c__G_2, Object c__G_1, Object c_n, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_2 = c__G_2;
		this.child__G_1 = c__G_1;
		this.child_n = c_n;
	}
	/**
	 * Delegates with a null origin; reify, constructDirect and the Factory all build nodes through
	 * this form.
	 */
	public PproductionModifierOperator(Object c__G_2, Object c__G_1, Object c_n, Object a_silver_core_location) { this((NOriginInfo)null, c__G_2, c__G_1, c_n, a_silver_core_location); }
	public final silver.compiler.definition.concrete_syntax.TOperator_kwd getChild__G_2() {
		// Forcing and then writing back means later calls, and getChildLazy, see the forced
		// terminal instead of re-evaluating it.
		silver.compiler.definition.concrete_syntax.TOperator_kwd result = (silver.compiler.definition.concrete_syntax.TOperator_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NQName getChild_n() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_n);
		child_n = result;
		return result;
	}
	/**
	 * Forces the requested child; any index other than 0, 1 or 2, such as 3 or -1, returns null
	 * instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_2();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_n();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so the result may still be unevaluated unless
	 * the matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_2;
			case 1: return this.child__G_1;
			case 2: return this.child_n;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Index with attribute numbers from Init; the returned Lazy is shared and gets the node it
	 * works on from the DecoratedNode passed to eval.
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
	 * This production never forwards; evalForward throws SilverInternalError, so callers must
	 * check hasForward first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:productionModifierOperator erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:productionModifierOperator";
	}
	/**
	 * Forces all three children and checks each runtime type against its declared type, in child
	 * order, then returns ProductionModifier.
	 */
	public final TypeRep getType() {
		try {
			// A false result from unify becomes SilverInternalError, which the catch below wraps
			// in a TraceException naming the child.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Operator_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:concrete_syntax:productionModifierOperator'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:productionModifierOperator'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:productionModifierOperator'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier");
	}
	/**
	 * Until this runs, getSynthesized returns null for unparse, errors and productionModifiers.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins the literal prefix with n's own unparse; a name that unparses as Add gives
		// "operator = Add".
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)new StringCatter("operator = "), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
			}
		};
		// The collection object is created only when the slot is empty, so running this again
		// keeps the same object and only replaces its base with setBase.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Decorates child 2, takes its lookupType result as a DecoratedNode and returns
				// that lookup's errors as this modifier's base errors.
				return ((DecoratedNode)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		// Same create-if-empty pattern; the base is a single-element list, so this production adds
		// exactly one modifier.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = new silver.compiler.definition.concrete_syntax.CAproductionModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The terminal's full name, as n.lookupType finds it.
				return new ConsCell(new silver.compiler.definition.concrete_syntax.ast.PprodOperator(((DecoratedNode)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)), ConsCell.nil);
			}
		});
	}
	
	/**
	 * Reflection support: reify checks AST shape and types before building a node, while
	 * constructDirect builds one with no checks.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionModifierOperator> {
		public PproductionModifierOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// annotationNames and annotationASTs are parallel arrays; this is checked only when
			// assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier");
			// A resultType that does not unify with ProductionModifier throws SilverError naming
			// both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:productionModifierOperator AST.");
			// Exactly three child ASTs are required; two would report "expected 3 child(ren), but
			// got 2."
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:productionModifierOperator expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or differently named
			// annotation all fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:productionModifierOperator expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its declared type in child order; a failure is wrapped
			// with the child name, the count 3 and its index.
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Operator_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierOperator", "_G_2", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierOperator", "_G_1", 3, 1, e);
			}
			Object c_n = null;
			try {
				c_n = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierOperator", "n", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The name check above fixes annotationNames at a single entry, and index 0 of
				// annotationASTs is read as the location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierOperator", "silver:core:location", e);
			}
			// Builds through the origin-less constructor, so the new node carries a null origin.
			return new PproductionModifierOperator(c__G_2, c__G_1, c_n, a_silver_core_location);
		}
		public PproductionModifierOperator constructDirect(final Object[] children, final Object[] annos) {
			// Expects children in child order with at least three entries and the location at
			// annos[0]; nothing is validated.
			return new PproductionModifierOperator(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:productionModifierOperator"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NProductionModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NProductionModifier.nonterminalton; }
		/**
		 * Display form of the signature; the quoted entries are the terminal children.
		 */
		public String getTypeUnparse() { return "top::ProductionModifier ::= 'Operator_kwd' 'Equal_t' n::QName ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared Prodleton, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PproductionModifierOperator> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PproductionModifierOperator> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NProductionModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NProductionModifier> {
		/**
		 * originCtx is ignored; children 0 to 2 and annotations[0] map straight to the
		 * constructor.
		 */
		public final silver.compiler.definition.concrete_syntax.NProductionModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PproductionModifierOperator(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type built by applying the function type to each parameter in order: the
			// three child types, then Location, and finally the ProductionModifier result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Operator_kwd")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:productionModifierOperator";
		}
	}
}
