/*
 * Builds a five-child function node (sg, sl, fn, bound, ty) whose `invoke` decorates it and
 * returns a `PattrDef` holding a lazily built default environment item. That item is keyed by the
 * `fullName` attribute of `AttributeDclInfo` and wraps a `PimplicitInhDcl` made from the decorated
 * node's children. Children stay exactly as passed until a getter demands one. The getter then
 * writes the demanded value back into its field. The static arrays are shared by all instances and
 * only give per-child and per-local attribute slots.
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

public final class PimplicitInhDef extends FunctionNode {

	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_ty = 4;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Five slots, one per child, but only `sl` (index 1, a `Location`) and `ty` (index 4, a
	 * `Type`) get arrays. Asking for the other three keys returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child. Every child holds -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
	}
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;

	public PimplicitInhDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}

	public final StringCatter getChild_sg() {
		// `Util.demand` yields the child's value, which is stored back into `child_sg`. Later
		// getter calls, and `getChildLazy`, then see the demanded value rather than the original
		// argument. The same pattern repeats for every child getter below.
		StringCatter undecorated = (StringCatter)Util.demand(child_sg);
		child_sg = undecorated;
		return undecorated;
	}

	public final NLocation getChild_sl() {
		NLocation undecorated = (NLocation)Util.demand(child_sl);
		child_sl = undecorated;
		return undecorated;
	}

	public final StringCatter getChild_fn() {
		StringCatter undecorated = (StringCatter)Util.demand(child_fn);
		child_fn = undecorated;
		return undecorated;
	}

	public final ConsCell getChild_bound() {
		ConsCell undecorated = (ConsCell)Util.demand(child_bound);
		child_bound = undecorated;
		return undecorated;
	}

	public final NType getChild_ty() {
		NType undecorated = (NType)Util.demand(child_ty);
		child_ty = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_sg:
			return getChild_sg();
		case i_sl:
			return getChild_sl();
		case i_fn:
			return getChild_fn();
		case i_bound:
			return getChild_bound();
		case i_ty:
			return getChild_ty();
		default:
			// An index outside 0..4 returns null instead of throwing. `getChildLazy` behaves the
			// same way.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_sg:
			return child_sg;
		case i_sl:
			return child_sl;
		case i_fn:
			return child_fn;
		case i_bound:
			return child_bound;
		case i_ty:
			return child_ty;
		default:
			return null;
		}
	}

	@Override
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
		return "silver:compiler:extension:implicit_monads:implicitInhDef";
	}

	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		try {
			// The node is decorated right away, but nothing inside the returned `PattrDef` runs
			// until its thunks are forced.
			final DecoratedNode context = (DecoratedNode)new PimplicitInhDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate(originCtx);
			return new PattrDef(new Thunk<Object>(new Thunk.Evaluable<Object>() {

				@Override
				public final Object eval() {
					return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {

						@Override
						public final Object eval() {
							// Argument order differs from child order. The `PimplicitInhDcl`
							// receives fn (2), bound (3), ty (4, undecorated), sg (0), then sl (1,
							// undecorated), so grammar and location come last.
							return new PimplicitInhDcl(context.childAsIsLazy(2), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
						}
					}));
				}
			}));
		} catch(final Throwable t) {
			// Only failures while building the node and the `PattrDef` are caught here. Errors
			// raised later, when the thunks are forced, fall outside this try.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:implicitInhDef", t);
		}
	}

	public static final NodeFactory<NDef> factory = new Factory();

	public static final class Factory extends NodeFactory<NDef> {

		@Override
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are read positionally through the `i_*` constants, so the array must hold
			// exactly sg, sl, fn, bound, ty at indices 0 to 4. Named arguments are ignored.
			return PimplicitInhDef.invoke(originCtx, children[i_sg], children[i_sl], children[i_fn], children[i_bound], children[i_ty]);
		}

		@Override
		public final AppTypeRep getType() {
			// The nested applications encode a five-argument function with no named parameters:
			// String, Location, String, [TyVar], Type, returning Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:implicitInhDef";
		}
	}

}
