/*
 * Collection attribute whose list value is the base followed by each piece, folded with the list
 * Semigroup append in index order.
 */
package silver.compiler.extension.strategyattr;

public class CApartialRefs extends common.CollectionAttribute {
public CApartialRefs(int index) {
super(index);
}
public Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
common.ConsCell c = (common.ConsCell) getBase().eval(context);
for (int i = 0; i < getPieces().size(); i++) {
// The accumulator goes first and the piece second; a new Semigroup instance is built on every
// iteration to obtain append.
c = (common.ConsCell) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, new Object[] {c, (common.ConsCell) getPieces().get(i).eval(context)}, null);
}
return c;
}
}
