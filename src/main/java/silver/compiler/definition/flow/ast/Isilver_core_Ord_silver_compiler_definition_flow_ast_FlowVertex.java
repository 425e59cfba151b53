/*
 * Provides the ordering for FlowVertex values. compare decorates each vertex under the shared root
 * context, reads its vertexComparisonKey synthesized string, and hands the two keys to the String
 * ordering's compare, returning that Integer unchanged. Equality comes from the FlowVertex Eq
 * instance returned by getSuper_silver_core_Eq.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.COrd;
import silver.core.Isilver_core_Ord_String;

public class Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex implements COrd {

/**
 * Shared root context used to decorate every vertex. No inherited attributes are supplied, so the
 * comparison key must be computable without any.
 */
static final DecoratedNode context = TopNode.singleton;

public Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex() {
  
}

public final CEq getSuper_silver_core_Eq() {
  // A new Eq instance is built on every call; nothing is cached.
  return new Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex();
}

public NodeFactory<? extends Integer> getMember_compare() {
  return new NodeFactory<Integer>() {
    public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
      // Both arguments may still be unevaluated. They are demanded only inside the thunks below,
      // not here.
      final Object left = args[0];
      final Object right = args[1];
      
      // Compare two vertices by the string form of their comparison keys
      return (Integer) (new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{
        new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return
              (StringCatter) ((DecoratedNode) (((NFlowVertex)Util.demand(left)).decorate(context, (Lazy[]) null))).synthesized(Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex);
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return
              (StringCatter) ((DecoratedNode) (((NFlowVertex)Util.demand(right)).decorate(context, (Lazy[]) null))).synthesized(Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex);
          }
        })
      }, null));
    }


    public final TypeRep getType() {
      // Function of two FlowVertex arguments with no named parameters, returning Integer.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("Integer"));
    }

    public final String toString() {
      return "lambda at silver:compiler:definition:flow:ast:Vertex.sv:138:12";
    }
  };
}

}
