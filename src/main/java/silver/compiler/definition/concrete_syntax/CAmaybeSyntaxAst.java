/*
 * Evaluates a Maybe-valued collection attribute by starting from the base value and combining it
 * with every contributed piece through PorElse, left to right.
 */
package silver.compiler.definition.concrete_syntax;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import silver.core.NMaybe;
import silver.core.PorElse;

public class CAmaybeSyntaxAst extends CollectionAttribute {

	public CAmaybeSyntaxAst(int index) {
		super(index);
	}

	public Object eval(DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		NMaybe result = (NMaybe) getBase().eval(context);
		for(int i=0; i< getPieces().size(); i++){
			// The running result is always the first argument, so the base sits innermost in the
			// nested orElse calls; an empty piece list returns the base itself.
			result = (NMaybe) PorElse.factory.invoke(context.originCtx, new Object[]{result, ((NMaybe) ((Lazy) getPieces().get(i)).eval(context)) }, null);
		}
		return result;
	}
}
