/*
 * Turns a source grammar, a location, a name and a type into an environment definition for a local
 * value. invoke decorates a PlocalDef holding the four arguments. It then sets up a thunk that
 * builds a PlocalDcl from them, and passes that thunk, with the fullName attribute index, to
 * defaultEnvItem inside a valueDef. Apart from decoration, nothing is evaluated until the
 * definition's item is demanded. Factory exposes invoke through positional arrays in sg, sl, fn,
 * ty order.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PlocalDef extends FunctionNode {

  /**
   * These positions differ from PlocalDcl's order: there fn is 0 and ty is 1, and sg and sl become
   * annotations.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ty = 3;


  /**
   * Each child field uses the same force-and-cache getter as in PlocalDcl.
   */
  private Object child_sg;
  public final StringCatter getChild_sg() {
    StringCatter undec = (StringCatter) (Util.demand(child_sg));
    child_sg = undec;
    return undec;
  }


  private Object child_sl;
  public final NLocation getChild_sl() {
    NLocation undec = (NLocation) (Util.demand(child_sl));
    child_sl = undec;
    return undec;
  }


  private Object child_fn;
  public final StringCatter getChild_fn() {
    StringCatter undec = (StringCatter) (Util.demand(child_fn));
    child_fn = undec;
    return undec;
  }


  private Object child_ty;
  public final NType getChild_ty() {
    NType undec = (NType) (Util.demand(child_ty));
    child_ty = undec;
    return undec;
  }



  public PlocalDef(Object c_sg, Object c_sl, Object c_fn, Object c_ty) {
    super();


    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_ty = c_ty;
  }

  @Override
  public Object getChild(int index) {
    switch (index) {
    

    case i_sg: return getChild_sg();
    
    case i_sl: return getChild_sl();
    
    case i_fn: return getChild_fn();
    
    case i_ty: return getChild_ty();
    
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    switch (index) {
    

    case i_sg: return child_sg;
    
    case i_sl: return child_sl;
    
    case i_fn: return child_fn;
    
    case i_ty: return child_ty;
    
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(int i) {
    return localAttributes[i];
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
    return "silver:compiler:definition:env:localDef";
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_localDef;
  public static final String[] occurs_local = new String[PlocalDef.num_local_attrs];
  /**
   * Only sl and ty get inherited-attribute arrays. The two String positions stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[PlocalDef.i_sl] = new Lazy[NLocation.num_inh_attrs]; // Only initialize if we need to!
  }
  static {
    childInheritedAttributes[PlocalDef.i_ty] = new Lazy[NType.num_inh_attrs]; // Only initialize if we need to!
  }
  public static final Lazy[] localAttributes = new Lazy[PlocalDef.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PlocalDef.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PlocalDef.num_local_attrs];
  public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
    try {
      // Decorating first lets the arguments be read back through context, either as-is or as
      // decorated children.
      final DecoratedNode context = (new PlocalDef(c_sg, c_sl, c_fn, c_ty)).decorate(originCtx);
  
      final Thunk<Object> dclThunk = new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The arguments are reordered here: fn and ty become the children, and sg and sl become
          // the two annotations. sl and ty are undecorated before being passed.
          return new PlocalDcl(
    	context.childAsIsLazy(PlocalDef.i_fn),
    	Thunk.transformUndecorate(context.childDecoratedLazy(PlocalDef.i_ty)),
    	context.childAsIsLazy(PlocalDef.i_sg),
    	Thunk.transformUndecorate(context.childDecoratedLazy(PlocalDef.i_sl))
    );
        }
      });
      final Thunk<Object> envItemThunk = new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Passes dclThunk itself rather than a built value, so the PlocalDcl is created only
          // when the env item needs it.
          return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, dclThunk);
        }
      });
  
      return new PvalueDef(envItemThunk);
    } catch (Throwable t) {
      // Any throwable from construction or decoration is wrapped with the function name. Failures
      // inside the thunks happen later and are not caught here.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:localDef", t);
    }
  }

  public static final class Factory extends NodeFactory<NDef> {
    @Override
    public final NDef invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
      return PlocalDef.invoke(originCtx, c[0], c[1], c[2], c[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // Four plain arguments and no annotations, hence the count 4 and the empty name array.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:localDef";
    }
  }

  public static final NodeFactory<NDef> factory = new Factory();
}
