/*
 * Builds the environment value definition for a lambda parameter. invoke wraps its six arguments
 * in a PlambdaParamDef, decorates it, and returns a PvalueDef whose item is only computed when
 * demanded: PdefaultEnvItem is applied to a PlambdaParamDcl built from the decorated node's
 * children. Children are kept as possibly unevaluated objects and are forced on first access by
 * the getChild_ accessors. Factory offers the same entry point with the children passed as an
 * array in the order sg, sl, fn, ty, id, paramIndex.
 */
package silver.compiler.modification.lambda_fn;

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

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

/**
 * Function building the value definition for a lambda parameter, wrapping a
 * lambdaParamDcl in a default environment item.
 */
public final class PlambdaParamDef extends FunctionNode {

	/**
	 * Child positions used by getChild, getChildLazy and the context.child* calls in invoke. They
	 * must match the constructor's argument order.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_ty = 3;
	public static final int i_id = 4;
	public static final int i_paramIndex = 5;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child. Only the Location child (1) and the Type child (3) get
	 * inherited-attribute arrays, in the static block below. The String and Integer children get
	 * none.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_ty;
	private Object child_id;
	private Object child_paramIndex;

	static {
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
	}

	public PlambdaParamDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_id, final Object c_paramIndex) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_ty = c_ty;
		this.child_id = c_id;
		this.child_paramIndex = c_paramIndex;
	}

	/**
	 * Util.demand forces the stored value, which may still be a thunk. Writing the result back to
	 * the field means later calls skip re-evaluation. The other accessors below follow the same
	 * pattern.
	 */
	public final StringCatter getChild_sg() {
		StringCatter tmp = (StringCatter) Util.demand(child_sg);
		child_sg = tmp;
		return tmp;
	}

	public final NLocation getChild_sl() {
		NLocation tmp = (NLocation) Util.demand(child_sl);
		child_sl = tmp;
		return tmp;
	}

	public final StringCatter getChild_fn() {
		StringCatter tmp = (StringCatter) Util.demand(child_fn);
		child_fn = tmp;
		return tmp;
	}

	public final NType getChild_ty() {
		NType tmp = (NType) Util.demand(child_ty);
		child_ty = tmp;
		return tmp;
	}

	public final Integer getChild_id() {
		Integer tmp = (Integer) Util.demand(child_id);
		child_id = tmp;
		return tmp;
	}

	public final Integer getChild_paramIndex() {
		Integer tmp = (Integer) Util.demand(child_paramIndex);
		child_paramIndex = tmp;
		return tmp;
	}

	/**
	 * Forces the requested child. An index outside 0..5 yields null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_ty();
		case 4: return getChild_id();
		case 5: return getChild_paramIndex();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so the result may still be an unevaluated
	 * thunk.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_sg;
		case 1: return child_sl;
		case 2: return child_fn;
		case 3: return child_ty;
		case 4: return child_id;
		case 5: return child_paramIndex;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 6;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:modification:lambda_fn:lambdaParamDef";
	}

	/**
	 * Nothing inside the returned PvalueDef is computed here. The outer Thunk delays
	 * PdefaultEnvItem, and the inner Thunk delays building the PlambdaParamDcl from the decorated
	 * context.
	 */
	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_id, final Object c_paramIndex) {
		try {
			final PlambdaParamDef __c = new PlambdaParamDef(c_sg, c_sl, c_fn, c_ty, c_id, c_paramIndex);
			final DecoratedNode context = __c.decorate(originCtx);
			return new PvalueDef(new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return PdefaultEnvItem.invoke(originCtx, 
						silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, 
								new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// PlambdaParamDcl takes the children in a different order
										// than this function: fn, ty, id, paramIndex, sg, sl. ty
										// and sl are read decorated and then undecorated through
										// transformUndecorate, while the others are passed as
										// stored.
										return new PlambdaParamDcl(context.childAsIsLazy(i_fn), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_id), context.childAsIsLazy(i_paramIndex), context.childAsIsLazy(i_sg), Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
									}
								}));
				}
			}));
		} catch (final Throwable __t) {
			// Only failures during construction or decoration are caught here. Errors inside the
			// thunks surface later, when they are forced outside this try.
			throw new TraceException("Error while evaluating function silver:compiler:modification:lambda_fn:lambdaParamDef", __t);
		}
	}

	public static final class Factory extends NodeFactory<NDef> {
		
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0..5] map one-to-one onto the invoke parameters. The annotations array is
			// not read.
			return PlambdaParamDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		
		public final AppTypeRep getType() {
			// Curried function type whose six argument types are String, Location, String, Type,
			// Integer and Integer, in constructor order, with the result Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		
		public final String toString() {
			return "silver:compiler:modification:lambda_fn:lambdaParamDef";
		}
		
	}

	public static final NodeFactory<NDef> factory = new Factory();

}
