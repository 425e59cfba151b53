package silver.core;

/** The Alt concept: a Functor with an associative choice between two containers. */
public interface CAlt {
	/**
	 * Returns this object itself unless an implementer overrides the default.
	 */
	default CAlt currentInstance() {
		return this;
	}

	public CFunctor getSuper_silver_core_Functor();
	/**
	 * Factory for alt; its result type is left open as a wildcard.
	 */
	public common.NodeFactory<? extends Object> getMember_alt();
}
