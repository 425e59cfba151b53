/*
 * Defines the production for one flow-spec entry, an attribute identifier followed by a braced set
 * of inherited attributes, written attr '{' inhs '}'. A node stores four children (identifier,
 * left brace, inherited list, right brace) plus a location annotation and forces each child only
 * on first request. Its unparse equation, installed in a static table shared by all nodes, reads
 * the unparse of the identifier and the inherited list and wraps the list in braces. The nested
 * Prodleton rebuilds a node from an AST after checking its shape, and Factory builds one from
 * positional arrays.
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
 * The inherited attributes one synthesized attribute may depend on: attr {inhs}.
 */
public final class PflowSpecDcl extends NFlowSpec {
	/**
	 * Child positions: identifier 0, left brace 1, inherited list 2, right brace 3; these index
	 * getChild, getChildLazy and the childInheritedAttributes rows.
	 */
	public static final int i_attr = 0;
	public static final int i__G_1 = 1;
	public static final int i_inhs = 2;
	public static final int i__G_3 = 3;
	/**
	 * One entry per child; both brace tokens are null, and they are also the rows the static block
	 * leaves unallocated.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:flow:syntax:FlowSpecId",null,"silver:compiler:definition:flow:syntax:FlowSpecInhs",null};
	/**
	 * The local-attribute count from Init sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Static, so one Lazy per attribute serves every flowSpecDcl node, with node data reaching it
	 * only through the DecoratedNode context.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four rows, one per child, of which only 0 and 2 get arrays.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the constructor argument until its getter demands it, after which it
	 * holds the cast result.
	 */
	private Object child_attr;
	private Object child__G_1;
	private Object child_inhs;
	private Object child__G_3;
	
	static {
		// Rows sized by the inherited-attribute counts of NFlowSpecId and NFlowSpecInhs; rows 1
		// and 3 remain null, so getChildInheritedAttributes returns null for either brace.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpecId.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_inh_attrs];
	}
	/**
	 * Stores all four children as given, without forcing any, and passes the location to the
	 * superclass.
	 */
	public PflowSpecDcl(final NOriginInfo origin, Object c_attr, Object c__G_1, Object c_inhs, Object c__G_3, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_attr = c_attr;
		this.child__G_1 = c__G_1;
		this.child_inhs = c_inhs;
		this.child__G_3 = c__G_3;
	}
	/**
	 * Convenience overload that supplies a null origin.
	 */
	public PflowSpecDcl(Object c_attr, Object c__G_1, Object c_inhs, Object c__G_3, Object a_silver_core_location) { this((NOriginInfo)null, c_attr, c__G_1, c_inhs, c__G_3, a_silver_core_location); }
	/**
	 * Demands the identifier child, caches it back into the field and returns it; the cast fails
	 * with ClassCastException if the value is not an NFlowSpecId.
	 */
	public final silver.compiler.definition.flow.syntax.NFlowSpecId getChild_attr() {
		silver.compiler.definition.flow.syntax.NFlowSpecId result = (silver.compiler.definition.flow.syntax.NFlowSpecId)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * Same demand-and-cache pattern for the left brace token.
	 */
	public final silver.compiler.definition.core.TLCurly_t getChild__G_1() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * Demands and caches the inherited-attribute list, the child whose unparse ends up between the
	 * braces.
	 */
	public final silver.compiler.definition.flow.syntax.NFlowSpecInhs getChild_inhs() {
		silver.compiler.definition.flow.syntax.NFlowSpecInhs result = (silver.compiler.definition.flow.syntax.NFlowSpecInhs)Util.demand(child_inhs);
		child_inhs = result;
		return result;
	}
	/**
	 * Same demand-and-cache pattern for the right brace token.
	 */
	public final silver.compiler.definition.core.TRCurly_t getChild__G_3() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * Forcing access for indices 0 to 3; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_attr();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_inhs();
			case 3: return this.getChild__G_3();
			default: return null;
		}
	}
	/**
	 * Non-forcing access; a child whose getter has not yet run is returned undemanded.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_attr;
			case 1: return this.child__G_1;
			case 2: return this.child_inhs;
			case 3: return this.child__G_3;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Reads the shared static table by the attribute index assigned in Init.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward is always false here, so this method only throws a SilverInternalError.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:syntax:flowSpecDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:flow:syntax:flowSpecDcl";
	}
	/**
	 * Forces and checks the four children in order attr, left brace, inhs, right brace, unifying
	 * each with its declared type; the first failure is wrapped in a TraceException naming that
	 * child and stops the checks, otherwise the node reports FlowSpec.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecId"), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), Reflection.getType(this.getChild_inhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec");
	}
	/**
	 * Installs the unparse equation; until this runs, getSynthesized returns null for it on every
	 * node.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the identifier's unparse, " {", the inherited list's unparse and
				// "}"; an identifier unparsing to decorate with a list unparsing to env gives
				// "decorate {env}".
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId), new StringCatter(new StringCatter(" {"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs), new StringCatter("}"))));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PflowSpecDcl> {
		/**
		 * Validates in order: the result type must unify with FlowSpec, exactly 4 child ASTs must
		 * be given, and the annotation names must be exactly silver:core:location; only then are
		 * the children and the location reified.
		 */
		public PflowSpecDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowSpecDcl AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecDcl expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals checks length and order, so a missing or extra annotation name raises
			// a SilverError before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_attr = null;
			try {
				// Each child is reified against its declared type in index order; a failure is
				// rethrown with the production name, child name, child count 4 and that child's
				// index, and later children are not tried.
				c_attr = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecId"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "attr", 4, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "_G_1", 4, 1, e);
			}
			Object c_inhs = null;
			try {
				c_inhs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "inhs", 4, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "_G_3", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location is reified last, after all four children have succeeded.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "silver:core:location", e);
			}
			// Uses the origin-less constructor, so a reified node has a null origin.
			return new PflowSpecDcl(c_attr, c__G_1, c_inhs, c__G_3, a_silver_core_location);
		}
		/**
		 * Reads children[0..3] and annos[0] by position with counter fixed at 0; shorter arrays
		 * fail with ArrayIndexOutOfBoundsException.
		 */
		public PflowSpecDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_attr = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_inhs = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PflowSpecDcl(c_attr, c__G_1, c_inhs, c__G_3, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:flow:syntax:flowSpecDcl"; }
		
		public RTTIManager.Nonterminalton<NFlowSpec> getNonterminalton() { return NFlowSpec.nonterminalton; }
		/**
		 * Signature text showing the braces around the inherited list.
		 */
		public String getTypeUnparse() { return "top::FlowSpec ::= attr::FlowSpecId '{' inhs::FlowSpecInhs '}' ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PflowSpecDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PflowSpecDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<NFlowSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NFlowSpec> {
		/**
		 * Builds from children[0..3] and annotations[0] through the constructor with a null
		 * origin.
		 */
		public final NFlowSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PflowSpecDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A 4-argument function type with the location annotation, applied to FlowSpecId,
			// LCurly_t, FlowSpecInhs and RCurly_t in child order, then Location, yielding
			// FlowSpec.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecId")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:flowSpecDcl";
		}
	}
}
