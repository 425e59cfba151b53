/*
 * Collects a list-valued attribute: eval evaluates the base contribution, then folds in each piece
 * in getPieces order with a list append, so a base and pieces p0, p1 yield append(append(base,
 * p0), p1).
 */
package silver.compiler.definition.flow.ast;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAdefTreeContribs extends CollectionAttribute {
	public CAdefTreeContribs(int __idx) { super(__idx); }
	public Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		ConsCell ccol = (ConsCell)getBase().eval(context);
		// With no pieces the loop body never runs and the base list is returned unchanged.
		for(int i=0;i<getPieces().size();i++)
			ccol = (ConsCell)((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, new Object[]{ccol,(ConsCell)getPieces().get(i).eval(context)}, null);
		return ccol;
	}
}
