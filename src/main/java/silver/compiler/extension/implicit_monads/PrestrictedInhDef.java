/*
 * Implements the function restrictedInhDef, which wraps a restrictedInhDcl declaration in an
 * environment Def. invoke decorates a FunctionNode holding its five arguments and returns an
 * attrDef whose item is built lazily. That item is a defaultEnvItem keyed on the declaration's
 * fullName attribute. The declaration itself takes fn, bound and ty as children and sg and sl as
 * its two annotations.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;

public final class PrestrictedInhDef extends common.FunctionNode {
  /**
   * Argument positions. sg and sl come first here but become the last two constructor arguments
   * (the annotations) of restrictedInhDcl.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only slot 1 (sl, a Location) and slot 4 (ty, a Type) get arrays below, sized to each
   * nonterminal's inherited attributes; the String and list slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  static {
    childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs]; 
  }
  static {
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; 
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  
  /**
   * Stores the five arguments unforced; the typed getters force and cache them the same way as in
   * restrictedInhDcl.
   */
  public PrestrictedInhDef(final Object child_sg, final Object child_sl, final Object child_fn, final Object child_bound, final Object child_ty) {
    this.child_sg = child_sg;
    this.child_sl = child_sl;
    this.child_fn = child_fn;
    this.child_bound = child_bound;
    this.child_ty = child_ty;
  }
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
  
  public Object getChild(int index) {
    // An index outside 0..4 returns null.
    switch(index) {
      case 0: return this.getChild_sg();
      case 1: return this.getChild_sl();
      case 2: return this.getChild_fn();
      case 3: return this.getChild_bound();
      case 4: return this.getChild_ty();
      default: return null;		
    }
  }
  
  public Object getChildLazy(int index) {
    switch(index) {
      case 0: return this.child_sg;
      case 1: return this.child_sl;
      case 2: return this.child_fn;
      case 3: return this.child_bound;
      case 4: return this.child_ty;
      default: return null;		
    }
  }
  
  public final int getNumberOfChildren() { return 5; }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:extension:implicit_monads:restrictedInhDef"; }
  /**
   * Returns immediately after decorating; the environment item and the declaration inside it are
   * only constructed when the attrDef's thunk is forced.
   */
  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object sg, final Object sl, final Object fn, final Object bound, final Object ty) {
    try {
      // Decorating first lets the thunks below read children through the decorated context,
      // including decorated views of sl and ty.
      final common.DecoratedNode context = new PrestrictedInhDef(sg, sl, fn, bound, ty).decorate(originCtx);
      return new silver.compiler.definition.env.PattrDef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Maps positions: 2 is fn, 3 is bound, and 4 is ty undecorated, given as children; 0
              // is sg and 1 is sl undecorated, given as annotations. Every value is passed lazily,
              // so building the declaration forces none of them.
              return new PrestrictedInhDcl(context.childAsIsLazy(2), context.childAsIsLazy(3), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
            }
          }));
        }
      }));
    
    } catch(final Throwable __cause) {
      // Wraps any Throwable raised while decorating or building the attrDef. Errors from the
      // thunks surface later, when they are forced, outside this try.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:restrictedInhDef", __cause);
    }
  }
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    /**
     * Named arguments are ignored because the function declares none; children[0..4] map to sg,
     * sl, fn, bound and ty in that order.
     */
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PrestrictedInhDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    
    /**
     * Curried type with five positional parameters and no named ones: String, Location, String,
     * [TyVar] and Type, producing Def.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("String")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("silver:compiler:definition:env:Def")); }
    public final String toString() { return "silver:compiler:extension:implicit_monads:restrictedInhDef"; }
  }
  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();}
