/*
 * Represents one `thread inh, syn on children;` statement as a tree node with seven children and a
 * location annotation. The node has no meaning of its own: evalForward rewrites it into a
 * productionStmtAppend of a PthreadInhDcl and a PthreadSynDcl, both built from the same two QName
 * names and child-name list. Attribute tables are static arrays shared by every instance.
 * initProductionAttributeDefinitions must run before unparse is asked for, because it fills the
 * only synthesized slot set here. Prodleton rebuilds the node from an AST after checking its
 * shape, and Factory builds it from plain arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Children are kept in the order the statement is written: keyword, inh name, comma, syn name,
 * 'on' keyword, child list, semicolon.
 */
public final class PthreadDcl_c extends NProductionStmt {

	/**
	 * These constants are the child positions used by getChild, getChildLazy and childASTs. i_inh
	 * (1), i_syn (3) and i_children (5) are the positions that the unparse equation reads.
	 */
	public static final int i__G_6 = 0;
	public static final int i_inh = 1;
	public static final int i__G_4 = 2;
	public static final int i_syn = 3;
	public static final int i__G_2 = 4;
	public static final int i_children = 5;
	public static final int i__G_0 = 6;
	/**
	 * Terminal positions 0, 2, 4 and 6 hold null. Only the three nonterminal children have a type
	 * name.
	 */
	public static final String[] childTypes = new String[]{null,"silver:compiler:definition:core:QName",null,"silver:compiler:definition:core:QName",null,"silver:compiler:extension:autoattr:ChildNameList",null};
	/**
	 * The local attribute count comes from a shared counter in Init. occurs_local, localAttributes
	 * and localInheritedAttributes are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * There is one slot per child. The static block below fills only the slots for nonterminal
	 * children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
// Declarations of polymorphic type variables identifiers for this node's children
	public static final int[] childInhContextTypeVars = new int[]{-1,
								-1,
								-1,
								-1,
								-1,
								-1,
								-1};
// Declarations of polymorphic type variables identifiers for this node's local attributes
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		// Slots 1, 3 and 5 get arrays sized by their child's nonterminal inherited-attribute
		// count. Slots 0, 2, 4 and 6 stay null, so getChildInheritedAttributes returns null for
		// the terminal children.
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[5] = new common.Lazy[silver.compiler.extension.autoattr.NChildNameList.num_inh_attrs];
	}
	
// child Lazy fields
	private Object child_thread;
	/**
	 * Each child field starts as whatever the constructor was given, which may be an unevaluated
	 * thunk. Its accessor replaces it with the demanded value on first use.
	 */
	private Object child_inh;
	private Object child_comma;
	private Object child_syn;
	private Object child_on;
	private Object child_children;
	private Object child_semi;
// child accessor methods
	public final TThread_kwd getChild__G_6() {
		// The demanded result is written back into the field. Later calls, and getChildLazy, then
		// see the evaluated child instead of the original argument.
		TThread_kwd tmpChild_thread = (TThread_kwd)Util.demand(child_thread);
		child_thread = tmpChild_thread;
		return tmpChild_thread;
	}
	
	public final NQName getChild_inh() {
		NQName tmpChild_inh = (NQName)Util.demand(child_inh);
		child_inh = tmpChild_inh;
		return tmpChild_inh;
	}
	
	public final TComma_t getChild__G_4() {
		TComma_t tmpChild_comma = (TComma_t)Util.demand(child_comma);
		child_comma = tmpChild_comma;
		return tmpChild_comma;
	}
	
	public final NQName getChild_syn() {
		NQName tmpChild_syn = (NQName)Util.demand(child_syn);
		child_syn = tmpChild_syn;
		return tmpChild_syn;
	}
	
	public final TOn_kwd getChild__G_2() {
		TOn_kwd tmpChild_on = (TOn_kwd)Util.demand(child_on);
		child_on = tmpChild_on;
		return tmpChild_on;
	}
	
	public final NChildNameList getChild_children() {
		NChildNameList tmpChild_children = (NChildNameList)Util.demand(child_children);
		child_children = tmpChild_children;
		return tmpChild_children;
	}
	
