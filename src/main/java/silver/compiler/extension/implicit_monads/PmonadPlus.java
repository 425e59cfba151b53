/*
 * Builds the expression that names silver:core:alt at a given source location, so generated code
 * can refer to that function as a plain name. invoke decorates a node holding the location, then
 * wraps name("silver:core:alt", l) in qNameId and then in baseExpr. It passes the same location to
 * each of the three constructors.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PmonadPlus extends FunctionNode {
  public static final int i_l = 0;
  /**
   * Sized from Init's count for this function, which fixes the length of every per-local array
   * below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadPlus;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The single child is a Location, so its slot holds one entry per inherited attribute of
    // Location.
    childInheritedAttributes[0] = new Lazy[silver.core.NLocation.num_inh_attrs];
  }
  private Object l;
  public PmonadPlus(final Object l) {
    super();
    this.l = l;
  }
  public final silver.core.NLocation getChild_l() {
    // Forces the stored location once and caches it back in the field, so later reads through
    // getChild or getChildLazy see the value rather than the thunk.
    silver.core.NLocation result = (silver.core.NLocation) Util.demand(l);
    this.l = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case i_l: return getChild_l();
      // Only index 0 is valid; any other index gives null.
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_l: return this.l;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:implicit_monads:monadPlus";
  }
  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
  public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object l) {
    try {
      // Decoration gives access to the location as a decorated child, which is then undecorated
      // each time it is passed on.
      final DecoratedNode context = new PmonadPlus(l).decorate(originCtx);
      // The outer baseExpr, the qNameId and the name node all receive child 0, so the whole
      // reference carries one location.
      return new silver.compiler.definition.core.PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.compiler.definition.core.PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The name text is fully qualified, so the reference does not depend on what is
              // imported where the expression is used.
              return silver.compiler.definition.core.Pname.invoke(originCtx, new StringCatter("silver:core:alt"), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
            }
          }), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
        }
      }), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
    } catch (Throwable t) {
      // Failures are rethrown with this function's name attached for tracing.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadPlus", t);
    }
  }
  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first positional child is read; named arguments are ignored.
      return PmonadPlus.invoke(originCtx, children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes a one-argument function Location -> Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadPlus";
    }
  }
}
