/*
 * Collection attribute whose value is a Maybe. It starts from the base value and combines each
 * contributed piece into it, left to right, with orElse.
 */
package silver.compiler.definition.flow.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import silver.core.NMaybe;
import silver.core.PorElse;

public class CAmaybeFlowDefs extends CollectionAttribute {

public CAmaybeFlowDefs(final int index) {
  super(index);
  
}

public Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
  
  NMaybe result = (NMaybe) (getBase().eval(context));
  
  // The running result is always the left operand, so the base comes first and pieces follow in
  // list order.
  for (int i = 0; i < getPieces().size(); i++) {
    result = (NMaybe) (PorElse.factory.invoke(context.originCtx, new Object[]{result, (NMaybe) ((Lazy)(getPieces().get(i))).eval(context)}, null));
  }
  
  return result;
}

}
