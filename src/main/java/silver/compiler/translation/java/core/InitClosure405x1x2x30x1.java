/*
 * Yields a list that holds newConstructionOriginUsingCtxRef when the production's wantsTracking
 * local is true, and an empty list otherwise.
 */
package silver.compiler.translation.java.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;

import silver.core.Pcons;

class InitClosure405x1x2x30x1 implements Thunk.Evaluable<Object> {
	final Init$405$1$2$30 outer;
  InitClosure405x1x2x30x1(final Init$405$1$2$30 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // if wantsTracking then cons(newConstructionOriginUsingCtxRef, nil()) else nil()
  (((Boolean)outer.outer.outer.context.localAsIs(Init.silver_compiler_translation_java_core_ProductionDcl_sv_22_2_wantsTracking__ON__silver_compiler_definition_core_productionDcl))?Pcons.invoke(
  new OriginContext(outer.outer.outer.context.undecorate(), null),
  Init.global_newConstructionOriginUsingCtxRef,
  ConsCell.nil):ConsCell.nil); }}
