/*
 * Defines the childDef function: given a grammar name sg, a Location sl, a name fn and a Type ty,
 * it returns a value Def. invoke wraps the four arguments in a PchildDef node and decorates it,
 * then returns a PvalueDef built around a deferred call to defaultEnvItem. That call receives the
 * fullName attribute index of ValueDclInfo and a deferred PchildDcl. The PchildDcl is assembled
 * from the decorated node's children: fn and sg are passed as they are, while ty and sl are passed
 * undecorated. Factory lets array-based callers reach invoke. Errors thrown while invoke runs are
 * wrapped in a TraceException that names the function.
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

// return valueDef(defaultEnvItem(childDcl(fn, ty, sourceGrammar=sg, sourceLocation=sl)));
public final class PchildDef extends FunctionNode {

	/**
	 * The argument order here is sg, sl, fn, ty, while PchildDcl takes fn and ty first and then
	 * the two annotations. invoke reorders the arguments when it builds the declaration.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_ty = 3;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_childDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per argument. Only sl (index 1, a Location) and ty (index 3, a Type) get
	 * arrays; the String arguments sg and fn keep null slots.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
	}

	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_ty;
	/**
	 * There are no annotation parameters, so the call to super() passes nothing on.
	 */
	public PchildDef(
			Object c_sg, 	Object c_sl, 	Object c_fn, 	Object c_ty	) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}

	/**
	 * Like every getter here, this forces the stored argument once and caches the result in the
	 * field. The cast throws if the forced value has a different class.
	 */
	public final StringCatter getChild_sg() { StringCatter result = (StringCatter) Util.demand(this.child_sg); this.child_sg = result; return result; }
	public final NLocation getChild_sl() { NLocation result = (NLocation) Util.demand(this.child_sl); this.child_sl = result; return result; }
	public final StringCatter getChild_fn() { StringCatter result = (StringCatter) Util.demand(this.child_fn); this.child_fn = result; return result; }
	public final NType getChild_ty() { NType result = (NType) Util.demand(this.child_ty); this.child_ty = result; return result; }

	/**
	 * This forces the argument at the given index. An index outside 0 to 3 returns null.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_sg();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_fn();
		case 3: return this.getChild_ty();
		default: return null;
		}
	}
	/**
	 * This returns the stored argument without forcing it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_fn;
		case 3: return this.child_ty;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }

	public Lazy[] getLocalInheritedAttributes(int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(int i) { return childInheritedAttributes[i]; }

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }

	public String getName() { return "silver:compiler:definition:env:childDef"; }

	public static final NodeFactory<NDef> factory = new Factory();
	public static final class Factory extends NodeFactory<NDef> {
		/**
		 * The four entries of children map in order to sg, sl, fn and ty. The annotations array is
		 * not read.
		 */
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] none) {
			return PchildDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// The count is 4 with an empty name array, so the type takes four arguments and no
			// annotations. The arguments are applied in order as String, Location, String and
			// Type, with Def as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		public final String toString() { return "silver:compiler:definition:env:childDef"; }
	}

	public static NDef invoke(final OriginContext originCtx,
		final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty	) {
		try {
			// Decorating the temporary node gives the nested thunks a context to read children
			// from. This lets them call childDecoratedLazy on sl and ty instead of handling the
			// raw arguments.
			final DecoratedNode context = new PchildDef(c_sg, c_sl, c_fn, c_ty).decorate(originCtx);
			// The whole result sits in a Thunk, so defaultEnvItem and PchildDcl are only built
			// when the PvalueDef's child is demanded.
			return new PvalueDef(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return
						PdefaultEnvItem.invoke(originCtx,
						Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// sg and sl become the sourceGrammar and sourceLocation
								// annotations on childDcl. sl and ty are undecorated because they
								// are passed as plain trees, not decorated nodes.
								return
									new PchildDcl(
									context.childAsIsLazy(PchildDef.i_fn),
									Thunk.transformUndecorate(context.childDecoratedLazy(PchildDef.i_ty)),
									context.childAsIsLazy(PchildDef.i_sg),
									Thunk.transformUndecorate(context.childDecoratedLazy(PchildDef.i_sl))
									);
							}
						})
						);
				}
			}));
		} catch(Throwable t) {
			// Any Throwable raised inside the try block is rethrown as a TraceException carrying
			// the function name, with the original kept as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:childDef", t);
		}
	}
}
