/*
 * Computes a collection attribute of Maybe type by folding the base value with each contributed
 * piece, in order, through PorElse: the result is orElse(orElse(base, piece0), piece1) and so on.
 */
package silver.compiler.definition.concrete_syntax;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import silver.core.NMaybe;
import silver.core.PorElse;

public class CAmaybeParserSpecs extends CollectionAttribute {

	public CAmaybeParserSpecs(int index) {
		super(index);
	}

	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		NMaybe start= (NMaybe) getBase().eval(context);
		for(int i=0; i< getPieces().size(); i++){
			// Each piece is a Lazy forced against the same context; with no pieces the loop is
			// skipped and the base is returned unchanged.
			start= (NMaybe) PorElse.factory.invoke(context.originCtx, new Object[]{start, ((NMaybe) ((Lazy) getPieces().get(i)).eval(context)) }, null);
		}
		return start;
	}
}
