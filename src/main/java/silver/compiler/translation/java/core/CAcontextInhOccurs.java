/*
 * Builds a list-valued collection attribute for a decorated node. It starts from the base
 * contribution and appends each further contribution in order, using the list Semigroup's append.
 */
package silver.compiler.translation.java.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public class CAcontextInhOccurs extends CollectionAttribute {
	public CAcontextInhOccurs(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		ConsCell _result = (ConsCell)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// Left fold: base [x] with pieces [y] and [z,w] gives [x,y,z,w]. With no pieces, the
			// base list is returned unchanged.
			_result = (ConsCell)((NodeFactory)Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(context.originCtx, new Object[] {_result, (ConsCell)getPieces().get(i).eval(context)}, null);
		}
		return _result;
	}
}
