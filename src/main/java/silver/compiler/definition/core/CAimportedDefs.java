/*
 * Builds a list-valued collection attribute on a decorated node: it evaluates the base
 * contribution, then joins each piece's list onto the end using the list Semigroup's append.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

public class CAimportedDefs extends CollectionAttribute {
	public CAimportedDefs(final int count) {
		super(count);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

		ConsCell result = (ConsCell) getBase().eval(context);

		// Each pass evaluates one piece and replaces result, so the base always stays leftmost and
		// the pieces follow in index order.
		for (int i = 0; i < getPieces().size(); ++i)
			result = (ConsCell) ((common.NodeFactory) common.Util
					.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(
							new silver.core.Isilver_core_Alt_List())
							.getMember_append()))
					.invoke(
							context.originCtx,
							new Object[] {
									result,
									(ConsCell) getPieces().get(i)
											.eval(context) }, null);
		return result;
	}
}
