/*
 * Show instance for String: pp produces a Ptext of the argument passed through PescapeString and
 * enclosed in double quotes. Two nested String appends build it inside thunks. The inner append
 * adds the closing quote after the escaped text, and the outer one puts the opening quote in
 * front, so ab becomes "ab".
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_Show_String implements CShow {

	static final common.DecoratedNode context = common.TopNode.singleton;


	
	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_pp() {
		return new common.NodeFactory<silver.langutil.pp.NDocument>() {
			@Override
			public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("\"") , new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Escaping runs before the quotes are added, so the
										// surrounding quotes are never themselves escaped.
										return silver.core.PescapeString.invoke(originCtx, common.Util.demandIndex(args, 0));
									}
								}) , new common.StringCatter("\"")}, null);
							}
						})}, null);
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:langutil:pp:Document"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:57:7";
			}
		};
	}

}
