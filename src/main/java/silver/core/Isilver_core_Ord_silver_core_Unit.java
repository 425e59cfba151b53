/*
 * Supplies the Ord instance for Unit, whose compare ignores both arguments and always returns 0,
 * because any two Unit values are equal. Its Eq superclass is the Unit Eq instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;

public class Isilver_core_Ord_silver_core_Unit implements COrd {

static final DecoratedNode context = TopNode.singleton;

public Isilver_core_Ord_silver_core_Unit() {
super();

}


public final CEq getSuper_silver_core_Eq(){
 return new Isilver_core_Eq_silver_core_Unit()   ;
}

public NodeFactory<Integer> getMember_compare(){
 return new NodeFactory<Integer>(){
 // args is never read, so neither argument is ever forced.
 public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {return 0;}

public final TypeRep getType(){
 // Describes Unit -> Unit -> Integer.
 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));}

public final String toString(){
 return "lambda at silver:core:Ord.sv:275:12";}};}


}
