/*
 * Runs the function allConCaseCheckOverlapping as a tree node. invoke wraps its two arguments, a
 * list of Expr and a list of AbstractMatchRule, in a node and decorates it with the caller's
 * origin context. It then returns the node's subCaseCheck local as a list of Message. The children
 * are stored lazily, and each typed getter forces its child once and caches it, while getChildLazy
 * returns the stored value whether forced or not. The static local and inherited-attribute tables
 * are shared by all instances. Factory lets the runtime call the function from an argument array.
 */
package silver.compiler.extension.patternmatching;

public final  class PallConCaseCheckOverlapping extends common.FunctionNode {

	/**
	 * Child positions used by getChild, getChildLazy and the rows of childInheritedAttributes: es
	 * is 0 and mrs is 1.
	 */
	public static final int i_es = 0;
	public static final int i_mrs = 1;

	// == LOCALS ==

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping];

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows, one per child; the inner arrays start null and are returned as they are by
	 * getChildInheritedAttributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	// == child dereference functions & storage ==
	private Object child_es; // [silver:compiler:definition:core:Expr]
	private Object child_mrs; // [silver:compiler:extension:patternmatching:AbstractMatchRule]

	// == Constructors ==
	public PallConCaseCheckOverlapping(final Object c_es, final Object c_mrs) {
		super();
		this.child_es = c_es;
		this.child_mrs = c_mrs;
	}

	public final common.ConsCell getChild_es() {
		// Forcing and storing back means the list is evaluated at most once per node, after which
		// getChildLazy returns the forced list too.
		common.ConsCell tmp_child_es = (common.ConsCell) common.Util.demand(child_es);
		child_es = tmp_child_es;
		return tmp_child_es;
	}

	public final common.ConsCell getChild_mrs() {
		common.ConsCell tmp_child_mrs = (common.ConsCell) common.Util.demand(child_mrs);
		child_mrs = tmp_child_mrs;
		return tmp_child_mrs;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_es();
		case 1:
			return getChild_mrs();
		default:
			// Indices other than 0 and 1 return null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_es;
		case 1:
			return child_mrs;
		default:
			return null;
		}
	}

	// == Constant Methods ==
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public java.lang.String getName() {
		return "silver:compiler:extension:patternmatching:allConCaseCheckOverlapping";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_es, final Object c_mrs) {
		try {
			PallConCaseCheckOverlapping context = new PallConCaseCheckOverlapping(c_es, c_mrs);
			// The node must be decorated before any local can be read, since locals are evaluated
			// on the decorated node.
			final common.DecoratedNode context_dn = context.decorate(originCtx);

			// The local is read as stored and cast to ConsCell, the list of messages the function
			// returns.
			return (common.ConsCell) context_dn.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_539_2_subCaseCheck__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping);
		} catch (final java.lang.Throwable __t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:allConCaseCheckOverlapping", __t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() {}

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] and children[1] are read and annotations are ignored, so an array
			// with fewer than two children throws ArrayIndexOutOfBoundsException.
			return PallConCaseCheckOverlapping.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds the curried type: a two-argument function applied to [Expr], then to
			// [AbstractMatchRule], giving [Message].
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {
}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
		}

		@Override
		public final java.lang.String toString() {
			return "silver:compiler:extension:patternmatching:allConCaseCheckOverlapping";
		}
	}
}
