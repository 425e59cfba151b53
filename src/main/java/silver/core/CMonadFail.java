package silver.core;

/** The MonadFail concept: a Monad that can fail with a message. */
public interface CMonadFail {
	default CMonadFail currentInstance() {
		return this;
	}

	public CMonad getSuper_silver_core_Monad();
	/**
	 * Factory for fail; its result type is left open as a wildcard.
	 */
	public common.NodeFactory<? extends Object> getMember_fail();
}
