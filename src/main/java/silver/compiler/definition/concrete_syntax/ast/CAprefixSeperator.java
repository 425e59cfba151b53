/*
 * Computes a Maybe-valued collection attribute. It evaluates the base contribution and folds each
 * piece into it, in index order, through PorElse.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAprefixSeperator extends CollectionAttribute {

	public CAprefixSeperator(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		silver.core.NMaybe rv = (silver.core.NMaybe) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The accumulated value stays the left argument of every call. When there are no
			// pieces, the loop is skipped and the base is returned directly.
			rv = (silver.core.NMaybe)(
				silver.core.PorElse.factory.invoke(
					context.originCtx,
					new Object[] {rv, (silver.core.NMaybe)(getPieces().get(i)).eval(context)},
					null
				)
			);
		}
		return rv;
	}

}
