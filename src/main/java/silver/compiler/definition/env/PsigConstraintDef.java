/*
 * Builds a Def from five arguments: a grammar string, a Location, a name, a Type and a
 * NamedSignature. invoke decorates a node holding the arguments, then returns a PtcInstDef whose
 * content is a thunk that builds a PsigConstraintDcl from that node's children. The typed getters
 * force each stored argument and cache it. Factory maps positional arrays onto invoke.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PsigConstraintDef extends common.FunctionNode {
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_ty = 3;
public static final int i_ns = 4;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_sigConstraintDef;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Only the nonterminal arguments sl, ty and ns get inherited-attribute arrays. Slots 0 and 2, the
// String arguments, stay null.
childInheritedAttributes[1] = new common.Lazy[NLocation.num_inh_attrs];
childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs];
childInheritedAttributes[4] = new common.Lazy[NNamedSignature.num_inh_attrs];
factory = new Factory();
}
private Object child_sg;
private Object child_sl;
private Object child_fn;
private Object child_ty;
private Object child_ns;

/**
 * All five values are positional children, since this node takes no annotations.
 */
public PsigConstraintDef(final Object a_sg,final Object a_sl,final Object a_fn,final Object a_ty,final Object a_ns) {
super();
this.child_sg=a_sg;
this.child_sl=a_sl;
this.child_fn=a_fn;
this.child_ty=a_ty;
this.child_ns=a_ns;
}


public final StringCatter getChild_sg() {
final StringCatter result;
// Forces the stored value and caches it so that later calls reuse it. A wrong runtime type fails
// at the cast.
result = (StringCatter)common.Util.demand(this.child_sg);
this.child_sg = result;
return (StringCatter)result;
}
public final NLocation getChild_sl() {
final NLocation result;
result = (NLocation)common.Util.demand(this.child_sl);
this.child_sl = result;
return (NLocation)result;
}
public final StringCatter getChild_fn() {
final StringCatter result;
result = (StringCatter)common.Util.demand(this.child_fn);
this.child_fn = result;
return (StringCatter)result;
}
public final NType getChild_ty() {
final NType result;
result = (NType)common.Util.demand(this.child_ty);
this.child_ty = result;
return (NType)result;
}
public final NNamedSignature getChild_ns() {
final NNamedSignature result;
result = (NNamedSignature)common.Util.demand(this.child_ns);
this.child_ns = result;
return (NNamedSignature)result;
}
/**
 * Forces the requested argument. An index outside 0 to 4 returns null.
 */
public Object getChild(final int index){
switch(index){
case 0:
return this.getChild_sg();
case 1:
return this.getChild_sl();
case 2:
return this.getChild_fn();
case 3:
return this.getChild_ty();
case 4:
return this.getChild_ns();
default:
return null;
}
}
public Object getChildLazy(final int index){
switch(index){
case 0:
return this.child_sg;
case 1:
return this.child_sl;
case 2:
return this.child_fn;
case 3:
return this.child_ty;
case 4:
return this.child_ns;
default:
return null;
}
}
public final int getNumberOfChildren(){
return 5;
}
public common.Lazy[] getLocalInheritedAttributes(final int key){
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key){
return childInheritedAttributes[key];
}

public common.Lazy getLocal(final int key){
return localAttributes[key];
}
public final int getNumberOfLocalAttrs(){
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index){
return occurs_local[index];
}

public String getName(){
return "silver:compiler:definition:env:sigConstraintDef";
}

/**
 * The declaration is wrapped in a Thunk, so PsigConstraintDcl is built only when the PtcInstDef
 * content is demanded. The decorated context is captured by the closure for that later use.
 */
public static NDef invoke(final OriginContext originCtx, final Object a_sg, final Object a_sl, final Object a_fn, final Object a_ty, final Object a_ns) {
try {
final DecoratedNode context = new PsigConstraintDef(a_sg, a_sl, a_fn, a_ty, a_ns).decorate(originCtx);
return new PtcInstDef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The arguments are reordered. fn, ty and ns become the declaration's children, and sg and sl
// become its sourceGrammar and sourceLocation annotations. For example, invoke(o, g, l, n, t, s)
// yields children n, t, s and annotations g, l. Nonterminals are undecorated lazily, and the
// strings are passed as-is.
return new PsigConstraintDcl(context.childAsIsLazy(PsigConstraintDef.i_fn), common.Thunk.<NType>transformUndecorate(context.childDecoratedLazy(PsigConstraintDef.i_ty)), common.Thunk.<NNamedSignature>transformUndecorate(context.childDecoratedLazy(PsigConstraintDef.i_ns)), context.childAsIsLazy(PsigConstraintDef.i_sg), common.Thunk.<NLocation>transformUndecorate(context.childDecoratedLazy(PsigConstraintDef.i_sl)));
}}));
} catch (final Throwable t){
// Only failures during decoration or wrapping reach this handler. Errors inside the thunk surface
// later, when the thunk is forced, outside this try.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:sigConstraintDef", t);
}}
public static final NodeFactory<NDef> factory;

public static final class Factory extends common.NodeFactory<NDef>{
public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PsigConstraintDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);}
/**
 * The type starts from a function of five positional parameters with no annotation names. It is
 * applied to String, Location, String, Type and NamedSignature, yielding Def.
 */
public final AppTypeRep getType() {return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));}
public final String toString() {return "silver:compiler:definition:env:sigConstraintDef";}}
}
