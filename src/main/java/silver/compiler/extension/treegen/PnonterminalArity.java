/*
 * Counts how many of a type's input types are nonterminals. The node holds one lazily demanded
 * Type child. invoke decorates the node and reads the child's inputTypes through the decorated
 * context without forcing it early. It keeps the elements whose isNonterminal attribute is true
 * and returns the length of that filtered list. For example, input types [Integer, Expr, String,
 * Stmt], where only Expr and Stmt are nonterminals, give 2; a type with no input types gives 0.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Pfilter;

public final class PnonterminalArity extends FunctionNode {

/**
 * Position of the single Type child in the child arrays and in getChild.
 */
public static final int i_t = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_nonterminalArity;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * A single slot, filled in the static block with an array sized to Type's inherited attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
}

/**
 * Holds the thunk or, once demanded, the Type itself; getChild_t stores the forced value back
 * here.
 */
private Object typeNode;
public    PnonterminalArity(final Object parm_typeNode) {
  super();
  this.typeNode = parm_typeNode;
  
}
public final NType getChild_t() { return (NType)(this.typeNode = Util.demand(this.typeNode)); }
/**
 * Only index 0 is valid; any other index returns null.
 */
public Object getChild(final int index) {
  switch (index) {
  case 0: return this.getChild_t();
  default: return null;
  }
  
}
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.typeNode;
  default: return null;
  }
  
}
public final int getNumberOfChildren() {
  return 1;
  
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
  return "silver:compiler:extension:treegen:nonterminalArity";
}

  public static Integer invoke(final OriginContext originCtx, final Object parm_typeNode) {
    try {
      final DecoratedNode context = new PnonterminalArity(parm_typeNode).decorate(originCtx);
      // length comes from the Length instance for List, and it is applied to the thunk that
      // performs the filter.
      return ((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // The list being filtered is the child's inputTypes, obtained lazily from the decorated child
    // 0.
    return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
  @Override
  public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
    // Each element is decorated with this node's context as parent and no inherited attributes,
    // then its isNonterminal Boolean decides whether it is kept.
    return (Boolean)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
  }
  @Override
  public final TypeRep getType() {
    // The lambda's own type: a one-parameter function from Type to Boolean.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
}
  @Override
  public final String toString() {
    return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:155:23";
}
}, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type));
  }
})}, null);
    } catch (Throwable t) {
      // Errors are wrapped in a TraceException naming this function.
      throw new TraceException("Error while evaluating function " + "silver:compiler:extension:treegen:nonterminalArity", t);
    }
    
  }

  public static final class Factory extends NodeFactory<Integer> {

    @Override
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The single Type argument is read positionally from children[0].
      return (Integer)PnonterminalArity.invoke(originCtx, children[0]);
      
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type representation of a one-parameter function from Type to Integer.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Integer"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:nonterminalArity";
    }
  }

  public static final NodeFactory<Integer> factory = new Factory();

}
