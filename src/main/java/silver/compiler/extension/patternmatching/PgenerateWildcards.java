/*
 * Builds a list of wildcard patterns whose length is given by the integer argument. invoke
 * decorates a node that holds the count. It builds one lazy wildcard pattern from a "_" underscore
 * token and a placeholder location, then passes that thunk and the still-unevaluated count to
 * Prepeat. Any failure is rethrown as a TraceException that names this function.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.TUnderScore_t;
import silver.core.PbogusLoc;
import silver.core.Prepeat;

public final class PgenerateWildcards extends FunctionNode {
  public static final int i_n = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generateWildcards;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * The single -1 entry marks the count child as having no inherited attributes that depend on a
   * type variable, so getChildInheritedAttributes just returns the static slot.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object n;
  public PgenerateWildcards(final Object n) {
    super();
    this.n = n;
  }
  /**
   * Demands the lazy count once and overwrites the field with the resulting Integer, so later
   * calls return the cached value without evaluating it again.
   */
  public final Integer getChild_n() {
    final Integer result = (Integer)Util.demand(n);
    n = result;
    return result;
  }
  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_n();
    default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return n;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:patternmatching:generateWildcards";
  }
  public static ConsCell invoke(final OriginContext originCtx, final Object n) {
    try {
      final DecoratedNode context = new PgenerateWildcards(n).decorate(originCtx);
      // The count is passed as context.childAsIsLazy(0), so it is evaluated only when Prepeat
      // demands it. The wildcard is likewise a thunk, built only when forced.
      return Prepeat.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
      return new PwildcPattern(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
      // Both the token and the pattern carry PbogusLoc locations because these generated wildcards
      // have no source position.
      return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
      }}), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
      return PbogusLoc.invoke(originCtx);
      }}));
      }}), context.childAsIsLazy(0));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateWildcards", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() { super(); }
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgenerateWildcards.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // Describes the function type Integer -> [Pattern], used when the function is referenced as
      // a value through factory.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
    }
    public final String toString() { return "silver:compiler:extension:patternmatching:generateWildcards"; }
  }
}
