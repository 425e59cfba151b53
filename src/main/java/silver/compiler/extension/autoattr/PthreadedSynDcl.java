/*
 * Represents one attribute-declaration record for a threaded synthesized attribute. It holds four
 * children (two String names, a list of type variables and a Type) plus the sourceGrammar and
 * sourceLocation annotations. Children may be stored unevaluated and are forced and cached by
 * their getters. The static Lazy tables, filled by initProductionAttributeDefinitions, hold the
 * equations that a DecoratedNode reads through getSynthesized, and each equation pulls children
 * from that context. Prodleton rebuilds instances from an AST with type and arity checks, while
 * Factory and constructDirect build them positionally without checks.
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

import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final  class PthreadedSynDcl extends silver.compiler.definition.env.NAttributeDclInfo {
/**
 * Child index constants; they match the case order in getChild/getChildLazy, the positions in
 * childTypes and the positional order used by both constructors and the factory.
 */
public static final int i_inh = 0;

public static final int i_syn = 1;

public static final int i_bound = 2;

public static final int i_ty = 3;

	/**
	 * Only the child at index 3 names a nonterminal type; the String, String and list children
	 * have no nonterminal type and so get null.
	 */
	public static final String[] childTypes = {
		null,
		null,
		null,
		"silver:compiler:definition:type:Type",
	};

/**
 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
 * all four stay the same length.
 */
public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl;

	public static final String[] occurs_local = new String [num_local_attrs];

	/**
	 * Indexed by the parent nonterminal's inherited attribute numbers; nothing in this class fills
	 * it, and hasForward returns false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];

	/**
	 * One slot per child. Only slot 3 is allocated, in the static block, so slots 0 to 2 stay
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry per child, in the same order as childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
		-1,
		-1,
		-1,
		-1,
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The ty child is the only nonterminal child, so it alone gets a table sized to Type's
		// inherited attributes; getChildInheritedAttributes(0..2) therefore returns null.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

/**
 * Children are stored exactly as passed, possibly as thunks, and nothing is forced here; _ORIGIN
 * is not stored by this constructor.
 */
public PthreadedSynDcl(final NOriginInfo _ORIGIN, Object _inh, Object _syn, Object _bound, Object _ty, Object sourceGrammar, Object sourceLocation) {
		super(sourceGrammar, sourceLocation);
		this.inh = _inh;
		this.syn = _syn;
		this.bound = _bound;
		this.ty = _ty;
}
/**
 * Same as the constructor above with a null origin.
 */
public PthreadedSynDcl(Object _inh, Object _syn, Object _bound, Object _ty, Object sourceGrammar, Object sourceLocation) {
		this(null, _inh, _syn, _bound, _ty, sourceGrammar, sourceLocation);
}

		/**
		 * Holds either an unevaluated value or, after getChild_inh runs, the forced result.
		 */
		private Object inh;

		private Object syn;

		private Object bound;

		private Object ty;
/**
 * Util.demand forces the stored value and the result is written back, so later calls and
 * getChildLazy(0) see the forced value instead of re-evaluating; the cast throws
 * ClassCastException if the child is not a StringCatter.
 */
public final StringCatter getChild_inh() {
	Object undecInh = Util.demand(inh);
	inh = undecInh;
	return (StringCatter) undecInh;
}
public final StringCatter getChild_syn() {
	Object undecSyn = Util.demand(syn);
	syn = undecSyn;
	return (StringCatter) undecSyn;
}
public final ConsCell getChild_bound() {
	Object undecBound = Util.demand(bound);
	bound = undecBound;
	return (ConsCell) undecBound;
}
public final NType getChild_ty() {
	Object undecTy = Util.demand(ty);
	ty = undecTy;
	return (NType) undecTy;
}
/**
 * Forces the child through its typed getter; an index outside 0..3 returns null rather than
 * throwing.
 */
public Object getChild(final int i) { switch(i) {
								case 0: return getChild_inh();
								case 1: return getChild_syn();
								case 2: return getChild_bound();
								case 3: return getChild_ty();
								default: return null;
							}
}
/**
 * Returns the stored field without forcing it, so the result is a thunk or an already-forced value
 * depending on whether the getter has run.
 */
