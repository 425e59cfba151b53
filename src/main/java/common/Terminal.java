package common;

import common.exceptions.SilverInternalError;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A token: its lexeme and its location. Each terminal type is a subclass naming itself, its lexer
 * classes and its Terminalton.
 */
public abstract class Terminal {

	public final StringCatter lexeme;
	public final NLocation location;

	/**
	 * Built by a parser: the lexeme, where it starts (file, line, column) and the offsets of its
	 * first character and of the character after it. The end line and column follow from the
	 * lexeme's line breaks.
	 */
	public Terminal(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		this.lexeme = new StringCatter(lexeme);
		int endLine = vl.getLine();
		int endColumn = vl.getColumn();
		for(int i = 0; i < lexeme.length(); i++) {
			if(lexeme.charAt(i) == '\n') {
				endLine++;
				endColumn = 0;
			} else {
				endColumn++;
			}
		}
		// index and endIndex are stored as given, not checked against the lexeme's length.
		this.location = new Ploc(new StringCatter(vl.getFileName()), vl.getLine(), vl.getColumn(), endLine, endColumn, index, endIndex);
	}

	/** Built from a lexeme and a location directly, as a Terminalton does. */
	public Terminal(final StringCatter lexeme, final NLocation location) {
		this.lexeme = lexeme;
		this.location = location;
	}

	/** The line the token starts on: the line of its location. */
	public final Integer getLine() {
		// The location is decorated afresh on each call.
		return (Integer) location.decorate().synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
	}

	/** The full name of the terminal type, e.g. "silver:core:Foo_t". */
	public abstract String getName();

	/** The full names of the lexer classes this terminal belongs to. */
	public abstract String[] getLexerClasses();

	/** The run-time type information of this terminal type, for the terminals that have it. */
	public RTTIManager.Terminalton<? extends Terminal> getTerminalton() {
		// Terminal types with run-time type information override this; for the rest, any call is
		// an internal error.
		throw new SilverInternalError("Terminal " + getName() + " has no run-time type information");
	}

	@Override
	public String toString() {
		return lexeme.toString();
	}
}
