/*
 * Builds an application expression from a location, a function expression and a list of argument
 * expressions. invoke decorates a node holding the three children, forces the location and the
 * argument list, and then assembles the concrete syntax tree directly. An empty list gives an
 * empty-argument application; otherwise the arguments are folded left to right into an AppExprs
 * chain, with comma terminals between them. Every token and node it creates carries the same
 * location l. The other builders in this package reach this one, and the Factory exposes invoke
 * together with its type.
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
 * Builds the application of an expression to a list of argument expressions.
 */
public final class PmkFunctionInvocation extends FunctionNode {

/**
 * Child positions: 0 is the location, 1 the function expression and 2 the argument list, matching
 * the switch cases below.
 */
public static final int i_l = 0;
public static final int i_e = 1;
public static final int i_es = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkFunctionInvocation;
  public static final String[] occurs_local = new String[PmkFunctionInvocation.num_local_attrs];
  /**
   * Only child 1, the function expression, gets inherited-attribute slots; entries 0 and 2 stay
   * null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[3][];
  public static final Lazy localAttributes[] = new Lazy[PmkFunctionInvocation.num_local_attrs];
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PmkFunctionInvocation.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmkFunctionInvocation.num_local_attrs];
  /**
   * Each field holds a thunk or a value until its getter forces it and stores the result.
   */
  private Object child_l;
  private Object child_e;
  private Object child_es;

  public PmkFunctionInvocation(final Object c_l, final Object c_e, final Object c_es) {
    super();
    this.child_l = c_l;
    this.child_e = c_e;
    this.child_es = c_es;
  }

  /**
   * Demands the child once and caches it in place; a value of the wrong type fails at the cast.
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

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_e();
      case 2: return getChild_es();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_l;
      case 1: return this.child_e;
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
    return PmkFunctionInvocation.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmkFunctionInvocation.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PmkFunctionInvocation.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PmkFunctionInvocation.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PmkFunctionInvocation.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:mkFunctionInvocation";
  }

  public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_l, final Object c_e, final Object c_es) {
    // The decorated context is used only to read the children back.
    try {
      final DecoratedNode context = new PmkFunctionInvocation(c_l, c_e, c_es).decorate(originCtx);
      // No arguments gives e(); otherwise each argument becomes a present argument, joined left to
      // right with commas.
      final silver.core.NLocation l = (silver.core.NLocation)context.childAsIs(0);
      // Forcing the list forces only its first cell far enough for the nil test; each element is
      // read with head() when the loop reaches it.
      final ConsCell args = (ConsCell)context.childAsIs(2);
      if (args.nil()) {
        // The function expression is passed through childAsIsLazy, so building the application
        // does not evaluate it.
        return new PapplicationEmpty(context.childAsIsLazy(1), new TLParen_t(new StringCatter("("), l), new TRParen_t(new StringCatter(")"), l), l);
      }
      // A null es means no argument has been added yet. The first argument becomes PoneAppExprs,
      // and each later one is appended on the right by PsnocAppExprs. For [a, b, c] the result is
      // snoc(snoc(one(a), ",", b), ",", c).
      NAppExprs es = null;
      for (ConsCell c = args; !c.nil(); c = c.tail()) {
        // The head is wrapped as it is, without being forced.
        final NAppExpr a = new PpresentAppExpr(c.head(), l);
        es = (es == null) ? new PoneAppExprs(a, l) : new PsnocAppExprs(es, new TComma_t(new StringCatter(","), l), a, l);
      }
      // es is non-null here because the empty list returned earlier.
      return new PapplicationExpr(context.childAsIsLazy(1), new TLParen_t(new StringCatter("("), l), es, new TRParen_t(new StringCatter(")"), l), l);
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:mkFunctionInvocation", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmkFunctionInvocation.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type Location -> Expr -> [Expr] -> Expr, with an arity of three.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:mkFunctionInvocation";
    }
  }
}
