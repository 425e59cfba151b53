/*
 * Evaluates a list collection attribute whose base may be absent, appending each contribution's
 * list after the base list or after nil.
 */
package silver.compiler.extension.doc.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;

public class CAupDocConfig extends CollectionAttribute {
	public CAupDocConfig(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// A production with contributions (<-) only starts from the empty list.
		ConsCell result = getBase() == null ? ConsCell.nil : (ConsCell)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++)
			result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
		return result;
	}
}
