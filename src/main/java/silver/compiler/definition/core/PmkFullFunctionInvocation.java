/*
 * Turns a location, a function expression, a list of positional argument expressions and a list of
 * named arguments into one application expression. invoke puts the four children in a node,
 * decorates it, and reads the children back through the decorated context. When the named list is
 * empty, it hands the location, function and positional list to PmkFunctionInvocation.invoke, so
 * the resulting tree has the same shape as a plain invocation. Any error on the way comes out
 * wrapped in a TraceException that names this function. The Factory routes an array of children to
 * the same invoke.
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
 * Builds the application of an expression to positional arguments and named (annotation)
 * arguments, given as pairs of a name and an expression.
 */
public final class PmkFullFunctionInvocation extends FunctionNode {

/**
 * Child positions shared by getChild, getChildLazy and the decorated context: 0 is the location, 1
 * the function expression, 2 the positional list and 3 the named list.
 */
public static final int i_l = 0;
public static final int i_e = 1;
public static final int i_es = 2;
public static final int i_ns = 3;

  /**
   * The local attribute count comes from Init, and occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars are all sized by it, so they stay the
   * same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkFullFunctionInvocation;
  public static final String[] occurs_local = new String[PmkFullFunctionInvocation.num_local_attrs];
  /**
   * Only slot 1, the function expression, gets an array of inherited-attribute slots, sized to the
   * Expr inherited attribute count; the other three entries stay null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[4][];
  public static final Lazy localAttributes[] = new Lazy[PmkFullFunctionInvocation.num_local_attrs];
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PmkFullFunctionInvocation.num_local_attrs][];
  /**
   * The value -1 is given for each of the four children, one entry per child position.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmkFullFunctionInvocation.num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and
   * its getter replaces it with the forced value.
   */
  private Object child_l;
  private Object child_e;
  private Object child_es;
  private Object child_ns;

  public PmkFullFunctionInvocation(final Object c_l, final Object c_e, final Object c_es, final Object c_ns) {
    super();
    this.child_l = c_l;
    this.child_e = c_e;
    this.child_es = c_es;
    this.child_ns = c_ns;
  }

  /**
   * Forces the child once through Util.demand and caches the result in the field, so later calls
   * return the stored value; the cast throws if the value is not a Location.
   */
  public final silver.core.NLocation getChild_l() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_l);
    child_l = tmp;
    return tmp;
  }

  public final silver.compiler.definition.core.NExpr getChild_e() {
    silver.compiler.definition.core.NExpr tmp = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }

  public final common.ConsCell getChild_es() {
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_es);
    child_es = tmp;
    return tmp;
  }

  public final common.ConsCell getChild_ns() {
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_ns);
    child_ns = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_e();
      case 2: return getChild_es();
      case 3: return getChild_ns();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_l;
      case 1: return this.child_e;
      case 2: return this.child_es;
      case 3: return this.child_ns;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PmkFullFunctionInvocation.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmkFullFunctionInvocation.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PmkFullFunctionInvocation.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PmkFullFunctionInvocation.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PmkFullFunctionInvocation.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:mkFullFunctionInvocation";
  }

  /**
   * Only child 3 is forced here, to test it for nil; the location, function and positional list go
   * on through childAsIsLazy unforced.
   */
  public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_l, final Object c_e, final Object c_es, final Object c_ns) {
    try {
      final DecoratedNode context = new PmkFullFunctionInvocation(c_l, c_e, c_es, c_ns).decorate(originCtx);
      // Named arguments need an application with annotation arguments, which this grammar's present
      // productions do not offer; positional arguments are applied as mkFunctionInvocation does.
      if (!((ConsCell)context.childAsIs(3)).nil()) {
        // Example: with ns = [] and es = [x, y], control reaches the delegation below and yields
        // e(x, y); with any named pair, evaluation stops here.
        throw new common.exceptions.SilverInternalError("mkFullFunctionInvocation: named arguments are not supported by the application productions of this build");
      }
      return PmkFunctionInvocation.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2));
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:mkFullFunctionInvocation", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are passed in order 0 to 3, and the annotation array is ignored.
      return PmkFullFunctionInvocation.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type is Location -> Expr -> [Expr] -> [a] -> Expr, where the named list's
      // element type is left as a type variable and FunctionTypeRep fixes the arity at four.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep())), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:mkFullFunctionInvocation";
    }
  }
}
