/*
 * Decides whether a value declaration can be generated: the result is true only when the
 * declaration's type scheme binds no type variables and every input type and named-argument type
 * of the local prodType passes isTypeGeneratable under the two environments. The node stores its
 * three arguments as lazily demanded children. invoke wraps them in a node and decorates it once.
 * Two thunks then read synthesized attributes through that decorated context, and their results
 * are combined at the end. Because the thunks are only forced when needed, the per-type checks run
 * only if the bound-variable test passes.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NValueDclInfo;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pall;
import silver.core.Pnull;
import silver.core.Psnd;

public final class PisProdGeneratable extends FunctionNode {

/**
 * Positions of the env, specEnv and p arguments in the child arrays and in getChild/getChildLazy.
 */
public static final int i_env = 0;
public static final int i_specEnv = 1;
public static final int i_p = 2;
/**
 * The local attribute count comes from Init, so the per-local tables below are all sized to match
 * it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_isProdGeneratable;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child; the static block fills only slot 2, sized to ValueDclInfo's inherited
 * attributes, and slots 0 and 1 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * A value of -1 for each child marks that no child takes inherited attributes from a context type
 * variable.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  childInheritedAttributes[2] = new Lazy[NValueDclInfo.num_inh_attrs];
}

/**
 * Each field holds either an unforced thunk or its value; the getChild_ accessors overwrite it
 * with the demanded value so later reads skip re-evaluation.
 */
private Object env;
private Object specEnv;
private Object p;
public    PisProdGeneratable(final Object parm_env, final Object parm_specEnv, final Object parm_p) {
  super();
  this.env = parm_env;
  this.specEnv = parm_specEnv;
  this.p = parm_p;
  
}
public final DecoratedNode getChild_env() { return (DecoratedNode)(this.env = Util.demand(this.env)); }
public final DecoratedNode getChild_specEnv() { return (DecoratedNode)(this.specEnv = Util.demand(this.specEnv)); }
public final NValueDclInfo getChild_p() { return (NValueDclInfo)(this.p = Util.demand(this.p)); }
/**
 * Indices 0 to 2 force and return the child; any other index yields null.
 */
public Object getChild(final int index) {
  switch (index) {
  case 0: return this.getChild_env();
  case 1: return this.getChild_specEnv();
  case 2: return this.getChild_p();
  default: return null;
  }
  
}
/**
 * Returns the child without forcing it, which is what the partial application on the env children
 * relies on to stay lazy.
 */
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.env;
  case 1: return this.specEnv;
  case 2: return this.p;
  default: return null;
  }
  
}
public final int getNumberOfChildren() {
  return 3;
  
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
  
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
  
}
public Lazy getLocal(final int key) {
  return localAttributes[key];
  
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
  
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
  
}

public String getName() {
  return "silver:compiler:extension:treegen:isProdGeneratable";
}

  public static Boolean invoke(final OriginContext originCtx, final Object parm_env, final Object parm_specEnv, final Object parm_p) {
    try {
      // The single decorated context that every thunk below reads children and the prodType local
      // through.
      final DecoratedNode context = new PisProdGeneratable(parm_env, parm_specEnv, parm_p).decorate(originCtx);
      final Thunk<Object> boundVars = new Thunk<Object>(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // Takes the typeScheme synthesized on the decorated p, decorates it with this context and no
    // extra inherited attributes, then reads its boundVars list.
    return ((Decorable)context.childDecorated(2).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
  }
});
      final Thunk<Object> argTypesGeneratable = new Thunk<Object>(new Thunk.Evaluable<Object>() {

  @Override
  public final Object eval() {
    {
    return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

  @Override
  public final Object eval() {
    // Partially applies isTypeGeneratable with parameters 0 and 1 bound to the still-lazy env and
    // specEnv, leaving a one-argument function of a type.
    return PisTypeGeneratable.factory.invokePartial(new int[] {0, 1},  new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(1)});
  }
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

  @Override
  public final Object eval() {
    // List append, obtained from the Semigroup instance built over the list Alt instance.
    final NodeFactory<Object> append = Util.<NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
{
    return append.invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // The positional argument types of the prodType local come first in the appended list.
    return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
  }
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

  @Override
  public final Object eval() {
    {
    // Maps snd over the named (name, type) pairs so only the types are appended. For example,
    // input types [a, b] and named [(x, c)] give [a, b, c], which then maps to three Booleans.
    return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Psnd.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
  }
})}, null);
}
  }
})}, null);
}
  }
})}, null);
}
  }
});
      // Java's && short-circuits, so argTypesGeneratable is never forced when boundVars is
      // non-empty. Forcing it would need prodType's types and call isTypeGeneratable for each.
      return Pnull.invoke(originCtx, boundVars) && Pall.invoke(originCtx, argTypesGeneratable);
    } catch (Throwable t) {
      // Any failure inside evaluation is rethrown as a TraceException carrying this function's
      // name, so nested errors form a trace.
      throw new TraceException("Error while evaluating function " + "silver:compiler:extension:treegen:isProdGeneratable", t);
    }
    
  }

  public static final class Factory extends NodeFactory<Boolean> {

    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are taken positionally from children; the named-argument array is ignored.
      return (Boolean)PisProdGeneratable.invoke(originCtx, children[0], children[1], children[2]);
      
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type representation: a three-parameter function taking decorated Env, decorated
      // Env and ValueDclInfo, and returning Boolean.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:isProdGeneratable";
    }
  }

  /**
   * One shared factory instance; invoking it always builds a fresh node through invoke.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

}
