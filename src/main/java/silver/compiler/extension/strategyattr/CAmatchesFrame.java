/*
 * Collection attribute that ORs its Boolean base with each piece, so it is true when any
 * contribution is true.
 */
package silver.compiler.extension.strategyattr;

public class CAmatchesFrame extends common.CollectionAttribute {
public CAmatchesFrame(int index) {
super(index);
}
public Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
Boolean c = (Boolean) getBase().eval(context);
for (int i = 0; i < getPieces().size(); i++) {
// || short-circuits, so pieces after the first true result are skipped.
c = c || (Boolean) getPieces().get(i).eval(context);
}
return c;
}
}
