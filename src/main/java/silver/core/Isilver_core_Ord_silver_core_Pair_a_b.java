/*
 * Decides less-than-or-equal on pairs component by component, with one ordering dictionary for
 * each side. lte(x, y) is the first dictionary's lte on the fst attributes and, only when that
 * holds, the second dictionary's lte on the snd attributes. Each component read demands its pair,
 * decorates it with the root context and reads the synthesized attribute through the origin
 * context.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Ord_silver_core_Pair_a_b implements COrd
{
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Ordering dictionary for the first component, also used for the fst half of the Eq super.
   */
  public final COrd d_silver_core_Ord_V_41972;
  /**
   * Ordering dictionary for the second component, also used for the snd half of the Eq super.
   */
  public final COrd d_silver_core_Ord_V_41973;

  public Isilver_core_Ord_silver_core_Pair_a_b( COrd super_a, COrd super_b ) {
    this.d_silver_core_Ord_V_41972 = super_a;

    this.d_silver_core_Ord_V_41973 = super_b;

  }

  /**
   * Builds a new Pair Eq dictionary on each call from the two components' Eq supers.
   */
  @Override
  public final CEq getSuper_silver_core_Eq () {
    return new Isilver_core_Eq_silver_core_Pair_a_b( this.d_silver_core_Ord_V_41972.getSuper_silver_core_Eq() , this.d_silver_core_Ord_V_41973.getSuper_silver_core_Eq());
  }

  @Override
  public NodeFactory<? extends Boolean> getMember_lte ()
  {
    return new NodeFactory<Boolean>()
    {
      @Override
      public final Boolean invoke (final OriginContext originCtx,
        final Object[] args,
        final Object[] namedArgs)
      {
        final Object x = args[0];
        final Object y = args[1];
                // The && short-circuits, so when the fst comparison is false the snd thunks are
                // never built or demanded. For example, with component orderings by ≤, (1, 5)
                // against (2, 3) gives true and then false, so false. (3, 0) against (2, 9) stops
                // after 3 ≤ 2.
                return (Boolean) (Boolean) Isilver_core_Ord_silver_core_Pair_a_b.this.d_silver_core_Ord_V_41972.getMember_lte().invoke(originCtx , new Object[]{new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Each thunk demands and decorates its pair on its own, so x is decorated once
                    // for fst and again for snd when both are read.
                    return originCtx.attrAccessCopyPoly(((NPair) Util.demand(x)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
                  }
                }),new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return originCtx.attrAccessCopyPoly(((NPair) Util.demand(y)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
                  }
                })} , null) && (Boolean) Isilver_core_Ord_silver_core_Pair_a_b.this.d_silver_core_Ord_V_41973.getMember_lte().invoke(originCtx , new Object[]{new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return originCtx.attrAccessCopyPoly(((NPair) Util.demand(x)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
                  }
                }),new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return originCtx.attrAccessCopyPoly(((NPair) Util.demand(y)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
                  }
                })} , null);
      }

      // Type of lte: a two-argument function type applied to Pair over the two names that match
      // the field suffixes, for each parameter, with a Boolean result.
      @Override
      public final TypeRep getType() {
        final TypeRep a = new VarTypeRep();
				final TypeRep b = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), (new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), (new BaseTypeRep("b41972"))), (new BaseTypeRep("b41973"))))), (new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), (new BaseTypeRep("b41972"))), (new BaseTypeRep("b41973"))))), (new BaseTypeRep("Boolean")));
      }

      // Label shown when the factory is printed, naming the source location of the lambda.
      @Override
      public final String toString() { return "lambda at silver:core:Ord.sv:246:8"; }
    };
  }

}
