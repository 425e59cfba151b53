/*
 * Show instance for Float: pp wraps the core Float toString conversion of its argument in a Ptext.
 * The conversion runs inside a Thunk, so the string is only built when the text is needed.
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_Show_Float implements CShow {

	static final common.DecoratedNode context = common.TopNode.singleton;


	
	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_pp() {
		return new common.NodeFactory<silver.langutil.pp.NDocument>() {
			@Override
			public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new Object[] {common.Util.demandIndex(args, 0)}, null);
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				// getType reports a one-argument function from Float to Document, matching what
				// invoke accepts.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Float")), new common.BaseTypeRep("silver:langutil:pp:Document"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:49:7";
			}
		};
	}

}
