/*
 * Evaluates a TreeSet-valued collection attribute on a decorated node, merging the base set with
 * every piece's set through the append of the Set Semigroup instance.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.DecoratedNode;

import java.util.TreeSet;

public class CAfreeVars extends CollectionAttribute {
	public CAfreeVars(final int count) {
		super(count);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

		TreeSet<Object> result = (TreeSet<Object>) getBase().eval(context);

		// The fold runs left in index order, so two pieces give append(append(base, p0), p1); with
		// no pieces the base set itself is returned.
		for (int i = 0; i < getPieces().size(); ++i)
			result = (TreeSet<Object>) ((common.NodeFactory) common.Util
					.uncheckedCast(new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0()
							.getMember_append()))
					.invoke(
							context.originCtx,
							new Object[] {
									result,
									(TreeSet<Object>) getPieces().get(i)
											.eval(context) }, null);
		return result;
	}
}
