/*
 * Builds a list-valued collection attribute. eval starts from the base value, or from the node's
 * default synthesized value at this index when no base is set, and then appends each lazily
 * evaluated piece in list order.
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

public class CAallGrammarDependencies extends CollectionAttribute {
  public CAallGrammarDependencies(int index) {
    super(index);
  }

  public Object eval(DecoratedNode context) {
    OriginContext originCtx = context.originCtx;

    ConsCell result = (ConsCell)((getBase() != null ? getBase() : context.undecorate().getDefaultSynthesized(index)).eval(context));
    // With pieces p0 and p1 the result is append(append(start, p0), p1). With no pieces, eval
    // returns the start value unchanged.
    for (int i = 0; i < getPieces().size(); i++) {
      // The accumulated result is always the left argument, so earlier pieces come before later
      // ones: start, p0, p1 gives append(append(start, p0), p1).
      result = (ConsCell)((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(context.originCtx, new Object[] { result, (ConsCell)(((Lazy)(getPieces().get(i))).eval(context)) }, null);
    }

    return result;
  }
}
