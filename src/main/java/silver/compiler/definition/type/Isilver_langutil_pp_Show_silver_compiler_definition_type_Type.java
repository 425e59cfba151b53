/*
 * Provides the pp member of the Show instance for Type, built by composing Ptext.factory with
 * PprettyType.factory under the global origin context.
 */
package silver.compiler.definition.type;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.Util;

import silver.core.Pcompose;
import silver.langutil.pp.CShow;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Ptext;

public class Isilver_langutil_pp_Show_silver_compiler_definition_type_Type implements CShow {
	static final DecoratedNode context = common.TopNode.singleton;

	      @Override
	      public NodeFactory<NDocument> getMember_pp() {
		// The unchecked cast gives the composition the declared NodeFactory<NDocument> type, so a
		// mismatch shows up only when the factory is later invoked.
		return (NodeFactory<NDocument>) common.Util.uncheckedCast(Pcompose.invoke(common.OriginContext.GLOBAL_CONTEXT, Ptext.factory, PprettyType.factory));
      }
}
