/*
 * Builds the environment definition for a restricted synthesized attribute from a source grammar,
 * a source location, a name, a bound list of type variables and a type. invoke decorates a fresh
 * node over these five children and returns an attrDef around a defaultEnvItem around a new
 * restrictedSynDcl, each layer inside a Thunk, so nothing past decoration is built until the
 * definition is demanded. The declaration takes its children from the decorated node, reordered,
 * with the grammar and location becoming its annotations. The Factory adapts the positional-array
 * call of NodeFactory to invoke.
 */
package silver.compiler.extension.implicit_monads;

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

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PrestrictedSynDef extends FunctionNode {
  /**
   * Positions differ from restrictedSynDcl: sg and sl come first here, and the name, bounds and
   * type follow at 2 to 4.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only Location (slot 1) and Type (slot 4) get inherited-attribute tables; the String and list
   * slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1,
    -1,
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object sg;
  private Object sl;
  private Object fn;
  private Object bound;
  private Object ty;
  public PrestrictedSynDef(final Object sg, final Object sl, final Object fn,
      final Object bound, final Object ty) {
    super();

    this.sg = sg;
    this.sl = sl;
    this.fn = fn;
    this.bound = bound;
    this.ty = ty;
  }

  /**
   * Access the child sg.
   * @return Child sg of type String
   */
  public final StringCatter getChild_sg() {
    // Forces the stored thunk once and caches the result, like the other getters; the cast fails
    // if sg is not a StringCatter.
    final StringCatter result = (StringCatter) Util.demand(sg);
    sg = result;
    return result;
  }

  /**
   * Access the child sl.
   * @return Child sl of type Location
   */
  public final NLocation getChild_sl() {
    final NLocation result = (NLocation) Util.demand(sl);
    sl = result;
    return result;
  }

  /**
   * Access the child fn.
   * @return Child fn of type String
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) Util.demand(fn);
    fn = result;
    return result;
  }

  /**
   * Access the child bound.
   * @return Child bound of type [TyVar]
   */
  public final ConsCell getChild_bound() {
    final ConsCell result = (ConsCell) Util.demand(bound);
    bound = result;
    return result;
  }

  /**
   * Access the child ty.
   * @return Child ty of type Type
   */
  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(ty);
    ty = result;
    return result;
  }

  /**
   * Forces the child at the given position; positions outside 0 to 4 return null.
   */
  public Object getChild(final int state) {
    switch(state) {
      case 0: return getChild_sg();
      case 1: return getChild_sl();
      case 2: return getChild_fn();
      case 3: return getChild_bound();
      case 4: return getChild_ty();
      default: return null;
    }
  }

  /**
   * Gives back the raw field, which is still a thunk until the matching getter has forced it.
   */
  public Object getChildLazy(final int state) {
    switch(state) {
      case 0: return sg;
      case 1: return sl;
      case 2: return fn;
      case 3: return bound;
      case 4: return ty;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  public Lazy[] getLocalInheritedAttributes(final int state) {
    return localInheritedAttributes[state];
  }

  public Lazy[] getChildInheritedAttributes(final int state) {
    return childInheritedAttributes[state];
  }

  public Lazy getLocal(final int state) {
    return localAttributes[state];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int state) {
    return occurs_local[state];
  }

  public String getName() { return "silver:compiler:extension:implicit_monads:restrictedSynDef"; }

  public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl,
      final Object fn, final Object bound, final Object ty) {
    try {
    // Only decoration runs inside this try. The thunks below are evaluated after invoke has
    // returned, so a failure inside them escapes this handler and is not wrapped in this
    // TraceException.
    final DecoratedNode context = new PrestrictedSynDef(sg, sl, fn, bound, ty).decorate(originCtx);
    return new PattrDef(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Passes the slot index of the fullName attribute on AttributeDclInfo, together with the
        // declaration thunk, to defaultEnvItem.
        return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Children 2, 3 and 4 (fn, bound, ty) become the declaration's three children, and
            // children 0 and 1 (sg, sl) become its sourceGrammar and sourceLocation annotations.
            // ty and sl are read decorated and undecorated lazily, so none of them is forced here.
            return new PrestrictedSynDcl(context.childAsIsLazy(2), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
          }
        }));
      }
    }));
    } catch(final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:restrictedSynDef", t);
    }
  }

  public static final NodeFactory<NDef> factory = new Factory();

  public static final class Factory extends NodeFactory<NDef> {
    public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Functions take no annotations, so the third array is ignored, and the five children are
      // passed in position order.
      return PrestrictedSynDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    public final AppTypeRep getType() {
      // FunctionTypeRep(5, ...) has no named parameters; it is applied to String, Location,
      // String, [TyVar] and Type in turn, giving a Def.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    public final String toString() {
        return "silver:compiler:extension:implicit_monads:restrictedSynDef";
    }
  }
}
