/*
 * Sorts a list of driver actions by the integer each one gives for its order attribute and returns
 * the result as a new list. invoke decorates a PsortUnits node to reach the list, decorates each
 * action with no inherited attributes to read its order, sorts the action and order pairs, and
 * rebuilds a ConsCell list from the back. Factory exposes invoke to callers that pass the children
 * as an array. Any Throwable is rethrown in a TraceException naming the function.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.ConsCell;
import common.exceptions.TraceException;

/**
 * The actions of a build in the order they run: ascending by their order attribute.
 */
public final class PsortUnits extends FunctionNode {

  public static final int i_l = 0;

  public PsortUnits(final Object child_l) {
    super();
    this.child_l = child_l;
  }

  private Object child_l;
  public final common.ConsCell getChild_l() {
    final common.ConsCell result = (common.ConsCell) Util.demand(child_l);
    child_l = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_l: return getChild_l();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_l: return this.child_l;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_sortUnits;
public static final  String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[][] childInheritedAttributes = new Lazy[1][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1 };
              public static final int[] localInhContextTypeVars = new int[num_local_attrs];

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

@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:compiler:driver:util:sortUnits";
  }

  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object child_l) {
    try {
      final DecoratedNode context = new PsortUnits(child_l).decorate(originCtx);
      // A stable sort on the order attribute: actions with the same order keep their list order.
      final java.util.ArrayList<Object[]> units = new java.util.ArrayList<Object[]>();
      for (ConsCell l = (ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
        final NDriverAction a = (NDriverAction)Util.demand(l.head());
        // Each pair keeps the undecorated action with its order, and only the undecorated actions
        // go into the result; passing null inherited attributes means order is computed with none
        // supplied.
        units.add(new Object[] { a, a.decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction) });
      }
      // Example: actions a, b, c with orders 3, 1, 3 come out as b, a, c, with a still before c.
      java.util.Collections.sort(units, new java.util.Comparator<Object[]>() {
        // An order value that is not an Integer makes this cast fail, and the catch below wraps
        // the error.
        public int compare(final Object[] x, final Object[] y) { return ((Integer)x[1]).compareTo((Integer)y[1]); }
      });
      // Consing from the last element back leaves the elements in sorted order, since each cons
      // puts its element in front; an empty input gives nil.
      ConsCell result = ConsCell.nil;
      for (int i = units.size() - 1; i >= 0; i--) {
        result = new ConsCell(units.get(i)[0], result);
      }
      return result;
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:driver:util:sortUnits", t);
    }
  }

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    public Factory() {}
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PsortUnits.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Type [DriverAction] -> [DriverAction].
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:driver:util:DriverAction"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:driver:util:DriverAction")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:sortUnits";
    }
  }
}
