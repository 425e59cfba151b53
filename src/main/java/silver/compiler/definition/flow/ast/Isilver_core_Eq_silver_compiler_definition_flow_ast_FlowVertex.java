/*
 * Decides equality of two FlowVertex values by comparing their vertexComparisonKey strings with
 * the String Eq instance. getMember_eq returns a two-argument function object. Each argument is
 * wrapped in a Thunk that decorates the vertex and reads its key only when the String comparison
 * demands it. The function also reports its own curried type and a fixed descriptive name.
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
import silver.core.Isilver_core_Eq_String;

/**
 * Eq instance for FlowVertex: two vertices are equal when their vertexComparisonKeys are equal.
 */
public class Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex implements CEq {

  /**
   * Every vertex is decorated under this one shared top node, so the key attribute must be
   * computable without inherited attributes from a parent.
   */
  static final DecoratedNode context = TopNode.singleton;

  public Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex() {

  }

  @Override
  public NodeFactory<? extends Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      @Override
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // args holds exactly the two operands, possibly still unevaluated; they are captured here
        // and forced only inside the thunks below.
        final Object left = args[0];
        final Object right = args[1];
        return (Boolean) (new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {
          new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              // Util.demand forces the operand, and decorating with no inherited attributes lets
              // the synthesized key be read. For two forwardEqVertex values both keys are
              // "forward", so eq returns true.
              return (StringCatter) ((NFlowVertex)Util.demand(left)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex);
            }
          }), new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              return (StringCatter) ((NFlowVertex)Util.demand(right)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex);
            }
          })
        }, null));
      }

      @Override
      public final TypeRep getType() {
        // Curried type FlowVertex -> FlowVertex -> Boolean, built as nested applications on a
        // two-parameter function constructor.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("Boolean"));
      }

      @Override
      public final String toString() {
        return "lambda at silver:compiler:definition:flow:ast:Vertex.sv";
      }
    };
  }
}
