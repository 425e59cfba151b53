/*
 * Defines the tree node for antiquoteDoc, a Document production with a single Expr child e and no
 * annotations. The child is kept as a possibly unevaluated value until getChild_e forces and
 * caches it. Static per-production tables, sized from grammar counters when the class loads, hold
 * the synthesized, local and inherited attribute slots that the runtime indexes. Its forward is
 * built from an error call and is produced only when evalForward is called. The nested Prodleton
 * rebuilds the node from an AST with strict shape checks, and Factory builds it from an argument
 * array.
 */
package silver.compiler.extension.templating;

public final class PantiquoteDoc extends silver.langutil.pp.NDocument {
	public static final int i_e = 0;
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr" };
	/**
	 * Read once at class initialization; occurs_local, localAttributes, localInheritedAttributes
	 * and localInhContextTypeVars are all sized from it, so their lengths always agree.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_antiquoteDoc;
	public static final String[] occurs_local =
		new String[PantiquoteDoc.num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.langutil.pp.NDocument.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.langutil.pp.NDocument.num_syn_attrs];
	/**
	 * One row per child; the only row, index 0 for e, is allocated in the static block below with
	 * one slot per inherited attribute of Expr.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];


	public static final common.Lazy[] localAttributes = new common.Lazy[PantiquoteDoc.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PantiquoteDoc.num_local_attrs][];
	

	static {
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] {-1};

	public static final int[] localInhContextTypeVars = new int[PantiquoteDoc.num_local_attrs];

	/**
	 * The origin argument is accepted but not stored; the one-argument constructor passes null for
	 * it.
	 */
	public PantiquoteDoc(final silver.core.NOriginInfo origin, Object c_e) {
		this.child_e = c_e;
	}

	public PantiquoteDoc(Object c_e) {
		this(null, c_e);
	}

	private Object child_e;
	public final silver.compiler.definition.core.NExpr getChild_e() {
		// demand forces a lazy value, and the result is written back over the field so that later
		// calls skip evaluation. A value that is not an NExpr fails here with a
		// ClassCastException.
		silver.compiler.definition.core.NExpr tmp = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_e();
			 // Any index other than 0 yields null rather than throwing, unlike the array-backed
			 // getters below, which throw ArrayIndexOutOfBoundsException for a bad index.
			 default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			// Returns the stored value unchanged, which is still the unevaluated thunk until
			// getChild_e has been called once.
			case 0: return child_e;
			 default: return null;
		}
	}


	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override 
	public common.Lazy getSynthesized(final int index) {  return synthesizedAttributes[index]; }

	@Override 
	public common.Lazy[] getLocalInheritedAttributes(final int index) {  return localInheritedAttributes[index]; }

	@Override 
	public common.Lazy[] getChildInheritedAttributes(final int index) {  return childInheritedAttributes[index]; }

	@Override
	public boolean hasForward() {
		// Reports a forward even though evalForward only produces an error.
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The forward calls silver.core.Perror with the message "No forward" and the undecorated
		// context as origin, then casts the result to Node without any check.
		return (common.Node)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("No forward")));
	}

	@Override 
	public common.Lazy getForwardInheritedAttributes(final int index) {  return forwardInheritedAttributes[index]; }

	@Override 
	public common.Lazy getLocal(final int index) {  return localAttributes[index]; }

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:templating:antiquoteDoc";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:templating:antiquoteDoc'", e);
		}
		return new common.BaseTypeRep("silver:langutil:pp:Document");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteDoc>{

		@Override
		public PantiquoteDoc reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			common.TypeRep givenType = new common.BaseTypeRep("silver:langutil:pp:Document");

			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " +  resultType.toString() + ", but found " +  givenType.toString() + " production silver:compiler:extension:templating:antiquoteDoc AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:antiquoteDoc expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {  };
			// The expected name list is empty, so any annotation at all makes this check fail.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:antiquoteDoc expected " + common.Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_e = null;
			try {
				c_e = (Object) common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// A failure while reifying the child is rethrown with the production name, child
				// name "e", child count 1 and child index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:antiquoteDoc", "e", 1, 0, e);
			}


			return new PantiquoteDoc(c_e);
		}

		@Override
		public PantiquoteDoc constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			// Capture arguments
			final Object c_e = children[counter];
			counter++;

			// reset counter for the annotations
			counter = 0;

			// Return node
			return new PantiquoteDoc(c_e);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:templating:antiquoteDoc";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.langutil.pp.NDocument> getNonterminalton() {
			return silver.langutil.pp.NDocument.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Document ::= e::Expr ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public common.RTTIManager.Prodleton<PantiquoteDoc> getProdleton() {
		return prodleton;
	}
	public final static common.RTTIManager.Prodleton<PantiquoteDoc> prodleton = new Prodleton();
	public final static common.NodeFactory<silver.langutil.pp.NDocument> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.langutil.pp.NDocument> {
		@Override
		public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PantiquoteDoc(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a FunctionTypeRep of arity 1 with no named parameters, applied first
			// to the argument type Expr and then to the result type Document.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:langutil:pp:Document"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:templating:antiquoteDoc";
		}
	}

}
