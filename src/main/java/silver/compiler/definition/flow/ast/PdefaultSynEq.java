/*
 * Represents a flow definition giving a default equation for synthesized attribute `attr` on
 * nonterminal `nt`, depending on the flow vertices in `deps`. Children are held lazily and forced
 * on first access. The static attribute tables, filled by `initProductionAttributeDefinitions`,
 * tell a decorated node how to compute `defTreeContribs`, `prodGraphContribs` and `flowEdges` from
 * those children. `Prodleton` rebuilds the node from a reflected AST after checking result type,
 * child count and annotations, while `Factory` and `constructDirect` build it straight from an
 * argument array. This production never forwards.
 */
package silver.compiler.definition.flow.ast;

import common.Node;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PdefaultSynEq extends NFlowDef {
	public static final int i_nt = 0;
	public static final int i_attr = 1;
	public static final int i_deps = 2;
	public static final String[] childTypes = {null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_defaultSynEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Holds one row per child, indexed by the `i_` constants. `getChildInheritedAttributes`
	 * returns the row for a given child key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_nt;
	private Object child_attr;
	private Object child_deps;
	/**
	 * The origin argument is not stored; only the three children are kept.
	 */
	public PdefaultSynEq(final NOriginInfo origin, final Object c_nt, final Object c_attr, final Object c_deps) {
		super();
		this.child_nt = c_nt;
		this.child_attr = c_attr;
		this.child_deps = c_deps;
	}
	public PdefaultSynEq(final Object c_nt, final Object c_attr, final Object c_deps) {
		// Builds a node with null origin information.
		this(null, c_nt, c_attr, c_deps);
	}
	public final common.StringCatter getChild_nt() {
		// Forces a possibly lazy child and caches the result in the field, as the other two
		// getters do for their children.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_nt);
		this.child_nt = result;
		return result;
	}
	public final common.StringCatter getChild_attr() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_attr);
		this.child_attr = result;
		return result;
	}
	public final common.ConsCell getChild_deps() {
		// `deps` is a cons list of flow vertices; an empty list is `ConsCell.nil`.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_deps);
		this.child_deps = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_nt();
			case 1: return this.getChild_attr();
			case 2: return this.getChild_deps();
			// Indices outside 0 to 2 yield null.
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_nt;
			case 1: return this.child_attr;
			case 2: return this.child_deps;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Reports no forward, so `evalForward` should never be called; if it is, it throws an internal
	 * error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:defaultSynEq erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:flow:ast:defaultSynEq";
	}
	/**
	 * Forces every child and checks each runtime type against its declared type in child order:
	 * `String`, `String`, then a list of `FlowVertex`. The first failed unification becomes a
	 * `TraceException` naming that child. Otherwise the fixed `FlowDef` type is returned.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_nt()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:ast:defaultSynEq'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_attr()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:ast:defaultSynEq'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), common.Reflection.getType(this.getChild_deps()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:defaultSynEq'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}
	/**
	 * Fills the shared static tables that `getSynthesized` only reads, so it has to run before a
	 * node of this production is asked for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		{
			// The null check keeps a collection attribute already placed in this slot and only
			// sets its base value on it, rather than replacing the object.
			if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
				synthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAdefTreeContribs(Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
			}
			((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// The base value is a one-element list holding a pair of the `crossnames`
					// label of `nt` and `attr` and the undecorated node itself. For example, nt =
					// "Expr" and attr = "env" give [("Expr @ env", this node)].
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.core.Ppair(new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Pcrossnames.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.childAsIsLazy(1));
								}
							}), (NFlowDef) context.undecorate());
						}
					}), common.ConsCell.nil);
				}
			});
		}
		{
			if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
				synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
			}
			((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// This production adds nothing of its own to `prodGraphContribs`, so its base
					// is the empty list.
					return common.ConsCell.nil;
				}
			});
		}
		// This is a plain attribute, assigned directly rather than through a collection, so this
		// assignment replaces whatever the slot held.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Maps over `deps` a `Ppair` partially applied with its first argument fixed to
				// `lhsSynVertex(attr)`, giving one edge per dependency. For example, attr = "env"
				// and deps = [v1, v2] give [(lhsSynVertex("env"), v1), (lhsSynVertex("env"), v2)],
				// while an empty `deps` gives no edges.
				return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.Ppair.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PlhsSynVertex(context.childAsIsLazy(1));
							}
						})});
					}
				}), context.childAsIsLazy(2)}, null);
			}
		};
	}
	public static final common.RTTIManager.Prodleton<PdefaultSynEq> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdefaultSynEq> {
		public Prodleton() { super(); }
		public PdefaultSynEq reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs are parallel arrays and must match in length.
			assert annotationNames.length == annotationASTs.length;
			{
				final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
				// Rejects a requested type that cannot unify with `FlowDef` before any child is
				// examined.
				if(!common.TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:defaultSynEq AST.");
				}
			}
			if(childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:defaultSynEq expected 3 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = new String[] {};
				// This production takes no annotations, so any annotation name at all is an error.
				if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:defaultSynEq expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
			}
			final Object c_nt;
			{
				Object c_nt_val = null;
				try {
					// Each child is reified against its declared type. A failure is rethrown with
					// the production name, child name, child count and child index.
					c_nt_val = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
				} catch(final common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:defaultSynEq", "nt", 3, 0, e);
				}
				c_nt = c_nt_val;
			}
			final Object c_attr;
			{
				Object c_attr_val = null;
				try {
					c_attr_val = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
				} catch(final common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:defaultSynEq", "attr", 3, 1, e);
				}
				c_attr = c_attr_val;
			}
			final Object c_deps;
			{
				Object c_deps_val = null;
				try {
					c_deps_val = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[2]);
				} catch(final common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:defaultSynEq", "deps", 3, 2, e);
				}
				c_deps = c_deps_val;
			}
			// Builds through the constructor without origin, so none is recorded.
			return new PdefaultSynEq(c_nt, c_attr, c_deps);
		}
		public PdefaultSynEq constructDirect(final Object[] children, final Object[] annos) {
			// Reads the three children in declaration order. `annos` is not read, and `children`
			// needs at least three entries.
			int counter = 0;
			final Object c_nt = children[counter];
			counter++;
			final Object c_attr = children[counter];
			counter++;
			final Object c_deps = children[counter];
			counter++;
			counter = 0;
			return new PdefaultSynEq(c_nt, c_attr, c_deps);
		}
		public String getName() {
			return "silver:compiler:definition:flow:ast:defaultSynEq";
		}
		public common.RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
			return NFlowDef.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::FlowDef ::= nt::String attr::String deps::[FlowVertex] ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PdefaultSynEq> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NFlowDef> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NFlowDef> {
		public Factory() { super(); }
		public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `originCtx` and `annotations` are not used, and `children` must hold `nt`, `attr`
			// and `deps` in that order.
			return new PdefaultSynEq(children[0], children[1], children[2]);
		}
		public final common.AppTypeRep getType() {
			// Curried type of a three-argument function taking `String`, `String` and a list of
			// `FlowVertex`, and yielding `FlowDef`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:ast:defaultSynEq";
		}
	}
}
