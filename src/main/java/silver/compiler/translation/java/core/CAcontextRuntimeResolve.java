/*
 * Builds a string collection attribute for a decorated node. It takes the base contribution's
 * StringCatter and concatenates every piece onto it, in index order.
 */
package silver.compiler.translation.java.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;

public class CAcontextRuntimeResolve extends CollectionAttribute {
	public CAcontextRuntimeResolve(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		StringCatter _result = (StringCatter)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// Base "a" with pieces "b" and "c" yields "abc". A piece that evaluates to something
			// other than a StringCatter throws ClassCastException.
			_result = (StringCatter)(new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(context.originCtx, new Object[] {_result, (StringCatter)getPieces().get(i).eval(context)}, null);
		}
		return _result;
	}
}
