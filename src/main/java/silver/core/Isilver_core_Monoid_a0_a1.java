package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Monoid instance built from a Plus instance: append is the Plus's alt, through the Semigroup
 * instance built from its Alt, and mempty is its empty container.
 */
public class Isilver_core_Monoid_a0_a1 implements CMonoid {
	static final DecoratedNode context = TopNode.singleton;
	public final CPlus d_silver_core_Plus_a0;

	public Isilver_core_Monoid_a0_a1(final CPlus d_silver_core_Plus_a0) {
		super();
		this.d_silver_core_Plus_a0 = d_silver_core_Plus_a0;
	}

	/**
	 * Rebuilt on every call from the Plus's Alt, so append is exactly that Alt's alt.
	 */
	@Override
	public final CSemigroup getSuper_silver_core_Semigroup() {
		return new Isilver_core_Semigroup_a0_a1(this.d_silver_core_Plus_a0.getSuper_silver_core_Alt());
	}

	/**
	 * With the list Plus, mempty is the shared ConsCell.nil.
	 */
	@Override
	public Object getMember_mempty() {
		return this.d_silver_core_Plus_a0.getMember_empty();
	}
}
