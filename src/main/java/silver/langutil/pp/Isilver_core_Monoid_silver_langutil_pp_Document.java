/*
 * Monoid instance for Document: the empty element is a Pnotext, concatenation is PppConcat's
 * factory, and the Semigroup superclass is a fresh Semigroup instance built on each request.
 */
package silver.langutil.pp;

public class Isilver_core_Monoid_silver_langutil_pp_Document implements silver.core.CMonoid {

	static final common.DecoratedNode context = common.TopNode.singleton;


	
	@Override
	public final silver.core.CSemigroup getSuper_silver_core_Semigroup() {
		return new Isilver_core_Semigroup_silver_langutil_pp_Document();
	}


	@Override
	public silver.langutil.pp.NDocument getMember_mempty() {
		return (silver.langutil.pp.NDocument) new silver.langutil.pp.Pnotext();
	}

	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_concat() {
		
		
		return silver.langutil.pp.PppConcat.factory;
	}

}
