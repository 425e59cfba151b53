/*
 * Computes a string collection attribute: it evaluates the base value on the node, then joins each
 * contributed piece onto the end, in list order.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class CAacode extends common.CollectionAttribute {

	public CAacode(final int lhsPosition) {
		super(lhsPosition);
	}

	@Override
	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		common.StringCatter collateVal;

		collateVal = (common.StringCatter) this.getBase().eval(context);

		// Append each contributed piece onto the base value
		for (int i = 0; i < this.getPieces().size(); i++) {
			// The running value is fed back each time, so base "a" with pieces "b" and "c" gives
			// "abc"; with no pieces the base comes back unchanged.
			collateVal = (common.StringCatter) new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(context.originCtx,
					new Object[]{collateVal, (common.StringCatter) this.getPieces().get(i).eval(context)}, null);
		}

		return collateVal;
	}
}
