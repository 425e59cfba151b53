/*
 * Implements the function classMemberDef, which turns the parts of a class-member declaration into
 * an environment Def. invoke wraps its seven arguments in a PclassMemberDef node, decorates it,
 * and returns a valueDef over a thunk. When forced, that thunk calls defaultEnvItem with the
 * fullName attribute index and a lazily built classMemberDcl. The argument order differs between
 * the two: the function takes grammar and location first, while the declaration takes them last.
 * Nothing is built until these thunks are forced.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PclassMemberDef extends FunctionNode {

	/**
	 * These positions follow invoke's parameter order and are used with context.childAsIsLazy and
	 * context.childDecoratedLazy in invoke.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_head = 4;
	public static final int i_contexts = 5;
	public static final int i_ty = 6;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classMemberDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * There are seven rows, one per argument. The static block allocates rows only for the
	 * nonterminal-typed arguments: location (1), head (4) and ty (6).
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		PclassMemberDef.childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		PclassMemberDef.childInheritedAttributes[4] = new Lazy[NContext.num_inh_attrs];
		PclassMemberDef.childInheritedAttributes[6] = new Lazy[NType.num_inh_attrs];
	}

	/**
	 * Stores all seven arguments unforced, including the grammar and location, which are ordinary
	 * children here rather than annotations.
	 */
	public PclassMemberDef(final Object  _sg, final Object  _sl, final Object  _fn, final Object  _bound, final Object  _head, final Object  _contexts, final Object  _ty) {
		super();
		this.sourceGrammar = _sg;
		this.sourceLocation = _sl;
		this.fn = _fn;
		this.bound = _bound;
		this.head = _head;
		this.contexts = _contexts;
		this.ty = _ty;
	}

	private Object sourceGrammar;
	public final StringCatter getChild_sg() {
		// Forces the value once and caches it in the field, like the other getters.
		StringCatter result = (StringCatter) Util.demand(this.sourceGrammar);this.sourceGrammar = result;return result;
		
	}

	private Object sourceLocation;
	public final NLocation getChild_sl() {
		NLocation result = (NLocation) Util.demand(this.sourceLocation);this.sourceLocation = result;return result;
		
	}

	private Object fn;
	public final StringCatter getChild_fn() {
		StringCatter result = (StringCatter) Util.demand(this.fn);this.fn = result;return result;
		
	}

	private Object bound;
	public final ConsCell getChild_bound() {
		ConsCell result = (ConsCell) Util.demand(this.bound);this.bound = result;return result;
		
	}

	private Object head;
	public final NContext getChild_head() {
		NContext result = (NContext) Util.demand(this.head);this.head = result;return result;
		
	}

	private Object contexts;
	public final ConsCell getChild_contexts() {
		ConsCell result = (ConsCell) Util.demand(this.contexts);this.contexts = result;return result;
		
	}

	private Object ty;
	public final NType getChild_ty() {
		NType result = (NType) Util.demand(this.ty);this.ty = result;return result;
		
	}

	/**
	 * Forces the child at the index. Any index outside 0–6 returns null.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:return this.getChild_sg();
			case 1:return this.getChild_sl();
			case 2:return this.getChild_fn();
			case 3:return this.getChild_bound();
			case 4:return this.getChild_head();
			case 5:return this.getChild_contexts();
			case 6:return this.getChild_ty();
			default:return null;
		}
	}

	/**
	 * Returns the raw stored objects, possibly thunks, without forcing them.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:return this.sourceGrammar;
			case 1:return this.sourceLocation;
			case 2:return this.fn;
			case 3:return this.bound;
			case 4:return this.head;
			case 5:return this.contexts;
			case 6:return this.ty;
			default:return null;
		}
	}

	public final int getNumberOfChildren() {
		return 7;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}

	public Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
	public Lazy getLocal(final int key) {return localAttributes[key];}

	public final int getNumberOfLocalAttrs() {return num_local_attrs;}

	public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}

	public String getName() {
		return "silver:compiler:definition:env:classMemberDef";
	}

	/**
	 * Decorates the argument node and returns a valueDef immediately. The inner thunks read the
	 * decorated context later, so each argument is only forced when the Def's contents are
	 * demanded.
	 */
	public static NDef invoke(final OriginContext originCtx, final Object  _sg, final Object  _sl, final Object  _fn, final Object  _bound, final Object  _head, final Object  _contexts, final Object  _ty) {
		try {
			// Decorating gives access to each argument either as-is or decorated through the
			// context.
			final DecoratedNode context = new PclassMemberDef(_sg, _sl, _fn, _bound, _head, _contexts, _ty).decorate(originCtx);
			return new PvalueDef(new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					//silver:compiler:definition:env:defaultEnvItem
					return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
				// Maps the arguments to the declaration's order: fn, bound, head, contexts, ty,
				// then sg and sl last as annotations. head, ty and sl are decorated children, so
				// they are undecorated before being passed on.
				return new PclassMemberDcl(context.childAsIsLazy(PclassMemberDef.i_fn), context.childAsIsLazy(PclassMemberDef.i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(PclassMemberDef.i_head)), context.childAsIsLazy(PclassMemberDef.i_contexts), Thunk.transformUndecorate(context.childDecoratedLazy(PclassMemberDef.i_ty)), context.childAsIsLazy(PclassMemberDef.i_sg), Thunk.transformUndecorate(context.childDecoratedLazy(PclassMemberDef.i_sl)));						}
					}));
				}
			}));
		} catch (Throwable t) {
			// Any Throwable raised while building or decorating the node or creating the Def is
			// rethrown as a TraceException naming this function.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:classMemberDef", t);
		}
	}

	public static final class Factory extends NodeFactory<NDef> {
		public Factory() {}

		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The function takes no annotations, so only the seven children are read, in invoke's
			// order.
			return PclassMemberDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		public final AppTypeRep getType() {
			// FunctionTypeRep(7, no names) is applied to each parameter type in invoke's order,
			// ending with the result type Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		public final String toString() { return "silver:compiler:definition:env:classMemberDef"; }
	}
	/**
	 * A shared factory that calls invoke on positional child arrays.
	 */
	public static final NodeFactory<NDef> factory = new Factory();

}
