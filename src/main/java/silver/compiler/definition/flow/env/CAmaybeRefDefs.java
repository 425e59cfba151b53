/*
 * Collection attribute holding a Maybe. The base value is combined with every contributed piece in
 * turn through orElse.
 */
package silver.compiler.definition.flow.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import silver.core.NMaybe;
import silver.core.PorElse;

public class CAmaybeRefDefs extends CollectionAttribute {

public CAmaybeRefDefs(final int index) {
  super(index);
  
}

public Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
  
  NMaybe result = (NMaybe) (getBase().eval(context));
  
  // Pieces are folded in list order with the accumulated result on the left, so with no pieces the
  // base is returned unchanged.
  for (int i = 0; i < getPieces().size(); i++) {
    result = (NMaybe) (PorElse.factory.invoke(context.originCtx, new Object[]{result, (NMaybe) ((Lazy)(getPieces().get(i))).eval(context)}, null));
  }
  
  return result;
}

}
