/*
 * Represents one let binding of the form id :: t = e as a node with five children: the name, the
 * '::' terminal, the type expression, the '=' terminal and the bound expression. A location
 * annotation travels with the node. Children are stored as raw objects and resolved by the typed
 * getters, which write the resolved value back into the field. The production never forwards. Its
 * Prodleton rebuilds a node from an AST after checking the result type, child count and annotation
 * names. Its Factory builds a node straight from argument arrays and describes the constructor's
 * function type.
 */
package silver.compiler.modification.let_fix;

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
 * Production {@code silver:compiler:modification:let_fix:assignExpr}: the binding id :: t = e of a
 * let expression.
 */
public final class PassignExpr extends NAssignExpr {
	/**
	 * Child positions used by getChild, getChildLazy, reify and constructDirect; the two terminal
	 * children sit at positions 1 and 3.
	 */
	public static final int i_id = 0;
	public static final int i__G_3 = 1;
	public static final int i_t = 2;
	public static final int i__G_1 = 3;
	public static final int i_e = 4;
	/**
	 * Entries 1 and 3 are null because those children are the '::' and '=' terminals, matching the
	 * slots the static block leaves unallocated in childInheritedAttributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_assignExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the static block allocates inner arrays only for nonterminal children 0,
	 * 2 and 4, so getChildInheritedAttributes(1) and (3) return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received and is replaced by the
	 * resolved node once its typed getter runs.
	 */
	private Object child_id;
	private Object child__G_3;
	private Object child_t;
	private Object child__G_1;
	private Object child_e;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Stores the children unevaluated; nothing here checks their types, which getType does later.
	 */
	public PassignExpr(final NOriginInfo origin, Object c_id, Object c__G_3, Object c_t, Object c__G_1, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id = c_id;
		this.child__G_3 = c__G_3;
		this.child_t = c_t;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
	}
	/**
	 * Convenience form that passes a null origin to the full constructor.
	 */
	public PassignExpr(Object c_id, Object c__G_3, Object c_t, Object c__G_1, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_id, c__G_3, c_t, c__G_1, c_e, a_silver_core_location); }
	public final silver.compiler.definition.core.NName getChild_id() {
		// Resolves through Util.demand, casts to NName and caches the result, so a later
		// getChildLazy(0) returns the resolved node rather than the original value.
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_3() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Forces the requested child through its typed getter; any index outside 0..4 returns null
	 * instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			case 1: return this.getChild__G_3();
			case 2: return this.getChild_t();
			case 3: return this.getChild__G_1();
			case 4: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without resolving it, so the result is either the raw constructor
	 * value or the cached node, depending on whether the typed getter ran first.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			case 1: return this.child__G_3;
			case 2: return this.child_t;
			case 3: return this.child__G_1;
			case 4: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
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
	 * There is no forward: evalForward only throws, so callers must check hasForward before asking
	 * for one.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:let_fix:assignExpr erroneously claimed to forward");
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
		return "silver:compiler:modification:let_fix:assignExpr";
	}
	public final TypeRep getType() {
		// Checks the children in order id, _G_3, t, _G_1, e by unifying each runtime type with its
		// declared base type. The first SilverException stops the method and is wrapped in a
		// TraceException naming that child. Each check calls the typed getter, so building the
		// type forces all five children. On success the result is the AssignExpr base type.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PassignExpr> {
		/**
		 * Rebuilds the node from an AST. Checks run in order: result-type unification, exactly 5
		 * child ASTs, then annotation names equal to exactly {"silver:core:location"}. Any
		 * mismatch raises SilverError before a child is reified; for example, four child ASTs
		 * yield the message expecting 5 but got 4.
		 */
		public PassignExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Evaluated only when Java assertions are enabled; otherwise differing lengths are not
			// caught at this point.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:assignExpr AST.");
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so an extra or missing annotation name
			// fails this check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			// Each child is reified against its declared type; a failure is wrapped in
			// ChildReifyTraceException carrying the child's name, the child count 5 and its index.
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "id", 5, 0, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "_G_3", 5, 1, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "t", 5, 2, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "_G_1", 5, 3, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "e", 5, 4, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 exists because the name check above requires exactly one annotation
				// name; the location is reified as silver:core:Location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "silver:core:location", e);
			}
			return new PassignExpr(c_id, c__G_3, c_t, c__G_1, c_e, a_silver_core_location);
		}
		/**
		 * Takes children by position with offset 0 and makes no length check, so arrays holding
		 * fewer than five children or no annotation throw ArrayIndexOutOfBoundsException.
		 */
		public PassignExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_id = (Object)children[0+counter];
			Object c__G_3 = (Object)children[1+counter];
			Object c_t = (Object)children[2+counter];
			Object c__G_1 = (Object)children[3+counter];
			Object c_e = (Object)children[4+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PassignExpr(c_id, c__G_3, c_t, c__G_1, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:let_fix:assignExpr"; }
		
		public RTTIManager.Nonterminalton<NAssignExpr> getNonterminalton() { return NAssignExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::AssignExpr ::= id::Name '::' t::TypeExpr '=' e::Expr ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PassignExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PassignExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NAssignExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NAssignExpr> {
		public final NAssignExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node directly from the argument arrays in child order 0..4, with the
			// location as the only annotation.
			return new PassignExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep(5, {"location"}) is applied in turn to the five child
			// types, then to Location for the named location argument, and last to AssignExpr as
			// the result, giving seven applications in all.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"));
		}
		public final String toString() {
			return "silver:compiler:modification:let_fix:assignExpr";
		}
	}
}
