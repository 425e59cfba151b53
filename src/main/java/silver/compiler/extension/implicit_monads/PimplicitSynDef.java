/*
 * Builds an environment definition for an implicit synthesized attribute. invoke wraps its five
 * arguments in a node, decorates it, and returns a PattrDef whose item is computed lazily by
 * PdefaultEnvItem from a PimplicitSynDcl built out of the same children. As a result, no child is
 * forced until that item is demanded. The static tables and accessors serve the runtime's generic
 * node protocol, and Factory lets the function be called with a positional array of five
 * arguments.
 */
package silver.compiler.extension.implicit_monads;

import silver.compiler.definition.env.PdefaultEnvItem;

/**
 * Function declaration for  silver:compiler:extension:implicit_monads:implicitSynDef
 * 
 */
public final class PimplicitSynDef extends common.FunctionNode
{
  /**
   * Child indices used by getChild, getChildLazy and the inherited-attribute tables; they follow
   * the constructor's parameter order.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitSynDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child. Only the Location child (1) and the Type child (4) get inherited-attribute
   * arrays in the static block below; the String and list children keep null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  
  /**
   * Stores each argument as given, which may be an unevaluated thunk; nothing is forced here.
   */
  public PimplicitSynDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  

  /**
   * Forces the child through Util.demand and writes the result back into the field, so later calls
   * return the cached value without evaluating again. The cast fails if the child does not
   * evaluate to a StringCatter. The other getChild_ accessors follow the same pattern with their
   * own types.
   */
  public final common.StringCatter getChild_sg() {
    common.StringCatter undec = (common.StringCatter)common.Util.demand(this.child_sg);
      
    child_sg = undec;
    return undec;
  }

  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation undec = (silver.core.NLocation)common.Util.demand(this.child_sl);
      
    child_sl = undec;
    return undec;
  }

  public final common.StringCatter getChild_fn() {
    common.StringCatter undec = (common.StringCatter)common.Util.demand(this.child_fn);
      
    child_fn = undec;
    return undec;
  }

  /**
   * The bound child is held as a cons list, which Factory.getType describes as a list of TyVar.
   */
  public final common.ConsCell getChild_bound() {
    common.ConsCell undec = (common.ConsCell)common.Util.demand(this.child_bound);
      
    child_bound = undec;
    return undec;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType undec = (silver.compiler.definition.type.NType)common.Util.demand(this.child_ty);
      
    child_ty = undec;
    return undec;
  }

  /**
   * Forcing accessor by index; any index outside 0..4 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_sg();
      case 1:
        return this.getChild_sl();
      case 2:
        return this.getChild_fn();
      case 3:
        return this.getChild_bound();
      case 4:
        return this.getChild_ty();
    }
    return null;
  }

  /**
   * Returns the stored child without forcing it. This is either the original thunk or the value
   * cached by an earlier getChild_ call; out-of-range indices give null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_sg;
      case 1:
        return this.child_sl;
      case 2:
        return this.child_fn;
      case 3:
        return this.child_bound;
      case 4:
        return this.child_ty;
    }
    return null;
  }
  
  public final int getNumberOfChildren() {
    return 5;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:implicit_monads:implicitSynDef";
  }

  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
      // Decorating first provides the lazy child accessors used below. The decorated node is
      // captured by the thunks, so it must exist before any of them is evaluated.
      final common.DecoratedNode context = new PimplicitSynDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate(originCtx);
      return new silver.compiler.definition.env.PattrDef(
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The fullName attribute index for AttributeDclInfo is passed to PdefaultEnvItem
            // alongside the thunk that builds the declaration.
            return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Arguments are reordered for the declaration as fn, bound, ty, sg, sl. The Type
                // and Location children are taken decorated and then undecorated; the others are
                // passed as-is.
                return new PimplicitSynDcl(
                  context.childAsIsLazy(2),
                  context.childAsIsLazy(3),
                  common.Thunk.transformUndecorate(context.childDecoratedLazy(4)),
                  context.childAsIsLazy(0),
                  common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
              }
            }));
          }
        })
      );
    } catch (final Throwable t) {
      // Failures while decorating or constructing the result are wrapped with this function's
      // name. Errors inside the returned thunks arise later, when those thunks are forced outside
      // this try.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:implicitSynDef", t);
    }
  }
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    public Factory() {}
    
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
      // Arguments are taken positionally from args[0] through args[4]; namedNotApplicable is not
      // used.
      return PimplicitSynDef.invoke(originCtx, args[0], args[1], args[2], args[3], args[4]);
    }
    public final common.AppTypeRep getType() {
      // Curried type representation: a five-argument function taking String, Location, String, a
      // list of TyVar and a Type, and returning a Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:implicitSynDef";
    }
  }
}
