/*
 * Collection attribute of Maybe type. It folds its contributions over the base value with orElse,
 * one piece at a time.
 */
package silver.compiler.definition.flow.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import silver.core.NMaybe;
import silver.core.PorElse;

public class CAmaybeSpecDefs extends CollectionAttribute {

public CAmaybeSpecDefs(final int index) {
  super(index);
  
}

public Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
  
  NMaybe result = (NMaybe) (getBase().eval(context));
  
  // Each step passes the result so far as the first argument and piece i as the second; order of
  // pieces is preserved.
  for (int i = 0; i < getPieces().size(); i++) {
    result = (NMaybe) (PorElse.factory.invoke(context.originCtx, new Object[]{result, (NMaybe) ((Lazy)(getPieces().get(i))).eval(context)}, null));
  }
  
  return result;
}

}
