/*
 * Evaluates a list collection attribute, starting from the base list, or from nil when there is no
 * base. Each contribution is joined on through the append member of a Semigroup instance built
 * over the List Alt instance.
 */
package silver.compiler.extension.doc.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAdocErrors extends CollectionAttribute {
	public CAdocErrors(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// A production with contributions (<-) only starts from the empty list.
		ConsCell result = getBase() == null ? ConsCell.nil : (ConsCell)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++)
			result = (ConsCell)Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(context.originCtx, new Object[]{result, (ConsCell)getPieces().get(i).eval(context)}, null);
		return result;
	}
}
