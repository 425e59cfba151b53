/*
 * Collects the definitions that an instance declaration implies through a class's superclasses,
 * following superclass instances transitively. invoke decorates a PtransitiveSuperDefs node over
 * env, ty, seenClasses and instDcl and reads its locals dcls, dcl and superInstDcls. It then
 * appends two lists: the Defs produced from each of dcl's superContexts, followed by the results
 * of recursing on each superInstDcls element. seenClasses records the class names already
 * expanded, which stops the recursion when a class repeats. Factory adapts the function to
 * array-style and partial calls, and invoke itself uses it for the recursion.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.PflatMap;
import silver.core.Pnew;
import silver.core.Pnull;

public final class PtransitiveSuperDefs extends FunctionNode {

	/**
	 * Child indices, in the order used by getChild, getChildLazy and Factory.invoke.
	 */
	public static final int i_env = 0;
	public static final int i_ty = 1;
	public static final int i_seenClasses = 2;
	public static final int i_instDcl = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs;
	public static final String[] occurs_local = new String [PtransitiveSuperDefs.num_local_attrs];
	/**
	 * Only ty (slot 1) and instDcl (slot 3) get inherited-attribute arrays, sized for NType and
	 * NInstDclInfo respectively; slots 0 and 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PtransitiveSuperDefs.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [PtransitiveSuperDefs.num_local_attrs][]; 
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PtransitiveSuperDefs.num_local_attrs];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];

		childInheritedAttributes[3] = new Lazy[NInstDclInfo.num_inh_attrs];
	}
	private Object child_env;
	private Object child_ty;
	private Object child_seenClasses;
	private Object child_instDcl;
	public PtransitiveSuperDefs(final Object child_env,final Object child_ty,final Object child_seenClasses,final Object child_instDcl) {
		super();
		this.child_env = child_env;
		this.child_ty = child_ty;
		this.child_seenClasses = child_seenClasses;
		this.child_instDcl = child_instDcl;
	}

	/**
	 * Demands the child and caches the forced value in the field. The other getters repeat this,
	 * so each child is forced at most once through them.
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

	public final NInstDclInfo getChild_instDcl() {
		NInstDclInfo undecorated;
		undecorated = (NInstDclInfo) Util.demand(this.child_instDcl);
		child_instDcl = undecorated;
		return undecorated;
	}

	/**
	 * Returns the forced child for indices 0 to 3; any other index returns null.
	 */
	@Override
	public final Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_env();
			case 1: return this.getChild_ty();
			case 2: return this.getChild_seenClasses();
			case 3: return this.getChild_instDcl();
			default: return null;
		}
	}

	/**
	 * Returns the field as stored, which may still be an unevaluated thunk.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_env;
			case 1: return this.child_ty;
			case 2: return this.child_seenClasses;
			case 3: return this.child_instDcl;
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
		return "silver:compiler:definition:type:syntax:transitiveSuperDefs";
	}

	/**
	 * Uses the same guard as transitiveSuperContexts: the result is nil when dcls is empty or when
	 * dcl's fullName is in seenClasses, and the && order leaves dcl unread in the empty case.
	 * Otherwise the list append obtained through Isilver_core_Semigroup_a0_a1 places the direct
	 * Defs from dcl's superContexts ahead of the Defs collected recursively from superInstDcls.
	 * The whole combination stays lazy, because both operands are thunks.
	 */
	public static final ConsCell invoke(final OriginContext originCtx, final Object env, final Object ty, final Object seenClasses, final Object instDcl) {
		try {
			final DecoratedNode context = (DecoratedNode) new PtransitiveSuperDefs(env, ty, seenClasses, instDcl).decorate(originCtx);

			return (!Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_396_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs)).booleanValue() && !Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
				}
			}), context.childAsIsLazy(2)).booleanValue()) ? (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					// For each Context in dcl's superContexts, produces that context's Defs and
					// concatenates them into one list, using the list Monoid for the flattening.
					return (Object) (PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>(){
						@Override
						public final ConsCell invoke(final OriginContext originCtx, final Object[] children,final Object[] annotations) {
							// Decorates the Context with this call's node as parent and with no
							// inherited attributes supplied. It then reads the Context's
							// contextSuperDefs attribute, which is a function, and applies it to
							// the undecorated instDcl plus dcl's sourceGrammar and sourceLocation
							// annotations.
							return (ConsCell) ((NodeFactory) ((Decorable) Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Pnew turns the decorated dcl back into its undecorated
									// value, and that value's sourceGrammar annotation is passed
									// on; the next thunk does the same for sourceLocation.
									return ((AsourceGrammar) Pnew.invoke(originCtx, context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))).getAnno_silver_compiler_definition_env_sourceGrammar();
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((AsourceLocation) Pnew.invoke(originCtx, context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))).getAnno_silver_compiler_definition_env_sourceLocation();
								}
							})}, null);
						}
						// Declared type of the lambda: a function from Context to a list of Def.
						@Override
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
						}
						@Override
						public final String toString() {
							return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:410:14";
						}
					}, new Thunk<Object>(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
						}
					})));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					// Recursive part: one transitiveSuperDefs call per element of superInstDcls,
					// with the results concatenated through the list Monoid.
					return (Object) (PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk<Object>(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							// Fixes env, the undecorated ty and the extended seenClasses at
							// indices 0 to 2, and each superInstDcls element becomes instDcl at
							// index 3. Example: with seenClasses [] and dcl's fullName C, every
							// recursive call receives [C], so any later call whose dcl is C again
							// returns nil.
							return PtransitiveSuperDefs.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
								@Override
								public final Object eval() {
									// Adds the current fullName before recursing, and this is what
									// makes a repeated class terminate.
									return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
										@Override
										public final Object eval() {
											return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
										}
									}), context.childAsIsLazy(2));
								}
							})});
						}
					}), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs)));
				}
			})}, null) : ConsCell.nil;
		} catch (final Throwable t) {
			// Wraps any Throwable from this evaluation in a TraceException that names the function
			// and keeps the cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperDefs", t);
		}
	}


	/**
	 * Array-based entry used by callers and by the partial application above. It reads children 0
	 * to 3 in order and ignores annotations.
	 */
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PtransitiveSuperDefs.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the curried signature: decorated Env, Type, list of String and
			// InstDclInfo, returning a list of Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:transitiveSuperDefs";
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
}
