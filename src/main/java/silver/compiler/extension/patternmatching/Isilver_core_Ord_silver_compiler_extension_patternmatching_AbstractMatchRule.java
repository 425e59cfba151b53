package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;

import silver.core.CEq;
import silver.core.COrd;

/**
 * Ord instance for AbstractMatchRule: rules are ordered by the sort keys of their first patterns,
 * as strings. Sorting is stable, so rules with the same key keep their order.
 */
public class Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule implements COrd {
  
  static final DecoratedNode context = TopNode.singleton;
  
  @Override
  public final CEq getSuper_silver_core_Eq() {
    // A new Eq instance is built on every call. lte reaches headKey through the Eq class
    // statically, not through this instance.
    return new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule();
  }
  
  @Override
  public NodeFactory<? extends Boolean> getMember_lte() {
    return new NodeFactory<Boolean>() {
      @Override
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // compareTo on the two head keys, with "<= 0", makes equal keys count as lte. The order is
        // reflexive, and two rules with the same key are each lte the other.
        return Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule.headKey(args[0]).compareTo(Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule.headKey(args[1])) <= 0;
      }
      @Override
      public final TypeRep getType() {
        // Curried type AbstractMatchRule -> AbstractMatchRule -> Boolean.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }
      @Override
      public final String toString() {
        return "silver:core:Ord AbstractMatchRule lte";
      }
    };
  }
}
