/*
 * Computes a string-valued collection attribute by appending each piece, in index order, onto the
 * base. It uses the append member of the String Semigroup instance.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;

public  class CAlexerClassRefDcls extends CollectionAttribute {

	public CAlexerClassRefDcls(final int index) {
		super(index);
	}

	public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		common.StringCatter rv = (common.StringCatter) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running text goes first and the piece second, so base "a" with pieces "b" and
			// "c" yields append(append("a", "b"), "c"). With no pieces the base is returned.
			rv = (common.StringCatter)(
				(new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(
					context.originCtx,
					new Object[] {rv, (common.StringCatter)(getPieces().get(i)).eval(context)},
					null
				)
			);
		}
		return rv;
	}

}
