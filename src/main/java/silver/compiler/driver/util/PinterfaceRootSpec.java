/*
 * Defines the RootSpec production for a grammar rebuilt from interface items, with a list child i
 * and a String child generateLocation. initProductionAttributeDefinitions installs its synthesized
 * attributes. Name, source and time come from Maybe attributes of the decorated list through
 * fromJust, and generateLocation comes from the child itself. parseErrors is empty, and defs and
 * occursDefs are gathered item by item through items, which walks the list's cons cells. Only
 * child i gets a row of inherited attributes, nodes come from reify, constructDirect or Factory,
 * and the production does not forward.
 */
package silver.compiler.driver.util;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A grammar read from the interface file that an earlier build wrote (its files are unchanged): the
 * interface's items (i), and the folder its translation is in (generateLocation).
 */
public final class PinterfaceRootSpec extends NRootSpec {
	/**
	 * Position of the item list; the attribute definitions and fromJust reach it through
	 * childDecorated(i_i).
	 */
	public static final int i_i = 0;
	/**
	 * Position of the String child, read directly by the generateLocation definition.
	 */
	public static final int i_generateLocation = 1;
	/**
	 * The list child carries its nonterminal name; the String child has null.
	 */
	public static final String[] childTypes = {"silver:compiler:driver:util:InterfaceItems", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_interfaceRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
	/**
	 * Filled by initProductionAttributeDefinitions and shared by every node of this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the list child gets an inherited-attribute row, sized to what InterfaceItems takes;
		// row 1, for generateLocation, stays null.
		childInheritedAttributes[i_i] = new Lazy[NInterfaceItems.num_inh_attrs];
	}
	private Object child_i;
	private Object child_generateLocation;
	/**
	 * The origin is not stored, and both children are kept unevaluated.
	 */
	public PinterfaceRootSpec(final NOriginInfo origin, final Object c_i, final Object c_generateLocation) {
		this.child_i = c_i;
		this.child_generateLocation = c_generateLocation;
	}
	public PinterfaceRootSpec(final Object c_i, final Object c_generateLocation) {
		this(null, c_i, c_generateLocation);
	}
	/**
	 * Forces the list and caches it; a value that is not an NInterfaceItems throws
	 * ClassCastException before the field changes.
	 */
	public final NInterfaceItems getChild_i() {
		final NInterfaceItems o = (NInterfaceItems) common.Util.demand(child_i);
		child_i = o;
		return o;
	}
	public final common.StringCatter getChild_generateLocation() {
		final common.StringCatter o = (common.StringCatter) common.Util.demand(child_generateLocation);
		child_generateLocation = o;
		return o;
	}
	/**
	 * Index 0 forces the list, 1 forces the location, and any other index returns null.
	 */
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_i();
			case 1: return this.getChild_generateLocation();
			default: return null;
		}
	}
	/**
	 * Returns the children as stored, lazy or cached, without evaluating them.
	 */
	public Object getChildLazy(final int i) {
		switch (i){
			case 0: return this.child_i;
			case 1: return this.child_generateLocation;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:interfaceRootSpec erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:driver:util:interfaceRootSpec";
	}
	/**
	 * Checks i first, then generateLocation, so a failure in i is reported before the location is
	 * evaluated; each check forces its child.
	 */
	public final TypeRep getType() {
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), (common.Reflection.getType(this.getChild_i())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:driver:util:interfaceRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_generateLocation())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'generateLocation' of production 'silver:compiler:driver:util:interfaceRootSpec'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}
	public static final RTTIManager.Prodleton<PinterfaceRootSpec> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PinterfaceRootSpec> {
		@Override
		public PinterfaceRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			// The requested type must unify with RootSpec, or reify stops before reading any
			// child.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:interfaceRootSpec AST.");
			}
			// Exactly two child ASTs are accepted, in the order i then generateLocation.
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_i = null;
			try {
				// Children are reified in order, so if i fails, generateLocation is never
				// attempted.
				c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// Reports the production, the child name, the child count 2 and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "i", 2, 0, e);
			}
			Object c_generateLocation = null;
			try {
				c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "generateLocation", 2, 1, e);
			}
			return new PinterfaceRootSpec(c_i, c_generateLocation);
		}}
		@Override
		public PinterfaceRootSpec constructDirect(final Object[] children, final Object[] annos) {{
			// Children are taken by position and annos are ignored.
			return new PinterfaceRootSpec(children[0], children[1]);
		}}
		public String getName() {
			return "silver:compiler:driver:util:interfaceRootSpec";
		}
		public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::RootSpec ::= i::InterfaceItems generateLocation::String ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PinterfaceRootSpec.occurs_inh;
		}
		public String[] getChildTypes() {
			return PinterfaceRootSpec.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PinterfaceRootSpec.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PinterfaceRootSpec> getProdleton() {
		return prodleton;
	}
	static void initProductionAttributeDefinitions() {
		// The name, source folder and time are those the interface holds.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return fromJust(context, Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return fromJust(context, Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return fromJust(context, Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Taken from the generateLocation child rather than from the items.
			return context.childAsIs(i_generateLocation);
		}};
		// It was read, not parsed.
		synthesizedAttributes[Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}};
		// What the grammar declares: the defs and occursDefs of its items, in order.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Walks the items from last to first and puts each item's defs in front of the result.
			// For items A then B with defs [a] and [b], k=1 gives [b] and k=0 gives [a, b].
			ConsCell result = ConsCell.nil;
			final java.util.List<Object> items = items(context.childDecorated(i_i));
			for (int k = items.size() - 1; k >= 0; k--) {
				// items already decorated each item, so its defs come from that item's own
				// production.
				final ConsCell defs = (ConsCell)((DecoratedNode)items.get(k)).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem);
				result = common.AppendCell.append(defs, result);
			}
			return result;
		}};
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			ConsCell result = ConsCell.nil;
			final java.util.List<Object> items = items(context.childDecorated(i_i));
			for (int k = items.size() - 1; k >= 0; k--) {
				// undecorate exposes the item's production so it can be tested by class; items of
				// any other production add nothing.
				final Node item = ((DecoratedNode)items.get(k)).undecorate();
				// The item's child list goes ahead of what later items contributed, which keeps
				// item order.
				if (item instanceof PoccursDefsInterfaceItem) result = common.AppendCell.append(((PoccursDefsInterfaceItem)item).getChild_val(), result);
			}
			return result;
		}};
	}
	/**
	 * The value of a Maybe attribute of the items, which the interface checks say is there.
	 */
	static Object fromJust(final DecoratedNode context, final int attr) {
		// Decorates the Maybe attribute's value with this node as parent and no inherited
		// attributes, then returns its first child as stored.
		final DecoratedNode m = ((common.Decorable)context.childDecorated(i_i).synthesized(attr)).decorate(context, (Lazy[])null);
		return m.childAsIs(0);
	}
	/**
	 * The items of a decorated item list, each decorated.
	 */
	public static java.util.List<Object> items(final DecoratedNode list) {
		final java.util.List<Object> result = new java.util.ArrayList<Object>();
		// Follows child 1 while the node is a PconsInterfaceItem and stops at the first node of
		// any other production, so cons(A, cons(B, end)) yields [A, B] and a list with no cons
		// cell yields an empty result.
		for (DecoratedNode l = list; l.undecorate() instanceof PconsInterfaceItem; l = l.childDecorated(1)) {
			// Child 0 of each cons cell is the item, added in decorated form.
			result.add(l.childDecorated(0));
		}
		return result;
	}
	public static final NodeFactory<NRootSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NRootSpec> {
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the origin context and annotations; both children stay unevaluated.
			return new PinterfaceRootSpec(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// InterfaceItems to String to RootSpec, built by applying a two-parameter function
			// type to each child type and then the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:interfaceRootSpec";
		}
	}
}
