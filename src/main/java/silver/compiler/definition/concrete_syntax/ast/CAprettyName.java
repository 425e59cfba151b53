/*
 * Computes a Maybe-valued collection attribute. It evaluates the base contribution, then folds
 * each piece into it in index order through PorElse.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAprettyName extends CollectionAttribute {

	public CAprettyName(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		silver.core.NMaybe rv = (silver.core.NMaybe) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running value is passed first and each piece second. An empty piece list means
			// the base is returned without any combining.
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
