/*
 * Supplies the Show pp member for Unit. Its factory ignores its arguments and always returns the
 * text (), and it reports its type as a one-argument function from Unit to Document.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;

public class Isilver_langutil_pp_Show_silver_core_Unit implements CShow {

	final static DecoratedNode context = TopNode.singleton;

	public Isilver_langutil_pp_Show_silver_core_Unit(

	) {
		super();

	}

	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {

			@Override
			public final NDocument invoke(final OriginContext originCtx,
					final Object[] args, final Object[] namedNotUsed) {
				// args is never read, so this never fails on an empty or null argument array and
				// never forces any thunk.
				return new Ptext(new StringCatter("()"));
			}

			@Override
			public final TypeRep getType() {
				{
					// No type variables are needed because Unit takes no parameters.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
							new String[0]), new BaseTypeRep("silver:core:Unit")),
							new BaseTypeRep("silver:langutil:pp:Document"));
				}
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:84:7";
			}
		};
	}
}
