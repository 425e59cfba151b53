/*
 * Provides the synDef function, which turns a grammar name, a source location, an attribute name,
 * bound type variables and a type into an environment definition for a synthesized attribute.
 * invoke decorates a PsynDef holding the five arguments, then returns an attrDef whose content is
 * a thunk. That thunk builds a defaultEnvItem around a further thunk that constructs a PsynDcl.
 * The grammar and location move from leading arguments to trailing annotations on the PsynDcl.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

import silver.core.NLocation;

public final class PsynDef extends common.FunctionNode {
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_synDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only slot 1 (Location) and slot 4 (Type) get inherited-attribute arrays. The other three
   * children are strings or a list.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  public PsynDef(Object c_sg, Object c_sl, Object c_fn, Object c_bound, Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  /**
   * As in PsynDcl, each getter forces the stored child once and caches the value in the field.
   */
  public final common.StringCatter getChild_sg() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_sg);
    this.child_sg = result;
    return result;
  }
  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.child_sl);
    this.child_sl = result;
    return result;
  }
  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  public final common.ConsCell getChild_bound() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_bound);
    this.child_bound = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Maps indices 0 to 4 to forced children. Any other index yields null.
    switch (index) {
      case i_sg: return getChild_sg();
      case i_sl: return getChild_sl();
      case i_fn: return getChild_fn();
      case i_bound: return getChild_bound();
      case i_ty: return getChild_ty();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_sg: return child_sg;
      case i_sl: return child_sl;
      case i_fn: return child_fn;
      case i_bound: return child_bound;
      case i_ty: return child_ty;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 5;
  }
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
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:env:synDef";
  }
  /**
   * The try block covers only the decoration and the construction of the outer objects. Code
   * inside the two thunks runs whenever they are forced, outside this handler.
   */
  public static NDef invoke(final OriginContext originCtx, Object c_sg, Object c_sl, Object c_fn, Object c_bound, Object c_ty) {
    try {
      // Decorating with the caller's origin context gives the nested thunks a DecoratedNode to
      // read children from, lazily.
      final DecoratedNode context = new PsynDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate(originCtx);
      return new PattrDef(new common.Thunk(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Passes the Init index of the fullName attribute, together with the thunked
          // declaration, to defaultEnvItem.
          return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Reorders the arguments for the PsynDcl constructor: fn, bound and ty first, then
              // sg and sl as the two annotations. The ty and sl children are taken decorated-lazy
              // and then undecorated, so they are not forced here.
              return new PsynDcl(context.childAsIsLazy(PsynDef.i_fn), context.childAsIsLazy(PsynDef.i_bound), common.Thunk.<silver.compiler.definition.type.NType>transformUndecorate(context.childDecoratedLazy(PsynDef.i_ty)), context.childAsIsLazy(PsynDef.i_sg), common.Thunk.<NLocation>transformUndecorate(context.childDecoratedLazy(PsynDef.i_sl)));
            }
          }));
        }
      }));
    } catch (Throwable ex) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:synDef", ex);
    }
  }
  public static final common.NodeFactory<NDef> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NDef> {
    @Override
    public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The third array is ignored because synDef has no named parameters. The five children are
      // passed positionally to invoke.
      return PsynDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A five-argument function type with no named parameters, taking String, Location, String,
      // [TyVar] and Type and returning Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:env:synDef";
    }
  }
}
