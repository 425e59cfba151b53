/*
 * Represents one flow definition node with four children (a production name string, a vertex type,
 * an attribute name string and a list of dependency strings) and computes the flow-graph data for
 * it. Children are kept as unevaluated values until a getter forces them and caches the result in
 * place. Two synthesized attributes are defined once by initProductionAttributeDefinitions into
 * shared static tables that every instance reads by index: prodGraphContribs pairs the production
 * name with the node itself, and flowEdges links the attribute's synthesized vertex to the
 * inherited vertex of each dependency. Prodleton rebuilds instances from a reflected AST with type
 * checks, while Factory and constructDirect build them straight from child arrays.
 */
package silver.compiler.definition.flow.ast;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

/**
 * A FlowDef production that never forwards, so every attribute it supplies comes from the static
 * tables below.
 */
public final class PsynOccursContextEq extends NFlowDef {

	/**
	 * Child positions used consistently by getChild, getChildLazy, the type checks in getType and
	 * the childASTs order expected by reify.
	 */
	public static final int i_prod = 0;
	public static final int i_vt = 1;
	public static final int i_attr = 2;
	public static final int i_deps = 3;

	/**
	 * Only the vt child records a nonterminal type name; the String and list children have null
	 * entries.
	 */
	public static final String[] childTypes =
		new String[] { null, "silver:compiler:definition:flow:ast:VertexType", null, null };

	public static final int num_local_attrs =
		Init.count_local__ON__silver_compiler_definition_flow_ast_synOccursContextEq;
	public static final String[] occurs_local =
		new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes =
		new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes =
		new Lazy[num_syn_attrs];

	/**
	 * Slots for children 0, 2 and 3 stay null; only slot 1 gets an array, sized to the inherited
	 * attributes of VertexType.
	 */
	public static final Lazy[][] childInheritedAttributes =
		new Lazy[4][];
	public static final Lazy[] localAttributes =
		new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[PsynOccursContextEq.num_local_attrs][];

	public static final int[] childInhContextTypeVars =
		new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars =
		new int[PsynOccursContextEq.num_local_attrs];
	static {
		childInheritedAttributes[1] =
			new Lazy[NVertexType.num_inh_attrs];
	}

	/**
	 * Each field holds either a pending computation or an already forced value; the typed getters
	 * overwrite it with the forced value.
	 */
	private Object child_prod;
	private Object child_vt;
	private Object child_attr;
	private Object child_deps;

	public PsynOccursContextEq(final NOriginInfo origin, final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
		super();
		child_prod = c_prod;
		child_vt = c_vt;
		child_attr = c_attr;
		child_deps = c_deps;
	}

	/**
	 * Delegates with a null origin.
	 */
	public PsynOccursContextEq(final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
		this(null, c_prod, c_vt, c_attr, c_deps);
	}

	@SuppressWarnings("unchecked")
	public final StringCatter getChild_prod() {
		// Forcing and writing back means later calls return the stored value without evaluating
		// again; a value of the wrong type fails at the cast.
		final Object undecorated = Util.demand(child_prod);
		child_prod = undecorated;
		return (StringCatter) undecorated;
	}

	@SuppressWarnings("unchecked")
	public final NVertexType getChild_vt() {
		final Object undecorated = Util.demand(child_vt);
		child_vt = undecorated;
		return (NVertexType) undecorated;
	}

	@SuppressWarnings("unchecked")
	public final StringCatter getChild_attr() {
		final Object undecorated = Util.demand(child_attr);
		child_attr = undecorated;
		return (StringCatter) undecorated;
	}

