/*
 * Represents one cell of a list of parser components in the Silver runtime tree. The head
 * component is c1, the remaining list is c2, and a location annotation is handed to the superclass
 * constructor. Children may arrive as unevaluated thunks: the typed getters force them on first
 * use and cache the result, while getChildLazy hands them back as stored. Nodes are built three
 * ways, all ending in the three-argument constructor: the Prodleton rebuilds one from an AST after
 * checking type, arity and annotation names, constructDirect takes ready arrays, and Factory
 * serves function-style application. The static attribute tables are shared by every node of this
 * production.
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
 * Production {@code silver:compiler:modification:copper:consParserComponent}: a parser component
 * followed by the rest of the components.
 */
public final class PconsParserComponent extends NParserComponents {
	/**
	 * Positions of c1 and c2 in the child arrays, matching the indices used by getChild,
	 * getChildLazy, reify and constructDirect.
	 */
	public static final int i_c1 = 0;
	public static final int i_c2 = 1;
	public static final String[] childTypes = {"silver:compiler:modification:copper:ParserComponent","silver:compiler:modification:copper:ParserComponents"};
	/**
	 * Count of production-local attributes taken from Init; it sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars, so these four always
	 * have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_consParserComponent;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so they hold per-production equations shared by all nodes, not
	 * per-node values; their sizes come from the nonterminal's own inherited and synthesized
	 * counts.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, each sized in the static block below from that child's own nonterminal,
	 * since ParserComponent and ParserComponents carry different inherited-attribute sets.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each holds either a thunk or an already forced node; the typed getters overwrite it with the
	 * forced value.
	 */
	private Object child_c1;
	private Object child_c2;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.copper.NParserComponent.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.modification.copper.NParserComponents.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the two children and the location annotation are
	 * kept.
	 */
	public PconsParserComponent(final NOriginInfo origin, Object c_c1, Object c_c2, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_c1 = c_c1;
		this.child_c2 = c_c2;
	}
	/**
	 * Same as the four-argument constructor with a null origin.
	 */
	public PconsParserComponent(Object c_c1, Object c_c2, Object a_silver_core_location) { this((NOriginInfo)null, c_c1, c_c2, a_silver_core_location); }
	/**
	 * Util.demand forces a possibly lazy child, and the cast expects a ParserComponent; writing
	 * the result back to the field means later calls skip re-evaluation.
	 */
	public final silver.compiler.modification.copper.NParserComponent getChild_c1() {
		silver.compiler.modification.copper.NParserComponent result = (silver.compiler.modification.copper.NParserComponent)Util.demand(child_c1);
		child_c1 = result;
		return result;
	}
	public final silver.compiler.modification.copper.NParserComponents getChild_c2() {
		silver.compiler.modification.copper.NParserComponents result = (silver.compiler.modification.copper.NParserComponents)Util.demand(child_c2);
		child_c2 = result;
		return result;
	}
	/**
	 * Forces the requested child; any index other than 0 or 1 yields null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_c1();
			case 1: return this.getChild_c2();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, returns the field exactly as stored, so a child that is still a thunk stays
	 * unforced.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_c1;
			case 1: return this.child_c2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Reads the shared static table; an index outside num_syn_attrs throws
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
	 * This production does not forward, so evalForward is not expected to be reached and throws if
	 * it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:consParserComponent erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:consParserComponent";
	}
	/**
	 * Checks each child's runtime type against its declared nonterminal before reporting
	 * ParserComponents, which forces both children as a side effect. A failed unification is
	 * rethrown as a TraceException that names the child, so the error shows whether c1 or c2 was
	 * wrong.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:ParserComponent"), Reflection.getType(this.getChild_c1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'c1' of production 'silver:compiler:modification:copper:consParserComponent'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), Reflection.getType(this.getChild_c2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'c2' of production 'silver:compiler:modification:copper:consParserComponent'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:ParserComponents");
	}
	/**
	 * Installs no equations, so this class fills none of the static attribute tables.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconsParserComponent> {
		/**
		 * All checks run before any child is reified, so a wrong result type, child count or
		 * annotation list fails with a SilverError without building anything.
		 */
		public PconsParserComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponents");
			// The requested type must unify with ParserComponents; for example, reifying this AST
			// where a single ParserComponent is expected fails here.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:consParserComponent AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:modification:copper:consParserComponent expected 2 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals compares length and order, so the annotations must be exactly this one
			// name; an empty list or an extra annotation is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:consParserComponent expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// On failure the exception records the production, the child name, the child count 2
			// and this child's index 0.
			Object c_c1 = null;
			try {
				c_c1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ParserComponent"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:consParserComponent", "c1", 2, 0, e);
			}
			Object c_c2 = null;
			try {
				c_c2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:consParserComponent", "c2", 2, 1, e);
			}
			// The name check above guarantees that annotationASTs has exactly one entry, which is
			// reified as silver:core:Location.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:consParserComponent", "silver:core:location", e);
			}
			return new PconsParserComponent(c_c1, c_c2, a_silver_core_location);
		}
		/**
		 * Reads the arrays in declaration order: children[0] is c1, children[1] is c2, annos[0] is
		 * the location. counter stays 0, so no offset is applied.
		 */
		public PconsParserComponent constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_c1 = (Object)children[0+counter];
			Object c_c2 = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PconsParserComponent(c_c1, c_c2, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:copper:consParserComponent"; }
		
		public RTTIManager.Nonterminalton<NParserComponents> getNonterminalton() { return NParserComponents.nonterminalton; }
		public String getTypeUnparse() { return "top::ParserComponents ::= c1::ParserComponent c2::ParserComponents ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsParserComponent> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsParserComponent> getProdleton() { return prodleton; }
	/**
	 * Function-style entry point; originCtx is ignored, and the arrays are read in the same order
	 * as constructDirect.
	 */
	public static final NodeFactory<NParserComponents> factory = new Factory();
	public static final class Factory extends NodeFactory<NParserComponents> {
		public final NParserComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsParserComponent(children[0], children[1], annotations[0]);
		}
		/**
		 * Builds the curried type step by step: a two-argument function with one named annotation,
		 * location, applied in turn to ParserComponent, ParserComponents and Location, and
		 * yielding ParserComponents.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:ParserComponent")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponents")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:consParserComponent";
		}
	}
}
