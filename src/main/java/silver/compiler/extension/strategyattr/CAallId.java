/*
 * Collection attribute whose value is the logical AND of its Boolean base and all of its pieces.
 */
package silver.compiler.extension.strategyattr;

public class CAallId extends common.CollectionAttribute {
public CAallId(int index) {
super(index);
}
public Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
Boolean c = (Boolean) getBase().eval(context);
for (int i = 0; i < getPieces().size(); i++) {
// Because && short-circuits, pieces after the first false are never evaluated.
c = c && (Boolean) getPieces().get(i).eval(context);
}
return c;
}
}
