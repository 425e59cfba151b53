package silver.core;

/** The Length concept: the number of elements of a value. */
public interface CLength {
	default CLength currentInstance() {
		return this;
	}

	/**
	 * The result is a boxed Integer, so a length is bounded by the int range.
	 */
	public common.NodeFactory<Integer> getMember_length();
}
