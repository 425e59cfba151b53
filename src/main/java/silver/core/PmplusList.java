/*
 * Appends two lists. invoke decorates a PmplusList node over both arguments and passes its
 * children, still lazy, to the append member of a Semigroup instance built over the List Alt
 * instance. Factory offers the same call through NodeFactory with type [a] -> [a] -> [a].
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmplusList extends FunctionNode {

  /**
   * Child slot indices for l1 and l2, matching getChild and getChildLazy.
   */
  public static final int i_l1 = 0;
  public static final int i_l2 = 1;

  public static final Class<?>[] childTypes = new Class<?>[] {
    ConsCell.class, ConsCell.class
  };

  public static final int num_local_attrs = Init.count_local__ON__silver_core_mplusList;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Rows are never allocated, so getChildInheritedAttributes(0) and (1) return null, unlike the
   * Either and Maybe versions that size their rows by num_inh_attrs.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_l1;
  private Object child_l2;

  public PmplusList(final Object c_l1, final Object c_l2) {
    super();
    this.child_l1 = c_l1;
    this.child_l2 = c_l2;
    
  }

  public final ConsCell getChild_l1() {
    // Storing the demanded value back means later calls pass that result to Util.demand instead of
    // the original argument.
    this.child_l1 = Util.demand(this.child_l1);
    return (ConsCell) this.child_l1;
  }

  public final ConsCell getChild_l2() {
    this.child_l2 = Util.demand(this.child_l2);
    return (ConsCell) this.child_l2;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_l1();
    case 1:
      return this.getChild_l2();
    default:
      // Out-of-range indices return null.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_l1;
    case 1:
      return this.child_l2;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // key indexes the static table directly, so keys outside 0..num_local_attrs-1 throw
    // ArrayIndexOutOfBoundsException.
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
    return "silver:core:mplusList";
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object c_l1, final Object c_l2) {
    try {
      // Decoration supplies childAsIsLazy, which hands on the arguments without demanding them.
      final DecoratedNode context = new PmplusList(c_l1, c_l2).decorate(originCtx);
      // list append through the Semigroup instance
      return (ConsCell) new Isilver_core_Semigroup_a_b(new Isilver_core_Alt_silver_core_List()).getMember_append()
          .invoke(originCtx, new Object[]{context.childAsIsLazy(0), context.childAsIsLazy(1)}, null);
    } catch (final Throwable t) {
      // Failures during the append call are rethrown with the function's name attached.
      throw new TraceException("Error while evaluating function silver:core:mplusList", t);
    }
  }

  public static final class Factory extends NodeFactory<ConsCell> {

    public Factory() {
      super();
    }

    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] and children[1] become l1 and l2; named arguments are ignored.
      return PmplusList.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // One type variable is shared by l1, l2 and the result, so both lists must hold the same
      // element type.
      VarTypeRep typeA = new VarTypeRep();
      return new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(2, /*named=*/new String[]{}),
              new AppTypeRep(new BaseTypeRep("[]"), typeA) /* l1 */),
            new AppTypeRep(new BaseTypeRep("[]"), typeA) /* l2 */),
          new AppTypeRep(new BaseTypeRep("[]"), typeA) /* result */);
      }

    @Override
    public final String toString() {
      return "silver:core:mplusList";
    }
  }
  /**
   * Shared factory instance used by callers that go through NodeFactory.
   */
  public static final NodeFactory<? extends ConsCell> factory = new Factory();

}
