/*
 * Runs a lookup for every string in a list, hands the same second argument to each lookup, and
 * returns the results as a list in the same order as the strings. The static invoke wraps both
 * arguments, still unevaluated, in a new node and decorates it. It then walks the first child's
 * cons cells, gathers one silver.util.treemap.Plookup result per head in an ArrayList, and conses
 * that list back together from its end. Factory lets callers that hold the arguments in an Object
 * array reach the same invoke, and any failure comes back wrapped in a TraceException that names
 * the function.
 */
package silver.compiler.definition.concrete_syntax.ast;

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
 * Looks up each of a list of names in an environment tree.
 */
public final class PlookupStrings extends FunctionNode {

/**
 * Child index of the list of names; getChild and getChildLazy use the same value in their switch.
 */
public static final int i_t = 0;
/**
 * Child index of the second argument, which is passed unchanged to every lookup.
 */
public static final int i_e = 1;

  /**
   * Local attribute count read from Init; it sizes occurs_local and both local attribute tables
   * below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lookupStrings;
  public static final String[] occurs_local = new String[PlookupStrings.num_local_attrs];
  /**
   * One row per child, two in all; the rows start out null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[PlookupStrings.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PlookupStrings.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PlookupStrings.num_local_attrs];
  /**
   * Holds the raw argument until getChild_t demands it, and the demanded list after that.
   */
  private Object child_t;
  private Object child_e;

  public PlookupStrings(final Object c_t, final Object c_e) {
    super();
    this.child_t = c_t;
    this.child_e = c_e;
  }

  public final common.ConsCell getChild_t() {
    // The cast fails if the demanded value is not a ConsCell. On success the field keeps the
    // demanded list, so later calls pass that list to demand instead of the original argument.
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_t);
    child_t = tmp;
    return tmp;
  }

  public final Object getChild_e() {
    Object tmp = (Object)Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // An index other than 0 or 1 yields null instead of throwing.
    switch(index) {
      case 0: return getChild_t();
      case 1: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns whatever the field holds now: the argument as it was passed, or the demanded value
    // if getChild already ran.
    switch(index) {
      case 0: return this.child_t;
      case 1: return this.child_e;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PlookupStrings.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PlookupStrings.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PlookupStrings.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PlookupStrings.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PlookupStrings.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:lookupStrings";
  }

  public static common.ConsCell invoke(final OriginContext originCtx, final Object c_t, final Object c_e) {
    try {
      // The decorated node gives the loop below its access to both children.
      final DecoratedNode context = new PlookupStrings(c_t, c_e).decorate(originCtx);
      // One list of matches per name, in the order of the names; a name that is not bound gives an
      // empty list.
      final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
      // An empty name list skips the loop, so found stays empty and the function returns the empty
      // list.
      for (ConsCell c = (ConsCell)context.childAsIs(0); !c.nil(); c = c.tail()) {
        // childAsIsLazy passes the second argument on without forcing it in this method.
        found.add(silver.util.treemap.Plookup.invoke(originCtx, c.head(), context.childAsIsLazy(1)));
      }
      ConsCell result = ConsCell.nil;
      // Walking found from its last index and consing in front keeps the input order. For results
      // a, b, c: i = 2 gives [c], i = 1 gives [b, c], and i = 0 gives [a, b, c].
      for (int i = found.size() - 1; i >= 0; i--) {
        result = new ConsCell(found.get(i), result);
      }
      return result;
    } catch(Throwable t) {
      // Every Throwable, including one raised inside a lookup, is rethrown with the function's
      // name and the original as its cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:lookupStrings", t);
    }
  }

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the name list and children[1] is the passed-through argument; named
      // arguments are not read.
      return PlookupStrings.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument function from a list of String and a type variable to a list of
      // another type variable.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new common.VarTypeRep()), new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep()));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:lookupStrings";
    }
  }
}
