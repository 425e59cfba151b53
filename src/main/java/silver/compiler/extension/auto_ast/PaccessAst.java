/*
 * Builds, for a signature element and a location, the Silver expression that reads the element's
 * silver:langutil:ast attribute. The result is an access node whose base, dot and attribute parts
 * are each left as a thunk. invoke wraps its two arguments in a PaccessAst node so they can be
 * decorated and read through the node's child methods. The node has no local attributes. The
 * nested Factory exposes the same function to the runtime through an argument array and reports
 * its curried type.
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
 * The expression that reads the silver:langutil:ast attribute of a signature element, written at
 * loc.
 */
public final class PaccessAst extends FunctionNode {
	public static final int i_elem = 0;
	public static final int i_loc = 1;
	/**
	 * Init leaves this counter at 0, so every local table below has length 0.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_auto_ast_accessAst;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one entry per child, indexed by i_elem and i_loc; nothing in this class fills them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object c_elem;
	private Object c_loc;

	public PaccessAst(final Object c_elem, final Object c_loc) {
		super();
		this.c_elem = c_elem;
		this.c_loc = c_loc;
	}

	/**
	 * Forces the child on first use and stores the value back in the field, so later calls skip
	 * the thunk. The cast fails if the child is not a NamedSignatureElement.
	 */
	public final silver.compiler.definition.env.NNamedSignatureElement getChild_elem() {
		final silver.compiler.definition.env.NNamedSignatureElement result = (silver.compiler.definition.env.NNamedSignatureElement) common.Util.demand(c_elem);
		c_elem = result;
		return result;
	}
	public final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(c_loc);
		c_loc = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_elem();
			case 1: return getChild_loc();
			// An index other than 0 or 1 yields null instead of an exception.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return c_elem;
			case 1: return c_loc;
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
		return "silver:compiler:extension:auto_ast:accessAst";
	}

	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_elem, final Object c_loc) {
		try {
			// Decorating the fresh node gives the thunks below a context whose children they can
			// read.
			final DecoratedNode context = new PaccessAst(c_elem, c_loc).decorate(originCtx);
			// The expression elem.silver:langutil:ast, naming the element by its name, all at loc.
			final Object loc = context.childAsIsLazy(i_loc);
			// Nothing is built until a part is demanded; each thunk captures context and loc.
			return new silver.compiler.definition.core.Paccess(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The element is decorated with no inherited attributes just to read its
					// elementName, which becomes the name in the base qName.
					return new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(new OriginContext(context.undecorate(), null), loc, context.<silver.compiler.definition.env.NNamedSignatureElement>childAsIs(i_elem).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)), loc);
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The terminal takes a location value, so loc is forced here, while the
					// productions receive it lazily.
					return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), (silver.core.NLocation)Util.demand(loc));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The attribute is always named by this full name, whatever the element's
					// type.
					return new silver.compiler.definition.core.PqNameAttrOccur(silver.compiler.definition.core.PqName.invoke(new OriginContext(context.undecorate(), null), loc, new common.StringCatter("silver:langutil:ast")), loc);
				}
			}), loc);
		} catch(final Throwable t) {
			// Any failure, a failed cast included, is rethrown carrying the function's name, so
			// the trace shows where it arose.
			throw new TraceException("Error while evaluating function silver:compiler:extension:auto_ast:accessAst", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() {}

		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional children map to elem and loc in that order; annotations are ignored.
			return PaccessAst.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// This is a two-argument function type applied in turn to NamedSignatureElement and
			// Location, with Expr as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:auto_ast:accessAst";
		}
	}
}
