/*
 * Represents an attribute-declaration record with three children (fn, bound, ty) plus
 * `sourceGrammar` and `sourceLocation` annotations, which go to the `NAttributeDclInfo`
 * superclass. Its answers come from a static table of `Lazy` synthesized-attribute entries filled
 * by `initProductionAttributeDefinitions`. In that table, `fullName` is fn, `typeScheme` is a
 * `polyType` over bound and ty, `isSynthesized` is true and `isInherited` is false. The dispatcher
 * and access-handler entries are partial applications of other productions' factories. `Prodleton`
 * rebuilds nodes from reflected ASTs with type, arity and annotation checks, or directly from
 * positional arrays, and `Factory` builds them from child and annotation arrays. The production
 * never forwards.
 */
package silver.compiler.extension.implicit_monads;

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
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PimplicitSynDcl extends NAttributeDclInfo {

	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_ty = 2;
	/**
	 * Only `ty` carries a nonterminal type name. The fn and bound slots are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitSynDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by `num_inh_attrs`, which is not declared in this class. It is read through
	 * `getForwardInheritedAttributes`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only child 2 (`ty`, a `Type`) gets an inherited-attribute array. The fn and bound keys
		// return null from `getChildInheritedAttributes`.
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
	}
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;

	public PimplicitSynDcl(final NOriginInfo __origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}

	public PimplicitSynDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin, so the annotation values are what reach the superclass.
		this(null, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public final StringCatter getChild_fn() {
		// The demanded value replaces the stored child. Repeated calls therefore return the same
		// object, and `getChildLazy` afterwards returns the demanded value.
		StringCatter undecorated = (StringCatter)Util.demand(child_fn);
		child_fn = undecorated;
		return undecorated;
	}

	public final ConsCell getChild_bound() {
		ConsCell undecorated = (ConsCell)Util.demand(child_bound);
		child_bound = undecorated;
		return undecorated;
	}

	public final NType getChild_ty() {
		NType undecorated = (NType)Util.demand(child_ty);
		child_ty = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_fn:
			return getChild_fn();
		case i_bound:
			return getChild_bound();
		case i_ty:
			return getChild_ty();
		default:
			// Indices other than 0 to 2 return null rather than failing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_fn:
			return child_fn;
		case i_bound:
			return child_bound;
		case i_ty:
			return child_ty;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Callers must check this before `evalForward`, which throws unconditionally for this
		// production.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:implicit_monads:implicitSynDcl erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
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
		return "silver:compiler:extension:implicit_monads:implicitSynDcl";
	}

	@Override
	public final TypeRep getType() {
		// Each child is demanded and its runtime type unified with the declared one, in the order
		// fn, bound, ty. A failed unification throws `SilverInternalError`, and a
		// `SilverException` raised while typing a child is rewrapped in a `TraceException` naming
		// that child. For example, a bound child that is not a `[TyVar]` list reports "child
		// 'bound'". Calling this also forces all three children.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:implicitSynDcl'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:implicitSynDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:implicitSynDcl'", e);
		}
		// The result type is fixed. It does not depend on the children once they pass unification.
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// Table slots are indexed by constants from the core and env `Init` classes, so each entry
		// lands at the `AttributeDclInfo`-wide position for that attribute. This entry, like the
		// two handler entries and the attribution dispatcher, returns a function value built by
		// another production's factory rather than a tree node.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PimplicitSynAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The undecorated access handler wraps the decorated-access handler in
				// `accessBounceDecorate`. The inner partial application is passed as a `Thunk`, so
				// it is built only when forced.
				return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
					}
				})});
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// `fullName` is the fn child taken as-is, with no decoration step.
				return context.childAsIs(PimplicitSynDcl.i_fn);
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Bound is passed lazily as-is, while ty is taken from its decorated form and
				// lazily undecorated before it goes into the `polyType`.
				return new PpolyType(context.childAsIsLazy(PimplicitSynDcl.i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(PimplicitSynDcl.i_ty)));
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// These two constants fix the declaration as synthesized and not inherited,
				// whatever the children hold.
				return true;
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PimplicitSynDcl> {

		@Override
		public PimplicitSynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Java `assert` runs only when assertions are enabled. Without them, mismatched arrays
			// are caught only indirectly.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitSynDcl AST.");
			if(childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitSynDcl expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// `Arrays.equals` compares in order, so the same two names in reversed order are
			// rejected. The fixed indices 0 and 1 used below depend on this order.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "fn", 3, 0, e);
			}
			Object c_bound = null;
			try {
				c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "bound", 3, 1, e);
			}
			Object c_ty = null;
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "ty", 3, 2, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PimplicitSynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PimplicitSynDcl constructDirect(final Object[] children, final Object[] annos) {
			// `counter` walks the children as fn, bound, ty. It is then reset to walk the
			// annotations as `sourceGrammar`, then `sourceLocation`. Both arrays must follow this
			// layout.
			int counter = 0;
			final Object c_fn = children[counter];
			counter++;
			final Object c_bound = children[counter];
			counter++;
			final Object c_ty = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PimplicitSynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:implicitSynDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		@Override
		public String[] getOccursInh() {
			// `occurs_inh` is not declared in this class, so it resolves to the field inherited
			// from the superclass.
			return PimplicitSynDcl.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PimplicitSynDcl.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PimplicitSynDcl.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PimplicitSynDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared `Prodleton` instance, returned by `getProdleton` for every node of this
	 * production.
	 */
	public static final RTTIManager.Prodleton<PimplicitSynDcl> prodleton = new PimplicitSynDcl.Prodleton();

	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {

		@Override
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Annotations are positional here: index 0 is `sourceGrammar` and index 1 is
			// `sourceLocation`. The origin context is not passed to the node.
			return new PimplicitSynDcl(children[i_fn], children[i_bound], children[i_ty], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes three positional arguments (String, [TyVar], Type) plus two named ones,
			// `sourceGrammar` (String) and `sourceLocation` (Location), returning
			// `AttributeDclInfo`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:implicitSynDcl";
		}
	}

}
