package common.exceptions;

/**
 * An error the program itself asked for or caused: a call of the language's error function, a
 * failed pattern match, a reify of a malformed tree, a cycle between attribute equations.
 */
public class SilverError extends SilverException {
	private static final long serialVersionUID = 1L;

	public SilverError(final String message) {
		super(message);
	}

	/**
	 * This form keeps an underlying Java exception in the cause chain.
	 */
	public SilverError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
