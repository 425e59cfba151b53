/*
 * Produces a collection attribute's list by evaluating the base and then appending each piece's
 * evaluated list in ascending index order, so the result is the base followed by the pieces'
 * contributions.
 */
package silver.compiler.definition.flow.ast;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAlocalInhTreeContribs extends CollectionAttribute {
	public CAlocalInhTreeContribs(int __idx) { super(__idx); }
	public Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		ConsCell ccol = (ConsCell)getBase().eval(context);
		// A piece whose value is not a ConsCell fails with ClassCastException at the cast, before
		// append is reached.
		for(int i=0;i<getPieces().size();i++)
			ccol = (ConsCell)((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, new Object[]{ccol,(ConsCell)getPieces().get(i).eval(context)}, null);
		return ccol;
	}
}
