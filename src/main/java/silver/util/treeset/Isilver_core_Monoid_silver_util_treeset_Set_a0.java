package silver.util.treeset;

/**
 * Sets form a monoid under union; mempty is the empty set in the order of the given Ord instance.
 */
public class Isilver_core_Monoid_silver_util_treeset_Set_a0 implements silver.core.CMonoid {

	static final common.DecoratedNode context = common.TopNode.singleton;

	public final silver.core.COrd d_silver_core_Ord_a0;

	public Isilver_core_Monoid_silver_util_treeset_Set_a0(final silver.core.COrd d_silver_core_Ord_a0) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}

	@Override
	public final silver.core.CSemigroup getSuper_silver_core_Semigroup() {
		// Union needs no Ord, so the semigroup instance is built without the dictionary.
		return new Isilver_core_Semigroup_silver_util_treeset_Set_a0();
	}

	@Override
	public java.util.TreeSet getMember_mempty() {
		// A new empty set on every call. Because append keeps the order of its first argument,
		// mempty placed first gives the result this Ord.
		return PfromList.invoke(context.originCtx, d_silver_core_Ord_a0, common.ConsCell.nil);
	}

}
