/*
 * Builds the expression that applies silver:core:just to a given expression, as a function node
 * with one child, e. The static invoke reads the location annotation from the argument and uses it
 * as the location of the generated call. It passes the argument as the call's single actual
 * parameter. The nested Factory reaches the same logic through a generic children array.
 */
package silver.compiler.extension.strategyattr;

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
 * The partial translation of a strategy from its total translation: the total result wrapped in
 * just, since a total strategy always succeeds.
 */
public final class PasPartial extends FunctionNode {

/**
 * Index of the only child, e, in getChild, getChildLazy and childInheritedAttributes.
 */
public static final int i_e = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_asPartial;
  public static final String[] occurs_local = new String[PasPartial.num_local_attrs];
  /**
   * One row per child; the static block below sizes row 0 by the inherited attribute count of
   * Expr, so its slots line up with NExpr's attribute indices.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[PasPartial.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PasPartial.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PasPartial.num_local_attrs];
  private Object child_e;

  public PasPartial(final Object c_e) {
    super();
    this.child_e = c_e;
  }

  public final silver.compiler.definition.core.NExpr getChild_e() {
    // Forces the possibly lazy child and stores the result back in child_e, so later calls skip
    // the thunk and getChildLazy returns the forced value.
    silver.compiler.definition.core.NExpr tmp = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_e;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PasPartial.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PasPartial.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PasPartial.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PasPartial.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PasPartial.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:asPartial";
  }

  public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_e) {
    try {
      final DecoratedNode context = new PasPartial(c_e).decorate(originCtx);
      // The argument must be a node carrying the silver:core:location annotation; otherwise the
      // cast fails, and that failure is rethrown below as a TraceException naming this function.
      final Object l = ((silver.core.Alocation)Util.demand(c_e)).getAnno_silver_core_location();
      // The result calls the function named by the string silver:core:just, at the argument's own
      // location, with an argument list that holds c_e alone.
      return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, l, new StringCatter("silver:core:just"), new ConsCell(c_e, ConsCell.nil));
    } catch(Throwable t) {
      // Any Throwable, including a failed cast above, is wrapped so the trace names this function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asPartial", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PasPartial.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is a one-argument function from Expr to Expr: a FunctionTypeRep of arity 1 with
      // no named parameters, applied first to the argument type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:asPartial";
    }
  }
}
