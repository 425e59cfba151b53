/*
 * Decides whether a MonadFail instance exists for a type in a given environment, and returns the
 * answer as a Boolean from the static invoke. invoke strips any decoration from the type and
 * follows its forwarding chain until it reaches an application node. It then queries the
 * environment's instance declarations with the resulting target, and a non-empty result means
 * true. The node object holds its two children lazily and exposes them and the static attribute
 * tables through the FunctionNode accessors. Factory adapts invoke to a generic array of children.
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

/**
 * Whether the type is a monad that can fail: whether a MonadFail instance exists for its type
 * constructor.
 */
public final class PisMonadFail extends FunctionNode {

/**
 * Child indexes used by getChild and getChildLazy: 0 is the type and 1 is the environment.
 */
public static final int i_ty = 0;
public static final int i_env = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_isMonadFail;
  public static final String[] occurs_local = new String[PisMonadFail.num_local_attrs];
  /**
   * One table per child, each sized by that child's nonterminal inherited-attribute count and
   * filled in by the static blocks below.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[PisMonadFail.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PisMonadFail.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PisMonadFail.num_local_attrs];
  /**
   * Holds either a thunk or a value; the getter replaces it with the forced value on first use.
   */
  private Object child_ty;
  private Object child_env;

  public PisMonadFail(final Object c_ty, final Object c_env) {
    super();
    this.child_ty = c_ty;
    this.child_env = c_env;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    // Writing the demanded value back means it is evaluated once, and later getChildLazy calls
    // return the value instead of the original thunk.
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType)Util.demand(child_ty);
    child_ty = tmp;
    return tmp;
  }

  public final common.DecoratedNode getChild_env() {
    common.DecoratedNode tmp = (common.DecoratedNode)Util.demand(child_env);
    child_env = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_ty();
      case 1: return getChild_env();
      // Indexes other than 0 and 1 yield null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_ty;
      case 1: return this.child_env;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PisMonadFail.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PisMonadFail.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PisMonadFail.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PisMonadFail.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PisMonadFail.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:isMonadFail";
  }

  public static Boolean invoke(final OriginContext originCtx, final Object c_ty, final Object c_env) {
    try {
      final DecoratedNode context = new PisMonadFail(c_ty, c_env).decorate(originCtx);
      // The instance is looked up for the type constructor of an applied type (M of M a), and for the
      // type itself otherwise.
      final silver.compiler.definition.type.NType ty = PdropDecorated.invoke(originCtx, c_ty);
      // Decorating at the top with no inherited attributes gives a node whose forwards can be
      // followed, because a type may reach an application node only through forwarding.
      DecoratedNode d = ty.decorate(common.TopNode.singleton, (Lazy[])null);
      Object target = ty;
      // The loop stops at the first PappType in the chain and takes its first child lazily as the
      // target. If it reaches a node with no forward first, target stays the undecorated type. For
      // a type that is already an application, the first pass breaks at once with its child 0.
      while (true) {
        if (d.undecorate() instanceof silver.compiler.definition.type.PappType) {
          target = d.undecorate().getChildLazy(0);
          break;
        }
        if (!d.undecorate().hasForward()) break;
        d = d.forward();
      }
      // An empty declaration list gives false, and one or more matches, duplicates included, give
      // true.
      return ((ConsCell)silver.compiler.definition.env.PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:core:MonadFail"), target, c_env)).length() > 0;
    } catch(Throwable t) {
      // Any Throwable, including a failed cast, is rethrown wrapped with the function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:isMonadFail", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the type and children[1] is the environment; the named-argument array is
      // not read.
      return PisMonadFail.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument function from Type and a decorated Env to Boolean, built as
      // nested applications.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:isMonadFail";
    }
  }
}
