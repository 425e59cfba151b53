/*
 * Evaluates a string-valued collection attribute: the base's StringCatter, then each piece
 * appended in sequence through the String Semigroup.
 */
package silver.compiler.translation.java.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;

public class CAinitProd extends CollectionAttribute {
	public CAinitProd(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		StringCatter _result = (StringCatter)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// Without pieces the loop does nothing, and the base value alone is returned.
			_result = (StringCatter)(new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(context.originCtx, new Object[] {_result, (StringCatter)getPieces().get(i).eval(context)}, null);
		}
		return _result;
	}
}
