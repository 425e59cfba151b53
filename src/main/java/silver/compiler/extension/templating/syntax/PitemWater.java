/*
 * Builds and inspects the tree node for a template body item of plain text, holding one WaterItem
 * child and a location annotation. Nodes are made directly, by Factory.invoke, or by
 * Prodleton.reify, which first checks that the AST matches the expected type, has one child and
 * has exactly the location annotation. The child field starts as whatever was passed and is
 * replaced by the resolved WaterItem the first time getChild_w runs, the path that getChild and
 * getType also take. All attribute tables are static and shared across instances, and the node
 * never forwards.
 */
package silver.compiler.extension.templating.syntax;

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
 * A multi-line template item of plain text.
 */
public final class PitemWater extends silver.compiler.extension.templating.syntax.NTemplateStringBodyItem {
	/**
	 * Index of child w in the child accessors and in childInheritedAttributes.
	 */
	public static final int i_w = 0;
	/**
	 * Child type names in child order, also returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:templating:syntax:WaterItem"};
	public static final int num_local_attrs = silver.compiler.extension.templating.syntax.Init.count_local__ON__silver_compiler_extension_templating_syntax_itemWater;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by every itemWater node, sized from the attribute counts; entries begin
	 * null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row, because the production has one child; the static block allocates it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Raw child value until first resolved by getChild_w, after which it holds the NWaterItem
	 * itself.
	 */
	private Object child_w;
	
	static {
		// One inherited-attribute slot for each attribute that WaterItem declares.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.templating.syntax.NWaterItem.num_inh_attrs];
	}
	/**
	 * Only the child and the location are stored: the location through super, and the child as
	 * given, without being resolved.
	 */
	public PitemWater(final NOriginInfo origin, Object c_w, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_w = c_w;
	}
	/**
	 * Shorthand with a null origin, used by Factory.invoke and Prodleton.
	 */
	public PitemWater(Object c_w, Object a_silver_core_location) { this((NOriginInfo)null, c_w, a_silver_core_location); }
	public final silver.compiler.extension.templating.syntax.NWaterItem getChild_w() {
		// Util.demand yields the resolved child; storing it back caches it, so repeated calls
		// return the same WaterItem node without resolving it again.
		silver.compiler.extension.templating.syntax.NWaterItem result = (silver.compiler.extension.templating.syntax.NWaterItem)Util.demand(child_w);
		child_w = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			// Only index 0 exists; any other index returns null.
			case 0: return this.getChild_w();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Unlike getChild, this does not resolve the child, so the result may still be the
			// value first passed in.
			case 0: return this.child_w;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int i) {
		// Direct array reads: an out-of-range key throws instead of returning null.
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * false, so evalForward should not be called; if it is, it throws SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:templating:syntax:itemWater erroneously claimed to forward");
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
		return "silver:compiler:extension:templating:syntax:itemWater";
	}
	public final TypeRep getType() {
		try {
			// Resolving the child here means getType can trigger its evaluation; a type mismatch
			// is wrapped in a TraceException that names child w.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem"), Reflection.getType(this.getChild_w())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'w' of production 'silver:compiler:extension:templating:syntax:itemWater'", e);
		}
		// The node's own type, returned only when the child type check succeeds.
		return new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PitemWater> {
		public PitemWater reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Active only with assertions enabled; without them, a length mismatch is not caught
			// here.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
			// The caller's expected type must unify with TemplateStringBodyItem, or reify fails
			// before touching the children.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:itemWater AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:templating:syntax:itemWater expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Order-sensitive exact match: the array must be exactly {silver:core:location}.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:templating:syntax:itemWater expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_w = null;
			try {
				// Reifies the sole child as WaterItem; on failure the exception records child
				// count 1 and index 0.
				c_w = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:itemWater", "w", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// Reified after the child, so a child error is always reported first.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:itemWater", "silver:core:location", e);
			}
			return new PitemWater(c_w, a_silver_core_location);
		}
		public PitemWater constructDirect(final Object[] children, final Object[] annos) {
			// Trusts the caller: children[0] and annos[0] are used as they are, without any check.
			return new PitemWater(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:templating:syntax:itemWater"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> getNonterminalton() { return silver.compiler.extension.templating.syntax.NTemplateStringBodyItem.nonterminalton; }
		public String getTypeUnparse() { return "top::TemplateStringBodyItem ::= w::WaterItem ";}
		/**
		 * Must match the child count and the annotation list checked in reify.
		 */
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PitemWater> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PitemWater> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> {
		public final silver.compiler.extension.templating.syntax.NTemplateStringBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and builds the node with a null origin.
			return new PitemWater(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried, from the inside out: a function of one child with named parameter location,
			// applied to WaterItem and then Location, giving TemplateStringBodyItem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem"));
		}
		public final String toString() {
			return "silver:compiler:extension:templating:syntax:itemWater";
		}
	}
}
