/*
 * Flattens a pattern-list tree into a cons list of its patterns in left-to-right order, with a
 * given tail list appended after them. invoke branches on the production of the demanded list. A
 * _more node conses its head pattern onto the recursive result for its tail. A _one node conses
 * its single pattern onto the accumulator. A _snoc node pushes its last pattern onto the
 * accumulator before recursing into its prefix, so both list shapes give the same order. The
 * nested Factory offers the same call as a curried function from a PatternList and a list of
 * Patterns to a list of Patterns.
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
 * The patterns of a pattern list, in order, followed by acc.
 */
public final class PcollectPatternsFromPatternList extends FunctionNode {

/**
 * Child slot indices: the pattern list is child 0 and the accumulator is child 1, matching the
 * cases in getChild and getChildLazy.
 */
public static final int i_pl = 0;
public static final int i_acc = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_collectPatternsFromPatternList;
  public static final String[] occurs_local = new String[PcollectPatternsFromPatternList.num_local_attrs];
  /**
   * Only slot 0 gets an inherited-attribute array, sized for PatternList; slot 1 stays null
   * because the accumulator is a list, not a nonterminal.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[PcollectPatternsFromPatternList.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PcollectPatternsFromPatternList.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PcollectPatternsFromPatternList.num_local_attrs];
  private Object child_pl;
  private Object child_acc;

  public PcollectPatternsFromPatternList(final Object c_pl, final Object c_acc) {
    super();
    this.child_pl = c_pl;
    this.child_acc = c_acc;
  }

  public final silver.compiler.extension.patternmatching.NPatternList getChild_pl() {
    silver.compiler.extension.patternmatching.NPatternList tmp = (silver.compiler.extension.patternmatching.NPatternList)Util.demand(child_pl);
    // The demanded value is stored back into the field, so later calls reuse the evaluated node
    // instead of forcing the thunk again.
    child_pl = tmp;
    return tmp;
  }

  public final common.ConsCell getChild_acc() {
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_acc);
    child_acc = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_pl();
      case 1: return getChild_acc();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the raw field, which may still be unevaluated or may already have been replaced by
      // getChild_pl.
      case 0: return this.child_pl;
      case 1: return this.child_acc;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PcollectPatternsFromPatternList.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PcollectPatternsFromPatternList.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PcollectPatternsFromPatternList.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PcollectPatternsFromPatternList.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PcollectPatternsFromPatternList.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList";
  }

  public static common.ConsCell invoke(final OriginContext originCtx, final Object c_pl, final Object c_acc) {
    try {
      final DecoratedNode context = new PcollectPatternsFromPatternList(c_pl, c_acc).decorate(originCtx);
      // Only pl is demanded, because its production picks the branch; acc and the pattern children
      // are passed on lazily.
      final Object acc = c_acc;
      final common.Node pl = (common.Node)Util.demand(c_pl);
      if (pl instanceof silver.compiler.extension.patternmatching.PpatternList_more) {
        // Children 0 and 2 are used and child 1 is not read. Example: more(a, ',', one(b)) with
        // acc [x] gives a :: invoke(one(b), [x]), which is [a, b, x].
        return new ConsCell(pl.getChildLazy(0), invoke(originCtx, pl.getChildLazy(2), acc));
      }
      if (pl instanceof silver.compiler.extension.patternmatching.PpatternList_one) {
        return new ConsCell(pl.getChildLazy(0), acc);
      }
      if (pl instanceof silver.compiler.extension.patternmatching.PpatternList_snoc) {
        // The last pattern goes in front of acc before the prefix is walked. Example: snoc(one(a),
        // ',', b) with acc [] becomes invoke(one(a), [b]), which is [a, b].
        return invoke(originCtx, pl.getChildLazy(0), new ConsCell(pl.getChildLazy(2), acc));
      }
      // Any other production adds no patterns; the accumulator itself is the result, demanded so
      // it can be returned as a ConsCell.
      return (ConsCell)Util.demand(acc);
    } catch(Throwable t) {
      // Any failure, including one raised while forcing a child, is wrapped with the function
      // name, so each recursion level adds one trace layer.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList", t);
    }
  }

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the pattern list and children[1] is the accumulator; the named arguments
      // are not read.
      return PcollectPatternsFromPatternList.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: the function is applied first to a PatternList, then to [Pattern], and
      // yields [Pattern]. FunctionTypeRep(2, {}) records two positional parameters and no named
      // ones.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList";
    }
  }
}
