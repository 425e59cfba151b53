/*
 * Evaluates a collection attribute whose value is a list. The first element source is the base, or
 * the default for this index when no base is set, and each piece's list is concatenated after it
 * in turn.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAlexicalTypeVariables extends CollectionAttribute {

	public CAlexicalTypeVariables(int ndx) {
		super(ndx);
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Fallback order: base contribution first, then the undecorated node's default at this
		// attribute index.
		ConsCell result = (ConsCell) (getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// For example, a start of [] and pieces [x] and [y,z] gives [x] and then [x,y,z].
			result = (ConsCell) (((NodeFactory<Object>)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(context.originCtx, new Object[] { (Object) result, (Object) (ConsCell) getPieces().get(i).eval(context) }, null));
		}
		return result;
	}

}
