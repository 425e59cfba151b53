/*
 * Implements a one-argument function on Type values: if the given type reports itself as
 * decorated, the function returns that type's `decoratedType`; otherwise it returns the type
 * itself as a plain term. `invoke` wraps the argument in a function node, decorates it with the
 * caller's origin context, and reads synthesized attributes of the decorated child. `Factory`
 * exposes the same call through the generic `NodeFactory` interface and reports the signature Type
 * -> Type. Any failure during evaluation is rethrown with the function's full name attached.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;

public final class PdropDecorated extends FunctionNode {


  public static final int i_ty = 0;
  /**
   * Count of local attributes, taken from the grammar's `Init` counter; the three local tables
   * below are sized by it, so they stay in step with it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_dropDecorated;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Only the single child slot exists, and it is sized for Type's inherited attributes so that
    // decorating the child can look up its inherited equations by key.
    childInheritedAttributes[i_ty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either a pending thunk or the already computed Type; `getChild_ty` replaces the thunk
   * with its value on first use.
   */
  private Object child_ty;
  public PdropDecorated(final Object c_ty) {
    super();
    this.child_ty = c_ty;
  }
  public final NType getChild_ty() {
    // The demanded value is written back into the field, so later calls reuse it rather than
    // evaluating again.
    return (NType) (child_ty = Util.demand(child_ty));
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_ty: return this.getChild_ty();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the field as stored, which may still be an unevaluated thunk.
      case i_ty: return this.child_ty;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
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
  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:dropDecorated";
  }
  public static NType invoke(final OriginContext originCtx, final Object c_ty) {
    try {
      final DecoratedNode context = (new PdropDecorated(c_ty)).decorate(originCtx);
      // Chooses by `isDecorated`: for a decorated type the result is its `decoratedType`
      // attribute; for any other type, `undecorate` yields the same Type child back as an
      // undecorated term. Each branch reads the child again through `childDecorated(i_ty)`.
      return ((Boolean)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() ? (NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type) : (NType)context.childDecorated(i_ty).undecorate();
    } catch (final Throwable t) {
      // Catches every `Throwable`, including errors thrown by attribute evaluation, so the trace
      // names this function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:dropDecorated", t);
    }
  }
  public static final class Factory extends NodeFactory<NType> {
    public Factory() { super(); }
    @Override
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PdropDecorated.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Signature: a function of arity 1 with no named parameters, applied to Type and returning
      // Type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String [] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:implicit_monads:dropDecorated"; }
  }
  public static final NodeFactory<NType> factory = new Factory();
}
