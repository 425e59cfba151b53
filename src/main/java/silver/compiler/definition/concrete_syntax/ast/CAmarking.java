package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

/**
 * Computes a Boolean collection attribute as the OR of its base value and each piece, in index
 * order.
 */
public  class CAmarking extends CollectionAttribute {

	public CAmarking(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		Boolean rv = (Boolean) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// Short-circuit OR: after rv becomes true, later pieces are skipped and never
			// evaluated.
			rv = (((Boolean) rv) || ((Boolean) (getPieces().get(i)).eval(context)));
		}
		return rv;
	}

}
