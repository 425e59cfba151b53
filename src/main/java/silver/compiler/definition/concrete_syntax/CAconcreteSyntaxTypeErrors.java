/*
 * Builds a list-valued collection attribute by evaluating the base value and then appending each
 * contributed piece in index order.
 */
package silver.compiler.definition.concrete_syntax;

public class CAconcreteSyntaxTypeErrors extends common.CollectionAttribute {
	public CAconcreteSyntaxTypeErrors(final int id) { super(id); }
	@Override
	public Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		common.ConsCell val = ((common.ConsCell)(getBase().eval(context)));
		for(int i = 0; i < getPieces().size(); i++) {
			// The running list is always the left argument of append, so base [a] with pieces [b]
			// and [c] becomes append(append([a], [b]), [c]).
			val = ((common.ConsCell)(((common.NodeFactory<common.ConsCell>)common.Util.<common.NodeFactory<common.ConsCell>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1((new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(context.originCtx, new Object[] {val, ((((common.ConsCell)(getPieces().get(i).eval(context)))))}, null)));
		}
		return val;
	}
}
