package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

/**
 * Eq instance for AbstractMatchRule: two rules are equal when the sort keys of their first
 * patterns are equal, so that grouping puts rules that begin with the same constructor (or the
 * same literal, or a variable) together.
 */
public class Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule implements CEq {
  
  /**
   * Rules are decorated under this shared top node with no inherited attributes supplied, so
   * headPattern and patternSortKey must not need any.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * The sort key of the rule's first pattern.
   */
  static String headKey(final Object rule) {
    final DecoratedNode r = ((NAbstractMatchRule)Util.demand(rule)).decorate(context, (Lazy[]) null);
    final DecoratedNode head = (DecoratedNode)r.synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
    // Flattening the StringCatter to a String makes equals compare contents rather than object
    // identity.
    return ((StringCatter)head.synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern)).toString();
  }
  
  @Override
  public NodeFactory<? extends Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      @Override
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Only the first patterns' keys are compared, so rules whose later patterns or bodies
        // differ still count as equal. Each call decorates both rules again.
        return headKey(args[0]).equals(headKey(args[1]));
      }
      @Override
      public final TypeRep getType() {
        // Curried type AbstractMatchRule -> AbstractMatchRule -> Boolean.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }
      @Override
      public final String toString() {
        return "silver:core:Eq AbstractMatchRule eq";
      }
    };
  }
}
