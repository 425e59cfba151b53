/*
 * Builds a list-valued collection attribute by evaluating the base and appending every piece's
 * list after it in the order the pieces were added. Base [x] with one piece [y, z] gives [x, y,
 * z]; with zero pieces the base is the result.
 */
package silver.compiler.definition.flow.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CArefList extends CollectionAttribute {


	public   CArefList(int index) {
		super(index);
	}

	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		ConsCell result = (ConsCell)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running result is always the left operand, which keeps the pieces in order.
			result = (ConsCell)((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(context.originCtx, new Object[] {result, ((ConsCell)((Lazy)getPieces().get(i)).eval(context)) }, null);
		}
		return result;
	}
}
