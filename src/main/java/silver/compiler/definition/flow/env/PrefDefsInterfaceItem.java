package silver.compiler.definition.flow.env;

/**
 * Interface item carrying a list of (String, [String]) pairs as refDefs; it never forwards.
 */
public final class PrefDefsInterfaceItem extends silver.compiler.driver.util.NInterfaceItem {

	public static final int i_val = 0;
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_refDefsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.driver.util.NInterfaceItem.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.driver.util.NInterfaceItem.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1 /* val */};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PrefDefsInterfaceItem(final silver.core.NOriginInfo origin, Object c_val) {
		// The origin argument is accepted but not stored.
		child_val = c_val;
	}

	public PrefDefsInterfaceItem(Object c_val) {
		this(null, c_val);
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
	 * Test if this instance of the class forwards.
	 * @return False if this production does not forward under any circumstances.
	 */
	@Override
	public boolean hasForward() {
		// Because this is always false, evalForward must never be reached.
		return false;
	}

	/**
	 * Get the production's forward.
	 * @param context The context to supply to the production's forward.
	 * @return The production's forward.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem erroneously claimed to forward");
	}

	/**
	 * Get an inherited attribute forwarded to by this abstract production.
	 * @param inhKey The index associated with the desired inherited attribute.
	 * @return An inherited attribute forwarded to by this abstract production.
	 */
	public common.Lazy getForwardInheritedAttributes(final int inhKey) {
		return forwardInheritedAttributes[inhKey];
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
	 * Get the fully qualified name of this node type (its factory, specifically).
	 * @return The fully qualified name of the node
	 */
	public String getName() {
		return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
	}

	/**
	 * Checks the type of the child against the declared one and returns this node's type.
	 */
	public final common.TypeRep getType() {
		try {
			// The child is forced here to check that its runtime type unifies with
			// [(String,[String])]; a mismatch becomes a trace naming child val.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), common.Reflection.getType(getChild_val()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:flow:env:refDefsInterfaceItem'", e);
		}
		return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	/**
	 * Access the child indexed by {@code i_val}.
	 * @return The child indexed by {@code i_val}.
	 */
	public final common.ConsCell getChild_val() {
		// After the first demand the forced list replaces the thunk in the field.
		final common.ConsCell forward_child_val = (common.ConsCell)common.Util.demand(child_val);
		child_val = forward_child_val;
		return forward_child_val;
	}

	/**
	 * Access the child indexed by {@code index}.
	 * @param index The index of the child to return.
	 * @return The child indexed by {@code index}.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
			case i_val: return getChild_val();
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
			case i_val: return child_val;
		}
	}

	/**
	 * @return The number of children that this node has
	 */
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * @return A reference to the prodleton for this AST node
	 */
	public common.RTTIManager.Prodleton<PrefDefsInterfaceItem> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends common.NodeFactory<silver.compiler.driver.util.NInterfaceItem> {
		public Factory() {
			super();
		}

		@Override
		public final silver.compiler.driver.util.NInterfaceItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrefDefsInterfaceItem(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))))), new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
		}
	}

	public static final common.NodeFactory<silver.compiler.driver.util.NInterfaceItem> factory = new Factory();

	/**
	 * The reflection prodleton for this production.
	 */
	public static final common.RTTIManager.Prodleton<PrefDefsInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PrefDefsInterfaceItem> {
		public Prodleton() {
			super();
		}

		public final String getTypeUnparse() { return "top::InterfaceItem ::= val::[(String,[String])] "; }

		public final String getName() { return "silver:compiler:definition:flow:env:refDefsInterfaceItem"; }

		public final int getChildCount() { return 1; }

		public final String[] getOccursInh() { return occurs_inh; }

		public final String[] getChildTypes() { return childTypes; }

		public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

		public final int getAnnoCount() { return 0; }

		public common.RTTIManager.Nonterminalton<silver.compiler.driver.util.NInterfaceItem> getNonterminalton() {
			return silver.compiler.driver.util.NInterfaceItem.nonterminalton;
		}

		@Override
		public final PrefDefsInterfaceItem reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Annotation names and ASTs are parallel arrays and must have equal length.
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:refDefsInterfaceItem AST.");
			// Exactly one child AST is accepted; any other count is rejected before reification.
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			// GET: expected annotations
			final String[] expectedAnnotationNames = new String[] {};
			// The production declares no annotations, so any annotation name given is an error.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// RECONSTRUCT: AST children
			Object c_val = null;
			try {
				c_val = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), childASTs[0]);
			} catch(common.exceptions.SilverException eee) {
				// The 1 and 0 report one child in total and a failure at index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:env:refDefsInterfaceItem", "val", 1, 0, eee);
			}
			// RECONSTRUCT: AST
			return new PrefDefsInterfaceItem(c_val);
		}

		@Override
		public final PrefDefsInterfaceItem constructDirect(final Object[] $children, final Object[] $annotations) {
			int $counter = 0;
			Object c_val = $children[$counter];

			$counter++;
			// The counter reset has no effect, since it is not read afterwards.
			$counter = 0;
			return new PrefDefsInterfaceItem(c_val);
		}
	}

	private Object child_val;

	/**
	 * The attribute definitions for this production.
	 */
	static void initProductionAttributeDefinitions() {
		// The collection attribute is created only on the first call, so repeated initialisation
		// appends pieces to one shared collection instead of replacing it.
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.definition.flow.env.CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				// This production's contribution to refDefs is its child list as-is, with no
				// decoration.
				return context.childAsIs(i_val);
			}

		});
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.definition.flow.env.CAhasRefDefs(Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				// Any refDefsInterfaceItem adds true to hasRefDefs, even when its list is empty.
				return (Boolean)(boolean)(true);
			}

		});
	}

}
