/*
 * Builds an environment definition from five children: two strings, a location, a type and a third
 * string. `invoke` wraps the children in a new node, decorates it, and returns a `PtcInstDef`
 * holding a thunk. When demanded, that thunk builds a `PinstPatternConstraintDcl` from the
 * decorated children in a different order. Each child field starts as whatever the caller passed
 * and is overwritten by its demanded value on first access. The attribute tables are static, so
 * every instance shares them.
 */
package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PinstPatternConstraintDef extends FunctionNode {
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ty = 3;
  public static final int i_fnProd = 4;
  /**
   * Entries follow the child indices `i_sg` through `i_fnProd`, so position 3 is the `NType`
   * child.
   */
  public static final Class<?>[] childTypes = {StringCatter.class, NLocation.class, StringCatter.class, NType.class, StringCatter.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_instPatternConstraintDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  static {
    // Only the location child (1) and the type child (3) get inherited-attribute slots; the string
    // children at 0, 2 and 4 keep null entries.
    PinstPatternConstraintDef.childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
    PinstPatternConstraintDef.childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * Each field holds either the value passed in or, after its getter runs, the result of
   * `Util.demand`, which is written back so later reads use the stored result.
   */
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_ty;
  private Object child_fnProd;

  public PinstPatternConstraintDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_fnProd) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_ty = c_ty;
    this.child_fnProd = c_fnProd;
  }

  public final StringCatter getChild_sg() {
    // The cast runs after the assignment, so a wrong child type still replaces the field before
    // the `ClassCastException` is thrown.
    return (StringCatter) (this.child_sg = common.Util.demand(this.child_sg));
  }

  public final NLocation getChild_sl() {
    return (silver.core.NLocation) (this.child_sl = common.Util.demand(this.child_sl));
  }

  public final StringCatter getChild_fn() {
    return (StringCatter) (this.child_fn = common.Util.demand(this.child_fn));
  }

  public final NType getChild_ty() {
    return (silver.compiler.definition.type.NType) (this.child_ty = common.Util.demand(this.child_ty));
  }

  public final StringCatter getChild_fnProd() {
    return (StringCatter) (this.child_fnProd = common.Util.demand(this.child_fnProd));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_sg();
      case 1: return getChild_sl();
      case 2: return getChild_fn();
      case 3: return getChild_ty();
      case 4: return getChild_fnProd();
      // Indices outside 0 to 4 yield null instead of throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Unlike `getChild`, returns the field as stored without demanding it, so the result may
      // still be unevaluated.
      case 0: return this.child_sg;
      case 1: return this.child_sl;
      case 2: return this.child_fn;
      case 3: return this.child_ty;
      case 4: return this.child_fnProd;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes the shared static array directly; a key outside 0 to `num_local_attrs - 1`
    // throws `ArrayIndexOutOfBoundsException`.
    return PinstPatternConstraintDef.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PinstPatternConstraintDef.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PinstPatternConstraintDef.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PinstPatternConstraintDef.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PinstPatternConstraintDef.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:primitivepattern:instPatternConstraintDef";
  }

  public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_fnProd) {
    try {
    // The node is decorated first so the thunk below can read its children through `context`.
    final DecoratedNode context = new PinstPatternConstraintDef(c_sg, c_sl, c_fn, c_ty, c_fnProd).decorate(originCtx);
    return new silver.compiler.definition.env.PtcInstDef(new common.Thunk(new common.Thunk.Evaluable() {
      @Override
      public final Object eval() {
        // Arguments are passed as `fn`, `ty`, `fnProd`, `sg`, `sl`, not in child order. The type
        // and location children are taken decorated and then undecorated, while the strings are
        // passed as-is.
        return new PinstPatternConstraintDcl(context.childAsIsLazy(2), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(4), context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
      }}));
    } catch (final Throwable t) {
      // Any throwable raised while building the node or the thunk is rewrapped with this
      // function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:primitivepattern:instPatternConstraintDef", t);
    }
  }

  public final static class Factory extends NodeFactory<NDef> {
    @Override
    public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The array must hold at least five children in index order; `namedNotApplicable` is
      // ignored.
      return PinstPatternConstraintDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type built innermost first: a five-argument function applied to `String`,
      // `Location`, `String`, `Type` and `String`, yielding `Def`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:primitivepattern:instPatternConstraintDef";
    }
  }

  /**
   * This single shared instance delegates to the static `invoke`.
   */
  public final static NodeFactory<? extends NDef> factory = new Factory();
}
