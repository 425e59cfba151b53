/*
 * Provides a function that turns an attribute's source grammar, location, name, bound TyVars and
 * Type into an environment Def. invoke wraps the five arguments in a node and decorates it, then
 * returns an attribute Def. The Def's item is a default env item holding a lazily built
 * PautocopyDcl. The arguments are reordered on the way: fn, bound and ty become the declaration's
 * children, while sg and sl become its annotations.
 */
package silver.compiler.modification.autocopyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PautocopyDef extends FunctionNode {
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_bound = 3;
public static final int i_ty = 4;

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_autocopyattr_autocopyDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Only children 1 (Location) and 4 (Type) are nonterminals and get inherited-attribute slot
 * arrays; the String and list children keep null rows.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
static {
	childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
	childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One entry per child, all -1, matching the five parameters.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_sg;
private Object child_sl;
private Object child_fn;
private Object child_bound;
private Object child_ty;

public PautocopyDef(Object child_sg, Object child_sl, Object child_fn, Object child_bound, Object child_ty) {
	super();

	this.child_sg = child_sg;
	this.child_sl = child_sl;
	this.child_fn = child_fn;
	this.child_bound = child_bound;
	this.child_ty = child_ty;
}
/**
 * The demanded result replaces the stored field, so each child is evaluated at most once through
 * these getters.
 */
public final StringCatter getChild_sg() {
	StringCatter result = (StringCatter) Util.demand(child_sg);
	child_sg = result;
	return result;
}
public final NLocation getChild_sl() {
	NLocation result = (NLocation) Util.demand(child_sl);
	child_sl = result;
	return result;
}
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
 * Positions follow i_sg to i_ty; any index outside 0 to 4 returns null.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild_sg();
	case 1: return this.getChild_sl();
	case 2: return this.getChild_fn();
	case 3: return this.getChild_bound();
	case 4: return this.getChild_ty();
	default: return null;
	}
}
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_sg;
	case 1: return child_sl;
	case 2: return child_fn;
	case 3: return child_bound;
	case 4: return child_ty;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 5;
}

public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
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
	return "silver:compiler:modification:autocopyattr:autocopyDef";
}



// top::Def ::= sg::String sl::Location fn::String bound::[TyVar] ty::Type 
public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object fn, final Object bound, final Object ty) {
	try {
	PautocopyDef context = new PautocopyDef(sg, sl, fn, bound, ty);
	final DecoratedNode decorated = (DecoratedNode) context.decorate(originCtx);
	return (NDef)(new PattrDef(new Thunk(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Maps positions: child 2 becomes fn, child 3 bound, child 4 (undecorated) ty,
					// child 0 sourceGrammar and child 1 (undecorated) sourceLocation, matching
					// PautocopyDcl's constructor order.
					return new PautocopyDcl(decorated.childAsIsLazy(2), decorated.childAsIsLazy(3), Thunk.transformUndecorate(decorated.childDecoratedLazy(4)), decorated.childAsIsLazy(0), Thunk.transformUndecorate(decorated.childDecoratedLazy(1)));
				}}));
		}})));
	} catch (final Throwable t) {
		// Catches only failures raised while building the Def here; errors inside the Thunks
		// surface later, when they are forced, outside this try.
		throw new TraceException("Error while evaluating function silver:compiler:modification:autocopyattr:autocopyDef", t);
	}
}

public static final class Factory extends NodeFactory<NDef> {
	@Override
	public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Forwards the five positional children unchanged; the named-argument array is not read,
		// because this function takes no named parameters.
		return PautocopyDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type of a five-argument function with no named parameters: String, Location,
		// String, [TyVar], Type, returning Def.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:modification:autocopyattr:autocopyDef";
	}
}
public static final NodeFactory<NDef> factory = new Factory();
}
