/*
 * Runs a list of driver actions one after another, threading the IO token through them, and
 * returns the last token paired with an exit code. invoke decorates a PrunAll node so that its two
 * children, the action list and the incoming token, are read through the decorated context. Each
 * action is then decorated with ioIn set to the token from the one before, and its io and code
 * attributes are read. Factory lets callers reach invoke with an array of children, and any
 * Throwable raised along the way comes back wrapped in a TraceException naming the function.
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

import silver.core.Pioval;

/**
 * Runs the actions of a build in list order and gives the exit code: 0 when every action succeeds.
 */
public final class PrunAll extends FunctionNode {

  /**
   * Child positions; invoke reads the same positions, 0 and 1, through childAsIs and
   * childAsIsLazy.
   */
  public static final int i_l = 0;
  public static final int i_ioin = 1;

  public PrunAll(final Object child_l, final Object child_ioin) {
    super();
    this.child_l = child_l;
    this.child_ioin = child_ioin;
  }

  private Object child_l;
  public final common.ConsCell getChild_l() {
    final common.ConsCell result = (common.ConsCell) Util.demand(child_l);
    child_l = result;
    return result;
  }

  /**
   * Like child_l, holds the unevaluated token until its getter evaluates it and stores the result.
   */
  private Object child_ioin;
  public final common.IOToken getChild_ioin() {
    final common.IOToken result = (common.IOToken) Util.demand(child_ioin);
    child_ioin = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_l: return getChild_l();
  case i_ioin: return getChild_ioin();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_l: return this.child_l;
  case i_ioin: return this.child_ioin;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_runAll;
public static final  String[] occurs_local = new String[num_local_attrs];
/**
 * One row per child; neither row is set in this class.
 */
public static final  Lazy[][] childInheritedAttributes = new Lazy[2][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1, -1 };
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
    return "silver:compiler:driver:util:runAll";
  }

  public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object child_l, final Object child_ioin) {
    try {
      final DecoratedNode context = new PrunAll(child_l, child_ioin).decorate(originCtx);
      // Each action gets the IO token left by the one before; the first action whose code is not 0
      // stops the run, and its code is the result.
      Object io = context.childAsIsLazy(1);
      // The list is walked one cell at a time and each head is evaluated only when its turn comes;
      // an empty list returns code 0 with the incoming token, still unevaluated.
      for (ConsCell l = (ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
        // io changes on every pass, so it is copied into a final local for the anonymous Lazy to
        // capture.
        final Object ioIn = io;
        // Each action gets this node as parent and ioIn as the only inherited attribute supplied
        // here.
        final DecoratedNode a = ((NDriverAction)Util.demand(l.head())).decorate(context, Util.populateInh(NDriverAction.num_inh_attrs, new int[] { Init.silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction }, new Lazy[] { new Lazy() { public final Object eval(final DecoratedNode context) { return Util.demand(ioIn); } } }));
        // The token left by this action becomes the next action's ioIn, so each action sees the
        // effects of those before it.
        io = a.synthesized(Init.silver_core_io__ON__silver_compiler_driver_util_DriverAction);
        // Example: codes 0, 2, 0 stop after the second action and return 2 with its token; the
        // third action never runs.
        final int code = ((Integer)a.synthesized(Init.silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction)).intValue();
        if (code != 0) {
          return new Pioval(io, Integer.valueOf(code));
        }
      }
      return new Pioval(io, Integer.valueOf(0));
    } catch (final Throwable t) {
      // Catching Throwable also wraps failures such as a ClassCastException from a head that is
      // not a DriverAction.
      throw new TraceException("Error while evaluating function silver:compiler:driver:util:runAll", t);
    }
  }

  public static final NodeFactory<silver.core.NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NIOVal> {
    public Factory() {}
    @Override
    public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Both children are passed on unevaluated.
      return PrunAll.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Type [DriverAction] -> IOToken -> IOVal<Integer>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:driver:util:DriverAction"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Integer")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:runAll";
    }
  }
}
