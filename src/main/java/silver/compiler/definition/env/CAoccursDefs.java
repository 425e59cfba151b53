/*
 * Builds a list-valued collection attribute from a start value plus contributions. The start value
 * is the base, or the node's default synthesized value at this index, and each lazy piece is
 * appended after it.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public class CAoccursDefs extends CollectionAttribute {
  public CAoccursDefs(int index) {
    super(index);
  }

  public Object eval(DecoratedNode context) {
    OriginContext originCtx = context.originCtx;

    ConsCell result = (ConsCell)((getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context));
    for (int i = 0; i < getPieces().size(); i++) {
      // The order is start first, then pieces by index: append(append(start, p0), p1) for two
      // pieces.
      result = (ConsCell)((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(context.originCtx, new Object[] { result, (ConsCell)(((Lazy)(getPieces().get(i))).eval(context)) }, null);
    }

    return result;
  }
}
