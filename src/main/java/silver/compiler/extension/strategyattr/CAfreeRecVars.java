/*
 * Collection attribute that folds the base list and each piece list together with the list
 * Semigroup append, in piece index order.
 */
package silver.compiler.extension.strategyattr;

public class CAfreeRecVars extends common.CollectionAttribute {
public CAfreeRecVars(int index) {
super(index);
}
public Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
common.ConsCell c = (common.ConsCell) getBase().eval(context);
for (int i = 0; i < getPieces().size(); i++) {
// The running value is passed first and the piece second, and a fresh Semigroup instance supplies
// append on each pass.
c = (common.ConsCell) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, new Object[] {c, (common.ConsCell) getPieces().get(i).eval(context)}, null);
}
return c;
}
}
