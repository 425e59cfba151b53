/*
 * Show instance for an already decorated value whose Document is read from one of its synthesized
 * attributes. The attribute number is fixed at construction. pp casts arg 0 straight to
 * DecoratedNode without decorating it again.
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_Show_Decorated_a0 implements CShow {

	static final common.DecoratedNode context = common.TopNode.singleton;

	/**
	 * Index passed to synthesized() to select the attribute that holds the Document.
	 */
	public final int d_silver_langutil_pp_a0;

	public Isilver_langutil_pp_Show_Decorated_a0(int d_silver_langutil_pp_a0) {
		this.d_silver_langutil_pp_a0 = d_silver_langutil_pp_a0;
	}

	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_pp() {
		final int d_silver_langutil_pp_a0 = this.d_silver_langutil_pp_a0;

		
		return new common.NodeFactory<silver.langutil.pp.NDocument>() {
			@Override
			public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The result is cast to NDocument, so the chosen attribute must yield a Document
				// or the cast throws ClassCastException.
				return (silver.langutil.pp.NDocument) common.Util.<common.DecoratedNode>demandIndex(args, 0).synthesized(d_silver_langutil_pp_a0);
			}
			@Override
			public final common.TypeRep getType() {
				common.VarTypeRep t = new common.VarTypeRep();
				common.VarTypeRep $_1 = new common.VarTypeRep();
				// The parameter type is Decorated of a fresh variable t, and the result is
				// Document.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.DecoratedTypeRep(t)), new common.BaseTypeRep("silver:langutil:pp:Document"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:31:7";
			}
		};
	}

}
