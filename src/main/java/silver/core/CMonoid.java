/*
 * Describes a monoid through its semigroup superclass and an identity value. concat is derived
 * from those two by partially applying foldr.
 */
package silver.core;

import common.Thunk;

/** The Monoid concept. */
public interface CMonoid {
	default CMonoid currentInstance() {
		return this;
	}

	public CSemigroup getSuper_silver_core_Semigroup();
	public Object getMember_mempty();

	default common.NodeFactory<? extends Object> getMember_concat() {
		common.DecoratedNode envTree = common.TopNode.singleton;
		// Fills foldr's argument positions 0 and 1 with thunks for the semigroup's append and for
		// mempty, so neither is looked up until foldr demands it; the returned factory still needs
		// foldr's remaining argument.
		return Pfoldr.factory.invokePartial(new int[] {0,1}, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
			public Object eval() {
				return common.Util.<Object>uncheckedCast(CMonoid.this.currentInstance().getSuper_silver_core_Semigroup().getMember_append());
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			public Object eval() {
				return common.Util.<Object>uncheckedCast(CMonoid.this.currentInstance().getMember_mempty());
			}
		})});
	}
}
