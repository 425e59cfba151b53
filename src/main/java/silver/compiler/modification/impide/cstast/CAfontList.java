package silver.compiler.modification.impide.cstast;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

/**
 * Collection attribute {@code silver:compiler:modification:impide:cstast:fontList}, merged with list
 * append: the base comes first, then each contributed piece in the order it was added.
 */
public class CAfontList extends CollectionAttribute {
	public CAfontList(int attributeIndex) {
		super(attributeIndex);
	}
	public java.lang.Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// The base is evaluated first, then each piece is appended in index order. With no pieces
		// the result is the base list alone.
		ConsCell result = (ConsCell) getBase().eval(context);
		for (int i = 0; i < getPieces().size(); ++i) {
			result = AppendCell.append(result, (ConsCell) ((Lazy) getPieces().get(i)).eval(context));
		}
		return result;
	}
}
