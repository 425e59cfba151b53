/*
 * Tuple rendering for a single, non-Pair element: ppTuple is just that element's own pp, taken
 * from the Show dictionary supplied at construction.
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_ShowTuple_a0 implements CShowTuple {

	static final common.DecoratedNode context = common.TopNode.singleton;

	/**
	 * Show dictionary for the single element; ppTuple hands back its pp unchanged.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;

	public Isilver_langutil_pp_ShowTuple_a0(CShow d_silver_langutil_pp_Show_a0) {
		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
	}

	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_ppTuple() {
		final CShow d_silver_langutil_pp_Show_a0 = this.d_silver_langutil_pp_Show_a0;

		
		return (common.NodeFactory<silver.langutil.pp.NDocument>) common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp());
	}

}
