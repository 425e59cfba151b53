package silver.compiler.definition.flow.env;

import common.FunctionNode;

/**
 * Looks up the flow defs for a synthesized attribute of a production
 * in the synthesized-attribute tree of a flow environment.
 */
public final class PlookupSyn extends FunctionNode {

	public static final int i_prod = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupSyn;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * A value of -1 marks that no child has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1 /* prod */ , -1 /* attr */ , -1 /* e */};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the FlowEnv child (index 2) gets an inherited-attribute slot array; the two String
		// children take no inherited attributes.
		childInheritedAttributes[2] = new common.Lazy[NFlowEnv.num_inh_attrs];
	}

	private Object child_prod;
	private Object child_attr;
	private Object child_e;

	public PlookupSyn(final Object c_prod, final Object c_attr, final Object c_e) {
		super();
		child_prod = c_prod;
		child_attr = c_attr;
		child_e = c_e;
	}

	@SuppressWarnings("unchecked")
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Get the local attribute with the given key
	 * @param attr the key for the local attribute to return
	 * @return The local attribute with the given key
	 */
	public common.Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}
	
	/**
	 * @return The number of local attributes that this node has
	 */
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int attr) {
		return occurs_local[attr];
	}
	
	/**
	 * Get the fully qualified name of this node type (its factory, specifically)
	 * @return The fully qualified name of the node
	 */
	public String getName() {
		return "silver:compiler:definition:flow:env:lookupSyn";
	}

	/**
	 * Access the child indexed by {@code i_prod}.
	 * @return The child indexed by {@code i_prod}.
	 */

	public final common.StringCatter getChild_prod() {
		// Demanding forces the thunk once; storing the result back means later calls skip
		// re-evaluation and the cast check.
		final common.StringCatter forward_child_prod = (common.StringCatter)common.Util.demand(child_prod);
		child_prod = forward_child_prod;
		return forward_child_prod;
	}

	/**
	 * Access the child indexed by {@code i_attr}.
	 * @return The child indexed by {@code i_attr}.
	 */

	public final common.StringCatter getChild_attr() {
		final common.StringCatter forward_child_attr = (common.StringCatter)common.Util.demand(child_attr);
		child_attr = forward_child_attr;
		return forward_child_attr;
	}

	/**
	 * Access the child indexed by {@code i_e}.
	 * @return The child indexed by {@code i_e}.
	 */

	public final silver.compiler.definition.flow.env.NFlowEnv getChild_e() {
		final silver.compiler.definition.flow.env.NFlowEnv forward_child_e = (silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(child_e);
		child_e = forward_child_e;
		return forward_child_e;
	}

	/**
	 * Access the child indexed by {@code index}.
	 * @param index The index of the child to return.
	 * @return The child indexed by {@code index}.
	 */
	public Object getChild(final int index) {
		switch(index) {
			// Indices outside 0..2 yield null rather than throwing.
			default: return null;
			case i_prod: return getChild_prod();
			case i_attr: return getChild_attr();
			case i_e: return getChild_e();
		}
	}

	/**
	 * Access the unwrapped child indexed by {@code index}.
	 * @param index The index of the child to return.
	 * @return The unwrapped child indexed by {@code index}.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
			case i_prod: return child_prod;
			case i_attr: return child_attr;
			case i_e: return child_e;
		}
	}

	/**
	 * @return The number of children that this node has
	 */
	public final int getNumberOfChildren() {
		return 3;
	}

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
	

		public Factory()
		{ super(); }
	

		@Override
		public common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PlookupSyn.invoke(originCtx, children[0], children[1], children[2]);
		}
	

		@Override
		public final common.AppTypeRep getType() {
			// The curried type reads String -> String -> FlowEnv -> [FlowDef], with the arity 3
			// matching getNumberOfChildren.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}
	

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupSyn";
		}
	

	}
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_prod, final Object c_attr, final Object c_e) {
		try {
// Decorating first gives the thunks below a context through which children are read; nothing is
// evaluated until searchEnvTree demands one of the two arguments.
final common.DecoratedNode context = new PlookupSyn(c_prod, c_attr, c_e).decorate(originCtx);
return silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, 
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The search key is built from the production and attribute names through
						// crossnames, so both strings are only demanded when the tree search needs
						// the key.
						return silver.compiler.definition.flow.ast.Pcrossnames.invoke(originCtx, context.childAsIsLazy(i_prod), context.childAsIsLazy(i_attr));
					}
				})
			, 
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The FlowEnv child is rebuilt with new from its decorated form, and only
						// its synTree annotation is passed on as the tree to search.
						return ((silver.compiler.definition.flow.env.AsynTree)common.Util.<silver.compiler.definition.flow.env.AsynTree>uncheckedCast(silver.core.Pnew.invoke(originCtx, context.childDecoratedLazy(i_e)))).getAnno_silver_compiler_definition_flow_env_synTree();
					}
				})
			);
		} catch (final Throwable t) {
			// Any failure, including one raised later inside a demanded thunk of this call, is
			// wrapped so the trace names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupSyn", t);
		}
	}

}
