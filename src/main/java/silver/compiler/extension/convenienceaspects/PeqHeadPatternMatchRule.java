/*
 * Decides whether two match rules start with the same head pattern. invoke wraps both arguments in
 * a node, decorates it, and passes two thunks to PeqProdNamePattern. Each thunk takes one
 * decorated child and extracts its head pattern with PextractHeadPatternFromMatchRule. Children
 * are kept as given and forced only on typed access. The static tables map child and local indices
 * to attribute slots. Factory exposes the same function with the type MatchRule, MatchRule to
 * Boolean.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMatchRule;

public final class PeqHeadPatternMatchRule extends FunctionNode {
  /**
   * Child positions shared by getChild, getChildLazy and the decorated context in invoke: i_l is
   * the first argument, i_r the second.
   */
  public static final int i_l = 0;
  public static final int i_r = 1;

  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_extension_convenienceaspects_eqHeadPatternMatchRule;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Holds one inherited-attribute array per child, so its length of 2 must agree with
   * getNumberOfChildren; the static block sizes each array by NMatchRule.num_inh_attrs.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
      new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars =
      new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NMatchRule.num_inh_attrs];
  }
  private Object child_l;

  private Object child_r;

  public PeqHeadPatternMatchRule(final Object c_l, final Object c_r) {
    super();

    this.child_l = c_l;
    this.child_r = c_r;
  }

  public final NMatchRule getChild_l() {
    // Util.demand forces the stored value, and storing the result back means later calls skip
    // forcing. A value that is not an NMatchRule fails here with a ClassCastException.
    final NMatchRule undecorating = (NMatchRule) Util.demand(this.child_l);
    this.child_l = undecorating;
    return undecorating;
  }

  public final NMatchRule getChild_r() {
    final NMatchRule undecorating = (NMatchRule) Util.demand(this.child_r);
    this.child_r = undecorating;
    return undecorating;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 or 1 yields null rather than an exception.
    switch (index) {
      case i_l :
        return this.getChild_l();
      case i_r :
        return this.getChild_r();

      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the stored object unforced, so it may still be an unevaluated
    // value.
    switch (index) {
      case i_l :
        return this.child_l;
      case i_r :
        return this.child_r;

      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule";
  }

  public static Boolean invoke(final OriginContext originCtx, final Object c_l,
      final Object c_r) {
    try {
      // Decoration gives access to the children in decorated form through childDecoratedLazy.
      final DecoratedNode context = new PeqHeadPatternMatchRule(c_l, c_r)
          .decorate(originCtx);

      // Compare the head patterns extracted from both match rules
      return PeqProdNamePattern.invoke(originCtx,
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Runs only if PeqProdNamePattern demands this argument, so a child's head
                  // pattern is never extracted unless the comparison needs it.
                  return PextractHeadPatternFromMatchRule
                      .invoke(originCtx, Thunk.transformUndecorate(
                          context.childDecoratedLazy(i_l)));
                }
              }),
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return PextractHeadPatternFromMatchRule
                      .invoke(originCtx, Thunk.transformUndecorate(
                          context.childDecoratedLazy(i_r)));
                }
              }));
    } catch (final Throwable t) {
      // Any failure, including one inside a demanded thunk, is rethrown with this function's name
      // attached so the trace shows the call chain.
      throw new TraceException("Error while evaluating function "
          + "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule", t);
    }
  }

  public static final class Factory extends NodeFactory<Boolean> {

    @Override
    public final Boolean invoke(final OriginContext originCtx,
        final Object[] children, final Object[] namedNotApplicable) {
      // Positional children 0 and 1 become l and r; named arguments are ignored.
      return PeqHeadPatternMatchRule.invoke(originCtx, children[0],
          children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Builds the type by curried application: a two-argument function type applied to MatchRule,
      // then MatchRule, then the Boolean result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(
          new FunctionTypeRep(2, new String[] {}),
          new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")),
          new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")),
          new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule";
    }
  }

  public static final NodeFactory<Boolean> factory =
      new Factory();
}
