/*
 * Computes Kind equality by decorating the first Kind with the second as an inherited attribute
 * and reading back a Boolean synthesized attribute. getMember_eq returns a new two-argument
 * function object; invoke does the comparison, and getType and toString describe it.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_type_Kind implements CEq {
  
  /**
   * Shared root passed as the parent of the decoration in invoke, so no enclosing tree is needed.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  @Override
  public NodeFactory<? extends Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      @Override
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        Object k1 = args[0]; Object k2 = args[1];
        // Only k1 is forced up front; k2 sits inside a Lazy and is demanded only when k1's
        // equality attribute reads its isEqualTo input.
        return (Boolean)((NKind)Util.demand(k1)).decorate(context, Util.populateInh(NKind.num_inh_attrs, new int[] {Init.silver_core_isEqualTo__ON__silver_compiler_definition_type_Kind}, new Lazy[] {new Lazy() { @Override public final Object eval(final DecoratedNode context) {  final OriginContext originCtx = context.originCtx;
          return (NKind)Util.demand(k2);
        }}})).synthesized(Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind);
      }
      @Override
      public final TypeRep getType() {
        // Curried shape Kind -> Kind -> Boolean, built as a two-argument function type applied to
        // each argument type and then the result type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("Boolean"));
      }
      @Override
      public final String toString() {
        return "lambda at silver:compiler:definition:type:Kind.sv:34:7";
      }
    };
  }
}
