package common.exceptions;

/**
 * A state the translation should never produce: an invalid annotation name, a production that
 * claimed to forward but has no forward, a failed type unification inside getType.
 */
public class SilverInternalError extends SilverException {
	private static final long serialVersionUID = 1L;

	/**
	 * This extends SilverException, not SilverError, so handlers of program errors do not catch
	 * it.
	 */
	public SilverInternalError(final String message) {
		super(message);
	}

	public SilverInternalError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
