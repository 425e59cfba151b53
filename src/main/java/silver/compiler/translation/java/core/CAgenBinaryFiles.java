/*
 * Evaluates a list collection attribute by joining the base's list with each piece's list. Pieces
 * are joined front to back through the list Semigroup append.
 */
package silver.compiler.translation.java.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public class CAgenBinaryFiles extends CollectionAttribute {
	public CAgenBinaryFiles(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		ConsCell _result = (ConsCell)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// Order is kept: earlier pieces end up nearer the front. Zero pieces means the base
			// result is returned as is.
			_result = (ConsCell)((NodeFactory)Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(context.originCtx, new Object[] {_result, (ConsCell)getPieces().get(i).eval(context)}, null);
		}
		return _result;
	}
}
