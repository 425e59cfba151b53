/*
 * Lazily counts the ordinary input elements of the production's named signature. It invokes the
 * list length member on a thunk for namedSig.inputElements, and the list is read only when length
 * forces that thunk.
 */
package silver.compiler.translation.java.core;

import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_Length_List_a0;

class InitClosure405x1x2x28 implements Thunk.Evaluable<Object> {
	final Init$405$1$2 outer;
  InitClosure405x1x2x28(final Init$405$1$2 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // length(namedSig.inputElements)
  ((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(
  new OriginContext(outer.outer.context.undecorate(), null),
  new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
	  public final Object eval() { return // namedSig.inputElements
      outer.outer.context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
    }})}
  , null); }}
