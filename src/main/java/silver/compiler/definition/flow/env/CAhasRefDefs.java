/*
 * Evaluates a Boolean collection attribute as the OR of its base value and every contributed
 * piece, so it is true when any one of them is true.
 */
package silver.compiler.definition.flow.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

public class CAhasRefDefs extends CollectionAttribute {

	public CAhasRefDefs(final int index) {
		super(index);
	}

	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		Boolean result = ((Boolean)getBase().eval(context));

		for(int i = 0; i < getPieces().size(); i++) {
			// Because || short-circuits, once result is true the remaining pieces are never
			// evaluated. With no pieces, the base value is returned.
			result = ((result) || ((Boolean)((Lazy)(getPieces().get(i))).eval(context)));
		}

		return result;
	}
}
