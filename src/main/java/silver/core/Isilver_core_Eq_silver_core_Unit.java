/*
 * Equality for Unit: the factory from getMember_eq returns true for every call, without reading or
 * forcing either argument.
 */
package silver.core;

@SuppressWarnings("all")
public class Isilver_core_Eq_silver_core_Unit implements silver.core.CEq  {
static final common.DecoratedNode context = common.TopNode.singleton;




@Override
public common.NodeFactory<java.lang.Boolean> getMember_eq(){
 return new common.NodeFactory<java.lang.Boolean>() {
@Override
  public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotation){
    // args is never inspected, so any thunks passed in stay unevaluated.
    return (Boolean)true;
  }@Override
public final common.TypeRep getType(){
    // Typed as a two-argument function from Unit and Unit to Boolean.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("Boolean"));
}@Override
public final String toString(){
  return "lambda at silver:core:Eq.sv:186:7";
}
}
;
}}