public Object getChildLazy(final int i) { switch(i) {
								case 0: return inh;
								case 1: return syn;
								case 2: return bound;
								case 3: return ty;
								default: return null;
							}
}
public final int getNumberOfChildren() {
	return 4;
}
/**
 * Plain array lookup: an unset slot gives null and an index past the table length throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
/**
 * Because this returns false, evalForward below is reached only through a wrong caller, and it
 * throws an internal error.
 */
public boolean hasForward() {
	return false;
}
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:autoattr:threadedSynDcl erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
public Lazy getLocal(final int i) { return localAttributes[i]; }
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}
public String getName() {
	return "silver:compiler:extension:autoattr:threadedSynDcl";
}
/**
 * Forces each child in the order inh, syn, bound, ty and unifies its runtime type with the
 * declared one. Any SilverException in a step is rethrown as a TraceException naming that child,
 * so a bad bound child is reported before ty is forced.
 */
public final TypeRep getType() {
	try {
	// The initial true is overwritten at once by the unify result.
	boolean unifyInhType = true;
	unifyInhType = TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()));

	if(!unifyInhType) {
		throw new SilverInternalError("Unification failed.");
	}
} catch(SilverException s) {
		throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", s);
	}try {
	boolean unifySynType = true;
	unifySynType = TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()));

	if(!unifySynType) {
		throw new SilverInternalError("Unification failed.");
	}
} catch(SilverException s) {
		throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", s);
	}try {
	boolean unifyBoundType = true;
	// The expected type is the list constructor [] applied to TyVar, i.e. [TyVar].
	unifyBoundType = TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()));

	if(!unifyBoundType) {
		throw new SilverInternalError("Unification failed.");
	}
} catch(SilverException s) {
		throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", s);
	}try {
	boolean unifyTyType = true;
	unifyTyType = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()));

	if(!unifyTyType) {
		throw new SilverInternalError("Unification failed.");
	}
} catch(SilverException s) {
		throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", s);
	}

	// Returned only after all four checks pass.
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}
	/**
	 * Installs one equation per synthesized attribute slot; each receives the DecoratedNode for
	 * this production and reads children from it rather than from the instance fields.
	 */
	static void initProductionAttributeDefinitions() {
        	// fullName is the syn child, index 1, taken undecorated.
        	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return context.childAsIs(1);
					}
				};
        	// typeScheme wraps the bound list and an undecorated copy of the decorated ty child in
        	// a polyType. Both are passed lazily, so neither child is forced when this equation
        	// runs.
        	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return new PpolyType(context.childAsIsLazy(2), Thunk.<NType>transformUndecorate(context.childDecoratedLazy(3)));
					}
				};
        	// Constant for this production: the declaration is always synthesized.
        	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return true;
					}
				};
        	// Yields a partially applied factory for the synthesized decorated-access handler; it
        	// does not depend on this node's children.
        	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
					}
				};
        	// Passes the decorated-access handler to accessBounceDecorate inside a Thunk, so that
        	// handler is built only when the thunk is forced.
        	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
											}
										})}
);
					}
				};
        	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
					}
				};
        	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
					}
				};
        	// Partially applies the threaded-syn propagation production to the inh child (index
        	// 0), passed lazily, then applies a further named partial on the result.
        	synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return silver.compiler.extension.autoattr.PpropagateThreadedSyn.factory.invokePartial(new int[] {0}, new Object[] {context.childAsIsLazy(0)})
.invokeNamedPartial(new int[] {0}, null, null);
					}
				};
	}

