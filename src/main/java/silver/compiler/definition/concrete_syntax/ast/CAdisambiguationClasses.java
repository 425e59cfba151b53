/*
 * Computes a list-valued collection attribute. It evaluates the base contribution, then joins each
 * piece onto it in index order using the append member of a Semigroup instance built over
 * Alt_List.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAdisambiguationClasses extends CollectionAttribute {

	public CAdisambiguationClasses(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		common.ConsCell rv = (common.ConsCell) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running list is the first argument and the piece the second, so for pieces p0
			// and p1 the result is append(append(base, p0), p1). With no pieces the base is
			// returned as is.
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
