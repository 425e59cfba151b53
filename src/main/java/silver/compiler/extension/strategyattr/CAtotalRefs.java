/*
 * Collection attribute that builds its list by appending each piece onto the base with the list
 * Semigroup append, in index order.
 */
package silver.compiler.extension.strategyattr;

public class CAtotalRefs extends common.CollectionAttribute {
public CAtotalRefs(int index) {
super(index);
}
public Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
common.ConsCell c = (common.ConsCell) getBase().eval(context);
for (int i = 0; i < getPieces().size(); i++) {
// Argument order is accumulator then piece, which keeps contributions in piece order after the
// base.
c = (common.ConsCell) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, new Object[] {c, (common.ConsCell) getPieces().get(i).eval(context)}, null);
}
return c;
}
}
