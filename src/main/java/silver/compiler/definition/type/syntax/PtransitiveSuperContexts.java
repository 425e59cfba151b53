/*
 * Computes, for a type and a type-class name, the list of super-contexts reached by following that
 * class's superclasses transitively. The static invoke builds a PtransitiveSuperContexts node from
 * four lazy children (env, ty, seenClasses, className). It decorates that node so its locals dcls,
 * dcl and superClassNames can be read, then recurses once per superclass name through the shared
 * factory. seenClasses carries the class names already expanded on the current path, and that list
 * is how the recursion stops. The static tables describe the children and locals to the
 * attribute-evaluation runtime, and Factory lets the runtime call the same function from an
 * argument array.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Pnull;
import silver.core.PunionsBy;

public final class PtransitiveSuperContexts extends FunctionNode {

	/**
	 * Child indices, in the same order used by getChild, getChildLazy and the factory's children
	 * array.
	 */
	public static final int i_env = 0;
	public static final int i_ty = 1;
	public static final int i_seenClasses = 2;
	public static final int i_className = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts;
	public static final String[] occurs_local = new String [PtransitiveSuperContexts.num_local_attrs];
	/**
	 * One slot per child. Only slot 1 (ty) gets an array, sized to NType's inherited attributes,
	 * and the other three slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PtransitiveSuperContexts.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [PtransitiveSuperContexts.num_local_attrs][]; 
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PtransitiveSuperContexts.num_local_attrs];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	private Object child_env;
	private Object child_ty;
	private Object child_seenClasses;
	private Object child_className;
	public PtransitiveSuperContexts(final Object child_env,final Object child_ty,final Object child_seenClasses,final Object child_className) {
		super();
		this.child_env = child_env;
		this.child_ty = child_ty;
		this.child_seenClasses = child_seenClasses;
		this.child_className = child_className;
	}

	/**
	 * Forces the lazy child and writes the result back into the field, so later calls return the
	 * stored value without demanding the thunk again. The other three getters follow the same
	 * pattern.
	 */
	public final DecoratedNode getChild_env() {
		DecoratedNode undecorated;
		undecorated = (DecoratedNode) Util.demand(this.child_env);
		child_env = undecorated;
		return undecorated;
	}

	public final NType getChild_ty() {
		NType undecorated;
		undecorated = (NType) Util.demand(this.child_ty);
		child_ty = undecorated;
		return undecorated;
	}

	public final ConsCell getChild_seenClasses() {
		ConsCell undecorated;
		undecorated = (ConsCell) Util.demand(this.child_seenClasses);
		child_seenClasses = undecorated;
		return undecorated;
	}

	public final StringCatter getChild_className() {
		StringCatter undecorated;
		undecorated = (StringCatter) Util.demand(this.child_className);
		child_className = undecorated;
		return undecorated;
	}

	/**
	 * Forces the child at index 0 to 3; any other index yields null rather than throwing.
	 */
	@Override
	public final Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_env();
			case 1: return this.getChild_ty();
			case 2: return this.getChild_seenClasses();
			case 3: return this.getChild_className();
			default: return null;
		}
	}

	/**
	 * Like getChild, but returns the stored child without forcing it, so the result may still be
	 * an unevaluated thunk or may already be a value.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_env;
			case 1: return this.child_ty;
			case 2: return this.child_seenClasses;
			case 3: return this.child_className;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int attr) {
		return localInheritedAttributes[attr];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int childTy) {
		return childInheritedAttributes[childTy];
	}

	@Override
	public final Lazy getLocal(final int index) {
		return localAttributes[index];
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
	public final String getName() {
		return "silver:compiler:definition:type:syntax:transitiveSuperContexts";
	}

	/**
	 * Returns an empty list when dcls is empty or when dcl's fullName already appears in
	 * seenClasses, and the && order means dcl is only consulted once dcls is known to be
	 * non-empty. Otherwise it unions dcl's own superContexts with the result of recursing on each
	 * superclass name, with PsameSuperContext deciding which contexts count as the same. Example:
	 * A and B name each other as superclasses. Starting at A with [], the call for B gets [A], its
	 * call for A gets [B, A], finds A there and returns nil, so the recursion ends.
	 */
	public static final ConsCell invoke(final OriginContext originCtx, final Object env, final Object ty, final Object seenClasses, final Object className) {
		try {
			// Decorating the node is what makes the locals and children below readable through
			// context.
			final DecoratedNode context = (DecoratedNode) new PtransitiveSuperContexts(env, ty, seenClasses, className).decorate(originCtx);

			return (!Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_366_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts)).booleanValue() && !Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_367_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
				}
			}), context.childAsIsLazy(2)).booleanValue()) ? (ConsCell) (PunionsBy.invoke(originCtx, PsameSuperContext.factory, new Thunk<Object>(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					// Builds a list of lists whose head is dcl's direct superContexts and whose
					// tail holds one result list per superclass name, which unionsBy then merges.
					return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_367_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>(){
								@Override
								public final Object eval() {
									// Partial application fixing env, the undecorated ty and the
									// extended seenClasses at indices 0 to 2. This leaves index 3,
									// className, to be filled by each element of superClassNames
									// during the map.
									return PtransitiveSuperContexts.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
										@Override
										public final Object eval() {
											// Prepends the current class's fullName, so every
											// recursive call sees that class as already expanded.
											return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
												@Override
												public final Object eval() {
													return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_367_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
												}
											}), context.childAsIsLazy(2));
										}
									})});
								}
							}), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_369_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts)}, null);
						}
					}));
				}
			}))) : ConsCell.nil;
		} catch (final Throwable t) {
			// Any Throwable thrown while this call evaluates is wrapped in a TraceException that
			// names the function and keeps the original as its cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperContexts", t);
		}
	}


	/**
	 * Adapter that lets the function be called, or partially applied as in invoke, from an array
	 * of four children; annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PtransitiveSuperContexts.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the curried signature: decorated Env, Type, list of String and String,
			// returning a list of Context.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:transitiveSuperContexts";
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
}