/**
 * Single shared instance, also returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PthreadedSynDcl> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PthreadedSynDcl> {
			/**
			 * Checks that resultType unifies with AttributeDclInfo, that there are exactly 4 child
			 * ASTs and that the annotation names match exactly; it then reifies each child against
			 * its declared type. For example, 3 child ASTs produce "expected 4 child(ren), but got
			 * 3."
			 */
			public PthreadedSynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// Only checked when Java assertions are enabled; otherwise mismatched lengths
				// surface later as an index error or a failed name check.
				assert(annotationNames.length == annotationASTs.length);
				final int sourceGrammarIndex = 0;
				final int sourceLocationIndex = 1;
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");

				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedSynDcl AST.");
				}
				if(childASTs.length != 4) {
					throw new SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected 4 child(ren), but got " + childASTs.length + ".");
				}
				String[] expectedAnnotationNames = new String[] {
					"silver:compiler:definition:env:sourceGrammar",
					"silver:compiler:definition:env:sourceLocation",
				};
				
				// Arrays.equals compares by position, so the same two names in the order
				// sourceLocation, sourceGrammar are rejected.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
				Object inh_value = null;
				Object syn_value = null;
				Object bound_value = null;
				Object ty_value = null;
				Object sourceGrammar_value = null;
				Object sourceLocation_value = null;
				// Each reify failure is wrapped with the child name, the child count 4 and that
				// child's index, so the report points to the exact child.
				try {
					inh_value = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "inh", 4, 0, s);
				}
					try {
					syn_value = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "syn", 4, 1, s);
				}
					try {
					bound_value = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "bound", 4, 2, s);
				}
					try {
					ty_value = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "ty", 4, 3, s);
				}
					try {
// annotationASTs[0] is sourceGrammar and [1] is sourceLocation, matching the order enforced above.
sourceGrammar_value = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
				} catch (SilverException s) {
					throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceGrammar", s);
				}
try {
sourceLocation_value = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
				} catch (SilverException s) {
					throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceLocation", s);
				}

				return new PthreadedSynDcl(inh_value, syn_value, bound_value, ty_value, sourceGrammar_value, sourceLocation_value);

			}

			/**
			 * Does no type, count or name checking. Children and annotations are read in order,
			 * __i resets to 0 between the two arrays, and shorter arrays throw
			 * ArrayIndexOutOfBoundsException.
			 */
			public PthreadedSynDcl constructDirect(final Object[] children, final Object[] annotations) {
				int __i = 0;
				Object inh_value = children[__i++];
				Object syn_value = children[__i++];
				Object bound_value = children[__i++];
				Object ty_value = children[__i++];
				__i = 0;
				Object sourceGrammar_value = annotations[__i++];
				Object sourceLocation_value = annotations[__i++];
				return new PthreadedSynDcl(inh_value, syn_value, bound_value, ty_value, sourceGrammar_value, sourceLocation_value);
			}
		
			public String getName() {
				return "silver:compiler:extension:autoattr:threadedSynDcl";
			}
		
			public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
				return NAttributeDclInfo.nonterminalton;
			}
		
			public String getTypeUnparse() {
				// Gives the signature in source form; the child order here matches the index
				// constants above.
				return "top::AttributeDclInfo ::= inh::String syn::String bound::[TyVar] ty::Type ";
			}
		
			public int getChildCount() {
				return 4;
			}
		
			public int getAnnoCount() {
				return 2;
			}
		
			public String[] getOccursInh() {
				return PthreadedSynDcl.occurs_inh;
			}
		
			public String[] getChildTypes() {
				return PthreadedSynDcl.childTypes;
			}
		
			public Lazy[][] getChildInheritedAttributes() {
				return PthreadedSynDcl.childInheritedAttributes;
			}
		
		}
	public RTTIManager.Prodleton<PthreadedSynDcl> getProdleton() {
		return prodleton;
	}
/**
 * Shared factory for building this production with positional arguments.
 */
public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NAttributeDclInfo> {
	@Override
	public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PthreadedSynDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type built from the inside out: a 4-child function with named annotations
		// sourceGrammar and sourceLocation, applied in turn to String, String, [TyVar], Type,
		// String and Location, ending in AttributeDclInfo. This is the same order and the same
		// types that reify checks.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "sourceGrammar", "sourceLocation" } ), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:threadedSynDcl";
	}
}

}
