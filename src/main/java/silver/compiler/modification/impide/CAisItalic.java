/*
 * Computes a Boolean collection attribute by ORing its base value with each contributed piece, in
 * list order.
 */
package silver.compiler.modification.impide;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

public class CAisItalic extends CollectionAttribute {
	public CAisItalic(int attributeIndex) {
		super(attributeIndex);
	}
	public java.lang.Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		Boolean result;
		boolean mergeResult;
		// The base is evaluated first and alone decides the result when there are no pieces.
		mergeResult = ((Boolean) getBase().eval(context)).booleanValue();
		for (int i = 0; i < getPieces().size(); ++i) {
			// Because || short-circuits, pieces after the first true value are skipped
			// unevaluated.
			mergeResult = mergeResult || ((Boolean)((Lazy) getPieces().get(i)).eval(context)).booleanValue();
		} result = mergeResult;
		return result;
	}
}
