/*
 * Builds the ProductionModifiers node that wraps one non-empty ProductionModifierList child and
 * carries a location annotation. A node stores only its child, which is demanded lazily on first
 * access. The attribute equations sit in static arrays shared by every node of this production.
 * initProductionAttributeDefinitions fills those arrays and the getters read them by index, so the
 * method has to run before an equation can be found. Each of the three synthesized attributes
 * defined here passes the list child's matching attribute through unchanged. Prodleton rebuilds a
 * node from an AST after validating it, and Factory builds one from positional arrays.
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
 * Production {@code silver:compiler:definition:concrete_syntax:productionModifierSome}: a list of production modifiers.
 */
public final class PproductionModifierSome extends silver.compiler.definition.concrete_syntax.NProductionModifiers {
	/**
	 * Index of the list child, used by getChild, getChildLazy and every childDecorated(0) lookup
	 * in the equations.
	 */
	public static final int i_pm = 0;
	/**
	 * The single child's required nonterminal is ProductionModifierList, not an individual
	 * modifier.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ProductionModifierList"};
	/**
	 * A shared Init counter sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierSome;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every productionModifierSome node shares them, and the node
	 * being evaluated is supplied as the DecoratedNode context.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Keyed by the Init indices of attributes on ProductionModifiers. An entry stays null until
	 * initProductionAttributeDefinitions stores an equation there.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the static block below fills slot 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for the only child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The child as given to the constructor; getChild_pm overwrites it with the demanded list.
	 */
	private Object child_pm;
	
	static {
		// Sized by the inherited-attribute count of ProductionModifierList, which is the child's
		// type rather than this node's.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.NProductionModifierList.num_inh_attrs];
	}
	/**
	 * Ignores origin; the location goes to the superclass and the child is stored without being
	 * evaluated.
	 */
	public PproductionModifierSome(final NOriginInfo origin, Object c_pm, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_pm = c_pm;
	}
	/**
	 * Delegates with a null origin; reify, constructDirect and the Factory all use this form.
	 */
	public PproductionModifierSome(Object c_pm, Object a_silver_core_location) { this((NOriginInfo)null, c_pm, a_silver_core_location); }
	/**
	 * Demands the stored child through Util.demand, casts the result to NProductionModifierList
	 * and caches it in child_pm, so the demand happens only on the first call.
	 */
	public final silver.compiler.definition.concrete_syntax.NProductionModifierList getChild_pm() {
		silver.compiler.definition.concrete_syntax.NProductionModifierList result = (silver.compiler.definition.concrete_syntax.NProductionModifierList)Util.demand(child_pm);
		child_pm = result;
		return result;
	}
	/**
	 * Returns the demanded list for index 0 and null for any other index.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_pm();
			default: return null;
		}
	}
	/**
	 * Gives back child_pm as it currently stands, which may be the undemanded value until
	 * getChild_pm has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_pm;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Returns the shared equation at index i, or null where the production defines none.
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
	 * Attributes come from this production's own equations, so there is nothing to forward to.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reachable if a caller ignores hasForward returning false, which is treated as an
	 * internal error.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:productionModifierSome erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:productionModifierSome";
	}
	/**
	 * Checks that the demanded child unifies with ProductionModifierList and wraps a failure in a
	 * TraceException naming pm. It then returns the fixed ProductionModifiers type, because there
	 * is nothing generic to instantiate.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList"), Reflection.getType(this.getChild_pm())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'pm' of production 'silver:compiler:definition:concrete_syntax:productionModifierSome'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifiers");
	}
	/**
	 * Writes this production's equations into synthesizedAttributes. Unparse is a plain equation,
	 * while errors and productionModifiers are collection attributes whose base value is the list
	 * child's value.
	 */
	static void initProductionAttributeDefinitions() {
		// The wrapper adds no text of its own, so unparsing gives exactly the list child's
		// unparse.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
			}
		};
		// The CAerrors object is made only when the slot is still empty, so one already present is
		// kept and the next statement just sets its base.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
			}
		});
		// The productionModifiers collection follows the same create-if-empty rule, with the list
		// child's productionModifiers as its base.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = new silver.compiler.definition.concrete_syntax.CAproductionModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
			}
		});
	}
	
	/**
	 * Runtime descriptor used to reify and construct productionModifierSome nodes generically.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionModifierSome> {
		/**
		 * Validation happens before any child is reified: the result type must unify with
		 * ProductionModifiers, there must be exactly one child AST, and the annotation names must
		 * be exactly the location name.
		 */
		public PproductionModifierSome reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifiers");
			// Rejects a request for any nonterminal other than ProductionModifiers.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:productionModifierSome AST.");
			// Any count other than 1, including 0, raises a SilverError that reports the count
			// actually received.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:productionModifierSome expected 1 child(ren), but got " + childASTs.length + ".");
			// The comparison is exact in length and order, so no annotation, or an additional one,
			// fails the check.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:productionModifierSome expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// The child AST is reified as a ProductionModifierList. An error there becomes a
			// ChildReifyTraceException that names pm, with child count 1 and index 0.
			Object c_pm = null;
			try {
				c_pm = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierSome", "pm", 1, 0, e);
			}
			// The location comes from annotationASTs[0], which lines up with the name checked
			// above.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierSome", "silver:core:location", e);
			}
			// Builds the node through the origin-free constructor.
			return new PproductionModifierSome(c_pm, a_silver_core_location);
		}
		/**
		 * Trusts its arrays completely: children[0] is the list and annos[0] is the location, with
		 * no checking.
		 */
		public PproductionModifierSome constructDirect(final Object[] children, final Object[] annos) {
			return new PproductionModifierSome(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:productionModifierSome"; }
		
		/**
		 * Ties the production to the ProductionModifiers nonterminal descriptor.
		 */
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NProductionModifiers> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NProductionModifiers.nonterminalton; }
		/**
		 * The printed signature shows the child but not the location annotation.
		 */
		public String getTypeUnparse() { return "top::ProductionModifiers ::= pm::ProductionModifierList ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		/**
		 * These are the inherited attributes of ProductionModifiers, the node's own type.
		 */
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One Prodleton shared by all nodes of this production.
	 */
	public static final RTTIManager.Prodleton<PproductionModifierSome> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PproductionModifierSome> getProdleton() { return prodleton; }
	/**
	 * Shared factory that builds nodes from positional argument arrays.
	 */
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NProductionModifiers> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NProductionModifiers> {
		/**
		 * originCtx is not used; the first child and the first annotation go straight to the
		 * constructor.
		 */
		public final silver.compiler.definition.concrete_syntax.NProductionModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PproductionModifierSome(children[0], annotations[0]);
		}
		/**
		 * Reads as a function with 1 positional argument and the named location annotation,
		 * applied first to ProductionModifierList, then to Location, yielding ProductionModifiers.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifiers"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:productionModifierSome";
		}
	}
}
