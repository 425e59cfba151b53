/*
 * Computes the list value of a collection attribute: evaluate the base on the given node, then,
 * for every piece in index order, evaluate it there and append it to the list built so far.
 */
package silver.compiler.definition.flow.ast;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAprodGraphContribs extends CollectionAttribute {
	public CAprodGraphContribs(int __idx) { super(__idx); }
	public Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		ConsCell ccol = (ConsCell)getBase().eval(context);
		// When getPieces is empty the base list is returned without ever fetching the append
		// member.
		for(int i=0;i<getPieces().size();i++)
			ccol = (ConsCell)((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, new Object[]{ccol,(ConsCell)getPieces().get(i).eval(context)}, null);
		return ccol;
	}
}
