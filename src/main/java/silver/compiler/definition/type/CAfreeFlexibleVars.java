/*
 * Evaluates a list-valued collection attribute by starting from the base value, or from the
 * nonterminal's default synthesized equation when no base is set, and then folding each piece in
 * order through PsetUnionTyVars.factory.
 */
package silver.compiler.definition.type;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import java.util.List;

public class CAfreeFlexibleVars extends common.CollectionAttribute {

public CAfreeFlexibleVars (final int attr) { super(attr); }

	public Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		final List<Lazy> pieceLazys = getPieces();
		ConsCell lastValue = (ConsCell)(getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context);
		for(int i=0, count=pieceLazys.size(); i<count; i++) {
		  // Example: base [a] with pieces [b] and [c] yields union(union([a], [b]), [c]); with no
		  // pieces the base value is returned as is.
		  lastValue = (ConsCell)PsetUnionTyVars.factory.
		  invoke(context.originCtx, new Object[]{lastValue, (ConsCell)pieceLazys.get(i).eval(context)}, null);
		}
		return lastValue;
	}

	
}
