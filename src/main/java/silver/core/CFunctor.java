package silver.core;

/** The Functor concept: a type constructor whose contents can be mapped over. */
public interface CFunctor {
	/**
	 * Returns this object itself unless an implementation overrides the default.
	 */
	default CFunctor currentInstance() {
		return this;
	}

	/** Applies a function to every value inside a container, keeping its shape. */
	public common.NodeFactory<? extends Object> getMember_map();
}
