/*
 * Decides whether two types can be unified under a substitution that is already known. invoke
 * applies the incoming substitution to both types, unifies the results, and returns a pair of a
 * success flag and the substitution to use from then on. Factory wraps invoke so it can be called
 * with an argument array. The static tables and child accessors give the function node its three
 * children: two types and a substitution.
 */
package silver.compiler.extension.implicit_monads;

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
 * Whether two types match, that is unify, with the substitution that results: the incoming one
 * composed with the unifier on success, the incoming one unchanged on failure.
 */
public final class PtyMatch extends FunctionNode {

/**
 * Positions of the arguments, matching getChild, getChildLazy and the childInheritedAttributes
 * rows.
 */
public static final int i_ty1 = 0;
public static final int i_ty2 = 1;
public static final int i_subst = 2;

  /**
   * The count from Init sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_tyMatch;
  public static final String[] occurs_local = new String[PtyMatch.num_local_attrs];
  public static final Lazy childInheritedAttributes[][] = new Lazy[3][];
  public static final Lazy localAttributes[] = new Lazy[PtyMatch.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  static { childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PtyMatch.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PtyMatch.num_local_attrs];
  /**
   * Each child field holds its argument as passed, possibly a thunk, until its getChild_ accessor
   * forces it and stores the forced value back.
   */
  private Object child_ty1;
  private Object child_ty2;
  private Object child_subst;

  public PtyMatch(final Object c_ty1, final Object c_ty2, final Object c_subst) {
    super();
    this.child_ty1 = c_ty1;
    this.child_ty2 = c_ty2;
    this.child_subst = c_subst;
  }

  public final silver.compiler.definition.type.NType getChild_ty1() {
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType)Util.demand(child_ty1);
    child_ty1 = tmp;
    return tmp;
  }

  public final silver.compiler.definition.type.NType getChild_ty2() {
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType)Util.demand(child_ty2);
    child_ty2 = tmp;
    return tmp;
  }

  public final silver.compiler.definition.type.NSubstitution getChild_subst() {
    silver.compiler.definition.type.NSubstitution tmp = (silver.compiler.definition.type.NSubstitution)Util.demand(child_subst);
    child_subst = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_ty1();
      case 1: return getChild_ty2();
      case 2: return getChild_subst();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_ty1;
      case 1: return this.child_ty2;
      case 2: return this.child_subst;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PtyMatch.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PtyMatch.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PtyMatch.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PtyMatch.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtyMatch.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:tyMatch";
  }

  /**
   * The substitution is applied to both types before unifying, so bindings already known are
   * respected. Example: with ty1 the variable a, ty2 Integer and subst binding a to String, String
   * fails to unify with Integer and the result is (false, subst). With subst binding nothing, a
   * unifies with Integer and the result is (true, subst composed with a bound to Integer).
   */
  public static silver.core.NPair invoke(final OriginContext originCtx, final Object c_ty1, final Object c_ty2, final Object c_subst) {
    try {
      final DecoratedNode context = new PtyMatch(c_ty1, c_ty2, c_subst).decorate(originCtx);
      // The two types match when they unify; the result carries the substitution extended with the
      // unifier, or the incoming substitution unchanged when they do not.
      final silver.compiler.definition.type.NSubstitution s = silver.compiler.definition.type.Punify.invoke(originCtx, silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, c_ty1, c_subst), silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, c_ty2, c_subst));
      // Failure is read by decorating s at the top node with no inherited attributes and asking
      // for its failure flag.
      final boolean failed = (Boolean)s.decorate(common.TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
      if (failed) {
        return new silver.core.Ppair(Boolean.valueOf(false), c_subst);
      }
      return new silver.core.Ppair(Boolean.valueOf(true), silver.compiler.definition.type.PcomposeSubst.invoke(originCtx, c_subst, s));
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:tyMatch", t);
    }
  }

  public static final NodeFactory<silver.core.NPair> factory = new Factory();

  /**
   * Adapts the array form to invoke by position; the named-argument array is ignored because
   * tyMatch takes none.
   */
  public static final class Factory extends NodeFactory<silver.core.NPair> {
    @Override
    public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PtyMatch.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type built as a function of three positional arguments and no named ones, applied to Type,
      // Type and Substitution, with Pair as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:core:Pair"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:tyMatch";
    }
  }
}
