/*
 * Builds an environment Def that makes a termAttrValueDcl declaration visible, from a source
 * grammar, a source location, a name and a type. invoke decorates a fresh node of this class so
 * its children can be read lazily through the decorated context, then returns a PvalueDef whose
 * contents are nested thunks: a PdefaultEnvItem keyed by the fullName attribute, wrapping a
 * PtermAttrValueDcl built from those children. Nothing beyond the decoration is evaluated until
 * the Def is demanded. The arguments here come as sg, sl, fn, ty, while the declaration takes fn
 * and ty as children and sg and sl as annotations.
 */
package silver.compiler.modification.copper;

import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;

import silver.compiler.definition.env.NDef;

public final class PtermAttrValueDef extends common.FunctionNode {

	/**
	 * Child positions used by getChild and by the childAsIsLazy/childDecoratedLazy calls in
	 * invoke.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_ty = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited-attribute slots exist only for sl (Location) and ty (Type); the String children sg
	 * and fn keep null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private java.lang.Object sg;
	private java.lang.Object sl;
	private java.lang.Object fn;
	private java.lang.Object ty;

/**
 * Stores the arguments as given, possibly unevaluated; getChild_ calls force and cache them.
 */
public PtermAttrValueDef(java.lang.Object sg, java.lang.Object sl, java.lang.Object fn, java.lang.Object ty) {
	super();
	this.sg = sg;
	this.sl = sl;
	this.fn = fn;
	this.ty = ty;

}
/**
 * Forces sg and caches the result, as the other getChild_ methods do for their children.
 */
public final common.StringCatter getChild_sg() {
	common.StringCatter result = (common.StringCatter)common.Util.demand(sg);
	sg = result;
	return result;
}
public final silver.core.NLocation getChild_sl() {
	silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(sl);
	sl = result;
	return result;
}
public final common.StringCatter getChild_fn() {
	common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
	fn = result;
	return result;
}
public final silver.compiler.definition.type.NType getChild_ty() {
	silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
	ty = result;
	return result;
}
public Object getChild(int index) {
	switch (index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_ty();
		default: return null;
	}
}
public Object getChildLazy(int index) {
	switch (index) {
		case 0: return sg;
		case 1: return sl;
		case 2: return fn;
		case 3: return ty;
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 4;
}
public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
}

public Lazy getLocal(int key) {
    return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}
public String getName() {
    return "silver:compiler:modification:copper:termAttrValueDef";
}
/**
 * Decoration happens eagerly here, but the declaration is built only when the thunks run; errors
 * inside them surface at demand time, outside this try.
 */
public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final java.lang.Object sg, final java.lang.Object sl, final java.lang.Object fn, final java.lang.Object ty) {
	try {
		final common.DecoratedNode context = (common.DecoratedNode)(new PtermAttrValueDef(sg, sl, fn, ty)).decorate(originCtx);
			return new silver.compiler.definition.env.PvalueDef(new Thunk(new Thunk.Evaluable<java.lang.Object>(){
				public final java.lang.Object eval() {
					// The item is keyed by the fullName attribute's index, which for
					// termAttrValueDcl evaluates to the fn child.
					return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, new Thunk(new Thunk.Evaluable<java.lang.Object>(){
					public final java.lang.Object eval() {
						// fn and sg are passed as stored; ty and sl go through childDecoratedLazy
						// and transformUndecorate, so the declaration receives undecorated values,
						// still lazy.
						return new PtermAttrValueDcl(context.childAsIsLazy(PtermAttrValueDef.i_fn), common.Thunk.transformUndecorate(context.childDecoratedLazy(PtermAttrValueDef.i_ty)), context.childAsIsLazy(PtermAttrValueDef.i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(PtermAttrValueDef.i_sl)));
					}
				}));
			}
		}));

	} catch (Throwable t) {
	  throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:termAttrValueDef", t);
	}
}

public static final NodeFactory<NDef> factory = new Factory();

public static final class Factory extends NodeFactory<silver.compiler.definition.env.NDef> {
	/**
	 * Named arguments are ignored; children are taken positionally as sg, sl, fn, ty.
	 */
	public final silver.compiler.definition.env.NDef invoke(final OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
		return PtermAttrValueDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
	}
  /**
   * Four positional parameters (String, Location, String, Type) with no named ones, returning Def.
   */
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));

  }
  public final String toString() {
    return "silver:compiler:modification:copper:termAttrValueDef";
  }
}

}
