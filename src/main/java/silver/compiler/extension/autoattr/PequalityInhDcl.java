/*
 * Represents an environment declaration for an inherited equality attribute, with a name string
 * and a type variable as its two children and the sourceGrammar and sourceLocation annotations
 * passed on to NDclInfo. Every instance shares static tables of lazy attribute equations;
 * initProductionAttributeDefinitions fills the synthesized table, so it must run before a
 * decorated node asks for those attributes. Nodes are built by the constructor, rtConstruct, the
 * nested Factory or reify, which checks an AST's type, child count and annotation names before
 * reifying each part. Children may start out as thunks, and each getter forces one and stores the
 * result back in its field. The production never forwards.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.env.NDclInfo;
import silver.compiler.definition.type.NTyVar;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PequalityInhDcl extends NDclInfo {
	public static final int i_fn = 0;
	public static final int i_tyVar = 1;
	public static final Class<?>[] childTypes = new Class<?>[] { StringCatter.class, NTyVar.class };
	/**
	 * Count of local attributes taken from the grammar's Init class; it sizes occurs_local,
	 * localAttributes and localInheritedAttributes.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_equalityInhDcl;
	/**
	 * Local attribute names, read by index in getNameOfLocalAttr; an index at or past
	 * num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child, indexed like i_fn and i_tyVar; the static block gives only slot 1 an
	 * array, so getChildInheritedAttributes(0) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final NodeFactory<NDclInfo> factory;
	static {
		// Sized by the inherited attribute count of NTyVar, the type of the tyVar child.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
		factory = new Factory();
	}

	/**
	 * Holds either an unevaluated thunk or the forced value, once a getter has run.
	 */
	private Object child_fn;
	private Object child_tyVar;

	public PequalityInhDcl(final Object a_fn, final Object a_tyVar, final Object a_sourceGrammar,
			final Object a_sourceLocation) {
		super(a_sourceGrammar, a_sourceLocation);
		this.child_fn = a_fn;
		this.child_tyVar = a_tyVar;
	}

	public static silver.compiler.extension.autoattr.PequalityInhDcl rtConstruct(final NOriginInfo origin,
			final Object a_fn, final Object a_tyVar, final Object a_sourceGrammar, final Object a_sourceLocation) {
		return new silver.compiler.extension.autoattr.PequalityInhDcl(a_fn, a_tyVar, a_sourceGrammar,
				a_sourceLocation);
	}

	public final StringCatter getChild_fn() {
		// Util.demand forces the stored value and the assignment caches it, so later calls skip
		// the work; a forced value that is not a StringCatter fails the cast with
		// ClassCastException.
		return (StringCatter) (child_fn = Util.demand(child_fn));
	}

	public final NTyVar getChild_tyVar() {
		return (NTyVar) (child_tyVar = Util.demand(child_tyVar));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_fn:
			return getChild_fn();
		case i_tyVar:
			return getChild_tyVar();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fn:
			return child_fn;
		case i_tyVar:
			return child_tyVar;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table; any slot not set by initProductionAttributeDefinitions
		// yields null.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Callers must check this before evalForward, which throws for this production.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError(
				"Production silver:compiler:extension:autoattr:equalityInhDcl erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:equalityInhDcl";
	}

	@Override
	public final common.TypeRep getType() {
		// Check each child's runtime type against its declared type.
		try {
			// Forces the child and unifies its runtime type with the declared String type; a
			// failed unification or any SilverException becomes a TraceException naming the child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
					"While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:equalityInhDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), Reflection.getType(getChild_tyVar()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
					"While constructing type of child 'tyVar' of production 'silver:compiler:extension:autoattr:equalityInhDcl'", e);
		}

		// Returned only after both children have passed their type checks.
		return new common.BaseTypeRep("silver:compiler:definition:env:DclInfo");
	}

	// Synthesized attribute equations in this class
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child itself, read with childAsIs so no decoration happens.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((StringCatter) context.childAsIs(0));
			}
		};
		// typeScheme binds a one-element list holding the tyVar child and has that same variable
		// as its type, so a variable a gives a scheme over [a] of type a; both parts are thunks,
		// so the child is undecorated only when a part is demanded.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PpolyType(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null),
								common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), common.ConsCell.nil);
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.compiler.definition.type.PvarType(
								common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
					}
				}));
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Marks this declaration as an inherited attribute.
				return ((Boolean) true);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Returns the inhDecoratedAccessHandler factory partially applied with index array
				// {0} and no arguments or named arguments.
				return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory
						.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Wraps the same handler in accessBounceDecorate, supplying it as a thunk for
				// index 0, so the inner partial application is built only when that thunk is
				// forced.
				return silver.compiler.definition.core.PaccessBounceDecorate.factory
						.invokePartial(new int[] { 0 }, new Object[] { new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory
										.invokeNamedPartial(new int[] { 0 }, null, null);
							}
						}) });
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Definitions of this attribute are dispatched through the inheritedAttributeDef
				// production factory.
				return silver.compiler.definition.core.PinheritedAttributeDef.factory
						.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Occurrence declarations reuse the functorAttributionDcl factory's dispatcher.
				return silver.compiler.extension.autoattr.PfunctorAttributionDcl.factory
						.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Propagation of this attribute is handled by the propagateEqualityInh factory.
				return silver.compiler.extension.autoattr.PpropagateEqualityInh.factory
						.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
	}

	public static final class Factory extends common.NodeFactory<NDclInfo> {
		public final NDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positions are fixed: children[0] is fn and children[1] is tyVar, annotations[0] is
			// sourceGrammar and annotations[1] is sourceLocation; originCtx is not used.
			return new silver.compiler.extension.autoattr.PequalityInhDcl(children[0], children[1], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// Built inside out: a function type with two named annotation parameters, applied in
			// turn to String, TyVar, String and Location, then to the DclInfo result, which gives
			// a type of (String, TyVar; sourceGrammar String, sourceLocation Location) to DclInfo.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(
											new AppTypeRep(
													new FunctionTypeRep(2, new String[] { "sourceGrammar", "sourceLocation" }),
													new BaseTypeRep("String")),
											new BaseTypeRep("silver:compiler:definition:type:TyVar")),
									new BaseTypeRep("String")),
									new BaseTypeRep("silver:core:Location")),
							new BaseTypeRep("silver:compiler:definition:env:DclInfo"));
		}

		public final String toString() {
			return "silver:compiler:extension:autoattr:equalityInhDcl";
		}
	}

	public static PequalityInhDcl reify(final NAST origAST, final common.ConsCell rules,
			final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
			final NAST[] annotationASTs) {
		// Checks run in order: result type, child count, then annotation names, and only then are
		// the parts reified, so a malformed AST fails before any child is built.
		assert (annotationNames.length == annotationASTs.length);
		int i = 0;

		// Positions 0 and 1 match expectedAnnotationNames; since Arrays.equals compares in order,
		// annotations given in a different order are rejected.
		final int sourceGrammarIndex = i++;
		final int sourceLocationIndex = i++;
		common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:DclInfo");
		// Unifying the requested result type with DclInfo may bind type variables in resultType; a
		// mismatch raises SilverError.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
							+ ", but found " + givenType.toString()
							+ " production silver:compiler:extension:autoattr:equalityInhDcl AST.");
		}
		// Any count other than exactly two raises SilverError with the count found.
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError(
					"Production silver:compiler:extension:autoattr:equalityInhDcl expected 2 child(ren), but got "
							+ childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar",
				"silver:compiler:definition:env:sourceLocation" };
		// Util.namesToString prints "no" or "none" when the expected or given list is empty.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError(
					"Production silver:compiler:extension:autoattr:equalityInhDcl expected "
							+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
							+ Util.namesToString(annotationNames, "none") + ".");
		}

		// Variable declarations for children and annotations
		Object a_fn = null;
		Object a_tyVar = null;
		Object a_sourceGrammar = null;
		Object a_sourceLocation = null;

		// Children
		try {
			// Child ASTs are indexed by the same i_fn and i_tyVar constants the getters use.
			a_fn = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_fn]);
		} catch (final common.exceptions.SilverException e) {
			// The trace records the child name, the child count 2 and the failing position 0.
			throw new common.exceptions.ChildReifyTraceException(
					"silver:compiler:extension:autoattr:equalityInhDcl", "fn", 2, 0, e);
		}
		try {
			a_tyVar = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[i_tyVar]);
		} catch (final common.exceptions.SilverException e) {
			// Same trace shape as for fn, with position 1.
			throw new common.exceptions.ChildReifyTraceException(
					"silver:compiler:extension:autoattr:equalityInhDcl", "tyVar", 2, 1, e);
		}

		// Annotations
		try {
			// sourceGrammar is reified as a String from the position checked against
			// expectedAnnotationNames.
			a_sourceGrammar = Reflection.reify(rules, new common.BaseTypeRep("String"),
					annotationASTs[sourceGrammarIndex]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException(
					"silver:compiler:extension:autoattr:equalityInhDcl", "silver:compiler:definition:env:sourceGrammar",
					e);
		}
		try {
			// sourceLocation is reified as silver:core:Location; a failure is reported with the
			// annotation's full name.
			a_sourceLocation = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"),
					annotationASTs[sourceLocationIndex]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException(
					"silver:compiler:extension:autoattr:equalityInhDcl",
					"silver:compiler:definition:env:sourceLocation", e);
		}

		// Every part is passed already reified, so the getters' demand calls have nothing left to
		// force.
		return new silver.compiler.extension.autoattr.PequalityInhDcl(a_fn, a_tyVar, a_sourceGrammar, a_sourceLocation);
	}

}
