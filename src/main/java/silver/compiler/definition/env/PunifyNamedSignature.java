/*
 * Unifies the types of two named signatures and yields a substitution. invoke decorates a node
 * that holds both signatures, and the substitution itself comes from a local attribute of that
 * node. invoke checks that substitution's failure flag to choose between returning it and building
 * an error substitution from the first signature's typerep. The getChild_* accessors demand each
 * child on first use and store the result back. Factory lets callers that pass an array reach
 * invoke, and it reports the curried type NamedSignature -> NamedSignature -> Substitution.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NSubstitution;

public final class PunifyNamedSignature extends FunctionNode {
public static final int i_ns1 = 0;
public static final int i_ns2 = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_unifyNamedSignature;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Both children are NamedSignature values, so both slots get arrays sized to
 * NNamedSignature.num_inh_attrs.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
	childInheritedAttributes[0] = new Lazy[NNamedSignature.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NNamedSignature.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_ns1;
private Object child_ns2;
public PunifyNamedSignature(final Object c_ns1, final Object c_ns2) {
	super();
	this.child_ns1 = c_ns1;
	this.child_ns2 = c_ns2;
}
/**
 * Writing the demanded value back into child_ns1 means that getChildLazy(i_ns1) afterwards returns
 * this value rather than the argument first passed in. getChild_ns2 below works the same way for
 * the second child.
 */
public final NNamedSignature getChild_ns1() {
	NNamedSignature undecChild = (silver.compiler.definition.env.NNamedSignature) common.Util.demand(child_ns1);
	this.child_ns1 = undecChild;
	return undecChild;
}
public final NNamedSignature getChild_ns2() {
	NNamedSignature undecChild = (silver.compiler.definition.env.NNamedSignature) common.Util.demand(child_ns2);
	this.child_ns2 = undecChild;
	return undecChild;
}
@SuppressWarnings("unchecked")
@Override
public Object getChild(final int index) {
	// Indices other than 0 and 1 give null rather than an exception.
	switch (index) {
	default:
		return null;
	case i_ns1:
		return this.getChild_ns1();
	case i_ns2:
		return this.getChild_ns2();
	}
}
@SuppressWarnings("unchecked")
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	default:
		return null;
	case i_ns1:
		return this.child_ns1;
	case i_ns2:
		return this.child_ns2;
	}
}
@Override
public final int getNumberOfChildren() {
	return 2;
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
	return "silver:compiler:definition:env:unifyNamedSignature";
}
// Returns the unifying substitution, or an error substitution built from the first signature's type on failure.
public static NSubstitution invoke(common.OriginContext originCtx, final Object c_ns1, final Object c_ns2) {
	try {
		// Decorating first is what lets the code read the local substitution attribute and child
		// 0's synthesized typerep through context.
		final common.DecoratedNode context = new silver.compiler.definition.env.PunifyNamedSignature(c_ns1, c_ns2).decorate(originCtx);
		// When the local substitution's failure attribute is false, the substitution is
		// undecorated and returned unchanged. When it is true, PerrorSubstitution receives child
		// 0's typerep as a lazy value. So if ns1 and ns2 do not unify, only ns1's typerep, not
		// ns2's, goes into the error substitution.
		return (!((Boolean)context.localDecorated(Init.silver_compiler_definition_env_NamedSignature_sv_190_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()?(silver.compiler.definition.type.NSubstitution)context.localDecorated(Init.silver_compiler_definition_env_NamedSignature_sv_190_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature).undecorate():silver.compiler.definition.type.PerrorSubstitution.invoke(originCtx, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature)));
	} catch (Throwable t) {
		// Any Throwable is rethrown wrapped with the function name, including a ClassCastException
		// from the Boolean or NSubstitution casts.
		throw new TraceException("Error while evaluating function silver:compiler:definition:env:unifyNamedSignature", t);
	}
}
public static final NodeFactory<NSubstitution> factory = new Factory();
public static final class Factory extends NodeFactory<NSubstitution> {
	@Override
	public final NSubstitution invoke(OriginContext originCtx, Object[] children, Object[] annotations) { return PunifyNamedSignature.invoke(originCtx, children[0], children[1]); }
	@Override
	public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
	@Override
	public final String toString() { return "silver:compiler:definition:env:unifyNamedSignature"; }
}
}
