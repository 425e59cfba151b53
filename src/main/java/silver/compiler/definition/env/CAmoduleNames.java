/*
 * Collects a list-valued attribute. It begins with the base value, or with the node's default
 * synthesized value at this index when no base is set, and appends each lazy piece in order.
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

public class CAmoduleNames extends CollectionAttribute {
  public CAmoduleNames(int index) {
    super(index);
  }

  public Object eval(DecoratedNode context) {
    OriginContext originCtx = context.originCtx;

    ConsCell result = (ConsCell)((getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context));
    // Pieces are evaluated only here, one per pass. Zero pieces means the start value is returned
    // as is.
    for (int i = 0; i < getPieces().size(); i++) {
      result = (ConsCell)((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(context.originCtx, new Object[] { result, (ConsCell)(((Lazy)(getPieces().get(i))).eval(context)) }, null);
    }

    return result;
  }
}
