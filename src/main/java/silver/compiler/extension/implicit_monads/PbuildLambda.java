/*
 * Turns a parameter name, a type and a body expression into a one-parameter lambda expression tree
 * placed at the given location. invoke wraps the four arguments in a PbuildLambda node and
 * decorates it. It then reads every child back through that decorated context inside nested
 * thunks, so no part of the lambda, its parameter list or its type expression is built until
 * something demands it. Children are held unevaluated, and each getter replaces the stored value
 * with the demanded one on its first call.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.lambda_fn.Plambdap;
import silver.core.NLocation;
import silver.core.PbogusLoc;

public final class PbuildLambda extends FunctionNode {
	public static final int i_n = 0;
	public static final int i_ty = 1;
	public static final int i_body = 2;
	public static final int i_loc = 3;
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized from it, so this one
	 * value sets the length of every local table.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildLambda;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Slot 0 is left null because child 0 is a StringCatter rather than a decorable type, so
		// getChildInheritedAttributes(0) returns null. Slots 1 to 3 are sized from each child
		// type's inherited attribute count.
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
	}

	/**
	 * Arguments are stored as passed, possibly as unevaluated thunks; nothing is forced here.
	 */
	public PbuildLambda(final Object c_n, final Object c_ty, final Object c_body, final Object c_loc) {
		super();
		this.child_n = c_n;
		this.child_ty = c_ty;
		this.child_body = c_body;
		this.child_loc = c_loc;
	}

	private Object child_n;
	/**
	 * Demands the stored value, casts it, then writes it back, so later calls and getChildLazy see
	 * the forced StringCatter instead of demanding again; a value of another type fails here with
	 * ClassCastException.
	 */
	public final StringCatter getChild_n() {
		StringCatter result = (StringCatter)Util.demand(this.child_n);
		this.child_n = result;
		return result;
	}

	private Object child_ty;
	public final NType getChild_ty() {
		NType result = (NType)Util.demand(this.child_ty);
		this.child_ty = result;
		return result;
	}

	private Object child_body;
	public final NExpr getChild_body() {
		NExpr result = (NExpr)Util.demand(this.child_body);
		this.child_body = result;
		return result;
	}

	private Object child_loc;
	public final NLocation getChild_loc() {
		NLocation result = (NLocation)Util.demand(this.child_loc);
		this.child_loc = result;
		return result;
	}

	/**
	 * Forces the child at index 0 to 3 through its getter; any other index returns null rather
	 * than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0 : return this.getChild_n();
		case 1 : return this.getChild_ty();
		case 2 : return this.getChild_body();
		case 3 : return this.getChild_loc();
		default: return null;
		}
	}

	/**
	 * Uses the same index mapping as getChild but returns the stored object without forcing it, so
	 * it may still be a thunk until the matching getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0 : return this.child_n;
		case 1 : return this.child_ty;
		case 2 : return this.child_body;
		case 3 : return this.child_loc;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PbuildLambda.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PbuildLambda.childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PbuildLambda.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PbuildLambda.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PbuildLambda.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildLambda";
	}
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// Only c[0] to c[3] are read, in the order n, ty, body, loc; the array a is ignored,
			// and a shorter c throws ArrayIndexOutOfBoundsException.
			return PbuildLambda.invoke(originCtx, c[0], c[1], c[2], c[3]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes the function as taking String, Type, Expr and Location, in that order, and
			// returning Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildLambda";
		}
	}
	public static final NodeFactory<NExpr> factory = new Factory();
	/**
	 * Returns at once with a lambda whose parts are thunks that capture the decorated context, so
	 * the children are only read when a part is demanded.
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object c_n, final Object c_ty, final Object c_body, final Object c_loc) {
		try {
		final DecoratedNode context = (new PbuildLambda(c_n, c_ty, c_body, c_loc)).decorate(originCtx);
		// Plambdap takes the parameter list first, then the body undecorated from child 2, then
		// the location undecorated from child 3.
		return new Plambdap(new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new PproductionRHSCons(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PproductionRHSElem(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Child 0 is passed as is because it is a plain string, while the
								// location comes from child 3 as elsewhere. For n "x", type T and
								// body b, the result is a lambda whose list holds one element, x
								// :: T, with body b.
								return Pname.invoke(originCtx, context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The double-colon token takes its location from PbogusLoc rather
								// than from child 3.
								return new TColonColon_t((new StringCatter("::")), PbogusLoc.invoke(originCtx));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PtyperepTypeExpr(Thunk.transformUndecorate(context.childDecoratedLazy(1)), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
							}
						}), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// This empty tail ends the list after its one element, so the built lambda
						// always has exactly one parameter.
						return new PproductionRHSNil(Thunk.transformUndecorate(context.childDecoratedLazy(3)));
					}
				}), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
		} catch (Throwable t) {
			// Any Throwable from decoration or construction is rewrapped with the function name.
			// Failures inside the thunks happen after invoke has returned and are not caught here.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildLambda", t);
		}
	}
}
