/*
 * Represents a Name written as '$Name' '{' Expr '}', keeping its four children as lazy values that
 * are forced and cached the first time a typed getter reads them. Attribute tables are static and
 * shared by every instance; initProductionAttributeDefinitions fills the unparse slot, which wraps
 * the Expr child's unparse in "$Name{" and "}". Other attributes reach the node through its
 * forward, a plain Name "err" whose location comes from the new'd undecorated node.
 * Prodleton.reify checks the result type, child count and annotation names before reifying each
 * child. constructDirect and Factory build the node from positional arrays, children 0 to 3 and
 * then the location annotation.
 */
package silver.compiler.extension.silverconstruction;

import common.RTTIManager;

import silver.compiler.definition.core.NName;

public final class PantiquoteName extends silver.compiler.definition.core.NName {
	// Child Index Constants x 4
	public static final int i__G_3 = 0, i__G_2 = 1, i_e = 2, i__G_0 = 3;
	// Types of Children
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr",null};
	public static final int num_local_attrs = silver.compiler.extension.silverconstruction.Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These arrays are static, so every instance shares them, and they are indexed by attribute
	 * keys from the Name nonterminal.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	// Inherited Attribute Accesses x 4
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		// Only index i_e gets an inherited-attribute array, sized for Expr, so
		// getChildInheritedAttributes returns null for the three terminal positions.
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Every child has -1, one entry per child, matching the four children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Children
	
