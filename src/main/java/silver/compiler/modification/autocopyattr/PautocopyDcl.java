/*
 * Builds an attribute-declaration record for an inherited attribute with three children: a name
 * String, a list of bound TyVars and a Type. It also carries sourceGrammar and sourceLocation
 * annotations, which go to the superclass. Children are stored as given and forced by the getters
 * on first typed access. initProductionAttributeDefinitions fills the shared synthesized-attribute
 * table so that every instance reports child 0 as fullName, a polymorphic scheme from children 1
 * and 2, true for isInherited and isAutocopy, and inherited-attribute handlers as dispatchers.
 * Prodleton rebuilds instances from ASTs after type and arity checks, and Factory builds them from
 * argument arrays.
 */
package silver.compiler.modification.autocopyattr;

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
import silver.compiler.definition.core.PinhDecoratedAccessHandler;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PautocopyDcl extends NAttributeDclInfo {
public static final int i_fn = 0;
public static final int i_bound = 1;
public static final int i_ty = 2;
public static final String[] childTypes = 
	{ null
	, null
	, "silver:compiler:definition:type:Type"
};

/**
 * Sizes the local-attribute arrays below; occurs_local, localAttributes and
 * localInheritedAttributes must all stay this length so the same index is valid in each.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_autocopyattr_autocopyDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
/**
 * Only child 2 gets an inherited-attribute slot array, sized for NType; children 0 and 1 are a
 * String and a list, which childTypes marks null, so their rows stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
	childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One entry per child, all -1, matching the three children.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_fn;
private Object child_bound;
private Object child_ty;

/**
 * The annotations are handed to the superclass, so only the three children are held here.
 */
public PautocopyDcl(final NOriginInfo origin, Object child_fn, Object child_bound, Object child_ty, Object anno_silver_compiler_definition_env_sourceGrammar, Object anno_silver_compiler_definition_env_sourceLocation) {
	super(anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);

	this.child_fn = child_fn;
	this.child_bound = child_bound;
	this.child_ty = child_ty;
}
/**
 * Delegates with a null origin.
 */
public PautocopyDcl(Object child_fn, Object child_bound, Object child_ty, Object anno_silver_compiler_definition_env_sourceGrammar, Object anno_silver_compiler_definition_env_sourceLocation) {
	this(null, child_fn, child_bound, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * The value returned by Util.demand replaces the stored field, so later calls and getChildLazy see
 * the demanded String rather than the original object.
 */
public final StringCatter getChild_fn() {
	StringCatter result = (StringCatter) Util.demand(child_fn);
	child_fn = result;
	return result;
}
public final ConsCell getChild_bound() {
	ConsCell result = (ConsCell) Util.demand(child_bound);
	child_bound = result;
	return result;
}
public final NType getChild_ty() {
	NType result = (NType) Util.demand(child_ty);
	child_ty = result;
	return result;
}

/**
 * Indexes follow i_fn, i_bound and i_ty (0, 1, 2), and each one forces its child through its
 * getter; any other index yields null instead of throwing.
 */
@Override
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild_fn();
	case 1: return this.getChild_bound();
	case 2: return this.getChild_ty();
	default: return null;
	}
}
/**
 * Returns the field exactly as stored, without forcing it, so callers get an undemanded value
 * until a getter has run.
 */
@Override
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_fn;
	case 1: return child_bound;
	case 2: return child_ty;
	default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 3;
}
/**
 * Reads the shared static table, so the result is null for every index until
 * initProductionAttributeDefinitions has run.
 */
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
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:modification:autocopyattr:autocopyDcl erroneously claimed to forward");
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

public String getName() {
	return "silver:compiler:modification:autocopyattr:autocopyDcl";
}

/**
 * Forces all three children and checks each against its declared type (String, [TyVar], Type) in
 * that order. The first mismatch is wrapped in a TraceException naming that child, so a bad bound
 * is reported only after fn has passed.
 */
public final TypeRep getType() {
	try {
		if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:autocopyattr:autocopyDcl'", e);
	}
	try {
		if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:modification:autocopyattr:autocopyDcl'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:autocopyattr:autocopyDcl'", e);
	}
	// Reached only when all three checks pass; the result is the nonterminal type, not a type
	// built from the children.
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}

