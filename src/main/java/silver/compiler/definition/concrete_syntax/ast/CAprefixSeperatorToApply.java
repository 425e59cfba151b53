/*
 * Computes a Maybe-valued collection attribute. Starting from the base contribution, it folds each
 * piece into the result, in index order, through PorElse.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAprefixSeperatorToApply extends CollectionAttribute {

	public CAprefixSeperatorToApply(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		silver.core.NMaybe rv = (silver.core.NMaybe) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running value is the first argument and the piece the second. With zero pieces
			// nothing is combined and the base value comes back unchanged.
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
