/*
 * Produces a list-valued collection attribute for a decorated node by taking the base list and
 * appending every piece's list in turn with the Alt_List-derived Semigroup append.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

public class CAimportedOccursDefs extends CollectionAttribute {
	public CAimportedOccursDefs(final int count) {
		super(count);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

		ConsCell result = (ConsCell) getBase().eval(context);

		// With zero pieces the base is returned unchanged; otherwise the result is the left fold
		// of base, p0, p1 and so on under that append.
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
