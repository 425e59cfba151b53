/*
 * Evaluates a Maybe-valued collection attribute on a decorated node by folding the base value and
 * each piece's value through orElse.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.DecoratedNode;

public class CAjarName extends CollectionAttribute {
	public CAjarName(final int count) {
		super(count);
	}
	@Override
	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

		silver.core.NMaybe result = (silver.core.NMaybe) getBase().eval(
				context);

		// The fold runs left to right, so pieces p0 and p1 give orElse(orElse(base, p0), p1).
		for (int i = 0; i < getPieces().size(); ++i)
			result = (silver.core.NMaybe) silver.core.PorElse.factory
					.invoke(
							context.originCtx,
							new Object[] {
									result,
									(silver.core.NMaybe) getPieces().get(i)
											.eval(context) }, null);
		return result;
	}
}
