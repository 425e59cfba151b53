/*
 * Evaluates a list-valued collection attribute by starting from the base value, or from the
 * default synthesized equation when no base exists, and then merging each piece into it in order
 * with PsetUnionTyVars.factory.
 */
package silver.compiler.definition.type;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import java.util.List;

public class CAfreeSkolemVars extends common.CollectionAttribute {

public CAfreeSkolemVars (final int attr) { super(attr); }

	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		final List<Lazy> pieceLazys = getPieces();
		ConsCell lastValue = (ConsCell)(getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context);
		for(int i=0, count=pieceLazys.size(); i<count; i++) {
		  // Pieces are folded left to right, so every piece is evaluated once and joined to the
		  // running result; an empty piece list returns the base value unchanged.
		  lastValue = (ConsCell)PsetUnionTyVars.factory.
		  invoke(context.originCtx, new Object[]{lastValue, (ConsCell)pieceLazys.get(i).eval(context)}, null);
		}
		return lastValue;
	}

	
}
