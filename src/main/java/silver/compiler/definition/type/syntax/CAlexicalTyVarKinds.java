/*
 * Gives the value of a list collection attribute for one decorated node. It evaluates a starting
 * contribution and then extends it by appending every piece's list, one at a time and in index
 * order.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAlexicalTyVarKinds extends CollectionAttribute {

	public CAlexicalTyVarKinds(int ndx) {
		super(ndx);
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// The starting contribution is the base when present, or the default synthesized value
		// registered under this index.
		ConsCell result = (ConsCell) (getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// Passing the result first keeps the existing elements ahead of the piece's elements
			// on every iteration.
			result = (ConsCell) (((NodeFactory<Object>)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(context.originCtx, new Object[] { (Object) result, (Object) (ConsCell) getPieces().get(i).eval(context) }, null));
		}
		return result;
	}

}
