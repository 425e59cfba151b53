/*
 * Folds a Boolean collection attribute with AND. It starts from the base value, or from the
 * default synthesized value at this index when no base exists.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

public class CAfilterIncludeHiding extends CollectionAttribute {
  public CAfilterIncludeHiding(int index) {
    super(index);
  }

  public Object eval(DecoratedNode context) {
    OriginContext originCtx = context.originCtx;

    Boolean result = (Boolean)((getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context));
    for (int i = 0; i < getPieces().size(); i++) {
      // Java's && stops at the first false: with start true and pieces true, false, true, the
      // third piece is never evaluated.
      result = result && (Boolean)(((Lazy)(getPieces().get(i))).eval(context));
    }

    return result;
  }
}
