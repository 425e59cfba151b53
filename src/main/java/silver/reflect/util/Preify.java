/*
 * Converts a reflected AST back into a value of a target type, reporting a mismatch as Left
 * instead of throwing. The target type is fixed per node and per factory, and it travels unchanged
 * from Factory through invoke to Reflection.reify. invoke forces the AST. The private reify then
 * calls Reflection.reify with the origin context's rules, if there is a context, and turns a reify
 * error into a Left message. The instance side forces and caches the AST child on demand.
 */
package silver.reflect.util;

public final class Preify extends common.FunctionNode {
	public final static int i_ast = 0;
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_reify;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private java.lang.Object child_ast;
	
	/**
	 * typeRep belongs to this node alone, while the static arrays are shared by every instance
	 * whatever its type.
	 */
	public Preify(final common.TypeRep typeRep, final java.lang.Object ast) {
		super();
		this.child_ast = ast;
		this.typeRep_a0 = typeRep;
		
		
	}
	public final silver.core.NAST getChild_ast() {
		// The forced child is cast to AST, so a child of another kind fails here with a class
		// cast, and a good one is cached.
		final silver.core.NAST result = (silver.core.NAST)common.Util.demand(child_ast);
		child_ast = result;
		return result;
	}
	
	@Override
	public java.lang.Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_ast();
		default: return null;
		}
	}
	
	@Override
	public java.lang.Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_ast;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	/**
	 * The type this call reifies into, passed through to Reflection.reify.
	 */
	public final common.TypeRep typeRep_a0;
	@Override
	public java.lang.String getName() {
		return "silver:reflect:util:reify";
	}
	
	/**
	 * A value of the wrong shape for the type gives Left with the reify error; any other failure is
	 * rethrown wrapped with this function's name.
	 */
	public static silver.core.NEither  invoke(final common.OriginContext originCtx, final common.TypeRep typeRep, final java.lang.Object ast) {
		try {
		// The AST is forced inside the try, so a failure while evaluating it is wrapped as well.
		final silver.core.NEither result = reify(originCtx, typeRep, (silver.core.NAST)common.Util.demand(ast));
		return result;
		} catch(Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:util:reify", t);
		}
	}
	
	/**
	 * Right of the reified value, or Left of the messages of the reify error and of every error
	 * it wraps, outermost first, one per line.
	 */
	private static silver.core.NEither reify(final common.OriginContext originCtx, final common.TypeRep typeRep, final silver.core.NAST ast) {
		try {
			// With no origin context, null rules are passed on.
			return new silver.core.Pright(common.Reflection.reify(originCtx != null?originCtx.rulesAsSilverList():null, typeRep, ast));
		} catch(common.exceptions.SilverException e) {
			final StringBuilder msg = new StringBuilder();
			// Walks the cause chain from the outermost error, and a link with a null message is
			// skipped and adds no line. For example, an error "bad tree" caused by one with no
			// message, which is itself caused by "wrong arity", gives "bad tree", a newline, then
			// "wrong arity".
			for(Throwable t = e; t != null; t = t.getCause()) {
				if(t.getMessage() == null) continue;
				if(msg.length() > 0) msg.append("\n");
				msg.append(t.getMessage());
			}
			return new silver.core.Pleft(new common.StringCatter(msg.toString()));
		}
	}
	
	/**
	 * A new factory is made per type because each one carries its own target type.
	 */
	public static final common.NodeFactory<silver.core.NEither> getFactory(final common.TypeRep typeRep) {
		return new Factory(typeRep);
	}
	public final static class Factory extends common.NodeFactory<silver.core.NEither> {
		public final common.TypeRep typeRep_a0;
		public  Factory(final common.TypeRep typeRep) {
			super();
			this.typeRep_a0 = typeRep;
			
		}
		@Override
		public final silver.core.NEither invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
			// Each factory applies its own stored type; only children[0] is read.
			return Preify.invoke(originCtx, this.typeRep_a0, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// The result type is a fresh variable on each call, so getType does not tie it to
			// typeRep_a0.
			final common.VarTypeRep freshTypeVar_80320 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:AST")), new common.AppTypeRep (new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("String")), freshTypeVar_80320));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:reflect:util:reify";
		}
	}
}
