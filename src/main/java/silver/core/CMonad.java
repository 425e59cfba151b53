package silver.core;

/** The Monad concept: both Applicative and Bind, with no members of its own. */
public interface CMonad {
	/**
	 * Returns this by default; Monad members come only through its two supers.
	 */
	default CMonad currentInstance() {
		return this;
	}

	public CApplicative getSuper_silver_core_Applicative();
	public CBind getSuper_silver_core_Bind();
}
