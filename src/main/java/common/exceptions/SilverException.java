package common.exceptions;

/**
 * Base of every error raised while running translated code. Unchecked, so equations and thunks
 * can throw it from anywhere; a {@link TraceException} wraps a cause with a line of context.
 */
public class SilverException extends RuntimeException {
	/**
	 * RuntimeException is Serializable. A fixed id keeps serialized instances readable between
	 * builds whose fields match.
	 */
	private static final long serialVersionUID = 1L;

	public SilverException(final String message) {
		super(message);
	}

	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