	public final TSemi_t getChild__G_0() {
		TSemi_t tmpChild_semi = (TSemi_t)Util.demand(child_semi);
		child_semi = tmpChild_semi;
		return tmpChild_semi;
	}
	
// child access by index
	@Override
	public Object getChild(final int i) {
		// Unlike getChildLazy, this forces the child through its accessor. An index outside 0 to 6
		// returns null instead of throwing.
		switch(i) {
			case 0: return getChild__G_6();
			case 1: return getChild_inh();
			case 2: return getChild__G_4();
			case 3: return getChild_syn();
			case 4: return getChild__G_2();
			case 5: return getChild_children();
			case 6: return getChild__G_0();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		// This returns the raw field without forcing it. Before the first accessor call that may
		// be a thunk; afterwards it is the cached value.
		switch(i) {
			case 0: return child_thread;
			case 1: return child_inh;
			case 2: return child_comma;
			case 3: return child_syn;
			case 4: return child_on;
			case 5: return child_children;
			case 6: return child_semi;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// This must agree with the seven cases in getChild, the Prodleton child count and the
		// Factory's seven array reads.
		return 7;
	}
	
// Constructor
	public PthreadDcl_c(final NOriginInfo origin, final Object c_thread, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_on, final Object c_children, final Object c_semi, final Object anno_silver_core_location) {
		// Only the location annotation goes to the superclass. The origin argument is not stored
		// here.
		super(anno_silver_core_location);
		
		this.child_thread = c_thread;
		this.child_inh = c_inh;
		this.child_comma = c_comma;
		this.child_syn = c_syn;
		this.child_on = c_on;
		this.child_children = c_children;
		this.child_semi = c_semi;
	}
	
	/**
	 * This is the constructor used by reify, constructDirect and Factory.invoke, so nodes built
	 * through them get a null origin.
	 */
	public PthreadDcl_c(final Object c_thread, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_on, final Object c_children, final Object c_semi, final Object anno_silver_core_location) {
		this(null, c_thread, c_inh, c_comma, c_syn, c_on, c_children, c_semi, anno_silver_core_location);
	}
	
// Synthesized access
	@Override
	public common.Lazy getSynthesized(final int index) {
		// A slot stays null unless initProductionAttributeDefinitions assigned it. Here that is
		// only the ProductionStmt unparse index.
		return synthesizedAttributes[index];
	}
	
// Inherited access
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int dcl) {
		return childInheritedAttributes[dcl];
	}
	
// Forwarding
	@Override
	public boolean hasForward() {
		// Every instance forwards, so any attribute without its own equation here is answered by
		// the node that evalForward builds.
		return true;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is an append of two lazily built statements and a lazily computed location.
		// None of the inner nodes exists until the append demands that argument. Both branches
		// read the same lazy values: the name attribute of child 1, the name attribute of child 3
		// and the ids attribute of child 5.
		return new PproductionStmtAppend((new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The inherited-side declaration takes the inh name, syn name, child ids and a
				// location thunk, in that order.
				return new PthreadInhDcl(context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The location comes from calling Pnew.invoke with an OriginContext over
						// the undecorated node and the context itself. The result is cast to
						// Alocation and its location annotation is read.
						return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				})));
			}
		})), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The synthesized-side declaration takes the same three lazy children as the
				// inherited one, in the same order, with its own separate location thunk.
				return new PthreadSynDcl(context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				})));
			}
		})), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The append's location is computed by the same Pnew call again. Each of the three
				// thunks evaluates it independently, so up to three such calls can happen per
				// forward.
				return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		})));
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// The array is static and shared by every instance. Nothing in this class assigns its
		// slots.
		return forwardInheritedAttributes[index];
	}
	
// Access local attributes
	@Override
	public common.Lazy getLocal(final int index) {
		// This reads the shared static localAttributes table, so the same slot serves every
		// instance of this production.
		return localAttributes[index];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		// This count comes from the Init counter, not from the number of slots assigned.
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		// This returns entries of occurs_local, which this class allocates but never fills itself.
		return occurs_local[index];
	}
	
// Construction
	@Override
	public String getName() {
		// The same string is returned by Prodleton.getName and Factory.toString, and it appears in
		// every error message here.
		return "silver:compiler:extension:autoattr:threadDcl_c";
	}
	
