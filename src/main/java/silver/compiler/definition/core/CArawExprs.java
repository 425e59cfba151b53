/*
 * Evaluates a list-valued collection attribute on a decorated node, taking the base contribution
 * first and then appending every piece in index order with the Alt_List-based Semigroup append.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

public class CArawExprs extends CollectionAttribute {
	public CArawExprs(final int count) {
		super(count);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

		ConsCell result = (ConsCell) getBase().eval(context);

		// A new Semigroup instance is built on each pass; only its append member is used, cast to
		// NodeFactory and invoked on two lists.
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
