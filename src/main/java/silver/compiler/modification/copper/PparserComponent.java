/*
 * Models one parser component: a node with three children (a module name, its modifier list and
 * the closing semicolon) plus the runtime metadata needed to build, inspect and reify it. Children
 * are stored as given, possibly unevaluated, and the typed getters force them on first use and
 * cache the forced value. Attribute equations live in static tables shared by every instance and
 * indexed by constants from Init, so initProductionAttributeDefinitions has to run before any
 * decorated node reads them. The nested Prodleton rebuilds a node from AST values after checking
 * type, child count and annotations, while Factory builds one directly from argument arrays.
 */
package silver.compiler.modification.copper;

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
 * Production {@code silver:compiler:modification:copper:parserComponent}: a grammar included in a
 * parser, with its component modifiers.
 */
public final class PparserComponent extends NParserComponent {
	/**
	 * Child positions; the same index selects a child in getChild, getChildLazy,
	 * childInheritedAttributes and the childASTs array handed to reify.
	 */
	public static final int i_m = 0;
	public static final int i_mods = 1;
	public static final int i__G_0 = 2;
	/**
	 * Nonterminal type of each child by index; the semicolon terminal at index 2 has null here.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ModuleName","silver:compiler:modification:copper:ParserComponentModifiers",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserComponent;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child holding the equations for that child's inherited attributes; the static
	 * block fills slots 0 and 1, and slot 2, the terminal, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its forced value the first time its typed getter runs.
	 */
	private Object child_m;
	private Object child_mods;
	private Object child__G_0;
	
	static {
		// Each array is sized by the inherited-attribute count of the child's nonterminal, so it
		// can be indexed by that nonterminal's attribute constants.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NModuleName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.modification.copper.NParserComponentModifiers.num_inh_attrs];
	}
	/**
	 * Stores the children without forcing them; the location annotation is handed to the
	 * superclass.
	 */
	public PparserComponent(final NOriginInfo origin, Object c_m, Object c_mods, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_m = c_m;
		this.child_mods = c_mods;
		this.child__G_0 = c__G_0;
	}
	/**
	 * reify, constructDirect and Factory.invoke all build nodes through this constructor, so their
	 * nodes carry a null origin.
	 */
	public PparserComponent(Object c_m, Object c_mods, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c_m, c_mods, c__G_0, a_silver_core_location); }
	public final silver.compiler.definition.core.NModuleName getChild_m() {
		// Writing the demanded value back means later calls skip the evaluation; the cast throws
		// ClassCastException if the child is of another type.
		silver.compiler.definition.core.NModuleName result = (silver.compiler.definition.core.NModuleName)Util.demand(child_m);
		child_m = result;
		return result;
	}
	public final silver.compiler.modification.copper.NParserComponentModifiers getChild_mods() {
		silver.compiler.modification.copper.NParserComponentModifiers result = (silver.compiler.modification.copper.NParserComponentModifiers)Util.demand(child_mods);
		child_mods = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Forces the requested child through its typed getter; any index outside 0 to 2 gives null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_m();
			case 1: return this.getChild_mods();
			case 2: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result is a thunk until the matching
	 * getter has run and the forced value afterwards; out-of-range indices give null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_m;
			case 1: return this.child_mods;
			case 2: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * These lookups read the static tables shared by every instance; an entry is null if no
	 * equation was installed at that index, and an index past the table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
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
	 * Nodes of this production never forward, so evalForward is not expected to be reached and
	 * throws an internal error if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:parserComponent erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:parserComponent";
	}
	/**
	 * Forces all three children in order and unifies each runtime type with the declared one; a
	 * false result or a SilverException becomes a TraceException naming the child, and the node's
	 * own type is returned only after all three pass.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ModuleName"), Reflection.getType(this.getChild_m())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:modification:copper:parserComponent'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifiers"), Reflection.getType(this.getChild_mods())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'mods' of production 'silver:compiler:modification:copper:parserComponent'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:parserComponent'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
	}
	/**
	 * Installs the unparse equation in the shared table; until this runs, that entry is still null
	 * for every node of this production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Joins child 0's unparse with ';': a module name unparsing to a:b gives a:b;.
				return new StringCatter((StringCatter)(StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleName), (StringCatter)new StringCatter(";"));
			}
		};
	}
	
	/**
	 * Runtime description of the production, used when nodes are built from reflected ASTs or from
	 * arrays by index.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PparserComponent> {
		public PparserComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the annotation lookup below relies on
			// the two arrays having equal length.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
			// The requested type must unify with ParserComponent, otherwise reify fails before
			// touching any child.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserComponent AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:copper:parserComponent expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals demands exactly one annotation name, silver:core:location, so
			// annotationNames has length 1 past this point.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:parserComponent expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_m = null;
			try {
				// Each child is reified against its declared type; a failure is rethrown naming
				// the child, the child count 3 and its index, here m at 0.
				c_m = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ModuleName"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserComponent", "m", 3, 0, e);
			}
			Object c_mods = null;
			try {
				c_mods = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifiers"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserComponent", "mods", 3, 1, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserComponent", "_G_0", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Reads annotationASTs[0], the single annotation checked above, as a Location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:parserComponent", "silver:core:location", e);
			}
			return new PparserComponent(c_m, c_mods, c__G_0, a_silver_core_location);
		}
		/**
		 * Takes children[0..2] and annos[0] in order with no type checks; counter stays 0, and
		 * shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PparserComponent constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_m = (Object)children[0+counter];
			Object c_mods = (Object)children[1+counter];
			Object c__G_0 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PparserComponent(c_m, c_mods, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:copper:parserComponent"; }
		
		public RTTIManager.Nonterminalton<NParserComponent> getNonterminalton() { return NParserComponent.nonterminalton; }
		/**
		 * Source form of the production, with the child names used throughout this class.
		 */
		public String getTypeUnparse() { return "top::ParserComponent ::= m::ModuleName mods::ParserComponentModifiers ';' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PparserComponent> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PparserComponent> getProdleton() { return prodleton; }
	public static final NodeFactory<NParserComponent> factory = new Factory();
	public static final class Factory extends NodeFactory<NParserComponent> {
		/**
		 * Ignores originCtx and passes the three children and the location annotation on
		 * unchecked.
		 */
		public final NParserComponent invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PparserComponent(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: a three-child function with one named annotation, location,
			// applied in turn to ModuleName, ParserComponentModifiers, Semi_t and Location,
			// yielding ParserComponent.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:ModuleName")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifiers")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponent"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:parserComponent";
		}
	}
}
