/*
 * Supplies the Bind operation for lists by delegating to flatMap with a Monoid built from the list
 * Plus instance, and takes its Apply superclass from the list Apply instance.
 */
package silver.core;

public class Isilver_core_Bind_List implements silver.core.CBind   {

			static final common.DecoratedNode context = common.TopNode.singleton;

			public Isilver_core_Bind_List() {
				super();
		}

				public final silver.core.CApply getSuper_silver_core_Apply() {
			// General dictionary creation.
			return new silver.core.Isilver_core_Apply_List();
		}

					public common.NodeFactory<common.ConsCell> getMember_bind() {
			return new common.NodeFactory<common.ConsCell>() {
				@Override public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// bind receives the list first and the function second, while flatMap takes
					// the function first, so the two arguments are swapped; the Monoid lets
					// flatMap combine the lists each element yields, e.g. bind([1,2], x -> [x,x])
					// gives [1,1,2,2].
					return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), common.Util.demandIndex(args, 1), common.Util.demandIndex(args, 0)));
				}

				@Override
				public final common.TypeRep getType() {
					common.VarTypeRep typeVar1 = new common.VarTypeRep();
					common.VarTypeRep typeVar2 = new common.VarTypeRep();


					return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar1)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar1), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar2))), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar2));
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:List.sv:19:9";
				}
			};
		}
}
