/*
 * Evaluates a list collection attribute by taking the base list for the node and appending each
 * contributed list after the running result, in the order of the pieces.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class CAcstNormalize extends common.CollectionAttribute {

	public CAcstNormalize(final int lhsPosition) {
		super(lhsPosition);
	}

	@Override
	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		common.ConsCell collateVal;

		collateVal = (common.ConsCell) this.getBase().eval(context);

		// Append each contributed piece onto the base value
		for (int i = 0; i < this.getPieces().size(); i++) {
			// This is a left fold, so base [x] with pieces [y] and [z] gives [x, y, z]. When there
			// are no pieces the loop is skipped and the base list is returned as is.
			collateVal = (common.ConsCell) common.Util.<common.NodeFactory<common.ConsCell>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()).invoke(context.originCtx,
					new Object[]{collateVal, (common.ConsCell) this.getPieces().get(i).eval(context)}, null);
		}

		return collateVal;
	}
}
