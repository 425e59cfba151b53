/*
 * Returns the second component of every pair in list `l` whose first component equals string `f`,
 * keeping list order. `invoke` decorates a throwaway node only so the inner lambda can reach both
 * children lazily through `context`. It then runs `PflatMap` with a list monoid over `l`, where
 * each pair yields a one-element list or `nil`. `Factory` exposes the same call as a first-class
 * two-argument function value. Any failure inside is rethrown as a `TraceException` naming this
 * function.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Pcons;
import silver.core.PflatMap;

public final class PgetBlocksNamed extends FunctionNode  {
public static final int i_l = 0;
public static final int i_f = 1;
/**
 * Sized by the generated `Init` count; every local table below uses this length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_getBlocksNamed;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Both children get -1, so neither child has a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[] {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_l;
private Object child_f;
public PgetBlocksNamed(final Object a0, final Object a1) {
  super();
  this.child_l = a0;
  this.child_f = a1;
}
@SuppressWarnings("unchecked")
public final ConsCell getChild_l() {
  // Forces the stored thunk once and overwrites the field with the result, so later calls skip
  // re-evaluation.
  ConsCell tmp = (ConsCell) Util.demand(this.child_l);
  this.child_l = tmp;
  return tmp;
}
@SuppressWarnings("unchecked")
public final StringCatter getChild_f() {
  StringCatter tmp = (StringCatter) Util.demand(this.child_f);
  this.child_f = tmp;
  return tmp;
}
@Override
public final Object getChild(final int i) {
  switch(i) {
  case 0: return getChild_l();
  case 1: return getChild_f();
  // Indexes other than 0 (`l`) and 1 (`f`) yield null rather than throwing.
  default: return null;
  }
}
@Override
public final Object getChildLazy(final int i) {
  switch(i) {
  case 0: return this.child_l;
  case 1: return this.child_f;
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 2;
}
@Override
public final Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}
@Override
public final Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}
@Override
public final Lazy getLocal(final int i) {
  return localAttributes[i];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public final String getName() {
  return "silver:compiler:extension:doc:core:doclang:getBlocksNamed";
}

/**
 * For example, l = [("param","a"),("return","b"),("param","c")] and f = "param": the lambda maps
 * the three pairs to ["a"], [], ["c"], and the list monoid appends these into ["a","c"]. An empty
 * `l` yields an empty list.
 */
public static ConsCell invoke(final common.OriginContext originCtx, final Object a0, final Object a1) {
    try {
    final DecoratedNode context = new PgetBlocksNamed(a0, a1).decorate(originCtx);
    return (ConsCell) Util.<Object>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>(){@Override public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) {
      // Compares the pair's `fst` with child 1 (`f`) using the `String` `Eq` instance; the pair is
      // decorated against `context` so its synthesized attributes can be read.
      return ((((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return (Util.<Decorable>demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);

      }})), (context.childAsIsLazy(1))}, null)))) ?
        (Pcons.invoke(originCtx, (new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // On a match, `snd` is wrapped lazily in a singleton list, so it is not computed until that
      // element is demanded.
      return (Util.<Decorable>demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);

      }})), (ConsCell.nil)))
        :
      (ConsCell.nil);
}

@Override
public final common.TypeRep getType() {
  // Reports the lambda's type, from `Pair<String, String>` to `[String]`.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
}

@Override
public final String toString() {
  return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:129:20";
}

    }, context.childAsIsLazy(0)));
    } catch (final Throwable t) {
      // Every `Throwable`, including ones raised while forcing lazy children, is wrapped so the
      // trace names this function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:getBlocksNamed", t);
    }
  }

public static final common.NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<ConsCell> {
  @Override
  public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Positional children map to (`l`, `f`); annotations are ignored.
    return PgetBlocksNamed.invoke(originCtx, children[0], children[1]);
  }

  @Override
  public final AppTypeRep getType() {
    // Function of two positional arguments, `[Pair<String, String>]` and `String`, returning
    // `[String]`; no named arguments.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:doc:core:doclang:getBlocksNamed";
  }
}

}
