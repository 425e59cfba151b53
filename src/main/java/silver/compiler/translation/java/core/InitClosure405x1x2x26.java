/*
 * Lazily maps makeConstructDirectAnno over namedSig.namedInputElements of the enclosing production
 * declaration, giving one entry per named input element, in the same order.
 */
package silver.compiler.translation.java.core;

import common.OriginContext;
import common.Thunk;

import silver.core.Isilver_core_Functor_List;

class InitClosure405x1x2x26 implements Thunk.Evaluable<Object> {
	final Init$405$1$2 outer;
  InitClosure405x1x2x26(final Init$405$1$2 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // map(makeConstructDirectAnno, namedSig.namedInputElements)
  new Isilver_core_Functor_List().getMember_map().invoke(
  new OriginContext(outer.outer.context.undecorate(), null),
  new Object[]{PmakeConstructDirectAnno.factory,
    new Thunk(new Thunk.Evaluable<Object>() {
	  public final Object eval() { return // namedSig.namedInputElements
  	  outer.outer.context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
    }})}
  , null); }}
