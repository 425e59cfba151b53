/*
 * Defines a declaration record for an attribute that has three string children: inh, synPartial
 * and syn. It also carries sourceGrammar and sourceLocation annotations, which are handed to the
 * superclass. Children are stored unevaluated and are forced and cached the first time a typed
 * getter reads them. Attribute equations are not per instance: initProductionAttributeDefinitions
 * fills static Lazy tables that every instance reads through getSynthesized and the other index
 * lookups, so that method must run before any attribute is demanded. Prodleton rebuilds a node
 * from an AST or from child and annotation arrays, and Factory builds one from positional arrays
 * and reports its function type.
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
import common.TypeRep;
import common.Util;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * All instances share the static equation tables below; the only per-instance state is the three
 * child slots.
 */
public final class PunificationPartialDcl extends NAttributeDclInfo {

	/**
	 * These indices select children in getChild, getChildLazy and context.childAsIs calls; they
	 * must match the constructor's parameter order.
	 */
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	public static final String[] childTypes = new String[] { null,null,null };
	/**
	 * The local attribute count sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationPartialDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The tables below are indexed by global attribute index, and any slot that
	 * initProductionAttributeDefinitions does not set stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * There is one entry per child, and all three are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child slot holds whatever the constructor was given until its getter runs, then holds
	 * the forced StringCatter.
	 */
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;

	/**
	 * The two annotations go to the superclass, while the three children are kept as given,
	 * without being evaluated.
	 */
	public PunificationPartialDcl(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

		this.child_inh = c_inh;
		this.child_synPartial = c_synPartial;
		this.child_syn = c_syn;

	}
	/**
	 * reify, constructDirect and Factory.invoke all construct through this overload, which passes
	 * a null origin.
	 */
	public PunificationPartialDcl(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces a deferred child value, and writing the result back means later calls
	 * skip evaluation; the cast fails if the forced value is not a StringCatter.
	 */
	public final StringCatter getChild_inh() {
		StringCatter result = (StringCatter) Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	
	public final StringCatter getChild_synPartial() {
		StringCatter result = (StringCatter) Util.demand(child_synPartial);
		child_synPartial = result;
		return result;
	}
	
	public final StringCatter getChild_syn() {
		StringCatter result = (StringCatter) Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	
	/**
	 * This forces the chosen child; any index other than 0, 1 or 2 yields null rather than an
	 * exception.
	 */
	@Override
	public final Object getChild(final int index) {
		switch(index) {
		case i_inh: return getChild_inh();
		case i_synPartial: return getChild_synPartial();
		case i_syn: return getChild_syn();
		default: return null;
		}
	}
	
	/**
	 * Unlike getChild, this returns the raw slot, which is still unforced unless the matching
	 * getter has already run.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case i_inh: return child_inh;
		case i_synPartial: return child_synPartial;
		case i_syn: return child_syn;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * This is a plain array lookup, so an attribute with no equation returns null, and an index
	 * past the table throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * Each child is forced and unified with String in turn, stopping at the first failure; the
	 * failure is wrapped in a TraceException that names the child. When all three pass, the result
	 * is always the AttributeDclInfo base type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_synPartial()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	/**
	 * hasForward returns false, and evalForward below throws if a caller ignores that.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:unificationPartialDcl erroneously claimed to forward");
	}
	@Override
	public final String getName() {
		return "silver:compiler:extension:autoattr:unificationPartialDcl";}
	
	
	/**
	 * This installs one Lazy per synthesized attribute; each is evaluated later against the
	 * DecoratedNode that wraps an instance, so the same equations serve every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the synPartial child, returned as-is and without conversion.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(PunificationPartialDcl.i_synPartial);
			}
		};
		// typeScheme is a monomorphic Bool type; the Thunk defers building PboolType until the
		// type is demanded.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new PmonoType(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new PboolType();
					}
					
				}));
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// The decorated access handler is a named partial application of
		// synDecoratedAccessHandler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		// The undecorated handler wraps that same handler in accessBounceDecorate, supplied lazily
		// at argument position 0.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] { 0 }, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
					}
					
				}) });
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		// Only positions 0 and 2 of propagateUnificationSynPartial are filled, with the inh and
		// syn children left unforced, which keeps position 1 open for later application.
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.extension.autoattr.PpropagateUnificationSynPartial.factory.invokePartial(new int[] { 0,2 }, new Object[] {context.childAsIsLazy(PunificationPartialDcl.i_inh),context.childAsIsLazy(PunificationPartialDcl.i_syn) }).invokeNamedPartial(new int[]{0}, null, null);
			}
		};
	}
	public static final RTTIManager.Prodleton<PunificationPartialDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PunificationPartialDcl> {
		public Prodleton() { }
		/**
		 * The checks run in a fixed order: the result type must unify with AttributeDclInfo, there
		 * must be exactly 3 children, and the annotation names must match; only then is each child
		 * reified. For example, 2 child ASTs fail with "expected 3 child(ren), but got 2."
		 */
		public PunificationPartialDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert only runs when the JVM has assertions enabled; otherwise mismatched
			// arrays are caught by the name check or by array indexing.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if(!TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationPartialDcl AST."); }
			if(childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:unificationPartialDcl expected " + "3" + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};;
			// Arrays.equals compares in order, so the two annotations supplied in swapped order
			// are rejected, even though both names are present.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError(
				"Production silver:compiler:extension:autoattr:unificationPartialDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."
			);
			// A child failure is rethrown with the production name, the child name, the count 3
			// and the child's position, so the error points at the AST child that failed.
			Object c_inh = null;
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "inh", 3, 0, e);
			}
			Object c_synPartial = null;
			try {
				c_synPartial = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "synPartial", 3, 1, e);
			}
			Object c_syn = null;
			try {
				c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "syn", 3, 2, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				// Unlike the String children and sourceGrammar, sourceLocation is reified as
				// silver:core:Location.
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PunificationPartialDcl(c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * Children are read positionally from 0 to 2 and annotations from 0 to 1, with the counter
		 * reset between the two arrays. Extra entries are ignored, and shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PunificationPartialDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_inh = children[counter];
			counter += 1;
			final Object c_synPartial = children[counter];
			counter += 1;
			final Object c_syn = children[counter];
			counter += 1;
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter += 1;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter += 1;
			return new PunificationPartialDcl(c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public final String getName() {
			return "silver:compiler:extension:autoattr:unificationPartialDcl";
		}
		@Override
		public final RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() {
			// This is the production signature as printed for users: the left-hand side is
			// AttributeDclInfo and there are three String children.
			return "top::AttributeDclInfo ::= inh::String synPartial::String syn::String ";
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
			return PunificationPartialDcl.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PunificationPartialDcl.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PunificationPartialDcl.childInheritedAttributes;
		}
		
	}
	@Override
	public final RTTIManager.Prodleton<PunificationPartialDcl> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	/**
	 * invoke maps children 0, 1 and 2 to inh, synPartial and syn, and annotations 0 and 1 to
	 * sourceGrammar and sourceLocation; it does not use originCtx.
	 */
	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		public Factory() { }
		@Override
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PunificationPartialDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// The nesting builds a function with 3 positional and 2 named parameters, applied in
			// order to String, String and String, then String for sourceGrammar, then Location for
			// sourceLocation, with AttributeDclInfo as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:unificationPartialDcl";
		}
	}
}
