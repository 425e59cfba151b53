/*
 * Dictionary interface whose one abstract member, ppTuple, renders a tuple's elements as one
 * Document.
 */
package silver.langutil.pp;

public interface CShowTuple {


	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_ppTuple();

	public default CShowTuple currentInstance()
	{
		return this;
	}


}
