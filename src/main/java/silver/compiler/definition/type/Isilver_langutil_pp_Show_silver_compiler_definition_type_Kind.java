/*
 * Provides the pp member of the Show instance for Kind by composing Ptext.factory with
 * PprettyKind.factory in the global origin context.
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

public class Isilver_langutil_pp_Show_silver_compiler_definition_type_Kind implements CShow {
	static final DecoratedNode context = common.TopNode.singleton;

	      @Override
	      public NodeFactory<NDocument> getMember_pp() {
		// The composed value is cast to NodeFactory<NDocument> without a check, so a wrong type
		// would only surface where the factory is later invoked.
		return (NodeFactory<NDocument>) common.Util.uncheckedCast(Pcompose.invoke(common.OriginContext.GLOBAL_CONTEXT, Ptext.factory, PprettyKind.factory));
      }
}
