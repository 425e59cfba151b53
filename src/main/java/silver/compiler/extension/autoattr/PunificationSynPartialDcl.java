/*
 * Defines an environment declaration node for an attribute kind that the autoattr propagation
 * machinery treats as a partial synthesized unification attribute. Each instance holds three
 * String children (inh, synPartial, syn) plus the sourceGrammar and sourceLocation annotations,
 * which are handed to NDclInfo. All attribute behaviour lives in static Lazy tables shared by
 * every instance, and initProductionAttributeDefinitions must fill them before decorated lookups
 * find anything. Instances come from the constructor, from rtConstruct, from Factory.invoke with
 * positional arrays, or from reify, which checks an AST's shape before building one.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.compiler.definition.env.NDclInfo;

public final class PunificationSynPartialDcl extends NDclInfo {
	/**
	 * Child positions used by getChild, getChildLazy, the Factory's children array and reify's
	 * childASTs. i_inh and i_syn are also reused as argument positions when building the propagate
	 * dispatcher.
	 */
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	/**
	 * Declared child classes, in the same order as the i_ index constants.
	 */
	public static final Class<?>[] childTypes = {
		StringCatter.class,
		StringCatter.class,
		StringCatter.class
	};
	/**
	 * Local attribute count is read from the grammar's Init class, so every local table below is
	 * sized to match it.
	 */
	public static final int num_local_attrs = Init
			.count_local__ON__silver_compiler_extension_autoattr_unificationSynPartialDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so all nodes of this production share one set of attribute
	 * definitions. Slots stay null until an initializer assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child (three). Inner arrays stay null unless some initializer creates them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each child field first holds whatever was passed in, possibly an unevaluated thunk. It is
	 * replaced by the forced value on first demand through the getters.
	 */
	private Object inh;
	private Object synPartial;
	private Object syn;
	
	public PunificationSynPartialDcl(final Object constructor_parameter_inh, final Object constructor_parameter_synPartial, final Object constructor_parameter_syn, final Object constructor_parameter_sourceGrammar, final Object constructor_parameter_sourceLocation) {
		super(constructor_parameter_sourceGrammar, constructor_parameter_sourceLocation);
		this.inh = constructor_parameter_inh;
		this.synPartial = constructor_parameter_synPartial;
		this.syn = constructor_parameter_syn;
	}
	
	public static PunificationSynPartialDcl rtConstruct(final NOriginInfo origin, final Object constructor_parameter_inh, final Object constructor_parameter_synPartial, final Object constructor_parameter_syn, final Object constructor_parameter_sourceGrammar, final Object constructor_parameter_sourceLocation) {
		return new PunificationSynPartialDcl(constructor_parameter_inh, constructor_parameter_synPartial, constructor_parameter_syn, constructor_parameter_sourceGrammar, constructor_parameter_sourceLocation);
	}
	
	/**
	 * Forces the stored child with Util.demand and writes the result back into the field, so later
	 * calls skip re-evaluation. The cast throws if the value is not a StringCatter.
	 */
	public final StringCatter getChild_inh() {
		return (StringCatter) (this.inh = common.Util.demand(this.inh));
	}
	
	public final StringCatter getChild_synPartial() {
		return (StringCatter) (this.synPartial = common.Util.demand(this.synPartial));
	}
	
	public final StringCatter getChild_syn() {
		return (StringCatter) (this.syn = common.Util.demand(this.syn));
	}
	
	
	@Override
	public Object getChild(final int index) {
		// An unknown index yields null rather than an exception, so callers must bound the index
		// by getNumberOfChildren (3).
		switch(index) {
			case i_inh: return getChild_inh();
			case i_synPartial: return getChild_synPartial();
			case i_syn: return getChild_syn();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw stored object without forcing it, which lets the propagate dispatcher
		// pass children along still unevaluated.
		switch(index) {
			case i_inh: return this.inh;
			case i_synPartial: return this.synPartial;
			case i_syn: return this.syn;
			default: return null;
		}
	}
	
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Indexes the shared table by attribute key. The result is null for any attribute this
	 * production does not define, or before initProductionAttributeDefinitions has run.
	 */
	@Override
	public Lazy getSynthesized(final int key) {
		return PunificationSynPartialDcl.synthesizedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PunificationSynPartialDcl.localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PunificationSynPartialDcl.childInheritedAttributes[key];
	}
	
	/**
	 * The production never forwards, so evalForward is unreachable through normal dispatch and
	 * throws an internal error if called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:unificationSynPartialDcl erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int key) {
		return PunificationSynPartialDcl.forwardInheritedAttributes[key];
	}
	
	
	@Override
	public Lazy getLocal(final int key) {
		return PunificationSynPartialDcl.localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return PunificationSynPartialDcl.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int key) {
		return PunificationSynPartialDcl.occurs_local[key];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:unificationSynPartialDcl";
	}
	
	/**
	 * Checks, child by child, that each forced child's runtime type unifies with String. A
	 * mismatch raises an internal error that is wrapped in a TraceException naming the failing
	 * child. If all three pass, the fixed DclInfo type is returned. Calling this forces all three
	 * children.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationSynPartialDcl'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_synPartial()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationSynPartialDcl'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationSynPartialDcl'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:env:DclInfo");
	}
	
	/**
	 * Fills the synthesized table entries this declaration supports. Any key not assigned here
	 * stays null.
	 */
	static void initProductionAttributeDefinitions() {
		// The declaration's full name is the synPartial child itself, not inh or syn.
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (StringCatter) context.childAsIs(silver.compiler.extension.autoattr.PunificationSynPartialDcl.i_synPartial);
			}
		};
		// The type scheme is a monomorphic Bool type. The inner type is wrapped in a Thunk, so it
		// is built only when demanded.
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PmonoType(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.type.PboolType();
					}
				}));
			}
		};
		// Marks the declaration as synthesized, so it takes part in checks that distinguish
		// synthesized from inherited attributes.
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// Access on a decorated tree goes to the synthesized-attribute access handler as a partial
		// application.
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		// Access on an undecorated tree bounces through decoration. The synthesized handler is
		// passed as a thunked argument to accessBounceDecorate at position 0, so undecorated
		// access first decorates and then behaves like decorated access.
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
					}
				})});
			}
		};
		// Defining equations for this attribute are checked and translated like those for ordinary
		// synthesized attributes.
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		// Propagation partially applies PpropagateUnificationSynPartial, filling argument
		// positions 0 and 2 with the inh and syn children. The children are taken lazily via
		// childAsIsLazy and are not forced here. Position 1 is left open for the propagate site to
		// supply.
		PunificationSynPartialDcl.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PpropagateUnificationSynPartial.factory.invokePartial(new int[]{i_inh, i_syn}, new Object[]{context.childAsIsLazy(silver.compiler.extension.autoattr.PunificationSynPartialDcl.i_inh), context.childAsIsLazy(silver.compiler.extension.autoattr.PunificationSynPartialDcl.i_syn)}).invokeNamedPartial(new int[]{0}, null, null);
			}
		};
	}
	
	/**
	 * Rebuilds a node from an AST in a fixed order: result type check, child count, exact
	 * annotation names, then each child and annotation is reified with its expected type. The
	 * first failure throws, and the error names the production and the child or annotation.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static PunificationSynPartialDcl reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int resNum = 0;
		final int annoIndex0 = resNum++;
		final int annoIndex1 = resNum++;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:DclInfo");
		// resultType may contain unification variables, and unify binds them to DclInfo here. Any
		// other concrete type makes reify fail.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationSynPartialDcl AST.");
		}
		
		// For example, two child ASTs produce the message "expected 3 child(ren), but got 2."
		if(childASTs.length != 3)
			throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:unificationSynPartialDcl expected 3 child(ren), but got " + childASTs.length + ".");
		// Names must match exactly and in this order, since annotationASTs[0] is read as
		// sourceGrammar and annotationASTs[1] as sourceLocation below.
		final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:unificationSynPartialDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		Object anno_sourceGrammar;
		Object anno_sourceLocation;
		Object child_inh;
		child_inh = null;
		try {
			child_inh = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
// The trace exception records the child name, the total child count (3) and this child's index, so
// a nested failure can be located in the AST.
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationSynPartialDcl", "inh", 3, 0, e);
		}
		Object child_synPartial;
		child_synPartial = null;
		try {
			child_synPartial = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationSynPartialDcl", "synPartial", 3, 1, e);
		}
		Object child_syn;
		child_syn = null;
		try {
			child_syn = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationSynPartialDcl", "syn", 3, 2, e);
		}
		anno_sourceGrammar = null;
		try {
			anno_sourceGrammar = common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationSynPartialDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		anno_sourceLocation = null;
		try {
			// Unlike the String children and sourceGrammar, the location annotation is reified as
			// silver:core:Location.
			anno_sourceLocation = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
		} catch (common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationSynPartialDcl", "silver:compiler:definition:env:sourceLocation", e);
		}
		
		return new PunificationSynPartialDcl(child_inh, child_synPartial, child_syn, anno_sourceGrammar, anno_sourceLocation);
	}
	
	/**
	 * Shared factory used where the production is applied as a function value rather than
	 * constructed directly.
	 */
	public static final NodeFactory<NDclInfo> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NDclInfo> {
		public Factory() {}
		@Override
		public final NDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PunificationSynPartialDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:DclInfo"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:unificationSynPartialDcl"; }
	}
	
}
