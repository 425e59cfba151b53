/*
 * Lazily maps makeAnnoReify over the named signature's namedInputElements and returns one result
 * per element, in list order. Unlike the child variant, it fixes only one argument, the
 * production's fName local, and passes no element count.
 */
package silver.compiler.translation.java.core;

import common.OriginContext;
import common.Thunk;

import silver.core.Isilver_core_Functor_List;

class InitClosure405x1x2x24 implements Thunk.Evaluable<Object> {
	final Init$405$1$2 outer;
  InitClosure405x1x2x24(final Init$405$1$2 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // map(makeAnnoReify(localAsIs(fName)), namedSig.namedInputElements)
  new Isilver_core_Functor_List().getMember_map().invoke(
  new OriginContext(outer.outer.context.undecorate(), null),
  new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
	  // Only slot 0 is fixed here, with fName read lazily through localAsIsLazy. Each list element
	  // then fills the next parameter when map applies the partial function.
	  public final Object eval() { return PmakeAnnoReify.factory.invokePartial(
      new int[] {0},
      new Object[] {outer.outer.context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionDcl)}
    ); }}),
    new Thunk(new Thunk.Evaluable<Object>() {
	  // An empty namedInputElements list makes the map result empty, so makeAnnoReify is never
	  // called.
	  public final Object eval() { return // namedSig.namedInputElements
  	  outer.outer.context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
    }})}
  , null); }}
