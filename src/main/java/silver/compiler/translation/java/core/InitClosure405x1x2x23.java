/*
 * Lazily builds a list by mapping makeChildReify over the named signature's ordinary input
 * elements. Before mapping, makeChildReify gets two fixed arguments: the production's fName local
 * and the number of those input elements. The element list and the count both read
 * namedSig.inputElements from the same decorated production node, reached through
 * outer.outer.context. The list is requested once by map and again inside the length thunk.
 */
package silver.compiler.translation.java.core;

import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;

/**
 * Nothing is computed until a Thunk calls eval, and each call to eval builds a fresh map
 * invocation.
 */
class InitClosure405x1x2x23 implements Thunk.Evaluable<Object> {
	final Init$405$1$2 outer;
  InitClosure405x1x2x23(final Init$405$1$2 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // map(makeChildReify(localAsIs(fName), length(namedSig.inputElements)), namedSig.inputElements)
  new Isilver_core_Functor_List().getMember_map().invoke(
  new OriginContext(outer.outer.context.undecorate(), null),
  new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
	  // Slots 0 and 1 of makeChildReify are filled, with fName passed lazily and the count passed
	  // as a thunk, so map supplies each list element to the remaining parameter.
	  public final Object eval() { return PmakeChildReify.factory.invokePartial(new int[] {0, 1}, new Object[] {outer.outer.context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionDcl),
          new Thunk(new Thunk.Evaluable<Object>() {
	      // The count is computed only if makeChildReify forces this argument. An empty
	      // inputElements list gives 0.
	      public final Object eval() { return // length(namedSig.inputElements)
      ((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(
      new OriginContext(outer.outer.context.undecorate(), null),
      new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
    	  public final Object eval() { return // namedSig.inputElements
      outer.outer.context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
      }})}
      ,null);
      }})}); }}),
      new Thunk(new Thunk.Evaluable<Object>() {
	  public final Object eval() { return // namedSig.inputElements
      outer.outer.context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
      }})}
  , null); }}
