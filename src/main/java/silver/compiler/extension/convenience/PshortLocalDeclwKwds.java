/*
 * A syntax-tree node for a production statement whose eight children are, in order, 'local'
 * 'attribute' Name '::' TypeExpr '=' Expr ';'. It defines no attribute equations of its own;
 * instead it forwards to an append of a local attribute declaration and a value equation built
 * from the same children. Children are stored as possibly-unevaluated objects, and the typed
 * getters force and cache them. The nested Prodleton rebuilds instances from reflective ASTs after
 * checking the result type, child count and annotation names, while the Factory builds them from
 * positional arrays. The static attribute tables are shared by every instance.
 */
package silver.compiler.extension.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PlocalAttributeDcl;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PvalueEq;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TLocal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Concrete production of NProductionStmt; the superclass constructor receives the location
 * annotation.
 */
public final class PshortLocalDeclwKwds extends NProductionStmt {
	/**
	 * Child positions used by getChild, getChildLazy, the reify childASTs lookups and the
	 * Factory's children array; all of them must agree.
	 */
	public static final int i_lk = 0;
	public static final int i_ak = 1;
	public static final int i_a = 2;
	public static final int i_ht = 3;
	public static final int i_te = 4;
	public static final int i_eq = 5;
	public static final int i_v = 6;
	public static final int i_sm = 7;
	/**
	 * Entries are null for terminal children and nonterminal names for indices 2, 4 and 6, the
	 * same three indices that get inherited-attribute arrays in the static block.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_shortLocalDeclwKwds;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so their contents are shared by all instances;
	 * initProductionAttributeDefinitions here adds no entries to them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; slots for the terminal children 0, 1, 3, 5 and 7 stay null, so
	 * getChildInheritedAttributes returns null for those indices.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each of the eight children is marked with -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
	// Each array is sized by the inherited-attribute count of the child's nonterminal, so it can
	// be indexed by that nonterminal's attribute numbers.
	childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
	childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
	childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
  	
  }
	/**
	 * Each field holds either a not-yet-forced value or the forced result; the typed getter
	 * overwrites it after forcing.
	 */
	private Object child_lk;
	private Object child_ak;
	private Object child_a;
	private Object child_ht;
	private Object child_te;
	private Object child_eq;
	private Object child_v;
	private Object child_sm;
/**
 * Children are stored as given without forcing them, so building the node never evaluates its
 * subtrees.
 */
public  PshortLocalDeclwKwds(final NOriginInfo origin, Object c_lk, Object c_ak, Object c_a, Object c_ht, Object c_te, Object c_eq, Object c_v, Object c_sm, Object a_silver_core_location) {
		super(a_silver_core_location);

		this.child_lk = c_lk;
		this.child_ak = c_ak;
		this.child_a = c_a;
		this.child_ht = c_ht;
		this.child_te = c_te;
		this.child_eq = c_eq;
		this.child_v = c_v;
		this.child_sm = c_sm;
	
	}
	
/**
 * Same as the main constructor with a null origin.
 */
public  PshortLocalDeclwKwds(Object c_lk, Object c_ak, Object c_a, Object c_ht, Object c_te, Object c_eq, Object c_v, Object c_sm, Object a_silver_core_location) {
	this(null, c_lk, c_ak, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
}

	/**
	 * Util.demand forces the stored value and the result is written back, so later calls skip
	 * forcing; a value of the wrong type makes the cast throw ClassCastException.
	 */
	public final TLocal_kwd getChild_lk() {
		TLocal_kwd result = (TLocal_kwd) Util.demand(this.child_lk);
		this.child_lk = result;
		return result;
	}
	public final TAttribute_kwd getChild_ak() {
		TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.child_ak);
		this.child_ak = result;
		return result;
	}
	public final NName getChild_a() {
		NName result = (NName) Util.demand(this.child_a);
		this.child_a = result;
		return result;
	}
	public final TColonColon_t getChild_ht() {
		TColonColon_t result = (TColonColon_t) Util.demand(this.child_ht);
		this.child_ht = result;
		return result;
	}
	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr) Util.demand(this.child_te);
		this.child_te = result;
		return result;
	}
	public final TEqual_t getChild_eq() {
		TEqual_t result = (TEqual_t) Util.demand(this.child_eq);
		this.child_eq = result;
		return result;
	}
	public final NExpr getChild_v() {
		NExpr result = (NExpr) Util.demand(this.child_v);
		this.child_v = result;
		return result;
	}
	public final TSemi_t getChild_sm() {
		TSemi_t result = (TSemi_t) Util.demand(this.child_sm);
		this.child_sm = result;
		return result;
	}

	/**
	 * Forces the requested child through its typed getter; any index outside 0 to 7 yields null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
	switch(index){
		case 0: return this.getChild_lk();
		case 1: return this.getChild_ak();
		case 2: return this.getChild_a();
		case 3: return this.getChild_ht();
		case 4: return this.getChild_te();
		case 5: return this.getChild_eq();
		case 6: return this.getChild_v();
		case 7: return this.getChild_sm();
		default: return null;
	}
}

	/**
	 * Returns the stored object without forcing it, which may be an unevaluated value or an
	 * already forced child.
	 */
	public Object getChildLazy(final int index) {
	switch(index){
		case 0: return child_lk;
		case 1: return child_ak;
		case 2: return child_a;
		case 3: return child_ht;
		case 4: return child_te;
		case 5: return child_eq;
		case 6: return child_v;
		case 7: return child_sm;
		default: return null;
	}
}

	public final int getNumberOfChildren() {
		return 8;
	}

	/**
	 * Indexes the shared static table directly, so an index outside its bounds throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Returning true makes the node rely on evalForward for its meaning.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * The forward is an append of two thunks, so neither half is built until demanded. The first
	 * is a local attribute declaration from children 0, 1, 2, 3, 4 and the semicolon 7. The second
	 * is a value equation whose left side is a qualified name made from child 2, then '=' (5), the
	 * expression (6) and the same semicolon 7. Name, type and expression children are passed
	 * undecorated; terminals pass as-is.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PproductionStmtAppend(new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {return new PlocalAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(7), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
		// The declaration's location comes from the whole statement, through Pnew on the decorated
		// context.
		return ((Alocation)Util.uncheckedCast(Pnew.invoke(
			new OriginContext(context.undecorate(), null),
			context))).getAnno_silver_core_location();
		}}));}}), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {return new PvalueEq(new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
		// The qualified name's location comes from the decorated name child 2, not from the whole
		// statement.
		return ((Alocation)Util.uncheckedCast(Pnew.invoke(
			new OriginContext(context.undecorate(), null),
			context.childDecoratedLazy(2)))).getAnno_silver_core_location();
		}}));}}), context.childAsIsLazy(5), Thunk.transformUndecorate(context.childDecoratedLazy(6)), context.childAsIsLazy(7), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
		// The value equation's location comes from the decorated expression child 6.
		return ((Alocation)Util.uncheckedCast(Pnew.invoke(
			new OriginContext(context.undecorate(), null),
			context.childDecoratedLazy(6)))).getAnno_silver_core_location();
		}}));}}), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
		// The outer append is located at the whole statement, like the declaration.
		return ((Alocation)Util.uncheckedCast(Pnew.invoke(
			new OriginContext(context.undecorate(), null),
			context))).getAnno_silver_core_location();
		}}));
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Looks up a local attribute in the shared table by key; occurs_local gives its name at the
	 * same index.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:convenience:shortLocalDeclwKwds";
	}

	/**
	 * Forces every child in order and unifies its runtime type with the expected base type; the
	 * first failed unification throws SilverInternalError, and a SilverException raised while
	 * checking a child is wrapped in a TraceException naming that child. Calling this therefore
	 * evaluates all eight children.
	 */
	public final TypeRep getType() {
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Local_kwd"), Reflection.getType(this.getChild_lk())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'lk' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild_ak())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'ak' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild_ht())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'ht' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild_eq())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'eq' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_v())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild_sm())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'sm' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
	}
		// The result type is fixed and does not depend on any child.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	static void initProductionAttributeDefinitions() {
		
	}

