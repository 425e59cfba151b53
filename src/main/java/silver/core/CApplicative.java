package silver.core;

/** The Applicative concept: an Apply that can wrap a plain value. */
public interface CApplicative {
	default CApplicative currentInstance() {
		return this;
	}

	public CApply getSuper_silver_core_Apply();
	/**
	 * Factory for pure; its result type is left open as a wildcard.
	 */
	public common.NodeFactory<? extends Object> getMember_pure();
}
