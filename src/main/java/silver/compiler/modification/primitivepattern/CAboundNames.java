/*
 * Combines a list-valued collection attribute: starts from the base equation's list and appends
 * each contributed piece in order with the List semigroup append, so base [x] with pieces [y] and
 * [z] yields [x, y, z].
 */
package silver.compiler.modification.primitivepattern;

public class CAboundNames extends common.CollectionAttribute {
  public CAboundNames(final int index) {
    super(index);
  }

  public Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    common.ConsCell result = (common.ConsCell)this.getBase().eval(context);
    for (int i = 0; i < this.getPieces().size(); i++) {
      result = (common.ConsCell)((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(context.originCtx, 
        new Object[] {result, (common.ConsCell)((common.Lazy)this.getPieces().get(i)).eval(context) }, null);
    }
    return result;
  }
}
