/*
 * Computes a Maybe-valued collection attribute by evaluating the base contribution and combining
 * each piece into it, in index order, through PorElse.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAopPrecedence extends CollectionAttribute {

	public CAopPrecedence(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		silver.core.NMaybe rv = (silver.core.NMaybe) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The accumulated value is passed first and the new piece second. If there are no
			// pieces, the base is returned without any PorElse call.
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
