/*
 * Holds one parsed "flowtype Nt = specs;" declaration as a node of the attribute-grammar runtime.
 * It has five children (keyword token, nonterminal name, equals token, flow specs, semicolon) plus
 * a location annotation that is passed up to NAGDcl. Children may arrive unevaluated and are
 * forced on first access. The attribute equations live in static tables shared by every instance,
 * and the runtime reads them by attribute index through getSynthesized and
 * getChildInheritedAttributes. initProductionAttributeDefinitions must fill those tables before
 * any node is decorated. Prodleton and Factory build instances from reflected ASTs, with checks,
 * or from raw argument arrays, without checks.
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
 * Declares the flow types of a nonterminal's synthesized attributes: flowtype Nt = specs;
 */
public final class PflowtypeDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child positions. getChild, getChildLazy, childTypes, childInheritedAttributes and the
	 * constructor argument order all use this same 0..4 numbering, so reordering one of them means
	 * reordering all of them.
	 */
	public static final int i__G_0 = 0;
	public static final int i_nt = 1;
	public static final int i__G_2 = 2;
	public static final int i_specs = 3;
	public static final int i__G_4 = 4;
	/**
	 * Only the nonterminal children at positions 1 and 3 carry a type name. The token positions 0,
	 * 2 and 4 are null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",null,"silver:compiler:definition:flow:syntax:FlowSpecs",null};
	/**
	 * The count of local attributes comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowtypeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every PflowtypeDcl shares one set of equations. The slots are
	 * indexed by the attribute numbers defined in Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one slot per child. Only slots 1 and 3 receive arrays in the static block. Slots 0,
	 * 2 and 4 stay null, so getChildInheritedAttributes returns null for the token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Every child has -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a thunk or an already computed value. The typed getter
	 * replaces the thunk with its value on first use.
	 */
	private Object child__G_0;
	private Object child_nt;
	private Object child__G_2;
	private Object child_specs;
	private Object child__G_4;
	
	static {
		// Each array is sized by the child nonterminal's inherited-attribute count. Slot 3 must
		// exist before initProductionAttributeDefinitions writes the onNt equation into it.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpecs.num_inh_attrs];
	}
	/**
	 * Stores the children exactly as given, without forcing them. The location annotation is
	 * handed to the NAGDcl constructor.
	 */
	public PflowtypeDcl(final NOriginInfo origin, Object c__G_0, Object c_nt, Object c__G_2, Object c_specs, Object c__G_4, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_nt = c_nt;
		this.child__G_2 = c__G_2;
		this.child_specs = c_specs;
		this.child__G_4 = c__G_4;
	}
	/**
	 * Convenience form that passes a null origin.
	 */
	public PflowtypeDcl(Object c__G_0, Object c_nt, Object c__G_2, Object c_specs, Object c__G_4, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_nt, c__G_2, c_specs, c__G_4, a_silver_core_location); }
	/**
	 * Util.demand forces the value if it is still a thunk. Writing the result back into the field
	 * means later calls skip the forcing. A child of the wrong runtime type fails here with a
	 * ClassCastException.
	 */
	public final silver.compiler.definition.flow.syntax.TFlowtype getChild__G_0() {
		silver.compiler.definition.flow.syntax.TFlowtype result = (silver.compiler.definition.flow.syntax.TFlowtype)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.NQName getChild_nt() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	public final silver.compiler.definition.core.TEqual_t getChild__G_2() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.flow.syntax.NFlowSpecs getChild_specs() {
		silver.compiler.definition.flow.syntax.NFlowSpecs result = (silver.compiler.definition.flow.syntax.NFlowSpecs)Util.demand(child_specs);
		child_specs = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_4() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	/**
	 * Forces the requested child through its typed getter. Any index outside 0..4 yields null
	 * instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_nt();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_specs();
			case 4: return this.getChild__G_4();
			default: return null;
		}
	}
	/**
	 * Returns the stored object as it is, which may still be a thunk, without forcing or caching
	 * it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_nt;
			case 2: return this.child__G_2;
			case 3: return this.child_specs;
			case 4: return this.child__G_4;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Gives null when no equation was installed for attribute i. An index beyond num_syn_attrs
	 * throws ArrayIndexOutOfBoundsException.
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
	 * This production never forwards, so the forward lookups are never meant to be used.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:syntax:flowtypeDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:flow:syntax:flowtypeDcl";
	}
	/**
	 * Forces each child in order 0..4 and unifies its runtime type with the declared child type.
	 * The first mismatch or SilverException is wrapped in a TraceException that names the child.
	 * When every check passes, the production's type is AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs"), Reflection.getType(this.getChild_specs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'specs' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the three equations this production defines: unparse, the base of the errors
	 * collection, and onNt for the specs child.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates "flowtype ", the name's unparse, " = ", the specs' unparse and ";".
				// For example, if nt unparses to Foo and specs to {a}, the result is "flowtype Foo
				// = {a};".
				return new StringCatter(new StringCatter("flowtype "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs), new StringCatter(";")))));
			}
		};
		// errors is a collection attribute. Its slot is created only when still empty, so an
		// existing collection object and its contributions are kept. The base value is then set to
		// the errors of the specs child.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		});
		// Supplies the specs child with onNt. It looks the nt child up as a type, takes that
		// lookup's type scheme, decorates it with no inherited attributes, and reads its monoType.
		childInheritedAttributes[3][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.Decorable)((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
	}
	
	/**
	 * Runtime description of this production, used for reflection and reification.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PflowtypeDcl> {
		/**
		 * Checks the requested type, the child count and the annotation names, then reifies the
		 * children in order 0..4. The first child that fails throws a ChildReifyTraceException
		 * carrying the child name, the expected count of 5 and its index.
		 */
		public PflowtypeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowtypeDcl AST.");
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowtypeDcl expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals demands exactly one annotation name, in this exact form. A missing or
			// extra annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowtypeDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "_G_0", 5, 0, e);
			}
			Object c_nt = null;
			try {
				c_nt = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "nt", 5, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "_G_2", 5, 2, e);
			}
			Object c_specs = null;
			try {
				c_specs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "specs", 5, 3, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "_G_4", 5, 4, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "silver:core:location", e);
			}
			return new PflowtypeDcl(c__G_0, c_nt, c__G_2, c_specs, c__G_4, a_silver_core_location);
		}
		/**
		 * No checks are done here. children must hold at least five entries and annos at least
		 * one. counter stays 0, so children[i] maps straight to child i.
		 */
		public PflowtypeDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_nt = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c_specs = (Object)children[3+counter];
			Object c__G_4 = (Object)children[4+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PflowtypeDcl(c__G_0, c_nt, c__G_2, c_specs, c__G_4, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:flow:syntax:flowtypeDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Human-readable signature of the production, with its child names and types.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'flowtype' nt::QName '=' specs::FlowSpecs ';' ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PflowtypeDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PflowtypeDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	/**
	 * Builds nodes from positional arrays: children[0..4] in child order and annotations[0] as the
	 * location.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PflowtypeDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: a five-argument function with a named location parameter,
			// applied in turn to the five child types, then Location, then the AGDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:flowtypeDcl";
		}
	}
}
