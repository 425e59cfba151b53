/*
 * Computes TyVar equality from two tests: the Kind equality instance compares the two variables'
 * kinds, then the Integer equality instance compares their extractTyVarRep integers. Each argument
 * reaches its callee as a Thunk, so a TyVar is decorated only when that callee demands the value.
 * getType and toString describe the returned function object as TyVar -> TyVar -> Boolean.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.Isilver_core_Eq_Integer;

public class Isilver_core_Eq_silver_compiler_definition_type_TyVar implements CEq {
  
  /**
   * Root parent for the decorations below, none of which supply inherited attributes.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  @Override
  public NodeFactory<? extends Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      @Override
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        Object tv1 = args[0]; Object tv2 = args[1];
        // The Kind test runs first; because of the && below, a false result means the integer test
        // is never run.
        return ((Boolean)new Isilver_core_Eq_silver_compiler_definition_type_Kind().getMember_eq().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Decorated with a null inherited-attribute array, since only the synthesized kindrep
            // attribute is read; every thunk here calls decorate anew rather than sharing one
            // decorated node.
            return (NKind)((NTyVar)Util.demand(tv1)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (NKind)((NTyVar)Util.demand(tv2)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
          }
        })}, null))
        &&
        ((Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (Integer)((NTyVar)Util.demand(tv1)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar);
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (Integer)((NTyVar)Util.demand(tv2)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar);
          }
        })}, null))
        ;
      }
      @Override
      public final TypeRep getType() {
        // Curried shape TyVar -> TyVar -> Boolean, nested the same way as the Kind instance's
        // type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("Boolean"));
      }
      @Override
      public final String toString() {
        return "lambda at silver:compiler:definition:type:Type.sv:309:7";
      }
    };
  }
}
