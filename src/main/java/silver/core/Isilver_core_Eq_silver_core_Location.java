/*
 * Equality for Location values: two locations are equal when their filename strings match and
 * their line and column integers match. Each part is compared by the String or Integer equality
 * instance. The factory returned by getMember_eq gets both locations in args and decorates each
 * with the shared top-level context to read the synthesized filename, line and column attributes.
 * Each read is wrapped in a Thunk, so it runs only when the delegated comparison forces it.
 */
package silver.core;

@SuppressWarnings("all")
public class Isilver_core_Eq_silver_core_Location implements silver.core.CEq  {
/**
 * Shared root decoration context; every argument is decorated against it, so attribute reads see
 * no parent tree.
 */
static final common.DecoratedNode context = common.TopNode.singleton;




@Override
public common.NodeFactory<java.lang.Boolean> getMember_eq(){
 return new common.NodeFactory<java.lang.Boolean>() {
  @Override
  public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotation){
    return (Boolean)((common.NodeFactory<java.lang.Boolean>)(new silver.core.Isilver_core_Eq_String())
        .getMember_eq()).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

        @Override
        public final Object eval() {
          // Decorates the first argument and reads its filename; this runs only when the String
          // equality forces the thunk.
          return ((common.Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
        }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

          @Override
          public final Object eval() {
            return ((common.Decorable)common.Util.<Object>demandIndex(args, 1)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
          }
        })}, null) && (Boolean)((common.NodeFactory<java.lang.Boolean>)(new silver.core.Isilver_core_Eq_Integer())
            .getMember_eq()).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

            @Override
            public final Object eval() {
              return ((common.Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
            }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

              @Override
              public final Object eval() {
                return ((common.Decorable)common.Util.<Object>demandIndex(args, 1)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
              }
            })}, null) && (Boolean)((common.NodeFactory<java.lang.Boolean>)(new silver.core.Isilver_core_Eq_Integer())
                .getMember_eq()).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

                @Override
                public final Object eval() {
                  return ((common.Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
                }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()   {

                  @Override
                  public final Object eval() {
                    return ((common.Decorable)common.Util.<Object>demandIndex(args, 1)).decorate(context, (common.Lazy[])null).<Object>synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
                  }
                })}, null);
  }
  @Override
  public final common.TypeRep getType(){
    // Describes the factory as a two-argument function from Location and Location to Boolean.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("Boolean"));
  }
  @Override
  public final String toString(){
    return "lambda at silver:core:Eq.sv:190:7";
  }
}
;
}}
