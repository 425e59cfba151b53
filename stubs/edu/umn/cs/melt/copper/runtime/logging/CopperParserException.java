// A small stand-in for the parser generator's run time (outside code that no registry serves),
// written from its callers in this tree: a failure of a generated parser.
package edu.umn.cs.melt.copper.runtime.logging;

public class CopperParserException extends Exception {
	private static final long serialVersionUID = 1L;

	public CopperParserException(final String message) {
		super(message);
	}

	public CopperParserException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
