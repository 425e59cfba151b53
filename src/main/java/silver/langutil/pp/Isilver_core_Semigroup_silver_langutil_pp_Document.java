/*
 * Semigroup instance for Document whose append is the Pcat factory, so appending two Documents
 * builds a Pcat node.
 */
package silver.langutil.pp;

public class Isilver_core_Semigroup_silver_langutil_pp_Document implements silver.core.CSemigroup {

	static final common.DecoratedNode context = common.TopNode.singleton;


	
	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_append() {
		
		return silver.langutil.pp.Pcat.factory;
	}


}
