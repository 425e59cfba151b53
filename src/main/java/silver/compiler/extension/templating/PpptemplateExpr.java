/*
 * Defines the tree node for pptemplateExpr, an Expr production with two children, a PPTemplate_kwd
 * terminal and a TemplateString t. The node carries a silver:core:location annotation, which is
 * handed to the NExpr superclass. It installs no attribute equations of its own, because
 * initProductionAttributeDefinitions is empty. Its meaning comes from the forward, which passes a
 * location and t's ppTemplate attribute, run through reflect, into metatranslation's translate.
 * Children are stored lazily and cached when first forced. The nested Prodleton rebuilds the node
 * from an AST, checking result type, child count and annotation names, and Factory builds it from
 * argument arrays.
 */
package silver.compiler.extension.templating;

public final class PpptemplateExpr extends silver.compiler.definition.core.NExpr {
	public static final int i__G_1 = 0;
	public static final int i_t = 1;
	/**
	 * The entry for the keyword child is null, and the static block below allocates an
	 * inherited-attribute row only for t, so row 0 of childInheritedAttributes stays null.
	 */
	public static final String[] childTypes = { null, "silver:compiler:extension:templating:syntax:TemplateString" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_pptemplateExpr;
	public static final String[] occurs_local =
		new String[PpptemplateExpr.num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	/**
	 * Two rows, indexed by i__G_1 (0) and i_t (1).
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];


	public static final common.Lazy[] localAttributes = new common.Lazy[PpptemplateExpr.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PpptemplateExpr.num_local_attrs][];
	

	static {
		childInheritedAttributes[silver.compiler.extension.templating.PpptemplateExpr.i_t] = new common.Lazy[silver.compiler.extension.templating.syntax.NTemplateString.num_inh_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};

	public static final int[] localInhContextTypeVars = new int[PpptemplateExpr.num_local_attrs];

	/**
	 * The origin argument is accepted but not stored; the location value goes to the NExpr
	 * constructor exactly as given.
	 */
	public PpptemplateExpr(final silver.core.NOriginInfo origin, Object c__G_1, Object c_t, Object anno_silver_core_location) {
		super(anno_silver_core_location);

		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}

	public PpptemplateExpr(Object c__G_1, Object c_t, Object anno_silver_core_location) {
		this(null, c__G_1, c_t, anno_silver_core_location);
	}

	private Object child__G_1;
	public final silver.compiler.extension.templating.TPPTemplate_kwd getChild__G_1() {
		// Same demand-and-cache pattern as getChild_t: the forced terminal replaces the lazy
		// value, so the keyword is evaluated at most once.
		silver.compiler.extension.templating.TPPTemplate_kwd tmp = (silver.compiler.extension.templating.TPPTemplate_kwd) common.Util.demand(child__G_1);
		child__G_1 = tmp;
		return tmp;
	}
	private Object child_t;
	public final silver.compiler.extension.templating.syntax.NTemplateString getChild_t() {
		silver.compiler.extension.templating.syntax.NTemplateString tmp = (silver.compiler.extension.templating.syntax.NTemplateString) common.Util.demand(child_t);
		child_t = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild__G_1();
			case 1: return getChild_t();
			 // Any index other than 0 or 1 yields null rather than an exception.
			 default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child__G_1;
			// Returns the raw stored values, which are still unevaluated until the matching
			// getChild method has run once.
			case 1: return child_t;
			 default: return null;
		}
	}


	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override 
	public common.Lazy getSynthesized(final int index) {  return synthesizedAttributes[index]; }

	@Override 
	public common.Lazy[] getLocalInheritedAttributes(final int index) {  return localInheritedAttributes[index]; }

	@Override 
	public common.Lazy[] getChildInheritedAttributes(final int index) {  return childInheritedAttributes[index]; }

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The forward is translate(location, reflect(t.ppTemplate)). Both arguments are thunks, so
		// neither is computed until translate demands it. The first calls silver.core.Pnew on the
		// decorated context and reads the location annotation from the result. The second
		// decorates child t lazily and demands the ppTemplate synthesized attribute, at the index
		// held in the grammar's Init, through childDecoratedSynthesizedLazy, then passes it to
		// Preflect. Each call uses the undecorated context as its origin.
		return silver.compiler.metatranslation.Ptranslate.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location(); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.reflect.util.Preflect.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString)); } }));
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
		return "silver:compiler:extension:templating:pptemplateExpr";
	}

	@Override
	public final common.TypeRep getType() {
		// Children are checked in order: the keyword first, then t. Each is forced, so a failure
		// on the keyword stops before t is evaluated. Each failure is wrapped in a TraceException
		// that names the offending child, and success always yields Expr.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:PPTemplate_kwd"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:templating:pptemplateExpr'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString"), common.Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:templating:pptemplateExpr'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PpptemplateExpr>{

		@Override
		public PpptemplateExpr reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// location is the only annotation, so it is always read from position 0 of
			// annotationASTs.
			int ia_silver_core_location = 0;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");

			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " +  resultType.toString() + ", but found " +  givenType.toString() + " production silver:compiler:extension:templating:pptemplateExpr AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:pptemplateExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}

			// The names must equal exactly this one-element list, so a missing, extra or
			// differently named annotation fails before any child is reified.
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:pptemplateExpr expected " + common.Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c__G_1 = null;
			try {
				c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:PPTemplate_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// The trace records the child count 2 and the child's index: 0 for the keyword
				// here, 1 for t below.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:pptemplateExpr", "_G_1", 2, 0, e);
			}

			Object c_t = null;
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:pptemplateExpr", "t", 2, 1, e);
			}

			Object ac_silver_core_location = null;
			try {
				// The annotation is reified as a silver:core:Location, and failures are rethrown
				// with the annotation's name rather than a child index.
				ac_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:pptemplateExpr", "silver:core:location", e);
			}

			return new PpptemplateExpr(c__G_1, c_t, ac_silver_core_location);
		}

		@Override
		public PpptemplateExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			// Capture arguments
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;

			// reset counter for the annotations
			counter = 0;

			// Return node
			return new PpptemplateExpr(c__G_1, c_t, annos[counter]);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:templating:pptemplateExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= PPTemplate_kwd t::TemplateString ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 1;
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
	public common.RTTIManager.Prodleton<PpptemplateExpr> getProdleton() {
		return prodleton;
	}
	public final static common.RTTIManager.Prodleton<PpptemplateExpr> prodleton = new Prodleton();
	public final static common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpptemplateExpr(children[0],
				children[1],
				annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a FunctionTypeRep of arity 2 with the named parameter "location",
			// applied in turn to PPTemplate_kwd, TemplateString and Location, with Expr as the
			// final result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:extension:templating:PPTemplate_kwd")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:templating:pptemplateExpr";
		}
	}

}
