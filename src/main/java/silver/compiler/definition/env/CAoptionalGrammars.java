/*
 * Accumulates a list-valued collection attribute. It evaluates the base, or the default
 * synthesized value at this index when no base exists, and then appends every lazy piece in list
 * order.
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

public class CAoptionalGrammars extends CollectionAttribute {
  public CAoptionalGrammars(int index) {
    super(index);
  }

  public Object eval(DecoratedNode context) {
    OriginContext originCtx = context.originCtx;

    ConsCell result = (ConsCell)((getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context));
    // Each pass appends piece i to the result so far, so p0's elements precede p1's. An empty
    // piece list returns the start value.
    for (int i = 0; i < getPieces().size(); i++) {
      result = (ConsCell)((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(context.originCtx, new Object[] { result, (ConsCell)(((Lazy)(getPieces().get(i))).eval(context)) }, null);
    }

    return result;
  }
}
