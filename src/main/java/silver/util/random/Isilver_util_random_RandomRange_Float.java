/*
 * Builds a RandomGen<Float> for a range given as two Floats by rescaling the output of the
 * unrestricted Float generator. The bounds are first compared with the Float Ord instance. When
 * low exceeds high, an error naming both bounds is raised. Otherwise the base generator is mapped
 * through a linear function of the two bounds.
 */
package silver.util.random;

import common.NodeFactory;

public class Isilver_util_random_RandomRange_Float implements silver.util.random.CRandomRange {
  static final common.DecoratedNode context = common.TopNode.singleton;

  public final silver.util.random.CRandom getSuper_silver_util_random_Random() { return new silver.util.random.Isilver_util_random_Random_Float(); }
  public NodeFactory<silver.core.NRandomGen> getMember_randomRange() {
return new common.NodeFactory<silver.core.NRandomGen>() {
  public final silver.core.NRandomGen invoke(final common.OriginContext originCtx, final java.lang.Object[] rangeArgs, final java.lang.Object[] rangeAnnos) {
    // gt(low, high) is the only case rejected, so equal bounds pass; they give a generator that
    // always returns low, because the scale factor high - low is zero.
    return ((Boolean)new silver.core.Isilver_core_Ord_Float().getMember_gt().invoke(originCtx, new java.lang.Object[]{common.Util.demandIndex(rangeArgs, 0), common.Util.demandIndex(rangeArgs, 1)}, null)).booleanValue() ? (silver.core.NRandomGen)common.Util.<silver.core.NRandomGen>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
    // The message is assembled from nested StringCatter pieces, using the Float toString instance
    // for each bound, in the form Empty Float range [low, high].
    return new common.StringCatter(new common.StringCatter("Empty Float range ["), new common.StringCatter((common.StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new java.lang.Object[]{common.Util.demandIndex(rangeArgs, 0)}, null), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new java.lang.Object[]{common.Util.demandIndex(rangeArgs, 1)}, null), new common.StringCatter("]")))));
    }}))) : (silver.core.NRandomGen)new silver.core.Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new java.lang.Object[]{
new common.NodeFactory<Float>() {
  public final Float invoke(final common.OriginContext originCtx, final java.lang.Object[] mapArgs, final java.lang.Object[] mapAnnos) {
    // Maps a base draw x to x * (high - low) + low. For example, with low 2.0, high 5.0 and x 0.5
    // this gives 0.5 * 3.0 + 2.0 = 3.5.
    return ((Float)common.Util.demandIndex(mapArgs, 0) * ((Float)(Float)common.Util.demandIndex(rangeArgs, 1) - (Float)(Float)common.Util.demandIndex(rangeArgs, 0))) + (Float)(Float)common.Util.demandIndex(rangeArgs, 0);
  }

  public final common.TypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float"));
  }

  public final String toString() {
      return "lambda at silver:util:random:Random.sv:57:13";
    }

},new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.util.random.Isilver_util_random_Random_Float().getMember_random();
    }})}, null);
  }

  public final common.TypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Float")));
  }

  public final String toString() {
      return "lambda at silver:util:random:Random.sv:55:16";
    }

}

;
  }
}
