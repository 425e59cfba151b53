/*
 * Represents a name written as a prefix, a colon token and a further qualified name. It defines
 * how such a node computes its printed text, its joined name string and three declaration lookups
 * against the inherited environment. Children are stored as possibly unevaluated objects, forced
 * on first access, and then replaced by the forced value. All instances share the static attribute
 * tables that initProductionAttributeDefinitions fills; until it runs, getSynthesized returns null
 * for those slots. Prodleton rebuilds a node from an AST after checking its shape, and Factory
 * builds one straight from argument arrays.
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
 * A qualified name: a grammar part, a colon, and the rest of the name. Its lookups use the whole
 * qualified name.
 */
public final class PqNameCons extends NQName {
	/**
	 * Child positions. They match the order used by getChild, by childDecorated(0) and
	 * childDecorated(2) in the equations, and by the reify checks.
	 */
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_q = 2;
	/**
	 * One declared type per child, in index order. The colon terminal at index 1 has null instead
	 * of a nonterminal type name.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:QName"};
	/**
	 * Count of locals this production declares, taken from Init. It sizes occurs_local and both
	 * local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so an equation stored in them applies to every qNameCons node.
	 * Their sizes come from the inherited counts of inherited and synthesized attributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. The static block allocates only rows 0 and 2, so row 1, for the colon
	 * terminal, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child may hold a thunk until its getter forces it.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_q;
	
	static {
		// Each row is sized by the inherited-attribute count of that child's own nonterminal: Name
		// for id and QName for q.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * The location annotation goes to the NQName constructor. The children are stored as given,
	 * without being forced.
	 */
	public PqNameCons(final NOriginInfo origin, Object c_id, Object c__G_1, Object c_q, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_q = c_q;
	}
	/**
	 * Same construction with a null origin. reify, constructDirect and Factory all use this form.
	 */
	public PqNameCons(Object c_id, Object c__G_1, Object c_q, Object a_silver_core_location) { this((NOriginInfo)null, c_id, c__G_1, c_q, a_silver_core_location); }
	public final silver.compiler.definition.core.NName getChild_id() {
		// Util.demand forces the stored child. The cast fails with ClassCastException if the
		// result is not a Name.
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		// Writing the forced value back means later getChild or getChildLazy calls see the node,
		// and the thunk is not run again.
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.core.TColon_t getChild__G_1() {
		silver.compiler.definition.core.TColon_t result = (silver.compiler.definition.core.TColon_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NQName getChild_q() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_q);
		child_q = result;
		return result;
	}
	/**
	 * Forces the child at the given index. Any index outside 0..2 yields null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it: a thunk if no getter has run yet, and the
	 * cached node afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			case 1: return this.child__G_1;
			case 2: return this.child_q;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Indexes the shared table by attribute number. A slot with no equation yields null.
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
	 * There is no forward, so evalForward is not expected to be called, and it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:qNameCons erroneously claimed to forward");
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
		return "silver:compiler:definition:core:qNameCons";
	}
	/**
	 * Forces all three children and checks that each runtime type unifies with its declared type.
	 * A failing child is named in a TraceException. The type returned is QName whatever the
	 * children are.
	 */
	public final TypeRep getType() {
		try {
			// A false result from unify is raised as an error here. Errors thrown as
			// SilverException are wrapped below with the child's name.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:qNameCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Colon_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:qNameCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:qNameCons'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:QName");
	}
	/**
	 * Stores one Lazy per synthesized attribute this production defines: unparse, name, and the
	 * value, attribute and type lookups. Each eval receives the decorated node and reads children
	 * through childDecorated and its own attributes through synthesized or inherited. Nothing is
	 * computed until an attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Joins the printed forms as child 0, then ":", then child 2. If id prints "a" and
				// q prints "b:c", the result is "a:b:c". The colon token child itself is not
				// consulted.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)));
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the full name the same way from the name attributes. Because q is a
				// QName, it may itself be a qNameCons: "a", ":" and "b:c" give "a:b:c". The
				// lookups below search with that whole string.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)));
			}
		};
		// lookupValue: the declarations of the name in the innermost scope that has any (a let's or lambda's names
		// shadow a function's or production's children and locals, which shadow the grammar's values, then those it imports).
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a PcustomLookup from these parts: the ValueDclInfo fullName and
				// typeScheme attribute numbers, the kind label "value", the search wrapped in a
				// Thunk so the environment is searched only when needed, the name, and this node's
				// location. It is decorated under this node's context. With both flags false,
				// searchScope walks the scope's trees from the first, drops repeated items, and
				// stops at the first tree that yields any match.
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo, null, new StringCatter("value"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.searchScope(originCtx, (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env), false, false); } }), (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[])null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Same shape as the value lookup, but it uses the AttributeDclInfo attribute
				// numbers and the label "attribute". The search is PgetAttrDcl over the name and
				// the whole inherited env, not one tree of it.
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo, null, new StringCatter("attribute"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)); } }), (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[])null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Type counterpart of the lookups above: it uses the TypeDclInfo attribute
				// numbers, the label "type" and PgetTypeDcl over the inherited env.
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new StringCatter("type"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)); } }), (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[])null);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PqNameCons> {
		/**
		 * Rebuilds a node from its parts in a fixed order: result type, child count, annotation
		 * names, then each child and finally the location. It stops at the first failure, raising
		 * a SilverError or a trace exception that names the child or annotation.
		 */
		public PqNameCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QName");
			// Asking reify for a type that does not unify with QName, such as Name, produces this
			// error.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameCons AST.");
			// For example, two child ASTs give "expected 3 child(ren), but got 2."
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:qNameCons expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order, so a missing location or any extra
			// annotation is rejected. The message prints "none" when no names were given.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:qNameCons expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			try {
				// Each child is reified against its declared type, so a subtree of the wrong type
				// fails here.
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				// The trace carries the production name, child name, child count and child index,
				// so nested failures show their path.
				throw new ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "id", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Colon_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "_G_1", 3, 1, e);
			}
			Object c_q = null;
			try {
				c_q = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "q", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 pairs with the single expected annotation name checked above.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:qNameCons", "silver:core:location", e);
			}
			// The node is built with a null origin.
			return new PqNameCons(c_id, c__G_1, c_q, a_silver_core_location);
		}
		/**
		 * Takes the children at positions 0..2 and the location at annos[0]. counter stays 0, and
		 * no length or type check is made. Short arrays raise ArrayIndexOutOfBoundsException, and
		 * wrong types surface only when a getter casts.
		 */
		public PqNameCons constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_id = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_q = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PqNameCons(c_id, c__G_1, c_q, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:qNameCons"; }
		
		public RTTIManager.Nonterminalton<NQName> getNonterminalton() { return NQName.nonterminalton; }
		/**
		 * Production signature text, with the colon shown as a quoted terminal.
		 */
		public String getTypeUnparse() { return "top::QName ::= id::Name ':' q::QName ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton, which getProdleton returns for every node.
	 */
	public static final RTTIManager.Prodleton<PqNameCons> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PqNameCons> getProdleton() { return prodleton; }
	public static final NodeFactory<NQName> factory = new Factory();
	public static final class Factory extends NodeFactory<NQName> {
		public final NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional: children 0..2, and annotations[0] as the location. Nothing is forced.
			return new PqNameCons(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type read from the inside out: a three-child function with the named
			// parameter location, applied in turn to Name, Colon_t, QName and Location, giving
			// QName.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Colon_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:QName"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:qNameCons";
		}
	}
}
