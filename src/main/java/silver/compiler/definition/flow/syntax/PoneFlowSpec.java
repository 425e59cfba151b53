/*
 * Builds and describes the oneFlowSpec node, a FlowSpecs holding exactly one FlowSpec child named
 * h plus a location annotation. The child is kept as given and is demanded and cached when first
 * asked for. Attributes come from static tables shared by every instance.
 * initProductionAttributeDefinitions gives unparse the child FlowSpec's own unparse.
 * Prodleton.reify checks an AST and rebuilds the node from it, while constructDirect and
 * Factory.invoke take the child and the location from arrays; all three reach the same
 * constructor.
 */
package silver.compiler.definition.flow.syntax;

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
 * A single flow specification.
 */
public final class PoneFlowSpec extends NFlowSpecs {
	/**
	 * Position of child h, used as index 0 by getChild, getChildLazy and the child tables.
	 */
	public static final int i_h = 0;
	/**
	 * The single entry gives the type of h; Prodleton.getChildTypes exposes this array.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:flow:syntax:FlowSpec"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_oneFlowSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared across all oneFlowSpec nodes; only the unparse slot is set by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row, for child h, sized in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Starts as the constructor argument and is overwritten with the demanded FlowSpec by
	 * getChild_h.
	 */
	private Object child_h;
	
	static {
		// Row 0 is sized by FlowSpec's inherited-attribute count, so it is indexed by FlowSpec
		// attribute numbers.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpec.num_inh_attrs];
	}
	/**
	 * Only the location is handed to the superclass; h is stored without being demanded.
	 */
	public PoneFlowSpec(final NOriginInfo origin, Object c_h, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
	}
	public PoneFlowSpec(Object c_h, Object a_silver_core_location) { this((NOriginInfo)null, c_h, a_silver_core_location); }
	/**
	 * Demands the stored value, casts it to NFlowSpec and writes it back into child_h, so the
	 * demand happens once per node. A value of the wrong type fails the cast.
	 */
	public final silver.compiler.definition.flow.syntax.NFlowSpec getChild_h() {
		silver.compiler.definition.flow.syntax.NFlowSpec result = (silver.compiler.definition.flow.syntax.NFlowSpec)Util.demand(child_h);
		child_h = result;
		return result;
	}
	/**
	 * Index 0 demands h; every other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			default: return null;
		}
	}
	/**
	 * May return the undemanded value if getChild_h has not yet been called.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Unset slots give null; an index at or past num_syn_attrs throws.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Any key other than 0 throws, since the table has one row.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward is false, so this is not expected to run; it throws rather than returning a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:syntax:oneFlowSpec erroneously claimed to forward");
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
		return "silver:compiler:definition:flow:syntax:oneFlowSpec";
	}
	/**
	 * Forces h and checks that its runtime type unifies with FlowSpec before reporting FlowSpecs;
	 * any SilverException raised is rethrown as a TraceException naming child h.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:flow:syntax:oneFlowSpec'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs");
	}
	static void initProductionAttributeDefinitions() {
		// A single-element FlowSpecs unparses to exactly its one FlowSpec's unparse, read from the
		// decorated child 0.
		synthesizedAttributes[silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PoneFlowSpec> {
		/**
		 * Checks the result type, a child count of exactly 1 and the single location annotation
		 * name in that order; then it reifies h and then the location. Each failure throws before
		 * a node exists.
		 */
		public PoneFlowSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:oneFlowSpec AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:flow:syntax:oneFlowSpec expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:syntax:oneFlowSpec expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				// h is reified at type FlowSpec; a failure is rethrown as ChildReifyTraceException
				// with the production, the child name h, the count 1 and the index 0.
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:oneFlowSpec", "h", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// A location reify failure is rethrown so that it names this production and the
				// annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:oneFlowSpec", "silver:core:location", e);
			}
			return new PoneFlowSpec(c_h, a_silver_core_location);
		}
		public PoneFlowSpec constructDirect(final Object[] children, final Object[] annos) {
			// Because counter goes back to 0, children[0] is h and annos[0] is the location.
			int counter = 0;
			Object c_h = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PoneFlowSpec(c_h, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:flow:syntax:oneFlowSpec"; }
		
		public RTTIManager.Nonterminalton<NFlowSpecs> getNonterminalton() { return NFlowSpecs.nonterminalton; }
		public String getTypeUnparse() { return "top::FlowSpecs ::= h::FlowSpec ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PoneFlowSpec> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PoneFlowSpec> getProdleton() { return prodleton; }
	public static final NodeFactory<NFlowSpecs> factory = new Factory();
	public static final class Factory extends NodeFactory<NFlowSpecs> {
		/**
		 * originCtx is ignored; children[0] is taken as h and annotations[0] as the location.
		 */
		public final NFlowSpecs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PoneFlowSpec(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function type built with child count 1 and the name location, applied to FlowSpec,
			// then Location, then the result FlowSpecs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:oneFlowSpec";
		}
	}
}
