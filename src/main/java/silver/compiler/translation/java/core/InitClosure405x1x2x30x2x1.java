/*
 * Lazily maps over namedSig.contexts, decorating each Context with boundVariables set to the
 * signature's freeVariables and collecting its contextRefElem string. The lambda is a NodeFactory
 * that takes the Context as args[0]. It decorates that Context against the production's decorated
 * node, found four outer links up, and then reads the synthesized attribute. Because map keeps
 * order, the result holds one string per context, aligned with namedSig.contexts.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.type.NContext;
import silver.core.Isilver_core_Functor_List;

class InitClosure405x1x2x30x2x1 implements Thunk.Evaluable<Object> {
	final Init$405$1$2$30$2 outer;
  InitClosure405x1x2x30x2x1(final Init$405$1$2$30$2 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // map(
  //   \ c::Context -> decorate c with {boundVariables = namedSig.freeVariables;}.contextRefElem,
  //   namedSig.contexts
  // )
  new Isilver_core_Functor_List().getMember_map().invoke(
  new OriginContext(outer.outer.outer.outer.context.undecorate(), null),
  new Object[]{new NodeFactory<StringCatter>() {
	  public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return // lambda param c::Context => (decorate c with {boundVariables = namedSig.freeVariables;}).contextRefElem
    (StringCatter)((Decorable)Util.demandIndex(args, 0)).decorate(outer.outer.outer.outer.context, Util.populateInh(NContext.num_inh_attrs, new int[]{silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context}, new Lazy[]{(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // This lambda reads namedSig through the DecoratedNode passed to eval, not through the outer
      // chain, and returns that signature's freeVariables as the value of boundVariables.
      return // namedSig.freeVariables
      context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
  }})})).synthesized(Init.silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context);
  }
    @Override
    public final TypeRep getType() {
      // The type reports a one-argument function from Context to String. It is built by applying
      // the function type first to the argument type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("String"));
    }
		@Override
    public final String toString() {
      // The label gives this lambda's source file and position instead of an object identity.
      return "lambda at silver:compiler:translation:java:core:ProductionDcl.sv:274:126";
    }
  }, new Thunk(new Thunk.Evaluable<Object>() {
	  // The contexts list sits in a thunk that is read only when map demands it. An empty list
	  // gives an empty result, and no Context is decorated.
	  public final Object eval() { return // namedSig.contexts
      outer.outer.outer.outer.context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
    }})}
  , null); }}
