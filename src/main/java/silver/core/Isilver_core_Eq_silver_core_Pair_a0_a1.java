/*
 * Equality and inequality for Pair values, built from the instances for the first and second
 * components passed to the constructor. getMember_eq compares fst with fst and snd with snd and
 * joins the results with &&. getMember_neq uses the component neq members and joins them with ||.
 * Each component is read by decorating an argument with the top-level context and taking its
 * synthesized fst or snd attribute through originCtx.attrAccessCopyPoly. The read sits inside a
 * Thunk that is forced only when the component instance needs it.
 */
package silver.core;

@SuppressWarnings("all")
public class Isilver_core_Eq_silver_core_Pair_a0_a1 implements silver.core.CEq  {
/**
 * Instance that compares the first components of the two pairs.
 */
public final silver.core.CEq d_silver_core_Eq_a0;
/**
 * Instance that compares the second components of the two pairs.
 */
public final silver.core.CEq d_silver_core_Eq_a1;
public Isilver_core_Eq_silver_core_Pair_a0_a1(final silver.core.CEq d_silver_core_Eq_a0,final silver.core.CEq d_silver_core_Eq_a1){
this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;this.d_silver_core_Eq_a1 = d_silver_core_Eq_a1;}
/**
 * Shared root context against which both pair arguments are decorated.
 */
static final common.DecoratedNode context = common.TopNode.singleton;




@Override
public common.NodeFactory<java.lang.Boolean> getMember_eq(){
// Component instances are copied into final locals so the anonymous factory can capture them.
final silver.core.CEq eqA__ON__silver_core_Pair = this.d_silver_core_Eq_a0;
final silver.core.CEq eqB__ON__silver_core_Pair = this.d_silver_core_Eq_a1;
 return new common.NodeFactory<java.lang.Boolean>() {
  @Override
  public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotation){
    // Short-circuits with &&: if the first components differ, eqB is never called and no snd thunk
    // is built. For example, (1, a) against (2, a) returns false after one comparison.
    return (Boolean)common.Util.<Boolean>uncheckedCast(((common.NodeFactory)eqA__ON__silver_core_Pair.getMember_eq())
        .invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

        @Override
        public final Object eval() {
          // Decorates the first pair, reads its synthesized fst, and passes the value through
          // originCtx.attrAccessCopyPoly before the component instance sees it.
          return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
        }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

          @Override
          public final Object eval() {
            return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 1)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
          }
        })}, null)) && (Boolean)common.Util.<Boolean>uncheckedCast(((common.NodeFactory)eqB__ON__silver_core_Pair.getMember_eq())
            .invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

            @Override
            public final Object eval() {
              // Same read for the snd attribute, reached only after the first components compared
              // equal.
              return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
            }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

              @Override
              public final Object eval() {
                return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 1)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
              }
            })}, null));
}
@Override
public final common.TypeRep getType(){
    common.TypeRep typeVarA = new common.VarTypeRep();
    common.TypeRep typeVarB = new common.VarTypeRep();
    // Two separate type variables, each reused on both arguments: the two pairs must share
    // component types, but fst and snd may differ from each other.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), typeVarA), typeVarB)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), typeVarA), typeVarB)), new common.BaseTypeRep("Boolean"));
}
@Override
public final String toString(){
  return "lambda at silver:core:Eq.sv:172:7";
}
}
;
}
@Override
public common.NodeFactory<java.lang.Boolean> getMember_neq(){
// Same captured instances as the equality factory, here used for their neq members.
final silver.core.CEq eqA__ON__silver_core_Pair = this.d_silver_core_Eq_a0;
final silver.core.CEq eqB__ON__silver_core_Pair = this.d_silver_core_Eq_a1;
 return new common.NodeFactory<java.lang.Boolean>() {
  @Override
  public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotation){
    // Inequality holds when either component differs; || stops after the first components if they
    // already differ. For example, (1, a) against (2, b) returns true without comparing snd.
    return (Boolean)common.Util.<Boolean>uncheckedCast(((common.NodeFactory)eqA__ON__silver_core_Pair.getMember_neq())
        .invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

        @Override
        public final Object eval() {
          return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
        }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

          @Override
          public final Object eval() {
            return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 1)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
          }
        })}, null)) || (Boolean)common.Util.<Boolean>uncheckedCast(((common.NodeFactory)eqB__ON__silver_core_Pair.getMember_neq())
            .invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

            @Override
            public final Object eval() {
              return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
            }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

              @Override
              public final Object eval() {
                return originCtx.<Object>attrAccessCopyPoly(((common.Decorable)common.Util.<Object>demandIndex(args, 1)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
              }
            })}, null));
}
@Override
public final common.TypeRep getType(){
    common.TypeRep typeVarA = new common.VarTypeRep();
    common.TypeRep typeVarB = new common.VarTypeRep();
    // Same Pair-to-Pair-to-Boolean shape as the equality factory, with fresh type variables per
    // call.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), typeVarA), typeVarB)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), typeVarA), typeVarB)), new common.BaseTypeRep("Boolean"));
}
@Override
public final String toString(){
  return "lambda at silver:core:Eq.sv:173:8";
}
}
;
}}
