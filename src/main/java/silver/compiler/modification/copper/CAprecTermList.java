/*
 * Produces a collection attribute's list value: the base equation is evaluated first, then every
 * piece is evaluated in the same context and merged into the result with the append member of the
 * Semigroup built over Alt_List.
 */
package silver.compiler.modification.copper;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAprecTermList extends CollectionAttribute {
	public CAprecTermList(int i) {
		super(i);
	}

	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		ConsCell result = (ConsCell)(getBase().eval(context));
		for (int i = 0; i < getPieces().size(); ++i) {
			// Pieces are merged in index order with the accumulator on the left, so two pieces p0
			// and p1 over base b give append(append(b, p0), p1); an empty piece list returns b.
			result = (ConsCell)
				((Util.<NodeFactory<ConsCell>>uncheckedCast(
					((Isilver_core_Semigroup_a0_a1)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()))).
					getMember_append())).
					invoke(context.originCtx, new Object[]{
						result,
						((ConsCell)(((Lazy)(
														getPieces().get(i))).eval(context)))
					}, null));
		}
		return result;
	}
}
