package silver.compiler.definition.flow.env;

import common.FunctionNode;

/**
 * Gather occurs inh context inherited dependencies into a flow defs list.
 */
public final class PoccursContextDeps extends FunctionNode {

	public static final int i_ns = 0;
	public static final int i_env = 1;
	public static final int i_t = 2;
	public static final int i_vt = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_occursContextDeps;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1 /* ns */ , -1 /* env */ , -1 /* t */ , -1 /* vt */};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Slot arrays exist for children 0, 2 and 3; the env child (1) is already decorated and
		// takes no inherited attributes here.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
	}

	private Object child_ns;
	private Object child_env;
	private Object child_t;
	private Object child_vt;

	public PoccursContextDeps(final Object c_ns, final Object c_env, final Object c_t, final Object c_vt) {
		super();
		child_ns = c_ns;
		child_env = c_env;
		child_t = c_t;
		child_vt = c_vt;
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
		return "silver:compiler:definition:flow:env:occursContextDeps";
	}

	/**
	 * Access the child indexed by {@code i_ns}.
	 * @return The child indexed by {@code i_ns}.
	 */

	public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
		final silver.compiler.definition.env.NNamedSignature forward_child_ns = (silver.compiler.definition.env.NNamedSignature)common.Util.demand(child_ns);
		child_ns = forward_child_ns;
		return forward_child_ns;
	}

	/**
	 * Access the child indexed by {@code i_env}.
	 * @return The child indexed by {@code i_env}.
	 */

	public final common.DecoratedNode getChild_env() {
		final common.DecoratedNode forward_child_env = (common.DecoratedNode)common.Util.demand(child_env);
		child_env = forward_child_env;
		return forward_child_env;
	}

	/**
	 * Access the child indexed by {@code i_t}.
	 * @return The child indexed by {@code i_t}.
	 */

	public final silver.compiler.definition.type.NType getChild_t() {
		final silver.compiler.definition.type.NType forward_child_t = (silver.compiler.definition.type.NType)common.Util.demand(child_t);
		child_t = forward_child_t;
		return forward_child_t;
	}

	/**
	 * Access the child indexed by {@code i_vt}.
	 * @return The child indexed by {@code i_vt}.
	 */

	public final silver.compiler.definition.flow.ast.NVertexType getChild_vt() {
		final silver.compiler.definition.flow.ast.NVertexType forward_child_vt = (silver.compiler.definition.flow.ast.NVertexType)common.Util.demand(child_vt);
		child_vt = forward_child_vt;
		return forward_child_vt;
	}

	/**
	 * Access the child indexed by {@code index}.
	 * @param index The index of the child to return.
	 * @return The child indexed by {@code index}.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
			case i_ns: return getChild_ns();
			case i_env: return getChild_env();
			case i_t: return getChild_t();
			case i_vt: return getChild_vt();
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
			case i_ns: return child_ns;
			case i_env: return child_env;
			case i_t: return child_t;
			case i_vt: return child_vt;
		}
	}

	/**
	 * @return The number of children that this node has
	 */
	public final int getNumberOfChildren() {
		return 4;
	}

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
	

		public Factory()
		{ super(); }
	

		@Override
		public common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PoccursContextDeps.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
	

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}
	

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:occursContextDeps";
		}
	

	}
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_ns, final Object c_env, final Object c_t, final Object c_vt) {
		try {
// The result is built lazily: map is handed a thunk for the list, so lookupAll runs only when the
// returned list is demanded.
final common.DecoratedNode context = new PoccursContextDeps(c_ns, c_env, c_t, c_vt).decorate(originCtx);
// One synOccursContextEq per (attribute, dependencies) pair found for the type's name
return (common.ConsCell)new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<silver.compiler.definition.flow.ast.NFlowDef>(){
					@Override
					public final silver.compiler.definition.flow.ast.NFlowDef invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Each produced synOccursContextEq takes the signature's fullName and the
						// undecorated vertex type as its first two parts; both are shared by every
						// element of the result.
						return new silver.compiler.definition.flow.ast.PsynOccursContextEq(context.childDecoratedSynthesizedLazy(i_ns, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_vt)), 
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Each list element is a Pair of a String and a list of
									// Strings; it is decorated with this function's context to
									// read fst, the first half.
									return ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
								}
							})
						, 
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The same element is decorated again for snd, so one pair is
									// decorated twice, once per component.
									return ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
								}
							})
						);
					}
	
					@Override
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
					}
	
					@Override
					public final String toString() {
						// This label only names the lambda in traces and printouts and has no
						// effect on evaluation.
						return "lambda at silver:compiler:definition:flow:env:FlowEnv.sv:200:4";
					}
	
				}		, 
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// lookupAll returns every entry keyed by the type's typeName, so a name
						// with no match gives an empty list and hence no flow defs, and repeated
						// keys give one def each.
						return silver.core.PlookupAll.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), 
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The entries come from the occursContextInhDeps synthesized
									// on the local contexts attribute, which is evaluated only
									// when this thunk is forced.
									return context.localDecorated(Init.silver_compiler_definition_flow_env_FlowEnv_sv_197_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps).synthesized(Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
								}
							})
						);
					}
				})
			}, null);
		} catch (final Throwable t) {
			// Errors are wrapped so the trace names this function, whether thrown here or later
			// from a forced thunk.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:occursContextDeps", t);
		}
	}

}