/**
 * Writes into the static table shared by all instances, keyed by attribute indices from the Init
 * classes; slots left unset stay null.
 */
static void initProductionAttributeDefinitions() {
	// fullName is the fn child as stored, with no decoration or copying.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
	// typeScheme builds the poly type from the bound list passed lazily and the Type child
	// undecorated lazily, so neither child is forced until the scheme is inspected.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PpolyType(context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
			}
		};
	// Fixed to true for every instance, whatever the children hold.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Boolean)(true));
			}
		};
	synthesizedAttributes[Init.silver_compiler_modification_autocopyattr_isAutocopy__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Boolean)(true));
			}
		};
	// Decorated access uses a partial application of the inherited-attribute access handler, with
	// position 0 left for the caller.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Object)(PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null)));
			}
		};
	// Undecorated access passes the same inherited handler into the bounce-decorate handler at
	// position 0, wrapped in a Thunk so the inner partial is built only when demanded.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Object)(PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
						}
					})
				})));
			}
		};
	// Attribute definitions on this declaration are dispatched to the inherited-attribute
	// definition builder.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Object)(PinheritedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null)));
			}
		};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Object)(PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null)));
			}
		};
}

/**
 * Rebuilds a node from a reflected AST, checking the result type, then the child count, then the
 * annotation names, before reifying any child.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PautocopyDcl> {
	@Override
	public PautocopyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int sourceGrammarIndex = 0; int sourceLocationIndex = 1; 
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
		// Unification can bind type variables in resultType, so a request for a variable type is
		// resolved to AttributeDclInfo here.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:autocopyattr:autocopyDcl AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:modification:autocopyattr:autocopyDcl expected 3 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" }; 
		// Arrays.equals compares order as well as content: annotations given as sourceLocation,
		// sourceGrammar are rejected, as are a missing or an extra name.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:modification:autocopyattr:autocopyDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object child_fn;
		Object child_bound;
		Object child_ty;
		// Each child is reified against its declared type; a failure is wrapped with the child's
		// name, the total count 3 and its position, so an error in ty reports position 2.
		try {
			child_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:modification:autocopyattr:autocopyDcl", "fn", 3, 0, e);
		}
		try {
			child_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:modification:autocopyattr:autocopyDcl", "bound", 3, 1, e);
		}
		try {
			child_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:modification:autocopyattr:autocopyDcl", "ty", 3, 2, e);
		}
		Object anno_silver_compiler_definition_env_sourceGrammar;
		Object anno_silver_compiler_definition_env_sourceLocation;
		try {
			anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:modification:autocopyattr:autocopyDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		try {
			anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:modification:autocopyattr:autocopyDcl", "silver:compiler:definition:env:sourceLocation", e);
		}
		
		return new PautocopyDcl(child_fn, child_bound, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Reads children 0 to 2 in constructor order, then resets the counter to read annotations 0
	 * and 1. Arrays shorter than 3 and 2 throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public PautocopyDcl constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		Object child_fn = children[counter]; counter++;
		Object child_bound = children[counter]; counter++;
		Object child_ty = children[counter]; counter++;
		counter = 0;
		Object anno_silver_compiler_definition_env_sourceGrammar = annos[counter]; counter++;
		Object anno_silver_compiler_definition_env_sourceLocation = annos[counter]; counter++;
		return new PautocopyDcl(child_fn, child_bound, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:autocopyattr:autocopyDcl";
	}
	
	@Override
	public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
		return NAttributeDclInfo.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Signature text for display; it must match the order that getChild and the constructors
		// use.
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
		return occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
public static final RTTIManager.Prodleton<PautocopyDcl> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PautocopyDcl> getProdleton() {
	return prodleton;
}

/**
 * Builds nodes from positional arrays: children 0 to 2 become fn, bound and ty, and annotations 0
 * and 1 become sourceGrammar and sourceLocation.
 */
public static final class Factory extends NodeFactory<NAttributeDclInfo> {
	@Override
	public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PautocopyDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type from the inside out: a three-argument function carrying the named
		// sourceGrammar and sourceLocation, applied to String, [TyVar] and Type, then String and
		// Location for the annotations, yielding AttributeDclInfo.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:modification:autocopyattr:autocopyDcl";
	}
}
public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
}
