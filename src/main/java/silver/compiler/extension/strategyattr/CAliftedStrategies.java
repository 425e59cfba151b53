/*
 * Collection attribute that joins its base list with every piece list through the list Semigroup
 * append, left to right by index.
 */
package silver.compiler.extension.strategyattr;

public class CAliftedStrategies extends common.CollectionAttribute {
public CAliftedStrategies(int index) {
super(index);
}
public Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
common.ConsCell c = (common.ConsCell) getBase().eval(context);
for (int i = 0; i < getPieces().size(); i++) {
// The accumulated list is the first argument and the current piece the second, so earlier pieces
// keep their place ahead of later ones.
c = (common.ConsCell) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, new Object[] {c, (common.ConsCell) getPieces().get(i).eval(context)}, null);
}
return c;
}
}
