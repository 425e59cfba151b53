package common.exceptions;

/**
 * Wraps an error with one line of context ("While evaluating ...", "Error while evaluating
 * function ..."), so the chain of causes reads as a trace of what was being computed.
 */
public class TraceException extends SilverException {
	private static final long serialVersionUID = 1L;

	/**
	 * There is only a cause-taking constructor: a trace line always wraps another error.
	 */
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