	private Object child_antiquote;
	private Object child_lcurly;
	private Object child_e;
	private Object child_rcurly;
	// Constructor
	public PantiquoteName(final silver.core.NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_location) {
		// The location annotation goes to the NName superclass; the four children are kept here
		// unforced.
		super(a_location);
		child_antiquote = c_antiquote;
		child_lcurly = c_lcurly;
		child_e = c_e;
		child_rcurly = c_rcurly;
	}
	// Constructor without origin information
	public PantiquoteName(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_location) {
		this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
	}
	// Child getters demand the lazy child once and keep the result
	public final silver.compiler.extension.silverconstruction.TAntiquoteName_t getChild__G_3() { final silver.compiler.extension.silverconstruction.TAntiquoteName_t result = (silver.compiler.extension.silverconstruction.TAntiquoteName_t) common.Util.demand(child_antiquote); child_antiquote = result; return result; }
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() { final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(child_lcurly); child_lcurly = result; return result; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e); child_e = result; return result; }
	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() { final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(child_rcurly); child_rcurly = result; return result; }
	// Evaluation-related Methods
	public Object getChild(final int index) {
		switch(index) {
		
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_e: return getChild_e();
			case i__G_0: return getChild__G_0();
			// An index outside 0 to 3 yields null rather than an exception.
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it: a thunk before the typed getter runs, the
	 * forced value after.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		
			case i__G_3: return child_antiquote;
			case i__G_2: return child_lcurly;
			case i_e: return child_e;
			case i__G_0: return child_rcurly;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }
	public common.Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return true; }

	public common.Node evalForward(final common.DecoratedNode context) {
	
		// The forward is a Name built from the string "err"; its location is wrapped in a Thunk,
		// so new(context) is only built and read when the forward's location is demanded.
		return (silver.compiler.definition.core.NName) silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("err"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }
		}));
	}
	public common.Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int key) { return occurs_local[key]; }
	public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteName"; }

	/**
	 * Checks each child in order against its declared type by unification, forcing each child
	 * through its getter; the first failure becomes a TraceException naming that child, and on
	 * success the node's type is Name.
	 */
	public final common.TypeRep getType() {
		try{
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteName_t"), common.Reflection.getType(this.getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
		}
		try{
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
		}
		try{
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
		}
		try{
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Name");
	}

	static void initProductionAttributeDefinitions() {{
		// Fills the shared unparse slot for Name; for a child e whose unparse is "f(x)" the result
		// is "$Name{f(x)}".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// originCtx is read from the context but not used in the returned value.
				common.OriginContext originCtx = context.originCtx; 
				 
				 // The child's unparse is obtained through its decorated form, so it is computed
				 // with the inherited attributes supplied to child i_e.
				 return new common.StringCatter(new common.StringCatter("$Name{"), new common.StringCatter((common.StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter("}"))); 
				}
		};
	}}

	public static final RTTIManager.Prodleton<PantiquoteName> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteName> {
		@Override
		public PantiquoteName reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// annotationNames and annotationASTs are parallel arrays, so ia_location below indexes
			// both.
			assert annotationNames.length == annotationASTs.length;
			// annotations
			int ia_location = 0;

			// Check if the reify type unifies with the type of this production
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Name");

			// A result type that cannot unify with Name, such as a request for an Expr, fails
			// before any child is reified.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + 
					" production silver:compiler:extension:silverconstruction:antiquoteName AST.");
			}

			
			// There are 4 children on this node
			if (childASTs.length != 4) {
				// Exactly four child ASTs are accepted; for example three gives "expected 4
				// child(ren), but got 3."
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteName expected 4 child(ren), but got " + (childASTs.length) + ".");
			}

			// There are 1 annotations required on this node
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order, so only the single name
			// silver:core:location passes; none or extra annotations fail.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// These locals give the same positions as the class constants; this i_e hides the
			// static one within this method, with the same value 2.
			int i_antiquote = 0, i_lcurly = 1, i_e = 2, i_rcurly = 3;
			Object c_antiquote = null;Object c_lcurly = null;Object c_e = null;Object c_rcurly = null;
			// Each child is reified against its declared type in order; a failure is rethrown with
			// the child name, the count 4 and its index, so the faulty position can be traced.
			try { c_antiquote = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteName_t"), childASTs[i_antiquote]);
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "_G_3", 4, i_antiquote, e);}
			try { c_lcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i_lcurly]);
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "_G_2", 4, i_lcurly, e);}
			try { c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "e", 4, i_e, e);}
			try { c_rcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i_rcurly]);
			} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "_G_0", 4, i_rcurly, e);}

			// Anno reify for location
			Object a_location = null;
			try {
				// The location annotation is reified as a silver:core:Location; a failure is
				// rethrown naming the production and the annotation.
				a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]); 
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "silver:core:location", e);
			}
			

			// Built with the constructor that takes no origin, so origAST does not reach the node.
			final PantiquoteName result = new PantiquoteName(c_antiquote, c_lcurly, c_e, c_rcurly, a_location);

			return result;
		}
		@Override
		public PantiquoteName constructDirect(final Object[] children, final Object[] annotations) {
			// Children are read in declaration order from the front of the array, so the caller's
			// array must follow the 0 to 3 child order; extra entries are ignored.
			int childIndex_ = 0; int annoIndex_ = 0; 
			final Object c_antiquote = children[childIndex_]; childIndex_++;
			final Object c_lcurly = children[childIndex_]; childIndex_++;
			final Object c_e = children[childIndex_]; childIndex_++;
			final Object c_rcurly = children[childIndex_]; childIndex_++;
			// Get Annotation location
			
			childIndex_ = 0; annoIndex_ = 0;final Object a_location  = annotations[annoIndex_]; annoIndex_++;
			return new PantiquoteName(c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
		}
		public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteName"; }
		public RTTIManager.Nonterminalton<NName> getNonterminalton() { return NName.nonterminalton; }
		/**
		 * The production's signature as text, matching getName, the child count of 4 and the one
		 * annotation.
		 */
		public String getTypeUnparse() { return "top::Name ::= '$Name' '{' e::Expr '}' "; }
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is not declared in this class, so it resolves to the field of that name that
		 * NName provides.
		 */
		public String[] getOccursInh() { return PantiquoteName.occurs_inh; }
		public String[] getChildTypes() { return PantiquoteName.childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return PantiquoteName.childInheritedAttributes; }
		
	}
	public RTTIManager.Prodleton<PantiquoteName> getProdleton() { return prodleton; }

  /**
   * One shared factory instance serves every construction through the NodeFactory interface.
   */
  public static final common.NodeFactory<NName> factory = new Factory();

  // Factory to construct a node of type silver:compiler:definition:core:Name
  public static final class Factory extends common.NodeFactory<NName> {
    public Factory() { }
    @Override
    public final NName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Maps positions directly with no length check, so arrays shorter than four children or
		// one annotation throw an index exception.
		return new PantiquoteName(children[0], children[1], children[2], children[3], annotations[0]);
    }
	
    @Override
    public final common.AppTypeRep getType() {
    	// Builds the curried type from the inside out: a function of four children plus the named
    	// location annotation, applied to AntiquoteName_t, LCurly_t, Expr, RCurly_t and Location
    	// in turn, with Name as the result.
    	return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteName_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Name"));
    }

    @Override
    public final String toString() { return "silver:compiler:extension:silverconstruction:antiquoteName"; }
  }

	
}
