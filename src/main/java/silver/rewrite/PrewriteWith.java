package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.NMaybe;
import silver.reflect.util.Preflect;
import silver.reflect.util.PreifyUnchecked;

/**
 * Function node for silver:rewrite:rewriteWith, which applies the strategy s to the value x: x is
 * reflected into an AST, s is decorated with that AST as its term, and a successful result is
 * reified back into a value of x's type.
 */
public final class PrewriteWith extends FunctionNode {
  public static final int i_s = 0;
  public static final int i_x = 1;
  /**
   * The count comes from Init, so the local tables are sized by the whole program's local
   * attributes on this function.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteWith;
  public static final String[] occurs_local = new String [PrewriteWith.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes;
static {
    // Only the strategy child has inherited attributes, since it is decorated with a term. The
    // entry for x is never filled and stays null.
    childInheritedAttributes = new Lazy[2][];
    childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PrewriteWith.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PrewriteWith.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PrewriteWith.num_local_attrs];
private Object child_s;
private Object child_x;
  /**
   * The type the result is reified into, the type of x.
   */
  public final TypeRep typeRep_a0;
  public PrewriteWith(final TypeRep typeRep, final Object c_s, final Object c_x) {
    super();
    this.typeRep_a0 = typeRep;
    this.child_s = c_s;
    this.child_x = c_x;
  }
/**
 * The demanded value replaces the stored child, so later calls read the result rather than the
 * original thunk.
 */
public final NStrategy getChild_s() {
    final NStrategy result = (NStrategy)Util.demand(child_s);
    child_s = result;
    return result;
  }

public final Object getChild_x() {
    final Object result = Util.demand(child_x);
    child_x = result;
    return result;
  }
  /**
   * Indices other than 0 and 1 return null rather than throwing.
   */
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_s();
    case 1: return this.getChild_x();
    default: return null;
    }
  }

  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_s;
    case 1: return child_x;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public final Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  public final Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  public final Lazy getLocal(final int index) { return localAttributes[index]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public final String getName() { return "silver:rewrite:rewriteWith"; }

  static void initProductionAttributeDefinitions() {
    // The strategy's term is the reflected AST of x.
    childInheritedAttributes[i_s][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // x is passed as its unevaluated child, so it is reflected only when the strategy actually
      // demands its term.
      return Preflect.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(i_x));
    }};
  }

  public static NMaybe invoke(final OriginContext originCtx, final TypeRep typeRep, final Object c_s, final Object c_x) {
    try {
    // Decorating the node is what makes the term definition above available to s.
    final DecoratedNode context = new PrewriteWith(typeRep, c_s, c_x).decorate(originCtx);
    // nothing when the strategy fails; otherwise just the rewritten AST reified as x's type, which
    // is an error if the rewrite produced a term of another type.
    return (NMaybe)new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[] {PreifyUnchecked.getFactory(typeRep), context.childDecoratedSynthesizedLazy(i_s, Init.silver_rewrite_result__ON__silver_rewrite_Strategy)}, null);
  } catch (final Throwable t) {
    // Every Throwable, including errors from reflection or reification, is wrapped so the trace
    // names this function.
    throw new TraceException("Error while evaluating function silver:rewrite:rewriteWith", t);
  }
  }

  /**
   * A new factory is made per type because each one carries its own result type.
   */
  public static final NodeFactory<NMaybe> getFactory(final TypeRep typeRep) {
    return new Factory(typeRep);
  }
public static final class Factory extends NodeFactory<NMaybe> {
	public final TypeRep typeRep_a0;
	public Factory(final TypeRep typeRep) {
		super();
		this.typeRep_a0 = typeRep;
	}

	@Override
	public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // children[0] is s and children[1] is x. Annotations are ignored because the function takes
    // none.
    return PrewriteWith.invoke(originCtx, this.typeRep_a0, children[0], children[1]);
}
  @Override
  public final AppTypeRep getType() {
    // Type Strategy -> a -> Maybe<a> with a fresh variable a.
    final VarTypeRep freshTypeVar_a = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a));
  }
  public final String toString() {
    return "silver:rewrite:rewriteWith";
  }
}

}
