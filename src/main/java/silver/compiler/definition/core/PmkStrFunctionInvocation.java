/*
 * Builds an application of a function named by a string. It turns the name into a qualified name
 * at location l, wraps that in a base expression, and passes it with the argument list to
 * PmkFunctionInvocation.invoke. invoke reads each of its three children through childAsIsLazy, so
 * forcing them is left to the code it calls. Errors are wrapped in a TraceException naming this
 * function, and the Factory maps a three-element child array onto invoke.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Builds the application of the function with the given name to a list of argument expressions.
 */
public final class PmkStrFunctionInvocation extends FunctionNode {

/**
 * Child positions: 0 is the location, 1 the function name string and 2 the argument list.
 */
public static final int i_l = 0;
public static final int i_fname = 1;
public static final int i_es = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkStrFunctionInvocation;
  public static final String[] occurs_local = new String[PmkStrFunctionInvocation.num_local_attrs];
  /**
   * No static block fills any entry here, so all three inherited-attribute slots stay null; the
   * children are a Location, a String and a list.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[3][];
  public static final Lazy localAttributes[] = new Lazy[PmkStrFunctionInvocation.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PmkStrFunctionInvocation.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmkStrFunctionInvocation.num_local_attrs];
  /**
   * Fields start as the passed objects and are replaced by forced values on first access.
   */
  private Object child_l;
  private Object child_fname;
  private Object child_es;

  public PmkStrFunctionInvocation(final Object c_l, final Object c_fname, final Object c_es) {
    super();
    this.child_l = c_l;
    this.child_fname = c_fname;
    this.child_es = c_es;
  }

  public final silver.core.NLocation getChild_l() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_l);
    child_l = tmp;
    return tmp;
  }

  /**
   * The name is held as a StringCatter, demanded once and cached.
   */
  public final common.StringCatter getChild_fname() {
    common.StringCatter tmp = (common.StringCatter)Util.demand(child_fname);
    child_fname = tmp;
    return tmp;
  }

  public final common.ConsCell getChild_es() {
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_es);
    child_es = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_fname();
      case 2: return getChild_es();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_l;
      case 1: return this.child_fname;
      case 2: return this.child_es;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PmkStrFunctionInvocation.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmkStrFunctionInvocation.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PmkStrFunctionInvocation.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PmkStrFunctionInvocation.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PmkStrFunctionInvocation.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:mkStrFunctionInvocation";
  }

  public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_l, final Object c_fname, final Object c_es) {
    try {
      final DecoratedNode context = new PmkStrFunctionInvocation(c_l, c_fname, c_es).decorate(originCtx);
      // The function is referred to by name, so it is looked up in the environment like any other
      // reference.
      final Object l = context.childAsIsLazy(0);
      // Example: with fname "foo" and es [x], PmkFunctionInvocation receives baseExpr(qName "foo")
      // and [x] and builds the application foo(x).
      return PmkFunctionInvocation.invoke(originCtx, l, new PbaseExpr(PqName.invoke(originCtx, l, context.childAsIsLazy(1)), l), context.childAsIsLazy(2));
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:mkStrFunctionInvocation", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmkStrFunctionInvocation.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type Location -> String -> [Expr] -> Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:mkStrFunctionInvocation";
    }
  }
}
