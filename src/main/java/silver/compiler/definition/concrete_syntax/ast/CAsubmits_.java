/*
 * Computes a list-valued collection attribute. It evaluates the base contribution and appends
 * every piece in index order, using the append member of a Semigroup instance built over Alt_List.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAsubmits_ extends CollectionAttribute {

	public CAsubmits_(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		common.ConsCell rv = (common.ConsCell) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running list is passed first, so for pieces p0 and p1 the result is
			// append(append(base, p0), p1). Zero pieces return the base unchanged.
			rv = (common.ConsCell)(
				((common.NodeFactory) common.Util.uncheckedCast(
					(new silver.core.Isilver_core_Semigroup_a0_a1(
						new silver.core.Isilver_core_Alt_List()
					)).getMember_append()
				)).invoke(
					context.originCtx,
					new Object[] {rv, (common.ConsCell)(getPieces().get(i)).eval(context)},
					null
				)
			);
		}
		return rv;
	}

}
