/*
 * Show instance for an undecorated value whose Document comes from a synthesized attribute. pp
 * decorates arg 0 in the top-level context with no inherited attributes, then reads the attribute
 * whose number was fixed at construction.
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_Show_a0 implements CShow {

	static final common.DecoratedNode context = common.TopNode.singleton;

	/**
	 * Index passed to synthesized(); decoration happens anew on every invocation of pp's factory.
	 */
	public final int d_silver_langutil_pp_a0;

	public Isilver_langutil_pp_Show_a0(int d_silver_langutil_pp_a0) {
		this.d_silver_langutil_pp_a0 = d_silver_langutil_pp_a0;
	}

	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_pp() {
		final common.DecoratedNode context = Isilver_langutil_pp_Show_a0.context;
		final int d_silver_langutil_pp_a0 = this.d_silver_langutil_pp_a0;

		
		return new common.NodeFactory<silver.langutil.pp.NDocument>() {
			@Override
			public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The cast to NDocument means the selected attribute must yield a Document.
				return (silver.langutil.pp.NDocument) common.Util.<common.Decorable>demandIndex(args, 0).decorate(context, (common.Lazy[])null).synthesized(d_silver_langutil_pp_a0);
			}
			@Override
			public final common.TypeRep getType() {
				common.VarTypeRep $_1 = new common.VarTypeRep();
				// The parameter is a fresh type variable, so the reported type is a function from
				// any type to Document.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), $_1), new common.BaseTypeRep("silver:langutil:pp:Document"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:27:7";
			}
		};
	}

}
