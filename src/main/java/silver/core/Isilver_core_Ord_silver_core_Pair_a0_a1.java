/*
 * Supplies the Ord instance for Pair from one Ord dictionary per component. Its lte compares the
 * fst components with the first dictionary and the snd components with the second, and returns
 * true only when both comparisons hold. The Eq superclass is assembled from the two dictionaries'
 * Eq superclasses.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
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

public class Isilver_core_Ord_silver_core_Pair_a0_a1 implements COrd {

static final DecoratedNode context = TopNode.singleton;
public final COrd d_silver_core_Ord_a0;
public final COrd d_silver_core_Ord_a1;

public Isilver_core_Ord_silver_core_Pair_a0_a1( COrd d_silver_core_Ord_a0, COrd d_silver_core_Ord_a1 ) {
super();
this.d_silver_core_Ord_a0  = d_silver_core_Ord_a0; 
this.d_silver_core_Ord_a1  = d_silver_core_Ord_a1; 
}


public final CEq getSuper_silver_core_Eq(){
 // Each component's Eq comes from that component's Ord dictionary, in the same a0, a1 order as the
 // constructor.
 return new Isilver_core_Eq_silver_core_Pair_a0_a1(this.d_silver_core_Ord_a0.getSuper_silver_core_Eq(), this.d_silver_core_Ord_a1.getSuper_silver_core_Eq())   ;
}

public NodeFactory<Boolean> getMember_lte(){
 return new NodeFactory<Boolean>(){
 // Each component is passed as a thunk that decorates the argument under the static context and
 // reads its fst or snd attribute, so no decoration happens until a dictionary forces it. Java &&
 // skips the snd comparison when the fst comparison fails. Example: (1,5) vs (2,3) gives 1<=2 true
 // and then 5<=3 false, so the result is false.
 public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {return Util.<Boolean>uncheckedCast(((NodeFactory)(Util.<NodeFactory>uncheckedCast(Isilver_core_Ord_silver_core_Pair_a0_a1.this.d_silver_core_Ord_a0.getMember_lte()))).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return originCtx.attrAccessCopyPoly((((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null)).synthesized(((Init.silver_core_fst__ON__silver_core_Pair))));}}),new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return originCtx.attrAccessCopyPoly((((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null)).synthesized(((Init.silver_core_fst__ON__silver_core_Pair))));}})}, null)) && ((Boolean)((NodeFactory)(Util.<NodeFactory>uncheckedCast(Isilver_core_Ord_silver_core_Pair_a0_a1.this.d_silver_core_Ord_a1.getMember_lte()))).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return originCtx.attrAccessCopyPoly((((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null)).synthesized(((Init.silver_core_snd__ON__silver_core_Pair))));}}),new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return originCtx.attrAccessCopyPoly((((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null)).synthesized(((Init.silver_core_snd__ON__silver_core_Pair))));}})}, null));}

public final TypeRep getType(){
 final VarTypeRep freshTypeVar1 = new VarTypeRep();
 final VarTypeRep freshTypeVar2 = new VarTypeRep();
 // Describes Pair a b -> Pair a b -> Boolean, with two fresh type variables shared by both
 // parameters.
 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar1), freshTypeVar2)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar1), freshTypeVar2)), new BaseTypeRep("Boolean"));}

public final String toString(){
 return "lambda at silver:core:Ord.sv:261:8";}};}


}
