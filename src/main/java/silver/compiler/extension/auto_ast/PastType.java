/*
 * Finds the type that the silver:langutil:ast attribute has on the type of a signature element.
 * invoke decorates a node holding the element and env, and looks up the attribute's occurrence
 * declarations under the element type's name. It returns the type carried by the first
 * declaration's type scheme, or the error type when the list is empty. PhasAst makes the same
 * lookup and answers false exactly in the case where this falls back to the error type.
 */
package silver.compiler.extension.auto_ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * The type of the silver:langutil:ast attribute on the type of a signature element, from its
 * occurrence declaration in env; the error type when the attribute does not occur there.
 */
public final class PastType extends FunctionNode {
	public static final int i_elem = 0;
	public static final int i_env = 1;
	/**
	 * Init never advances this counter, so there are no local slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_auto_ast_astType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object c_elem;
	private Object c_env;

	public PastType(final Object c_elem, final Object c_env) {
		super();
		this.c_elem = c_elem;
		this.c_env = c_env;
	}

	public final silver.compiler.definition.env.NNamedSignatureElement getChild_elem() {
		final silver.compiler.definition.env.NNamedSignatureElement result = (silver.compiler.definition.env.NNamedSignatureElement) common.Util.demand(c_elem);
		c_elem = result;
		return result;
	}
	/**
	 * env is typed Object here, so forcing it checks nothing about its type.
	 */
	public final Object getChild_env() {
		final Object result = (Object) common.Util.demand(c_env);
		c_env = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_elem();
			case 1: return getChild_env();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return c_elem;
			case 1: return c_env;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:auto_ast:astType";
	}

	public static silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object c_elem, final Object c_env) {
		try {
			final DecoratedNode context = new PastType(c_elem, c_env).decorate(originCtx);
			// The occurrence declarations of silver:langutil:ast on the element's nonterminal type.
			final common.ConsCell occurs = silver.compiler.definition.env.PgetOccursDcl.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("silver:langutil:ast"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				// The lookup key is a thunk, so the element's type is computed only if
				// getOccursDcl demands it.
				public final Object eval() {
					// The element is decorated with no inherited attributes; the typeName of its
					// typerep is the key under which occurrences are searched.
					final silver.compiler.definition.type.NType ty = (silver.compiler.definition.type.NType)context.<silver.compiler.definition.env.NNamedSignatureElement>childAsIs(i_elem).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					return ty.decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
				}
			}), context.childAsIsLazy(i_env));
			// No occurrence gives the error type, which unifies with anything, so the missing
			// attribute is reported once (by hasAst) instead of as a type mismatch as well.
			if (occurs.nil()) {
				return new silver.compiler.definition.type.PerrorType();
			}
			// Only the head is used, so when more than one declaration is found the rest are
			// ignored.
			final silver.compiler.definition.type.NPolyType scheme = (silver.compiler.definition.type.NPolyType)((silver.compiler.definition.env.NOccursDclInfo)occurs.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo);
			// The result is the scheme's typerep, read through a decoration with no inherited
			// attributes.
			return (silver.compiler.definition.type.NType)scheme.decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		} catch(final Throwable t) {
			// Any failure is rethrown carrying this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:auto_ast:astType", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
		public Factory() {}

		@Override
		public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are elem, then env; annotations are ignored.
			return PastType.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The curried type takes NamedSignatureElement, then Env, and gives Type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:auto_ast:astType";
		}
	}
}
