/*
 * Computes a Maybe-valued collection attribute by folding from left to right with orElse. The base
 * comes first and each contribution follows in index order, so base b with pieces p1 and p2 gives
 * orElse(orElse(b, p1), p2).
 */
package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import silver.core.NMaybe;
import silver.core.PorElse;

public class CAmaybeDeclaredName extends CollectionAttribute {
  public CAmaybeDeclaredName(int index) {
    super(index);
  }
  @Override
  public Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    NMaybe result = (NMaybe)(getBase().eval(context));
    for (int i = 0; i < getPieces().size(); i++) {
      result = (NMaybe)PorElse.factory.invoke(context.originCtx, new Object[] {result, (NMaybe)((Lazy)getPieces().get(i)).eval(context)}, null);
    }
    return result;
  }
}
