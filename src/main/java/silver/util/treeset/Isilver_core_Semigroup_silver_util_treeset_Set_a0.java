package silver.util.treeset;

/**
 * Sets form a semigroup under union. The sets carry their own order, so no Ord instance is needed.
 */
public class Isilver_core_Semigroup_silver_util_treeset_Set_a0 implements silver.core.CSemigroup {

	static final common.DecoratedNode context = common.TopNode.singleton;

	public Isilver_core_Semigroup_silver_util_treeset_Set_a0() {
	}

	@Override
	public common.NodeFactory<java.util.TreeSet> getMember_append() {
		// A new factory on each call. It holds no state.
		return new common.NodeFactory<java.util.TreeSet>() {
			@Override
			@SuppressWarnings("unchecked")
			public final java.util.TreeSet invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A new set with the order of the first; neither argument is changed.
				final java.util.TreeSet<Object> result = new java.util.TreeSet<Object>((java.util.TreeSet<Object>)common.Util.demandIndex(args, 0));
				// addAll goes through the first set's comparator. An element of the second set
				// that this order finds equal to one already present is dropped, and the first
				// set's element stays.
				result.addAll((java.util.TreeSet<Object>)common.Util.demandIndex(args, 1));
				return result;
			}

			@Override
			public final common.TypeRep getType() {
				final common.VarTypeRep tv_a = new common.VarTypeRep();
				// The type Set<a> -> Set<a> -> Set<a>.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), tv_a));
			}

			@Override
			public final String toString() {
				// The function is reported as union, not append.
				return "silver:util:treeset:union";
			}
		};
	}

}
