/*
 * Combines the contributions to one collection attribute into a single list. The base value, or
 * the node default when there is no base, comes first, and the pieces follow in their stored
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

public class CAerrorsTyVars extends CollectionAttribute {

	public CAerrorsTyVars(int ndx) {
		super(ndx);
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// A non-null base always takes priority over the node's default for this index.
		ConsCell result = (ConsCell) (getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context);
		for (int i = 0; i < getPieces().size(); i++) {
			// With no pieces the loop does not run and the starting list is returned unchanged;
			// otherwise each piece is appended after the lists before it.
			result = (ConsCell) (((NodeFactory<Object>)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(context.originCtx, new Object[] { (Object) result, (Object) (ConsCell) getPieces().get(i).eval(context) }, null));
		}
		return result;
	}

}