	@SuppressWarnings("unchecked")
	public final ConsCell getChild_deps() {
		final Object undecorated = Util.demand(child_deps);
		child_deps = undecorated;
		return (ConsCell) undecorated;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_prod();
		case 1: return this.getChild_vt();
		case 2: return this.getChild_attr();
		case 3: return this.getChild_deps();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_prod;
		case 1: return child_vt;
		case 2: return child_attr;
		case 3: return child_deps;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public boolean hasForward() { return false; }

	/**
	 * Unreachable in normal use because hasForward returns false; reaching it signals an internal
	 * inconsistency.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:synOccursContextEq erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:compiler:definition:flow:ast:synOccursContextEq"; }

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_vt())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'vt' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_deps())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}

	/**
	 * Defines the synthesized attributes of silver:compiler:definition:flow:ast:synOccursContextEq.
	 */
	static void initProductionAttributeDefinitions() {

		// Creates the collection attribute only while the slot is still empty, so an object
		// already placed there is kept and only its base is set here.
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);

		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
			new Lazy() {

				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Base value is a one-element list holding a pair of the unforced prod child
					// and this undecorated node, e.g. prod "p" gives [("p", this)].
					return Pcons.invoke(
						new OriginContext(context.undecorate(), null),
						new Thunk(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Ppair(context.childAsIsLazy(0), (NFlowDef)(context.undecorate()));
								}
							}
						),
						ConsCell.nil
					);
				}
			}
		);

		// Maps over the dependency vertices, pairing each with the synthesized vertex of attr.
		// With attr "a" and deps ["x","y"], the result is [(synVertex("a"), inhVertex("x")),
		// (synVertex("a"), inhVertex("y"))]; an empty deps list gives an empty list of edges.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(
					new OriginContext(context.undecorate(), null),
					new Object[] {
						new Thunk(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Fills only slot 0 of the pair constructor, leaving a
									// function that waits for the second component, which map then
									// supplies for each dependency vertex.
									return Ppair.factory.invokePartial(
										new int[] { 0 },
										new Object[] {
											new Thunk(
												new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// The vt child must be decorated so its synVertex
														// attribute can be read; that attribute is a node
														// factory which is applied to the unforced attr
														// child.
														return ((NodeFactory)(context.childDecorated(1).synthesized(Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType))).invoke(
															new OriginContext(context.undecorate(), null),
															new Object[] {
																context.childAsIsLazy(2)
															},
															null	
														);
													}
												}
											)
										}
									);
								}
							}
						),
						new Thunk(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Applies the vt child's inhVertex function to each dependency
									// name, producing the list that the outer map turns into
									// edges.
									return new Isilver_core_Functor_List().getMember_map().invoke(
										new OriginContext(context.undecorate(), null),
										new Object[] {
											context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType),
											context.childAsIsLazy(3)
										},
										null	
									);
								}
							}
						)
					},
					null	
				);
			}
		};

	}

	/**
	 * Runtime type information for this production, used when rebuilding nodes from reflected
	 * ASTs.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursContextEq> {

		@Override
		public PsynOccursContextEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: annotation arrays have equal length, the requested result
			// type unifies with FlowDef, exactly four children are given, and no annotations are
			// present. Each child is then reified against its declared type.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:synOccursContextEq AST.");
			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:flow:ast:synOccursContextEq expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so any annotation at all makes this comparison fail.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:ast:synOccursContextEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_prod = null;
			try {
				c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// Reports the production name, child name, child count and failing index, with the
				// underlying error attached.
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "prod", 4, 0, e);
			}
			Object c_vt = null;
			try {
				c_vt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "vt", 4, 1, e);
			}
			Object c_attr = null;
			try {
				c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "attr", 4, 2, e);
			}
			Object c_deps = null;
			try {
				c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "deps", 4, 3, e);
			}
			// Uses the constructor without an origin, so reified nodes carry a null origin.
			return new PsynOccursContextEq(c_prod, c_vt, c_attr, c_deps);
		}

		@Override
		public PsynOccursContextEq constructDirect(final Object[] children, final Object[] annos) {
			// Takes the first four children in positional order; annos is not read.
			int counter = 0;
			final Object c_prod = children[counter];
			counter++;
			final Object c_vt = children[counter];
			counter++;
			final Object c_attr = children[counter];
			counter++;
			final Object c_deps = children[counter];
			counter++;
			counter = 0;
			return new PsynOccursContextEq(c_prod, c_vt, c_attr, c_deps);
		}

		@Override
		public String getName() { return "silver:compiler:definition:flow:ast:synOccursContextEq"; }

		@Override
		public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() { return NFlowDef.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::FlowDef ::= prod::String vt::VertexType attr::String deps::[String] "; }

		@Override
		public int getChildCount() { return 4; }

		@Override
		public int getAnnoCount() { return 0; }

		@Override
		public String[] getOccursInh() { return PsynOccursContextEq.occurs_inh; }

		@Override
		public String[] getChildTypes() { return PsynOccursContextEq.childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PsynOccursContextEq.childInheritedAttributes; }

	}

	/**
	 * Shared instance returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PsynOccursContextEq> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PsynOccursContextEq> getProdleton() { return prodleton; }

	public static final NodeFactory<NFlowDef> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowDef> {

		public Factory() {}

		@Override
		public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations; the array must hold at least four children in the
			// order prod, vt, attr, deps.
			return new PsynOccursContextEq(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type of four arguments, String then VertexType then String then
			// [String], returning FlowDef; the empty name array declares no annotations.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:flow:ast:synOccursContextEq"; }

	}
}
