package common;

/**
 * An attribute section, (.attr): a function from a tree to the value of one of its synthesized
 * attributes.
 */
public abstract class AttributeSection extends NodeFactory<Object> {
	/** The synthesized attribute's number on the argument's nonterminal. */
	protected final int index;
	/** The context the argument is decorated in. */
	protected final DecoratedNode context;

	protected AttributeSection(final int index, final DecoratedNode context) {
		this.index = index;
		this.context = context;
	}

	@Override
	public TypeRep getType() {
		// the nonterminal and the attribute's type are not known here
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new VarTypeRep());
	}

	/**
	 * The section applied to an undecorated tree: the tree is decorated with no inherited
	 * attributes, then the attribute read.
	 */
	public static class Undecorated extends AttributeSection {
		public Undecorated(final int index, final DecoratedNode context) {
			super(index, context);
		}

		@Override
		public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// args[0] may still be a thunk, so it is forced first. The null array means the tree
			// gets no inherited equations.
			return ((Decorable) Util.demand(args[0])).decorate(context, (Lazy[]) null).synthesized(index);
		}
	}
}
