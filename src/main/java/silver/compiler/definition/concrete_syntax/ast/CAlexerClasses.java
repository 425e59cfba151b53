package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

/**
 * Computes a list-valued collection attribute. It evaluates the base contribution, then appends
 * every piece in index order via the append member of a Semigroup instance over Alt_List.
 */
public  class CAlexerClasses extends CollectionAttribute {

	public CAlexerClasses(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		common.ConsCell rv = (common.ConsCell) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running list is the first argument, so pieces p0 and p1 give append(append(base,
			// p0), p1). With no pieces the result is just the base.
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
