/*
 * Represents one parsed declaration of the form `propagate attrs on nts excluding ps;` as an
 * attribute-grammar tree node with seven positional children: four keyword or punctuation tokens
 * and three list nonterminals. Children are stored as passed in, which may be unevaluated thunks;
 * each getter forces its child and caches the value. hasForward reports true, and evalForward
 * builds a PpropagateOnNTListDcl from the decorated attrs, nts and ps children, dropping every
 * token child. The unparse and errors equations are installed once into static arrays that all
 * instances share. Prodleton rebuilds instances from an AST or from raw arrays, and Factory builds
 * them from positional arrays.
 */
package silver.compiler.extension.autoattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.langutil.CAerrors;

/**
 * Nonterminal children sit at the odd indices 1, 3 and 5. Tokens sit at the even indices 0, 2, 4
 * and 6, and their childTypes entries and childInheritedAttributes slots are null because tokens
 * take no inherited attributes.
 */
@SuppressWarnings("unused")
public final class PpropagateOnNTListExcludingDcl_c extends NAGDcl
{
	// Child Indices
	public static final int i__G_6 = 0;
	/**
	 * These indices must agree with the parameter order of the constructors, the switch cases in
	 * getChild and getChildLazy, the childTypes entries and the childASTs positions read in reify;
	 * changing one without the others misroutes children.
	 */
	public static final int i_attrs = 1;
	public static final int i__G_4 = 2;
	public static final int i_nts = 3;
	public static final int i__G_2 = 4;
	public static final int i_ps = 5;
	public static final int i__G_0 = 6;
	
	// Child Types
	public static final String[] childTypes = { null, "silver:compiler:definition:core:NameList", null, "silver:compiler:definition:core:NameList", null, "silver:compiler:extension:autoattr:ProdNameList", null  };
	
	// Attribute Values
	// First, Local Attributes names
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListExcludingDcl_c;
	/**
	 * Sized from the shared local-attribute count, so a key used with getLocal, getNameOfLocalAttr
	 * and localInheritedAttributes refers to the same local in each array.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	// Attribute value storage
	// Forward Equations
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Synthesized Equations
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Children inherited equations
	public static final Lazy[][] childInheritedAttributes = new Lazy[][] { null, new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs], null, new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs], null, new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_inh_attrs], null };
	// Locals
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	// Locals' inherited equations
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// Types of attributes inherited by children from this one
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };
	// Types of locals' inherited attributes
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_propagate;
	/**
	 * Each child field first holds whatever the caller supplied, possibly an unevaluated thunk.
	 * Its getter overwrites it with the demanded value, so after the first getter call
	 * getChildLazy returns the forced value rather than the thunk.
	 */
	private Object child_attrs;
	private Object child_on;
	private Object child_nts;
	private Object child_excluding;
	private Object child_ps;
	private Object child_semi;

