/*
 * Supplies pp for Document values by returning the shared Pid factory, cast to a Document factory,
 * instead of building a new lambda.
 */
package silver.langutil.pp;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;
import common.Util;

import silver.core.Pid;

public class Isilver_langutil_pp_Show_silver_langutil_pp_Document implements
		CShow {

	final static DecoratedNode context = TopNode.singleton;

	public Isilver_langutil_pp_Show_silver_langutil_pp_Document(

	) {
		super();

	}

	public NodeFactory<NDocument> getMember_pp() {
		return (NodeFactory<NDocument>) Util
				.<NodeFactory<NDocument>> uncheckedCast(Pid.factory);
	}
}
