/*
 * Produces a list of Java source fragments that index an annotations array, one for each element
 * of a named-signature list, counting up from a given start index. The recursive invoke first
 * tests the list for emptiness, and otherwise conses "annotations[i]" onto a recursive call with i
 * plus one and the list's tail. Both the head and the rest are thunks, so later entries are built
 * only as the list is walked. Only the list's length matters; the element values are never read.
 */
package silver.compiler.translation.java.core;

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

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Pcons;
import silver.core.Pnull;
import silver.core.Ptail;

public final class PunpackAnnotations extends FunctionNode {


public static final int i_i = 0;
public static final int i_ns = 1;

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_unpackAnnotations;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Construct a new [fn]silver:compiler:translation:java:core:unpackAnnotations node.
 */
public PunpackAnnotations(final Object c_i, final Object c_ns) {
child_i = c_i;
child_ns = c_ns;
}

/**
 * The Integer child.
 */
private Object child_i;
/**
 * Demands the Integer child on first use and caches it in the field; getChild_ns does the same for
 * the list.
 */
public final Integer getChild_i() {
Integer forward0 = (Integer)Util.demand(child_i);
child_i = forward0;
return forward0;
}

/**
 * The [NamedSignatureElement] child.
 */
private Object child_ns;
public final ConsCell getChild_ns() {
ConsCell forward1 = (ConsCell)Util.demand(child_ns);
child_ns = forward1;
return forward1;
}

public Object getChild(final int index) {
  switch(index) {
  case 0: return this.getChild_i();
  case 1: return this.getChild_ns();
  default: return null;
  }
}

public Object getChildLazy(final int index) {
  switch(index) {
  case 0: return this.child_i;
  case 1: return this.child_ns;
  default: return null;
  }
}

public final int getNumberOfChildren() {
  return 2;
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
  return "silver:compiler:translation:java:core:unpackAnnotations";
}

/**
 * Example: i = 2 with a three-element list yields "annotations[2]", "annotations[3]",
 * "annotations[4]"; an empty list yields the shared nil whatever i is.
 */
public static ConsCell invoke(final OriginContext originCtx, Object c_i, Object c_ns) {
  try {
  final DecoratedNode context = new PunpackAnnotations(c_i, c_ns).decorate(originCtx);
  // The emptiness test forces only the outer cell of the list; the check on each tail happens only
  // when that part of the result is walked.
  return ((Pnull.invoke(originCtx, context.childAsIsLazy(PunpackAnnotations.i_ns)).booleanValue())?common.ConsCell.nil:Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
    public Object eval() {
   // The index text comes from the Integer ConvertiblePrim instance's toString, and the three
   // StringCatter pieces are joined to form the entry.
   return new StringCatter(new StringCatter("annotations["), new StringCatter(((StringCatter)(new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(originCtx, new Object[]{ context.childAsIsLazy(PunpackAnnotations.i_i) }, null)), new StringCatter("]")));
     }
}), new Thunk(new Thunk.Evaluable<Object>() {
    public Object eval() {
   return PunpackAnnotations.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
    public Object eval() {
   final Thunk<Integer> plusLhs = new Thunk(new Thunk.Evaluable<Integer>() {
    public Integer eval() {
   return (Integer)context.childAsIs(PunpackAnnotations.i_i);
     }
});
// The next index is i + 1, read from the decorated child inside a thunk, so it is computed only
// when the rest of the list is demanded.
return Integer.valueOf(((Integer)plusLhs.eval()).intValue() + ((Integer)1).intValue());
     }
}), new Thunk(new Thunk.Evaluable<Object>() {
    public Object eval() {
   return Ptail.invoke(originCtx, context.childAsIsLazy(PunpackAnnotations.i_ns));
     }
}));
     }
})));
  } catch (Throwable t) {
    // Because the tail is lazy, an error raised while a later cell is forced is wrapped by the
    // invoke call made for that cell rather than by this one.
    throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:unpackAnnotations", t);
  }
}

public static final class Factory extends NodeFactory<ConsCell> {
  public Factory() { super(); }
  public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PunpackAnnotations.invoke(originCtx, children[0], children[1]);
  }
  public final AppTypeRep getType() {
    // Encodes the signature Integer and [NamedSignatureElement] to [String].
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
  }
  public final String toString() {
    return "silver:compiler:translation:java:core:unpackAnnotations";
  }
}
public static final NodeFactory<ConsCell> factory = new Factory();
}
