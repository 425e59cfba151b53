/*
 * Show instance for a decorated Document: pp reuses silver.core's Pnew factory, unchecked-cast to
 * a Document factory, instead of building a new lambda.
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_Show_Decorated_silver_langutil_pp_Document implements CShow {

	static final common.DecoratedNode context = common.TopNode.singleton;


	
	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_pp() {
		
		
		return common.Util.<common.NodeFactory<silver.langutil.pp.NDocument>>uncheckedCast(silver.core.Pnew.factory);
	}

}
