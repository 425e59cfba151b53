/*
 * Defines a production node that builds an AttributeDclInfo for a functor attribute from one
 * String child, the attribute's full name, plus sourceGrammar and sourceLocation annotations. An
 * instance holds only that child. All attribute equations live in static Lazy tables shared by
 * every instance. initProductionAttributeDefinitions fills those tables, indexed by attribute
 * numbers from the Init classes, and the runtime reads them back through getSynthesized and
 * getLocal. Nodes are built by the constructors, by Factory.invoke from positional arrays, or by
 * Prodleton.reify and constructDirect for reflection. The equations mark the attribute
 * synthesized, give it a polymorphic type over one fresh type variable, and hand access,
 * definition, attribution and propagation to other productions' factories.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PvarType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PfunctorDcl extends NAttributeDclInfo {
	/**
	 * Index of the only child, shared by getChild, getChildLazy, the fullName equation and reify,
	 * so all of them agree on where fn sits.
	 */
	public static final int i_fn = 0;
	/**
	 * One entry per child, in the same order as i_fn; the single entry is null.
	 */
	public static final String[] childTypes = { null };

	/**
	 * Number of local attributes, taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so all four share the same index
	 * range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_functorDcl;

	public static final String[] occurs_local = new String[PfunctorDcl.num_local_attrs];
	/**
	 * The tables below are static, so every PfunctorDcl node reads the same equations; a slot with
	 * no equation stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	/**
	 * One row for the single child; the row itself is left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PfunctorDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PfunctorDcl.num_local_attrs][];

	/**
	 * Holds -1 for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PfunctorDcl.num_local_attrs];

	/**
	 * Holds either the unevaluated child value or, once getChild_fn has run, the forced
	 * StringCatter.
	 */
	private Object child_fn;

	/**
	 * The origin argument is accepted but neither stored nor passed to super.
	 */
	public PfunctorDcl(final NOriginInfo origin,
			final Object c_fn,
			final Object a_silver_compiler_definition_env_sourceGrammar,
			final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar,
				a_silver_compiler_definition_env_sourceLocation);

		child_fn = c_fn;
	}

	/**
	 * Same as the main constructor with a null origin.
	 */
	public PfunctorDcl(final Object c_fn,
			final Object a_silver_compiler_definition_env_sourceGrammar,
			final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, a_silver_compiler_definition_env_sourceGrammar,
				a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Forces the child and writes the result back into child_fn, so later calls skip the demand,
	 * and getChildLazy then returns the StringCatter itself rather than the original thunk.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	/**
	 * Any index other than i_fn yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case PfunctorDcl.i_fn:
			return this.getChild_fn();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so callers can pass the child on lazily.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case PfunctorDcl.i_fn:
			return child_fn;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Reads the shared static table; an index with no equation gives null, and an index outside
	 * NAttributeDclInfo.num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	// Forward unsupported

	public boolean hasForward() {
		// Because this returns false, evalForward below is never expected to run.
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
				"Production silver:compiler:extension:autoattr:functorDcl erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:autoattr:functorDcl";
	}

	/**
	 * Forces fn and checks that its runtime type unifies with String; any failure is rethrown as a
	 * TraceException that names the child. The returned type is AttributeDclInfo in every
	 * successful case.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"),
					Reflection.getType(this.getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:functorDcl'",
					e);
		}
		return new BaseTypeRep(
				"silver:compiler:definition:env:AttributeDclInfo");
	}

	// Initialize attribute lazy during node factory initialization.
	static void initProductionAttributeDefinitions() {

		// fullName is the fn child returned as-is, with no decoration.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(PfunctorDcl.i_fn);
			}
		});
		// Local tyVar is a fresh type variable of star kind. The origin passed to freshTyVar is
		// built from the undecorated node, with the origin itself left null.
		localAttributes[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PfreshTyVar.invoke(
						new OriginContext(
								context.undecorate(),
								null /* missing origin*/
						),
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PstarKind();
							}
						})
				);
			}
		});
		// typeScheme is polyType with bound list [tyVar] and body varType(tyVar), a scheme of the
		// form forall a. a. Both thunks read the same local slot, so the bound variable and the
		// body refer to that one local.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PpolyType(
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return Pcons.invoke(
										new OriginContext(
												context.undecorate(),
												null /* missing origin*/
										),
										Thunk.transformUndecorate(
												context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl)
										),
										ConsCell.nil
								);
							}
						}),
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PvarType(
										Thunk.transformUndecorate(
												context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl)
										)
								);
							}
						})
				);
			}
		});
		// Marks every functor attribute as synthesized.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		});
		// Returns a partial application of PsynDecoratedAccessHandler's factory instead of a
		// result, so this equation only selects the handler and whoever reads the attribute
		// applies it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(
						new int[]{0},
						null,
						null
				);
			}
		});
		// Wraps the same decorated handler in accessBounceDecorate; the handler is passed as a
		// thunk, so its partial application is built only if accessBounceDecorate demands it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PaccessBounceDecorate.factory.invokePartial(
						new int[]{0},
						new Object[]{
								new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return PsynDecoratedAccessHandler.factory.invokeNamedPartial(
												new int[]{0},
												null,
												null
										);
									}
								}),
						}
				);
			}
		});
		// Attribute definitions on this attribute are handled through PsynthesizedAttributeDef,
		// the same dispatcher form used for ordinary synthesized attributes.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(
						new int[]{0},
						null,
						null
				);
			}
		});
		// Occurrence declarations are dispatched to PfunctorAttributionDcl rather than a generic
		// attribution production.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PfunctorAttributionDcl.factory.invokeNamedPartial(
						new int[]{0},
						null,
						null
				);
			}
		});
		// Propagate statements for this attribute are dispatched to PpropagateFunctor.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = (new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PpropagateFunctor.factory.invokeNamedPartial(
						new int[]{0},
						null,
						null
				);
			}
		});
	}

	/**
	 * Single shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PfunctorDcl> prodleton = new Prodleton();

	public final static class Prodleton extends RTTIManager.Prodleton<PfunctorDcl> {
		/**
		 * Checks the result type, the child count and the exact annotation names before reifying
		 * anything, then reifies fn as String, sourceGrammar as String and sourceLocation as
		 * Location. Each failure is wrapped in an exception that names the part that failed.
		 */
		public PfunctorDcl reify(final NAST origAST, final ConsCell rules,
				final TypeRep resultType, final NAST[] childASTs,
				final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;

			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;

			final TypeRep givenType = new BaseTypeRep(
					"silver:compiler:definition:env:AttributeDclInfo");
			// Unification also binds type variables in resultType; for example, a caller asking
			// for a plain type variable passes this check, while one asking for a different base
			// type fails.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError(
						"reify is constructing "
								+ resultType.toString()
								+ ", but found "
								+ givenType.toString()
								+ " production silver:compiler:extension:autoattr:functorDcl AST.");
			}
			// Exactly one child is required; zero or two children give a SilverError with the
			// actual count.
			if (childASTs.length != 1) {
				throw new SilverError(
						"Production silver:compiler:extension:autoattr:functorDcl expected 1 child(ren), but got "
								+ childASTs.length + ".");
			}
			// Arrays.equals compares in order, so the same two names given as sourceLocation then
			// sourceGrammar are rejected.
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
						"Production silver:compiler:extension:autoattr:functorDcl expected "
								+ Util.namesToString(
										expectedAnnotationNames, "no")
								+ " annotation(s), but got "
								+ Util.namesToString(annotationNames, "none")
								+ ".");
			}

			Object c_fn = null;
			try {
				// The child AST is reified against String; its rules are threaded through
				// unchanged.
				c_fn = Reflection
						.reify(rules, new BaseTypeRep("String"),
								childASTs[PfunctorDcl.i_fn]);
				a_silver_compiler_definition_env_sourceGrammar = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException(
						"silver:compiler:extension:autoattr:functorDcl", "fn",
						1,
						PfunctorDcl.i_fn, e);
			}

			try {
				// Annotation ASTs are read by position, which the name check above has already
				// tied to sourceGrammar at 0 and sourceLocation at 1.
				a_silver_compiler_definition_env_sourceGrammar = Reflection
						.reify(rules, new BaseTypeRep("String"),
								annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
				a_silver_compiler_definition_env_sourceLocation = null;
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException(
						"silver:compiler:extension:autoattr:functorDcl",
						"silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection
						.reify(rules, new BaseTypeRep("silver:core:Location"),
								annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException(
						"silver:compiler:extension:autoattr:functorDcl",
						"silver:compiler:definition:env:sourceLocation", e);
			}
			return new PfunctorDcl(c_fn,
					a_silver_compiler_definition_env_sourceGrammar,
					a_silver_compiler_definition_env_sourceLocation);
		}

		/**
		 * Builds a node from raw arrays with no type or count checks. The counter is reset to 0 so
		 * the annotations are read from annos[0] (sourceGrammar) and annos[1] (sourceLocation).
		 */
		public PfunctorDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fn = children[counter++];
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter++];
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter++];

			return new PfunctorDcl(c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		public String getName() {
			return "silver:compiler:extension:autoattr:functorDcl";
		}

		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}

		public String getTypeUnparse() {
			// Signature text of the production; it lists only the positional child, not the
			// annotations.
			return "top::AttributeDclInfo ::= fn::String ";
		}

		public int getChildCount() {
			return 1;
		}

		/**
		 * Matches the two names checked in reify and the two annotation slots read by
		 * constructDirect and Factory.invoke.
		 */
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return PfunctorDcl.occurs_inh;
		}

		public String[] getChildTypes() {
			return PfunctorDcl.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PfunctorDcl.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PfunctorDcl> getProdleton() { return prodleton; }

	// Instantiation
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		/**
		 * Uses the same positional layout as constructDirect, children[0] then annotations[0] and
		 * [1]; originCtx is not used.
		 */
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunctorDcl(children[0], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// The function type takes one positional String argument plus the named annotations
			// sourceGrammar (String) and sourceLocation (Location), and returns AttributeDclInfo.
			// Each AppTypeRep layer applies one of these argument or result types, in that order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}

		public final String toString() {
			return "silver:compiler:extension:autoattr:functorDcl";
		}
	}
}
