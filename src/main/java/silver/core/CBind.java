package silver.core;

/** The Bind concept: an Apply whose wrapped value can choose the next computation. */
public interface CBind {
	default CBind currentInstance() {
		return this;
	}

	public CApply getSuper_silver_core_Apply();
	/**
	 * Factory for bind; the Apply super is reached through its own getter.
	 */
	public common.NodeFactory<? extends Object> getMember_bind();
}
