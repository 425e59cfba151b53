/*
 * Combines a Boolean collection attribute by OR. It starts from the base, or from the node's
 * default synthesized value at this index.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

public class CAisTypeError extends CollectionAttribute {
  public CAisTypeError(int index) {
    super(index);
  }

  public Object eval(DecoratedNode context) {
    OriginContext originCtx = context.originCtx;

    Boolean result = (Boolean)((getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context));
    for (int i = 0; i < getPieces().size(); i++) {
      // Java's || skips later pieces after the first true: start false and pieces false, true,
      // false give true without forcing the last piece.
      result = result || (Boolean)(((Lazy)(getPieces().get(i))).eval(context));
    }

    return result;
  }
}
