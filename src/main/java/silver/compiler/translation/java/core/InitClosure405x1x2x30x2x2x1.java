/*
 * Lazily calls unpackChildren with the integer 0 and a thunk for namedSig.inputElements. The
 * decorated production node is reached through five outer links.
 */
package silver.compiler.translation.java.core;

import common.OriginContext;
import common.Thunk;

class InitClosure405x1x2x30x2x2x1 implements Thunk.Evaluable<Object> {
	final Init$405$1$2$30$2$2 outer;
  InitClosure405x1x2x30x2x2x1(final Init$405$1$2$30$2$2 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // unpackChildren(0, namedSig.inputElements)
  PunpackChildren.invoke(
  new OriginContext(outer.outer.outer.outer.outer.context.undecorate(), null),
  0,
  new Thunk(new Thunk.Evaluable<Object>() {
	  // The ordinary input elements are read only when unpackChildren forces this thunk, so
	  // building the call itself does no attribute lookups.
	  public final Object eval() { return // namedSig.inputElements
      outer.outer.outer.outer.outer.context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
    }})); }}
