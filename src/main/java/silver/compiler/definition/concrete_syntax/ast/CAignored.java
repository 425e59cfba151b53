/*
 * Computes a Boolean collection attribute as the logical OR of its base and each piece, taken in
 * index order.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAignored extends CollectionAttribute {

	public CAignored(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		Boolean rv = (Boolean) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The OR short-circuits, so once rv is true the remaining pieces are never evaluated.
			rv = (((Boolean) rv) || ((Boolean) (getPieces().get(i)).eval(context)));
		}
		return rv;
	}

}
