/*
 * Function node for depsForTakingRef. It takes a vertex type and a type, wraps them as lazy
 * children of a fresh node, and decorates that node. It then maps the first child's inhVertex
 * function over the second child's inhSetMembers list, giving a list of FlowVertex. Child getters
 * force a stored value on first use and keep the result. The static arrays give the runtime the
 * per-child and local attribute slots, and Factory adapts the generic array-based call to invoke.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;

public final class PdepsForTakingRef extends FunctionNode {

/**
 * Child positions; getChild, getChildLazy and the children array of Factory.invoke all use this
 * order.
 */
public final static int i_f = 0;
public final static int i_t = 1;

// Constructor for Silver defined and global functions
public PdepsForTakingRef(final Object c_f, final Object c_t) {
  super();
  
  this.child_f = c_f;
  this.child_t = c_t;
}

// Access for child of type silver:compiler:definition:flow:ast:VertexType
private Object child_f;
public final NVertexType getChild_f() {
  // The demanded value replaces the stored object, so later calls read it without forcing it
  // again.
  child_f = Util.demand(child_f);
  return (NVertexType)child_f;
}

// Access for child of type silver:compiler:definition:type:Type
private Object child_t;
public final NType getChild_t() {
  child_t = Util.demand(child_t);
  return (NType)child_t;
}

public Object getChild(final int index) {
  switch(index) {
    case 0:
      return this.getChild_f();
    case 1:
      return this.getChild_t();
    default:
      // Any index other than 0 or 1 yields null rather than throwing.
      return null;
  }
}

public Object getChildLazy(final int index) {
  switch(index) {
    case 0:
      // Returns the stored object as is, which may still be unevaluated.
      return child_f;
    case 1:
      return child_t;
    default:
      return null;
  }
}

public final int getNumberOfChildren() {
  return 2;
}

public final static Class<?>[] childTypes = {NVertexType.class, NType.class};

public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_depsForTakingRef;
public final static String[] occurs_local = new String[PdepsForTakingRef.num_local_attrs];
/**
 * One slot array per child, sized by that child's inherited attribute count and allocated in the
 * static block below.
 */
public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
  childInheritedAttributes[0] = new Lazy[NVertexType.num_inh_attrs];
  childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  
}
public final static Lazy[] localAttributes = new Lazy[PdepsForTakingRef.num_local_attrs];
public final static Lazy[][] localInheritedAttributes = new Lazy[PdepsForTakingRef.num_local_attrs][];

public Lazy[] getLocalInheritedAttributes(final int key) {
  return PdepsForTakingRef.localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
  return PdepsForTakingRef.childInheritedAttributes[key];
}

public Lazy getLocal(final int index) {
  return PdepsForTakingRef.localAttributes[index];
}

public final int getNumberOfLocalAttrs() {
  return PdepsForTakingRef.num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return PdepsForTakingRef.occurs_local[index];
}

public String getName() {
  return "silver:compiler:definition:flow:env:depsForTakingRef";
}

public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_t) {
  try {
    
    // Decoration has to come first because both map arguments are synthesized attributes of the
    // decorated children.
    final DecoratedNode context = (new PdepsForTakingRef(c_f, c_t)).decorate(originCtx);
    
    // map takes the function first and the list second: inhVertex from child 0 is the function and
    // inhSetMembers from child 1 is the list, each passed lazily.
    return (ConsCell)((new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{
        context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType),
        context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type)
      }, null)));
  } catch (final Throwable __t) {
    // Any failure, including runtime errors, is wrapped with the function name so the trace shows
    // where it arose.
    throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:depsForTakingRef", __t);
  }
}

public final static NodeFactory<? extends ConsCell> factory = new Factory();

public final static class Factory extends NodeFactory<ConsCell> {
  public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // children[0] and children[1] become f and t; further entries and the annotations are ignored.
    return PdepsForTakingRef.invoke(originCtx, children[0], children[1]);
  }

  public final AppTypeRep getType() {
    // Function of a VertexType and a Type, returning a list of FlowVertex.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
  }

  public final String toString() {
    return "silver:compiler:definition:flow:env:depsForTakingRef";
  }
}

}
