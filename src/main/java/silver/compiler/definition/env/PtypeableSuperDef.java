/*
 * Builds a definition-environment entry from a name string, a location and a base instance
 * declaration. invoke decorates a fresh node that holds the three arguments. It then wraps a
 * deferred construction of a PtypeableSuperDcl in a PtcInstDef, so the declaration is built only
 * when that thunk is evaluated. Factory gives callers that pass children as an array the same
 * entry point, and it reports the curried type String -> Location -> InstDclInfo -> Def.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;

import silver.core.NLocation;

public final class PtypeableSuperDef extends FunctionNode {
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_baseDcl = 2;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableSuperDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by child position. Slot 0 stays null because the String child gets no
 * inherited-attribute array, and slots 1 and 2 are sized from the inherited-attribute counts of
 * NLocation and NInstDclInfo.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
	childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
	childInheritedAttributes[2] = new Lazy[NInstDclInfo.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_sg;
private Object child_sl;
private Object child_baseDcl;
public PtypeableSuperDef(final Object c_sg, final Object c_sl, final Object c_baseDcl) {
	super();
	this.child_sg = c_sg;
	this.child_sl = c_sl;
	this.child_baseDcl = c_baseDcl;
}
/**
 * Passes the stored argument through common.Util.demand, casts it, and writes it back into the
 * field. After that, getChildLazy(i_sg) returns the demanded value rather than the argument first
 * given to the constructor.
 */
public final StringCatter getChild_sg() {
	StringCatter undecChild = (common.StringCatter) common.Util.demand(child_sg);
	this.child_sg = undecChild;
	return undecChild;
}
public final NLocation getChild_sl() {
	NLocation undecChild = (silver.core.NLocation) common.Util.demand(child_sl);
	this.child_sl = undecChild;
	return undecChild;
}
public final NInstDclInfo getChild_baseDcl() {
	NInstDclInfo undecChild = (silver.compiler.definition.env.NInstDclInfo) common.Util.demand(child_baseDcl);
	this.child_baseDcl = undecChild;
	return undecChild;
}
@SuppressWarnings("unchecked")
@Override
public Object getChild(final int index) {
	// Any index outside 0..2 yields null instead of throwing. These accessors force the child,
	// while getChildLazy returns the field as it is currently stored.
	switch (index) {
	default:
		return null;
	case i_sg:
		return this.getChild_sg();
	case i_sl:
		return this.getChild_sl();
	case i_baseDcl:
		return this.getChild_baseDcl();
	}
}
@SuppressWarnings("unchecked")
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	default:
		return null;
	case i_sg:
		return this.child_sg;
	case i_sl:
		return this.child_sl;
	case i_baseDcl:
		return this.child_baseDcl;
	}
}
@Override
public final int getNumberOfChildren() {
	return 3;
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public Lazy[] getLocalInheritedAttributes(int key) {
	return this.localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(int key) {
	return this.childInheritedAttributes[key];
}
@Override
public Lazy getLocal(int key) {
	return this.localAttributes[key];
}
@Override
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}
@Override
public String getName() {
	return "silver:compiler:definition:env:typeableSuperDef";
}
public static NDef invoke(common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_baseDcl) {
	try {
		final common.DecoratedNode context = new silver.compiler.definition.env.PtypeableSuperDef(c_sg, c_sl, c_baseDcl).decorate(originCtx);
		// The thunk passes the children in a different order from this method's parameters:
		// baseDcl (child 2) first, the string (child 0) as-is, then the location (child 1).
		// Decorated children are turned back into plain nodes by transformUndecorate. Because
		// construction is deferred, an error inside the thunk surfaces when it is evaluated,
		// outside this try block.
		return new silver.compiler.definition.env.PtcInstDef(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PtypeableSuperDcl(common.Thunk.<silver.compiler.definition.env.NInstDclInfo>transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(0), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(1))); } }));
	} catch (Throwable t) {
		// Wraps any Throwable from decoration or PtcInstDef construction with the function's full
		// name, so the trace shows where it arose.
		throw new TraceException("Error while evaluating function silver:compiler:definition:env:typeableSuperDef", t);
	}
}
public static final NodeFactory<NDef> factory = new Factory();
public static final class Factory extends NodeFactory<NDef> {
	@Override
	public final NDef invoke(OriginContext originCtx, Object[] children, Object[] annotations) { return PtypeableSuperDef.invoke(originCtx, children[0], children[1], children[2]); }
	@Override
	public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("silver:compiler:definition:env:Def")); }
	@Override
	public final String toString() { return "silver:compiler:definition:env:typeableSuperDef"; }
}
}