	// Prodleton and Factory
	public static final RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> prodleton = new Prodleton();
	/**
	 * Factory is the entry point for code that builds this node from positional child and
	 * annotation arrays rather than from an AST.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	// Constructor
	public PpropagateOnNTListExcludingDcl_c(final NOriginInfo origin, final Object c_propagate, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_excluding, final Object c_ps, final Object c_semi, final Object a_silver_core_location)
	{
		// The location annotation is handed to NAGDcl, which holds it for the shared AGDcl
		// machinery.
		super(a_silver_core_location);
		this.child_propagate = c_propagate;
		this.child_attrs = c_attrs;
		this.child_on = c_on;
		this.child_nts = c_nts;
		this.child_excluding = c_excluding;
		this.child_ps = c_ps;
		this.child_semi = c_semi;
	}

	// Alternate Constructor
	public PpropagateOnNTListExcludingDcl_c(final Object c_propagate, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_excluding, final Object c_ps, final Object c_semi, final Object a_silver_core_location)
	{
		// reify, constructDirect and Factory.invoke all call this form, so nodes they build
		// receive a null origin.
		this(null, c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, a_silver_core_location);
	}

	// Child access methods
	public final TPropagate_kwd getChild__G_6() {
		// Util.demand forces the stored thunk if there is one. The cast throws ClassCastException
		// if the child is not a TPropagate_kwd, and storing the result back means later calls skip
		// the forcing; the other getters follow the same pattern.
		final TPropagate_kwd result = (TPropagate_kwd) Util.demand(child_propagate);
		child_propagate = result;
		return result;
	}

	public final NNameList getChild_attrs() {
		final NNameList result = (NNameList) Util.demand(child_attrs);
		child_attrs = result;
		return result;
	}

	public final TOn_kwd getChild__G_4() {
		final TOn_kwd result = (TOn_kwd) Util.demand(child_on);
		child_on = result;
		return result;
	}

	public final NNameList getChild_nts() {
		final NNameList result = (NNameList) Util.demand(child_nts);
		child_nts = result;
		return result;
	}

	public final TExcluding_kwd getChild__G_2() {
		final TExcluding_kwd result = (TExcluding_kwd) Util.demand(child_excluding);
		child_excluding = result;
		return result;
	}

	public final NProdNameList getChild_ps() {
		final NProdNameList result = (NProdNameList) Util.demand(child_ps);
		child_ps = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(child_semi);
		child_semi = result;
		return result;
	}

	// Child access by index
	public Object getChild(final int index)
	{
		// Unlike getChildLazy, this forces the child through its getter. An index outside 0..6
		// yields null instead of an exception.
		switch (index)
		{
		case 0:
			return this.getChild__G_6();
		case 1:
			return this.getChild_attrs();
		case 2:
			return this.getChild__G_4();
		case 3:
			return this.getChild_nts();
		case 4:
			return this.getChild__G_2();
		case 5:
			return this.getChild_ps();
		case 6:
			return this.getChild__G_0();
		default:
		return null;
		}
	}
	
	// Lazy child access by index
	public Object getChildLazy(final int index)
	{
		// Returns the raw field, which is either the original thunk or the value cached by an
		// earlier getter call.
		switch (index)
		{
		case 0:
			return this.child_propagate;
		case 1:
			return this.child_attrs;
		case 2:
			return this.child_on;
		case 3:
			return this.child_nts;
		case 4:
			return this.child_excluding;
		case 5:
			return this.child_ps;
		case 6:
			return this.child_semi;
		default:
		return null;
		}
	}

	// Number of children
	public final int getNumberOfChildren()
	{
		// Must equal the length of childTypes and childInhContextTypeVars, the seven switch cases
		// and the child count that reify checks.
		return 7;
	}

	// Synthesized attribute access
	public Lazy getSynthesized(final int index) {
		// Reads the static equation table shared by every instance. The index comes from the Init
		// constants for attributes occurring on AGDcl.
		return synthesizedAttributes[index];
	}

	// Access to Local Inherited attributes for reference productions
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	// Access to Child Inherited attributes
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	// Forward
	public boolean hasForward() {
		return true;
	}

	/**
	 * Runs against the decorated node so the forward can reuse the decorated children instead of
	 * rebuilding them.
	 */
	public Node evalForward(final DecoratedNode context)
	{
		// Children 1, 3 and 5 are passed as lazy decorated children stripped back to plain trees,
		// so none is evaluated until the forward needs it. Tokens 0, 2, 4 and 6 are not passed on.
		return new PpropagateOnNTListDcl(
			Thunk.transformUndecorate(context.childDecoratedLazy(1)),
			Thunk.transformUndecorate(context.childDecoratedLazy(3)),
			Thunk.transformUndecorate(context.childDecoratedLazy(5)),
			new Thunk(new Thunk.Evaluable<Object>(){

				public final Object eval() {
					// The location is wrapped in a Thunk, so Pnew.invoke runs only when the
					// forward's location is demanded. It runs on an origin context built from this
					// node's undecorated form, and the location is read from the Alocation it
					// returns.
					return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}

			}
		));
	}

	// Forward Inherited attribute access
	public Lazy getForwardInheritedAttributes(final int index) {
		// Shared across instances like the other equation tables, and indexed by the AGDcl
		// inherited-attribute number.
		return forwardInheritedAttributes[index];
	}

	// Locals access
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	// Count of Locals
	public final int getNumberOfLocalAttrs()
	{
		return num_local_attrs;
	}
	
	// Names of Locals
	public final String getNameOfLocalAttr(final int index)
	{
		return occurs_local[index];
	}

	// Production name
	public String getName()
	{
		// This name is repeated verbatim in Prodleton.getName, Factory.toString and every error
		// message below; renaming the production means updating every copy.
		return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c";
	}
	
