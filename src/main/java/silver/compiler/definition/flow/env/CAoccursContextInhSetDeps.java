/*
 * Evaluates a list-valued collection attribute by starting from its base list and appending each
 * contributed piece, using the append of the Semigroup instance for lists.
 */
package silver.compiler.definition.flow.env;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAoccursContextInhSetDeps extends CollectionAttribute {

	public CAoccursContextInhSetDeps(final int index) {
		super(index);
	}

	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		ConsCell result = ((ConsCell)getBase().eval(context));

		for(int i = 0; i < getPieces().size(); i++) {
			// Pieces are folded in index order, so base [a] with pieces [b] and [c] yields [a, b,
			// c]. With no pieces, the base list is returned unchanged, as the result.
			result = ((ConsCell)((NodeFactory)Util.uncheckedCast(((Isilver_core_Semigroup_a0_a1)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()))).getMember_append())).invoke(context.originCtx, new Object[]{result, ((ConsCell)((Lazy)(getPieces().get(i))).eval(context))}, null));
		}

		return result;
	}
}
