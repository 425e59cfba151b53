/*
 * Defines a three-child function node holding an AST function, a list of positional arguments and
 * a list of named arguments. The static invoke forces all three, casts them and passes them with
 * the origin context to common.Reflection.applyAST, giving an Either result. Each child is cached
 * once forced. The shared Factory maps an argument array onto invoke and reports the type AST ->
 * [Maybe AST] -> [Pair String (Maybe AST)] -> Either String AST.
 */
package silver.reflect.util;

public final class PapplyAST extends common.FunctionNode {
	/**
	 * The child indices 0, 1 and 2 match the order used by the constructor, getChild and the
	 * factory's children array.
	 */
	public static final int i_fn = 0;
	public static final int i_args = 1;
	public static final int i_namedArgs = 2;
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_applyAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Has one row per child; only the row for fn is allocated below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		// The fn child is an AST, so it gets a slot for each NAST inherited attribute; the list
		// children keep null rows.
		childInheritedAttributes[0] = new common.Lazy[silver.core.NAST.num_inh_attrs];
	}
	
	
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private java.lang.Object child_fn;
	private java.lang.Object child_args;
	private java.lang.Object child_namedArgs;
	
	public PapplyAST(final java.lang.Object fn, final java.lang.Object args, final java.lang.Object namedArgs) {
		super();
		this.child_fn = fn;
		this.child_args = args;
		this.child_namedArgs = namedArgs;
		
		
	}
	public final silver.core.NAST getChild_fn() {
		// Throws ClassCastException unless the forced value is an NAST; the write-back caches it.
		final silver.core.NAST result = (silver.core.NAST)common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	public final common.ConsCell getChild_args() {
		// The forced args must be a ConsCell list; per the factory type its elements are Maybe
		// AST.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(child_args);
		child_args = result;
		return result;
	}
	public final common.ConsCell getChild_namedArgs() {
		// The forced namedArgs must be a ConsCell list of Pair String (Maybe AST), per the factory
		// type.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(child_namedArgs);
		child_namedArgs = result;
		return result;
	}
	
	@Override
	public java.lang.Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_fn();
		case 1: return getChild_args();
		case 2: return getChild_namedArgs();
		// Indexes outside 0..2 give null.
		default: return null;
		}
	}
	
	@Override
	public java.lang.Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_fn;
		case 1: return child_args;
		case 2: return child_namedArgs;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Fixed at 3 to match the three child fields and the index constants.
		return 3;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		// Keys 1 and 2 return null because only row 0 was allocated.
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
	@Override
	public java.lang.String getName() {
		return "silver:reflect:util:applyAST";
	}
	
	/**
	 * All three arguments are forced and cast in order fn, args, namedArgs before applyAST runs,
	 * so a bad cast on any of them ends up in the TraceException.
	 */
	public static silver.core.NEither  invoke(final common.OriginContext originCtx, final java.lang.Object fn, final java.lang.Object args, final java.lang.Object namedArgs) {
		try {
		// originCtx is passed through to applyAST unchanged.
		final silver.core.NEither result = common.Reflection.applyAST(originCtx, (silver.core.NAST)common.Util.demand(fn), (common.ConsCell)common.Util.demand(args), (common.ConsCell)common.Util.demand(namedArgs));
		return result;
		} catch(Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:util:applyAST", t);
		}
	}
	
	public static final common.NodeFactory<silver.core.NEither> factory = new Factory();
	public final static class Factory extends common.NodeFactory<silver.core.NEither> {
		@Override
		public final silver.core.NEither invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
			// Maps children[0..2] onto fn, args and namedArgs in that order, unforced; named
			// arguments at the factory level are ignored.
			return PapplyAST.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:core:AST")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:AST")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:AST"))))), new common.AppTypeRep (new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:reflect:util:applyAST";
		}
	}
}
