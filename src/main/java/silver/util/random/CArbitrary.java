package silver.util.random;

/**
 * Typeclass of types whose values can be generated at random for testing.
 */
public interface CArbitrary {

	/**
	 * Members are looked up through this, so by default an instance answers for itself.
	 */
	public default CArbitrary currentInstance() {
		return this;
	}

	/**
	 * genArb takes a depth (an Integer bounding how deep nested values such as lists may go) and
	 * gives a generator of values.
	 */
	public common.NodeFactory<silver.core.NRandomGen> getMember_genArb();
}
