/*
 * Evaluates a list-valued collection attribute on a decorated node. It starts from the base
 * contribution, or from the node's default for this index when no base is set, and then appends
 * each contributed piece in list order.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAappLexicalTyVarKinds extends CollectionAttribute {

	public CAappLexicalTyVarKinds(int ndx) {
		super(ndx);
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// The default is looked up on the undecorated node by this attribute's own index.
		ConsCell result = (ConsCell) (getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// The running result is the left operand, so a start of [a] with pieces [b] then [c]
			// yields [a,b,c].
			result = (ConsCell) (((NodeFactory<Object>)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(context.originCtx, new Object[] { (Object) result, (Object) (ConsCell) getPieces().get(i).eval(context) }, null));
		}
		return result;
	}

}
