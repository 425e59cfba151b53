/*
 * Computes a boolean collection attribute as the OR of its base value and every contributed piece.
 */
package silver.compiler.definition.concrete_syntax;

public class CAhasParserSpecs extends common.CollectionAttribute {
	public CAhasParserSpecs(final int id) { super(id); }
	@Override
	public Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		java.lang.Boolean val = ((java.lang.Boolean)(getBase().eval(context)));
		for(int i = 0; i < getPieces().size(); i++) {
			// Because || short-circuits, a piece is evaluated only while val is still false; with
			// base true, no piece is evaluated.
			val = val || ((java.lang.Boolean)(getPieces().get(i).eval(context)));
		}
		return val;
	}
}
