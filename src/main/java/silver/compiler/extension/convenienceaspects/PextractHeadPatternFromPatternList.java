/*
 * Returns the first pattern of a pattern list, or raises an error when the list has none. invoke
 * gathers the list's patterns into a cons list through collectPatternsFromPatternList, starting
 * from an empty accumulator. It then either calls the error function or returns the head. The node
 * class keeps its single list child as a lazy value that getChild_pl forces and caches, and the
 * static tables give the runtime its child and local attribute slots. Factory exposes invoke under
 * a PatternList-to-Pattern function type, and any throwable raised inside invoke is wrapped with
 * the function's name.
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
 * The first pattern of a pattern list; an empty list is an error.
 */
public final class PextractHeadPatternFromPatternList extends FunctionNode {

/**
 * Index of the pattern list, the only child; getChild and getChildLazy answer for index 0 and
 * return null for any other index.
 */
public static final int i_pl = 0;

  /**
   * Local slot count read from this grammar's Init counter for this function; it sizes the local
   * tables that follow.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromPatternList;
  public static final String[] occurs_local = new String[PextractHeadPatternFromPatternList.num_local_attrs];
  /**
   * One row per child; the static block below sizes row 0 to the inherited attribute count of
   * PatternList.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[PextractHeadPatternFromPatternList.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PextractHeadPatternFromPatternList.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PextractHeadPatternFromPatternList.num_local_attrs];
  private Object child_pl;

  public PextractHeadPatternFromPatternList(final Object c_pl) {
    super();
    this.child_pl = c_pl;
  }

  public final silver.compiler.extension.patternmatching.NPatternList getChild_pl() {
    // The stored thunk is forced once and the result written back, so later calls return the same
    // node without evaluating it again.
    silver.compiler.extension.patternmatching.NPatternList tmp = (silver.compiler.extension.patternmatching.NPatternList)Util.demand(child_pl);
    child_pl = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_pl();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored value unforced, which may still be a thunk, unlike getChild.
      case 0: return this.child_pl;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PextractHeadPatternFromPatternList.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PextractHeadPatternFromPatternList.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PextractHeadPatternFromPatternList.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PextractHeadPatternFromPatternList.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PextractHeadPatternFromPatternList.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
  }

  public static silver.compiler.extension.patternmatching.NPattern invoke(final OriginContext originCtx, final Object c_pl) {
    try {
      final DecoratedNode context = new PextractHeadPatternFromPatternList(c_pl).decorate(originCtx);
      // The accumulator passed in is nil, so an empty result means the list yielded no patterns at
      // all.
      final ConsCell ps = PcollectPatternsFromPatternList.invoke(originCtx, c_pl, ConsCell.nil);
      // An empty list has no head, so the error call gets the message instead of head() being
      // reached.
      if (ps.nil()) {
        return (silver.compiler.extension.patternmatching.NPattern)silver.core.Perror.invoke(originCtx, new StringCatter("extractHeadPatternFromPatternList: the pattern list is empty"));
      }
      return (silver.compiler.extension.patternmatching.NPattern)ps.head();
    } catch(Throwable t) {
      // Any failure, including the error raised above, is rethrown wrapped with this function's
      // full name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList", t);
    }
  }

  public static final NodeFactory<silver.compiler.extension.patternmatching.NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.extension.patternmatching.NPattern> {
    @Override
    public final silver.compiler.extension.patternmatching.NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first positional child is used; named arguments are ignored.
      return PextractHeadPatternFromPatternList.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The function type of arity 1 is applied first to PatternList, its parameter, and then to
      // Pattern, its result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
    }
  }
}
