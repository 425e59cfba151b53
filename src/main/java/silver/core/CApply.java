package silver.core;

/** The Apply concept: a Functor that can apply a wrapped function to a wrapped value. */
public interface CApply {
	default CApply currentInstance() {
		return this;
	}

	public CFunctor getSuper_silver_core_Functor();
	/**
	 * Factory for ap; the Functor super must also be supplied separately.
	 */
	public common.NodeFactory<? extends Object> getMember_ap();
}