// Type of this node, checking each child's type on the way
	@Override
	public final TypeRep getType() {
		// Each child is forced in order 0 to 6 and unified with its expected base type. The first
		// mismatch or SilverException is wrapped in a TraceException naming that child, and later
		// children are not checked. Only if all seven pass is ProductionStmt returned.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd"), Reflection.getType(this.getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), Reflection.getType(this.getChild_children()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		// The result type is fixed because the production has no type parameters, matching the all
		// -1 childInhContextTypeVars.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	
	/**
	 * A single shared Prodleton serves every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PthreadDcl_c> prodleton = new Prodleton();
	
	/**
	 * This reflective descriptor rebuilds the production from AST values and reports its shape: 7
	 * children, 1 annotation, the type signature and the child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PthreadDcl_c> {
		
		public Prodleton() { }
		
		@Override
		public PthreadDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// Three checks must pass before any child is reified. The requested type must unify
			// with ProductionStmt, there must be exactly seven children, and the annotation names
			// must be exactly silver:core:location. Arrays.equals is order and length sensitive,
			// so an extra or missing annotation fails. For example, six child ASTs give "expected
			// 7 child(ren), but got 6."
			assert annoNames.length == annoASTs.length;
			final int ia_silver_core_location = 0;
			
			// Check that our type is what we expect it to be
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType,givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadDcl_c AST.");
			}
			
			// Check that there aren't too few or too many children
			if(childASTs.length != 7) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadDcl_c expected 7 child(ren), but got " + childASTs.length + ".");
			}
			// Check that there aren't too few or too many annotations
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annoNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadDcl_c expected " + common.Util.<String>namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.<String>namesToString(annoNames,"none") + ".");
			}
			
			// Children are reified one at a time, left to right, each against its expected type. A
			// failure throws ChildReifyTraceException with the production name, the child name,
			// the total of 7 and the failing index, so later children are never attempted.
			Object c_thread = null;
			Object c_inh;
			try {
				c_thread = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd"), childASTs[0]);
				c_inh = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_6", 7, 0, e);
			}
			Object c_comma;
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
				c_comma = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "inh", 7, 1, e);
			}
			Object c_syn;
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[2]);
				c_syn = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_4", 7, 2, e);
			}
			Object c_on;
			try {
				c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]);
				c_on = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "syn", 7, 3, e);
			}
			Object c_children;
			try {
				c_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
				c_children = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_2", 7, 4, e);
			}
			Object c_semi;
			try {
				c_children = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), childASTs[5]);
				c_semi = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "children", 7, 5, e);
			}
			Object anno_silver_core_location;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
				anno_silver_core_location = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_0", 7, 6, e);
			}
			
			try {
				// The location annotation is reified only after all seven children have succeeded.
				// Index 0 is its position in annoNames, as confirmed by the equality check above.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[ia_silver_core_location]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "silver:core:location", e);
			}
			
			return new PthreadDcl_c(c_thread, c_inh, c_comma, c_syn, c_on, c_children, c_semi, anno_silver_core_location);
		}
		
		@Override
		public PthreadDcl_c constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array in declaration order. There is no length check,
			// so arrays shorter than seven children or one annotation throw
			// ArrayIndexOutOfBoundsException.
			int c = 0;
			final Object c_thread = children[c];
				c++;
			final Object c_inh = children[c];
				c++;
			final Object c_comma = children[c];
				c++;
			final Object c_syn = children[c];
				c++;
			final Object c_on = children[c];
				c++;
			final Object c_children = children[c];
				c++;
			final Object c_semi = children[c];
				c++;
			
			// The counter is reset because annotations are indexed from 0 in their own array.
			c = 0;
			final Object anno_silver_core_location = annos[c];
				c++;
			
			return new PthreadDcl_c(c_thread, c_inh, c_comma, c_syn, c_on, c_children, c_semi, anno_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:threadDcl_c";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			// Reflection uses this to relate this production to its ProductionStmt nonterminal.
			return NProductionStmt.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// This is the human-readable signature. The child order in it matches the constructor
			// and childTypes.
			return "top::ProductionStmt ::= 'thread' inh::QName ',' syn::QName 'on' children::ChildNameList ';' ";
		}
		
		@Override
		public int getChildCount() {
			// This must equal childASTs.length as checked in reify.
			return 7;
		}
		
		@Override
		public int getAnnoCount() {
			// There is one annotation, location, matching expectedAnnotationNames and the annos
			// array read in constructDirect.
			return 1;
		}
		
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			// This returns the shared array itself, so a caller that changes it changes it for
			// every instance.
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			// This returns the same static table that getChildInheritedAttributes(int) indexes per
			// child.
			return PthreadDcl_c.childInheritedAttributes;
		}
		
	}
	
	@Override
	public RTTIManager.Prodleton<PthreadDcl_c> getProdleton() {
		return prodleton;
	}
	
	
// Factory
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NProductionStmt> {
		
		public Factory() {}
		
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed on, so the node is built through the constructor that sets
			// no origin. children must supply positions 0 to 6 and annotations position 0.
			return new PthreadDcl_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// The type is curried inside out. A 7-ary function type with one named parameter,
			// location, is applied to the seven child types in order, then to Location, and
			// finally to the ProductionStmt result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:threadDcl_c";
		}
		
	}
	
	/**
	 * This must run before any instance is asked for unparse. Until then that synthesized slot is
	 * null in the shared table.
	 */
	static void initProductionAttributeDefinitions() {
		{
			// Only the ProductionStmt unparse slot is assigned. Every other synthesized attribute
			// has no equation in this class.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
						// Unparse joins the keyword text with the unparse attributes of the inh,
						// syn and children children. For example, if inh unparses as "i", syn as
						// "s" and children as "c", the result is "thread i, s on c;". The terminal
						// children are never read, so their literal text is written in directly.
						return new StringCatter(new StringCatter("thread "), new StringCatter((StringCatter) context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter) context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter) context.childDecorated(i_children).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList), new StringCatter(";")))))));
				}
			};
		}
	}
}
