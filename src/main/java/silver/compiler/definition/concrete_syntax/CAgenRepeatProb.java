/*
 * Builds a Maybe-valued collection attribute by passing the base value and then each contributed
 * piece through orElse, in index order.
 */
package silver.compiler.definition.concrete_syntax;

public class CAgenRepeatProb extends common.CollectionAttribute {
	public CAgenRepeatProb(final int id) { super(id); }
	@Override
	public Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		silver.core.NMaybe val = ((silver.core.NMaybe)(getBase().eval(context)));
		for(int i = 0; i < getPieces().size(); i++) {
			// The running value stays the left argument, so base b with pieces p0 and p1 gives
			// orElse(orElse(b, p0), p1).
			val = ((silver.core.NMaybe)(silver.core.PorElse.factory.invoke(context.originCtx, new Object[] {val, ((((silver.core.NMaybe)(getPieces().get(i).eval(context)))))}, null)));
		}
		return val;
	}
}