	// Construct the type of this production, unifying each child's type
	public final TypeRep getType()
	{
		// Each check forces its child through the getter and unifies the child's runtime type with
		// the expected base type. For example, if child 1 is not a NameList, the
		// SilverInternalError is rethrown as a TraceException naming child 'attrs'.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), Reflection.getType(this.getChild__G_6()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch(common.exceptions.SilverException __cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", __cause);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_attrs()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch(common.exceptions.SilverException __cause) {
			throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", __cause);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch(common.exceptions.SilverException __cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", __cause);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_nts()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch(common.exceptions.SilverException __cause) {
			throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", __cause);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd"), Reflection.getType(this.getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch(common.exceptions.SilverException __cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", __cause);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), Reflection.getType(this.getChild_ps()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch(common.exceptions.SilverException __cause) {
			throw new common.exceptions.TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", __cause);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); };
		} catch(common.exceptions.SilverException __cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", __cause);
		}

		// No child type carries a variable, so the result is always the fixed AGDcl type once all
		// seven checks pass.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	// Initialize Production Attribute Definitions
	static void initProductionAttributeDefinitions() {
	// Equations for 'silver:langutil:unparse';

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			// The unparse equation rebuilds the source text from the three list children; token
			// children are written as literal strings rather than read from the token nodes.
			public final Object eval(final DecoratedNode context)
			{
				final OriginContext originCtx = context.originCtx;

				// If the three decorated children unparse to A, N and P, this yields "propagate A
				// on N excluding P;". Each child's own unparse supplies the spacing inside A, N
				// and P.
				return new StringCatter(new StringCatter("propagate "),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList),new StringCatter(new StringCatter(" on "),new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList),new StringCatter(new StringCatter(" excluding "),new StringCatter((StringCatter)context.childDecorated(5).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList),new StringCatter(";")))))));

			}
		};

		// A collection is created only when the slot is still empty, so a collection already
		// installed there keeps its pieces and gains this one instead of being replaced.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context)
			{
				final OriginContext originCtx = context.originCtx;

				// This piece adds only the errors of child 5, the ProdNameList. The attrs and nts
				// lists add nothing through this piece.
				return context.childDecorated(5).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
		});

	}

	// Start Prodleton definition
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c>
	{
	  public Prodleton()
	  {
	    super();
	  }

		/**
		 * Before building anything, reify checks three things in order: the requested result type,
		 * the child count and the annotation names. It then reifies each child against its
		 * expected type, from index 0 to 6, and stops at the first failure.
		 */
		public PpropagateOnNTListExcludingDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) 
		{
			// This length check runs only when the JVM has assertions enabled. Otherwise a
			// mismatch surfaces only through the names comparison or the array read below.
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;

			// Check type unification
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Throws when the caller asked for a type that cannot unify with AGDcl, for example
			// NameList.
			if(!TypeRep.unify(resultType, givenType) )
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c AST.");

			// Check if #children is correct
			if(childASTs.length != 7)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c expected " + 7 + " child(ren), but got " + childASTs.length + ".");


			// Check if the right annotations are present
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the same length and order, so both a missing location and any
			// extra annotation are rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");

			// A failure in any child is wrapped with the production name, the child name, the
			// expected count 7 and the child's index, so the message points at the exact position.
			Object c_propagate = null;
			try {
				c_propagate = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), childASTs[0]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_6", 7, 0, __cause);
			}

			Object c_attrs = null;
			try {
				c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "attrs", 7, 1, __cause);
			}

			Object c_on = null;
			try {
				c_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_4", 7, 2, __cause);
			}

			Object c_nts = null;
			try {
				c_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[3]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "nts", 7, 3, __cause);
			}

			Object c_excluding = null;
			try {
				c_excluding = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd"), childASTs[4]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_2", 7, 4, __cause);
			}

			Object c_ps = null;
			try {
				c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[5]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "ps", 7, 5, __cause);
			}

			Object c_semi = null;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_0", 7, 6, __cause);
			}

			Object a_silver_core_location = null;
			try {
				// Index 0 lines up with the single expected annotation name that the check above
				// requires.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException __cause) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "silver:core:location", __cause);
			}

			// The eight-argument constructor is used here, so a reified node carries no origin.
			return new PpropagateOnNTListExcludingDcl_c(c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, a_silver_core_location);
		}
		
		/**
		 * No type, count or annotation checks are made here. Children are taken by position 0..6,
		 * and arrays shorter than seven children or one annotation throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PpropagateOnNTListExcludingDcl_c constructDirect(final Object[] children, final Object[] annos) 
		{
			int counter = 0;
			final Object c_propagate = children[counter];
			counter++;
			final Object c_attrs = children[counter];
			counter++;
			final Object c_on = children[counter];
			counter++;
			final Object c_nts = children[counter];
			counter++;
			final Object c_excluding = children[counter];
			counter++;
			final Object c_ps = children[counter];
			counter++;
			final Object c_semi = children[counter];
			counter++;

			// The counter is reset because annotations are indexed from zero in their own array.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PpropagateOnNTListExcludingDcl_c(c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, a_silver_core_location);
		}

		public String getName()
		{
			return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c";
		}

		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton()
		{
			return NAGDcl.nonterminalton;
		}

		public String getTypeUnparse()
		{
			// Gives the production's signature as written in the grammar: the result AGDcl, then
			// the seven children in index order.
			return "top::AGDcl ::= 'propagate' attrs::NameList 'on' nts::NameList 'excluding' ps::ProdNameList ';' ";
		}

		public int getChildCount()
		{
			// Must match getNumberOfChildren and the length check in reify.
			return 7;
		}

		public int getAnnoCount()
		{
			// There is one annotation, the location, matching expectedAnnotationNames in reify.
			return 1;
		}

		public String[] getOccursInh()
		{
			return occurs_inh;
		}

		/**
		 * Shares the same static array as the outer class, so callers see the null entries at the
		 * token positions.
		 */
		public String[] getChildTypes()
		{
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes()
		{
			return childInheritedAttributes;
		}
	}
	// End Prodleton definition
	
	public RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> getProdleton()
	{
		// Every instance returns the one static Prodleton.
		return prodleton;
	}
	
	// Start Factory definition
	public static final class Factory extends NodeFactory<NAGDcl> 
	{
		/**
		 * The array positions follow the child index constants, and annotations[0] must be the
		 * location; originCtx is not passed to the constructor.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateOnNTListExcludingDcl_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		public final common.AppTypeRep getType() {
			// Builds a curried function type from the inside out. A seven-parameter function type
			// with the named annotation "location" is applied first to each child type in index
			// order, then to Location, and finally to the AGDcl result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		public final String toString()
		{
			// Matches getName in both the node and its Prodleton.
			return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c";
		}
	}
}
