package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

/**
 * Collection attribute over Booleans, combined with || starting from the base.
 */
public class CAhasDefs extends CollectionAttribute {
  /**
   * index is this attribute's slot in the nonterminal's synthesized table.
   */
  public CAhasDefs(int index) {
    super(index);
  }
  @Override
  public Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // With no base equation the collection starts from false, so any contribution of true wins.
    boolean result = getBase() == null ? false : ((Boolean)(getBase().eval(context))).booleanValue();
    // Because || short-circuits, pieces after the first true one are never evaluated.
    for (int i = 0; i < getPieces().size(); i++) {
      result = result || ((Boolean)((Lazy)getPieces().get(i)).eval(context)).booleanValue();
    }
    return Boolean.valueOf(result);
  }
}