/**
 * Single shared reflection descriptor for this production, also returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PshortLocalDeclwKwds> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PshortLocalDeclwKwds> {
	@Override
	public PshortLocalDeclwKwds reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled; the checks below run regardless.
		assert(annotationNames.length == annotationASTs.length);

		
		int ia_silver_core_location = 0;

		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		// resultType is unified with ProductionStmt first, so a request for any other type fails
		// before any child is reified.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:shortLocalDeclwKwds AST.");
		}

		// Exactly eight child ASTs are required; a list of seven or nine is rejected here.
		if(childASTs.length != 8)
			throw new SilverError("Production silver:compiler:extension:convenience:shortLocalDeclwKwds expected 8 child(ren), but got " + childASTs.length + ".");

		final String[] expectedAnnotationNames = {"silver:core:location",};
		// Arrays.equals requires exactly the single name silver:core:location, so an empty array
		// or an extra annotation fails; this check is what makes annotationASTs[0] below a valid
		// index.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:convenience:shortLocalDeclwKwds expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		
		
		// Each child is reified against its expected type, in index order; a failure is rethrown
		// with the production name, child name, child count 8 and child index.
		Object c_lk = null;
		try {
			c_lk = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Local_kwd"), childASTs[i_lk]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "lk", 8, 0, e);
		}

		Object c_ak = null;
		try {
			c_ak = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[i_ak]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "ak", 8, 1, e);
		}

		Object c_a = null;
		try {
			c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_a]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "a", 8, 2, e);
		}

		Object c_ht = null;
		try {
			c_ht = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i_ht]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "ht", 8, 3, e);
		}

		Object c_te = null;
		try {
			c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_te]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "te", 8, 4, e);
		}

		Object c_eq = null;
		try {
			c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[i_eq]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "eq", 8, 5, e);
		}

		Object c_v = null;
		try {
			c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_v]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "v", 8, 6, e);
		}

		Object c_sm = null;
		try {
			c_sm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i_sm]);
			
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "sm", 8, 7, e);
		}

		Object a_silver_core_location = null;
		try {
			// Index 0 is the location annotation, the only one the name check above allows.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "silver:core:location", e);
		}
		// Built through the constructor without an origin, so the origin is null.
		return new PshortLocalDeclwKwds(c_lk, c_ak, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
	}
	
	/**
	 * Reads the children strictly by position, 0 to 7, then resets the counter to read the
	 * location from annos[0]; there is no length check, so shorter arrays throw
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public PshortLocalDeclwKwds constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_lk = children[counter];
		counter++;
		Object c_ak = children[counter];
		counter++;
		Object c_a = children[counter];
		counter++;
		Object c_ht = children[counter];
		counter++;
		Object c_te = children[counter];
		counter++;
		Object c_eq = children[counter];
		counter++;
		Object c_v = children[counter];
		counter++;
		Object c_sm = children[counter];
		counter++;
		counter = 0;
		Object a_silver_core_location = annos[counter];
		counter++;
		return new PshortLocalDeclwKwds(c_lk, c_ak, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
	}
	
	@Override 
	public String getName() { return "silver:compiler:extension:convenience:shortLocalDeclwKwds"; }
	
	@Override
	public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
		return NProductionStmt.nonterminalton;
	}
	
	public String getTypeUnparse() {
		// Readable signature whose child names and order match the index constants at the top of
		// the class.
		return "top::ProductionStmt ::= lk::'local' ak::'attribute' a::Name ht::'::' te::TypeExpr eq::'=' v::Expr sm::';' ";
	}
	
	/**
	 * Must equal getNumberOfChildren and the child count checked in reify.
	 */
	public int getChildCount() {
		return 8;
	}
	
	
	public int getAnnoCount() {
		// Matches the single location annotation required by reify and read by constructDirect.
		return 1;
	}
public String[] getOccursInh() {
	return occurs_inh;
}
	
	public String[] getChildTypes() {
		return childTypes;
	}

	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}

public RTTIManager.Prodleton<PshortLocalDeclwKwds> getProdleton() {
	return prodleton;
}

/**
 * Shared factory that builds nodes from positional arrays.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();

public static final class Factory extends NodeFactory<NProductionStmt> {

	@Override
	public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// children must hold the eight children in declaration order, and annotations[0] is the
		// location.
		return new PshortLocalDeclwKwds(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// Nested applications of an eight-argument function type with one location annotation: the
		// eight child types in order, then Location, then the ProductionStmt result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Local_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}

	@Override
	public final String toString() {
		// Returns the same qualified production name as getName.
		return "silver:compiler:extension:convenience:shortLocalDeclwKwds";
	}
}
}
