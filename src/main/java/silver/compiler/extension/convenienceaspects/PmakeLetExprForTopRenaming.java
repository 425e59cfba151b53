/*
 * Builds the expression let name :: T = top in e end, where T and top are the aspectType and
 * aspectName attributes synthesized on the already decorated aspect left-hand side. invoke demands
 * the location once and stamps it on every token and node it creates. It assembles one typed
 * assignment, wraps it in a single-element assignment list, and nests e unchanged as the let body.
 * The node class stores its four children lazily, and each getter forces and caches its child.
 * Factory exposes invoke to the runtime under a function type from Name, Decorated ConvAspectLHS,
 * Expr and Location to Expr.
 */
package silver.compiler.extension.convenienceaspects;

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
 * The expression e with a name bound to the aspect's left-hand side, for a rule whose first
 * pattern is a variable: let name :: T = top in e end, where T and top are the type and name of
 * the left-hand side.
 */
public final class PmakeLetExprForTopRenaming extends FunctionNode {

/**
 * Child indices follow constructor order; getChild, getChildLazy and the factory's children array
 * all use the same order.
 */
public static final int i_name = 0;
public static final int i_aspectLHS = 1;
public static final int i_e = 2;
public static final int i_loc = 3;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeLetExprForTopRenaming;
  public static final String[] occurs_local = new String[PmakeLetExprForTopRenaming.num_local_attrs];
  /**
   * Four rows, one per child; the static blocks below size rows 0 to 2 from the inherited
   * attribute counts of Name, ConvAspectLHS and Expr, and row 3, the location, stays null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[4][];
  public static final Lazy localAttributes[] = new Lazy[PmakeLetExprForTopRenaming.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs]; }
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.extension.convenienceaspects.NConvAspectLHS.num_inh_attrs]; }
  static { childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PmakeLetExprForTopRenaming.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmakeLetExprForTopRenaming.num_local_attrs];
  private Object child_name;
  private Object child_aspectLHS;
  private Object child_e;
  private Object child_loc;

  public PmakeLetExprForTopRenaming(final Object c_name, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
    super();
    this.child_name = c_name;
    this.child_aspectLHS = c_aspectLHS;
    this.child_e = c_e;
    this.child_loc = c_loc;
  }

  public final silver.compiler.definition.core.NName getChild_name() {
    silver.compiler.definition.core.NName tmp = (silver.compiler.definition.core.NName)Util.demand(child_name);
    child_name = tmp;
    return tmp;
  }

  /**
   * This child arrives decorated, so the getter casts to DecoratedNode rather than to a
   * nonterminal class, and its synthesized attributes can be read directly.
   */
  public final common.DecoratedNode getChild_aspectLHS() {
    common.DecoratedNode tmp = (common.DecoratedNode)Util.demand(child_aspectLHS);
    child_aspectLHS = tmp;
    return tmp;
  }

  public final silver.compiler.definition.core.NExpr getChild_e() {
    silver.compiler.definition.core.NExpr tmp = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }

  public final silver.core.NLocation getChild_loc() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_loc);
    child_loc = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_name();
      case 1: return getChild_aspectLHS();
      case 2: return getChild_e();
      case 3: return getChild_loc();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_name;
      case 1: return this.child_aspectLHS;
      case 2: return this.child_e;
      case 3: return this.child_loc;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PmakeLetExprForTopRenaming.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmakeLetExprForTopRenaming.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PmakeLetExprForTopRenaming.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PmakeLetExprForTopRenaming.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PmakeLetExprForTopRenaming.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming";
  }

  public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_name, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
    try {
      final DecoratedNode context = new PmakeLetExprForTopRenaming(c_name, c_aspectLHS, c_e, c_loc).decorate(originCtx);
      // let name :: <type of the aspect's left-hand side> = <name of the aspect's left-hand side> in e end
      final silver.core.NLocation l = (silver.core.NLocation)Util.demand(c_loc);
      // The decorated left-hand side is forced here so its synthesized type and name can be read;
      // both are put into the new tree as returned, without inspection.
      final DecoratedNode lhs = (DecoratedNode)Util.demand(c_aspectLHS);
      // The type of the left-hand side becomes the declared type after '::'.
      final Object lhsType = lhs.synthesized(silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
      // The name of the left-hand side becomes the right side of '=', as a plain name reference
      // built by qNameId and baseExpr.
      final Object lhsName = lhs.synthesized(silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
      // The assignment takes, in order, the new name, a '::' token, the type, a '=' token and the
      // reference expression. With name x and a left-hand side top of type Expr, it reads x ::
      // Expr = top.
      final Object assign = new silver.compiler.modification.let_fix.PassignExpr(c_name, new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), l), lhsType,
        new silver.compiler.definition.core.TEqual_t(new StringCatter("="), l), new silver.compiler.definition.core.PbaseExpr(new silver.compiler.definition.core.PqNameId(lhsName, l), l), l);
      // Each keyword token carries its lexeme and the same location l, so the whole generated let
      // points at the caller's location; e goes in unchanged as the body.
      return new silver.compiler.modification.let_fix.Pletp_c(new silver.compiler.modification.let_fix.TLet_kwd(new StringCatter("let"), l), new silver.compiler.modification.let_fix.PassignListSingle(assign, l),
        new silver.compiler.modification.let_fix.TIn_kwd(new StringCatter("in"), l), c_e, new silver.compiler.definition.core.TEnd_kwd(new StringCatter("end"), l), l);
    } catch(Throwable t) {
      // Any failure, including one from forcing a child, is rethrown wrapped with this function's
      // full name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are passed in index order: name, aspect left-hand side, body, location.
      return PmakeLetExprForTopRenaming.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried form of a four-argument function type. Each AppTypeRep applies the one inside it
      // to the next parameter: Name, Decorated ConvAspectLHS, Expr, then Location. The outermost
      // applies it to the result type Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Name")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming";
    }
  }
}
