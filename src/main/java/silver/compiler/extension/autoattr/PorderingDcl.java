/*
 * Describes an environment entry for an ordering auto-attribute, built from three string children
 * (inh, keySyn, syn) that are forced on first use and then cached. The static Lazy tables are
 * filled once by initProductionAttributeDefinitions and serve every decorated instance: the full
 * name comes from syn, the type scheme is a monomorphic Int, the attribute reports as synthesized,
 * and each dispatcher is a partially applied handler production. The propagate dispatcher binds
 * inh and keySyn into PpropagateOrdering. Prodleton rebuilds an instance from an AST with type,
 * arity and annotation checks, while Factory and constructDirect build one from positional arrays.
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

import java.util.Arrays;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PorderingDcl extends NAttributeDclInfo {

	/**
	 * Child positions used by childAsIs and childAsIsLazy in the equations below; they match the
	 * order of getChild, constructDirect and Factory.invoke.
	 */
	public final static int i_inh = 0;
	public final static int i_keySyn = 1;
	public final static int i_syn = 2;

	/**
	 * No element type is recorded for any of the three children; Prodleton.getChildTypes returns
	 * this array.
	 */
	public final static String childTypes[] = {null, null, null};
	/**
	 * The local attribute count comes from the grammar's Init counter and sizes all the per-local
	 * tables below.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingDcl;
	public final static String occurs_local[] = new String[num_local_attrs];
	public final static Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
	public final static Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];
	/**
	 * One row per child, so the first dimension must stay equal to getNumberOfChildren; the rows
	 * are not allocated here.
	 */
	public final static Lazy childInheritedAttributes[][] = new Lazy[3][];
	public final static Lazy localAttributes [] = new Lazy[num_local_attrs];
	public final static Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
	/**
	 * Every child gets -1, and the array has one entry per child.
	 */
	public final static int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field first holds whatever was passed to the constructor, which may be
	 * unevaluated; the matching getChild_ method overwrites it with the forced value.
	 */
	private Object inh;
	private Object keySyn;
	private Object syn;

	// Constructor for normal use.
	public PorderingDcl(final NOriginInfo origin, final Object c_inh, final Object c_keySyn, final Object c_syn,
			final Object a_sourceGrammar, final Object a_sourceLocation) {
		super(a_sourceGrammar, a_sourceLocation);
		this.inh = c_inh;
		this.keySyn = c_keySyn;
		this.syn = c_syn;
	}
	/**
	 * Passes a null origin; both reify and constructDirect build through this constructor.
	 */
	public PorderingDcl(final Object c_inh, final Object c_keySyn, final Object c_syn,
			final Object a_sourceGrammar, final Object a_sourceLocation) {
		this(null, c_inh, c_keySyn, c_syn, a_sourceGrammar, a_sourceLocation);
	}

	public final StringCatter getChild_inh() {
		// Util.demand forces a possibly lazy value, and writing it back means later calls and
		// getChildLazy see the evaluated StringCatter instead of re-forcing it.
		StringCatter undecorated = (StringCatter)Util.demand(inh);
		inh = undecorated; // use the demanded value in the future
		return undecorated;
	}

	public final StringCatter getChild_keySyn() {
		StringCatter undecorated = (StringCatter)Util.demand(keySyn);
		keySyn = undecorated; // use the demanded value in the future
		return undecorated;
	}

	public final StringCatter getChild_syn() {
		StringCatter undecorated = (StringCatter)Util.demand(syn);
		syn = undecorated; // use the demanded value in the future
		return undecorated;
	}


	// Access by index
	@Override public Object getChild(final int index) {
		// Indices 0, 1 and 2 map to inh, keySyn and syn in declaration order; any other index,
		// negative ones included, yields null rather than throwing.
		switch(index) {
		case 0: return getChild_inh();
		case 1: return getChild_keySyn();
		case 2: return getChild_syn();

		default: return null;
		}
	}

	// Lazy access by index
	@Override public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, so the result is unevaluated until the
		// matching getChild_ method has run, and the cached string afterwards.
		switch(index) {
		case 0: return inh;
		case 1: return keySyn;
		case 2: return syn;

		default: return null;
		}
	}

	// By number
	@Override public final int getNumberOfChildren() { return 3; }

	// Technical accesses
	@Override public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	/**
	 * The key indexes the static table directly, so an out-of-range key throws
	 * ArrayIndexOutOfBoundsException; entries that were never set come back as null.
	 */
	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public boolean hasForward() { return false; }
	/**
	 * Because hasForward returns false, evalForward is not part of normal evaluation and only
	 * throws if something calls it.
	 */
	@Override
	public Node evalForward(final DecoratedNode dn) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:orderingDcl erroneously claimed to forward");
	}

	// Access to forward inherited attribute values
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override public Lazy getLocal(final int key) { return localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	public String getName() {
		return "silver:compiler:extension:autoattr:orderingDcl";
	}

	/**
	 * Demands each child in turn and checks that its runtime type unifies with String. A failure
	 * is wrapped in a TraceException that names the child, and the first failing child stops the
	 * checks after it. The returned type does not depend on the children.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_keySyn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	/**
	 * Fills the synthesized-attribute slots shared by all instances; until this runs,
	 * getSynthesized returns null for these keys. The Init constants chosen as indices decide
	 * which attribute each equation answers.
	 */
	static void initProductionAttributeDefinitions() {

		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// The attribute's full name is the syn child, returned as-is without being
				// decorated.
				return context.childAsIs(PorderingDcl.i_syn);
			}
		};

		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// The type scheme is always a monotype of Int; the Int type node is only built
				// when the thunk is forced.
				return new PmonoType(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new PintType();
					}
				}));
			}
		};

		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Every ordering declaration reports itself as a synthesized attribute.
				return true;
			}
		};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Returns a function value, not a result: the handler production is partially
				// applied, and the caller supplies the remaining arguments when it handles a
				// decorated access.
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Undecorated accesses go through PaccessBounceDecorate with the same
				// decorated-access handler as its first argument. The handler is wrapped in a
				// Thunk, so it is only built if the bounce uses it.
				return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
					}
				})});
			}
		};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Definitions of this attribute are dispatched like those of any synthesized
				// attribute.
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};

		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Occurrence declarations use the default attribution handling, again returned as
				// a partially applied function.
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};

		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Binds PpropagateOrdering's first two parameters to the inh and keySyn children,
				// taken lazily so neither string is forced here, and then leaves the result open
				// for further arguments. The syn child is not passed to propagation.
				return PpropagateOrdering.factory.invokePartial(new int[] {0, 1}, new Object[] {context.childAsIsLazy(PorderingDcl.i_inh), context.childAsIsLazy(PorderingDcl.i_keySyn)}).invokeNamedPartial(new int[] {0}, null, null);
			}
		};

	}

	/**
	 * Single shared runtime-type descriptor; getProdleton returns this same instance for every
	 * PorderingDcl.
	 */
	public final static RTTIManager.Prodleton<PorderingDcl> prodleton = new Prodleton();

	public final static class Prodleton extends RTTIManager.Prodleton<PorderingDcl> {

		/**
		 * Rebuilds an instance from a reflected AST. It fails fast in this order: the result type
		 * must unify with AttributeDclInfo, there must be exactly 3 children, and the annotation
		 * names must match. It then reifies each child as String, sourceGrammar as String and
		 * sourceLocation as silver:core:Location, and wraps any failure with the name and position
		 * of the child or annotation.
		 */
		public PorderingDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// These indices follow the order of expectedAnnotationNames, which is also the order
			// of annotationASTs once the name check below passes.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if (! TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingDcl AST.");
			}

			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String expectedAnnotationNames[] = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so {sourceLocation, sourceGrammar} is rejected
			// even though both names are present; a missing or extra annotation is rejected too.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_inh = null;
			Object c_keySyn = null;
			Object c_syn = null;
			Object a_sourceGrammar = null;
			Object a_sourceLocation = null;
			try {
				c_inh = Reflection.reify(
						rules,
						new BaseTypeRep("String"),
						childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "inh", 3, 0, e);
			}
			try {
				c_keySyn = Reflection.reify(
						rules,
						new BaseTypeRep("String"),
						childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "keySyn", 3, 1, e);
			}
			try {
				c_syn = Reflection.reify(
						rules,
						new BaseTypeRep("String"),
						childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "syn", 3, 2, e);
			}

			// Reify the annotation values
			try {
				a_sourceGrammar = Reflection.reify(
						rules,
						new BaseTypeRep("String"),
						annotationASTs[sourceGrammarIndex]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", expectedAnnotationNames[sourceGrammarIndex], e);
			}
			try {
				a_sourceLocation = Reflection.reify(
						rules,
						new BaseTypeRep("silver:core:Location"),
						annotationASTs[sourceLocationIndex]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", expectedAnnotationNames[sourceLocationIndex], e);
			}

			// Children are reified one at a time in declaration order, so an error in inh is
			// reported before keySyn is even attempted.
			return new PorderingDcl(c_inh, c_keySyn, c_syn, a_sourceGrammar, a_sourceLocation);
		}

		/**
		 * Reads positionally with no length check: three children, then a counter reset to 0, then
		 * two annotations. Shorter arrays throw ArrayIndexOutOfBoundsException, and extra elements
		 * are ignored.
		 */
		public PorderingDcl constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			final Object c_inh = children[i++];
			final Object c_keySyn = children[i++];
			final Object c_syn = children[i++];

			i = 0;
			final Object a_sourceGrammar = annotations[i++];
			final Object a_sourceLocation = annotations[i++];
			return new PorderingDcl(c_inh, c_keySyn, c_syn, a_sourceGrammar, a_sourceLocation);
		}

		public String getName() {
			return "silver:compiler:extension:autoattr:orderingDcl";
		}

		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return NAttributeDclInfo.nonterminalton; }

		public String getTypeUnparse() {
			// Human-readable signature; the annotations are not part of it.
			return "top::AttributeDclInfo ::= inh::String keySyn::String syn::String " ;
		}

		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 2; }

		/**
		 * occurs_inh is not declared in this class and so resolves to the static array inherited
		 * from NAttributeDclInfo.
		 */
		public String[] getOccursInh() { return PorderingDcl.occurs_inh; }

		public String[] getChildTypes() { return childTypes; }

		public Lazy[][] getChildInheritedAttributes() { return PorderingDcl.childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PorderingDcl> getProdleton() { return prodleton; }

	/**
	 * Factory lets the production be used as a first-class function, for example for partial
	 * application like the handler factories above.
	 */
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {

		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored, and the arguments are taken positionally with the
			// same layout as constructDirect.
			return new PorderingDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type: a FunctionTypeRep with 3 positional parameters and the named
			// annotations sourceGrammar and sourceLocation, applied in turn to three Strings, a
			// String, a Location, and finally the result type AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}

		public final String toString() { return "silver:compiler:extension:autoattr:orderingDcl"; }
	}

}
