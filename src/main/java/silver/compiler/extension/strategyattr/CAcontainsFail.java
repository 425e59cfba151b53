/*
 * Collection attribute whose value is the logical OR of its Boolean base and all of its pieces.
 */
package silver.compiler.extension.strategyattr;

public class CAcontainsFail extends common.CollectionAttribute {
public CAcontainsFail(int index) {
super(index);
}
public Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
Boolean c = (Boolean) getBase().eval(context);
for (int i = 0; i < getPieces().size(); i++) {
// Because || short-circuits, once c is true the remaining pieces are not evaluated.
c = c || (Boolean) getPieces().get(i).eval(context);
}
return c;
}
}
