/*
 * Produces this collection attribute's list by evaluating a starting list in the node's context
 * and then folding every piece onto it with list append. Later pieces end up after earlier ones.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAerrorsKindStar extends CollectionAttribute {

	public CAerrorsKindStar(int ndx) {
		super(ndx);
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Without a base contribution, the node's default synthesized entry for this index
		// supplies the starting value.
		ConsCell result = (ConsCell) (getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// Each pass builds an append function from the list Semigroup instance and applies it
			// to the current result and the piece's list.
			result = (ConsCell) (((NodeFactory<Object>)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(context.originCtx, new Object[] { (Object) result, (Object) (ConsCell) getPieces().get(i).eval(context) }, null));
		}
		return result;
	}

}
