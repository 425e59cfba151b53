/*
 * Decides whether an attribute matches any child of a production by mapping attrMatchesFrame over
 * the input elements of the frame's signature and combining the results with any. invoke builds a
 * node of this class from the environment, attribute name and block context, decorates it, and
 * reads the signature from the decorated frame child. For each input element, a lambda decorates
 * the element, takes its typerep, and passes it with this node's env and attrName children to
 * PattrMatchesFrame. Failures are wrapped with the function's name.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.NBlockContext;
import silver.core.Isilver_core_Functor_List;

public final class PattrMatchesChild extends common.FunctionNode {

	public static final int i_env = 0;
	private Object child_env;
	/**
	 * Forces the environment child on first access and caches the forced value in place of the
	 * thunk.
	 */
	public final DecoratedNode getChild_env() {
		DecoratedNode undecChildResult;
		undecChildResult = (DecoratedNode)common.Util.demand(child_env);
		child_env = undecChildResult;
		return undecChildResult;
	}

	public static final int i_attrName = 1;
	private Object child_attrName;
	public final StringCatter getChild_attrName() {
		StringCatter undecChildResult;
		undecChildResult = (StringCatter)common.Util.demand(child_attrName);
		child_attrName = undecChildResult;
		return undecChildResult;
	}

	/**
	 * Slot 2 holds the block context, forced and cached on first access like the other children.
	 */
	public static final int i_frame = 2;
	private Object child_frame;
	public final NBlockContext getChild_frame() {
		NBlockContext undecChildResult;
		undecChildResult = (NBlockContext)common.Util.demand(child_frame);
		child_frame = undecChildResult;
		return undecChildResult;
	}

	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_env();
			case 1: return getChild_attrName();
			case 2: return getChild_frame();
			default: return null;
		}
	}

	/**
	 * Returns children as stored, possibly still thunks; the lambda in invoke relies on this form
	 * through childAsIsLazy.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_env;
			case 1: return child_attrName;
			case 2: return child_frame;
			default: return null;
		}
	}

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrMatchesChild;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the frame child gets an inherited-attribute row, sized by the inherited-attribute
		// count of BlockContext, and it is this child that invoke decorates to read the signature.
		childInheritedAttributes[i_frame] = new common.Lazy[NBlockContext.num_inh_attrs];
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public common.Lazy[] getLocalInheritedAttributes(final int inhNum) {
		return localInheritedAttributes[inhNum];
	}
	public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}
	public common.Lazy getLocal(final int dcl) {
		return localAttributes[dcl];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Children are stored unforced; decorating the node in invoke is what exposes them to the
	 * lambda.
	 */
	public PattrMatchesChild(Object child_env, Object child_attrName, Object child_frame) {
		super();
		this.child_env = child_env;
		this.child_attrName = child_attrName;
		this.child_frame = child_frame;
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:attrMatchesChild";
	}

	public static Boolean invoke(final common.OriginContext originCtx, Object child_env, Object child_attrName, Object child_frame) {
		try {
			// The decorated node lets the lambda reach env and attrName through childAsIsLazy and
			// the frame through childDecorated.
			final common.DecoratedNode context = new PattrMatchesChild(child_env, child_attrName, child_frame).decorate(originCtx);
			// True if the attribute matches any input element of the frame's signature.
			return (Boolean)silver.core.Pany.invoke(
			    originCtx, 
			    new common.Thunk(
			        new common.Thunk.Evaluable<Object>() {
			            public final Object eval() {
										// Maps the lambda over the input-element list through the
										// List Functor instance; the map call is itself wrapped in
										// a thunk handed to any.
										return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
										    new NodeFactory<Boolean>() {

														public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
															// Passes children 0 and 1 as stored, without forcing
															// them, so env and attrName are evaluated only if
															// attrMatchesFrame needs them.
															return PattrMatchesFrame.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), new common.Thunk(
															    new common.Thunk.Evaluable<Object>() {
															        public final Object eval() {
																					// args[0] is the current NamedSignatureElement; it
																					// is decorated with this node as parent to read its
																					// typerep, and that read is deferred in a thunk.
																					return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
																				}
															    }
															));
														}

														// Type of the lambda: one NamedSignatureElement
														// argument to Boolean.
														public final TypeRep getType() {
															return new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("Boolean"));
														}

														public final String toString() {
															return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1050:8";
														}
													}
										, new common.Thunk(
										    new common.Thunk.Evaluable<Object>() {
										        public final Object eval() {
															// Decorates the frame child to get its signature,
															// then decorates the signature to read its
															// inputElements list.
															return ((Decorable)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
														}
										    }
										)}, null);
									}
						}
			));
		} catch(Throwable t) {
			// Any Throwable is rethrown wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesChild", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		public Factory() { super(); }

		/**
		 * Maps positional children 0 to 2 onto env, attrName and frame.
		 */
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PattrMatchesChild.invoke(originCtx, children[0], children[1], children[2]);
		}

		public final common.AppTypeRep getType() {
			// A three-argument function from a decorated Env, a String and a BlockContext to
			// Boolean.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext")), new common.BaseTypeRep("Boolean"));
		}

		public final String toString() {
			return "silver:compiler:extension:strategyattr:attrMatchesChild";
		}
	}
}
