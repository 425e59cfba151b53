/*
 * Represents one non-empty step of a production's right-hand-side list: a head element `h`
 * followed by the remaining list `t`. Children are stored unforced and are cached once demanded.
 * All instances share static attribute tables. `initProductionAttributeDefinitions` fills them
 * with equations that combine the decorated head's and tail's values, so results build up
 * recursively along the chain. The nested `Prodleton` rebuilds a node from ASTs after checking
 * types, arity and annotations, while `Factory` builds one straight from positional arrays without
 * checks.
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
 * A parameter followed by the rest of the parameters.
 */
public final class PproductionRHSCons extends NProductionRHS {
	/**
	 * Positional index of the head child; the equations below read it through `childDecorated(0)`.
	 */
	public static final int i_h = 0;
	/**
	 * Positional index of the tail child, read as `childDecorated(1)` by every equation that
	 * recurses down the list.
	 */
	public static final int i_t = 1;
	/**
	 * Type names in child-index order, so entry 0 describes `h` and entry 1 describes `t`.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ProductionRHSElem","silver:compiler:definition:core:ProductionRHS"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSCons;
	/**
	 * Local attribute names indexed by local key; `getNameOfLocalAttr` reads from here.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared by every instance and indexed by synthesized-attribute key; an entry stays null until
	 * `initProductionAttributeDefinitions` assigns it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block sizes each row to that child's nonterminal's
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unforced value or, after `getChild_h`, the forced head node.
	 */
	private Object child_h;
	private Object child_t;
	
	static {
		// Row 0 serves the head, so it is sized by `ProductionRHSElem`'s inherited count and not
		// this node's own.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NProductionRHSElem.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
	}
	public PproductionRHSCons(final NOriginInfo origin, Object c_h, Object c_t, Object a_silver_core_location) {
		// Only the location annotation reaches the superclass; the `origin` argument is not stored
		// here.
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Convenience constructor that supplies a null origin; `reify` and `Factory` both build nodes
	 * through it.
	 */
	public PproductionRHSCons(Object c_h, Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_h, c_t, a_silver_core_location); }
	public final silver.compiler.definition.core.NProductionRHSElem getChild_h() {
		// `Util.demand` forces the stored value, and writing the result back means later calls
		// skip forcing. A value of another type fails here with a `ClassCastException`.
		silver.compiler.definition.core.NProductionRHSElem result = (silver.compiler.definition.core.NProductionRHSElem)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionRHS getChild_t() {
		silver.compiler.definition.core.NProductionRHS result = (silver.compiler.definition.core.NProductionRHS)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Any index other than 0 or 1 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as is, so the result is forced or unforced depending on whether a
	 * getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy getSynthesized(final int i) {
		// Returns null for any attribute with no equation on this production.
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
	 * `hasForward` returns false, so reaching this method means a caller ignored that answer.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionRHSCons erroneously claimed to forward");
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
		return "silver:compiler:definition:core:productionRHSCons";
	}
	/**
	 * Forces both children, caching them, and checks that each runtime type unifies with its
	 * declared type. A failure is wrapped with the child's name before the fixed `ProductionRHS`
	 * type is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:core:productionRHSCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:productionRHSCons'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse concatenates the head's text, a single space and the tail's text; for example,
		// head `a::A` and tail text `b::B` give `a::A b::B`.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem), new StringCatter(new StringCatter(" "), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)));
			}
		};
		// Errors is a collection attribute, so its container object is created only when absent;
		// this avoids replacing one that already holds contributions.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS));
			}
		});
		// defs = h.defs ++ t.defs;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS));
			}
		};
		// Same head-then-tail append, so a full list yields its input elements in the order they
		// were written.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHS));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionRHSCons> {
		/**
		 * Rebuilds a node from its AST. It first requires `resultType` to unify with
		 * `ProductionRHS`, exactly two children, and exactly the location annotation. Then it
		 * reifies each child against its expected type, reporting failures with the child name and
		 * index.
		 */
		public PproductionRHSCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; otherwise mismatched lengths pass
			// through.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSCons AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:core:productionRHSCons expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// `Arrays.equals` compares length and order, so a missing or extra annotation name
			// fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:productionRHSCons expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSCons", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSCons", "t", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 pairs with `silver:core:location`, the one name the check above accepts.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSCons", "silver:core:location", e);
			}
			// No origin is attached; the three-argument constructor passes null for it.
			return new PproductionRHSCons(c_h, c_t, a_silver_core_location);
		}
		/**
		 * Builds a node from already-constructed values without type checks; arrays that are too
		 * short throw `ArrayIndexOutOfBoundsException`.
		 */
		public PproductionRHSCons constructDirect(final Object[] children, final Object[] annos) {
			// The counter is 0 here, so children map to `children[0]` and `children[1]`.
			int counter = 0;
			Object c_h = (Object)children[0+counter];
			Object c_t = (Object)children[1+counter];
			// Reset for the annotation array, so location is read from `annos[0]`.
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PproductionRHSCons(c_h, c_t, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:productionRHSCons"; }
		
		/**
		 * Links this production to the shared RTTI descriptor of its result nonterminal.
		 */
		public RTTIManager.Nonterminalton<NProductionRHS> getNonterminalton() { return NProductionRHS.nonterminalton; }
		/**
		 * Readable signature naming the left-hand side `top` and the children `h` and `t`.
		 */
		public String getTypeUnparse() { return "top::ProductionRHS ::= h::ProductionRHSElem t::ProductionRHS ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Returns the shared static table itself, not a copy, so writes through it affect every
		 * instance.
		 */
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single descriptor instance shared by all nodes of this production.
	 */
	public static final RTTIManager.Prodleton<PproductionRHSCons> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PproductionRHSCons> getProdleton() { return prodleton; }
	public static final NodeFactory<NProductionRHS> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionRHS> {
		public final NProductionRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positions are fixed: children 0 and 1 become `h` and `t`, and annotation 0 becomes
			// the location.
			return new PproductionRHSCons(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried function type: a constructor of two children plus a named location
			// annotation is applied in turn to `ProductionRHSElem`, `ProductionRHS` and
			// `Location`, giving `ProductionRHS`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:productionRHSCons";
		}
	}
}
