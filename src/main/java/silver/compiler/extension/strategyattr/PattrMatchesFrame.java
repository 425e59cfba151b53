/*
 * Evaluates the Boolean function attrMatchesFrame from a decorated environment, an attribute name
 * and a type. The function node holds its three arguments as values that may still be unevaluated;
 * the getters force them and cache the result. invoke decorates one such node so that its
 * arguments can be read through that decoration. From it, invoke builds an attribute-name
 * occurrence tree, gives it the environment and the type as inherited attributes, and returns its
 * matchesFrame synthesized value. Factory offers the same call with positional arguments and
 * reports the curried function type.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.type.NType;
import silver.core.Ploc;

public final class PattrMatchesFrame extends FunctionNode {

/**
 * Child indices. The inherited-attribute equations in invoke and the children array in Factory
 * both rely on env, attrName and attrFor sitting at positions 0, 1 and 2, in that order.
 */
public static final int i_env = 0;
public static final int i_attrName = 1;
public static final int i_attrFor = 2;
public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Only slot 2 is sized in the static block below, because attrFor is the only child that invoke
 * asks for in decorated form. Slots 0 and 1 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
}
private Object child_env;
/**
 * Forces the stored value on first use and writes the result back over the field, so later calls
 * skip evaluation. The other two getters work the same way.
 */
public final DecoratedNode getChild_env() {
  DecoratedNode result = (DecoratedNode)Util.demand(child_env);
  child_env = result;
  return result;
}
private Object child_attrName;
public final StringCatter getChild_attrName() {
  StringCatter result = (StringCatter)Util.demand(child_attrName);
  child_attrName = result;
  return result;
}
private Object child_attrFor;
public final NType getChild_attrFor() {
  NType result = (NType)Util.demand(child_attrFor);
  child_attrFor = result;
  return result;
}
public PattrMatchesFrame(final Object c_env, final Object c_attrName, final Object c_attrFor) {
  super();
  child_env = c_env;
  child_attrName = c_attrName;
  child_attrFor = c_attrFor;
}
@Override
public Object getChild(final int index) {
  switch(index) {
  case i_env: return this.getChild_env();
  case i_attrName: return this.getChild_attrName();
  case i_attrFor: return this.getChild_attrFor();
  default: return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_env: return child_env;
  case i_attrName: return child_attrName;
  case i_attrFor: return child_attrFor;
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() { return 3; }
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public java.lang.String getName() {
  return "silver:compiler:extension:strategyattr:attrMatchesFrame";
}
public static Boolean invoke(OriginContext originCtx, final Object c_env, final Object c_attrName, final Object c_attrFor) {
  try {
// Decorating a fresh node first gives a context. The inner tree's arguments are then read through
// that context's childAsIsLazy, childAsIs and childDecorated calls.
final DecoratedNode context = (new PattrMatchesFrame(c_env, c_attrName, c_attrFor)).decorate(originCtx);
// Builds a QNameAttrOccur for the attribute name, decorates it with env and attrFor, and reads matchesFrame
return (Boolean) ((Decorable)(new PqNameAttrOccur(new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new Ploc(new StringCatter(""), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
      }
    }), context.childAsIsLazy(i_attrName));
  }
}), new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    return new Ploc(new StringCatter(""), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
  }
})))).decorate(context, Util.populateInh(NQNameAttrOccur.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur, silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur}, new Lazy[] {new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // The environment child is passed on as given, already decorated, and is not decorated again.
    return context.childAsIs(PattrMatchesFrame.i_env);
  }
}, new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // attrFor is decorated as a child of this node and then undecorated, so the occurrence
    // receives the plain Type value.
    return (NType) context.childDecorated(PattrMatchesFrame.i_attrFor).undecorate();
  }
}})).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
  } catch (Throwable t) {
    // Any failure, including a failed cast of the matchesFrame value to Boolean, is rethrown as a
    // TraceException that names this function.
    throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesFrame", t);
  }
}
public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {
  public Factory() { super(); }
  @Override
  public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Children are read by position, so callers must order them env, attrName, attrFor.
    return PattrMatchesFrame.invoke(originCtx, children[0], children[1], children[2]);
  }
  @Override
  public final AppTypeRep getType() {
    // Curried type: the arity-3 function type is applied in turn to Decorated Env, String and
    // Type, and ends in Boolean.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String [] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
  }
  public final String toString() {
    return "silver:compiler:extension:strategyattr:attrMatchesFrame";
  }
}
}
