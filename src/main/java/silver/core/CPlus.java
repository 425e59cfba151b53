package silver.core;

/** The Plus concept: an Alt with an empty container, the unit of alt. */
public interface CPlus {
	default CPlus currentInstance() {
		return this;
	}

	public CAlt getSuper_silver_core_Alt();
	/**
	 * Unlike the other members, empty is returned as a plain Object, not a factory.
	 */
	public Object getMember_empty();
}
