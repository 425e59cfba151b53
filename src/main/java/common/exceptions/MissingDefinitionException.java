package common.exceptions;

/**
 * An attribute was demanded for which no equation exists: no synthesized equation in the
 * production (nor a default, nor a forward to take it from), an inherited attribute the parent
 * did not supply, a local without an equation, a collection without a base.
 */
public class MissingDefinitionException extends SilverError {
	private static final long serialVersionUID = 1L;

	/**
	 * Because this is a SilverError, anything that handles program errors also handles a missing
	 * equation.
	 */
	public MissingDefinitionException(final String message) {
		super(message);
	}
}
