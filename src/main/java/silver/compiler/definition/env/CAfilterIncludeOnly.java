/*
 * Combines a Boolean collection attribute by AND. The start value is the base, or the node's
 * default synthesized value at this index.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

public class CAfilterIncludeOnly extends CollectionAttribute {
  public CAfilterIncludeOnly(int index) {
    super(index);
  }

  public Object eval(DecoratedNode context) {
    OriginContext originCtx = context.originCtx;

    Boolean result = (Boolean)((getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context));
    for (int i = 0; i < getPieces().size(); i++) {
      // Once result is false, the remaining pieces are not forced and the answer stays false. With
      // no pieces, the start value is returned.
      result = result && (Boolean)(((Lazy)(getPieces().get(i))).eval(context));
    }

    return result;
  }
}
