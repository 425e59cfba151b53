/*
 * Computes a Maybe-valued collection attribute. It starts from the base contribution and folds in
 * each piece, in index order, through PorElse.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAopAssociation extends CollectionAttribute {

	public CAopAssociation(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		silver.core.NMaybe rv = (silver.core.NMaybe) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running value is always the left argument and the piece the right. With an empty
			// piece list the base value is returned unchanged.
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
