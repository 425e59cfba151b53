/*
 * Converts a colon-separated qualified name into a path string. It splits the name on ":" and
 * hands the list of components to PnameToPathHelp, which does all the joining. Each call builds a
 * one-child function node that holds the name as given, decorates it, and reads the child back
 * through the decorated node. The Factory exposes the same call through the generic NodeFactory
 * interface and reports a String-to-String function type.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.core.Pexplode;

public final class PnameToPath extends FunctionNode {
public static final int i_name = 0;
private Object childName;
public static final Class<?> [] childTypes = {StringCatter.class};
/**
 * All three local tables are sized from this count, so getLocal, getNameOfLocalAttr and
 * getLocalInheritedAttributes accept keys from 0 to num_local_attrs - 1 only.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_nameToPath;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final NodeFactory<? extends StringCatter> factory = new PnameToPath.Factory();
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public PnameToPath(final Object c_name) {
super();
this.childName = c_name;
}

@SuppressWarnings("unchecked")
public final StringCatter getChild_name() {
  // Stores the demanded value back into the field, so later calls and getChildLazy return it
  // instead of the original lazy value.
  this.childName = Util.demand(this.childName);
  return (StringCatter) this.childName;
}

@Override
public Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_name();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.childName;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
@Override
public Lazy[] getLocalInheritedAttributes(final int key){
return PnameToPath.localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key){
return PnameToPath.childInheritedAttributes[key];
}
@Override
public Lazy getLocal(final int key){
return PnameToPath.localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
  return PnameToPath.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
  return PnameToPath.occurs_local[index];
}
@Override
public String getName() {
  return "silver:compiler:extension:doc:core:nameToPath";
}

public static StringCatter invoke(final OriginContext originCtx, final Object c_name) {
  try {
  // The helper receives a thunk, so the split on ":" runs only when the helper first matches on
  // the list. For example, "silver:core:map" becomes ["silver", "core", "map"], and the helper
  // returns "silver/core#map".
  final DecoratedNode context = (DecoratedNode)(new PnameToPath(c_name)).decorate(originCtx);
  return PnameToPathHelp.invoke(originCtx, new Thunk(new Thunk.Evaluable() {

@Override
public final Object eval() {
return Pexplode.invoke(originCtx, new StringCatter(":"), context.childAsIsLazy(PnameToPath.i_name));
}
}));
  } catch (Throwable t) {
    // Any Throwable from decoration or from the helper call is rethrown inside a TraceException
    // that names this function.
    throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:nameToPath", t);
  }
}

public static final class Factory extends common.NodeFactory<StringCatter> {
public Factory() {}
@Override
public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // children[0] is the name, passed on without being demanded here.
  return silver.compiler.extension.doc.core.PnameToPath.invoke(originCtx, children[0]);
}
@Override
public final AppTypeRep getType() {
  // Encodes String -> String: a one-argument function type with no named parameters, applied to
  // its argument type and then to its result type.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
}
@Override
public final String toString() {
  return "silver:compiler:extension:doc:core:nameToPath";
}
}
}
