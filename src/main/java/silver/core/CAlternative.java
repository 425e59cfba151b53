package silver.core;

/** The Alternative concept: both Applicative and Plus, with no members of its own. */
public interface CAlternative {
	/**
	 * Returns this same object unless an implementer overrides the default.
	 */
	default CAlternative currentInstance() {
		return this;
	}

	public CApplicative getSuper_silver_core_Applicative();
	public CPlus getSuper_silver_core_Plus();
}
