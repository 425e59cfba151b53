/*
 * Builds the environment entry for a local declared inside parser action code. `invoke` decorates
 * a node holding the four children (grammar, location, name, type) and returns a `PvalueDef` at
 * once. The declaration inside it is built only when demanded: `PdefaultEnvItem` wraps a
 * `PlocalDcl` made from the name, the undecorated type, the grammar and the location. `Factory`
 * lets the function be applied to a positional children array.
 */
package silver.compiler.modification.copper;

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
 * Function {@code silver:compiler:modification:copper:parserLocalDef}: the definition of a local
 * fn of type ty declared in a parser action (grammar sg, location sl), put in the environment
 * under its name.
 */
public final class PparserLocalDef extends FunctionNode {

/**
 * Child positions used by `getChild`, `getChildLazy` and the literal indices in `invoke`.
 * Renumbering one means changing all three.
 */
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_ty = 3;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserLocalDef;
  public static final String[] occurs_local = new String[PparserLocalDef.num_local_attrs];
  /**
   * Only slot 3 gets an inherited-attribute array, in the static block below, because `ty` is the
   * one nonterminal child. The String and Location slots stay null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[4][];
  public static final Lazy localAttributes[] = new Lazy[PparserLocalDef.num_local_attrs];
  static { childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PparserLocalDef.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PparserLocalDef.num_local_attrs];
  /**
   * Each field holds what the constructor got until its getter first runs. After that it holds the
   * demanded value, so `getChildLazy` then returns that value too.
   */
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_ty;

  public PparserLocalDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_ty = c_ty;
  }

  /**
   * Demands the child, casts it to String, and stores the result back in the field. Later calls
   * start from the demanded value, not the original argument.
   */
  public final common.StringCatter getChild_sg() {
    common.StringCatter tmp = (common.StringCatter)Util.demand(child_sg);
    child_sg = tmp;
    return tmp;
  }

  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_sl);
    child_sl = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_fn() {
    common.StringCatter tmp = (common.StringCatter)Util.demand(child_fn);
    child_fn = tmp;
    return tmp;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType)Util.demand(child_ty);
    child_ty = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_sg();
      case 1: return getChild_sl();
      case 2: return getChild_fn();
      case 3: return getChild_ty();
      // Indices outside 0..3 yield null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field as it stands, without demanding it, so the value may still be
      // unevaluated.
      case 0: return this.child_sg;
      case 1: return this.child_sl;
      case 2: return this.child_fn;
      case 3: return this.child_ty;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PparserLocalDef.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PparserLocalDef.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PparserLocalDef.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PparserLocalDef.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PparserLocalDef.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:parserLocalDef";
  }

  /**
   * Argument order is sg, sl, fn, ty, matching the child indices above.
   */
  public static silver.compiler.definition.env.NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
    try {
      // Decorating gives lazy and decorated access to the children through `context` for the
      // thunks below.
      final DecoratedNode context = new PparserLocalDef(c_sg, c_sl, c_fn, c_ty).decorate(originCtx);
      final Thunk<Object> dclThunk = new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Reorders the children into `PlocalDcl`'s order: name (2), undecorated type (3),
          // grammar (0), location (1).
          return new silver.compiler.definition.env.PlocalDcl(context.childAsIsLazy(2), Thunk.transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(0), context.childAsIsLazy(1));
        }
      });
      // Neither thunk runs here, so the try only covers building the node and the wrappers.
      // Anything thrown when the thunks are later forced escapes this catch.
      return new silver.compiler.definition.env.PvalueDef(new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, dclThunk);
        }
      }));
    } catch(Throwable t) {
      // Wraps any failure during construction with the function name, for the trace.
      throw new TraceException("Error while evaluating function silver:compiler:modification:copper:parserLocalDef", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.env.NDef> {
    @Override
    public final silver.compiler.definition.env.NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Maps positions 0..3 to sg, sl, fn, ty; the named-argument array is ignored.
      return PparserLocalDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type String -> Location -> String -> Type -> Def: four positional parameters and
      // no named ones.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:parserLocalDef";
    }
  }
}
