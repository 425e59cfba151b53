/*
 * Represents an unqualified name with a single Name child. It defines the node's printed text, its
 * name string and three declaration lookups. The text and name are taken unchanged from the child,
 * and the lookups search the inherited environment with that name. The child is held possibly
 * unevaluated and is cached once forced. Static tables shared by all instances are filled by
 * initProductionAttributeDefinitions. Prodleton rebuilds a node from an AST after checks, and
 * Factory builds one from argument arrays.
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
 * An unqualified name. Its lookups find the values, types and attributes of that name in the
 * environment.
 */
public final class PqNameId extends NQName {
	public static final int i_id = 0;
	/**
	 * A single entry, because Name is the only child.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameId;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row, for the Name child, allocated in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_id;
	
	static {
		// Sized by Name's inherited-attribute count, not by QName's.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	}
	/**
	 * The location is passed to NQName. The child is kept unforced.
	 */
	public PqNameId(final NOriginInfo origin, Object c_id, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id = c_id;
	}
	/**
	 * Delegates with a null origin. All construction paths below use this form.
	 */
	public PqNameId(Object c_id, Object a_silver_core_location) { this((NOriginInfo)null, c_id, a_silver_core_location); }
	public final silver.compiler.definition.core.NName getChild_id() {
		// Forcing may run a thunk. A child that is not a Name fails the cast.
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		// Storing the forced node avoids re-evaluating the child and makes getChildLazy return the
		// node from then on.
		child_id = result;
		return result;
	}
	/**
	 * Only index 0 exists. Every other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			default: return null;
		}
	}
	/**
	 * Returns the child as stored, without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Looks up the shared table. A slot without an equation is null.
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
	 * The node never forwards; evalForward throws if called anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:qNameId erroneously claimed to forward");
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
		return "silver:compiler:definition:core:qNameId";
	}
	/**
	 * Forces the child, unifies its runtime type with Name, and reports a failure as a
	 * TraceException that names the child. The result is QName regardless of the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:qNameId'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:QName");
	}
	/**
	 * Registers the equations for unparse, name and the three lookups in the shared table. Each
	 * one runs only when its attribute is demanded on a decorated node.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The printed form is the child's printed form, with no colon added. A Name
				// printing "length" gives "length".
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The name passes through from the child. Searching for "length" therefore finds
				// only entries stored under that short string, while a qualified form such as
				// "a:length" comes from qNameCons.
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
			}
		};
		// lookupValue: the declarations of the name in the innermost scope that has any (a let's or lambda's names
		// shadow a function's or production's children and locals, which shadow the grammar's values, then those it imports).
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The value lookup wraps searchScope over the env's valueTree in a Thunk, so the
				// search runs only when the PcustomLookup needs it. Passing false for both flags
				// makes the search stop at the first tree with a match, with duplicate items
				// removed. The node receives the ValueDclInfo attribute numbers, the label
				// "value", the name and this node's location, and is decorated under this node's
				// context.
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo, null, new StringCatter("value"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.searchScope(originCtx, (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env), false, false); } }), (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[])null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Same structure as the value lookup, using the AttributeDclInfo attribute
				// numbers, the label "attribute" and PgetAttrDcl over the full inherited env.
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo, null, new StringCatter("attribute"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)); } }), (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[])null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Type lookup: TypeDclInfo attribute numbers, the label "type" and PgetTypeDcl
				// over the inherited env.
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new StringCatter("type"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)); } }), (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[])null);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PqNameId> {
		/**
		 * Checks the result type, the child count and the annotation names in that order. It then
		 * reifies the child and the location, wrapping each failure with the production name.
		 */
		public PqNameId reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QName");
			// Any requested type that cannot unify with QName is rejected before any child is
			// examined.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameId AST.");
			// Exactly one child AST is accepted. Zero or two children give, for example, "expected
			// 1 child(ren), but got 2."
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:core:qNameId expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The names must equal ["silver:core:location"] exactly. An empty array is reported as
			// "none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:qNameId expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			try {
				// The child must reify as a Name. On failure, the trace records child "id" at
				// index 0 of 1.
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:qNameId", "id", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// Reads the single location AST that matches the checked name.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:qNameId", "silver:core:location", e);
			}
			// The result has a null origin.
			return new PqNameId(c_id, a_silver_core_location);
		}
		/**
		 * Reads children[0] and annos[0] with no length or type checks. counter stays 0, so the
		 * offsets are the literal positions.
		 */
		public PqNameId constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_id = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PqNameId(c_id, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:qNameId"; }
		
		public RTTIManager.Nonterminalton<NQName> getNonterminalton() { return NQName.nonterminalton; }
		/**
		 * Signature text: one Name child.
		 */
		public String getTypeUnparse() { return "top::QName ::= id::Name ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PqNameId> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PqNameId> getProdleton() { return prodleton; }
	public static final NodeFactory<NQName> factory = new Factory();
	public static final class Factory extends NodeFactory<NQName> {
		public final NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only children[0] and annotations[0], both unforced.
			return new PqNameId(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a one-child function with the named parameter location, applied to
			// Name and Location, giving QName.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:QName"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:qNameId";
		}
	}
}
