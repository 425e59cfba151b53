/*
 * Builds an environment definition for a synthesized collection attribute from six inputs: a
 * String, a Location, another String, a list of type variables, a Type and an Operation. invoke
 * decorates a new node holding those inputs, then returns a PattrDef whose argument is a thunk.
 * Forcing that thunk calls defaultEnvItem with a further thunk, which constructs a
 * PsynCollectionDcl from the node's children. No child is evaluated until those thunks are forced,
 * and each getter demands its child once and caches the value in the field.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.Util;

public final class PsynColDef extends common.FunctionNode {
/**
 * Child positions; getChild, getChildLazy and the literal indexes used in invoke all depend on
 * this order.
 */
public static final int i_sg=0;
public static final int i_sl=1;
public static final int i_fn=2;
public static final int i_bound=3;
public static final int i_ty=4;
public static final int i_o=5;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_synColDef;
  public static final String[] occurs_local= new String[num_local_attrs];

  /**
   * Six rows, but only children 1, 4 and 5 (Location, Type and Operation) get arrays; rows 0, 2
   * and 3 belong to the two Strings and the list and stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  static { childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs]; }
  static { childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  static { childInheritedAttributes[5] = new Lazy[silver.compiler.modification.collection.NOperation.num_inh_attrs]; }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1,};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field starts as the constructor argument, possibly a thunk, and is overwritten with the
   * demanded value by its getter.
   */
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  private Object child_o;
  /**
   * Stores all six arguments unevaluated; nothing is demanded at construction.
   */
  public PsynColDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_o) {
  super();
  this.child_sg = c_sg;
  this.child_sl = c_sl;
  this.child_fn = c_fn;
  this.child_bound = c_bound;
  this.child_ty = c_ty;
  this.child_o = c_o;

}
  /**
   * Demands the child, then writes the result back so later calls skip evaluation; the other five
   * getters follow the same pattern.
   */
  public final common.StringCatter getChild_sg() {
    common.StringCatter undecorated_res = (common.StringCatter) Util.demand(child_sg);
    child_sg = undecorated_res;
    return undecorated_res;
  }
  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation undecorated_res = (silver.core.NLocation) Util.demand(child_sl);
    child_sl = undecorated_res;
    return undecorated_res;
  }
  public final common.StringCatter getChild_fn() {
    common.StringCatter undecorated_res = (common.StringCatter) Util.demand(child_fn);
    child_fn = undecorated_res;
    return undecorated_res;
  }
  public final common.ConsCell getChild_bound() {
    common.ConsCell undecorated_res = (common.ConsCell) Util.demand(child_bound);
    child_bound = undecorated_res;
    return undecorated_res;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType undecorated_res = (silver.compiler.definition.type.NType) Util.demand(child_ty);
    child_ty = undecorated_res;
    return undecorated_res;
  }
  public final silver.compiler.modification.collection.NOperation getChild_o() {
    silver.compiler.modification.collection.NOperation undecorated_res = (silver.compiler.modification.collection.NOperation) Util.demand(child_o);
    child_o = undecorated_res;
    return undecorated_res;
  }
  /**
   * Forces the requested child through its getter; indexes outside 0 to 5 give null.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_sg();
      case 1: return getChild_sl();
      case 2: return getChild_fn();
      case 3: return getChild_bound();
      case 4: return getChild_ty();
      case 5: return getChild_o();
      default: return null;
    }
  }
  /**
   * Returns whatever the field holds now: a thunk if the child was never demanded, else its value.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_sg;
      case 1: return child_sl;
      case 2: return child_fn;
      case 3: return child_bound;
      case 4: return child_ty;
      case 5: return child_o;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 6;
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

  public String getName() {
    return "silver:compiler:modification:collection:synColDef";
  }
  /**
   * The decorated node becomes the parent for the children the thunks read, so this decoration
   * must happen before the thunks are built.
   */
  public static silver.compiler.definition.env.NDef invoke(common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_o) {
  try {
    final DecoratedNode context = new PsynColDef(c_sg,c_sl,c_fn,c_bound,c_ty,c_o).decorate(originCtx);
    // The PattrDef and both nested thunks are created here but run only when forced, after this
    // method has returned.
    return new silver.compiler.definition.env.PattrDef(new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Passes the fullName attribute index of AttributeDclInfo along with the thunk that builds
        // the declaration.
        return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Children 0 (sg) and 2 (fn) and 3 (bound) are passed as-is, while 1, 4 and 5 are
            // passed undecorated, and the argument order differs from this function's own order:
            // fn, bound, ty, o, sg, sl. Keep this order in step with the constructor of
            // PsynCollectionDcl.
            return new silver.compiler.modification.collection.PsynCollectionDcl(context.childAsIsLazy(2), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)), Thunk.transformUndecorate(context.childDecoratedLazy(5)), context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)));

          }
        }));

      }
    }));

  } catch (final Throwable t) {
    // Covers only construction and decoration inside this method; exceptions raised when the
    // thunks are forced later are not wrapped here.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:collection:synColDef", t);
  }
  }
/**
 * Reads children[0] to children[5] in declaration order (sg, sl, fn, bound, ty, o); annotations
 * are ignored.
 */
public static final class Factory extends NodeFactory<silver.compiler.definition.env.NDef> {
	public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PsynColDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
	}
	public final AppTypeRep getType() {
		// Curried type built from the inside out: six positional parameters and no named ones,
		// taking String, Location, String, a list of TyVar, Type and Operation, and giving Def.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{ }), new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:modification:collection:Operation")), new BaseTypeRep("silver:compiler:definition:env:Def"));
	}
	public final String toString() {
		return "silver:compiler:modification:collection:synColDef";
	}
}
/**
 * Shared factory instance for this function.
 */
public static final NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();
}
