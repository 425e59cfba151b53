package silver.core;

/** The Semigroup concept: an associative append. */
public interface CSemigroup {
	/**
	 * Returns this by default; only append must be supplied by implementers.
	 */
	default CSemigroup currentInstance() {
		return this;
	}

	/** Joins two values into one. */
	public common.NodeFactory<? extends Object> getMember_append();
}
