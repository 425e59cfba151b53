/*
 * Computes a list-valued collection attribute on a decorated node by evaluating the base
 * contribution and appending each piece's list after the accumulated result.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

public class CAuniqueSignificantExpression extends
		CollectionAttribute {
	public CAuniqueSignificantExpression(final int count) {
		super(count);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

		ConsCell result = (ConsCell) getBase().eval(context);

		// Every piece is evaluated against the same context; with pieces p0 and p1 the value is
		// append(append(base, p0), p1).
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
