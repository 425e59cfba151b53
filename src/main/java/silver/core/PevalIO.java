/*
 * Runs an IO action by decorating it with a token and returns an IOVal whose two fields read the
 * action's results only when demanded. invoke builds and decorates a PevalIO node, then decorates
 * the io child under it with stateIn as its one inherited attribute. The result pairs a thunk for
 * stateOut with a thunk for stateVal. Factory lets the runtime call the same invoke with
 * positional children.
 */
package silver.core;

/**
 * Function node for evalIO, which runs an IO action on the given token and returns the new token with the action's value.
 */
public final class PevalIO extends common.FunctionNode {
	/**
	 * Child positions: the IO action is 0 and the token is 1, the order used by the constructor,
	 * getChild, getChildLazy and Factory.invoke.
	 */
	public static final int i_io = 0;
	public static final int i_i = 1;
	/**
	 * Per-function attribute tables indexed by local attribute key and sized from the count in
	 * Init; childInheritedAttributes has one row for each of the two children.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_evalIO;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each slot holds either a value or an unforced thunk, and a getter writes the demanded value
	 * back so later reads skip demanding again.
	 */
	private Object child_io;
	private Object child_i;
	
	public PevalIO(final Object c_io, final Object c_i) {
		super();
		this.child_io = c_io;
		this.child_i = c_i;
	}
	
	public final NIO getChild_io() {
		final NIO result = (NIO)common.Util.demand(this.child_io);
		this.child_io = result;
		return result;
	}
	
	public final common.IOToken getChild_i() {
		final common.IOToken result = (common.IOToken)common.Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the requested child; an index outside 0..1 gives null rather than throwing.
		switch (index) {
			case 0: return this.getChild_io();
			case 1: return this.getChild_i();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored slot as is, so a child that has not been read stays unevaluated.
		switch (index) {
			case 0: return this.child_io;
			case 1: return this.child_i;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:evalIO";
	}
	
	public static NIOVal invoke(final common.OriginContext originCtx, final Object c_io, final Object c_i) {
		try {
			// The function node is decorated first so it can act as the parent context when the io
			// child is decorated.
			final common.DecoratedNode context = new PevalIO(c_io, c_i).decorate(originCtx);
			// The IO action is decorated with the token as its stateIn; it runs when stateOut or stateVal is read.
			final common.DecoratedNode io = ((NIO)context.childAsIs(PevalIO.i_io)).decorate(context, common.Util.populateInh(NIO.num_inh_attrs, new int[] {Init.silver_core_stateIn__ON__silver_core_IO}, new common.Lazy[] {new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					// Ignores the context it is given and demands c_i directly, so the token is
					// forced only if the action reads stateIn.
					return common.Util.demand(c_i);
				}
			}}));
			// Creating the Pioval performs no IO, because each thunk asks the decorated action for
			// a single synthesized attribute only when that field is forced.
			return new Pioval(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return io.synthesized(Init.silver_core_stateOut__ON__silver_core_IO); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return io.synthesized(Init.silver_core_stateVal__ON__silver_core_IO); } }));
		} catch (Throwable t) {
			// Only failures during setup, such as a failing cast of the io child, are wrapped here
			// with the function name; errors inside the thunks happen later, outside this try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:evalIO", t);
		}
	}
	
	public static final common.NodeFactory<NIOVal> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NIOVal> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children map positionally onto invoke, and the named-argument array is not read.
			return PevalIO.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// One type-variable object appears in both IO a and IOVal a, so the result's value
			// type is tied to the action's type.
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), tyVar_a)), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:evalIO";
		}
	}
}
